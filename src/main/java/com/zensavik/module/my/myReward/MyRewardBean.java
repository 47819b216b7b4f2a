/*
 * Holds one reward task from onGetTaskMy with its answers; MyRewardAdapter renders its title,
 * times, money, points, is_refund and answers.
 */
package com.zensavik.module.my.myReward;

import com.zensavik.module.task.grabOrderList.AnswerBean;

import java.util.List;

public class MyRewardBean {

    public int task_id;
    public int category_id;
    public String title;
    public String criteria;
    public String content;
    /**
     * Seconds since the epoch, like end_time; the adapter multiplies both by 1000.
     */
    public long created_at;
    public long end_time;
    public int answer_count;
    public int money;
    public int points;
    public String url;
    public int is_active;
    public int is_answered;
    public int is_refund;
    public int number;
    public String remark;
    public String user_id;
    public int participant_number;
    public int answer_type;

    public List<AnswerBean> answers;

}
