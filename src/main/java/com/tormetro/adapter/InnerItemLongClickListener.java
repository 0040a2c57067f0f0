package com.tormetro.adapter;

import android.view.View;

/**
 * 主要处理longClick事件逻辑.
 *
 * @param <Entity> the type parameter
 */
public class InnerItemLongClickListener<Entity> implements View.OnLongClickListener {
    private int position;
    private WrapperBridge<Entity> bridge;

    /**
     * Instantiates a new Inner item long click listener.
     *
     * @param position the position
     * @param bridge   the bridge
     */
    public InnerItemLongClickListener(int position, WrapperBridge<Entity> bridge) {
        this.position = position;
        this.bridge = bridge;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean ok = false;
        if (bridge == null) return ok;
        // With long-click selection enabled, a long press turns on selection mode and consumes the
        // event, so the user's long-click listener is not called.
        if (bridge.isLongClickSelectable()) {
            bridge.setNewSelectable(true);
            ok = true;
        }
        if (bridge.getLongClickListener() != null && !ok) {
            ok = bridge.getLongClickListener().onItemLongClick(position, bridge.getData(position));
        }
        // Returning true keeps the framework from also firing a click.
        return ok;
    }
}
