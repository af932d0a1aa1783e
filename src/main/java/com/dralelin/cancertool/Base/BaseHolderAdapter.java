/*
 * Extends BaseListAdapter with per-view-type rows. getView takes over row creation, so each view
 * type gets its own layout and its own holder subclass, and binding is handed to that holder. The
 * holder of the current row is kept in a field between getView and bindItem, so bindItem is only
 * meaningful during a getView call.
 */
package com.dralelin.cancertool.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter whose rows are kept by {@link BaseViewHolder}s: a row of view type t is inflated
 * from {@link #getItemLayoutId(int)}, gets its holder from {@link #createViewHolder(View, int)},
 * and is bound by {@link #bindItem(int)}, which calls the holder's bindItem(position).
 */
public abstract class BaseHolderAdapter extends BaseListAdapter {

    /**
     * Holder of the row that getView is building; overwritten on every call.
     */
    private BaseViewHolder bindingHolder;

    public BaseHolderAdapter(Context context) {
        super(context);
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract BaseViewHolder createViewHolder(View view, int viewType);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            // The view type is read only when a row is first inflated; a recycled row keeps the
            // holder created for it.
            int viewType = getItemViewType(position);
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false);
            holder = createViewHolder(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Stored so bindItem, which subclasses may override, can reach the holder without taking
        // it as a parameter.
        bindingHolder = holder;
        bindItem(position);
        return convertView;
    }

    /** Binds the row being built to the item at position. */
    public void bindItem(int position) {
        bindingHolder.bindItem(position);
    }

    @Override
    public int getLayoutId() {
        // Reports view type 0's layout to callers of the base class API.
        return getItemLayoutId(0);
    }

    @Override
    public View getView(int position, View convertView, ViewHolder holder) {
        return convertView;
    }
}
