/*
 * Supplies the pages of the route tabs from two parallel lists, one of fragments and one of
 * titles, so a page and its title share an index.
 */
package com.ixvario.yangonbus.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

final class LineTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private LineTabsFragment owner;

    public LineTabAdapter(LineTabsFragment owner, FragmentManager manager) {
        super(manager);
        this.owner=owner;
    }

    /**
     * Both lists grow together, so the fragment added second is page 1 and getPageTitle(1) returns
     * the title added with it.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
