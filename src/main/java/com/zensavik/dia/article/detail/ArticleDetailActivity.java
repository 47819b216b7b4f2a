/*
 * Shows one article in a web view and keeps a native title bar, a bottom action bar and stats
 * reporting in step with it. The router data from the intent supplies the page URL and the article
 * key. The ViewModel's load result fills the article, which then sets the title text, feeds the
 * bottom widget, and supplies the URL when routing gave none. Collect, like and reply actions each
 * reload the article through the same ViewModel, so every refresh comes back through one observer.
 * The activity listens on EventBus between onStart and onDestroy for reply and comment-like
 * events, and tells the page about new comments by evaluating JavaScript.
 */
package com.zensavik.dia.article.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.article2.ArticleLike;
import app.article2.PageNameMapper;
import viewmodel.ArticleDetailViewModel;
import app.res7.ShareHelper;
import app.resource.JsScripts;
import app.resource.JsToAndroidBridge;
import res.DimenIds;
import app.resource4.LayoutIds;
import app.resource4.ViewIds;
import app.route2.FollowHelper;
import app.route2.UrlRouter;
import app.router3.RouterJumpUtils;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;
import app.ui.listener.ItemEventListener;
import analytics.ArticleSearchPresenter;
import comment.CommentInputDialog;
import comment.CommentListDialog;

import com.zensavik.dia.article.widget.ArticleDetailBottomWidget;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.LoadDataStatus;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.bean.article.CommentListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.ToastUtils;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewJsCallBack;
import com.lornerel.platform.yysui.yyswebview.callback.LorneRelWebViewListenerWrapper;

import org.greenrobot.eventbus.ThreadMode;

import feedback.FeedbackManager;
import feedback.FeedbackService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文章详情页面
 * 1.标题栏透明度渐变功能;
 * 2.数据上报功能；
 */
public class ArticleDetailActivity extends BaseActivity {
    /**
     * Navigation data for this page. It is never null after initData, because a missing extra is
     * replaced by an empty bean whose routingType is set to the detail route.
     */
    private RouterBean routerBean;
    private ArticleDetailViewModel viewModel;
    private FrameLayout flContainer;
    private ImageButton backButton;
    private TextView titleView;
    private ImageButton shareButton;
    private ImageButton feedbackButton;
    private LorneRelWebViewLayout webViewLayout;
    private ArticleDetailBottomWidget bottomWidget;
    /**
     * Latest successfully loaded article. It is null until the first load succeeds, and every
     * action that needs it returns early while it is null.
     */
    private ArticleListBean article;
    /**
     * Pixel scroll distance over which the title fades in, read from a dimension resource in
     * initData.
     */
    private int titleScrollRange;
    private ArticleSearchPresenter statsHelper;
    /**
     * True until the first article load has been shown. That load sends the page-view report, and
     * later loads broadcast the updated article instead.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_article_post_detail_v3650;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "md_article_detail";
        }
        titleScrollRange = getResources().getDimensionPixelOffset(DimenIds.dimen_48);
        /*获取上报类*/
        statsHelper = new ArticleSearchPresenter(mContext);
        // The page-enter report is sent here, before any article data exists, using the page name
        // mapped from the route's source.
        statsHelper.reportPageEnter(PageNameMapper.getPageName(routerBean.source), routerBean.routingParameter);
    }

    @Override
    public void initView() {
        super.initView();
        flContainer = findViewById(ViewIds.fl_article);
        backButton = findViewById(ViewIds.ib_article_return);
        titleView = findViewById(ViewIds.tv_article_page_title);
        shareButton = findViewById(ViewIds.ib_article_share);
        feedbackButton = findViewById(ViewIds.ib_article_feedback);
        webViewLayout = findViewById(ViewIds.yys_article_web_view);
        bottomWidget = findViewById(ViewIds.yys_article_detail_bottom_layout);
    }

    /**
     * Delivered on the main thread while registered, between onStart and onDestroy. Both tags
     * expect a CommentListBean payload, since the data is cast without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> event) {
        if (event != null) {
            if (TextUtils.equals(event.getTag(), "articleReply"))
                onArticleReply((CommentListBean) event.getData());
            else if (TextUtils.equals(event.getTag(), "commentLike"))
                onCommentLiked((CommentListBean) event.getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, then releases the web view layout through its own
        // onDestroy.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        webViewLayout.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check prevents a second registration when the activity comes back to the foreground,
        // because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Tapping the container scrolls the page back to its top.
        flContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                webViewLayout.scrollToTop();
            }
        });
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                closeActivity();
            }
        });
        shareButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                onShareClick();
            }
        });
        feedbackButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                feedback();
            }
        });

        // The bottom widget reports actions as string keys, and unknown keys are ignored.
        bottomWidget.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String s) {
                if (TextUtils.equals(s, "CommentDialog")) {
                    showCommentDialog();
                } else if (TextUtils.equals(s, "CommentListDialog")) {
                    showCommentListDialog();
                } else if (TextUtils.equals(s, "collection")) {
                    toggleCollection();
                } else if (TextUtils.equals(s, "praise")) {
                    toggleLike();
                }
            }
        });
        webViewLayout.setOnLorneRelWebViewListenerWrapper(new LorneRelWebViewListenerWrapper() {
            @Override
            public void onScroll(int x, int y) {
                super.onScroll(x, y);
                updateTitleAlpha(x);
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Each URL the page tries to open is handed to the URL router together with this
                // page's route data as JSON. The router's boolean result is returned as this
                // callback's answer.
                return UrlRouter.route(mContext, url, RouterJumpUtils.toJson(routerBean));
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // With a routed URL, the page starts loading at once. Otherwise the URL comes later from
        // the loaded article in updateArticleInfo.
        if (!TextUtils.isEmpty(routerBean.url)) {
            webViewLayout.setUrl(routerBean.url);
        }
        // The bridge receives the route data and the underlying WebView, so page scripts can call
        // into the app with them.
        webViewLayout.addJavascriptInterface(new JsToAndroidBridge(mContext, routerBean, webViewLayout.getWebView()));
        loadArticle();
    }

    public void loadArticle() {
        // An activity-scoped ViewModelProvider returns the same ViewModel on later lookups, and
        // the observer is tied to this activity's lifecycle. The routingParameter serves as the
        // article key for the first load.
        viewModel = new ViewModelProvider(this).get(ArticleDetailViewModel.class);
        viewModel.getArticleResult().observe(this, result -> onArticleLoaded(result));
        viewModel.loadArticle(routerBean.routingParameter);
    }

    private void onArticleLoaded(LoadDataResult result) {
        // Only a successful result with non-null data replaces the article. Failures and empty
        // results keep the previous article and leave the views unchanged.
        if (result.status == LoadDataStatus.SUCCESS) {
            ArticleListBean data = (ArticleListBean) result.data;
            if (data != null) {
                this.article = data;
                updateArticleInfo();
            }
        }
    }

    private void onCommentLiked(CommentListBean commentListBean) {
        // Only a like on a comment of the article shown here is passed to the page, and events for
        // other articles are dropped.
        if (commentListBean != null && null != article) {
            if (commentListBean.articleId == article.id) {
                callCommentSuccessJs(commentListBean.commentId);
            }
        }
    }

    private void callCommentSuccessJs(int id) {
        // Builds a call such as javascript:articleCommentRspSuccess(42) for id 42. The result
        // callback is null, so any return value is ignored.
        webViewLayout.evaluateJavascript("javascript:articleCommentRspSuccess(" + id + ")", null);
    }

    private void onShareClick() {
        if (article == null) return;
        // Sharing proceeds only when approveStatus is 1. A script first asks the page for a
        // string, which is handed to ShareHelper along with the current URL and the article
        // fields.
        if (article.approveStatus == 1) {
        	webViewLayout.evaluateJavascript(JsScripts.WX_SHARE_MESSAGE_SCRIPT, new OnLorneRelWebViewJsCallBack() {
                @Override
                public void onJsCallBack(String s) {
                    shareArticle(s);
                }
            });
        } else {
            ToastUtils.showCenterToast(this, "帖子暂未审核通过，请稍后再试");
        }
    }

    private void shareArticle(String markings) {
        ShareHelper.share(mContext, markings, webViewLayout.getCurrentUrl(),
                article.title, article.summary, article.getShareImageUrl(), routerBean.routingType, routerBean.routingParameter);
    }

    private void showCommentDialog() {
        if (article == null) return;
        // Opens the comment input with no reply target. On success, the page is notified with the
        // new comment's topId.
        CommentInputDialog
                .newInstance(article.id, null)
                .setCommentCallback(new AbstractConsumer<CommentListBean>() {
                    @Override
                    public void accept(CommentListBean commentListBean) {
                        callCommentSuccessJs(commentListBean.topId);
                    }
                })
                .show(getSupportFragmentManager(), "ArticleCommentDialogFragment");
    }

    private void showCommentListDialog() {
        if (article == null) return;
        CommentListDialog
                .newInstance(article.id)
                .show(getSupportFragmentManager(), "ArticleCommentListFragment");
    }

    private void toggleCollection() {
        if (article == null) return;
        // Sends a follow request for the article, with 2 as the last argument when it is already
        // followed and 1 when not. On completion the article is reloaded, which runs
        // updateArticleInfo again and, since that is no longer the first load, broadcasts the
        // updated article.
        FollowHelper.create(mContext)
                .setCallback(new AbstractConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        viewModel.loadArticle(String.valueOf(article.id));
                    }
                })
                .follow(String.valueOf(article.id), 5,
                        article.follow ? 2 : 1);
    }

    private void toggleLike() {
        if (article == null) return;
        // Follows the same pattern as toggleCollection: the second argument is 2 for an already
        // liked article and 1 otherwise, and completion reloads the article.
        ArticleLike like = ArticleLike
                .create(mContext)
                .setListener(new AbstractConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        viewModel.loadArticle(String.valueOf(article.id));
                    }
                });
        /*点赞过的可取消点赞*/
        like.like(article.id,
                article.like ? 2 : 1);
    }

    private void onArticleReply(CommentListBean comment) {
        // A reply starts from an event carrying the comment being answered. Only comments of this
        // article open the input dialog, and that comment is passed in as the reply target.
        if (comment == null || article == null) return;
        if (comment.articleId == article.id) {
            CommentInputDialog
                    .newInstance(article.id, comment)
                    .setCommentCallback(new AbstractConsumer<CommentListBean>() {
                        @Override
                        public void accept(CommentListBean commentListBean) {
                            // On success, the page is told the original comment's topId rather
                            // than the new one's, and the article is reloaded.
                            callCommentSuccessJs(comment.topId);
                            viewModel.loadArticle(String.valueOf(article.id));
                        }
                    }).show(getSupportFragmentManager(), "ArticleCommentDialogFragment");
        }
    }

    //设置标题的透明度
    private void updateTitleAlpha(int offsetY) {
        // The alpha stays 0 for the first quarter of titleScrollRange (integer-divided) and then
        // rises linearly. With a range of 100 px, an offset of 25 gives 0, and an offset of 75
        // gives (75 - 25) / 100 = 0.5.
        int dis = offsetY - titleScrollRange / 4;
        if (dis >= 0) {
            titleView.setAlpha(dis / (float) titleScrollRange);
        } else {
            titleView.setAlpha(0);
        }
    }

    private void updateArticleInfo() {
        if (null != article) {
            titleView.setText(article.title);
            bottomWidget.setArticleInfo(article);
            // The URL is filled only when routing gave none, so a routed URL is never replaced by
            // the share URL. Later reloads also find the URL already set and do not reload the
            // page.
            if (TextUtils.isEmpty(routerBean.url)) {
                routerBean.url = article.shareUrl;
                webViewLayout.setUrl(routerBean.url);
            }
            if (isFirst) {
                reportPageView();
                isFirst = false;
            } else {
                // The update event carries the reloaded article under a fixed tag for any
                // subscriber.
                EventBus.getDefault().post(new MessageEvent<ArticleListBean>("message_type_article_comment_collection_praise_update", article));
            }
        }
    }

    private void feedback() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        // With no feedback service available, the button does nothing.
        if (service != null) {
            service.startFeedback(mContext, routerBean.routingType, routerBean.routingParameter, routerBean.url);
        }
    }

    public void reportPageView() {
        // Reports the article values present at call time. In this class it is called once, after
        // the first successful load.
        if (null != article)
            statsHelper.reportArticleInfo(
                    PageNameMapper.getPageName(routerBean.source),
                    routerBean.routingParameter, article.title, article.readCount, article.likeCount, article.followCount, article.commentCount);
    }
}
