// Stand-in for Android Maps Utils' IconGenerator (it cannot load without Play services Maps):
// a plain bitmap in the background colour.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class IconGenerator {
    public static final int STYLE_BLUE = 4;

    private int color = Color.BLUE;

    public IconGenerator(Context context) {
    }

    public void setStyle(int style) {
        color = Color.BLUE;
    }

    public void setBackground(Drawable background) {
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        }
    }

    public Bitmap makeIcon(CharSequence text) {
        Bitmap bitmap = Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
