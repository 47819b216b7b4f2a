/*
 * Static helpers that build display text for task rows: an HTML countdown, and a participant count
 * with a colored span.
 */
package com.zensavik.module.task;

import android.content.Context;
import android.graphics.Color;

import com.zensavik.dia.R;
import com.zensavik.util.TextViewUtils;

import java.util.Date;

public class TaskTools {
    /**
     * 倒计时;
     *
     * @param time 结束时间（秒）
     * @return
     */
    public static String getTimeHtmlText(long time) {
        // Seconds are converted to milliseconds and compared with the device clock.
        long endTime = time * 1000;
        long currentTime = new Date().getTime();
        long ca = endTime - currentTime;
        // Integer division truncates toward zero. Example: 30 hours left gives day 1, hour 6. Two
        // hours past gives day 0, hour -2, which is shown as is.
        long day = ca / (1000 * 60 * 60 * 24);
        long hour = (ca / (1000 * 60 * 60)) - day * 24;

        // The font tags are meant for Html.fromHtml, which setQiagDanUI applies.
        return "<font color=\"#999999\" size=\"0.75em\">剩余</font>" +
                "<font color=\"#39C6C1\" size=\"0.75em\">" + day + "</font><font " +
                "color=\"#999999\" size=\"0.75em\">天</font>" +
                "<font color=\"#39C6C1\" size=\"0.75em\">" + hour + "</font><font " +
                "color=\"#999999\" size=\"0.75em\">小时</font>";
    }

    /**
     * 招募
     *
     * @param context
     * @param answer_count
     * @return
     */
    public static CharSequence getTaskNumberText(Context context, String
            answer_count) {
        // The formatted resource string must place answer_count at offset 2, because the span
        // covers characters 2 up to length + 2. Example: "15" colors indices 2 and 3.
        String text = String.format(context.getString(R.string
                .task_recommendation_hint), answer_count);
        return TextViewUtils.getForegroundColorSpan(text, 2, answer_count
                .length() + 2, Color.parseColor("#39c6c1"));
    }
}
