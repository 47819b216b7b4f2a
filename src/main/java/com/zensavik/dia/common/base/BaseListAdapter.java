package com.zensavik.dia.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter: each row is inflated from getLayoutId once and then bound by bindView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract int getLayoutId();

    protected abstract void bindView(View root, int position);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        bindView(convertView, position);
        return convertView;
    }

    /**
     * Finds a view of the row once and keeps it in the row's tag.
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(View root, int id) {
        if (!(root.getTag() instanceof SparseArray)) {
            root.setTag(new SparseArray<View>());
        }
        SparseArray<View> views = (SparseArray<View>) root.getTag();
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
