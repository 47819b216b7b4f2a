/*
 * Shows a paged, filterable task list with a banner header, a filter header inside the list and a
 * second filter bar pinned over the top of the screen. Every load goes through request():
 * pull-to-refresh, reaching the list bottom, a filter result and some EventBus events all set the
 * page and filter fields and then call it. mPager, mLoading and mRequestSeq are shared by all
 * these paths, so stale or overlapping loads neither clear the list nor unlock loading. Scroll
 * callbacks compare the in-list filter header's top to decide when the pinned bar is shown. A
 * one-time guide overlay is attached to the activity's decor view on first entry.
 */
package com.zensavik.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.wxapi.WxPayEvent;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.task.TaskDetail.TaskDetailActivity;
import com.zensavik.module.task.perfectInfo.TaskAnswerEvent;
import com.zensavik.module.task.selectCity.SelectProvinceActivity;
import com.zensavik.module.task.taskReward.TaskPutRewardActivity;
import com.zensavik.module.task.view.FilterBean;
import com.zensavik.module.task.view.FilterData;
import com.zensavik.module.task.view.FilterView;
import com.zensavik.module.task.view.OnFilterResultListener;
import com.zensavik.util.Constants;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.hyphenate.util.DensityUtil;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 接单界面
 */
public class TabTaskFragment extends Fragment {
    private FragmentActivity mContext;
    private ListView mListView;
    private View mProgressBar;
    private TaskPresenter mTaskPresenter;
    private CommonPresenter mCommonPresenter;
    private TabTaskListAdapter mAdapter;
    private PullRefreshLayout mRefreshLayout;
    private RelativeLayout mFooterView;
    /**
     * Scrolls with the list at header position 1; its labels show the current filter choices,
     * which are set from the pinned bar's results.
     */
    private FilterView mListHeadFilterView; //ListView的头布局(筛选view)
    private ImageView mHeadImageView; //ListView的Banner图
    private ImageView mIvFilter;//发布跑腿
    /**
     * Starts hidden and is only shown by onScroll once the in-list filter header reaches the top;
     * it receives all filter data and results.
     */
    private FilterView fvTopFilter; //放到最上面的筛选view

    /**
     * These four filter values are sent with every getTaskList call, so changing one and resetting
     * mPager to 0 fully defines the next query.
     */
    private int mCategoryId = 0; //类型（0表示不限）
    private int status = 0; //状态
    private int sort_order = 0; //排序（默认）
    private int city_id = 0; //城市 ID
    /**
     * Page index sent to the server; 0 means a fresh load that replaces the list, and each
     * successful response increments it.
     */
    private int mPager = 0;
    private boolean mLoading = false;
    /**
     * Incremented for every request; each callback captures its own value and ignores itself once
     * a newer request has started.
     */
    private int mRequestSeq = 0;
    /**
     * Adapter position of the last visible row, headers and footer included, kept by onScroll for
     * the bottom check in onScrollStateChanged.
     */
    private int mVisibleLastIndex = 0;
    /**
     * Filter tab clicked in the in-list header, replayed on the pinned bar after the smooth
     * scroll; -1 until one is clicked.
     */
    private int filterPosition = -1;
    /**
     * Child view of the in-list filter header, looked up in onScroll until found and then reused
     * to read its top.
     */
    private View itemHeaderFilterView;
    /**
     * onScroll skips all sticky logic while this is true, so only scrolling in progress can toggle
     * the pinned bar.
     */
    private boolean isScrollIdle = true; //表示是否停止滑动
    private boolean isStickyTop = false; //是否悬浮到头部
    private boolean isSmooth = false;
    /**
     * Top of the in-list filter header in dip; 0 or below means it has reached the top of the
     * list.
     */
    private int filterViewTopSpace;
    /**
     * Set in initView to header count minus one, i.e. position 1 since the banner is header 0.
     */
    private int filterViewPosition = -1;
    /**
     * Expected resting offset in dip; the pinned bar's click handler treats anything within 3 of
     * it as already in place.
     */
    private int titleViewHeight = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mTaskPresenter = new TaskPresenter(mContext);
        mCommonPresenter = new CommonPresenter(mContext);
        // Registers the onEventMainThread handlers below; the matching unregister is in onDestroy,
        // so both must stay paired.
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_task, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: the banner image, request() and setListener() all use views created in
        // initView.
        initView(view);
        mCategoryId = 0;
        mPager = 0;
        addGuideView();
        // A cached config gives the banner URL at once; without one the banner waits for
        // requestConfig's response.
        if (Constants.mConfigBean != null) {
            String imageUrl = Constants.mConfigBean.task_bannner_img_url;
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.placeholder3)
                        .into(mHeadImageView);
            } else {
                mHeadImageView.setImageResource(R.mipmap.placeholder3);
            }
        } else {
            requestConfig();
        }

        request();
        setListener();
    }

    private void requestConfig() {
        // Only a response with a non-empty banner URL has an effect: it loads the banner and
        // fetches the area list again for the pinned filter bar.
        mCommonPresenter.config(new CommonResponseHandler() {
            @Override
            public void onGetConfig(final ConfigBean bean, final IMessage msg) {
                super.onGetConfig(bean, msg);
                if (bean != null && !TextUtils.isEmpty(bean.task_bannner_img_url)) {
                    Picasso.with(mContext).load(bean.task_bannner_img_url)
                            .into(mHeadImageView);

                    FilterData.getAreaList(mContext, new FilterData.OnResultListener() {
                        @Override
                        public void onResult(List<FilterBean> list) {
                            fvTopFilter.setAreaDatas(list);
                        }
                    });
                }
            }
        });
    }

    private void addGuideView() {
        // Hawk keeps the flag across launches, so the overlay appears until the user first taps
        // its background.
        boolean bool = Hawk.get("AKEY_FIRST_IN_GUIDE", false);
        if (!bool) {
            final View guideView = LayoutInflater.from(mContext).inflate(R.layout.include_gudie_view, null);
            View topView = guideView.findViewById(R.id.view_top);
            // The top block is 126dp high and placed below the status bar with a further margin of
            // 10.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool.dip2px(mContext, 126));
            layoutParams.topMargin = Tool.getStatusBarHeight(mContext) + 10;
            topView.setLayoutParams(layoutParams);
            guideView.findViewById(R.id.view_guide_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                    // Storing true before removing the overlay means it is not added again on the
                    // next onViewCreated.
                    Hawk.put("AKEY_FIRST_IN_GUIDE", true);
                    ((ViewGroup) mContext.getWindow().getDecorView()).removeView(guideView);
                }
            });
            ((ViewGroup) mContext.getWindow().getDecorView()).addView(guideView);
        }
    }

    /**
     * 初始化View层
     *
     * @param view
     */
    private void initView(View view) {
        mProgressBar = view.findViewById(R.id.rl_progressBar);
        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refreshLayoutColorScheme));

        //头布局
        View listHeadView = LayoutInflater.from(mContext).inflate(R.layout.list_item_tab_task_header, mListView, false);
        mHeadImageView = (ImageView) listHeadView.findViewById(R.id.iv_grab_order_header);
        // Height is a quarter-width ratio of 15:4; for example a 1080 px wide screen gives 1080 *
        // 4 / 15 = 288 px.
        mHeadImageView.getLayoutParams().height = Tool.getScreenWidth(mContext) * 4 / 15; // 宽：高=15：4
        mListView = (ListView) view.findViewById(R.id.lv_list);
        mListView.addHeaderView(listHeadView);

        //筛选view
        mListHeadFilterView = (FilterView) LayoutInflater.from(mContext).inflate(R.layout.list_item_tab_task_header_filter, mListView, false);
        // Added after the banner, so header positions are banner 0 and filter 1, which
        // filterViewPosition and the click offsets rely on.
        mListView.addHeaderView(mListHeadFilterView);

        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // Passing false makes the footer unselectable, so taps on it never reach onItemClick.
        mListView.addFooterView(mFooterView, null, false);

        mAdapter = new TabTaskListAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mIvFilter = (ImageView) view.findViewById(R.id.iv_filter);
        fvTopFilter = (FilterView) view.findViewById(R.id.filter_view);

        final List<FilterBean> categoryList = FilterData.getCategoryList();
        final List<FilterBean> statusList = FilterData.getStatusList();
        final List<FilterBean> sortList = FilterData.getSortList();
        // The pinned bar gets its category, status and sort lists only when the area list callback
        // arrives, so all four are filled together.
        FilterData.getAreaList(mContext, new FilterData.OnResultListener() {
            @Override
            public void onResult(List<FilterBean> list) {
                fvTopFilter.setCategoryDatas(categoryList);
                fvTopFilter.setStatusDatas(statusList);
                fvTopFilter.setSortDatas(sortList);
                fvTopFilter.setAreaDatas(list);
            }
        });


        fvTopFilter.setVisibility(View.GONE);
        filterViewPosition = mListView.getHeaderViewsCount() - 1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes an open dropdown of the pinned bar when the fragment is hidden, so it is not left
        // over the next tab.
        if (hidden && fvTopFilter != null && fvTopFilter.isShowing()) {
            fvTopFilter.hide();
        }
    }

    /**
     * 刷新
     */
    private void request() {
        // mLoading is set in onStart and cleared in onFinish. While it is true, calls are ignored,
        // so a refresh or page load made during a load does not start another request. A reload
        // from page 0 clears it first, and callbacks of the superseded load are dropped.
        if (!mLoading) {
            if (Constants.mConfigBean == null) {
                requestConfig();
            }
            // The captured seq lets the callbacks below tell whether they still belong to the
            // newest request.
            final int seq = ++mRequestSeq;
            mTaskPresenter.getTaskList(mPager, mCategoryId, status, sort_order, city_id, new ResponseCallBack<List<TaskListBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    mLoading = true;
                    // Resets the footer to its loading state: spinner shown, description text
                    // hidden and emptied.
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE); //显示底部的“圈圈”
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.GONE);
                    descTextView.setText("");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // A superseded request returns here without clearing mLoading or the refresh
                    // spinner, leaving them to the newer request's onFinish.
                    if (seq != mRequestSeq) {
                        return;
                    }
                    mLoading = false;
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onDataSuccess(int code, String message, List<TaskListBean> ts) {
                    super.onDataSuccess(code, message, ts);
                    if (seq != mRequestSeq) {
                        return;
                    }
                    if (mListView != null) {
                        // A non-zero code only shows the server message; the list, page and footer
                        // stay as they were.
                        if (code != 0) {
                            ProgressHUD.show(mContext, message);
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            // Page 0 replaces the list through clearData and addDatas; later pages
                            // are handed to updateData.
                            if (mPager == 0) {
                                mAdapter.clearData();
                            }
                            if (mPager == 0) {
                                mAdapter.addDatas(ts);
                            } else {
                                mAdapter.updateData(ts);
                            }
                            mPager++;
                            // A page with fewer than 20 rows is taken as the last one; for example
                            // 12 rows hide the footer, while exactly 20 keep it visible for
                            // another load.
                            if (ts.size() < 20) {
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                mFooterView.setVisibility(View.GONE);
                            } else {
                                mFooterView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            });
        }

    }

    private void jumpRecommend(final int position) {
        // A user who is not logged in is sent to login instead of the detail screen.
        if (Global.user == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            // position comes from the adapter's own callback, so it is used as a data index
            // without subtracting headers.
            TaskListBean bean = mAdapter.getDatas().get(position);
            Intent intent = new Intent();
            intent.setClass(mContext, TaskDetailActivity.class);
            intent.putExtra("task_id", bean.task_id);
            startActivityForResult(intent, 4369);
        }
    }


    private void setListener() {
        mIvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TaskPutRewardActivity.class));
            }
        });

        //刷新
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load is running; otherwise the list restarts at page 0 and the
                // spinner is stopped in request's onFinish.
                if (!mLoading) {
                    mPager = 0;
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        request();
                    }

                }
            }
        });
        //点击监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner and opens the configured article; nothing happens if no
                // config has been loaded.
                if (position == 0) {
                    ConfigBean bean = Constants.mConfigBean;
                    if (bean != null) {
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("article_id", bean.task_bannner_article_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    return;
                }

                // With two headers, position 1 (the filter header) gives -1 and is ignored, and
                // position 5 gives data index 3.
                int index = position - mListView.getHeaderViewsCount(); //减去 ListView 的 HeaderView 的数目
                if (index < 0) {
                    return;
                }
                TaskListBean bean = mAdapter.getDatas().get(index);
                Intent intent = new Intent();
                intent.setClass(mContext, TaskDetailActivity.class);
                intent.putExtra("task_id", bean.task_id);
                startActivity(intent);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // For 2 headers, 20 rows and 1 footer, lastIndex is 2 + 19 + 1 = 22, the footer's
                // position, so the next page loads when the footer is visible and scrolling stops.
                int itemsLastIndex = mAdapter.getCount() - 1;
                int lastIndex = mListView.getHeaderViewsCount() + itemsLastIndex + mListView.getFooterViewsCount();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && mVisibleLastIndex == lastIndex) {
                    //滑到底部时加载下一页
                    request();
                }
                // Updated after the bottom check, so onScroll sees whether the list is now moving.
                isScrollIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Kept up to date even while idle so the bottom check in onScrollStateChanged
                // always has the current value.
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
                if (isScrollIdle) {
                    return;
                }
                if (itemHeaderFilterView == null) {
                    // getChildAt is indexed by visible rows, so the header's adapter position is
                    // shifted by firstVisibleItem; it is null when the header is off-screen.
                    itemHeaderFilterView = mListView.getChildAt(filterViewPosition - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    filterViewTopSpace = DensityUtil.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                // The pinned bar is shown once the header's top is at or above the list top, and
                // hidden while it is still below.
                if (filterViewTopSpace > 0) {
                    isStickyTop = false;
                    fvTopFilter.setVisibility(View.GONE);
                } else {
                    isStickyTop = true;
                    fvTopFilter.setVisibility(View.VISIBLE);
                }
                // Past the header it has scrolled away entirely, so the bar stays pinned whatever
                // the cached top says.
                if (firstVisibleItem > filterViewPosition) {
                    isStickyTop = true;
                    fvTopFilter.setVisibility(View.VISIBLE);
                }
                // After a header filter tap scrolls the header to the top, the same tab is opened
                // once on the pinned bar and the flag is cleared.
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    fvTopFilter.showFilterLayout(filterPosition);
                }
                fvTopFilter.setStickyTop(isStickyTop);
            }
        });
        //跑腿接单点击
        mAdapter.setOnRecommendClickListener(new TabTaskListAdapter.OnRecommendClickListener() {
            @Override
            public void onRecommend(int position, View view) {
                jumpRecommend(position);
            }
        });
        mListHeadFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // The in-list header does not open a dropdown itself; it scrolls to the top and
                // lets onScroll open the tab on the pinned bar.
                filterPosition = position;
                isSmooth = true;
                mListView.smoothScrollToPositionFromTop(filterViewPosition, 0);
            }
        });
        fvTopFilter.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                if (isStickyTop) {
                    filterPosition = position;
                    fvTopFilter.showFilterLayout(position);
                    // Scrolls only when the header is not within 3 dip of titleViewHeight; for
                    // example a top of 60 scrolls and a top of 50 does not.
                    if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3) {
                        mListView.smoothScrollToPositionFromTop(filterViewPosition, 0);
                    }
                }
            }
        });
        fvTopFilter.setOnFilterResultListener(new OnFilterResultListener() {
            @Override
            public void OnFilterResult(View view, FilterView.FilterType filterType, int position, FilterBean filterBean) {
                // Each case stores the chosen id and updates the in-list header label; the "不限"
                // (no limit) choice restores the default label.
                switch (filterType) {

                    case FILTER_CATEGORY:
                        if (filterBean != null) {
                            mCategoryId = filterBean.getId();
                            if (TextUtils.equals("不限",filterBean.getName())){
                                mListHeadFilterView.setCategoryText("类型");
                            }else {
                                mListHeadFilterView.setCategoryText(filterBean.getName());
                            }
                        }
                        break;
                    case FILTER_STATUS:
                        if (filterBean != null) {
                            status = filterBean.getId();
                            if (TextUtils.equals("不限",filterBean.getName())){
                                mListHeadFilterView.setStatusText("状态");
                            }else {
                                mListHeadFilterView.setStatusText(filterBean.getName());
                            }
                        }
                        break;
                    case FILTER_SORT:
                        if (filterBean != null) {
                            sort_order = filterBean.getId();
                            if (TextUtils.equals("不限",filterBean.getName())){
                                mListHeadFilterView.setSortText("排序");
                            }else {
                                mListHeadFilterView.setSortText(filterBean.getName());
                            }
                        }
                        break;
                    case FILTER_AREA:
                        if (filterBean != null) {
                            city_id = filterBean.getId();
                            mListHeadFilterView.setAreaText(filterBean.getName());
                        } else {
                            city_id = 0;
                            mListHeadFilterView.setAreaText("地区");
                        }
                        break;
                }
                // Clearing mLoading lets the new query start even while an older page is still
                // loading.
                mLoading = false;
                mPager = 0;
                request();
            }
        });

        fvTopFilter.setLocalAreaOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen area comes back as a TaskFilterEvent, handled in onEventMainThread
                // below.
                Intent intent = new Intent(mContext, SelectProvinceActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the presenter's pending request whenever the fragment stops.
        mTaskPresenter.cancelRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(WxPayEvent event) {
        // Only a result code of 0 reloads the list from page 0 with the current filters.
        if (event.getCode() == 0) {
            mLoading = false;
            mPager = 0;
            request();
        }
    }

    //刷新列表--筛选地区--省／市／地区
    public void onEventMainThread(TaskFilterEvent event) {
        // Applies the area picked in SelectProvinceActivity to the pinned bar; ignored if the view
        // is not created yet.
        if (event.getFilterBean() != null && fvTopFilter != null) {
            fvTopFilter.setLocalAreaData(event.getFilterBean(), true);
        }
    }

    //刷新列表---回答完相关问题
    public void onEventMainThread(TaskAnswerEvent event) {
        // Only a SUCCESS status reloads the list from page 0; other statuses are ignored.
        if (TaskAnswerEvent.SUCCESS == event.getStatus()){
            mLoading = false;
            mPager = 0;
            request();
        }
    }

}
