package com.tormetro.adapter;

import java.util.List;

/**
 * 数据集操作处理类.
 */
public class DataSetHandler<Entity> implements DataSetHandleable<Entity> {
    private WrapperBridge<Entity> wrapper;

    /**
     * Instantiates a new Data set handler.
     *
     * @param wrapper the wrapper
     */
    public DataSetHandler(WrapperBridge<Entity> wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Index of int.
     *
     * @param entity the entity
     * @return the int
     */
    public int indexOf(Entity entity) {
        // Null never matches. Returns -1 for null or absent entities, otherwise the first index
        // found by equals.
        if (entity != null) {
            synchronized (wrapper.SYNC_OBJECT) {
                if (wrapper.getDataSet().contains(entity)) {
                    return wrapper.getDataSet().indexOf(entity);
                }
            }
        }
        return -1;
    }

    /**
     * Update.
     *
     * @param index the index
     * @param data  the data
     */
    @Override
    public void update(int index, Entity data) {
        // A null entity is ignored. An out-of-range index overwrites position 0, and on an empty
        // list the item is appended, so a bad index never throws here.
        if (data != null) {
            synchronized (wrapper.SYNC_OBJECT) {
                index = getLegalIndex(index);
                if (index == -1) {
                    wrapper.getDataSet().add(data);
                } else {
                    wrapper.getDataSet().set(index, data);
                }
            }
            wrapper.notifyFreshen();
        }
    }

    /**
     * Update.
     *
     * @param index the index
     * @param datas the datas
     */
    @Override
    public void update(int index, List<Entity> datas) {
        // Items from index on are replaced one for one; those past the end are appended. Index is
        // made legal as in update(int, Entity), so an empty list takes all datas appended. A null
        // item leaves its slot as it is.
        if (datas != null) {
            synchronized (wrapper.SYNC_OBJECT) {
                index = Math.max(getLegalIndex(index), 0);
                for (Entity data : datas) {
                    if (data != null) {
                        if (index < wrapper.getDataCount()) {
                            wrapper.getDataSet().set(index, data);
                        } else {
                            wrapper.getDataSet().add(data);
                        }
                    }
                    index++;
                }
            }
            wrapper.notifyFreshen();
        }
    }

    /**
     * Update.
     *
     * @param datas     the datas
     * @param positions the positions
     */
    @Override
    public void update(List<Entity> datas, int... positions) {
        // Each position picks both the element from datas and the slot to overwrite. For example,
        // positions {2} replaces item 2 with datas.get(2). A position outside datas yields null,
        // which update skips. Each position requests its own refresh.
        if (positions == null || positions.length <= 0) return;
        Entity data;
        for (int pos = 0; pos < positions.length; pos++) {
            data = getLegalData(datas, positions[pos]);
            update(positions[pos], data);
        }
    }

    /**
     * Add.
     *
     * @param data the data
     */
    @Override
    public void add(Entity data) {
        if (data != null) {
            synchronized (wrapper.SYNC_OBJECT) {
                wrapper.getDataSet().add(data);
            }
            wrapper.notifyFreshen();
        }
    }

    /**
     * Add.
     *
     * @param index the index
     * @param data  the data
     */
    @Override
    public void add(int index, Entity data) {
        // An out-of-range index inserts at the front, not at the end. An empty list gets the item
        // appended.
        if (data != null) {
            synchronized (wrapper.SYNC_OBJECT) {
                index = getLegalIndex(index);
                if (index == -1) {
                    wrapper.getDataSet().add(data);
                } else {
                    wrapper.getDataSet().add(index, data);
                }
            }
            wrapper.notifyFreshen();
        }
    }

    /**
     * Add.
     *
     * @param datas the datas
     */
    @Override
    public void add(List<Entity> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        synchronized (wrapper.SYNC_OBJECT) {
            wrapper.getDataSet().addAll(datas);
        }
        wrapper.notifyFreshen();
    }

    /**
     * Add.
     *
     * @param index the index
     * @param datas the datas
     */
    @Override
    public void add(int index, List<Entity> datas) {
        // Unlike add(List), an empty list still requests a refresh.
        if (datas != null) {
            synchronized (wrapper.SYNC_OBJECT) {
                index = getLegalIndex(index);
                if (index == -1) {
                    wrapper.getDataSet().addAll(datas);
                } else {
                    wrapper.getDataSet().addAll(index, datas);
                }
            }
            wrapper.notifyFreshen();
        }
    }

    /**
     * Remove.
     *
     * @param index the index
     */
    @Override
    public void remove(int index) {
        // Out-of-range indexes are ignored, but a refresh is still requested.
        synchronized (wrapper.SYNC_OBJECT) {
            if (index >= 0 && index < wrapper.getDataCount()) {
                wrapper.getDataSet().remove(index);
            }
        }
        wrapper.notifyFreshen();
    }

    /**
     * Remove.
     *
     * @param data the data
     */
    @Override
    public void remove(Entity data) {
        if (data != null) {
            synchronized (wrapper.SYNC_OBJECT) {
                if (wrapper.getDataSet().contains(data)) {
                    // Removes only the first equal element.
                    wrapper.getDataSet().remove(data);
                }
            }
            wrapper.notifyFreshen();
        }
    }

    /**
     * Remove.
     *
     * @param datas the datas
     */
    @Override
    public void remove(List<Entity> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        synchronized (wrapper.SYNC_OBJECT) {
            // Removes every occurrence of each given entity.
            wrapper.getDataSet().removeAll(datas);
        }
        wrapper.notifyFreshen();
    }

    /**
     * Remove all.
     */
    @Override
    public void removeAll() {
        synchronized (wrapper.SYNC_OBJECT) {
            wrapper.getDataSet().clear();
        }
        wrapper.notifyFreshen();
    }

    /**
     * Must run under SYNC_OBJECT because it reads the count. It returns -1 for an empty list,
     * meaning the caller appends. Any index outside [0, count) becomes 0. With 3 items, 5 becomes
     * 0 and 2 stays 2.
     */
    private int getLegalIndex(int index) {
        if (wrapper.getDataCount() == 0) {
            return -1;
        } else if (index < 0 || index >= wrapper.getDataCount()) {
            return 0;
        }
        return index;
    }

    /**
     * Returns datas.get(pos), or null when datas is null or empty or pos is outside it.
     */
    private Entity getLegalData(List<Entity> datas, int pos) {
        if (datas != null && !datas.isEmpty()) {
            if (pos >= 0 && pos < datas.size()) {
                return datas.get(pos);
            }
        }
        return null;
    }
}
