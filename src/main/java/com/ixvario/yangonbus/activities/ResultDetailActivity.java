/*
 * Shows one route from the search results: the Route arrives as the serializable extra obj and is
 * handed to a LineTabsFragment placed in fragment_container.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.fragment.LineTabsFragment;
import com.ixvario.yangonbus.model.Route;

public class ResultDetailActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultdetail);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }

        // A layout without fragment_container gets no fragment.
        if (findViewById(R.id.fragment_container) != null) {

            // On recreation the fragment manager restores the existing fragment, so adding another
            // here would stack a duplicate.
            if (savedInstanceState != null) {
                return;
            }

            Route obj = (Route) getIntent().getSerializableExtra("obj");
            LineTabsFragment firstFragment = new LineTabsFragment();
            // setBusLine runs before the commit, so the fragment already has its route when it is
            // attached.
            firstFragment.setBusLine(obj);
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_container, firstFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                // Home always sets RESULT_OK and closes; this screen has no rate prompt.
                Intent intent = new Intent();
                intent.setData(Uri.parse(""));
                setResult(RESULT_OK, intent);
                this.finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
