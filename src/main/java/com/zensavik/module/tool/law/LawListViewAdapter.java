package com.zensavik.module.tool.law;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LawListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<LawBean> mItems = new ArrayList<LawBean>();

    public LawListViewAdapter(Context context) {
        mContext = context;
    }

    public int getCount() {
        return mItems.size();
    }

    public LawBean getItem(int position) {
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    public void clearItems() {
        mItems.clear();
    }

    public long getItemId(int position) {
        return 0;
    }

    public void addItems(ArrayList<LawBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_law, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LawBean item = mItems.get(position);
        holder.title.setText(item.name);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        holder.time.setText(sdf.format(new Date(item.add_time * 1000L)));
        return convertView;
    }

    public class ViewHolder {
        public TextView title;
        public TextView time;
    }
}
