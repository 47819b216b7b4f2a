/*
 * Loads one subject record by the id passed in the Intent and fills a six-page ViewPager with it:
 * base info, conditions, a measurement table, an organization table, a sample table and other
 * details. In search mode the record comes from the local database through getDetailDB; otherwise
 * it comes from the presenter's network fetch through getDetail. A collect button switches a
 * favourite flag through CommonPresenter. The flag's state is kept in the Hawk key "recruit_<id>"
 * and, on the database path, in the record's is_collect field. A bottom popup shares the record
 * through the WeChat, Weibo and QQ SDKs, but only after getDetailDB has stored a record in
 * mSubjectDetailDbBean. onCreate must read the extras and inflate the pages before it creates the
 * presenters and starts the load, because the load callbacks write into those pages.
 */
package com.zensavik.module.tool.subjectDetail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.module.tool.subjectRecruitSubmit.SubjectRecruitSubmitActivity;
import com.zensavik.module.webView.WebViewActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Detail screen that supports swipe-back. The swipe-back gesture is enabled only while the first
 * page is showing.
 */
public class SubjectDetailActivity extends BaseSwipeBackActivity {

    /**
     * Loads the record in either mode; onStop also uses it to cancel pending requests.
     */
    private SubjectDetailPresenter mPresenter;
    /**
     * Sends the collect-submit and collect-cancel requests for both collect handlers.
     */
    private CommonPresenter mCommonPresenter;
    private ViewPager mViewPager;
    private RelativeLayout mMainArea;
    private RelativeLayout mProgressArea;
    /**
     * The six page roots are kept as fields so the load callbacks can look up their child views
     * after the pages have been handed to the adapter.
     */
    private ScrollView mBaseInfoLayout;
    private ScrollView mConditionLayout;
    private ScrollView mMeasurementLayout;
    private ScrollView mOrganizationLayout;
    private ScrollView mSampleLayout;
    private ScrollView mOtherLayout;
    /**
     * Read from the "subject_id" extra. Besides the request argument, it also forms the Hawk key
     * "recruit_<id>" and the Weibo share text.
     */
    private int mSubjectId;
    /**
     * True only when the "is_search" extra is present and true. It selects the database load path,
     * the search variant of the base-info layout, and a hidden bottom area.
     */
    private boolean mIsSearch;
    private TextView mTitle;
    private TextView mOrganization;
    /**
     * Assigned only in getDetailDB's success callback, so it stays null on the network path. Every
     * share method refuses to run while it is null. The collect logic reads is_collect from it
     * instead of the Hawk flag whenever it is non-null.
     */
    private SubjectDetailDBBean mSubjectDetailDbBean;

    /**
     * PopupWindow
     */
    private PopupWindow mPopupWindow;
    /**
     * Clicking it toggles the collected state for this subject; see the listener set in onCreate.
     */
    private RelativeLayout mCollectRelativeLayout;
    private RelativeLayout mShareLayout;
    /**
     * 微博分享
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * Built once in onCreate from the same app key, redirect and scope that sendMultiMessage
     * passes again. Keep the two AuthInfo setups in sync.
     */
    private SsoHandler mSsoHandler;
    private IWeiboShareAPI mWeiboShareAPI;


    /**
     * One Tencent instance per activity, used only by clickShareQq.
     */
    private Tencent mTencent;

    private RelativeLayout mTopLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);
        //QQ
        mTencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext());
        // The scope string lists the Weibo permissions requested at authorization. Its first
        // argument is the activity, so the SSO flow runs from this screen.
        AuthInfo mAuthInfo = new AuthInfo(this, "WEIBO_APP_KEY", "http://app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Authorize
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        // The Weibo share API is registered once here and reused for every share request.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
        mCollectRelativeLayout = (RelativeLayout) findViewById(R.id.collect_relative_layout);
        mShareLayout = (RelativeLayout) findViewById(R.id.share_relative_layout);


        // Assumes the Intent carries extras. getInt returns 0 when "subject_id" is absent.
        mSubjectId = this.getIntent().getExtras().getInt("subject_id");
        mIsSearch = false;
        // "is_search" is optional, so the false default set above stands when the key is missing.
        if (this.getIntent().getExtras().containsKey("is_search"))
            mIsSearch = this.getIntent().getExtras().getBoolean("is_search");
        mProgressArea = (RelativeLayout) findViewById(R.id.progress_area);
        mMainArea = (RelativeLayout) findViewById(R.id.main_area);
        mTitle = (TextView) findViewById(R.id.title);
        mOrganization = (TextView) findViewById(R.id.organization);
        // In search mode the bottom area is removed from the layout (GONE), not merely hidden.
        if (mIsSearch) {
            RelativeLayout bottomArea = (RelativeLayout) findViewById(R.id.bottom_area);
            bottomArea.setVisibility(View.GONE);
        }

        // The order of views.add calls fixes the page indexes: 0 is base info, 1 conditions, 2
        // measurement, 3 organizations, 4 samples, 5 other. onPageSelected and SubjectScrollView
        // both rely on these indexes.
        ArrayList<View> views = new ArrayList<View>();
        // The two base-info layouts differ. getDetailDB looks up study_type, reg_status_text and
        // recruiting_status_text in the search layout. getDetail looks up recruiting_status,
        // number_text and designated_organization_text in the other one. Each load path must
        // therefore match the layout chosen here.
        if (mIsSearch)
            mBaseInfoLayout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_subject_base_info_search, null);
        else
            mBaseInfoLayout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_subject_base_info, null);
        views.add(mBaseInfoLayout);
        mConditionLayout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_subject_condition, null);
        views.add(mConditionLayout);
        mMeasurementLayout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_subject_measurement, null);
        views.add(mMeasurementLayout);
        mOrganizationLayout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_subject_organization, null);
        views.add(mOrganizationLayout);
        mSampleLayout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_subject_sample, null);
        views.add(mSampleLayout);
        mOtherLayout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_subject_other, null);
        views.add(mOtherLayout);
        // mSubjectAdapter is declared near the end of the class; it holds the six page views for
        // the activity's lifetime.
        mSubjectAdapter = new SubjectAdapter(views);
        mViewPager = (ViewPager) findViewById(R.id.subject_view_pager);
        mViewPager.setAdapter(mSubjectAdapter);
        // Declared final so the page-change listener below can call performClick on it.
        final SubjectScrollView scrollView = (SubjectScrollView) findViewById(R.id.cat_area);
        // The pager is attached before init so the tab strip can work with the pager's pages.
        scrollView.setViewPager(mViewPager);
        scrollView.init();
        //分享
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.popup_window_share, null);
                // popupWindow
                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                // 0x90000000 is black with alpha 0x90, a translucent backdrop behind the share
                // icons.
                ColorDrawable dw = new ColorDrawable(0x90000000);
                mPopupWindow.setBackgroundDrawable(dw);
                mPopupWindow.setAnimationStyle(R.style.popup_window_anim_upload_image);
                // The clicked view is used only to find the window the popup attaches to; the
                // offsets are zero.
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                //微信分享
                final ImageView weixinImageView = (ImageView) contentView.findViewById(R.id.wx_share);
                //微信朋友圈分享
                final ImageView weixinFriendImageView = (ImageView) contentView.findViewById(R.id.wx_friend_share);
                final TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel);
                //微博
                final ImageView weiboImageView = (ImageView) contentView.findViewById(R.id.wb_share);
                // 设置popupWindow消失事件
                cancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                weixinImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends to a single WeChat chat; the next icon uses the timeline scene
                        // instead.
                        weixinShare(SendMessageToWX.Req.WXSceneSession);
                    }
                });
                weixinFriendImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weixinShare(SendMessageToWX.Req.WXSceneTimeline);
                    }
                });
                weiboImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // authorize starts the SSO flow and returns at once. sendMultiMessage then
                        // runs straight away with whatever token Hawk already holds, not the one
                        // this authorization will produce.
                        mSsoHandler.authorize(new AuthListener());
                        sendMultiMessage();
                    }
                });

                ImageView qqShare = (ImageView) contentView.findViewById(R.id.qq_share);
                qqShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickShareQq();
                    }
                });
            }
        });
        mCollectRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user the click only opens the login screen and the collected
                // state stays unchanged.
                if (Global.user == null) {
                    Intent intent = new Intent(SubjectDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Returns 0 when the key is missing, which counts as not collected.
                    int collect = Hawk.get("recruit_" + mSubjectId, 0);
                    // Chooses the state source. If a database record is loaded, is_collect == 0
                    // means not collected; otherwise the Hawk value 0 does. Example: on the
                    // network path with no "recruit_42" entry, collect is 0, so a submit is sent;
                    // once the submit succeeds, the entry holds 42 and the next click sends a
                    // cancel.
                    if (mSubjectDetailDbBean != null ? mSubjectDetailDbBean.is_collect == 0 : collect == 0) {
                        mCommonPresenter.collectSubmit(mSubjectId, "subject_chictr", new CommonResponseHandler() {
                            @Override
                            public void onStart() {
                                LoadingDialog.showLoding(SubjectDetailActivity.this);
                            }

                            @Override
                            public void onSuccess(IMessage msg) {
                                LoadingDialog.hidden();
                                // A non-zero code shows the server's message and leaves both the
                                // Hawk flag and is_collect as they were.
                                if (msg.code != 0) {
                                    ProgressHUD.show(SubjectDetailActivity.this, msg.message);
                                } else {
                                    // The stored value is the subject id itself, and
                                    // initCollectView treats any non-zero value as collected.
                                    Hawk.put("recruit_" + mSubjectId, mSubjectId);
                                    if (mSubjectDetailDbBean != null)
                                        mSubjectDetailDbBean.is_collect = 1;
                                    initCollectView();
                                }
                            }

                            @Override
                            public void onFailure() {
                                // A failed request only hides the dialog, so the icon keeps
                                // showing the previous state.
                                LoadingDialog.hidden();
                            }
                        });
                    } else {
                        mCommonPresenter.collectCancel(mSubjectId, "subject_chictr", new CommonResponseHandler() {
                            @Override
                            public void onStart() {
                                LoadingDialog.showLoding(SubjectDetailActivity.this);
                            }

                            @Override
                            public void onSuccess(IMessage msg) {
                                LoadingDialog.hidden();
                                if (msg.code != 0) {
                                    ProgressHUD.show(SubjectDetailActivity.this, msg.message);
                                } else {
                                    // Deleting the key brings Hawk.get back to its default of 0,
                                    // so the next click submits again.
                                    Hawk.delete("recruit_" + mSubjectId);
                                    if (mSubjectDetailDbBean != null)
                                        mSubjectDetailDbBean.is_collect = 0;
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
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is enabled only on page 0, so on the other pages a horizontal swipe
                // moves the pager instead of closing the screen.
                if (position == 0)
                    SubjectDetailActivity.this.setSwipeBackEnable(true);
                else
                    SubjectDetailActivity.this.setSwipeBackEnable(false);
                // Moves the tab strip to match a page reached by swiping, using the same index
                // order set up in onCreate.
                scrollView.performClick(position);
            }
        });
        // The presenters are created only after every view and listener exists, because the load
        // callbacks write straight into the inflated pages.
        mPresenter = new SubjectDetailPresenter(SubjectDetailActivity.this);
        mCommonPresenter = new CommonPresenter(SubjectDetailActivity.this);
        if (mIsSearch) {
            getDetailDB();
        } else {
            getDetail();
        }
    }


    public void clickShareQq() {
        // Only a record from getDetailDB allows sharing. Until one arrives, and always on the
        // network path, the loading message is shown instead.
        if (mSubjectDetailDbBean == null) {
            ProgressHUD.show(SubjectDetailActivity.this, "内容正在加载，请耐心等待");
            return;
        }
        // The target URL uses the record's own subject_id, not mSubjectId.
        String url = "http://app.example/subject" + "/" + mSubjectDetailDbBean.subject_id;

        final Bundle bundle = new Bundle();
        // The default share type sends a title, a summary (the record title), a target URL and an
        // image URL.
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "药研社");
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mSubjectDetailDbBean.title);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/images/app_share_logo.png");
        // BaseApiListener ignores every result, so a completed, failed or cancelled share gives no
        // feedback.
        mTencent.shareToQQ(SubjectDetailActivity.this, bundle, new BaseApiListener());
    }

    /**
     * 获得项目详情
     */
    public void getDetail() {
        // Only onSubjectDetailSuccess, onFailure and the empty onStart and onFinish are
        // overridden. Any other callback the presenter might invoke falls back to
        // CommonResponseHandler's behaviour.
        mPresenter.getDetail(mSubjectId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubjectDetailSuccess(final SubjectDetailBean detailBean) {
                clickCollect();
                // mSubjectDetailDbBean is null on this path, so the icon is driven by the Hawk
                // flag alone.
                initCollectView();
                // The progress area is replaced by the content only once data has arrived; until
                // then the progress area stays visible.
                mProgressArea.setVisibility(View.GONE);
                mMainArea.setVisibility(View.VISIBLE);
                mTitle.setText(detailBean.title);
                mOrganization.setText(detailBean.organization);
                String recruitingStatus;
                // recruiting_status 0 maps to the not-started label and 1 to the in-progress
                // label. Any other value, for example 2 or -1, falls into the ended label.
                if (detailBean.recruiting_status == 0)
                    recruitingStatus = "招募未开始";
                else if (detailBean.recruiting_status == 1)
                    recruitingStatus = "招募进行中";
                else
                    recruitingStatus = "招募已结束";
                TextView recruitingStatusTextView = (TextView) mBaseInfoLayout.findViewById(R.id.recruiting_status);
                recruitingStatusTextView.setText(recruitingStatus);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                TextView regTimeTextView = (TextView) mBaseInfoLayout.findViewById(R.id.reg_time_text);
                // reg_time is in seconds. Multiplying by 1000L does the arithmetic in long, so
                // 1500000000 becomes 1500000000000 ms without int overflow. The formatter uses the
                // device's default time zone.
                regTimeTextView.setText("注册时间：" + sdf.format(new Date(detailBean.reg_time * 1000L)));
                TextView recruitTextView = (TextView) mBaseInfoLayout.findViewById(R.id.recruit_text);
                // The recruiting period is written as start~end, and both ends are converted from
                // seconds in the same way.
                recruitTextView.setText("招募时间：" + sdf.format(new Date(detailBean.start_time * 1000L)) + "~" + sdf.format(new Date(detailBean.end_time * 1000L)));
                TextView numberTextView = (TextView) mBaseInfoLayout.findViewById(R.id.number_text);
                numberTextView.setText("招募人数：" + detailBean.number);
                String designatedOrganizations = "";
                // The organization names are joined with newlines and no trailing newline. Three
                // names A, B and C give "A\nB\nC"; an empty list leaves the text empty. The list
                // itself must be non-null.
                int n = detailBean.designated_organizations.size();
                for (int i = 0; i < n; i++) {
                    OrganizationBean organizationBean = detailBean.designated_organizations.get(i);
                    if (i != n - 1)
                        designatedOrganizations += (organizationBean.name + "\n");
                    else
                        designatedOrganizations += (organizationBean.name);
                }
                TextView designatedOrganizationTextView = (TextView) mBaseInfoLayout.findViewById(R.id.designated_organization_text);
                designatedOrganizationTextView.setText(designatedOrganizations);
                TextView studyObjectivesTextView = (TextView) mBaseInfoLayout.findViewById(R.id.study_objectives);
                studyObjectivesTextView.setText(detailBean.study_objectives);
                TextView targetDiseaseTextView = (TextView) mBaseInfoLayout.findViewById(R.id.target_disease);
                targetDiseaseTextView.setText(detailBean.target_disease);
                String interventions = "";
                // The interventions array is joined the same way, one entry per line.
                int num = detailBean.interventions.length;
                for (int i = 0; i < num; i++) {
                    if (i != num - 1)
                        interventions += (detailBean.interventions[i] + "\n");
                    else
                        interventions += (detailBean.interventions[i]);
                }
                TextView interventionsTextView = (TextView) mBaseInfoLayout.findViewById(R.id.interventions);
                interventionsTextView.setText(interventions);
                TextView genderTextView = (TextView) mConditionLayout.findViewById(R.id.gender_text);
                genderTextView.setText(detailBean.gender);
                TextView ageTextView = (TextView) mConditionLayout.findViewById(R.id.age_text);
                ageTextView.setText(detailBean.participant_age);
                TextView inclusionCriteriaTextView = (TextView) mConditionLayout.findViewById(R.id.inclusion_criteria);
                inclusionCriteriaTextView.setText(detailBean.inclusion_criteria);
                TextView exclusionCriteriaTextView = (TextView) mConditionLayout.findViewById(R.id.exclusion_criteria);
                exclusionCriteriaTextView.setText(detailBean.exclusion_criteria);
                // Rows are appended to whatever the table already holds. A success after a retry
                // therefore adds rows only if the earlier attempt added none.
                TableLayout tableLayoutMeasurement = (TableLayout) mMeasurementLayout.findViewById(R.id.table_layout);
                for (int i = 0; i < detailBean.qutcomes.length; i++) {
                    final TableRow tableRow = (TableRow) LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.activity_subject_measurement_table_row, null);
                    //设置边距
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
                    // Only the first row gets a top margin, so each gap between rows is the
                    // 2-pixel bottom margin of the row above. This gives a 2-pixel border around
                    // every row.
                    if (i == 0)
                        layoutParams.setMargins(2, 2, 2, 2);
                    else
                        layoutParams.setMargins(2, 0, 2, 2);
                    TextView textView = (TextView) tableRow.findViewById(R.id.text_view);
                    textView.setText(detailBean.qutcomes[i]);
                    // In the measurement table rows 0, 2, 4… get the tinted background. The
                    // organization and sample tables below tint rows 1, 3, 5… instead.
                    if (i % 2 == 0)
                        tableRow.setBackgroundColor(0xffe9f6ff);
                    else
                        tableRow.setBackgroundColor(0xffffffff);
                    tableLayoutMeasurement.addView(tableRow, layoutParams);
                }
                final TableLayout tableLayoutOrganization = (TableLayout) mOrganizationLayout.findViewById(R.id.table_layout);
                for (int i = 0; i < detailBean.organizations.size(); i++) {
                    final TableRow tableRow = (TableRow) LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.activity_subject_commom_table_row, null);
                    //设置边距
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
                    layoutParams.setMargins(2, 0, 2, 2);
                    TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
                    textView1.setText(detailBean.organizations.get(i).country);
                    TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
                    textView2.setText(detailBean.organizations.get(i).province);
                    TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
                    textView3.setText(detailBean.organizations.get(i).name);
                    if (i % 2 != 0)
                        tableRow.setBackgroundColor(0xffe9f6ff);
                    else
                        tableRow.setBackgroundColor(0xffffffff);
                    // The index is copied into a final local so the click listener can read the
                    // organization in that row.
                    final int finalI = i;
                    tableRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SubjectDetailActivity.this, OrganizationDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The organization id is passed as a String extra, converted by
                            // concatenating it with an empty string.
                            bundle.putString("organization_id", "" + detailBean.organizations.get(finalI).organization_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    tableLayoutOrganization.addView(tableRow, layoutParams);
                }
                TableLayout tableLayoutSample = (TableLayout) mSampleLayout.findViewById(R.id.table_layout);
                for (int i = 0; i < detailBean.samples.size(); i++) {
                    final TableRow tableRow = (TableRow) LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.activity_subject_commom_table_row, null);
                    //设置边距
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
                    layoutParams.setMargins(2, 0, 2, 2);
                    TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
                    // Each sample entry must be an array of at least three strings, one per
                    // column.
                    textView1.setText(detailBean.samples.get(i)[0]);
                    TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
                    textView2.setText(detailBean.samples.get(i)[1]);
                    TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
                    textView3.setText(detailBean.samples.get(i)[2]);
                    if (i % 2 != 0)
                        tableRow.setBackgroundColor(0xffe9f6ff);
                    else
                        tableRow.setBackgroundColor(0xffffffff);
                    tableLayoutSample.addView(tableRow, layoutParams);
                }
                TextView regNumberTextView = (TextView) mOtherLayout.findViewById(R.id.reg_number_text);
                regNumberTextView.setText(detailBean.reg_number);
                TextView addressTextView = (TextView) mOtherLayout.findViewById(R.id.address_text);
                addressTextView.setText(detailBean.address);
                // link must be non-null. An empty link removes the whole link area; otherwise the
                // text is underlined and opens the link in WebViewActivity.
                if (detailBean.link.length() == 0)
                    ((RelativeLayout) mOtherLayout.findViewById(R.id.link_area)).setVisibility(View.GONE);
                else {
                    TextView linkTextView = (TextView) mOtherLayout.findViewById(R.id.link_text);
                    // setFlags replaces the paint's entire flag set with the underline flag alone.
                    linkTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    linkTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SubjectDetailActivity.this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", detailBean.link);
                            bundle.putString("title", "原始资料");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                // Retry works by making the progress area tappable.
                ProgressHUD.show(SubjectDetailActivity.this, "加载失败，点击重试");
                mProgressArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener removes itself before retrying, so each tap starts exactly
                        // one new request. A further failure installs a fresh listener.
                        mProgressArea.setOnClickListener(null);
                        getDetail();
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void clickCollect() {

    }

    /**
     * 从本地数据库获得项目详情信息
     */
    public void getDetailDB() {
        // Database counterpart of getDetail. It fills the search variant of the base-info page,
        // and its organization rows are three-column arrays rather than objects.
        mPresenter.getDetailDB(mSubjectId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubjectDetailDBSuccess(final SubjectDetailDBBean detailBean) {
                // The record must be stored before initCollectView runs, because once it is
                // non-null the icon follows is_collect instead of Hawk. Storing it also enables
                // the share buttons.
                mSubjectDetailDbBean = detailBean;
                initCollectView();
                mProgressArea.setVisibility(View.GONE);
                mMainArea.setVisibility(View.VISIBLE);
                mTitle.setText(detailBean.title);
                // The source line gets a fixed label instead of an organization name.
                mOrganization.setText("来源：ChiCTR平台");
                TextView studyTypeTextView = (TextView) mBaseInfoLayout.findViewById(R.id.study_type);
                studyTypeTextView.setText(detailBean.study_type);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                TextView regTimeTextView = (TextView) mBaseInfoLayout.findViewById(R.id.reg_time_text);
                regTimeTextView.setText("注册时间：" + sdf.format(new Date(detailBean.reg_time * 1000L)));
                TextView regStatusTextView = (TextView) mBaseInfoLayout.findViewById(R.id.reg_status_text);
                regStatusTextView.setText("注册状态：" + detailBean.reg_status);
                TextView recruitingStatusTextView = (TextView) mBaseInfoLayout.findViewById(R.id.recruiting_status_text);
                // The registration and recruiting statuses are shown as raw values after their
                // labels, with no mapping from numbers to text as in getDetail.
                recruitingStatusTextView.setText("招募状态：" + detailBean.recruiting_status);
                TextView studyObjectivesTextView = (TextView) mBaseInfoLayout.findViewById(R.id.study_objectives);
                studyObjectivesTextView.setText(detailBean.study_objectives);
                TextView targetDiseaseTextView = (TextView) mBaseInfoLayout.findViewById(R.id.target_disease);
                targetDiseaseTextView.setText(detailBean.target_disease);
                String interventions = "";
                int n = detailBean.interventions.length;
                for (int i = 0; i < n; i++) {
                    if (i != n - 1)
                        interventions += (detailBean.interventions[i] + "\n");
                    else
                        interventions += (detailBean.interventions[i]);
                }
                TextView interventionsTextView = (TextView) mBaseInfoLayout.findViewById(R.id.interventions);
                interventionsTextView.setText(interventions);


                TextView genderTextView = (TextView) mConditionLayout.findViewById(R.id.gender_text);
                genderTextView.setText(detailBean.gender);
                TextView ageTextView = (TextView) mConditionLayout.findViewById(R.id.age_text);
                ageTextView.setText(detailBean.participant_age);
                TextView inclusionCriteriaTextView = (TextView) mConditionLayout.findViewById(R.id.inclusion_criteria);
                inclusionCriteriaTextView.setText(detailBean.inclusion_criteria);
                TextView exclusionCriteriaTextView = (TextView) mConditionLayout.findViewById(R.id.exclusion_criteria);
                exclusionCriteriaTextView.setText(detailBean.exclusion_criteria);
                TableLayout tableLayoutMeasurement = (TableLayout) mMeasurementLayout.findViewById(R.id.table_layout);
                for (int i = 0; i < detailBean.qutcomes.length; i++) {
                    final TableRow tableRow = (TableRow) LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.activity_subject_measurement_table_row, null);
                    //设置边距
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
                    if (i == 0)
                        layoutParams.setMargins(2, 2, 2, 2);
                    else
                        layoutParams.setMargins(2, 0, 2, 2);
                    TextView textView = (TextView) tableRow.findViewById(R.id.text_view);
                    textView.setText(detailBean.qutcomes[i]);
                    if (i % 2 == 0)
                        tableRow.setBackgroundColor(0xffe9f6ff);
                    else
                        tableRow.setBackgroundColor(0xffffffff);
                    tableLayoutMeasurement.addView(tableRow, layoutParams);
                }
                // The rows here have no click listener, so a database record cannot open
                // OrganizationDetailActivity.
                TableLayout tableLayoutOrganization = (TableLayout) mOrganizationLayout.findViewById(R.id.table_layout);
                for (int i = 0; i < detailBean.organizations.size(); i++) {
                    final TableRow tableRow = (TableRow) LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.activity_subject_commom_table_row, null);
                    //设置边距
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
                    layoutParams.setMargins(2, 0, 2, 2);
                    TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
                    textView1.setText(detailBean.organizations.get(i)[0]);
                    TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
                    textView2.setText(detailBean.organizations.get(i)[1]);
                    TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
                    textView3.setText(detailBean.organizations.get(i)[2]);
                    if (i % 2 != 0)
                        tableRow.setBackgroundColor(0xffe9f6ff);
                    else
                        tableRow.setBackgroundColor(0xffffffff);
                    tableLayoutOrganization.addView(tableRow, layoutParams);
                }
                TableLayout tableLayoutSample = (TableLayout) mSampleLayout.findViewById(R.id.table_layout);
                for (int i = 0; i < detailBean.samples.size(); i++) {
                    final TableRow tableRow = (TableRow) LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.activity_subject_commom_table_row, null);
                    //设置边距
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
                    layoutParams.setMargins(2, 0, 2, 2);
                    TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
                    textView1.setText(detailBean.samples.get(i)[0]);
                    TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
                    textView2.setText(detailBean.samples.get(i)[1]);
                    TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
                    textView3.setText(detailBean.samples.get(i)[2]);
                    if (i % 2 != 0)
                        tableRow.setBackgroundColor(0xffe9f6ff);
                    else
                        tableRow.setBackgroundColor(0xffffffff);
                    tableLayoutSample.addView(tableRow, layoutParams);

                }

                TextView regNumberTextView = (TextView) mOtherLayout.findViewById(R.id.reg_number_text);
                regNumberTextView.setText(detailBean.reg_number);
                TextView addressTextView = (TextView) mOtherLayout.findViewById(R.id.address_text);
                addressTextView.setText(detailBean.address);

                // Unlike the network path there is no empty-link check, so the link row is always
                // shown and clickable.
                TextView linkTextView = (TextView) mOtherLayout.findViewById(R.id.link_text);
                linkTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                linkTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SubjectDetailActivity.this, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", detailBean.link);
                        bundle.putString("title", "原始资料");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(SubjectDetailActivity.this, "加载失败，点击重试");
                mProgressArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProgressArea.setOnClickListener(null);
                        getDetailDB();
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void clickFinish(View v) {
        // Closes this screen and returns to the previous one.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks the presenter to drop any pending load once the screen is no longer visible.
        // onStart does not reload anything here.
        mPresenter.cancelRequest();
    }

    /**
     * Collect handler that takes a View. It sends the "recruit" type and reads is_collect
     * directly, so it requires a loaded database record. The listener in onCreate instead sends
     * "subject_chictr" and falls back to the Hawk flag.
     */
    public void clickCollect(View v) {
        if (Global.user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            this.startActivity(intent);
        } else {
            int collect = Hawk.get("recruit_" + mSubjectId, 0);
            // 0 means not yet collected, so a submit is sent; any other value sends a cancel.
            if (mSubjectDetailDbBean.is_collect == 0) {
                mCommonPresenter.collectSubmit(mSubjectId, "recruit", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(SubjectDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(SubjectDetailActivity.this, msg.message);
                        } else {
                            // On success the Hawk flag and is_collect are updated together,
                            // keeping both sources in step for initCollectView.
                            Hawk.put("recruit_" + mSubjectId, mSubjectId);
                            mSubjectDetailDbBean.is_collect = 1;
                            initCollectView();
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }
                });
            } else {
                mCommonPresenter.collectCancel(mSubjectId, "recruit", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(SubjectDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(SubjectDetailActivity.this, msg.message);
                        } else {
                            Hawk.delete("recruit_" + mSubjectId);
                            mSubjectDetailDbBean.is_collect = 0;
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
     * Pager over a fixed list of already-inflated pages. Pages are added and removed but never
     * re-created, so the views filled by the load callbacks persist while the user swipes.
     */
    public class SubjectAdapter extends PagerAdapter {

        /**
         * The constructor replaces this empty list with the caller's list itself, not a copy.
         */
        private List<View> views = new ArrayList<View>();

        public SubjectAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // Always the six pages supplied by onCreate.
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            // The page view itself is returned as the key object, which is why isViewFromObject
            // can compare by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader arg1) {
        }

        /**
         * No adapter state is saved, and restoreState ignores what it receives.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Assigned once in onCreate and handed to the pager.
     */
    private SubjectAdapter mSubjectAdapter;

    /**
     * The icon follows is_collect of a database record (1 shows the yellow pressed icon, any other
     * value the white one); a recruiting subject has no such record and follows its local
     * "recruit_" entry instead.
     */
    public void initCollectView() {
        // Missing key gives 0. A stored id such as 42 is non-zero and therefore shows the
        // collected icon when no database record is loaded.
        int collect = Hawk.get("recruit_" + mSubjectId, 0);
        ImageView collectImageView = (ImageView) this.findViewById(R.id.collect);
        if (mSubjectDetailDbBean != null ? mSubjectDetailDbBean.is_collect == 1 : collect != 0)
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_pressed_yellow));
        else
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_normal_white));
    }

    /**
     * A logged-in user goes to the recruit submit screen with the same subject_id; anyone else
     * goes to login first.
     */
    public void clickRecruit(View v) {
        if (Global.user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this, SubjectRecruitSubmitActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", mSubjectId);
            intent.putExtras(bundle);
            this.startActivity(intent);
        }
    }

    /**
     * 微信分享
     */
    // 是否微信朋友圈 0:微信，1:微信朋友圈
    public void weixinShare(int type) {
        // Like the other shares, it needs the database record and only shows a toast while none is
        // loaded.
        if (mSubjectDetailDbBean == null) {
            ProgressHUD.show(SubjectDetailActivity.this, "内容正在加载，请耐心等待");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            // The web page URL uses the record's subject_id and appends a fixed query parameter.
            webpage.webpageUrl = "http://app.example/subject/" + mSubjectDetailDbBean.subject_id + "?type=0";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mSubjectDetailDbBean.title;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp makes each request's transaction string distinct.
            req.transaction = "SubjectDetail" + System.currentTimeMillis();
            req.message = msg;
            req.scene = type;
            // A WeChat API object is created and registered on every share, not kept as a field.
            IWXAPI api = WXAPIFactory.createWXAPI(SubjectDetailActivity.this, "WECHAT_APP_ID");
            api.registerApp("WECHAT_APP_ID");
            api.sendReq(req);
        }
    }

    /**
     * 微博分享
     */
    public void sendMultiMessage() {
        if (mSubjectDetailDbBean == null) {
            ProgressHUD.show(SubjectDetailActivity.this, "内容正在加载，请耐心等待");
            return;
        }
        // The decoded bitmap is not kept; the message below carries only a text object.
        BitmapFactory.decodeResource(getResources(), R.mipmap.icon_assay);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj();
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        AuthInfo authInfo = new AuthInfo(this, "WEIBO_APP_KEY", "http://app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // AuthListener saves the token under this key. With no saved token an empty string is
        // passed, and the SDK is given the AuthInfo to handle authorization.
        Oauth2AccessToken oauthAccessToken = Hawk.get("AccessToken");
        String accessToken = "";
        if (oauthAccessToken != null)
            accessToken = oauthAccessToken.getToken();
        // All three callbacks are empty, so the outcome of the Weibo share is not reported.
        mWeiboShareAPI.sendRequest(this, request, authInfo, accessToken, new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {

            }

            @Override
            public void onWeiboException(WeiboException e) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The text wraps the title and subject URL in brackets followed by a fixed suffix. Unlike
        // the other shares, this URL uses mSubjectId rather than the record's subject_id.
        textObject.text = "【" + mSubjectDetailDbBean.title + "http://app.example/subject/" + mSubjectId + "】(分享自药研发)";
        return textObject;
    }

    /**
     * Listener for QQ share results whose callbacks do nothing.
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

    /**
     * Receives the result of the SSO authorization started from the Weibo share icon.
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // Only a valid session is persisted, under the same "AccessToken" key that
            // sendMultiMessage later reads.
            if (mAccessToken.isSessionValid()) {
                Hawk.put("AccessToken", mAccessToken);
            } else {
                String code = Hawk.get("AccessToken");
                String message = "失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "Obtained the code: " + code;
                }
                Toast.makeText(SubjectDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling authorization only shows a toast and nothing is saved.
            Toast.makeText(SubjectDetailActivity.this, "onCancel", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // The exception's message is shown in a long toast; no token is stored.
            Toast.makeText(SubjectDetailActivity.this, "exception:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
