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
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Friend invitations: an invitation (status 1) can be accepted, an accepted one (status 3) shows
 * "已添加".
 */
public class NewFriendAdapter extends CommonBaseAdapter<NewFriendCacheBean> {

    private OnAddClickListener mOnAddClickListener;

    public NewFriendAdapter(Context context) {
        super(context);
    }

    public void setItems(List<NewFriendCacheBean> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public List<NewFriendCacheBean> getItems() {
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_new_friend);
        final NewFriendCacheBean bean = list.get(position);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView btnRight = holder.getView(R.id.btn_right);
        holder.setTextForTextView(R.id.tv_nick_name, bean.nickname);
        holder.setTextForTextView(R.id.tv_message, bean.message);
        if (!TextUtils.isEmpty(bean.avatar)) {
            Picasso.with(context).load(bean.avatar).transform(new RoundedTransformation().oval(true)).into(ivAvatar);
        } else {
            Picasso.with(context).cancelRequest(ivAvatar);
            ivAvatar.setImageDrawable(null);
        }
        if (bean.status == 3) {
            btnRight.setText("已添加");
            btnRight.setClickable(false);
        } else {
            btnRight.setText("接受");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.onAddClick(bean.user_id, position, bean.status);
                    }
                }
            });
        }
        return holder.getConvertView();
    }

    public interface OnAddClickListener {
        void onAddClick(String friendUserId, int position, int status);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }
}
