package com.zensavik.module.tool.organization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

/**
 * 省份列表: 每组字母的第一行显示字母标题
 */
public class OrganizationProvinceListAdapter extends BaseAdapter implements SectionIndexer {

    private ArrayList<ProvinceBean> mList = new ArrayList<ProvinceBean>();
    private Context mContext;

    public OrganizationProvinceListAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<ProvinceBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mList.clear();
    }

    public ArrayList<ProvinceBean> getItems() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ProvinceBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_organization, null);
        }
        ProvinceBean bean = mList.get(position);
        TextView sign = (TextView) convertView.findViewById(R.id.sign);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            sign.setText(bean.sign);
            sign.setVisibility(View.VISIBLE);
        } else {
            sign.setVisibility(View.GONE);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(bean.name);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            char firstChar = mList.get(i).sign.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).sign.toUpperCase().charAt(0);
    }
}
