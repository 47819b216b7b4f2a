package com.zensavik.dia.g2start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.site.search.home.FindSiteActivity;
import com.zensavik.dia.site.search.result.SiteSearchResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The G2 home page (tab 0): its functions, tools, workbench, lives and site entries; and tab 2's
 * main-site search.
 */
public class G2HomePageJobsTest extends G2ServerTest {

    /** The home with nothing started yet. */
    private static HomeActivity home() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        request("home/v500/info");
        while (nextStarted(home) != null) {
        }
        return home;
    }

    /** The first row of the list or container of id. */
    private static View firstRow(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildAt(0);
    }

    @Test
    public void job54_homeFunctionsToolsWorkbenchAndLives() throws Exception {
        answer("home/v500/info", "{\"jinGangWeiList\":[{\"title\":\"工具箱\",\"redFlag\":true,\"routingDetail\":{\"routingType\":\"tool_list\"}}],"
                + "\"toolList\":[{\"title\":\"找数据\",\"newFlag\":true,\"routingDetail\":{\"routingType\":\"tool_hunt_data\"}}],"
                + "\"liveList\":[{\"dateStr\":\"今天\",\"liveDetailDto\":{\"id\":9,\"liveName\":\"GCP 直播课\",\"bookStatus\":1}}],"
                + "\"liveRoutingDetail\":{\"routingType\":\"md_live_list\"}}");
        HomeActivity home = home();
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("工具箱") && shown.contains("找数据") && shown.contains("GCP 直播课"));
        View tool = firstRow(home, R.id.rv_normal_func);
        assertEquals(View.VISIBLE, tool.findViewById(R.id.iv_func_new_tag).getVisibility());
        assertEquals(View.GONE, tool.findViewById(R.id.iv_tool_tag).getVisibility());
        firstRow(home, R.id.rv_fast_func).performClick();
        assertEquals("com.zensavik.dia.tools.home.ToolsHomeActivity", nextStarted(home));
        home.findViewById(R.id.ll_workbench).performClick();
        assertEquals("com.zensavik.dia.tools.workbench.WorkbenchActivity", nextStarted(home));
        home.findViewById(R.id.rl_more_live).performClick();
        assertEquals("com.zensavik.dia.train.live.list.TrainLiveStreamListActivity", nextStarted(home));
        firstRow(home, R.id.ly_live_calendar).performClick();
        assertEquals("com.zensavik.dia.train.live.TrainLiveStreamingActivity", nextStarted(home));
        ViewGroup tabs = home.findViewById(R.id.home_bottom_layout);
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        answer("live/book/9", "{\"id\":9,\"liveName\":\"GCP 直播课\",\"bookStatus\":0}");
        firstRow(home, R.id.ly_live_calendar).findViewById(R.id.img_calendar_action).performClick();
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("暂不取消"));
        clickText(dialog, "取消预约");
        request("live/book/9");
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
        ImageView action = firstRow(home, R.id.ly_live_calendar).findViewById(R.id.img_calendar_action);
        assertEquals(R.drawable.calendar_live_notice, shadowOf(action.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void job66_findSitesFromTheHome() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tv_site).performClick();
        assertEquals(FindSiteActivity.class, follow(home).getClass());
        request("hospital/home/info");
    }

    @Test
    public void job67_searchSitesFromTheHomeAndTab2() throws Exception {
        answer("es/hospital/search/list", "[{\"id\":42,\"hospitalName\":\"Riverside Hospital\"},{\"id\":43,\"hospitalName\":\"Hillside Clinic\"}]");
        HomeActivity home = home();
        ((ViewGroup) home.findViewById(R.id.home_bottom_layout)).getChildAt(2).performClick();
        request("es/hospital/search/list");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Riverside Hospital") && shown.contains("Hillside Clinic"));
        home.findViewById(R.id.tv_search).performClick();
        Activity search = follow(home);
        type(search, R.id.search_view, "River");
        first(search.findViewById(R.id.search_view), EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = follow(search);
        assertEquals(SiteSearchResultActivity.class, result.getClass());
        assertTrue(body(request("es/hospital/search/list")).contains("River"));
        ImageView back = result.findViewById(R.id.ib_site_back);
        assertTrue(back.getDrawable() != null);
        com.zensavik.dia.Touch.tap(back);
        assertTrue(result.isFinishing());
        ((ViewGroup) home.findViewById(R.id.rv_site_list)).getChildAt(1).performClick();
        clickText(home.getWindow().getDecorView(), "设为主中心");
        assertTrue(body(request("user/main/hospital/set")).contains("43"));
    }
}
