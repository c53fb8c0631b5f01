/*
 * Shows bus routes between the saved from and to stops: onCreate reads both stops back with
 * loadStop and fills the two labels. Only when both stops have codes does it ask RouteApiClient
 * for routes, with this activity as the callback. onResult then binds the routes to the list
 * through RouteAdapter, logs a search event with the stop names and route count, and, if the
 * layout has a post bar, shows it with a share button and schedules ViewSwitchRunnable. toLabel,
 * toStop and results are package-visible for the listeners built here.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.RouteAdapter;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.api.RouteApiClient;
import com.ixvario.yangonbus.helper.AnalyticsLogger;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity implements ApiResultCallback {
    private String fromName = "";
    private String toName = "";
    private String fromLabel = "";
    String toLabel = "";
    private String fromId = "";
    private String toId = "";
    private Stop fromStop;
    Stop toStop;
    private ProgressBar progressBar;
    private ImageView bgImage;
    /**
     * Set only by a successful onResult and null before then.
     */
    ArrayList<Item> results;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchresult);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }

        progressBar = findViewById(R.id.progressBar);
        bgImage = findViewById(R.id.bgImg);

        // Either stop may be missing, which leaves its fields empty, and its label then keeps the
        // layout's text.
        fromStop = loadStop(AppConstants.fromStopKey);
        if (fromStop != null) {
            fromId = fromStop.getStopCode();
            fromName = fromStop.getNameEn();
            // The label is getNameMm with getRoadMm in brackets: A and B give "A (B)".
            fromLabel = fromStop.getNameMm() + " (" + fromStop.getRoadMm() + ")";
        }

        toStop = loadStop(AppConstants.toStopKey);

        if (toStop != null) {
            toLabel = toStop.getNameMm() + " (" + toStop.getRoadMm() + ")";
            toId = toStop.getStopCode();
            toName = toStop.getNameEn();
        }


        TextView txtFrom = findViewById(R.id.txtFrom);
        applyTypeface(txtFrom);

        if (!fromLabel.equals("")) {
            txtFrom.setText(fromLabel);
        }

        TextView txtTo = findViewById(R.id.txtTo);
        applyTypeface(txtTo);

        if (!toLabel.equals("")) {
            txtTo.setText(toLabel);
        }

        // Without both codes no request is made, so the progress bar stays hidden and the list
        // stays empty.
        if (!fromId.equals("") && !toId.equals("")) {
            progressBar.setVisibility(View.VISIBLE);
            RouteApiClient routeApiClient = new RouteApiClient();
            routeApiClient.fetchRoutes(fromId, toId, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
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

    @Override
    public final void onResult(ArrayList<Item> results) {
        progressBar.setVisibility(View.INVISIBLE);
        // The background image is hidden whether or not the request succeeded.
        bgImage.setVisibility(View.INVISIBLE);
        // null stands for a failed request and shows the connection error.
        if (results == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_connection), Toast.LENGTH_LONG).show();
            return;
        }

        this.results = results;

        ListView listView = findViewById(R.id.listViewResult);
        // The adapter is given this.results, the same list stored on the field.
        RouteAdapter adapter = new RouteAdapter(this, R.layout.list_route, this.results);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ResultItemClickListener(this));

        //Logging event
        AnalyticsLogger tracker = getTracker();
        int resultSize = results.size();
        Bundle bundle = new Bundle();
        // fromName and toName are the stops' English names, or empty if a stop was not saved.
        bundle.putString("from", this.fromName);
        bundle.putString("to", this.toName);
        bundle.putString("no_of_routes", Integer.toString(resultSize));
        tracker.getFirebaseAnalytics().logEvent(AnalyticsLogger.routeSearchEvent, bundle);

        // The post bar is optional in the layout; when it is absent, none of the sharing views are
        // set up.
        final RelativeLayout postBar = findViewById(R.id.post_bar);
        if (postBar != null) {
            TextView textView = findViewById(R.id.txt_listening);
            // toLabel followed by a fixed escaped phrase; the label part is empty when no to stop
            // was saved.
            textView.setText(toLabel + "  \u1000\u102d\u102f\u101e\u103c\u102c\u1038\u1019\u101c\u102d\u102f\u1095");
            applyTypeface(textView);
            final TextView warningText = findViewById(R.id.txtWarning);
            applyTypeface(warningText);
            Button button = findViewById(R.id.btn_fb_post);
            button.setOnClickListener(new FacebookShareListener(this, this));
            postBar.setVisibility(View.VISIBLE);
            // The warning starts hidden. ViewSwitchRunnable runs on the UI thread 10,000 ms (10
            // s) after the results appear.
            warningText.setVisibility(View.INVISIBLE);
            postBar.postDelayed(new ViewSwitchRunnable(this, postBar, warningText), 10000L);
        }

    }
}
