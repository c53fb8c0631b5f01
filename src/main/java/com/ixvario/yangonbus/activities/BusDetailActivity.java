/*
 * Shows the detail screen for one bus passed in the launching intent under "obj". It puts the bus
 * number in front of the action bar title and, on first creation only, places a RouteTabsFragment
 * given that bus into the fragment container. Up navigation returns RESULT_OK and finishes.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.fragment.RouteTabsFragment;
import com.ixvario.yangonbus.model.Bus;

public class BusDetailActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busdetail);

        // The extra must be a Bus; a different Serializable type makes this cast throw
        // ClassCastException.
        Bus bus = (Bus) getIntent().getSerializableExtra("obj");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);

            // Prepends to the layout's existing title; for example, bus 36 and a title of Route
            // give "36 Route".
            actionBar.setTitle(bus.getBusNo() + " " + actionBar.getTitle());
        }

        if (findViewById(R.id.fragment_container) != null) {
            // After recreation the fragment manager restores the fragment already added, so adding
            // another here would stack a second copy.
            if (savedInstanceState != null) {
                return;
            }


            RouteTabsFragment routeTabsFragment = new RouteTabsFragment();
            routeTabsFragment.setRoute(bus);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, routeTabsFragment).commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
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
