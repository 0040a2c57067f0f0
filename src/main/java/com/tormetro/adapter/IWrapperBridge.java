package com.tormetro.adapter;

import android.view.View;

import java.util.List;

/**
 * The interface Wrapper bridge.
 *
 * @param <Entity> the type parameter
 */
public interface IWrapperBridge<Entity> extends DataSetHandleable<Entity> {
    /**
     * <b>单选模式</b>.
     */
    int MODE_SINGLE_SELECT = 0;

    /**
     * <b>多选模式</b>.
     */
    int MODE_MULTISELECT = 1;

    /**
     * Sets layout count.
     *
     * @param layoutCount the layout count
     */
    void setLayoutCount(int layoutCount);

    /**
     * Sets adapter view.
     *
     * @param view the view
     * @return the wrapper bridge
     */
    IWrapperBridge<Entity> setAdapterView(View view);

    /**
     * Sets on item click listener.
     *
     * @param clickListener the click listener
     */
    IWrapperBridge<Entity> setOnItemClickListener(OnItemClickListener<Entity> clickListener);

    /**
     * Sets on item long click listener.
     *
     * @param longClickListener the long click listener
     */
    IWrapperBridge<Entity> setOnItemLongClickListener(OnItemLongClickListener<Entity> longClickListener);

    /**
     * Sets on item selected listener.
     *
     * @param selectedlistener the selectedlistener
     */
    IWrapperBridge<Entity> setOnItemSelectedListener(OnItemSelectedListener<Entity> selectedlistener);

    /**
     * <b>设置选择模式<b/>{@link #MODE_SINGLE_SELECT}<br>
     * {@link #MODE_MULTISELECT}
     *
     * @param selcetMode 单选或者多选
     */
    IWrapperBridge<Entity> setSelectMode(int selcetMode);

    /**
     * <p>Set new selectable.
     * <p>设置可以选择的状态
     *
     * @param selectable the selectable
     */
    IWrapperBridge<Entity> setNewSelectable(boolean selectable);

    /**
     * <p>设置是否可以通过长按进入选择状态
     *
     * @param isSelectable the is selectable
     */
    IWrapperBridge<Entity> setLongClickSelectable(boolean isSelectable);

    /**
     * <p>设置要释放的数据
     * <p>一般在宿主生命周期销毁中使用
     */
    void release();

    /**
     * 设置DataItemSelectable.
     *
     * @param selectable the selectable
     */
    IWrapperBridge<Entity> setDataItemSelector(DataItemSelectable<Entity> selectable);

    /**
     * 设置DataSetHandleable.
     *
     * @param handler the handler
     */
    IWrapperBridge<Entity> setDataSetHandler(DataSetHandleable<Entity> handler);

    /**
     * Gets data.
     *
     * @param position the position
     * @return the entity
     */
    Entity getData(int position);

    /**
     * Gets data count.
     *
     * @return the data count
     */
    int getDataCount();

    /**
     * Notify freshen.
     */
    IWrapperBridge<Entity> notifyFreshen();

    /**
     * Gets data set.
     *
     * @return the data set
     */
    List<Entity> getDataSet();

    /**
     * <p>通知adapter改变数据集
     *
     * @param datas the datas
     */
    IWrapperBridge<Entity> setDataSet(List<Entity> datas);

    /**
     * Gets selected data set.
     *
     * @return the selected data set
     */
    List<Entity> getSelectedDataSet();

    /**
     * <p>获取选择模式
     *
     * @return the select mode
     */
    int getSelectMode();

    /**
     * 获取是否可以长按选择
     *
     * @return boolean boolean
     */
    boolean isLongClickSelectable();
}
