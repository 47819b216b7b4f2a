/*
 * Shows an organization group's chat screen, with an organization header fragment above a chat
 * list fragment, and decides from the viewer's role and application status whether they may chat
 * or instead see an apply bar. Intent extras seed the group fields and the fragment arguments. A
 * single organization detail request then replaces the status and role flags with the server's
 * values and refreshes the title, header and bottom area. A MessageEvent of type member_quit or
 * any ApplyGroupEvent arriving through EventBus repeats that request, and a chat photo event opens
 * a zoomable full-screen image. setUpView must run before request and setListener, because the
 * callback and the listeners use the views and fragments it looks up.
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
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.organizationGroup.OrganizationOtherFragment;
import com.zensavik.module.friend.chat.ChatListFragment;
import com.zensavik.module.friend.chat.ChatShowPhotoEvent;
import com.zensavik.module.friend.group.groupDetail.GroupDetailActivity;
import com.zensavik.module.friend.group.groupMember.MemberBean;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.util.ProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class OtherGroupChatActivity extends BaseSwipeBackActivity {
    /**
     * Set in the detail request's onStart and cleared in its onFinish, so request skips a new
     * fetch while one is still pending.
     */
    private boolean isLoad;

    private String mOrganizationId, mGroupId, mGroupLogo,mGroupName, mGroupType, mOrganizationName;
    private TextView mTitleTextView;
    private RelativeLayout mProgressBarLayout;
    private ChatListFragment mChatListFragment;
    private OrganizationOtherFragment mOtherFragment;
    private FrameLayout mBaseInfoFrameLayout;
    private Button mBtnPanel;

    private View mViewBottom, mViewGroupInfo;

    /**
     * Starts at 0, may be replaced by the intent extra and then by the server's group status.
     * Values 1 to 4 each have their own case in isShowBottomUI, and 0 or any other value falls to
     * the default case.
     */
    private int mStatus = 0;
    /**
     * Role flags from the server's group data, where 1 means true; both stay 0 until a detail
     * response with group data arrives.
     */
    private int is_owner, is_member;

    private OrganizationDetailPresenter mOrganizationDetailPresenter;
    private OrganizationDetailBean mOrganizationDetailBean;
    private PhotoView mPhotoView;
    private PhotoViewAttacher mPhotoViewAttacher;
    /**
     * Passed on unchanged to the chat fragment's arguments; it is null if the intent carries no
     * member list extra.
     */
    private List<MemberBean> memberBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_groupchat);

        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers keep
        // receiving events while the activity is stopped but not yet destroyed.
        EventBus.getDefault().register(this);

        mOrganizationDetailPresenter = new OrganizationDetailPresenter(this);

        setUpView();
        request();
        setListener();
    }

    private void setUpView(){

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
        // Only a starting value; updateUI overwrites it whenever the response includes group data.
        mStatus = data.getIntExtra("AKEY_APPLY_GROUP_STATUS", mStatus);
        mGroupLogo = data.getStringExtra("group_logo");
        mGroupName = data.getStringExtra("group_name");
        mGroupType = data.getStringExtra("group_type");
        mOrganizationName = data.getStringExtra("organization_name");
        memberBeans = data.getParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST");

        mChatListFragment = new ChatListFragment();
        // Looking the header fragment up first lets a recreated activity reuse the one the
        // fragment manager restored, instead of adding a second copy into the same container.
        mOtherFragment = (OrganizationOtherFragment) getSupportFragmentManager().findFragmentById(R.id.layout_organization_group_head);

        if (mOtherFragment == null) {
            mOtherFragment = new OrganizationOtherFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.layout_organization_group_head,mOtherFragment).commit();
        }

        startFragment();
    }

    private void startFragment(){
        // A restored chat fragment keeps its original arguments, so the bundle below is built only
        // when the activity is first created.
        mChatListFragment = (ChatListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mChatListFragment != null) {
            return;
        }
        mChatListFragment = new ChatListFragment();
        // These arguments open the group conversation keyed by mGroupId. The member list is cast
        // to ArrayList because the Bundle API only accepts that type.
        Bundle bundle = new Bundle();
        bundle.putString("AKEY_CHAT_TYPE", "group_chat");
        bundle.putString("AKEY_CHAT_USER_ID", mGroupId);
        bundle.putString("conversation_logo", mGroupLogo);
        bundle.putString("organization_id",mOrganizationId);
        bundle.putString("group_name", mGroupName);
        bundle.putString("group_type", mGroupType);
        bundle.putString("organization_name", mOrganizationName);
        bundle.putParcelableArrayList("AKEY_GROUP_MEMBER_LIST", (ArrayList<? extends Parcelable>) memberBeans);
        mChatListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container,mChatListFragment).commit();


    }

    /**
     * Switches the chat input (through isShowBottomLayout) and the apply bar together, and keeps
     * them exclusive: in every branch the bar is hidden exactly when the input is shown. For
     * example, a non-member with status 3 gets the bar with the reapply label, while status 2 gets
     * the input as a member would.
     */
    private void isShowBottomUI() {
        if (is_owner == 1 || is_member == 1) {
            mChatListFragment.isShowBottomLayout(true);
            mViewBottom.setVisibility(View.GONE);
        } else {
            //非群主且非成员时按申请状态显示
            switch (mStatus) {
                // Although it is listed first, default only catches values without their own case,
                // such as 0.
                default:
                    mChatListFragment.isShowBottomLayout(false);
                    mBtnPanel.setText("申请加入群聊");
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mBtnPanel.setText("申请中");
                    mChatListFragment.isShowBottomLayout(false);
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
                // Status 2 is treated like membership here and also shows the group info area in
                // updateUI.
                case 2:
                    mChatListFragment.isShowBottomLayout(true);
                    mViewBottom.setVisibility(View.GONE);
                    break;
                case 3:
                    mChatListFragment.isShowBottomLayout(false);
                    mBtnPanel.setText("重新申请");
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mChatListFragment.isShowBottomLayout(false);
                    mBtnPanel.setText("禁止申请");
                    mViewBottom.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void request() {
        // Fetches the organization detail for mOrganizationId. The isLoad check drops a call made
        // while an earlier one is pending, for example when a second event arrives before the
        // first response.
        if (!isLoad) {
            mOrganizationDetailPresenter.getDetail(mOrganizationId, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    isLoad = true;
                }

                @Override
                public void onOrganizationDetailSuccess(OrganizationDetailBean bean, IMessage msg) {
                    // A non-zero code only shows the server message; the progress layout stays
                    // visible and the screen state is left as it was.
                    if (msg.code != 0) {
                        ProgressHUD.show(OtherGroupChatActivity.this, msg.message);
                    } else {
                        mProgressBarLayout.setVisibility(View.GONE);

                        mOrganizationDetailBean = bean;
                        updateUI();
                    }
                }

                @Override
                public void onFinish() {
                    isLoad = false;
                }
            });
        }
    }

    /**
     * Runs only after a successful detail response. It passes the ids and the bean to the header
     * fragment, then recomputes the status, role flags and bottom area from the response.
     */
    private void updateUI(){
        if (mOrganizationDetailBean != null) {
            mTitleTextView.setText(mOrganizationDetailBean.organization_name);
            mOtherFragment.setOrganizationId(mOrganizationId);
            mOtherFragment.setOrganizationDetailBean(mOrganizationDetailBean);
            mOtherFragment.setmGroupId(mGroupId);
            mOtherFragment.setmGroupLogo(mGroupLogo);
            mOtherFragment.setmGroupName(mGroupName);

            // Without group data the earlier status and role values are kept, so the bottom area
            // is computed from the intent's status or from a previous response.
            if (mOrganizationDetailBean.group != null) {
                mStatus = mOrganizationDetailBean.group.status;
                is_owner = mOrganizationDetailBean.group.is_owner;
                is_member = mOrganizationDetailBean.group.is_member;
            }

            isShowBottomUI();
            // The group info area, which leads to group details when tapped, is shown once the
            // viewer is the owner, a member or approved (status 2); this code never hides it
            // again.
            if (mStatus == 2 || is_owner == 1 || is_member == 1) {
                mViewGroupInfo.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Uses the group id from the server response rather than mGroupId from the intent, and does
     * nothing until a response with group data has arrived.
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
                // Only status 0 and 3 open the apply screen. Taps in every other state are ignored.
                if(mStatus == 0 || mStatus == 3){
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

        mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored until the detail has loaded. The arrow is picked from the
                // header's visibility before the toggle: a shown header gets the down arrow and is
                // then hidden, and a hidden one gets the up arrow and is then shown.
                if (mOrganizationDetailBean != null) {
                    Drawable drawable = null;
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

                    // Sets the arrow as the title's bottom compound drawable and clears the left,
                    // top and right drawables to null.
                    mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                }

            }
        });

        findViewById(R.id.share_area).setVisibility(View.GONE);
    }

    /**
     * Reloads the detail after a member_quit message so the role flags and bottom area match the
     * new membership; other message types are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if ("member_quit".equals(event.type)) {
            request();
        }
    }

    /**
     * Any ApplyGroupEvent refetches the detail, so a new status from the server relabels or hides
     * the apply bar.
     */
    public void onEventMainThread(ApplyGroupEvent event) {
        request();
    }

    /**
     * Only status 1 with a non-empty URL opens the photo view. The view is made visible before
     * loading starts, and onSuccess refreshes the attacher so zoom and scale fit the loaded image.
     * A failed load leaves the view visible until it is tapped.
     */
    public void onEventMainThread(ChatShowPhotoEvent event){
        if(event.getStatus() == 1){
            String imageUrl = event.getUrl();
            if(!TextUtils.isEmpty(imageUrl)){
                mPhotoView.setVisibility(View.VISIBLE);
                Picasso.with(this).load(imageUrl).into(mPhotoView, new Callback() {
                    @Override
                    public void onSuccess() {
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
        // Cancels any pending detail request once the activity is no longer visible.
        mOrganizationDetailPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
