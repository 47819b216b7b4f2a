/*
 * Shows member search results as rows of nickname and avatar, using the list and context fields
 * inherited from CommonBaseAdapter. Results are replaced by calling clearItem and then
 * addAllItems, and each of these refreshes the view.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员列表搜索的结果适配器
 */
public class MemberListSearchAdapter extends CommonBaseAdapter<MemberBean>{
    public MemberListSearchAdapter(Context context, List<MemberBean> list) {
        super(context, list);
    }

    public MemberListSearchAdapter(Context context) {
        this(context,null);
    }

    /**
     * A null argument is treated as an empty list, so the call then only refreshes the view.
     */
    public void addAllItems(List<MemberBean> memberBeanList) {
        if (memberBeanList == null) {
            memberBeanList = new ArrayList<>();
        }
        list.addAll(memberBeanList);

        notifyDataSetChanged();
    }

    public void clearItem() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show after the next
     * refresh.
     */
    public List<MemberBean> getItems() {
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_group_member_list_search);
        MemberBean bean = list.get(position);
        if (bean != null) {
            holder.setTextForTextView(R.id.tv_nick_name, bean.nickname);
            ImageView mImageView = (ImageView) holder.getView(R.id.iv_head_logo);
            if (!TextUtils.isEmpty(bean.avatar)) {
                Picasso.with(context).load(bean.avatar).placeholder(R.mipmap.icon_default_head_logo).into(mImageView);
            } else {
                // Cancels any pending avatar load for this recycled ImageView before showing the
                // default head image, so an older download cannot overwrite it.
                Picasso.with(context).cancelRequest(mImageView);
                mImageView.setImageResource(R.mipmap.icon_default_head_logo);
            }
        }
        return holder.getConvertView();
    }
}
