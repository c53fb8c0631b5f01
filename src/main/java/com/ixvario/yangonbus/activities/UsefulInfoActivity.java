/*
 * Lists useful-information items: onCreate shows a spinner and starts
 * UsefulInfoApiClient.fetchUsefulInfo with this activity as the callback. Once data arrives,
 * onResult fills the list with a UsefulInfoAdapter and an InfoItemClickListener.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.UsefulInfoAdapter;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.api.UsefulInfoApiClient;
import com.ixvario.yangonbus.model.Item;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;

public class UsefulInfoActivity extends BaseActivity implements ApiResultCallback {
    private ProgressBar progressBar;
    /**
     * Starts empty, and a successful result replaces it rather than adding to it.
     */
    private ArrayList<Item> infos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usefulinfo);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.progressBar);

        progressBar.setVisibility(View.VISIBLE);

        UsefulInfoApiClient usefulInfoApiClient = new UsefulInfoApiClient();
        usefulInfoApiClient.fetchUsefulInfo(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                // Home first tries the rate prompt; if AppRate shows it, the screen stays open,
                // otherwise it sets RESULT_OK and closes.
                if (!AppRate.showRateDialogIfMeetsConditions(this)) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(""));
                    setResult(RESULT_OK, intent);
                    finish();
                }

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResult(ArrayList<Item> results) {
        // The spinner is hidden on both success and failure.
        progressBar.setVisibility(View.INVISIBLE);

        // null means the fetch failed: a long toast reports a connection error and the list is
        // left as it was.
        if (results == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_connection), Toast.LENGTH_LONG).show();
            return;
        }

        infos = results;

        ListView infoListView = findViewById(R.id.listViewResult);
        UsefulInfoAdapter adapter = new UsefulInfoAdapter(this, R.layout.list_useful_info, infos);
        infoListView.setAdapter(adapter);
        // The adapter and the click listener get the same infos list, so rows and clicks refer to
        // one data set.
        infoListView.setOnItemClickListener(new InfoItemClickListener(this, infos));
    }
}
