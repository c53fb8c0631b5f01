package com.ixvario.yangonbus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.HistoryAdapter;
import com.ixvario.yangonbus.activities.BaseActivity;
import com.ixvario.yangonbus.database.HistoryDao;
import com.ixvario.yangonbus.helper.AnalyticsLogger;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.helper.StopPair;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

/**
 * Home screen with the from and to pickers, the search button, recent searches and a banner ad.
 */
public final class SearchFragment extends BaseFragment {

    private AdView adView;
    private View rootView;

    //get the selected stop from activity
    Stop fromStop;
    /**
     * Read again from the host activity in every onStart.
     */
    Stop toStop;

    //store the from and to hint text from the default.
    String fromHint;
    /**
     * Overwritten in onStart with the layout hints, read before any stop text is set.
     */
    String toHint = "";

    //store the latest search history
    ArrayList<StopPair> history = new ArrayList<StopPair>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Find the Ad Container
        RelativeLayout adContainer = rootView.findViewById(R.id.adViewContainer);
        // Add the ad view to your activity layout
        adView = new AdView(getActivity(), getString(R.string.facebook_home_banner_id), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
        // The listener is attached after loadAd.
        adView.setAdListener(new AdLogListener(this));

        return rootView;
    }

    /**
     * Runs each time the fragment becomes visible, e.g. after returning from a stop picker, so
     * texts, listeners and history are rebuilt each time.
     */
    @Override
    public final void onStart() {
        super.onStart();

        //get from and to stops
        String fromText = "";
        String toText = "";

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        fromStop = ((BaseActivity) getActivity()).loadStop(AppConstants.fromStopKey);
        toStop = ((BaseActivity) getActivity()).loadStop(AppConstants.toStopKey);

        // The text shows as "nameMm (roadMm)". A null stop leaves the text empty, so the hint
        // shows.
        if (fromStop != null)
            fromText = fromStop.getNameMm() + " (" + fromStop.getRoadMm() + ")";

        if (toStop != null)
            toText = toStop.getNameMm() + " (" + toStop.getRoadMm() + ")";

        //prepare objects
        //prepare the from edit text
        EditText fromEditText = rootView.findViewById(R.id.fromEditText);
        //apply font for the edit text
        applyFont(fromEditText);

        //prepare the to edit text
        EditText toEditText = rootView.findViewById(R.id.toEditText);
        //apply font for the edit text
        applyFont(toEditText);

        //set the edit text actions
        fromEditText.setFocusable(false);
        // The field is not focusable, so a tap goes to the click listener instead of the keyboard.
        // The cast needs a plain-string hint in the layout.
        fromHint = (String) fromEditText.getHint();
        fromEditText.setOnClickListener(new FromStopClickListener(this));
        // An empty value leaves any text already in the field.
        if (!fromText.equals(""))
            fromEditText.setText(fromText);

        toEditText.setFocusable(false);
        toHint = (String) toEditText.getHint();
        toEditText.setOnClickListener(new ToStopClickListener(this));
        if (!toText.equals(""))
            toEditText.setText(toText);

        //prepare the search button
        Button button = rootView.findViewById(R.id.btnSearch);
        //apply font for the button
        applyFont(button);
        // The listener gets both fields so it can read their current text.
        button.setOnClickListener(new SearchButtonClickListener(this,fromEditText,toEditText));

        //get history from database and prepare the history listview
        ListView listView = rootView.findViewById(R.id.listViewHistory);

        try {
            // At most 5 entries. On failure the previous list is kept (empty at first) and the
            // error message is logged.
            history = new HistoryDao(getActivity()).getHistory(5);
        } catch (Exception ex) {
            logEvent(AnalyticsLogger.dbHistoryReadErrorEvent, "Error:" + ex.getMessage());
            ex.printStackTrace();
        }

        // A new adapter on every onStart, so the list shows the latest history.
        HistoryAdapter adapter = new HistoryAdapter(getActivity(), R.layout.list_history, history);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new RouteItemClickListener(this));
    }

}
