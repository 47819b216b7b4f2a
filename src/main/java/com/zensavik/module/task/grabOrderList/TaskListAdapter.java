/*
 * Binds each AnswerBean to one row of the answer list, showing a masked author name, the answer
 * time, its star rating and a marker on the selected answer.
 */
package com.zensavik.module.task.grabOrderList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 类名称：TaskListAdapter
 * 类描述：    抢单列表adapter类
 */
public class TaskListAdapter extends CommonBaseAdapter<AnswerBean> {

    public TaskListAdapter(Context context, List<AnswerBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get may hand back a recycled row. For that reason each branch below sets the
        // name, time, rating and marker visibility on every call, so that no value from an earlier
        // row remains.
        final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_task_list);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_select);
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);

        AnswerBean answerBean = list.get(position);
        if (answerBean != null) {
            if (answerBean.user != null){
                String nickName = answerBean.user.nickname;
                if (!TextUtils.isEmpty(nickName)) {
                    // Only the first character is kept and three asterisks are appended. A
                    // five-character nickname therefore shows as its first character followed by
                    // ***, and a missing user or empty nickname shows ****.
                    StringBuffer tempName = new StringBuffer(nickName.substring(0, 1));
                    tempName.append("***");
                    holder.setTextForTextView(R.id.tv_name, tempName);
                }else {
                    holder.setTextForTextView(R.id.tv_name, "****");
                }
            } else {
                holder.setTextForTextView(R.id.tv_name, "****");
            }
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
            // created_at is multiplied by 1000 because SimpleDateFormat formats milliseconds. A
            // value of 90 becomes 90000 ms. The pattern shows month, day and time without the
            // year.
            String date = sdf2.format(answerBean.created_at * 1000L);
            holder.setTextForTextView(R.id.tv_time, date);

            ratingBar.setRating(answerBean.star);
            // Only an is_selected of exactly 1 shows the marker; any other value hides it with
            // GONE, so it also takes no space.
            if (answerBean.is_selected == 1) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        return holder.getConvertView();
    }
}
