package com.zensavik.module.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.module.G1ServerTest;
import com.zensavik.module.home.myCalendar.MyCalendarActivity;
import com.zensavik.module.home.myCalendar.PatientVisitActivity;
import com.zensavik.module.home.progress.organization.OrganizationGroupActivity;
import com.zensavik.module.home.progress.progressList.ProgressActivity;
import com.zensavik.module.project.projectAdd.ProjectAddActivity;
import com.zensavik.module.project.projectList.ProjectListActivity;
import com.zensavik.module.project.projectOrganizationAdd.ProjectOrganizationAddActivity;
import com.zensavik.module.project.projectOrganizationDetail.ProjectOrganizationDetailActivity;
import com.zensavik.module.project.projectRule.ProjectRuleActivity;
import com.zensavik.module.project.subject.SubjectAddActivity;
import com.zensavik.module.project.subject.SubjectStatusActivity;
import com.zensavik.module.project.subject.VisitRuleBean;

import org.junit.Test;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectJobsTest extends G1ServerTest {
    private static final String PROJECTS = "[{\"project_id\":3,\"name\":\"肺癌III期\",\"rules\":[],"
            + "\"organizations\":[{\"project_organization_id\":31,\"number\":\"01\",\"name\":\"协和医院\"}]}]";

    private ProjectListActivity openProjects() throws Exception {
        answer("project/list", des3(PROJECTS));
        ProjectListActivity list = (ProjectListActivity) openTool(0);
        request("project/list");
        return list;
    }

    private static Activity tapRow(ProjectListActivity list, int position) {
        ListView view = list.findViewById(R.id.list_view);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return follow(list);
    }

    /** Picks the day in the date picker that the screen opened, and confirms it. */
    private static void pickDate(Activity screen, int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void job28_myClinicalProjects() throws Exception {
        ProjectListActivity list = openProjects();
        ListView rows = list.findViewById(R.id.list_view);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("肺癌III期", text(rows.getAdapter().getView(0, null, rows), R.id.name));
        assertEquals("研究中心01", text(rows.getAdapter().getView(2, null, rows), R.id.number));

        answer("project/detail", des3("{\"project_id\":3,\"name\":\"肺癌III期\",\"rules\":[{\"rule_id\":8,\"number\":\"1\","
                + "\"baseline_interval\":2,\"baseline_interval_category\":\"week\",\"visit_window\":3,\"visit_window_category\":1}],\"organizations\":[]}"));
        ProjectAddActivity project = (ProjectAddActivity) tapRow(list, 0);
        request("project/detail");
        ListView rules = project.findViewById(R.id.list_view);
        assertEquals("2周", text(rules.getAdapter().getView(1, null, rules), R.id.baseline_interval));

        project.clickAddRule(null);
        ProjectRuleActivity rule = (ProjectRuleActivity) follow(project);
        rule.clickSave(null);
        assertEquals("访视编号不能为空", shownMessage());
        ((EditText) rule.findViewById(R.id.number)).setText("2");
        ((EditText) rule.findViewById(R.id.baseline_interval_category_month)).setText("1");
        ((EditText) rule.findViewById(R.id.visit_window)).setText("5");
        answer("project/add", "{\"project_id\":3,\"name\":\"肺癌III期\",\"rules\":[]}");
        rule.clickSave(null);
        String rulesSent = request("project/add").getBody().readUtf8();
        assertTrue(rulesSent, rulesSent.contains("baseline_interval_category%22%3A%22month"));

        ProjectOrganizationAddActivity centre = (ProjectOrganizationAddActivity) tapRow(list, 1);
        ((EditText) centre.findViewById(R.id.number)).setText("02");
        ((EditText) centre.findViewById(R.id.name)).setText("华西医院");
        answer("project/organization/add", "{\"project_organization_id\":32,\"number\":\"02\",\"name\":\"华西医院\"}");
        centre.clickSave(null);
        String centreSent = request("project/organization/add").getBody().readUtf8();
        assertTrue(centreSent, centreSent.contains("project_id=3"));
        request("project/list");

        answer("project/organization/detail", des3("{\"project_organization_id\":31,\"subjects\":[{\"subject_id\":9,\"number\":\"007\",\"name\":\"ZS\"}]}"));
        ProjectOrganizationDetailActivity subjects = (ProjectOrganizationDetailActivity) tapRow(list, 2);
        request("project/organization/detail");
        ListView subjectRows = subjects.findViewById(R.id.list_view);
        assertEquals("ZS", text(subjectRows.getAdapter().getView(0, null, subjectRows), R.id.name));
        subjects.clickAdd(null);
        SubjectAddActivity added = (SubjectAddActivity) follow(subjects);
        added.findViewById(R.id.baseline).performClick();
        pickDate(added, 2024, 3, 1);
        assertEquals("2024.04.01", text(added.getWindow().getDecorView(), R.id.baseline));

        answer("project/organization/subject/detail", des3("{\"subject_id\":9,\"name\":\"ZS\",\"baseline\":\"2024.04.01\",\"visit_rules\":"
                + "[{\"rule_id\":8,\"number\":\"1\",\"advance_visit_time\":\"2024.04.10\",\"visit_time\":\"2024.04.15\","
                + "\"delay_visit_time\":\"2024.04.20\"}]}"));
        subjectRows.performItemClick(null, 0, 0);
        SubjectAddActivity subject = (SubjectAddActivity) follow(subjects);
        request("project/organization/subject/detail");
        LinearLayout visits = subject.findViewById(R.id.list_area);
        assertEquals("访视1", text(visits.getChildAt(0), R.id.number));
        visits.getChildAt(0).findViewById(R.id.status_area).performClick();
        SubjectStatusActivity status = (SubjectStatusActivity) follow(subject);
        status.findViewById(R.id.visit_time_record).performClick();
        pickDate(status, 2024, 3, 16);
        answer("project/organization/subject/record", "{\"rule_id\":8,\"status\":1}");
        status.clickSave(null);
        String record = request("project/organization/subject/record").getBody().readUtf8();
        assertTrue(record, record.contains("status=1") && record.contains("visit_time_record=2024.04.16"));
    }

    @Test
    public void job28_listErrorAndVisitOnLastWindowDay() throws Exception {
        answer("project/list", 1, "服务器繁忙", "\"\"");
        ProjectListActivity list = (ProjectListActivity) openTool(0);
        request("project/list");
        assertEquals("服务器繁忙", shownMessage());
        assertEquals(View.GONE, list.findViewById(R.id.progress_bar_layout).getVisibility());

        VisitRuleBean rule = new VisitRuleBean();
        rule.rule_id = 8;
        rule.advance_visit_time = "2024.04.10";
        rule.visit_time = "2024.04.15";
        rule.delay_visit_time = "2024.04.20";
        rule.visit_time_record = "2024.04.20";
        SubjectStatusActivity status = launch(SubjectStatusActivity.class, new Intent().putExtra("rule", rule).putExtra("subject_id", 9));
        answer("project/organization/subject/record", "{\"rule_id\":8,\"status\":1}");
        ArrayList<View> save = new ArrayList<>();
        status.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(save.get(0));
        String record = request("project/organization/subject/record").getBody().readUtf8();
        assertTrue(record, record.contains("status=1"));
    }

    @Test
    public void job28_projectThatFailsToLoadSaysSo() throws Exception {
        ProjectAddActivity project = launch(ProjectAddActivity.class, new Intent().putExtra("project_id", 3).putExtra("name", "肺癌III期"));
        request("project/detail");
        assertEquals("请检查网络情况！", shownMessage());
        assertEquals(View.GONE, project.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void projectFormsRefuseBadInputBeforeSending() throws Exception {
        int sent = server.getRequestCount();
        ProjectRuleActivity rule = launch(ProjectRuleActivity.class, new Intent());
        ((EditText) rule.findViewById(R.id.number)).setText("V1");
        rule.clickSave(null);
        assertEquals("项目编号只能为数字", shownMessage());
        ((EditText) rule.findViewById(R.id.number)).setText("1");
        rule.clickSave(null);
        assertEquals("距离基线/随机日期不能为空", shownMessage());

        ProjectOrganizationAddActivity centre = launch(ProjectOrganizationAddActivity.class, new Intent().putExtra("project_id", 3));
        ((EditText) centre.findViewById(R.id.number)).setText("A1");
        centre.clickSave(null);
        assertEquals("中心编号只能为数字", shownMessage());

        SubjectAddActivity subject = launch(SubjectAddActivity.class, new Intent().putExtra("project_organization_id", 31));
        ((EditText) subject.findViewById(R.id.number)).setText("7");
        ((EditText) subject.findViewById(R.id.name)).setText("张三");
        subject.clickSave(null);
        assertEquals("姓名缩写只能为英文字母", shownMessage());
        settle();
        assertEquals(sent, server.getRequestCount());
    }

    @Test
    public void job29_followUpCalendar() throws Exception {
        ProjectListActivity list = openProjects();
        answer("project/calendar", des3("{\"today\":[{\"subject_id\":9,\"number\":\"007\",\"name\":\"ZS\",\"project_name\":\"肺癌III期\","
                + "\"organization_name\":\"协和医院\",\"visit_time\":\"2024.05.01\"}],\"tomorrow\":[],\"day_after_tomorrow\":[],\"week\":[]}"));
        list.findViewById(R.id.iv_project_calendar).performClick();
        MyCalendarActivity calendar = (MyCalendarActivity) follow(list);
        request("project/calendar");
        assertEquals("今天有1个访视", text(calendar.getWindow().getDecorView(), R.id.tv_today_later));
        calendar.findViewById(R.id.tv_today_later).performClick();
        PatientVisitActivity visits = (PatientVisitActivity) follow(calendar);
        Touch.inWindow(visits.findViewById(R.id.tv_head_title), "计划随访日期");
        ExpandableListView subjects = visits.findViewById(R.id.rlv_list);
        assertEquals("ZS", text(subjects.getExpandableListAdapter().getGroupView(0, false, null, subjects), R.id.tv_subject_name));
    }

    @Test
    public void job30_enrolmentProgressAndSharing() throws Exception {
        ProjectListActivity list = openProjects();
        answer("project/process/list", des3("[{\"project_id\":3,\"name\":\"肺癌III期\",\"organizations\":[{\"project_organization_id\":31,"
                + "\"name\":\"协和医院\",\"subject_count\":4}]}]"));
        answer("project/process/share/list", des3("[]"));
        list.findViewById(R.id.iv_project_process).performClick();
        ProgressActivity progress = (ProgressActivity) follow(list);
        request("project/process/list");
        ListView mine = progress.findViewById(R.id.list_view_my_group);
        assertEquals("4例", text(mine.getAdapter().getView(1, null, mine), R.id.subject_count));

        answer("project/process/organization", des3("{\"project_organization_id\":31,\"name\":\"协和医院\",\"today\":[],\"week\":[],"
                + "\"month\":[],\"subjects\":[{\"number\":\"007\",\"name\":\"ZS\",\"baseline\":\"2024.04.01\"}]}"));
        mine.performItemClick(null, 1, 1);
        OrganizationGroupActivity centre = (OrganizationGroupActivity) follow(progress);
        RecordedRequest asked = request("project/process/organization");
        assertTrue(asked.getPath(), asked.getPath().contains("project_organization_id=31"));
        ExpandableListView groups = centre.findViewById(R.id.rlv_list);
        assertEquals("1", text(groups.getExpandableListAdapter().getGroupView(3, false, null, groups), R.id.tv_number));
    }
}
