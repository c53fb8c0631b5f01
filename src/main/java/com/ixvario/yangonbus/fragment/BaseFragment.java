/*
 * Provides the shared setup for the app's detail fragments. onCreate fetches the Firebase Remote
 * Config and Analytics instances and loads the app font from assets; subclasses then use them
 * through helpers that build route image URLs, restyle text views and log events. The helpers read
 * fields that stay null until onCreate has run, so they belong in onCreateView or later.
 * routeArguments packs a bus or route under routeKey, and the fragments read it back in
 * onCreateView.
 */
package com.ixvario.yangonbus.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvario.yangonbus.helper.AppConstants;

import java.io.Serializable;

public class BaseFragment extends Fragment {
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseAnalytics analytics;
    private Typeface typeface;

    /**
     * The argument under which the detail fragments keep their bus or route, so that it comes
     * back when a fragment is recreated.
     */
    static final String routeKey = "obj";

    static Bundle routeArguments(Serializable route) {
        Bundle args = new Bundle();
        args.putSerializable(routeKey, route);
        return args;
    }

    /**
     * With id "12", the result is the remote base URL, then "/12?v=", then the remote version
     * string.
     */
    public final String getRouteImageUrl(String id) {
        return remoteConfig.getString("bus_line_route_img_base_url")+
                "/"+id+"?v="+remoteConfig.getString("bus_line_route_img_ver");
    }

    public final void applyFont(TextView textView) {
        if(typeface != null)
            textView.setTypeface(typeface);
    }

    public final void logEvent(String event,String info){
        Bundle params=new Bundle();
        params.putString("info",info);

        analytics.logEvent(event,params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get the firebase objects.
        remoteConfig=FirebaseRemoteConfig.getInstance();
        analytics=FirebaseAnalytics.getInstance(getActivity());
        //load the font from the assets.
        typeface=Typeface.createFromAsset(getActivity().getAssets(), "fonts/"+ AppConstants.fontFileName);
    }
}
