package com.zensavik.module.my.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.common.PostBean;

import java.util.ArrayList;

/**
 * Backs MyReplyPostFragment: the posts the user has answered.
 */
public class MyReplyAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PostBean> mItems = new ArrayList<>();

    public MyReplyAdapter(Context context) {
        mContext = context;
    }

    public void addList(ArrayList<PostBean> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_question, null);
        }
        PostBean post = mItems.get(position);
        ((TextView) convertView.findViewById(R.id.question_title)).setText(post.title);
        ((TextView) convertView.findViewById(R.id.resource)).setText("来源: " + post.forum_title);
        ((TextView) convertView.findViewById(R.id.answer_count)).setText(post.collect_count + "人收藏," + post.comment_count + "人回答");
        return convertView;
    }
}
