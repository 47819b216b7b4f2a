/*
 * Feeds a grid of group member avatars that can end with add and delete cells. getCount uses
 * isOwner and isOrganizationGroup to decide how many trailing cells exist. getView draws position
 * size as the add cell and size+1 as the delete cell, and the avatar click sends those two
 * positions to OnAddListener and OnDeleteListener. The two flags are read on every call, so set
 * them before the grid next asks for its count.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员的adapter（含添加、删除按钮）
 */

public class MemberAdapter extends BaseAdapter {

    private Context mContext;
    private List<MemberBean> mItems = new ArrayList<>();
    private OnDeleteListener mDeleteListener;
    private OnAddListener mAddListener;
    private boolean isOwner = false; //是不是群主
    private boolean isOrganizationGroup; //是不是机构群

    public MemberAdapter(Context context) {
        this.mContext = context;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsOrganizationGroup(boolean isOrganizationGroup) {
        this.isOrganizationGroup = isOrganizationGroup;
    }

    /**
     * Does not notify the grid; addItems does, so callers clear and then add to get a single
     * refresh.
     */
    public void clearItems() {
        mItems.clear();
    }

    public void addItems(List<MemberBean> mListBeans) {
        mItems.addAll(mListBeans);
        notifyDataSetChanged();
    }

    public List<MemberBean> getItems() {
        return mItems;
    }

    /**
     * Trailing cells: the owner gets add and delete (size+2), a non-owner in an organization group
     * gets none, and other non-owners get add only (size+1). Example: 5 members in a normal group
     * seen by a non-owner gives 6 cells, the last one being add.
     */
    @Override
    public int getCount() {
        if (isOrganizationGroup) {
            if (isOwner) {
                return mItems.size() + 2;
            } else {
                return mItems.size();
            }
        } else {
            if (isOwner) {
                return mItems.size() + 2;
            } else {
                return mItems.size() + 1;
            }
        }
    }

    @Override
    public MemberBean getItem(int position) {
        // The trailing add and delete cells have no member, so they return null.
        if (position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.grid_item_group_member);
        ImageView mIvAvatar = holder.getView(R.id.iv_avatar);
        TextView mTvNickName = holder.getView(R.id.tv_nick_name);

        // Position size is the add cell and size+1 the delete cell. Their name text is hidden, and
        // the member branch makes it visible again for recycled views.
        if (position == mItems.size()) {
            mIvAvatar.setImageResource(R.mipmap.icon_add_member);
            mTvNickName.setVisibility(View.GONE);
        } else if (position == mItems.size() + 1) {
            mIvAvatar.setImageResource(R.mipmap.icon_detele_member);
            mTvNickName.setVisibility(View.GONE);
        } else {
            mTvNickName.setVisibility(View.VISIBLE);
            MemberBean memberBean = getItem(position);
            if (memberBean != null) {

                String remark = FriendListTools.getRemark(memberBean.easemob_user);
                String nameText = "";
                // Same name rule as the member list: nickname(remark) when a remark exists, else
                // the card name if non-empty, else the nickname.
                if (!TextUtils.isEmpty(remark)) {
                    nameText = memberBean.nickname + "(" + remark + ")";
                } else {
                    if (memberBean.info != null) {
                        if (!TextUtils.isEmpty(memberBean.info.name)) {
                            nameText = memberBean.info.name;
                        } else {
                            nameText = memberBean.nickname;
                        }
                    } else {
                        nameText = memberBean.nickname;
                    }
                }

                mTvNickName.setText(nameText);

                if (!TextUtils.isEmpty(memberBean.avatar)) {
                    // Avatars are drawn with 4dp rounded corners; an empty avatar cancels any
                    // pending load so a recycled cell is not overwritten.
                    Picasso.with(mContext).load(memberBean.avatar).transform(new RoundedTransformation().cornerRadiusDp(4)).placeholder(R.mipmap.icon_default_head_logo).into(mIvAvatar);
                } else {
                    Picasso.with(mContext).cancelRequest(mIvAvatar);
                    mIvAvatar.setImageResource(R.mipmap.icon_default_head_logo);
                }
            }

        }
        // The listener is set on every cell but acts only at the add and delete positions, and
        // only if the matching listener was registered; tapping a member avatar does nothing here.
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == mItems.size()) {
                    if (mAddListener != null) {
                        mAddListener.onAdd();
                    }
                } else if (position == mItems.size() + 1) {
                    if (mDeleteListener != null) {
                        mDeleteListener.onDelete();
                    }
                }
            }
        });

        return holder.getConvertView();
    }

    public interface OnDeleteListener {
        public void onDelete();
    }

    public interface OnAddListener {
        public void onAdd();
    }

    public void setDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    public void setAddListener(OnAddListener mAddListener) {
        this.mAddListener = mAddListener;
    }
}
