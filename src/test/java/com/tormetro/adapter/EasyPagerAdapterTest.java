/*
 * Fills an EasyPagerAdapter with nine fragments, each added with a different kind of argument, and
 * attaches it to a ViewPager that is measured and laid out so it creates its first pages. It
 * checks the argument Bundle each fragment ends up with and how titles added separately map to
 * positions. It also checks how remove and clear change the count. The pager gets an id because
 * the fragment pages are added into it as a container by id.
 */
package com.tormetro.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.cdsz.b0f.whcb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyPagerAdapterTest {

    @Test
    public void pagerShowsFragmentsWithTitlesAndArguments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The id value comes from an existing resource; the pager needs some id to serve as the
        // fragments' container.
        pager.setId(R.id.wifi_book_list);
        activity.setContentView(pager);

        EasyPagerAdapter adapter = new EasyPagerAdapter(activity.getSupportFragmentManager());
        Fragment[] fragments = new Fragment[9];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new Fragment();
        }
        Date date = new Date(0);
        adapter.add(fragments[0], "s", "v");
        adapter.add(fragments[1], "b", true);
        adapter.add(fragments[2], "i", 3);
        adapter.add(fragments[3], "date", date);
        adapter.add(fragments[4], "list", new ArrayList<String>(Arrays.asList("x")));
        adapter.add(fragments[5], "array", new String[]{"y"});
        adapter.add(fragments[6]);
        // An empty key drops the value, leaving an empty but non-null Bundle, as the check on
        // fragments[7] shows.
        adapter.add(fragments[7], "", "dropped");
        Bundle bundle = new Bundle();
        bundle.putLong("l", 9L);
        adapter.add(fragments[8], bundle);
        // Titles are kept apart from fragments, and the empty string is skipped, so the list
        // becomes 书架, 书城 and, after the next call, 分类 at index 2.
        adapter.add(new String[]{"书架", "", "书城"});
        adapter.add("分类");
        pager.setAdapter(adapter);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);

        assertEquals(9, pager.getAdapter().getCount());
        assertTrue(fragments[0].isAdded() && fragments[1].isAdded());
        assertEquals("书城", adapter.getPageTitle(1));
        assertEquals("分类", adapter.getPageTitle(2));
        // Positions outside the titles, negative or past the end, fall back to the first title.
        assertEquals("书架", adapter.getPageTitle(-1));
        assertEquals("书架", adapter.getPageTitle(3));

        assertEquals("v", fragments[0].getArguments().getString("s"));
        assertTrue(fragments[1].getArguments().getBoolean("b"));
        assertEquals(3, fragments[2].getArguments().getInt("i"));
        assertEquals(date, fragments[3].getArguments().getSerializable("date"));
        assertEquals(Arrays.asList("x"), fragments[4].getArguments().getStringArrayList("list"));
        assertArrayEquals(new String[]{"y"}, fragments[5].getArguments().getStringArray("array"));
        // A fragment added with no arguments still ends up with an empty Bundle rather than null.
        assertTrue(fragments[6].getArguments().isEmpty());
        assertTrue(fragments[7].getArguments().isEmpty());
        assertEquals(9L, fragments[8].getArguments().getLong("l"));

        adapter.remove(0);
        adapter.remove(fragments[8]);
        // Removing one fragment by index and one by reference takes the count from 9 to 7.
        assertEquals(7, adapter.getCount());
        adapter.clear();
        assertEquals(0, pager.getAdapter().getCount());
    }
}
