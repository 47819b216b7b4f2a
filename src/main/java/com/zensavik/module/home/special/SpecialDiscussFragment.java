/*
 * Shows a paged list of discussion posts for the forum in mForumId, below a header row that opens
 * the join-discussion screen, and lets the user reply to a post through an inline comment box.
 * Pages come from ForumDetailPresenter.getDiscussList with mPage. onRefresh resets mPage to 0 and
 * shows the pull spinner, and stopping a scroll on the last position fetches the next page.
 * mLoading is set in the handler's onStart and cleared in its onFinish, and it keeps refresh and
 * scroll loads from overlapping. EventBus events for a new forum id or a successful answer trigger
 * a refresh. showComment records the target row and opens the reply box, whose submit button then
 * posts the reply.
 */
package com.zensavik.module.home.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.discuss.DiscussBean;
import com.zensavik.module.forum.forumDetail.discuss.DiscussCommentBean;
import com.zensavik.module.forum.forumDetail.discuss.JoinDiscussActivity;
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SpecialDiscussFragment extends ListFragment implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    /**
     * Index of the next page to request; 0 means the first page, and it advances by one only after
     * a successful, non-empty page.
     */
    private int mPage = 0;
    private SpecialDiscussAdapter mAdapter;
    private PullRefreshLayout mSwipeLayout;
    private ForumDetailPresenter mPresenter;
    /**
     * Row index last passed to showComment; a successful reply hands it to the adapter's
     * addReplyItem, and it stays -1 until showComment runs.
     */
    private int mPosition = -1;
    /**
     * Fetched in showComment, so it is null until the reply box has been opened once; the top-area
     * click handler checks for that.
     */
    private InputMethodManager mInputMethodManager;
    private RelativeLayout mCommentContentRl, mContentTop, mFooterView;
    private TextView mSubmitContent;
    private EditText mEditext;
    /**
     * The host activity, captured in onCreateView and used for dialogs, toasts and the input
     * method service.
     */
    private Context mContext;
    /**
     * Forum whose discussions are listed; read from SpecialActivity in onActivityCreated and
     * replaced by each ForumIdChangeEvent.
     */
    private int mForumId;
    private boolean mIsFirstVisible = true;//第一次启动的时候loading
    private ListView mListView;
    private boolean mLoading;
    /**
     * Set when the forum id changes while a list request is running; onFinish then refreshes.
     */
    private boolean mRefreshPending;
    /**
     * List position of the lowest visible row, updated on every onScroll and compared in
     * onScrollStateChanged to decide when to fetch the next page.
     */
    private int mLastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getActivity();
        // The guard is needed because onCreateView can run again for the same fragment instance,
        // and EventBus rejects registering a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_discuss, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the subscription lasts for the
        // fragment's whole life, not just its view's.
        EventBus.getDefault().unregister(this);
    }

    /**
     * mForumId is stored even if onRefresh skips because a load is running; a refresh then follows
     * once that load finishes.
     */
    public void onEventMainThread(ForumIdChangeEvent event) {
        mForumId = event.mForumId;
        if (mLoading) mRefreshPending = true;
        onRefresh();
    }

    public void onEventMainThread(AddAnswerEvent event) {
        // Only a SUCCESS status reloads from the first page; other statuses are ignored.
        if (event.status == AddAnswerEvent.SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // The fragment itself is the refresh listener, so a user pull calls onRefresh.
        mSwipeLayout.setOnRefreshListener(this);

        mPresenter = new ForumDetailPresenter(getActivity());
        mCommentContentRl = (RelativeLayout) view.findViewById(R.id.comment_relative_layout);
        mEditext = (EditText) view.findViewById(R.id.comment);
        mContentTop = (RelativeLayout) view.findViewById(R.id.content_top);
        mSubmitContent = (TextView) view.findViewById(R.id.submit);
        mListView=getListView();
        // Scroll callbacks keep mLastVisibleItem current and trigger paging.
        mListView.setOnScrollListener(this);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_forum_discuss, null);
        // The header takes list position 0, so the item click handler treats position 0 as the
        // header.
        mListView.addHeaderView(header);

        mFooterView=(RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer starts hidden and is added with isSelectable false, so taps on it are not
        // reported as item clicks; loadList later shows it with a spinner or the end-of-list text.
        mListView.addFooterView(mFooterView,null,false);

        mAdapter = new SpecialDiscussAdapter(getActivity(),this);
        // Header and footer are added before setAdapter, the order older Android versions require.
        mListView.setAdapter(mAdapter);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be SpecialActivity; it supplies the initial forum id,
        // which ForumIdChangeEvent can later replace.
        SpecialActivity specialActivity = (SpecialActivity) getActivity();
        mForumId = specialActivity.getForumId();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the header row reacts; taps on discussion rows do nothing here.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), JoinDiscussActivity.class);
                    // The id is sent as a String, not an int, so the receiving screen must read it
                    // as a String extra.
                    intent.putExtra("forum_id", "" + mForumId);
                    startActivity(intent);
                }
            }
        });

        mContentTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before showComment has run, the manager is null and a tap here changes nothing.
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mCommentContentRl.setVisibility(View.GONE);
                    mEditext.setText("");
                }
            }
        });

        mSubmitContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DiscussBean bean = (DiscussBean) Hawk.get("discuss_reply_bean");
                String cotent = mEditext.getText().toString().trim();
                // Replies shorter than 3 characters after trimming are refused with a toast; for
                // example, "  ok " trims to 2 characters and is not sent.
                if (mEditext.getText().toString().trim().length() < 3) {
                    ProgressHUD.show(mContext, "评论字数不能小于3个字");
                } else {
                    // The post being replied to is read from Hawk under the key
                    // discuss_reply_bean, and its comment_id and forum_id address the reply.
                    mPresenter.reply(bean.comment_id, bean.forum_id, cotent, new CommonResponseHandler() {
                        @Override
                        public void onStart() {
                            LoadingDialog.showLoding(mContext);
                        }

                        @Override
                        public void onDiscussCommentSubmitSuccess(DiscussCommentBean bean, IMessage msg) {
                            LoadingDialog.hidden();
                            // On a non-zero msg.code only the message is shown; the box stays open
                            // and the draft is kept for another try.
                            if (msg.code != 0) {
                                ProgressHUD.show(mContext, msg.message);
                            } else {
                                ProgressHUD.show(mContext, "评论成功");
                                mCommentContentRl.setVisibility(View.GONE);
                                mEditext.setText("");
                                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                // The new reply is inserted at the row given to showComment
                                // instead of reloading the whole list.
                                mAdapter.addReplyItem(bean, mPosition);
                            }
                        }

                        @Override
                        public void onFailure() {
                            // Failure only closes the loading dialog; the box and draft remain, so
                            // the user can submit again.
                            LoadingDialog.hidden();
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint triggers a load, run 100 ms later through a Handler on the
        // calling thread's looper; mIsFirstVisible is cleared inside the runnable, so later hints
        // do not reload.
        if (isVisibleToUser && mIsFirstVisible) {
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                    mIsFirstVisible = false;
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * Requests page mPage for mForumId. The handler shows the footer spinner on start, appends
     * rows and advances mPage on a non-empty success, and shows the end-of-list text on an empty
     * page. On finish it clears mLoading and the pull spinner and runs any pending refresh. Both
     * callers in this class check mLoading first.
     */
    public void loadList() {
        mPresenter.getDiscussList(mPage, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // mLoading becomes true only here, when the handler's onStart runs, not when
                // loadList is called.
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView)mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onDiscussListSuccess(ArrayList<DiscussBean> list, IMessage msg) {
                // A non-zero msg.code shows the message and leaves the rows and mPage unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else if (list.size()==0){
                    // On a refresh that returns nothing, the old rows are cleared; mPage does not
                    // advance, so the next scroll asks for the same page again.
                    if (mPage == 0) {
                        mAdapter.clearItems();
                        mAdapter.addItems(list);
                    }
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                }else {
                    // A refresh clears the old rows before adding the first page, so it replaces
                    // the list rather than appending to it.
                    if (mPage == 0) {
                        mAdapter.clearItems();
                        // A first page of 19 or fewer rows shows the end text; 20 or more a blank footer.
                        if(list.size()<20){
                            mFooterView.setVisibility(View.VISIBLE);
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            TextView descTextView = (TextView)mFooterView.findViewById(R.id.desc);
                            descTextView.setVisibility(View.VISIBLE);
                            descTextView.setText("没有更多数据...");
                        }else {
                            mFooterView.setVisibility(View.VISIBLE);
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            mFooterView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
                        }
                    }
                    mAdapter.addItems(list);
                    // mPage advances only after rows are added: after pages 0 and 1 load, mPage is
                    // 2 and the next scroll requests page 2.
                    mPage++;
                }
            }

            @Override
            public void onFailure() {
                // Failure hides the spinner but leaves mPage, so the next scroll or refresh
                // retries the same page.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                ProgressHUD.show(mContext, "加载失败，请重试");
            }

            @Override
            public void onFinish() {
                // mLoading is cleared before the pending check so that the follow-up onRefresh
                // passes its guard.
                mLoading = false;
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
                if (mRefreshPending) {
                    // The flag is cleared before onRefresh, so the refresh it starts does not
                    // trigger another one when it finishes.
                    mRefreshPending = false;
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (!mLoading) {
            mPage = 0;
            if (!mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(true);
            if (mSwipeLayout.isRefreshing())
                loadList();
        }
    }

    public void showComment(int position) {
        mPosition = position;
        // Fetched on each call; this also makes mInputMethodManager non-null for the top-area and
        // submit handlers.
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open, then the box is shown and the edit field focused so typing
        // lands there.
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mCommentContentRl.setVisibility(View.VISIBLE);
        mEditext.requestFocus();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // List position of the last row, header and footer included: 20 rows with one header and
        // one footer give 20 - 1 + 1 + 1 = 21.
        int maxItemIndex = mAdapter.getCount() - 1 + mListView.getFooterViewsCount() + mListView.getHeaderViewsCount();

        // The next page loads only when scrolling has stopped, the lowest visible position has
        // reached that last position, and no load is running.
        if (scrollState == SCROLL_STATE_IDLE && mLastVisibleItem == maxItemIndex && !mLoading) {
            loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position of the lowest visible row: a first visible position of 15 with 7 rows on screen
        // gives 21.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
