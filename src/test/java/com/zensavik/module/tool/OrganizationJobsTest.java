package com.zensavik.module.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.config.MainApplication;
import com.zensavik.module.main.MainActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.module.tool.organization.advancedSearch.AdvancedSearchActivity;
import com.zensavik.module.tool.organization.advancedSearch.SearchResultActivity;
import com.zensavik.module.tool.organizationDetail.EthicsInfoListActivity;
import com.zensavik.module.tool.organizationDetail.ManageDataActivity;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.module.tool.organizationDetail.ProfressionActivity;
import com.zensavik.module.tool.organizationDetail.checkin.CheckedTeacherActivity;
import com.zensavik.module.tool.organizationDetail.publish.EditNotifyActivity;
import com.zensavik.module.tool.organizationDetail.publish.NoticeDetailActivity;
import com.zensavik.module.tool.organizationDetail.publish.PubNotifyActivity;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;

import me.gujun.android.taggroup.TagGroup;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.List;

import static com.zensavik.module.tool.G1ToolServer.closeScreens;
import static com.zensavik.module.tool.G1ToolServer.follow;
import static com.zensavik.module.tool.G1ToolServer.launch;
import static com.zensavik.module.tool.G1ToolServer.hud;
import static com.zensavik.module.tool.G1ToolServer.logIn;
import static com.zensavik.module.tool.G1ToolServer.popup;
import static com.zensavik.module.tool.G1ToolServer.text;
import static com.zensavik.module.tool.G1ToolServer.type;
import static com.zensavik.module.tool.G1ToolServer.until;
import static com.zensavik.module.tool.G1ToolServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7-9: advanced site search, site detail, site notices, against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OrganizationJobsTest {
    private static final String DETAIL = "{\"organization_id\":\"11\",\"organization_name\":\"协和医院\",\"address\":\"东城区帅府园1号\","
            + "\"teacher\":{\"is_active\":1,\"is_teacher\":1,\"real_name\":\"王老师\",\"teacher_title\":\"主任\"},"
            + "\"checkin_list\":[{\"nickname\":\"小李\"}],\"ethical_info\":[],\"base_info\":[],\"subjects\":[],\"sae\":[],"
            + "\"professionals\":[{\"professional_name\":\"肿瘤科\",\"list\":[{\"certification_number\":\"A01\",\"certification_type\":\"GCP\"}]}],"
            + "\"meeting_date\":[],\"ethical_file_list\":[\"伦理审查申请表\"],\"clinical_file_list\":[],\"forum_id\":21,\"is_collect\":0}";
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

    private static OrganizationDetailActivity siteDetail() throws Exception {
        server.answerEncrypted("organization/detail", DETAIL);
        server.answer("post/question", "[{\"title\":\"本周伦理会通知\",\"post_id\":71,\"is_notice\":1}]");
        Intent intent = new Intent().putExtra("organization_id", "11");
        final OrganizationDetailActivity detail = launch(OrganizationDetailActivity.class, intent);
        until(() -> "协和医院".equals(text(detail, R.id.title_bar_title)));
        return detail;
    }

    /** Closes the information dialog shown over the site detail. */
    private static void close(final OrganizationDetailActivity detail) throws Exception {
        detail.findViewById(R.id.organization_cross).performClick();
        until(() -> detail.findViewById(R.id.organization_cross) == null);
    }

    /** Taps the four targets of the share pop-up over the site detail: QQ and Weibo take the site, WeChat first fetches its logo. */
    private static void shareEverywhere() throws Exception {
        View share = popup();
        Tencent.setShareResponse(new org.json.JSONObject());
        WeiboShareSDK.setShareValues(new Bundle());
        try {
            Touch.tap(share.findViewById(R.id.qq_share));
            Touch.tap(share.findViewById(R.id.wb_share));
        } finally {
            Tencent.setShareResponse(null);
            WeiboShareSDK.setShareValues(null);
        }
        List<Bundle> qq = Tencent.getSharedParams();
        assertEquals("协和医院", qq.get(qq.size() - 1).getString(QQShare.SHARE_TO_QQ_TITLE));
        List<?> weibo = WeiboShareSDK.getSentRequests();
        assertTrue(((SendMultiMessageToWeiboRequest) weibo.get(weibo.size() - 1)).multiMessage.textObject.text.contains("协和医院"));
        for (int target : new int[] {R.id.wx_share, R.id.wx_friend_share}) {
            ProgressHUD.hidden();
            Touch.tap(share.findViewById(target));
            until(() -> "请检查网络情况！".equals(hud()));
        }
    }

    @Test
    public void job07_advancedSiteSearch() throws Exception {
        server.answer("organization/advanced_search", "[{\"city\":\"天津市\",\"list\":[{\"organization_name\":\"天津肿瘤医院\","
                + "\"organization_id\":\"3\",\"city\":\"天津市\"}]}]");
        logIn(2);
        MainActivity main = launch(MainActivity.class, null);
        Touch.tap(main.findViewById(R.id.view_guide_bg)); // a first tap closes the task board's guide
        main.findViewById(R.id.tab_organization).performClick();
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        Touch.inWindow(tab, "高级搜索");
        Touch.tap(tab.findViewById(R.id.rl_search));
        AdvancedSearchActivity search = follow(main, AdvancedSearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入医院名称或专业名称", hud());
        assertNull(shadowOf(search).getNextStartedActivity());

        type(search, R.id.et_name, "肿瘤");
        search.findViewById(R.id.area_rl).performClick();
        search.findViewById(R.id.btnSubmit).performClick();
        assertEquals("天津市天津市", text(search, R.id.pub_area));
        search.findViewById(R.id.tv_search).performClick();
        final SearchResultActivity result = follow(search, SearchResultActivity.class);
        until(() -> "高级搜索 (1个结果)".equals(text(result, R.id.title_bar_title)));
        until(() -> withText(result, "天津肿瘤医院") != null);
        String query = URLDecoder.decode(URLDecoder.decode(server.request("organization/advanced_search").getPath(), "UTF-8"), "UTF-8");
        assertTrue(query.contains("professional_name=肿瘤") && query.contains("city=天津市"));
    }

    @Test
    public void job08_siteDetail() throws Exception {
        server.answer("subject/detail", "{\"subject_id\":4,\"title\":\"肺癌一线治疗研究\",\"recruiting_status\":1,\"designated_organizations\":[],"
                + "\"interventions\":[],\"qutcomes\":[],\"samples\":[],\"link\":\"\",\"organizations\":[{\"organization_id\":11,\"name\":\"协和医院\"}]}");
        logIn(2);
        final SubjectDetailActivity subject = launch(SubjectDetailActivity.class, new Intent().putExtra("subject_id", 4));
        until(() -> "肺癌一线治疗研究".equals(text(subject, R.id.title)));
        ((android.support.v4.view.ViewPager) subject.findViewById(R.id.subject_view_pager)).setCurrentItem(3);
        until(() -> withText(subject, "协和医院") != null);
        ((View) withText(subject, "协和医院").getParent()).performClick();
        Intent open = shadowOf(subject).getNextStartedActivity();
        assertEquals("11", open.getExtras().getString("organization_id"));

        OrganizationDetailActivity detail = siteDetail();
        assertEquals("王老师", text(detail, R.id.teacher_nickname));
        detail.findViewById(R.id.tv_lunli).performClick();
        detail.findViewById(R.id.ethics_list).performClick();
        EthicsInfoListActivity ethics = follow(detail, EthicsInfoListActivity.class);
        assertEquals("1. 伦理审查申请表\n\n", text(ethics, R.id.list));
        close(detail);

        detail.findViewById(R.id.tv_profession).performClick();
        ((TagGroup) detail.findViewById(R.id.tag_group)).getChildAt(0).performClick();
        ProfressionActivity profession = follow(detail, ProfressionActivity.class);
        assertTrue(withText(profession, "A01（GCP）") != null);
        close(detail);

        Touch.tap(detail.findViewById(R.id.more_teacher));
        final CheckedTeacherActivity checked = follow(detail, CheckedTeacherActivity.class);
        until(() -> ((GridView) checked.findViewById(R.id.grid_view)).getCount() == 1);
        assertTrue(withText(checked, "小李") != null);
        server.answer("organization/checkin", "null");
        Touch.tap(detail.findViewById(R.id.sign_in));
        until(() -> server.sent("organization/checkin", "organization_id=11"));
        Touch.tap(withText(detail, "分享"));
        shareEverywhere();

        detail.findViewById(R.id.tv_basic_info).performClick();
        assertEquals("东城区帅府园1号", text(detail, R.id.address));
        detail.findViewById(R.id.manage_data).performClick();
        ManageDataActivity manage = follow(detail, ManageDataActivity.class);
        manage.findViewById(R.id.text_commit).performClick();
        assertEquals("请输入更新内容", hud());
        server.answer("organization/update", "null");
        type(manage, R.id.edit_text, "电话已更换");
        manage.findViewById(R.id.text_commit).performClick();
        until(() -> server.request("organization/update") != null);
        assertTrue(server.request("organization/update").getBody().readUtf8().contains("organization_id=11"));
    }

    @Test
    public void job09_publishEditAndReadSiteNotices() throws Exception {
        logIn(2);
        final OrganizationDetailActivity detail = siteDetail();
        Touch.tap(detail.findViewById(R.id.teacher_pub));
        final PubNotifyActivity pub = follow(detail, PubNotifyActivity.class);
        type(pub, R.id.answer_content, "本周伦理会通知");
        type(pub, R.id.notice_des, "周五下午开会");
        server.answer("post/submit", "null");
        pub.findViewById(R.id.publish).performClick();
        until(pub::isFinishing);
        String sent = URLDecoder.decode(server.request("post/submit").getBody().readUtf8(), "UTF-8");
        assertTrue(sent.contains("title=本周伦理会通知") && sent.contains("content=周五下午开会") && sent.contains("is_notice=1")
                && sent.contains("forum_id=21"));

        final ListView notices = detail.findViewById(R.id.list_view);
        until(() -> notices.getAdapter().getCount() > 1);
        assertTrue(server.sent("post/question", "forum_id=21"));
        server.answer("post/question/detail", "{\"post_id\":71,\"title\":\"本周伦理会通知\",\"content\":\"周五下午开会\",\"nickname\":\"王老师\","
                + "\"is_owner\":1,\"like_count\":2,\"img_url\":[],\"comments\":[]}");
        notices.performItemClick(null, 0, 0);
        final NoticeDetailActivity notice = follow(detail, NoticeDetailActivity.class);
        until(() -> "本周伦理会通知".equals(text(notice, R.id.title_bar_title_notice)));
        assertEquals("周五下午开会", text(notice, R.id.notice_des));
        Touch.tap(notice.findViewById(R.id.title_bar_edit));
        popup().findViewById(R.id.edit_layout).performClick();
        EditNotifyActivity edit = follow(notice, EditNotifyActivity.class);
        assertEquals("周五下午开会", text(edit, R.id.notice_des));
        type(edit, R.id.notice_des, "改为周六上午");
        server.answer("post/edit", "null");
        edit.findViewById(R.id.publish).performClick();
        until(() -> server.request("post/edit") != null);
        assertTrue(URLDecoder.decode(server.request("post/edit").getBody().readUtf8(), "UTF-8").contains("content=改为周六上午"));
    }

    @Test
    public void job08_siteDetailThatFailsToLoad() throws Exception {
        server.answers.remove("organization/detail");
        final OrganizationDetailActivity detail = launch(OrganizationDetailActivity.class, new Intent().putExtra("organization_id", "12"));
        until(() -> "请检查网络情况！".equals(hud()));
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar_layout).getVisibility());
    }
}
