package com.zensavik.dia.site;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.site.file.widget.SiteFileItemWidget;
import com.lornerel.platform.yysitemlayout.YYSEditTextItemWithDeleteLayout;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.res6.FilePreviewFragment;
import app.res6.ImagePreviewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 69, 70, 71, 72, 73, 77 and 78: the site's information pages, opened by their route keys. */
public class SiteInfoJobsTest extends SiteServerTest {

    private static void shows(Activity screen, String... texts) {
        String shown = texts(screen);
        for (String t : texts) {
            assertTrue(t + " not in:\n" + shown, shown.contains(t));
        }
    }

    @Test
    public void job69_organizationEthicsAndGeneticOffice() throws Exception {
        answer("v376/hospital/detail/organization/42", "{\"attributeInfos\":[{\"label\":\"Office\",\"value\":\"Building 3\"},"
                + "{\"label\":\"Front desk\",\"value\":\"Hall 1\",\"existTelephone\":true,\"telephone\":\"010-2\"},"
                + "{\"label\":\"Rules\",\"value\":\"Site rules\",\"textType\":1,\"routingUrl\":\"https://site.test/rules\"}],"
                + "\"contacts\":{\"name\":\"Wang Fang\",\"telephone\":\"010-1\"},\"file\":{\"count\":2,\"data\":{\"id\":1,\"name\":\"Contract template.docx\"}}}");
        Activity organization = openRoute("yysapp://inner/site/organization/information", "42");
        request("v376/hospital/detail/organization/42");
        shows(organization, "Building 3", "Wang Fang");
        for (String[] row : new String[][]{{"Office", "Building 3"}, {"Front desk", "Hall 1"}}) { // each row's label above its value
            Touch.inWindow(organization.getWindow().getDecorView(), row);
            int[] label = new int[2], value = new int[2];
            viewWithText(organization, row[0]).getLocationInWindow(label);
            viewWithText(organization, row[1]).getLocationInWindow(value);
            assertTrue(row[0] + " above " + row[1], label[1] < value[1]);
        }
        // 拨打电话 opens the call sheet, 查看全部 the rules page, the file section's 更多信息 the site's files
        Touch.tap(showing(organization.findViewById(R.id.tv_call_phone), "拨打电话"));
        assertTrue(dismiss(organization, "SiteCallPhoneDialogFragment").contains("010-2"));
        Touch.tap(showing(organization.findViewById(R.id.tv_site_basic_info_see_all), "查看全部"));
        assertEquals("https://site.test/rules", opened(organization).url);
        Touch.tap(showing(organization.findViewById(R.id.site_file).findViewById(R.id.tv_site_all_info), "更多信息"));
        assertEquals("yysapp://inner/site/organization/guide/file", opened(organization).routingType);

        answer("v376/hospital/detail/ethic/42", "{\"ethicBase\":[{\"label\":\"Committee\",\"value\":\"Ethics Board A\"}],"
                + "\"meeting\":{\"label\":\"Meetings\",\"value\":\"Monthly\"},\"meetingDateList\":[{\"year\":2026,\"month\":1,\"days\":[5]}]}");
        Activity ethics = openRoute("hospital_ethics_meeting", "42");
        request("v376/hospital/detail/ethic/42");
        shows(ethics, "Ethics Board A", "Monthly", "2026年1月：5日");

        answer("v376/hospital/detail/inheritanceOffice/42", "{\"inheritanceOfficeRules\":[{\"label\":\"Rule\",\"value\":\"Approval needed\"}]}");
        Activity genetic = openRoute("yysapp://inner/site/genetic", "42");
        request("v376/hospital/detail/inheritanceOffice/42");
        shows(genetic, "Approval needed");
    }

    @Test
    public void job70_siteFinance() throws Exception {
        answer("v376/hospital/detail/ethic/finance", "{\"finances\":[{\"label\":\"Review fee\",\"value\":\"500 yuan\"}]}");
        Activity finance = openRoute("yysapp://inner/site/ethical/finance", "42");
        String sent = request("v376/hospital/detail/ethic/finance").getBody().readUtf8();
        assertTrue(sent, sent.contains("42"));
        settle();
        shows(finance, "机构财务", "伦理财务", "500 yuan");
    }

    @Test
    public void job71_departmentsAndFilingRecords() throws Exception {
        answer("v376/hospital/detail/drugRecord/42", "{\"baseInfoList\":[{\"label\":\"Drug trials\",\"value\":\"Filed 2020\"},{\"label\":\"Device trials\",\"value\":\"Filed 2021\"}],"
                + "\"introductionPhase1\":{\"label\":\"Phase I\",\"value\":\"Ward 3\",\"existTelephone\":true,\"telephone\":\"010-3\"}}");
        answer("v376/hospital/detail/recordDoctorList/42", "{\"professions\":[{\"specName\":\"Oncology\",\"mainDoctor\":\"Dr. Li\",\"doctorTitle\":\"Chief\"},"
                + "{\"specName\":\"Surgery\",\"mainDoctor\":\"Dr. Wang\",\"doctorTitle\":\"Deputy chief\"}]}");
        Activity records = openRoute("yysapp://inner/site/record", "42");
        request("v376/hospital/detail/drugRecord/42");
        request("v376/hospital/detail/recordDoctorList/42");
        shows(records, "药物备案", "器械备案");
        Touch.inWindow(records.getWindow().getDecorView(), "Drug trials", "Filed 2020", "Device trials", "Filed 2021", "Oncology", "Dr. Li", "Chief", "Surgery", "Dr. Wang", "Deputy chief");
        Touch.tap(showing(records.findViewById(R.id.tv_call_phone), "拨打电话"));
        assertTrue(dismiss(records, "SiteCallPhoneDialogFragment").contains("010-3"));

        // 查看全部 opens the record history
        answer("v376/hospital/detail/auth/specialty/42", "{\"authSpecialtyList\":[{\"professionalName\":\"Cardiology\",\"authSpecTime\":\"2019-05-01\"}]}");
        answer("v376/hospital/detail/auth/department/42", "{\"hospitalDepartments\":[{\"id\":7,\"departmentName\":\"Phase I unit\"}]}");
        Touch.tap(showing(records.findViewById(R.id.tv_see_all), "查看全部"));
        Activity history = follow(records);
        request("v376/hospital/detail/auth/specialty/42");
        request("v376/hospital/detail/auth/department/42");
        shows(history, "Cardiology", "Phase I unit");

        // 器械备案 lists the professions too
        Touch.tap(viewWithText(records, "器械备案"));
        settle();
        records.findViewById(R.id.view_pager).computeScroll(); // the frame that ends the page's slide (Robolectric draws none)
        Touch.inWindow(records.findViewById(R.id.rv_list), "Oncology", "Dr. Li", "Chief", "Surgery", "Dr. Wang", "Deputy chief");

        // an introduction in rich text: its 查看全部 opens its page
        answer("v376/hospital/detail/drugRecord/42", "{\"introductionPhase1\":{\"label\":\"Phase I\",\"value\":\"Ward 3\",\"textType\":1,\"routingUrl\":\"https://site.test/phase1\"}}");
        Activity rich = openRoute("yysapp://inner/site/record", "42");
        request("v376/hospital/detail/drugRecord/42");
        Touch.tap(showing(rich.findViewById(R.id.tv_site_basic_info_see_all), "查看全部"));
        assertEquals("https://site.test/phase1", opened(rich).url);
    }

    @Test
    public void job72_saeAndEpidemicInformation() throws Exception {
        answer("v376/hospitalDynamics/getHospitalSaeList", "{\"saeInfo\":[{\"department\":\"Oncology\",\"list\":[{\"branch\":\"Branch A\",\"tel\":\"010-1\",\"address\":\"Road A\"},"
                + "{\"branch\":\"Branch B\",\"tel\":\"010-2\",\"address\":\"Road B\"}]},{\"department\":\"Cardiology\",\"list\":[{\"branch\":\"Branch C\",\"tel\":\"010-3\","
                + "\"address\":\"Road C\"},{\"branch\":\"Branch D\",\"tel\":\"010-4\",\"address\":\"Road D\"}]}]}");
        Activity sae = openRoute("yysapp://inner/site/sae", "42");
        request("v376/hospitalDynamics/getHospitalSaeList");
        Touch.inWindow(sae.getWindow().getDecorView(), "Oncology", "Branch A", "010-1", "Branch B", "010-2", "Cardiology", "Branch C", "010-3", "Branch D", "010-4");
        for (String entry : new String[]{"A", "B", "C", "D"}) { // each entry's arrow opens its details
            Touch.tap(((View) viewWithText(sae, "Branch " + entry).getParent()).findViewById(R.id.ib_expand));
            Touch.inWindow(sae.getWindow().getDecorView(), "Road " + entry);
        }

        answer("v376/hospitalDynamics/getHospitalEpidemicList", "{\"attributeInfo\":{\"label\":\"Requirement\",\"value\":\"Mask required\"},"
                + "\"hospitalNoticeList\":[{\"title\":\"Visiting hours changed\",\"createTimeFormat\":\"2026-01-01\"}]}");
        Activity epidemic = openRoute("yysapp://inner/site/epidemic/information", "42");
        request("v376/hospitalDynamics/getHospitalEpidemicList");
        shows(epidemic, "Mask required", "Visiting hours changed");
        Touch.inWindow(epidemic.findViewById(R.id.srl_site), "Mask required", "Visiting hours changed");
        assertFalse(texts(epidemic), texts(epidemic).contains("SmartRefreshLayout"));
    }

    @Test
    public void job73_siteFilesListAndSearch() throws Exception {
        answer("v376/hospital/detail/hospitalFile", "[{\"fileName\":\"Start-up\",\"details\":[{\"id\":1,\"name\":\"Contract template.docx\",\"showTime\":\"2026-03-01\","
                + "\"remark\":\"How to sign\",\"routingDetail\":{\"routingType\":\"md_web\",\"url\":\"https://site.test/sign\"}},{\"id\":3,\"name\":\"Budget plan.xlsx\","
                + "\"showTime\":\"2026-03-02\",\"remark\":\"How to budget\",\"routingDetail\":{\"routingType\":\"md_web\",\"url\":\"https://site.test/budget\"}}]},"
                + "{\"fileName\":\"Close-out\",\"details\":[{\"id\":4,\"name\":\"Final report.pdf\"},{\"id\":5,\"name\":\"Archive list.xlsx\"}]}]");
        Activity files = openRoute("site_file", "42");
        request("v376/hospital/detail/hospitalFile");
        shows(files, "机构文件", "Start-up");
        Touch.inWindow(files.getWindow().getDecorView(), "Contract template.docx", "2026-03-01", "How to sign", "Budget plan.xlsx", "2026-03-02", "How to budget");
        for (String[] group : new String[][]{{"Start-up", "Contract template.docx"}, {"Close-out", "Final report.pdf"}, {"Close-out", "Archive list.xlsx"}}) {
            Touch.inWindow(files.getWindow().getDecorView(), group);
            int[] name = new int[2], file = new int[2];
            viewWithText(files, group[0]).getLocationInWindow(name);
            viewWithText(files, group[1]).getLocationInWindow(file);
            assertTrue(group[0] + " above " + group[1], name[1] < file[1]);
        }
        // each file's description opens its page
        Touch.tap(files.findViewById(R.id.ll_site_file_desc));
        assertEquals("https://site.test/sign", opened(files).url);
        Touch.tap((View) viewWithText(files, "How to budget").getParent());
        assertEquals("https://site.test/budget", opened(files).url);

        answer("v376/hospital/detail/file/details", "[{\"id\":2,\"name\":\"Budget.xlsx\"},{\"id\":6,\"name\":\"Budget notes.docx\"}]");
        Activity search = openRoute("yysapp://inner/site/file/search", "42");
        search(search, "Budget");
        String sent = request("v376/hospital/detail/file/details").getBody().readUtf8();
        assertTrue(sent, sent.contains("Budget"));
        shows(search, "Budget.xlsx");
        Touch.inWindow(search.getWindow().getDecorView(), "Budget.xlsx", "Budget notes.docx");
        android.widget.ImageView back = search.findViewById(R.id.back_button);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(search.isFinishing());
    }

    /** Opens the named file of the site's file list; the preview screen it starts. */
    private static Activity openFile(String name, String url) throws Exception {
        answer("v376/hospital/detail/hospitalFile", "[{\"fileName\":\"Start-up\",\"details\":[{\"id\":1,\"name\":\"" + name
                + "\",\"attachment\":\"" + url + "\"}]}]");
        Activity files = openRoute("site_file", "42");
        request("v376/hospital/detail/hospitalFile");
        View item = viewWithText(files, name);
        while (!(item instanceof SiteFileItemWidget)) {
            item = (View) item.getParent();
        }
        item.performClick();
        return follow(files);
    }

    private static Fragment previewShown(Activity preview) {
        return ((FragmentActivity) preview).getSupportFragmentManager().findFragmentById(R.id.fl_site_file_content);
    }

    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void job73_previewSiteFileAndSendItByEmail() throws Exception {
        serve("files/scan.png", png());
        answer("dictGeneral/search", "[{\"name\":\"preview\"}]");
        answer("mail/last/use/email", "\"me@site.test\"");
        answer("tool/law/sendMail", "null");
        Activity preview = openFile("scan.png", server.url("/files/scan.png").toString());
        request("files/scan.png");
        assertTrue(String.valueOf(previewShown(preview)), previewShown(preview) instanceof ImagePreviewFragment);

        preview.findViewById(R.id.btn_site_file_send_email).performClick();
        settle();
        View sheet = ((androidx.fragment.app.DialogFragment) ((FragmentActivity) preview).getSupportFragmentManager()
                .findFragmentByTag("SiteFileSendEmailDialogFragment")).getDialog().getWindow().getDecorView();
        YYSEditTextItemWithDeleteLayout email = sheet.findViewById(R.id.et_site_file_send_email);
        assertEquals("me@site.test", email.getContent());
        email.setContent("");
        sheet.findViewById(R.id.tv_site_file_send_email).performClick();
        assertEquals("请输入邮件地址", toast());

        email.setContent("lab@site.test");
        settle();
        sheet.findViewById(R.id.tv_site_file_send_email).performClick();
        String sent = request("tool/law/sendMail").getBody().readUtf8();
        assertTrue(sent, sent.contains("lab@site.test") && sent.contains("files/scan.png"));
        assertEquals("文件发送成功", toast());
    }

    @Test
    public void job73_aDocumentThatCantBeShownInTheAppShowsItsName() throws Exception {
        serve("files/budget.docx", new byte[]{1, 2, 3});
        answer("dictGeneral/search", "[{\"name\":\"preview\"}]");
        Activity preview = openFile("budget.docx", server.url("/files/budget.docx").toString());
        request("files/budget.docx");
        settle();
        assertTrue(String.valueOf(previewShown(preview)), previewShown(preview) instanceof FilePreviewFragment);
        shows(preview, "budget.docx");
    }

    @Test
    public void job73_anArchiveListsItsFilesAndOpensOne() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("consent.png"));
            out.write(png());
        }
        serve("files/forms.zip", zip.toByteArray());
        answer("dictGeneral/search", "[{\"name\":\"preview\"}]");
        Activity preview = openFile("forms.zip", server.url("/files/forms.zip").toString());
        request("files/forms.zip");
        settle();
        View entry = viewWithText(preview, "consent.png");
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Activity opened = follow(preview);
        settle();
        Fragment shown = ((FragmentActivity) opened).getSupportFragmentManager().findFragmentById(R.id.preview_container);
        assertTrue(String.valueOf(shown), shown instanceof ImagePreviewFragment);
    }

    @Test
    public void job73_anArchiveThatBreaksMidwayShowsItsNameNotAPartOfItsFiles() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("consent.png"));
            out.write(png());
            out.putNextEntry(new ZipEntry("notes.txt"));
            out.write(new byte[64]);
        }
        byte[] bytes = zip.toByteArray(); // the second entry's data is damaged
        bytes[new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).indexOf("notes.txt") + 9] = (byte) 0xFF;
        serve("files/forms.zip", bytes);
        answer("dictGeneral/search", "[{\"name\":\"preview\"}]");
        Activity preview = openFile("forms.zip", server.url("/files/forms.zip").toString());
        request("files/forms.zip");
        settle();
        assertTrue(String.valueOf(previewShown(preview)), previewShown(preview) instanceof FilePreviewFragment);
        shows(preview, "forms.zip");
    }

    @Test
    public void job77_contactsAndGuides() throws Exception {
        answer("v376/hospital/detail/contactsList", "[{\"name\":\"Zhao Lei\",\"telephone\":\"010-5\",\"email\":\"zl@site.test\"},"
                + "{\"name\":\"Qian Yu\",\"telephone\":\"010-6\",\"email\":\"qy@site.test\"}]");
        Activity contacts = openRoute("yysapp://inner/site/organization/contact", "42");
        request("v376/hospital/detail/contactsList");
        Touch.inWindow(contacts.getWindow().getDecorView(), "Zhao Lei", "010-5", "zl@site.test", "Qian Yu", "010-6", "qy@site.test");
        assertFalse(texts(contacts), texts(contacts).contains("tv "));
        int[] at = new int[2]; // the title bar stands first, at the top of the window, the list below it
        Touch.inWindow(contacts.getWindow().getDecorView(), "联系人");
        viewWithText(contacts, "联系人").getLocationInWindow(at);
        assertTrue("联系人 at " + at[1], at[1] < 41);
        // the second contact's 复制 copies its name, phone and e-mail
        View second = ((RecyclerView) contacts.findViewById(R.id.rv_site_contacts_list)).getChildAt(1);
        Touch.tap(showing(second.findViewById(R.id.tv_contact_copy), "复制"));
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) contacts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Qian Yu\n010-6\nqy@site.test\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        answer("v376/hospital/detail/guideByType", "{\"count\":2,\"metadata\":[{\"guideName\":\"Start-up guide\",\"guideReleaseDate\":\"2026-02-01\"},{\"guideName\":\"Close-out guide\",\"guideReleaseDate\":\"2026-02-02\"}]}");
        Activity guides = openRoute("site_guid", "42");
        request("v376/hospital/detail/guideByType");
        shows(guides, "Start-up guide");
        Touch.inWindow(guides.getWindow().getDecorView(), "机构指南", "Start-up guide", "2026-02-01", "Close-out guide", "2026-02-02");
        viewWithText(guides, "机构指南").getLocationInWindow(at);
        assertTrue("机构指南 at " + at[1], at[1] < 41);
    }

    @Test
    public void job77_aContactsPageThatFailedIsAskedForAgain() throws Exception {
        answer("v376/hospital/detail/contactsList", "[{\"name\":\"Zhao Lei\",\"telephone\":\"010-5\"}]");
        Activity contacts = openRoute("yysapp://inner/site/organization/contact", "42");
        request("v376/hospital/detail/contactsList");
        View pull = contacts.findViewById(R.id.srl_site_contacts_list);
        failedPageIsAskedAgain(pull, "v376/hospital/detail/contactsList", -300, "[]");
    }

    @Test
    public void job77_aGuidesPageThatFailedIsAskedForAgain() throws Exception {
        answer("v376/hospital/detail/guideByType", "{\"count\":1,\"metadata\":[{\"guideName\":\"Start-up guide\",\"guideReleaseDate\":\"2026-02-01\"}]}");
        Activity guides = openRoute("site_guid", "42");
        request("v376/hospital/detail/guideByType");
        View pull = guides.findViewById(R.id.srl_site_guide_list);
        failedPageIsAskedAgain(pull, "v376/hospital/detail/guideByType", -300, "{\"count\":0,\"metadata\":[]}");
    }

    @Test
    public void job78_siteNews() throws Exception {
        answer("v376/hospitalDynamics/getDynamicsConfigList", "[{\"module\":\"news\",\"title\":\"Hospital news\"}]");
        answer("v376/hospitalDynamics/getHospitalDynamicsList", "[{\"dynamicsTitle\":\"New ward opened\",\"hospitalName\":\"Riverside Hospital\",\"hospitalId\":42}]");
        Activity news = openRoute("yysapp://inner/site/dynamic", "42");
        request("v376/hospitalDynamics/getDynamicsConfigList");
        request("v376/hospitalDynamics/getHospitalDynamicsList");
        shows(news, "Hospital news", "New ward opened");
    }

    @Test
    public void job78_aFailedPageOfSiteNewsIsAskedForAgain() throws Exception {
        answer("v376/hospitalDynamics/getDynamicsConfigList", "[{\"module\":\"news\",\"title\":\"Hospital news\"}]");
        answer("v376/hospitalDynamics/getHospitalDynamicsList", "[{\"dynamicsTitle\":\"New ward opened\",\"hospitalName\":\"Riverside Hospital\",\"hospitalId\":42}]");
        Activity news = openRoute("yysapp://inner/site/dynamic", "42");
        request("v376/hospitalDynamics/getDynamicsConfigList");
        request("v376/hospitalDynamics/getHospitalDynamicsList");
        View pull = news.findViewById(R.id.srl_site);
        failedPageIsAskedAgain(pull, "v376/hospitalDynamics/getHospitalDynamicsList", -200, "[{\"dynamicsTitle\":\"Night clinic\",\"hospitalName\":\"Riverside Hospital\",\"hospitalId\":42}]");
        shows(news, "Night clinic");
    }
}
