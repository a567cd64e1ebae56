package me.pelsatix.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment: pager adapter over fragment tabs. Each tab is a fragment class with its arguments and an
 * optional title; the fragment is created when the pager first shows the tab.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Tab> tabs = new ArrayList<Tab>();
    /**
     * Every added tab gets a new id, so tabs added after clear() get new fragments instead of the
     * ones the fragment manager keeps for the old tabs at the same positions.
     */
    private long nextId;

    public FragmentTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void addTab(String title, Class<? extends Fragment> clazz, Bundle args) {
        tabs.add(new Tab(nextId++, title, clazz, args));
        notifyDataSetChanged();
    }

    public void addTab(Class<? extends Fragment> clazz, Bundle args) {
        addTab(null, clazz, args);
    }

    /**
     * The fragment of the tab at position, or null while the pager has not created it yet.
     */
    public Fragment getFragment(int position) {
        return tabs.get(position).fragment;
    }

    public void clear() {
        tabs.clear();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Tab tab = tabs.get(position);
        return Fragment.instantiate(context, tab.clazz.getName(), tab.args);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        tabs.get(position).fragment = fragment;
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return tabs.get(position).id;
    }

    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).fragment == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    private static final class Tab {
        final long id;
        final String title;
        final Class<? extends Fragment> clazz;
        final Bundle args;
        Fragment fragment;

        Tab(long id, String title, Class<? extends Fragment> clazz, Bundle args) {
            this.id = id;
            this.title = title;
            this.clazz = clazz;
            this.args = args;
        }
    }
}
