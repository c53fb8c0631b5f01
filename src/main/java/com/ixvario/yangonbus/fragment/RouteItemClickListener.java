package com.ixvario.yangonbus.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvario.yangonbus.activities.BaseActivity;
import com.ixvario.yangonbus.activities.SearchResultActivity;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.helper.StopPair;

/**
 * Reopens a saved search: the tapped history entry's stops are stored as the current origin and
 * destination, then the search results screen is started.
 */
final class RouteItemClickListener implements AdapterView.OnItemClickListener {
    private SearchFragment fragment;

    RouteItemClickListener(final SearchFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.history directly, so that list must be in the same order
        // as the adapter rows.
        StopPair stops = fragment.history.get(position);
        ((BaseActivity)fragment.getActivity()).saveStop(AppConstants.fromStopKey, stops.getFromStop());
        ((BaseActivity)fragment.getActivity()).saveStop(AppConstants.toStopKey, stops.getToStop());

        // Both stops are saved before the results screen is started.
        Intent intent = new Intent(fragment.getActivity(), SearchResultActivity.class);
        fragment.startActivity(intent);
    }
}
