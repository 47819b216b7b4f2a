package com.zensavik.module.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.config.MainApplication;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.wxapi.WXEntryActivity;
import com.zensavik.module.common.CacheBean;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.forum.replyMyPost.ReplyMyPostsActivity;
import com.zensavik.module.home.assistantTool.AssistantToolActivity;
import com.zensavik.module.my.about.AboutUsActivity;
import com.zensavik.module.my.collect.CollectActivity;
import com.zensavik.module.my.feedback.FeedbackActivity;
import com.zensavik.module.my.money.MoneyActivity;
import com.zensavik.module.my.money.WeixinCashActivity;
import com.zensavik.module.my.orderList.OrderListActivity;
import com.zensavik.module.my.point.cash.PointsCashActivity;
import com.zensavik.module.my.point.myPoint.MyPointsActivity;
import com.zensavik.module.my.point.pointList.PointListActivity;
import com.zensavik.module.my.point.pointLog.PointLogActivity;
import com.zensavik.module.my.post.MyPostsActivity;
import com.zensavik.module.my.publish.PublishActivity;
import com.zensavik.module.my.recruit.MyRecruitActivity;
import com.zensavik.module.my.requestFriends.RequestFriendsActivity;
import com.zensavik.module.my.userInfo.AddressActivity;
import com.zensavik.module.my.userInfo.InfoIdEvent;
import com.zensavik.module.my.userInfo.SignActivity;
import com.zensavik.module.my.userInfo.UserInfoActivity;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.util.Constants;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * G1 jobs 41-51: the user's own page (MyActivity -> MyFragment) and what it opens, against the
 * stand-in API server. Each job logs a user in the way LoginActivity does (UserBean.set, then
 * Global.initUser) and walks the real screens from the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyJobsTest.App.class)
public class MyJobsTest {

    static MockWebServer server;
    /** API path (without the leading slash) -> answer body. */
    static final Map<String, String> answers = new ConcurrentHashMap<>();
    static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public static class App extends MainApplication {
        @Override
        public void onCreate() {
            answers.clear();
            requests.clear();
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    String body = answers.get(request.getRequestUrl().encodedPath().substring(1));
                    return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
                }
            });
            try {
                server.start();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            System.setProperty("dia.server", server.url("/").toString());
            super.onCreate();
        }
    }

    /** The screens a test opened; closed after it, so that none keeps listening for the next test's events. */
    static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeScreensAndServer() throws IOException {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        opened.clear();
        Crouton.cancelAllCroutons();
        server.shutdown();
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static final String USER = "{'user_id':'42','token':'t42','nickname':'李雷','email':'li@example.com',"
            + "'mobile':'13800000000','alipay':'li@alipay.example','sex':0,'real_name':'李雷','signature':'','identity':'研究者','identity_id':1,"
            + "'identity_list':[{'identity_id':1,'name':'研究者'},{'identity_id':2,'name':'监查员'}]";

    /** Logs in as LoginActivity does; extra holds more fields of the user, e.g. "'points':250". */
    static void logIn(String extra) {
        UserBean.set(new Gson().fromJson((USER + (extra.isEmpty() ? "" : "," + extra) + "}").replace('\'', '"'), UserBean.class));
        Global.initUser();
    }

    static void answer(String path, String result) {
        answers.put(path, ("{'code':0,'message':'ok','result':" + result + "}").replace('\'', '"'));
    }

    static void answerError(String path, String message) {
        answers.put(path, "{\"code\":1,\"message\":\"" + message + "\",\"result\":\"\"}");
    }

    /** Runs the main looper until the condition holds: Volley answers from its own threads. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest r : requests) {
            paths.append(r.getRequestLine()).append('\n');
        }
        throw new AssertionError("timed out; requests:\n" + paths + "last dialog:\n" + dialogTexts());
    }

    /** The form body or query of the last request to the path, once it has come. */
    static String sent(final String path) throws Exception {
        waitFor(() -> find(path) != null);
        RecordedRequest r = find(path);
        return Uri.decode(r.getBody().size() > 0 ? r.getBody().clone().readUtf8() : r.getRequestUrl().query()).replace('+', ' ');
    }

    static RecordedRequest find(String path) {
        RecordedRequest last = null;
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().equals("/" + path)) {
                last = r;
            }
        }
        return last;
    }

    static MyFragment myPage() throws Exception {
        MyActivity activity = launch(MyActivity.class, null);
        MyFragment page = (MyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Clicks the view and opens the activity it started, as Android would. */
    static <T extends Activity> T open(View view, Class<T> expected) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** Taps the view as a user would and opens the activity it started. */
    static <T extends Activity> T tapOpen(View view, Class<T> expected) {
        Touch.tap(view);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    static View view(Activity a, int id) {
        return a.findViewById(id);
    }

    static View view(MyFragment f, int id) {
        return f.getView().findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Every text shown in the view tree. */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of data row i as the list's adapter draws it. */
    static String row(ListView list, int i) {
        return texts(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list));
    }

    /** The number of data rows, without headers and footers. */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    static void assertShown(String text) {
        assertTrue(dialogTexts(), dialogTexts().contains(text));
    }

    static void clickInDialog(String text) {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the given rows in the OptionsPickerView shown over the activity and confirms. */
    static void pick(Activity a, int... rows) {
        View root = a.getWindow().getDecorView();
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < rows.length; i++) {
            ((NumberPicker) root.findViewById(ids[i])).setValue(rows[i]);
        }
        root.findViewById(R.id.btnSubmit).performClick();
    }

    static void wechatAnswers(String code, String openid) {
        HttpUrlList.WEIXIN_URL = server.url("/sns/oauth2/access_token").toString();
        answers.put("sns/oauth2/access_token", "{\"access_token\":\"at\",\"openid\":\"" + openid + "\"}");
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setResponse(BaseResp.ErrCode.ERR_OK, code);
    }

    /** WeChat answers the log-in: its intent goes to the app's WXEntryActivity. */
    static void wechatReturns() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();
    }

    @Test
    public void job41_myPageAndEditingMyProfile() throws Exception {
        logIn("'points':10,'identification_status':0");
        answer("user/info", "{'points':120,'money':5.5,'task_count':3,'task_my_count':2,'nickname':'李雷','identification_status':0}");
        answer("post/reply_to_my/lastest_count", "0");
        final MyFragment page = myPage();
        waitFor(() -> "120".equals(((TextView) view(page, R.id.tv_total_point)).getText().toString()));
        assertEquals("5.50", ((TextView) view(page, R.id.tv_total_money)).getText().toString());
        assertEquals("李雷", ((TextView) view(page, R.id.nickname)).getText().toString());

        UserInfoActivity info = open(view(page, R.id.user_area), UserInfoActivity.class);
        assertEquals("li@example.com", text(info, R.id.email));
        assertEquals("研究者", text(info, R.id.ID_name));

        SignActivity sign = open((View) view(info, R.id.sign).getParent(), SignActivity.class);
        type(sign, R.id.edit_text, "专注临床研究");
        view(sign, R.id.finish_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("专注临床研究", text(info, R.id.sign));

        AddressActivity address = open(view(info, R.id.address_area), AddressActivity.class);
        type(address, R.id.contact_name, "李雷");
        type(address, R.id.phone_number, "13800000000");
        type(address, R.id.address_text, "中关村大街1号");
        view(address, R.id.area_text).performClick();
        pick(address, 0, 0, 3);
        assertEquals("北京市-北京市-海淀区", text(address, R.id.area_text));
        answer("user/update", "''");
        view(address, R.id.save_text).performClick();
        String saved = sent("user/update");
        assertTrue(saved, saved.contains("consignee=李雷") && saved.contains("district=海淀区") && saved.contains("address=中关村大街1号"));
        waitFor(() -> Global.user.address_info != null);

        requests.clear();
        view(info, R.id.ID_area).performClick();
        answer("user/identity/edit", "''");
        pick(info, 1);
        assertTrue(sent("user/identity/edit").contains("identity_id=2"));
        waitFor(() -> "监查员".equals(text(info, R.id.ID_name)));

        withText(info.getWindow().getDecorView(), "保存").performClick();
        String profile = sent("user/update");
        assertTrue(profile, profile.contains("signature=专注临床研究") && profile.contains("consignee=李雷") && profile.contains("alipay=li@alipay.example"));
        waitFor(() -> "专注临床研究".equals(Global.user.signature));
    }

    @Test
    public void job41_anAvatarPickedWithTwoCropAppsGoesToCrop() throws Exception {
        logIn("");
        UserInfoActivity info = open(view(myPage(), R.id.user_area), UserInfoActivity.class);
        for (String app : new String[] {"com.crop.a", "com.crop.b"}) {
            ComponentName crop = new ComponentName(app, app + ".Crop");
            shadowOf(info.getPackageManager()).addActivityIfNotPresent(crop);
            IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
            filter.addDataType("image/*");
            shadowOf(info.getPackageManager()).addIntentFilterForActivity(crop, filter);
        }
        Touch.tap((View) view(info, R.id.avatar).getParent());
        Touch.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals("com.crop.a", shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getPackageName());
    }

    @Test
    public void job41_savingTheProfileKeepsSignatureAndIdentity() throws Exception {
        logIn("'signature':'专注临床研究','identity_type':2,'identity_id':3");
        UserInfoActivity info = open(view(myPage(), R.id.user_area), UserInfoActivity.class);
        answer("user/update", "''");
        withText(info.getWindow().getDecorView(), "保存").performClick();
        String profile = sent("user/update");
        assertTrue(profile, profile.contains("signature=专注临床研究") && profile.contains("identity_type=2") && profile.contains("identity=研究者"));
        waitFor(() -> texts(view(info, R.id.crouton)).contains("更新成功"));
        assertEquals("专注临床研究", text(info, R.id.sign));
    }

    @Test
    public void job41_savedIdentityReachesTheServer() throws Exception {
        logIn("");
        UserInfoActivity info = open(view(myPage(), R.id.user_area), UserInfoActivity.class);
        EventBus.getDefault().post(new InfoIdEvent("监查员", "", 2));
        answer("user/update", "''");
        withText(info.getWindow().getDecorView(), "保存").performClick();
        String profile = sent("user/update");
        assertTrue(profile, profile.contains("identity=监查员") && profile.contains("identity_type=2"));
        waitFor(() -> "监查员".equals(Global.user.identity) && Global.user.identity_type == 2);
    }

    @Test
    public void cacheIsExpiredOnceItsPeriodHasPassed() {
        CacheBean fresh = new CacheBean();
        fresh.setCacheTime();
        CacheBean old = new CacheBean();
        old.setCacheTime(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L);
        assertFalse(fresh.isExpired());
        assertTrue(old.isExpired());
    }

    @Test
    public void job41_signatureStaysWhenDoneWithoutEditing() throws Exception {
        logIn("'signature':'专注临床研究'");
        UserInfoActivity info = tapOpen(view(myPage(), R.id.user_area), UserInfoActivity.class);
        SignActivity sign = tapOpen((View) view(info, R.id.sign).getParent(), SignActivity.class);
        Touch.tap(view(sign, R.id.finish_tv));
        assertEquals("专注临床研究", text(info, R.id.sign));
    }

    @Test
    public void job41_profileAndAddressRefuseBadInput() throws Exception {
        logIn("");
        final UserInfoActivity info = open(view(myPage(), R.id.user_area), UserInfoActivity.class);
        type(info, R.id.email, "");
        withText(info.getWindow().getDecorView(), "保存").performClick();
        waitFor(() -> texts(view(info, R.id.crouton)).contains("邮箱格式不正确"));

        AddressActivity address = open(view(info, R.id.address_area), AddressActivity.class);
        view(address, R.id.save_text).performClick();
        assertShown("请输入收货人信息");
        type(address, R.id.contact_name, "李雷");
        type(address, R.id.phone_number, "12345");
        view(address, R.id.save_text).performClick();
        assertShown("请检查手机号码");
        Thread.sleep(200);
        assertNull(find("user/update"));
    }

    @Test
    public void job42_vipIdentification() throws Exception {
        logIn("'identification_status':0");
        answer("user/info", "{'identification_status':0}");
        MyFragment page = myPage();
        waitFor(() -> find("user/info") != null);
        IdentificationActivity vip = open(view(page, R.id.img_identification), IdentificationActivity.class);
        vip.clickSubmit(null);
        assertShown("请上传证件");

        File card = new File(vip.getCacheDir(), "card.png");
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(card));
        answer("upload/image", "{'url':'http://img.example/card.png'}");
        view(vip, R.id.img_identification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("从相册选择");
        Intent pickIntent = shadowOf(vip).getNextStartedActivityForResult().intent;
        shadowOf(vip).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        waitFor(() -> dialogTexts().contains("上传成功"));

        answer("user/identification", "''");
        vip.clickSubmit(null);
        String sent = sent("user/identification");
        assertTrue(sent, sent.contains("img_url=http://img.example/card.png") && sent.contains("type=1"));
        waitFor(() -> dialogTexts().contains("提交成功"));
    }

    @Test
    public void job43_pointsBalanceExchangeAndCashOut() throws Exception {
        logIn("'points':250,'identification_status':2,'address_info':{'consignee':'李雷','mobile':'13800000000',"
                + "'province':'北京市','city':'北京市','district':'海淀区','address':'中关村大街1号'}");
        answer("user/info", "{'points':250,'identification_status':2}");
        MyFragment page = myPage();
        MyPointsActivity points = open(view(page, R.id.integral_layout), MyPointsActivity.class);
        Touch.inWindow(view(points, R.id.tv_head_title), "我的积分");
        assertEquals("250", text(points, R.id.tv_integral_value));

        answer("point/list", "[{'point_goods_id':7,'title':'保温杯','points':100},{'point_goods_id':8,'title':'电脑','points':900}]");
        final PointListActivity mall = open(view(points, R.id.layout_integral_mall), PointListActivity.class);
        Touch.inWindow(view(mall, R.id.tv_head_title), "积分商城");
        final ListView goods = (ListView) view(mall, R.id.lv_list);
        waitFor(() -> rows(goods) == 2);
        goods.performItemClick(null, 2, 0);
        clickInDialog("确定");
        assertShown("您当前积分不足，无法兑换！");
        answer("order/submit", "{'order_id':1}");
        answer("user/info", "{'points':150,'identification_status':2}");
        goods.performItemClick(null, 1, 0);
        clickInDialog("确定");
        String order = sent("order/submit");
        assertTrue(order, order.contains("foreign_id=7") && order.contains("order_type=point") && order.contains("district=海淀区"));
        waitFor(() -> dialogTexts().contains("兑换成功"));
        assertEquals("150", text(points, R.id.tv_integral_value));

        PointsCashActivity cash = open(view(points, R.id.layout_integral_cash), PointsCashActivity.class);
        type(cash, R.id.number, "20");
        view(cash, R.id.cash_button).performClick();
        assertShown("金额已经超过可提现积分");
        type(cash, R.id.number, "0");
        view(cash, R.id.cash_button).performClick();
        assertShown("输入金额需大于1~");
        wechatAnswers("wxcode", "openid-li");
        answer("user/point/cash", "{'points':100}");
        answer("user/info", "{'points':100,'identification_status':2}");
        type(cash, R.id.number, "5");
        view(cash, R.id.cash_button).performClick();
        wechatReturns();
        assertTrue(sent("sns/oauth2/access_token").contains("code=wxcode"));
        String cashed = sent("user/point/cash");
        assertTrue(cashed, cashed.contains("number=50.0") && cashed.contains("openid=openid-li"));
        waitFor(() -> dialogTexts().contains("微信成功提现！"));
        assertEquals("100", text(points, R.id.tv_integral_value));

        answer("point/log/list", "[{'change_desc':'签到','number':'10','created_at':1500000000}]");
        PointLogActivity log = open(view(points, R.id.tv_integral_record), PointLogActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        final ListView logList = (ListView) view(log, R.id.lv_list);
        waitFor(() -> rows(logList) > 0);
        assertTrue(row(logList, 0), row(logList, 0).contains("签到") && row(logList, 0).contains("+10"));
    }

    @Test
    public void job43_exchangeSendsTheQuantityShown() throws Exception {
        logIn("'points':500,'address_info':{'consignee':'李雷','mobile':'13800000000',"
                + "'province':'北京市','city':'北京市','district':'海淀区','address':'中关村大街1号'}");
        answer("point/list", "[{'point_goods_id':7,'title':'保温杯','points':100}]");
        PointListActivity mall = launch(PointListActivity.class, null);
        final ListView goods = (ListView) view(mall, R.id.lv_list);
        waitFor(() -> rows(goods) == 1);
        goods.performItemClick(null, 1, 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Touch.tap(withText(dialog, "+"));
        Touch.tap(withText(dialog, "+"));
        Touch.tap(dialog.findViewById(R.id.cancel));

        answer("order/submit", "{'order_id':1}");
        goods.performItemClick(null, 1, 0);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        String order = sent("order/submit");
        assertTrue(order, order.contains("number=1"));
    }

    @Test
    public void job44_moneyBalanceLogAndCashOut() throws Exception {
        logIn("'money':12.5,'identification_status':1");
        answer("user/info", "{'money':12.5,'identification_status':1}");
        MyFragment page = myPage();
        MoneyActivity money = open(view(page, R.id.money_layout), MoneyActivity.class);
        Touch.inWindow(view(money, R.id.tv_head_title), "我的金额");
        assertEquals("12.50", text(money, R.id.tv_money_value));
        view(money, R.id.tv_money_cash).performClick();
        assertShown("对不起，您的VIP还在认证中，无法进行提现！");

        logIn("'money':12.5,'identification_status':2");
        WeixinCashActivity cash = open(view(money, R.id.tv_money_cash), WeixinCashActivity.class);
        wechatAnswers("wxcode2", "openid-li");
        answer("user/weixin/cash", "{'money':2.5}");
        type(cash, R.id.number, "10");
        view(cash, R.id.cash_button).performClick();
        wechatReturns();
        String cashed = sent("user/weixin/cash");
        assertTrue(cashed, cashed.contains("number=10.0") && cashed.contains("openid=openid-li"));
        waitFor(() -> "2.50".equals(text(money, R.id.tv_money_value)));

        answer("user/money/log/list", "[{'change_desc':'邀请好友','number':'5','created_at':1500000000}]");
        PointLogActivity log = open(view(money, R.id.tv_earn_record_area), PointLogActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        final ListView logList = (ListView) view(log, R.id.lv_list);
        waitFor(() -> rows(logList) > 0);
        assertTrue(row(logList, 0), row(logList, 0).contains("邀请好友"));
    }

    @Test
    public void job45_myCollections() throws Exception {
        logIn("");
        answer("collect/list", "[{'article_id':3,'title':'新药获批上市'}]");
        MyFragment page = myPage();
        CollectActivity collect = open(view(page, R.id.collect_layout), CollectActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final ListView list = (ListView) collect.findViewById(R.id.list_view_collect);
        waitFor(() -> rows(list) == 1);
        assertTrue(sent("collect/list").contains("type=article"));
        assertTrue(row(list, 0), row(list, 0).contains("新药获批上市"));

        answer("collect/cancel", "''");
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        withText(collect.getWindow().getDecorView(), "确定").performClick();
        String cancel = sent("collect/cancel");
        assertTrue(cancel, cancel.contains("foreign_id=3") && cancel.contains("type=article"));
        waitFor(() -> rows(list) == 0);
    }

    @Test
    public void job46_myPostsMyRepliesAndRepliesToMe() throws Exception {
        logIn("");
        answer("post/reply_to_my/lastest_count", "2");
        answer("post/my/posts", "[{'post_id':5,'title':'如何做好SAE上报','forum_title':'问答','comment_count':4}]");
        answer("post/reply_to_my", "[{'nickname':'韩梅梅','content':'同意你的看法','add_time':1500000000,'post_id':5,'comment_id':8}]");
        final MyFragment page = myPage();
        waitFor(() -> view(page, R.id.tab_red_dot).getVisibility() == View.VISIBLE);

        MyPostsActivity posts = open(view(page, R.id.question_layout), MyPostsActivity.class);
        final ListView mine = (ListView) posts.findViewById(android.R.id.list);
        waitFor(() -> rows(mine) > 0);
        assertTrue(row(mine, 0), row(mine, 0).contains("如何做好SAE上报"));

        ReplyMyPostsActivity replies = open(view(page, R.id.right_button), ReplyMyPostsActivity.class);
        final ListView toMe = (ListView) view(replies, R.id.list);
        waitFor(() -> rows(toMe) > 0);
        assertTrue(row(toMe, 0), row(toMe, 0).contains("同意你的看法"));
        assertTrue(sent("post/reply_to_my").contains("page=0"));
        assertEquals(Long.valueOf(1500000000L), com.orhanobut.hawk.Hawk.get("reply_my_post_lastest_time"));
    }

    @Test
    public void job47_myOrders() throws Exception {
        logIn("");
        answer("order/list", "[{'order_id':9,'name':'GCP培训','money':'99.00','is_pay':0,'foreign_id':11,'pay_type':1,"
                + "'is_invoice':0,'invoice_content':'','invoice_type':0,'invoice_title':'','consignee':'李雷','mobile':'13800000000',"
                + "'province':'北京市','city':'北京市','district':'海淀区','address':'中关村大街1号'}]");
        MyFragment page = myPage();
        final OrderListActivity orders = open(view(page, R.id.order_layout), OrderListActivity.class);
        Touch.inWindow(view(orders, R.id.tv_head_title), "我的订单");
        final ListView list = (ListView) view(orders, R.id.lv_list);
        waitFor(() -> rows(list) > 0);
        assertTrue(row(list, 0), row(list, 0).contains("GCP培训"));

        answer("order/submit", "{'order_id':9,'order_str':'alipay-order-9'}");
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_order_pay).performClick();
        assertTrue(sent("order/submit").contains("foreign_id=11"));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        PayTask.setNextResultStatus("9000");
        requests.clear();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_order_pay).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));

        answer("order/delete", "''");
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_order_delete).performClick();
        clickInDialog("确定");
        assertTrue(sent("order/delete").contains("order_id=9"));
        waitFor(() -> rows(list) == 0);
    }

    @Test
    public void job48_feedback() throws Exception {
        logIn("");
        FeedbackActivity feedback = open(view(myPage(), R.id.feedback_layout), FeedbackActivity.class);
        feedback.sendFeedback(null);
        assertShown("反馈内容或联系方式为空");
        answer("feedback", "''");
        type(feedback, R.id.et_content, "希望增加夜间模式");
        type(feedback, R.id.feedback_contact, "li@example.com");
        feedback.sendFeedback(null);
        String sent = sent("feedback");
        assertTrue(sent, sent.contains("content=希望增加夜间模式") && sent.contains("contact=li@example.com"));
        waitFor(() -> text(feedback, R.id.et_content).isEmpty());
    }

    @Test
    public void job49_aboutUsAndManualUpdateCheck() throws Exception {
        logIn("");
        MyFragment page = myPage();
        AboutUsActivity about = open(view(page, R.id.about_us_layout), AboutUsActivity.class);
        assertEquals("V5.0.0", text(about, R.id.my_about_version_name));

        answer("version_upgrade", "{'version_name':'5.0.0','version_code':5000}");
        view(page, R.id.update_layout).performClick();
        waitFor(() -> "您已是最新版本，无须升级".equals(ShadowToast.getTextOfLatestToast()));
        answer("version_upgrade", "{'version_name':'5.0.1','version_code':5001,'upgrade_log':'修复问题','upgrade_url':''}");
        Global.versionBean = null; // the start-up check got no answer
        view(page, R.id.update_layout).performClick();
        waitFor(() -> dialogTexts().contains("v5.0.1更新日志"));
        Dialog update = ShadowDialog.getLatestDialog();
        update.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.isShowing());
        assertTrue(view(page, R.id.update_layout).isShown());
    }

    @Test
    public void job50_inviteFriends() throws Exception {
        logIn("");
        Constants.mConfigBean = null;
        answer("config", ("{'activity_invite':{'is_activty':1,'share_title':'邀请有礼','share_content':'一起来',"
                + "'share_url':'" + server.url("/invite?uid=") + "','share_logo':'" + server.url("/logo.png") + "'}}"));
        answers.put("logo.png", "not an image");
        RequestFriendsActivity invite = open(view(myPage(), R.id.request_friends_layout), RequestFriendsActivity.class);
        sent("config");
        final android.widget.ImageView qrCode = (android.widget.ImageView) view(invite, R.id.two_dimension_code);
        waitFor(() -> qrCode.getDrawable() != null);
        WXAPIFactory.setWXAppInstalled(true);
        final int before = WXAPIFactory.getSentRequests().size();
        invite.shareToWx(null);
        waitFor(() -> WXAPIFactory.getSentRequests().size() > before);
        List<com.tencent.mm.sdk.modelbase.BaseReq> reqs = WXAPIFactory.getSentRequests();
        SendMessageToWX.Req req = (SendMessageToWX.Req) reqs.get(reqs.size() - 1);
        assertEquals(server.url("/invite?uid=") + "42", ((com.tencent.mm.sdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);

        Tencent.setShareResponse("ok");
        invite.shareToQq(null);
        List<android.os.Bundle> shared = Tencent.getSharedParams();
        assertEquals(server.url("/invite?uid=") + "42", shared.get(shared.size() - 1).getString("targetUrl"));
    }

    @Test
    public void job51_publishDemandMyRecommendationsAssistantTool() throws Exception {
        logIn("");
        PublishActivity publish = launch(PublishActivity.class, null);
        publish.sendPublish(null);
        assertShown("请填写邮箱");
        type(publish, R.id.et_email, "li@example");
        publish.sendPublish(null);
        assertShown("请选择需求类别");
        view(publish, R.id.pub_train).performClick();
        publish.sendPublish(null);
        assertShown("你输入的邮箱有误");
        answer("publish", "''");
        type(publish, R.id.et_email, "li@example.com");
        publish.sendPublish(null);
        String sent = sent("publish");
        assertTrue(sent, sent.contains("email=li@example.com") && sent.contains("type=train"));
        waitFor(() -> dialogTexts().contains("发送成功"));

        assertEquals("我的推荐", text(launch(MyRecruitActivity.class, null), R.id.title_bar_title));
        assertFalse(launch(AssistantToolActivity.class, null).isFinishing());
    }
}
