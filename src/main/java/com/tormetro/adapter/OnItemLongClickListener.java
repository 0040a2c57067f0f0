package com.tormetro.adapter;

/**
 * itemLongClick事件.
 *
 * @param <Entity> the type parameter
 */
public interface OnItemLongClickListener<Entity> {
    /**
     * Return true to consume the long press. This is not called while long-click selection is on.
     */
    boolean onItemLongClick(int position, Entity entity);
}
