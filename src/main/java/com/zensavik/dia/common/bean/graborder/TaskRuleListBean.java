/*
 * One task rule in lists, equal to another rule by taskId, with helpers that build reward, quota,
 * heading and extra-reward texts. Money above zero picks the money amount; otherwise points are
 * used.
 */
package com.zensavik.dia.common.bean.graborder;

import java.io.Serializable;

public class TaskRuleListBean implements Serializable {
    public int taskId;

    public String relationFactName;//展开列表搜索任务时使用

    public String footName;// 我发布的，我参与的，显示在底部，是不属于mdTaskList数据集中，改在这里

    public int surplusNumber; //剩余名额
    public String statusName; //状态名称
    public int status; //状态
    public String statusColor; //进度对应的状态颜色

    public int money; //活动金额 元
    public int points; //活动积分 研值
    public int additionalMoney; //额外金额
    public boolean isSelected;//自定义是否选中，已参与和已完成，显示标志
    public int newAdditionalType;//新的额外奖励类型  0没有 1待金蓝 2自定义
    public String newAdditionalMoney;//新的额外奖励金额/自定义
    public int isFollow;//任务与中心的关注情况  0为非关注（需弹窗），1为关注（展示标签）；  （任务属于其中一个中心的，需要返回这个字段）

    public TaskRuleListBean() {
    }

    public TaskRuleListBean(String footName) {
        this.footName = footName;
    }

    // 重写对象比较
    @Override
    public boolean equals(Object o) {
        // Equality uses taskId only, so contains or indexOf on a list finds a rule with the same
        // taskId even if its other fields differ.
        if (o instanceof TaskRuleListBean && ((TaskRuleListBean) o).taskId == taskId) {
            return true;
        }
        return super.equals(o);
    }

    public String getMoney() {
        // The extra amount is added before formatting. money 20 with additionalMoney 5 gives "25";
        // money 0, points 40 and additionalMoney 5 gives "45".
        return isMoney() ? "" + (additionalMoney + money) : "" + (additionalMoney + points);
    }
    public String getSurplusNumber(){
        return "剩余名额"+surplusNumber;
    }
    public boolean isMoney() {
        return money > 0;
    }
    //是否显示名额
    public boolean showSurplusNumber(){
        return surplusNumber>0;
    }
    //关注标签名称
    public String getHeaderName(){
        return isFollow==1?"关注的中心":"其他中心";
    }
    //获取额外金额展开，不能同时展示两个按钮，就合并的
    public String getExtraMoneyStr(){
        // Type 1 wraps newAdditionalMoney in a sentence ending in 元, type 2 shows it as given, and
        // 0 or any other value gives "".
        if(newAdditionalType==0){
            return "";
        }else if (newAdditionalType==1){
                return "规定时间内完成额外奖励"+newAdditionalMoney+"元";
        }else if(newAdditionalType==2){
                return newAdditionalMoney;
        }else{
            return "";
        }
    }
}
