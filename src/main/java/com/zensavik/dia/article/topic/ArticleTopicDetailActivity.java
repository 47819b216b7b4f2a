/*
 * Shows one article topic as a list whose first item is the topic itself, followed by paged
 * articles, under a fixed header bar and a stretchable background image. Every load starts in
 * refreshData, which fetches the topic detail. showArticleDetail then clears the shared articles
 * list, puts the topic first and calls loadArticleList, which appends pages to the same list the
 * adapter renders. After each load, updateEmptyState toggles the empty view and the floating post
 * button, then re-measures the first item so the background behind it covers it. Scrolling fades
 * in the header colour and title, and pulling to refresh stretches the background by the pull
 * offset.
 */
package com.zensavik.dia.article.topic;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yystitlelayout.ViewCreateUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysrouter.RouterBean;

import java.util.ArrayList;
import java.util.List;

import app.res7.ShareHelper;
import article.list.ArticleListAdapter;
import analytics.ArticleSearchPresenter;
import app.router3.RouterJumpUtils;
import app.article2.ArticleListLoader;
import app.article2.ExpandListener;
import app.article2.PageNameMapper;
import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.ui.listener.DebouncedClickListener;
import collection.ParamMap;
import articlelist.ArticleListHelper;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import helper.ActivityHelper;
import statusbar.StatusBarUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:（文章专题详情）
 */
public class ArticleTopicDetailActivity extends BaseActivity {
    /**
     * Background container behind the list; its height is kept at least the first item's height
     * plus status bar and toolbar, and follows the pull while the refresh header moves.
     */
    private FrameLayout topicBgLayout;
    private ImageView articleBgImage;
    private FrameLayout headerLayout;
    private ImageButton returnButton;
    private TextView pageTitleView;
    private ImageButton shareButton;
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private ArticleListAdapter adapter;
    private RouterBean routerBean;
    private ArticleListBean articleBean;
    private int toolbarHeight;
    private int statusBarHeight;
    /**
     * First item height plus statusBarHeight and toolbarHeight once adjustHeaderHeight has
     * measured it; onHeaderMoving uses it as the background's resting height.
     */
    private int headerHeight;
    /**
     * Sum of every scroll dy since the last refreshData, i.e. how far the list sits below its top;
     * drives the header fade.
     */
    private int scrollOffset;
    private ArticleSearchPresenter presenter;
    private ParamMap<String, Object> requestParams = new ParamMap<>();
    private List<ArticleListBean> articles = new ArrayList<>();
    /**
     * 1-based page sent as "pages"; onLoadMore raises it before a request and a failed load-more
     * lowers it back.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    private ImageView postButton;
    /**
     * Built once on first use and reused; only content and source are rewritten per open.
     */
    private RouterBean postRouter;


    /**
     * Requests one page of 20 articles for this topic and merges it into articles;
     * showArticleDetail has already cleared the list and seeded it with the topic item, so page 1
     * only appends.
     */
    private void loadArticleList() {
        requestParams.put("pages", page);
        requestParams.put("pageSize", 20);
        requestParams.put("articleMainId", routerBean.routingParameter);
        requestParams.put("articleType", 1);
        Api.post(HttpUrlList.ARTICLE_LIST_V3650, TAG, requestParams, new OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {

            @Override
            public void onSuccess(List<ArticleListBean> result) {
                // Page 1 ends a pull-to-refresh; later pages end a load-more, and an empty later
                // page marks the footer as having no more data.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    if (!ListUtil.isEmpty(result)) {
                        articles.addAll(result);
                    }
                } else {
                    if (!ListUtil.isEmpty(result)) {
                        articles.addAll(result);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // A size of 1 means only the topic item is present, e.g. page 1 came back empty;
                // an extra item with itemType 0 is then appended after it.
                if (articles.size() == 1) {
                    ArticleListBean articleBean = new ArticleListBean();
                    articleBean.itemType = 0;
                    articles.add(articleBean);
                }
                adapter.notifyDataSetChanged();
                updateEmptyState();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoes the page++ from onLoadMore so the next load-more asks for the same
                    // page again.
                    page--;
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });
    }

    /**
     * Name: loadArticleDetail.
     * Description:(加载文章详情).
     */
    private void loadArticleDetail() {
        // The topic id is appended to the path; a result goes through showArticleDetail, which
        // then starts the list request.
        Api.get(HttpUrlList.ARTICLE_MAIN_DETAIL_V3650 + routerBean.routingParameter, TAG, new OnServerCallBack<HttpResult<ArticleListBean>, ArticleListBean>() {

            @Override
            public void onSuccess(ArticleListBean articleListBean) {
                showArticleDetail(articleListBean);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // On failure the list is left as it was, and the empty view reflects whatever it
                // still holds.
                refreshLayout.finishRefresh();
                updateEmptyState();
            }
        });
    }

    /**
     * Description:（打开发帖）.
     */
    private void openPostEditor() {
        // Needs the loaded topic, because its title is passed as the post content.
        if (articleBean == null) {
            return;
        }
        if (postRouter == null) {
            postRouter = new RouterBean();
            postRouter.routingType = "md_article_post";
            postRouter.routingParameter = this.routerBean.routingParameter;
        }
        postRouter.content = articleBean.title;
        // source carries this page's own router bean as JSON.
        postRouter.source = RouterJumpUtils.toJson(routerBean);
        RouterJumpUtils.openRoute(mContext, postRouter);
    }

    /**
     * Description:（添加发帖按钮）.
     */
    private void addPostButton() {
        postButton = ViewCreateUtils.createFloatImageButton(mContext, ResourceIds.article_post);
        // Added to the window's content FrameLayout so it floats above the whole layout;
        // updateEmptyState hides it while the list is empty.
        FrameLayout root = getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(postButton);
        postButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                openPostEditor();
            }
        });
    }

    /**
     * Name: adjustHeaderHeight.
     * Description:(appbar高度调整).
     */
    private void adjustHeaderHeight() {
        // Waits for the next layout pass so position 0 has been measured; the listener removes
        // itself after one pass, so each call measures once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    View child = layoutManager.findViewByPosition(0);
                    if (child != null) {
                        // If position 0 is not laid out, headerHeight keeps its previous value and
                        // no resize happens.
                        headerHeight = child.getHeight();
                    }
                    if (child != null && headerHeight != 0) {
                        ViewGroup.LayoutParams params = topicBgLayout.getLayoutParams();
                        // Example: a 600px topic item, 63px status bar and 132px toolbar give
                        // 795px; the background only grows to that here and is never shrunk by
                        // this method.
                        headerHeight += statusBarHeight + toolbarHeight;
                        if (params.height <= headerHeight) {
                            params.height = headerHeight;
                            topicBgLayout.setLayoutParams(params);
                        }
                    }
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Name: refreshData.
     * Description:(刷新数据).
     */
    private void refreshData() {
        // Scroll position and tracked offset are reset together so the fade math starts from zero
        // again, and paging restarts at 1 before the detail request.
        recyclerView.scrollToPosition(0);
        scrollOffset = 0;
        page = 1;
        loadArticleDetail();
    }

    /**
     * Name: updateEmptyState.
     * Description:(更新空显示状态).
     */
    private void updateEmptyState() {
        // articles includes the topic item, so the list counts as empty only when no topic item is
        // in it.
        boolean isEmpty = ListUtil.isEmpty(articles);
        if (postButton != null) {
            postButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        emptyLayout.showEmptyView(isEmpty);
        // Called after every load and after an expand, so the background follows the first item's
        // current height.
        adjustHeaderHeight();
    }

    /**
     * Name: shareArticle.
     * Description:(分享功能)
     */
    private void shareArticle() {
        // Needs a loaded topic with share info and a non-empty share URL; shareId falls back to
        // the route parameter when the topic gives none.
        if (articleBean == null||articleBean.shareInfo==null) {
            return;
        }
        if (articleBean.shareInfo == null || TextUtils.isEmpty(articleBean.shareInfo.shareUrl)) {
            return;
        }
        String shareId = TextUtils.isEmpty(articleBean.shareInfo.shareId) ? routerBean.routingParameter : articleBean.shareInfo.shareId;
        ShareHelper.share(mContext, "", articleBean.shareInfo.shareUrl, articleBean.shareInfo.title, articleBean.shareInfo.desc, articleBean.shareInfo.imgUrl, routerBean.routingType, shareId);
    }

    /**
     * Name: showArticleDetail. Description:(显示文章详情).
     *
     * @param article 文章
     */
    private void showArticleDetail(ArticleListBean article) {
        // Clears before the null check, so a null result leaves the list empty and only ends the
        // refresh.
        articles.clear();
        adapter.notifyDataSetChanged();
        articleBean = article;
        if (articleBean == null) {
            refreshLayout.finishRefresh();
            return;
        }
        pageTitleView.setText(articleBean.title);
        if (articleBean.videoIsNotEmpty()) {
            // The topic item gets type 17 when it has video and 16 otherwise; the adapter renders
            // from this same list.
            articleBean.itemType = 17;
        } else {
            articleBean.itemType = 16;
        }
        articles.add(articleBean);
        String url = ImageLoaderUtil.getQiniuMogr(articleBean.smallImgUrl);
        ImageLoaderUtil.loadImage(articleBgImage, url,ResourceIds.icon_placeholder_big);
        // The list request starts only after the topic item is first in articles, so list pages
        // always land after it.
        loadArticleList();
    }

    @Override
    protected int getLayoutId() {
        // With a transparent status bar the header draws beneath it, which is why initView pads
        // the header and pushes the refresh layout down.
        StatusBarUtils.setTransparentStatusBar(this);
        return LayoutIds.activity_article_topic_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Without an intent extra, a blank router bean is used with only routingType set.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "md_article_topic_detail";
        }
        // 44dp in pixels; it is both the header bar height and the scroll distance over which the
        // header fades in.
        toolbarHeight = ScreenUtils.dp2px(mContext, 44.0F);
        presenter = new ArticleSearchPresenter(mContext);
        String pageTitle = PageNameMapper.getTopicPageName(routerBean.source);
        presenter.setPageInfo(pageTitle, routerBean.routingParameter);
    }

    @Override
    public void initView() {
        super.initView();
        topicBgLayout = findViewById(ViewIds.fl_topic_bg);
        articleBgImage = findViewById(ViewIds.iv_article_bg);
        headerLayout = findViewById(ViewIds.fl_article_header);
        returnButton = findViewById(ViewIds.ib_article_return);
        pageTitleView = findViewById(ViewIds.tv_article_page_title);
        shareButton = findViewById(ViewIds.ib_article_share);
        refreshLayout = findViewById(ViewIds.article_refresh_layout);
        emptyLayout = findViewById(ViewIds.yys_article_list_empty_view);
        recyclerView = findViewById(ViewIds.rv_article_list);
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        headerLayout.setPadding(0, statusBarHeight, 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // The list starts below the status bar and the header bar, e.g. 63 + 132 = 195px top
        // margin.
        params.topMargin = statusBarHeight + toolbarHeight;
        refreshLayout.setLayoutParams(params);
        addPostButton();
    }

    /**
     * Name: onBackInfo.
     * Description:(收到消息回调).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> event) {
        if (event == null) {
            return;
        }
        // Both tags reload the whole page, starting from the topic detail.
        if (TextUtils.equals(event.getTag(), "message_type_article_comment_collection_praise_update")) {
            refreshData();
        } else if (TextUtils.equals(event.getTag(), "message_type_article_post_topic_success")) {
            refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result consumes the back press without closing the page.
        if (ActivityHelper.interceptBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onStart but unregistered only here, so events still arrive while the page
        // is stopped; the isRegistered checks keep a repeated onStart from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityHelper.pauseMonitor();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        returnButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                closeActivity();
            }
        });
        shareButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                shareArticle();
            }
        });
        // The helper is not kept in a field; it gets the recycler view and the same articles list
        // the adapter shows.
        new ArticleListHelper(this, recyclerView, articles);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example with toolbarHeight 132px: at scrollOffset 66 progress is 0.5 and the
                // header alpha is 127; from 132px on, the alpha stays at 255.
                scrollOffset += dy;
                float progress = (float) scrollOffset / toolbarHeight;
                // The title alpha uses the same ratio without the 255 cap.
                pageTitleView.setAlpha((float) scrollOffset / toolbarHeight);
                headerLayout.setBackgroundColor(Color.argb(Math.min((int) (progress * 255.0F), 255), 47, 52, 77));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                ViewGroup.LayoutParams params = topicBgLayout.getLayoutParams();
                // Uses the activity's measured headerHeight, not the parameter of the same name; a
                // 100px pull on a 795px header gives 895px.
                params.height = ArticleTopicDetailActivity.this.headerHeight + offset;
                topicBgLayout.setLayoutParams(params);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onFailure lowers it again.
                page++;
                loadArticleList();
            }
        });
        // The adapter must already be created when this runs; an expand triggers a fresh
        // background measurement.
        adapter.setOnExpandListener(new ExpandListener() {
            @Override
            public void onExpand() {
                adjustHeaderHeight();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        ArticleListLoader.create(mContext).browseArticle(routerBean.routingParameter);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleListAdapter(mContext, articles);
        recyclerView.setAdapter(adapter);
        // The first load runs here, after the adapter is attached to the shared list.
        refreshData();
    }
}
