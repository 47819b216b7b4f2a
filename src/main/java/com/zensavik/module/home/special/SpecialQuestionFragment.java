/*
 * Shows a paged list of questions for the forum in mForumId. A header row opens the ask-question
 * screen, and question rows open a detail screen chosen by the question's is_notice flag. Pages
 * come from ForumDetailPresenter.getQuestionList with mPage. onRefresh resets mPage to 0 and shows
 * the pull spinner, and stopping a scroll on the last position fetches the next page. mLoading is
 * set in the handler's onStart and cleared in onFinish, and it keeps loads from overlapping.
 * ForumIdChangeEvent and a successful AddAnswerEvent arrive over EventBus and reload from the
 * first page.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.AskQuestionActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.home.special.master.MasterVoiceDetailActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SpecialQuestionFragment extends ListFragment implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private Context mContext;
    private int mForumId;
    /**
     * post_id of the last tapped question row, passed to the detail screen.
     */
    private int mPostId;
    /**
     * Index of the next page to request; it advances by one only after a successful, non-empty
     * page.
     */
    private int mPage = 0;
    private ForumDetailPresenter mPresenter;
    private SpecialQuestionAdapter mAdapter;
    private PullRefreshLayout mSwipeLayout;
    private boolean mIsFirstVisible = true;
    private ListView mListView;
    private RelativeLayout mFooterView;
    private boolean mLoading;
    /**
     * List position of the lowest visible row, set in onScroll and read in onScrollStateChanged.
     */
    private int mLastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The guard is needed because onCreateView can run again for the same instance, and
        // EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);
        mPresenter = new ForumDetailPresenter(getActivity());

        mListView = getListView();
        mListView.setOnScrollListener(this);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_forum_question, null);
        // The header occupies list position 0, which the item click handler treats as the
        // ask-question entry.
        mListView.addHeaderView(header);

        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer starts hidden and is not selectable, so taps on it never reach the item click
        // handler.
        mListView.addFooterView(mFooterView, null, false);

        mAdapter = new SpecialQuestionAdapter(getActivity());
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ForumIdChangeEvent event) {
        // The id is stored first so that whichever load runs next uses it; while a load is in
        // progress, onRefresh returns without starting a new one.
        mForumId = event.mForumId;
        onRefresh();
    }

    public void onEventMainThread(AddAnswerEvent event) {
        // Only a SUCCESS status reloads from the first page.
        if (event.status == AddAnswerEvent.SUCCESS) {
            onRefresh();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be SpecialActivity, which supplies the initial forum id.
        SpecialActivity specialActivity = (SpecialActivity) getActivity();
        mForumId = specialActivity.getForumId();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting the header count turns a list position into an adapter index: with
                // one header, list position 3 is adapter row 2.
                int index = position - mListView.getHeaderViewsCount();

                if (position == 0) {
                    Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
                    intent.putExtra("forumId", "" + mForumId);
                    startActivity(intent);
                } else {
                    QuestionBean item = mAdapter.getItem(index);
                    mPostId = item.post_id;
                    // is_notice equal to 1 opens the master voice screen, and any other value
                    // opens the regular question detail; both get the forum and post ids as
                    // Strings.
                    if (item.is_notice == 1) {
                        Intent intent = new Intent(mContext, MasterVoiceDetailActivity.class);
                        intent.putExtra("forumId", "" + mForumId);
                        intent.putExtra("post_id", "" + mPostId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                        intent.putExtra("forumId", "" + mForumId);
                        intent.putExtra("post_id", "" + mPostId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On the first visible hint, only the clearing of the flag is scheduled, 100 ms later; no
        // load is requested here.
        if (isVisibleToUser && mIsFirstVisible) {
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mIsFirstVisible = false;
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * Requests page mPage for mForumId. On start it shows the footer spinner, and on success it
     * appends rows and advances mPage, or shows the end-of-list text for an empty page. On finish
     * it clears mLoading and the pull spinner. Both callers in this class check mLoading first.
     */
    public void loadList() {
        mPresenter.getQuestionList(mPage, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onQuestionListSuccess(ArrayList<QuestionBean> list, IMessage msg) {
                // A non-zero msg.code shows the message and leaves the rows and mPage unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else if (list.size() == 0) {
                    if (mPage == 0) {
                        // clearItems does not notify, so adding the empty list is what makes the
                        // list redraw without the old rows; mPage stays put, and the next scroll
                        // asks for the same page.
                        mAdapter.clearItems();
                        mAdapter.addItems(list);
                    }
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                } else {
                    if (mPage == 0) {
                        // A refresh clears the old rows before adding the first page, so the list
                        // is replaced rather than extended.
                        mAdapter.clearItems();
                        // A first page of 19 or fewer rows shows the end text; 20 or more a blank footer.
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
                    // mPage advances only after rows are added: after pages 0 and 1 load, mPage is
                    // 2.
                    mPage++;
                }
            }

            @Override
            public void onFailure() {
                // Failure hides the spinner and keeps mPage, so the next scroll or refresh retries
                // the same page.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                ProgressHUD.show(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onFinish() {
                // Clearing mLoading reopens the guards in onRefresh and onScrollStateChanged.
                mLoading = false;
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Does nothing while a load runs; otherwise it restarts at page 0, and loadList runs only
        // if isRefreshing reports true after the spinner is turned on.
        if (!mLoading) {
            mPage = 0;
            if (!mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(true);
            if (mSwipeLayout.isRefreshing())
                loadList();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // List position of the last row, header and footer included: 10 questions give 10 - 1 + 1
        // + 1 = 11.
        int maxItemIndex = mAdapter.getCount() - 1 + mListView.getFooterViewsCount() + mListView.getHeaderViewsCount();

        // The next page loads only when scrolling has stopped, that last position is visible, and
        // no load is running.
        if (scrollState == SCROLL_STATE_IDLE && mLastVisibleItem == maxItemIndex && !mLoading) {
            loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position of the lowest visible row: a first visible position of 5 with 7 rows on screen
        // gives 11.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
