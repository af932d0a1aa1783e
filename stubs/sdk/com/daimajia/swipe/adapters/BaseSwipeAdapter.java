package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the swipe-layout library's BaseSwipeAdapter (the library can't be had here): a list
 * adapter whose rows hold a {@link SwipeLayout}. A row view is made once with generateView and
 * filled with fillValues on every bind; the adapter remembers which positions are open, so a
 * recycled row shows its own position's state. Opening a row closes the others (Single mode);
 * reset() closes all rows.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {
    private final Set<Integer> openPositions = new HashSet<>();
    private final Map<SwipeLayout, Integer> shownRows = new WeakHashMap<>();
    private boolean binding;

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    /**
     * This is ignored here, so only one row can be open at a time; the library switches between
     * Single and Multiple with it.
     */
    public void setMode(Attributes.Mode mode) {
    }

    public void reset() {
        openPositions.clear();
        for (SwipeLayout row : shownRows.keySet().toArray(new SwipeLayout[0])) {
            row.close();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
            ((SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position))).a(new RowListener());
        }
        fillValues(position, view);
        SwipeLayout row = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        shownRows.put(row, position);
        binding = true;
        if (openPositions.contains(position)) {
            row.open();
        } else {
            row.close();
        }
        binding = false;
        return view;
    }

    private final class RowListener extends SimpleSwipeListener {
        @Override
        public void b(SwipeLayout layout) {
            if (binding) {
                return;
            }
            openPositions.clear();
            for (SwipeLayout other : shownRows.keySet().toArray(new SwipeLayout[0])) {
                if (other != layout) {
                    other.close();
                }
            }
            openPositions.add(shownRows.get(layout));
        }

        @Override
        public void d(SwipeLayout layout) {
            if (!binding) {
                openPositions.remove(shownRows.get(layout));
            }
        }
    }
}
