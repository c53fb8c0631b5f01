/*
 * Ties a WebView's page loads to the activity's pull-to-refresh layout. The spinner runs from page
 * start to page finish, and pull-to-refresh is disabled once a page finishes. Links load inside
 * the same WebView, and a load error shows a connection toast and replaces the page with a blank
 * one.
 */
package com.ixvario.yangonbus.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixvario.yangonbus.R;

public final class RefreshingWebViewClient extends WebViewClient
{

    private WebViewActivity activity;

    public RefreshingWebViewClient(WebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);

        if (this.activity.refreshLayout.isRefreshing())
        {
            this.activity.refreshLayout.setRefreshing(false);
        }
        // Runs after every finished page, including the blank page loaded after an error.
        this.activity.refreshLayout.setEnabled(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        this.activity.refreshLayout.setRefreshing(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        // Loading the URL here and returning true keeps navigation inside this WebView rather than
        // handing it to another app.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_connection), Toast.LENGTH_LONG).show();
        view.loadUrl("about:blank");
    }



}
