package com.zensavik.module.home.special.master.premaster;

import android.content.Context;
import android.text.TextUtils;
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

public class PremasterAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PremasterBean> mList = new ArrayList<PremasterBean>();

    public PremasterAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<PremasterBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PremasterBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_pre_master, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.title = (TextView) convertView.findViewById(R.id.tv_profession);
            holder.period = (TextView) convertView.findViewById(R.id.period);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PremasterBean item = mList.get(position);
        holder.name.setText(item.real_name);
        holder.title.setText(item.teacher_title);
        holder.period.setText(item.period);
        if (!TextUtils.isEmpty(item.avatar)) {
            Picasso.with(mContext).load(item.avatar).transform(new CircleTransformation()).into(holder.avatar);
        } else {
            Picasso.with(mContext).cancelRequest(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView avatar;
        public TextView name, title, period;
    }
}
