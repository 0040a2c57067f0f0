package com.tormetro.adapter;

import android.view.View;

/**
 * item选中事件.
 *
 * @param <Entity> the type parameter
 */
public interface OnItemSelectedListener<Entity> {
    /**
     * On item selected.
     *
     * @param position   the position
     * @param isSelected the is selected
     * @param view       the view
     */
    void onItemSelected(int position, boolean isSelected, View view);
}
