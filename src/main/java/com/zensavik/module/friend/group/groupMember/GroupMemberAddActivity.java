/*
 * Screen for picking friends to add to an existing group. onCreate builds the two presenters,
 * binds the views, and reads the current member list and group id from the launching Intent. It
 * then fetches the friend list and disables every friend who is already a member. Each checkbox
 * change is mirrored into a horizontal strip of selected friends and into the count on the confirm
 * button. Confirm sends the selected easemob_user ids as an add operation, and on a zero result
 * code the screen returns RESULT_OK and closes.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.friendlist.FriendListAdapter;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.zensavik.module.friend.friendlist.FriendListPresenter;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.zensavik.module.friend.group.GroupPresenter;
import com.zensavik.module.friend.group.groupCreate.SelectFriendAdapter;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAddActivity extends BaseSwipeBackActivity {

    private SideBar mSideBar;
    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    private View mSearchView;
    private TextView mTvSearch;
    private RecyclerView mRecyclerView;
    private TextView mTvConfirm;
    private TextView mTvCancel;

    private SelectFriendAdapter mSelectAdapter;
    private FriendListAdapter mFriendListAdapter;
    private FriendListPresenter mPresenter;
    private GroupPresenter mGroupPresenter;
    /**
     * Members already in the group, taken from the Intent; if the extra is absent this stays null
     * and no friend is disabled.
     */
    private List<MemberBean> mMeberBean;
    private String mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);

        mPresenter = new FriendListPresenter(this);
        mGroupPresenter = new GroupPresenter(this);

        // Order matters: initData binds adapters to views found in initView. The friend-list
        // callback started by request reads mMeberBean and the adapter created in initData.
        // setListener registers on mFriendListAdapter, which only exists after initData.
        initView();
        initData();
        request();
        setListener();
    }

    private void initView() {

        mSideBar = (SideBar) findViewById(R.id.side_bar);
        // The sidebar, search bar and pull-to-refresh are turned off; the list is loaded once by
        // request instead.
        mSideBar.setVisibility(View.GONE);
        mTvSearch= (TextView) findViewById(R.id.tv_search);
        mTvSearch.setVisibility(View.GONE);
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.srl_refreshLayout);
        mRefreshLayout.setEnabled(false);
        mListView = (ListView) findViewById(R.id.list_view_friend);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mSearchView = findViewById(R.id.ll_search_layout);
        mSearchView.setVisibility(View.GONE);//搜索
        mRecyclerView= (RecyclerView) findViewById(R.id.rv_recyclerView);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void initData() {
        mFriendListAdapter = new FriendListAdapter(this,true);
        mListView.setAdapter(mFriendListAdapter);
        // In choose mode, selection changes reach this screen through the SelectChangeListener
        // registered in setListener.
        mFriendListAdapter.setIsChoose(true);

        // The horizontal strip shows the friends picked so far and starts empty.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        List<FriendListBean> mSelectBeans = new ArrayList<>();
        mSelectAdapter = new SelectFriendAdapter(this, mSelectBeans);
        mRecyclerView.setAdapter(mSelectAdapter);
        //获取传递过来的数据
        Intent intent=getIntent();
        // These extra keys must match the ones the launching screen puts, or both fields come back
        // null.
        mMeberBean = intent.getParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST");
        mGroupId = intent.getStringExtra("AKEY_GROUP_ID");
    }


    private void setListener() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMember();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFriendListAdapter.setSelectChangeListener(new FriendListAdapter.SelectChangeListener() {
            @Override
            public void onSelect(View buttonView, FriendListBean bean, boolean isCheck) {
                updateSelectAdapter(bean, isCheck);
                // The strip and confirm button are updated first, then the whole friend list is
                // redrawn so row check states refresh.
                mFriendListAdapter.notifyDataSetChanged();
            }
        });
    }

  /**
   * Loads the friend list once. A non-zero code only shows the server message and leaves the list
   * empty; code 0 hands the beans to updateUI.
   */
  private void request(){
      FriendListTools.getFriendList(mPresenter, new CommonResponseHandler() {
          @Override
          public void onGetFriendListSuccess(List<FriendListBean> mBeans, String[] letter, IMessage msg) {
              if(msg.code!=0){
                  ProgressHUD.show(GroupMemberAddActivity.this,msg.message);
              }else {
                  updateUI(mBeans);
              }
          }
      });
  }
    /**
     * Every friend is compared with every member by easemob_user, and a matching friend gets
     * isEnabled=false. For example, with members [a, b] and friends [a, c], a is disabled and c
     * stays selectable. The adapter contents are replaced, not appended. A null list leaves the
     * adapter untouched.
     */
    private void updateUI(List<FriendListBean> mBeans){
        //群已经存在的成员不能选
           if(mBeans!=null){
               for(int i=0;i<mBeans.size();i++){
                   if(mMeberBean!=null && !mMeberBean.isEmpty()){
                       for (MemberBean bean: mMeberBean){
                           if(bean.easemob_user.equals(mBeans.get(i).easemob_user)){
                               mBeans.get(i).isEnabled=false;
                           }
                       }
                   }
               }
               mFriendListAdapter.clearItems();
               mFriendListAdapter.addItems(mBeans);
           }
    }


    /**
     * The selection count drives the confirm button. With 3 picked, confirm_text is formatted with
     * 3, and the button is enabled and tinted in the main color. At 0 it returns to the plain "确定"
     * label, disabled and grey.
     */
    private void updateSelectAdapter(FriendListBean bean, boolean isCheck) {
        if (isCheck) {
            mSelectAdapter.addItem(bean);
        } else {
            mSelectAdapter.romoveItem(bean);
        }

        int count = mSelectAdapter.getItems().size();
        if (count > 0) {
            String text = String.format(getString(R.string.confirm_text),count);
            mTvConfirm.setText(text);
            mTvConfirm.setEnabled(true);
            mTvConfirm.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            mTvConfirm.setText("确定");
            mTvConfirm.setEnabled(false);
            mTvConfirm.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }
    //添加成员
    private void addMember() {
        // The ids are collected in the strip's order, one easemob_user per selected friend.
        List<FriendListBean> beans = mSelectAdapter.getItems();
        List<String> strings = new ArrayList<>();
        for (FriendListBean memberBean : beans) {
            strings.add(memberBean.easemob_user);
        }

        // The button is disabled from onStart to onFinish, so it cannot fire a second request
        // while one is in flight. RESULT_OK is set only on code 0, which lets the caller know
        // membership changed.
        mGroupPresenter.groupMemberOperate(mGroupId, strings, MemberOperateType.TYPE_ADD, new CommonResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mTvConfirm.setEnabled(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mTvConfirm.setEnabled(true);
            }

            @Override
            public void onGroupOperateSuccess(MemberOperateType operateType, String result, IMessage msg) {
                super.onGroupOperateSuccess(operateType, result, msg);
                if (msg.code != 0) {
                    ProgressHUD.show(GroupMemberAddActivity.this, msg.message);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen cancels both the friend-list fetch and any pending add request.
        mGroupPresenter.cancelRequest();
        mPresenter.cancelRequest();
    }

}
