package com.zensavik.dia.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout.
 */
public abstract class BaseTagAdapter<T> {

    private final List<T> datas;

    public BaseTagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View createTagView(FlowLayout parent, int position, T t);
}
