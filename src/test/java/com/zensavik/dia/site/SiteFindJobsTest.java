package com.zensavik.dia.site;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zensavik.dia.common.bean.site.SiteSearchEntity;
import com.zensavik.dia.site.search.home.FindSiteActivity;
import com.zensavik.dia.site.search.result.SiteSearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;

/** Jobs 66 and 67: finding sites from the site home tab and searching sites, doctors and trials. */
public class SiteFindJobsTest extends SiteServerTest {

    private static void shows(Activity screen, String... words) {
        String shown = texts(screen);
        for (String word : words) {
            assertTrue(word + " not in " + shown, shown.contains(word));
        }
    }

    @Test
    public void job66_findSitesNearbyFollowedBrowsedAndNews() throws Exception {
        answer("hospital/home/info", "{\"searchParamTypes\":[{\"code\":\"level\",\"value\":\"3\",\"text\":\"三甲\"}]}");
        answer("v376/hospitalDynamics/getDynamicsList", "[{\"dynamicsTitle\":\"New ward opened\",\"hospitalName\":\"Riverside Hospital\",\"hospitalId\":42}]");
        answer("hospital/v2/follow/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"trialNum\":3,\"follow\":true}]");
        answer("v364/hospital/browse/list", "[{\"id\":43,\"hospitalName\":\"Hillside Clinic\"}]");
        Activity find = Robolectric.buildActivity(FindSiteActivity.class).setup().get();
        request("hospital/home/info");
        request("hospital/v2/follow/list");
        request("v364/hospital/browse/list");
        shows(find, "中心动态", "我关注的", "历史浏览", "附近中心", "New ward opened", "Riverside Hospital", "Hillside Clinic");
    }

    @Test
    public void job67_searchSitesDoctorsAndTrials() throws Exception {
        answer("es/hospital/search/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\"}]");
        answer("es/doctor/search/list", "[{\"doctorId\":\"7\",\"name\":\"Dr. Li\",\"hospitalName\":\"Riverside Hospital\"}]");
        answer("es/trial/search/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\"}]");
        SiteSearchEntity entity = new SiteSearchEntity();
        entity.searchKey = "River";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SiteSearchResultActivity.class).putExtra("SiteSearchEntity", entity);
        Activity result = Robolectric.buildActivity(SiteSearchResultActivity.class, intent).setup().get();
        RecordedRequest sites = request("es/hospital/search/list");
        assertTrue(sites.getBody().readUtf8().contains("River"));
        request("es/doctor/search/list");
        request("es/trial/search/list");
        shows(result, "全国", "医院类型", "备案专业", "Riverside Hospital", "Dr. Li", "Lung study");
    }
}
