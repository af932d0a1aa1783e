package com.dralelin.cancertool.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are kept by {@link BaseViewHolder}s: a row of view type t is inflated
 * from {@link #getItemLayoutId(int)}, gets its holder from {@link #createViewHolder(View, int)},
 * and is bound by {@link #bindItem(int)}, which calls the holder's bindItem(position).
 */
public abstract class BaseHolderAdapter extends BaseAdapter {

    protected Context context;

    protected List dataList = new ArrayList();

    private BaseViewHolder bindingHolder;

    public BaseHolderAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract BaseViewHolder createViewHolder(View view, int viewType);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            int viewType = getItemViewType(position);
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false);
            holder = createViewHolder(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        bindingHolder = holder;
        bindItem(position);
        return convertView;
    }

    /** Binds the row being built to the item at position. */
    public void bindItem(int position) {
        if (bindingHolder != null) {
            bindingHolder.bindItem(position);
        }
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
        return position;
    }

    /** Replaces the rows. */
    public void setData(List data) {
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
}
