/*
 * Binds MyRewardBean items to list_item_tab_task rows through the shared ViewHolder. Each row
 * shows the creation date, title, remaining time, money and points, plus a badge for a selected
 * answer or a refund. The answer button and the whole row both pass the task id and its answers to
 * the OnMyRewardClickListener that MyRewardActivity registers.
 */
package com.zensavik.module.my.myReward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.task.TaskTools;
import com.zensavik.module.task.grabOrderList.AnswerBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyRewardAdapter extends CommonBaseAdapter<MyRewardBean> {

    private OnMyRewardClickListener myRewardClickListener;

    public MyRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows can be recycled, so each visibility and badge below is set explicitly in every
        // branch, which stops a reused row from keeping an earlier item's state.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_tab_task);

        TextView btnAnswer = holder.getView(R.id.btn_answer);
        TextView tv_cost = holder.getView(R.id.tv_cost);
        TextView tv_point = holder.getView(R.id.tv_point);
        ImageView iv_isSelect = holder.getView(R.id.iv_isSelect);
        TextView tv_time_number = holder.getView(R.id.tv_time_number);

        final MyRewardBean bean = list.get(position);
        if (bean != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
            // created_at is in seconds; multiplying by 1000L gives the milliseconds the formatter
            // expects, shown as month-day.
            String dateText = simpleDateFormat.format(bean.created_at * 1000L);

            holder.setTextForTextView(R.id.tv_create_time, dateText);
            holder.setTextForTextView(R.id.tv_title, bean.title);

            btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_main_color_bg));
            btnAnswer.setText("查看答案");

            // remaining time until end_time (seconds) in days and hours
            long timeToEnd = (bean.end_time * 1000) - new Date().getTime();
            // For example, 90,000,000 ms left gives day = 1 and hour = 25 - 24 = 1. A past
            // end_time makes both values negative and less than an hour left makes both 0, and in
            // either case the time label is hidden.
            long day = timeToEnd / 86400000;
            long hour = timeToEnd / (60 * 60 * 1000) - day * 24;

            if (day > 0 || hour > 0) {
                // The label text comes from TaskTools.getTimeHtmlText with the raw end_time; day
                // and hour only decide whether it is shown.
                tv_time_number.setText(Html.fromHtml(TaskTools.getTimeHtmlText(bean.end_time)));
                Drawable time_drawable = context.getResources().getDrawable(
                        R.mipmap.icon_task_time);
                tv_time_number.setCompoundDrawablesWithIntrinsicBounds(time_drawable, null, null, null);
                tv_time_number.setVisibility(View.VISIBLE);
            } else {
                tv_time_number.setVisibility(View.GONE);
            }

            Drawable money_drawable = context.getResources().getDrawable(R.mipmap.icon_money_reward);
            holder.setTextForTextView(R.id.tv_task_category_name, "【用户悬赏】");
            tv_cost.setCompoundDrawablesWithIntrinsicBounds(money_drawable, null, null, null);
            tv_cost.setText("¥ " + bean.money);

            // A zero amount hides the money label; zero points likewise hides the points label
            // below.
            if (bean.money == 0) {
                tv_cost.setVisibility(View.GONE);
            } else {
                tv_cost.setVisibility(View.VISIBLE);
            }

            tv_point.setText("" + bean.points);
            if (bean.points == 0) {
                tv_point.setVisibility(View.GONE);
            } else {
                tv_point.setVisibility(View.VISIBLE);
            }

            // A selected answer takes precedence over the refund badge; INVISIBLE rather than GONE
            // keeps the badge's space in the layout when neither applies.
            if (isSelectAnswer(bean.answers)) {
                iv_isSelect.setImageResource(R.mipmap.icon_task_yiwc);
                iv_isSelect.setVisibility(View.VISIBLE);
            } else if (bean.is_refund == 1) {
                iv_isSelect.setImageResource(R.mipmap.icon_task_yitk);
                iv_isSelect.setVisibility(View.VISIBLE);
            } else {
                iv_isSelect.setVisibility(View.INVISIBLE);
            }

            // The button and the row forward the same bean captured for this position; a tap does
            // nothing until a listener is set.
            btnAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myRewardClickListener != null) {
                        myRewardClickListener.onMyReward(bean.task_id, bean.answers, v);
                    }
                }
            });

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myRewardClickListener != null) {
                        myRewardClickListener.onMyReward(bean.task_id, bean.answers, v);
                    }
                }
            });
        }

        return holder.getConvertView();
    }

    public void setMyRewardClickListener(OnMyRewardClickListener myRewardClickListener) {
        this.myRewardClickListener = myRewardClickListener;
    }

    /**
     * Returns true as soon as any answer has is_selected == 1; a null or empty list counts as no
     * selection.
     */
    private boolean isSelectAnswer(List<AnswerBean> answerBeans) {
        if (answerBeans == null || answerBeans.isEmpty()) {
            return false;
        }

        for (int i = 0; i < answerBeans.size(); i++) {
            AnswerBean answerBean = answerBeans.get(i);
            if (answerBean.is_selected == 1) {
                return true;
            }
        }

        return false;
    }

    public interface OnMyRewardClickListener {

        void onMyReward(int taskId, List<AnswerBean> answers, View v);

    }
}
