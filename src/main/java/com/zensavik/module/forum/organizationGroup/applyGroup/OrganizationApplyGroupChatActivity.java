/*
 * Shows the screen for applying to open an organization's group chat. It loads the organization's
 * detail and fills the title, a header fragment, a row of up to five requester avatars with a
 * total count, and the apply button's state. onCreate builds the share dialog and presenters,
 * binds views, reads intent extras, starts the detail load and wires listeners, in that order. The
 * isLoad flag is set by the detail request's callbacks and blocks both a second load and an apply
 * call while a load runs. A successful apply triggers a fresh detail load, so the button and
 * requester list follow the server's state.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.sinaapi.SinaEntryActivity;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.module.forum.organizationGroup.OrganizationBaseInfoFragment;
import com.zensavik.module.forum.organizationGroup.RequestGroupUserBean;
import com.zensavik.module.forum.organizationGroup.requestUser.RequestUserListActivity;
import com.zensavik.module.shareCommon.qqshare.QQShareApi;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.TextViewUtils;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.zensavik.view.ShareDialog;
import com.squareup.picasso.Picasso;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

/**
 * 组织圈申请页
 */
public class OrganizationApplyGroupChatActivity extends BaseSwipeBackActivity {
    /**
     * True from the detail request's onStart until its onFinish. Only those callbacks change it,
     * so request() and doApplyOrganizationGroup() are skipped only while a detail load is in
     * flight.
     */
    private boolean isLoad;

    private TextView mTvTitle;

    private TextView mTvUserNumber;

    /**
     * 头像集合
     */
    private LinearLayout linearLayout;


    private OrganizationBaseInfoFragment mBaseInfoFragment;

    /**
     * 机构id
     */
    private String mOrganizationId;


    private Button mBtnPanel;

    /**
     * 0 means no application has been made yet and any other value means one has. It is first
     * seeded from the intent extra, then overwritten by group.is_request whenever the detail
     * arrives with a group.
     */
    private int mIsRequest = 0;

    /**
     * 请求者区域
     */
    private View mApplyGroupUserArea;

    private ShareDialog mShareDialog;
    private WeiXinApi mWeiXinApi;
    private QQShareApi mQqShareApi;

    private RelativeLayout mProgressBarLayout;
    /**
     * 机构详情
     */
    private OrganizationDetailPresenter mOrganizationDetailPresenter;
    /**
     * 申请机构圈
     */
    private ApplyGroupPresenter mApplyGroupPresenter;
    /**
     * Stays null until the first response with code 0. updateUI, jumpRequestUser and the share
     * listener each check it before use.
     */
    private OrganizationDetailBean mOrganizationDetailBean;

    private View mViewBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_apply_groupchat);
        mShareDialog = new ShareDialog(this);
        mWeiXinApi = new WeiXinApi(this);
        mQqShareApi = new QQShareApi(this);
        mShareDialog.setFocusable(true);
        mOrganizationDetailPresenter = new OrganizationDetailPresenter(this);
        mApplyGroupPresenter = new ApplyGroupPresenter(this);
        // initView must come first: getExtraData uses mViewBottom and mBtnPanel. getExtraData must
        // precede request(), because it sets the organization id that the detail call sends.
        initView();
        getExtraData();
        request();
        setListener();
    }


    private void getExtraData() {
        Intent data = getIntent();
        mOrganizationId = data.getStringExtra("organization_id");
        // The default is the field's current value 0, so with no extra the button shows the apply
        // label and is enabled until the detail response says otherwise.
        mIsRequest = data.getIntExtra("AKEY_GROUP_IS_REQUEST", mIsRequest);
        mViewBottom.setVisibility(View.VISIBLE);
        if (mIsRequest == 0) {
            mBtnPanel.setText("申请开通群聊");
            mBtnPanel.setEnabled(true);
        } else {
            mBtnPanel.setText("已申请开通群聊");
            mBtnPanel.setEnabled(false);
        }
    }

    private void initView() {
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setWeiXinFriendVisibility(View.VISIBLE);
        mShareDialog.setQQVisibility(View.VISIBLE);
        mShareDialog.setWeiBoVisibility(View.VISIBLE);
        mTvUserNumber = (TextView) findViewById(R.id.tv_user_number);
        mProgressBarLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        mBtnPanel = (Button) findViewById(bf.cloud.android.R.id.buttonPanel);
        mViewBottom = findViewById(R.id.rl_bottom_layout);
        mTvTitle = (TextView) findViewById(R.id.title_bar_title);
        mApplyGroupUserArea = findViewById(R.id.layout_apply_group_layout);
        // After a recreation the fragment manager may already hold the header fragment. A new one
        // is added only when none is found, so the container never gets a second copy.
        mBaseInfoFragment = (OrganizationBaseInfoFragment) getSupportFragmentManager().findFragmentById(R.id.layout_organization_group_head);
        if (mBaseInfoFragment == null) {
            mBaseInfoFragment = new OrganizationBaseInfoFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.layout_organization_group_head, mBaseInfoFragment).commit();
        }
    }

    private void request() {
        // When a detail load is already running, the call does nothing instead of queuing another
        // request.
        if (!isLoad) {
            mOrganizationDetailPresenter.getDetail(mOrganizationId, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    isLoad = true;
                }

                @Override
                public void onOrganizationDetailSuccess(OrganizationDetailBean bean, IMessage msg) {
                    // Only code 0 hides the progress overlay and replaces the bean. On any other
                    // code the message is shown, the overlay stays and the previous bean is kept.
                    if (msg.code == 0) {
                        mProgressBarLayout.setVisibility(View.GONE);
                        mOrganizationDetailBean = bean;
                        updateUI();
                    } else {
                        ProgressHUD.show(OrganizationApplyGroupChatActivity.this, msg.message);
                    }
                }

                @Override
                public void onFinish() {
                    isLoad = false;
                }
            });
        }
    }

    private void updateUI() {
        if (mOrganizationDetailBean != null) {
            mTvTitle.setText(mOrganizationDetailBean.organization_name);
            // The requester area appears only when the group exists and its request_user list is
            // non-null and non-empty. Otherwise it is hidden.
            if(mOrganizationDetailBean.group != null && mOrganizationDetailBean.group.request_user !=null && !mOrganizationDetailBean.group.request_user.isEmpty()){
                mApplyGroupUserArea.setVisibility(View.VISIBLE);
                addGroupUserBeanItem(mOrganizationDetailBean.group.request_user);
                // The count uses the full list size, not the number of avatars drawn. For example,
                // 8 requesters give five avatars and a total of 8. The text between the two given
                // markers is colored.
                SpannableString span = TextViewUtils.getForegroundColorSpan(String.format(getString(R.string.total_number_people),""+mOrganizationDetailBean.group.request_user.size()), "共", "人", "#FFA830");
                mTvUserNumber.setText(span);
            } else {
                mApplyGroupUserArea.setVisibility(View.GONE);
            }

            // Without a group, the button keeps whatever state getExtraData gave it from the
            // intent.
            if(mOrganizationDetailBean.group != null){
                mIsRequest = mOrganizationDetailBean.group.is_request;
                if (mIsRequest == 0) {
                    mBtnPanel.setText("申请开通群聊");
                    mBtnPanel.setEnabled(true);
                } else {
                    mBtnPanel.setText("已申请开通群聊");
                    mBtnPanel.setEnabled(false);
                }
            }
            // The header fragment receives the bean and id on every successful load, including the
            // reload after an apply.
            mBaseInfoFragment.setOrganizationDetailBean(mOrganizationDetailBean);
            mBaseInfoFragment.setOrganizationId(mOrganizationId);
        }
    }

    private void addGroupUserBeanItem(List<RequestGroupUserBean> requestGroupUserBean) {
        // Caps the row at five avatars. A list of 3 draws 3, and a list of 7 draws the first 5.
        int size = 5;
        if (requestGroupUserBean.size() <= 5) {
            size = requestGroupUserBean.size();
        }
        linearLayout = (LinearLayout) findViewById(R.id.ll_head_image);
        // Clears avatars from an earlier load, so a reload after applying replaces the row instead
        // of appending to it.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            RequestGroupUserBean userBean = requestGroupUserBean.get(i);
            // Null entries are skipped but still use one of the five slots. A list of 7 with a
            // null at index 1 draws only four avatars.
            if (userBean != null) {
                View view = LayoutInflater.from(this).inflate(R.layout.recycler_item_apply_member, null);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every avatar after the first gets a 30-pixel left gap. LayoutParams margins are
                // raw pixels, not density-scaled.
                if (i > 0) {
                    lParams.setMargins(30, 0, 0, 0);
                }
                TextView textView = (TextView) view.findViewById(R.id.tv_name);
                textView.setText(userBean.nickname);
                ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);

                String url;
                // A null or empty avatar falls back to a fixed default image, so Picasso always
                // gets a URL.
                if (!TextUtils.isEmpty(userBean.avatar)) {
                    url = userBean.avatar;
                } else {
                    url = "http://img.sample-app.example/images/avatar/default.png";
                }
                // Picasso loads the image asynchronously and crops it to an oval before setting it
                // on the view.
                Picasso.with(this).load(url).transform(new RoundedTransformation().oval(true)).into(ivAvatar);
                ImageView ivImgVip = (ImageView) view.findViewById(R.id.img_vip);
                // The badge is shown only for identification_status 2. Every other value hides it.
                if (userBean.identification_status == 2) {
                    ivImgVip.setVisibility(View.VISIBLE);
                } else {
                    ivImgVip.setVisibility(View.GONE);
                }
                linearLayout.addView(view, lParams);
            }
        }
    }


    /**
     * 请求者
     */
    private void jumpRequestUser() {
        // Nothing happens before the detail has loaded or when it has no group.
        if (mOrganizationDetailBean != null && mOrganizationDetailBean.group != null) {
            Intent intent = new Intent(this, RequestUserListActivity.class);
            // The requester list is handed over whole as a parcelable list. The next screen gets
            // every requester, not just the five shown here.
            intent.putParcelableArrayListExtra("AKEY_REQUEST_USER_LIST", mOrganizationDetailBean.group.request_user);
            startActivity(intent);
        }
    }

    /**
     * 申请机构圈
     */
    private void doApplyOrganizationGroup() {
        // Only a detail load in flight blocks this. The apply request's own callbacks show and
        // hide the loading dialog but do not touch isLoad.
        if (!isLoad) {
            mApplyGroupPresenter.onApplyOrganizationGroup(mOrganizationId, new OrganizationResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    LoadingDialog.showLoding(OrganizationApplyGroupChatActivity.this);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LoadingDialog.hidden();
                }

                @Override
                public void onApplyOrganizationGroupSuccess(String result, IMessage msg) {
                    super.onApplyOrganizationGroupSuccess(result, msg);
                    // On success the detail is reloaded. The new is_request value then switches
                    // the button to its applied, disabled state through updateUI.
                    if (msg.code == 0) {
                        request();
                    } else {
                        ProgressHUD.show(OrganizationApplyGroupChatActivity.this, msg.message);
                    }
                }
            });
        }
    }

    private void setListener() {
        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //请求者点击
        findViewById(R.id.iv_icon_arrow_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpRequestUser();
            }
        });

        //申请机构圈
        mBtnPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doApplyOrganizationGroup();
            }
        });

        //分享
        findViewById(R.id.share_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.showDialog();
            }
        });
        // Every share target uses one link built from the loaded bean's organization_id and the
        // organization name as title.
        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                // Before any detail has loaded, every share choice only shows a failure toast.
                if (mOrganizationDetailBean == null) {
                    ToastUtils.show(mContext, "分享失败");
                } else {
                    String url = "http://www.sample-app.example/organization/" + mOrganizationDetailBean.organization_id;
                    String title = mOrganizationDetailBean.organization_name;
                    switch (type) {
                        // The two WeChat targets differ only in the first argument, true here and
                        // false for WX_FRIEND_SHARE. Both use the logo cropped to 80 by 80 through
                        // Tool.cropImageUrl.
                        case WX_SHARE:
                            mWeiXinApi.weixinShare(true, title, null, url, Tool.cropImageUrl(80, 80, "http://static.sample-app.example/images/app_share_logo.png"));
                            break;
                        case WX_FRIEND_SHARE:
                            mWeiXinApi.weixinShare(false, title, null, url, Tool.cropImageUrl(80, 80, "http://static.sample-app.example/images/app_share_logo.png"));
                            break;
                        case QQ_SHARE:
                            String qqShareText = "伦理/机构信息\n认证专业\n参与试验";
                            // QQ gets the uncropped logo URL and a fixed three-line summary. Its
                            // outcome goes to BaseApiListener, which ignores it.
                            mQqShareApi.onShareQQ(url, title, "http://static.sample-app.example/images/app_share_logo.png", qqShareText, new BaseApiListener());
                            break;
                        case WB_SHARE:
                            // Weibo sharing is handed to SinaEntryActivity with a single text that
                            // joins the title and link inside brackets.
                            Intent sinaIntent = new Intent(mContext, SinaEntryActivity.class);
                            String sinaShareContent = "【" + title + url + "】(分享自药研社)";
                            sinaIntent.putExtra("AKEY_WEIBO_SHARE_CONTENT", sinaShareContent);
                            startActivity(sinaIntent);
                            break;
                    }
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Both presenters' pending requests are cancelled every time the activity stops.
        mOrganizationDetailPresenter.cancelRequest();
        mApplyGroupPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window is not left attached to a destroyed activity. The
        // field is then cleared.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ share results come back through onActivityResult. They are passed to the Tencent SDK
        // only when the QQ API holds a Tencent instance.
        if (null != mQqShareApi.getTencent())
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
    }

    /**
     * All three callbacks are empty, so a QQ share's completion, error or cancel has no effect on
     * this screen.
     */
    private class BaseApiListener implements IUiListener {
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
