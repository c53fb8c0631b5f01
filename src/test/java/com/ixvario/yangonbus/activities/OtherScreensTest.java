package com.ixvario.yangonbus.activities;

import static com.ixvario.yangonbus.TestServer.homeWith;
import static com.ixvario.yangonbus.TestServer.lastEvent;
import static com.ixvario.yangonbus.TestServer.launch;
import static com.ixvario.yangonbus.TestServer.stop;
import static com.ixvario.yangonbus.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.TestServer;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Route;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import hotchemi.android.rate.AppRate;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static Route route() {
        return new Route().setName("36").setStops(new ArrayList<>());
    }

    @Test
    public void communityOpensTheFacebookAppOrTheBrowser() {
        CommunityActivity activity = launch(CommunityActivity.class, null);
        activity.findViewById(R.id.btnCommunityReport).performClick();
        assertEquals("fb://group/" + AppConstants.facebookGroupId,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // No app takes fb:// links; a browser takes the web one
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/" + AppConstants.facebookPageId));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.btnCommunityPage).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theWebPageLoadsWithASpinnerAndGoesBackInItsHistory() {
        WebViewActivity activity = launch(WebViewActivity.class,
                new Intent().putExtra("title", "Website").putExtra("url", "https://example.org/"));
        assertEquals("Website", activity.getSupportActionBar().getTitle().toString());
        WebView webView = activity.findViewById(R.id.webview1);
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://example.org/", null);
        assertTrue(activity.refreshLayout.isRefreshing());
        client.onPageFinished(webView, "https://example.org/");
        assertFalse(activity.refreshLayout.isRefreshing());
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "refused", "https://example.org/");
        assertEquals(activity.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast());
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());

        // The key listener the screen set on the page
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(webView).setCanGoBack(true);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void theRatingPromptShowsOnUpOnceDueAndLogsTheAnswer() {
        Class<?>[] screens = {BusListActivity.class, MapViewActivity.class, UsefulInfoActivity.class};
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        String[] answers = {"yes", "no", "later"};
        for (int i = 0; i < screens.length; i++) {
            RuntimeEnvironment.getApplication().getSharedPreferences(AppRate.PREFS_NAME, Context.MODE_PRIVATE).edit().clear()
                    .putLong(AppRate.KEY_INSTALL_DATE, System.currentTimeMillis() - Duration.ofDays(5).toMillis())
                    .putInt(AppRate.KEY_LAUNCH_TIMES, 4).commit();
            Activity screen = launch(screens[i].asSubclass(Activity.class), null);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertFalse(screen.isFinishing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(buttons[i]).performClick();
            shadowOf(screen.getMainLooper()).idle();
            assertTrue(lastEvent().startsWith("rate_app") && lastEvent().contains("info=" + answers[i]));
        }
        // Answered: up now closes the screen
        Activity screen = launch(BusListActivity.class, null);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aForcedUpdateShowsOnlyForANewerKnownVersion() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setValue("force_update_required", "true");
        try {
            for (String version : new String[] {"1", "0"}) {
                config.setValue("force_version_code", version);
                launch(MainActivity.class, null);
                assertNull(ShadowDialog.getLatestDialog());
            }
            config.setValue("force_version_code", "2");
            MainActivity activity = launch(MainActivity.class, null);
            android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(activity.getMainLooper()).idle();
            assertEquals(config.getString("app_playstore_url"), shadowOf(activity).getNextStartedActivity().getDataString());
            assertTrue(lastEvent().startsWith("force_update"));
        } finally {
            config.setValue("force_update_required", "false");
        }
    }

    @Test
    public void sharingASearchShowsTheShareDialogThenTheWarning() throws Exception {
        homeWith(stop("1001", "Sule"), stop("1007", "Insein"));
        SearchResultActivity results = launch(SearchResultActivity.class, null);
        View postBar = results.findViewById(R.id.post_bar);
        waitFor(() -> postBar.getVisibility() == View.VISIBLE);

        results.findViewById(R.id.btn_fb_post).performClick();
        String shared = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shared.startsWith("Insein mm (Insein lan) \u1000\u102d\u102f\u101e\u103c\u102c\u1038"));
        assertTrue(shared.contains("#YBusMyanmar") && shared.contains(results.getString(R.string.app_url)));
        assertTrue(lastEvent().startsWith("fb_post") && lastEvent().contains("Posted:Insein"));

        shadowOf(results.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.INVISIBLE, postBar.getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.txtWarning).getVisibility());
    }

    @Test
    public void theHomeLineAndRouteScreensHoldABanner() {
        Activity[] screens = {launch(MainActivity.class, null),
                launch(BusDetailActivity.class, new Intent().putExtra("obj", new Bus().setId(1).setBusNo("36").setColor("#D32F2F"))),
                launch(ResultDetailActivity.class, new Intent().putExtra("obj", route()))};
        for (Activity screen : screens) {
            ViewGroup container = screen.findViewById(R.id.adViewContainer);
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void upClosesEveryScreenWithOk() {
        homeWith(stop("1001", "Sule"), stop("1007", "Insein"));
        Activity[] screens = {launch(BusListActivity.class, null),
                launch(BusDetailActivity.class, new Intent().putExtra("obj", new Bus().setId(1).setBusNo("36").setColor("#D32F2F"))),
                launch(CommunityActivity.class, null),
                launch(FindStopActivity.class, new Intent().putExtra("type", "from")),
                launch(MapViewActivity.class, null),
                launch(ResultDetailActivity.class, new Intent().putExtra("obj", route())),
                launch(SearchResultActivity.class, null),
                launch(UsefulInfoActivity.class, null),
                launch(WebViewActivity.class, new Intent().putExtra("url", "about:blank"))};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }
}
