/*
 * Handles a tap on the Extra tab's route row: it logs the busLineExtra event with empty info
 * through the owning fragment, then shows the image at the stored URL in a dialog.
 */
package com.ixvario.yangonbus.fragment;

import android.view.View;

import com.ixvario.yangonbus.helper.AnalyticsLogger;
import com.ixvario.yangonbus.util.DialogUtils;

final class ImageClickListener implements View.OnClickListener {

    private String imageUrl;
    private ExtraFragment fragment;

    ImageClickListener(ExtraFragment fragment, String url){
        this.fragment=fragment;
        this.imageUrl=url;
    }

    @Override
    public final void onClick(View v) {
        fragment.logEvent(AnalyticsLogger.busLineExtra,"");
        DialogUtils.showImageDialog(fragment.getActivity(), imageUrl);
    }
}
