/*
 * Shows a community screen with two description texts set in the app typeface and two buttons,
 * each given a click listener built around this activity; up navigation returns RESULT_OK and
 * finishes.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Button;

import com.ixvario.yangonbus.R;

public class CommunityActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Unlike the bus screens, this one leaves the action bar's elevation as it is.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        applyTypeface(findViewById(R.id.txtCommunityReportDesc));
        applyTypeface(findViewById(R.id.txtCommunityPageDesc));

        Button btnCommunityReport = findViewById(R.id.btnCommunityReport);
        btnCommunityReport.setOnClickListener(new FacebookGroupClickListener(this));
        Button btnCommunityPage = findViewById(R.id.btnCommunityPage);
        btnCommunityPage.setOnClickListener(new FacebookPageClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up replies RESULT_OK with an intent carrying a data URI before finishing, the
                // same reply the other screens in this package give.
                Intent data = new Intent();
                data.setData(Uri.parse(""));
                setResult(RESULT_OK, data);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
