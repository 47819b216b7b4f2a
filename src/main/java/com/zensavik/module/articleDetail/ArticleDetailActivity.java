/*
 * Shows one article, picked by the "article_id" extra, as a list. The list has two header rows:
 * the article HTML in a WebView, and a "sofa" placeholder shown when there are no comments.
 * Comment rows and a loading footer follow. onCreate builds the views, requests the detail and
 * then wires the listeners. The detail callback fills the headers, the collect icon and the first
 * comments, and scrolling to the footer then pages in more comments through getCommentList.
 * mArticleDetail is shared state: collecting, sharing and the restart retry all read it, and none
 * of them act until the detail has arrived.
 */
package com.zensavik.module.articleDetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.sinaapi.SinaEntryActivity;
import com.zensavik.module.article.ArticlePresenter;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommentBean;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.shareCommon.qqshare.QQShareApi;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ShareDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Date;

public class ArticleDetailActivity extends BaseSwipeBackActivity {

    private TextView mArticleTitle;
    private TextView mSourceTime;
    private WebView mWebView;
    private RelativeLayout mHeaderView;
    private int mVisibleLastIndex = 0;         //最后的可视项索引
    private CommentListViewAdapter mListAdapter;
    private RelativeLayout mFooterView;        //加载评论需要
    private ProgressBar mFooterProgressBar;    //加载评论需要
    private ListView mListView;              // 需要全局提交评论后刷新数据
    private LinearLayout mSofaLayout;          //沙发布局
    private ProgressBar mProgressBar;          //加载时菊花效果
    private int mArticleId;

    /**
     * Null until the detail request succeeds. clickCollect, the share listener and onRestart all
     * check it before using it.
     */
    private ArticleDetailBean mArticleDetail;
    private CommonPresenter mCommonPresenter;
    private ArticlePresenter mPresenter;
    /**
     * Page number sent by getCommentList. It starts at 1 and advances only after a non-empty page,
     * so after an empty page the same page is requested again on the next qualifying scroll stop.
     */
    private int mPager = 1;
    /**
     * True while a comment page request is in flight, which stops the scroll listener from
     * starting an overlapping one. It is cleared on both success and failure.
     */
    private boolean mLoadingComments = false;
    private RelativeLayout mCommenRelativeLayout;
    private TextView mCommentTextView;

    private EditText commentEditText;
    private ShareDialog mShareDialog;
    private WeiXinApi mWeiXinApi;
    private QQShareApi mQqShareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        mPresenter = new ArticlePresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        // Bundle.getInt yields 0 when the key is absent.
        mArticleId = getIntent().getExtras().getInt("article_id");
        // initView must run first: getNewsDetail's callback writes to the header views, and
        // setListener attaches listeners to them.
        initView();
        getNewsDetail();
        setListener();
    }

    private void initView() {
        //初始化分享工具
        mWeiXinApi = new WeiXinApi(this);
        mQqShareApi = new QQShareApi(this);

        //初始化分享对话框
        mShareDialog = new ShareDialog(this);
        mShareDialog.setFocusable(true);
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setWeiXinFriendVisibility(View.VISIBLE);
        mShareDialog.setQQVisibility(View.VISIBLE);
        mShareDialog.setWeiBoVisibility(View.VISIBLE);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mCommenRelativeLayout = (RelativeLayout) findViewById(R.id.comment_ui);
        commentEditText = (EditText) findViewById(R.id.comment_edit_text);
        mCommentTextView = (TextView) findViewById(R.id.comment);

        //创建ListView
        mListView = (ListView) findViewById(R.id.list_view_article_detail);

        //设置ListView头布局
        mHeaderView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_article_detail_header1, null);
        mWebView = (WebView) mHeaderView.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mArticleTitle = (TextView) mHeaderView.findViewById(R.id.article_title);
        mSourceTime = (TextView) mHeaderView.findViewById(R.id.source_time);
        // This header is list position 0 and the comment-count header is position 1, so comment
        // rows start at position 2.
        mListView.addHeaderView(mHeaderView);

        //添加评论人数布局--沙发布局
        RelativeLayout mCommentNumberLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_article_detail_header3, null);
        mSofaLayout = (LinearLayout) mCommentNumberLayout.findViewById(R.id.sofa_layout);
        mListView.addHeaderView(mCommentNumberLayout);

        //添加footer
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        // The footer is not selectable, and it is counted in the last index the scroll listener
        // compares against.
        mListView.addFooterView(mFooterView, null, false);

        //创建适配器
        mListAdapter = new CommentListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
    }

    public void getNewsDetail() {
        mPresenter.getArticleDetail(mArticleId, new ResponseCallBack<ArticleDetailBean>() {
            @Override
            public void onDataSuccess(int code, String message, ArticleDetailBean data) {
                super.onDataSuccess(code, message, data);
                // A non-zero code is a server error; its message is shown and the spinner and list
                // are left as they are.
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {
                    mArticleDetail = data;
                    if (mArticleDetail != null) {
                        mArticleTitle.setText(mArticleDetail.title);
                        if (mArticleDetail.source != null && !mArticleDetail.source.isEmpty()) {
                            // add_time is in seconds, so it is scaled to milliseconds for Date;
                            // for example, 1500000000 becomes 1500000000000 ms. When a source is
                            // present, it is joined by two spaces to the text Tool.compareDate
                            // builds.
                            mSourceTime.setText(mArticleDetail.source + "  " + Tool.compareDate(new Date(), new Date(mArticleDetail.add_time * 1000)));
                        } else {
                            mSourceTime.setText(Tool.compareDate(new Date(), new Date(mArticleDetail.add_time * 1000)));
                        }
                        // initCollectView reads mArticleDetail, which was just checked to be
                        // non-null.
                        initCollectView();
                        // The HTML string is loaded directly, with an empty base URL and an empty
                        // history URL.
                        mWebView.loadDataWithBaseURL("", mArticleDetail.content, "text/html", "utf-8", "");
                        //隐藏菊花控件，显示列表控件
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProgressBar.setVisibility(View.GONE);
                                mListView.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                        // No comments shows the sofa placeholder. With 20 or more, the footer
                        // spinner is shown because the scroll listener only loads further pages
                        // once the adapter holds at least 20 items.
                        if (mArticleDetail.comments.size() == 0) {
                            mSofaLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (mArticleDetail.comments.size() >= 20) {
                                mFooterProgressBar.setVisibility(View.VISIBLE);
                            }
                            mListAdapter.addItems(mArticleDetail.comments);
                        }
                    }
                }
            }
        });
    }

    public void getCommentList() {
        // Set before the request is issued so the scroll listener cannot start a second one
        // meanwhile.
        mLoadingComments = true;
        mCommonPresenter.getList(mArticleId, "article", mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // Resets the footer to its loading state and clears any earlier "no more data"
                // text.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onCommentListSuccess(ArrayList<CommentBean> list) {
                mLoadingComments = false;
                // An empty page marks the end: the spinner is replaced by the no-more-data text
                // and mPager is left unchanged.
                if (list.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                } else {
                    // The page counter moves on only after rows arrive, and the new rows are
                    // appended below the existing ones.
                    mPager++;
                    mListAdapter.addItems(list);
                }
            }

            @Override
            public void onFailure() {
                mLoadingComments = false;
            }
        });
    }

    /**
     * Without a logged-in user, this opens the login screen. Otherwise it submits or cancels the
     * collect on the server according to the local is_collect flag. It does nothing before the
     * detail has loaded.
     */
    public void clickCollect(View v) {
        if (Global.user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else if (mArticleDetail != null) {
            if (mArticleDetail.is_collect == 0) {
                mCommonPresenter.collectSubmit(mArticleId, "article", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(ArticleDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(ArticleDetailActivity.this, msg.message);
                        } else {
                            // The local flag and the icon change only after the server reports
                            // code 0, so a rejected or failed request leaves both as they were.
                            mArticleDetail.is_collect = 1;
                            initCollectView();
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }
                });
            } else {
                mCommonPresenter.collectCancel(mArticleId, "article", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(ArticleDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(ArticleDetailActivity.this, msg.message);
                        } else {
                            mArticleDetail.is_collect = 0;
                            initCollectView();
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }
                });
            }
        }
    }

    /**
     * Requires mArticleDetail to be non-null. An is_collect of 1 shows the yellow pressed icon;
     * any other value shows the white one.
     */
    public void initCollectView() {
        ImageView collectImageView = (ImageView) findViewById(R.id.icon_collect);
        if (mArticleDetail.is_collect == 1) {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_pressed_yellow));
        } else {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_normal_white));
        }
    }

    public void clickSubmitComment(View v) {
        String comment = commentEditText.getText().toString().trim(); //得到用户输入的评论
        // Length is measured after trimming, so "  ab  " counts as 2 and is rejected.
        if (comment.length() < 3) {
            ProgressHUD.show(this, "至少输入3个字");
        } else {
            mCommonPresenter.commentSubmit(mArticleId, comment, "article", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(ArticleDetailActivity.this);
                }

                @Override
                public void onCommentSubmitSuccess(CommentBean commentBean, IMessage msg) {
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(ArticleDetailActivity.this, msg.message);
                    } else {
                        // 提交之后更新ListView数据，并且隐藏沙发布局等待更新
                        mListAdapter.addItem(commentBean);
                        mSofaLayout.setVisibility(View.GONE);
                        commentEditText.setText("");
                        // Relies on the overlay's click listener set in setListener, which hides
                        // the comment box and closes the keyboard.
                        mCommenRelativeLayout.performClick(); // 模拟点击关闭viewGroup，隐藏commentEditText
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                }
            });
        }
    }

    public void clickShare(View view) {
        mShareDialog.showDialog();
    }

    public void clickFinish(View v) {
        super.finish();
    }

    private void setListener() {
        // Fetched once and shared by both click listeners below.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mCommenRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay hides it and the soft keyboard. clickSubmitComment reaches
                // this same path through performClick.
                mCommenRelativeLayout.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        mCommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting requires a logged-in user. Without one, the login screen opens and
                // the comment box stays hidden.
                if (Global.user == null) {
                    Intent intent = new Intent(ArticleDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Position 2 is the first row after both headers, so the list jumps to the
                    // comments before the box appears.
                    mListView.setSelection(2);
                    imm.showSoftInput(null, InputMethodManager.SHOW_FORCED); //调出键盘
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); // 显示键盘
                    mCommenRelativeLayout.setVisibility(View.VISIBLE);
                    commentEditText.setFocusable(true);
                    commentEditText.requestFocus();
                }
            }
        });
        //监听ListView滑动到底部事件
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int itemsLastIndex = mListAdapter.getCount() - 1;    //数据集最后一项的索引
                int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();    //加上底部的loadMoreView项
                // More comments load only when scrolling stops with the footer as the last visible
                // row and at least 20 comments present. Each such stop sends another request once
                // the previous one has finished.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && mListAdapter.getCount() >= 20 && !mLoadingComments) {
                    getCommentList();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Position of the last visible row, counting headers and footer. For example, rows
                // 15 to 22 visible gives 15 + 8 - 1 = 22. That equals lastIndex for 20 comments,
                // two headers and one footer (19 + 2 + 1).
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; only unrecognised
                // schemes fall through to false.
                boolean result = true;
                String[] params = url.split("/");
                if (params.length >= 5 && params[2].equals("www.site.example") && params[3].equals("article") && params[4].matches("\\d{1,9}(\\D.*)?")) {
                    String forum_id = params[4].replaceFirst("\\D.*", "");
                    Intent intent = new Intent(ArticleDetailActivity.this, ArticleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The leading digits of params[4] are the article id. Anything after them,
                    // such as a trailing query, is dropped.
                    bundle.putInt("article_id", Integer.parseInt(forum_id));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Other links are sorted by the text before the first colon. mailto, tel and
                    // sms go to whatever app handles ACTION_VIEW. http, https or an empty scheme
                    // open in WebViewActivity. Anything else is left to the WebView.
                    String[] split = url.split(":");
                    if ("mailto".equals(split[0]) || "tel".equals(split[0]) || "sms".equals(split[0])) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (TextUtils.isEmpty(split[0])
                            || "http".equals(split[0]) || "https".equals(split[0])) {
                        Intent intent = new Intent(ArticleDetailActivity.this, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", "网页浏览");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        result = false;
                    }
                }
                return result;
            }
        });

        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                // Sharing before the detail has loaded does nothing, since every target needs the
                // article title.
                if (mArticleDetail != null) {
                    switch (type) {
                        case WX_SHARE:
                            // Both WeChat targets share the same title, link and an 80x80 crop of
                            // the cover image; only the first argument differs between them.
                            mWeiXinApi.weixinShare(true, mArticleDetail.title, null, "http://www.site.example/article/" + mArticleId, Tool.cropImageUrl(80, 80, mArticleDetail.img_url));
                            break;
                        case WX_FRIEND_SHARE:
                            mWeiXinApi.weixinShare(false, mArticleDetail.title, null, "http://www.site.example/article/" + mArticleId, Tool.cropImageUrl(80, 80, mArticleDetail.img_url));
                            break;
                        case QQ_SHARE:
                            // The QQ link takes the id from the loaded detail, while the other
                            // targets take the id from the intent.
                            String url = "http://www.site.example/article/" + mArticleDetail.article_id;
                            mQqShareApi.onShareQQ(url, "示例社", "http://img.site.example/images/app_share_logo.png", mArticleDetail.title, new BaseApiListener());
                            break;
                        case WB_SHARE:
                            // Weibo sharing goes through SinaEntryActivity, which receives the
                            // whole text (title and link inside brackets, plus a suffix) as an
                            // intent extra.
                            Intent intent = new Intent(mContext, SinaEntryActivity.class);
                            String shareContent = "【" + mArticleDetail.title + "http://www.site.example/article/" + mArticleId + "】(分享自示例社)";
                            intent.putExtra("AKEY_WEIBO_SHARE_CONTENT", shareContent);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Empty click handler; views routed here do nothing when clicked.
     */
    public void doNothing(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Tencent SDK so QQ share outcomes are delivered. This
        // only happens when the share helper holds a Tencent instance.
        if (mQqShareApi.getTencent() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
        }
    }

    /**
     * Listener passed to the QQ share and result calls; all three callbacks are ignored.
     */
    class BaseApiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled on every stop. A detail load cut off here is retried in
        // onRestart when the user returns.
        mPresenter.cancelRequest();
        mCommonPresenter.cancelRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A loaded article is left as it is, so comments already in the list are not fetched
        // again.
        if (mArticleDetail == null) {
            getNewsDetail();
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.reload();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History and cache are cleared before the WebView is destroyed. The field is then nulled
        // so later null checks skip it.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
        if (mShareDialog != null) {
            // The share dialog is dismissed and released so it is not left showing after the
            // activity is gone.
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }
}
