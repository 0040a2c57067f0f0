package com.tormetro.adapter;

import java.util.List;

/**
 * The interface Data set handleable.
 *
 * @param <Entity> the type parameter
 */
public interface DataSetHandleable<Entity> {
    /**
     * Update.
     *
     * @param index the index
     * @param data  the data
     */
    void update(int index, Entity data);

    /**
     * Update.
     *
     * @param index the index
     * @param datas the datas
     */
    void update(int index, List<Entity> datas);

    /**
     * Update.
     *
     * @param datas     the datas
     * @param positions the positions
     */
    void update(List<Entity> datas, int... positions);

    /**
     * Add.
     *
     * @param data the data
     */
    void add(Entity data);

    /**
     * Add.
     *
     * @param index the index
     * @param data  the data
     */
    void add(int index, Entity data);

    /**
     * Add.
     *
     * @param datas the datas
     */
    void add(List<Entity> datas);

    /**
     * Add.
     *
     * @param index the index
     * @param datas the datas
     */
    void add(int index, List<Entity> datas);

    /**
     * Index of int.
     *
     * @param entity the entity
     * @return the int
     */
    int indexOf(Entity entity);

    /**
     * Remove.
     *
     * @param position the position
     */
    void remove(int position);

    /**
     * Remove.
     *
     * @param entity the entity
     */
    void remove(Entity entity);

    /**
     * Remove.
     *
     * @param datas the datas
     */
    void remove(List<Entity> datas);

    /**
     * Remove all.
     */
    void removeAll();
}
