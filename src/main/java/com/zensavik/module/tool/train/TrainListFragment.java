/*
 * Shows a paged list of training items for one category. The first page is requested 500 ms after
 * the host activity is created. Later pages load when scrolling stops on the last row, and
 * pull-to-refresh resets to page 0. Each of these paths calls request(), which keeps mPager as the
 * next page to fetch. Refresh and scroll loads skip while the mLoading flag is set; the flag is
 * set in onStart and cleared in onFinish. Tapping a row opens either a web page or the detail
 * screen. onStop asks the presenter to cancel its requests.
 */
package com.zensavik.module.tool.train;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import com.zensavik.module.tool.trainDetail.TrainDetailActivity;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

/**
 * 训练列表页面
 */
public class TrainListFragment extends Fragment {
    /**
     * Host activity, captured in onCreate; the response callbacks check it for null before
     * touching views.
     */
    private FragmentActivity mContext;
    /**
     * Builds and sends the list requests; onStop calls its cancelRequest.
     */
    private TrainPresenter mPresenter;
    // 空列表
    private View mEmptyView;
    // 进度条
    private View mProgressBar;
    // 列表布局
    private ListView mListView;
    // 列表适配器
    private TrainListViewAdapter mListAdapter;
    // 下拉刷新
    private PullRefreshLayout mRefreshLayout;
    // 滚动时最后可见位置
    private int mVisibleLastIndex = 0;
    // 列表底部
    private RelativeLayout mFooterView;
    // 分页加载
    private int mPager = 0;
    // 防止重复请求处理
    private Boolean mLoading = false;
    // 分类ID
    private int mCategoryId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this.getActivity();
        mPresenter = new TrainPresenter(mContext);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Handler is created on the main thread, so the delayed first load runs there.
        // Listeners are attached right after posting, so they are in place before the first
        // response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 500);
        setListener();
    }

    private void initView(View view) {

        mEmptyView = view.findViewById(R.id.tv_list_empty);
        mProgressBar = view.findViewById(R.id.rl_progressBar);
        // 下拉刷新
        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mListView = (ListView) view.findViewById(R.id.lv_list);
        //列表底部
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        // The footer stays hidden until a page of 20 or more items arrives. It is added as
        // non-selectable, so tapping it does not reach jump(). It is added before setAdapter,
        // which older Android versions require.
        mFooterView.setVisibility(View.GONE);
        mListView.addFooterView(mFooterView, null, false);

        // 设置适配器
        mListAdapter = new TrainListViewAdapter(mContext);
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Must be called before the fragment's first request runs, because request() reads the field
     * directly; TrainActivity calls it before committing.
     */
    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    // 请求数据
    private void request() {
        mPresenter.getList(mCategoryId, mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // mLoading is checked by pull-to-refresh and the scroll load. It is set here and
                // cleared in onFinish.
                mLoading = true;
                // Each load starts with the footer's description text hidden and emptied.
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onTrainListSuccess(ArrayList<TrainBean> trainBeanData, IMessage codeMsg) {
                if (mContext != null) {
                    // A nonzero code only shows the message. mPager and the progress bar stay as
                    // they are, so the next load asks for the same page again.
                    if (codeMsg.code != 0) {
                        ProgressHUD.show(mContext, codeMsg.message);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        // The empty view is only decided for the first page; later empty pages
                        // leave it alone.
                        if (mPager == 0) {
                            if (trainBeanData == null || trainBeanData.isEmpty()) {
                                mEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                            }
                        }
                        if (mPager == 0) {
                            // Page 0 replaces the whole list, which is how a refresh discards
                            // older pages.
                            mListAdapter.clearItems();
                        }
                        // The page is advanced only on a successful response; for example, after
                        // pages 0 and 1 load, mPager is 2.
                        mPager++;
                        mListAdapter.addItems(trainBeanData);
                        // 20 is the page-size threshold. A page of 12 items hides the footer as
                        // the last page. A page of 20, or a null list, shows the footer.
                        if (trainBeanData != null && trainBeanData.size() < 20) {
                            mFooterView.setVisibility(View.GONE);
                        } else {
                            mFooterView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                if (mContext != null) {
                    mProgressBar.setVisibility(View.GONE);
                    // After a failure, the empty view appears only if nothing has been loaded at
                    // all.
                    if (mPager == 0 && mListAdapter.getCount() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Clearing the flag here re-enables both pull-to-refresh and scroll loading, and
                // the refresh spinner is stopped if it was running.
                mLoading = false;
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void jump(int position) {
        // The position is a data index, because the list has no header and the footer is not
        // clickable.
        TrainBean trainData = mListAdapter.getItem(position);
        // Items with a content_url open as a web page with url and title. Others open the
        // audio/video detail screen by train_id. The adapter uses the same split for its badges.
        if (!TextUtils.isEmpty(trainData.content_url)) {
            // 训练文章FULL版本
            Intent intent = new Intent(mContext, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", trainData.content_url);
            bundle.putString("title", trainData.title);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // 训练音视频
            Intent intent = new Intent(mContext, TrainDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", trainData.train_id);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    private void setListener() {
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoading) {
                    // Resetting to page 0 makes the success callback clear the adapter before
                    // adding the fresh page.
                    mPager = 0;
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    // request() is only sent once the spinner is confirmed as refreshing, so
                    // onFinish can stop it.
                    if (mRefreshLayout.isRefreshing()) {
                        request();
                    }
                }
            }
        });

        // 列表滚动
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int itemsLastIndex = mListAdapter.getCount() - 1; // 数据集最后一项的索引
                // Header and footer rows count in ListView positions. For example, 20 items, no
                // header and the one footer give lastIndex 20, the footer's position. The next
                // page therefore loads only when scrolling stops with that row as the last visible
                // one.
                int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
                if (!mLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex) {
                    request();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last visible position, including header and footer rows, compared against
                // lastIndex when scrolling stops.
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;

            }
        });

        // Item点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jump(position);
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // 取消当前页面的可能事件或请求
        mPresenter.cancelRequest();
    }

}
