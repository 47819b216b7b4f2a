/*
 * Supplies question rows to a ListView from an in-memory list of QuestionBean, reusing row views
 * through a ViewHolder kept in each view's tag. Rows flagged by teacher_sign or master_sign get an
 * accent title colour, plus a voice icon when audio_url is non-empty. Other rows use the plain
 * colour and no icon.
 */
package com.zensavik.module.home.special;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;

import java.util.ArrayList;

public class SpecialQuestionAdapter extends BaseAdapter {
    private ArrayList<QuestionBean> mList = new ArrayList<>();
    private Context mContext;

    public SpecialQuestionAdapter(Context context){
        mContext=context;
    }

    public void addItems(ArrayList<QuestionBean> list) {
        // Appends the rows and notifies the list view so it redraws.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Does not notify; callers follow it with addItems, whose notify covers both changes even
        // when the added list is empty.
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public QuestionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with its question when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when no recycled view is passed in; otherwise the holder stored
        // in that view's tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_organization_question_fragment, null);
            holder.title = (TextView) convertView.findViewById(R.id.question_title);
            holder.answer_count = (TextView) convertView.findViewById(R.id.answer_count);
            holder.voice_img=(ImageView)convertView.findViewById(R.id.voice_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QuestionBean bean = mList.get(position);

        holder.title.setText(bean.title);
        TextView answer_count = holder.answer_count;
        // The icon is hidden on every bind because a recycled view may still show it from an
        // earlier row; the colour is set in both branches for the same reason.
        holder.voice_img.setVisibility(View.GONE);

        if (bean.teacher_sign == 1 || bean.master_sign == 1) {
            holder.title.setTextColor(Color.parseColor("#ffa830"));
            if(!"".equals(bean.audio_url)) {
                holder.voice_img.setVisibility(View.VISIBLE);
            }
        } else {
            holder.title.setTextColor(Color.parseColor("#465065"));
        }

        // Shows the collect and comment counts joined into one line of text.
        holder.answer_count.setText(bean.collect_count + "人收藏，" + bean.comment_count + "人回答");

        return convertView;
    }

    class ViewHolder {
        TextView title, answer_count;
        ImageView voice_img;
    }
}
