/*
 * Base for row holders: the constructor lets ButterKnife bind annotated fields to the row's views,
 * and bindItem fills them for a position.
 */
package com.dralelin.cancertool.Base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A row holder of {@link BaseHolderAdapter}: injects its views from the row and binds a position
 * in {@link #bindItem(int)}.
 */
public abstract class BaseViewHolder {

    public BaseViewHolder(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    public abstract void bindItem(int position);
}
