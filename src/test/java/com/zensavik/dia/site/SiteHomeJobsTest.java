package com.zensavik.dia.site;

import android.app.Activity;

import com.zensavik.dia.site.detail.SiteHomeActivity;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 68: the site home page, opened by its route keys. */
public class SiteHomeJobsTest extends SiteServerTest {

    static final String DETAIL = "{\"isFollow\":false,\"doctorCount\":1,\"trialCount\":1,"
            + "\"hospitalDetailInfo\":{\"baseInfo\":{\"id\":42,\"hospitalName\":\"Riverside Hospital\","
            + "\"address\":\"1 River Road\",\"telephone\":\"010-1234\",\"tags\":[\"GCP\"]},\"lastModifyTime\":\"2026-01-02\"},"
            + "\"doctorInfo\":{\"doctorId\":\"7\",\"name\":\"Dr. Li\",\"titleMedicalName\":\"Chief\",\"departmentName\":\"Oncology\"},"
            + "\"trialInfo\":[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\",\"trialStatusName\":\"Recruiting\",\"trialStatusColor\":\"#ff00aa00\"}],"
            + "\"comment\":{\"commentCount\":1,\"comments\":[{\"id\":5,\"nickname\":\"Ann\",\"comment\":\"Helpful staff\"}]}}";

    @Test
    public void job68_siteHomePage() throws Exception {
        answer("v376/hospital/detail/42", DETAIL);
        answer("mdUserFollow/follow/42/1/1", "null");
        Activity home = openRoute("md_hospital_detail", "42");
        assertTrue(home instanceof SiteHomeActivity);
        request("v376/hospital/detail/42");
        String shown = texts(home);
        assertTrue(shown, shown.contains("Riverside Hospital"));
        assertTrue(shown, shown.contains("Dr. Li"));
        assertTrue(shown, shown.contains("Lung study"));
        assertTrue(shown, shown.contains("Ann：Helpful staff"));
        ((android.view.View) viewWithText(home, "关注").getParent()).performClick();
        request("mdUserFollow/follow/42/1/1");
        assertTrue(texts(home).contains("已关注"));
    }

    @Test
    public void job68_siteHomePageShowsServerRefusal() throws Exception {
        refuse("v376/hospital/detail/43", 404, "no such site");
        Activity home = openRoute("hospital_site_ethic", "43");
        request("v376/hospital/detail/43");
        assertEquals("no such site", toast());
    }
}
