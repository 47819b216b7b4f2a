package com.zensavik.module.tool.organization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

public class OrganizationListAdapter extends BaseAdapter {

    private ArrayList<OrganizationListBean> mList = new ArrayList<OrganizationListBean>();
    private Context mContext;

    public OrganizationListAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<OrganizationListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mList.clear();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public OrganizationListBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_organization, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(mList.get(position).organization_name);
        return convertView;
    }
}
