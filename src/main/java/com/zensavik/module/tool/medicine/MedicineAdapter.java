package com.zensavik.module.tool.medicine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

public class MedicineAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MedicineBean> mItems = new ArrayList<>();

    public MedicineAdapter(Context context) {
        mContext = context;
    }

    public void addList(ArrayList<MedicineBean> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MedicineBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_medicine, null);
        }
        MedicineBean item = mItems.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(item.medicine_name);
        return convertView;
    }
}
