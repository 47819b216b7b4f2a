/*
 * Shows one article subject: the subject's detail is fetched first and placed as the first list
 * item, then the subject's articles are fetched page by page and appended below it in the same
 * list. reload resets scroll and paging and calls loadArticleDetail, whose success goes to
 * bindArticle; bindArticle clears the shared articleList, inserts the subject and only then calls
 * loadArticleList, so a page-1 list request is only made after a detail success. Scrolling fades
 * in the title and toolbar color, and pulling the refresh header stretches the background.
 * adjustHeaderHeight sizes that background to the first item's laid-out height plus status bar and
 * toolbar, and an EventBus update message triggers a full reload.
 */
package com.zensavik.dia.article.subject;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import collection.ParamMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysrouter.RouterBean;

import java.util.ArrayList;
import java.util.List;

import app.article.list.ArticleListAdapter;
import app.article2.ArticleListLoader;
import app.article2.ExpandListener;
import app.article2.PageNameMapper;
import app.res7.ShareHelper;
import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.ui.listener.DebouncedClickListener;
import analytics.ArticleSearchPresenter;
import statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleSubjectDetailActivity extends BaseActivity {

    private FrameLayout topicBgLayout;
    private ImageView articleBgImage;
    private FrameLayout articleHeaderLayout;
    private ImageButton returnButton;
    private TextView titleView;
    private ImageButton shareButton;

    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView listView;

    private ArticleListAdapter adapter;

    private ArticleSearchPresenter presenter;

    private ParamMap<String, Object> params = new ParamMap<>();
    private List<ArticleListBean> articleList = new ArrayList<>();

    private RouterBean routerBean;
    private ArticleListBean articleBean;
    private LinearLayoutManager layoutManager;

    /**
     * The 44dp toolbar height in pixels, used both as the fade distance for scrolling and as part
     * of the header offsets.
     */
    private int toolbarHeight;
    private int statusBarHeight;

    /**
     * Background height last computed by adjustHeaderHeight; the pull-to-refresh stretch adds its
     * offset to this base.
     */
    private int headerHeight;
    /**
     * Sum of all vertical scroll deltas since the last reload, not read from the RecyclerView, so
     * reload must reset it to 0.
     */
    private int scrollOffset;

    /**
     * 1-based page number sent as "pages"; raised before a load-more request and lowered again if
     * that request fails.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent before the layout is inflated, so content draws
        // beneath it; initView compensates with statusBarHeight padding and margin.
        StatusBarUtils.setTransparent(this);
        return LayoutIds.activity_article_subject_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Without a RouterBean extra a default one is used, whose routingType is later passed to
        // the share call.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "md_article_subject_detail";
        }
        toolbarHeight = ScreenUtils.dp2px(mContext, 44.0F);
        presenter = new ArticleSearchPresenter(mContext);
        presenter.trackPageView(PageNameMapper.getHomePageName(routerBean.source), routerBean.routingParameter);

    }

    @Override
    public void initView() {
        super.initView();
        topicBgLayout = (FrameLayout) findViewById(ViewIds.fl_topic_bg);
        articleBgImage = (ImageView) findViewById(ViewIds.iv_article_bg);
        articleHeaderLayout = (FrameLayout) findViewById(ViewIds.fl_article_header);
        returnButton = (ImageButton) findViewById(ViewIds.ib_article_return);
        titleView = (TextView) findViewById(ViewIds.tv_article_page_title);
        shareButton = (ImageButton) findViewById(ViewIds.ib_article_share);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.article_refresh_layout);
        emptyLayout = (LorneRelEmptyLayout) findViewById(ViewIds.yys_article_list_empty_view);
        listView = (RecyclerView) findViewById(ViewIds.rv_article_list);

        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The header is padded by the status bar height so its buttons sit below it, and the
        // refresh layout starts below status bar plus toolbar so the list begins under the header.
        articleHeaderLayout.setPadding(0, statusBarHeight, 0, 0);
        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        headerLayoutParams.topMargin = statusBarHeight + toolbarHeight;
        refreshLayout.setLayoutParams(headerLayoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(com.zensavik.dia.common.config.MessageEvent<Object> event) {
        // Only this one tag reloads the page; any other MessageEvent is ignored.
        if (event != null && TextUtils.equals(event.getTag(), "message_type_article_comment_collection_praise_update")) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onStart runs each time the activity becomes visible, and
        // EventBus rejects registering the same subscriber twice.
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
                share();

            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example with toolbarHeight 132px: scrollOffset 66 gives alphaProgress 0.5 and a
                // background alpha of 127; from 132 onward the background alpha is capped at 255.
                scrollOffset += dy;
                float alphaProgress = (float) scrollOffset / toolbarHeight;
                titleView.setAlpha((float) scrollOffset / toolbarHeight);
                articleHeaderLayout.setBackgroundColor(Color.argb(Math.min((int) (alphaProgress * 255), 255), 47, 52, 77));

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reload();
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                ViewGroup.LayoutParams layoutParams = topicBgLayout.getLayoutParams();

                // offset is the current pull distance, so a 600px base pulled by 120px gives a
                // 720px background, returning to 600 when the header springs back to offset 0.
                layoutParams.height = ArticleSubjectDetailActivity.this.headerHeight + offset;
                topicBgLayout.setLayoutParams(layoutParams);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex += 1;
                loadArticleList();
            }
        });
        // Expanding content changes the first item's height, so the background must be measured
        // again.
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
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        adapter = new ArticleListAdapter(mContext, articleList);
        listView.setAdapter(adapter);

        // The first load goes through reload, so it follows the same detail-then-list order as
        // later refreshes.
        reload();
    }

    private void loadArticleList() {
        // The same map is reused for every request; each call overwrites these four keys with the
        // current values.
        params.put("pages", pageIndex);
        params.put("pageSize", 20);
        params.put("articleMainId", routerBean.routingParameter);
        params.put("articleType", 2);

        Api.post(HttpUrlList.ARTICLE_LIST_V3650, TAG, params, new OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
            @Override
            public void onSuccess(List<ArticleListBean> entity) {

                // Page 1 appends instead of clearing because bindArticle has already cleared the
                // list and inserted the subject as item 0.
                if (pageIndex == 1) {
                    if (!ListUtil.isEmpty(entity)) {
                        articleList.addAll(entity);
                    }
                    refreshLayout.finishRefresh();
                } else {
                    if (!ListUtil.isEmpty(entity)) {
                        articleList.addAll(entity);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // only the subject header is present: append an empty footer item
                if(articleList.size()==1){
                    // Once this footer is added the list holds two items, so a later empty page
                    // adds no further footer; at most one is added per reload.
                    ArticleListBean nullFooter=new ArticleListBean();
                    nullFooter.itemType=0;
                    articleList.add(nullFooter);
                }
                adapter.notifyDataSetChanged();

                // Runs after the adapter is notified, and also triggers a header re-measure
                // through adjustHeaderHeight.
                updateEmptyState();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolling the page back makes the next load-more request ask for the same page
                    // again.
                    pageIndex -= 1;
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();

            }
        });
    }

    private void loadArticleDetail() {
        // The subject id is appended directly to the detail URL.
        Api.get(HttpUrlList.ARTICLE_MAIN_DETAIL_V3650 + routerBean.routingParameter, TAG, new OnServerCallBack<HttpResult<ArticleListBean>, ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean entity) {
                bindArticle(entity);

            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                // bindArticle never runs on failure, so articleList is not cleared and the
                // previous items remain shown.
                refreshLayout.finishRefresh();
                updateEmptyState();

            }
        });
    }

    private void adjustHeaderHeight() {
        // The first item's height is only known after layout, so the work waits for the next
        // global layout pass and then removes its listener, even when no height was found.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    View viewByPosition = layoutManager.findViewByPosition(0);
                    int itemHeight = viewByPosition != null ? viewByPosition.getHeight() : 0;
                    YLogger.d("1. viewByPosition.getMeasuredHeight()=" + itemHeight);
                    if (itemHeight != 0) {
                        ViewGroup.LayoutParams headerLayoutParams = topicBgLayout.getLayoutParams();
                        // Example: a 900px first item, 72px status bar and 132px toolbar give a
                        // 1104px background; the height is only ever raised here, never lowered.
                        headerHeight = itemHeight + statusBarHeight + toolbarHeight;
                        if (headerLayoutParams.height <= headerHeight) {
                            headerLayoutParams.height = headerHeight;
                            topicBgLayout.setLayoutParams(headerLayoutParams);
                        }


                    }
                    listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }

    private void reload() {
        // Resetting scrollOffset together with scrolling to the top keeps the title and toolbar
        // fade in step with the list position.
        scrollOffset = 0;
        listView.scrollToPosition(0);
        pageIndex = 1;
        loadArticleDetail();
    }

    private void updateEmptyState() {
        // The list holds the subject item once a detail has been bound, so it is empty only when
        // no detail has been bound since it was last cleared.
        boolean isEmpty = ListUtil.isEmpty(articleList);

        emptyLayout.showEmptyView(isEmpty);
        adjustHeaderHeight();
    }

    private void share() {
        // Sharing happens only when the detail supplied a share URL; the share id falls back to
        // the subject's routingParameter when the detail has none.
        if (articleBean != null && articleBean.shareInfo != null && !TextUtils.isEmpty(articleBean.shareInfo.shareUrl)) {
            ShareHelper.share(mContext, "", articleBean.shareInfo.shareUrl, articleBean.shareInfo.title, articleBean.shareInfo.desc, articleBean.shareInfo.imgUrl, routerBean.routingType, TextUtils.isEmpty(articleBean.shareInfo.shareId) ? routerBean.routingParameter : articleBean.shareInfo.shareId);

        }
    }

    private void bindArticle(ArticleListBean entity) {
        // The list is cleared here rather than in reload, so old items stay visible until the new
        // detail arrives; with a null entity the list stays empty and no list request is made.
        articleList.clear();
        articleBean = entity;
        if (entity != null) {
            titleView.setText(entity.title);
            // the subject itself is shown as the first list item
            articleBean.itemType = 18;
            articleList.add(entity);

            // The background image comes from the subject's smallImgUrl, with a placeholder shown
            // until it loads.
            ImageLoaderUtil.loadImage(articleBgImage, ImageLoaderUtil.getQiniuMogr(entity.smallImgUrl), ResourceIds.icon_placeholder_big);

            loadArticleList();
        }


    }


}
