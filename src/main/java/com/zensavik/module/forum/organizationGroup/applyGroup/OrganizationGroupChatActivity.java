/*
 * Shows an organization's group chat, with a chat list fragment in the main container and an
 * organization info fragment in a collapsible header. The launch intent supplies the ids, group
 * name, logo and type, a share bean and a member list. onCreate reads these, starts the
 * organization detail request, then attaches listeners. The detail response sets the apply status
 * and the owner and member flags, which choose between the chat input and the apply bar. EventBus
 * events re-run the request after a member quits or an application succeeds, and open a tapped
 * chat photo in a zoomable overlay; a share dialog posts the organization page to WeChat, QQ or
 * Weibo.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.sinaapi.SinaEntryActivity;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.organizationGroup.OrganizationBaseInfoFragment;
import com.zensavik.module.friend.chat.ChatListFragment;
import com.zensavik.module.friend.chat.ChatShowPhotoEvent;
import com.zensavik.module.friend.group.groupDetail.GroupDetailActivity;
import com.zensavik.module.friend.group.groupMember.MemberBean;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.module.shareCommon.qqshare.QQShareApi;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.zensavik.view.ShareDialog;
import com.squareup.picasso.Picasso;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 机构群聊天界面activity
 */
public class OrganizationGroupChatActivity extends BaseSwipeBackActivity {
    /**
     * Guards request(): it is set true in onStart and cleared in onFinish, so a second call while
     * a detail request is running is dropped rather than sent twice.
     */
    private boolean isLoad;

    private Button mBtnPanel;
    private View mViewBottom;
    private RelativeLayout mProgressBarLayout;
    private OrganizationDetailPresenter mOrganizationDetailPresenter;
    private OrganizationDetailBean mOrganizationDetailBean;
    private TextView mTitleTextView;
    private String mOrganizationId;
    private PhotoView mPhotoView;
    private PhotoViewAttacher mPhotoViewAttacher;

    //群聊chatFragment
    private ChatListFragment mChatListFragment;
    private String mGroupId;
    private OrganizationBaseInfoFragment mBaseInfoFragment;
    private FrameLayout mBaseInfoFrameLayout;
    /**
     * Starts at 0, is replaced by the intent extra when one is present, and is replaced again by
     * the server's group status once the detail loads. 0 falls into the default branch of
     * isShowBottomUI.
     */
    private int mStatus = 0;
    private String mGroupLogo;
    private String mGroupName;
    private String mGroupType;
    private String mOrganizationName;
    private ShareDialog mShareDialog;
    private WeiXinApi mWeiXinApi;
    private ProgressShareBean mShareBean;
    private QQShareApi mQqShareApi;
    private View mViewGroupInfo;
    /**
     * Both are 0 until a detail response with a non-null group arrives. A value of 1 in either one
     * overrides mStatus and shows the chat input.
     */
    private int is_owner;
    private int is_member;

    private List<MemberBean> memberBeans;

    /**
     * The share dialog and presenter are created before setUpView and request() because both use
     * them. setListener runs last, so the views it touches have already been looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_groupchat);
        // Registration is what lets the onEventMainThread handlers below receive member-quit,
        // apply-success and photo events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mShareDialog = new ShareDialog(this);
        mShareDialog.setFocusable(true);
        mOrganizationDetailPresenter = new OrganizationDetailPresenter(this);
        mWeiXinApi = new WeiXinApi(this);
        mQqShareApi = new QQShareApi(this);
        setUpView();
        request();
        setListener();
    }

    private void setUpView() {
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setWeiXinFriendVisibility(View.VISIBLE);
        mShareDialog.setQQVisibility(View.VISIBLE);
        mShareDialog.setWeiBoVisibility(View.VISIBLE);

        mBtnPanel = (Button) findViewById(bf.cloud.android.R.id.buttonPanel);
        mViewBottom = findViewById(R.id.rl_bottom_layout);
        mProgressBarLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        mTitleTextView = (TextView) findViewById(R.id.title_bar_title);
        mViewGroupInfo = findViewById(R.id.group_info_area);
        mPhotoView = (PhotoView) findViewById(R.id.pv_photoView);
        mPhotoViewAttacher = new PhotoViewAttacher(mPhotoView);
        mBaseInfoFrameLayout = (FrameLayout) findViewById(R.id.layout_organization_group_head);

        Intent data = getIntent();
        mOrganizationId = data.getStringExtra("organization_id");
        mGroupId = data.getStringExtra("AKEY_GROUP_ID");
        // If the caller sends no status extra, the current 0 is passed back as the default, so
        // mStatus stays 0.
        mStatus = data.getIntExtra("AKEY_APPLY_GROUP_STATUS", mStatus);
        mGroupLogo = data.getStringExtra("group_logo");
        mGroupName = data.getStringExtra("group_name");
        mGroupType = data.getStringExtra("group_type");
        mOrganizationName = data.getStringExtra("organization_name");
        mShareBean = (ProgressShareBean) data.getSerializableExtra("AKEY_ORGANIZATION_LIST");
        // Can be null when the extra is absent. startFragment passes it on unchanged through the
        // same key.
        memberBeans = data.getParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST");

        //群聊chatFragment
        mChatListFragment = new ChatListFragment();

        // After a configuration change the fragment manager restores the header fragment itself,
        // so it is reused here and a second copy is not added to the same container.
        mBaseInfoFragment = (OrganizationBaseInfoFragment) getSupportFragmentManager().findFragmentById(R.id.layout_organization_group_head);
        if (mBaseInfoFragment == null) {
            mBaseInfoFragment = new OrganizationBaseInfoFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.layout_organization_group_head, mBaseInfoFragment).commit();
        }

        startFragment();
    }

    /**
     * Builds the chat fragment's arguments from the launch extras, with the group id as the chat
     * user id and the chat type fixed to group chat.
     */
    private void startFragment() {
        //群聊chatFragment
        mChatListFragment = (ChatListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // A restored fragment already has its arguments, so returning early avoids stacking a
        // second chat list in the container.
        if (mChatListFragment != null) {
            return;
        }

        mChatListFragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AKEY_CHAT_TYPE", "group_chat");
        bundle.putString("AKEY_CHAT_USER_ID", mGroupId);
        bundle.putString("conversation_logo", mGroupLogo);
        bundle.putString("organization_id", mOrganizationId);
        bundle.putString("group_name", mGroupName);
        bundle.putString("group_type", mGroupType);
        bundle.putString("organization_name", mOrganizationName);
        bundle.putSerializable("AKEY_ORGANIZATION_LIST", mShareBean);
        bundle.putParcelableArrayList("AKEY_GROUP_MEMBER_LIST", (ArrayList<? extends Parcelable>) memberBeans);
        mChatListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container, mChatListFragment).commit();
    }


    /**
     * Picks the bottom UI. Owners and members always get the chat input and no apply bar. For
     * everyone else the status chooses: for example, status 3 hides the input and shows the bar
     * with a re-apply label, status 2 shows the input like a member, and 0 or any unlisted value
     * shows the bar with the join label.
     */
    private void isShowBottomUI() {
        if (is_owner == 1 || is_member == 1) {
            mChatListFragment.isShowBottomLayout(true);
            mViewBottom.setVisibility(View.GONE);
        } else {
            switch (mStatus) {
                default: {
                    mChatListFragment.isShowBottomLayout(false);
                    mBtnPanel.setText("申请加入群聊");
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
                }
                // Status 1 and status 4 show the bar with their own labels, but the click listener
                // only acts on 0 and 3, so tapping the bar in these states does nothing.
                case 1: {
                    mBtnPanel.setText("申请中");
                    mChatListFragment.isShowBottomLayout(false);
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    mChatListFragment.isShowBottomLayout(true);
                    mViewBottom.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    mChatListFragment.isShowBottomLayout(false);
                    mBtnPanel.setText("重新申请");
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
                }
                case 4: {
                    mChatListFragment.isShowBottomLayout(false);
                    mBtnPanel.setText("禁止申请");
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Called once from onCreate and again by the member-quit and apply-success events, so the
     * status and membership flags are refreshed from the server after either change.
     */
    private void request() {
        if (!isLoad) {
            mOrganizationDetailPresenter.getDetail(mOrganizationId, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    OrganizationGroupChatActivity.this.isLoad = true;
                }

                @Override
                public void onOrganizationDetailSuccess(OrganizationDetailBean organizationDetailBean, IMessage message) {
                    // A non-zero code shows the server's message in the HUD and leaves the
                    // progress layout visible. The bean is not stored, so the title, header and
                    // bottom bar keep their previous state.
                    if (message.code != 0) {
                        ProgressHUD.show(OrganizationGroupChatActivity.this, message.message);
                    } else {
                        mProgressBarLayout.setVisibility(View.GONE);
                        mOrganizationDetailBean = organizationDetailBean;
                        updateUI();
                    }
                }

                @Override
                public void onFinish() {
                    OrganizationGroupChatActivity.this.isLoad = false;
                }
            });
        }
    }

    /**
     * Passes the loaded detail and the group ids from the intent to the header fragment, then
     * derives status and membership before isShowBottomUI runs, since that method reads them.
     */
    private void updateUI() {
        if (mOrganizationDetailBean != null) {
            mTitleTextView.setText(mOrganizationDetailBean.organization_name);
            mBaseInfoFragment.setOrganizationId(mOrganizationId);
            mBaseInfoFragment.setOrganizationDetailBean(mOrganizationDetailBean);
            mBaseInfoFragment.setmGroupId(mGroupId);
            mBaseInfoFragment.setmGroupLogo(mGroupLogo);
            mBaseInfoFragment.setmGroupName(mGroupName);

            // Without a group object the status from the intent and the previous owner and member
            // flags stay in effect.
            if (mOrganizationDetailBean.group != null) {
                mStatus = mOrganizationDetailBean.group.status;
                is_owner = mOrganizationDetailBean.group.is_owner;
                is_member = mOrganizationDetailBean.group.is_member;
            }
            isShowBottomUI();

            // This only makes the group info area visible; its starting visibility comes from the
            // layout.
            if (mStatus == 2 || is_owner == 1 || is_member == 1) {
                mViewGroupInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the group id from the server response, not the one from the intent. Nothing happens
     * until a detail with a group has loaded.
     */
    private void jumpGroupDetail() {
        if (mOrganizationDetailBean != null && mOrganizationDetailBean.group != null) {
            Bundle bundle = new Bundle();
            bundle.putString("AKEY_GROUP_ID", mOrganizationDetailBean.group.group_id);
            Intent intent = new Intent(this, GroupDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void jumpApplyGroup(String groupId) {
        Intent intent = new Intent(this, ApplyGroupActivity.class);
        intent.putExtra("AKEY_GROUP_ID", groupId);
        startActivity(intent);
    }

    private void setListener() {

        findViewById(R.id.group_info_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpGroupDetail();
            }
        });

        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 and status 3 open the apply screen. In every other status a tap does
                // nothing here.
                if (mStatus == 0 || mStatus == 3) {
                    jumpApplyGroup(mGroupId);
                }
            }
        });

        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoView.setVisibility(View.GONE);
            }
        });

        // Tapping the title collapses or expands the organization header, but only after the
        // detail has loaded.
        mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganizationDetailBean != null) {
                    Drawable drawable;
                    // The arrow is chosen from the state before the toggle: a visible header gets
                    // the down arrow and is then hidden, while a hidden header gets the up arrow
                    // and is then shown.
                    if (mBaseInfoFrameLayout.isShown()) {
                        drawable = getResources().getDrawable(R.mipmap.forum_essence_arrow_down);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.forum_essence_arrow_up);
                    }
                    if (mBaseInfoFrameLayout.isShown()) {
                        mBaseInfoFrameLayout.setVisibility(View.GONE);
                    } else {
                        mBaseInfoFrameLayout.setVisibility(View.VISIBLE);
                    }
                    mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                }
            }
        });

        findViewById(R.id.share_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.showDialog();
            }
        });

        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                // The share link and title both come from the loaded detail, so sharing before it
                // arrives only shows a failure toast.
                if (mOrganizationDetailBean == null) {
                    ToastUtils.show(mContext, "分享失败");
                } else {
                    String sendUrl = "http://dia.pharma-app.example/organization/" + mOrganizationDetailBean.organization_id;
                    String shareTitle = mOrganizationDetailBean.organization_name;
                    switch (type) {
                        // Both WeChat targets use the same call with the same cropped 80 by 80
                        // logo; only the first argument differs, true for WX_SHARE and false for
                        // WX_FRIEND_SHARE.
                        case WX_SHARE: {
                            mWeiXinApi.weixinShare(true, shareTitle, null, sendUrl, Tool.cropImageUrl(80, 80, "http://img.pharma-app.example/images/app_share_logo.png"));
                            break;
                        }
                        case WX_FRIEND_SHARE: {
                            mWeiXinApi.weixinShare(false, shareTitle, null, sendUrl, Tool.cropImageUrl(80, 80, "http://img.pharma-app.example/images/app_share_logo.png"));
                            break;
                        }
                        case QQ_SHARE: {
                            // QQ receives the uncropped logo address plus a fixed three-line
                            // description. Its result goes to BaseApiListener, which ignores it.
                            String content = "伦理/机构信息\n认证专业\n参与试验";
                            mQqShareApi.onShareQQ(sendUrl, shareTitle, "http://img.pharma-app.example/images/app_share_logo.png", content, new BaseApiListener());
                            break;
                        }
                        case WB_SHARE: {
                            Intent intent = new Intent(mContext, SinaEntryActivity.class);
                            // Weibo receives a single text made of the title and link joined
                            // inside brackets, followed by a fixed suffix. SinaEntryActivity
                            // receives it through an extra and does the posting.
                            String topicTitles = "【" + shareTitle + sendUrl + "】(分享自示例应用)";
                            intent.putExtra("AKEY_WEIBO_SHARE_CONTENT", topicTitles);
                            startActivity(intent);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * EventBus delivers onEventMainThread calls on the UI thread, so the view updates that follow
     * request() are made on that thread. Only events of type member_quit trigger a reload.
     */
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("member_quit".equals(messageEvent.type)) {
            request();
        }
    }

    /**
     * 申请加入群聊成功
     */
    public void onEventMainThread(ApplyGroupEvent event) {
        request();
    }

    /**
     * Only status 1 with a non-empty URL opens the overlay. The view is made visible before
     * loading, and tapping it hides it again.
     */
    public void onEventMainThread(ChatShowPhotoEvent event) {
        if (event.getStatus() == 1) {
            String mUrl = event.getUrl();
            if (!TextUtils.isEmpty(mUrl)) {
                mPhotoView.setVisibility(View.VISIBLE);
                Picasso.with(this).load(mUrl).into(mPhotoView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // After Picasso sets the new drawable, the attacher is refreshed so zoom
                        // and pan use the new image's size.
                        mPhotoViewAttacher.update();
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any detail request still in flight when the activity leaves the screen. If it is
        // cancelled, no updateUI call is made for that request.
        mOrganizationDetailPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops calling this activity once it is destroyed. The share
        // dialog is dismissed and released for the same reason.
        EventBus.getDefault().unregister(this);
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }

    /**
     * QQ share and login callbacks arrive here, and every one is ignored, so success, error and
     * cancel all leave the screen unchanged.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result back to the Tencent SDK so a QQ share started from this screen can
        // deliver its callback. This only happens when the share API holds a Tencent instance.
        if (mQqShareApi.getTencent() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
        }
    }

}
