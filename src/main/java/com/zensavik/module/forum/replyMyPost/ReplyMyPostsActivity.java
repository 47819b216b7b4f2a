/*
 * Shows a paged list of replies to the user's posts, with pull-to-refresh and load-more on scroll.
 * loadList asks ReplyMyPostsListPresenter for page mPage, and its callback sets mIsLoading, fills
 * the adapter, advances mPage and updates the footer, the empty view, the stored latest time and
 * the red dot. onRefresh starts over at page 0, while onScrollStateChanged asks for the next page
 * once the last row is visible and scrolling has stopped. Tapping a row opens
 * EssenceDetailActivity, and onStop cancels pending list requests through the presenter.
 */
package com.zensavik.module.forum.replyMyPost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ReplyMyPostsActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    private PullRefreshLayout mSwipRefresh;
    private ListView mListview;
    private ReplyMyPostsAdapter mAdapter;
    private ReplyMyPostsListPresenter mPresenter;
    private RelativeLayout mFooterView;
    private RelativeLayout mNoCommentRl;
    private RelativeLayout mCommentContentRl;
    private EditText mEditext;
    /**
     * True from onStart until onFinish of a list request; onRefresh and the scroll listener check
     * it so two loads never overlap.
     */
    private boolean mIsLoading;
    private ReplyMyPostBean mReplyBean;

    /**
     * Next page to request, starting at 0; it advances only when a non-empty page arrives, so an
     * empty or failed load asks for the same page again.
     */
    private int mPage = 0;

    private InputMethodManager mInputMethodManager;

    /**
     * mMaxIndex is the last list position including header and footer views, and
     * mLastVisiableIndex is the last position on screen; onScrollStateChanged compares the two.
     */
    int mMaxIndex;
    int mLastVisiableIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_my_posts);

        initView();
        initData();

    }

    private void initView() {
        ((TextView) findViewById(R.id.title_bar_title)).setText("消息");
        mSwipRefresh = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mListview = (ListView) findViewById(R.id.list);
        mAdapter = new ReplyMyPostsAdapter(this);
        mPresenter = new ReplyMyPostsListPresenter(this);
        // The footer starts hidden and is added as not selectable, so tapping it never reaches the
        // item click listener.
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        mListview.addFooterView(mFooterView, null, false);
        mCommentContentRl = (RelativeLayout) findViewById(R.id.comment_relative_layout);
        mNoCommentRl = (RelativeLayout) findViewById(R.id.no_comment_rl);
        mEditext = (EditText) findViewById(R.id.comment);
    }


    private void initData() {
        mSwipRefresh.setOnRefreshListener(this);
        mListview.setOnScrollListener(this);
        // initView must run first because onStart, called from loadList, works on the footer view
        // it creates.
        loadList();

        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.getItem(position);
                Intent intent = new Intent(ReplyMyPostsActivity.this,EssenceDetailActivity.class);
                // The clicked reply's post_id is passed under the extra key "forum_id", next to
                // its comment_id.
                int comment_id = mAdapter.getItem(position).comment_id;
                int post_id = mAdapter.getItem(position).post_id;
                intent.putExtra("comment_id",comment_id);
                intent.putExtra("forum_id",post_id);
                startActivity(intent);
            }
        });
    }


    public void loadList() {
        mPresenter.getList(mPage, new ResponseCallBack<ArrayList<ReplyMyPostBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                mIsLoading = true;
                // While a page loads, the footer shows its progress bar and hides its text.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView footerText = (TextView) mFooterView.findViewById(R.id.desc);
                footerText.setVisibility(View.GONE);
                footerText.setText("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish clears the loading flag and stops the refresh spinner after both
                // success and failure.
                mIsLoading = false;
                if (mSwipRefresh.isRefreshing()) {
                    mSwipRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onDataSuccess(int code, String message, ArrayList<ReplyMyPostBean> data) {
                super.onDataSuccess(code, message, data);
                // Code 0 means the page was served; any other code only shows the server message.
                if (code == 0) {
                    // An empty first page clears the list and shows the empty view, while an empty
                    // later page swaps the spinner for the end-of-list text.
                    if (mPage == 0 && data.size() == 0) {
                        mAdapter.clearList();
                        mNoCommentRl.setVisibility(View.VISIBLE);
                    } else if (data.size() == 0) {
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        TextView footerText = (TextView) mFooterView.findViewById(R.id.desc);
                        footerText.setVisibility(View.VISIBLE);
                        footerText.setText("没有更多数据...");
                    } else {
                        // Only page 0 stores the time of its first item. The red dot is hidden
                        // for every non-empty page.
                        if (mPage == 0) {
                            Hawk.put("reply_my_post_lastest_time", data.get(0).add_time);
                        }
                        EventBus.getDefault().post(new RedDotEvent(RedDotEvent.GONE));

                        if (mPage == 0) {
                            mAdapter.clearList();
                            mNoCommentRl.setVisibility(View.GONE);
                            // A first page of 20 or more items shows the footer so load-more has a
                            // visible last row; a first page of 12 items leaves its visibility
                            // unchanged.
                            if (data.size() >= 20) {
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView footerText = (TextView) mFooterView.findViewById(R.id.desc);
                                footerText.setVisibility(View.VISIBLE);
                                footerText.setText("");
                            }
                        }
                        mAdapter.addList(data);
                        // After page 0 brings 20 items, mPage becomes 1 and the next scroll to the
                        // end asks for page 1.
                        mPage++;
                    }
                } else {
                    ProgressHUD.show(mContext, message);
                }
            }
        });
    }

    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    public void onRefresh() {
        if (!mIsLoading) {
            // Restarting at page 0 makes the reply clear the adapter before adding, instead of
            // appending.
            mPage = 0;
            // When onRefresh is called without a pull gesture, the spinner is switched on, and
            // loading only starts once it shows as refreshing.
            if (!mSwipRefresh.isRefreshing()) {
                mSwipRefresh.setRefreshing(true);
            }
            if (mSwipRefresh.isRefreshing()) {
                loadList();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 20 items, no header and one footer, mMaxIndex is 20, the footer position, so a load
        // starts when the footer is the last visible row and the list is idle.
        mMaxIndex = mAdapter.getCount() - 1 + mListview.getHeaderViewsCount() + mListview.getFooterViewsCount();
        if (!mIsLoading && mLastVisiableIndex == mMaxIndex && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, firstVisibleItem 12 with 9 visible rows gives 20.
        mLastVisiableIndex = firstVisibleItem + visibleItemCount - 1;
    }


    public void showComment() {
        // The input manager is kept in a field because clickDismiss only hides the keyboard and
        // the input box once showComment has set it.
        mInputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS);
        mCommentContentRl.setVisibility(View.VISIBLE);
        mEditext.requestFocus();
    }

    public void clickSubmit(View view) {

    }


    public void clickDismiss(View view) {
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            mCommentContentRl.setVisibility(View.GONE);
            mEditext.setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending list requests are cancelled when the screen stops.
        mPresenter.cancelRequest();
    }
}
