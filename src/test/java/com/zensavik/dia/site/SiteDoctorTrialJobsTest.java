package com.zensavik.dia.site;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensavik.dia.Touch;
import com.zensavik.dia.serviceimpl.ISiteServiceImpl;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** Jobs 74, 75 and 79: a site's doctors and trials, and the followed sites. */
public class SiteDoctorTrialJobsTest extends SiteServerTest {

    private static void shows(Activity screen, String text) {
        String shown = texts(screen);
        assertTrue(text + " not in:\n" + shown, shown.contains(text));
    }

    @Test
    public void job74_siteDoctors() throws Exception {
        answer("doctor/v2/search/list", "[{\"doctorId\":\"7\",\"name\":\"Dr. Li\",\"titleMedicalName\":\"Chief\",\"departmentName\":\"Oncology\"},"
                + "{\"doctorId\":\"8\",\"name\":\"Dr. Wang\",\"titleMedicalName\":\"Deputy chief\",\"departmentName\":\"Surgery\"}]");
        Activity doctors = openRoute("site_doctor", "42");
        request("doctor/v2/search/list");
        Touch.inWindow(doctors.getWindow().getDecorView(), "Dr. Li", "Chief", "Oncology", "Dr. Wang", "Deputy chief", "Surgery");

        Activity search = openRoute("yysapp://inner/site/doctor/search", "42");
        search(search, "Wang");
        String sent = request("doctor/v2/search/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("Wang"));
        shows(search, "Dr. Li");
    }

    @Test
    public void job75_siteTrials() throws Exception {
        answer("trial/search/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\",\"trialStatusName\":\"Recruiting\",\"trialStatusColor\":\"#ff00aa00\"}]");
        Activity trials = openRoute("site_trial", "42");
        request("trial/search/list");
        shows(trials, "全部");
        shows(trials, "Lung study");

        Activity search = openRoute("yysapp://inner/site/trial/search", "42");
        search(search, "lung");
        String sent;
        do {
            sent = request("trial/search/list").getBody().readUtf8();
        } while (!sent.contains("searchKey"));
        assertTrue(sent, sent.contains("lung"));
        shows(search, "Lung study");

        // two trials: each row shows its name and status
        answer("trial/search/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\",\"trialStatusName\":\"Recruiting\"},"
                + "{\"trialId\":4,\"trialTitlePopular\":\"Liver study\",\"trialStatusName\":\"Closed\"}]");
        Activity two = openRoute("site_trial", "42");
        request("trial/search/list");
        Touch.inWindow(two.getWindow().getDecorView(), "Lung study", "Recruiting", "Liver study", "Closed");
    }

    @Test
    public void job79_followedSites() throws Exception {
        answer("v391/myFollow/hospital/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true},{\"id\":43,\"hospitalName\":\"Hillside Clinic\",\"follow\":true}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = new ISiteServiceImpl().createSiteListFragment("9", "md_user_follow", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        String sent = request("v391/myFollow/hospital/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("9"));
        Touch.inWindow(host.getWindow().getDecorView(), "Riverside Hospital", "Hillside Clinic");
    }
}
