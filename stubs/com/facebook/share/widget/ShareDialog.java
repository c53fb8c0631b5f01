// Stand-in for Facebook sharing's ShareDialog (a sign-in service, not rebuilt): a plain dialog
// that shows what would be posted.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        new AlertDialog.Builder(activity)
                .setTitle("Share")
                .setMessage(content.getQuote() + "\n" + content.getShareHashtag().getHashtag() + "\n"
                        + content.getContentUrl())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
