/*
 * Base adapter logic that keeps the entity list, the layout-id map and a cache of view holders
 * keyed by their view, and hands data edits to a pluggable data handler and selection to a
 * pluggable selector. setAdapterView connects everything: it puts a ListAdapterWrapper on an
 * AbsListView, creates a default selector when selection is on, and installs a default data
 * handler when none was given. Selection mode, long-click selection and listeners are therefore
 * best set before setAdapterView. setDataSet and release change the list directly and then call
 * notifyFreshen, while the add, update and remove calls go through the handler. Setters return
 * this so calls can be chained.
 */
package com.tormetro.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据Adapter:
 * 数据处理器(Holder)：
 * 选择处理器(Selector)
 * <p>
 * 说明:
 * 数据处理器与选择处理器分离，方便扩展
 */
public abstract class WrapperBridge<Entity> implements IWrapperBridge<Entity>, HolderBinding<Entity> {
    public static final Object SYNC_OBJECT = new Object();
    private ListAdapterWrapper<Entity> adapterWrapper; // 适配器
    protected SparseIntArray layoutIds; // layout,viewholder索引,一一对应
    public DataSetHandleable<Entity> dataSetHandler; // 数据处理器(remove,update,add,add-List)
    public DataItemSelectable<Entity> dataItemSelector; // 选择器
    protected boolean isLongClickSelectable; // 长按状态是否可选
    protected boolean isNewSelected; // 逻辑特定: 互斥状态选择数据
    protected boolean isSelectable; // 是否可选
    protected int selectMode = 0; // 选择模式
    protected List<Entity> dataSet; // 数据集
    protected LayoutInflater inflater;
    protected Context context; // 当前布局Context
    protected Map<View, SuperViewHolder<Entity>> historyHolders; // 缓存历史holder
    /**
     * setLayoutCount keeps this at 1 or more.
     */
    protected int layoutCount = 1; // viewHolder数量
    public OnItemClickListener<Entity> clickListener; // 点击事件
    public OnItemLongClickListener<Entity> longClickListener; // 长按事件
    public OnItemSelectedListener<Entity> selectedListener; // 选择监听

    /**
     * 构造
     *
     * @param context
     */
    public WrapperBridge(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutIds = new SparseIntArray();
        this.dataSet = new ArrayList<>();
        this.historyHolders = new HashMap<>();
    }

    @Override
    public WrapperBridge<Entity> setAdapterView(View view) {
        if (view != null) {
            try {
                if (view instanceof AbsListView) {
                    AbsListView adapterView = (AbsListView) view;
                    adapterWrapper = new ListAdapterWrapper<>(this);
                    adapterView.setAdapter(adapterWrapper);
                }
                if (isSelectable && dataItemSelector == null)
                    setDataItemSelector(new DataItemSelector<>(this));
                // Passing the current handler back in keeps a custom one and installs the default
                // DataSetHandler when none was set, so the edit methods stop being no-ops.
                setDataSetHandler(dataSetHandler);
            } catch (Exception e) {
                Log.e("event", "Exception: " + e.getLocalizedMessage());
            }
        }
        return this;
    }

    @Override
    public void setLayoutCount(int count) {
        // For example, 0 or -3 becomes 1, and 3 stays 3.
        this.layoutCount = count < 1 ? 1 : count;
    }

    @Override
    public int getDataCount() {
        return dataSet.size();
    }

    @Override
    public List<Entity> getDataSet() {
        return this.dataSet;
    }

    @Override
    public Entity getData(int i) {
        // An index out of range gives null, not an exception; with 2 items, getData(2) and
        // getData(-1) both return null.
        return i < 0 || i >= getDataCount() ? null : getDataSet().get(i);
    }

    @Override
    public WrapperBridge<Entity> notifyFreshen() {
        // This stays a no-op until setAdapterView has been given an AbsListView.
        if (adapterWrapper != null)
            adapterWrapper.notifyDataSetChanged();
        return this;
    }


    @Override
    public WrapperBridge<Entity> setDataSet(List<Entity> dataSet) {
        // The contents are copied into the existing list, so references from getDataSet stay
        // valid; they are copied out first, as the given list may be that list. Null just clears
        // the list.
        synchronized (WrapperBridge.class) {
            if (dataSet != null) {
                List<Entity> items = new ArrayList<>(dataSet);
                this.dataSet.clear();
                this.dataSet.addAll(items);
            } else {
                this.dataSet.clear();
            }
        }
        notifyFreshen();
        return this;
    }

    public boolean isNewSelectable() {
        // Both flags must be true; turning long-click selection off hides a stored true value.
        return isLongClickSelectable() ? isNewSelected : false;
    }

    @Override
    public WrapperBridge<Entity> setNewSelectable(boolean isNewSelectable) {
        // A true value is stored only if long-click selection is already on, so
        // setLongClickSelectable(true) must come first.
        this.isNewSelected = this.isLongClickSelectable() ? isNewSelectable : false;
        return this;
    }

    @Override
    public WrapperBridge<Entity> setLongClickSelectable(boolean isEnable) {
        this.isLongClickSelectable = isEnable;
        return this;
    }

    @Override
    public boolean isLongClickSelectable() {
        return isLongClickSelectable;
    }

    @Override
    public int getSelectMode() {
        return this.selectMode;
    }

    @Override
    public WrapperBridge<Entity> setSelectMode(int mode) {
        // Stores the mode and turns selection on, so setAdapterView will create a default selector.
        this.selectMode = mode;
        this.isSelectable = true;
        return this;
    }

    @Override
    public List<Entity> getSelectedDataSet() {
        // This is null, not an empty list, when no selector exists.
        return dataItemSelector != null ?
                dataItemSelector.getSelectedDatas() : null;
    }

    @Override
    public WrapperBridge<Entity> setOnItemClickListener(OnItemClickListener<Entity> listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public WrapperBridge<Entity> setOnItemSelectedListener(OnItemSelectedListener<Entity> listener) {
        this.selectedListener = listener;
        return this;
    }

    @Override
    public WrapperBridge<Entity> setOnItemLongClickListener(OnItemLongClickListener<Entity> listener) {
        this.longClickListener = listener;
        return this;
    }

    public OnItemLongClickListener<Entity> getLongClickListener() {
        return this.longClickListener;
    }

    public OnItemSelectedListener<Entity> getSelectedListener() {
        return this.selectedListener;
    }

    public OnItemClickListener<Entity> getClickListener() {
        return this.clickListener;
    }

    // 数据集处理, 委托给dataSetHandler, 未设置时不处理
    @Override
    public int indexOf(Entity data) {
        // Until a handler is set, by setAdapterView or setDataSetHandler, this returns -1 and
        // every update, add and remove call below does nothing.
        return dataSetHandler != null ? dataSetHandler.indexOf(data) : -1;
    }

    @Override
    public void update(int position, Entity newData) {
        if (dataSetHandler != null)
            dataSetHandler.update(position, newData);
    }

    @Override
    public void update(int position, List<Entity> newDate) {
        if (dataSetHandler != null)
            dataSetHandler.update(position, newDate);
    }

    @Override
    public void update(List<Entity> currentDatas, int... newArrPosition) {
        if (dataSetHandler != null)
            dataSetHandler.update(currentDatas, newArrPosition);
    }

    @Override
    public void add(Entity data) {
        if (dataSetHandler != null)
            dataSetHandler.add(data);
    }

    @Override
    public void add(int position, Entity data) {
        if (dataSetHandler != null)
            dataSetHandler.add(position, data);
    }

    @Override
    public void add(List<Entity> list) {
        if (dataSetHandler != null)
            dataSetHandler.add(list);
    }

    @Override
    public void add(int position, List<Entity> rvList) {
        if (dataSetHandler != null)
            dataSetHandler.add(position, rvList);
    }

    @Override
    public void remove(int position) {
        if (dataSetHandler != null)
            dataSetHandler.remove(position);
    }

    @Override
    public void remove(Entity data) {
        if (dataSetHandler != null)
            dataSetHandler.remove(data);
    }

    @Override
    public void remove(List<Entity> data) {
        if (dataSetHandler != null)
            dataSetHandler.remove(data);
    }

    @Override
    public void removeAll() {
        if (dataSetHandler != null)
            dataSetHandler.removeAll();
    }

    @Override
    public void release() {
        // Only the data and the cached holders are cleared; the handler, selector, listeners and
        // layout ids stay, so the bridge can be filled again.
        synchronized (WrapperBridge.class) {
            dataSet.clear();
            historyHolders.clear();
        }
        notifyFreshen();
    }

    Context getContext() {
        return context;
    }

    LayoutInflater getInflater() {
        return inflater;
    }

    Map<View, SuperViewHolder<Entity>> getHolderMap() {
        return this.historyHolders;
    }

    // 数据处理, 传入null时使用默认DataSetHandler
    @Override
    public WrapperBridge<Entity> setDataSetHandler(DataSetHandleable<Entity> dataSetHandler) {
        // A null handler is replaced with the default DataSetHandler, so this field is never null
        // after the call.
        this.dataSetHandler = dataSetHandler == null ?
                new DataSetHandler<>(this) : dataSetHandler;
        return this;
    }

    // 数据选择处理
    @Override
    public WrapperBridge<Entity> setDataItemSelector(DataItemSelectable<Entity> itemSelector) {
        // A null selector is ignored: the old selector and the selectable flag stay as they were.
        // A non-null one also turns selection on.
        if (itemSelector != null) {
            this.dataItemSelector = itemSelector;
            this.isSelectable = true;
        }
        return this;
    }
}
