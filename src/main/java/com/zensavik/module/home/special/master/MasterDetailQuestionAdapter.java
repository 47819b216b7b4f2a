/*
 * Shows a list of MasterDetailQuestionBean rows, building each row from
 * list_item_organization_question_fragment and reusing recycled rows through a ViewHolder stored
 * in the view's tag. Callers append rows with addItems, which also refreshes the list. clearItems
 * only empties the backing list, so the screen changes on the next addItems or other refresh. Each
 * row gets an optional icon before its title and a footer that shows either a time or collect and
 * answer counts.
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

public class MasterDetailQuestionAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MasterDetailQuestionBean> mList = new ArrayList<MasterDetailQuestionBean>();

    public MasterDetailQuestionAdapter(Context context) {
        mContext = context;
    }

    public void addItems(ArrayList<MasterDetailQuestionBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Unlike addItems, this does not call notifyDataSetChanged.
     */
    public void clearItems() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MasterDetailQuestionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the bean once items
        // are cleared or added.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MasterDetailQuestionAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new MasterDetailQuestionAdapter.ViewHolder();
            // With a null parent, the layout params on the item layout's root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_organization_question_fragment, null);
            holder.title = (TextView) convertView.findViewById(R.id.question_title);
            holder.answer_count = (TextView) convertView.findViewById(R.id.answer_count);
            holder.voice_img = (ImageView) convertView.findViewById(R.id.voice_img);
            convertView.setTag(holder);
        } else {
            holder = (MasterDetailQuestionAdapter.ViewHolder) convertView.getTag();
        }
        MasterDetailQuestionBean bean = mList.get(position);

        TextView answer_count = holder.answer_count;

        // The audio icon wins over the master icon when both apply. Whenever an icon is shown, the
        // title gets the same run of leading spaces.
        if (!TextUtils.isEmpty(bean.audio_url)) {
            holder.voice_img.setImageResource(R.mipmap.icon_audio_sign);
            holder.voice_img.setVisibility(View.VISIBLE);
            holder.title.setText("           " + bean.title);
        } else if (bean.master_sign == 1) {
            holder.voice_img.setImageResource(R.mipmap.icon_master_sign);
            holder.voice_img.setVisibility(View.VISIBLE);
            holder.title.setText("           " + bean.title);
        } else {
            // The row may be recycled from one that showed an icon, so the icon must be hidden
            // explicitly.
            holder.voice_img.setVisibility(View.GONE);
            holder.title.setText(bean.title);
        }
//音频帖和通知帖显示时间，其余显示收藏和回答人数
        if (TextUtils.isEmpty(bean.audio_url) && bean.is_notice != 1) {
            holder.answer_count.setText(bean.collect_count + "人收藏，" + bean.comment_count + "人回答");
        } else {
            // add_time is a long in seconds, so multiplying by 1000 gives milliseconds without
            // overflow; 1500000000 becomes 1500000000000.
            holder.answer_count.setText(Tool.compareDate(new Date(), new Date(bean.add_time * 1000), "yyyy-MM-dd HH:mm"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView answer_count;
        ImageView voice_img;
    }
}
