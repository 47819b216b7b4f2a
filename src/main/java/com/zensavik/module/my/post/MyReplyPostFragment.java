/*
 * Lists reply posts page by page in a pull-to-refresh list. It loads the first page once, as soon
 * as the fragment is both visible and has its views, and loads further pages when scrolling stops
 * on the footer row. Pull-to-refresh and the first load both go through onRefresh, which resets
 * the page to zero, while scroll loads call loadList directly with the current page. The
 * presenter's callbacks drive shared state: mIsLoading blocks overlapping loads, mPage advances
 * only after a non-empty page is appended, and the footer and empty view are toggled from each
 * result. Tapping a row opens that post's detail screen.
 */
package com.zensavik.module.my.post;

import android.content.Intent;
import android.os.Bundle;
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

public class MyReplyPostFragment extends ListFragment implements PullRefreshLayout.OnRefreshListener
        , AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    private PullRefreshLayout mSwipRefreshLayout;
    private RelativeLayout mFooterView;
    private RelativeLayout mRlNoReply;
    private MyPostsActivity mActivity;
    private MyReplyAdapter mAdapter;
    private ListView mListview;
    private MyReplyListPresenter mPresenter;
    /**
     * True from a request's onStart until its onFinish; onRefresh and the scroll trigger both skip
     * loading while it is set.
     */
    private boolean mIsLoading;
    /**
     * Zero-based index of the next page to request. It is reset by onRefresh and advanced only
     * after a non-empty page is appended, so an error-coded or failed request leaves it unchanged
     * and the same page is asked for again.
     */
    private int mPage = 0;
    /**
     * Makes the automatic first load run once, whichever of onActivityCreated or
     * setUserVisibleHint first sees the fragment visible with its views ready.
     */
    private boolean mIsFirstLoad = true;

    /*
     * 为了判断 滚到最后一行的逻辑
     */
    private int mLastVisibleItem;
    /**
     * Position of the last list row, counting headers and footer; recomputed on every scroll-state
     * change.
     */
    int maxIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casts the host, so this fragment can only be attached to MyPostsActivity; any other host
        // throws ClassCastException here.
        mActivity = (MyPostsActivity) getActivity();
        return inflater.inflate(R.layout.my_reply_post, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.refresh);
        mRlNoReply = (RelativeLayout) view.findViewById(R.id.rl_no_reply_posts);
        mPresenter = new MyReplyListPresenter();
        mListview = getListView();
        mAdapter = new MyReplyAdapter(mActivity);
        mFooterView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer is added unselectable, so taps on it are not item clicks. It starts GONE and
        // is made visible only when a first page of 20 or more rows arrives.
        mListview.addFooterView(mFooterView, null, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSwipRefreshLayout.setOnRefreshListener(this);
        mListview.setOnItemClickListener(this);
        mListview.setOnScrollListener(this);
        setListAdapter(mAdapter);
        // The visible hint can be set before the views exist, when setUserVisibleHint could not
        // load yet; this catches that case once the views are ready.
        if (getUserVisibleHint() && mIsFirstLoad) {
            this.onRefresh();
            mIsFirstLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips calls made before onViewCreated, leaving the first load to
        // onActivityCreated.
        if (isVisibleToUser && mIsFirstLoad && mSwipRefreshLayout != null) {
            this.onRefresh();
            mIsFirstLoad = false;
        }
    }

    public void loadList() {
        mPresenter.getReplyPostsList(mPage, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mIsLoading = true;
                // Puts the footer back into its spinner state and clears any earlier end-of-list
                // text; this has no visible effect while the footer itself is GONE.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onReplyListSuccess(ArrayList<PostBean> list, IMessage msg){
                // A non-zero code is a server-side error: its message is shown and neither the
                // list nor mPage changes.
                if (msg.code != 0) {
                    ProgressHUD.show(mActivity, msg.message);
                } else {
                    if (mPage == 0 && list.size() == 0) {
                        //如果无数据，且为初始化加载，显示暂无回复
                        mAdapter.clear();
                        mRlNoReply.setVisibility(View.VISIBLE);
                    } else {
                        //有数据时，判断数据是否为空，不为空加入列表，为空显示没有更多数据
                        mRlNoReply.setVisibility(View.GONE);
                        // An empty later page marks the end of the list. mPage is not advanced, so
                        // scrolling to the footer again requests the same page.
                        if (list.size() == 0) {
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                            descTextView.setVisibility(View.VISIBLE);
                            descTextView.setText("没有更多数据...");
                        } else {
                            // Page 0 comes from a refresh, so the old rows are replaced rather
                            // than appended to.
                            if (mPage == 0) {
                                mAdapter.clear();
                                // With 20 or more rows the footer is shown without text, since
                                // more pages may follow; with fewer rows it is hidden.
                                if(list.size()>=20) {
                                    mFooterView.setVisibility(View.VISIBLE);
                                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                                    descTextView.setVisibility(View.GONE);
                                    descTextView.setText("");
                                } else {
                                    mFooterView.setVisibility(View.GONE);
                                }
                            }
                            mAdapter.addList(list);
                            // For example, after pages 0 and 1 have loaded, mPage is 2 and the
                            // next scroll load asks for page 2.
                            mPage += 1;
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                // Clears the loading flag and stops the pull spinner, whether the refresh began
                // with a pull gesture or with onRefresh called in code.
                mIsLoading = false;
                if (mSwipRefreshLayout.isRefreshing()) {
                    mSwipRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh requested during any load is dropped, not queued.
        if (!mIsLoading) {
            mPage = 0;
            // When onRefresh is called in code for the first load, the spinner is not yet showing,
            // so it is turned on here; after a pull gesture it is already showing.
            if (!mSwipRefreshLayout.isRefreshing()) {
                mSwipRefreshLayout.setRefreshing(true);
            }
            if(mSwipRefreshLayout.isRefreshing()) {
                loadList();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header is added here and the footer is unselectable, so the list position matches the
        // adapter position of a PostBean row.
        PostBean postBean = (PostBean) mAdapter.getItem(position);
        jump(postBean.post_id);
    }

    //跳转到详情页面
    public void jump(int post_id) {
        Intent intent = new Intent(mActivity, QuestionDetailActivity.class);
        // The id is passed as a String extra, so it has to be read back as a String.
        intent.putExtra("post_id", "" + post_id);
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, 20 adapter rows, one footer and no header give 20 - 1 + 1 + 0 = 20, which
        // is the footer's position; the footer counts even while it is GONE.
        maxIndex = mAdapter.getCount() - 1 + mListview.getFooterViewsCount() + mListview.getHeaderViewsCount();
        // So a new page loads only when scrolling stops with the footer row as the last visible
        // one and no load is running.
        if (scrollState == SCROLL_STATE_IDLE && mLastVisibleItem == maxIndex && !mIsLoading){
            loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible 12 with 9 rows on screen gives 20, which matches maxIndex
        // above when the footer is in view.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
