package com.zensavik.dia.site;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.serviceimpl.ISiteServiceImpl;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        android.widget.ImageView back = search.findViewById(R.id.back_button);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(search.isFinishing());
    }

    @Test
    public void job74_aDoctorsPageThatFailedIsAskedForAgain() throws Exception {
        answer("doctor/v2/search/list", "[{\"doctorId\":\"7\",\"name\":\"Dr. Li\",\"titleMedicalName\":\"Chief\",\"departmentName\":\"Oncology\"}]");
        Activity doctors = openRoute("site_doctor", "42");
        request("doctor/v2/search/list");
        View pull = doctors.findViewById(R.id.refresh_layout);
        failedPageIsAskedAgain(pull, "doctor/v2/search/list", -300, "[]");
    }

    @Test
    public void job74_aDoctorSearchPageThatFailedIsAskedForAgain() throws Exception {
        answer("doctor/v2/search/list", "[{\"doctorId\":\"8\",\"name\":\"Dr. Wang\",\"titleMedicalName\":\"Deputy chief\",\"departmentName\":\"Surgery\"}]");
        Activity search = openRoute("yysapp://inner/site/doctor/search", "42");
        search(search, "Wang");
        request("doctor/v2/search/list");
        View pull = search.findViewById(R.id.refresh_layout);
        String again = failedPageIsAskedAgain(pull, "doctor/v2/search/list", -300, "[]");
        assertTrue(again, again.contains("Wang"));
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
        android.widget.ImageView back = search.findViewById(R.id.ib_return);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(search.isFinishing());

        // two trials: each row shows its name and status
        answer("trial/search/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\",\"trialStatusName\":\"Recruiting\"},"
                + "{\"trialId\":4,\"trialTitlePopular\":\"Liver study\",\"trialStatusName\":\"Closed\"}]");
        Activity two = openRoute("site_trial", "42");
        request("trial/search/list");
        Touch.inWindow(two.getWindow().getDecorView(), "Lung study", "Recruiting", "Liver study", "Closed");
    }

    @Test
    public void job79_followedSites() throws Exception {
        answer("v391/myFollow/hospital/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true,\"showRedDot\":true},{\"id\":43,\"hospitalName\":\"Hillside Clinic\",\"follow\":true}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = new ISiteServiceImpl().createSiteListFragment("9", "md_user_follow", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        String sent = request("v391/myFollow/hospital/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("9"));
        Touch.inWindow(host.getWindow().getDecorView(), "Riverside Hospital", "Hillside Clinic");
        View dot = row(host, "Riverside Hospital").findViewById(R.id.view_site_has_update);
        dot.requestRectangleOnScreen(new Rect(0, 0, dot.getWidth(), dot.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(dot.isShown() && dot.getBackground() != null && dot.getWidth() > 0 && dot.getGlobalVisibleRect(shown) && shown.height() == dot.getHeight());
        assertFalse(row(host, "Hillside Clinic").findViewById(R.id.view_site_has_update).isShown());
    }

    @Test
    public void job79_aLongPressOnAFollowedSiteOnlyOffersToPinIt() throws Exception {
        answer("v391/myFollow/hospital/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = new ISiteServiceImpl().createSiteListFragment("9", "md_user_follow", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        request("v391/myFollow/hospital/list");
        View site = row(host, "Riverside Hospital");
        int[] at = new int[2]; // a finger held on the row for a second, then lifted
        site.getLocationInWindow(at);
        float x = at[0] + site.getWidth() / 2f, y = at[1] + site.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        site.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        site.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("SiteToTopDialogFragment") != null);
        assertEquals(null, shadowOf(host).getNextStartedActivity()); // the site's page is not opened as well
    }

    @Test
    public void job79_aFailedPageOfFollowedSitesIsAskedForAgain() throws Exception {
        answer("v391/myFollow/hospital/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"follow\":true}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = new ISiteServiceImpl().createSiteListFragment("9", "md_user_follow", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        request("v391/myFollow/hospital/list");
        View pull = host.findViewById(R.id.smart_refresh_layout);
        failedPageIsAskedAgain(pull, "v391/myFollow/hospital/list", -200, "[{\"id\":43,\"hospitalName\":\"Hillside Clinic\",\"follow\":true}]");
        Touch.inWindow(host.getWindow().getDecorView(), "Riverside Hospital", "Hillside Clinic");
    }

    /** The list row that shows text. */
    private static View row(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
