/*
 * Lets the user pick friends and create a group chat from them. onCreate builds both presenters,
 * binds views in initView, loads the friend list in request, then wires listeners in setListener;
 * request and setListener both touch views, so initView has to run first. Checking a friend in the
 * main list or in the search overlay goes through updateSelectAdapter, which keeps the horizontal
 * selection strip and the confirm button in step. Confirm sends the strip's items to
 * GroupPresenter.createGroup and, on success, opens the group chat and closes this screen.
 * isLoading keeps pull-to-refresh from starting a second load, and onStop cancels both presenters'
 * requests.
 */
package com.zensavik.module.friend.group.groupCreate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.chat.GroupChatActivity;
import com.zensavik.module.friend.friendlist.FriendListAdapter;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.zensavik.module.friend.friendlist.FriendListPresenter;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.zensavik.module.friend.group.GroupPresenter;
import com.zensavik.module.friend.group.groupDetail.GroupDetailBean;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseFragmentActivity {

    private FriendListAdapter mFriendListAdapter;
    private ListView mListView;
    private SideBar mSideBar;
    private TextView mDialog;
    /**
     * 是否加载中
     */
    private boolean isLoading = false;

    private FriendListPresenter mPresenter;
    private GroupPresenter mGroupPresenter;
    private PullRefreshLayout mRefreshLayout;
    private View mSearchView;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    /**
     * Holds the currently selected friends and is the only source of members sent when confirm is
     * tapped.
     */
    private SelectFriendAdapter mSelectAdapter;
    private RecyclerView mRecyclerView;
    private View mContentLayout;
    private View mSearchRelativeLayout;
    private View mSearchLayout;
    private TextView mTvSearchCancel;
    private ListView mSearchListView;
    /**
     * Shows filtered results in the search overlay; selections made there are copied onto the main
     * list's beans.
     */
    private FriendListAdapter mSearchAdapter;
    private ClearEditText mEtSearch;
    private String[] letter;
    /**
     * Shows the sort letter of the topmost visible friend while scrolling.
     */
    private TextView mTvSignTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);

        mPresenter = new FriendListPresenter(this);
        mGroupPresenter = new GroupPresenter(this);

        initView();
        request();
        setListener();
    }

    private void initView() {
        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(bf.cloud.android.R.id.dialog);
        mSideBar.setTextView(mDialog);

        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.srl_refreshLayout);
        mListView = (ListView) findViewById(R.id.list_view_friend);
        mFriendListAdapter = new FriendListAdapter(this, true);
        mListView.setAdapter(mFriendListAdapter);
        mFriendListAdapter.setIsChoose(true);

        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mSearchView = findViewById(R.id.ll_search);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recyclerView);

        // Horizontal layout, so the selected friends appear as a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The selection starts empty and only changes through updateSelectAdapter.
        List<FriendListBean> mSelectBeans = new ArrayList<>();
        mSelectAdapter = new SelectFriendAdapter(this, mSelectBeans);
        mRecyclerView.setAdapter(mSelectAdapter);

        mContentLayout = findViewById(R.id.ll_layout);

        mSearchRelativeLayout = findViewById(R.id.rl_search_layout);
        mSearchLayout = findViewById(R.id.ll_search_layout);
        mTvSearchCancel = (TextView) findViewById(R.id.tv_clearText);
        mSearchListView = (ListView) findViewById(R.id.lv_search_list);
        mEtSearch = (ClearEditText) findViewById(R.id.et_search);

        mSearchAdapter = new FriendListAdapter(this, true);
        mSearchListView.setAdapter(mSearchAdapter);

        mTvSignTextView = (TextView) findViewById(R.id.tv_sign);
    }

    /**
     * Loads friends through FriendListTools. With code 0 and a non-null list, it replaces the
     * adapter's items and, when letters come back, redraws the side bar. A non-zero code shows the
     * server message and leaves the list as it was.
     */
    private void request() {
        FriendListTools.getFriendList(mPresenter, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // Set at start so onRefresh ignores pulls while this load is running.
                isLoading = true;
            }

            @Override
            public void onGetFriendListSuccess(List<FriendListBean> mBeans, String[] letter, IMessage msg) {

                if (msg.code != 0) {
                    ProgressHUD.show(CreateGroupActivity.this, msg.message);
                } else {
                    if (mBeans != null) {
                        mFriendListAdapter.clearItems();
                        mFriendListAdapter.addItems(mBeans);
                        if (letter != null) {
                            mSideBar.setLetter(letter);
                            mSideBar.invalidate();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Clears the flag and stops the refresh spinner however the load ended.
                isLoading = false;
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * 更新选择的列表
     */
    private void updateSelectAdapter(FriendListBean bean, boolean isCheck) {
        if (isCheck) {
            boolean bool = mSelectAdapter.isSave(bean);
            if (bool) {
                mSelectAdapter.romoveItem(bean);
            }
            mSelectAdapter.addItem(bean);
        } else {
            mSelectAdapter.romoveItem(bean);
        }

        int count = mSelectAdapter.getItems().size();

        if (count > 0) {
            String text = String.format(getString(R.string.confirm_text), count + "");
            mTvConfirm.setText(text);
            mTvConfirm.setEnabled(true);
            mSearchView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvConfirm.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            mTvConfirm.setText("确定");
            mTvConfirm.setEnabled(false);
            mSearchView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mTvConfirm.setTextColor(Color.parseColor("#CCCCCC"));

        }
    }

    /**
     * Sends the strip's items. Confirm is disabled in onStart and re-enabled in onFinish, so taps
     * while the request is in flight do nothing. A non-zero code shows the server message; code 0
     * goes to gotoGroupChat.
     */
    private void createGroup() {
        List<FriendListBean> listBeans = mSelectAdapter.getItems();
        if (listBeans != null) {
            mGroupPresenter.createGroup(listBeans, new CommonResponseHandler() {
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
                public void onCreateGroupSuccess(GroupDetailBean groupDetailBean, IMessage message) {
                    super.onCreateGroupSuccess(groupDetailBean, message);
                    if (message.code != 0) {
                        ProgressHUD.show(CreateGroupActivity.this, message.message);
                    } else {
                        gotoGroupChat(groupDetailBean);
                    }
                }
            });
        }
    }

    /**
     * A null bean shows a toast and keeps the screen open. Otherwise the group_id is passed under
     * AKEY_GROUP_ID to GroupChatActivity, and finish removes this screen so Back does not return
     * to the selection.
     */
    private void gotoGroupChat(GroupDetailBean groupDetailBean) {
        if (groupDetailBean == null) {
            ToastUtils.show(this, "获取群信息失败");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("AKEY_GROUP_ID", groupDetailBean.group_id);
            Intent intent = new Intent(this, GroupChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Clears isCheck on every bean in the main list, then fills the search adapter with
     * FriendListTools.searchFriend results for the text. It reruns on every edit of the search
     * box.
     */
    private void search(String text) {
        List<FriendListBean> listBeans = mFriendListAdapter.getItems();
        for (FriendListBean bean : listBeans) {
            bean.isCheck = false;
        }
        List<FriendListBean> temps = FriendListTools.searchFriend(listBeans, text);
        mSearchAdapter.clearItems();
        mSearchAdapter.addItems(temps);
    }

    private void setListener() {
        // Ignored while a load is running; otherwise it shows the spinner, marks loading and
        // reloads the list.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        isLoading = true;
                        request();
                    }
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroup();
            }
        });

        // After updating the strip, the main list is redrawn so its check marks match.
        mFriendListAdapter.setSelectChangeListener(new FriendListAdapter.SelectChangeListener() {
            @Override
            public void onSelect(View view, FriendListBean bean, boolean isCheck) {

                updateSelectAdapter(bean, isCheck);
                mFriendListAdapter.notifyDataSetChanged();
            }
        });

        // Updates the strip, closes the overlay and keyboard, then, for each checked search
        // result, copies the just-selected bean's isCheck onto main-list entries with the same
        // easemob_user and redraws the main list.
        mSearchAdapter.setSelectChangeListener(new FriendListAdapter.SelectChangeListener() {
            @Override
            public void onSelect(View view, FriendListBean bean, boolean isCheck) {
                updateSelectAdapter(bean, isCheck);
                mSearchAdapter.notifyDataSetChanged();
                mSearchLayout.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, CreateGroupActivity.this);

                if (mSearchAdapter.getItems() != null && !mSearchAdapter.getItems().isEmpty()) {
                    List<FriendListBean> listBeans = mFriendListAdapter.getItems();
                    for (FriendListBean bean1 : mSearchAdapter.getItems()) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (bean1.easemob_user.equals(listBeans.get(i).easemob_user) && bean1.isCheck) {
                                listBeans.get(i).isCheck = bean.isCheck;
                            }
                        }
                    }
                    mFriendListAdapter.notifyDataSetChanged();
                }
            }
        });

        // Opens the search overlay over the content and raises the keyboard.
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchLayout.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                Tool.openKeybord(mEtSearch, CreateGroupActivity.this);
            }
        });

        // Closes the overlay. Each checked search result marks the main-list entries with the same
        // easemob_user as checked, so the check marks survive the return; unchecked results leave
        // those entries unchanged.
        mTvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchLayout.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, CreateGroupActivity.this);

                if (mSearchAdapter.getItems() != null && !mSearchAdapter.getItems().isEmpty()) {
                    List<FriendListBean> listBeans = mFriendListAdapter.getItems();
                    for (FriendListBean bean : mSearchAdapter.getItems()) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (bean.easemob_user.equals(listBeans.get(i).easemob_user) && bean.isCheck) {
                                listBeans.get(i).isCheck = bean.isCheck;
                            }
                        }
                    }
                    mFriendListAdapter.notifyDataSetChanged();
                }
            }
        });

        mEtSearch.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so leading or trailing spaces do not affect matching.
                String text = editable.toString().trim();
                search(text);
            }
        });


        // Header rows are subtracted from the first visible position. With one header,
        // firstVisibleItem 0 gives index -1 and the label keeps its text but is still shown;
        // firstVisibleItem 5 shows the letter of item 4. An empty list hides the label.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!mFriendListAdapter.getItems().isEmpty()) {
                    int index = firstVisibleItem - mListView.getHeaderViewsCount();

                    if (index >= 0) {
                        FriendListBean bean = mFriendListAdapter.getItem(index);
                        mTvSignTextView.setText(bean.sortLetter);
                    }

                    if (!mTvSignTextView.isShown()) {
                        mTvSignTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvSignTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels outstanding requests on both presenters once the screen is no longer visible.
        mPresenter.cancelRequest();
        mGroupPresenter.cancelRequest();
    }
}
