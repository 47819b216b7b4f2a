/*
 * Holds a reward-task detail and derives display values from money, points and isofflinePayment.
 * The reward counts as money whenever money is above zero and as points otherwise. Both the amount
 * string and the extra-reward sentence follow that choice.
 */
package com.zensavik.dia.common.bean.graborder;

import java.io.Serializable;
import java.util.List;

//悬赏任务详情
public class TaskDetailBean implements Serializable {
    public int id;
    public int ruleId;
    public int type; // 类型
    public String title; //规则名称
    public String content; //任务内容
    public String createTime; //发布时间
    public String endTimeDetail; //截止报名详情
    public String imgUrl; //图片URL
    public int additionalMoney; //额外奖励
    public int money; //活动金额
    public int points; //活动积分
    public int sort; //排序
    public int limitSelectNumber;//限制参与人
    public List<TaskRuleListBean> selectedList;//已参与任务列表
    public int isofflinePayment;//报销与线下支付的对接 1报销，0支付
    public int relationFactId;
    public boolean answer;
    public boolean finished;
    public int isqualification;//线下支付 是否显示mdsq入口 1显示，0不显示
    public String ruleName;
    public List<TaskRegionListBean> dictProvinces;//省市地区对应地址id
    //分享信息
    public String shareId;
    public String shareUrl;
    public List<TaskRuleListBean> joinTaskList;//医药代表任务出现分享别人规则时联动
    public ShareInfoBean shareInfo;
    public TaskDetailBean() {
    }

    public boolean isShowTips() {
        return isofflinePayment == 1;
    }

    public boolean isMoney() {
        return money > 0;
    }

    public String getMoney() {
        // money 0 with points 30 gives "30". money 20 gives "20", and points is ignored.
        return isMoney() ? String.valueOf(money) : String.valueOf(points);
    }

    public static class ShareInfoBean implements Serializable {
        public String shareId;
        public String shareUrl;
        public String title;
        public String desc;
        public String imgUrl;
    }

    public boolean showAdditionalMoneyStr() {
        return additionalMoney > 0;
    }

    public String getAdditionalMoneyStr() {
        // additionalMoney keeps its own number but takes the unit of the main reward. With money 0
        // and additionalMoney 5, the sentence ends in 5研值; with money above zero it ends in 5元.
        return isMoney() ? "规定时间内完成额外奖励" + additionalMoney + "元" : "规定时间内完成额外奖励" + additionalMoney + "研值";
    }
}
