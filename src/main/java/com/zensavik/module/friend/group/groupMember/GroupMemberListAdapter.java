/*
 * Binds the sorted non-owner member rows of the group member list and acts as the SectionIndexer
 * behind its letter headers. A section is the char code of the first character of a row's
 * sortLetter. A row shows its letter header, with the section's head count, only when it is the
 * first row of its section. The activity reuses getPositionForSection and getSectionCount for the
 * side bar and the floating label.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 所有成员的adapter
 */

public class GroupMemberListAdapter extends CommonBaseAdapter<MemberBean> implements SectionIndexer {

    public GroupMemberListAdapter(Context context, List<MemberBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled through ViewHolder, so each view state below is set on every bind, in
        // both the visible and the gone branches.
        ViewHolder holder = ViewHolder.get(context, convertView, parent,R.layout.list_item_group_member_list);
        TextView tvIsOwner = holder.getView(R.id.tv_is_owner);

        MemberBean bean = list.get(position);
        if (bean!=null){
            // Owner tag per row; the activity normally drops the owner from this list and shows it
            // as a header instead.
            if (bean.is_owner == 1){
                tvIsOwner.setVisibility(View.VISIBLE);
            }
            else {
                tvIsOwner.setVisibility(View.GONE);
            }
            StringBuffer buffer = new StringBuffer(bean.nickname);
            String remark = FriendListTools.getRemark(bean.easemob_user);
            String nameText = "";
            if (TextUtils.isEmpty(remark)){
                if (bean.info !=null){
                    if (!TextUtils.isEmpty(bean.info.name)){
                        nameText = bean.info.name;
                    }
                    else {
                        nameText = bean.nickname;
                    }
                }
                else {
                    nameText = bean.nickname;
                }
            }
            else {
                nameText = bean.nickname+"("+remark+")";
            }

            holder.setTextForTextView(R.id.tv_nick_name,nameText);
            ImageView mImageView = holder.getView(R.id.iv_head_logo);
            // With no avatar, the pending Picasso request is cancelled first so an image still
            // loading for a recycled row cannot land on this one.
            if (!TextUtils.isEmpty(bean.avatar)){
                Picasso.with(context).load(bean.avatar).placeholder(R.mipmap.icon_default_head_logo).into(mImageView);
            }
            else {
                Picasso.with(context).cancelRequest(mImageView);
                mImageView.setImageResource(R.mipmap.icon_default_head_logo);
            }

            TextView mTvLatter = holder.getView(R.id.tv_latter);

            // Example: rows with sortLetter A, A, B give sections 65, 65, 66; rows 0 and 2 are the
            // first of their sections and show A (2人) and B (1人).
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)){
                mTvLatter.setVisibility(View.VISIBLE);
                int count = getSectionCount(bean.sortLetter);
                if (count==0){
                    mTvLatter.setText(bean.sortLetter);
                }
                else {
                    mTvLatter.setText(bean.sortLetter+" ("+count+"人)");
                }
            }
            else {
                mTvLatter.setVisibility(View.GONE);
            }

        }

        return holder.getConvertView();
    }

    @Override
    public Object[] getSections() {
        // No section objects are provided; only the position mapping methods are used.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first row whose uppercased first sortLetter char equals
        // sectionIndex; returns -1 if there is none.
        for (int i = 0;i<getCount();i++){
            String sortStr = list.get(i).sortLetter;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).sortLetter.charAt(0);
    }

    /**
     * Counts rows whose sortLetter equals sort exactly; this scans the whole list and runs for
     * each bound header row and each scroll callback.
     */
    public int getSectionCount(String sort){
        int count = 0;
        for (int i = 0;i<list.size();i++){
            if (list.get(i).sortLetter.equals(sort)){
                count++;
            }
        }
        return count;
    }
}
