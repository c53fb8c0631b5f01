package com.ixvario.yangonbus.fragment;

import android.content.Intent;
import android.view.View;

import com.ixvario.yangonbus.activities.FindStopActivity;

/**
 * Opens the stop picker for the destination stop, passing the fragment's current hint text.
 */
final class ToStopClickListener implements View.OnClickListener {
    private SearchFragment fragment;

    ToStopClickListener(final SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), FindStopActivity.class);
        // "to" tells the picker which end of the search is being chosen, the counterpart of
        // "from".
        intent.putExtra("type", "to");
        intent.putExtra("hint", fragment.toHint);
        fragment.startActivity(intent);
    }
}
