package com.zensavik.dia.site;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.mycomments.MyCommentsListActivity;
import com.zensavik.dia.mycomments.MyCommentsWriteActivity;
import com.zensavik.dia.site.apprise.SiteAppraiseReplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 76: a site's ratings and their replies, rating a site (a comment with tags), and my comments. */
public class SiteCommentJobsTest extends SiteServerTest {

    @Test
    public void job76_rateSiteAndManageMyComments() throws Exception {
        answer("v376/hospital/comment/list", "{\"commentCount\":1,\"labels\":[{\"labelTitle\":\"Kind staff\",\"labelCount\":2}],"
                + "\"comments\":[{\"id\":5,\"nickname\":\"Ann\",\"comment\":\"Helpful staff\",\"commentCount\":1,\"commentCountFormat\":\"1\",\"likeCountFormat\":\"0\"}]}");
        Activity ratings = openRoute("yysapp://inner/site/appraise", "42");
        String sent = request("v376/hospital/comment/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("42"));
        assertTrue(texts(ratings).contains("Helpful staff"));
        assertTrue(texts(ratings).contains("Kind staff(2)"));

        answer("v376/hospital/comment/detail", "{\"detail\":{\"id\":5,\"nickname\":\"Ann\",\"comment\":\"Helpful staff\",\"commentCount\":1,\"commentCountFormat\":\"1\",\"likeCountFormat\":\"0\"},"
                + "\"comments\":[{\"id\":6,\"nickname\":\"Bo\",\"comment\":\"Agreed\"}]}");
        ((android.view.View) viewWithText(ratings, "Helpful staff").getParent().getParent()).performClick();
        Activity replies = follow(ratings);
        assertTrue(replies instanceof SiteAppraiseReplayActivity);
        request("v376/hospital/comment/detail");
        assertTrue(texts(replies).contains("评论(1)"));

        answer("v376/hospital/detail/base/42", "{\"hospitalName\":\"Riverside Hospital\"}");
        answer("dictGeneral/search", "[{\"code\":\"kind\",\"name\":\"Kind staff\"}]");
        answer("v376/hospital/comment/add", "{\"id\":7,\"comment\":\"Quick start-up\"}");
        viewWithText(ratings, "写评价").performClick();
        Activity write = follow(ratings);
        assertTrue(write instanceof MyCommentsWriteActivity);
        request("dictGeneral/search");
        settle();
        assertTrue(texts(write).contains("Riverside Hospital"));
        android.widget.ImageView back = write.findViewById(R.id.ib_my_comments);
        assertTrue(back.getDrawable() != null && back.getWidth() > 0 && back.getGlobalVisibleRect(new android.graphics.Rect()));

        viewWithText(write, "提交").performClick();
        assertEquals("请输入评价内容", toast());

        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        viewWithText(write, "Kind staff").performClick();
        ((EditText) write.findViewById(resources.ViewIds.et_my_comments_content)).setText("Quick start-up");
        viewWithText(write, "提交").performClick();
        sent = request("v376/hospital/comment/add").getBody().readUtf8();
        assertTrue(sent, sent.contains("Quick start-up") && sent.contains("kind") && sent.contains("42"));
        assertTrue(texts(write).contains("评价成功"));

        answer("mdHospitalComment/list", "{\"pageData\":[{\"id\":7,\"hospitalName\":\"Riverside Hospital\",\"comment\":\"Quick start-up\",\"createTime\":\"2026-03-01\"}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((ViewGroup) home.findViewById(R.id.home_bottom_layout)).getChildAt(4).performClick();
        settle();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        Touch.tap(home.findViewById(R.id.ll_user_comment));
        Activity mine = follow(home);
        assertTrue(mine instanceof MyCommentsListActivity);
        request("mdHospitalComment/list");
        assertTrue(texts(mine).contains("Quick start-up"));

        // empty answers: my comments, the ratings and a rating's replies each show their empty prompt
        answer("mdHospitalComment/list", "{\"pageData\":[]}");
        answer("v376/hospital/comment/list", "{\"labels\":[],\"comments\":[]}");
        answer("v376/hospital/comment/detail", "{\"detail\":{\"id\":5,\"nickname\":\"Ann\",\"comment\":\"Helpful staff\",\"likeCountFormat\":\"0\"},\"comments\":[]}");
        Activity noMine = openRoute("my_site_comment", "");
        request("mdHospitalComment/list");
        assertTrue(viewWithText(noMine, "暂无数据").isShown());
        Activity noRatings = openRoute("yysapp://inner/site/appraise", "42");
        request("v376/hospital/comment/list");
        assertTrue(viewWithText(noRatings, "暂无数据").isShown());
        ((android.view.View) viewWithText(ratings, "Helpful staff").getParent().getParent()).performClick();
        Activity noReplies = follow(ratings);
        request("v376/hospital/comment/detail");
        assertTrue(viewWithText(noReplies, "暂无数据").isShown());
    }

    @Test
    public void job76_aFailedPageOfMyCommentsIsAskedForAgain() throws Exception {
        answer("mdHospitalComment/list", "{\"pageData\":[{\"id\":7,\"hospitalName\":\"Riverside Hospital\",\"comment\":\"Quick start-up\",\"createTime\":\"2026-03-01\"}]}");
        Activity mine = openRoute("my_site_comment", "");
        request("mdHospitalComment/list");
        refuse("mdHospitalComment/list", 0, "网络错误");
        Touch.drag(mine.findViewById(R.id.my_comments_refresh_layout), -800);
        assertTrue(request("mdHospitalComment/list").getBody().readUtf8().contains("\"pages\":2"));
        Touch.drag(mine.findViewById(R.id.my_comments_refresh_layout), -800);
        String sent = request("mdHospitalComment/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pages\":2"));
    }
}
