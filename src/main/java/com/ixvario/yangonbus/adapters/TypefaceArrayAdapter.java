/*
 * Base for the list adapters. It holds one Typeface built from the assets folder, which subclasses
 * apply to their text views through applyTypeface.
 */
package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvario.yangonbus.helper.AppConstants;

import java.util.List;

/**
 * Base of the list adapters: rows apply the app's font from the assets.
 */
public class TypefaceArrayAdapter extends ArrayAdapter {
    private Typeface typeface;

    public TypefaceArrayAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        // The font is built once per adapter rather than per row, so getView never reads the font
        // file again.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + AppConstants.fontFileName);
    }

    public final void applyTypeface(TextView view) {
        view.setTypeface(typeface);
    }
}
