/*
 * Drives a RecyclerView strip of chosen members and draws only each member's avatar. Members are
 * pushed in one at a time with addItem and removeItem, or the whole list is swapped with addItems.
 * Each of these three refreshes the whole view with notifyDataSetChanged.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference: whichever list was passed in last is the one that addItem, removeItem and
     * clearItems modify.
     */
    private List<MemberBean> mListBeans;

    public SelectMemberAdapter(Context context, List<MemberBean> list) {
        this.mContext = context;
        this.mListBeans = list;
    }

    /**
     * Clears without notifying, unlike the other mutators, so a refresh must follow for the view
     * to match.
     */
    public void clearItems() {
        mListBeans.clear();
    }

    public void addItem(MemberBean bean) {
        mListBeans.add(bean);
        notifyDataSetChanged();
    }

    public void removeItem(MemberBean bean) {
        // List.remove(Object) drops only the first element equal to bean, as decided by
        // MemberBean's equals.
        mListBeans.remove(bean);
        notifyDataSetChanged();
    }

    public void addItems(List<MemberBean> list) {
        // Replaces the backing list with the caller's list instead of appending to it; later
        // addItem calls add to that same list object.
        this.mListBeans = list;
        notifyDataSetChanged();
    }

    public List<MemberBean> getItems() {
        return mListBeans;
    }

    public MemberBean getItem(int position) {
        return mListBeans == null ? null : mListBeans.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_select_friend, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            ViewHolder holder = (ViewHolder) viewHolder;
            MemberBean listBean = getItem(position);
            // A null bean and an empty avatar both fall back to the default image. The
            // cancelRequest keeps a load started for this holder's previous binding from replacing
            // that image.
            if (listBean != null && !TextUtils.isEmpty(listBean.avatar)) {
                Picasso.with(mContext).load(listBean.avatar)
                        .placeholder(R.mipmap.icon_default_head_logo)
                        .into(holder.mIvAvatar);
            } else {
                Picasso.with(mContext).cancelRequest(holder.mIvAvatar);
                holder.mIvAvatar.setImageResource(R.mipmap.icon_default_head_logo);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, so a null list from the constructor or from addItems shows as zero rows.
        return mListBeans != null ? mListBeans.size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        }
    }
}
