/*
 * Backs a fragment pager with a list of ModelTab entries: getCount, getItem and getPageTitle all
 * index the same list, so each tab's title and fragment come from one ModelTab.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.project.rico.model.content.ModelTab;

import java.util.ArrayList;

public class AdapterPagerTab extends FragmentStatePagerAdapter {
    private final Context context;
    private final ArrayList<ModelTab> modelTabs;

    public AdapterPagerTab(FragmentManager fm, ArrayList<ModelTab> modelTabs, Context context) {
        super(fm);
        this.modelTabs = modelTabs;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back whatever fragment the ModelTab holds for this position;
        // FragmentStatePagerAdapter calls this when it needs that page.
        return modelTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return modelTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return modelTabs.get(position).getTitle();
    }
}
