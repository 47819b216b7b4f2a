/*
 * Builds usage and chat log entries for the signed-in user and appends them to lists kept in Hawk
 * storage. Nothing is recorded when Global.user is null. Each append reads the whole stored list
 * for its key, creating a new one if the key is absent, adds one entry and writes the whole list
 * back. The stored lists therefore hold every entry appended since the key was last replaced, and
 * a later reader can collect them. The ACTION_ constants are the names passed as the action to
 * setSavaActionLog.
 */
package com.zensavik.util;

import android.text.TextUtils;

import com.zensavik.module.common.Global;
import com.zensavik.module.common.LogBean;
import com.zensavik.module.friend.chat.ChatGroupLogBean;
import com.zensavik.module.friend.chat.ChatLogBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class ActionLogUtil {

    public static final String AKEY_CHAT_LOG_LIST = "AKEY_CHAT_LOG_LIST";
    public static final String AKEY_CHAT_GROUP_LOG_LIST = "AKEY_CHAT_GROUP_LOG_LIST";

    public static final String ACTION_TABBAR_INDEX = "tabbar_index";
    public static final String ACTION_TABBAR_ORGANIZATION = "tabbar_organization";
    public static final String ACTION_TABBAR_FRIEND = "tabbar_friend";
    public static final String ACTION_TABBAR_TASK = "tabbar_task";
    public static final String ACTION_TABBAR_TOOL = "tabbar_tool";

    public static final String ACTION_MODULE_FRIEND = "module_friend";
    public static final String ACTION_MODULE_ABNORMAL = "module_abnormal";
    public static final String ACTION_MODULE_PROJECT = "module_project";
    public static final String ACTION_MODULE_RESEARCH_CONTACT = "module_research_contact";
    public static final String ACTION_MODULE_SUBJECT_DB = "module_subject_db";
    public static final String ACTION_MODULE_MESSAGE = "module_message";
    public static final String ACTION_MODULE_ARTICLE = "module_article";
    public static final String ACTION_MODULE_MY = "module_my";
    public static final String ACTION_MODULE_PROJECT_CALCULATOR = "module_project_calculator";
    public static final String ACTION_MODULE_PROJECT_TEMPLATE = "module_project_template";
    public static final String ACTION_MODULE_LAW = "module_law";
    public static final String ACTION_MODULE_TRAIN = "module_train";
    public static final String ACTION_MODULE_BRINETOR = "module_brinetor";
    public static final String ACTION_MODULE_TNM = "module_tnm";
    public static final String ACTION_MODULE_NEARBY = "module_nearby";
    public static final String ACTION_MODULE_MEDICINE = "module_medicine";

    /**
     * Records one named action. Integer division turns the millisecond clock into whole seconds,
     * so 1500 ms becomes 1 and the remainder is dropped. The user's token is stored with the
     * entry.
     */
    public static void setSavaActionLog(String action){

        if (Global.user != null){

            LogBean logBean = new LogBean();
            logBean.log_name = action;
            logBean.log_time = System.currentTimeMillis()/1000;
            logBean.token = Global.user.token;

            // Hawk.get returns the given default, here null, when the key has no value, which is
            // the case handled just below.
            ArrayList<LogBean> logList = Hawk.get("log_list", null);

            if (logList == null){
                logList = new ArrayList<LogBean>();
            }
            logList.add(logBean);
            Hawk.put("log_list", logList);
        }
    }

    /**
     * Records one outgoing message. chatType must equal "group_chat" or "chat" exactly;
     * TextUtils.equals tolerates null, so null or any other value stores nothing. No string can
     * equal both, so at most one branch runs. toUser is stored as the group id in the first branch
     * and as the receiver in the second.
     */
    public static void setSavaChatLog(String chatType, String toUser, String text){

        if (Global.user != null){

            if (TextUtils.equals("group_chat", chatType)){


                ChatGroupLogBean chatLogBean = new ChatGroupLogBean();
                // The sender is the current user's chat account name, taken from Global.user.
                chatLogBean.sender = Global.user.easemob_user;
                chatLogBean.group_id = toUser;
                // Same seconds conversion as in setSavaActionLog: milliseconds divided by 1000,
                // truncated.
                chatLogBean.timestamp = System.currentTimeMillis()/1000;
                chatLogBean.message = text;

                ArrayList<ChatGroupLogBean> chatGroupLogList = Hawk.get("AKEY_CHAT_LOG_LIST", null);

                if (chatGroupLogList == null){
                    chatGroupLogList = new ArrayList<ChatGroupLogBean>();
                }
                chatGroupLogList.add(chatLogBean);
                Hawk.put("AKEY_CHAT_LOG_LIST", chatGroupLogList);
            }

            if (TextUtils.equals("chat", chatType)){


                ChatLogBean chatLogBean = new ChatLogBean();
                chatLogBean.sender = Global.user.easemob_user;
                chatLogBean.receiver = toUser;
                chatLogBean.timestamp = System.currentTimeMillis()/1000;
                chatLogBean.message = text;

                ArrayList<ChatLogBean> chatLogList = Hawk.get("AKEY_CHAT_GROUP_LOG_LIST", null);

                if (chatLogList == null){
                    chatLogList = new ArrayList<ChatLogBean>();
                }
                chatLogList.add(chatLogBean);
                Hawk.put("AKEY_CHAT_GROUP_LOG_LIST", chatLogList);
            }

        }
    }
}
