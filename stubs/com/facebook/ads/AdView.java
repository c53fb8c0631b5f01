// Stand-in for Facebook Audience Network's AdView (an ad service, not rebuilt): a plain grey
// placeholder banner that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
    }

    public void setAdListener(AdListener listener) {
    }
}
