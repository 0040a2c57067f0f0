package com.tormetro.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 重用性的PagerAdapter.
 */
public class EasyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Guards titles and fragments during add and remove.
     */
    private final Object syncLock = new Object();
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Instantiates a new Easy pager adapter.
     *
     * @param fm the fm
     */
    public EasyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Instantiates a new Easy pager adapter.
     *
     * @param fm        the fm
     * @param fregments the fragments
     */
    public EasyPagerAdapter(FragmentManager fm, List<Fragment> fregments) {
        this(fm);
        // The given list is copied, so later changes to it do not reach the adapter.
        if (fregments != null) {
            this.fragments.clear();
            this.fragments.addAll(fregments);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     * @param bundle   the bundle
     */
    public void add(Fragment fragment, Bundle bundle) {
        if (fragment != null) {
            synchronized (syncLock) {
                // Every fragment gets an arguments Bundle, an empty one if none is given, so
                // getArguments() is not null after this.
                fragment.setArguments(bundle == null ? new Bundle() : bundle);
                fragments.add(fragment);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     * @param key      the key
     * @param value    the value
     */
    public void add(Fragment fragment, String key, String value) {
        // Without a key no Bundle is built, and the fragment gets an empty one. The other typed
        // overloads follow the same rule.
        Bundle bundle = null;
        if (!TextUtils.isEmpty(key)) {
            bundle = new Bundle();
            bundle.putString(key, value);
        }
        add(fragment, bundle);
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     * @param key      the key
     * @param value    the value
     */
    public void add(Fragment fragment, String key, boolean value) {
        Bundle bundle = null;
        if (!TextUtils.isEmpty(key)) {
            bundle = new Bundle();
            bundle.putBoolean(key, value);
        }
        add(fragment, bundle);
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     * @param key      the key
     * @param value    the value
     */
    public void add(Fragment fragment, String key, int value) {
        Bundle bundle = null;
        if (!TextUtils.isEmpty(key)) {
            bundle = new Bundle();
            bundle.putInt(key, value);
        }
        add(fragment, bundle);
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     * @param key      the key
     * @param value    the value
     */
    public void add(Fragment fragment, String key, Serializable value) {
        Bundle bundle = null;
        if (!TextUtils.isEmpty(key)) {
            bundle = new Bundle();
            bundle.putSerializable(key, value);
        }
        add(fragment, bundle);
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     * @param key      the key
     * @param value    the value
     */
    public void add(Fragment fragment, String key, ArrayList<String> value) {
        Bundle bundle = null;
        if (!TextUtils.isEmpty(key)) {
            bundle = new Bundle();
            bundle.putStringArrayList(key, value);
        }
        add(fragment, bundle);
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     * @param key      the key
     * @param value    the value
     */
    public void add(Fragment fragment, String key, String[] value) {
        Bundle bundle = null;
        if (!TextUtils.isEmpty(key)) {
            bundle = new Bundle();
            bundle.putStringArray(key, value);
        }
        add(fragment, bundle);
    }

    /**
     * Add.
     *
     * @param fragment the fragment
     */
    public void add(Fragment fragment) {
        add(fragment, (Bundle) null);
    }

    /**
     * Add.
     *
     * @param title the title
     */
    public void add(String title) {
        // Empty or null titles are dropped, so title indexes can drift from fragment indexes.
        if (!TextUtils.isEmpty(title)) {
            synchronized (syncLock) {
                titles.add(title);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Add.
     *
     * @param strArrays the str arrays
     */
    public void add(String[] strArrays) {
        // Replaces all titles. A null or empty array leaves the current titles as they are. Empty
        // entries are skipped, so {"A", "", "B"} gives two titles. No refresh is requested here.
        if (strArrays == null || strArrays.length <= 0) {
            return;
        }
        titles.clear();
        synchronized (syncLock) {
            for (int index = 0; index < strArrays.length; index++) {
                if (!TextUtils.isEmpty(strArrays[index])) {
                    titles.add(strArrays[index]);
                }
            }
        }
    }

    /**
     * Remove fragment.
     *
     * @param position the position
     * @return the fragment
     */
    public Fragment remove(int position) {
        synchronized (syncLock) {
            // List.remove(int) throws for a position outside the list.
            Fragment remove = fragments.remove(position);
            notifyDataSetChanged();
            return remove;
        }
    }

    /**
     * Remove boolean.
     *
     * @param fragment the fragment
     * @return the boolean
     */
    public boolean remove(Fragment fragment) {
        synchronized (syncLock) {
            // Removes by equals. Returns false if the fragment is absent, but a refresh is still
            // requested.
            boolean ok = fragments.remove(fragment);
            notifyDataSetChanged();
            return ok;
        }
    }

    /**
     * Clear.
     */
    public void clear() {
        synchronized (syncLock) {
            fragments.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = "";
        if (!titles.isEmpty()) {
            // A position outside the titles falls back to the first title.
            position = (position < 0 || position >= titles.size()) ? 0 : position;
            title = titles.get(position);
        }
        return title;
    }

    /**
     * Gets fragments.
     *
     * @return the fragments
     */
    public List<Fragment> getFragments() {
        // Returns the live list, so changes made through it bypass syncLock and request no
        // refresh.
        return fragments;
    }

    /**
     * Sets fragments.
     *
     * @param lsFragment the ls fragment
     */
    public void setFragments(List<Fragment> lsFragment) {
        // Stores the given list itself. No copy is made and no refresh is requested.
        this.fragments = lsFragment;
    }

    /**
     * Gets titles.
     *
     * @return the titles
     */
    public List<String> getTitles() {
        return titles;
    }

    /**
     * Sets titles.
     *
     * @param titles the titles
     */
    public void setTitles(List<String> titles) {
        // Stores the given list itself. No copy is made and no refresh is requested.
        this.titles = titles;
    }
}
