package com.zensavik.module.forum.forumDetail.essence;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;

/**
 * Essence answer rows: title, answerer, content and like count.
 */
public class EssenceAdapter extends BaseAdapter {
    private ArrayList<EssenceBean> mList = new ArrayList<>();
    private Context mContext;

    public EssenceAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<EssenceBean> list) {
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
    public EssenceBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_essence);
        EssenceBean bean = mList.get(position);
        holder.setTextForTextView(R.id.tv_title, bean.title);
        holder.setTextForTextView(R.id.tv_nick_name, bean.nickname);
        holder.setTextForTextView(R.id.tv_content, bean.content);
        holder.setTextForTextView(R.id.tv_like_count, String.valueOf(bean.like_count));
        return holder.getConvertView();
    }
}
