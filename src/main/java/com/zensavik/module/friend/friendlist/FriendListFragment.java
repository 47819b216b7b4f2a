/*
 * Shows the user's friends as an alphabetical list. The list has a header row for new friend
 * requests, the group entry and an activity hint, plus a letter side bar, a sticky letter label
 * and pull-to-refresh. Loading goes through FriendListTools with a presenter; each successful
 * result replaces the adapter rows and is copied into FriendListDataManage. mLoading, set in
 * onStart and cleared in onFinish of the load callback, keeps loads from overlapping. EventBus
 * events trigger a reload when a friend invite or acceptance arrives, and a redraw when a remark
 * name changes.
 */
package com.zensavik.module.friend.friendlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.FriendRedDotEvent;
import com.zensavik.module.friend.chat.ChatActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.chatRemarkName.RemarkEvent;
import com.zensavik.module.friend.groupList.GroupListActivity;
import com.zensavik.module.friend.newFriend.NewFriendActivity;
import com.zensavik.module.friend.newFriend.tool.NewFriendTool;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.util.Constants;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.BadgeView;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FriendListFragment extends Fragment {

    private View mListHeadView;
    private Context mContext;
    private TextView mTvActivityHint;
    private SideBar mSideBar;
    private PullRefreshLayout mRefreshLayout;
    private View mProgressBar;
    private FriendListAdapter mFriendListAdapter;
    private ListView mListView;

    /**
     * True between the load callback's onStart and onFinish; request and pull-to-refresh start
     * nothing while it is set.
     */
    private boolean mLoading = false;
    private TextView mGroupEnter;
    private TextView mDialog;
    private View mIvNewFriendHint;
    private View mSearchRelativeLayout;
    private TextView mTvSearch;
    private TextView mTvSignTextView;
    private BadgeView mBadgeView;

    private FriendListPresenter mPresenter;

    /**
     * Registration here is paired with unregistering in onDestroy, so events can arrive before the
     * view exists; the handlers below guard for that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new FriendListPresenter(mContext);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is captured here; initView and the listeners use it as their Context.
        mContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_friend_list, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        // The first load starts 100 ms after the view exists and still passes the mLoading guard
        // in request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 100);

        setListener();
    }



    private void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_search)).setText("手机号/昵称");

        mSideBar = (SideBar) view.findViewById(R.id.side_bar);
        mDialog = (TextView) view.findViewById(bf.cloud.android.R.id.dialog);
        mSideBar.setTextView(mDialog);
        mProgressBar = view.findViewById(R.id.rl_progressBar);
        // Inflated without a parent and added as the list's single header, so list positions are
        // shifted by one: position 0 is the header and adapter item i sits at i + 1.
        mListHeadView = LayoutInflater.from(mContext).inflate(R.layout.list_item_friend_list_head, null);
        mIvNewFriendHint = mListHeadView.findViewById(R.id.iv_new_friend_hint);
        mTvActivityHint = (TextView) mListHeadView.findViewById(R.id.tv_activity);
        mGroupEnter = (TextView) mListHeadView.findViewById(R.id.tv_group_enter);

        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.srl_refreshLayout);

        mListView = (ListView) view.findViewById(R.id.list_view_friend);
        mListView.addHeaderView(mListHeadView);
        mFriendListAdapter = new FriendListAdapter(mContext, false);
        mListView.setAdapter(mFriendListAdapter);
        mSearchRelativeLayout = view.findViewById(R.id.rl_search);
        mTvSearch = (TextView) mSearchRelativeLayout.findViewById(R.id.tv_search);
        mTvSearch.setText("手机号/昵称");
        // Badge for pending friend requests, anchored to the header's hint view; setNewFriendCount
        // shows or hides it.
        mBadgeView = new BadgeView(mContext, mIvNewFriendHint);
        mBadgeView.setBadgePosition(2);

        mTvSignTextView = (TextView) view.findViewById(R.id.tv_sign);

        setNewFriendCount();
        // If the config or its invite block is missing, the activity hint keeps the visibility set
        // in its layout.
        ConfigBean bean = Constants.mConfigBean;
        if (bean != null) {
            if (bean.activity_invite != null) {
                if (bean.activity_invite.is_activty == 1) {
                    mTvActivityHint.setVisibility(View.VISIBLE);
                } else {
                    mTvActivityHint.setVisibility(View.GONE);
                }
            }
        }


    }

    private void setListener() {

        mSearchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FriendSearchActivity.class));

            }
        });

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            // Looks up the first row whose sort letter starts with the touched letter; -1 means no
            // friend matches and the list stays put. The header count is added because adapter
            // positions exclude the header.
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mFriendListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }

            }
        });


        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load runs. Otherwise the spinner is turned on if the gesture did
                // not already do so, a reload starts and the badge is refreshed; onFinish turns
                // the spinner off.
                if (!mLoading) {
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        request();
                        setNewFriendCount();
                    }
                }

            }
        });


        // A row tap reports select or deselect, but here it only opens the chat; the check mark
        // the adapter toggles stays hidden because the adapter was built with isChoose false.
        mFriendListAdapter.setSelectChangeListener(new FriendListAdapter.SelectChangeListener() {
            @Override
            public void onSelect(View buttonView, FriendListBean bean, boolean isCheck) {
                gotoChatActivity(bean);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the header row is handled here, because friend rows take their taps through
                // the listener the adapter sets on each content view. Opening the new friend
                // screen resets the stored new-friend count, hides the badge and posts
                // FriendRedDotEvent.
                if (position == 0) {
                    Intent intent = new Intent(mContext, NewFriendActivity.class);
                    intent.putExtra("AKEY_NEW_FRIEND_FLAG","new_friend");
                    startActivity(intent);

                    NewFriendTool.reset();
                    if(mBadgeView.isShown()){
                        mBadgeView.hide();
                    }
                    EventBus.getDefault().post(new FriendRedDotEvent());
                }
            }
        });



        mGroupEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, GroupListActivity.class));

            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Drives the sticky letter label, which stays hidden while the adapter is empty.
                if (!mFriendListAdapter.getItems().isEmpty()){
                    // firstVisibleItem counts the header, so subtracting the header count gives
                    // the adapter index. Example: first visible 3 gives friend 2's sortLetter;
                    // while the header is first, i is -1 and the label text is left as it was.
                    int i = firstVisibleItem-mListView.getHeaderViewsCount();
                    if (i>=0){
                        FriendListBean bean =mFriendListAdapter.getItem(i);
                        mTvSignTextView.setText(bean.sortLetter);
                    }
                    // Hidden while the header is the top row, shown once it has scrolled past.
                    if (firstVisibleItem > 0) {
                        if (!mTvSignTextView.isShown()) {
                            mTvSignTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mTvSignTextView.setVisibility(View.GONE);
                    }
                }else{
                    mTvSignTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passes the contact's chat id, nickname and avatar as a serialized ChatMsgBean, plus the
     * bean's remark name, to ChatActivity.
     */
    private void gotoChatActivity(FriendListBean bean) {
        if (bean != null) {
            ChatMsgBean chatMsgBean = new ChatMsgBean(bean.easemob_user, bean.nickname, bean.avatar);
            Bundle bundle = new Bundle();
            if (bean != null) {
                bundle.putSerializable("AKEY_FRIEND_LIST_OBJECT", chatMsgBean);
                bundle.putString("AKEY_CHAT_REMARK_NAME", bean.remarkName);

            }

            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * A call made while a load is running is dropped, not queued.
     */
    private void request() {
        if (!mLoading) {

            FriendListTools.getFriendList(mPresenter, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    mLoading = true;
                }

                @Override
                public void onGetFriendListSuccess(List<FriendListBean> mBeans, String[] letter, IMessage msg) {
                    // A nonzero code shows the server message and leaves the current rows and
                    // progress view as they are.
                    if (msg.code != 0) {
                        ProgressHUD.show(mContext, msg.message);
                    } else {
                        if (mBeans != null) {
                            if (letter != null) {
                                // The side bar keeps its previous letters when the result carries
                                // none.
                                mSideBar.setLetter(letter);
                                mSideBar.invalidate();
                            }

                            // Rows are replaced, not appended: clearItems does not notify, so
                            // addItems' notifyDataSetChanged redraws once with the new data. The
                            // same beans are mirrored into the FriendListDataManage singleton.
                            mFriendListAdapter.clearItems();
                            mFriendListAdapter.addItems(mBeans);
                            FriendListDataManage.getInstance().clearData();
                            FriendListDataManage.getInstance().fillData(mBeans);
                        }
                        // Hidden after any successful response, even one without beans.
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared here so a later load can start; the refresh spinner is stopped if
                    // one is showing.
                    mLoading = false;
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Called on the main thread by EventBus. Events arriving before onCreateView sets the context
     * are skipped; an invite or acceptance triggers a reload and a badge update, and other message
     * types are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if (mContext == null)
            return;
        if ("accept".equals(event.type) || "invite".equals(event.type)) {
            request();
            setNewFriendCount();
        }

    }

    /**
     * getView looks up each row's remark when binding, so a redraw is enough to show a newly saved
     * remark; the null check covers events arriving before initView.
     */
    public void onEventMainThread(RemarkEvent event) {
        if (mFriendListAdapter != null) {
            mFriendListAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Shows the stored count of new friend requests, and hides the badge at zero or below.
     */
    private void setNewFriendCount() {
        int count = NewFriendTool.getNewFriendCount();
        if (count > 0) {
            mBadgeView.setText(count + "");
            mBadgeView.show();
        } else {
            mBadgeView.hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Outstanding presenter work is cancelled whenever the fragment stops.
        mPresenter.cancelRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
