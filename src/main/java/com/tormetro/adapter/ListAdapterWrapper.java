/*
 * Adapts a WrapperBridge to the BaseAdapter used by ListView and GridView, reading counts, items
 * and view types from the bridge. getView either builds a new holder and row view or reuses the
 * holder recorded for a recycled view. New rows are inflated from the holder's layout id and
 * stored in the bridge's holder map, which is how later calls recognise them. Each bind attaches
 * click and long-click listeners for the row's position, then passes the data and selection state
 * to the holder.
 */
package com.tormetro.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 主要提供<b>ListView</b>/<b>GridView</b>的重用Adapter.
 *
 * @param <Entity> the type parameter
 */
final class ListAdapterWrapper<Entity> extends BaseAdapter implements HolderBinding<Entity> {
    private WrapperBridge<Entity> bridge;

    /**
     * Instantiates a new List adapter wrapper.
     *
     * @param bridger the bridger
     */
    public ListAdapterWrapper(WrapperBridge<Entity> bridger) {
        this.bridge = bridger;
    }

    @Override
    public int getCount() {
        return bridge.getDataCount();
    }

    @Override
    public Entity getItem(int position) {
        return bridge.getData(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids follow list order rather than item identity.
        return position;
    }

    @Override
    public int getLayoutType(int position) {
        return bridge.getLayoutType(position);
    }

    @Override
    public SuperViewHolder<Entity> bindHolder(int viewType) {
        return bridge.bindHolder(viewType);
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter expects every value from getItemViewType to lie in 0 to this count minus
        // one.
        return bridge.layoutCount;
    }

    @Override
    public int getItemViewType(int position) {
        return bridge.getLayoutType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperViewHolder<Entity> holder = null;
        int viewType = getLayoutType(position);
        // A negative layout type picks the holder for type 0; for example, -1 becomes 0.
        viewType = viewType < 0 ? 0 : viewType;
        // A view with no holder in the map (a bare fallback View, or one from before release) is
        // not reused.
        if (convertView == null || !bridge.getHolderMap().containsKey(convertView)) {
            try {
                holder = bindHolder(viewType);
            } catch (Exception e) {
                // A throwing creator is only logged, and the null check below handles the result.
                Log.e("Logdog", "getView-convertView==null", e);
            }
            if (holder == null) {
                Log.e("Logdog", "getView", new NullPointerException("ViewHolder is null!"));
                // This placeholder is never put in the holder map, so it is rebuilt rather than
                // reused.
                return new View(bridge.getContext());
            }
            int layoutId = holder.bindLayoutId();
            convertView = bridge.getInflater().inflate(layoutId, parent, false);
            holder.setContext(bridge.getContext());
            holder.onInitialledView(convertView, position);
            bridge.getHolderMap().put(convertView, holder);
        } else {
            holder = bridge.getHolderMap().get(convertView);
            // The old holder is told the new position before it is rebound.
            holder.onReleaseData(position);
        }
        Entity data = getItem(position);
        try {
            // Fresh listeners are needed on every bind because they capture the position, and a
            // recycled view would otherwise report its old row.
            convertView.setOnClickListener(new InnerItemClickListener<Entity>(position, bridge));
            convertView.setOnLongClickListener(new InnerItemLongClickListener<Entity>(position, bridge));
            holder.setNewSelectable(bridge.isNewSelectable());
        } catch (Exception e) {
            Log.e("Logdog", "setListener", e);
        }
        try {
            holder.onBindingData(position, isSelected(position), data);
        } catch (Exception e) {
            Log.e("Logdog", "onBindingDate", e);
        }
        return convertView;
    }

    private boolean isSelected(int position) {
        // Without a selector, every row binds as unselected.
        return bridge.dataItemSelector != null ? bridge.dataItemSelector.isSelected(position) : false;
    }
}
