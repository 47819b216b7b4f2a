package com.zensavik.module.tool.activityDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.dia.wxapi.ActivityDetailShareEvent;
import com.zensavik.module.articleDetail.CommentListViewAdapter;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommentBean;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.ForumEssenceActivity;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Detail screen for one activity. It shows an HTML body in a WebView header above a paged comment
 * list and offers favorite, comment and share actions for WeChat, QQ and Weibo.
 */
public class ActivityDetailActivity extends BaseSwipeBackActivity implements AbsListView.OnScrollListener {
    private CommonPresenter mCommonPresenter;
    private ActivityDetailPresenter mPresenter;
    private ActivityDetailBean mDetailBean;
    private WebView mWebView;
    private TextView mTitle;
    private TextView mSourceTime;
    private ListView mListView;
    private RelativeLayout mHeaderView;
    private RelativeLayout mTopLayout;
    private ProgressBar mProgressBar;
    private CommentListViewAdapter mListAdapter;
    private EditText commentEditText;
    private RelativeLayout mCommenRelativeLayout;
    private TextView mCommentTextView;
    private int mVisibleLastIndex = 0; //最后的可视项索引
    private int mActivityId, mPager = 1;
    private boolean mLoadingComments = false;
    private RelativeLayout mFooterView;
    private ProgressBar mFooterProgressBar;
    private LinearLayout mSofaLayout;
    PopupWindow mPopupWindow;
    private Tencent mTencent;
    private String mShareTitle = "";
    /**
     * 微博Web授权接口，提供登录等功能
     */
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;
    private IWeiboShareAPI mWeiboShareAPI;
    private Oauth2AccessToken mAccessToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        // 创建微博授权实例
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://portal.example", "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog" + "," + "invitation_write");
        // 创建微博授权Web对象
        mSsoHandler = new SsoHandler(ActivityDetailActivity.this, mAuthInfo);
        // 分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(ActivityDetailActivity.this, "YOUR_WEIBO_APP_KEY");
        // 注册应用
        mWeiboShareAPI.registerApp();

        // Registration here is paired with unregister in onDestroy. Share results arrive through
        // onEventMainThread while the activity exists.
        EventBus.getDefault().register(this);

        // The launching intent must carry extras. A missing "activity_id" key gives 0.
        mActivityId = this.getIntent().getExtras().getInt("activity_id");

        mPresenter = new ActivityDetailPresenter(ActivityDetailActivity.this);

        mCommonPresenter = new CommonPresenter(ActivityDetailActivity.this);

        mTopLayout = (RelativeLayout) this.findViewById(R.id.top_layout);

        mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);

        mListView = (ListView) this.findViewById(R.id.list_view_activity_detail);
        mListView.setOnScrollListener(this);
        // Headers are added in a fixed order: detail header at position 0, sofa at 1, comment
        // header at 2. setSelection(2) and the header count used for paging depend on this order.
        mHeaderView = (RelativeLayout) LayoutInflater.from(ActivityDetailActivity.this).inflate(R.layout.activity_activity_detail_header, null);
        mListView.addHeaderView(mHeaderView);

        RelativeLayout sofaView = (RelativeLayout) LayoutInflater.from(ActivityDetailActivity.this).inflate(R.layout.activity_article_detail_header3, null);
        mSofaLayout = (LinearLayout) sofaView.findViewById(R.id.sofa_layout);
        mListView.addHeaderView(sofaView);

        View commentView = LayoutInflater.from(ActivityDetailActivity.this).inflate(R.layout.activity_comment_detail_header, null);
        mListView.addHeaderView(commentView);

        mFooterView = (RelativeLayout) LayoutInflater.from(ActivityDetailActivity.this).inflate(R.layout.list_view_footer, null);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        // The footer is added as not selectable and holds the load-more spinner and status text.
        mListView.addFooterView(mFooterView, null, false);

        mWebView = (WebView) mHeaderView.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean is_sub = false;
                String[] params = url.split("/");
                if (params.length >= 5) {
                    if (params[2].equals("portal.example") && params[3].equals("forum")) {
                        String forum_id = params[4];
                        int forumId;
                        try {
                            forumId = Integer.parseInt(forum_id);
                        } catch (NumberFormatException e) {
                            return false;
                        }

                        Intent intent = new Intent(ActivityDetailActivity.this, ForumEssenceActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("forum_id", forumId);
                        intent.putExtras(bundle);
                        ActivityDetailActivity.this.startActivity(intent);
                        is_sub = true;
                    } else if (params[2].equals("portal.example") && params[3].equals("organization")) {
                        String organizationId = params[4];

                        Intent intent = new Intent(ActivityDetailActivity.this, OrganizationDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("organization_id", organizationId);
                        intent.putExtras(bundle);
                        ActivityDetailActivity.this.startActivity(intent);
                        is_sub = true;
                    }
                }

                // Returning true stops the WebView from loading the link itself, because a native
                // screen was opened instead. Any other link returns false and loads in place.
                return is_sub;
            }
        });
        mTitle = (TextView) mHeaderView.findViewById(R.id.title);
        mSourceTime = (TextView) mHeaderView.findViewById(R.id.source_time);

        mListAdapter = new CommentListViewAdapter(ActivityDetailActivity.this);
        mListView.setAdapter(mListAdapter);

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mCommenRelativeLayout = (RelativeLayout) this.findViewById(R.id.comment_ui);
        mCommenRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommenRelativeLayout.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        commentEditText = (EditText) this.findViewById(R.id.comment_edit_text);
        mCommentTextView = (TextView) this.findViewById(R.id.comment);
        mCommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting needs a logged-in user. Otherwise the login screen opens and the
                // input stays hidden.
                if (Global.user == null) {
                    Intent intent = new Intent(ActivityDetailActivity.this, LoginActivity.class);
                    ActivityDetailActivity.this.startActivity(intent);
                } else {
                    // Position 2 is the third header added in onCreate (the comment header view),
                    // so the list jumps to the start of the comments. Changing the header order
                    // changes this target.
                    mListView.setSelection(2);
                    imm.showSoftInput(null, 2);
                    // The values 2 and 1 are InputMethodManager.SHOW_FORCED and
                    // HIDE_IMPLICIT_ONLY.
                    imm.toggleSoftInput(2, 1);

                    mCommenRelativeLayout.setVisibility(View.VISIBLE);
                    commentEditText.setFocusable(true);
                    commentEditText.requestFocus();
                }
            }
        });

        this.getDetail();
    }

    /**
     * Loads the activity by mActivityId, then fills the header, the favorite icon and the first
     * batch of comments.
     */
    public void getDetail() {
        mPresenter.getDetail(mActivityId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onActivityDetailSuccess(ActivityDetailBean detail) {
                mDetailBean = detail;
                initCollectView();
                mTitle.setText(detail.title);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // add_time is in seconds and Date takes milliseconds. The long literal keeps the
                // product from wrapping when add_time is an int; for example, 1,000,000,000 s
                // becomes 1,000,000,000,000 ms.
                String date = sdf.format(new Date(detail.add_time * 1000L));
                if (!detail.source.isEmpty()) {
                    mSourceTime.setText(detail.source + "  " + date);
                } else {
                    mSourceTime.setText(date);
                }
                mWebView.loadDataWithBaseURL("", detail.content, "text/html", "utf-8", "");

                Handler handler = new Handler();
                // The list and the colored top bar appear only 500 ms after the HTML is handed to
                // the WebView. Until then the progress bar stays visible.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTopLayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                        mProgressBar.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                }, 500);

                // With no comments the sofa view is shown. A successful comment submit hides it
                // again.
                if (mDetailBean.comments.size() == 0) {
                    mSofaLayout.setVisibility(View.VISIBLE);
                } else {
                    // Twenty or more comments in the first batch shows the footer spinner. The
                    // same threshold of 20 gates loading more in onScrollStateChanged.
                    if (mDetailBean.comments.size() >= 20) {
                        mFooterProgressBar.setVisibility(View.VISIBLE);
                    }

                    mListAdapter.addItems(mDetailBean.comments);
                }
            }

            @Override
            public void onFailure() {
                mProgressBar.setVisibility(View.GONE);
                ProgressHUD.show(ActivityDetailActivity.this, "请检查网络情况！");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void weixinShare(View v) {
        weixinShare(SendMessageToWX.Req.WXSceneSession);
    }

    public void weixinFriendShare(View v) {
        weixinShare(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The scene is passed straight to the WeChat request. 0 is the SDK's session (chat) scene and
     * 1 is its timeline scene.
     */
    public void weixinShare(final int scene) {
        // Sharing needs the loaded detail for its URL and title, so before the detail arrives the
        // user only gets a wait message.
        if (mDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
            return;
        }
        mCommonPresenter.getImageBitmap(Tool.cropImageUrl(80, 80, "http://img.portal.example/images/app_share_logo.png"), new CommonResponseHandler() {
            @Override
            public void onWeixinShareSucess(Bitmap bitmap) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://portal.example/activity/" + mDetailBean.activity_id;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mDetailBean.title;
                msg.description = "";

                byte[] cover = Tool.bmpToByteArray(bitmap, true);
                msg.thumbData = cover;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp suffix makes each request's transaction string distinct.
                req.transaction = "ActivityDetail" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                IWXAPI api = WXAPIFactory.createWXAPI(ActivityDetailActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                api.sendReq(req);
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(ActivityDetailActivity.this, "请检查网络情况！");
            }
        });
    }

    public void clickShare(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_share, null);
        // A new popup is built on every tap, and mPopupWindow always points to the latest one.
        // That is the one the share event and the cancel button dismiss.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // Semi-transparent black backdrop (alpha 0x90). Together with setFocusable(true), the
        // background drawable lets the popup close on an outside touch or Back.
        ColorDrawable dw = new ColorDrawable(0x90000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.popup_window_anim_upload_image);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView weixinImageView = (ImageView) contentView.findViewById(R.id.wx_share);
        weixinImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixinShare(SendMessageToWX.Req.WXSceneSession);
            }
        });

        ImageView weixinFriendImageView = (ImageView) contentView.findViewById(R.id.wx_friend_share);
        weixinFriendImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixinShare(SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        ImageView qqShare = (ImageView) contentView.findViewById(R.id.qq_share);
        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShareQq();
            }
        });

        ImageView weiboImageView = (ImageView) contentView.findViewById(R.id.wb_share);
        weiboImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先发起微博授权，再发送分享
                mSsoHandler.authorize(new AuthListener());
                sendMultiMessage();
            }
        });

        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shares the activity link to QQ with the app name as title and the activity title as summary.
     * Before the detail has loaded it only shows a wait message.
     */
    public void clickShareQq() {
        if (mDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
            return;
        }
        String url = "http://portal.example/activity/" + mDetailBean.activity_id;

        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "示例应用");
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mDetailBean.title);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://img.portal.example/images/app_share_logo.png");
        mTencent.shareToQQ(this, bundle, new BaseApiListener());
    }

    /**
     * EventBus 2 delivers methods named onEventMainThread on the UI thread. Only SUCCESS dismisses
     * the popup; any other status just shows the failure toast.
     */
    public void onEventMainThread(ActivityDetailShareEvent event) {
        if (event.status == ActivityDetailShareEvent.SUCCESS) {
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
            mPopupWindow.dismiss();
        } else {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void clickCollect(View v) {
        if (Global.user == null) {
            Intent intent = new Intent(ActivityDetailActivity.this, LoginActivity.class);
            ActivityDetailActivity.this.startActivity(intent);
        } else {
            // Toggles the favorite. The local is_collect flag and icon change only when the server
            // answers with code 0; any other code shows the server message and leaves the state as
            // it was.
            if (mDetailBean == null) {
                ProgressHUD.show(this, "内容正在加载，请耐心等待");
                return;
            }
            if (mDetailBean.is_collect == 0) {
                mCommonPresenter.collectSubmit(mActivityId, "activity", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(ActivityDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(ActivityDetailActivity.this, msg.message);
                        } else {
                            mDetailBean.is_collect = 1;
                            initCollectView();
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }
                });
            } else {
                mCommonPresenter.collectCancel(mActivityId, "activity", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(ActivityDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(ActivityDetailActivity.this, msg.message);
                        } else {
                            mDetailBean.is_collect = 0;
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
     * is_collect 1 shows the yellow icon and any other value shows the white one.
     */
    public void initCollectView() {
        ImageView collectImageView = (ImageView) this.findViewById(R.id.icon_collect);
        if (mDetailBean.is_collect == 1) {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_pressed_yellow));
        } else {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_normal_white));
        }
    }

    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelRequest();
        mCommonPresenter.cancelRequest();
    }

    public void clickSubmitComment(View view) {
        String content = commentEditText.getText().toString().trim();
        // Length is checked after trimming, so surrounding spaces don't count toward the
        // three-character minimum.
        if (content.length() < 3) {
            ProgressHUD.show(ActivityDetailActivity.this, "至少输入3个字");
        } else {
            mCommonPresenter.commentSubmit(mActivityId, content, "activity", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(ActivityDetailActivity.this);
                }

                @Override
                public void onCommentSubmitSuccess(CommentBean commentBean, IMessage message) {
                    LoadingDialog.hidden();
                    if (message.code != 0) {
                        ProgressHUD.show(ActivityDetailActivity.this, message.message);
                    } else {
                        mListAdapter.addItem(commentBean);
                        mSofaLayout.setVisibility(View.GONE);
                        mCommenRelativeLayout.setVisibility(View.GONE);
                        commentEditText.setText("");
                        // The click runs the overlay's listener, which hides the overlay and
                        // closes the soft keyboard.
                        mCommenRelativeLayout.performClick();
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = mListAdapter.getCount() - 1;    //数据集最后一项的索引
        // Positions count the three header views and the one footer, so with 20 comments the last
        // position is 19 + 3 + 1 = 23. More comments load only when the list is idle, that row is
        // on screen, at least 20 comments are already shown and no page is loading.
        int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && mListAdapter.getCount() >= 20 && !mLoadingComments) {
            //加载更多
            getCommentList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Last visible adapter position, headers and footer included. For example, first 10 with
        // 14 visible gives 23, which is then compared against lastIndex.
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    public void getCommentList() {
        mCommonPresenter.getList(mActivityId, "activity", mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoadingComments = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);

                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onCommentListSuccess(ArrayList<CommentBean> list) {
                // An empty page leaves mPager unchanged and replaces the spinner with the
                // no-more-data text. A later scroll to the end requests the same page again.
                if (list.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                } else {
                    // The page number advances only after a non-empty page has been added.
                    mPager++;
                    mListAdapter.addItems(list);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                mLoadingComments = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 分享回调
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The share text is the title followed directly by the activity URL inside brackets, then
        // the app note.
        textObject.text = "【" + mDetailBean.title + "http://portal.example/activity/" + mDetailBean.activity_id + "】(分享自示例应用)";
        return textObject;
    }

    /**
     * Builds a text-only Weibo message once the image request succeeds, then sends it with
     * whatever token is stored. A failed image request shows the network message and sends
     * nothing.
     */
    public void sendMultiMessage() {
        if (mDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
            return;
        }
        mCommonPresenter.getImageBitmap(Tool.cropImageUrl(80, 80, mDetailBean.img_url), new CommonResponseHandler() {
            @Override
            public void onWeiboShareSucess(Bitmap bitmap) {
                // 1. 初始化微博的分享消息
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                weiboMessage.textObject = getTextObj();

                // 2. 初始化从第三方到微博的消息请求
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                // 用transaction唯一标识一个请求
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;

                // Same key, redirect address and scopes as mAuthInfo built in onCreate.
                AuthInfo authInfo = new AuthInfo(ActivityDetailActivity.this, "YOUR_WEIBO_APP_KEY", "http://portal.example", "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog" + "," + "invitation_write");
                // The token comes from the "AccessToken" key that AuthListener writes after a
                // valid login. If none is stored, an empty string is sent.
                Oauth2AccessToken accessToken = Hawk.get("AccessToken");
                String token = "";
                if (accessToken != null) {
                    token = accessToken.getToken();
                }
                mWeiboShareAPI.sendRequest(ActivityDetailActivity.this, request, authInfo, token, new WeiboAuthListener() {

                    @Override
                    public void onWeiboException(WeiboException arg0) {
                    }

                    @Override
                    public void onComplete(Bundle bundle) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(ActivityDetailActivity.this, "请检查网络情况！");
            }
        });
    }

    /**
     * Weibo login callback. A valid session is stored under "AccessToken", which sendMultiMessage
     * reads. Invalid sessions, errors and cancels only show a toast.
     */
    class AuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
        @Override
        public void onComplete(Bundle bundle) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
            if (mAccessToken.isSessionValid()) {
                // 保存 Token
                Hawk.put("AccessToken", mAccessToken);
            } else {
                String code = Hawk.get("AccessToken");
                String message = "失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "Obtained the code: " + code;
                }
                Toast.makeText(ActivityDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(ActivityDetailActivity.this, "exception:" + e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(ActivityDetailActivity.this, "onCancel", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Listener for QQ share and activity results. All callbacks are ignored, so QQ outcomes
     * produce no toast.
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
}
