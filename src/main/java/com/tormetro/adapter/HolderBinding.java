package com.tormetro.adapter;

/**
 * 绑定Holder的接口
 *
 * @param <Entity> 数据实体类型
 */
public interface HolderBinding<Entity> {
    /**
     * 获取最适合的ViewHolder.
     *
     * @param layoutType adapter布局的类型，用于多布局的显示
     * @return 最适合的holder
     */
    SuperViewHolder<Entity> bindHolder(int layoutType);

    /**
     * 绑定适合的Layout类型.
     * 如多布局显示，需要注意<b><i>布局类型的唯一性</i></b>
     *
     * @param position 当前position
     * @return 布局类型
     */
    int getLayoutType(int position);
}
