/*
 * Opens ResultDetailActivity for the tapped search result, passing the Route under the extra key
 * "obj". The position indexes activity.results, so that list must match the adapter's rows.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvario.yangonbus.model.Route;

final class ResultItemClickListener implements AdapterView.OnItemClickListener
{

    private SearchResultActivity activity;

    ResultItemClickListener(SearchResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Route route = (Route) this.activity.results.get(position);
        Intent intent = new Intent(this.activity.getApplicationContext(), ResultDetailActivity.class);
        // Route has to be Serializable or Parcelable for this putExtra overload to accept it.
        intent.putExtra("obj", route);
        this.activity.startActivity(intent);
    }
}
