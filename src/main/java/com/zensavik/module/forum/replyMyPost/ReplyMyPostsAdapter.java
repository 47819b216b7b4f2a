package com.zensavik.module.forum.replyMyPost;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Replies to the user's posts and comments, newest first as the server sends them.
 */
public class ReplyMyPostsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ReplyMyPostBean> mItems = new ArrayList<>();

    public ReplyMyPostsAdapter(Context context) {
        mContext = context;
    }

    public void addList(ArrayList<ReplyMyPostBean> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ReplyMyPostBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_reply_my_post, null);
        }
        ReplyMyPostBean bean = mItems.get(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
        if (!TextUtils.isEmpty(bean.avatar)) {
            Picasso.with(mContext).load(bean.avatar).transform(new CircleTransformation()).into(avatar);
        } else {
            Picasso.with(mContext).cancelRequest(avatar);
            avatar.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.nickname)).setText(bean.nickname);
        // add_time is in seconds.
        ((TextView) convertView.findViewById(R.id.time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(bean.add_time * 1000)));
        ((TextView) convertView.findViewById(R.id.content)).setText(bean.content);
        ((TextView) convertView.findViewById(R.id.desc)).setText(bean.desc);
        return convertView;
    }
}
