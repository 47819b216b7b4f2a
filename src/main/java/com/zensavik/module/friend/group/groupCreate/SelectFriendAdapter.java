/*
 * A RecyclerView adapter that shows only the avatar of each FriendListBean in a list it holds by
 * reference, used for the friends picked while creating a group. Callers add, remove or replace
 * entries and the adapter refreshes the view, while isSave checks whether a user_id is already in
 * the list so a caller can avoid duplicates. Rows inflate recycler_item_select_friend and load
 * avatars with Picasso.
 */
package com.zensavik.module.friend.group.groupCreate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Description:选择好友适配器
 */
public class SelectFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference, not copied: both the constructor and addItems adopt the
     * caller's list, so addItem and romoveItem change that list too.
     */
    private List<FriendListBean> mListBeans;

    public SelectFriendAdapter(Context context, List<FriendListBean> mList) {
        mContext = context;
        mListBeans = mList;
    }

    /**
     * Empties the list without notifying the view, so the caller must refresh afterwards, unlike
     * addItem, romoveItem and addItems, which notify on their own.
     */
    public void clearItems() {
        mListBeans.clear();
    }

    public void addItem(FriendListBean bean) {
        mListBeans.add(bean);
        notifyDataSetChanged();
    }

    /**
     * List.remove drops only the first entry equal to bean by equals(), and does nothing if none
     * matches.
     */
    public void romoveItem(FriendListBean bean) {
        mListBeans.remove(bean);
        notifyDataSetChanged();
    }

    public void addItems(List<FriendListBean> mList) {
        mListBeans = mList;
        notifyDataSetChanged();
    }

    public List<FriendListBean> getItems() {
        return mListBeans;
    }

    public FriendListBean getItem(int position) {
        // A null list yields null, but a position outside the list still throws.
        return mListBeans == null ? null : mListBeans.get(position);
    }

    /**
     * 判断是否存在
     */
    public boolean isSave(FriendListBean bean) {
        boolean isSave = false;
        if (!mListBeans.isEmpty()) {
            for (int i = 0; i < mListBeans.size(); i++) {
                // Matches on user_id alone, so two different bean objects for the same user count
                // as present; an empty list returns false without entering the loop.
                if (bean.user_id == mListBeans.get(i).user_id) {
                    isSave = true;
                    break;
                } else {
                    isSave = false;
                }
            }
            return isSave;
        }
        return isSave;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_select_friend, parent, false);
        holder = new ViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            FriendListBean listBean = getItem(position);
            if (listBean != null) {
                // Rows with an empty avatar show the default head image; otherwise the placeholder
                // shows until the image loads.
                if (!TextUtils.isEmpty(listBean.avatar)) {
                    Picasso.with(mContext).load(listBean.avatar).placeholder(R.mipmap.icon_default_head_logo).into(viewHolder.mIvAvatar);
                } else {
                    // Cancelling any pending Picasso load on this recycled view keeps an older
                    // avatar from replacing the default image later.
                    Picasso.with(mContext).cancelRequest(viewHolder.mIvAvatar);
                    viewHolder.mIvAvatar.setImageResource(R.mipmap.icon_default_head_logo);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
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
