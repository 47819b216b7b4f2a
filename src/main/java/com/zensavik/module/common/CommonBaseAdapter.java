package com.zensavik.module.common;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a plain List. Subclasses only write getView, with ViewHolder.get.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public CommonBaseAdapter(Context context) {
        this(context, null);
    }

    public CommonBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The live list the adapter shows.
     */
    public List<T> getDatas() {
        return list;
    }

    /**
     * Appends the items (null: none) and redraws the list.
     */
    public void updateData(List<T> datas) {
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        list.remove(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }
}
