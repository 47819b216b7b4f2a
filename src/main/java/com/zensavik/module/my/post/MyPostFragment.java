/*
 * Lists the user's own posts page by page in a pull-to-refresh list and opens a post's detail
 * screen when a row is tapped. Pages come from MyPostsPresenter and go into MyPostListViewAdapter.
 * mPage holds the next page to ask for. mIsLoading is set in onStart and cleared in onFinish;
 * while it is set, a refresh or a scroll to the end starts no new request. A refresh resets mPage
 * to 0, so the next successful page replaces the list, while stopping a scroll on the last row
 * asks for the next page and appends it. A footer row shows either a progress bar or an
 * end-of-list text.
 */
package com.zensavik.module.my.post;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.common.PostBean;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class MyPostFragment extends ListFragment implements
        PullRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    /**
     * Set by casting the host activity, so the fragment must be attached to a MyPostsActivity.
     */
    private MyPostsActivity mActivity;
    private MyPostListViewAdapter mAdapter;
    private ListView mListView;
    /**
     * Next page index to request; it goes up by one after every successful response except an
     * empty first page.
     */
    private int mPage = 0;
    private boolean mIsLoading;
    private MyPostsPresenter mPresenter;
    private PullRefreshLayout mSwipRefreshLayout;
    private RelativeLayout mFooterView;
    /**
     * Adapter position of the last visible row, footer included, updated by onScroll.
     */
    private int mLastVisibleItem = 0;
    private RelativeLayout mRlNopost;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MyPostsActivity) getActivity();
        return inflater.inflate(R.layout.my_post, container, false);
    }

    /**
     * Runs between onCreateView and onActivityCreated, so mListView, mAdapter and mFooterView
     * exist before onActivityCreated uses them; getListView needs the layout to hold a ListView
     * with the id android.R.id.list.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPresenter = new MyPostsPresenter(mActivity);
        mSwipRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipRefreshLayout.setOnRefreshListener(this);
        mRlNopost = (RelativeLayout) view.findViewById(R.id.rl_no_posts);
        mListView = getListView();
        mAdapter = new MyPostListViewAdapter(mActivity);
        mFooterView = (RelativeLayout) LayoutInflater.from(mActivity)
                .inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer is added as not selectable and stays hidden until the first non-empty page;
        // it counts in the footer total used by onScrollStateChanged.
        mListView.addFooterView(mFooterView, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = (MyPostsActivity) getActivity();
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        setListAdapter(mAdapter);
        // Only a fragment visible to the user loads by itself; the first load is posted to the
        // current thread's looper and runs 100 ms later through onRefresh, which also turns on the
        // spinner.
        if (getUserVisibleHint()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    public void loadList() {
        mPresenter.getMyPostsList(mPage, new CommonResponseHandler() {

            @Override
            public void onStart() {
                // Marks a request as running, so onRefresh and the scroll handler start nothing
                // new until onFinish.
                mIsLoading = true;
                mFooterView.findViewById(R.id.progress_bar)
                        .setVisibility(View.VISIBLE);

                TextView descTxtView = (TextView) mFooterView.findViewById(R.id.desc);
                descTxtView.setVisibility(View.GONE);
                descTxtView.setText("");
            }

            @Override
            public void onPostListSuccess(ArrayList<PostBean> result, IMessage msg) {
                // A nonzero code shows the server message and leaves the list, the page index and
                // the footer unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(mActivity, msg.message);
                } else {
                    // An empty first page clears the list and shows the no-posts view; mPage stays
                    // 0, so the next load asks for page 0 again.
                    if (mPage == 0 && result.size() == 0) {
                        mAdapter.clearItems();
                        mRlNopost.setVisibility(View.VISIBLE);
                    } else {
                        mRlNopost.setVisibility(View.GONE);
                        if (mPage == 0) {
                            mAdapter.clearItems();
                            mFooterView.setVisibility(View.VISIBLE);
                            // A first page shorter than 20 items shows the end text at once, e.g.
                            // 12 posts; a full page of 20 keeps the spinner until a later page
                            // comes back empty.
                            if (result.size() < 20) {
                                mFooterView.findViewById(R.id.progress_bar)
                                        .setVisibility(View.GONE);
                                TextView descTxtView = (TextView) mFooterView
                                        .findViewById(R.id.desc);
                                descTxtView.setVisibility(View.VISIBLE);
                                descTxtView.setText("没有更多数据...");
                            }
                        }

                        // Only later pages reach this with no items, since an empty first page
                        // took the branch above; the end text is shown but mPage still advances.
                        if (result.size() == 0) {
                            mFooterView.findViewById(R.id.progress_bar)
                                    .setVisibility(View.GONE);
                            TextView descTxtView = (TextView) mFooterView
                                    .findViewById(R.id.desc);
                            descTxtView.setVisibility(View.VISIBLE);
                            descTxtView.setText("没有更多数据...");
                        }
                        mAdapter.addItems(result);
                        // Advances after each page, so requests go 0, 1, 2 and on.
                        mPage++;
                    }

                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                mIsLoading = false;
                if (mSwipRefreshLayout.isRefreshing()) {
                    mSwipRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while a request runs; the running request's onFinish then turns off
        // any spinner the pull started.
        if (mIsLoading) {
            return;
        }
        mPage = 0;
        // Turns on the spinner for refreshes started in code, such as the first load; loadList
        // runs only while the layout reports it is refreshing.
        if (!mSwipRefreshLayout.isRefreshing()) {
            mSwipRefreshLayout.setRefreshing(true);
        }
        if (mSwipRefreshLayout.isRefreshing()) {
            loadList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer was added with isSelectable false, so positions arriving here belong to post
        // rows.
        PostBean question = (PostBean) mAdapter.getItem(position);
        jump(question.post_id);
    }

    public void jump(int post_id) {
        Intent intent = new Intent(mActivity, QuestionDetailActivity.class);
        // The post id is sent as a string extra under the key post_id.
        intent.putExtra("post_id", post_id + "");
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Position of the final row, counting header and footer views; e.g. 20 posts plus one
        // footer gives 20.
        int lastIndex = mAdapter.getCount() - 1
                + mListView.getFooterViewsCount()
                + mListView.getHeaderViewsCount();
        // The next page is requested only when scrolling has stopped with that final row visible
        // and no request is running.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && mLastVisibleItem == lastIndex && !mIsLoading) {
            loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // E.g. first visible position 15 with 6 rows visible gives 20.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
