package com.tormetro.adapter;

import android.view.View;

/**
 * 主要处理click事件逻辑.
 * @param <Entity> the type parameter
 */
public class InnerItemClickListener<Entity> implements View.OnClickListener {
    private int position;
    private WrapperBridge<Entity> bridge;
    private DataItemSelectable<Entity> selector;

    /**
     * Instantiates a new Inner item click listener.
     *
     * @param position the position
     * @param bridge   the bridge
     */
    public InnerItemClickListener(int position, WrapperBridge<Entity> bridge) {
        this.position = position;
        this.bridge = bridge;
        // The selector is captured once, so a selector set on the bridge later does not reach this
        // listener.
        if (this.bridge != null)
            selector = bridge.dataItemSelector;
    }

    @Override
    public void onClick(View v) {
        // A click toggles selection only when long-click selection and selection mode are on and
        // both a selected listener and a selector exist. Otherwise it is a plain item click.
        if (bridge == null) return;
        /** judge is the selected**/
        if (!bridge.isLongClickSelectable()
                || !bridge.isNewSelectable()
                || bridge.getSelectedListener() == null
                || selector == null) {
            if (bridge.clickListener != null) {
                /** The normal click event  **/
                bridge.clickListener.onItemClick(position, bridge.getData(position));
            }
            return;
        }
        /** Let the mark position reverse **/
        if (selector.isSelected(position)) {
            selector.setUnSelected(position);
        } else {
            selector.setSelected(position);
        }
        // The listener sees the state after the toggle. In single-select mode, setSelected has
        // already cleared the other positions.
        bridge.getSelectedListener().onItemSelected(position, selector.isSelected(position), v);
    }
}
