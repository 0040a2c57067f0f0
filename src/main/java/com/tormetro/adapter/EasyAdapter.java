package com.tormetro.adapter;

import android.content.Context;

/**
 * <p>通用Adapter，由{@link HolderCreator}提供Holder和布局类型.
 *
 * @param <Entity> the type parameter
 */
public class EasyAdapter<Entity> extends WrapperBridge<Entity> {
   private HolderCreator<Entity> holerCreator;

    /**
     * Instantiates a new Easy adapter.
     *
     * @param context      the context
     * @param holerCreator the holer creator
     */
    public EasyAdapter(Context context,HolderCreator<Entity> holerCreator) {
        super(context);
        this.holerCreator = holerCreator;
    }

    @Override
    public SuperViewHolder<Entity> bindHolder(int viewType) {
        // Without a creator no holder is made, and ListAdapterWrapper then logs and shows a bare
        // View.
        return holerCreator != null ? holerCreator.create(viewType) : null;
    }

    @Override
    public int getLayoutType(int position) {
        // The layout type falls back to 0 without a creator.
        return holerCreator != null ? holerCreator.bindLayoutType(position,getData(position)) : 0;
    }
}
