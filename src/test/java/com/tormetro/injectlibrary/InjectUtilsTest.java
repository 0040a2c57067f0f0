/*
 * Checks annotation-driven view injection on an activity and a fragment. InjectedActivity names
 * its layout with ContentView, its fields with InjectView and its handlers with InjectClick and
 * InjectItemClick, then calls InjectUtils.inject after super.onCreate. InjectedFragment instead
 * returns the view built by InjectUtils.inject and supplies its layout through configLayoutId. The
 * tests confirm that the fields hold the very views found by id and that clicks and item clicks
 * reach the annotated methods. They also confirm that afterInjectView runs only after the fields
 * are filled.
 */
package com.tormetro.injectlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovel.cdsz.b0f.whcb.R;
import com.tormetro.injectlibrary.annotation.ContentView;
import com.tormetro.injectlibrary.annotation.InjectClick;
import com.tormetro.injectlibrary.annotation.InjectItemClick;
import com.tormetro.injectlibrary.annotation.InjectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InjectUtilsTest {

    @ContentView(R.layout.activity_wifi)
    public static class InjectedActivity extends Activity {
        /**
         * parentId limits the lookup to the content frame; the field must still be the same view a
         * plain findViewById returns.
         */
        @InjectView(value = R.id.wifi_address, parentId = android.R.id.content)
        TextView address;
        @InjectView(R.id.wifi_book_list)
        ListView list;
        /**
         * This id belongs to another layout and is absent from activity_wifi, so injection has
         * nothing to assign.
         */
        @InjectView(R.id.wifi_book_name)
        TextView notInLayout;
        int clicks;
        int itemPosition = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            InjectUtils.inject(this);
        }

        /**
         * One handler is listed for two ids; wifi_book_name is missing from the layout, yet
         * wifi_address still gets the listener.
         */
        @InjectClick({R.id.wifi_book_name, R.id.wifi_address})
        void onAddressClick() {
            clicks++;
        }

        /**
         * The handler takes the four parameters of AdapterView.OnItemClickListener, which receive
         * the clicked position.
         */
        @InjectItemClick(R.id.wifi_book_list)
        void onBookClick(AdapterView<?> parent, View view, int position, long id) {
            itemPosition = position;
        }
    }

    public static class InjectedFragment extends Fragment implements IInjectFragment {
        @InjectView(R.id.wifi_book_name)
        TextView name;
        TextView nameAfterInject;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return InjectUtils.inject(this, inflater, container);
        }

        @Override
        public int configLayoutId() {
            return R.layout.item_wifi_book;
        }

        @Override
        public void afterInjectView() {
            // Copies the field at callback time, so a non-null copy proves the view was injected
            // before afterInjectView ran.
            nameAfterInject = name;
        }
    }

    @Test
    public void activityGetsItsLayoutViewsClickAndItemClick() {
        InjectedActivity activity = Robolectric.buildActivity(InjectedActivity.class).setup().get();
        assertSame(activity.findViewById(R.id.wifi_address), activity.address);
        assertSame(activity.findViewById(R.id.wifi_book_list), activity.list);
        // an id that isn't in the layout leaves the field empty and binds nothing, the rest still binds
        assertNull(activity.notInLayout);

        activity.address.performClick();
        assertEquals(1, activity.clicks);
        activity.list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b"}));
        // An item click with a null view at position 1 still reaches the annotated method with
        // that position.
        activity.list.performItemClick(null, 1, 1);
        assertEquals(1, activity.itemPosition);
    }

    @Test
    public void fragmentViewIsInjectedBeforeAfterInjectView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InjectedFragment fragment = new InjectedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit now so onCreateView and the injection have happened before the checks.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(fragment.nameAfterInject);
        assertSame(fragment.getView().findViewById(R.id.wifi_book_name), fragment.nameAfterInject);
    }
}
