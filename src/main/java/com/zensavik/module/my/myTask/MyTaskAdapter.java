/*
 * Binds each MyTaskBean to a task row that shows the creation date, title, category label, money
 * and points, a selected badge, and either a deadline countdown or an answer count. Rows are
 * recycled through ViewHolder, so the bind code sets or hides the views a previous item may have
 * changed. A tap on the button or on the whole row goes to the listener set through
 * setOnMyTaskTrackClickListener, which MyTaskActivity uses to open tracking. qiandanUI draws the
 * countdown for categories 1 and 4 and for unknown categories.
 */
package com.zensavik.module.my.myTask;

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
import com.zensavik.module.task.TaskListBean;
import com.zensavik.module.task.TaskTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的任务适配器
 */
public class MyTaskAdapter extends CommonBaseAdapter<MyTaskBean> {
    /**
     * At most one listener; while it is null, taps on a row do nothing.
     */
    private OnMyTaskTrackClickListener onMyTaskTrackClickListener;

    public MyTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_tab_task);
        TextView btnAnswer = holder.getView(R.id.btn_answer);
        TextView tv_cost = holder.getView(R.id.tv_cost);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_time_number = holder.getView(R.id.tv_time_number);
        ImageView iv_isSelect = holder.getView(R.id.iv_isSelect);

        //跟新数据
        final MyTaskBean taskBean = list.get(position);
        // A null entry returns the row view without binding or clearing anything.
        if (taskBean != null) {
            final TaskListBean bean = taskBean.task;
            // With no task, the row's fields are cleared and its listeners removed.
            if (bean == null) {
                btnAnswer.setOnClickListener(null);
                holder.getConvertView().setOnClickListener(null);
                holder.setTextForTextView(R.id.tv_title, "");
                holder.setTextForTextView(R.id.tv_create_time, "");
                holder.setTextForTextView(R.id.tv_task_category_name, "");
                tv_cost.setVisibility(View.GONE);
                tv_point.setVisibility(View.GONE);
                tv_time_number.setVisibility(View.GONE);
                iv_isSelect.setVisibility(View.INVISIBLE);
                return holder.getConvertView();

            } else {
                // created_at holds seconds. Multiplying by 1000L makes the product a long, so the
                // millisecond value cannot overflow int.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateText = simpleDateFormat.format(Long.valueOf(bean.created_at * 1000L));
                holder.setTextForTextView(R.id.tv_create_time, dateText);

                holder.setTextForTextView(R.id.tv_title, bean.title);

                // The button's background and label are set again on every bind.
                btnAnswer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_main_color_bg));
                btnAnswer.setText("抢单追踪");
                Drawable drawableLeft;
                // The category picks the cost icon, the label and the content of tv_time_number.
                // Categories 1, 4 and any unknown id get a countdown through qiandanUI; unknown
                // ids also get the category 1 label. Categories 2 and 3 show the answer count with
                // a people icon and always make the view visible.
                switch (bean.category_id) {
                    case 1:
                    case 4:
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_money_reward);
                        // Categories 1 and 4 share an icon and the countdown, so only the label is
                        // told apart here.
                        if (bean.category_id == 1) {
                            holder.setTextForTextView(R.id.tv_task_category_name, "【问卷/调研】");
                        } else {
                            holder.setTextForTextView(R.id.tv_task_category_name, "【用户悬赏】");
                        }
                        qiandanUI(bean, tv_time_number);
                        break;
                    case 2:
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_referralfee);

                        CharSequence textSubjects = TaskTools.getTaskNumberText(context, String.valueOf(bean.answer_count));
                        holder.setTextForTextView(R.id.tv_time_number, textSubjects);
                        Drawable drawableSubjects1 = context.getResources().getDrawable(R.mipmap.icon_task_rs);
                        tv_time_number.setCompoundDrawablesWithIntrinsicBounds(drawableSubjects1, null, null, null);
                        holder.setTextForTextView(R.id.tv_task_category_name, "【受试者招募】");
                        tv_time_number.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_referralfee);

                        CharSequence textJob = TaskTools.getTaskNumberText(context, String.valueOf(bean.answer_count));
                        holder.setTextForTextView(R.id.tv_time_number, textJob);
                        Drawable drawableJob = context.getResources().getDrawable(R.mipmap.icon_task_rs);
                        tv_time_number.setCompoundDrawablesWithIntrinsicBounds(drawableJob, null, null, null);
                        holder.setTextForTextView(R.id.tv_task_category_name, "【职位推荐】");
                        tv_time_number.setVisibility(View.VISIBLE);
                        break;
                    default:
                        drawableLeft = context.getResources().getDrawable(R.mipmap.icon_money_reward);
                        holder.setTextForTextView(R.id.tv_task_category_name, "【问卷/调研】");
                        qiandanUI(bean, tv_time_number);
                }

                // Every switch branch assigns drawableLeft, so the cost icon always matches the
                // category.
                tv_cost.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                tv_cost.setText("¥ " + bean.money);
                // The text is set even when it is hidden. For example, money 0 hides the view,
                // while 50 shows "¥ 50".
                if (bean.money == 0) {
                    tv_cost.setVisibility(View.GONE);
                } else {
                    tv_cost.setVisibility(View.VISIBLE);
                }
                // Adding an empty string turns the points into text; handing setText a bare int
                // would be read as a resource id.
                tv_point.setText(bean.points + "");
                if (bean.points == 0) {
                    tv_point.setVisibility(View.GONE);
                } else {
                    tv_point.setVisibility(View.VISIBLE);
                }

                // Only the value 1 shows the badge. INVISIBLE keeps the badge's space in the row,
                // so the layout does not shift.
                if (taskBean.is_selected == 1) {
                    iv_isSelect.setImageResource(R.mipmap.icon_task_beixz);
                    iv_isSelect.setVisibility(View.VISIBLE);
                } else {
                    iv_isSelect.setVisibility(View.INVISIBLE);
                }

                // Listeners are replaced on each bind, so a recycled row always reports its
                // current item. The clicked view is passed along, which lets the receiver tell the
                // button from the row.
                btnAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMyTaskTrackClickListener != null) {
                            onMyTaskTrackClickListener.onTaskTrack(taskBean, v);
                        }
                    }
                });

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMyTaskTrackClickListener != null) {
                            onMyTaskTrackClickListener.onTaskTrack(taskBean, v);
                        }
                    }
                });
            }
        }
        return holder.getConvertView();
    }

    /**
     * 抢单的UI
     */
    private void qiandanUI(TaskListBean bean, TextView tv_time_number) {
        // end_time is in seconds and is turned to ms before the current time is subtracted. 25 h
        // left (90000000 ms) gives day 1 and hour 1. 30 min left gives 0 and 0, and past the
        // deadline both are negative. In those cases no countdown is written and tv_time_number is
        // hidden.
        long day_time = bean.end_time * 1000L - new Date().getTime();
        long day = day_time / (1000 * 60 * 60 * 24);
        long hour = day_time / (1000 * 60 * 60) - 24 * day;
        if (day > 0 || hour > 0) {
            String html = TaskTools.getTimeHtmlText(bean.end_time);
            tv_time_number.setText(Html.fromHtml(html));
            Drawable drawables = context.getResources().getDrawable(R.mipmap.icon_task_time);
            tv_time_number.setCompoundDrawablesWithIntrinsicBounds(drawables, null, null, null);
            tv_time_number.setVisibility(View.VISIBLE);
        } else {
            tv_time_number.setVisibility(View.GONE);
        }
    }

    /**
     * Setting a new listener replaces the old one; passing null turns row taps into no-ops.
     */
    public void setOnMyTaskTrackClickListener(OnMyTaskTrackClickListener onMyTaskTrackClickListener) {
        this.onMyTaskTrackClickListener = onMyTaskTrackClickListener;
    }


    /**
     * Receives the tapped item together with the view that was clicked.
     */
    public interface OnMyTaskTrackClickListener {
        void onTaskTrack(MyTaskBean taskBean, View view);
    }
}
