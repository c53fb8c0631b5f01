/*
 * Applies the same toggle as LineButtonClickListener, but from a row of the stop's filtered bus
 * list. It picks the bus at the tapped position and either removes its drawn route, if it is
 * already selected, or requests the route. It then rebuilds the line-button row, re-syncs the
 * active flags in busesFiltered with selectedLines and logs the click with the bus id.
 * busesFiltered and selectedLines live on the activity and are shared with
 * ClusterItemClickHandler.
 */
package com.ixvario.yangonbus.activities;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Polyline;
import com.ixvario.yangonbus.helper.AnalyticsLogger;
import com.ixvario.yangonbus.util.DialogUtils;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;

final class ListItemClickHandler implements AdapterView.OnItemClickListener
{
    private ClusterItemClickHandler clusterHandler;

    ListItemClickHandler(ClusterItemClickHandler clusterHandler)
    {
        this.clusterHandler = clusterHandler;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position maps into busesFiltered because ClusterItemClickHandler built the list's
        // adapter over that same list.
        Bus selected = (Bus) clusterHandler.mapHandler.activity.busesFiltered.get(position);
        // The line that a load below adds to selectedLines.
        clusterHandler.mapHandler.selectedLine = selected;
        boolean removed = false;

        for (Bus line : clusterHandler.mapHandler.activity.selectedLines)
        {
            if (line.getId() == selected.getId())
            {
                Log.e("ERROR", "clear line");
                for (Polyline polyline : line.getPolylines()) polyline.remove();
                line.getPolylines().clear();
                // The break right after this removal is what keeps the for-each from throwing
                // ConcurrentModificationException.
                clusterHandler.mapHandler.activity.selectedLines.remove(line);
                removed = true;
                break;
            }
        }
        if (!removed)
        {
            //Load route for selected bus
            clusterHandler.mapHandler.activity.progressBar.setVisibility(View.VISIBLE);
            // Drawing happens asynchronously in onResult of a separate handler, while the bus is
            // added to selectedLines immediately below.
            clusterHandler.mapHandler.loadRoute(selected);
            clusterHandler.mapHandler.activity.selectedLines.add(clusterHandler.mapHandler.selectedLine);
        }
        clusterHandler.mapHandler.activity.lineLayout.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DialogUtils.dpToPx(clusterHandler.mapHandler.activity, 50), DialogUtils.dpToPx(clusterHandler.mapHandler.activity, 50));

        for (Bus line : clusterHandler.mapHandler.activity.selectedLines)
        {
            TextView route = new TextView(clusterHandler.mapHandler.activity);
            route.setLayoutParams(lp);
            route.setBackgroundColor(Color.parseColor(line.getColor()));
            route.setText(line.getBusNo());
            route.setTextColor(Color.WHITE);
            route.setTextSize(DialogUtils.dpToPx(clusterHandler.mapHandler.activity, 5));
            route.setPadding(DialogUtils.dpToPx(clusterHandler.mapHandler.activity, 5), DialogUtils.dpToPx(clusterHandler.mapHandler.activity, 5), 0, 0);
            // Each rebuilt button gets a LineButtonClickListener, so toggling from the button row
            // follows the same add/remove path.
            route.setOnClickListener(new LineButtonClickListener(this.clusterHandler.mapHandler, line));
            clusterHandler.mapHandler.activity.lineLayout.addView(route);
        }
        for (Item bus : clusterHandler.mapHandler.activity.busesFiltered) ((Bus) bus).setActive(false);

        //Sync with selected line
        for (Item bus : clusterHandler.mapHandler.activity.busesFiltered)
        {
            for (Bus line : clusterHandler.mapHandler.activity.selectedLines)
            {
                if (((Bus) bus).getId() == line.getId()) ((Bus) bus).setActive(true);
            }
        }

        // Logged for both adding and removing a line.
        this.clusterHandler.mapHandler.activity.logEvent(AnalyticsLogger.busLineClickOnMapEvent, String.valueOf(selected.getId()));
    }
}
