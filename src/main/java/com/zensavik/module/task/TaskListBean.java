/*
 * Serializable task record whose public fields Gson fills from list responses. The adapter matches
 * category_id against the four constants and reads the times, quota and flags from it.
 */
package com.zensavik.module.task;

import com.zensavik.module.my.myTask.TaskTrackBean;

import java.io.Serializable;
import java.util.List;

public class TaskListBean implements Serializable {
    public static final int Task_QUESTIONNAIRE = 1;//问卷/调研
    public static final int Task_SUBJECTS = 2;//受试者招募
    public static final int Task_JOB = 3;//职位推荐
    public static final int Task_REWARD = 4;//悬赏

    public int task_id;//任务id
    public String title;//标题
    public String user_id;//发布者id
    public String content;//任务内容
    public String url;
    public long money;
    public String prepay_response;//付款参数
    public int points;
    public int is_hot;//是否热门
    public int is_recommend;//是否推荐
    public int is_answered;
    public int is_selected;
    /**
     * end_time, created_at and current_time are in seconds. The adapter multiplies them by 1000
     * before any millisecond math.
     */
    public long end_time;
    public long created_at;
    public long current_time;
    public int answer_count;//参与人数（0为暂无参与）
    public int category_id;
    public int participant_number;
    /**
     * Participant cap. The adapter treats 0 as no cap and compares participant_number against it.
     */
    public int number;
    public String trade_no;//交易号
    public int answer_hidden;//检查任务是否允许匿名
    public List<TaskTrackBean> events;
    public int is_active;
    public TaskUserBean user;

    //criteria 转保险箱规则字段
    public String criteria;
    /**
     * True only for padding rows made by the boolean constructor. The adapter hides these rows.
     */
    public boolean isNullData = false;//是否为空数据，默认不为空
    public TaskListBean(){

    }
    public TaskListBean(boolean isNullData){
        this.isNullData = isNullData;
    }

}
