package com.zensavik.dia.site;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.feedback.FeedBackActivity;

import com.zensavik.dia.module.researcher.DoctorTrialListActivity;
import com.zensavik.dia.module.researcher.DoctorTrialListSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 74 (rest): a doctor's trials, listed and searched. */
public class SiteResearcherJobsTest extends SiteServerTest {

    @Test
    public void job74_doctorTrialsListAndSearch() throws Exception {
        answer("doctor/doctorTrial/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\"}]");
        Activity list = openRoute("trial_list", "7");
        assertTrue(list instanceof DoctorTrialListActivity);
        String sent = request("doctor/doctorTrial/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("7"));
        assertTrue(texts(list).contains("Lung study"));

        viewWithText(list, "搜索试验").performClick();
        Activity search = follow(list);
        assertTrue(search instanceof DoctorTrialListSearchActivity);
        request("doctor/doctorTrial/list");
        search(search, "lung");
        do {
            sent = request("doctor/doctorTrial/list").getBody().readUtf8();
        } while (!sent.contains("lung"));
        assertTrue(texts(search).contains("Lung study"));

        // the state picker: 招募中 filters the list by state 2 and names it
        Touch.tap(search.findViewById(R.id.tv_trail_state));
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Touch.tap(states.getContentView().findViewById(R.id.rb_trial_state_2));
        sent = request("doctor/doctorTrial/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"status\":2"));
        assertEquals("招募中", ((TextView) search.findViewById(R.id.tv_trail_state)).getText().toString());

        // no result: the search offers feedback, the plain list its empty prompt
        answer("doctor/doctorTrial/list", "[]");
        search(search, "zzz");
        do {
            sent = request("doctor/doctorTrial/list").getBody().readUtf8();
        } while (!sent.contains("zzz"));
        View prompt = viewWithText(search, "没有找到相关的试验，点击反馈\n我们会在第一时间进行收录");
        assertTrue(prompt.isShown());
        prompt.performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        Activity empty = openRoute("trial_list", "7");
        request("doctor/doctorTrial/list");
        assertTrue(viewWithText(empty, "暂无数据").isShown());
    }

    @Test
    public void job74_aFailedPageOfADoctorsTrialsIsAskedForAgain() throws Exception {
        answer("doctor/doctorTrial/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\"}]");
        Activity list = openRoute("trial_list", "7");
        request("doctor/doctorTrial/list");
        failedPageIsAskedAgain(list.findViewById(R.id.doctor_refresh_layout), "doctor/doctorTrial/list", -300, "[]");
    }
}
