/*
 * Shows one organization's detail screen: a header of organization facts loaded through getDetail,
 * and a paged list of questions and notices below it loaded through getList. onCreate reads the
 * organization and forum ids from the intent. getDetail then fills mDetailBean, which the info
 * dialogs, the collect toggle, the check-in avatars and the share actions all read afterwards.
 * When the intent has no forum id, the detail's forum id is adopted and the first list page is
 * requested from there. The list keeps its position in mPage and its in-flight flag in mLoading,
 * which onRefresh, the scroll callbacks and the event handlers that reload page zero all share.
 */
package com.zensavik.module.tool.organizationDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.dia.wxapi.OrganizationDetailShareEvent;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.AskQuestionActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.tool.CDE.CdeDetailActivity;
import com.zensavik.module.tool.organizationDetail.checkin.CheckedBean;
import com.zensavik.module.tool.organizationDetail.checkin.CheckedTeacherActivity;
import com.zensavik.module.tool.organizationDetail.publish.NoticeDetailActivity;
import com.zensavik.module.tool.organizationDetail.publish.NoticeEvent;
import com.zensavik.module.tool.organizationDetail.publish.PubNotifyActivity;
import com.zensavik.module.tool.search.SubjectBean;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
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
import com.squareup.picasso.Picasso;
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

import me.gujun.android.taggroup.TagGroup;

/**
 * Implements the tag-click, pull-to-refresh and list-scroll callbacks itself. The profession
 * dialog's tags, the refresh layout and the question list therefore all call back into this
 * activity rather than into separate listener objects.
 */
public class OrganizationDetailActivity extends BaseSwipeBackActivity implements TagGroup.OnTagClickListener,PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    private RelativeLayout mAskQuestionLayout;
    private ImageView mSignIn;
    /**
     * Four fixed check-in avatar slots, filled by setCheckedPeople from the start of the check-in
     * list.
     */
    private RelativeLayout mAvatar1Layout;
    private RelativeLayout mAvatar2Layout;
    private RelativeLayout mAvatar3Layout;
    private RelativeLayout mAvatar4Layout;
    private ListView mQuestionListView;
    private PullRefreshLayout mSwipeLayout;
    private RelativeLayout mFooterView;
    /**
     * Used only by getList for question pages, while mPresenter handles the detail, check-in and
     * submit calls. Each call reports through the CommonResponseHandler passed to it.
     */
    private OrganizationDetailPresenter mQuestionListPresenter;
    private OrganizationDetailQuestionAdapter mAdapter;

    /**
     * Teacher card, shown only when the detail's teacher is active; the publish icon mImgPub is
     * looked up inside it, so hiding the card hides the icon too.
     */
    private RelativeLayout mTeacherLayout;
    private TextView mTeacherNickname;
    private TextView mTeacherRealname;
    private ImageView mTeacherAvatar;
    private CommonPresenter mCommonPresenter;
    /**
     * Read from the intent extras and sent unchanged with every detail, check-in, collect, submit
     * and manage-data request.
     */
    private String mOrganizationId;
    private OrganizationDetailPresenter mPresenter;
    /**
     * Null until the first detail response arrives; each later getDetail success replaces it, and
     * the dialogs, collect state, file lists and share payloads all read the current value.
     */
    private OrganizationDetailBean mDetailBean;
    private RelativeLayout mProgressBarLayout;
    private LinearLayout mBaseInfoLinearLayout;
    private LinearLayout mEthicalInfoLinearLayout;
    private ProgressBar mProgressBar;
    private TextView mTitleBarTitle;
    private RelativeLayout mShareArea;
    private String mShareTitle = "";
    private ImageView mImgPub;
    /**
     * Forum whose posts fill the list. It stays 0 when the intent has no forum_id, because
     * Bundle.getInt returns 0 for a missing key; getDetail then replaces it with the detail's
     * forum_id before the first list load.
     */
    private int mForumId;
    /**
     * Index of the next question page to request. onRefresh resets it to 0 and each successful
     * non-empty page increments it, so after two loaded pages it is 2.
     */
    private int mPage = 0;
    private Boolean mEditable = false;
    private boolean mIsSafeBloodArrowDown = true;
    private TextView mSAE;
    private LinearLayout mMeetingDateLinearLayout;
    private TextView mEthicalFileListTextView;
    private TextView mClinicalFileListTextView;
    private TextView mLunli;
    private TextView mOrganization;
    private TextView mProfession;
    private TextView mBasicInfo;
    private TextView mTest;
    private Tencent mTencent;
    /**
     * Rebuilt on each clickShare call; the share-success event dismisses the popup held here.
     */
    PopupWindow mPopupWindow;
    /**
     * Runs the Weibo authorization started by the Weibo share button; its result arrives in
     * AuthListener.
     */
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;
    /**
     * Adapter position of the last row on screen. onScroll updates it, and onScrollStateChanged
     * compares it to decide when to fetch the next page.
     */
    private int mLastVisibleItem = 0;
    /**
     * True between a list request's onStart and onFinish. onRefresh and the scroll trigger both
     * skip loading while it is set, so neither starts a second page request while one runs.
     */
    private boolean mLoading;
    private ImageView mMoreTeacher;
    /**
     * Kept in a field, unlike the other info dialogs, which use final locals; the close icon's
     * listener dismisses it through this field. Each opening of the profession dialog replaces it.
     */
    public DialogPlus mProfessionDialog;
    /**
     * Registered once in onCreate and used by sendMultiMessage to post the share text.
     */
    private IWeiboShareAPI mWeiboShareAPI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. While registered, the onEventMainThread methods
        // receive notice, answer and share events on the main thread.
        EventBus.getDefault().register(this);
        // The QQ handle, the Weibo login handler and the Weibo share API are created once here and
        // reused by clickShareQq, the Weibo share button and onActivityResult.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(OrganizationDetailActivity.this, mAuthInfo);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
        // getExtras returns null when the launching intent carries no extras, so callers must pass
        // at least organization_id. A missing forum_id reads as 0 instead.
        mOrganizationId = this.getIntent().getExtras().getString("organization_id");
        mForumId  = this.getIntent().getExtras().getInt("forum_id");
        mPresenter = new OrganizationDetailPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        // initView must run before getDetail and onRefresh, because their callbacks touch the
        // progress layout, refresh layout, footer and adapter that it creates.
        initView();
        getDetail();
        // Loads the first question page through the same path as a pull-to-refresh. Without a
        // forum id in the intent, the detail's forum id comes first and loads it.
        if (mForumId != 0) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A deleted notice and a newly published one both change the list, so either status reloads
     * from page 0; any other status is ignored.
     */
    public void onEventMainThread(NoticeEvent event) {
        if (event.status == NoticeEvent.DELETE) {
            onRefresh();
        }
        if (event.status == NoticeEvent.PUBSUCCESS) {
            onRefresh();
        }
    }

    /**
     * Inflates the layout, wires the question list and its load-more footer, and attaches the
     * handlers that can run before data exists. The six info-dialog handlers are attached later,
     * in getDetail, once a detail has loaded.
     */
    private void initView() {
        setContentView(R.layout.activity_organization_detail);
        mProgressBarLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        mQuestionListPresenter = new OrganizationDetailPresenter(this);
        mQuestionListView = (ListView) findViewById(R.id.list_view);
        mQuestionListView.setOnScrollListener(this);
        mAdapter = new OrganizationDetailQuestionAdapter(this);
        mQuestionListView.setAdapter(mAdapter);
        mAskQuestionLayout = (RelativeLayout) findViewById(R.id.ask_question_layout);
        mSignIn = (ImageView) findViewById(R.id.sign_in);
        mMoreTeacher = (ImageView) findViewById(R.id.more_teacher);
        mAvatar1Layout = (RelativeLayout) findViewById(R.id.avatar1_layout);
        mAvatar2Layout = (RelativeLayout) findViewById(R.id.avatar2_layout);
        mAvatar3Layout = (RelativeLayout) findViewById(R.id.avatar3_layout);
        mAvatar4Layout = (RelativeLayout) findViewById(R.id.avatar4_layout);
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.refresh_layout);
        mSwipeLayout.setOnRefreshListener(this);
        // The footer is inflated without a parent and starts hidden, and getList toggles its
        // spinner and text. Passing false as the last argument makes the footer row unselectable,
        // so tapping it does not reach the item click listener.
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        mQuestionListView.addFooterView(mFooterView, null, false);
        mTeacherLayout = (RelativeLayout) findViewById(R.id.teacher_layout);
        mImgPub = (ImageView) mTeacherLayout.findViewById(R.id.teacher_pub);
        mTeacherAvatar = (ImageView) findViewById(R.id.teacher_avatar);
        mTeacherNickname = (TextView) findViewById(R.id.teacher_nickname);
        mTeacherRealname = (TextView) findViewById(R.id.teacher_real_name);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mBasicInfo = (TextView) findViewById(R.id.tv_basic_info);
        mProfession = (TextView) findViewById(R.id.tv_profession);
        mTest = (TextView) findViewById(R.id.tv_test);
        mLunli = (TextView) findViewById(R.id.tv_lunli);
        mOrganization = (TextView) findViewById(R.id.tv_organization);
        mSAE = (TextView) findViewById(R.id.sae);
        mTitleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        mShareArea = (RelativeLayout) findViewById(R.id.share_area);
        // The forum id goes into the extra as a string, so the question screen receives "0" if no
        // forum has been supplied by the intent or the detail yet.
        mAskQuestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationDetailActivity.this, AskQuestionActivity.class);
                intent.putExtra("forumId",""+mForumId);
                OrganizationDetailActivity.this.startActivity(intent);
            }
        });
        mQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem uses the clicked position directly, which matches adapter order while
                // the list has no header rows.
                OrganizationDetailQuestionBean bean = mAdapter.getItem(position);
                // Rows with is_notice 1 open the notice screen with both forum and post ids. Every
                // other value is treated as a question and opens by post id alone; all ids travel
                // as strings.
                if (bean.is_notice == 1) {
                    Intent intent = new Intent(OrganizationDetailActivity.this,NoticeDetailActivity.class);
                    intent.putExtra("forum_id",""+mForumId);
                    intent.putExtra("post_id",""+bean.post_id);
                    OrganizationDetailActivity.this.startActivity(intent);
                } else {
                    int post_id = bean.post_id;
                    Intent intent = new Intent(OrganizationDetailActivity.this, QuestionDetailActivity.class);
                    intent.putExtra("post_id", "" + post_id);
                    OrganizationDetailActivity.this.startActivity(intent);
                }
            }
        });

        mMoreTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationDetailActivity.this, CheckedTeacherActivity.class);
                // Reads the detail loaded by getDetail, so it only shows a wait message until a
                // detail response has arrived. The list passes through Hawk under a key suffixed
                // with the forum id.
                if (mDetailBean == null) {
                    ProgressHUD.show(OrganizationDetailActivity.this, "内容正在加载，请耐心等待");
                    return;
                }
                // A non-empty list is saved under "checked_teacher_list" plus the forum id, e.g.
                // checked_teacher_list12 for forum 12. An empty list deletes that key, so the next
                // screen does not see a list left from an earlier visit.
                ArrayList<CheckedBean> list = mDetailBean.checkin_list;
                if (list.size() > 0) {
                    Hawk.put("checked_teacher_list"+mForumId, list);
                } else {
                    Hawk.delete("checked_teacher_list"+mForumId);
                }
                // forum_id goes as an int here, unlike the string extras used for the other
                // screens; its value matches the suffix of the Hawk key written above.
                intent.putExtra("forum_id", mForumId);
                startActivity(intent);
            }
        });

        mSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Any reply shows the server message, but only code 0 reloads the detail. That
                    // reload refreshes the check-in avatars and the list later handed to the
                    // checked-teacher screen.
                    mPresenter.checkIn(mOrganizationId, new CommonResponseHandler() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(IMessage msg) {
                            if (msg.code != 0) {
                                ProgressHUD.show(OrganizationDetailActivity.this, msg.message);
                            } else {
                                ProgressHUD.show(OrganizationDetailActivity.this, msg.message);
                                getDetail();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
            }
        });

        // getDetail makes this icon visible only when is_teacher is 1. It opens the notice editor
        // for this forum, and when a NoticeEvent with PUBSUCCESS arrives the list reloads.
        mImgPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationDetailActivity.this,PubNotifyActivity.class);
                intent.putExtra("forum_id",""+mForumId);
                OrganizationDetailActivity.this.startActivity(intent);
            }
        });

    }

    /**
     * Requests page mPage of forum mForumId and merges it into the adapter: page 0 replaces the
     * adapter's items and later pages append. mLoading brackets the request so onRefresh and the
     * scroll trigger cannot start another one, and onFinish also ends any pull-to-refresh spinner.
     */
    public void getList() {
        mQuestionListPresenter.getQuestionList(mPage, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // Set first, so a scroll that settles during the request cannot start a duplicate
                // load of the same page.
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onOrganizationDetailQuestionListSuccess(ArrayList<OrganizationDetailQuestionBean> list, IMessage msg) {
                // A non-zero code shows the server message and leaves mPage and the adapter
                // unchanged, so the same page is requested again next time.
                if (msg.code != 0) {
                    ProgressHUD.show(OrganizationDetailActivity.this, msg.message);
                } else {
                    // An empty page does not advance mPage. Instead the footer switches from
                    // spinner to the end-of-data text, and later scrolls to the bottom request the
                    // same page again.
                    if (list.size() == 0) {
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                        descTextView.setVisibility(View.VISIBLE);
                        descTextView.setText("没有更多数据...");
                    } else {
                        // Clearing happens only after a successful non-empty first page, so a
                        // refresh that fails or returns nothing keeps the old rows on screen.
                        if (mPage == 0) {
                            mAdapter.clearItems();
                            // Footer visibility follows the first page's size measured against 20.
                            // With 12 rows the footer is hidden; with 20 it is shown with its
                            // spinner hidden and its text set.
                            if (list.size() < 20) {
                                mFooterView.setVisibility(View.GONE);
                            } else {
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                                descTextView.setVisibility(View.VISIBLE);
                                descTextView.setText("没有更多数据...");
                            }

                        }
                        // Trace: a refresh returns 20 rows for page 0, so the adapter is cleared
                        // and filled and mPage becomes 1. The next bottom-of-list scroll then asks
                        // for page 1 and appends it.
                        mAdapter.addItems(list);
                        mPage++;
                    }
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                // When the request ends here, the guard is released whatever the outcome,
                // including a non-zero code or an empty page.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Loads the organization detail. On success it stores the detail in mDetailBean, fills the
     * header and attaches the click handlers of the six info buttons. Those handlers build their
     * dialog on each tap from whatever mDetailBean holds at that moment, so a later getDetail,
     * such as the one after a check-in, shows fresh data. Each run replaces the handlers set by
     * the previous one.
     */
    public void getDetail() {
        mPresenter.getDetail(mOrganizationId, new CommonResponseHandler() {

            @Override
            public void onStart() {

            }

            @Override
            public void onOrganizationDetailSuccess(final OrganizationDetailBean bean, IMessage msg) {
                mProgressBarLayout.setVisibility(View.GONE);
                mDetailBean = bean;
                // The first success without an intent forum id adopts the detail's forum and
                // starts the first list load. After that, the branch runs again only if the
                // detail's forum_id was itself 0.
                if (mForumId == 0) {
                    mForumId = bean.forum_id;
                    onRefresh();
                }
                // Must follow the assignment of mDetailBean, because initCollectView reads
                // is_collect from it.
                initCollectView();
                mTitleBarTitle.setText(bean.organization_name);
                // is_active 1 shows the teacher card, and is_teacher 1 additionally shows the
                // publish icon. Any other is_active value hides the whole card, publish icon
                // included.
                if (bean.teacher.is_active == 1) {
                    mTeacherLayout.setVisibility(View.VISIBLE);
                    if (bean.teacher.is_teacher == 1) {
                        mImgPub.setVisibility(View.VISIBLE);
                    } else {
                        mImgPub.setVisibility(View.GONE);
                    }
                    setTeacher(bean.teacher);
                } else {
                    mTeacherLayout.setVisibility(View.GONE);
                }

                // setCheckedPeople is skipped for an empty list, so the avatar slots keep the
                // visibility that the layout or an earlier response gave them.
                if (mDetailBean.checkin_list.size() > 0) {
                    setCheckedPeople(mDetailBean.checkin_list);
                }

                // Each tap builds a new centered DialogPlus. This dialog and the other five info
                // dialogs share the same manage-data link, which opens ManageDataActivity for this
                // organization, and the same close cross.
                mBasicInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ViewHolder holder = new ViewHolder(R.layout.dialog_organization_basic_info);
                        final DialogPlus dialog = DialogPlus.newDialog(OrganizationDetailActivity.this)
                                .setContentHolder(holder)
                                .setGravity(Gravity.CENTER)
                                .setInAnimation(R.anim.abc_slide_in_top)
                                .setOutAnimation(R.anim.abc_popup_exit)
                                .create();
                        dialog.show();
                        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
                        manageDataTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, ManageDataActivity.class);
                                intent.putExtra("organization_id",mOrganizationId);
                                OrganizationDetailActivity.this.startActivity(intent);
                            }
                        });
                        TextView title = (TextView) holder.getInflatedView().findViewById(R.id.title);
                        title.setText("基本信息");
                        TextView address = (TextView) holder.getInflatedView().findViewById(R.id.address);
                        address.setText(mDetailBean.address);
                        TextView zipCode = (TextView) holder.getInflatedView().findViewById(R.id.zip_code);
                        zipCode.setText(mDetailBean.zip_code);
                        final TextView webSite = (TextView) holder.getInflatedView().findViewById(R.id.website);
                        webSite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        webSite.setText("点击查看");
                        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The website link passes the organization name as the title and the
                        // detail's url through a Bundle to the web view screen.
                        webSite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title",mDetailBean.organization_name);
                                bundle.putString("url",mDetailBean.url);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });

                // Tag texts come from professionals in list order. Tapping a tag calls onTagClick
                // on this activity with that text.
                mProfession.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ViewHolder holder = new ViewHolder(R.layout.dialog_organization_profession);
                        mProfessionDialog = DialogPlus.newDialog(OrganizationDetailActivity.this)
                                .setContentHolder(holder)
                                .setGravity(Gravity.CENTER)
                                .setInAnimation(R.anim.abc_slide_in_top)
                                .setOutAnimation(R.anim.abc_popup_exit)
                                .create();
                        mProfessionDialog.show();
                        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
                        manageDataTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, ManageDataActivity.class);
                                intent.putExtra("organization_id",mOrganizationId);
                                OrganizationDetailActivity.this.startActivity(intent);
                            }
                        });
                        TextView title = (TextView) holder.getInflatedView().findViewById(R.id.title);
                        title.setText("认证专业");
                        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mProfessionDialog.dismiss();
                            }
                        });
                        TagGroup tagGroup = (TagGroup) holder.getInflatedView().findViewById(R.id.tag_group);
                        ArrayList<String> professionals = new ArrayList<String>();
                        for (int i=0; i<mDetailBean.professionals.size(); i++) {
                            professionals.add(mDetailBean.professionals.get(i).professional_name);
                        }
                        tagGroup.setTags(professionals);
                        tagGroup.setOnTagClickListener(OrganizationDetailActivity.this);
                    }
                });

                // Lists the organization's trials; the title includes the count, so three subjects
                // give 参与试验(3).
                mTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ViewHolder holder = new ViewHolder(R.layout.dialog_organization_test_info);
                        final DialogPlus dialog = DialogPlus.newDialog(OrganizationDetailActivity.this)
                                .setContentHolder(holder)
                                .setGravity(Gravity.CENTER)
                                .setMargin(20, 200, 20, 200)
                                .setCancelable(true)
                                .setInAnimation(R.anim.abc_slide_in_top)
                                .setOutAnimation(R.anim.abc_popup_exit)
                                .create();
                        dialog.show();
                        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
                        manageDataTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, ManageDataActivity.class);
                                intent.putExtra("organization_id",mOrganizationId);
                                OrganizationDetailActivity.this.startActivity(intent);
                            }
                        });
                        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ListView listView = (ListView) holder.getInflatedView().findViewById(R.id.list_view);
                        final OrganizationSubjectListAdapter adapter = new OrganizationSubjectListAdapter(OrganizationDetailActivity.this);
                        listView.setAdapter(adapter);
                        TextView title = (TextView) holder.getInflatedView().findViewById(R.id.title);
                        title.setText("参与试验(" + mDetailBean.subjects.size() + ")");
                        // type 0 opens the subject screen flagged with is_search true, and type 1
                        // opens CdeDetailActivity. Both pass subject_id, and any other type does
                        // nothing.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                SubjectBean bean = adapter.getItem(position);
                                if (bean.type == 0) {
                                    Intent intent = new Intent(OrganizationDetailActivity.this, SubjectDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id", bean.subject_id);
                                    bundle.putBoolean("is_search", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                                if (bean.type == 1) {
                                    Intent intent = new Intent(OrganizationDetailActivity.this, CdeDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id", bean.subject_id);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                        // The dialog is already showing when the subjects are added, so the list
                        // fills in place behind the listener already set.
                        adapter.addItems(mDetailBean.subjects);
                    }
                });

                // Shows one row per meeting date with a status icon, the links to the two
                // submission lists, and the ethical_info rows.
                mLunli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ViewHolder holder = new ViewHolder(R.layout.dialog_organization_ethical_info);
                        final DialogPlus dialog = DialogPlus.newDialog(OrganizationDetailActivity.this)
                                .setContentHolder(holder)
                                .setGravity(Gravity.CENTER)
                                .setMargin(30, 200, 30, 200)
                                .setCancelable(true)
                                .setInAnimation(R.anim.abc_slide_in_top)
                                .setOutAnimation(R.anim.abc_popup_exit)
                                .create();
                        dialog.show();
                        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
                        manageDataTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, ManageDataActivity.class);
                                intent.putExtra("organization_id",mOrganizationId);
                                OrganizationDetailActivity.this.startActivity(intent);
                            }
                        });
                        TextView title = (TextView) holder.getInflatedView().findViewById(R.id.title);
                        title.setText("伦理信息");
                        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        LinearLayout ecLayout = (LinearLayout) holder.getInflatedView().findViewById(R.id.ec_info);
                        TextView ethicsList = (TextView) holder.getInflatedView().findViewById(R.id.ethics_list);
                        TextView testList = (TextView) holder.getInflatedView().findViewById(R.id.test_list);
                        LinearLayout ethicsTime = (LinearLayout) holder.getInflatedView().findViewById(R.id.ethics_time);

                        // meeting_date holds seconds since the epoch. Each value is multiplied by
                        // 1000 for Date, and today's bounds from Tool are divided by 1000 before
                        // the comparison, so both sides are in seconds.
                        long[] dates = mDetailBean.meeting_date;
                        int icon_meeting = R.mipmap.icon_meeting_unbegun;
                        if (dates.length > 0) {
                            for (int i=0; i<dates.length; i++) {
                                final RelativeLayout item = (RelativeLayout) LayoutInflater.from(OrganizationDetailActivity.this).inflate(R.layout.activity_organization_detail_meeting_item,null);
                                TextView date = (TextView) item.findViewById(R.id.date);
                                ImageView status = (ImageView) item.findViewById(R.id.meeting_status);
                                long meetingTime = mDetailBean.meeting_date[i];

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                                date.setText(sdf.format(new Date(meetingTime * 1000)) );

                                // A meeting before the start of today counts as ended, one within
                                // today as in progress, and anything later as not begun. Every
                                // branch assigns icon_meeting, so its initial value never reaches
                                // a row.
                                if (meetingTime < Tool.getTodayStartTime()/1000L) {
                                    //已结束
                                    icon_meeting = R.mipmap.icon_meeting_end;
                                } else if (meetingTime >= Tool.getTodayStartTime()/1000L && meetingTime <= Tool.getTodayEndTime()/1000L) {
                                    //进行中
                                    icon_meeting = R.mipmap.icon_meeting_progressing;
                                } else {
                                    //未开始
                                    icon_meeting = R.mipmap.icon_meeting_unbegun;
                                }
                                status.setImageDrawable(ContextCompat.getDrawable(OrganizationDetailActivity.this,icon_meeting));
                                // Inserting at index i puts the meeting rows first in the
                                // container, in meeting_date order, ahead of any views the layout
                                // already holds.
                                ethicsTime.addView(item,i);
                            }
                        }

                        ethicsList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ethicsList.getPaint().setAntiAlias(true);
                        ethicsList.setText("查看");

                        testList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        testList.getPaint().setAntiAlias(true);
                        testList.setText("查看");

                        // Both list links save the whole detail in Hawk under one shared key. Only
                        // the type string, ethical or clinical, tells the two requests apart.
                        ethicsList.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, EthicsInfoListActivity.class);
                                Hawk.put("organization_ethics_info_list", mDetailBean);
                                intent.putExtra("type","ethical");
                                OrganizationDetailActivity.this.startActivity(intent);
                                OrganizationDetailActivity.this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
                            }
                        });

                        testList.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, EthicsInfoListActivity.class);
                                Hawk.put("organization_ethics_info_list", mDetailBean);
                                intent.putExtra("type","clinical");
                                OrganizationDetailActivity.this.startActivity(intent);
                                OrganizationDetailActivity.this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
                            }
                        });

                        // ethical_info rows go in at i+1, keeping the first child of ec_info in
                        // front: item 0 lands at index 1 and item 2 at index 3.
                        for (int i=0; i<mDetailBean.ethical_info.size(); i++) {
                            final RelativeLayout item = (RelativeLayout) LayoutInflater.from(OrganizationDetailActivity.this).inflate(R.layout.activity_organization_detail_item, null);
                            TextView desc = (TextView)item.findViewById(R.id.desc);
                            TextView value = (TextView)item.findViewById(R.id.value);
                            OrganizationDetailItemBean itemBean = mDetailBean.ethical_info.get(i);
                            desc.setText(itemBean.desc);
                            value.setText(itemBean.value);
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            ecLayout.addView(item, i+1);
                        }
                    }
                });

                // Uses the same row pattern as the ethics dialog, filled from base_info into the
                // base_info container after its first child.
                mOrganization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ViewHolder holder = new ViewHolder(R.layout.dialog_organization_info);
                        final DialogPlus dialog = DialogPlus.newDialog(OrganizationDetailActivity.this)
                                .setContentHolder(holder)
                                .setGravity(Gravity.CENTER)
                                .setMargin(30, 200, 30, 200)
                                .setInAnimation(R.anim.abc_slide_in_top)
                                .setOutAnimation(R.anim.abc_popup_exit)
                                .create();
                        dialog.show();
                        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
                        manageDataTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, ManageDataActivity.class);
                                intent.putExtra("organization_id",mOrganizationId);
                                OrganizationDetailActivity.this.startActivity(intent);
                            }
                        });
                        TextView title = (TextView) holder.getInflatedView().findViewById(R.id.title);
                        title.setText("机构信息");
                        LinearLayout baseInfoLayout = (LinearLayout) holder.getInflatedView().findViewById(R.id.base_info);
                        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        for (int i=0; i<mDetailBean.base_info.size(); i++) {
                            final RelativeLayout item = (RelativeLayout) LayoutInflater.from(OrganizationDetailActivity.this).inflate(R.layout.activity_organization_detail_item, null);
                            TextView desc = (TextView)item.findViewById(R.id.desc);
                            TextView value = (TextView)item.findViewById(R.id.value);
                            OrganizationDetailItemBean itemBean = mDetailBean.base_info.get(i);
                            desc.setText(itemBean.desc);
                            value.setText(itemBean.value);
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            baseInfoLayout.addView(item, i+1);
                        }
                    }
                });

                // Builds a two-level list: one block per SAE department, and inside it one
                // collapsible branch row per contact entry. Each click on a branch flips it
                // between expanded and collapsed, and the first click expands it.
                mSAE.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ViewHolder holder = new ViewHolder(R.layout.dialog_organization_sae);
                        final DialogPlus dialog = DialogPlus.newDialog(OrganizationDetailActivity.this)
                                .setContentHolder(holder)
                                .setGravity(Gravity.CENTER)
                                .setMargin(30, 200, 30, 200)
                                .setInAnimation(R.anim.abc_slide_in_top)
                                .setOutAnimation(R.anim.abc_popup_exit)
                                .create();
                        dialog.show();
                        TextView manageDataTv = (TextView) holder.getInflatedView().findViewById(R.id.manage_data);
                        manageDataTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrganizationDetailActivity.this, ManageDataActivity.class);
                                intent.putExtra("organization_id",mOrganizationId);
                                OrganizationDetailActivity.this.startActivity(intent);
                            }
                        });
                        TextView title = (TextView) holder.getInflatedView().findViewById(R.id.title);
                        title.setText("SAE联系方式");
                        ImageView img = (ImageView) holder.getInflatedView().findViewById(R.id.organization_cross);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ArrayList<OrganizationSaeBean> saeList = mDetailBean.sae;
                        LinearLayout childLayout = (LinearLayout) holder.getInflatedView().findViewById(R.id.child_department);
                        for (int i=0; i<saeList.size(); i++) {
                            final RelativeLayout item = (RelativeLayout) LayoutInflater.from(OrganizationDetailActivity.this).inflate(R.layout.dialog_organization_sae_department, null);
                            TextView department = (TextView)item.findViewById(R.id.department);
                            LinearLayout branchLayout = (LinearLayout)item.findViewById(R.id.branch_layout);
                            department.setText(saeList.get(i).department);
                            ArrayList<OrganizationSaeBean.SaeListBean> childList = saeList.get(i).list;
                            for (int j=0; j<childList.size(); j++) {
                                final RelativeLayout branchItem = (RelativeLayout) LayoutInflater.from(OrganizationDetailActivity.this).inflate(R.layout.dialog_organization_sae_branch_list, null);
                                final ImageView arrowDown = (ImageView) branchItem.findViewById(R.id.arrow_down);
                                final ImageView arrowUp = (ImageView) branchItem.findViewById(R.id.arrow_up);
                                final View divider = branchItem.findViewById(R.id.safe_divider);
                                final LinearLayout listArea = (LinearLayout) branchItem.findViewById(R.id.area_layout);

                                TextView branch = (TextView)branchItem.findViewById(R.id.branch);
                                branch.setText(childList.get(j).branch);

                                TextView tel = (TextView) listArea.findViewById(R.id.tel);
                                TextView fax = (TextView) listArea.findViewById(R.id.fax);
                                TextView email = (TextView) listArea.findViewById(R.id.email);
                                TextView address = (TextView) listArea.findViewById(R.id.address);
                                TextView zipcode = (TextView) listArea.findViewById(R.id.sae_zipcode);
                                TextView remarks = (TextView) listArea.findViewById(R.id.remarks);

                                tel.setText(childList.get(j).tel);
                                fax.setText(childList.get(j).fax);
                                email.setText(childList.get(j).email);
                                address.setText(childList.get(j).address);
                                zipcode.setText(""+childList.get(j).zipcode);
                                remarks.setText(childList.get(j).remarks);

                                // A one-element array gives each branch its own flag that the
                                // anonymous listener can change, since a captured local must be
                                // final.
                                final boolean[] isArrowDown = {true};

                                branchItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When collapsed, a click shows the up arrow and the
                                        // contact area and hides the divider; when expanded, it
                                        // does the reverse. Either way the flag is inverted.
                                        if (isArrowDown[0]) {
                                            arrowDown.setVisibility(View.INVISIBLE);
                                            arrowUp.setVisibility(View.VISIBLE);
                                            isArrowDown[0] = isArrowDown[0] ? false : true;
                                            divider.setVisibility(View.INVISIBLE);
                                            listArea.setVisibility(View.VISIBLE);
                                        } else {
                                            arrowDown.setVisibility(View.VISIBLE);
                                            arrowUp.setVisibility(View.INVISIBLE);
                                            isArrowDown[0] = isArrowDown[0] ? false : true;
                                            divider.setVisibility(View.VISIBLE);
                                            listArea.setVisibility(View.GONE);
                                        }
                                    }
                                });


                                // Branches are appended in list order under their department, and
                                // each department block joins the dialog after all its branches
                                // are built.
                                branchLayout.addView(branchItem);
                            }
                            childLayout.addView(item);
                        }
                    }
                });
                // An empty ethical or clinical file list hides its text view, but only when that
                // view reference is set.
                if (bean.ethical_file_list.length == 0 && mEthicalFileListTextView != null) {
                    mEthicalFileListTextView.setVisibility(View.GONE);
                }
                if (bean.clinical_file_list.length == 0 && mClinicalFileListTextView != null) {
                    mClinicalFileListTextView.setVisibility(View.GONE);
                }
            }

            // On failure the spinner layout is hidden and a network message is shown. If no
            // earlier load succeeded, mDetailBean stays null, so the teacher-list, collect and
            // WeChat share taps keep showing the wait message.
            @Override
            public void onFailure() {
                mProgressBarLayout.setVisibility(View.GONE);
                ProgressHUD.show(OrganizationDetailActivity.this, "请检查网络情况！");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Puts real_name in the nickname view and the title in spaced parentheses, so a teacher_title
     * X shows as ( X ). The avatar is loaded at 200 by 200 pixels, center-cropped and passed
     * through CircleTransformation.
     */
    private void setTeacher(TeacherBean teacher) {
        mTeacherNickname.setText(teacher.real_name);
        mTeacherRealname.setText("( " + teacher.teacher_title + " )");
        Picasso.with(this)
                .load(teacher.avatar)
                .resize(200, 200)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(mTeacherAvatar);
    }

    /**
     * Fills up to four fixed slots from the start of the check-in list. More than three entries
     * show the first four; one to three entries show that many slots and hide the rest. Each slot
     * has its own view ids (nickname, nickname2 and so on), so the lookups differ per slot.
     */
    private void setCheckedPeople(ArrayList<CheckedBean> list) {
        if (list.size() > 3) {
            mAvatar1Layout.setVisibility(View.VISIBLE);
            mAvatar2Layout.setVisibility(View.VISIBLE);
            mAvatar3Layout.setVisibility(View.VISIBLE);
            mAvatar4Layout.setVisibility(View.VISIBLE);

            // A list of 9 entries takes this branch and shows entries 0 to 3. The full list
            // reaches the next screen through the more-teacher button.
            TextView name1 = (TextView) mAvatar1Layout.findViewById(R.id.nickname);
            TextView name2 = (TextView) mAvatar2Layout.findViewById(R.id.nickname2);
            TextView name3 = (TextView) mAvatar3Layout.findViewById(R.id.nickname3);
            TextView name4 = (TextView) mAvatar4Layout.findViewById(R.id.nickname4);

            ImageView avatar1 = (ImageView) mAvatar1Layout.findViewById(R.id.avatar);
            ImageView avatar2 = (ImageView) mAvatar2Layout.findViewById(R.id.avatar2);
            ImageView avatar3 = (ImageView) mAvatar3Layout.findViewById(R.id.avatar3);
            ImageView avatar4 = (ImageView) mAvatar4Layout.findViewById(R.id.avatar4);

            name1.setText(list.get(0).nickname);
            name2.setText(list.get(1).nickname);
            name3.setText(list.get(2).nickname);
            name4.setText(list.get(3).nickname);

            Picasso.with(this)
                    .load(list.get(0).avatar)
                    .resize(200, 200)
                    .transform(new CircleTransformation())
                    .centerCrop()
                    .into(avatar1);

            Picasso.with(this)
                    .load(list.get(1).avatar)
                    .resize(200, 200)
                    .transform(new CircleTransformation())
                    .centerCrop()
                    .into(avatar2);

            Picasso.with(this)
                    .load(list.get(2).avatar)
                    .resize(200, 200)
                    .transform(new CircleTransformation())
                    .centerCrop()
                    .into(avatar3);

            Picasso.with(this)
                    .load(list.get(3).avatar)
                    .resize(200, 200)
                    .transform(new CircleTransformation())
                    .centerCrop()
                    .into(avatar4);


        } else {

            // With zero entries only the first slot is made visible, and no text or image is set;
            // getDetail never calls this method for an empty list.
            if (list.size() == 0) {
                mAvatar1Layout.setVisibility(View.VISIBLE);
            }

            if (list.size() == 1) {
                mAvatar1Layout.setVisibility(View.VISIBLE);
                mAvatar2Layout.setVisibility(View.GONE);
                mAvatar3Layout.setVisibility(View.GONE);
                mAvatar4Layout.setVisibility(View.GONE);

                TextView name1 = (TextView) mAvatar1Layout.findViewById(R.id.nickname);

                ImageView avatar1 = (ImageView) mAvatar1Layout.findViewById(R.id.avatar);

                name1.setText(list.get(0).nickname);

                Picasso.with(this)
                        .load(list.get(0).avatar)
                        .resize(200, 200)
                        .transform(new CircleTransformation())
                        .centerCrop()
                        .into(avatar1);
            }

            // Two entries show slots one and two and hide slots three and four, so a shorter list
            // after a reload does not leave extra slots visible.
            if (list.size() == 2) {
                mAvatar1Layout.setVisibility(View.VISIBLE);
                mAvatar2Layout.setVisibility(View.VISIBLE);
                mAvatar3Layout.setVisibility(View.GONE);
                mAvatar4Layout.setVisibility(View.GONE);

                TextView name1 = (TextView) mAvatar1Layout.findViewById(R.id.nickname);
                TextView name2 = (TextView) mAvatar2Layout.findViewById(R.id.nickname2);

                ImageView avatar1 = (ImageView) mAvatar1Layout.findViewById(R.id.avatar);
                ImageView avatar2 = (ImageView) mAvatar2Layout.findViewById(R.id.avatar2);

                name1.setText(list.get(0).nickname);
                name2.setText(list.get(1).nickname);

                Picasso.with(this)
                        .load(list.get(0).avatar)
                        .resize(200, 200)
                        .transform(new CircleTransformation())
                        .centerCrop()
                        .into(avatar1);

                Picasso.with(this)
                        .load(list.get(1).avatar)
                        .resize(200, 200)
                        .transform(new CircleTransformation())
                        .centerCrop()
                        .into(avatar2);
            }

            if (list.size() == 3) {
                mAvatar1Layout.setVisibility(View.VISIBLE);
                mAvatar2Layout.setVisibility(View.VISIBLE);
                mAvatar3Layout.setVisibility(View.VISIBLE);
                mAvatar4Layout.setVisibility(View.GONE);

                TextView name1 = (TextView) mAvatar1Layout.findViewById(R.id.nickname);
                TextView name2 = (TextView) mAvatar2Layout.findViewById(R.id.nickname2);
                TextView name3 = (TextView) mAvatar3Layout.findViewById(R.id.nickname3);

                ImageView avatar1 = (ImageView) mAvatar1Layout.findViewById(R.id.avatar);
                ImageView avatar2 = (ImageView) mAvatar2Layout.findViewById(R.id.avatar2);
                ImageView avatar3 = (ImageView) mAvatar3Layout.findViewById(R.id.avatar3);

                name1.setText(list.get(0).nickname);
                name2.setText(list.get(1).nickname);
                name3.setText(list.get(2).nickname);


                Picasso.with(this)
                        .load(list.get(0).avatar)
                        .resize(200, 200)
                        .transform(new CircleTransformation())
                        .centerCrop()
                        .into(avatar1);

                Picasso.with(this)
                        .load(list.get(1).avatar)
                        .resize(200, 200)
                        .transform(new CircleTransformation())
                        .centerCrop()
                        .into(avatar2);

                Picasso.with(this)
                        .load(list.get(2).avatar)
                        .resize(200, 200)
                        .transform(new CircleTransformation())
                        .centerCrop()
                        .into(avatar3);
            }
        }
    }

    /**
     * Flips the base-info section between VISIBLE and GONE; an INVISIBLE section counts as hidden
     * and becomes VISIBLE. The View parameter matches the form that layout onClick attributes
     * require.
     */
    public void clickToggleBaseInfo(View v) {
        if (mBaseInfoLinearLayout.getVisibility() == View.VISIBLE) {
            mBaseInfoLinearLayout.setVisibility(View.GONE);
        } else {
            mBaseInfoLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same VISIBLE/GONE toggle to the ethical-info section.
     */
    public void clickToggleEthicalInfo(View v) {
        if (mEthicalInfoLinearLayout.getVisibility() == View.VISIBLE) {
            mEthicalInfoLinearLayout.setVisibility(View.GONE);
        } else {
            mEthicalInfoLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks in order. Without a logged-in user it opens login; with no detail loaded yet it shows
     * the wait message. Otherwise is_collect chooses between adding and removing this organization
     * as a collected item.
     */
    public void clickCollect(View v) {
        if (Global.user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else if (mDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
        } else {
            // The local is_collect flag changes only after a code-0 reply, so the collect icon
            // follows the server's answer. A failure only hides the loading dialog.
            if (mDetailBean.is_collect == 0) {
                mCommonPresenter.collectSubmit(mOrganizationId, "organization", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(OrganizationDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(OrganizationDetailActivity.this, msg.message);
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
                mCommonPresenter.collectCancel(mOrganizationId, "organization", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(OrganizationDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(OrganizationDetailActivity.this, msg.message);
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
     * Picks the collect icon from is_collect: 1 gives the pressed yellow image and any other value
     * the white one. It requires mDetailBean to be set; it is called from the detail success path
     * and the collect callbacks, which both run after loading.
     */
    public void initCollectView() {
        ImageView collectImageView = (ImageView) findViewById(R.id.icon_collect);
        if (mDetailBean.is_collect == 1) {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_pressed_yellow));
        } else {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_normal_white));
        }
    }

    /**
     * Hides the soft keyboard first, then sends the text for this organization. Code 0 shows the
     * accepted-for-review message, other codes show the server message, and a failure shows a
     * retry message.
     */
    public void submit(String content) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        mPresenter.submit(mOrganizationId, content, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(OrganizationDetailActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(OrganizationDetailActivity.this, msg.message);
                } else {
                    ProgressHUD.show(OrganizationDetailActivity.this, "提交成功，请耐心等待后台审核");
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
                ProgressHUD.show(OrganizationDetailActivity.this, "提交失败，请稍后重试");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Layout click entry point that shares to a WeChat chat through weixinShare(int).
     */
    public void weixinShare(View v) {
        weixinShare(SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Layout click entry point that shares to the WeChat timeline through weixinShare(int).
     */
    public void weixinFriendShare(View v) {
        weixinShare(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Without a loaded detail it stops at the wait message, since the link, title and id all come
     * from mDetailBean. Otherwise it fetches an 80 by 80 crop of the share logo first and builds
     * the WeChat request only in the bitmap callback, because the message needs the thumbnail
     * bytes.
     */
    public void weixinShare(final int scene) {
        if (mDetailBean == null) {
            ProgressHUD.show(this, "内容正在加载，请耐心等待");
        } else {
            mCommonPresenter.getImageBitmap(Tool.cropImageUrl(80, 80, "http://img.app.example/images/app_share_logo.png"), new CommonResponseHandler() {
                @Override
                public void onWeixinShareSucess(Bitmap bitmap) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = "http://www.app.example/organization/" + mDetailBean.organization_id;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = mDetailBean.organization_name;

                    // The description is the same three-line text that the QQ share uses as its
                    // summary.
                    msg.description = "伦理/机构信息" + "\n" + "认证专业" + "\n" + "参与试验";
                    msg.thumbData = Tool.bmpToByteArray(bitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Appending the current time gives each request a distinct transaction id.
                    req.transaction = "OrganizationDetail" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = scene;
                    // A WeChat API object is created and registered with the app id on every
                    // share, just before sendReq.
                    IWXAPI api = WXAPIFactory.createWXAPI(OrganizationDetailActivity.this, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                }

                @Override
                public void onFailure() {
                    ProgressHUD.show(OrganizationDetailActivity.this, "请检查网络情况！");
                }
            });
        }
    }

    /**
     * Builds a new full-width share sheet at the bottom of the window on every call. Because it is
     * focusable and has a background drawable, it dismisses on outside touches and the back key.
     * 0x90000000 is ARGB black at alpha 0x90, about 56 percent opacity.
     */
    public void clickShare(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_share, null);
        mPopupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x90000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.popup_window_anim_upload_image);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView weixinImageView = (ImageView) contentView.findViewById(R.id.wx_share);
        weixinImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet's WeChat buttons call the same weixinShare(int) as the layout
                // handlers, with the session and timeline scenes.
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
                // authorize only starts the Weibo login. sendMultiMessage runs right after,
                // without waiting for AuthListener, so it uses whatever token Hawk already holds,
                // or an empty one.
                mSsoHandler.authorize(new OrganizationDetailActivity.AuthListener());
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
     * Shares a default-type QQ message. The title is the organization name, the summary is the
     * three-line share text, the target is the organization page and the image is the share logo;
     * results go to BaseApiListener.
     */
    public void clickShareQq() {
        String url = "http://www.app.example/organization/" + mDetailBean.organization_id;
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mDetailBean.organization_name);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "伦理/机构信息" + "\n" + "认证专业" + "\n" + "参与试验");
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://img.app.example/images/app_share_logo.png");
        mTencent.shareToQQ(this, bundle, new BaseApiListener());
    }

    /**
     * Shows a numbered submission list for type "ethical" or "clinical". Two entries A and B
     * become "1. A", a blank line, "2. B" and a blank line, since each entry ends with two
     * newlines.
     */
    public void showFileList(String type) {
        final ViewHolder viewHolder = new ViewHolder(R.layout.dialog_organization_file_list);
        final DialogPlus dialog = DialogPlus.newDialog(OrganizationDetailActivity.this)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.abc_slide_in_top)
                .setOutAnimation(R.anim.abc_popup_exit)
                .create();
        dialog.show();
        TextView titleTextView = (TextView) viewHolder.getInflatedView().findViewById(R.id.title);
        // Starts as an empty array, so any other type yields an empty list and leaves the title
        // from the layout unchanged.
        String[] fileList = {};
        if (type.equals("ethical")) {
            titleTextView.setText("伦理资料递交清单");
            fileList = mDetailBean.ethical_file_list;
        }
        if (type.equals("clinical")) {
            titleTextView.setText("临床试验资料递交清单");
            fileList = mDetailBean.clinical_file_list;
        }
        TextView listTextView = (TextView) viewHolder.getInflatedView().findViewById(R.id.list);
        String list = "";
        for (int i=0, num=fileList.length; i<num; i++) {
            list += (i+1) + ". " + fileList[i] + "\n\n";
        }
        listTextView.setText(list);
        ImageView organizationCross = (ImageView) viewHolder.getInflatedView().findViewById(R.id.organization_cross);
        organizationCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Receives QQ share and activity-result callbacks and takes no action on completion, error or
     * cancel.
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
     * Handles taps on the profession dialog's tags. The full detail goes into Hawk under a fixed
     * key, and only the tag text travels in the intent alongside it.
     */
    @Override
    public void onTagClick(String tag) {
        Intent intent = new Intent(this, ProfressionActivity.class);
        intent.putExtra("tag", tag);
        Hawk.put("organization_frofression", mDetailBean);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    /**
     * Dismisses the share sheet after a successful share event; other statuses leave it open.
     */
    public void onEventMainThread(OrganizationDetailShareEvent event) {
        if(event.status == OrganizationDetailShareEvent.SUCCESS) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * A successful answer changes the question list, so the list reloads from page 0.
     */
    public void onEventMainThread(AddAnswerEvent event) {
        if (event.status == AddAnswerEvent.SUCCESS) {
            onRefresh();
        }
    }

    /**
     * Forwards activity results to the Tencent SDK, which reports QQ share outcomes to a
     * BaseApiListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
    }

    /**
     * Called by the pull gesture, by onCreate or getDetail for the first load, and by the event
     * handlers. It does nothing while a page is loading. Otherwise mPage returns to 0 and the
     * spinner is shown before getList, whose page-0 success clears the adapter and whose onFinish
     * stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (!mLoading) {
            mPage = 0;
            // getList only runs when the layout reports that it is refreshing, so the spinner is
            // switched on first when a caller other than the pull gesture starts the reload.
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            if (mSwipeLayout.isRefreshing()) {
                getList();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Counts header and footer rows to find the highest position: 20 items, one footer and no
        // headers give 20 - 1 + 1 + 0 = 20. The next page is fetched only when that last position
        // is on screen, scrolling has stopped and no load is running.
        int maxItemIndex = mAdapter.getCount() - 1 + mQuestionListView.getFooterViewsCount() + mQuestionListView.getHeaderViewsCount();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && mLastVisibleItem == maxItemIndex && !mLoading) {
            getList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible row 12 with 9 rows on screen gives 20, which matches the last
        // position computed in onScrollStateChanged.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    /**
     * Receives the Weibo authorization result. A valid session token is saved in Hawk under
     * AccessToken, where sendMultiMessage later reads it. An invalid session shows a failure
     * toast, and an exception or cancellation each show a long toast.
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                Hawk.put("AccessToken", mAccessToken);
            } else {
                String code = (String) Hawk.get("AccessToken");
                String message = "失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "Obtained the code: " + code;
                }
                Toast.makeText(OrganizationDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(OrganizationDetailActivity.this, "exception:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(OrganizationDetailActivity.this, "onCancel", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sends a text-only Weibo message built by getTextObj. The token is the one saved by
     * AuthListener, or an empty string when Hawk holds none, and the send callbacks take no
     * action.
     */
    public void sendMultiMessage(){
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj();

        BitmapFactory.decodeResource(this.getResources(),R.mipmap.app_share_logo);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken accessToken = (Oauth2AccessToken) Hawk.get("AccessToken");
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        mWeiboShareAPI.sendRequest(this,request,authInfo,token,new WeiboAuthListener() {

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
     * Puts the organization name, the organization page link and an app attribution inside
     * full-width brackets, with no separator between name and link; it reads mDetailBean directly.
     */
    private TextObject getTextObj(){
        TextObject textObject = new TextObject();
        textObject.text = "【"+mDetailBean.organization_name+"http://www.app.example/organization/"+mDetailBean.organization_id+"】(分享自示例应用)";
        return textObject;
    }

    /**
     * Exposes the loaded detail, which is null before the first detail response.
     */
    public OrganizationDetailBean getDetailBean() {
        return mDetailBean;
    }

    /**
     * Layout click handler that closes the screen by calling the superclass finish directly.
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
