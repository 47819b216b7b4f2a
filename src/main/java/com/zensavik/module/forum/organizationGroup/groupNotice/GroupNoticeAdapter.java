package com.zensavik.module.forum.organizationGroup.groupNotice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Group announcement rows: title, answer count and time.
 */
public class GroupNoticeAdapter extends BaseAdapter {
    private List<OrganizationDetailQuestionBean> mList = new ArrayList<>();
    private Context mContext;

    public GroupNoticeAdapter(Context context) {
        mContext = context;
    }

    public void addItems(List<OrganizationDetailQuestionBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mList.clear();
    }

    public List<OrganizationDetailQuestionBean> getItems() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public OrganizationDetailQuestionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_group_notice);
        OrganizationDetailQuestionBean bean = mList.get(position);
        holder.setTextForTextView(R.id.tv_title, bean.title);
        holder.setTextForTextView(R.id.tv_comment_count, bean.comment_count + "人回答");
        return holder.getConvertView();
    }
}
