package com.zensavik.dia.article;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.site.SiteServerTest;
import com.zensavik.dia.message.EvdaRoActivity;
import com.zensavik.dia.module.message.MessageListActivity;
import com.zensavik.dia.module.message.MessageNoticeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 80-81: smart messages of a site, the message centre and the system notices.
 */
public class MessageJobsTest extends SiteServerTest {

    @Test
    public void job80_smartMessages() throws Exception {
        answer("mdIaInfo/timestamp/5/1700000000", "{\"userCount\":1,\"aiMsgCount\":2,\"msgList\":["
                + "{\"chatId\":\"c1\",\"messageId\":8,\"messageContent\":\"请问伦理几时开会？\",\"nickName\":\"李医生\",\"messageType\":0,\"replyStatus\":0,\"createTimeDetail\":\"10:00\"},"
                + "{\"chatId\":\"c1\",\"messageId\":9,\"messageContent\":\"每月第一周\",\"messageType\":1,\"createTimeDetail\":\"10:05\"}]}");
        answer("mdIaInfo/add/message", "{\"chatId\":\"c1\",\"messageId\":10,\"messageContent\":\"下周一\",\"messageType\":1}");
        Activity smart = openRoute("site_ia_info", "siteId=5&time=1700000000");
        assertTrue(smart instanceof EvdaRoActivity);
        request("mdIaInfo/timestamp/5/1700000000");
        String shown = texts(smart.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2条信息") && shown.contains("1个用户留言"));
        assertTrue(shown, shown.contains("请问伦理几时开会？") && shown.contains("我的回复 10:05"));

        RecyclerView list = smart.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_replay).performClick();
        settle();
        DialogFragment reply = (DialogFragment) ((FragmentActivity) smart).getSupportFragmentManager().findFragmentByTag("EvdaRoReplayDialogFragment");
        assertEquals("李医生", ((android.widget.TextView) reply.getView().findViewById(R.id.tv_nick_name)).getText().toString());
        ((EditText) reply.getView().findViewById(R.id.et_content)).setText("下周一");
        reply.getView().findViewById(R.id.tv_send).performClick();
        String sent = request("mdIaInfo/add/message").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"chatId\":\"c1\"") && sent.contains("\"replyMessageId\":8") && sent.contains("\"messageContent\":\"下周一\""));
        request("mdIaInfo/timestamp/5/1700000000");
    }

    @Test
    public void job81_messageCentreAndSystemNotices() throws Exception {
        answer("mdUserNotice/noticeConfig", "{\"noticeAllCount\":3,\"noticeCount\":1}");
        answer("mdUserMessage/v2/list", "[{\"id\":61,\"isread\":0,\"nickname\":\"张老师\",\"title\":\"回复了你的评论\",\"content\":\"同意你的看法\","
                + "\"createTimeDetail\":\"昨天\",\"routingType\":\"md_article_detail\",\"routingParameter\":\"21\"},"
                + "{\"id\":62,\"isread\":1,\"nickname\":\"李医生\",\"title\":\"关注了你\",\"content\":\"欢迎交流\",\"sourceData\":\"临研圈\","
                + "\"createTimeDetail\":\"今天\",\"routingType\":\"md_user_homepage\",\"routingParameter\":\"8\"}]");
        answer("mdUserMessage/read/61", "null");
        answer("mdUserNotice/list/4", "[{\"id\":71,\"isread\":0,\"noticeType\":4,\"content\":\"系统维护通知\",\"routingType\":\"my_message\",\"createTimeDetail\":\"今天\"}]");
        answer("mdUserNotice/addActionLog/71", "null");
        answer("mdUserNotice/read/71", "null");

        Activity centre = openRoute("my_message", "");
        assertTrue(centre instanceof MessageListActivity);
        request("mdUserNotice/noticeConfig");
        request("mdUserMessage/v2/list");
        String shown = texts(centre.getWindow().getDecorView());
        assertTrue(shown, shown.contains("系统通知") && shown.contains("张老师 回复了你的评论") && shown.contains("同意你的看法"));
        Touch.inWindow(centre.getWindow().getDecorView(), "你有新的系统通知");

        RecyclerView list = centre.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        request("mdUserMessage/read/61");
        shadowOf(centre).getNextStartedActivity();

        centre.findViewById(R.id.rl_notice).performClick();
        Activity notices = follow(centre);
        assertTrue(notices instanceof MessageNoticeListActivity);
        request("mdUserNotice/list/4");
        assertTrue(texts(notices.getWindow().getDecorView()).contains("系统维护通知"));
        RecyclerView noticeList = notices.findViewById(R.id.recycler_view);
        noticeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        request("mdUserNotice/read/71");

        // the 消息 tab of the home screen: its list, the system notices and 全部已读
        answer("mdUserMessage/readAll", "null");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((ViewGroup) home.findViewById(R.id.home_bottom_layout)).getChildAt(3).performClick();
        request("mdUserMessage/v2/list");
        View tab = (View) home.findViewById(R.id.tv_read_all).getParent();
        assertTrue(texts(tab), texts(tab).contains("同意你的看法") && texts(tab).contains("系统通知"));
        assertTrue(((android.widget.ImageView) home.findViewById(R.id.iv_message_bell)).getDrawable() != null && home.findViewById(R.id.iv_message_bell).getGlobalVisibleRect(new android.graphics.Rect())); // the bell shows its icon
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        View unread = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dot);
        assertTrue(unread.isShown() && unread.getBackground() != null && unread.getGlobalVisibleRect(new android.graphics.Rect())
                && !rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dot).isShown());
        Touch.inWindow(rows, "回复了你的评论", "同意你的看法", "昨天", "关注了你", "欢迎交流", "临研圈", "今天");
        Touch.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        request("mdUserMessage/read/61");
        shadowOf(home).getNextStartedActivity();
        Touch.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_message_desc));
        assertEquals("8", opened(home).routingParameter);
        Touch.tap(tab.findViewById(R.id.rl_notice));
        assertTrue(follow(home) instanceof MessageNoticeListActivity);
        Touch.tap(tab.findViewById(R.id.tv_read_all));
        request("mdUserMessage/readAll");
        request("mdUserMessage/v2/list");
    }

    @Test
    public void job81_aFailedPageOfMessagesIsAskedForAgain() throws Exception {
        answer("mdUserMessage/v2/list", "[{\"id\":62,\"isread\":1,\"nickname\":\"李医生\",\"title\":\"关注了你\",\"content\":\"欢迎交流\"}]");
        Activity centre = openRoute("my_message", "");
        request("mdUserMessage/v2/list");
        refuse("mdUserMessage/v2/list", 0, "网络错误");
        Touch.drag(centre.findViewById(R.id.refresh_layout), -800);
        assertTrue(request("mdUserMessage/v2/list").getBody().readUtf8().contains("\"pages\":2"));
        Touch.drag(centre.findViewById(R.id.refresh_layout), -800);
        String sent = request("mdUserMessage/v2/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pages\":2"));
    }

    @Test
    public void job81_aFailedPageOfNoticesIsAskedForAgain() throws Exception {
        answer("mdUserNotice/list/4", "[{\"id\":71,\"isread\":1,\"noticeType\":4,\"content\":\"系统维护通知\",\"createTimeDetail\":\"今天\"}]");
        Activity notices = openRoute("inner_notice_list", "");
        request("mdUserNotice/list/4");
        refuse("mdUserNotice/list/4", 0, "网络错误");
        Touch.drag(notices.findViewById(R.id.refresh_layout), -800);
        assertTrue(request("mdUserNotice/list/4").getBody().readUtf8().contains("\"pages\":2"));
        Touch.drag(notices.findViewById(R.id.refresh_layout), -800);
        String sent = request("mdUserNotice/list/4").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pages\":2"));
    }
}
