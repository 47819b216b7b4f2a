/*
 * Plain data holder for one task's detail: the task's own fields, its list of answers, and the
 * current user's points, order and answer state. It has no methods, so callers read and write the
 * public fields directly. The answers use AnswerBean, which can be passed between screens as a
 * Parcelable.
 */
package com.zensavik.module.task.TaskDetail;

import com.zensavik.module.task.grabOrderList.AnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：TaskDetailBean
 * 类描述：     任务详情实体类
 */
public class TaskDetailBean {
    public int task_id;
    public String user_id; // 发布人ID
    public int category_id; // 任务标签ID
    public int money; // 任务的金额
    public int number;
    public int participant_number;
    public long end_time; // 任务截至时间
    public int is_active; // 任务状态
    public String content; // 任务描述
    public String url;
    public long created_at; // 创建时间
    public long current_time;  // 服务器当前时间
    public ArrayList<String> criteria;
    public int answer_hidden; // 是不是匿名提问
    public List<AnswerBean> answers; // 回答
    public int answer_type;
    public String remark;
    public int answer_count;
    public int points; //当前用户总的积分
    public String trade_no; // 订单编号
    public int is_answered; // 当前用户是不是回答过
    public String prepay_response;
    public String title;
    public String pay_response;
}
