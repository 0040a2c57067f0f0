package com.tormetro.adapter;

import java.util.List;

/**
 * The interface Data item selectable.
 *
 * @param <Entity> the type parameter
 */
public interface DataItemSelectable<Entity> {
    /**
     * Sets un selected.
     *
     * @param position the position
     */
    void setUnSelected(int position);

    /**
     * Sets selected.
     *
     * @param position the position
     */
    void setSelected(int position);

    /**
     * Is selected boolean.
     *
     * @param position the position
     * @return the boolean
     */
    boolean isSelected(int position);

    /**
     * Single selected.
     *
     * @param position the position
     */
    void singleSelected(int position);

    /**
     * Gets selected datas.
     *
     * @return the selected datas
     */
    List<Entity> getSelectedDatas();
}
