package com.zensavik.module.tool.organizationDetail.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;

import java.util.ArrayList;

public class CheckInAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CheckedBean> mItems = new ArrayList<>();

    public CheckInAdapter(Context context) {
        mContext = context;
    }

    public void clearItems() {
        mItems.clear();
    }

    public void addItems(ArrayList<CheckedBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CheckedBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_checked_teacher, null);
        }
        CheckedBean item = mItems.get(position);
        ((TextView) convertView.findViewById(R.id.nickname)).setText(item.nickname);
        Picasso.with(mContext).load(item.avatar).transform(new CircleTransformation())
                .into((ImageView) convertView.findViewById(R.id.avatar));
        return convertView;
    }
}
