package com.tormetro.adapter;

import android.view.View;

/**
 * 统一View.
 *
 * @param <Entity> the type parameter
 */
public interface ViewHoldable<Entity> {
    /**
     * Bind layout id int.
     *
     * @return the int
     */
    int bindLayoutId();

    /**
     * On initialled view.
     *
     * @param convertView the convert view
     * @param position    the position
     */
    void onInitialledView(View convertView, int position);

    /**
     * On binding data.
     *
     * @param position   the position
     * @param isSelected the is selected
     * @param entity     the entity
     */
    void onBindingData(int position, boolean isSelected, Entity entity);

    /**
     * On release data.
     *
     * @param position the position
     */
    void onReleaseData(int position);
}
