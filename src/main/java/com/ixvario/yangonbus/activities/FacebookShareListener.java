/*
 * Shares a link to the app's URL through the Facebook share dialog. The share quotes the
 * destination label with a fixed suffix and adds a hashtag, then the post is logged against the
 * destination stop's English name. Any exception while building or showing the share is caught,
 * printed and reported with a toast.
 */
package com.ixvario.yangonbus.activities;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.helper.AnalyticsLogger;

final class FacebookShareListener implements View.OnClickListener
{

    /**
     * Supplies the destination label, the destination stop used for logging and the app URL
     * string.
     */
    private SearchResultActivity activity;
    /**
     * Owns the share dialog and the error toast; when it is null the click does nothing.
     */
    private BaseActivity host;

    public FacebookShareListener(SearchResultActivity activity, BaseActivity host)
    {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onClick(View view)
    {
        if (host == null) return;

        try
        {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setQuote(this.activity.toLabel + " \u1000\u102d\u102f\u101e\u103c\u102c\u1038\u1019\u101c\u102d\u102f\u1095")
                    .setShareHashtag(new ShareHashtag.Builder().setHashtag("#YBusMyanmar").build())
                    .setContentUrl(Uri.parse(activity.getString(R.string.app_url))).build();

            new ShareDialog(host).show(content);
            // This event is logged only after show returns, so an exception earlier in the block
            // skips it.
            this.activity.logEvent(AnalyticsLogger.fbPostEvent, "Posted:" + this.activity.toStop.getNameEn());
        } catch (Exception ex)
        {
            ex.printStackTrace();
            Toast.makeText(this.host, "Could not post to facebook!", Toast.LENGTH_LONG).show();
        }
    }
}
