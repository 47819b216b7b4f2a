/*
 * Receives incoming chat messages from the Hyphenate SDK, vibrates with a throttle, and turns each
 * message into EventBus events so screens can refresh. Single-chat messages are dispatched on
 * their "message_type" attribute, and an "invite" is also recorded in a Hawk-persisted invite
 * list. Group messages are dispatched on the same attribute for membership changes. The other
 * listener callbacks do nothing.
 */
package com.zensavik.module.easeCommon;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import com.zensavik.module.common.Global;
import com.zensavik.module.forum.organizationGroup.applyGroup.ApplyGroupEvent;
import com.zensavik.module.friend.FriendRedDotEvent;
import com.zensavik.module.friend.newFriend.NewFriendCacheBean;
import com.zensavik.module.main.MessageEvent;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EMMessageImpl implements EMMessageListener {

    /**
     * Created lazily; the context passed on the first getInstance call is kept for the lifetime of
     * the process, and later contexts are ignored.
     */
    private static EMMessageImpl message = null;
    private Vibrator  mVibrator;
    private Context mContext;

    /**
     * endTime is when the last vibration was triggered; count only marks whether any vibration has
     * happened yet.
     */
    private long endTime;
    private int count = 0;

    private EMMessageImpl(Context context) {
        this.mContext = context;
        mVibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static EMMessageImpl getInstance(Context context) {
        if (message == null) {
            synchronized (EMMessageImpl.class) {
                if (message == null) {
                    message = new EMMessageImpl(context);
                }
            }
        }
        return message;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Only the first message of a batch is inspected; the rest of the list is ignored.
        EMMessage msg = messages.get(0);
        if(msg!=null){
            long nowTime = System.currentTimeMillis();
            // Integer division truncates, so a message 2.9s after the last vibration gives 2 and
            // stays silent, while one at 3.2s gives 3 and vibrates.
            if (count == 0) {
                mVibrator.vibrate(500); // 第一次直接震动
                endTime = System.currentTimeMillis();
                count++;
            } else if((nowTime - endTime)/1000>=3){//比较每次震动的时间间隔
                mVibrator.vibrate(500);
                endTime = System.currentTimeMillis();
            }
            EMMessage.ChatType chatType = msg.getChatType();
            if (EMMessage.ChatType.Chat == chatType) {
                // A missing message_type attribute throws HyphenateException. It is caught here,
                // so MESSAGE_REFRESH is still posted below.
                try {
                    String message_type = msg.getStringAttribute("message_type");
                    if ("accept".equals(message_type)) {
                        EventBus.getDefault().post(new MessageEvent("accept"));
                    } else if ("invite".equals(message_type)) {
                        revisitedList(msg);
                        EventBus.getDefault().post(new MessageEvent("invite"));
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new MessageEvent("MESSAGE_REFRESH"));
            } else if (EMMessage.ChatType.GroupChat == chatType) {//收到群聊消息
                // Here the refresh is posted before the attribute lookup, so it goes out even when
                // that lookup throws and message_type stays null.
                EventBus.getDefault().post(new MessageEvent("MESSAGE_REFRESH"));
                String message_type = null;
                try {
                    message_type = msg.getStringAttribute("message_type");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                if ("member_add".equals(message_type)) {
                    EventBus.getDefault().post(new MessageEvent("member_add"));
                } else if ("member_remove".equals(message_type)) {
                    EventBus.getDefault().post(new MessageEvent("member_remove"));
                } else if ("member_quit".equals(message_type)) {
                    EventBus.getDefault().post(new MessageEvent("member_quit"));
                }
            }

            //好友消息
            EventBus.getDefault().post(new FriendRedDotEvent());

            // Messages from the sender id "admin_group_notice" also raise ApplyGroupEvent, in
            // addition to the red-dot event that every message posts.
            if (TextUtils.equals("admin_group_notice", msg.getFrom())) {
                EventBus.getDefault().post(new ApplyGroupEvent());
            }
        }
    }

    /**
     * Commands, read acks, delivery acks and message changes are all ignored.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    //被添加的时候把邀请的人放到List里面
    private void revisitedList(EMMessage message) {
        // Records the sender of an invite in the list stored under PKEY_INVITE_FRIEND_LIST. If a
        // row for the same logged-in user and sender already exists, it is re-marked instead of
        // being duplicated.
        NewFriendCacheBean cacheBean = null;
        String userId = null;

        // user_id is read in its own try so that a missing user_id still allows the easemob_user
        // fallback below.
        try {
            userId = message.getStringAttribute("user_id");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        try {
            // If any of these attributes is missing, the exception skips creating the bean, and
            // the method returns at the null check.
            String avatar = message.getStringAttribute("avatar");
            String easeMob = message.getStringAttribute("easemob_user");
            String nickName = message.getStringAttribute("nickname");
            String realName = message.getStringAttribute("real_name");
            String msg = message.getStringAttribute("message");

            if(TextUtils.isEmpty(userId)){
                if(TextUtils.isEmpty(easeMob)){
                    return;
                }else {
                    // The id is taken as the second underscore-separated part, so "x_42" gives
                    // "42". A value with no underscore throws ArrayIndexOutOfBoundsException,
                    // which is not caught here.
                    userId = easeMob.split("_")[1];
                }
            }
            // The row is keyed by Global.user.user_id as the receiving login, so each account
            // sharing the device keeps separate rows.
            cacheBean = new NewFriendCacheBean(Global.user.user_id, userId, 1, nickName, avatar, realName, "", easeMob, msg);//邀请我的人
            cacheBean.isUnread = true;
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        if (cacheBean == null) {
            return;
        }

        List<NewFriendCacheBean> list = Hawk.get("PKEY_INVITE_FRIEND_LIST", null);
        boolean isAdd = true;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (cacheBean.login_user_id.equals(list.get(i).login_user_id) && list.get(i).user_id.equals(cacheBean.user_id)) {
                    // Only status is reset on a repeat invite; the name, avatar, message and
                    // isUnread of the old row stay unchanged.
                    list.get(i).status = 1;//再次邀请时更新已有记录的状态
                    isAdd = false;
                    break;
                }
            }
        } else {
            list = new ArrayList<>();
        }
        if (isAdd) {
            list.add(cacheBean);
        }
        // The whole list is written back, including when only an existing row's status changed.
        Hawk.put("PKEY_INVITE_FRIEND_LIST", list);
    }
}
