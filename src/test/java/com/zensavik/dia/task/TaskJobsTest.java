package com.zensavik.dia.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resource.JsToAndroidBridge;
import app.router3.RouterJumpUtils;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskJobsTest extends G2TaskTest {

    @Test
    public void job82_taskDetailAndQualificationAudit() throws Exception {
        answer("mdTask/v3/detail/503", "{\"id\":503,\"title\":\"肿瘤项目\",\"shareUrl\":\"" + server.url("/h5/task/503") + "\"}");
        Activity detail = route("md_task_detail", "503");
        request("mdTask/v3/detail/503");
        WebView page = ((LorneRelWebViewLayout) detail.findViewById(R.id.yys_web_view_layout)).getWebView();
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/h5/task/503"));

        answer("mdTaskQualification/detail/0/0", "{\"id\":0,\"status\":0,\"statusDetail\":\"待提交资质\",\"mobile\":\"\",\"email\":\"\",\"resumeDetail\":\"已完善\",\"cardDetail\":\"未上传\"}");
        Activity audit = route("md_task_qualification", "qualificationId=0&taskId=503,504&ruleId=343");
        request("mdTaskQualification/detail/0/0");
        String shown = texts(audit.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待提交资质") && shown.contains("已完善"));

        TextView mobile = audit.findViewById(R.id.et_mobile);
        TextView email = audit.findViewById(R.id.et_email);
        Touch.inWindow(audit.findViewById(R.id.yys_btn), "提交");
        Touch.tap(audit.findViewById(R.id.yys_btn));
        assertEquals("请输入你的手机号码", ShadowToast.getTextOfLatestToast());
        mobile.setText("1380013800");
        Touch.tap(audit.findViewById(R.id.yys_btn));
        assertEquals(audit.getString(R.string.hint_input_phone_string), ShadowToast.getTextOfLatestToast());
        mobile.setText("13800138000");
        email.setText("crc@example.com");
        Touch.tap(audit.findViewById(R.id.yys_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        String body = request("mdTaskQualification/addOrModify").getBody().readUtf8();
        assertTrue(body, body.contains("\"mobile\":\"13800138000\"") && body.contains("crc@example.com")
                && body.contains("\"taskId\":[503,504]") && body.contains("\"ruleId\":343"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交资质成功"));

        answer("mdTask/ruleDetail/343", "{\"ruleId\":343,\"ruleName\":\"肿瘤项目\",\"limitSelectNumber\":2}");
        answer("mdTask/ruleAreaHospitalList", "{\"follow\":[{\"taskId\":503,\"relationFactName\":\"协和医院\",\"surplusNumber\":3,\"money\":50}]}");
        Activity rule = route("md_task_rule_detail", "343");
        request("mdTask/ruleDetail/343");
        request("mdTask/ruleAreaHospitalList");
        shown = texts(rule.getWindow().getDecorView());
        assertTrue(shown, shown.contains("搜索中心") && shown.contains("立即抢单"));
        Touch.tap(rule.findViewById(R.id.tv_task_search));
        Activity search = follow(rule);
        assertTrue(search instanceof com.zensavik.dia.task.detail.TaskRuleSearchActivity);
        Touch.inWindow(search.getWindow().getDecorView(), "重置", "确定");
        Touch.tap(search.findViewById(R.id.btn_task));
        assertTrue(search.isFinishing());
        ((RecyclerView) rule.findViewById(R.id.task_view_page).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        com.zensavik.dia.task.detail.v3730.widget.TaskCartPanelLayout cart = rule.findViewById(R.id.task_cart_layout);
        Touch.tap(rule.findViewById(R.id.iv_task_cart));
        settle();
        assertTrue(cart.expanded && texts(cart).contains("协和医院"));
        Thread.sleep(1000); // past the cart button's 900 ms debounce, as a user's second tap is
        Touch.tap(rule.findViewById(R.id.iv_task_cart));
        settle();
        assertFalse(cart.expanded);
        answer("mdTask/commit", "{\"routingType\":\"md_task_progress\",\"routingParameter\":\"503\"}");
        Touch.tap(rule.findViewById(R.id.tv_task));
        body = request("mdTask/commit").getBody().readUtf8();
        assertTrue(body, body.contains("\"taskIds\":[503]") && body.contains("\"ruleId\":343"));
        android.widget.ImageView back = rule.findViewById(R.id.ib_task_return);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(rule.isFinishing());
    }

    @Test
    public void job82_theLastLettersTypedInTheSiteSearchAreSearched() throws Exception {
        answer("mdTask/ruleDetail/343", "{\"ruleId\":343,\"ruleName\":\"肿瘤项目\",\"limitSelectNumber\":2}");
        answer("mdTask/ruleAreaHospitalList", "{\"follow\":[]}");
        answer("mdTask/ruleSearchKeyHospitalList/343", "[]");
        Activity rule = route("md_task_rule_detail", "343");
        Touch.tap(rule.findViewById(R.id.tv_task_search));
        Activity search = follow(rule);
        request("mdTask/ruleSearchKeyHospitalList/343");
        TextView field = search.findViewById(R.id.et_task_search);
        field.setText("协");
        field.setText("协和"); // at once, as a quick typist does
        assertTrue(body(request("mdTask/ruleSearchKeyHospitalList/343")).contains("\"searchKey\":\"协\""));
        assertTrue(body(request("mdTask/ruleSearchKeyHospitalList/343")).contains("\"searchKey\":\"协和\""));
    }

    @Test
    public void job83_signUpByPickingSites() throws Exception {
        answer("mdTask/ruleDetail/343", "{\"ruleId\":343,\"limitSelectNumber\":2,\"dictProvinces\":[{\"id\":11,\"name\":\"北京\"}]}");
        answer("mdTask/ruleAreaHospitalList", "{\"follow\":[{\"taskId\":503,\"relationFactName\":\"协和医院\",\"surplusNumber\":3,\"points\":10,\"newAdditionalMoney\":\"\"}],"
                + "\"unFollow\":[{\"taskId\":504,\"relationFactName\":\"人民医院\",\"surplusNumber\":2,\"money\":50,\"newAdditionalMoney\":\"5\"}]}");
        answer("mdTask/commit", "{\"routingType\":\"md_task_progress\",\"routingParameter\":\"503\"}");
        AppCompatActivity select = (AppCompatActivity) route("md_task_rule_site_detail", "343");
        request("mdTask/ruleDetail/343");
        request("mdTask/ruleAreaHospitalList");
        String shown = texts(select.getWindow().getDecorView());
        assertTrue(dump(select.getWindow().getDecorView(), ""), shown.contains("北京") && shown.contains("协和医院") && shown.contains("人民医院") && shown.contains("搜索中心"));

        RecyclerView sites = select.getSupportFragmentManager().findFragmentByTag("TaskRuleV3900Fragment").getView().findViewById(R.id.recycler_view);
        sites.getChildAt(0).performClick();
        sites.getChildAt(1).performClick();
        assertEquals("请选择同类型抢单", ShadowToast.getTextOfLatestToast());
        Touch.tap(select.findViewById(R.id.ll_task_site_search));
        Activity search = follow(select);
        assertTrue(search instanceof com.zensavik.dia.task.home.rule.TaskRuleSearchV3900Activity);
        Touch.inWindow(search.getWindow().getDecorView(), "重置", "确定");
        Touch.tap(search.findViewById(R.id.btn_task));
        assertTrue(search.isFinishing());
        View cart = select.findViewById(R.id.ll_task_rules);
        Touch.tap(select.findViewById(R.id.iv_task_cart));
        settle();
        assertTrue(dump(cart, ""), cart.getHeight() > 0 && texts(cart).contains("协和医院") && texts(cart).contains("清空"));
        Touch.tap(select.findViewById(R.id.tv_clear_all_task_cart));
        settle();
        assertEquals("已选中心0家", ((TextView) select.findViewById(R.id.tv_task_rule_count)).getText().toString());
        assertEquals(0, cart.getHeight());
        sites.getChildAt(0).performClick();
        select.findViewById(R.id.tv_task_rule_submit).performClick();
        String body = request("mdTask/commit").getBody().readUtf8();
        assertTrue(body, body.contains("\"taskIds\":[503]") && body.contains("\"ruleId\":343"));
        DialogFragment state = (DialogFragment) select.getSupportFragmentManager().findFragmentByTag("TaskCommitStateV3900DialogFragment");
        assertTrue(texts(state.requireDialog().getWindow().getDecorView()).contains("抢单成功"));
        android.widget.ImageView back = select.findViewById(R.id.ib_task_return);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(select.isFinishing());
    }

    @Test
    public void job84_taskParticipationProgressAndExtension() throws Exception {
        answer("mdTaskProgress/taskProgressList/7", "{\"currentType\":2,\"progressBottomText\":\"查看规则\","
                + "\"progressType\":[{\"code\":\"1\",\"name\":\"待审核\"},{\"code\":\"2\",\"name\":\"待参与\"}],"
                + "\"mdTaskProgressLists\":[{\"id\":1,\"type\":2,\"content\":\"请在三天内参与\",\"showTime\":\"05-01\",\"applyExtension\":1,\"routingTitle\":\"填写问卷\"}]}");
        Activity progress = route("md_task_progress", "7");
        request("mdTaskProgress/taskProgressList/7");
        String shown = texts(progress.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待参与") && shown.contains("请在三天内参与") && shown.contains("查看规则") && shown.contains("取消报名"));
        RecyclerView steps = progress.findViewById(R.id.rv_task_progress);
        for (int i = 0; i < 2; i++) {
            TextView step = steps.getChildAt(i).findViewById(R.id.tv_task_step_name);
            assertTrue(step.getText() + "", (i == 0 ? "待审核" : "待参与").contentEquals(step.getText()) && step.getGlobalVisibleRect(new android.graphics.Rect()));
        }

        progress.findViewById(R.id.tv_task_apply_extension).performClick();
        Activity extension = follow(progress);
        ((TextView) extension.findViewById(R.id.et_extension_time)).setText("3");
        ((TextView) extension.findViewById(R.id.et_reason)).setText("住院复查");
        Touch.inWindow(extension.findViewById(R.id.yys_btn), "提交");
        Touch.tap(extension.findViewById(R.id.yys_btn));
        RecordedRequest sent = request("mdTaskProgress/applyExtension");
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"userDays\":\"3\"") && body.contains("住院复查") && body.contains("\"taskId\":\"7\""));
        assertEquals("PUT", sent.getMethod());

        Touch.tap(progress.findViewById(R.id.tv_task_cancel));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要取消参与本次抢单吗"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("PUT", request("mdTaskProgress/cancelProgress/7").getMethod());
        request("mdTaskProgress/taskProgressList/7");

        answerRaw("h/fs/task/detail/7", "<html><body>任务</body></html>");
        RouterJumpUtils.openRoute(progress, "md_web", "", server.url("/h/fs/task/detail/7").toString());
        AppCompatActivity page = (AppCompatActivity) follow(progress);
        JsToAndroidBridge bridge = (JsToAndroidBridge) shadowOf(first(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("Android");
        bridge.appAlert("{\"type\":\"taskExtensions\",\"data\":{\"answer\":true}}");
        settle();
        Touch.tap(extensions(page).findViewById(R.id.ll_tv_task_task_extensions_cancle_task));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要取消参与本次抢单吗"));
        ShadowDialog.getLatestDialog().dismiss();
        bridge.appAlert("{\"type\":\"taskExtensions\",\"data\":{\"answer\":true}}");
        settle();
        Touch.tap(extensions(page).findViewById(R.id.ll_tv_task_task_extensions_feed_back));
        assertEquals(com.zensavik.dia.feedback.FeedBackActivity.class.getName(), nextStarted(page));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("TaskExtensionsDialogFragment"));
        android.widget.ImageView back = progress.findViewById(R.id.ib_task_return);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(progress.isFinishing());
    }

    @Test
    public void job84_aProgressOfOneStepShowsIt() throws Exception {
        answer("mdTaskProgress/taskProgressList/8", "{\"currentType\":1,\"progressBottomText\":\"查看规则\","
                + "\"progressType\":[{\"code\":\"1\",\"name\":\"待审核\"}],\"mdTaskProgressLists\":[]}");
        Activity progress = route("md_task_progress", "8");
        request("mdTaskProgress/taskProgressList/8");
        RecyclerView steps = progress.findViewById(R.id.rv_task_progress);
        TextView step = steps.getChildAt(0).findViewById(R.id.tv_task_step_name);
        assertTrue(step.getText() + "", "待审核".contentEquals(step.getText()) && step.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void job84_progressWithStepsButNoEntriesShowsTheSteps() throws Exception {
        answer("mdTaskProgress/taskProgressList/8", "{\"currentType\":1,\"progressType\":[{\"code\":\"1\",\"name\":\"待审核\"},{\"code\":\"2\",\"name\":\"待参与\"}],"
                + "\"mdTaskProgressLists\":[]}");
        Activity progress = route("md_task_progress", "8");
        request("mdTaskProgress/taskProgressList/8");
        Touch.inWindow(progress.getWindow().getDecorView(), "待审核", "待参与");
        String shown = texts(progress.getWindow().getDecorView());
        assertFalse(shown, shown.contains("取消报名"));
    }

    /** The window of the task page's extensions dialog. */
    private static View extensions(AppCompatActivity page) {
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("TaskExtensionsDialogFragment");
        return dialog.requireDialog().getWindow().getDecorView();
    }

    static String dump(android.view.View v, String indent) {
        StringBuilder b = new StringBuilder(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + "\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
        }
        return b.toString();
    }

    @Test
    public void job83_anotherProvinceListsAllItsPages() throws Exception {
        answer("mdTask/ruleDetail/343", "{\"ruleId\":343,\"limitSelectNumber\":2,\"dictProvinces\":[{\"id\":11,\"name\":\"北京\"}]}");
        answer("mdTask/ruleAreaHospitalList", "{\"follow\":[{\"taskId\":503,\"relationFactName\":\"协和医院\",\"points\":10}]}");
        AppCompatActivity select = (AppCompatActivity) route("md_task_rule_site_detail", "343");
        request("mdTask/ruleDetail/343");
        request("mdTask/ruleAreaHospitalList");
        View sites = select.getSupportFragmentManager().findFragmentByTag("TaskRuleV3900Fragment").getView().findViewById(R.id.smart_refresh_layout);
        answer("mdTask/ruleAreaHospitalList", "{}"); // the whole country has one page
        Touch.drag(sites, -800);
        assertTrue(body(request("mdTask/ruleAreaHospitalList")).contains("\"pages\":2"));
        answer("mdTask/ruleAreaHospitalList", "{\"follow\":[{\"taskId\":505,\"relationFactName\":\"北京医院\",\"points\":10}]}");
        java.util.ArrayList<View> beijing = new java.util.ArrayList<>();
        select.getSupportFragmentManager().findFragmentByTag("TaskProvinceV3900Fragment").getView().findViewsWithText(beijing, "北京", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(beijing.get(0));
        assertTrue(body(request("mdTask/ruleAreaHospitalList")).contains("\"provinceId\":11"));
        Touch.drag(sites, -800);
        String sent = body(request("mdTask/ruleAreaHospitalList"));
        assertTrue(sent, sent.contains("\"pages\":2") && sent.contains("\"provinceId\":11"));
    }
}
