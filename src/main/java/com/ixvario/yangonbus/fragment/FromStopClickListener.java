package com.ixvario.yangonbus.fragment;

import android.content.Intent;
import android.view.View;

import com.ixvario.yangonbus.activities.FindStopActivity;

/**
 * Opens the stop picker for the origin stop, passing the fragment's current hint text.
 */
final class FromStopClickListener implements View.OnClickListener {
    private SearchFragment fragment;

    FromStopClickListener(final SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), FindStopActivity.class);
        // The "type" extra is "from" here and "to" in the matching listener for the destination
        // stop.
        intent.putExtra("type", "from");
        intent.putExtra("hint", fragment.fromHint);
        fragment.startActivity(intent);
    }
}
