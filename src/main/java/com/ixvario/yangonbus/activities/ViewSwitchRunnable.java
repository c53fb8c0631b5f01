/*
 * Swaps which view is shown. When run, the layout is hidden with INVISIBLE, so it still keeps its
 * space, and the text view is made visible. Because it is a Runnable, it can be posted to a
 * Handler or a View to run later.
 */
package com.ixvario.yangonbus.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewSwitchRunnable implements Runnable
{
    private SearchResultActivity activity;
    private TextView view;
    private RelativeLayout layout;

    ViewSwitchRunnable(SearchResultActivity activity,
                               RelativeLayout layout,
                               TextView view)
    {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run()
    {
        layout.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
    }
}
