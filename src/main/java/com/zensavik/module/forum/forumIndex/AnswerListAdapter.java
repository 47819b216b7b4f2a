package com.zensavik.module.forum.forumIndex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;

/**
 * Hot answer rows: title, content and like count.
 */
public class AnswerListAdapter extends BaseAdapter {
    private ArrayList<OrganizationHotAnswerBean> mList = new ArrayList<>();
    private Context mContext;

    public AnswerListAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<OrganizationHotAnswerBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItem() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public OrganizationHotAnswerBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_hot_answer);
        OrganizationHotAnswerBean bean = mList.get(position);
        holder.setTextForTextView(R.id.tv_title, bean.title);
        holder.setTextForTextView(R.id.tv_content, bean.content);
        holder.setTextForTextView(R.id.tv_like_count, String.valueOf(bean.like_count));
        return holder.getConvertView();
    }
}
