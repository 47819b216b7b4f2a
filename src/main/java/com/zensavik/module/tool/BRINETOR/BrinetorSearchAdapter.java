package com.zensavik.module.tool.BRINETOR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

public class BrinetorSearchAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<TermBean> mItems = new ArrayList<>();
    private String mType;

    public BrinetorSearchAdapter(Context context, String type) {
        mContext = context;
        mType = type;
    }

    public void addList(ArrayList<TermBean> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TermBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_brinetor, null);
        }
        TermBean item = mItems.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText("en".equals(mType) ? item.term_en : "jp".equals(mType) ? item.term_jp : item.term_cn);
        return convertView;
    }
}
