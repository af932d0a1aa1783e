/*
 * Wraps the given array as is and does not keep the context; WheelView asks only for indexes 0 to
 * count-1.
 */
package com.dralelin.doctor.widget.adapters;

import android.content.Context;

/**
 * Wheel items taken from an array of texts.
 */
public class ArrayWheelAdapter {
    private final String[] items;

    public ArrayWheelAdapter(Context context, String[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        return items[index];
    }
}
