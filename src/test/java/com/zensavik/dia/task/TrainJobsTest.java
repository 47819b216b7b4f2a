package com.zensavik.dia.task;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.config.GlobalData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TrainJobsTest extends G2TaskTest {

    static final String COURSE = "{\"id\":7,\"name\":\"临床试验入门\",\"teacherName\":\"王医生\",\"salePrice\":\"30\",\"saleType\":1}";

    /** The course list, then course 7 opened from it: detail, chapters (first one playing) and ratings. */
    private Activity openCourse() throws Exception {
        answer("learning/categoryList", "[{\"id\":0,\"name\":\"全部\"},{\"id\":5,\"name\":\"肿瘤\"}]");
        answer("learning/list/0", "[" + COURSE + "]");
        answer("learning/courseDetail/7", "{\"id\":7,\"name\":\"临床试验入门\",\"salePrice\":\"30\",\"saleType\":1,\"richText\":\"<p>课程介绍</p>\"}");
        answer("learning/section/list/7", "[{\"sectionId\":71,\"sectionName\":\"第一章 概述\",\"duration\":\"10:00\",\"playFilePath\":\"http://video.example/1.mp4\",\"tryFlag\":true}]");
        answer("v377/course/comment/list", "{\"commentCountFormat\":\"1\",\"comments\":[{\"id\":9,\"nickname\":\"李护士\",\"comment\":\"讲得很清楚\",\"commentCountFormat\":\"0\",\"timestamp\":100}]}");
        Activity list = route("md_train_list", "");
        request("learning/list/0");
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("肿瘤") && shown.contains("临床试验入门"));
        ((RecyclerView) list.findViewById(R.id.rv_course_list)).getChildAt(0).performClick();
        Activity detail = follow(list);
        request("learning/section/list/7");
        settle();
        return detail;
    }

    @Test
    public void job87_trainingCourses() throws Exception {
        Activity detail = openCourse();
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("第一章 概述") && shown.contains("讲得很清楚") && shown.contains("购买课程"));

        answer("learning/newest/study/course", "7");
        Activity mine = route("inner_md_train_list", "");
        request("learning/list/0");
        assertTrue(texts(mine.getWindow().getDecorView()).contains("临床试验入门"));
    }

    @Test
    public void job87_aFailedPageOfCoursesIsAskedForAgain() throws Exception {
        answer("learning/categoryList", "[{\"id\":0,\"name\":\"全部\"}]");
        answer("learning/list/0", "[" + COURSE + "]");
        Activity list = route("md_train_list", "");
        request("learning/list/0");
        failedPageIsAskedAgain(list.findViewById(R.id.smart_refresh_layout), "learning/list/0");
    }

    @Test
    public void job88_rateACourseAndReply() throws Exception {
        Activity detail = openCourse();
        ((ViewPager) detail.findViewById(R.id.vp_train)).setCurrentItem(2, false);
        Touch.tap(detail.findViewById(R.id.ll_course_comment_like));
        String like = request("v377/course/comment/like").getBody().readUtf8();
        assertTrue(like, like.contains("\"commentId\":\"9\"") && like.contains("\"likeStatus\":1"));
        ((ViewGroup) detail.findViewById(R.id.train_course_detail_action_container_widget)).getChildAt(1).performClick();
        Activity write = follow(detail);
        for (int id : new int[]{R.id.course_evaluate_star_widget, R.id.course_evaluate_1, R.id.course_evaluate_2, R.id.course_evaluate_3}) {
            View stars = write.findViewById(id);
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() - 1, stars.getHeight() / 2f, 0));
        }
        TextView content = write.findViewById(R.id.et_content);
        content.setText("很好");
        Touch.inWindow(write.findViewById(R.id.btn_write_course_comment), "提交评价");
        Touch.tap(write.findViewById(R.id.btn_write_course_comment));
        assertEquals("评价内容不得少于10个字", ShadowToast.getTextOfLatestToast());
        content.setText("老师讲得非常清楚，受益匪浅");
        write.findViewById(R.id.btn_write_course_comment).performClick();
        String body = request("v377/course/comment/add").getBody().readUtf8();
        assertTrue(body, body.contains("受益匪浅") && body.contains("\"courseId\":\"7\"") && body.contains("\"courseScore\":\"5\""));

        answer("v377/course/comment/detail", "{\"detail\":{\"id\":9,\"nickname\":\"李护士\",\"comment\":\"讲得很清楚\"},"
                + "\"comments\":[{\"id\":10,\"nickname\":\"张医生\",\"comment\":\"同意\",\"parentCommentId\":\"9\",\"userId\":" + GlobalData.getInstance().getUserIdUseInt() + "}]}");
        detail.findViewById(R.id.tv_course_comment_count).performClick();
        request("v377/course/comment/detail");
        assertTrue(texts(detail.findViewById(R.id.fl_train_course_evaluate_detail_container)).contains("同意"));
        detail.findViewById(R.id.tv_comment).performClick();
        settle();
        androidx.fragment.app.DialogFragment reply = (androidx.fragment.app.DialogFragment) ((AppCompatActivity) detail)
                .getSupportFragmentManager().findFragmentByTag("CourseCommentDialogFragment");
        View dialog = reply.requireDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("谢谢分享");
        assertTrue(texts(dialog).contains("发送"));
        Touch.tap(dialog.findViewById(R.id.tv_send));
        body = request("v377/course/comment/add").getBody().readUtf8();
        assertTrue(body, body.contains("谢谢分享") && body.contains("\"parentCommentId\":\"9\""));

        Touch.tap(deleteDialog(detail).findViewById(R.id.tv_cancel));
        assertNull(((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("CourseCommentDeleteDialogFragment"));
        answer("v377/course/comment/delete", "null");
        Touch.tap(deleteDialog(detail).findViewById(R.id.tv_submit));
        assertTrue(request("v377/course/comment/delete").getBody().readUtf8().contains("\"commentId\":\"10\""));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Long-presses the user's own reply 同意 and picks 删除 in its pop-up: the delete dialog's window. */
    private static View deleteDialog(Activity detail) throws Exception {
        View row = withText(detail.findViewById(R.id.fl_train_course_evaluate_detail_container), "同意");
        while (!(row.getParent() instanceof ExpandableListView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        org.robolectric.Shadows.shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        settle();
        View window = ((DialogFragment) ((AppCompatActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("CourseCommentDeleteDialogFragment")).requireDialog().getWindow().getDecorView();
        assertTrue(texts(window).contains("删除") && texts(window).contains("取消"));
        return window;
    }

    @Test
    public void job89_payForACourseWithCoins() throws Exception {
        Activity detail = openCourse();
        answer("learning/course/pay/confirm/payDetail/7", "{\"courseSimple\":{\"id\":7,\"name\":\"临床试验入门\",\"salePriceText\":\"30\"},\"usablePoints\":100,\"payPoints\":30,\"surplusPoints\":70}");
        answer("public/getToken", "\"token-1\"");
        answer("learning/course/create/order", 1, 805, "研值不足", "null");
        withText(detail.getWindow().getDecorView(), "购买课程").performClick();
        Activity pay = follow(detail);
        request("learning/course/pay/confirm/payDetail/7");
        String shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("100") && shown.contains("70") && shown.contains("临床试验入门") && shown.contains("立即支付"));

        Touch.tap(pay.findViewById(R.id.tv_btn));
        request("public/getToken");
        String body = request("learning/course/create/order").getBody().readUtf8();
        assertTrue(body, body.contains("\"courseId\":\"7\"") && body.contains("\"salePrice\":\"30\""));
        assertTrue(((AppCompatActivity) pay).getSupportFragmentManager().getFragments().toString().contains("GetCoin"));
        Touch.tap(payFail(pay).findViewById(R.id.tv_know));
        assertFalse(((AppCompatActivity) pay).getSupportFragmentManager().getFragments().toString().contains("GetCoin"));
        Touch.tap(pay.findViewById(R.id.tv_btn));
        request("learning/course/create/order");
        Touch.tap(payFail(pay).findViewById(R.id.tv_get_coin));
        assertEquals(com.zensavik.dia.module.mine.ralnonia.RalnoNiaActivity.class.getName(), nextStarted(pay));

        answer("learning/course/create/order", "\"order-1\"");
        Touch.tap(pay.findViewById(R.id.tv_btn));
        request("learning/course/create/order");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    /** The window of the pay-failed dialog (not enough coins). */
    private static View payFail(Activity pay) {
        View window = ((DialogFragment) ((AppCompatActivity) pay).getSupportFragmentManager()
                .findFragmentByTag("TrainPayFailDialogFragment")).requireDialog().getWindow().getDecorView();
        assertTrue(texts(window).contains("获取研值") && texts(window).contains("我知道了"));
        return window;
    }

    @Test
    public void job90_liveStreams() throws Exception {
        answer("live/index/1", "[{\"id\":12,\"liveName\":\"肿瘤免疫治疗进展\",\"liveStatus\":1},{\"id\":13,\"liveName\":\"临床试验设计\",\"liveStatus\":1}]");
        answer("live/detail/12", "{\"id\":12,\"liveName\":\"肿瘤免疫治疗进展\",\"liveStatus\":1,\"bookStatus\":1,\"liveImChatId\":\"g12\",\"liveImNoticeId\":\"n12\","
                + "\"platformStreamUrl\":\"rtmp://live.example/12\",\"announcement\":\"今晚八点开播\"}");
        answer("im/usersign", "{\"userSig\":\"sig-1\",\"imAccount\":\"u1\",\"sdkAppId\":\"1400\"}");
        Activity list = route("md_live_list", "");
        request("live/index/1");
        View item = withText(list.getWindow().getDecorView(), "肿瘤免疫治疗进展");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity live = follow(list);
        request("live/detail/12");
        request("im/usersign");
        settle();
        String shown = texts(live.getWindow().getDecorView());
        assertTrue(shown, shown.contains("今晚八点开播") && shown.contains("课堂讨论"));
        View header = first(live.getWindow().getDecorView(), com.lornerel.live.service.widget.TrainPlayerHeaderControllerWidget.class);
        assertTrue(((android.widget.ImageView) header.findViewById(R.id.ib_back)).getDrawable() != null && header.findViewById(R.id.ib_back).getGlobalVisibleRect(new android.graphics.Rect())); // the player header's back shows its icon

        com.tencent.imsdk.v2.V2TIMManager.getInstance().receiveGroupTextMessage("g12", "u2", "张医生", "大家好");
        settle();
        shown = texts(live.findViewById(R.id.rv_chat_list));
        assertTrue(shown, shown.contains("张医生") && shown.contains("大家好"));
        TextView input = live.findViewById(R.id.et_content);
        input.setText("请问剂量");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        settle();
        shown = texts(live.findViewById(R.id.rv_chat_list));
        assertTrue(shown, shown.contains("请问剂量"));

        TextView booked = live.findViewById(R.id.tv_live_appointment);
        assertTrue(booked.isShown() && "已预约".contentEquals(booked.getText()));
        Touch.tap(booked);
        settle();
        assertTrue(((androidx.fragment.app.DialogFragment) ((AppCompatActivity) live).getSupportFragmentManager()
                .findFragmentByTag("TrainLiveStreamingCancelAppointmentDialogFragment")).requireDialog().isShowing());

        // A live not booked shows no 已预约, neither while its details are on their way nor after.
        answerSlowly("live/detail/13", "{\"id\":13,\"liveName\":\"临床试验设计\",\"liveStatus\":1,\"bookStatus\":0,\"liveImChatId\":\"g13\",\"liveImNoticeId\":\"n13\"}");
        item = withText(list.getWindow().getDecorView(), "临床试验设计");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity other = follow(list);
        assertFalse(texts(other.getWindow().getDecorView()).contains("已预约"));
        request("live/detail/13");
        settle();
        assertFalse(texts(other.getWindow().getDecorView()).contains("已预约"));
    }

    @Test
    public void job90_aChatMessageWithoutANicknameShows() throws Exception {
        answer("live/detail/14", "{\"id\":14,\"liveName\":\"罕见病诊疗\",\"liveStatus\":1,\"bookStatus\":1,\"liveImChatId\":\"g14\",\"liveImNoticeId\":\"n14\"}");
        answer("im/usersign", "{\"userSig\":\"sig-1\",\"imAccount\":\"u1\",\"sdkAppId\":\"1400\"}");
        com.tencent.imsdk.v2.V2TIMManager.getInstance().receiveGroupTextMessage("g14", "u4", "早", "先到的问题");
        Activity live = route("md_live_detail", "14");
        request("live/detail/14");
        request("im/usersign");
        settle();
        com.tencent.imsdk.v2.V2TIMManager.getInstance().receiveGroupTextMessage("g14", "u3", null, "没有昵称的提问");
        settle();
        String shown = texts(live.findViewById(R.id.rv_chat_list));
        assertTrue(shown, shown.contains("没有昵称的提问"));

        live.recreate(); // the phone turned: the chat's history holds its two messages once
        settle();
        live = (Activity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).iterator().next();
        assertEquals(2, ((RecyclerView) live.findViewById(R.id.rv_chat_list)).getAdapter().getItemCount());
    }
}
