/*
 * Works like a non-scrolling list: a vertical LinearLayout that asks a BaseAdapter for one view
 * per item and adds them all as children. setAdapter and notifyDataSetChanged both clear the
 * children and call bindView, which builds the rows and records them in the views list. Each row
 * gets click and long-click handlers that pass the item and position to the listeners set here.
 * The listeners are read when a tap happens, so they can be set before or after the adapter.
 */
package com.zensavik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    /**
     * Holds the rows in adapter order, so index i is the view built for position i; bindView
     * clears it before each rebuild.
     */
    List<View> views = new ArrayList<View>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    /**
     * Forces vertical orientation, so the rows stack even if the XML declared horizontal.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        setOrientation(LinearLayout.VERTICAL);
        if (getChildCount() > 0) {
            this.removeAllViews();
        }
        bindView();
    }

    /**
     * Rows are never updated in place; every child is thrown away and rebuilt, so the cost grows
     * with the item count on each call.
     */
    public void notifyDataSetChanged() {
        this.removeAllViews();
        bindView();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }


    /**
     * Uses List.get, so a position outside 0..count-1 throws IndexOutOfBoundsException.
     */
    public View getViewItem(int pos) {
        return views.get(pos);
    }

    /**
     * Adds one child view per adapter item and wires the item click listeners.
     */
    private void bindView() {
        if (adapter != null) {
            views.clear();
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                // Passes a null convertView and a null parent, so the adapter must build a fresh
                // view each time; no row is recycled.
                final View v = adapter.getView(i, null, null);
                views.add(v);
                // Position and item are captured when the row is built. After the data changes,
                // the taps report stale values until notifyDataSetChanged rebuilds the rows.
                final int tmp = i;
                final Object item = adapter.getItem(i);
                v.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClicked(v, item, tmp);
                        }
                    }
                });
                v.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returns true only when a long-click listener exists, which consumes the
                        // event. With no listener it returns false and leaves the event to normal
                        // handling.
                        boolean isLongPress = false;
                        if (onItemLongClickListener != null) {
                            onItemLongClickListener.onItemLongClick(v, item, tmp);
                            isLongPress = true;
                        }
                        return isLongPress;
                    }
                });
                addView(v);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(View v, Object item, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, Object item, int position);
    }
}
