package com.zensavik.module.tool;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.orhanobut.hawk.Hawk;
import com.zensavik.dia.R;
import com.zensavik.dia.common.config.MainApplication;
import com.zensavik.module.home.tnm.TnmActivity;
import com.zensavik.module.main.MainActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.module.tool.BRINETOR.BrinetorActivity;
import com.zensavik.module.tool.BRINETOR.BrinetorDetailActivity;
import com.zensavik.module.tool.BRINETOR.BrinetorListAdapter;
import com.zensavik.module.tool.BRINETOR.BrinetorSearchAdapter;
import com.zensavik.module.tool.BRINETOR.BrinetorTermActivity;
import com.zensavik.module.tool.assay.AssayActivity;
import com.zensavik.module.tool.assay.AssayDetailActivity;
import com.zensavik.module.tool.assay.AssayTermActivity;
import com.zensavik.module.tool.law.LawActivity;
import com.zensavik.module.tool.lawDetail.LawDetailActivity;
import com.zensavik.module.tool.medicine.MedicineActivity;
import com.zensavik.module.tool.medicine.MedicineDetailActivity;
import com.zensavik.module.tool.search.SearchActivity;
import com.zensavik.module.tool.search.SearchListActivity;
import com.zensavik.module.webView.WebViewActivity;

import me.gujun.android.taggroup.TagGroup;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.zensavik.module.tool.G1ToolServer.closeScreens;
import static com.zensavik.module.tool.G1ToolServer.follow;
import static com.zensavik.module.tool.G1ToolServer.launch;
import static com.zensavik.module.tool.G1ToolServer.hud;
import static com.zensavik.module.tool.G1ToolServer.logIn;
import static com.zensavik.module.tool.G1ToolServer.tapTool;
import static com.zensavik.module.tool.G1ToolServer.text;
import static com.zensavik.module.tool.G1ToolServer.toolTab;
import static com.zensavik.module.tool.G1ToolServer.type;
import static com.zensavik.module.tool.G1ToolServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 23-26 and 32: the tools of main tab 3 against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ToolJobsTest {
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

    @Test
    public void job23_labAbnormalityTool() throws Exception {
        server.answerEncrypted("abnormal/category", "[{\"category_id\":\"7\",\"category_name\":\"血常规\"}]");
        server.answerEncrypted("abnormal/list", "[{\"abnormal_id\":\"31\",\"abnormal_name\":\"白细胞升高\"}]");
        server.answerEncrypted("abnormal/detail", "{\"abnormal_id\":31,\"abnormal_name\":\"白细胞升高\",\"content\":\"<p>感染</p>\"}");
        server.answerEncrypted("abnormal/search", "[{\"abnormal_id\":\"32\",\"abnormal_name\":\"ALT升高\"}]");
        logIn(2);
        MainActivity main = toolTab();
        tapTool(main, 5);
        final AssayActivity assay = follow(main, AssayActivity.class);
        final ListView categories = assay.findViewById(R.id.assay_list);
        until(() -> categories.getCount() == 1);
        categories.performItemClick(null, 0, 0);
        final AssayTermActivity terms = follow(assay, AssayTermActivity.class);
        final ListView termList = terms.findViewById(R.id.list_view);
        until(() -> termList.getCount() == 1);
        assertEquals("血常规", text(terms, R.id.title_bar_title));
        termList.performItemClick(null, 0, 0);
        AssayDetailActivity detail = follow(terms, AssayDetailActivity.class);
        until(() -> server.request("abnormal/detail?is_mobile=1&font_size=15&abnormal_id=31") != null);
        assertEquals("白细胞升高", text(detail, R.id.title_bar_title));

        assay.findViewById(R.id.rl_search).performClick();
        type(assay, R.id.et_search, "ALT high");
        final ListView results = assay.findViewById(R.id.search_list);
        until(() -> results.getCount() == 1);
        assertTrue(server.request("abnormal/search?keyword=ALT+high") != null);
    }

    @Test
    public void job24_ctcaeTerms() throws Exception {
        server.answerEncrypted("brinetor/category", "[{\"category_id\":\"3\",\"soc_cn\":\"血液\",\"soc_en\":\"Blood\",\"soc_jp\":\"血液jp\"}]");
        server.answerEncrypted("brinetor/term", "[{\"brinetor_id\":\"12\",\"term_cn\":\"贫血\",\"term_en\":\"Anemia\",\"term_jp\":\"貧血\"}]");
        server.answerEncrypted("brinetor/detail", "{\"brinetor_id\":12,\"term_cn\":\"贫血\",\"term_en\":\"Anemia\",\"term_jp\":\"貧血\","
                + "\"grade_cn_1\":\"轻度\",\"meddra_code\":\"10002272\"}");
        logIn(2);
        MainActivity main = toolTab();
        tapTool(main, 3);
        final BrinetorActivity brinetor = follow(main, BrinetorActivity.class);
        until(() -> brinetor.findViewById(android.R.id.list) != null
                && ((ListView) brinetor.findViewById(android.R.id.list)).getCount() == 1);
        assertTrue(((android.widget.ImageView) brinetor.findViewById(R.id.img_bt)).getDrawable() != null); // the search's clear icon (shown once text is typed)
        brinetor.findViewById(R.id.rl_english).performClick();
        assertEquals(1, ((ViewPager) brinetor.findViewById(R.id.view_pager)).getCurrentItem());
        brinetor.findViewById(R.id.rl_chinese).performClick();
        ListView socs = brinetor.findViewById(android.R.id.list);
        socs.performItemClick(null, 0, 0);
        BrinetorTermActivity terms = follow(brinetor, BrinetorTermActivity.class);
        assertEquals("血液", text(terms, R.id.title_bar_title));
        final ListView termList = terms.findViewById(R.id.list_view);
        until(() -> termList.getCount() == 1);
        termList.performItemClick(null, 0, 0);
        final BrinetorDetailActivity detail = follow(terms, BrinetorDetailActivity.class);
        until(() -> "轻度".equals(text(detail, R.id.grade1)));
        assertTrue(server.request("brinetor/detail?brinetor_id=12") != null);
    }

    @Test
    public void job24_clearingTheSearchBringsBackTheCategories() throws Exception {
        server.answerEncrypted("brinetor/category", "[{\"category_id\":\"3\",\"soc_cn\":\"血液\",\"soc_en\":\"Blood\",\"soc_jp\":\"血液jp\"}]");
        server.answerEncrypted("brinetor/search", "[{\"brinetor_id\":\"12\",\"term_cn\":\"贫血\",\"term_en\":\"Anemia\",\"term_jp\":\"貧血\"}]");
        final BrinetorActivity brinetor = launch(BrinetorActivity.class, null);
        until(() -> brinetor.findViewById(android.R.id.list) != null
                && ((ListView) brinetor.findViewById(android.R.id.list)).getCount() == 1);
        final ListView list = brinetor.findViewById(android.R.id.list);
        com.zensavik.dia.Touch.tap(brinetor.findViewById(R.id.rl_search));
        assertEquals(View.VISIBLE, brinetor.findViewById(R.id.et_search).getVisibility());
        type(brinetor, R.id.et_search, "贫血");
        until(() -> list.getAdapter() instanceof BrinetorSearchAdapter);
        type(brinetor, R.id.et_search, "");
        assertTrue(list.getAdapter() instanceof BrinetorListAdapter);
    }

    @Test
    public void job25_regulationsWithComments() throws Exception {
        server.answer("law/list", "[{\"name\":\"药物临床试验质量管理规范\",\"law_id\":5,\"add_time\":1500000000}]");
        server.answer("law/detail", "{\"name\":\"药物临床试验质量管理规范\",\"source\":\"国家药监局\",\"add_time\":1500000000,\"content\":\"<p>第一条</p>\"}");
        server.answer("collect/submit", "null");
        server.answer("comments", "[{\"nickname\":\"张伟\",\"content\":\"第三条怎么执行\",\"add_time\":1500000000}]");
        logIn(2);
        MainActivity main = toolTab();
        tapTool(main, 7);
        LawActivity laws = follow(main, LawActivity.class);
        final ListView list = laws.findViewById(R.id.list_view_subject_list);
        until(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        final LawDetailActivity detail = follow(laws, LawDetailActivity.class);
        until(() -> text(detail, R.id.source_time).startsWith("国家药监局  "));
        final ListView comments = detail.findViewById(R.id.list_view_law_detail);
        until(() -> comments.getCount() == 2);
        assertEquals("第三条怎么执行", text(comments.getAdapter().getView(1, null, comments), R.id.content));
        assertTrue(server.sent("comments", "foreign_id=5&type=law"));
        detail.findViewById(R.id.icon_collect).performClick();
        until(() -> server.request("collect/submit") != null);
        assertTrue(server.request("collect/submit").getBody().readUtf8().contains("foreign_id=5"));
    }

    @Test
    public void job25_aCollectedRegulationOpensWithTheCollectedIcon() throws Exception {
        Hawk.put("law_6", 6);
        try {
            LawDetailActivity detail = launch(LawDetailActivity.class, new Intent().putExtra("law_id", 6));
            android.widget.ImageView icon = detail.findViewById(R.id.icon_collect);
            assertEquals(R.mipmap.collect_press, shadowOf(icon.getDrawable()).getCreatedFromResId());
        } finally {
            Hawk.delete("law_6");
        }
    }

    @Test
    public void job26_drugNameLookup() throws Exception {
        server.answerEncrypted("medicine/hot_list", "[{\"medicine_id\":\"8\",\"medicine_name\":\"阿司匹林\"}]");
        server.answerEncrypted("medicine/search", "[{\"medicine_id\":\"9\",\"medicine_name\":\"布洛芬\"}]");
        server.answerEncrypted("medicine/detail", "{\"medicine_id\":9,\"medicine_name\":\"布洛芬\",\"medicine_name_en\":\"Ibuprofen\",\"indication\":\"止痛\"}");
        logIn(2);
        MainActivity main = toolTab();
        tapTool(main, 4);
        final MedicineActivity medicine = follow(main, MedicineActivity.class);
        final TagGroup hot = medicine.findViewById(R.id.tag_group);
        until(() -> hot.getTags().length == 1);
        assertEquals("阿司匹林", hot.getTags()[0]);
        medicine.findViewById(R.id.rl_search).performClick();
        type(medicine, R.id.et_search, "布洛");
        final ListView results = medicine.findViewById(R.id.list_view_search);
        until(() -> results.getCount() == 1);
        android.widget.ImageView searchIcon = medicine.findViewById(R.id.img_bt);
        assertTrue(searchIcon.getDrawable() != null && searchIcon.getWidth() > 0 && searchIcon.getGlobalVisibleRect(new android.graphics.Rect()));
        results.performItemClick(null, 0, 0);
        final MedicineDetailActivity detail = follow(medicine, MedicineDetailActivity.class);
        until(() -> "Ibuprofen".equals(text(detail, R.id.medicine_name_en)));
        assertEquals("止痛", text(detail, R.id.indication));
    }

    @Test
    public void job32_webToolsTnmStagingAndToolSearch() throws Exception {
        server.answer("subject_db/search", "[{\"subject_id\":4,\"title\":\"肺癌靶向药试验\",\"type\":1}]");
        logIn(2);
        MainActivity main = toolTab();
        tapTool(main, 2);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.clinic-tools.example/duration", web.getExtras().getString("url"));
        tapTool(main, 9);
        TnmActivity tnm = follow(main, TnmActivity.class);
        assertEquals("http://m.clinic-tools.example/tnm", shadowOf((android.webkit.WebView) tnm.findViewById(R.id.web_view)).getLastLoadedUrl());
        tapTool(main, 6);
        SearchActivity search = follow(main, SearchActivity.class);
        type(search, R.id.et_search, "肺癌");
        search.findViewById(R.id.tv_search).performClick();
        final SearchListActivity results = follow(search, SearchListActivity.class);
        final ListView list = results.findViewById(R.id.list_view_search_list);
        until(() -> list.getCount() == 1);
        assertEquals("来源：CDE平台", text(list.getChildAt(0), R.id.status));
    }

    @Test
    public void lockedToolsAskForVipIdentificationAndEmptySearchAsksForAKeyword() throws Exception {
        logIn(0);
        MainActivity main = toolTab();
        tapTool(main, 9);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("您还未进行VIP认证，只能使用部分功能", hud());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_bottom).getVisibility());
        tapTool(main, 6);
        SearchActivity search = follow(main, SearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键词", hud());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
