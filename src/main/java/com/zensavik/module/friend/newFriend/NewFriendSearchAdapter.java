package com.zensavik.module.friend.newFriend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Users found by phone number or nickname; one that is not a friend yet (status 1) can be added.
 */
public class NewFriendSearchAdapter extends CommonBaseAdapter<FriendListBean> {

    private OnAddClickListener mOnAddClickListener;

    public NewFriendSearchAdapter(Context context) {
        super(context);
    }

    public void clearItems() {
        list.clear();
    }

    public void addItems(List<FriendListBean> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_new_friend);
        final FriendListBean bean = list.get(position);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView btnRight = holder.getView(R.id.btn_right);
        holder.setTextForTextView(R.id.tv_nick_name, bean.nickname);
        holder.setTextForTextView(R.id.tv_message, bean.real_name);
        if (!TextUtils.isEmpty(bean.avatar)) {
            Picasso.with(context).load(bean.avatar).transform(new RoundedTransformation().oval(true)).into(ivAvatar);
        } else {
            Picasso.with(context).cancelRequest(ivAvatar);
            ivAvatar.setImageDrawable(null);
        }
        if (bean.status == 1) {
            btnRight.setText("添加");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.onAddClick(bean.user_id, position, bean.status);
                    }
                }
            });
        } else {
            btnRight.setText(bean.status == 2 ? "等待接受" : "已添加");
            btnRight.setClickable(false);
        }
        return holder.getConvertView();
    }

    public interface OnAddClickListener {
        void onAddClick(int friendUserId, int position, int status);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }
}
