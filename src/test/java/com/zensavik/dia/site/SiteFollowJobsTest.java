package com.zensavik.dia.site;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;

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

    @Test
    public void job79_aFailedPageOfFollowedSitesIsAskedForAgain() throws Exception {
        answer("hospital/v2/follow/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFollowSiteFragment.newInstance()).commitNow();
        request("hospital/v2/follow/list");
        View pull = host.findViewById(R.id.refresh_layout);
        refuse("hospital/v2/follow/list", 500, "busy");
        Touch.drag(pull, -200); // pulls up at the end: page 2 fails
        String failed = request("hospital/v2/follow/list").getBody().readUtf8();
        assertTrue(failed, failed.contains("\"pages\":2"));
        answer("hospital/v2/follow/list", "[{\"id\":43,\"hospitalName\":\"Hillside Clinic\",\"follow\":true}]");
        Touch.drag(pull, -200); // and again: page 2 is asked for once more
        String again = request("hospital/v2/follow/list").getBody().readUtf8();
        assertTrue(again, again.contains("\"pages\":2"));
        assertTrue(texts(host).contains("Hillside Clinic"));
    }
}
