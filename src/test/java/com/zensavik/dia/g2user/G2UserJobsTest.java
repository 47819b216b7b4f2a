package com.zensavik.dia.g2user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.hunt.JalneRaSearchBean;
import ui.citypicker.CityPickerFragment;
import ui.citypicker.JobSearchFragment;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.feedback.FeedBackActivity;
import com.lornerel.platform.yysrouter.RouterBean;
import com.zensavik.dia.common.bean.ShareModel;
import com.zensavik.dia.share.ShareActivity;
import com.zensavik.dia.elbenia.ElbeNiaListActivity;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.module.webview.WebViewActivity;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The user's own G2 screens: info, homepage, authentication, resume, cooperation, balance, points,
 * invitations, agreements, follows and feedback.
 */
public class G2UserJobsTest extends G2UserTest {

    @Test
    public void job098_jobSearchCityAndJobPickers() throws Exception {
        answer("openCommon/dict/cityAll", "[{\"id\":1,\"name\":\"北京\"},{\"id\":2,\"name\":\"上海\"}]");
        answer("dictGeneral/search", "[{\"id\":5,\"code\":\"crc\",\"name\":\"临床协调员\"},{\"id\":6,\"code\":\"cra\",\"name\":\"临床监查员\"}]");
        FragmentActivity host = launch(FragmentActivity.class, null);
        Bundle[] picked = new Bundle[1];
        host.getSupportFragmentManager().setFragmentResultListener("JalneRaSearchBean", host, (key, bundle) -> picked[0] = bundle);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CityPickerFragment()).commitNow();
        request("openCommon/dict/cityAll");
        View root = host.getWindow().getDecorView();
        Touch.inWindow(root, "北京", "上海");
        type(host, R.id.et_input, "上");
        settle();
        assertTrue(texts(root), texts(root).contains("上海") && !texts(root).contains("北京"));
        tap(root, "上海");
        host.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("上海", ((JalneRaSearchBean) picked[0].getSerializable("JalneRaSearchBean")).getCityCode().name);

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new JobSearchFragment()).commitNow();
        assertTrue(body(request("dictGeneral/search")).contains("recruitment_job_category"));
        Touch.inWindow(root, "临床协调员", "临床监查员");
        tap(root, "临床协调员");
        host.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("临床协调员", ((JalneRaSearchBean) picked[0].getSerializable("JalneRaSearchBean")).getJobCategories().get(0).name);
    }

    @Test
    public void job099_myInfoBasicFields() throws Exception {
        answer("mdUser/refresh/userInfo", "{\"accessToken\":\"tok7\",\"mdUser\":{\"id\":7,\"nickname\":\"王医生\",\"birthday\":\"1990-01-01\",\"resumeStatus\":1}}");
        answer("mdUser/modify/base", "{\"id\":7,\"nickname\":\"王主任\"}");
        Activity info = open(R.id.home_mine_user_info_widget);
        settle();
        assertTrue(shown(info), shown(info).contains("王医生") && shown(info).contains("1990-01-01") && shown(info).contains("已完善"));
        Touch.tap(info.findViewById(R.id.ll_select_avater));
        assertTrue(((FragmentActivity) info).getSupportFragmentManager().findFragmentByTag("SelectFileBottomDialog") != null);
        info.findViewById(R.id.yys_select_email).performClick();
        Activity email = follow(info);
        type(email, R.id.fl_container, "wang@");
        email.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写正确的邮箱", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.yys_select_nick_name).performClick();
        Activity edit = follow(info);
        type(edit, R.id.fl_container, "王主任");
        edit.findViewById(R.id.tv_submit).performClick();
        assertTrue(body(request("mdUser/modify/base")).contains("\"nickname\":\"王主任\""));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void job100_userHomepageAndBio() throws Exception {
        answer("myPage/userDetail/7", "{\"id\":7,\"nickname\":\"王医生\",\"signature\":\"肿瘤科\",\"isSelf\":true}");
        answer("myPage/article/list", "[{\"id\":21,\"title\":\"帖子一\",\"userId\":7},{\"id\":22,\"title\":\"帖子二\",\"userId\":7}]");
        answer("myPage/setting", "{\"id\":7,\"nickname\":\"王医生\",\"signature\":\"专注肺癌\",\"isSelf\":true}");
        HomeActivity home = myCentre();
        home.findViewById(R.id.home_mine_user_info_widget).findViewById(R.id.iv_user_avatar).performClick();
        Activity page = follow(home);
        request("myPage/userDetail/7");
        request("myPage/article/list");
        assertTrue(shown(page), shown(page).contains("王医生") && shown(page).contains("肿瘤科"));
        Touch.tap(withText(page.getWindow().getDecorView(), "编辑资料"));
        assertTrue(nextStarted(page).endsWith("MineInfoActivity"));
        Touch.tap(withText(page.getWindow().getDecorView(), "申请认证"));
        assertTrue(nextStarted(page).endsWith("PersonalAuthenticationActivity"));
        Touch.tap(page.findViewById(R.id.tv_user_introduce));
        Activity bio = follow(page);
        type(bio, R.id.et_autograph, "专注肺癌");
        Touch.tap(withText(bio.getWindow().getDecorView(), "提交"));
        assertTrue(body(request("myPage/setting")).contains("\"signature\":\"专注肺癌\""));
        assertTrue(bio.isFinishing());
        Touch.tap(page.findViewById(R.id.iv_header_bg_default));
        Activity background = follow(page);
        assertTrue(shown(background), shown(background).contains("更换背景"));
        Touch.inWindow(background.getWindow().getDecorView(), "取消");
        Touch.tap(withText(background.getWindow().getDecorView(), "取消"));
        assertTrue(background.isFinishing());
        View all = withText(page.getWindow().getDecorView(), "全部文章"), window = page.getWindow().getDecorView();
        Touch.tap(all); // scrolls the page until the articles start under the header
        settle();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888))); // a frame runs the smooth scroll
        assertEquals(all.getBottom() - page.findViewById(R.id.fl_header).getHeight(), page.findViewById(R.id.nested_scroll_view).getScrollY());
        answer("myPage/article/list", "[]"); // page 2 is empty
        window.dispatchTouchEvent(drag(page.findViewById(R.id.smart_refresh_layout))); // up past the last post: asks for page 2
        assertTrue(body(request("myPage/article/list")).contains("\"pages\":2"));
        MotionEvent lift = drag(page.findViewById(R.id.smart_refresh_layout)); // the footer's words while the finger is down
        Touch.inWindow(window, page.getString(R.string.srl_footer_nothing));
        window.dispatchTouchEvent(lift);
    }

    @Test
    public void job100_aNewAvatarIsCroppedUploadedAndSaved() throws Exception {
        answer("myPage/userDetail/7", "{\"id\":7,\"nickname\":\"王医生\",\"avatar\":\"http://img.test/avatars/old.png\",\"isSelf\":true}");
        answer("fileUpload/getUploadToken/sampleorg", "{\"fileName\":\"avatars\",\"uploadToken\":\"up-tok\",\"imageUrl\":\"http://img.test\"}");
        answerRaw("upload", "{\"key\":\"avatars/picked.png\"}");
        answer("myPage/setting", "{\"id\":7,\"avatar\":\"http://img.test/avatars/new.png\",\"isSelf\":true}");
        HomeActivity home = myCentre();
        home.findViewById(R.id.home_mine_user_info_widget).findViewById(R.id.iv_user_avatar).performClick();
        Activity page = follow(home);
        request("myPage/userDetail/7");
        page.findViewById(R.id.iv_user_avatar).performClick();
        Activity update = follow(page);

        // the phone's album and crop screen
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        ComponentName crop = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(crop);
        IntentFilter cropFilter = new IntentFilter("com.android.camera.action.CROP");
        cropFilter.addCategory(Intent.CATEGORY_DEFAULT);
        cropFilter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(crop, cropFilter);
        File picked = new File(app.getCacheDir(), "lornerel/picked.png");
        picked.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        update.findViewById(R.id.tv_change_user_background).performClick();
        settle();
        android.app.Dialog pick = ((DialogFragment) ((FragmentActivity) update).getSupportFragmentManager().findFragmentByTag("UploadPicDialogFragment")).getDialog();
        Touch.tap(withText(pick.getWindow().getDecorView(), "拍照"));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(update).getNextStartedActivityForResult().intent.getAction());
        Touch.tap(withText(pick.getWindow().getDecorView(), "从相册选择"));
        Intent album = shadowOf(update).getNextStartedActivityForResult().intent;
        shadowOf(update).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, "com.zensavik.dia.fileProvider", picked)));
        settle();
        Intent cropping = shadowOf(update).getNextStartedActivityForResult().intent;
        assertEquals(crop, cropping.getComponent());
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) cropping.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(update).receiveResult(cropping, Activity.RESULT_OK, null);

        request("fileUpload/getUploadToken/sampleorg");
        String uploaded = body(request("upload"));
        assertTrue(uploaded, uploaded.contains("up-tok") && uploaded.contains("avatars/"));
        assertTrue(body(request("myPage/setting")).contains("\"avatar\":\"http://img.test/"));
        assertEquals("http://img.test/avatars/new.png", GlobalData.getInstance().getAvatar());
        assertTrue(update.isFinishing());
        Intent result = shadowOf(update).getResultIntent(); // back to the homepage, which sets it as the avatar
        assertEquals("http://img.test/avatars/new.png", result.getStringExtra("avatar"));
        assertTrue("no background came back", !result.hasExtra("background"));
    }

    /** A finger drawn up view from near its bottom to near its top, through its window, still down; returns its lift. */
    private static MotionEvent drag(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() - 10;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 10; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            y -= (view.getHeight() - 20) / 10f;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        return MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void job101_personalAuthenticationInTwoSteps() throws Exception {
        answer("user/identification/info", "{\"identificationStatus\":0}");
        answer("user/identification/v2/info", "{\"startYear\":2000,\"endYear\":2024,\"currentYear\":2024,\"specialityList\":[{\"id\":3,\"name\":\"肿瘤科\"},{\"id\":4,\"name\":\"心内科\"}],"
                + "\"userIdentification\":{\"identificationType\":1,\"profession\":5,\"professionName\":\"主治医师\",\"specialitys\":\"3\",\"entryYear\":2015}}");
        HomeActivity home = myCentre();
        home.findViewById(R.id.home_mine_user_info_widget).findViewById(R.id.iv_user_authentication_go).performClick();
        Activity auth = follow(home);
        request("user/identification/info");
        request("user/identification/v2/info");
        assertTrue(shown(auth), shown(auth).contains("主治医师") && shown(auth).contains("2015年") && shown(auth).contains("肿瘤科"));
        Touch.inWindow(auth.getWindow().getDecorView(), "肿瘤科", "心内科");
        Touch.tap(auth.findViewById(R.id.tv_personal_authentication_year));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        Touch.tap(auth.findViewById(R.id.tv_personal_authentication_job));
        assertTrue(nextStarted(auth).endsWith("SelectPositionActivity"));
        Touch.inWindow(auth.getWindow().getDecorView(), "下一步");
        Touch.tap(auth.findViewById(R.id.btn_personal_authentication));
        String sent = body(request("user/identification/record"));
        assertTrue(sent, sent.contains("\"specialitys\":\"3\"") && sent.contains("\"entryYear\":2015") && sent.contains("\"profession\":5"));
        Activity second = follow(auth);
        android.widget.ImageView back = second.findViewById(R.id.ib_personal_return);
        assertTrue(back.getDrawable() != null && back.getWidth() > 0 && back.getGlobalVisibleRect(new android.graphics.Rect()));
        Touch.inWindow(second.getWindow().getDecorView(), "提交");
        Touch.tap(second.findViewById(R.id.btn_submit));
        assertEquals("请上传工作证明：工牌、名片或执业证书", ShadowToast.getTextOfLatestToast());
        Touch.tap(second.findViewById(R.id.iv_enlarge));
        assertEquals(null, nextStarted(second)); // no picture yet to enlarge
        Touch.tap(second.findViewById(R.id.iv_delete));
        assertTrue(second.findViewById(R.id.iv_enlarge).getVisibility() == View.GONE && !second.findViewById(R.id.btn_submit).isEnabled());
        Touch.tap(second.findViewById(R.id.iv_user_authentication_image));
        assertTrue(((FragmentActivity) second).getSupportFragmentManager().findFragmentByTag("SelectFileBottomDialog") != null);

        answer("user/identification/info", "{\"identificationStatus\":2,\"identificationImgUrl\":\"http://img.test/card.png\"}");
        home.findViewById(R.id.home_mine_user_info_widget).findViewById(R.id.iv_user_authentication_go).performClick();
        Activity result = follow(home);
        request("user/identification/info");
        assertTrue(shown(result), shown(result).contains("恭喜你，认证成功"));
        Touch.tap(result.findViewById(R.id.iv_enlarge));
        assertTrue(nextStarted(result).endsWith("ImagePreviewActivity"));
        Touch.inWindow(result.getWindow().getDecorView(), "重新认证");
        Touch.tap(result.findViewById(R.id.btn_submit));
        assertTrue(nextStarted(result).endsWith("PersonalAuthenticationFirstStepActivity"));
        android.widget.ImageView resultBack = result.findViewById(R.id.ib_personal_return);
        assertTrue(resultBack.getDrawable() != null);
        Touch.tap(resultBack);
        assertTrue(result.isFinishing());
    }

    @Test
    public void job104_balanceAndWithdrawal() throws Exception {
        answer("mdUserMoney/balance", "{\"balance\":50.5,\"total\":120}");
        answer("dictGeneral/search", "[{\"name\":\"200\"}]");
        answer("mdUserMoney/list", "[{\"changeTypeDetail\":\"完成任务奖励\",\"number\":20,\"createTime\":\"2024-05-01\"}]");
        answer("wxPayment/withdraw", "{\"status\":2}");
        HomeActivity centre = myCentre();
        Touch.tap(centre.findViewById(R.id.ll_user_balance));
        Activity balance = follow(centre);
        request("mdUserMoney/list");
        String shown = texts(balance.getWindow().getDecorView());
        assertTrue(shown, shown.contains("50.50"));
        assertTrue(shown, shown.contains("完成任务奖励"));
        assertTrue(shown, shown.contains("小王，微信限制单次提现金额低于200"));
        balance.findViewById(R.id.btn_put_forward).performClick();
        assertTrue(body(request("wxPayment/withdraw")).contains("\"money\":\"50.5\""));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job104_confirmingTheWeChatBindAsksWeChatToAuthorize() throws Exception {
        answer("mdUserMoney/balance", "{\"balance\":50.5,\"total\":120}");
        answer("dictGeneral/search", "[{\"name\":\"200\"}]");
        answer("mdUserMoney/list", "[]");
        GlobalData.getInstance().updateUserWxInfo(null);
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weChat, new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        Activity balance = launch(com.zensavik.dia.module.mine.balance.BalanceActivity.class, null);
        request("mdUserMoney/balance");
        Touch.tap(balance.findViewById(R.id.btn_put_forward));
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去绑定");
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", auth == null ? null : auth.getComponent().getPackageName());
        assertTrue(auth.getStringExtra("transaction").startsWith("weixinBindAuth"));
    }

    @Test
    public void job104_anAmountTypedBeforeTheBalanceArrivesIsWithdrawnButAClearedOneIsNot() throws Exception {
        answer("mdUserMoney/balance", "{\"balance\":350,\"total\":400}");
        answer("dictGeneral/search", "[{\"name\":\"200\"}]");
        answer("wxPayment/withdraw", "{\"status\":2}");
        HomeActivity centre = myCentre();
        Touch.tap(centre.findViewById(R.id.ll_user_balance));
        Activity balance = follow(centre);
        request("mdUserMoney/balance");
        answerSlowly("mdUserMoney/balance", "{\"balance\":350,\"total\":400}");
        Touch.tap(balance.findViewById(R.id.btn_put_forward));
        Activity withdrawal = follow(balance);
        type(withdrawal, R.id.et_withdrawal_money, "100");
        request("mdUserMoney/balance");
        for (int i = 0; i < 10 && !withdrawal.findViewById(R.id.btn_submit).isEnabled(); i++) {
            settle();
        }
        assertTrue(withdrawal.findViewById(R.id.btn_submit).isEnabled());
        type(withdrawal, R.id.et_withdrawal_money, "");
        int sent = server.getRequestCount();
        Touch.tap(withdrawal.findViewById(R.id.btn_submit));
        settle();
        assertEquals(sent, server.getRequestCount());
        type(withdrawal, R.id.et_withdrawal_money, "100");
        Touch.tap(withdrawal.findViewById(R.id.btn_submit));
        assertTrue(body(request("wxPayment/withdraw")).contains("100"));
    }

    @Test
    public void job105_pointsRankingTasksExchangesAndSignIn() throws Exception {
        answer("mdUserPoints/detail", "{\"total\":120,\"balance\":80,\"mallRecordsUrl\":\"http://mall.example/records\",\"mallListUrl\":\"http://mall.example/list\",\"dayTasks\":[{\"id\":3,\"sourceDetail\":\"每日签到\",\"points\":5,\"status\":2}]}");
        answer("mdUserPoints/rank/1", "{\"myRank\":{\"rankIndex\":4,\"number\":80},\"ranks\":[{\"rankIndex\":1,\"nickname\":\"李医生\",\"number\":300},{\"rankIndex\":2,\"nickname\":\"张医生\",\"number\":200}]}");
        answer("mdUserPoints/getUserPoints", "{\"total\":120}");
        answer("mdUserPoints/list", "[{\"changeTypeDetail\":\"申请兼职工作奖励\",\"number\":50,\"createTime\":\"2024-05-01\"},{\"changeTypeDetail\":\"邀请好友奖励\",\"number\":10,\"createTime\":\"2024-05-02\"}]");
        answer("shop/order/v1/list", "{\"pageData\":[{\"goodsName\":\"咖啡券\",\"salePrice\":30,\"buyNum\":1,\"createTime\":1700000000000},{\"goodsName\":\"书签\",\"salePrice\":15,\"buyNum\":2,\"createTime\":1700000000000}]}");
        answer("mdUserPoints/task/info", "{\"pointsTip\":\"完成任务赚研值\",\"dayTasks\":[{\"id\":4,\"sourceDetail\":\"每日阅读\",\"points\":2,\"status\":3,\"iconUrl\":\"\",\"routingType\":\"\",\"routingParameter\":\"\",\"routingUrl\":\"\"}],"
                + "\"singleTasks\":[{\"id\":9,\"sourceDetail\":\"完善简历\",\"points\":20,\"status\":1,\"iconUrl\":\"\",\"routingType\":\"md_user_resume\",\"routingParameter\":\"\",\"routingUrl\":\"\"},"
                + "{\"id\":10,\"sourceDetail\":\"上传头像\",\"points\":10,\"status\":2,\"iconUrl\":\"\",\"routingType\":\"\",\"routingParameter\":\"\",\"routingUrl\":\"\"}]}");
        Activity points = module("我的研值", "my_points");
        request("mdUserPoints/detail");
        assertTrue(shown(points), shown(points).contains("累计赚取120研值"));
        tap(points.getWindow().getDecorView(), "立即领取");
        request("mdUserPoints/receive/3");
        // 兑换记录 and the mall open their web pages
        Touch.tap(points.findViewById(R.id.tv_record));
        assertEquals("http://mall.example/records", opened(points, WebViewActivity.class).url);
        Touch.tap(points.findViewById(R.id.iv_mall_list));
        assertEquals("http://mall.example/list", opened(points, WebViewActivity.class).url);
        Touch.tap(points.findViewById(R.id.ralnonia_rank_list));
        Activity ranking = follow(points);
        request("mdUserPoints/rank/1");
        Touch.inWindow(ranking.getWindow().getDecorView(), "1", "300");
        assertTrue(((android.widget.ImageView) ranking.findViewById(R.id.ib_left_back)).getDrawable() != null && ranking.findViewById(R.id.ib_left_back).getGlobalVisibleRect(new android.graphics.Rect())); // back shows its icon
        ((ListView) ranking.findViewById(R.id.list_view)).setSelection(2); // a drag up the list
        Touch.inWindow(ranking.getWindow().getDecorView(), "2", "张医生", "200");
        Touch.tap(points.findViewById(R.id.vt_ralnonia_list));
        Activity detail = follow(points);
        request("mdUserPoints/list");
        assertTrue(shown(detail), shown(detail).contains("申请兼职工作奖励") && shown(detail).contains("+ 50"));
        View window = detail.getWindow().getDecorView();
        Touch.inWindow(window, "申请兼职工作奖励", "+ 50", "邀请好友奖励", "+ 10");
        Touch.inWindow(detail.findViewById(R.id.yan_zhi_detailed_tab_widget), "收支明细", "兑换记录"); // the tab row, above the pager
        int[] tabs = new int[2], pager = new int[2];
        detail.findViewById(R.id.yan_zhi_detailed_tab_widget).getLocationInWindow(tabs);
        detail.findViewById(R.id.view_page2).getLocationInWindow(pager);
        assertTrue(tabs[1] + " above " + pager[1], tabs[1] + detail.findViewById(R.id.yan_zhi_detailed_tab_widget).getHeight() <= pager[1]);
        assertTrue(((android.widget.ImageButton) detail.findViewById(R.id.ib_return)).getDrawable() != null);
        answer("mdUserPoints/list", "[]"); // page 2 is empty
        window.dispatchTouchEvent(drag(detail.findViewById(R.id.recycler_view)));
        assertTrue(body(request("mdUserPoints/list")).contains("\"pages\":2"));
        MotionEvent lift = drag(detail.findViewById(R.id.recycler_view));
        Touch.inWindow(window, detail.getString(R.string.srl_footer_nothing));
        window.dispatchTouchEvent(lift);
        tap(detail.getWindow().getDecorView(), "兑换记录");
        request("shop/order/v1/list");
        assertTrue(shown(detail), shown(detail).contains("咖啡券"));
        Touch.inWindow(detail.getWindow().getDecorView(), "咖啡券", "30", "x1", "书签", "15", "x2");
        Touch.tap(detail.findViewById(R.id.tv_yan_zhi_ranking_list));
        assertTrue(nextStarted(detail).endsWith(".RalnoNiaRankingListActivity"));
        Touch.tap(detail.findViewById(R.id.tv_yan_zhi_task_list));
        Activity tasks = follow(detail);
        request("mdUserPoints/task/info");
        assertTrue(shown(tasks), shown(tasks).contains("完成任务赚研值"));
        Touch.inWindow(tasks.getWindow().getDecorView(), "日常任务", "每日阅读", "+2 研值", "已完成", "单次任务", "完善简历", "+20 研值", "去完成", "上传头像", "+10 研值", "立即领取");
        Touch.tap(((View) withText(tasks.getWindow().getDecorView(), "完善简历").getParent()).findViewById(R.id.fl_ralnonia_task_do));
        assertTrue(nextStarted(tasks).endsWith(".MyResumeHomeActivity"));

        answer("mdUser/config", "{}"); // HomeActivity loads the config as it starts
        HomeActivity centre = myCentre();
        Touch.tap(centre.findViewById(R.id.ll_user_point));
        Intent signing = shadowOf(centre).getNextStartedActivity();
        assertEquals("com.zensavik.dia.web.PureWebViewActivity my_sign_v390", signing.getComponent().getClassName()
                + " " + ((RouterBean) signing.getSerializableExtra("RouterBean")).routingType);

        Activity sign = module("每日打卡", "my_sign");
        String page = shadowOf(((LorneRelWebViewLayout) sign.findViewById(R.id.yys_web_view)).getWebView()).getLastLoadedUrl();
        assertTrue(page, page.endsWith("h/mine/sign_in?ts=false&fb=false&sr=false"));
    }

    @Test
    public void job105_aFailedRankingLoadCanBePulledAgain() throws Exception {
        answer("mdUserPoints/rank/1", 1, 0, "网络错误", "null");
        Activity ranking = launch(com.zensavik.dia.module.mine.ralnonia.RalnoNiaRankingListActivity.class, null);
        request("mdUserPoints/rank/1");
        answer("mdUserPoints/rank/1", "{\"ranks\":[{\"rankIndex\":1,\"nickname\":\"李医生\",\"number\":300}]}");
        Touch.drag(ranking.findViewById(R.id.refresh_layout), 800);
        request("mdUserPoints/rank/1");
        Touch.inWindow(ranking.getWindow().getDecorView(), "李医生", "300");
    }

    @Test
    public void job106_inviteUsers() throws Exception {
        answer("invite/detail", "{\"inviteCode\":\"YYS2024\",\"bindUsers\":[{\"mobile\":\"138****8000\",\"createTime\":\"2024-05-01\"}]}");
        Activity invite = module("邀请好友", "md_invite");
        request("invite/detail");
        assertTrue(shown(invite), shown(invite).contains("YYS2024") && shown(invite).contains("你已成功邀请了1位实名用户"));
        invite.findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(((ShareModel) share.getSerializableExtra("share_bean")).url.endsWith("YYS2024"));
    }

    @Test
    public void job107_labourAgreementsAndESign() throws Exception {
        answer("mdUserProtocolEsign/list", "[{\"id\":5,\"protocolName\":\"三方协助协议\",\"statusName\":\"待签署\",\"btnText\":\"去签署\",\"status\":1}]");
        Activity esign = module("电子协议", "my_protocol_esign");
        request("mdUserProtocolEsign/list");
        assertTrue(shown(esign), shown(esign).contains("三方协助协议"));
        String signPage = server.url("/h5/esign/5").toString();
        answer("es/file/signUrl/5", "{\"router\":{\"routingType\":\"my_protocol_esign_detail\",\"url\":\"" + signPage + "\"}}");
        tap(esign.getWindow().getDecorView(), "去签署");
        request("es/file/signUrl/5");
        Activity signWeb = follow(esign);
        assertEquals(signPage, shadowOf(((LorneRelWebViewLayout) signWeb.findViewById(R.id.yys_web_view_layout)).getWebView()).getLastLoadedUrl());

        String page = server.url("/h5/protocol/2").toString();
        answer("mdUserProtocol/list", "[{\"id\":2,\"protocolTitle\":\"兼职劳务协议\",\"statusDetail\":\"待签署\",\"status\":1,\"shareUrl\":\"" + page + "\"},"
                + "{\"id\":3,\"protocolTitle\":\"讲课劳务协议\",\"statusDetail\":\"已签署\",\"status\":2}]");
        answer("mdUserProtocol/add", "{}");
        Activity list = module("劳务协议", "md_protocol");
        assertEquals(ElbeNiaListActivity.class, list.getClass());
        request("mdUserProtocol/list");
        ListView agreements = list.findViewById(R.id.labor_agreement_list_view);
        Touch.inWindow(list.getWindow().getDecorView(), "兼职劳务协议", "待签署", "讲课劳务协议", "已签署");
        agreements.performItemClick(agreements.getChildAt(0), 0, 0);
        Activity detail = follow(list);
        assertEquals(page, shadowOf(((LorneRelWebViewLayout) detail.findViewById(R.id.yys_labor_agreement_web_view)).getWebView()).getLastLoadedUrl());
        ((CheckBox) detail.findViewById(R.id.cb_labor_agreement_accpet)).setChecked(true);
        detail.findViewById(R.id.yys_labor_agreement_btn).performClick();
        Activity sign = follow(detail);
        sign.findViewById(R.id.yys_labor_agreement_btn).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(sign, R.id.yys_labor_agreement_bank_account_number, "6222000011112222");
        type(sign, R.id.yys_labor_agreement_bank_account_user, "王医生");
        type(sign, R.id.yys_labor_agreement_bank_account_address, "北京分行");
        sign.findViewById(R.id.yys_labor_agreement_btn).performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(sign, R.id.yys_labor_agreement_id_card, "110101199001011234");
        type(sign, R.id.yys_labor_agreement_bank_account_mobile, "13800138000");
        sign.findViewById(R.id.yys_labor_agreement_btn).performClick();
        String sent = body(request("mdUserProtocol/add"));
        assertTrue(sent, sent.contains("\"bankAccountNumber\":\"6222000011112222\"") && sent.contains("\"id\":2"));
        assertEquals("协议签署成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(sign).getNextStartedActivity();
        android.content.pm.ActivityInfo target = back.resolveActivityInfo(sign.getPackageManager(), 0);
        assertEquals(ElbeNiaListActivity.class.getName() + " " + android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, target.name + " " + target.launchMode);
        answer("mdUserProtocol/list", "[{\"id\":2,\"protocolTitle\":\"兼职劳务协议\",\"statusDetail\":\"审核中\",\"status\":3},"
                + "{\"id\":3,\"protocolTitle\":\"讲课劳务协议\",\"statusDetail\":\"已签署\",\"status\":2}]");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(list, back);
        request("mdUserProtocol/list");
        assertTrue(texts(agreements), texts(agreements).contains("审核中") && texts(agreements).contains("讲课劳务协议"));
    }

    @Test
    public void job108_fansFollowsAndHistory() throws Exception {
        answer("follow/user/followUserListOrFansList", "[{\"nickName\":\"李医生\",\"fansCount\":\"12\",\"followStatus\":0,\"userId\":8,\"viewUserId\":7,\"score\":\"2\"},"
                + "{\"nickName\":\"赵医生\",\"fansCount\":\"5\",\"followStatus\":0,\"userId\":9,\"viewUserId\":7,\"score\":\"1\"}]");
        answer("follow/user/follow", "{\"followStatus\":2,\"fansCount\":\"13\"}");
        answer("user/browse/article/list", "[{\"title\":\"肺癌化疗指南\"}]");
        answer("v391/myFollow/articleMain/list", "[{\"id\":51,\"title\":\"话题丙\",\"format\":\"12人参与\"},{\"id\":52,\"title\":\"话题丁\",\"format\":\"3人参与\"}]");
        java.util.function.BiConsumer<Activity, String> onTop = (screen, title) -> { // the title bar stands first, at the top of the window
            int[] at = new int[2];
            withText(screen.getWindow().getDecorView(), title).getLocationInWindow(at);
            assertTrue(title + " at " + at[1], at[1] < 41);
        };
        HomeActivity centre = myCentre();
        Touch.tap(centre.findViewById(R.id.ll_user_fans));
        Activity fans = follow(centre);
        String sent = body(request("follow/user/followUserListOrFansList"));
        assertTrue(sent, sent.contains("\"businessType\":2") && sent.contains("\"viewUserId\":7"));
        assertTrue(shown(fans), shown(fans).contains("我的粉丝") && shown(fans).contains("李医生"));
        Touch.inWindow(fans.getWindow().getDecorView(), "我的粉丝", "李医生");
        onTop.accept(fans, "我的粉丝");
        fans.findViewById(R.id.iv_user_follow_state).performClick();
        sent = body(request("follow/user/follow"));
        assertTrue(sent, sent.contains("\"status\":1") && sent.contains("\"followUserId\":8"));

        Touch.tap(centre.findViewById(R.id.ll_user_follow));
        Activity follows = follow(centre);
        assertTrue(body(request("follow/user/followUserListOrFansList")).contains("\"businessType\":1"));
        assertTrue(shown(follows), shown(follows).contains("我的关注") && shown(follows).contains("话题") && shown(follows).contains("李医生"));
        Touch.inWindow(follows.getWindow().getDecorView(), "我的关注", "话题", "李医生");
        onTop.accept(follows, "我的关注");
        Touch.tap(withText(follows.getWindow().getDecorView(), "话题"));
        request("v391/myFollow/articleMain/list");
        Touch.inWindow(follows.getWindow().getDecorView(), "话题丙", "12人参与", "话题丁", "3人参与");

        Touch.tap(centre.findViewById(R.id.ll_user_footprint));
        Activity history = follow(centre);
        request("user/browse/article/list");
        assertTrue(shown(history), shown(history).contains("课程") && shown(history).contains("肺癌化疗指南"));
        Touch.inWindow(history.getWindow().getDecorView(), "我的足迹", "课程", "肺癌化疗指南");
        onTop.accept(history, "我的足迹");

        Activity collection = launch(com.zensavik.dia.user.association.collection.UserCollectionActivity.class, null);
        Touch.inWindow(collection.getWindow().getDecorView(), "我的收藏", "帖子", "试验");
        onTop.accept(collection, "我的收藏");

        View window = fans.getWindow().getDecorView();
        Touch.inWindow(window, "李医生", "赵医生", "5");
        answer("follow/user/followUserListOrFansList", "[]"); // the page after 赵医生 is empty
        window.dispatchTouchEvent(drag(fans.findViewById(R.id.recycler_view)));
        assertTrue(body(request("follow/user/followUserListOrFansList")).contains("\"score\":\"1\""));
        MotionEvent lift = drag(fans.findViewById(R.id.recycler_view));
        Touch.inWindow(window, fans.getString(R.string.srl_footer_nothing));
        window.dispatchTouchEvent(lift);
    }

    @Test
    public void job108_aFollowedTopicShowsTheTopicLogo() throws Exception {
        answer("follow/user/followUserListOrFansList", "[]");
        answer("v391/myFollow/articleMain/list", "[{\"id\":51,\"title\":\"话题丙\",\"format\":\"12人参与\"}]");
        Activity follows = open(R.id.ll_user_follow);
        Touch.tap(withText(follows.getWindow().getDecorView(), "话题"));
        request("v391/myFollow/articleMain/list");
        View row = (View) withText(follows.getWindow().getDecorView(), "12人参与").getParent();
        android.widget.ImageView logo = row.findViewById(R.id.iv_article_logo);
        assertEquals(R.drawable.article_topic_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void job109_feedbackWithScreenshotAndHistory() throws Exception {
        answer("fileUpload/getUploadToken/lornerel", "{\"uploadToken\":\"up1\",\"fileName\":\"feedback\",\"imageUrl\":\"http://img.example\"}");
        answerRaw("upload", "{\"key\":\"feedback/shot.png\"}");
        answer("dictGeneral/search", "[{\"name\":\"功能异常\",\"code\":\"2\"}]");
        answer("feedback/add", "{\"id\":6,\"content\":\"谢谢\",\"createTime\":\"2024-05-03\"}");
        answer("feedback/list/0", "[{\"id\":4,\"content\":\"余额不显示\",\"createTime\":\"2024-05-01\"},{\"id\":5,\"replyContent\":\"已修复\",\"createTime\":\"2024-05-02\"}]");
        Activity balance = open(R.id.ll_user_balance);
        RouterBean page = new RouterBean();
        page.routingType = "my_feedback_capture";
        page.routingParameter = "";
        page.url = "";
        Activity feedback = launch(FeedBackActivity.class, new Intent().putExtra("RouterBean", page));
        request("upload");
        assertTrue(shown(feedback), shown(feedback).contains("（1/3）"));
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        tap(feedback.getWindow().getDecorView(), "功能异常");
        Thread.sleep(1000); // the submit button ignores taps within 900 ms of the last one
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("请详细描述遇到的问题", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_other_desc, "余额页面打不开");
        Thread.sleep(1000);
        feedback.findViewById(R.id.bt_submit).performClick();
        String sent = body(request("feedback/add"));
        assertTrue(sent, sent.contains("\"content\":\"余额页面打不开\"") && sent.contains("\"type\":\"2\"") && sent.contains("http://img.example/sampleco_feedback_screenshot_"));
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        Touch.tap(feedback.findViewById(R.id.iv_delete));
        assertTrue(shown(feedback), shown(feedback).contains("（0/3）"));
        tap(feedback.getWindow().getDecorView(), "我的反馈");
        Activity history = follow(feedback);
        request("feedback/list/0");
        assertTrue(shown(history), shown(history).contains("余额不显示") && shown(history).contains("已修复"));
        type(history, R.id.et_content, "谢谢");
        history.findViewById(R.id.tv_replay).performClick();
        assertTrue(body(request("feedback/add")).contains("\"content\":\"谢谢\""));
    }

    @Test
    public void job105_aFailedPageOfExchangeRecordsIsAskedForAgain() throws Exception {
        answer("mdUserPoints/list", "[]");
        answer("shop/order/v1/list", "{\"pageData\":[{\"goodsName\":\"咖啡券\",\"salePrice\":30,\"buyNum\":1,\"createTime\":1700000000000}]}");
        Activity detail = launch(com.zensavik.dia.ralnonia.RalnoNiaDetailedActivity.class, null);
        request("mdUserPoints/list");
        tap(detail.getWindow().getDecorView(), "兑换记录");
        request("shop/order/v1/list");
        View list = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof exchangerecord.ExchangeRecordFragment) list = f.requireView().findViewById(R.id.recycler_view);
        }
        View window = detail.getWindow().getDecorView();
        answer("shop/order/v1/list", 1, 0, "网络错误", "null"); // page 2 fails
        window.dispatchTouchEvent(drag(list));
        assertTrue(body(request("shop/order/v1/list")).contains("\"pages\":2"));
        answer("shop/order/v1/list", "{\"pageData\":[{\"goodsName\":\"书签\",\"salePrice\":15,\"buyNum\":2,\"createTime\":1700000000000}]}");
        window.dispatchTouchEvent(drag(list));
        String again = body(request("shop/order/v1/list"));
        assertTrue(again, again.contains("\"pages\":2"));
    }

    @Test
    public void job105_aFailedPageOfPointRecordsIsAskedForAgain() throws Exception {
        answer("mdUserPoints/list", "[{\"changeTypeDetail\":\"邀请好友奖励\",\"number\":10,\"createTime\":\"2024-05-02\"}]");
        Activity detail = launch(com.zensavik.dia.ralnonia.RalnoNiaDetailedActivity.class, null);
        request("mdUserPoints/list");
        failedPageIsAskedAgain(detail.findViewById(R.id.recycler_view), "mdUserPoints/list");
    }
}
