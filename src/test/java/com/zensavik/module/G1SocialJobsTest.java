package com.zensavik.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.orhanobut.hawk.Hawk;
import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.forum.TabOrganizationFragment;
import com.zensavik.module.forum.forumDetail.ForumDetailActivityBak;
import com.zensavik.module.forum.forumDetail.ForumEssenceActivity;
import com.zensavik.module.forum.forumDetail.discuss.DiscussFragment;
import com.zensavik.module.forum.forumDetail.discuss.JoinDiscussActivity;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailActivity;
import com.zensavik.module.forum.forumDetail.question.AddAnswerActivity;
import com.zensavik.module.forum.forumDetail.question.AskQuestionActivity;
import com.zensavik.module.forum.forumDetail.question.EditAnswerActivity;
import com.zensavik.module.forum.forumDetail.question.EditReplyActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionFragment;
import com.zensavik.module.forum.forumList.ForumListActivity;
import com.zensavik.module.forum.organizationGroup.MoreCity.MoreCityActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.ApplyGroupActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationApplyGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.RefuseApplyGroupActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.VerifyApplyGroupActivity;
import com.zensavik.module.forum.organizationGroup.applyGroupNotice.ApplyGroupNoticeActivity;
import com.zensavik.module.forum.organizationGroup.groupFile.GroupFileActivity;
import com.zensavik.module.forum.organizationGroup.groupFile.GroupFileBean;
import com.zensavik.module.forum.organizationGroup.groupNotice.GroupNoticeActivity;
import com.zensavik.module.forum.organizationGroup.groupNotice.ReleaseGroupNoticeActivity;
import com.zensavik.module.forum.organizationGroup.groupPersonalInfo.GroupPersonalInfoActivity;
import com.zensavik.module.forum.organizationGroup.requestUser.RequestUserListActivity;
import com.zensavik.module.forum.PostDetail.PostDetailActivity;
import com.zensavik.module.forum.postSubmit.PostSubmitActivity;
import com.zensavik.module.friend.chat.ChatActivity;
import com.zensavik.module.friend.chat.GroupChatActivity;
import com.zensavik.module.friend.chatRemarkName.RemarkNameActivity;
import com.zensavik.module.friend.friendlist.FriendListFragment;
import com.zensavik.module.friend.group.groupDetail.GroupDetailActivity;
import com.zensavik.module.friend.group.groupUpdateName.GroupNameUpdateActivity;
import com.zensavik.module.friend.groupList.GroupListActivity;
import com.zensavik.module.friend.message.MessageFragment;
import com.zensavik.module.friend.nearby.NearbyFragment;
import com.zensavik.module.friend.newFriend.FriendVerifyActivity;
import com.zensavik.module.friend.newFriend.NewFriendActivity;
import com.zensavik.module.home.message.SystemMessageActivity;
import com.zensavik.module.main.MainActivity;
import com.zensavik.module.tool.organization.OrganizationActivity;
import com.zensavik.util.Constants;
import com.zensavik.util.GpsManager;
import com.zensavik.util.LoadingDialog;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * G1 jobs 6, 10-16 and 38-40 (site groups, site Q&A, forum, friends, conversations, nearby),
 * each through its screens against the stand-in API server and the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class G1SocialJobsTest {

    private static final String KEY = "g1social-des3-key-24byte";
    private static MockWebServer server;
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String body = answers.get(request.getRequestUrl().encodedPath().substring(1));
                return new MockResponse().setBody(body != null ? body : "{\"code\":1,\"message\":\"-\",\"result\":\"\"}");
            }
        });
        server.start();
        System.setProperty("dia.server", server.url("/").toString());
        System.setProperty("dia.des3.key", KEY);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void logIn() {
        answers.clear();
        requests.clear();
        UserBean user = new UserBean();
        user.user_id = "7";
        user.token = "tk7";
        user.easemob_user = "u_7";
        user.nickname = "李明";
        user.avatar = "";
        UserBean.set(user);
        Global.initUser();
        EMClient.getInstance().login("u_7", "pw", new com.hyphenate.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        opened.clear();
    }

    // ---- job 6 -------------------------------------------------------------------------------

    @Test
    public void job06_browseResearchSitesByCityOrProvince() {
        answers.put("organization/index", ok("{\"groups\":[{\"group_type\":1,\"group_id\":\"g1\",\"name\":\"协和GCP群\","
                + "\"organization_id\":\"o1\",\"organization_name\":\"协和医院\",\"status\":2,\"is_member\":1}],"
                + "\"update_log\":{\"log\":\"新增3家机构\"}}"));
        answers.put("organization/province/list", ok("\"" + des3("[{\"sign\":\"B\",\"list\":[{\"province_id\":\"p11\",\"name\":\"北京市\",\"sign\":\"B\"}]},"
                + "{\"sign\":\"S\",\"list\":[{\"province_id\":\"p31\",\"name\":\"上海市\",\"sign\":\"S\"}]}]") + "\""));
        MainActivity main = launch(MainActivity.class, null);
        Touch.tap(main.findViewById(R.id.view_guide_bg)); // a first tap closes the task board's guide
        main.findViewById(R.id.tab_organization).performClick();
        View tab = fragment(main, TabOrganizationFragment.class).getView();
        ListView list = (ListView) tab.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("协和GCP群", text(row(list, 1), R.id.tv_group_name));
        assertEquals("新增3家机构", text(tab, R.id.tv_update_log));

        Touch.inWindow(tab, "更多", "北京", "广州", "上海");
        Touch.tap(tab.findViewById(R.id.tv_city_beijing));
        Intent city = shadowOf(main).getNextStartedActivity();
        assertEquals(OrganizationActivity.class.getName(), city.getComponent().getClassName());
        assertEquals("北京市", city.getStringExtra("name"));

        Touch.tap(tab.findViewById(R.id.tv_city_more));
        MoreCityActivity more = launch(MoreCityActivity.class, shadowOf(main).getNextStartedActivity());
        ListView provinces = (ListView) more.findViewById(R.id.list_view_organization);
        waitFor(() -> provinces.getAdapter().getCount() == 3);
        Touch.inWindow(provinces, "北京市", "上海市"); // the side bar leaves the list its room
        ArrayList<View> shanghai = new ArrayList<>();
        provinces.findViewsWithText(shanghai, "上海市", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(shanghai.get(0));
        idle(); // the list runs its item click once the pressed state has shown
        assertEquals("p31", shadowOf(more).getNextStartedActivity().getStringExtra("province_id"));
        Touch.tap(more.findViewById(R.id.left_relativelayout)); // 返回
        assertTrue(more.isFinishing());
    }

    // ---- jobs 10-13: site group chat ---------------------------------------------------------

    @Test
    public void job10_siteGroupChatOpenAndApply() {
        answers.put("organization/index", ok("{\"groups\":[{\"group_type\":1,\"group_id\":\"g2\",\"name\":\"华西GCP群\","
                + "\"organization_id\":\"o2\",\"organization_name\":\"华西医院\",\"status\":0,\"is_member\":0}]}"));
        answers.put("organization/detail", ok("\"" + des3("{\"organization_id\":\"o2\",\"organization_name\":\"华西医院\",\"forum_id\":5,"
                + "\"group\":{\"group_id\":\"g2\",\"status\":0,\"is_owner\":0,\"is_member\":0}}") + "\""));
        MainActivity main = launch(MainActivity.class, null);
        ListView list = (ListView) fragment(main, TabOrganizationFragment.class).getView().findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        row(list, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(OrganizationGroupChatActivity.class.getName(), open.getComponent().getClassName());

        OrganizationGroupChatActivity chat = launch(OrganizationGroupChatActivity.class, open);
        waitFor(() -> shows(chat, R.id.title_bar_title, "华西医院"));
        assertEquals("申请加入群聊", text(chat, R.id.buttonPanel));
        View head = chat.findViewById(R.id.layout_organization_group_head);
        Touch.inWindow(head, "基本信息", "认证专业", "机构信息", "伦理信息", "参与试验", "SAE联系方式", "群公告", "群文件");
        Touch.tap(head.findViewById(R.id.tv_group_notice));
        Intent noticeOpen = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupNoticeActivity.class.getName(), noticeOpen.getComponent().getClassName());
        assertEquals(5, noticeOpen.getIntExtra("forumId", 0));
        answers.put("post/question", ok("[]"));
        Touch.inWindow(launch(GroupNoticeActivity.class, noticeOpen).getWindow().getDecorView(), "发布");
        Activity other = launch(com.zensavik.module.forum.organizationGroup.applyGroup.OtherGroupChatActivity.class, new Intent().putExtra("organization_id", "o2"));
        waitFor(() -> shows(other, R.id.title_bar_title, "华西医院"));
        Touch.inWindow(other.findViewById(R.id.layout_organization_group_head), "培训", "群公告", "群文件");
        Touch.tap(other.findViewById(R.id.tv_group_file));
        Intent filesOpen = shadowOf(other).getNextStartedActivity();
        assertEquals(GroupFileActivity.class.getName(), filesOpen.getComponent().getClassName());
        Touch.inWindow(launch(GroupFileActivity.class, filesOpen).getWindow().getDecorView(), "暂无文件");
        Touch.inWindow(chat.getWindow().getDecorView(), "分享");
        Touch.tap(chat.findViewById(R.id.share_area));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        chat.findViewById(R.id.buttonPanel).performClick();
        Intent apply = shadowOf(chat).getNextStartedActivity();
        assertEquals("g2", apply.getStringExtra("AKEY_GROUP_ID"));

        ApplyGroupActivity form = launch(ApplyGroupActivity.class, apply);
        assertEquals("请输入您所在的公司名", ((EditText) form.findViewById(R.id.et_company)).getHint().toString());
        type(form, R.id.et_name, "王芳");
        form.findViewById(R.id.buttonPanel).performClick();
        assertEquals("请输入您所在的公司名", hud());
        Touch.inWindow(form.getWindow().getDecorView(), "职务");
        Touch.tap(form.findViewById(R.id.rl_identity));
        Touch.tap(form.findViewById(R.id.btnSubmit));
        assertEquals(form.getResources().getStringArray(R.array.array_contact_edit_identity)[0], text(form, R.id.tv_identity));

        answers.put("organization/detail", ok("\"" + des3("{\"organization_id\":\"o3\",\"organization_name\":\"湘雅医院\",\"group\":{\"is_request\":0}}") + "\""));
        answers.put("organization/group/request", ok("\"\""));
        OrganizationApplyGroupChatActivity open3 = launch(OrganizationApplyGroupChatActivity.class, new Intent().putExtra("organization_id", "o3"));
        waitFor(() -> shows(open3, R.id.title_bar_title, "湘雅医院"));
        answers.put("organization/detail", ok("\"" + des3("{\"organization_id\":\"o3\",\"organization_name\":\"湘雅医院\",\"group\":{\"is_request\":1,"
                + "\"request_user\":[{\"user_id\":3,\"nickname\":\"赵敏\"}]}}") + "\""));
        open3.findViewById(R.id.buttonPanel).performClick();
        assertTrue(body(waitRequest("organization/group/request")).contains("organization_id=o3"));
        waitFor(() -> shows(open3, R.id.buttonPanel, "已申请开通群聊"));
        Touch.inWindow(open3.getWindow().getDecorView(), "共1人");
        Touch.inWindow(open3.getWindow().getDecorView(), "分享");
        Touch.tap(open3.findViewById(R.id.iv_icon_arrow_right));
        Intent requesters = shadowOf(open3).getNextStartedActivity();
        assertEquals(RequestUserListActivity.class.getName(), requesters.getComponent().getClassName());
        assertEquals(1, requesters.getParcelableArrayListExtra("AKEY_REQUEST_USER_LIST").size());
    }

    @Test
    public void job10_refusedApplicantAppliesAgain() {
        answers.put("organization/detail", ok("\"" + des3("{\"organization_id\":\"o2\",\"organization_name\":\"华西医院\",\"forum_id\":5,"
                + "\"group\":{\"group_id\":\"g2\",\"status\":3,\"is_owner\":0,\"is_member\":0}}") + "\""));
        OrganizationGroupChatActivity chat = launch(OrganizationGroupChatActivity.class, new Intent().putExtra("organization_id", "o2")
                .putExtra("AKEY_GROUP_ID", "g2").putExtra("AKEY_APPLY_GROUP_STATUS", 3));
        waitFor(() -> shows(chat, R.id.buttonPanel, "重新申请"));
        Touch.tap(chat.findViewById(R.id.buttonPanel));
        Intent apply = shadowOf(chat).getNextStartedActivity();
        assertEquals(ApplyGroupActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("g2", apply.getStringExtra("AKEY_GROUP_ID"));
    }

    @Test
    public void job11_manageChatGroup() {
        StringBuilder others = new StringBuilder(); // with 张伟 under A B D G L M S Z, which a HashSet holds as A B S D G Z L M
        int id = 20;
        for (String name : new String[] {"安琪", "白雪", "邓超", "高峰", "刘洋", "马丽", "孙红"}) {
            others.append("{\"user_id\":").append(id).append(",\"easemob_user\":\"u_").append(id++).append("\",\"nickname\":\"").append(name).append("\"},");
        }
        answers.put("friend/group/detail", ok("{\"group_id\":\"g3\",\"name\":\"肿瘤随访群\",\"organization_id\":\"o2\",\"members\":["
                + "{\"user_id\":7,\"easemob_user\":\"u_7\",\"nickname\":\"李明\",\"is_owner\":1,\"info\":{\"user_id\":7,\"name\":\"李明\"}}," + others
                + "{\"user_id\":8,\"easemob_user\":\"u_8\",\"nickname\":\"张伟\",\"is_owner\":0,\"info\":{\"user_id\":8,\"name\":\"张伟\"}}]}"));
        answers.put("friend/group/member/update", ok("\"\""));
        answers.put("friend/add", ok("\"\""));
        GroupDetailActivity detail = launch(GroupDetailActivity.class, new Intent().putExtra("AKEY_GROUP_ID", "g3"));
        waitFor(() -> shows(detail, R.id.tv_group_name, "肿瘤随访群"));
        Touch.inWindow(detail.findViewById(R.id.hv_head), "群信息");
        assertEquals(0, detail.findViewById(R.id.hv_head).getTop());
        Touch.inWindow(detail.getWindow().getDecorView(), "机构群名称", "删除并退出", "全部群成员(9)");

        Touch.tap(detail.findViewById(R.id.rl_group_name));
        GroupNameUpdateActivity rename = launch(GroupNameUpdateActivity.class, shadowOf(detail).getNextStartedActivity());
        Touch.inWindow(rename.findViewById(R.id.hv_head), "修改群名称");
        assertEquals("请输入群名称", ((EditText) rename.findViewById(R.id.et_groupName)).getHint().toString());
        type(rename, R.id.et_groupName, " ");
        assertEquals("保存", text(rename, R.id.tv_title_right));
        Touch.tap(rename.findViewById(R.id.tv_title_right));
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        type(rename, R.id.et_groupName, "肿瘤随访二群");
        Touch.tap(rename.findViewById(R.id.tv_title_right));
        assertTrue(body(waitRequest("friend/group/member/update")).contains("肿瘤随访二群"));
        waitFor(rename::isFinishing);

        Touch.inWindow(detail.getWindow().getDecorView(), "群名片");
        Touch.tap(detail.findViewById(R.id.rl_group_card));
        GroupPersonalInfoActivity card = launch(GroupPersonalInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("李明", text(card, R.id.tv_nick_name));
        assertFalse(card.findViewById(R.id.btn_add_friend).isShown());

        Touch.tap(detail.findViewById(R.id.tv_all_group_member));
        Activity members = launch(com.zensavik.module.friend.group.groupMember.GroupMemberListActivity.class, shadowOf(detail).getNextStartedActivity());
        ListView memberList = (ListView) members.findViewById(R.id.list_view_friend);
        Touch.inWindow(memberList, "李明", "群主", "安琪");
        java.util.TreeMap<Float, String> letters = new java.util.TreeMap<>(); // the side bar's letters by their height
        View bar = members.findViewById(R.id.side_bar);
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String letter, float x, float y, android.graphics.Paint paint) {
                letters.put(y, letter);
            }
        });
        assertEquals("[A, B, D, G, L, M, S, Z]", letters.values().toString()); // top to bottom, as the list runs
        Touch.tap(members.findViewById(R.id.rl_search));
        assertTrue(members.findViewById(R.id.lv_search_list).isShown());
        Touch.tap(members.findViewById(R.id.tv_clearText));
        while (memberList.canScrollVertically(1)) {
            Touch.drag(memberList, -200);
        }
        Touch.inWindow(memberList, "张伟");
        ArrayList<View> zhang = new ArrayList<>();
        memberList.findViewsWithText(zhang, "张伟", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(zhang.get(0));
        idle();
        GroupPersonalInfoActivity other = launch(GroupPersonalInfoActivity.class, shadowOf(members).getNextStartedActivity());
        Touch.inWindow(other.getWindow().getDecorView(), "加为好友", "发消息");
        Touch.tap(other.findViewById(R.id.btn_add_friend));
        FriendVerifyActivity verify = launch(FriendVerifyActivity.class, shadowOf(other).getNextStartedActivity());
        type(verify, R.id.et_name, "我是李明");
        verify.findViewById(R.id.tv_confirm).performClick();
        String sent = sent("friend/add");
        assertTrue(sent, sent.contains("friend_user_id=8") && sent.contains("我是李明"));

        Activity remove = launch(com.zensavik.module.friend.group.groupMember.GroupMemberDeleteActivity.class, new Intent().putExtra("AKEY_GROUP_ID", "g3"));
        Touch.tap(remove.findViewById(R.id.tv_cancel));
        assertTrue(remove.isFinishing());
        answers.put("friend/list", ok("[{\"user_id\":9,\"easemob_user\":\"u_9\",\"nickname\":\"周杰\"},{\"user_id\":10,\"easemob_user\":\"u_10\",\"nickname\":\"吴刚\"}]"));
        Activity add = launch(com.zensavik.module.friend.group.groupMember.GroupMemberAddActivity.class, new Intent().putExtra("AKEY_GROUP_ID", "g3"));
        Touch.inWindow(add.getWindow().getDecorView(), "确定", "周杰", "吴刚");
        ArrayList<View> zhou = new ArrayList<>();
        add.getWindow().getDecorView().findViewsWithText(zhou, "周杰", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(zhou.get(0));
        Touch.inWindow(add.getWindow().getDecorView(), "确定(1)");
        Touch.tap(add.findViewById(R.id.tv_cancel));
        assertTrue(add.isFinishing());
    }

    @Test
    public void job11_memberListOfGroupWithoutOwnerOpensTappedCard() {
        answers.put("friend/group/detail", ok("{\"group_id\":\"g4\",\"name\":\"随访群\",\"organization_id\":\"o2\",\"members\":["
                + "{\"user_id\":20,\"easemob_user\":\"u_20\",\"nickname\":\"安琪\",\"is_owner\":0,\"info\":{\"user_id\":20,\"name\":\"安琪\"}},"
                + "{\"user_id\":21,\"easemob_user\":\"u_21\",\"nickname\":\"白雪\",\"is_owner\":0,\"info\":{\"user_id\":21,\"name\":\"白雪\"}}]}"));
        GroupDetailActivity detail = launch(GroupDetailActivity.class, new Intent().putExtra("AKEY_GROUP_ID", "g4"));
        waitFor(() -> shows(detail, R.id.tv_group_name, "随访群"));
        Touch.tap(detail.findViewById(R.id.tv_all_group_member));
        Activity members = launch(com.zensavik.module.friend.group.groupMember.GroupMemberListActivity.class, shadowOf(detail).getNextStartedActivity());
        ListView memberList = (ListView) members.findViewById(R.id.list_view_friend);
        ArrayList<View> anqi = new ArrayList<>();
        memberList.findViewsWithText(anqi, "安琪", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(anqi.get(0));
        idle();
        Intent open = shadowOf(members).getNextStartedActivity();
        assertTrue("no card opened", open != null);
        GroupPersonalInfoActivity card = launch(GroupPersonalInfoActivity.class, open);
        assertEquals("安琪", text(card, R.id.tv_nick_name));
    }

    @Test
    public void job11_groupDetailErrorReplyHidesSpinner() {
        answers.put("friend/group/detail", "{\"code\":1,\"message\":\"该群已解散\",\"result\":{}}");
        GroupDetailActivity detail = launch(GroupDetailActivity.class, new Intent().putExtra("AKEY_GROUP_ID", "g5"));
        waitFor(() -> detail.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE);
    }

    @Test
    public void job12_groupFilesAndAnnouncements() throws Exception {
        GroupFileBean file = new GroupFileBean();
        file.file_name = "伦理递交清单.pdf";
        file.file_url = "http://files.example/ethics.pdf";
        GroupFileBean second = new GroupFileBean();
        second.file_name = "启动会纪要.docx";
        ArrayList<GroupFileBean> files = new ArrayList<>();
        files.add(file);
        files.add(second);
        GroupFileActivity fileList = launch(GroupFileActivity.class, new Intent().putParcelableArrayListExtra("AKEY_GROUP_FILE_LIST", files));
        ListView filesView = (ListView) fileList.findViewById(R.id.lv_list);
        Touch.inWindow(fileList.getWindow().getDecorView(), "归档资料", "伦理递交清单.pdf", "启动会纪要.docx");
        assertFalse(fileList.findViewById(R.id.empty_view).isShown());
        assertEquals("伦理递交清单.pdf", text(row(filesView, 0), R.id.tv_file_name));
        filesView.performItemClick(row(filesView, 0), 0, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(fileList).getNextStartedActivity().getAction());

        answers.put("post/question", ok("[{\"title\":\"下周一启动会\",\"post_id\":31,\"is_notice\":1,\"comment_count\":2},"
                + "{\"title\":\"入组进度\",\"post_id\":32,\"is_notice\":0,\"comment_count\":0}]"));
        GroupNoticeActivity notices = launch(GroupNoticeActivity.class, new Intent().putExtra("forumId", 5).putExtra("AKEY_GROUP_ID", "g2"));
        ListView noticeList = (ListView) notices.findViewById(R.id.lv_list);
        waitFor(() -> noticeList.getAdapter().getCount() > 1);
        assertEquals("下周一启动会", text(row(noticeList, 0), R.id.tv_title));

        Hawk.put("keyboard_height", 300); // kept by a device that has shown its keyboard; its image strip takes that height
        notices.findViewById(R.id.buttonPanel).performClick();
        ReleaseGroupNoticeActivity release = launch(ReleaseGroupNoticeActivity.class, shadowOf(notices).getNextStartedActivity());
        RecyclerView strip = (RecyclerView) release.findViewById(R.id.rv_recyclerView);
        Touch.inWindow(release.findViewById(R.id.hv_head), "发布公告");
        Touch.inWindow(release.getWindow().getDecorView(), "0 / 5");
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) release.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(release.findViewById(R.id.et_des), 0);
        ArrayList<View> camera = new ArrayList<>();
        release.getWindow().getDecorView().findViewsWithText(camera, "拍照", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(camera.get(0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        Touch.tap(release.findViewById(R.id.upload_image));
        ArrayList<View> gallery = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(gallery, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(gallery.get(0));
        File picked = new File(release.getCacheDir(), "notice.png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        answers.put("upload/image", ok("{\"url\":\"http://img.example/9.jpg\",\"width\":40,\"height\":30}"));
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        Touch.tap(strip.getLayoutManager().findViewByPosition(0).findViewById(R.id.upload_image_delete));
        assertEquals(1, strip.getAdapter().getItemCount());
        answers.put("post/submit", ok("\"\""));
        type(release, R.id.et_question, "启动");
        assertEquals("发布", text(release, R.id.tv_title_right));
        Touch.tap(release.findViewById(R.id.tv_title_right));
        assertEquals("请检查公告标题(至少4个字)", hud());
        type(release, R.id.et_question, "启动会改期通知");
        type(release, R.id.et_des, "改到周三上午");
        Touch.tap(release.findViewById(R.id.tv_title_right));
        String sent = sent("post/submit");
        assertTrue(sent, sent.contains("forum_id=5") && sent.contains("启动会改期通知"));

        answers.put("post/question/detail", ok("{\"post_id\":32,\"title\":\"入组进度\",\"content\":\"已入组5例\",\"comment_count\":0,\"comments\":[],"
                + "\"img_url\":[{\"post_image_id\":3,\"img_url\":\"http://img.example/3.jpg\",\"width\":4,\"height\":3}]}"));
        noticeList.performItemClick(row(noticeList, 1), 1, 0);
        QuestionDetailActivity post = launch(QuestionDetailActivity.class, shadowOf(notices).getNextStartedActivity());
        waitFor(() -> shows(post, R.id.question_title, "入组进度"));
        Touch.tap(post.findViewById(R.id.icon_share));
        Intent edit = shadowOf(post).getNextStartedActivity();
        assertEquals(ReleaseGroupNoticeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("AKEY_GROUP_NOTICE_DETAIL", edit.getStringExtra("AKEY_GROUP_NOTICE_DETAIL"));
        answers.put("post/edit", ok("\"\""));
        Touch.tap(launch(ReleaseGroupNoticeActivity.class, edit).findViewById(R.id.tv_title_right));
        assertTrue(sent("post/edit").contains("post_id=32"));
    }

    @Test
    public void job13_reviewRequestsToJoinGroup() {
        answers.put("friend/group/notice", ok("[{\"user_group_request_id\":41,\"group_id\":\"g2\",\"nickname\":\"赵敏\",\"name\":\"赵敏\","
                + "\"company\":\"某CRO\",\"identity\":\"CRA\",\"status\":0,\"notice_group\":1},"
                + "{\"user_group_request_id\":42,\"group_id\":\"g2\",\"nickname\":\"孙丽\",\"name\":\"孙丽\",\"status\":1,\"notice_group\":1}]"));
        answers.put("friend/group/member/request/operate", ok("\"\""));
        receive("admin_group_notice", "赵敏申请加入华西GCP群", null, null);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab_friend).performClick();
        ListView conversations = (ListView) fragment(main, MessageFragment.class).getView().findViewById(R.id.lv_list);
        waitFor(() -> conversations.getAdapter().getCount() == 1);
        assertEquals("群通知", text(row(conversations, 0), R.id.tv_name));
        conversations.performItemClick(row(conversations, 0), 0, 0);
        ApplyGroupNoticeActivity notice = launch(ApplyGroupNoticeActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = (ListView) notice.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        Touch.inWindow(list, "赵敏", "孙丽", "同意");
        list.performItemClick(row(list, 0), 0, 0);
        VerifyApplyGroupActivity verify = launch(VerifyApplyGroupActivity.class, shadowOf(notice).getNextStartedActivity());
        assertEquals("某CRO", text(verify, R.id.tv_company));

        Touch.inWindow(verify.getWindow().getDecorView(), "拒绝", "同意");
        Touch.tap(verify.findViewById(R.id.btn_refuse));
        RefuseApplyGroupActivity refuse = launch(RefuseApplyGroupActivity.class, shadowOf(verify).getNextStartedActivity());
        Touch.inWindow(refuse.findViewById(R.id.hv_head), "拒绝理由");
        assertEquals(0, refuse.findViewById(R.id.hv_head).getTop());
        assertEquals("30", text(refuse, R.id.tv_char_number));
        assertEquals("拒绝", text(refuse, R.id.tv_title_right));
        Touch.tap(refuse.findViewById(R.id.tv_title_right));
        assertEquals("请填写拒绝理由", hud());
        type(refuse, R.id.et_refuse_content, "名片信息不全");
        assertEquals("24", text(refuse, R.id.tv_char_number));
        Touch.inWindow(refuse.getWindow().getDecorView(), "永久拒绝");
        Touch.tap(refuse.findViewById(R.id.cb_checkbox));
        Touch.tap(refuse.findViewById(R.id.tv_title_right));
        String sent = sent("friend/group/member/request/operate");
        assertTrue(sent, sent.contains("user_group_request_id=41") && sent.contains("名片信息不全") && sent.contains("status=4"));
        waitFor(refuse::isFinishing);
    }

    // ---- job 14: site Q&A --------------------------------------------------------------------

    @Test
    public void job14_siteQuestionsAndAnswers() {
        answers.put("post/question/detail", ok("{\"post_id\":31,\"title\":\"入组标准怎么理解？\",\"content\":\"方案第5页\",\"comment_count\":1,"
                + "\"comments\":[{\"comment_id\":9,\"content\":\"按年龄分层\",\"nickname\":\"张伟\"}]}"));
        QuestionDetailActivity detail = launch(QuestionDetailActivity.class, new Intent().putExtra("post_id", "31"));
        waitFor(() -> shows(detail, R.id.question_title, "入组标准怎么理解？"));
        answers.put("collect/submit", ok("\"\""));
        answers.put("collect/cancel", ok("\"\""));
        Touch.tap(detail.findViewById(R.id.collect_white));
        assertTrue(sent("collect/submit").contains("foreign_id=31"));
        Touch.tap(detail.findViewById(R.id.collect_yellow));
        assertTrue(sent("collect/cancel").contains("foreign_id=31"));
        Touch.tap(detail.findViewById(R.id.icon_share));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Touch.inWindow(detail.getWindow().getDecorView(), "关注", "取消关注", "返回");
        Touch.tap(forumWord(detail.getWindow().getDecorView(), "添加回答"));

        answers.put("post/commit", ok("\"\""));
        Intent adding = shadowOf(detail).getNextStartedActivity();
        AddAnswerActivity answer = launch(AddAnswerActivity.class, adding);
        Touch.inWindow(answer.getWindow().getDecorView(), "0 / 5", "添加图片", "取消");
        assertEquals("请输入您的答案内容", ((EditText) answer.findViewById(R.id.answer_content)).getHint().toString());
        answer.findViewById(R.id.publish).performClick();
        assertEquals("答案不能为空", hud());
        type(answer, R.id.answer_content, "看排除标准第3条");
        answer.findViewById(R.id.publish).performClick();
        assertTrue(sent("post/commit").contains("看排除标准第3条"));
        AddAnswerActivity left = launch(AddAnswerActivity.class, adding); // 取消 closes a screen left unsent
        Touch.tap(forumWord(left.getWindow().getDecorView(), "取消"));
        assertTrue(left.isFinishing());

        answers.put("forum/detail", ok("{\"detail\":{\"forum_id\":5,\"title\":\"协和医院\",\"is_add\":1,\"subjects\":[]}}"));
        answers.put("post/question", ok("[]"));
        answers.put("post/essential", ok("[]"));
        answers.put("forum/comments", ok("[]"));
        ForumEssenceActivity forum = launch(ForumEssenceActivity.class, new Intent().putExtra("forum_id", 5));
        requests.clear();
        Touch.tap(forumWord(forum.getWindow().getDecorView(), "问答"));
        showQuestions(forum);
        Touch.tap(forumWord(forum.getWindow().getDecorView(), "提问题")); // the list's header
        waitFor(() -> shadowOf(forum).peekNextStartedActivity() != null); // a row answers once its pressed state ends
        Intent asking = shadowOf(forum).getNextStartedActivity();
        assertEquals(AskQuestionActivity.class.getName(), asking.getComponent().getClassName());
        answers.put("post/submit", ok("\"\""));
        AskQuestionActivity ask = launch(AskQuestionActivity.class, asking);
        Touch.inWindow(ask.getWindow().getDecorView(), "0 / 5", "添加图片", "取消");
        assertEquals("请输入问题，以？结尾", ((EditText) ask.findViewById(R.id.et_question)).getHint().toString());
        type(ask, R.id.et_question, "访视窗口期多长");
        Touch.tap(ask.findViewById(R.id.collect_relative_layout));
        assertEquals("请以？结尾", hud());
        type(ask, R.id.et_question, "访视窗口期多长？");
        Touch.tap(ask.findViewById(R.id.collect_relative_layout));
        String asked = sent("post/submit");
        assertTrue(asked, asked.contains("访视窗口期多长？") && asked.contains("forum_id=5"));
        AskQuestionActivity unasked = launch(AskQuestionActivity.class, asking);
        Touch.tap(forumWord(unasked.getWindow().getDecorView(), "取消"));
        assertTrue(unasked.isFinishing());

        answers.put("post/question/comment/edit", ok("\"\""));
        EditReplyActivity edit = launch(EditReplyActivity.class, new Intent().putExtra("post_id", "31").putExtra("comment_id", "9").putExtra("content", "按年龄分层"));
        type(edit, R.id.answer_content, "按年龄和性别分层");
        edit.findViewById(R.id.publish).performClick();
        assertTrue(sent("post/question/comment/edit").contains("按年龄和性别分层"));
        Touch.tap(forumWord(edit.getWindow().getDecorView(), "取消"));
        assertTrue(edit.isFinishing());
        EditAnswerActivity editAnswer = launch(EditAnswerActivity.class, new Intent().putExtra("post_id", "31").putExtra("comment_id", "9").putExtra("content", "按年龄分层"));
        Touch.tap(forumWord(editAnswer.getWindow().getDecorView(), "取消"));
        assertTrue(editAnswer.isFinishing());
    }

    @Test
    public void job14_likeAnswerWhoseIdIsPartOfAnotherLikedId() {
        Hawk.put("essence_detail_like_comment_id", "19,"); // answer 19 was liked before, answer 9 not
        answers.put("post/question/detail", ok("{\"post_id\":31,\"title\":\"入组标准怎么理解？\",\"content\":\"方案第5页\",\"comment_count\":1,"
                + "\"comments\":[{\"comment_id\":9,\"content\":\"按年龄分层\",\"nickname\":\"张伟\",\"like_count\":2}]}"));
        QuestionDetailActivity detail = launch(QuestionDetailActivity.class, new Intent().putExtra("post_id", "31"));
        waitFor(() -> shows(detail, R.id.question_title, "入组标准怎么理解？"));
        answers.put("post/question/comment/like", ok("\"\""));
        ListView list = (ListView) detail.findViewById(R.id.list_view);
        list.setSelection(1);
        idle();
        Touch.tap(list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.like_count));
        assertTrue(sent("post/question/comment/like").contains("comment_id=9&like_count=+1&unlike_count=+0"));
    }

    // ---- jobs 15, 16: forum ------------------------------------------------------------------

    @Test
    public void job15_forumEssenceAndDiscussions() {
        answers.put("forum/detail", ok("{\"detail\":{\"forum_id\":5,\"title\":\"协和医院\",\"organization_id\":\"o1\",\"is_add\":1,\"subjects\":[]}}"));
        answers.put("post/essential", ok("[{\"title\":\"伦理递交经验\",\"comment_id\":12,\"content\":\"提前两周\",\"nickname\":\"张伟\",\"like_count\":4}]"));
        answers.put("post/question", ok("[]"));
        ForumEssenceActivity forum = launch(ForumEssenceActivity.class, new Intent().putExtra("forum_id", 5));
        waitFor(() -> shows(forum, R.id.organization_name, "协和医院"));
        Touch.inWindow(forum.getWindow().getDecorView(), "精华", "问答", "退出", "返回");
        ListView essence = (ListView) forum.findViewById(android.R.id.list);
        waitFor(() -> essence.getAdapter() != null && essence.getAdapter().getCount() > 1);
        assertEquals("伦理递交经验", text(row(essence, 0), R.id.tv_title));
        essence.performItemClick(row(essence, 0), 0, 0);
        Intent open = shadowOf(forum).getNextStartedActivity();
        assertEquals(12, open.getIntExtra("comment_id", -1));
        answers.put("post/question/comment", ok("{\"post_id\":31,\"comment_id\":12,\"title\":\"伦理递交经验\",\"content\":\"提前两周\","
                + "\"nickname\":\"张伟\",\"like_count\":4,\"is_owner\":1,\"comments\":[{\"nickname\":\"王芳\",\"content\":\"材料清单呢\",\"img_url\":[]},"
                + "{\"nickname\":\"赵敏\",\"content\":\"已发群文件\",\"img_url\":[]}]}"));
        EssenceDetailActivity answer = launch(EssenceDetailActivity.class, open);
        waitFor(() -> shows(answer, R.id.title_bar_title, "伦理递交经验"));
        Touch.tap(answer.findViewById(R.id.title_bar_edit));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing() && menu.getContentView().findViewById(R.id.edit_layout) != null);
        menu.dismiss();
        // the vote dialog: 赞同 adds a like, then 反对 turns it into an unlike
        answers.put("post/question/comment/like", ok("\"\""));
        Touch.tap(answer.findViewById(R.id.like_layout));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.question_like_white));
        assertTrue(sent("post/question/comment/like").contains("comment_id=12&like_count=+1&unlike_count=+0"));
        requests.clear();
        Touch.tap(answer.findViewById(R.id.like_layout));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.question_unlike_white));
        assertTrue(sent("post/question/comment/like").contains("comment_id=12&like_count=-1&unlike_count=+1"));
        ListView comments = answer.findViewById(R.id.list_view);
        String[] words = {"王芳", "材料清单呢", "赵敏", "已发群文件"}; // two a row
        for (int i = 0; i < words.length; i++) {
            assertShown(comments, comments.getHeaderViewsCount() + i / 2, words[i]);
            ArrayList<View> found = new ArrayList<>();
            comments.findViewsWithText(found, "parent", View.FIND_VIEWS_WITH_TEXT);
            assertTrue(found.isEmpty());
        }
        Touch.inWindow(answer.getWindow().getDecorView(), "写评论", "0 / 3", "发送", "返回");
        Touch.tap(forumWord(answer.getWindow().getDecorView(), "查看问题"));
        assertEquals("31", shadowOf(answer).getNextStartedActivity().getStringExtra("post_id"));

        StringBuilder firstPage = new StringBuilder("[{\"nickname\":\"王芳\",\"content\":\"周三讨论\",\"comment_id\":21,\"forum_id\":5,\"comments\":[]},"
                + "{\"nickname\":\"赵敏\",\"content\":\"我参加\",\"comment_id\":22,\"forum_id\":5,\"comments\":[]}");
        for (int i = 3; i <= 20; i++) { // a full first page: 20 discussions
            firstPage.append(",{\"nickname\":\"张伟\",\"content\":\"议题" + i + "\",\"comment_id\":" + (20 + i) + ",\"forum_id\":5,\"comments\":[]}");
        }
        answers.put("forum/comments", ok(firstPage + "]"));
        Touch.tap(forumWord(forum.getWindow().getDecorView(), "讨论"));
        ListView discussions = fragment(forum, DiscussFragment.class).getListView();
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        waitFor(() -> { // frames run the pager's smooth scroll to the page
            forum.getWindow().getDecorView().draw(frame);
            return discussions.getCount() == 22 && discussions.getGlobalVisibleRect(new Rect());
        });
        String[] said = {"王芳", "周三讨论", "赵敏", "我参加"}; // two a row
        for (int i = 0; i < said.length; i++) {
            assertShown(discussions, 1 + i / 2, said[i]);
        }
        ArrayList<View> placeholders = new ArrayList<>();
        row(discussions, 1).findViewsWithText(placeholders, "parent", View.FIND_VIEWS_WITH_TEXT);
        row(discussions, 2).findViewsWithText(placeholders, "parent", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(placeholders.isEmpty());
        // 回复 in 赵敏's row opens the reply box; 发送 replies to that entry and closes the box
        View page = fragment(forum, DiscussFragment.class).getView();
        View box = page.findViewById(R.id.comment_relative_layout);
        assertFalse(box.isShown());
        Touch.tap(discussions.getChildAt(2 - discussions.getFirstVisiblePosition()).findViewById(R.id.discuss_reply));
        assertTrue(box.isShown() && page.findViewById(R.id.comment).hasFocus());
        ((EditText) page.findViewById(R.id.comment)).setText("我也去一趟");
        answers.put("forum/comment_submit", ok("{\"nickname\":\"张伟\",\"content\":\"我也去一趟\"}"));
        Touch.tap(page.findViewById(R.id.submit));
        String reply = sent("forum/comment_submit");
        assertTrue(reply, reply.contains("comment_id=22") && reply.contains("content=我也去一趟"));
        assertEquals("评论成功", hud());
        assertFalse(box.isShown());
        // dragged by finger to its end, the list asks page 1 once and shows its rows below the first 20
        answers.put("forum/comments", ok("[{\"nickname\":\"孙丽\",\"content\":\"议题21\",\"comment_id\":41,\"forum_id\":5,\"comments\":[]},"
                + "{\"nickname\":\"孙丽\",\"content\":\"议题22\",\"comment_id\":42,\"forum_id\":5,\"comments\":[]}]"));
        requests.clear();
        View spinner = discussions.findViewById(R.id.progress_bar); // the footer's, on once the next page is asked
        for (int i = 0; i < 30 && spinner.getVisibility() != View.VISIBLE; i++) {
            Touch.drag(discussions, -200);
            frames(forum);
        }
        waitFor(() -> discussions.getCount() == 1 + 22 + 1); // header, 20 + 2 rows, footer
        answers.put("forum/comments", ok("[]"));
        while (discussions.canScrollVertically(1)) {
            Touch.drag(discussions, -200);
        }
        Touch.inWindow(discussions, "议题22");
        assertEquals(1, requests.stream().filter(r -> r.getPath().equals("/forum/comments?forum_id=5&page=1")).count());
        requests.clear();
        while (discussions.canScrollVertically(-1)) {
            Touch.drag(discussions, 100); // back up to the list's header
        }
        Touch.inWindow(discussions, "参与讨论");
        Touch.tap(forumWord(discussions, "参与讨论"));
        waitFor(() -> shadowOf(forum).peekNextStartedActivity() != null); // a row answers once its pressed state ends
        answers.put("forum/comment_submit", ok("\"\""));
        Intent joining = shadowOf(forum).getNextStartedActivity();
        assertEquals(JoinDiscussActivity.class.getName(), joining.getComponent().getClassName());
        JoinDiscussActivity discuss = launch(JoinDiscussActivity.class, joining);
        Touch.inWindow(discuss.getWindow().getDecorView(), "取消");
        assertEquals("请输入讨论内容", ((EditText) discuss.findViewById(R.id.et_pub_discuss)).getHint().toString());
        discuss.findViewById(R.id.publish).performClick();
        assertEquals("请至少4个字", hud());
        type(discuss, R.id.et_pub_discuss, "周三一起讨论方案");
        discuss.findViewById(R.id.publish).performClick();
        String joined = sent("forum/comment_submit");
        assertTrue(joined, joined.contains("周三一起讨论方案") && joined.contains("forum_id=5"));
        JoinDiscussActivity unsent = launch(JoinDiscussActivity.class, joining);
        Touch.tap(forumWord(unsent.getWindow().getDecorView(), "取消"));
        assertTrue(unsent.isFinishing());

        // 精华 → 问答 → 讨论 → 精华 → 问答 by the tabs: each page keeps the view it built once
        for (int tab : new int[] {R.id.tv_essence, R.id.tv_question, R.id.tv_discuss, R.id.tv_essence, R.id.tv_question}) {
            Touch.tap(forum.findViewById(tab));
            frames(forum);
        }
        showQuestions(forum);
        Touch.inWindow(forum.getWindow().getDecorView(), "提问题");
    }

    @Test
    public void job15_replyShowsUnderItsDiscussion() {
        answers.put("forum/detail", ok("{\"detail\":{\"forum_id\":5,\"title\":\"协和医院\",\"organization_id\":\"o1\",\"is_add\":1,\"subjects\":[]}}"));
        answers.put("post/essential", ok("[]"));
        answers.put("post/question", ok("[]"));
        answers.put("forum/comments", ok("[{\"nickname\":\"王芳\",\"content\":\"周三讨论\",\"comment_id\":21,\"forum_id\":5,\"comments\":[]}]"));
        ForumEssenceActivity forum = launch(ForumEssenceActivity.class, new Intent().putExtra("forum_id", 5));
        waitFor(() -> shows(forum, R.id.organization_name, "协和医院"));
        Touch.tap(forumWord(forum.getWindow().getDecorView(), "讨论"));
        ListView discussions = fragment(forum, DiscussFragment.class).getListView();
        waitFor(() -> discussions.getCount() == 3); // header, 王芳's entry, footer
        frames(forum);
        View page = fragment(forum, DiscussFragment.class).getView();
        Touch.tap(discussions.getChildAt(1 - discussions.getFirstVisiblePosition()).findViewById(R.id.discuss_reply));
        ((EditText) page.findViewById(R.id.comment)).setText("Wed 3pm");
        answers.put("forum/comment_submit", ok("{\"nickname\":\"Zhang\",\"content\":\"Wed 3pm\"}")); // this stand-in answers without a charset: ASCII
        Touch.tap(page.findViewById(R.id.submit));
        sent("forum/comment_submit");
        ArrayList<View> found = new ArrayList<>();
        discussions.findViewsWithText(found, "Wed 3pm", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!found.isEmpty() && found.get(0).isShown() && found.get(0).getWidth() > 0); // under the entry, below the list's fold
    }

    @Test
    public void job15_essenceEmptiedOnServerLeavesNoOldPosts() {
        answers.put("forum/detail", ok("{\"detail\":{\"forum_id\":5,\"title\":\"协和医院\",\"organization_id\":\"o1\",\"is_add\":1,\"subjects\":[]}}"));
        answers.put("post/essential", ok("[{\"title\":\"伦理递交经验\",\"comment_id\":12,\"content\":\"提前两周\",\"nickname\":\"张伟\",\"like_count\":4}]"));
        answers.put("post/question", ok("[]"));
        ForumEssenceActivity forum = launch(ForumEssenceActivity.class, new Intent().putExtra("forum_id", 5));
        ListView essence = (ListView) forum.findViewById(android.R.id.list);
        waitFor(() -> essence.getAdapter() != null && essence.getAdapter().getCount() > 1);
        answers.put("post/essential", ok("[]"));
        requests.clear();
        Touch.tap(forumWord(forum.getWindow().getDecorView(), "问答"));
        frames(forum);
        Touch.tap(forumWord(forum.getWindow().getDecorView(), "精华")); // the page reloads as it shows again
        waitRequest("post/essential");
        waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            essence.findViewsWithText(found, "伦理递交经验", View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty();
        });
    }

    @Test
    public void job16_forumListsAndPosts() {
        answers.put("forum/all", ok("[{\"name\":\"机构\",\"list\":[{\"forum_id\":6,\"title\":\"GCP交流\",\"summary\":\"规范\"},"
                + "{\"forum_id\":7,\"title\":\"伦理审查\",\"summary\":\"流程\",\"is_add\":1}]}]"));
        ForumListActivity forums = launch(ForumListActivity.class, null);
        waitFor(() -> shows(forums, R.id.title, "GCP交流"));
        ((View) forums.findViewById(R.id.title).getParent()).performClick();
        assertEquals(6, shadowOf(forums).getNextStartedActivity().getIntExtra("forum_id", -1));
        Touch.inWindow(forums.getWindow().getDecorView(), "伦理审查", "退出", "返回"); // 加入 in the first row, 退出 in the second
        answers.put("forum/join", ok("\"\""));
        Touch.tap(forumWord(forums.getWindow().getDecorView(), "加入"));
        assertTrue(sent("forum/join").contains("forum_id=6"));

        answers.put("forum/detail", ok("{\"detail\":{\"forum_id\":6,\"title\":\"GCP交流\",\"organization_id\":\"o1\",\"is_add\":1,\"subjects\":[]},\"top_list\":[],"
                + "\"list\":[{\"post_id\":51,\"title\":\"新版GCP解读\",\"content\":\"第三章\",\"img_url\":[]}]}"));
        ForumDetailActivityBak detail = launch(ForumDetailActivityBak.class, new Intent().putExtra("forum_id", 6));
        ListView posts = (ListView) detail.findViewById(R.id.list_view_forum_detail);
        waitFor(() -> posts.getAdapter().getCount() > 2);
        posts.performItemClick(posts, 1, 0);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(51, open.getIntExtra("post_id", -1));

        Touch.inWindow(detail.getWindow().getDecorView(), "退出", "所参与试验", "查看机构");
        answers.put("post/detail", ok("{\"post_id\":51,\"title\":\"新版GCP解读\",\"content\":\"第三章\",\"nickname\":\"张伟\",\"img_url\":[],\"comments\":["
                + "{\"comment_id\":61,\"nickname\":\"王芳\",\"content\":\"第几条\",\"img_url\":[],\"comments\":[]},{\"comment_id\":62,\"nickname\":\"赵敏\",\"content\":\"第十条\",\"img_url\":[],\"comments\":[]}]}"));
        PostDetailActivity post = launch(PostDetailActivity.class, open);
        waitFor(() -> shows(post, R.id.nickname, "张伟"));
        // 回复 in 赵敏's row, then 发送, replies to that comment
        ListView comments = (ListView) post.findViewById(R.id.list_view_post_detail);
        comments.setSelection(2);
        idle();
        Touch.tap(forumWord(comments.getChildAt(2 - comments.getFirstVisiblePosition()), "回复"));
        type(post, R.id.comment_edit_text, "第十条第二款");
        answers.put("post/commit", ok("{\"comment_id\":63,\"nickname\":\"张伟\",\"content\":\"第十条第二款\"}"));
        Touch.tap(forumWord(post.getWindow().getDecorView(), "发送"));
        String replied = sent("post/commit");
        assertTrue(replied, replied.contains("comment_id=62") && replied.contains("第十条第二款"));

        Touch.tap(forumWord(detail.getWindow().getDecorView(), "发帖"));
        PostSubmitActivity submit = launch(PostSubmitActivity.class, shadowOf(detail).getNextStartedActivity());
        answers.put("post/submit", ok("\"\""));
        type(submit, R.id.title, "新版");
        Touch.tap(forumWord(submit.getWindow().getDecorView(), "发送"));
        assertEquals("标题请至少输入4个字", hud());
        type(submit, R.id.title, "新版GCP第三章讨论");
        Touch.tap(forumWord(submit.getWindow().getDecorView(), "发送"));
        String sent = sent("post/submit");
        assertTrue(sent, sent.contains("新版GCP第三章讨论") && sent.contains("forum_id=6"));
    }

    @Test
    public void job16_postCommentsGoOnAfterTheFirstPage() {
        StringBuilder comments = new StringBuilder();
        for (int i = 1; i <= 20; i++) { // the post comes with a full first page of comments
            comments.append(i > 1 ? "," : "").append("{\"comment_id\":" + (60 + i) + ",\"nickname\":\"王芳\",\"content\":\"第" + i + "条\",\"img_url\":[],\"comments\":[]}");
        }
        answers.put("post/detail", ok("{\"post_id\":51,\"title\":\"新版GCP解读\",\"content\":\"第三章\",\"nickname\":\"张伟\",\"img_url\":[],"
                + "\"comment_count\":21,\"comments\":[" + comments + "]}"));
        PostDetailActivity post = launch(PostDetailActivity.class, new Intent().putExtra("post_id", 51));
        waitFor(() -> shows(post, R.id.nickname, "张伟"));
        answers.put("post/comments", ok("[{\"comment_id\":81,\"nickname\":\"赵敏\",\"content\":\"第21条\",\"img_url\":[],\"comments\":[]}]"));
        requests.clear();
        ListView list = (ListView) post.findViewById(R.id.list_view_post_detail);
        for (int i = 0; i < 30 && requests.isEmpty(); i++) { // dragged by finger to its end
            Touch.drag(list, -200);
            frames(post);
        }
        assertEquals("/post/comments?post_id=51&page=2", waitRequest("post/comments").getPath());
    }

    /** Waits for 问答's list to load, then runs frames until the pager rests on it and the list stands back from its refresh spinner (jobs 14, 15). */
    private static void showQuestions(ForumEssenceActivity forum) {
        sent("post/question");
        ListView questions = fragment(forum, QuestionFragment.class).getListView();
        waitFor(() -> !((PullRefreshLayout) questions.getParent()).isRefreshing());
        frames(forum);
        View pages = forum.findViewById(R.id.view_pager);
        assertEquals(pages.getWidth(), pages.getScrollX());
        assertEquals(0, questions.getTop());
    }

    /** Two seconds of frames: a pager's smooth scroll runs to its end and settles its pages. */
    private static void frames(Activity activity) {
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            activity.getWindow().getDecorView().draw(frame);
            idle();
        }
    }

    /** The view under root that shows word, as a user finds the control they tap (jobs 14-16). */
    private static View forumWord(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View each : found) {
            if (each instanceof TextView && word.contentEquals(((TextView) each).getText())) {
                return each;
            }
        }
        throw new AssertionError("no view shows " + word);
    }

    // ---- jobs 38-40: friends, conversations, nearby --------------------------------------------

    @Test
    public void job38_friendsAndAddressBook() {
        answers.put("friend/list", ok("[{\"user_id\":8,\"easemob_user\":\"u_8\",\"nickname\":\"张伟\",\"real_name\":\"张伟\"},"
                + "{\"user_id\":10,\"easemob_user\":\"u_10\",\"nickname\":\"李娜\",\"real_name\":\"李娜\"}]"));
        MainActivity main = launch(MainActivity.class, null);
        Touch.tap(main.findViewById(R.id.view_guide_bg)); // a first tap closes the task board's guide
        main.findViewById(R.id.tab_friend).performClick();
        View friends = fragment(main, FriendListFragment.class).getView();
        ListView list = (ListView) friends.findViewById(R.id.list_view_friend);
        waitFor(() -> list.getAdapter().getCount() == 3);
        Touch.tap(main.findViewById(R.id.tv_tab_friend_list)); // 好友
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        waitFor(() -> { // frames run the pager's smooth scroll to the page
            main.getWindow().getDecorView().draw(frame);
            return main.findViewById(R.id.vp_tab_friend).getScrollX() == friends.getLeft();
        });
        Touch.inWindow(list, "新的朋友", "张伟", "李娜", "群聊");
        com.zensavik.module.tool.organization.SideBar bar = friends.findViewById(R.id.side_bar); // Z and L, each whole in the strip
        assertTrue(bar.getLetterSize() > 0 && bar.getLetterSize() < bar.getWidth() && 2 * bar.getLetterSize() < bar.getHeight());
        ArrayList<View> zhang = new ArrayList<>();
        list.findViewsWithText(zhang, "张伟", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(zhang.get(0));
        ChatActivity chat = launch(ChatActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("张伟", text(chat, R.id.title_bar_title));
        type(chat, R.id.et_content, "明天访视");
        Touch.tap(chat.findViewById(R.id.tv_send)); // 发送
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("u_8");
        assertEquals("明天访视", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());

        Touch.inWindow(chat.findViewById(R.id.tv_remark), "备注");
        Touch.tap(chat.findViewById(R.id.tv_remark));
        Intent toRemark = shadowOf(chat).getNextStartedActivity();
        RemarkNameActivity remark = launch(RemarkNameActivity.class, new Intent(toRemark));
        Touch.inWindow(remark.findViewById(R.id.hv_head), "备注名");
        assertEquals("请输入备注信息", ((EditText) remark.findViewById(R.id.et_remark_name)).getHint().toString());
        type(remark, R.id.et_remark_name, "张老师");
        assertEquals("保存", text(remark, R.id.tv_title_right));
        Touch.tap(remark.findViewById(R.id.tv_title_right));
        shadowOf(chat).receiveResult(toRemark, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        assertEquals("张老师", text(chat, R.id.title_bar_title));

        answers.put("friend/group/list", ok("[{\"group_id\":\"g3\",\"name\":\"肿瘤随访群\",\"group_type\":1},"
                + "{\"group_id\":\"g4\",\"name\":\"心内科随访群\",\"group_type\":1}]"));
        answers.put("friend/group/detail", ok("{\"group_id\":\"g3\",\"name\":\"肿瘤随访群\"}"));
        Touch.tap(friends.findViewById(R.id.tv_group_enter)); // 群聊
        GroupListActivity groups = launch(GroupListActivity.class, shadowOf(main).getNextStartedActivity());
        ListView groupList = (ListView) groups.findViewById(R.id.lv_list);
        waitFor(() -> groupList.getAdapter().getCount() == 2);
        Touch.inWindow(groups.getWindow().getDecorView(), "搜索", "肿瘤随访群", "心内科随访群");
        Touch.tap(groups.findViewById(R.id.rl_search)); // 搜索
        Touch.tap(groups.findViewById(R.id.tv_clearText)); // 取消
        ArrayList<View> tumour = new ArrayList<>();
        groupList.findViewsWithText(tumour, "肿瘤随访群", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(tumour.get(0));
        idle(); // the list runs its item click once the pressed state has shown
        GroupChatActivity groupChat = launch(GroupChatActivity.class, shadowOf(groups).getNextStartedActivity());
        waitFor(() -> shows(groupChat, R.id.title_bar_title, "肿瘤随访群"));
        Touch.inWindow(groupChat.findViewById(R.id.group_info_area), "群信息");
        Touch.tap(groupChat.findViewById(R.id.group_info_area));
        assertEquals(GroupDetailActivity.class.getName(), shadowOf(groupChat).getNextStartedActivity().getComponent().getClassName());

        answers.put("friend/search", ok("[{\"user_id\":9,\"easemob_user\":\"u_9\",\"nickname\":\"周杰\",\"status\":1},"
                + "{\"user_id\":11,\"easemob_user\":\"u_11\",\"nickname\":\"周敏\",\"status\":3}]"));
        ArrayList<View> newFriends = new ArrayList<>();
        list.findViewsWithText(newFriends, "新的朋友", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(newFriends.get(0)); // the header's 新的朋友
        idle();
        Intent toNewFriend = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFriendActivity.class.getName(), toNewFriend.getComponent().getClassName());
        NewFriendActivity newFriend = launch(NewFriendActivity.class, toNewFriend);
        int[] head = new int[2];
        int[] content = new int[2];
        newFriend.findViewById(R.id.hv_head).getLocationInWindow(head);
        newFriend.findViewById(android.R.id.content).getLocationInWindow(content);
        assertEquals(content[1], head[1]); // the header comes first
        Touch.inWindow(newFriend.findViewById(R.id.hv_head), "新的朋友");
        Touch.tap(newFriend.findViewById(R.id.rl_new_friend_mobile_contact)); // 添加手机联系人
        Robolectric.setupContentProvider(PhoneBook.class, android.provider.ContactsContract.AUTHORITY);
        answers.put("friend/contacts", ok("{\"13800000001\":{\"user_id\":21,\"nickname\":\"芳芳\",\"status\":1},\"13900000002\":{\"status\":0}}"));
        Activity phone = launch(com.zensavik.module.friend.mobileContact.MobileContactActivity.class, shadowOf(newFriend).getNextStartedActivity());
        ListView contacts = (ListView) phone.findViewById(R.id.list_view_contact);
        waitFor(() -> contacts.getAdapter().getCount() == 2);
        assertTrue(sent("friend/contacts").contains("mobile[1]=13900000002")); // +86 139-0000-0002 as the server gets it
        Touch.inWindow(phone.getWindow().getDecorView(), "搜索", "王芳", "刘强", "邀请", "添加");
        ArrayList<View> addContact = new ArrayList<>();
        contacts.findViewsWithText(addContact, "添加", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(addContact.get(0));
        assertEquals(21, shadowOf(phone).getNextStartedActivity().getIntExtra("AKEY_FIREND_USER_ID", -1));
        Touch.tap(newFriend.findViewById(R.id.tv_search)); // 手机号/昵称 opens the search
        type(newFriend, R.id.et_search, "周杰");
        assertTrue(waitRequest("friend/search").getPath().contains("keyword="));
        View found = newFriend.findViewById(R.id.lv_search_list);
        waitFor(() -> ((ListView) found).getAdapter().getCount() == 2);
        Touch.inWindow(newFriend.findViewById(R.id.ll_search_layout), "周杰", "周敏", "取消");
        ArrayList<View> add = new ArrayList<>();
        found.findViewsWithText(add, "添加", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(add.get(0));
        FriendVerifyActivity verify = launch(FriendVerifyActivity.class, shadowOf(newFriend).getNextStartedActivity());
        answers.put("friend/add", ok("\"\""));
        Touch.tap(verify.findViewById(R.id.tv_confirm)); // 发送
        assertTrue(sent("friend/add").contains("friend_user_id=9"));

        Activity search = launch(com.zensavik.module.friend.friendlist.FriendSearchActivity.class, null);
        Touch.tap(search.findViewById(R.id.tv_clearText)); // 取消
        assertTrue(search.isFinishing());

        Activity create = launch(com.zensavik.module.friend.group.groupCreate.CreateGroupActivity.class, null); // no screen opens it
        waitFor(() -> ((ListView) create.findViewById(R.id.list_view_friend)).getAdapter().getCount() == 2);
        Touch.inWindow(create.getWindow().getDecorView(), "取消", "确定", "搜索", "张伟", "李娜");
        ArrayList<View> li = new ArrayList<>();
        create.findViewById(R.id.list_view_friend).findViewsWithText(li, "李娜", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(li.get(0));
        answers.put("friend/group/create", ok("{\"group_id\":\"g5\",\"name\":\"李娜\"}"));
        Touch.tap(create.findViewById(R.id.tv_confirm)); // 确定(1)
        assertTrue(sent("friend/group/create").contains("member_id[0]=u_10"));

        Activity newChat = launch(com.zensavik.module.friend.newChat.NewChatActivity.class, null); // no screen opens it
        waitFor(() -> ((ListView) newChat.findViewById(R.id.list_view_friend)).getAdapter().getCount() == 2);
        Touch.inWindow(newChat.getWindow().getDecorView(), "张伟", "李娜", "取消");
        Touch.tap(newChat.findViewById(R.id.tv_cancel)); // 取消
        assertTrue(newChat.isFinishing());

        // 40 friends under A B D G L M S Z (安 白 邓 高 李 马 孙 赵, five each; a HashSet runs these letters A B S D G Z L M),
        // more than the window holds; a pull down at the top reloads them
        StringBuilder many = new StringBuilder();
        int id = 100;
        for (String surname : new String[] {"安", "白", "邓", "高", "李", "马", "孙", "赵"}) {
            for (int i = 1; i <= 5; i++) {
                many.append(many.length() == 0 ? "[" : ",").append("{\"user_id\":").append(id++)
                        .append(",\"easemob_user\":\"u_").append(surname).append(i).append("\",\"nickname\":\"").append(surname).append(i).append("\"}");
            }
        }
        answers.put("friend/list", ok(many + "]"));
        while (list.canScrollVertically(-1)) {
            Touch.drag(list, 100); // back up to the top
        }
        Touch.drag(list, 400);
        waitFor(() -> list.getAdapter().getCount() == 41 && !((PullRefreshLayout) list.getParent()).isRefreshing());
        frames(main);
        assertTrue(list.getLastVisiblePosition() < 40);
        // the side bar's letters as it draws them; a touch on a letter's place there puts its first friend at the top
        Map<String, Float> letters = new java.util.LinkedHashMap<>();
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String letter, float x, float y, android.graphics.Paint paint) {
                letters.put(letter, y - paint.getTextSize() / 2); // the middle of the letter
            }
        });
        assertEquals("[A, B, D, G, L, M, S, Z]", letters.keySet().toString()); // drawn top to bottom as the sections run down the list
        float above = -1;
        for (float y : letters.values()) {
            assertTrue(y > above);
            above = y;
        }
        String[][] touches = {{"D", "邓1"}, {"B", "白1"}};
        for (String[] touch : touches) {
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            float x = at[0] + bar.getWidth() / 2f;
            float y = at[1] + letters.get(touch[0]);
            long now = android.os.SystemClock.uptimeMillis();
            bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            frames(main);
            assertEquals(touch[1], text(list.getChildAt(0), R.id.tv_nick_name));
            assertEquals(touch[0], text(list.getChildAt(0), R.id.tv_latter));
        }
    }

    /** The phone's address book: two contacts, each with one number. */
    public static class PhoneBook extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(where == null
                    ? new String[]{"_id", "display_name"} : new String[]{"data1"});
            if (where == null) {
                rows.addRow(new Object[]{1, "王芳"});
                rows.addRow(new Object[]{2, "刘强"});
            } else {
                rows.addRow(new Object[]{where.endsWith("=1") ? "138 0000 0001" : "+86 139-0000-0002"});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void job39_conversationsAndSystemMessages() throws Exception {
        String avatar = server.url("/avatar/zm.png").toString();
        EMMessage card = EMMessage.createReceiveMessage(EMMessage.Type.TXT); // a shared enrolment progress card
        card.setFrom("em_60");
        card.setTo("u_7");
        card.setChatType(EMMessage.ChatType.Chat);
        card.addBody(new EMTextMessageBody("肺癌III期项目入组进展"));
        card.setAttribute("nickname", "赵敏");
        card.setAttribute("avatar", avatar);
        card.setAttribute("message_share", new org.json.JSONObject("{\"type\":\"project_process\",\"foreign_id\":{\"12\":[\"o1\",\"o2\"]}}"));
        EMClient.getInstance().chatManager().receiveMessages(java.util.Collections.singletonList(card));
        receive("em_60", "下周三的启动会你参加吗", "赵敏", avatar);
        receive("em_62", "方案已更新", "钱坤", avatar);

        MainActivity main = launch(MainActivity.class, null);
        Touch.tap(main.findViewById(R.id.view_guide_bg)); // a first tap closes the task board's guide
        main.findViewById(R.id.tab_friend).performClick();
        View conversations = fragment(main, MessageFragment.class).getView();
        ListView list = (ListView) conversations.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() > 1);
        Touch.inWindow(list, "赵敏", "下周三的启动会你参加吗", "钱坤", "方案已更新");
        ArrayList<View> zhao = new ArrayList<>();
        list.findViewsWithText(zhao, "赵敏", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(zhao.get(0));
        idle(); // the list runs its item click once the pressed state has shown
        ChatActivity chat = launch(ChatActivity.class, shadowOf(main).getNextStartedActivity());
        assertFalse(chat.isFinishing());
        assertEquals("赵敏", text(chat, R.id.title_bar_title));
        assertEquals(0, ((View) chat.findViewById(R.id.title_bar_title).getParent()).getTop()); // the header comes first
        ListView messages = (ListView) chat.findViewById(R.id.lv_list);
        waitFor(() -> messages.getAdapter().getCount() == 3);
        Touch.inWindow(messages, "下周三的启动会你参加吗", "肺癌III期项目入组进展", "分享链接");
        ArrayList<View> cardView = new ArrayList<>();
        messages.findViewsWithText(cardView, "肺癌III期项目入组进展", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(cardView.get(0));
        idle(); // the list runs its item click once the pressed state has shown
        Intent progressOpen = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.zensavik.module.home.progress.progressShareList.ProgressShareActivity.class.getName(), progressOpen.getComponent().getClassName());
        Activity progress = launch(com.zensavik.module.home.progress.progressShareList.ProgressShareActivity.class, progressOpen);
        View progressHead = ((android.view.ViewGroup) ((android.view.ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Touch.inWindow(progressHead, "入组进度"); // the header, first in its window
        assertEquals(0, progressHead.getTop());
        type(chat, R.id.et_content, "参加");
        Touch.tap(chat.findViewById(R.id.tv_send)); // 发送
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("em_60");
        assertEquals("em_60", conversation.getLastMessage().getTo());
        assertEquals("参加", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        assertTrue(conversation.getExtField().contains(avatar));
        Touch.tap(chat.findViewById(R.id.iv_head_left)); // 返回
        assertTrue(chat.isFinishing());

        answers.put("message", ok("[{\"message_id\":1,\"title\":\"系统维护通知\",\"content\":\"周日凌晨维护\",\"add_time\":1700000000}]"));
        SystemMessageActivity system = launch(SystemMessageActivity.class, null);
        ListView systemList = (ListView) system.findViewById(R.id.list_view);
        waitFor(() -> systemList.getAdapter().getCount() > 1);
        assertEquals("系统维护通知", text(row(systemList, 1), R.id.title));
        ArrayList<View> back = new ArrayList<>();
        system.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(back.get(0));
        assertTrue(system.isFinishing());
    }

    @Test
    public void job39_readingOneSystemMessageLeavesOthersUnread() {
        answers.put("message", ok("[{\"message_id\":12,\"title\":\"版本更新\",\"content\":\"新版上线\",\"add_time\":1700000100},"
                + "{\"message_id\":1,\"title\":\"系统维护通知\",\"content\":\"周日凌晨维护\",\"add_time\":1700000000}]"));
        SystemMessageActivity system = launch(SystemMessageActivity.class, null);
        ListView systemList = (ListView) system.findViewById(R.id.list_view);
        waitFor(() -> systemList.getAdapter().getCount() > 2);
        ArrayList<View> update = new ArrayList<>();
        systemList.findViewsWithText(update, "版本更新", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(update.get(0)); // reads message 12
        for (int i = 1; i <= 2; i++) {
            View row = row(systemList, i);
            boolean read = "版本更新".equals(text(row, R.id.title));
            assertEquals(text(row, R.id.title), read ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.red_point).getVisibility());
        }
    }

    @Test
    public void job40_nearbyUsers() {
        MainActivity main = launch(MainActivity.class, null);
        Touch.tap(main.findViewById(R.id.view_guide_bg)); // a first tap closes the task board's guide
        main.findViewById(R.id.tab_friend).performClick();
        View nearby = fragment(main, NearbyFragment.class).getView();
        assertEquals("药研社APP无法获取经纬度信息", ShadowToast.getTextOfLatestToast());
        Touch.tap(main.findViewById(R.id.tv_tab_nearby)); // 附近
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        waitFor(() -> { // frames run the pager's smooth scroll to the page
            main.getWindow().getDecorView().draw(frame);
            return main.findViewById(R.id.vp_tab_friend).getScrollX() == nearby.getLeft();
        });

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        de.greenrobot.event.EventBus.getDefault().post(new com.zensavik.module.friend.nearby.LocationSettingsEvent());
        Touch.tap(nearby.findViewById(R.id.tv_settings)); // 开启定位
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        answers.put("friend/nearby", ok("[{\"user_id\":9,\"easemob_user\":\"u_9\",\"nickname\":\"周杰\",\"distance\":1.2},"
                + "{\"user_id\":12,\"easemob_user\":\"u_12\",\"nickname\":\"吴敏\",\"distance\":0.05}]"));
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        GpsManager.getInstance(main).onLocationChanged(here);
        de.greenrobot.event.EventBus.getDefault().post(new com.zensavik.module.friend.nearby.LocationSettingsEvent());
        ListView list = (ListView) nearby.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(waitRequest("friend/nearby").getPath().contains("latitude=31.2"));
        assertFalse(nearby.findViewById(R.id.layout_not_select).isShown());
        Touch.inWindow(list, "周杰", "吴敏");
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static void receive(String from, String text, String nickname, String avatar) {
        EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        incoming.setFrom(from);
        incoming.setTo("u_7");
        incoming.setChatType(EMMessage.ChatType.Chat);
        incoming.addBody(new EMTextMessageBody(text));
        if (nickname != null) {
            incoming.setAttribute("nickname", nickname);
            incoming.setAttribute("avatar", avatar);
        }
        incoming.setMsgTime(System.currentTimeMillis());
        List<EMMessage> messages = new ArrayList<>();
        messages.add(incoming);
        EMClient.getInstance().chatManager().receiveMessages(messages);
    }

    private static String ok(String result) {
        return "{\"code\":0,\"message\":\"ok\",\"result\":" + result + "}";
    }

    private static String des3(String plain) {
        try {
            byte[] key = Constants.SECRET_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        Intent start = intent != null ? intent : new Intent();
        start.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, start).setup();
        opened.add(controller);
        T activity = controller.get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = findFragment(activity, type)) != null);
        return (T) found[0];
    }

    private static Fragment findFragment(FragmentActivity activity, Class<?> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) {
                return f;
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static View row(ListView list, int position) {
        Adapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    /** Scrolls the list to position, as a user would, and checks word shows there with a size inside the window. */
    private static void assertShown(ListView list, int position, String word) {
        list.setSelection(position);
        idle();
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        assertTrue(word, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        return view instanceof TextView && text.equals(((TextView) view).getText().toString());
    }

    private static void clickText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    private static String hud() {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View message = shown.get(i).findViewById(R.id.message);
            if (shown.get(i).isShowing() && message instanceof TextView) {
                return ((TextView) message).getText().toString();
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; requests: " + paths());
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static RecordedRequest waitRequest(String path) {
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> {
            for (RecordedRequest r : requests) {
                if (r.getPath().startsWith("/" + path)) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String sent(String path) {
        String body = body(waitRequest(path));
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        return body;
    }

    private static String body(RecordedRequest request) {
        try {
            return java.net.URLDecoder.decode(request.getPath() + " " + request.getBody().readUtf8(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String paths() {
        StringBuilder b = new StringBuilder();
        for (RecordedRequest r : requests) {
            b.append(r.getPath()).append(' ');
        }
        return b.toString();
    }
}
