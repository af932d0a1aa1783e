/*
 * Generic adapter for list views backed by a mutable list. The framework's getView inflates or
 * recycles a row, attaches a ViewHolder through the row tag, and passes both to the subclass's
 * three-argument getView for binding. The data methods replace, append or change dataList and
 * always call notifyDataSetChanged so the list redraws. Item ids are just positions.
 */
package com.dralelin.cancertool.Base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@link #dataList}: each row is inflated from {@link #getLayoutId()} and
 * bound by {@link #getView(int, View, ViewHolder)}.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;

    /**
     * Raw list of any item type; subclasses cast getItem results to their own item class.
     */
    public List dataList = new ArrayList();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /** The row layout. */
    public abstract int getLayoutId();

    /** Binds the item at position to the row; returns the row. */
    public abstract View getView(int position, View convertView, ViewHolder holder);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            // The holder rides in the row's tag, so a recycled row reuses its cached child views
            // instead of searching again.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getView(position, convertView, holder);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    /** Replaces the rows. */
    public void setData(List data) {
        // A fresh list is built rather than keeping the caller's, so later changes to the caller's
        // list don't reach the adapter; null gives an empty list.
        dataList = new ArrayList();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends rows. */
    public void addData(List data) {
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes by index; an index out of range throws IndexOutOfBoundsException before any
        // redraw.
        dataList.remove(position);
        notifyDataSetChanged();
    }

    /** Finds the row's views once and keeps them. */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<View>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View findView(int id) {
            // Caches by id. An id missing from the row gives null, and null counts as not cached,
            // so it is looked up again on every call.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
