/*
 * Draws a task's tracking events as a vertical timeline. Each row holds a line segment on the
 * left, the event text and its date and time. The list supplies the rows, while the answer
 * content, category, url and images are fixed for the whole adapter. Only the first row of a
 * category 1 or 4 task with an empty url offers a toggle. The toggle opens a panel holding that
 * answer text and an image grid.
 */
package com.zensavik.module.my.myTask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.task.grabOrderList.AnswerImageBean;
import com.zensavik.module.task.taskReward.AnswerImageAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TrackAdapter extends CommonBaseAdapter<TaskTrackBean> {

    /**
     * These describe the answer, which is bound only into the first row's detail panel.
     */
    private String content;
    private int category_id;
    private String url;
    private List<AnswerImageBean> beanList;

    public TrackAdapter(Context context, List<TaskTrackBean> list, String content,int category_id,String url, List<AnswerImageBean> beanList) {
        super(context, list);
        this.content = content;
        this.category_id = category_id;
        this.url = url;
        this.beanList = beanList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_task_track);
        View viewLine = holder.getView(R.id.view_divider_line);
        View viewUnderLine = holder.getView(R.id.view_under_line);
        GridView mGridView = holder.getView(R.id.gv_image);
        TextView tvContent = holder.getView(R.id.tv_content);
        final View layout_answer_detail = holder.getView(R.id.layout_answer_detail);
        final TextView tv_answer_detail = holder.getView(R.id.tv_answer_detail);
        TaskTrackBean trackBean = list.get(position);
        if (trackBean != null) {
            // The width is 2 pixels. The first row gets a top margin of 20 and the last a bottom
            // margin of 44, so the line starts and ends inset. For example, three rows get
            // (11,20,0,0), (11,0,0,0) and (11,0,0,44); a single row gets both insets.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    2, ViewGroup.LayoutParams.MATCH_PARENT);

            if (position == 0) {
                if (position == list.size() - 1) {
                    params.setMargins(11, 20, 0, 44);
                } else {
                    params.setMargins(11, 20, 0, 0);
                }
            } else {
                if (position == list.size() - 1) {
                    params.setMargins(11, 0, 0, 44);
                } else {
                    params.setMargins(11, 0, 0, 0);
                }
            }

            // On the last row the under line is hidden; INVISIBLE keeps its space.
            if (position == list.size() - 1) {
                viewUnderLine.setVisibility(View.INVISIBLE);
            } else {
                viewUnderLine.setVisibility(View.VISIBLE);
            }

            viewLine.setLayoutParams(params);
            tvContent.setText(trackBean.content);
            // A color flag of 1 uses the accent color; any other value uses the default dark text.
            if (trackBean.color == 1) {
                tvContent.setTextColor(Color.parseColor("#FF583D"));
            } else {
                tvContent.setTextColor(Color.parseColor("#333333"));
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // created_at is in seconds and is scaled to milliseconds as a long before formatting.
            String dateText = simpleDateFormat.format(Long.valueOf(trackBean.created_at * 1000L));
            holder.setTextForTextView(R.id.tv_date_time, dateText);
            // The answer text and image grid are bound only when every condition holds;
            // TextUtils.isEmpty treats both null and "" as empty. Every other row hides the
            // toggle.
            if (position == 0) {
                if (category_id == 1 || category_id == 4) {
                    if (TextUtils.isEmpty(url)){
                        holder.setTextForTextView(R.id.tv_answer_content, content);
                        mGridView.setAdapter(new AnswerImageAdapter(context, beanList));
                        tv_answer_detail.setVisibility(View.VISIBLE);
                    }else {
                        tv_answer_detail.setVisibility(View.GONE);
                    }
                } else {
                    tv_answer_detail.setVisibility(View.GONE);
                }
            }else {
                tv_answer_detail.setVisibility(View.GONE);
            }
            // Each bind starts with the panel closed and the closed arrow, so a recycled row never
            // shows an open panel.
            layout_answer_detail.setVisibility(View.GONE);
            tv_answer_detail.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_mytask_jt_mr), null);
            tv_answer_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable;
                    // The arrow is chosen from the current state before the toggle: an open panel
                    // gets the closed arrow and collapses, and a closed one gets the open arrow
                    // and expands.
                    if (layout_answer_detail.isShown()) {
                        drawable = context.getResources().getDrawable(R.mipmap.icon_mytask_jt_mr);
                    } else {
                        drawable = context.getResources().getDrawable(R.mipmap.icon_mytask_jt_ms);
                    }
                    tv_answer_detail.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    if (layout_answer_detail.isShown()) {
                        layout_answer_detail.setVisibility(View.GONE);
                    } else {
                        layout_answer_detail.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        return holder.getConvertView();
    }
}
