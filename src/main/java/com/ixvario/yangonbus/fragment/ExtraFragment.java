/*
 * Shows the Extra tab for a bus: the image of its route and a title in the app font, with a tap on
 * the row opening the image in a dialog. onCreateView builds one URL from the bus id through
 * getRouteImageUrl. It uses that URL both to load the image and for the ImageClickListener, so the
 * dialog shows the same image as the row.
 */
package com.ixvario.yangonbus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.util.ImageLoader2;
import com.ixvario.yangonbus.model.Bus;

public final class ExtraFragment extends BaseFragment {

    private Bus route;
    private View rootView;

    /**
     * The route is held in a field and the arguments. A null route gives an empty layout with no
     * image or title.
     */
    public final static ExtraFragment newInstance(Bus route){
        ExtraFragment f=new ExtraFragment();
        f.route=route;
        f.setArguments(routeArguments(route));

        return f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bus_detail_extra, container, false);
        // The bus is taken from the arguments rather than the field, because a fragment the system
        // recreates gets its arguments back but not fields set in newInstance.
        route = (Bus) getArguments().getSerializable(routeKey);

        if(route != null){
            String imageUrl=getRouteImageUrl(String.valueOf(route.getId()));

            RelativeLayout layout=rootView.findViewById(R.id.listItemLayout);
            layout.setOnClickListener(new ImageClickListener(this, imageUrl));

            //load the image
            ImageView imageView= rootView.findViewById(R.id.image);
            ImageLoader2.loadImage(imageView, imageUrl,null);

            //set the route title
            TextView textView=rootView.findViewById(R.id.txtTitle);
            textView.setText("Bus " + route.getBusNo() + " Route Information");
            applyFont(textView);
        }

        return rootView;
    }

}
