/*
 * Toggles a bus line from one of the coloured line buttons. A line already in selectedLines has
 * its polylines taken off the map and is dropped; otherwise its route is requested and it is
 * added. The button row is then rebuilt from selectedLines, and each new button gets its own
 * listener of this type, so every later button click goes through the same toggle.
 */
package com.ixvario.yangonbus.activities;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Polyline;
import com.ixvario.yangonbus.util.DialogUtils;
import com.ixvario.yangonbus.model.Bus;

final class LineButtonClickListener implements View.OnClickListener
{
    private Bus line;
    private MapReadyHandler mapHandler;

    LineButtonClickListener(MapReadyHandler mapHandler, Bus line)
    {
        this.mapHandler = mapHandler;
        this.line = line;
    }

    @Override
    public void onClick(View v)
    {
        // The line that a load below adds to selectedLines.
        this.mapHandler.selectedLine = this.line;
        boolean removed = false;

        // Lines are matched by id rather than by reference, so a different Bus object for the same
        // line still counts as selected.
        for (Bus ln : this.mapHandler.activity.selectedLines)
        {
            if (ln.getId() == line.getId())
            {
                Log.e("ERROR", "clear line");
                for (Polyline polyline : ln.getPolylines()) polyline.remove();
                ln.getPolylines().clear();
                // Removing inside the for-each is only allowed because the loop breaks straight
                // after; iterating on would throw ConcurrentModificationException.
                this.mapHandler.activity.selectedLines.remove(ln);
                removed = true;
                break;
            }
        }
        if (!removed)
        {
            //Load route for selected bus
            this.mapHandler.activity.progressBar.setVisibility(View.VISIBLE);
            // The route is drawn later, when the stop loader calls back, while the line joins
            // selectedLines now, before any of its polylines exist.
            this.mapHandler.loadRoute(this.line);
            this.mapHandler.activity.selectedLines.add(this.mapHandler.selectedLine);
        }
        // All buttons are cleared and recreated so that the row matches selectedLines, in its
        // order, after the toggle.
        this.mapHandler.activity.lineLayout.removeAllViews();
        // A single 50dp-square LayoutParams is shared by every button in the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DialogUtils.dpToPx(this.mapHandler.activity, 50), DialogUtils.dpToPx(this.mapHandler.activity, 50));

        for (Bus ln : this.mapHandler.activity.selectedLines)
        {
            TextView route = new TextView(this.mapHandler.activity);
            route.setLayoutParams(lp);
            route.setBackgroundColor(Color.parseColor(ln.getColor()));
            route.setText(ln.getBusNo());
            route.setTextColor(Color.WHITE);
            route.setTextSize(DialogUtils.dpToPx(this.mapHandler.activity, 5));
            route.setPadding(DialogUtils.dpToPx(this.mapHandler.activity, 5), DialogUtils.dpToPx(this.mapHandler.activity, 5), 0, 0);
            route.setOnClickListener(new LineButtonClickListener(this.mapHandler, ln));
            this.mapHandler.activity.lineLayout.addView(route);
        }
    }

}
