package com.tormetro.adapter;

import android.content.Context;
import android.view.View;

/**
 * ViewHolder类.
 *
 * @param <Entity> the type parameter
 */
public abstract class SuperViewHolder<Entity> implements ViewHoldable<Entity> {

    /**
     * The Context.
     */
    protected Context context;
    /**
     * The Is new selected.
     */
    protected boolean isNewSelected;

    /**
     * On initialled view.
     *
     * @param convertView the convert view
     * @param position    the position
     */
    @Override
    public void onInitialledView(View convertView, int position) {

    }

    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(Context context) {
        // ListAdapterWrapper sets this once, after inflating the view and before onInitialledView.
        // It stays null until then.
        this.context = context;
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Is new selectable boolean.
     *
     * @return the boolean
     */
    public boolean isNewSelectable() {
        // Mirrors the bridge's selection-mode flag. ListAdapterWrapper sets it on every bind,
        // before onBindingData.
        return isNewSelected;
    }

    /**
     * Sets new selectable.
     *
     * @param selectable the selectable
     */
    public void setNewSelectable(boolean selectable) {
        this.isNewSelected = selectable;
    }

    /**
     * On release data.
     *
     * @param position the position
     */
    @Override
    public void onReleaseData(int position) {

    }
}
