/*
 * Hosts the Map and Stops tabs for one Route above a banner ad. setBusLine stores the route in the
 * arguments, and onCreateView reads it back and gives it to both child fragments. It sets them in
 * a LineTabAdapter on the view pager, then posts a LineTabSetupTask that ties the tabs to the
 * pager once the tab layout's queued work runs.
 */
package com.ixvario.yangonbus.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.model.Route;

public final class LineTabsFragment extends Fragment {

    private AdView adView;
    private Route busLine;
    /**
     * These are static so LineTabSetupTask can reach them. Each onCreateView overwrites both, so
     * the task links whichever views were created last.
     */
    public static ViewPager viewPager;
    public static TabLayout tabLayout;

    public final LineTabsFragment setBusLine(Route busLine) {
        this.busLine = busLine;
        setArguments(BaseFragment.routeArguments(busLine));
        return this;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tab_layout,container,false);
        busLine = (Route) getArguments().getSerializable(BaseFragment.routeKey);

        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);

        // The child fragment manager keeps the pages nested in this fragment.
        LineTabAdapter adapter = new LineTabAdapter(this,getChildFragmentManager());

        adapter.addFragment(LineMapFragment.newInstance(busLine), "Map");
        adapter.addFragment(LineStopsFragment.newInstance(busLine), "Stops");

        viewPager.setAdapter(adapter);
        tabLayout.post(new LineTabSetupTask(this));

        // Find the Ad Container
        RelativeLayout adContainer = view.findViewById(R.id.adViewContainer);
        // Add the ad view to your activity layout
        adView = new AdView(getActivity(), getString(R.string.facebook_search_banner_id),
                AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();

        return view;
    }


}
