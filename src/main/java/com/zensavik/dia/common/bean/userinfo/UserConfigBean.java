/*
 * Combines personal center data with post-login user data as a serializable bundle of counts,
 * sign-in state, task and sign URLs and a list of notices. The URL getters return an empty string
 * when their source field is empty. getNoticeByRoutingType and removeNotice read the notices list
 * and shrink it in place. alreadyReadProtocolInstructions clears the URL that
 * isShowProtocolInstructions depends on, so the instructions stop showing after it runs.
 */
package com.zensavik.dia.common.bean.userinfo;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.NewVersionBean;
import com.zensavik.dia.common.bean.article.ArticleHomeTabBeanV3650;
import com.zensavik.dia.common.utils.ListUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 将个人中心的数据和用户登录后数据存在一起
 */

public class UserConfigBean implements Serializable {
    public boolean hasNeedReceivePoints;//我的任务：是否有积分领取
    public MyCenterBackgroundBean background;//用户背景名人
    public int messageCount;//未读消息,(最新私信数量)
    public int noticeCount;//未读消息 (新通知的数量)
    public int isOpenComment;
    public ArticleHomeTabBeanV3650 communityData;//我的社区页面
    public boolean newFeedback = false;
    public boolean hasProtocol = false;

    /**
     * 当前等级和最新等级 如果签到成功后,给当前等级发送一个改变
     */
    public String selected = "";
    public List<Integer> indicator;

    public String protocolVideo = "";

    public int signCount; //今日签到人数
    public int signPoints; //今日签到积分
    public boolean signSuccess; // 是否签到
    public int currentUnlockTool;//当前解锁工具
    public String currentLevel;//当前等级

    public boolean protocolInstructions;//协议说明

    public String protocolInstructionsUrl = "";//协议说明 地址

    public String taskList = "";//任务列表

    public String taskListV390 = "";

    public String myTaskMine = "";//我的任务

    public String myTaskMineV390 = "";//我的任务

    public static final int MAX_TASK_LIST_SHOW_COUNT = 2;

    /**
     * 我的签名
     */
    public String mySignV390;

    public NewVersionBean newVersion;

    public List<NoticesBean> notices;


    public void alreadyReadProtocolInstructions() {
        this.protocolInstructions = true;
        // Clearing the URL as well as setting the flag makes isShowProtocolInstructions false on
        // both of its conditions.
        this.protocolInstructionsUrl = "";
    }

    /**
     * 判断是否显示协议说明
     * <p>
     * 1.协议说明没看过
     * 2.有链接可以传
     */
    public boolean isShowProtocolInstructions() {
        return !protocolInstructions && !TextUtils.isEmpty(protocolInstructionsUrl);
    }

    public String getTaskListUrl() {
        return getTaskListUrl("md_task_list");
    }

    public String getTaskListUrl(String from) {
        if (TextUtils.isEmpty(taskListV390)) {
            return "";
        } else {
            return taskListV390;
        }
    }

    public String getSignUrl() {
        if (TextUtils.isEmpty(mySignV390)) {
            return "";
        }
        return mySignV390;
    }

    public String getMyJoinTaskUrl(String taskIndex) {
        return getMyJoinTaskUrl(taskIndex, "my_task_list");
    }

    public String getMyJoinTaskUrl(String taskIndex, String from) {
        if (TextUtils.isEmpty(myTaskMineV390)) {
            return "";
        }
        // The task index is clamped into the range 1 to 4 and appended to myTaskMineV390; for
        // example "0" gives suffix 1, "3" gives 3 and "9" gives 4, while an empty or non-digit
        // index such as "-2" gives 1.
        if (TextUtils.isEmpty(taskIndex)) {
            return myTaskMineV390 + "1";
        }
        if (!TextUtils.isDigitsOnly(taskIndex)) {
            return myTaskMineV390 + "1";
        }
        int i = Integer.parseInt(taskIndex);
        if (i < 1) {
            i = 1;
        }
        if (i > 4) {
            i = 4;
        }
        return myTaskMineV390 + i;
    }


    public NoticesBean getNoticeByRoutingType(String routingType) {
        // Returns the first notice that is non-null, global, has a module equal to routingType and
        // has an image; returns null if none matches or ListUtil reports the list empty.
        if (!ListUtil.isEmpty(notices)) {
            for (NoticesBean notice : notices) {
                if (notice == null) {
                    continue;
                }
                if (!notice.isGlobalNotice()) {//非全局的就不显示
                    continue;
                }

                // TextUtils.equals treats two nulls as equal, so a null routingType matches a
                // notice whose module is null.
                if (!TextUtils.equals(routingType, notice.module)) {
                    continue;
                }

                if (TextUtils.isEmpty(notice.imgUrl)) {
                    continue;
                }
                return notice;
            }
        }
        return null;
    }

    public void removeNotice(NoticesBean notice) {
        if (notice == null) {
            return;
        }

        if (ListUtil.isEmpty(notices)) {
            return;
        }

        // Removal relies on NoticesBean.equals, so it drops the first notice with the same id even
        // when that notice is a different instance.
        notices.remove(notice);
    }
}
