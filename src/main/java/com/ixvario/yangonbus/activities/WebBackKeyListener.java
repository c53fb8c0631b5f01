/*
 * Makes the back key step back through the WebView's history while it has any. Returning false
 * otherwise lets the key fall through to the default back handling.
 */
package com.ixvario.yangonbus.activities;

import android.view.KeyEvent;
import android.view.View;

final class WebBackKeyListener implements View.OnKeyListener
{

    private WebViewActivity activity;


    WebBackKeyListener(WebViewActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack())
        {
            activity.webView.goBack();
            return true;
        }
        return false;

    }
}
