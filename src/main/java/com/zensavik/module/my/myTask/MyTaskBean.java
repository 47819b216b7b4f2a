package com.zensavik.module.my.myTask;

import com.zensavik.module.task.TaskListBean;
import com.zensavik.module.task.grabOrderList.AnswerImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Passed whole through an Intent extra, so the list element types and TaskListBean must also be
 * Serializable for putExtra to work.
 */
public class MyTaskBean implements Serializable {

    /**
     * created_at	创建时间
     * task_id	任务编号
     * user_id	用户编号
     * task_answer_id	任务方案编号     Task_Answer
     * is_selected	是否被选中 0 否 1是
     * star	星级
     * recommended_name	推荐人姓名
     * recommended_mobile	推荐人手机号
     * recommended_email	推荐人邮箱地址
     * images	图片描述列表
     * criteria	入选标准
     * recommend_name	推荐人
     * recommend_mobile	推荐人手机号
     * recommend_email	推荐人邮箱
     */

    public int task_answer_id;
    public List<AnswerImageBean> images;
    public int user_id;
    /**
     * The adapter shows the selected mark only for 1. Any other value counts as not selected.
     */
    public int is_selected;
    public List<TaskTrackBean> events;

    public int created_at;

    public TaskListBean task;
    public String content;
    public int star;
    public String criteria;
    public String recommended_name;
    public String recommended_mobile;
    public String recommended_email;

    public String recommend_name;
    public String recommend_mobile;
    public String recommend_email;

    public int task_id;


}
