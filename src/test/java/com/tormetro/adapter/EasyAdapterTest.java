/*
 * Exercises EasyAdapter through the platform ListAdapter it installs on a ListView or GridView.
 * newAdapter supplies a HolderCreator whose holders choose a layout by type: even positions get
 * type 0 and odd positions type 1. Every holder it makes is counted in created. The tests cover
 * view types and holder reuse, clicks versus selection in multi- and single-select modes, and
 * data-set edits followed by release. Each test calls setLayoutCount(2) before setAdapterView,
 * matching the two types bindLayoutType can return.
 */
package com.tormetro.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovel.cdsz.b0f.whcb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyAdapterTest {
    private Activity activity;
    /**
     * Counts holder creations; a recycled view that reuses its holder leaves the count unchanged.
     */
    private int created;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Even positions use the app's item layout, odd ones the platform's. */
    private EasyAdapter<String> newAdapter() {
        return new EasyAdapter<String>(activity, new HolderCreator<String>() {
            @Override
            public SuperViewHolder<String> create(final int layoutType) {
                created++;
                return new SuperViewHolder<String>() {
                    private TextView text;

                    @Override
                    public int bindLayoutId() {
                        return layoutType == 0 ? R.layout.item_wifi_book : android.R.layout.simple_list_item_1;
                    }

                    @Override
                    public void onInitialledView(View convertView, int position) {
                        // Both layouts have a TextView as their root, so the convert view itself
                        // is kept as the text view.
                        text = (TextView) convertView;
                    }

                    @Override
                    public void onBindingData(int position, boolean isSelected, String entity) {
                        text.setText(entity);
                    }
                };
            }

            @Override
            public int bindLayoutType(int position, String data) {
                // Positions 0, 1, 2 give types 0, 1, 0, so two layout types cover every position.
                return position % 2;
            }
        });
    }

    @Test
    public void bindsTwoLayoutTypesAndReusesARecycledViewsHolder() {
        ListView list = new ListView(activity);
        EasyAdapter<String> adapter = newAdapter();
        adapter.setLayoutCount(2);
        adapter.setAdapterView(list);
        adapter.setDataSet(Arrays.asList("a", "b", "c"));
        ListAdapter listAdapter = list.getAdapter();
        // The view type count follows the earlier setLayoutCount(2).
        assertEquals(2, listAdapter.getViewTypeCount());

        TextView first = (TextView) listAdapter.getView(0, null, list);
        assertEquals(R.id.wifi_book_name, first.getId());
        assertEquals("a", first.getText().toString());
        TextView second = (TextView) listAdapter.getView(1, null, list);
        assertEquals(android.R.id.text1, second.getId());
        assertEquals(1, listAdapter.getItemViewType(1));

        // Position 2 has type 0, like position 0, so passing first back as the convert view
        // returns that same view rebound to c; created stays 2 because its holder is reused.
        assertSame(first, listAdapter.getView(2, first, list));
        assertEquals("c", first.getText().toString());
        assertEquals(2, created);
    }

    @Test
    public void clickLongClickAndSingleOrMultipleSelection() {
        final List<String> clicked = new ArrayList<String>();
        final List<Integer> selected = new ArrayList<Integer>();
        GridView grid = new GridView(activity);
        EasyAdapter<String> adapter = newAdapter();
        adapter.setLayoutCount(2);
        adapter.setSelectMode(IWrapperBridge.MODE_MULTISELECT)
                .setLongClickSelectable(true)
                .setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, String entity) {
                        clicked.add(entity);
                    }
                })
                .setOnItemSelectedListener(new OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(int position, boolean isSelected, View view) {
                        selected.add(isSelected ? position : -position);
                    }
                });
        adapter.setAdapterView(grid);
        adapter.setDataSet(Arrays.asList("a", "b", "c"));

        item(grid, 1).performClick();
        assertEquals(Arrays.asList("b"), clicked);
        // With setLongClickSelectable, a long click turns on selection; from then on clicks select
        // items instead of reaching the click listener, so clicked still holds only b.
        assertTrue(item(grid, 0).performLongClick());
        assertTrue(adapter.isNewSelectable());
        item(grid, 0).performClick();
        item(grid, 2).performClick();
        item(grid, 1).performClick();
        item(grid, 1).performClick();
        assertEquals(Arrays.asList("a", "c"), adapter.getSelectedDataSet());
        // The listener records the position when an item is selected and its negative when
        // cleared: two clicks on position 1 record 1, then -1.
        assertEquals(Arrays.asList(0, 2, 1, -1), selected);
        assertEquals(Arrays.asList("b"), clicked);

        adapter.setSelectMode(IWrapperBridge.MODE_SINGLE_SELECT);
        // After switching to single select, one click on position 1 leaves only b selected.
        item(grid, 1).performClick();
        assertEquals(Arrays.asList("b"), adapter.getSelectedDataSet());
    }

    @Test
    public void dataSetChangesReachTheList() {
        ListView list = new ListView(activity);
        EasyAdapter<String> adapter = newAdapter();
        adapter.setLayoutCount(2);
        adapter.setAdapterView(list);
        adapter.add("b");
        adapter.add(0, "a");
        adapter.add(Arrays.asList("c", "d"));
        // update writes from index 2 over [a,b,c,d]: C replaces c, the null leaves d as it was,
        // and E is appended past the end.
        adapter.update(2, Arrays.asList("C", null, "E"));
        assertEquals(Arrays.asList("a", "b", "C", "d", "E"), adapter.getDataSet());
        assertEquals(5, list.getAdapter().getCount());
        // indexOf compares by equals, so the replaced lowercase c is no longer found.
        assertEquals(2, adapter.indexOf("C"));
        assertEquals(-1, adapter.indexOf("c"));

        // Removes by object, then by index, then by collection: b goes first, then a at index 0,
        // then E.
        adapter.remove("b");
        adapter.remove(0);
        adapter.remove(Arrays.asList("E"));
        assertEquals(Arrays.asList("C", "d"), adapter.getDataSet());
        adapter.removeAll();
        // On an empty set, an update starting at index 5 simply appends, giving x,y instead of
        // failing on the out-of-range start.
        adapter.update(5, Arrays.asList("x", "y"));
        assertEquals(Arrays.asList("x", "y"), adapter.getDataSet());
        // Passing the adapter's own list back as the data set keeps its contents.
        adapter.setDataSet(adapter.getDataSet());
        assertEquals(Arrays.asList("x", "y"), adapter.getDataSet());

        // A view is built first so there is a holder for release to discard.
        list.getAdapter().getView(0, null, list);
        adapter.release();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(adapter.getHolderMap().isEmpty());
        // After release, getData on a former index returns null rather than throwing.
        assertNull(adapter.getData(0));
    }

    /**
     * Builds a fresh view for the position; the clicks in the tests work on it because the adapter
     * attaches its listeners in getView.
     */
    private static View item(android.widget.AbsListView view, int position) {
        return view.getAdapter().getView(position, null, view);
    }
}
