package com.zensavik.dia.site;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.config.MainApplication;
import com.zensavik.dia.site.search.home.FindSiteActivity;
import com.zensavik.dia.site.search.kt.SiteSearchV5000Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import app.sitesearch.DoctorSearchFragment;
import okhttp3.mockwebserver.RecordedRequest;
import privacy.PrivacyUtils;
import storage.SpUtils;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 66 and 67: finding sites from the site home tab and searching sites, doctors and trials. */
public class SiteFindJobsTest extends SiteServerTest {

    private static void shows(Activity screen, String... words) {
        String shown = texts(screen);
        for (String word : words) {
            assertTrue(word + " not in " + shown, shown.contains(word));
        }
    }

    /** Whether the view showing text starts within the screen's height. */
    private static boolean onScreen(Activity screen, String text) {
        int[] at = new int[2];
        viewWithText(screen, text).getLocationOnScreen(at);
        return at[1] < screen.getWindow().getDecorView().getHeight();
    }

    /** How many views under view show text on screen (isShown: none of their parents hidden). */
    private static int shown(View view, String text) {
        int n = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the news list gets the room below the search form
    public void job66_findSitesNearbyFollowedBrowsedAndNews() throws Exception {
        // a user who agreed to the privacy protocol starts the app again, location not yet allowed
        SpUtils.putBoolean(PrivacyUtils.KEY_AGREE_PRIVACY_PROTOCOL, true);
        ApplicationProvider.<MainApplication>getApplicationContext().onCreate();
        System.setProperty("dia.location", "31.2304,121.4737");
        answer("hospital/home/info", "{\"searchParamTypes\":[{\"code\":\"level\",\"value\":\"3\",\"text\":\"三甲\"}]}");
        answer("v376/hospitalDynamics/getDynamicsList", "[{\"dynamicsTitle\":\"New ward opened\",\"hospitalName\":\"Riverside Hospital\",\"hospitalId\":42},"
                + "{\"dynamicsTitle\":\"Night clinic\",\"hospitalName\":\"Hillside Clinic\",\"hospitalId\":43}]");
        answer("hospital/v2/follow/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"trialNum\":3,\"follow\":true}]");
        answer("v364/hospital/browse/list", "[{\"id\":43,\"hospitalName\":\"Hillside Clinic\"}]");
        answer("hospital/nearby/list", "[]");
        Activity find = Robolectric.buildActivity(FindSiteActivity.class).setup().get();
        request("hospital/home/info");
        request("hospital/v2/follow/list");
        request("v364/hospital/browse/list");
        shows(find, "中心动态", "我关注的", "历史浏览", "附近中心", "New ward opened", "Riverside Hospital", "Hillside Clinic");
        assertTrue(onScreen(find, "Night clinic"));
        // 取消 on the location note leaves the nearby page's prompt; its tap asks again, and 去设置 asks the system
        ((View) viewWithText(find, "附近中心").getParent()).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        settle(); // the dialog's buttons act through the main looper
        TextView prompt = (TextView) viewWithText(find, "定位服务未开启，去开启");
        assertTrue(prompt.isShown());
        prompt.performClick();
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(note.isShowing());
        note.getButton(BUTTON_POSITIVE).performClick();
        settle();
        PermissionsRequest asked = shadowOf(find).getLastRequestedPermission();
        shadowOf(ApplicationProvider.<MainApplication>getApplicationContext()).grantPermissions(asked.requestedPermissions);
        find.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        String nearby = request("hospital/nearby/list").getBody().readUtf8();
        assertTrue(nearby, nearby.contains("31.2304") && nearby.contains("121.4737"));
        assertTrue(prompt.isShown() && "暂无数据".equals(prompt.getText().toString()));
        // nothing followed or browsed: both pages show their empty prompt, beside the empty nearby one
        answer("hospital/v2/follow/list", "[]");
        answer("v364/hospital/browse/list", "[]");
        Activity none = Robolectric.buildActivity(FindSiteActivity.class).setup().get();
        request("hospital/v2/follow/list");
        request("v364/hospital/browse/list");
        request("hospital/nearby/list");
        assertEquals(3, shown(none.getWindow().getDecorView(), "暂无数据"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void job66_aFailedPageOfSiteNewsIsAskedForAgain() throws Exception {
        Activity find = findSites();
        View pull = tabPage(find, app.site5.SiteDynamicListFragment.class).findViewById(R.id.srl_site);
        failedPageIsAskedAgain(pull, "v376/hospitalDynamics/getDynamicsList", -200, "[{\"dynamicsTitle\":\"Night clinic\",\"hospitalName\":\"Hillside Clinic\",\"hospitalId\":43}]");
        shows(find, "New ward opened", "Night clinic");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void job66_aFailedPageOfFollowedSitesIsAskedForAgain() throws Exception {
        Activity find = findSites();
        Touch.tap(viewWithText(find, "我关注的"));
        View pull = tabPage(find, app.home.site.FollowSiteFragment.class).findViewById(R.id.refresh_layout);
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 780, android.graphics.Bitmap.Config.ARGB_8888));
        int[] at = {-1, 0};
        for (int i = 0; i < 50 && at[0] != 0; i++) { // frames run the pager's smooth scroll to the page
            find.getWindow().getDecorView().draw(frame);
            settle();
            pull.getLocationInWindow(at);
        }
        failedPageIsAskedAgain(pull, "hospital/v2/follow/list", -200, "[{\"id\":43,\"hospitalName\":\"Hillside Clinic\",\"follow\":true}]");
        shows(find, "Hillside Clinic");
    }

    /** The view of the tab page of type on the site home screen. */
    private static View tabPage(Activity find, Class<?> type) {
        Fragment home = ((FragmentActivity) find).getSupportFragmentManager().findFragmentByTag("HomeSiteFragment");
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The site home screen of a user who agreed to the privacy protocol, its first pages loaded. */
    private static Activity findSites() throws Exception {
        SpUtils.putBoolean(PrivacyUtils.KEY_AGREE_PRIVACY_PROTOCOL, true);
        ApplicationProvider.<MainApplication>getApplicationContext().onCreate();
        answer("hospital/home/info", "{\"searchParamTypes\":[{\"code\":\"level\",\"value\":\"3\",\"text\":\"三甲\"}]}");
        answer("v376/hospitalDynamics/getDynamicsList", "[{\"dynamicsTitle\":\"New ward opened\",\"hospitalName\":\"Riverside Hospital\",\"hospitalId\":42}]");
        answer("hospital/v2/follow/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\",\"trialNum\":3,\"follow\":true}]");
        answer("v364/hospital/browse/list", "[]");
        answer("hospital/nearby/list", "[]");
        Activity find = Robolectric.buildActivity(FindSiteActivity.class).setup().get();
        request("hospital/home/info");
        request("v376/hospitalDynamics/getDynamicsList");
        request("hospital/v2/follow/list");
        request("v364/hospital/browse/list");
        return find;
    }

    @Test
    public void job67_searchSitesDoctorsAndTrials() throws Exception {
        answer("es/hospital/search/list", "[]");
        answer("es/doctor/search/list", "[]");
        answer("es/trial/search/list", "[]");
        Activity page = Robolectric.buildActivity(SiteSearchV5000Activity.class).setup().get();
        search(page, "Harbor");
        Activity none = follow(page);
        assertTrue(request("es/hospital/search/list").getBody().readUtf8().contains("Harbor"));
        request("es/doctor/search/list");
        request("es/trial/search/list");
        assertEquals(3, shown(none.getWindow().getDecorView(), "暂无数据")); // no site, doctor or trial: each tab's empty prompt
        answer("es/hospital/search/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\"}]");
        answer("es/doctor/search/list", "[{\"doctorId\":\"7\",\"name\":\"Dr. Li\",\"hospitalName\":\"Riverside Hospital\"}]");
        answer("es/trial/search/list", "[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\"},{\"trialId\":4,\"trialTitlePopular\":\"Heart study\"}]");
        search(page, "River");
        Activity result = follow(page);
        RecordedRequest sites = request("es/hospital/search/list");
        assertTrue(sites.getBody().readUtf8().contains("River"));
        request("es/doctor/search/list");
        request("es/trial/search/list");
        shows(result, "全国", "医院类型", "备案专业", "Riverside Hospital", "Dr. Li", "Lung study");
        assertTrue(onScreen(result, "Heart study"));
        // the region filter: its 全国 picks the whole country, closes and searches again
        answer("openCommon/drugsSite/area/list", "[]");
        Touch.tap((View) viewWithText(result, "全国").getParent());
        request("openCommon/drugsSite/area/list");
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick(); // no location for now
        settle();
        Touch.tap(result.findViewById(R.id.tv_site_common_use_location));
        assertTrue(request("es/hospital/search/list").getBody().readUtf8().contains("River"));
        assertEquals(View.GONE, result.findViewById(R.id.fl_site_search_container_bg).getVisibility());
        Activity again = Robolectric.buildActivity(SiteSearchV5000Activity.class).setup().get();
        settle();
        shows(again, "Harbor", "River", "清空");
    }

    @Test
    public void job67_aFailedPageOfDoctorsIsAskedForAgain() throws Exception {
        Activity result = resultFor("[]", "[{\"doctorId\":\"7\",\"name\":\"Dr. Li\",\"hospitalName\":\"Riverside Hospital\"}]");
        Touch.tap(viewWithText(result, "研究者"));
        View pull = null;
        for (Fragment f : ((FragmentActivity) result).getSupportFragmentManager().getFragments()) {
            if (f instanceof DoctorSearchFragment) pull = f.requireView().findViewById(R.id.site_refresh_layout);
        }
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        int[] at = {-1, 0};
        for (int i = 0; i < 50 && at[0] != 0; i++) { // frames run the pager's smooth scroll to the page
            result.getWindow().getDecorView().draw(frame);
            settle();
            pull.getLocationInWindow(at);
        }
        failedPageIsAskedAgain(pull, "es/doctor/search/list", -200, "[{\"doctorId\":\"8\",\"name\":\"Dr. Wang\",\"hospitalName\":\"Riverside Hospital\"}]");
        shows(result, "Dr. Li", "Dr. Wang");
    }

    @Test
    public void job67_aPageOfSitesThatFailedToLoadIsAskedForAgain() throws Exception {
        Activity result = resultFor("[{\"id\":42,\"hospitalName\":\"Riverside Hospital\"}]", "[]");
        View sites = null;
        for (Fragment f : ((FragmentActivity) result).getSupportFragmentManager().getFragments()) {
            if (f instanceof app.sitesearch.SiteSearchFragment) sites = f.requireView().findViewById(R.id.site_refresh_layout);
        }
        failedPageIsAskedAgain(sites, "es/hospital/search/list", -300, "[]");
    }

    @Test
    public void job67_theLastTextTypedOnTheResultPageIsSearched() throws Exception {
        Activity result = resultFor("[]", "[]");
        android.widget.EditText field = editText(result.findViewById(R.id.et_site_search));
        field.setText("Ha");
        field.setText("Har"); // at once after: the page waits, then searches it
        String first = request("es/hospital/search/list").getBody().readUtf8();
        assertTrue(first, first.contains("Ha") && !first.contains("Har"));
        String last = request("es/hospital/search/list").getBody().readUtf8();
        assertTrue(last, last.contains("Har"));
    }

    /** The result page of a search for River whose sites and doctors answer as given (no trials), its first asks taken. */
    private static Activity resultFor(String sites, String doctors) throws Exception {
        answer("es/hospital/search/list", sites);
        answer("es/doctor/search/list", doctors);
        answer("es/trial/search/list", "[]");
        Activity page = Robolectric.buildActivity(SiteSearchV5000Activity.class).setup().get();
        search(page, "River");
        Activity result = follow(page);
        request("es/hospital/search/list");
        request("es/doctor/search/list");
        request("es/trial/search/list");
        return result;
    }
}
