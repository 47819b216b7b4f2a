package com.zensavik.dia.site;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.follow3.MyFollowSiteFragment;
import app.follow3.MyFollowTrialFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    public void job79_aLongPressOnAFollowedSiteOnlyOffersToPinIt() throws Exception {
        answer("hospital/v2/follow/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFollowSiteFragment page = MyFollowSiteFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        request("hospital/v2/follow/list");
        View site = ((androidx.recyclerview.widget.RecyclerView) host.findViewById(R.id.recycler_view)).getChildAt(0);
        int[] at = new int[2]; // a finger held on the row for a second, then lifted
        site.getLocationInWindow(at);
        float x = at[0] + site.getWidth() / 2f, y = at[1] + site.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        site.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        site.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertTrue(page.getChildFragmentManager().findFragmentByTag("LorneRelBaseBottomDialog") != null);
        assertEquals(null, shadowOf(host).getNextStartedActivity()); // the site's page is not opened as well
    }

    @Test
    public void job79_aFailedPageOfFollowedSitesIsAskedForAgain() throws Exception {
        answer("hospital/v2/follow/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFollowSiteFragment.newInstance()).commitNow();
        request("hospital/v2/follow/list");
        View pull = host.findViewById(R.id.refresh_layout);
        failedPageIsAskedAgain(pull, "hospital/v2/follow/list", -200, "[{\"id\":43,\"hospitalName\":\"Hillside Clinic\",\"follow\":true}]");
        assertTrue(texts(host).contains("Hillside Clinic"));
    }
}
