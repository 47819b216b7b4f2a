/*
 * Shows a forum's discussion as a paged list and lets the user reply to an entry. Loading starts
 * 100 ms after the fragment first becomes visible, and again on pull-to-refresh; both reset mPage
 * to 0 and call loadList, while scrolling to the last row loads the next page. Tapping the header
 * opens JoinDiscussActivity to post a new entry, and its success event triggers a refresh. A reply
 * goes from a tap in the adapter to showComment, which records the position and opens the input
 * bar, then to submit, which reads the tapped entry from Hawk, sends the reply through the
 * presenter and inserts it into the adapter at the recorded position.
 */
package com.zensavik.module.forum.forumDetail.discuss;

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
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DiscussFragment extends ListFragment implements PullRefreshLayout.OnRefreshListener
        , AbsListView.OnScrollListener{

    private OrganizationDetailActivity mActivity;
    private Context mContext;
    /**
     * Next page to request. 0 means a fresh load that replaces the list, and each non-empty
     * successful page advances it by one.
     */
    private int mPage = 0;
    private int mForumId;
    private PullRefreshLayout mSwipeLayout;
    private ListView mListView;
    private ForumDetailPresenter mPresenter;
    private EditText mEditext;
    private TextView mSubmitContent;
    private DiscussAdapter mAdapter;
    /**
     * True between a request's onStart and onFinish; refresh and scroll both check it, so their
     * requests do not overlap.
     */
    private boolean mLoading;
    private RelativeLayout mFooterView;
    private RelativeLayout mCommentContentRl,mContentTop;
    private InputMethodManager mInputMethodManager;
    /**
     * Adapter position of the entry being replied to, set by showComment; -1 until a reply tap
     * happens.
     */
    private int mPosition = -1;
    /**
     * Limits the automatic initial load to the first time the page becomes visible.
     */
    private boolean mIsFirstVisible = true;
    /**
     * Index of the last row on screen, counting the header and footer; onScroll keeps it current.
     */
    private int mLastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        // The check stops a recreated view from registering the same fragment twice, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_discuss, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. A successful post from JoinDiscussActivity reloads
     * the list from page 0.
     */
    public void onEventMainThread(AddAnswerEvent event) {
        if (event.status == AddAnswerEvent.SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);
        mPresenter = new ForumDetailPresenter(getActivity());
        mCommentContentRl = (RelativeLayout) view.findViewById(R.id.comment_relative_layout);
        mEditext = (EditText) view.findViewById(R.id.comment);
        mContentTop = (RelativeLayout) view.findViewById(R.id.content_top);
        mSubmitContent = (TextView) view.findViewById(R.id.submit);
        mListView = getListView();
        mListView.setOnScrollListener(this);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_forum_discuss, null);

        // The header takes list position 0, which the item click handler treats as the join row.
        mListView.addHeaderView(header);
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer is added as not selectable and stays hidden until a load result shows it with
        // a spinner or the end text.
        mListView.addFooterView(mFooterView, null, false);
        mAdapter = new DiscussAdapter(getActivity(),DiscussFragment.this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity's intent must carry forum_id as an int extra; it is passed to
        // JoinDiscussActivity as a string.
        mForumId = getActivity().getIntent().getExtras().getInt("forum_id");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions include the header, so 0 is the header row and entries start at 1.
                // Only the header is handled here.
                switch (position) {
                    case 0:
                        // An is_collect of 0 blocks joining the discussion. Only an
                        // OrganizationDetailActivity host has a collect state; in a forum
                        // (ForumEssenceActivity) the header joins at once.
                        mActivity = getActivity() instanceof OrganizationDetailActivity ? (OrganizationDetailActivity) getActivity() : null;
                        if (mActivity != null && mActivity.getDetailBean().is_collect == 0) {
                            ProgressHUD.show(mContext, "您还未收藏" + mActivity.getDetailBean().organization_name);
                        } else {
                            Intent intent = new Intent(getActivity(), JoinDiscussActivity.class);
                            // Sent as a string, because JoinDiscussActivity reads it with
                            // getStringExtra and parses it back.
                            intent.putExtra("forum_id", "" + mForumId);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        mContentTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager is set only once showComment has run, so tapping content_top before
                // any reply tap does nothing.
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    mCommentContentRl.setVisibility(View.GONE);
                    mEditext.setText("");
                }
            }
        });

        mSubmitContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                DiscussBean bean = (DiscussBean) Hawk.get("discuss_reply_bean");

                String cotent = mEditext.getText().toString().trim();
                // The trimmed text must have at least 3 characters. For example, "  ab " trims to
                // 2 characters and shows the warning instead of sending.
                if (mEditext.getText().toString().trim().length() < 3) {
                    ProgressHUD.show(mContext, "评论字数不能小于3个字");
                } else {
                    // The reply targets the stored entry's comment_id within that entry's forum.
                    mPresenter.reply(bean.comment_id, bean.forum_id, cotent, new CommonResponseHandler() {
                        @Override
                        public void onDiscussCommentSubmitSuccess(DiscussCommentBean bean, IMessage message) {
                            LoadingDialog.hidden();
                            if (message.code != 0) {
                                ProgressHUD.show(mContext, message.message);
                            } else {
                                ProgressHUD.show(mContext, "评论成功");
                                mCommentContentRl.setVisibility(View.GONE);
                                mEditext.setText("");
                                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                // Inserts the reply locally at mPosition instead of reloading, so
                                // it shows at once as the entry's first reply.
                                mAdapter.addReplyItem(bean,mPosition);
                            }
                        }

                        @Override
                        public void onStart() {
                            LoadingDialog.showLoding(mContext);
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onFailure() {
                            LoadingDialog.hidden();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible moment schedules a load, and it is posted 100 ms later on a
        // Handler for the current thread. The flag is cleared inside that task.
        if (isVisibleToUser && mIsFirstVisible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                    mIsFirstVisible = false;
                }
            }, 100);
        }
    }

    public void loadList() {
        // Requests page mPage of forum mForumId. The callbacks toggle mLoading and the footer
        // spinner, then merge the result into the adapter.
        mPresenter.getDiscussList(mPage, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                // While a page is loading, the footer shows its spinner and hides its text.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onFinish() {
                mLoading = false;
                // Runs whether the load succeeded or failed, so the pull-to-refresh indicator
                // always stops.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure() {
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                ProgressHUD.show(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onDiscussListSuccess(ArrayList<DiscussBean> list, IMessage message) {
                // A nonzero code shows the server's message and leaves both the list and mPage
                // unchanged.
                if (message.code != 0) {
                    ProgressHUD.show(mContext, message.message);
                } else if (list.size() == 0){
                    // An empty page ends paging. On page 0 it also empties the list, with addItems
                    // of the empty list triggering the redraw. mPage is not advanced, so a later
                    // scroll asks for the same page again.
                    if (mPage == 0) {
                        mAdapter.clearItems();
                        mAdapter.addItems(list);
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                } else {
                    if (mPage == 0) {
                        mAdapter.clearItems();
                        // A first page of fewer than 20 entries shows the end text; a full one a blank footer.
                        if (list.size() < 20) {
                            mFooterView.setVisibility(View.VISIBLE);
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                            descTextView.setVisibility(View.VISIBLE);
                            descTextView.setText("没有更多数据...");
                        } else {
                            mFooterView.setVisibility(View.VISIBLE);
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            mFooterView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
                        }
                    }
                    mAdapter.addItems(list);
                    // Only a non-empty successful page advances mPage. For example, after page 0
                    // returns 20 entries, the next scroll to the bottom requests page 1.
                    mPage ++;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Skipped while a request is in flight; otherwise the page resets to 0. The indicator is
        // switched on first, and loadList runs only if the layout then reports that it is
        // refreshing.
        if (!mLoading) {
            mPage = 0;
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            if (mSwipeLayout.isRefreshing()) {
                loadList();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The last index the ListView can show is the adapter rows plus header and footer. For
        // example, 20 entries with 1 header and 1 footer give 20 - 1 + 1 + 1 = 21.
        int maxItemIndex = mAdapter.getCount() - 1 + mListView.getFooterViewsCount() + mListView.getHeaderViewsCount();
        if(scrollState == SCROLL_STATE_IDLE )
        {
            // 当最后的可见条目的索引值是适配器的最大索引值的时候 加载数据
            if(mLastVisibleItem == maxItemIndex && !mLoading){
                loadList();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The first visible index plus the visible count, minus one, is the last row on screen.
        // Rows 18 to 21 visible give 18 + 4 - 1 = 21, which matches maxItemIndex above and
        // triggers the next page.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    /**
     * Called from DiscussAdapter on a reply tap. It remembers which entry is being replied to,
     * forces the soft keyboard open and shows the input bar with the text field focused. The
     * submit success handler later uses the stored position.
     */
    public void showComment(int positon) {
        mPosition = positon;
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mCommentContentRl.setVisibility(View.VISIBLE);
        mEditext.requestFocus();
    }
}
