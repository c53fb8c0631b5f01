/*
 * Home screen. It inflates activity_main and starts a forced-update check whose result comes back
 * through onUpdateRequired. It then routes each options-menu item to another screen. The update
 * dialog cannot be cancelled, so its one button, which logs the event and opens the given URL, is
 * the only way out of it. Only the map and community items log an analytics event before starting
 * their screens. The website item passes the item's own title to the web screen.
 */
package com.ixvario.yangonbus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.helper.AnalyticsLogger;
import com.ixvario.yangonbus.helper.ForceUpdateCallback;
import com.ixvario.yangonbus.helper.ForceUpdateChecker;

/**
 * The start: the home screen (SearchFragment in the layout), with a menu to the other screens.
 */
public class MainActivity extends BaseActivity implements ForceUpdateCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This activity is the callback, so the checker reports back through onUpdateRequired
        // below; the check runs on every onCreate.
        ForceUpdateChecker.builder(this).setCallback(this).build().checkForceUpdate();
    }

    @Override
    public void onUpdateRequired(final String url) {
        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please update the app to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tracker.logEvent(AnalyticsLogger.forceUpdateEvent, url);
                        openUrl(url);
                    }
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so that the menu treats the selection as consumed.
        switch (item.getItemId()) {
            case R.id.menuBusList:
                startActivity(new Intent(this, BusListActivity.class));
                return true;
            case R.id.menuMap:
                tracker.logEvent(AnalyticsLogger.mapViewEvent, "");
                startActivity(new Intent(this, MapViewActivity.class));
                return true;
            case R.id.menuUsefulInfo:
                startActivity(new Intent(this, UsefulInfoActivity.class));
                return true;
            case R.id.menuCommunity:
                tracker.logEvent(AnalyticsLogger.communityViewEvent, "");
                startActivity(new Intent(this, CommunityActivity.class));
                return true;
            case R.id.menuWebsite:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", item.getTitle().toString());
                intent.putExtra("url", getString(R.string.app_url));
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
