/*
 * Shows the detail of one subject, fetched by the "subject_id" intent extra, as four swipeable
 * pages, and lets the user bookmark it or share it to WeChat, Weibo or QQ. onCreate sets up the
 * share SDKs and then calls initView, initData and loadData in that order: views are looked up,
 * then listeners and pager pages are wired, then the detail request starts. When the detail
 * arrives, loadData stores it in mCdeDetailBean and fills each page. The bookmark and share
 * handlers read that field, so until it is set they show a loading notice instead of acting.
 */
package com.zensavik.module.tool.CDE;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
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

import java.util.ArrayList;

/**
 * Activity whose pages live in mViewList and are shown through the pager; swipe-back is on only
 * while the first page is selected.
 */
public class CdeDetailActivity extends BaseSwipeBackActivity {

    private CdePagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Four detached page views in pager order: basic info, proposer, test info, student info;
     * filled by initData.
     */
    private ArrayList<View> mViewList;
    private CdeScrollView mScrollView;
    private View mBasicInformation, mProposer, mTestInformation, mStudentInformation;
    private TextView mTitle;
    private TextView mInclusionText, mExclusionText;
    private LinearLayout mTestDrugArea, mControlDrugArea;
    private RelativeLayout mEndPointArea;
    /**
     * Expanded state of the five collapsible sections on the test page; each starts false
     * (collapsed) and is flipped by its header's click listener after the views are updated.
     */
    private boolean mIsInclusion, mIsExclusion, mIsTest, mIsControl, mIsEndpoint;
    private RelativeLayout mInclusionRelativeLayout, mExclusionRelativeLayout, mTestDrugRelativeLayout,
            mControlDrugRelativeLayout, mEndPointRelativeLayout;
    private CdeDetailPresenter mPresenter;
    private RelativeLayout mProgressArea;
    /**
     * Null until the detail request succeeds; the share and bookmark paths check it before use,
     * and its is_collect flag is changed locally after a bookmark call succeeds.
     */
    private CdeDetailBean mCdeDetailBean;
    /**
     * Read once from the intent extras in initData; used for the detail request, bookmark calls
     * and the WeChat and Weibo share links.
     */
    private int mSubjectId;
    private RelativeLayout mShareLayout;
    /**
     * Recreated on every tap of the share button; the cancel handler dismisses whichever instance
     * was built last.
     */
    private PopupWindow mPopupWindow;

    /**
     * Runs the Weibo OAuth flow; its result goes to AuthListener, which stores the token for
     * sendMultiMessage to read back.
     */
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken; // 封装了 access_token 以及过期时间
    /**
     * Sends the bookmark add and remove requests.
     */
    private CommonPresenter mCommonPresenter;
    private RelativeLayout mCollectRelativeLayout;
    private ImageView mCollectImage;
    private TableLayout mPrimaryLayout;
    private TableLayout mSecondLayout;
    // 新浪微博SDK接口
    private IWeiboShareAPI mWeiboShareAPI;

    //QQ注册
    private Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cde_detail);
        // The QQ client must exist before clickShareQq can call shareToQQ on it.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The SSO handler and the share API below use the same app key, so the token from
        // authorization is accepted by sendRequest.
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // Registration is done once here, before any Weibo share request is sent.
        mWeiboShareAPI.registerApp();
        // Order matters: initData uses the views initView looks up, and loadData's callback writes
        // into those views.
        initView();
        initData();
        loadData();
    }

    /**
     * Looks up the activity's own widgets and inflates the four page layouts with no parent;
     * widgets inside a page are found through that page view, not the activity, because the pages
     * are not yet attached.
     */
    private void initView() {
        mProgressArea = (RelativeLayout) findViewById(R.id.progress_area);
        mPresenter = new CdeDetailPresenter(this);
        mScrollView = (CdeScrollView) findViewById(R.id.indicator_area);
        mViewPager = (ViewPager) findViewById(R.id.cde_view_pager);
        mViewList = new ArrayList<>();
        // The adapter gets the still empty list; initData adds the pages to this same list before
        // the adapter is set on the pager.
        mPagerAdapter = new CdePagerAdapter(mViewList);
        mBasicInformation = LayoutInflater.from(this).inflate(R.layout.activity_cde_base_info, null);
        mProposer = LayoutInflater.from(this).inflate(R.layout.activity_cde_proposer_info, null);
        mTestInformation = LayoutInflater.from(this).inflate(R.layout.activity_cde_test_info, null);
        mStudentInformation = LayoutInflater.from(this).inflate(R.layout.activity_cde_student_info, null);
        mTitle = (TextView) findViewById(R.id.title);
        // The header and body views of the five collapsible sections all come from the
        // test-information page.
        mInclusionRelativeLayout = (RelativeLayout) mTestInformation.findViewById(R.id.inclusion_criteria);
        mExclusionRelativeLayout = (RelativeLayout) mTestInformation.findViewById(R.id.exclusion_criteria);
        mTestDrugRelativeLayout = (RelativeLayout) mTestInformation.findViewById(R.id.test_drug);
        mControlDrugRelativeLayout = (RelativeLayout) mTestInformation.findViewById(R.id.control_drug);
        mEndPointRelativeLayout = (RelativeLayout) mTestInformation.findViewById(R.id.end_points);
        mInclusionText = (TextView) mTestInformation.findViewById(R.id.inclusion_text);
        mExclusionText = (TextView) mTestInformation.findViewById(R.id.exclusion_text);
        mTestDrugArea = (LinearLayout) mTestInformation.findViewById(R.id.test_drug_area);
        mControlDrugArea = (LinearLayout) mTestInformation.findViewById(R.id.control_drug_area);
        mEndPointArea = (RelativeLayout) mTestInformation.findViewById(R.id.end_points_area);
        mCollectRelativeLayout = (RelativeLayout) findViewById(R.id.collect_relative_layout);
        mCollectImage = (ImageView) findViewById(R.id.collect);
        mShareLayout = (RelativeLayout) findViewById(R.id.share_relative_layout);
        mCommonPresenter = new CommonPresenter(this);
    }

    /**
     * Reads the subject id, builds the pager, and attaches every click and page listener; it
     * assumes the launching intent has extras, since getExtras() is used without a null check.
     */
    private void initData() {
        mSubjectId = getIntent().getExtras().getInt("subject_id");
        mViewList.add(mBasicInformation);
        mViewList.add(mProposer);
        mViewList.add(mTestInformation);
        mViewList.add(mStudentInformation);
        // The adapter is set only after all four pages are in the list, and the indicator strip is
        // bound after that so it sees a pager that already has its adapter.
        mViewPager.setAdapter(mPagerAdapter);
        mScrollView.setViewPager(mViewPager);
        // Each tap inflates a new share sheet and shows it at the bottom of the screen; the five
        // buttons inside are bound to this sheet's content view.
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(CdeDetailActivity.this).inflate(R.layout.popup_window_share, null);
                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable lets the popup take touches and key events so it can be dismissed; the
                // ARGB color gives it a semi-transparent black background.
                mPopupWindow.setFocusable(true);
                ColorDrawable dw = new ColorDrawable(0x90000000);
                mPopupWindow.setBackgroundDrawable(dw);
                mPopupWindow.setAnimationStyle(R.style.popup_window_anim_upload_image);
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                ImageView mWeixinImageView = (ImageView) contentView.findViewById(R.id.wx_share);
                ImageView mWeixinFriendImageView = (ImageView) contentView.findViewById(R.id.wx_friend_share);
                TextView mCancelTextView = (TextView) contentView.findViewById(R.id.cancel);
                ImageView mWeiboImageView = (ImageView) contentView.findViewById(R.id.wb_share);
                mCancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                mWeixinImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Session sends to a single chat; the next button uses Timeline for the
                        // moments feed. Both go through the same weixinShare.
                        weixinShare(SendMessageToWX.Req.WXSceneSession);
                    }
                });
                mWeixinFriendImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weixinShare(SendMessageToWX.Req.WXSceneTimeline);
                    }
                });
                mWeiboImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Authorization runs through the SSO handler and its result is handled
                        // later in AuthListener, while sendMultiMessage is called right away and
                        // reads whatever token Hawk already holds.
                        mSsoHandler.authorize(new AuthListener());
                        sendMultiMessage();
                    }
                });
                ImageView mQQShare = (ImageView) contentView.findViewById(R.id.qq_share);
                mQQShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickShareQq();
                    }
                });
            }
        });
        // Only page selection is handled; the two empty callbacks are required by the interface.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back stays enabled only on page 0, so on later pages a horizontal swipe
                // moves the pager instead of closing the activity.
                if (position == 0) {
                    setSwipeBackEnable(true);
                } else {
                    setSwipeBackEnable(false);
                }
                // Keeps the indicator strip in step when the page changes by swiping.
                mScrollView.performClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The five section headers share one pattern: find that section's up and down arrows, show
        // the body and up arrow when collapsed or hide the body and show the down arrow when
        // expanded, then flip the flag. For example, the first tap on a collapsed section shows
        // its body and sets the flag to true.
        mInclusionRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView arrowUp = (ImageView) mTestInformation.findViewById(R.id.inclusion_arrow_up);
                ImageView arrowDown = (ImageView) mTestInformation.findViewById(R.id.inclusion_arrow_down);
                if (!mIsInclusion) {
                    mInclusionText.setVisibility(View.VISIBLE);
                    arrowDown.setVisibility(View.GONE);
                    arrowUp.setVisibility(View.VISIBLE);
                } else {
                    mInclusionText.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.VISIBLE);
                    arrowUp.setVisibility(View.GONE);
                }
                // The flag is flipped after the views change, so it records the state just shown.
                mIsInclusion = !mIsInclusion;
            }
        });
        mExclusionRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView arrowUp = (ImageView) mTestInformation.findViewById(R.id.exclusion_arrow_up);
                ImageView arrowDown = (ImageView) mTestInformation.findViewById(R.id.exclusion_arrow_down);
                if (!mIsExclusion) {
                    mExclusionText.setVisibility(View.VISIBLE);
                    arrowDown.setVisibility(View.GONE);
                    arrowUp.setVisibility(View.VISIBLE);
                } else {
                    mExclusionText.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.VISIBLE);
                    arrowUp.setVisibility(View.GONE);
                }
                mIsExclusion = !mIsExclusion;
            }
        });
        mTestDrugRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView arrowUp = (ImageView) mTestInformation.findViewById(R.id.test_drug_arrow_up);
                ImageView arrowDown = (ImageView) mTestInformation.findViewById(R.id.test_drug_arrow_down);
                if (!mIsTest) {
                    mTestDrugArea.setVisibility(View.VISIBLE);
                    arrowDown.setVisibility(View.GONE);
                    arrowUp.setVisibility(View.VISIBLE);
                } else {
                    mTestDrugArea.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.VISIBLE);
                    arrowUp.setVisibility(View.GONE);
                }
                mIsTest = !mIsTest;
            }
        });
        mControlDrugRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView arrowUp = (ImageView) mTestInformation.findViewById(R.id.control_drug_arrow_up);
                ImageView arrowDown = (ImageView) mTestInformation.findViewById(R.id.control_drug_arrow_down);
                if (!mIsControl) {
                    mControlDrugArea.setVisibility(View.VISIBLE);
                    arrowDown.setVisibility(View.GONE);
                    arrowUp.setVisibility(View.VISIBLE);
                } else {
                    mControlDrugArea.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.VISIBLE);
                    arrowUp.setVisibility(View.GONE);
                }
                mIsControl = !mIsControl;
            }
        });
        mEndPointRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView arrowUp = (ImageView) mTestInformation.findViewById(R.id.end_points_arrow_up);
                ImageView arrowDown = (ImageView) mTestInformation.findViewById(R.id.end_points_arrow_down);
                if (!mIsEndpoint) {
                    mEndPointArea.setVisibility(View.VISIBLE);
                    arrowDown.setVisibility(View.GONE);
                    arrowUp.setVisibility(View.VISIBLE);
                } else {
                    mEndPointArea.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.VISIBLE);
                    arrowUp.setVisibility(View.GONE);
                }
                mIsEndpoint = !mIsEndpoint;
            }
        });
        // Bookmark toggle: guests are sent to login, a click before the detail loads only shows a
        // notice, and otherwise the request depends on is_collect (0 means add, anything else
        // means remove).
        mCollectRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.user == null) {
                    Intent intent = new Intent(CdeDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The detail is needed for its is_collect value, so nothing is sent until
                    // loadData has succeeded.
                    if (mCdeDetailBean == null) {
                        ProgressHUD.show(CdeDetailActivity.this, "内容正在加载，请耐心等待");
                        return;
                    }
                    if (mCdeDetailBean.is_collect == 0) {
                        mCommonPresenter.collectSubmit(mSubjectId, "subject_cde", new CommonResponseHandler() {
                            @Override
                            public void onStart() {
                                LoadingDialog.showLoding(CdeDetailActivity.this);
                            }

                            @Override
                            public void onSuccess(IMessage message) {
                                LoadingDialog.hidden();
                                // A non-zero code means the server refused; its message is shown
                                // and the local flag and icon stay as they were.
                                if (message.code != 0) {
                                    ProgressHUD.show(CdeDetailActivity.this, message.message);
                                } else {
                                    // The flag is changed only after the server confirms, and
                                    // initColletc then redraws the icon from it.
                                    mCdeDetailBean.is_collect = 1;
                                    initColletc();
                                }
                            }

                            @Override
                            public void onFailure() {
                                // On transport failure only the loading dialog is hidden; the
                                // bookmark state is left unchanged.
                                LoadingDialog.hidden();
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    } else {
                        // Mirrors the add branch, but on success is_collect goes back to 0 so the
                        // next tap adds again.
                        mCommonPresenter.collectCancel(mSubjectId, "subject_cde", new CommonResponseHandler() {
                            @Override
                            public void onStart() {
                                LoadingDialog.showLoding(CdeDetailActivity.this);
                            }

                            @Override
                            public void onSuccess(IMessage message) {
                                LoadingDialog.hidden();
                                if (message.code != 0) {
                                    ProgressHUD.show(CdeDetailActivity.this, message.message);
                                } else {
                                    mCdeDetailBean.is_collect = 0;
                                    initColletc();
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
            }
        });
    }

    /**
     * Sends a web page link to WeChat; scene picks chat or timeline. The link uses type=1 with
     * mSubjectId, while the Weibo and QQ links use type=0.
     */
    public void weixinShare(int scene) {
        if (mCdeDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
        } else {
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            // 填写网页的url
            webpage.webpageUrl = "http://app.example/subject/" + mSubjectId + "?type=1";

            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            // The page title is taken from the loaded detail, which is why the null check above
            // must come first.
            msg.title = mCdeDetailBean.title;

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Appending the current time in milliseconds gives each request a different
            // transaction id, e.g. "CdeDetail" followed by the epoch millis.
            req.transaction = "CdeDetail" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = scene; // 分享时告诉客户端 分享到朋友圈 还是 分享到朋友

            final IWXAPI api;
            // A new API object is created and registered on every share, just before the request
            // is sent.
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

            api.registerApp("YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        }
    }

    /**
     * Looks the icon up again by id and picks the pressed image only when is_collect is exactly 1;
     * any other value shows the normal white image.
     */
    private void initColletc() {
        ImageView collectImage = (ImageView) findViewById(R.id.collect);
        if (mCdeDetailBean.is_collect == 1) {
            collectImage.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_press));
        } else {
            collectImage.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_normal_white));
        }
    }

    /**
     * Starts the detail request; the page views stay empty and the progress area stays visible
     * until onCdeDetailSuccess runs.
     */
    public void loadData() {
        mPresenter.getDetail(mSubjectId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCdeDetailSuccess(CdeDetailBean bean) {
                // The bean is stored first so initColletc and the share and bookmark handlers can
                // read it.
                mCdeDetailBean = bean;
                initColletc();
                // Hiding the progress area here means it stays on screen after a failed request,
                // since onFailure does nothing.
                mProgressArea.setVisibility(View.GONE);
                mTitle.setText(bean.title);
                // Each setter fills one page or section from the bean; the table and drug setters
                // add new rows to their containers and do not clear them first.
                setBasicInfo(bean);
                setSponsorsInfo(bean);
                setTestInfo(bean);
                setStudentInfo(bean);
                setInclusionInfo(bean);
                setExclusionInfo(bean);
                setTestDrugInfo(bean);
                setControlDrugInfo(bean);
                setPrimaryTab(bean);
                setSecondTab(bean);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Adds one three-column row per primary endpoint (target, evaluation time, endpoint selection)
     * under the test page's primary table.
     */
    private void setPrimaryTab(CdeDetailBean bean) {
        TableLayout tableLayout = (TableLayout) mTestInformation.findViewById(R.id.primary_tab_layout);
        ArrayList<CdeDetailBean.Endpoints> primaryList = bean.primary_endpoints;
        for (int i = 0; i < primaryList.size(); i++) {
            TableRow tableRow = (TableRow) LayoutInflater.from(this).inflate(R.layout.activity_cde_commom_table_row, null);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
            // The 2 px side and bottom margins, together with the row background, draw thin grid
            // lines between cells.
            layoutParams.setMargins(2, 0, 2, 2);
            TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
            textView1.setText(primaryList.get(i).target);
            TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
            textView2.setText(primaryList.get(i).evaluation_time);
            TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
            textView3.setText(primaryList.get(i).endpoint_selection);
            // Odd rows get a light grey cell fill and even rows white, giving stripes: rows 0, 1,
            // 2 are white, grey, white.
            if (i % 2 != 0) {
                tableRow.setBackgroundColor(0xffe5e5e5);
                textView1.setBackgroundColor(0xfffafafa);
                textView2.setBackgroundColor(0xfffafafa);
                textView3.setBackgroundColor(0xfffafafa);
            } else {
                tableRow.setBackgroundColor(0xffe5e5e5);
                textView1.setBackgroundColor(0xffffffff);
                textView2.setBackgroundColor(0xffffffff);
                textView3.setBackgroundColor(0xffffffff);
            }
            tableLayout.addView(tableRow, layoutParams);
        }
    }

    /**
     * Same row building and striping as setPrimaryTab, but for the secondary endpoints and their
     * own table.
     */
    private void setSecondTab(CdeDetailBean bean) {
        TableLayout tableLayout = (TableLayout) mTestInformation.findViewById(R.id.second_tab_layout);
        ArrayList<CdeDetailBean.Endpoints> secondList = bean.secondary_endpoints;
        for (int i = 0; i < secondList.size(); i++) {
            TableRow tableRow = (TableRow) LayoutInflater.from(this).inflate(R.layout.activity_cde_commom_table_row, null);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
            layoutParams.setMargins(2, 0, 2, 2);
            TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
            textView1.setText(secondList.get(i).target);
            TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
            textView2.setText(secondList.get(i).evaluation_time);
            TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
            textView3.setText(secondList.get(i).endpoint_selection);
            if (i % 2 != 0) {
                tableRow.setBackgroundColor(0xffe5e5e5);
                textView1.setBackgroundColor(0xfffafafa);
                textView2.setBackgroundColor(0xfffafafa);
                textView3.setBackgroundColor(0xfffafafa);
            } else {
                tableRow.setBackgroundColor(0xffe5e5e5);
                textView1.setBackgroundColor(0xffffffff);
                textView2.setBackgroundColor(0xffffffff);
                textView3.setBackgroundColor(0xffffffff);
            }
            tableLayout.addView(tableRow, layoutParams);
        }
    }

    /**
     * Adds one name and usage view per test drug, with a divider between entries but none after
     * the last: three drugs give view, divider, view, divider, view, five children in all.
     */
    private void setTestDrugInfo(CdeDetailBean bean) {
        ArrayList<CdeDetailBean.Drug> list = bean.test_drug;
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_cde_detail_test_drug, null);
            View dividerView = LayoutInflater.from(this).inflate(R.layout.divider_view, null);
            TextView testDrugName = (TextView) view.findViewById(R.id.test_drug_name_text);
            TextView testDrugUsage = (TextView) view.findViewById(R.id.test_drug_usage_text);
            testDrugName.setText(list.get(i).name);
            testDrugUsage.setText(list.get(i).usage);
            // A divider is added only when a later drug follows, so a single drug gets no divider.
            if (i != list.size() - 1) {
                mTestDrugArea.addView(view);
                mTestDrugArea.addView(dividerView);
            } else {
                mTestDrugArea.addView(view);
            }
        }
    }

    /**
     * Same layout and divider rule as setTestDrugInfo, but fills the control drug area from
     * control_drug.
     */
    private void setControlDrugInfo(CdeDetailBean bean) {
        ArrayList<CdeDetailBean.Drug> list = bean.control_drug;
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_cde_detail_test_drug, null);
            View dividerView = LayoutInflater.from(this).inflate(R.layout.divider_view, null);
            TextView testDrugName = (TextView) view.findViewById(R.id.test_drug_name_text);
            TextView testDrugUsage = (TextView) view.findViewById(R.id.test_drug_usage_text);
            testDrugName.setText(list.get(i).name);
            testDrugUsage.setText(list.get(i).usage);
            if (i != list.size() - 1) {
                mControlDrugArea.addView(view);
                mControlDrugArea.addView(dividerView);
            } else {
                mControlDrugArea.addView(view);
            }
        }
    }

    /**
     * Joins the exclusion criteria into a numbered list with newlines between items and none at
     * the end: ["a","b"] gives "1. a\n2. b". An empty array leaves the text empty.
     */
    private void setExclusionInfo(CdeDetailBean bean) {
        String text = "";
        int num = bean.exclusion_criteria.length;
        for (int i = 0; i < num; i++) {
            if (i != num - 1) {
                text += (i + 1) + ". " + bean.exclusion_criteria[i] + "\n";
            } else {
                text += (i + 1) + ". " + bean.exclusion_criteria[i];
            }
        }
        mExclusionText.setText(text);
    }

    /**
     * Builds the inclusion text the same way as setExclusionInfo: three items give "1. x\n2. y\n3.
     * z".
     */
    private void setInclusionInfo(CdeDetailBean bean) {
        String text = "";
        int num = bean.inclusion_criteria.length;
        for (int i = 0; i < num; i++) {
            if (i != num - 1) {
                text += (i + 1) + ". " + bean.inclusion_criteria[i] + "\n";
            } else {
                text += (i + 1) + ". " + bean.inclusion_criteria[i];
            }
        }
        mInclusionText.setText(text);
    }

    /**
     * Copies five plain string fields from the bean into the basic-information page.
     */
    private void setBasicInfo(CdeDetailBean bean) {
        TextView reg_number = (TextView) mBasicInformation.findViewById(R.id.reg_number);
        TextView indications = (TextView) mBasicInformation.findViewById(R.id.indications);
        TextView drug_type = (TextView) mBasicInformation.findViewById(R.id.drug_type);
        TextView title_alias = (TextView) mBasicInformation.findViewById(R.id.title_alias);
        TextView drug_name = (TextView) mBasicInformation.findViewById(R.id.drug_name);
        reg_number.setText(bean.reg_number);
        indications.setText(bean.indications);
        drug_type.setText(bean.drug_type);
        drug_name.setText(bean.drug_name);
        title_alias.setText(bean.title_alias);
    }

    /**
     * Lists sponsors in the same numbered, newline-joined form as the criteria texts, on the
     * proposer page.
     */
    private void setSponsorsInfo(CdeDetailBean bean) {
        String[] sponsors = bean.sponsors;
        TextView sponsor = (TextView) mProposer.findViewById(R.id.sponsors);
        String text = "";
        int num = bean.sponsors.length;
        for (int i = 0; i < num; i++) {
            if (i != num - 1) {
                text += (i + 1) + ". " + bean.sponsors[i] + "\n";
            } else {
                text += (i + 1) + ". " + bean.sponsors[i];
            }
        }
        sponsor.setText(text);
    }

    /**
     * Puts the study objective on the test-information page.
     */
    private void setTestInfo(CdeDetailBean bean) {
        TextView objective = (TextView) mTestInformation.findViewById(R.id.objective);
        objective.setText(bean.study_objective);
    }

    /**
     * Adds one striped row per organization (name, researcher, country) to the student page table,
     * using the same row layout and colors as the endpoint tables, and then fills the researcher
     * contact fields.
     */
    private void setStudentInfo(CdeDetailBean bean) {
        TableLayout tableLayout = (TableLayout) mStudentInformation.findViewById(R.id.table_layout);
        ArrayList<CdeDetailBean.Organization> organizationsList = bean.organizations_info;
        for (int i = 0; i < organizationsList.size(); i++) {
            TableRow tableRow = (TableRow) LayoutInflater.from(this).inflate(R.layout.activity_cde_commom_table_row, null);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
            layoutParams.setMargins(2, 0, 2, 2);
            TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
            textView1.setText(organizationsList.get(i).organization_name);
            TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
            textView2.setText(organizationsList.get(i).researcher);
            TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
            textView3.setText(organizationsList.get(i).country);
            if (i % 2 != 0) {
                tableRow.setBackgroundColor(0xffe5e5e5);
                textView1.setBackgroundColor(0xfffafafa);
                textView2.setBackgroundColor(0xfffafafa);
                textView3.setBackgroundColor(0xfffafafa);
            } else {
                tableRow.setBackgroundColor(0xffe5e5e5);
                textView1.setBackgroundColor(0xffffffff);
                textView2.setBackgroundColor(0xffffffff);
                textView3.setBackgroundColor(0xffffffff);
            }
            tableLayout.addView(tableRow, layoutParams);
        }
        // These contact fields are set once from the bean's top-level researcher fields, not from
        // the organization rows.
        TextView researcher_name = (TextView) mStudentInformation.findViewById(R.id.researcher_name);
        TextView researcher_title = (TextView) mStudentInformation.findViewById(R.id.researcher_title);
        TextView researcher_telephone = (TextView) mStudentInformation.findViewById(R.id.researcher_telephone);
        TextView researcher_email = (TextView) mStudentInformation.findViewById(R.id.researcher_email);
        TextView researcher_address = (TextView) mStudentInformation.findViewById(R.id.researcher_address);
        TextView researcher_zip_code = (TextView) mStudentInformation.findViewById(R.id.researcher_zip_code);
        TextView researcher_organization_name = (TextView) mStudentInformation.findViewById(R.id.researcher_organization_name);
        researcher_name.setText(bean.researcher_name);
        researcher_title.setText(bean.researcher_title);
        researcher_telephone.setText(bean.researcher_telephone);
        researcher_email.setText(bean.researcher_email);
        researcher_address.setText(bean.researcher_address);
        researcher_zip_code.setText(bean.researcher_zip_code);
        researcher_organization_name.setText(bean.researcher_organization_name);
    }

    /**
     * Click handler, presumably bound from the layout since it takes a View; it closes the
     * activity.
     */
    public void clickFinish(View v) {
        super.finish();
    }

    // 分享到微博
    public void sendMultiMessage() {
        // Needs the loaded title for the share text, so it stops with a notice until the detail
        // arrives.
        if (mCdeDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
            return;
        }
        // 1. 初始化微博的分享消息
        // 2. 初始化从第三方到微博的消息请求
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Only a text object is attached; the link is inside the text built by getTextObj.
        weiboMessage.textObject = getTextObj();
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Uses the token saved by AuthListener in an earlier authorization; if none is stored an
        // empty string is passed.
        Oauth2AccessToken accessToken = Hawk.get("AccessToken");
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // The callback methods are empty, so the share result is not acted on here.
        mWeiboShareAPI.sendRequest(this, request, authInfo, token, new WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException e) {
            }

            @Override
            public void onComplete(Bundle bundle) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds the Weibo text as the title followed directly by the type=0 subject link, wrapped in
     * corner brackets, with the platform's share suffix at the end.
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = "【" +
                mCdeDetailBean.title +
                "http://app.example/subject/" + mSubjectId + "?type=0" + "】(分享自示例平台)";
        return textObject;
    }

    // 分享到QQ
    public void clickShareQq() {
        // Needs the loaded detail for the title and subject_id, so it stops with a notice until
        // loadData has succeeded.
        if (mCdeDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
            return;
        }
        // The QQ link takes the subject id from the bean, while the WeChat and Weibo links use
        // mSubjectId from the intent.
        String testUrl = "http://app.example/subject/" + mCdeDetailBean.subject_id + "?type=0";
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);// 分享类型为默认图文分享
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "示例平台");// 标题
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mCdeDetailBean.title);// 摘要
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, testUrl);// 内容地址
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://cdn.example/images/app_share_logo.png");// 网络图片地址
        // The listener ignores every outcome, so the QQ share result has no visible effect.
        mTencent.shareToQQ(this, bundle, new BaseApiListener());
    }

    /**
     * No-op QQ callback for shareToQQ; all three methods are empty.
     */
    class BaseApiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 微博认证授权回调类。
     */
    class AuthListener implements WeiboAuthListener {

        /**
         * Parses the token from the result bundle; a valid session is saved in Hawk under
         * "AccessToken" for sendMultiMessage, otherwise a failure toast is shown.
         */
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                // 保存 Token 到 Hawk
                Hawk.put("AccessToken", mAccessToken);
            } else {
                // A response can carry a code without a valid token; if present it is added to the
                // failure toast.
                String code = values.getString("code");
                String message = "失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "Obtained the code: " + code;
                }
                Toast.makeText(CdeDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Cancelling authorization only shows a toast; no token is saved.
         */
        @Override
        public void onCancel() {
            Toast.makeText(CdeDetailActivity.this, "onCancel", Toast.LENGTH_LONG).show();
        }

        /**
         * The exception message is shown, and any token stored before stays in Hawk.
         */
        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(CdeDetailActivity.this, "exception:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
