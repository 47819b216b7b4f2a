package com.zensavik.dia.resume;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.g2start.G2ServerTest;

import app.router3.RouterJumpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's resume (online and attached) and cooperation intention, opened by their route keys.
 */
public class ResumeJobsTest extends G2ServerTest {
    private static final String DETAIL = "{\"userResume\":{\"id\":3,\"name\":\"张三\",\"sex\":1,\"sexDetail\":\"男\",\"birthday\":631152000000,"
            + "\"provinceName\":\"北京\",\"cityName\":\"北京\"},\"resumeWorkings\":[{\"id\":11,\"company\":\"协和医院\",\"identityName\":\"CRC\","
            + "\"startDate\":1577836800000,\"endDate\":4102358400000,\"majorDuty\":\"项目协调\"}],\"resumeTrials\":[],\"resumeEdus\":[{\"id\":31,\"school\":\"北京大学\",\"undergraduate\":\"临床医学\",\"startDate\":1283299200000,\"endDate\":1404172800000}],"
            + "\"resumeSkills\":[{\"id\":21,\"name\":\"GCP证书\",\"receiveDate\":1577836800000}]}";
    private static final String COOPERATION = "{\"intentHospitalList\":[{\"id\":5,\"name\":\"协和医院\"}],"
            + "\"ptiList\":[{\"id\":1,\"name\":\"CRC\",\"code\":\"p1\"},{\"id\":2,\"name\":\"其他\",\"code\":\"p2\"}],"
            + "\"intentWorkNatureList\":[{\"id\":3,\"name\":\"兼职\",\"code\":\"n1\"}],"
            + "\"freeTimeList\":[{\"id\":4,\"name\":\"一个月内\",\"code\":\"f1\"}],\"weekFreeTimeList\":[{\"id\":6,\"name\":\"10小时以上\",\"code\":\"w1\"}]}";

    private static Activity openRoute(String routingType) {
        RouterJumpUtils.openRoute(ApplicationProvider.getApplicationContext(), routingType, "", "", "");
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        if (next == null) {
            fail("route " + routingType + " opened nothing");
        }
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the list row that shows text. */
    private static void clickItem(View view, String text) {
        View shown = shows(view, text);
        if (shown == null) {
            fail("no row shows " + text);
        }
        ((View) shown.getParent()).performClick();
    }

    private static View shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shows(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many fields (spinners) a picker shows. */
    private static int shownFields(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (view instanceof NumberPicker) {
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shownFields(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /** Opens the online resume and the editor of the list's header (a new entry). */
    private static Activity openEditor(int list) throws Exception {
        answer("userResume/resume/detail", DETAIL);
        Activity detail = openRoute("my_basic_cv");
        request("userResume/resume/detail");
        ((ListView) detail.findViewById(list)).performItemClick(null, 0, 0);
        Activity editor = follow(detail);
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void job102_onlineResumeSkillAdded() throws Exception {
        answer("userResume/resume/detail", DETAIL);
        Activity detail = openRoute("my_basic_cv");
        request("userResume/resume/detail");
        String shown = texts(detail.findViewById(R.id.ll_content));
        assertTrue(shown, shown.contains("张三") && shown.contains("协和医院") && shown.contains("GCP证书"));

        ((ListView) detail.findViewById(R.id.skill_certificate_list_view)).performItemClick(null, 0, 0);
        Activity editor = follow(detail);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.ll_skill_get_date).performClick();
        assertEquals("a certificate's date is a year and a month", 2, shownFields(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Submit");
        type(editor, R.id.ll_skill_name, "CRA证书");
        clickText(editor.findViewById(R.id.yys_shill_title), "保存");
        String sent = body(request("userResume/resume/skill/add"));
        assertTrue(sent, sent.contains("\"name\":\"CRA证书\"") && sent.contains("-01\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());

        answer("userResume/resume/skill/remove", "null");
        ((ListView) detail.findViewById(R.id.skill_certificate_list_view)).performItemClick(null, 1, 1);
        Activity skill = follow(detail);
        Touch.inWindow(skill.findViewById(R.id.btn_skill_delete), "删除");
        Touch.tap(skill.findViewById(R.id.btn_skill_delete));
        assertTrue(body(request("userResume/resume/skill/remove")).contains("\"id\":21"));
        answer("userResume/resume/edu/remove", "null");
        ((ListView) detail.findViewById(R.id.learn_experience_list_view)).performItemClick(null, 1, 1);
        Activity edu = follow(detail);
        Touch.inWindow(edu.findViewById(R.id.btn_edu_delete_experience), "删除");
        Touch.tap(edu.findViewById(R.id.btn_edu_delete_experience));
        assertTrue(body(request("userResume/resume/edu/remove")).contains("\"id\":31"));
    }

    @Test
    public void job102_editorsCheckTheirFields() throws Exception {
        Activity editor = openEditor(R.id.skill_certificate_list_view);
        clickText(editor.findViewById(R.id.yys_shill_title), "保存");
        assertEquals("请选择获取日期", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.ll_skill_get_date).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Submit");
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        clickText(editor.findViewById(R.id.yys_shill_title), "保存");
        assertEquals("请输入相关证书", ShadowToast.getTextOfLatestToast());

        editor = openEditor(R.id.learn_experience_list_view);
        clickText(editor.findViewById(R.id.yys_edu_title), "保存");
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        editor = openEditor(R.id.trail_experience_list_view);
        clickText(editor.findViewById(R.id.yys_trial_title), "保存");
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job102_workExperienceWithAPickedPosition() throws Exception {
        answer("userResume/resume/detail", DETAIL);
        Activity detail = openRoute("my_basic_cv");
        request("userResume/resume/detail");
        ((ListView) detail.findViewById(R.id.work_experience_list_view)).performItemClick(null, 0, 0);
        Activity editor = follow(detail);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.ll_work_start_date).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Submit");
        editor.findViewById(R.id.ll_work_end_date).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Submit");
        type(editor, R.id.ll_work_company, "协和医院");
        type(editor, R.id.et_major_duty, "临床监查");

        answer("dictGeneral/searchPosition", "[{\"id\":1,\"name\":\"企业\",\"childList\":[{\"id\":7,\"parentId\":1,\"name\":\"CRA\"}]}]");
        editor.findViewById(R.id.ll_work_position).performClick();
        Activity picker = follow(editor);
        request("dictGeneral/searchPosition");
        clickItem(picker.getWindow().getDecorView(), "CRA");
        assertTrue(picker.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        clickText(editor.findViewById(R.id.yys_work_title), "保存");
        String sent = body(request("userResume/resume/working/add"));
        assertTrue(sent, sent.contains("\"company\":\"协和医院\"") && sent.contains("\"endDate\":\"2099-12-31\"")
                && sent.contains("\"identityId\":7") && sent.contains("\"majorDuty\":\"临床监查\""));
    }

    @Test
    public void job102_attachedResumeOpenedAndDeleted() throws Exception {
        answer("userResume/list/resume", "{\"completion\":0.756,\"url\":\"" + server.url("/h5/cv.pdf")
                + "\",\"resumeAttachmentId\":9,\"attachmentName\":\"张三简历.pdf\"}");
        Activity home = openRoute("md_user_resume");
        request("userResume/list/resume");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("完成度75%") && shown.contains("张三简历.pdf"));

        home.findViewById(R.id.fl_enclosure_resume).performClick();
        Activity attachment = follow(home);
        assertEquals(9, attachment.getIntent().getIntExtra("resumeAttachmentId", 0));
        Touch.tap(shows(attachment.getWindow().getDecorView(), "更多"));
        clickText(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow().getContentView(), "删除简历");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        request("userResume/remove/attachment/9");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job102_attachedResumeUploaded() throws Exception {
        answer("userResume/list/resume", "{\"completion\":0.5,\"resumeAttachmentId\":0,\"attachmentName\":\"\",\"url\":\"\"}");
        answer("fileUpload/getUploadToken/lornerel", "{\"fileName\":\"resumes\",\"uploadToken\":\"up-tok\",\"imageUrl\":\"http://img.test\"}");
        answerRaw("upload", "{\"key\":\"resumes/cv.pdf\"}");
        answer("userResume/add/attachment", "{\"id\":12,\"url\":\"http://img.test/cv.pdf\",\"attachmentName\":\"cv.pdf\"}");
        Activity home = openRoute("md_user_resume");
        request("userResume/list/resume");

        Application app = ApplicationProvider.getApplicationContext();
        // a phone creates the manifest's providers when the app starts, Robolectric only when asked
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zensavik.dia.androidx-startup");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File picked = new File(app.getCacheDir(), "lornerel/picked/cv.pdf");
        picked.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("UTF-8"));
        }
        home.findViewById(R.id.fl_enclosure_resume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 2, 2);
        Intent files = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("*/*", files.getType());
        shadowOf(home).receiveResult(files, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(app, "com.zensavik.dia.fileProvider", picked)));

        request("fileUpload/getUploadToken/lornerel");
        String uploaded = body(request("upload"));
        assertTrue(uploaded, uploaded.contains("up-tok") && uploaded.contains("resumes/cv.pdf") && uploaded.contains("%PDF-1.4"));
        String sent = body(request("userResume/add/attachment"));
        assertTrue(sent, sent.contains("\"attachmentName\":\"cv.pdf\"") && sent.contains("\"url\":\"http://img.test/cv.pdf\""));
        assertTrue(texts(home.getWindow().getDecorView()).contains("cv.pdf"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MyResumeEnclosureActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getIntExtra("resumeAttachmentId", 0));
    }

    @Test
    public void job103_cooperationIntentionSent() throws Exception {
        answer("mdUserFreelance/detail", COOPERATION);
        Activity card = openRoute("md_user_freelance");
        request("mdUserFreelance/detail");
        shadowOf(Looper.getMainLooper()).idle();
        View root = card.getWindow().getDecorView();
        clickItem(root, "CRC");
        clickItem(root, "兼职");
        clickText(root, "下一步");
        shadowOf(Looper.getMainLooper()).idle();
        clickItem(root, "一个月内");
        clickItem(root, "10小时以上");
        clickText(root, "提交");
        String sent = body(request("mdUserFreelance/addOrModify"));
        assertTrue(sent, sent.contains("\"freeTimeCode\":\"f1\"") && sent.contains("\"weekFreeTimeCode\":\"w1\"")
                && sent.contains("\"id\":5") && sent.contains("\"code\":\"p1\"") && sent.contains("\"code\":\"n1\""));
        assertTrue(card.isFinishing());
    }
    @Test
    public void job102_basicInfoNeedsARegion() throws Exception {
        answer("userResume/resume/detail", "{}");
        Activity empty = openRoute("my_basic_cv");
        request("userResume/resume/detail");
        Touch.tap(empty.findViewById(R.id.iv_perfect_resume));
        assertEquals(MyResumeEditActivity.class.getName(), nextStarted(empty));
        answer("userResume/resume/detail", DETAIL);
        Activity detail = openRoute("my_basic_cv");
        request("userResume/resume/detail");
        detail.findViewById(R.id.ll_resume_user_basic_info).performClick();
        Activity editor = follow(detail);
        shadowOf(Looper.getMainLooper()).idle();
        type(editor, R.id.ll_basic_nick_name, "李四");
        clickText(editor.findViewById(R.id.yys_basic_title), "保存");
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        answer("openCommon/dict/area/unLimit", "[{\"id\":11,\"name\":\"北京\",\"cities\":[{\"id\":110,\"cityName\":\"东城\"}]}]");
        editor.findViewById(R.id.ll_basic_region).performClick();
        request("openCommon/dict/area/unLimit");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        clickText(editor.findViewById(R.id.yys_basic_title), "保存");
        String sent = body(request("userResume/v2/resume/modify"));
        assertTrue(sent, sent.contains("\"name\":\"李四\"") && sent.contains("\"province\":11") && sent.contains("\"city\":110")
                && sent.contains("\"id\":3"));
    }

    @Test
    public void job103_intentionSitesPicked() throws Exception {
        answer("mdUserFreelance/detail", COOPERATION);
        Activity card = openRoute("md_user_freelance");
        request("mdUserFreelance/detail");
        shadowOf(Looper.getMainLooper()).idle();
        answer("es/hospital/search/list", "[{\"id\":8,\"hospitalName\":\"华西医院\"},{\"id\":9,\"hospitalName\":\"湘雅医院\"}]");
        clickText(card.getWindow().getDecorView(), "请选择中心名称");
        Intent asked = shadowOf(card).peekNextStartedActivity();
        Activity sites = follow(card);
        request("es/hospital/search/list");
        Touch.inWindow(sites.getWindow().getDecorView(), "华西医院", "湘雅医院");
        android.widget.ImageView search = sites.findViewById(R.id.ib_search);
        assertTrue(search.getDrawable() != null && search.getWidth() > 0 && search.getGlobalVisibleRect(new android.graphics.Rect()));
        clickItem(sites.getWindow().getDecorView(), "华西医院");
        clickText(sites.getWindow().getDecorView(), "确定");
        assertTrue(sites.isFinishing());
        shadowOf(card).receiveResult(asked, Activity.RESULT_OK, shadowOf(sites).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        String shown = texts(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("协和医院") && shown.contains("华西医院"));
        android.widget.ImageView back = card.findViewById(R.id.ib_return);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(card.isFinishing());
    }

    @Test
    public void job103_aFailedPageOfSitesIsAskedForAgain() throws Exception {
        answer("mdUserFreelance/detail", COOPERATION);
        Activity card = openRoute("md_user_freelance");
        request("mdUserFreelance/detail");
        answer("es/hospital/search/list", "[{\"id\":8,\"hospitalName\":\"华西医院\"}]");
        clickText(card.getWindow().getDecorView(), "请选择中心名称");
        Activity sites = follow(card);
        request("es/hospital/search/list");
        failedPageIsAskedAgain(sites.findViewById(R.id.smart_refresh_layout), "es/hospital/search/list");
    }
}
