package com.zensavik.module.my.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;

import java.util.ArrayList;

/**
 * Collected questions in CollectFragment.
 */
public class MyQuestionAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<QuestionBean> mItems = new ArrayList<>();

    public MyQuestionAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<QuestionBean> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public QuestionBean getItem(int position) {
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
        QuestionBean question = mItems.get(position);
        ((TextView) convertView.findViewById(R.id.question_title)).setText(question.title);
        ((TextView) convertView.findViewById(R.id.resource)).setText("来源: " + question.forum_title);
        ((TextView) convertView.findViewById(R.id.answer_count)).setText(question.collect_count + "人收藏," + question.comment_count + "人回答");
        return convertView;
    }
}
