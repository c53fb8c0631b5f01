/*
 * Shows a web page inside the app: the url and title extras of the starting intent set what is
 * loaded and the action bar title. The WebView runs with JavaScript and zoom support on, no
 * built-in zoom buttons and no cache. RefreshingWebViewClient handles page loading and
 * WebBackKeyListener handles keys.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixvario.yangonbus.R;

public class WebViewActivity extends BaseActivity {
    private String url;
    WebView webView;
    SwipeRefreshLayout refreshLayout = null;
    private CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        // A missing url extra gives null here, and that null is then passed to loadUrl.
        url = intent.getStringExtra("url");
        actionBar.setTitle(intent.getStringExtra("title"));

        webView = findViewById(R.id.webview1);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new RefreshingWebViewClient(this));
        webView.loadUrl(url);
        // Key events from the page go to WebBackKeyListener.
        webView.setOnKeyListener(new WebBackKeyListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                // Home sets RESULT_OK and closes, with no rate prompt.
                Intent intent = new Intent();
                intent.setData(Uri.parse(""));
                setResult(RESULT_OK, intent);
                finish();

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
