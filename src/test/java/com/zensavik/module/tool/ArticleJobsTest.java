package com.zensavik.module.tool;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.config.MainApplication;
import com.zensavik.module.article.search.ArticleSearchActivity;
import com.zensavik.module.articleColumn.ArticleCategoryActivity;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.main.MainActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static com.zensavik.module.tool.G1ToolServer.closeScreens;
import static com.zensavik.module.tool.G1ToolServer.follow;
import static com.zensavik.module.tool.G1ToolServer.launch;
import static com.zensavik.module.tool.G1ToolServer.hud;
import static com.zensavik.module.tool.G1ToolServer.logIn;
import static com.zensavik.module.tool.G1ToolServer.text;
import static com.zensavik.module.tool.G1ToolServer.type;
import static com.zensavik.module.tool.G1ToolServer.until;
import static com.zensavik.module.tool.G1ToolServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 37: the article feed (main tab 0), columns, search and article detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ArticleJobsTest {
    private static final String ARTICLES = "[{\"article_id\":1,\"title\":\"新版GCP解读\",\"add_time\":1500000000,\"comment_count\":3,\"read_count\":10}]";
    private static G1ToolServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = G1ToolServer.start();
    }

    /** The app's loading and message boxes are static: none may outlive its test. */
    @After
    public void closeBoxes() {
        LoadingDialog.hidden();
        ProgressHUD.hidden();
        closeScreens();
    }

    @Test
    public void job37_articleFeedColumnsSearchAndDetail() throws Exception {
        server.answer("article/slider", "[]");
        server.answer("article/category", "[{\"category_id\":2,\"name\":\"临床前沿\",\"category_desc\":\"行业动态\"}]");
        server.answer("article/list", ARTICLES);
        server.answer("article/search", ARTICLES);
        server.answer("article/detail", "{\"article_id\":1,\"title\":\"新版GCP解读\",\"source\":\"药监局\",\"add_time\":1500000000,"
                + "\"content\":\"<p>正文</p>\",\"comments\":[],\"is_collect\":0}");
        server.answer("comment/submit", "{\"comment_id\":9,\"content\":\"解读很清楚\",\"nickname\":\"Li\",\"add_time\":1500000000}");
        logIn(2);
        final MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab_article).performClick();
        final View feed = main.getSupportFragmentManager().getFragments().get(0).getView();
        until(() -> feed.findViewById(R.id.lv_list) != null && withText(feed.findViewById(R.id.lv_list), "新版GCP解读") != null);
        ((ListView) feed.findViewById(R.id.lv_list)).performItemClick(null, 1, 0);
        final ArticleDetailActivity detail = follow(main, ArticleDetailActivity.class);
        until(() -> "新版GCP解读".equals(text(detail, R.id.article_title)));
        detail.findViewById(R.id.comment).performClick();
        type(detail, R.id.comment_edit_text, "好");
        withText(detail, "发送").performClick();
        assertEquals("至少输入3个字", hud());
        type(detail, R.id.comment_edit_text, "解读很清楚");
        withText(detail, "发送").performClick();
        until(() -> withText(detail.findViewById(R.id.list_view_article_detail), "解读很清楚") != null);
        assertTrue(URLDecoder.decode(server.request("comment/submit").getBody().readUtf8(), "UTF-8").contains("type=article"));

        ((ViewGroup) feed.findViewById(R.id.layout_articleCategory)).getChildAt(0).performClick();
        final ArticleCategoryActivity column = follow(main, ArticleCategoryActivity.class);
        until(() -> withText(column, "新版GCP解读") != null);
        assertEquals("行业动态", text(column, R.id.expandable_text));
        assertTrue(server.sent("article/list", "category_id=2"));

        feed.findViewById(R.id.rl_search).performClick();
        final ArticleSearchActivity search = follow(main, ArticleSearchActivity.class);
        type(search, R.id.et_search, "GCP");
        until(() -> withText(search, "新版GCP解读") != null);
        assertTrue(server.sent("article/search", "GCP"));
        ((ListView) search.findViewById(R.id.lv_search_list)).performItemClick(null, 0, 0);
        follow(search, ArticleDetailActivity.class);
    }

    @Test
    public void job37_theKeywordTypedWhileASearchRunsIsSearchedNext() throws Exception {
        server.answer("article/search", ARTICLES);
        final ArticleSearchActivity search = launch(ArticleSearchActivity.class, null);
        type(search, R.id.et_search, "ICH");
        type(search, R.id.et_search, "ICH-E6");
        until(() -> server.sent("article/search", "keyword=ICH-E6"));
    }

    @Test
    public void job37_anArticleLeftWhileItLoadsIsShownWhenTheUserReturns() throws Exception {
        server.answer("article/detail", "{\"article_id\":5,\"title\":\"伦理审查要点\",\"add_time\":1500000000,"
                + "\"content\":\"<p>正文</p>\",\"comments\":[],\"is_collect\":0}");
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatch(request).setHeadersDelay(300, TimeUnit.MILLISECONDS);
            }
        });
        try {
            final ActivityController<ArticleDetailActivity> detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                    new Intent().putExtra("article_id", 5)).setup();
            detail.pause().stop();
            detail.restart().start().resume();
            until(() -> "伦理审查要点".equals(text(detail.get(), R.id.article_title)));
            detail.pause().stop().destroy();
        } finally {
            server.server.setDispatcher(server);
        }
    }
}
