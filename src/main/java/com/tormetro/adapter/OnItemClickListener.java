package com.tormetro.adapter;

/**
 * item click事件.
 * @param <Entity> the type parameter
 */
public interface OnItemClickListener<Entity> {
    /**
     * Receives the clicked position and the item at that position.
     */
    void onItemClick(int position, Entity entity);
}
