/*
 * Shows a paged list of one forum's questions, with an ask-question header at list position 0 and
 * a footer for loading progress or an end text. loadList fetches page mPage through
 * ForumDetailPresenter.getQuestionList; onRefresh resets mPage to 0 and each non-empty page
 * advances it. mLoading is set in onStart and cleared in onFinish, so a refresh and a
 * scroll-triggered load never run at once. Loads start on first visibility, pull-to-refresh, an
 * idle scroll that ends at the footer, or a successful AddAnswerEvent.
 */
package com.zensavik.module.forum.forumDetail.question;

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
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.module.home.special.SpecialQuestionAdapter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class QuestionFragment extends ListFragment implements PullRefreshLayout.OnRefreshListener,AbsListView.OnScrollListener {
    private Context mContext;
    private SpecialQuestionAdapter mAdapter;
    private ListView mListView;
    private RelativeLayout mFooterView;
    private boolean mLoading;
    /**
     * Index of the next page to request; it rises only after a non-empty successful page.
     */
    private int mPage = 0;
    private int mPostId;
    private int mForumId;
    private PullRefreshLayout mSwipeLayout;
    private ForumDetailPresenter mPresenter;
    private boolean mIsFirstVisible = true;
    private OrganizationDetailActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The guard avoids a second registration when the view is recreated for the same fragment,
        // which EventBus rejects; onDestroy undoes it once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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

        //填充头部
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_forum_question,null);
        // The header is added as selectable, so taps on it reach the click listener as position 0.
        mListView.addHeaderView(header);
        //填充尾部
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer,null);
        mFooterView.setVisibility(View.GONE);
        // A false isSelectable keeps taps on the footer out of the item click listener.
        mListView.addFooterView(mFooterView,null,false);

        mAdapter = new SpecialQuestionAdapter(getActivity());
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted AddAnswerEvent; only a successful one
     * reloads from page 0.
     */
    public void onEventMainThread(AddAnswerEvent event){
        if(event.status == AddAnswerEvent.SUCCESS){
            onRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getInt gives 0 when forum_id is absent, so the host intent must carry the id as
        // an int extra and must have extras.
        mForumId = getActivity().getIntent().getExtras().getInt("forum_id");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views take the first list positions: with one header, list position 1 is
                // adapter item 0.
                int realPosition = position-mListView.getHeaderViewsCount();
                if(position==0){
                    // Asking is allowed only once the organization has been collected; otherwise a
                    // notice is shown instead. Only an OrganizationDetailActivity host has a collect
                    // state; in a forum (ForumEssenceActivity) the header asks at once.
                    mActivity = getActivity() instanceof OrganizationDetailActivity ? (OrganizationDetailActivity) getActivity() : null;
                    if(mActivity != null && mActivity.getDetailBean().is_collect==0){
                        ProgressHUD.show(mContext, "您还未收藏" + mActivity.getDetailBean().organization_name);
                    }else {
                        Intent intent = new Intent(getActivity(),AskQuestionActivity.class);
                        intent.putExtra("forumId",""+mForumId);
                        startActivity(intent);
                    }
            }else {
                    QuestionBean question = mAdapter.getItem(realPosition);
                    mPostId = question.post_id;
                    Intent intent = new Intent(mContext,QuestionDetailActivity.class);
                    intent.putExtra("forumId",""+mForumId);
                    intent.putExtra("post_id",""+mPostId);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mIsFirstVisible is cleared only when the delayed refresh runs, so later visibility
        // changes do not reload.
        if(isVisibleToUser && mIsFirstVisible){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                    mIsFirstVisible = false;
                }
            },100);
        }
    }

    public void loadList(){
        mPresenter.getQuestionList(mPage, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // From here until onFinish, onRefresh and scroll loading do nothing.
                mLoading = true;

                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView)mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onQuestionListSuccess(ArrayList<QuestionBean> list, IMessage msg) {
                // A non-zero code is only shown as a message; mPage stays the same, so the same
                // page is asked for next time.
                if(msg.code != 0){
                    ProgressHUD.show(mContext,msg.message);
                }else{
                    // An empty page ends paging. On page 0, clearItems alone would not redraw, so
                    // addItems with the empty list supplies the notifyDataSetChanged call.
                    if(list.size() == 0){
                        if (mPage == 0) {
                            mAdapter.clearItems();
                            mAdapter.addItems(list);
                        }
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        TextView descTextView = (TextView)mFooterView.findViewById(R.id.desc);
                        descTextView.setVisibility(View.VISIBLE);
                        descTextView.setText("没有更多数据...");
                    }else{
                        // Page 0 replaces the list instead of appending to it. A first page of 19
                        // or fewer shows the end text; a full one a blank footer.
                        if(mPage == 0){
                            mAdapter.clearItems();
                            if(list.size() < 20){
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                                descTextView.setVisibility(View.VISIBLE);
                                descTextView.setText("没有更多数据...");
                            }else{
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                mFooterView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
                            }
                        }

                        mAdapter.addItems(list);
                        // Because the page advances only here, failures and empty pages never skip
                        // a page.
                        mPage++;
                    }

                }
            }

            @Override
            public void onFailure() {
                // mPage is unchanged, so the next scroll or refresh asks for the same page again.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                ProgressHUD.show(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onFinish() {
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives while a page is loading is dropped, not queued. The second
        // isRefreshing check loads only if turning the spinner on took effect.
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
    private int mLastVisibleItem = 0;
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 20 items, one header and one footer, lastIndex is 19 + 1 + 1 = 21, the footer's
        // position. The next page loads once scrolling stops with the footer as the last visible
        // row.
        int itemsLastIndex = mAdapter.getCount() - 1;
        int lastIndex = itemsLastIndex + mListView.getFooterViewsCount()+mListView.getHeaderViewsCount();
        if (!mLoading && scrollState == SCROLL_STATE_IDLE && mLastVisibleItem == lastIndex) {
            loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Records the list position of the last row on screen; for example, first 15 with 7
        // visible gives 21.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }



}
