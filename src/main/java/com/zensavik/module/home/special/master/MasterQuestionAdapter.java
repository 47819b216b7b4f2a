/*
 * Shows MasterDetailBean.PostsEntity rows with the same item layout and ViewHolder reuse as
 * MasterDetailQuestionAdapter. addItems appends and refreshes, while clearItems empties without
 * notifying. Each row toggles the discuss and reply icons by master_mode. The audio icon and
 * footer choice depend only on whether audio_url is set.
 */
package com.zensavik.module.home.special.master;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.util.Tool;

import java.util.ArrayList;
import java.util.Date;

public class MasterQuestionAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MasterDetailBean.PostsEntity> mList = new ArrayList<MasterDetailBean.PostsEntity>();

    public MasterQuestionAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<MasterDetailBean.PostsEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // No notifyDataSetChanged here, so the list on screen keeps its old rows until the next
        // refresh.
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MasterDetailBean.PostsEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_organization_question_fragment, null);
            holder.title = (TextView) convertView.findViewById(R.id.question_title);
            holder.answer_count = (TextView) convertView.findViewById(R.id.answer_count);
            holder.discuss = (ImageView) convertView.findViewById(R.id.img_discuss);
            holder.reply = (ImageView) convertView.findViewById(R.id.img_reply);
            holder.voice = (ImageView) convertView.findViewById(R.id.voice_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MasterDetailBean.PostsEntity bean = mList.get(position);

        // master_mode 1 shows only the discuss icon, and 2 shows only the reply icon. Any other
        // value hides both, which also resets icons left on a recycled row.
        if (bean.master_mode == 1) {
            holder.discuss.setVisibility(View.VISIBLE);
            holder.reply.setVisibility(View.GONE);
        } else if (bean.master_mode == 2) {
            holder.discuss.setVisibility(View.GONE);
            holder.reply.setVisibility(View.VISIBLE);
        } else {
            holder.discuss.setVisibility(View.GONE);
            holder.reply.setVisibility(View.GONE);
        }
        // An audio post gets the audio icon, and its title is pushed right by leading spaces.
        // Other rows hide the icon and show the bare title.
        if (!TextUtils.isEmpty(bean.audio_url)) {
            holder.voice.setImageResource(R.mipmap.icon_audio_sign);
            holder.voice.setVisibility(View.VISIBLE);
            holder.title.setText("           " + bean.title);
        } else {
            holder.voice.setVisibility(View.GONE);
            holder.title.setText(bean.title);
        }
        // Only audio_url decides the footer here, and is_notice plays no part. Audio posts show a
        // time, and the rest show collect and answer counts.
        if (!TextUtils.isEmpty(bean.audio_url)) {
            // The 1000L forces long arithmetic even if add_time were an int; 1500000000 times 1000
            // would otherwise exceed 2147483647.
            holder.answer_count.setText(Tool.compareDate(new Date(), new Date(bean.add_time * 1000L), "yyyy-MM-dd HH:mm"));
        } else {
            holder.answer_count.setText(bean.collect_count + "人收藏，" + bean.comment_count + "人回答");
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;
        ImageView discuss;
        ImageView reply;
        TextView answer_count;
        ImageView voice;
    }
}
