/*
 * Binds task rows for a list screen and pads short lists with invisible placeholder rows, so at
 * least ONE_SCREEN_COUNT rows exist. addDatas appends beans, pads the list and redraws. getView
 * then fills each recycled row in a fixed order: a category switch, then a quota check, then
 * amounts, then the hot or recommended tag, so later steps override earlier ones. Remaining time
 * comes from the bean's own end_time and current_time, while the countdown text comes from
 * TaskTools using the device clock. Button taps go to an OnRecommendClickListener with the row
 * position.
 */
package com.zensavik.module.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * List adapter over TaskListBean. The inherited list and context fields hold the rows and the
 * resources used on every bind.
 */
public class TabTaskListAdapter extends CommonBaseAdapter<TaskListBean> {
    /**
     * Receives button taps. It may stay null, in which case taps do nothing.
     */
    private OnRecommendClickListener mOnRecommendClickListener;
    /**
     * Minimum row count kept by addDatas. Placeholder rows fill the gap below it.
     */
    public static final int ONE_SCREEN_COUNT = 4;//一屏有几个

    public TabTaskListAdapter(Context context) {
        super(context);
    }

    /**
     * Appends datas to the existing rows, treating null as an empty batch, then pads if the total
     * is still short. Example: on an empty list, adding 1 bean gives size 1, so 3 placeholders are
     * added for 4 rows. addDatas(null) on an empty list yields 4 placeholders. Padding is computed
     * from the total size, not from the new batch.
     */
    public void addDatas(List<TaskListBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        list.addAll(datas);
        if (list.size() < ONE_SCREEN_COUNT) {
            list.addAll(createEmptyList(ONE_SCREEN_COUNT - list.size()));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is reused when given, so every visibility, text and listener set below must
        // be reset on each bind, or it carries over from a previous row.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_tab_task);
        final View converTheView = holder.getConvertView();
        TextView btnAnswer = (TextView) holder.getView(R.id.btn_answer);
        TextView tv_cost = (TextView) holder.getView(R.id.tv_cost);
        TextView tv_time_number = (TextView) holder.getView(R.id.tv_time_number);
        TextView tv_point = (TextView) holder.getView(R.id.tv_point);
        TextView tv_task_label = (TextView) holder.getView(R.id.tv_task_label);
        TaskListBean bean = list.get(position);
        if (bean != null) {
            // Forced visible first because a recycled view may have been hidden as a placeholder.
            converTheView.setVisibility(View.VISIBLE);
            if (bean.isNullData) {
                // Placeholder rows keep their space but show nothing, and skip all binding below.
                converTheView.setVisibility(View.INVISIBLE);
            } else {
                SimpleDateFormat simpleDateFormat = new
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // created_at is in seconds, so it is scaled to milliseconds before being formatted
                // as year-month-day.
                String dateText = simpleDateFormat.format(new Date(bean.created_at *
                        1000).getTime());
                holder.setTextForTextView(R.id.tv_create_time, dateText);
                holder.setTextForTextView(R.id.tv_title, bean.title);
                Drawable drawableLeft = null;
                // Remaining milliseconds, taken from the server-supplied current_time rather than
                // the device clock. The long suffix keeps the multiply in long. Example: 90000 s
                // left gives ca 90000000, day 1, hour 25 - 24 = 1. With 1800 s left both are 0, so
                // the row counts as ended. A past end_time makes both negative.
                long ca = (bean.end_time - bean.current_time) * 1000l;
                long day = ca / (1000 * 60 * 60 * 24);
                long hour = ca / (1000 * 60 * 60) - day * 24;
                // Questionnaire, reward and any unknown category share setQiagDanUI. Recruitment
                // and job rows show the participant count and a recommend button instead.
                switch (bean.category_id) {
                    case TaskListBean.Task_QUESTIONNAIRE:
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_money_reward);
                        holder.setTextForTextView(R.id.tv_task_category_name, "【问卷/调研】");
                        setQiagDanUI(bean, tv_time_number, btnAnswer, day, hour);
                        break;
                    case TaskListBean.Task_SUBJECTS:
                        holder.setTextForTextView(R.id.tv_task_category_name, "【受试者招募】");
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_referralfee);
                        CharSequence textSubject = TaskTools.getTaskNumberText(context, String.valueOf(bean.answer_count));
                        holder.setTextForTextView(R.id.tv_time_number, textSubject);
                        Drawable drawableSubjects = context.getResources().getDrawable(R.mipmap.icon_task_rs);
                        tv_time_number.setCompoundDrawablesWithIntrinsicBounds(drawableSubjects, null, null, null);
                        // The button stays open while at least one whole hour remains; otherwise
                        // the row shows as ended in the gray style.
                        if (day > 0 || hour > 0) {
                            btnAnswer.setText("我要推荐");
                            btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_main_color_bg));
                        } else {
                            btnAnswer.setText("已结束");
                            btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray2_bg));
                        }
                        tv_time_number.setVisibility(View.VISIBLE);
                        break;
                    case TaskListBean.Task_JOB:
                        holder.setTextForTextView(R.id.tv_task_category_name, "【职位推荐】");
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_referralfee);
                        CharSequence textJob = TaskTools.getTaskNumberText(context, String.valueOf(bean.answer_count));
                        holder.setTextForTextView(R.id.tv_time_number, textJob);
                        Drawable drawableJob = context.getResources().getDrawable(R.mipmap.icon_task_rs);
                        tv_time_number.setCompoundDrawablesWithIntrinsicBounds(drawableJob, null, null, null);
                        if (day > 0 || hour > 0) {
                            btnAnswer.setText("我要推荐");
                            btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_main_color_bg));
                        } else {
                            btnAnswer.setText("已结束");
                            btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray2_bg));
                        }
                        tv_time_number.setVisibility(View.VISIBLE);
                        break;
                    case TaskListBean.Task_REWARD:
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_money_reward);
                        holder.setTextForTextView(R.id.tv_task_category_name, "【用户悬赏】");
                        setQiagDanUI(bean, tv_time_number, btnAnswer, day, hour);
                        break;
                    default:
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_money_reward);
                        holder.setTextForTextView(R.id.tv_task_category_name, "【问卷/调研】");
                        setQiagDanUI(bean, tv_time_number, btnAnswer, day, hour);
                        break;
                }
                // Runs after the switch, so a full quota overrides whatever button state the
                // category chose. A number of 0 means no cap. Example: number 10 with
                // participant_number 10 marks the row full and hides the time/count line.
                if (bean.number > 0 && bean.participant_number >= bean.number) {
                    btnAnswer.setText("名额已满");
                    btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray2_bg));
                    tv_time_number.setVisibility(View.GONE);
                }
                tv_cost.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null,
                        null, null);
                tv_cost.setText("¥ " + bean.money);
                // A zero amount hides the cost view. The visible state is set back explicitly
                // because rows are recycled.
                if (bean.money == 0) {
                    tv_cost.setVisibility(View.GONE);
                } else {
                    tv_cost.setVisibility(View.VISIBLE);
                }
                tv_point.setText(bean.points + "");
                if (bean.points == 0) {
                    tv_point.setVisibility(View.GONE);
                } else {
                    tv_point.setVisibility(View.VISIBLE);
                }
                // is_hot wins over is_recommend. A row with neither flag hides the label.
                if (bean.is_hot == 1) {
                    tv_task_label.setText("热门");
                    tv_task_label.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_task_hot), null, null, null);
                    tv_task_label.setTextColor(Color.parseColor("#F73E3E"));
                    tv_task_label.setVisibility(View.VISIBLE);
                } else if (bean.is_recommend == 1) {
                    tv_task_label.setText("推荐");
                    tv_task_label.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_task_tj), null, null, null);
                    tv_task_label.setTextColor(Color.parseColor("#39C6C1"));
                    tv_task_label.setVisibility(View.VISIBLE);
                } else {
                    tv_task_label.setVisibility(View.GONE);
                }
                // A new listener is set on each bind, so the captured position matches the row now
                // shown.
                btnAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnRecommendClickListener != null) {
                            mOnRecommendClickListener.onRecommend(position, v);
                        }
                    }
                });
            }

        }
        return converTheView;
    }

    /**
     * Shared state for grab-style tasks: countdown text and clock icon, then the button label and
     * visibility, chosen from is_answered and the passed day and hour. In the answered branch
     * visibility is assigned three times, and the last, time-based assignment decides. The
     * caller's quota check can still hide the line afterwards.
     */
    private void setQiagDanUI(TaskListBean bean, TextView tv_time_number, TextView btnAnswer, long day, long hour) {
        // The countdown uses the device clock, so it can differ from day and hour, which come from
        // the bean's current_time.
        String html = TaskTools.getTimeHtmlText(bean.end_time);
        tv_time_number.setText(Html.fromHtml(html));
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_task_time);
        tv_time_number.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        if (bean.is_answered == 1) {
            btnAnswer.setText("已抢单");
            btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray2_bg));
            tv_time_number.setVisibility(View.VISIBLE);
            if (bean.number > 0 && bean.participant_number >= bean.number) {
                tv_time_number.setVisibility(View.GONE);
            } else {
                tv_time_number.setVisibility(View.VISIBLE);
            }
            if (day > 0 || hour > 0) {
                tv_time_number.setVisibility(View.VISIBLE);
            } else {
                tv_time_number.setVisibility(View.GONE);
            }
        } else {
            // A task not yet answered shows as ended when no whole hour remains; otherwise it is
            // open for grabbing.
            if (day <= 0 && hour <= 0) {
                btnAnswer.setText("已结束");
                btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray2_bg));
                tv_time_number.setVisibility(View.GONE);
            } else {
                btnAnswer.setText("我要抢单");
                btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_main_color_bg));
                tv_time_number.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes taps do nothing.
     */
    public void setOnRecommendClickListener(OnRecommendClickListener onRecommendClickListener) {
        this.mOnRecommendClickListener = onRecommendClickListener;
    }

    public interface OnRecommendClickListener {
        /**
         * position is the adapter position of the row, and view is the clicked button.
         */
        void onRecommend(int position, View view);
    }

    /**
     * Builds length placeholder beans. A length of zero or less returns an empty list.
     */
    public List<TaskListBean> createEmptyList(int length) {
        List<TaskListBean> emptyList = new ArrayList<>();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                emptyList.add(new TaskListBean(true));
            }
        }
        return emptyList;
    }
}
