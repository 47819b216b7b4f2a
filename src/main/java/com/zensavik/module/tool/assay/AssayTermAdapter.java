package com.zensavik.module.tool.assay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

public class AssayTermAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<AssayTermBean> mItems = new ArrayList<>();

    public AssayTermAdapter(Context context) {
        mContext = context;
    }

    public void addList(ArrayList<AssayTermBean> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AssayTermBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_assay, null);
        }
        AssayTermBean item = mItems.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(item.abnormal_name);
        return convertView;
    }
}
