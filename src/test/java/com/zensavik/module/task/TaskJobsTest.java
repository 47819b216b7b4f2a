package com.zensavik.module.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.module.G1ServerTest;
import com.zensavik.module.common.Global;
import com.zensavik.module.main.MainActivity;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.module.my.myReward.MyRewardActivity;
import com.zensavik.module.my.myTask.MyTaskActivity;
import com.zensavik.module.my.myTask.TaskTrackActivity;
import com.zensavik.module.task.TaskDetail.TaskDetailActivity;
import com.zensavik.module.task.grabOrderList.TaskListActivity;
import com.zensavik.module.task.perfectInfo.PerfectInfoActivity;
import com.zensavik.module.task.selectCity.SelectCityActivity;
import com.zensavik.module.task.selectCity.SelectProvinceActivity;
import com.zensavik.module.task.taskReward.TaskPutRewardActivity;
import com.zensavik.module.task.taskReward.TaskRewardAnswerActivity;
import com.zensavik.module.task.taskReward.TaskRewardAnswerListActivity;
import com.zensavik.module.task.view.FilterView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskJobsTest extends G1ServerTest {
    private static final long NOW = 1700000000L;

    /** A task as the board and my lists carry it. */
    private static String task(int id, int category, String title) {
        return "{\"task_id\":" + id + ",\"category_id\":" + category + ",\"title\":\"" + title + "\",\"money\":50,\"points\":0,"
                + "\"created_at\":" + NOW + ",\"current_time\":" + NOW + ",\"end_time\":" + (NOW + 3 * 86400) + ",\"answer_count\":2}";
    }

    /** The same task as its detail carries it: content, criteria and answers. */
    private static String detail(int id, int category, String title) {
        return task(id, category, title).replaceFirst("}$", ",\"content\":\"<p>详情</p>\",\"answer_type\":1,\"criteria\":[\"18岁以上\"],"
                + "\"answers\":[{\"task_answer_id\":1,\"created_at\":" + NOW + ",\"user\":{\"nickname\":\"张三\"}}]}");
    }

    /** The main screen on its default tab, the bounty board, showing the server's tasks. */
    private MainActivity openBoard(String tasks) throws Exception {
        answer("config", "{\"task_bannner_img_url\":\"\",\"task_citys\":[{\"city_id\":1,\"name\":\"北京市\"}]}");
        answer("task/list", tasks);
        MainActivity main = launch(MainActivity.class, null);
        request("task/list");
        return main;
    }

    private static View board(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabTaskFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no task tab");
    }

    private static TaskDetailActivity openDetail(MainActivity main, int position, String detail) throws Exception {
        answer("task/detail", detail);
        ListView list = board(main).findViewById(R.id.lv_list);
        list.performItemClick(null, position, position);
        TaskDetailActivity activity = (TaskDetailActivity) follow(main);
        request("task/detail");
        return activity;
    }

    @Test
    public void job18_bountyTaskBoard() throws Exception {
        MainActivity main = openBoard("[" + task(5, 2, "招募肝癌受试者") + "]");
        View guide = main.getWindow().getDecorView().findViewById(R.id.view_guide_bg);
        View top = main.getWindow().getDecorView().findViewById(R.id.view_top);
        assertTrue(guide.getBackground() != null && top.getBackground() != null && top.isShown() && top.getHeight() > 0);
        Touch.tap(guide);
        assertNull(main.getWindow().getDecorView().findViewById(R.id.view_guide_bg));
        ListView list = board(main).findViewById(R.id.lv_list);
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("招募肝癌受试者", text(row, R.id.tv_title));
        assertEquals("我要推荐", text(row, R.id.btn_answer));

        FilterView filter = board(main).findViewById(R.id.filter_view);
        filter.showFilterLayout(3);
        filter.findViewById(R.id.layout_local_area).performClick();
        SelectProvinceActivity provinces = (SelectProvinceActivity) follow(main);
        ListView provinceRows = provinces.findViewById(R.id.list_view_city);
        int hebei = -1;
        for (int i = 0; i < provinceRows.getAdapter().getCount(); i++) {
            if ("河北省".equals(text(provinceRows.getAdapter().getView(i, null, provinceRows), R.id.name))) {
                hebei = i;
            }
        }
        provinceRows.performItemClick(null, hebei, hebei);
        Intent toCities = shadowOf(provinces).getNextStartedActivityForResult().intent;
        SelectCityActivity cities = launch(SelectCityActivity.class, toCities);
        ((ListView) cities.findViewById(R.id.list_view_city)).performItemClick(null, 0, 0);
        shadowOf(provinces).receiveResult(toCities, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("石家庄市", text(filter, R.id.tv_local_area));
        filter.findViewById(R.id.tv_area_commit).performClick();
        String asked = request("task/list").getPath();
        assertTrue(asked, asked.contains("city_id=3"));

        TaskDetailActivity detail = openDetail(main, 2, detail(5, 2, "招募肝癌受试者"));
        assertEquals("【受试者招募】", text(detail.getWindow().getDecorView(), R.id.tv_title_head));
        Touch.inWindow(detail.findViewById(R.id.tv_head_title), "任务详情");
        assertTrue(((ImageView) detail.findViewById(R.id.iv_head_right)).getDrawable() != null);
        Touch.tap(detail.findViewById(R.id.iv_head_right));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_share).isShown());
        detail.findViewById(R.id.btn_grab_order_list).performClick();
        TaskListActivity referrers = (TaskListActivity) follow(detail);
        ListView answers = referrers.findViewById(R.id.lv_list);
        assertEquals("张***", text(answers.getAdapter().getView(0, null, answers), R.id.tv_name));

        detail.findViewById(R.id.btn_grab_order).performClick();
        PerfectInfoActivity info = (PerfectInfoActivity) follow(detail);
        Touch.inWindow(info.findViewById(R.id.tv_head_title), "完善信息");
        assertEquals("提交", text(info.getWindow().getDecorView(), R.id.tv_title_right));
        Touch.tap(info.findViewById(R.id.tv_title_right));
        assertEquals("请填写被推荐人真实姓名", shownMessage());
        ((EditText) info.findViewById(R.id.et_recommended_name)).setText("王女士");
        ((EditText) info.findViewById(R.id.et_recommended_mobile)).setText("13600000000");
        ListView criteria = info.findViewById(R.id.lv_list);
        criteria.getAdapter().getView(0, null, criteria).performClick();
        answer("task/answer", "\"\"");
        Touch.tap(info.findViewById(R.id.tv_title_right));
        String sent = request("task/answer").getBody().readUtf8();
        assertTrue(sent, sent.contains("criteria%5B0%5D=18"));

        Global.user.identification_status = 0;
        TaskDetailActivity uncertified = openDetail(main, 2, detail(5, 2, "招募肝癌受试者"));
        Touch.tap(uncertified.findViewById(R.id.tv_home_authentication));
        assertEquals(IdentificationActivity.class.getName(), shadowOf(uncertified).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job18_filterBarIsLaidOutOnce() throws Exception {
        MainActivity main = openBoard("[]");
        FilterView filter = board(main).findViewById(R.id.filter_view);
        assertEquals(1, filter.getChildCount());
    }

    @Test
    public void job19_postABounty() throws Exception {
        MainActivity main = openBoard("[]");
        board(main).findViewById(R.id.iv_filter).performClick();
        TaskPutRewardActivity post = (TaskPutRewardActivity) follow(main);
        assertEquals("提交", text(post.getWindow().getDecorView(), R.id.tv_title_right));
        Touch.tap(post.findViewById(R.id.tv_title_right));
        assertEquals("请填写问题", shownMessage());
        ((EditText) post.findViewById(R.id.et_title)).setText("CRC如何准备稽查？");
        ((EditText) post.findViewById(R.id.et_content)).setText("下周机构稽查");
        Touch.tap(post.findViewById(R.id.tv_title_right));
        assertEquals("请选择赏金金额", shownMessage());
        ((RadioButton) post.findViewById(R.id.rb_five_yuan)).setChecked(true);
        ((RadioButton) post.findViewById(R.id.rb_two_day)).setChecked(true);
        ((RadioButton) post.findViewById(R.id.rb_one_people)).setChecked(true);
        answer("task/post", "{\"appid\":\"wx1\",\"mch_id\":\"m1\",\"prepay_id\":\"p1\",\"nonce_str\":\"n1\",\"timestamp\":\"1\"}");
        Touch.tap(post.findViewById(R.id.tv_title_right));
        String sent = request("task/post").getBody().readUtf8();
        assertTrue(sent, sent.contains("money=5") && sent.contains("end_time=2") && sent.contains("number=1"));
    }

    @Test
    public void job20_answerABountyAndChooseAnswers() throws Exception {
        MainActivity main = openBoard("[" + task(8, 4, "如何填写CRF") + "]");
        TaskDetailActivity detail = openDetail(main, 2, detail(8, 4, "如何填写CRF"));
        detail.findViewById(R.id.btn_grab_order).performClick();
        TaskRewardAnswerActivity answerScreen = (TaskRewardAnswerActivity) follow(detail);
        Touch.inWindow(answerScreen.findViewById(R.id.tv_head_title), "回答悬赏");
        assertEquals("提交", text(answerScreen.getWindow().getDecorView(), R.id.tv_title_right));
        Touch.tap(answerScreen.findViewById(R.id.tv_title_right));
        assertEquals("请输入您的答案内容...", shownMessage());
        ((EditText) answerScreen.findViewById(R.id.et_content)).setText("按CRF填写指南逐项填写");
        answer("task/answer", "\"\"");
        Touch.tap(answerScreen.findViewById(R.id.tv_title_right));
        String sent = request("task/answer").getBody().readUtf8();
        assertTrue(sent, sent.contains("task_id=8"));
        assertEquals("提交成功，可在我的抢单中查看进度", shownMessage());

        String ended = detail(8, 4, "如何填写CRF").replace("\"end_time\":" + (NOW + 3 * 86400), "\"end_time\":" + NOW)
                .replace("\"created_at\":" + NOW + ",\"user\"", "\"content\":\"逐项填写\",\"created_at\":" + NOW + ",\"user\"");
        TaskDetailActivity closed = openDetail(main, 2, ended);
        assertEquals("答案列表", text(closed.getWindow().getDecorView(), R.id.btn_grab_order_list));
        closed.findViewById(R.id.btn_grab_order_list).performClick();
        TaskRewardAnswerListActivity answers = (TaskRewardAnswerListActivity) follow(closed);
        ListView answerRows = answers.findViewById(R.id.lv_list);
        assertEquals("逐项填写", text(answerRows.getAdapter().getView(0, null, answerRows), R.id.tv_content));
        assertEquals(View.GONE, answers.findViewById(R.id.tv_title_right_select).getVisibility());
    }

    @Test
    public void job20_imageUploadGoesOnWhileTheUserIsAway() throws Exception {
        ActivityController<TaskRewardAnswerActivity> screen = Robolectric.buildActivity(TaskRewardAnswerActivity.class,
                new Intent().putExtra("task_id", 8)).setup();
        try {
            TaskRewardAnswerActivity answerScreen = screen.get();
            Touch.tap(answerScreen.findViewById(R.id.upload_image));
            ArrayList<View> gallery = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(gallery, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
            Touch.tap(gallery.get(0));
            File picked = new File(answerScreen.getCacheDir(), "answer.png");
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
            answer("upload/image", "{\"url\":\"http://img.example/answer.jpg\",\"width\":40,\"height\":30}");
            shadowOf(answerScreen).receiveResult(shadowOf(answerScreen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picked)));
            screen.pause().stop();
            screen.restart().start().resume();
            request("upload/image");
            ((EditText) answerScreen.findViewById(R.id.et_content)).setText("见附图");
            answer("task/answer", "\"\"");
            Touch.tap(answerScreen.findViewById(R.id.tv_title_right));
            String sent = request("task/answer").getBody().readUtf8();
            assertTrue(sent, sent.contains("img.example"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void job21_myTasksAndTaskTracking() throws Exception {
        answer("task/notice", "{\"list\":[{\"content\":\"您推荐的受试者已入组\"}],\"unselected_task_count\":0}");
        MainActivity main = openBoard("[]");
        request("task/notice");
        assertEquals("1、您推荐的受试者已入组", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_track_commit).performClick();

        answer("task/answers", "[{\"task_answer_id\":1,\"task_id\":5,\"created_at\":" + NOW + ",\"task\":" + task(5, 2, "招募肝癌受试者")
                + ",\"events\":[{\"content\":\"已联系推荐人\",\"created_at\":" + NOW + "}]}]");
        ViewGroup menu = main.findViewById(R.id.floatingActionMenu);
        menu.getChildAt(2).performClick();
        menu.getChildAt(1).performClick();
        MyTaskActivity mine = (MyTaskActivity) follow(main);
        Touch.inWindow(mine.findViewById(R.id.tv_head_title), "我的抢单");
        request("task/answers");
        ListView rows = mine.findViewById(R.id.lv_list);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("招募肝癌受试者", text(row, R.id.tv_title));
        row.findViewById(R.id.btn_answer).performClick();
        TaskTrackActivity track = (TaskTrackActivity) follow(mine);
        Touch.inWindow(track.findViewById(R.id.tv_head_title), "任务追踪");
        ListView events = track.findViewById(R.id.lv_list);
        assertEquals("已联系推荐人", text(events.getAdapter().getView(0, null, events), R.id.tv_content));
    }

    @Test
    public void job22_myBounties() throws Exception {
        MainActivity main = openBoard("[]");
        answer("task/my", "[{\"task_id\":8,\"category_id\":4,\"title\":\"如何填写CRF\",\"money\":5,\"created_at\":" + NOW
                + ",\"end_time\":" + NOW + ",\"answers\":[{\"task_answer_id\":11,\"content\":\"逐项填写\",\"created_at\":" + NOW
                + ",\"user\":{\"nickname\":\"李四\"}}]}]");
        ViewGroup menu = main.findViewById(R.id.floatingActionMenu);
        menu.getChildAt(2).performClick();
        menu.getChildAt(0).performClick();
        MyRewardActivity bounties = (MyRewardActivity) follow(main);
        Touch.inWindow(bounties.findViewById(R.id.tv_head_title), "我的悬赏");
        request("task/my");
        ListView rows = bounties.findViewById(R.id.lv_list);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("如何填写CRF", text(row, R.id.tv_title));
        row.findViewById(R.id.btn_answer).performClick();

        TaskRewardAnswerListActivity answers = (TaskRewardAnswerListActivity) follow(bounties);
        ListView answerRows = answers.findViewById(R.id.lv_list);
        assertEquals("逐项填写", text(answerRows.getAdapter().getView(0, null, answerRows), R.id.tv_content));
        answers.findViewById(R.id.tv_title_right_select).performClick();
        answers.findViewById(R.id.tv_title_right_commit).performClick();
        confirm();
        assertEquals("您还未选择用户", shownMessage());
        answerRows.performItemClick(null, 0, 0);
        answers.findViewById(R.id.tv_title_right_commit).performClick();
        answer("task/answer/select", "\"\"");
        confirm();
        String sent = request("task/answer/select").getBody().readUtf8();
        assertTrue(sent, sent.contains("task_answer_id%5B0%5D=11"));
        assertEquals("提交成功", shownMessage());
    }

    @Test
    public void referralFormRefusesBadInputAndShowsServerRefusal() throws Exception {
        int sent = server.getRequestCount();
        PerfectInfoActivity info = launch(PerfectInfoActivity.class,
                new Intent().putExtra("task_id", 6).putExtra("AKEY_TASK_CATEGORY_ID", 3));
        ((EditText) info.findViewById(R.id.et_recommend_mobile)).setText("12345");
        Touch.tap(info.findViewById(R.id.tv_title_right));
        assertEquals("手机号码格式不正确", shownMessage());
        ((EditText) info.findViewById(R.id.et_recommend_mobile)).setText("13800000000");
        ((EditText) info.findViewById(R.id.et_recommended_name)).setText("王五");
        ((EditText) info.findViewById(R.id.et_recommended_email)).setText("wang@");
        Touch.tap(info.findViewById(R.id.tv_title_right));
        assertEquals("请填写被推荐人的邮箱", shownMessage());
        ((EditText) info.findViewById(R.id.et_recommended_email)).setText("wang@example.com");
        Touch.tap(info.findViewById(R.id.tv_title_right));
        assertEquals("请填写被推荐人职位信息", shownMessage());
        settle();
        assertEquals(sent, server.getRequestCount());

        ((EditText) info.findViewById(R.id.et_recommended_job)).setText("CRA");
        ((EditText) info.findViewById(R.id.et_recommended_company)).setText("某CRO");
        ((EditText) info.findViewById(R.id.et_recommended_mobile)).setText("13600000000");
        answer("task/answer", 1, "该任务已结束", "\"\"");
        Touch.tap(info.findViewById(R.id.tv_title_right));
        String sentForm = request("task/answer").getBody().readUtf8();
        assertTrue(sentForm, sentForm.contains("task_id=6"));
        assertEquals("该任务已结束", shownMessage());
    }
}
