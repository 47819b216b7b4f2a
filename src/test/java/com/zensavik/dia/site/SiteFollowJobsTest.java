package com.zensavik.dia.site;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.follow3.MyFollowSiteFragment;
import app.follow3.MyFollowTrialFragment;

import static org.junit.Assert.assertTrue;

/** Job 79 (rest): my followed sites and trials. */
public class SiteFollowJobsTest extends SiteServerTest {

    @Test
    public void job79_myFollowedSitesAndTrials() throws Exception {
        answer("hospital/v2/follow/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true}]");
        answer("myFollow/trial/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFollowSiteFragment.newInstance()).commitNow();
        request("hospital/v2/follow/list");
        assertTrue(texts(host).contains("Riverside Hospital"));

        FragmentActivity trialHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        trialHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFollowTrialFragment.newInstance()).commitNow();
        request("myFollow/trial/list");
        assertTrue(texts(trialHost).contains("Lung study"));
    }
}
