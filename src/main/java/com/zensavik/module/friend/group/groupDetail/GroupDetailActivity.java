/*
 * Shows one group's details (name, member grid, member count and a delete-or-quit button) for the
 * id passed in the AKEY_GROUP_ID extra. onCreate reads the id and fetches the detail through
 * GroupPresenter, and updateUI fills the views and works out whether the current user owns the
 * group, which sets the button label, how many members the grid shows and who may rename. Clicks
 * open child screens for renaming, adding or deleting members, the member card and the full list.
 * A RESULT_OK from rename or member edits, or a member_add or member_remove event, fetches the
 * detail again.
 */
package com.zensavik.module.friend.group.groupDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.organizationGroup.groupPersonalInfo.GroupPersonalInfoActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.group.GroupPresenter;
import com.zensavik.module.friend.group.groupMember.GroupCardInfoBean;
import com.zensavik.module.friend.group.groupMember.GroupMemberAddActivity;
import com.zensavik.module.friend.group.groupMember.GroupMemberDeleteActivity;
import com.zensavik.module.friend.group.groupMember.GroupMemberListActivity;
import com.zensavik.module.friend.group.groupMember.MemberAdapter;
import com.zensavik.module.friend.group.groupMember.MemberBean;
import com.zensavik.module.friend.group.groupUpdateName.GroupNameUpdateActivity;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.view.HeadView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 群详情
 */
public class GroupDetailActivity extends BaseSwipeBackActivity {

    /**
     * Both request codes lead to the same refetch in onActivityResult when the child screen
     * returns RESULT_OK.
     */
    private static final int REQUEST_CODE_GROUP_UPDATE_NAME = 4353;
    private static final int REQUEST_CODE_GROUP_ADD_DETELE_MEMBER = 4354;
    /**
     * Replaced by the AKEY_GROUP_ID extra in setUpView; if extras exist but lack that key,
     * getString gives null.
     */
    private String mGroupId = "";
    private GridView mGridView;
    private GroupPresenter mGroupPresenter;
    private GroupDetailBean mGroupDetailBean;
    private HeadView mHeadView;

    private View mViewGroupCard;
    private View mViewGroupName;

    private RelativeLayout mProgressBarLayout;
    private Button mBtnDetele;
    private MemberAdapter mAdapter;
    private TextView mTvAllGroupNumber;
    private TextView mTvGroupName;
    private TextView mTvGroupNameLabel;

    /**
     * Starts false and is only ever set to true, by currentUserIsOwner; until the first detail
     * arrives, the button runs quitGroup.
     */
    private boolean isOwner = false;
    private MemberBean mOwnerUserInfo;
    /**
     * Non-null from the end of onCreate until finish(); the detail callback drops replies that
     * arrive while it is null.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        mGroupPresenter = new GroupPresenter(this);
        // Registered before the first request so member events are received; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        // setUpView must run first because it reads mGroupId from the intent extras, and request()
        // sends that id.
        setUpView();
        request();
        setListener();
        context = this;
    }

    private void setUpView() {
        mViewGroupCard = findViewById(R.id.rl_group_card);
        mTvGroupNameLabel = (TextView) findViewById(R.id.tv_group_name_label);

        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mTvGroupName = (TextView) findViewById(R.id.tv_group_name);
        mBtnDetele = (Button) findViewById(R.id.btn_delete_exit);
        mViewGroupName = findViewById(R.id.rl_group_name);
        mProgressBarLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        mTvAllGroupNumber = (TextView) findViewById(R.id.tv_all_group_member);
        mGridView = (GridView) findViewById(R.id.gv_gird);
        mAdapter = new MemberAdapter(this);
        mGridView.setAdapter(mAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mGroupId = bundle.getString("AKEY_GROUP_ID");
        }
    }

    /**
     * 跳转之待添加人员界面 和 待删除人员界面
     */
    private void gotoActivity(boolean isAdd) {
        Intent intent = new Intent();
        if (isAdd) {
            //跳转该群待添加成员界面
            intent.setClass(GroupDetailActivity.this, GroupMemberAddActivity.class);
        } else {
            //跳转该群待删除成员界面
            intent.setClass(GroupDetailActivity.this, GroupMemberDeleteActivity.class);
        }
        // Without loaded detail the child screen opens with no member list. The raw ArrayList cast
        // requires members to be an ArrayList at runtime, or it throws ClassCastException.
        if (mGroupDetailBean != null) {
            intent.putParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST", (ArrayList) mGroupDetailBean.members);
        }
        intent.putExtra("AKEY_GROUP_ID", mGroupId);
        startActivityForResult(intent, REQUEST_CODE_GROUP_ADD_DETELE_MEMBER);
    }

    /**
     * 群名称更新
     */
    private void updateGroupName() {
        Intent intent = new Intent(GroupDetailActivity.this, GroupNameUpdateActivity.class);
        intent.putExtra("AKEY_GROUP_ID", mGroupId);
        // Reads mGroupDetailBean.name directly; the only caller, the group-name click listener,
        // checks first that the detail is loaded.
        intent.putExtra("group_name", mGroupDetailBean.name);
        startActivityForResult(intent, REQUEST_CODE_GROUP_UPDATE_NAME);
    }

    /**
     * 删除群组
     */
    private void deleteGroup() {
        mGroupPresenter.groupDelete(mGroupId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // The button is re-enabled in onFailure and when the reply carries a non-zero code.
                mBtnDetele.setEnabled(false);
            }

            @Override
            public void onGroupDeleteSuccess(String tag, IMessage msg) {
                // A non-zero code means the server refused, so the button comes back and the
                // message is shown. Zero closes this screen and posts member_quit, which this
                // activity's own onEventMainThread ignores.
                if (msg.code != 0) {
                    mBtnDetele.setEnabled(true);
                    ProgressHUD.show(GroupDetailActivity.this, msg.message);
                } else {
                    finish();
                    //通知群组 跟新列表UI
                    MessageEvent event = new MessageEvent("member_quit");
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFailure() {
                mBtnDetele.setEnabled(true);
            }
        });
    }

    /**
     * 退出群组
     */
    private void quitGroup() {
        mGroupPresenter.groupQuit(mGroupId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // Unlike deleteGroup, the button is re-enabled in onFinish whatever the outcome,
                // so a refused quit also frees it.
                mBtnDetele.setEnabled(false);
            }

            @Override
            public void onGroupQuitSuccess(String tag, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(GroupDetailActivity.this, msg.message);
                } else {
                    finish();
                    //通知群组 跟新列表UI
                    MessageEvent event = new MessageEvent("member_quit");
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFinish() {
                mBtnDetele.setEnabled(true);
            }
        });
    }


    /**
     * Fetches the detail and, on a zero code, stores it and redraws. It runs on create, after
     * rename or member-edit results, and on member events.
     */
    private void request() {
        mGroupPresenter.getGroupDetail(mGroupId, new CommonResponseHandler() {
            @Override
            public void onGetGroupDetailSuccess(GroupDetailBean groupDetailBean, IMessage msg) {
                super.onGetGroupDetailSuccess(groupDetailBean, msg);

                if (context == null) {
                    return;
                }

                // The spinner hides whatever the reply code is.
                mProgressBarLayout.setVisibility(View.GONE);
                if (msg.code != 0) {
                    ProgressHUD.show(context, msg.message);
                } else {
                    mGroupDetailBean = groupDetailBean;
                    updateUI();
                }
            }
        });
    }

    private void updateUI() {
        // Reached only with a null detail from a zero-code reply.
        if (mGroupDetailBean == null) {
            ToastUtils.show(this, "获取群详情数据失败");
            return;
        }
        mHeadView.setTitle("群信息");
        //判断当前用户是否为群主
        currentUserIsOwner();

        // 群主 删除并退出
        // 群成员‘退出’
        if (isOwner) {
            mBtnDetele.setText("删除并退出");
        } else {
            mBtnDetele.setText("退出");
        }

        //机构群 后台会给予 机构群id
        if (!TextUtils.isEmpty(mGroupDetailBean.organization_id)) {
            mTvGroupNameLabel.setText("机构群名称");
            //机构群显示群名片
            mViewGroupCard.setVisibility(View.VISIBLE);
        } else {
            mTvGroupNameLabel.setText("群名称");
            mViewGroupCard.setVisibility(View.GONE);
        }
        //群名称
        String groupName = "";
        if (TextUtils.isEmpty(mGroupDetailBean.name)) {
            groupName = "未命名";
        } else {
            groupName = mGroupDetailBean.name;
        }
        mTvGroupName.setText(groupName);
        // For example, with 10 members and an owner viewing, the grid gets the first six members
        // and the label reads 全部群成员(10); with 4 members all four are shown to anyone.
        int allGroupNumber = 0;
        if (mGroupDetailBean.members != null) {
            if (isOwner) {
                // 群主最多显示六个成员
                allGroupNumber = mGroupDetailBean.members.size() > 6 ? 6 : mGroupDetailBean.members.size();
            } else {
                // 普通成员最多显示七个成员
                allGroupNumber = mGroupDetailBean.members.size() > 7 ? 7 : mGroupDetailBean.members.size();
            }
            // With no members, the adapter and the count label keep whatever the previous load
            // set.
            if (allGroupNumber > 0) {
                List<MemberBean> beans = new ArrayList<>();
                for (int i = 0; i < allGroupNumber; i++) {
                    beans.add(mGroupDetailBean.members.get(i));
                }
                mAdapter.setIsOwner(isOwner);
                // A group counts as an organization group when its detail carries a non-empty
                // organization_id.
                mAdapter.setIsOrganizationGroup(!TextUtils.isEmpty(mGroupDetailBean.organization_id)? true:false);
                // Clearing before adding makes each refresh replace the grid contents instead of
                // appending to them.
                mAdapter.clearItems();
                mAdapter.addItems(beans);

                mTvAllGroupNumber.setText("全部群成员(" + mGroupDetailBean.members.size() + ")");
            }
        }


        // Cached for the rename refusal message in setListener; it is null when no member has
        // is_owner equal to 1.
        mOwnerUserInfo = getOwnerUserInfo();

    }

    /**
     * 判断当前用户 是否为该群 群主
     */
    private void currentUserIsOwner() {
        // Each member's easemob_user must not be null, or the loop throws.
        List<MemberBean> memberBeans = mGroupDetailBean.members;
        if (memberBeans == null) {
            return;
        }
        // Compares easemob_user with the logged-in user from Global.user; every owner-flagged
        // entry is checked, with no early exit.
        for (MemberBean bean : memberBeans) {
            if (bean.is_owner == 1 && bean.easemob_user.equals(Global.user.easemob_user)) {
                isOwner = true;
            }
        }
    }

    /**
     * 通过群成员列表 获取群主 信息
     */
    private MemberBean getOwnerUserInfo() {
        MemberBean ownerBean = null;
        List<MemberBean> memberBeans = mGroupDetailBean.members;
        if (memberBeans == null) {
            return null;
        }
        // Returns the first member with is_owner equal to 1.
        for (MemberBean bean : memberBeans) {
            if (bean.is_owner == 1) {
                ownerBean = bean;
                break;
            }
        }
        return ownerBean;
    }

    /**
     * 跳转到 群名片
     */
    private void jumpGroupCard() {
        GroupCardInfoBean cardInfoBean = null;
        List<MemberBean> memberBeans = mGroupDetailBean.members;
        // There is no break, so if several members share the current user's easemob_user, the last
        // one's info is used. Each member's easemob_user must be non-null.
        if (mGroupDetailBean.members != null && !mGroupDetailBean.members.isEmpty()) {
            for (MemberBean bean : memberBeans) {
                if (bean.easemob_user.equals(Global.user.easemob_user)) {
                    cardInfoBean = bean.info;
                }
            }
        }
        // Null when the current user is not in the list or their entry carries no info.
        if (cardInfoBean == null) {
            ProgressHUD.show(this, "暂无名片信息");
            return;
        }
        Intent intent = new Intent(this, GroupPersonalInfoActivity.class);
        intent.putExtra("AKEY_GROUP_MEMBER_CARD_INFO", cardInfoBean);
        intent.putExtra("AKEY_GROUP_MEMBER_IS_CURRENT_USER", true);
        // The card screen also gets the current user's own id, nickname and avatar from
        // Global.user.
        ChatMsgBean msgBean = new ChatMsgBean(Global.user.easemob_user, Global.user.nickname, Global.user.avatar);
        intent.putExtra("AKEY_FRIEND_LIST_OBJECT", msgBean);
        startActivity(intent);
    }

    /**
     * 进入群成员列表
     */
    private void jumpGroupMemberList() {
        Intent intent = new Intent(this, GroupMemberListActivity.class);
        // Without loaded detail the list screen opens with neither extra. The organization id
        // string, possibly null or empty, is sent under AKEY_IS_ORGANIZATION_GROUP.
        if (mGroupDetailBean != null) {
            intent.putParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST", (ArrayList) mGroupDetailBean.members);
            //机构群id
            intent.putExtra("AKEY_IS_ORGANIZATION_GROUP", mGroupDetailBean.organization_id);
        }
        startActivity(intent);
    }

    private void setListener() {
        mViewGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail loads, clicks do nothing. In organization groups only the
                // owner may rename, and others are told who the owner is when mOwnerUserInfo is
                // known; in other groups anyone may rename.
                if (mGroupDetailBean != null) {
                    if (!TextUtils.isEmpty(mGroupDetailBean.organization_id)) {
                        if (isOwner) {
                            updateGroupName();
                        } else {
                            String result = "";
                            if (mOwnerUserInfo == null) {
                                result = "只有群主才能修改机构群名称~";
                            } else {
                                result = "只有群主" + mOwnerUserInfo.nickname + "才能修改机构群名称~";
                            }
                            ProgressHUD.show(GroupDetailActivity.this, result);
                        }
                    } else {
                        updateGroupName();
                    }
                }


            }
        });
        mBtnDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Owners delete the whole group, while others only leave it.
                if (isOwner) {
                    deleteGroup();
                } else {
                    quitGroup();
                }
            }
        });

        //添加群成员
        mAdapter.setAddListener(new MemberAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                gotoActivity(true);
            }
        });

        //删除群成员
        mAdapter.setDeleteListener(new MemberAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                gotoActivity(false);
            }
        });
        mViewGroupCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpGroupCard();
            }
        });

        mTvAllGroupNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpGroupMemberList();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels in-flight presenter requests whenever the screen stops, such as while a child
        // screen is open; onActivityResult then refetches on RESULT_OK.
        mGroupPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Cleared before super.finish() so that detail replies arriving afterwards return early.
        context = null;
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GROUP_UPDATE_NAME || requestCode == REQUEST_CODE_GROUP_ADD_DETELE_MEMBER) {
                request();
            }
        }
    }

    //群成员增删后刷新群详情
    public void onEventMainThread(MessageEvent event) {
        // greenrobot EventBus delivers onEventMainThread on the main thread; member_quit and all
        // other types are ignored here.
        if ("member_add".equals(event.type) ||
                "member_remove".equals(event.type)) {
            request();
        }
    }
}
