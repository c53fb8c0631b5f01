/*
 * Links RouteTabsFragment's tab layout to its view pager, reading both from that class's static
 * fields.
 */
package com.ixvario.yangonbus.fragment;

final class RouteTabSetupTask implements Runnable {

    private RouteTabsFragment owner;

    RouteTabSetupTask(RouteTabsFragment owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.tabLayout.setupWithViewPager(RouteTabsFragment.viewPager);
    }

}
