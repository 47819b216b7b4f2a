package com.zensavik.module.tool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.config.MainApplication;
import com.zensavik.module.main.MainActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.module.order.orderPay.OrderPayActivity;
import com.zensavik.module.tool.CDE.CdeDetailActivity;
import com.zensavik.module.tool.activityDetail.ActivityDetailActivity;
import com.zensavik.module.tool.job.JobActivity;
import com.zensavik.module.tool.jobDetail.JobDetailActivity;
import com.zensavik.module.tool.search.SearchActivity;
import com.zensavik.module.tool.search.SearchListActivity;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.module.tool.subjectRecruitSubmit.SubjectRecruitSubmitActivity;
import com.zensavik.module.tool.train.TrainActivity;
import com.zensavik.module.tool.trainDetail.TrainDetailActivity;
import com.zensavik.module.webView.WebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.List;

import static com.zensavik.module.tool.G1ToolServer.closeScreens;
import static com.zensavik.module.tool.G1ToolServer.follow;
import static com.zensavik.module.tool.G1ToolServer.launch;
import static com.zensavik.module.tool.G1ToolServer.hud;
import static com.zensavik.module.tool.G1ToolServer.logIn;
import static com.zensavik.module.tool.G1ToolServer.popup;
import static com.zensavik.module.tool.G1ToolServer.tapTool;
import static com.zensavik.module.tool.G1ToolServer.text;
import static com.zensavik.module.tool.G1ToolServer.toolTab;
import static com.zensavik.module.tool.G1ToolServer.type;
import static com.zensavik.module.tool.G1ToolServer.until;
import static com.zensavik.module.tool.G1ToolServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 33-36: trials and recruitment, events, training courses, job postings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TrialJobsTest {
    private static G1ToolServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = G1ToolServer.start();
    }

    /** The app's loading and message boxes are static: none may outlive its test. */
    @After
    public void closeBoxes() {
        LoadingDialog.hidden();
        ProgressHUD.hidden();
        closeScreens();
    }

    /** Main tab 0 with its banner showing one page of the given type, tapped. */
    private static MainActivity tapBanner(String type, int foreignId) throws Exception {
        server.answer("article/slider", "[{\"type\":\"" + type + "\",\"foreign_id\":" + foreignId + ",\"title\":\"推荐\"}]");
        logIn(2);
        final MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab_article).performClick();
        until(() -> main.findViewById(R.id.cb_banner) != null
                && ((ConvenientBanner) main.findViewById(R.id.cb_banner)).getViewPager().getChildCount() == 1);
        ConvenientBanner banner = main.findViewById(R.id.cb_banner);
        banner.getViewPager().getChildAt(0).performClick();
        return main;
    }

    /** Taps QQ in the share pop-up shown last; what QQ was given to share, or null when nothing was shared. */
    private static Bundle shareToQq() {
        int before = Tencent.getSharedParams().size();
        Tencent.setShareResponse(new org.json.JSONObject());
        try {
            Touch.tap(popup().findViewById(R.id.qq_share));
        } finally {
            Tencent.setShareResponse(null);
        }
        List<Bundle> shared = Tencent.getSharedParams();
        return shared.size() > before ? shared.get(shared.size() - 1) : null;
    }

    @Test
    public void job33_trialDetailAndSubjectRecruitment() throws Exception {
        server.answer("subject_db/search", "[{\"subject_id\":5,\"title\":\"乳腺癌新药试验\",\"type\":1}]");
        server.answer("subject_db/detail", "{\"subject_id\":5,\"title\":\"乳腺癌新药试验\",\"sponsors\":[\"某药业\"],\"inclusion_criteria\":[],"
                + "\"exclusion_criteria\":[],\"test_drug\":[],\"control_drug\":[],\"primary_endpoints\":[],\"secondary_endpoints\":[],\"organizations_info\":[]}");
        logIn(2);
        MainActivity tools = toolTab();
        tapTool(tools, 6);
        SearchActivity search = follow(tools, SearchActivity.class);
        type(search, R.id.et_search, "乳腺癌");
        search.findViewById(R.id.tv_search).performClick();
        final SearchListActivity list = follow(search, SearchListActivity.class);
        until(() -> ((ListView) list.findViewById(R.id.list_view_search_list)).getCount() == 1);
        ((ListView) list.findViewById(R.id.list_view_search_list)).performItemClick(null, 0, 0);
        final CdeDetailActivity cde = follow(list, CdeDetailActivity.class);
        until(() -> "乳腺癌新药试验".equals(text(cde, R.id.title)));
        assertEquals("1. 某药业", text(cde, R.id.sponsors));
        Touch.tap(cde.findViewById(R.id.share_relative_layout));
        assertEquals("示例平台", shareToQq().getString(QQShare.SHARE_TO_QQ_TITLE));

        server.answer("subject/detail", "{\"subject_id\":4,\"title\":\"肺癌一线治疗研究\",\"recruiting_status\":1,\"designated_organizations\":[],"
                + "\"interventions\":[],\"qutcomes\":[],\"samples\":[],\"organizations\":[],\"link\":\"http://trial.example/4\"}");
        MainActivity main = tapBanner("subject", 4);
        final SubjectDetailActivity subject = follow(main, SubjectDetailActivity.class);
        until(() -> "肺癌一线治疗研究".equals(text(subject, R.id.title)));
        withText(subject, "我要推荐受试者").performClick();
        SubjectRecruitSubmitActivity recruit = follow(subject, SubjectRecruitSubmitActivity.class);
        recruit.findViewById(R.id.confirm).performClick();
        assertEquals("请选择年龄", hud());
        recruit.findViewById(R.id.age).performClick();
        popup().findViewById(R.id.confirm).performClick();
        assertEquals("30岁", text(recruit, R.id.age));
        recruit.findViewById(R.id.confirm).performClick();
        assertEquals("请填写姓名", hud());
        type(recruit, R.id.name, "张三");
        type(recruit, R.id.contact, "13800138000");
        server.answer("subject/recruit/submit", "null");
        recruit.findViewById(R.id.confirm).performClick();
        until(() -> server.request("subject/recruit/submit") != null);
        String sent = URLDecoder.decode(server.request("subject/recruit/submit").getBody().readUtf8(), "UTF-8");
        assertTrue(sent.contains("subject_id=4") && sent.contains("age=30") && sent.contains("name=张三") && sent.contains("contact=13800138000"));

        ((ViewPager) subject.findViewById(R.id.subject_view_pager)).setCurrentItem(5, false);
        Touch.tap(withText(subject, "查看原始资料"));
        Intent link = shadowOf(subject).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://trial.example/4", link.getExtras().getString("url"));
        Touch.tap(subject.findViewById(R.id.share_relative_layout));
        // the detail opened from the banner has no search record, which the subject's shares read
        assertNull(shareToQq());
        assertEquals("内容正在加载，请耐心等待", hud());
    }

    @Test
    public void job33_collectingATrialBeforeItHasLoadedWaits() throws Exception {
        server.answers.remove("subject_db/detail");
        logIn(2);
        CdeDetailActivity cde = launch(CdeDetailActivity.class, new Intent().putExtra("subject_id", 5));
        Touch.tap(cde.findViewById(R.id.collect_relative_layout));
        assertEquals("内容正在加载，请耐心等待", hud());
    }

    @Test
    public void job34_eventsWithComments() throws Exception {
        server.answer("activity/detail", "{\"activity_id\":\"6\",\"title\":\"GCP培训沙龙\",\"source\":\"临床协会\",\"add_time\":1500000000,"
                + "\"content\":\"<p>欢迎</p>\",\"comments\":[],\"is_collect\":0}");
        server.answer("comment/submit", "{\"comment_id\":1,\"content\":\"期待参加\",\"nickname\":\"Li\",\"add_time\":1500000000}");
        logIn(2);
        final ActivityDetailActivity detail = launch(ActivityDetailActivity.class, new Intent().putExtra("activity_id", 6));
        until(() -> "GCP培训沙龙".equals(text(detail, R.id.title)));
        assertTrue(text(detail, R.id.source_time).startsWith("临床协会  "));
        detail.findViewById(R.id.comment).performClick();
        type(detail, R.id.comment_edit_text, "好");
        withText(detail, "发送").performClick();
        assertEquals("至少输入3个字", hud());
        type(detail, R.id.comment_edit_text, "期待参加");
        withText(detail, "发送").performClick();
        until(() -> withText(detail.findViewById(R.id.list_view_activity_detail), "期待参加") != null);
        String sent = URLDecoder.decode(server.request("comment/submit").getBody().readUtf8(), "UTF-8");
        assertTrue(sent.contains("foreign_id=6") && sent.contains("type=activity") && sent.contains("content=期待参加"));
        Touch.tap(withText(detail, "分享"));
        assertEquals("示例应用", shareToQq().getString(QQShare.SHARE_TO_QQ_TITLE));
    }

    @Test
    public void job34_anEventThatFailsToLoadSaysSoAndItsCollectWaits() throws Exception {
        server.answers.remove("activity/detail");
        logIn(2);
        final ActivityDetailActivity detail = launch(ActivityDetailActivity.class, new Intent().putExtra("activity_id", 7));
        until(() -> detail.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("请检查网络情况！", hud());
        Touch.tap(detail.findViewById(R.id.icon_collect));
        assertEquals("内容正在加载，请耐心等待", hud());
    }

    @Test
    public void job35_trainingCoursesVideoAndPurchase() throws Exception {
        server.answer("train/category", "[{\"train_category_id\":2,\"name\":\"GCP课程\"}]");
        server.answer("train/list", "[{\"train_id\":8,\"title\":\"GCP入门\",\"money\":\"99\",\"created_at\":1500000000}]");
        server.answerEncrypted("train/detail", "{\"train_id\":\"8\",\"title\":\"GCP入门\",\"money\":\"99\",\"is_pay\":0,\"free_minute\":\"5\","
                + "\"video_url\":\"http://video.example/gcp.mp4\",\"content\":\"<p>课程</p>\",\"comments\":[]}");
        server.answer("order/submit", "{\"order_str\":\"app_id=1&biz_content=gcp\"}");
        logIn(2);
        final MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab_article).performClick();
        until(() -> main.findViewById(R.id.cb_banner) != null);
        main.findViewById(R.id.tv_tab_train).performClick();
        until(() -> withText(main, "GCP课程") != null);
        ((View) withText(main, "GCP课程").getParent().getParent()).performClick();
        final TrainActivity train = follow(main, TrainActivity.class);
        final ListView courses = train.findViewById(R.id.lv_list);
        until(() -> courses.getAdapter() != null && courses.getAdapter().getCount() > 1);
        assertTrue(server.sent("train/list", "category_id=2"));
        courses.performItemClick(null, 0, 0);
        final TrainDetailActivity detail = follow(train, TrainDetailActivity.class);
        until(() -> "视频：GCP入门".equals(text(detail, R.id.tv_title)));
        assertEquals("¥ 99", text(detail, R.id.tv_money));
        assertEquals("可免费观看5分钟", text(detail, R.id.tv_free_minute));
        Touch.tap(detail.findViewById(R.id.iv_player));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_media_player).getVisibility());
        detail.findViewById(R.id.btn_commit).performClick();
        final OrderPayActivity pay = follow(detail, OrderPayActivity.class);
        Touch.inWindow(pay.getWindow().getDecorView(), "订单支付");
        pay.findViewById(R.id.btn_commit).performClick();
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.request("order/submit").getBody().readUtf8().contains("foreign_id=8"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_order_pay_bottom).getVisibility());
    }

    @Test
    public void job36_jobPostings() throws Exception {
        server.answer("job/list", "[{\"job_id\":3,\"title\":\"临床监查员\",\"salary\":\"10k-15k\",\"company_name\":\"某CRO\",\"benefits\":[],\"add_time\":1500000000}]");
        server.answer("job/detail", "{\"job_id\":3,\"title\":\"临床监查员\",\"salary\":\"10k-15k\",\"location\":\"上海\",\"experience\":\"3年\","
                + "\"benefits\":[\"五险一金\",\"年终奖\"],\"company\":{\"name\":\"某CRO\"}}");
        final JobActivity jobs = launch(JobActivity.class, null);
        final ListView list = jobs.findViewById(R.id.list_view_job);
        until(() -> list.getAdapter().getCount() > 1);
        assertTrue(withText(jobs, "某CRO") != null);
        list.performItemClick(null, 0, 0);
        final JobDetailActivity detail = follow(jobs, JobDetailActivity.class);
        until(() -> "10k-15k".equals(text(detail, R.id.salary)));
        assertEquals("职位诱惑：五险一金、年终奖", text(detail, R.id.welfare));

        MainActivity main = tapBanner("job", 3);
        Intent fromBanner = shadowOf(main).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), fromBanner.getComponent().getClassName());
        assertEquals(3, fromBanner.getExtras().getInt("job_id"));
    }

    @Test
    public void job33_collectATrialFromItsDetail() throws Exception {
        server.answer("subject/detail", "{\"subject_id\":4,\"title\":\"肺癌一线治疗研究\",\"recruiting_status\":1,\"designated_organizations\":[],"
                + "\"interventions\":[],\"qutcomes\":[],\"samples\":[],\"organizations\":[],\"link\":\"\"}");
        server.answer("collect/submit", "null");
        logIn(2);
        final SubjectDetailActivity subject = launch(SubjectDetailActivity.class, new Intent().putExtra("subject_id", 4));
        until(() -> "肺癌一线治疗研究".equals(text(subject, R.id.title)));
        Touch.tap(subject.findViewById(R.id.collect_relative_layout));
        until(() -> server.request("collect/submit") != null);
        assertTrue(server.request("collect/submit").getBody().readUtf8().contains("type=subject_chictr"));
    }

    @Test
    public void job35_courseWithoutAPrice() throws Exception {
        server.answer("train/list", "[{\"train_id\":9,\"title\":\"GCP进阶\",\"created_at\":1500000000}]");
        server.answerEncrypted("train/detail", "{\"train_id\":\"9\",\"title\":\"GCP进阶\",\"is_pay\":0,\"free_minute\":\"5\","
                + "\"video_url\":\"http://video.example/gcp2.mp4\",\"content\":\"<p>课程</p>\",\"comments\":[]}");
        logIn(2);
        final TrainActivity train = launch(TrainActivity.class, new Intent().putExtra("AKEY_TRAIN_CATEGORY_ID", 2));
        final ListView courses = train.findViewById(R.id.lv_list);
        until(() -> courses.getAdapter() != null && courses.getAdapter().getCount() > 1);
        assertEquals("视频：GCP进阶", text(courses.getAdapter().getView(0, null, courses), R.id.tv_title));
        courses.performItemClick(null, 0, 0);
        final TrainDetailActivity detail = follow(train, TrainDetailActivity.class);
        until(() -> "视频：GCP进阶".equals(text(detail, R.id.tv_title)));
        assertEquals("免费观看", text(detail, R.id.tv_money));
    }
}
