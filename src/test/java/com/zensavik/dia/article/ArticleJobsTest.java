package com.zensavik.dia.article;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.site.SiteServerTest;
import com.zensavik.dia.article.detail.ArticleDetailActivity;
import com.zensavik.dia.article.home.ArticleListActivity;
import com.zensavik.dia.article.myarticle.MineArticleActivity;
import com.zensavik.dia.article.search.ArticleSearchActivity;
import com.zensavik.dia.article.search.ArticleSearchResultActivity;
import com.zensavik.dia.article.search.widget.SearchWidget;
import com.zensavik.dia.article.subject.ArticleSubjectDetailActivity;
import com.zensavik.dia.article.subject.ArticleSubjectListActivity;
import com.zensavik.dia.article.topic.ArticleTopicDetailActivity;
import com.zensavik.dia.article.topic.TopicListActivity;
import com.zensavik.dia.article.topic.widget.TopicDetailFollowWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 61-65: the community (临研圈) article screens, opened by their route keys.
 */
public class ArticleJobsTest extends SiteServerTest {

    private static final String POST = "{\"id\":21,\"title\":\"帖子一\",\"summary\":\"摘要一\",\"nickName\":\"王医生\",\"userId\":7,"
            + "\"shareUrl\":\"http://h5.example/article/21\",\"commentCountFormat\":\"2\",\"likeCountFormat\":\"5\","
            + "\"followCountFormat\":\"1\",\"readCountFormat\":\"30\",\"approveStatus\":1}";

    private static void answerHome() {
        answer("article/home/info", "{\"communityData\":{\"selectCode\":0,\"communityList\":[{\"id\":3,\"title\":\"临床\"},{\"id\":4,\"title\":\"科研\"}]},"
                + "\"hotArticleData\":{\"mainList\":[{\"id\":11,\"title\":\"热门话题甲\"}]},"
                + "\"highGradeArticleeData\":{\"mainList\":[{\"id\":12,\"title\":\"精选专题乙\"}]}}");
        answer("dictGeneral/search", "[{\"code\":\"new\",\"name\":\"最新\"}]");
        answer("v3650/mdArticle/list", "[" + POST + "]");
    }

    @Test
    public void job61_communityArticleLists() throws Exception {
        answerHome();
        StringBuilder posts = new StringBuilder("[" + POST);
        for (int i = 2; i <= 12; i++) {
            posts.append(",{\"id\":").append(20 + i).append(",\"title\":\"帖子").append(i).append("\",\"summary\":\"摘要\"}");
        }
        answer("v3650/mdArticle/list", posts + "]");
        Activity home = openRoute("md_article_list", "");
        assertTrue(home instanceof ArticleListActivity);
        request("article/home/info");
        String sent = request("v3650/mdArticle/list").getBody().readUtf8();
        if (!sent.contains("\"articleModuleId\":3")) sent = request("v3650/mdArticle/list").getBody().readUtf8(); // both modules ask at once
        assertTrue(sent, sent.contains("\"articleModuleId\":3") && sent.contains("\"orderType\":\"new\""));
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("临床") && shown.contains("科研"));
        assertTrue(shown, shown.contains("热门话题甲") && shown.contains("精选专题乙"));
        assertTrue(shown, shown.contains("最新") && shown.contains("帖子一"));

        // finger drags in the middle of the window: up to the last of 12 posts, which asks for page 2 only there, then
        // back down, which opens the header, and a pull down at the top, which loads the page again
        answer("v3650/mdArticle/list", "[]"); // page 2 is empty
        SmartRefreshLayout page = home.findViewById(R.id.article_refresh_layout);
        View bar = home.findViewById(R.id.article_appbar_layout);
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null) list = f.requireView().findViewById(R.id.rv_article_list);
        }
        RecyclerView.ViewHolder last = null;
        String before = "", atEnd = "";
        for (int i = 0; i < 20 && !seenWhole(last); i++) {
            before += atEnd;
            Touch.drag(page, -200);
            atEnd = sent();
            last = list.findViewHolderForAdapterPosition(11);
        }
        assertTrue("header offset " + bar.getTop(), bar.getTop() < 0 && !seenWhole(home.findViewById(R.id.topic_list_widget)));
        assertTrue("last row not seen", seenWhole(last));
        assertFalse(before, before.contains("\"pages\":2"));
        Touch.drag(page, -200);
        atEnd += sent();
        assertFalse("the outer layout took the pull at the end: " + page.getState(), page.getState().isFooter);
        assertEquals(atEnd, 1, atEnd.split("\"pages\":2", -1).length - 1);
        settle();
        assertFalse(texts(home).contains("Loading…"));
        String back = "";
        for (int i = 0; i < 20 && bar.getTop() < 0; i++) {
            Touch.drag(page, 200);
            back += sent();
        }
        assertTrue("header offset " + bar.getTop(), bar.getTop() == 0 && seenWhole(home.findViewById(R.id.topic_list_widget)));
        assertEquals("", back);
        // the pull starts on the header, where 300 px fit in the window: the 200 px that fit from its middle stay short of the
        // refresh (the refresh header follows the finger at half its way and is 100dp tall)
        Touch.drag(home.findViewById(R.id.topic_list_widget), 300);
        settle();
        String again = sent();
        assertTrue(again, again.contains("article/home/info") && again.contains("\"pages\":1"));
    }

    @Test
    public void job61_aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        answerHome();
        StringBuilder posts = new StringBuilder("[" + POST);
        for (int i = 2; i <= 12; i++) {
            posts.append(",{\"id\":").append(20 + i).append(",\"title\":\"帖子").append(i).append("\",\"summary\":\"摘要\"}");
        }
        answer("v3650/mdArticle/list", posts + "]");
        Activity home = openRoute("md_article_list", "");
        request("article/home/info");
        request("v3650/mdArticle/list");
        refuse("v3650/mdArticle/list", 500, "服务繁忙"); // page 2 fails
        SmartRefreshLayout page = home.findViewById(R.id.article_refresh_layout);
        String asked = "";
        for (int i = 0; i < 20 && !asked.contains("\"pages\":2"); i++) {
            Touch.drag(page, -200);
            asked += sent();
        }
        assertTrue(asked, asked.contains("\"pages\":2"));
        settle();
        answer("v3650/mdArticle/list", "[]");
        asked = "";
        for (int i = 0; i < 5 && !asked.contains("\"pages\""); i++) {
            Touch.drag(page, -200);
            asked += sent();
        }
        assertTrue(asked, asked.contains("\"pages\":2"));
    }

    @Test
    public void job61_aFailedFirstLoadUncoversThePage() throws Exception {
        refuse("article/home/info", 500, "服务繁忙");
        answer("dictGeneral/search", "[{\"code\":\"new\",\"name\":\"最新\"}]");
        answer("v3650/mdArticle/list", "[]");
        Activity home = openRoute("md_article_list", "");
        request("article/home/info");
        settle();
        assertFalse("the loading rows still cover the page", loadingRowsShown(home.getWindow().getDecorView()));
    }

    /** Whether view holds the placeholder rows shown while a page loads, on screen. */
    private static boolean loadingRowsShown(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof loading.LoadingItemAdapter) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loadingRowsShown(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** The requests the server got since the last call: path and body, one a line. */
    private static String sent() throws Exception {
        StringBuilder out = new StringBuilder();
        for (RecordedRequest r; (r = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null; ) {
            out.append(r.getPath()).append(' ').append(r.getBody().readUtf8()).append('\n');
        }
        return out.toString();
    }

    private static boolean seenWhole(Object row) {
        View v = row instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) row).itemView : (View) row;
        android.graphics.Rect shown = new android.graphics.Rect();
        return v != null && v.getHeight() > 0 && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight();
    }

    @Test
    public void job62_readAnArticle() throws Exception {
        answer("mdArticle/v2/detail/21", POST);
        answer("mdArticleLike/modify/21/1", "null");
        answer("mdArticleComment/add", "{\"commentId\":91,\"topId\":91,\"articleId\":21,\"content\":\"好文\"}");
        Activity detail = openRoute("md_article_detail", "21");
        assertTrue(detail instanceof ArticleDetailActivity);
        request("mdArticle/v2/detail/21");
        View root = detail.getWindow().getDecorView();
        assertEquals("帖子一", text(root, R.id.tv_article_page_title));
        assertEquals("5", text(root, R.id.tv_article_like_count));

        detail.findViewById(R.id.ll_article_like).performClick();
        request("mdArticleLike/modify/21/1");
        request("mdArticle/v2/detail/21");

        detail.findViewById(R.id.tv_article_comment_write).performClick();
        settle();
        View dialog = ((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("ArticleCommentDialogFragment")).requireView();
        ((EditText) dialog.findViewById(R.id.et_article_comment_content)).setText("好文");
        dialog.findViewById(R.id.tv_article_comment_send).performClick();
        String sent = request("mdArticleComment/add").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"articleId\":21") && sent.contains("\"content\":\"好文\""));
    }

    @Test
    public void job63_searchArticles() throws Exception {
        answer("v3730/mdArticle/month/hot/list", "[{\"id\":31,\"num\":1,\"title\":\"本月最热\"}]");
        answer("dictGeneral/search", "[{\"code\":\"0\",\"name\":\"全部\"}]");
        answer("v3730/mdArticle/search/list", "[" + POST + "]");
        answer("article/main/search/list", "[{\"id\":41,\"title\":\"肿瘤话题\",\"key\":[\"肿瘤\"]}]");
        Activity search = openRoute("inner_router_article_search", "");
        assertTrue(search instanceof ArticleSearchActivity);
        request("v3730/mdArticle/month/hot/list");
        assertTrue(texts(search.getWindow().getDecorView()).contains("本月最热"));

        SearchWidget widget = search.findViewById(R.id.article_search_layout);
        widget.getEtContent().setText("肿瘤");
        widget.getEtContent().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = follow(search);
        assertTrue(result instanceof ArticleSearchResultActivity);
        String sent = request("v3730/mdArticle/search/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"searchKey\":\"肿瘤\""));
        assertTrue(texts(result.getWindow().getDecorView()).contains("帖子一"));
    }

    @Test
    public void job63_aFailedPageOfSearchResultsIsAskedForAgain() throws Exception {
        answer("v3730/mdArticle/month/hot/list", "[]");
        answer("dictGeneral/search", "[{\"code\":\"0\",\"name\":\"全部\"}]");
        answer("v3730/mdArticle/search/list", "[" + POST + "]");
        answer("article/main/search/list", "[]");
        Activity search = openRoute("inner_router_article_search", "");
        request("v3730/mdArticle/month/hot/list");
        SearchWidget widget = search.findViewById(R.id.article_search_layout);
        widget.getEtContent().setText("肿瘤");
        widget.getEtContent().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = follow(search);
        request("v3730/mdArticle/search/list");
        View pull = null;
        for (androidx.fragment.app.Fragment tabs : ((FragmentActivity) result).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof app.article.search.ArticleSearchListFragment) pull = f.requireView().findViewById(R.id.article_refresh_layout);
            }
        }
        failedPageIsAskedAgain(pull, "v3730/mdArticle/search/list", -200, "[{\"id\":22,\"title\":\"帖子二\",\"summary\":\"摘要二\"}]");
        assertTrue(texts(result.getWindow().getDecorView()).contains("帖子二"));
    }

    @Test
    public void job64_topicsAndSubjects() throws Exception {
        answer("article/main/list", "[{\"id\":51,\"title\":\"话题丙\",\"format\":\"12人参与\"}]");
        answer("article/main/detail/51", "{\"id\":51,\"title\":\"话题丙\",\"content\":\"话题介绍\",\"detailFormat\":\"8人关注\"}");
        answer("article/main/browse/51", "null");
        answer("v3650/mdArticle/list", "[" + POST + "]");
        answer("mdUserFollow/follow/51/8/1", "null");
        Activity topics = openRoute("md_article_topic", "");
        assertTrue(topics instanceof TopicListActivity);
        request("article/main/list");
        assertTrue(texts(topics.getWindow().getDecorView()).contains("话题丙"));
        RecyclerView topicList = topics.findViewById(R.id.rv_article_list);
        topicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity topic = follow(topics);
        assertTrue(topic instanceof ArticleTopicDetailActivity);
        request("article/main/detail/51");
        String sent = request("v3650/mdArticle/list").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"articleMainId\":\"51\"") && sent.contains("\"articleType\":1"));
        String shown = texts(topic.getWindow().getDecorView());
        assertTrue(shown, shown.contains("话题丙") && shown.contains("8人关注") && shown.contains("摘要一"));
        RecyclerView posts = topic.findViewById(R.id.rv_article_list);
        ((TopicDetailFollowWidget) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_topic_follow)).getFollowBtn().performClick();
        request("mdUserFollow/follow/51/8/1");

        answer("article/main/list", "[{\"id\":52,\"title\":\"专题丁\"}]");
        answer("article/main/detail/52", "{\"id\":52,\"title\":\"专题丁\"}");
        answer("article/main/browse/52", "null");
        Activity subjects = openRoute("md_article_subject", "");
        assertTrue(subjects instanceof ArticleSubjectListActivity);
        assertTrue(request("article/main/list").getBody().readUtf8().contains("\"articleType\":2"));
        RecyclerView subjectList = subjects.findViewById(R.id.rv_article_list);
        subjectList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity subject = follow(subjects);
        assertTrue(subject instanceof ArticleSubjectDetailActivity);
        request("article/main/detail/52");
        request("v3650/mdArticle/list");
        assertTrue(texts(subject.getWindow().getDecorView()).contains("专题丁"));
    }

    @Test
    public void job64_aTopicRowShowsTheTopicLogo() throws Exception {
        answer("article/main/list", "[{\"id\":51,\"title\":\"话题丙\",\"format\":\"12人参与\"}]");
        Activity topics = openRoute("md_article_topic", "");
        request("article/main/list");
        RecyclerView topicList = topics.findViewById(R.id.rv_article_list);
        ImageView logo = topicList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_article_logo);
        assertEquals(R.drawable.article_topic_logo, org.robolectric.Shadows.shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void job64_aTopicThatFailsToRefreshStopsRefreshing() throws Exception {
        answer("article/main/detail/51", "{\"id\":51,\"title\":\"话题丙\",\"content\":\"话题介绍\",\"detailFormat\":\"8人关注\"}");
        answer("article/main/browse/51", "null");
        answer("v3650/mdArticle/list", "[" + POST + "]");
        Activity topic = openRoute("md_article_topic_detail", "51");
        request("article/main/detail/51");
        request("v3650/mdArticle/list");
        refuse("article/main/detail/51", 500, "服务繁忙");
        SmartRefreshLayout page = topic.findViewById(R.id.article_refresh_layout);
        Touch.drag(page, 600); // a pull down at the top
        request("article/main/detail/51");
        settle();
        assertFalse("still refreshing", page.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing);
    }

    @Test
    public void job65_myArticles() throws Exception {
        answer("myFollow/article/list", "[" + POST + "]");
        answer("myPublish/article/list", "[{\"id\":22,\"title\":\"我发的帖子\"}]");
        Activity mine = openRoute("my_pub", "");
        assertTrue(mine instanceof MineArticleActivity);
        request("myFollow/article/list");
        assertTrue(texts(mine.getWindow().getDecorView()).contains("帖子一"));
        ((ViewPager) mine.findViewById(R.id.vp_article)).setCurrentItem(1);
        request("myPublish/article/list");
        assertTrue(texts(mine.getWindow().getDecorView()).contains("我发的帖子"));

        // one's own homepage: a post's more-actions deletes it
        com.zensavik.dia.common.bean.userinfo.MdUserBean me = new com.zensavik.dia.common.bean.userinfo.MdUserBean();
        me.id = 7;
        com.zensavik.dia.common.bean.userinfo.UserInfoBean user = new com.zensavik.dia.common.bean.userinfo.UserInfoBean();
        user.setMdUser(me);
        com.zensavik.dia.common.config.GlobalData.getInstance().setUserInfoBean(user);
        answer("myPage/userDetail/7", "{\"id\":7,\"nickname\":\"王医生\",\"isSelf\":true}");
        answer("myPage/article/list", "[" + POST + ",{\"id\":23,\"title\":\"帖子二\",\"summary\":\"摘要二\",\"nickName\":\"王医生\",\"userId\":7,"
                + "\"showTimeFormat\":\"昨天\",\"readCountFormat\":\"8\",\"commentCountFormat\":\"0\",\"likeCountFormat\":\"1\"}]");
        answer("mdArticle/remove/21", "null");
        Activity page = openRoute("md_user_homepage", "7");
        request("myPage/article/list");
        RecyclerView posts = page.findViewById(R.id.recycler_view);
        Touch.inWindow(posts, "帖子一", "摘要一", "30", "5", "帖子二", "摘要二", "8", "昨天");
        Touch.tap(posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_article_title));
        assertEquals("23", opened(page).routingParameter);
        Touch.tap(page.findViewById(R.id.iv_posts_more_actions));
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Touch.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        request("mdArticle/remove/21");
        settle();
        assertTrue(texts(page), !texts(page).contains("帖子一") && texts(page).contains("帖子二"));
        com.zensavik.dia.common.config.GlobalData.getInstance().deleteAllUserInfo();
    }

    @Test
    public void postingAnArticleFromTheCommunityList() throws Exception {
        answerHome();
        answer("mdArticle/publish", "null");
        Activity home = openRoute("md_article_list", "");
        request("v3650/mdArticle/list");
        ViewGroup content = home.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView) {
                content.getChildAt(i).performClick();
            }
        }
        Activity editor = follow(home);
        request("article/home/info");
        ((EditText) editor.findViewById(R.id.et_article_post_title)).setText("新帖子");
        editor.findViewById(R.id.tv_article_post_submit).performClick();
        assertEquals("请输入正文", toast());
        waitAfterTap();
        ((EditText) editor.findViewById(R.id.et_article_post_content)).setText("正文内容");
        editor.findViewById(R.id.tv_article_post_submit).performClick();
        String sent = request("mdArticle/publish").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"title\":\"新帖子\"") && sent.contains("\"articleModuleId\":3"));
        assertEquals("发布成功", toast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void job62_aCommentListThatFailsToRefreshStopsRefreshing() throws Exception {
        answer("mdArticle/v2/detail/21", POST);
        answer("v3650/article/comment/list", "[{\"commentId\":91,\"nickname\":\"王医生\",\"content\":\"好文\"}]");
        Activity detail = openRoute("md_article_detail", "21");
        request("mdArticle/v2/detail/21");
        Touch.tap(detail.findViewById(R.id.ll_article_comment));
        request("v3650/article/comment/list");
        View dialog = ((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("ArticleCommentListFragment")).requireDialog().getWindow().getDecorView();
        refuse("v3650/article/comment/list", 500, "服务繁忙");
        SmartRefreshLayout page = dialog.findViewById(R.id.article_refresh_layout);
        Touch.drag(page, 600); // a pull down at the top
        request("v3650/article/comment/list");
        settle();
        assertFalse("still refreshing", page.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing);
    }

}
