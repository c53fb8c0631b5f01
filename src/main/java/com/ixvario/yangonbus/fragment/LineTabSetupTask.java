/*
 * Links LineTabsFragment's tab layout to its view pager, reading both from that class's static
 * fields.
 */
package com.ixvario.yangonbus.fragment;

final class LineTabSetupTask implements Runnable {

    private LineTabsFragment owner;

    LineTabSetupTask(LineTabsFragment owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.tabLayout.setupWithViewPager(LineTabsFragment.viewPager);
    }

}
