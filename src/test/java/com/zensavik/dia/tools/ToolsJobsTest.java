package com.zensavik.dia.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lornerel.platform.location.BaiDuMapLocationService;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.g2start.G2ServerTest;

import com.zensavik.dia.common.bean.TaskLocationSuccessBean;
import com.zensavik.dia.common.bean.ShareModel;
import com.zensavik.dia.tools.widgets.ViewDotWidget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import storage.SpUtils;

import app.router3.RouterJumpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The G2 tools (jobs 91-98), each opened by its route key through the app's router.
 */
public class ToolsJobsTest extends G2ServerTest {

    /** Opens the screen of routingType the way the app's links do. */
    private static Activity route(String routingType) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterJumpUtils.openRoute(from, routingType);
        return follow(from);
    }

    private static Activity route(String routingType, String parameter) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterJumpUtils.openRoute(from, routingType, parameter, "");
        return follow(from);
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void clickItem(Activity activity, int recyclerId, int position) throws Exception {
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The image buttons of a title bar: return, then feedback / share as configured. */
    private static ImageButton titleButton(Activity activity, int titleId, int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(titleId)).getChildAt(0);
        int seen = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof ImageButton && seen++ == index) {
                return (ImageButton) row.getChildAt(i);
            }
        }
        return null;
    }

    /** The merged Compose semantics nodes of the screen's ComposeView. */
    private static List<SemanticsNode> composeNodes(Activity activity) throws Exception {
        settle();
        RootForTest root = (RootForTest) ((ViewGroup) activity.findViewById(R.id.android_compose_view)).getChildAt(0);
        return SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, false);
    }

    private static String composeText(SemanticsNode node) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        AnnotatedString edit = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        StringBuilder out = new StringBuilder(edit == null ? "" : edit.getText() + "\n");
        for (AnnotatedString text : texts == null ? Collections.<AnnotatedString>emptyList() : texts) {
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    private static String composeShown(Activity activity) throws Exception {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : composeNodes(activity)) {
            out.append(composeText(node));
        }
        return out.toString();
    }

    /** Clicks the clickable Compose node that shows text. */
    private static void composeClick(Activity activity, String text) throws Exception {
        for (SemanticsNode node : composeNodes(activity)) {
            AccessibilityAction<Function0<Boolean>> click = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (click != null && composeText(node).contains(text)) {
                click.getAction().invoke();
                settle();
                return;
            }
        }
        throw new AssertionError("no clickable node shows " + text);
    }

    /** Types text into the index-th Compose text field. */
    private static void composeType(Activity activity, int index, String text) throws Exception {
        int seen = 0;
        for (SemanticsNode node : composeNodes(activity)) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> set = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
            if (set != null && seen++ == index) {
                set.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                settle();
                return;
            }
        }
        throw new AssertionError("no text field " + index);
    }

    private static View dialogView(Activity activity, String tag) throws Exception {
        settle();
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Whether a view under root that shows text lies whole inside the window as the screen stands (nothing scrolls to it). */
    private static boolean seenWhole(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            Rect shown = new Rect();
            if (view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /** Finger drags by dy from the centre of view (a refresh layout: the middle of the screen), as many as a user would make (twelve at most), until done holds. */
    private static void dragUntil(View view, float dy, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 12 && !done.getAsBoolean(); i++) {
            Touch.drag(view, dy);
            settle();
        }
        assertTrue("not reached by twelve drags of " + dy, done.getAsBoolean());
    }

    /** The refresh layout loads nothing, and its footer (if any) doesn't say Loading…. */
    private static void notLoading(SmartRefreshLayout pull) throws Exception {
        settle();
        assertFalse(pull.getState().toString(), pull.getState() == RefreshState.Loading || pull.getState() == RefreshState.LoadReleased);
        assertFalse(pull.getRefreshFooter() != null && texts(pull.getRefreshFooter().getView()).contains("Loading"));
    }

    @Test
    public void job93_ctcaeTermBrowser() throws Exception {
        answerSlowly("brineTor/category/list/5", "[{\"categoryId\":7,\"socCn\":\"血液和淋巴系统疾病\",\"socEn\":\"Blood disorders\"}]");
        Activity home = route("BRINETOR5");
        request("brineTor/category/list/5");
        assertTrue(shown(home).contains("血液和淋巴系统疾病"));

        answer("ctCae/v2/itemName/list/5", "{\"notEmpty\":[{\"brinetorId\":12,\"termCn\":\"贫血\",\"termEn\":\"Anemia\"}]}");
        clickRow((ListView) home.findViewById(R.id.view_page).findViewById(R.id.list_view), 0);
        Activity terms = follow(home);
        assertTrue(body(request("ctCae/v2/itemName/list/5")).contains("\"categoryId\":7"));
        assertTrue(shown(terms).contains("贫血"));

        answerSlowly("brineTor/detail/12/5", "{\"brinetorId\":12,\"termCn\":\"贫血\",\"gradeCn3\":\"Hgb <8.0 g/dL\",\"meddraCode\":\"10002272\"}");
        clickRow((ListView) terms.findViewById(R.id.list_view), 0);
        Activity detail = follow(terms);
        request("brineTor/detail/12/5");
        assertTrue(shown(detail).contains("Hgb <8.0 g/dL"));
        assertTrue(shown(detail).contains("10002272"));
    }

    @Test
    public void job94_doctorContactBook() throws Exception {
        answer("tool/researchContact/v2/list", "[{\"nameFirstChar\":\"L\",\"contacts\":[{\"id\":\"9\",\"name\":\"李医生\",\"organization\":\"协和医院\"}]}]");
        Activity home = route("research_contact");
        request("tool/researchContact/v2/list");
        assertTrue(shown(home).contains("李医生"));

        answer("tool/researchContact/detail/9", "{\"id\":\"9\",\"name\":\"李医生\",\"organization\":\"协和医院\",\"email\":\"li@example.org\"}");
        clickItem(home, R.id.recycler_view, 1);
        Activity detail = follow(home);
        request("tool/researchContact/detail/9");
        assertTrue(shown(detail).contains("li@example.org"));

        detail.findViewById(R.id.tv_submit).performClick();
        Activity editor = follow(detail);
        type(editor, R.id.et_user_mobile, "13800000000");
        editor.findViewById(R.id.tv_submit).performClick();
        String sent = body(request("tool/researchContact/v2/addOrUpdate"));
        assertTrue(sent.contains("13800000000") && sent.contains("\"id\":\"9\""));
    }

    @Test
    public void job94_editorKeepsTheContactsJob() throws Exception {
        answer("tool/researchContact/v2/list", "[{\"nameFirstChar\":\"L\",\"contacts\":[{\"id\":\"9\",\"name\":\"李医生\"}]}]");
        answer("tool/researchContact/detail/9", "{\"id\":\"9\",\"name\":\"李医生\",\"email\":\"li@example.org\",\"identity\":\"主任\",\"identityId\":3}");
        answer("tool/researchContact/identity/list", "[{\"id\":14,\"code\":\"14\",\"name\":\"其他\"},{\"id\":3,\"code\":\"3\",\"name\":\"主任\"}]");
        Activity home = route("research_contact");
        request("tool/researchContact/v2/list");
        clickItem(home, R.id.recycler_view, 1);
        Activity detail = follow(home);
        request("tool/researchContact/detail/9");
        Touch.tap(detail.findViewById(R.id.tv_submit));
        Activity editor = follow(detail);
        request("tool/researchContact/identity/list");
        Touch.tap(editor.findViewById(R.id.tv_submit));
        String sent = body(request("tool/researchContact/v2/addOrUpdate"));
        assertTrue(sent, sent.contains("\"identityId\":3"));
    }

    @Test
    public void contactEditorNeedsANameAndOneWayToReachTheContact() throws Exception {
        Activity editor = launch(com.zensavik.dia.module.tools.doctormaillist.DoctorMailListAddOrUpdateDoctorActivity.class, null);
        editor.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.et_user_name, "王医生");
        editor.findViewById(R.id.tv_submit).performClick();
        assertEquals("手机、电话、邮箱至少需要填写一项", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job95_followUpTemplatesWithSharing() throws Exception {
        answer("tool/pt/project/list", "[{\"id\":3,\"name\":\"肺癌随访\"}]");
        Activity list = route("visit_temp");
        assertTrue(body(request("tool/pt/project/list")).contains("\"pages\":1"));
        assertTrue(shown(list).contains("肺癌随访"));
        assertEquals("com.zensavik.dia.GuidePopActivity", nextStarted(list));

        list.findViewById(R.id.iv_create_new_template).performClick();
        View input = dialogView(list, "InputDialogFragment");
        ((android.widget.EditText) input.findViewById(R.id.et_input)).setText("乳腺癌随访");
        input.findViewById(R.id.tv_confirm).performClick();
        assertTrue(body(request("tool/pt/project/add")).contains("乳腺癌随访"));

        answer("tool/pt/visit/list/3", "{\"shareUrl\":\"http://share.example/v/3\",\"visits\":[{\"visitId\":5,\"ptId\":3,\"visitName\":\"第一次访视\"}]}");
        clickItem(list, R.id.recycler_view, 0);
        Activity detail = follow(list);
        request("tool/pt/visit/list/3");
        assertTrue(shown(detail).contains("第一次访视"));
        titleButton(detail, R.id.yys_tools_follow_temp, 2).performClick();
        ShareModel share = (ShareModel) org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getSerializableExtra("share_bean");
        assertEquals("http://share.example/v/3", share.url);
    }

    @Test
    public void job95_aFailedPageOfTemplatesIsAskedForAgain() throws Exception {
        answer("tool/pt/project/list", "[{\"id\":3,\"name\":\"肺癌随访\"}]");
        Activity list = route("visit_temp");
        request("tool/pt/project/list");
        failedPageIsAskedAgain(list.findViewById(R.id.refresh_layout), "tool/pt/project/list");
    }

    @Test
    public void job96_saeContactsByRegion() throws Exception {
        SpUtils.put("key_sae_report_save_location", new TaskLocationSuccessBean(11, "北京"));
        answer("tool/sae/saeInfo/11", "[{\"department\":\"药物临床试验机构\",\"list\":[{\"branch\":\"北京市药监局\",\"tel\":\"010-12345678\",\"address\":\"西城区1号\"},"
                + "{\"branch\":\"北京市卫健委\",\"tel\":\"010-87654321\"}]}]");
        Activity home = route("Report_SAE");
        request("tool/sae/saeInfo/11");
        settle();
        ExpandableListView reports = home.findViewById(R.id.expandable_list_view);
        String[] words = {"北京市药监局", "010-12345678", "北京市卫健委", "010-87654321"};
        for (int i = 0; i < words.length; i++) {
            android.widget.TextView word = reports.getChildAt(1 + i / 2).findViewById(i % 2 == 0 ? R.id.tv_branch_name : R.id.tv_phone);
            assertTrue(words[i], words[i].contentEquals(word.getText()) && word.isShown() && word.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        assertFalse(reports.getChildAt(1).findViewById(R.id.tv_address).isShown());
        Touch.tap(reports.getChildAt(1).findViewById(R.id.ib_expand));
        android.widget.TextView address = reports.getChildAt(1).findViewById(R.id.tv_address);
        assertTrue("西城区1号".contentEquals(address.getText()) && address.isShown() && address.getGlobalVisibleRect(new android.graphics.Rect()));
        Touch.tap(reports.getChildAt(1).findViewById(R.id.ib_expand));
        assertFalse(reports.getChildAt(1).findViewById(R.id.tv_address).isShown());

        answer("mdTask/areaList", "{\"hotArea\":[{\"id\":31,\"name\":\"上海\"}],\"dictProvinces\":[{\"id\":44,\"name\":\"广东\",\"py\":\"G\"}]}");
        // location is allowed but finds no fix while the picker is open
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.INSTANCE.getLocationPermission());
        BaiDuMapLocationService.getInstance().setAgreePrivacy(true);
        System.clearProperty("dia.location");
        home.findViewById(R.id.tv_location).performClick();
        Activity regions = follow(home);
        request("mdTask/areaList");
        answer("tool/sae/saeInfo/44", "[]");
        clickItem(regions, R.id.recycler_view, 4);
        request("tool/sae/saeInfo/44");
        assertTrue(shown(home).contains("广东"));
        assertTrue(regions.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(regions);
        assertFalse(BaiDuMapLocationService.getInstance().isStart()); // its pending location stops with it
    }

    @Test
    public void job91_toolsHomeAndWorkbench() throws Exception {
        answer("tool/v500/home/detail", "[{\"name\":\"常用工具\",\"code\":\"c1\",\"tools\":[{\"id\":21,\"toolName\":\"工作台\"}]}]");
        Activity home = route("tool_list");
        request("tool/v500/home/detail");
        assertTrue(shown(home).contains("常用工具"));
        assertTrue(shown(home).contains("工作台"));

        answer("tool/v2/home/detail/21", "{\"id\":21,\"routingType\":\"workbench\"}");
        StringBuilder identities = new StringBuilder("{\"title\":\"研究协调员\",\"subTitle\":\"已认证\"}");
        for (int i = 2; i <= 12; i++) {
            identities.append(",{\"title\":\"第").append(i).append("个身份\",\"subTitle\":\"待认证\"}");
        }
        answer("workBench/detail", "{\"money\":{\"money\":12.34},\"point\":{\"points\":88},\"protocolEsign\":{\"hasProtocolEsign\":false},"
                + "\"identifyList\":[" + identities + "]}");
        clickItem(home, R.id.rv_right, 1);
        request("tool/v2/home/detail/21");
        Activity workbench = follow(home);
        request("workBench/detail");
        assertTrue(shown(workbench).contains("¥12.3"));
        assertTrue(shown(workbench).contains("88"));
        assertTrue(shown(workbench).contains("研究协调员"));
        Touch.tap(workbench.findViewById(R.id.ll_agreement));
        assertEquals("您暂无协议要签署", ShadowToast.getTextOfLatestToast());

        // Finger drags move the page up past its header to the last of its 12 rows; a pull up there loads nothing (the page
        // loads no more) and leaves no footer at Loading…; drags down bring the header back, and a pull down at the top asks again.
        NestedScrollView page = workbench.findViewById(R.id.nested_scroll_view);
        View header = workbench.findViewById(R.id.view_header_placeholder);
        SmartRefreshLayout pull = workbench.findViewById(R.id.smart_refresh_layout);
        int[] at = new int[2];
        Touch.drag(pull, -200);
        header.getLocationInWindow(at);
        assertTrue(at[1] + " header top", at[1] < 0);
        dragUntil(pull, -200, () -> !header.getGlobalVisibleRect(new Rect()) && seenWhole(page, "第12个身份"));
        int asked = server.getRequestCount();
        Touch.drag(pull, -200); // pulls up at the end, twice
        Touch.drag(pull, -200);
        notLoading(pull);
        assertEquals(asked, server.getRequestCount());
        dragUntil(pull, 200, () -> page.getScrollY() == 0);
        header.getLocationInWindow(at);
        assertEquals(0, at[1]);
        Touch.drag(header, 300); // pulls down at the top
        request("workBench/detail");
        notLoading(pull);
    }

    @Test
    public void job91_aDotSwitchedOffAfterItWasDrawnIsDrawnAgain() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDotWidget dot = new ViewDotWidget(screen);
        screen.setContentView(dot, new ViewGroup.LayoutParams(24, 24));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        dot.draw(new Canvas(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)));
        assertFalse(dot.isDirty());
        dot.setActive(false);
        assertTrue("the dot asks to be drawn again in its new colours", dot.isDirty());
    }

    @Test
    public void job92_medicalCalculators() throws Exception {
        Activity ccr = route("Tool_CCR");
        assertTrue(body(request("public/share/info")).contains("Tool_CCR"));
        assertTrue(shown(ccr).contains("肌酐清除率计算工具"));
        composeClick(ccr, "男性");
        composeType(ccr, 2, "1");
        composeClick(ccr, "mg/dL");
        composeClick(ccr, "计算");
        assertTrue(composeShown(ccr).contains("男性肌酐清除率"));
        assertTrue(composeShown(ccr).contains("83.33"));

        Activity bmi = route("Tool_BMI");
        assertTrue(body(request("public/share/info")).contains("Tool_BMI"));
        assertTrue(shown(bmi).contains("体质数据相关"));
        composeClick(bmi, "成人");
        composeType(bmi, 0, "170");
        composeType(bmi, 1, "65");
        composeClick(bmi, "计算");
        assertTrue(composeShown(bmi).contains("BMI"));
        assertTrue(composeShown(bmi).contains("22.5"));
        // Chinese general formula: 0.0061 * 170 + 0.0124 * 65 - 0.0099 = 1.8331 m².
        assertTrue(composeShown(bmi).contains("中国人体表面积通用公式\n1.833\n"));
    }

    @Test
    public void creatinineClearanceNeedsASexAndASerumCreatinineValue() throws Exception {
        Activity ccr = route("Tool_CCR");
        composeClick(ccr, "计算");
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        composeClick(ccr, "女性");
        composeClick(ccr, "计算");
        assertEquals("请填写血清肌酐数值", ShadowToast.getTextOfLatestToast());
        assertFalse(composeShown(ccr).contains("肌酐清除率\n"));
    }

    private static final String PRODUCT = "{\"id\":\"P7\",\"name\":\"肿瘤临床数据报告\",\"categoryId\":1,\"productType\":0,\"currentPrice\":9.9,\"wordCount\":\"12万字\"}";

    /** Opens the product's cashier desk from its detail page, with the server's pay order ready. */
    private static Activity cashierForProduct() throws Exception {
        answer("forward/yys-shop/shop/product/v1/detail/P7", PRODUCT);
        answer("forward/yys-shop/shop/product/vip/info", "{}");
        Activity detail = route("inner_router_product_detail", "P7");
        request("forward/yys-shop/shop/product/v1/detail/P7");
        request("forward/yys-shop/shop/product/vip/info");
        assertTrue(shown(detail).contains("肿瘤临床数据报告"));
        assertTrue(shown(detail).contains("数据报告"));

        Touch.tap(detail.findViewById(R.id.tv_tool_btn_buy));
        answer("forward/yys-shop/shop/product/baseInfo/P7", PRODUCT);
        Activity cashier = follow(detail);
        request("forward/yys-shop/shop/product/baseInfo/P7");
        assertTrue(shown(cashier).contains("¥9.90"));
        answer("forward/yys-shop/shop/order/pay/v1/createPayment", "{\"orderNo\":\"O55\",\"prepayId\":\"wx55\",\"appId\":\"wxapp\"}");
        return cashier;
    }

    @Test
    public void job97_buyProductsWithWeChatPay() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
                        new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        Activity cashier = cashierForProduct();
        Touch.inWindow(cashier.findViewById(R.id.btn_pay), "支付");
        Touch.tap(cashier.findViewById(R.id.btn_pay));
        assertTrue(body(request("forward/yys-shop/shop/order/pay/v1/createPayment")).contains("P7"));
        settle();
        Intent pay = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", pay.getComponent().getPackageName());
        assertTrue(pay.getStringExtra("transaction").startsWith("pay"));

        answer("forward/yys-shop/shop/order/pay/v1/queryPayStatus", "true");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(cashier);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(cashier);
        assertTrue(body(request("forward/yys-shop/shop/order/pay/v1/queryPayStatus")).contains("O55"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());

        // A paper book goes through the shipping address first, and once bought shows its logistics.
        String book = "{\"id\":\"B8\",\"name\":\"临床研究手册\",\"categoryId\":2,\"productType\":1,\"currentPrice\":59,\"wordCount\":\"30万字\",\"openEmailFlag\":0";
        answer("forward/yys-shop/shop/product/v1/detail/B8", book + "}");
        answer("forward/yys-shop/shop/product/baseInfo/B8", book + "}");
        answer("mdUserAddress/getDefaultWithUrl", "{\"selectAddrUrl\":\"" + server.url("/h5/address") + "\"}");
        Activity detail = route("inner_router_product_detail", "B8");
        request("forward/yys-shop/shop/product/v1/detail/B8");
        Touch.tap(detail.findViewById(R.id.tv_tool_btn_buy));
        Activity address = follow(detail);
        request("mdUserAddress/getDefaultWithUrl");
        assertTrue(shown(address).contains("添加收货地址") && shown(address).contains("立即购买"));
        Touch.tap(address.findViewById(R.id.tv_tool_btn_buy));
        assertEquals(null, nextStarted(address));
        Touch.tap(address.findViewById(R.id.ll_shipping_address_empty));
        assertEquals(com.zensavik.dia.module.webview.WebViewActivity.class.getName(), nextStarted(address));
        answer("mdUserAddress/getDefault", "{\"id\":3,\"name\":\"王芳\",\"mobile\":\"13800000000\",\"provinceName\":\"北京\",\"cityName\":\"北京市\",\"address\":\"东城区1号\"}");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(address);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(address);
        request("mdUserAddress/getDefault");
        assertTrue(shown(address).contains("王芳 13800000000"));
        Touch.tap(address.findViewById(R.id.ll_shipping_address));
        assertEquals(com.zensavik.dia.module.webview.WebViewActivity.class.getName(), nextStarted(address));
        Touch.tap(address.findViewById(R.id.tv_tool_btn_buy));
        Intent desk = org.robolectric.Shadows.shadowOf(address).getNextStartedActivity();
        assertEquals("王芳", ((com.zensavik.dia.common.bean.AddressBean) desk.getSerializableExtra("AddressBean")).name);

        answer("forward/yys-shop/shop/product/v1/detail/B8", book + ",\"orderNo\":\"O66\"}");
        answer("forward/yys-shop/shop/product/order/v1/logistics", "{\"trackingNumber\":\"SF123\",\"logisticsCompanyName\":\"顺丰\"}");
        Activity bought = route("inner_router_product_detail", "B8");
        request("forward/yys-shop/shop/product/v1/detail/B8");
        bought.findViewById(R.id.tv_btn_logistics).performClick();
        Activity logistics = follow(bought);
        assertTrue(body(request("forward/yys-shop/shop/product/order/v1/logistics")).contains("O66"));
        assertTrue(shown(logistics).contains("复制"));
        Touch.tap(logistics.findViewById(R.id.tv_copy_order));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SF123", ((android.content.ClipboardManager) logistics.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // 找数据: its data tools and report rows show their words under its header; a tool opens its page (数据报告, whose rows show too), a report its product.
        // More rows than the window holds: 12 reports on 找数据, 8 on 数据报告's first page.
        StringBuilder more = new StringBuilder();
        StringBuilder moreK = new StringBuilder();
        for (int i = 3; i <= 12; i++) {
            more.append(",{\"id\":\"R").append(i).append("\",\"name\":\"第").append(i).append("份数据\",\"authorName\":\"周医生\"}");
            moreK.append(i > 8 ? "" : ",{\"id\":\"K" + i + "\",\"name\":\"第" + i + "份报告\",\"authorName\":\"吴医生\"}");
        }
        answer("huntData/home", "{\"tools\":[{\"toolTitle\":\"数据报告\",\"routingDetail\":{\"routingType\":\"tool_hunt_report\"}},{\"toolTitle\":\"临研书社\"}],"
                + "\"reports\":[{\"id\":\"R1\",\"name\":\"肺癌数据\",\"authorName\":\"李医生\"},{\"id\":\"R2\",\"name\":\"肝癌数据\",\"authorName\":\"王医生\"}" + more + "]}");
        String firstPage = "[{\"id\":\"K1\",\"name\":\"胃癌报告\",\"authorName\":\"赵医生\"},{\"id\":\"K2\",\"name\":\"肠癌报告\",\"authorName\":\"钱医生\"}" + moreK + "]";
        answer("forward/yys-shop/shop/product/v2/list", firstPage);
        Activity data = route("tool_hunt_data");
        request("huntData/home");
        View title = ((ViewGroup) data.findViewById(R.id.view_header_placeholder)).getChildAt(0); // the big title at rest; the bar's fades in on scroll
        Touch.inWindow(title, "找数据");
        Touch.inWindow(data.findViewById(R.id.fl_header), "找数据");
        int[] at = new int[2];
        title.getLocationInWindow(at);
        assertTrue(at[1] + " from the top", at[1] < data.getWindow().getDecorView().getHeight() / 4);
        assertTrue(((ImageButton) data.findViewById(R.id.ib_return)).getDrawable() != null);
        Touch.inWindow(data.findViewById(R.id.tv_data_tool), "数据工具");
        Touch.inWindow(data.findViewById(R.id.tv_data_report), "数据报告");
        Touch.inWindow(data.findViewById(R.id.rv_data_tool_list), "数据报告", "临研书社");
        Touch.tap(((RecyclerView) data.findViewById(R.id.rv_data_tool_list)).getChildAt(0));
        Activity reports = follow(data);
        assertTrue(body(request("forward/yys-shop/shop/product/v2/list")).contains("categoryId"));
        Touch.inWindow(data.findViewById(R.id.rv_data_report), "肺癌数据", "李医生", "肝癌数据", "王医生");
        Touch.tap(((RecyclerView) data.findViewById(R.id.rv_data_report)).getChildAt(1));
        assertEquals("R2", opened(data, com.zensavik.dia.tools.rk.ProductDetailActivity.class).routingParameter);
        Touch.inWindow(reports.findViewById(R.id.rv_list), "胃癌报告", "赵医生", "肠癌报告", "钱医生");
        Touch.tap(((RecyclerView) reports.findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.tv_tools_title)); // the row, beside its 购买
        assertEquals("K2", opened(reports, com.zensavik.dia.tools.rk.ProductDetailActivity.class).routingParameter);
        // 数据报告: a finger drag folds its header and moves its rows without asking for page 2; drags reach its last row, where
        // page 2 is asked (and found empty); drags down open the header again, and a pull down at the top asks for page 1 again.
        AppBarLayout reportBar = reports.findViewById(R.id.app_bar_layout);
        View reportRows = reports.findViewById(R.id.rv_list);
        SmartRefreshLayout reportPull = reports.findViewById(R.id.smart_refresh_layout);
        settle();
        int asked = server.getRequestCount();
        Touch.drag(reportPull, -200);
        settle();
        assertTrue(reportBar.getTop() + " header top", reportBar.getTop() < 0);
        assertEquals(asked, server.getRequestCount());
        answer("forward/yys-shop/shop/product/v2/list", "[]");
        dragUntil(reportPull, -200, () -> {
            assertTrue(seenWhole(reportRows, "第8份报告") || server.getRequestCount() == asked); // no page 2 before the end
            return seenWhole(reportRows, "第8份报告");
        });
        dragUntil(reportPull, -200, () -> server.getRequestCount() > asked); // pulls up at the end
        assertTrue(body(request("forward/yys-shop/shop/product/v2/list")).contains("\"pages\":2"));
        notLoading(reportPull);
        answer("forward/yys-shop/shop/product/v2/list", firstPage);
        dragUntil(reportPull, 200, () -> reportBar.getTop() == 0);
        Touch.drag(reports.findViewById(R.id.view_header_placeholder), 300); // pulls down at the top
        assertTrue(body(request("forward/yys-shop/shop/product/v2/list")).contains("\"pages\":1"));
        notLoading(reportPull);
        android.widget.ImageView back = reports.findViewById(R.id.ib_return);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(reports.isFinishing());
        // 找数据: a finger drag folds its header; drags reach its last report; a pull up there loads nothing (the page loads no
        // more) and leaves no footer at Loading…; drags down open the header again, and a pull down at the top asks again.
        AppBarLayout dataBar = data.findViewById(R.id.app_bar_layout);
        View dataRows = data.findViewById(R.id.rv_data_report);
        SmartRefreshLayout dataPull = data.findViewById(R.id.smart_refresh_layout);
        Touch.drag(dataPull, -200);
        assertTrue(dataBar.getTop() + " header top", dataBar.getTop() < 0);
        dragUntil(dataPull, -200, () -> seenWhole(dataRows, "第12份数据"));
        int dataAsked = server.getRequestCount();
        Touch.drag(dataPull, -200); // pulls up at the end, twice
        Touch.drag(dataPull, -200);
        notLoading(dataPull);
        assertEquals(dataAsked, server.getRequestCount());
        dragUntil(dataPull, 200, () -> dataBar.getTop() == 0);
        Touch.drag(title, 300); // pulls down at the top
        request("huntData/home");
        notLoading(dataPull);
        Touch.tap(data.findViewById(R.id.ib_return));
        assertTrue(data.isFinishing());

        // 技能课: a bought course's two videos show their titles and authors; a tap on one plays it.
        answer("forward/yys-shop/clinical/tech/course", "{\"productInfo\":{\"id\":\"C1\",\"productType\":2,\"orderNo\":\"O77\"},\"courseInfo\":["
                + "{\"title\":\"问卷设计\",\"authorName\":\"孙医生\",\"videoUrl\":\"http://v/1.mp4\"},{\"title\":\"样本计算\",\"authorName\":\"周医生\",\"videoUrl\":\"http://v/2.mp4\"}]}");
        Activity course = route("tool_hunt_job_skill_course");
        request("forward/yys-shop/clinical/tech/course");
        Touch.inWindow(course.findViewById(R.id.rv_skill_course), "问卷设计", "孙医生", "样本计算", "周医生");
        Touch.tap(((RecyclerView) course.findViewById(R.id.rv_skill_course)).getChildAt(1));
        Intent play = org.robolectric.Shadows.shadowOf(course).getNextStartedActivity();
        assertEquals(com.zensavik.dia.tools.rk.VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://v/2.mp4", play.getStringExtra("videoUrl"));
    }

    @Test
    public void job97_anOutOfStockBookOpensTheProductListOnlyOnce() throws Exception {
        String book = "{\"id\":\"B9\",\"name\":\"临床研究手册\",\"categoryId\":2,\"productType\":1,\"currentPrice\":59,\"wordCount\":\"30万字\",\"openEmailFlag\":0}";
        answer("forward/yys-shop/shop/product/v1/detail/B9", book);
        answer("forward/yys-shop/shop/product/baseInfo/B9", 1, 80004, "暂无库存", "null");
        Activity detail = route("inner_router_product_detail", "B9");
        request("forward/yys-shop/shop/product/v1/detail/B9");
        Touch.tap(detail.findViewById(R.id.tv_tool_btn_buy));
        Activity address = follow(detail);
        request("forward/yys-shop/shop/product/baseInfo/B9");
        assertEquals(com.zensavik.dia.tools.rk.FindKnowledgeAndReportActivity.class.getName(), nextStarted(address));
        // back from the list, the page asks again and the book is still out of stock: the user stays here
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(address);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(address);
        request("forward/yys-shop/shop/product/baseInfo/B9");
        assertEquals(null, nextStarted(address));
    }

    @Test
    public void job97_aReportPageThatFailedIsAskedForAgain() throws Exception {
        StringBuilder rows = new StringBuilder("[{\"id\":\"K1\",\"name\":\"第1份报告\",\"authorName\":\"吴医生\"}");
        for (int i = 2; i <= 8; i++) {
            rows.append(",{\"id\":\"K").append(i).append("\",\"name\":\"第").append(i).append("份报告\",\"authorName\":\"吴医生\"}");
        }
        answer("forward/yys-shop/shop/product/v2/list", rows + "]");
        answer("forward/yys-shop/shop/product/vip/info", "{}");
        Activity reports = route("tool_hunt_report");
        request("forward/yys-shop/shop/product/v2/list");
        View reportRows = reports.findViewById(R.id.rv_list);
        SmartRefreshLayout reportPull = reports.findViewById(R.id.smart_refresh_layout);
        settle();
        answer("forward/yys-shop/shop/product/v2/list", 1, 500, "服务繁忙", "null");
        int asked = server.getRequestCount();
        dragUntil(reportPull, -200, () -> seenWhole(reportRows, "第8份报告"));
        dragUntil(reportPull, -200, () -> server.getRequestCount() > asked);
        assertTrue(body(request("forward/yys-shop/shop/product/v2/list")).contains("\"pages\":2"));
        notLoading(reportPull);
        answer("forward/yys-shop/shop/product/v2/list", "[]");
        int failed = server.getRequestCount();
        dragUntil(reportPull, -200, () -> server.getRequestCount() > failed);
        String again = body(request("forward/yys-shop/shop/product/v2/list"));
        assertTrue(again, again.contains("\"pages\":2"));
    }

    @Test
    public void cashierStaysUnpaidWithoutWeChatOrWhileTheServerSaysUnpaid() throws Exception {
        Activity cashier = cashierForProduct();
        cashier.findViewById(R.id.btn_pay).performClick();
        request("forward/yys-shop/shop/order/pay/v1/createPayment");
        assertEquals("你还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        answer("forward/yys-shop/shop/order/pay/v1/queryPayStatus", "false");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(cashier);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(cashier);
        request("forward/yys-shop/shop/order/pay/v1/queryPayStatus");
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void job95_aVisitWithoutItemsShowsNoneOfAnothers() throws Exception {
        answer("tool/pt/project/list", "[{\"id\":3,\"name\":\"肺癌随访\"}]");
        Activity list = route("visit_temp");
        request("tool/pt/project/list");
        answer("tool/pt/visit/list/3", "{\"visits\":[{\"visitId\":5,\"ptId\":3,\"visitName\":\"第一次访视\",\"details\":[{\"itemId\":1,\"itemName\":\"血常规\"}]},"
                + "{\"visitId\":6,\"ptId\":3,\"visitName\":\"第二次访视\"}]}");
        clickItem(list, R.id.recycler_view, 0);
        Activity detail = follow(list);
        request("tool/pt/visit/list/3");
        assertTrue(shown(detail), shown(detail).contains("血常规"));
        answer("tool/pt/visit/list/3", "{\"visits\":[{\"visitId\":6,\"ptId\":3,\"visitName\":\"第二次访视\"}]}");
        Touch.tap(((ListView) detail.findViewById(R.id.list_view)).getChildAt(0).findViewById(R.id.ib_delete));
        Touch.tap(dialogView(detail, "centerDialogFragment").findViewById(R.id.tv_confirm));
        request("tool/pt/visit/remove/5");
        request("tool/pt/visit/list/3");
        assertFalse(shown(detail), shown(detail).contains("血常规"));
    }
}
