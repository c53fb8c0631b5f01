/*
 * Renders each notice as a row with an image loaded from its URL through ImageLoader2, plus a
 * title and a description, both set in the app typeface. Rows reuse recycled views and otherwise
 * inflate list_useful_info.
 */
package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.util.ImageLoader2;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Notice;

import java.util.ArrayList;

public final class UsefulInfoAdapter extends TypefaceArrayAdapter {
    private Context context;
    private int layoutId;
    private ArrayList<Item> usefulInfos;

    public UsefulInfoAdapter(Context context, int resource, ArrayList<Item> usefulInfos) {
        super(context, R.layout.list_useful_info, usefulInfos);
        this.context = context;
        this.layoutId = R.layout.list_useful_info;

        this.usefulInfos = usefulInfos;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflated with no parent, so the row root's layout params are not resolved against the
        // list.
        if (convertView == null)
            view = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutId, null);

        // Every item must be a Notice; any other Item type makes the cast throw
        // ClassCastException.
        Notice notice = (Notice) usefulInfos.get(position);
        if (notice != null) {
            ImageView image = view.findViewById(R.id.image);
            // The view and URL are handed to ImageLoader2 on each bind, so a recycled row asks for
            // the new notice's image.
            ImageLoader2.loadImage(image, notice.getImageUrl(), null);

            TextView txtTitle = view.findViewById(R.id.txtTitle);
            txtTitle.setText(notice.getTitle());
            applyTypeface(txtTitle);

            // Title and description both get the typeface on every bind, including rows that were
            // recycled.
            TextView txtDesc = view.findViewById(R.id.txtDesc);
            txtDesc.setText(notice.getDescription());
            applyTypeface(txtDesc);
        }
        return view;
    }
}
