/*
 * Home tab showing a slider banner, a horizontal strip of article categories, and a paged
 * pull-to-refresh article list. onCreate builds the presenter, onViewCreated inflates the list
 * with its header and footer, and onActivityCreated requests all data and then installs listeners.
 * Refresh, scroll-to-end paging and the presenter callbacks share the mPager and mLoading fields.
 * Refresh and paging check mLoading before starting another list request. onStop cancels requests
 * and stops the banner; onStart restarts the banner once slides exist.
 */
package com.zensavik.module.articleList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zensavik.dia.R;
import com.zensavik.module.article.ArticlePresenter;
import com.zensavik.module.article.HomeArticleImageHolderView;
import com.zensavik.module.article.search.ArticleSearchActivity;
import com.zensavik.module.articleColumn.ArticleCategoryActivity;
import com.zensavik.module.articleColumn.ArticleCategoryBean;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.tool.activityDetail.ActivityDetailActivity;
import com.zensavik.module.tool.jobDetail.JobDetailActivity;
import com.zensavik.module.tool.lawDetail.LawDetailActivity;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.module.tool.trainDetail.TrainDetailActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleFragment extends Fragment {
    /**
     * Host activity, captured in onCreate; the slider and category callbacks check it for null
     * before touching the UI.
     */
    private FragmentActivity mContext;

    private TextView mTvSearch;

    private View mSearchView;

    /**
     * Central loading view; it is hidden on the first list response of any kind.
     */
    private View mProgressBar;
    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    /**
     * Holds a spinner and a text line; it shows loading, shows the end-of-data message, or hides
     * when a page comes back short.
     */
    private RelativeLayout mFooterView;

    private View mListHeadView;
    private ConvenientBanner mBanner;
    private LinearLayout mLayoutArticleCategory;
    private HorizontalScrollView mHorizontalScrollView;

    private ArticleListViewAdapter mListAdapter;
    /**
     * Index of the next page to request. It is reset to 0 on creation and on refresh, and
     * increments only after a non-empty page.
     */
    private int mPager = 0;
    /**
     * True from the list request's onStart until its onFinish, and also cleared in onStop.
     */
    private boolean mLoading = false;
    /**
     * Last visible ListView position, header included, updated on every scroll.
     */
    private int mVisibleLastIndex = 0;

    private ArticlePresenter mArticlePresenter;

    /**
     * Kept so that a banner click index can be mapped back to its slider.
     */
    ArrayList<SliderBean> mSliderBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // Built here because it needs the host activity.
        mArticlePresenter = new ArticlePresenter(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page is reset first so the first response replaces the list instead of appending.
        // Listeners are installed after initView, so every view they use already exists.
        mPager = 0;
        request();
        setListener();
    }

    private void initView(View view) {
        mTvSearch = (TextView) view.findViewById(R.id.tv_search);
        mTvSearch.setText("搜索内容");
        mSearchView = view.findViewById(R.id.rl_search);
        mProgressBar = view.findViewById(R.id.rl_progressBar);

        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mListView = (ListView) view.findViewById(R.id.lv_list);

        mListHeadView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_article_list_head, null);
        //banner
        mBanner = (ConvenientBanner) mListHeadView.findViewById(R.id.cb_banner);
        // Banner height is 5/12 of the screen width; for example, a width of 1080 px gives 450 px.
        mBanner.getLayoutParams().height = (Tool.getScreenWidth(mContext) * 5) / 12;
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        //articleCategory
        mLayoutArticleCategory = (LinearLayout) mListHeadView.findViewById(R.id.layout_articleCategory);
        mHorizontalScrollView = (HorizontalScrollView) mListHeadView.findViewById(R.id.horizontalScrollView);

        // The header takes ListView position 0, which the click and scroll listeners offset for.
        mListView.addHeaderView(mListHeadView);

        //footer
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer is not selectable and starts hidden until the first page arrives.
        mListView.addFooterView(mFooterView, null, false);

        //ListAdapter
        mListAdapter = new ArticleListViewAdapter(mContext);
        mListView.setAdapter(mListAdapter);
    }

    private void request() {
        // The whole batch of slider, category and list requests is skipped while a list request is
        // loading.
        if (!mLoading) {
            ///轮播图
            mArticlePresenter.getSlider(new ResponseCallBack<List<SliderBean>>() {
                @Override
                public void onDataSuccess(int code, String desc, List<SliderBean> data) {
                    super.onDataSuccess(code, desc, data);
                    // A non-zero code only shows desc; the data is still applied.
                    if (null != mContext) {
                        if (code != 0) {
                            ProgressHUD.show(mContext, desc);
                        }
                        // A null result becomes empty, so the banner is reset with no pages.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        mSliderBeans.clear();
                        mSliderBeans.addAll(data);
                        updateSliderUI(mSliderBeans);
                    }
                }
            });
            //article-colum
            mArticlePresenter.getArticleCategory(new ResponseCallBack<List<ArticleCategoryBean>>() {
                @Override
                public void onDataSuccess(int code, String desc, List<ArticleCategoryBean> data) {
                    super.onDataSuccess(code, desc, data);
                    if (null != mContext) {
                        if (code != 0) {
                            ProgressHUD.show(mContext, desc);
                        }
                        // Null or empty data returns early, so the previous strip stays on screen.
                        updateCategoryUI(data);
                    }
                }
            });
            getArticleList();
        }
    }

    public void getArticleList() {
        // Requests page mPager. onStart and onFinish bracket the request with mLoading and the
        // footer spinner, and onDataSuccess replaces or appends items and advances the page.
        mArticlePresenter.getList(mPager, new ResponseCallBack<ArrayList<ArticleBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // mLoading is raised when the presenter calls onStart, not when
                        // getArticleList is called.
                        mLoading = true;
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                        TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                        descTextView.setVisibility(View.GONE);
                        descTextView.setText("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mLoading = false;
                        // The pull-to-refresh spinner stops whatever the outcome.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onDataSuccess(int code, String desc, ArrayList<ArticleBean> data) {
                        super.onDataSuccess(code, desc, data);
                        mProgressBar.setVisibility(View.GONE);
                        if (code != 0) {
                            ProgressHUD.show(mContext, desc);
                        } else {
                            // On an empty page the footer shows the end message and mPager is not
                            // advanced, so a later scroll asks for the same page again. The
                            // adapter's items are left as they are.
                            if (data == null || data.size() == 0) {
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                                descTextView.setVisibility(View.VISIBLE);
                                descTextView.setText("没有更多数据...");
                                return;
                            }
                            // The first page replaces the current items; this is how a refresh
                            // clears the list.
                            if (mPager == 0) {
                                mListAdapter.clearItems();
                                mFooterView.setVisibility(View.VISIBLE);
                            }
                            mListAdapter.addItems(data);
                            mPager++;
                            // Pages are taken as 20 items. A full page keeps the footer visible
                            // and moves mPager from 0 to 1, while a page of 12 hides the footer.
                            if (data.size() < 20) {
                                mFooterView.setVisibility(View.GONE);
                            } else {
                                mFooterView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    //轮播图
    private void updateSliderUI(ArrayList<SliderBean> list) {
        // Each page is built by a new holder, the banner turns every 10 seconds, and the two
        // drawables serve as the unselected and selected indicator dots.
        mBanner.setPages(new CBViewHolderCreator<HomeArticleImageHolderView>() {
            @Override
            public HomeArticleImageHolderView createHolder() {
                return new HomeArticleImageHolderView();
            }
        }, list).startTurning(10 * 1000)
                .setPageIndicator(new int[]{R.drawable.shape_home_top_oval_nomal2, R.drawable.shape_home_top_oval_select2});
    }

    //文章专栏
    private void updateCategoryUI(List<ArticleCategoryBean> categoryBeans) {
        if (categoryBeans == null || categoryBeans.isEmpty()) {
            return;
        }
        // Old items are removed so a refresh does not duplicate the strip.
        if (mLayoutArticleCategory.getChildCount() > 0) {
            mLayoutArticleCategory.removeAllViews();
        }
        for (int i = 0; i < categoryBeans.size(); i++) {
            // The loop variable is final because the click listener below captures it.
            final ArticleCategoryBean categoryBean = categoryBeans.get(i);
            if (categoryBean != null) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_home_article_column, null);
                ImageView ivCategoryLogo = (ImageView) itemView.findViewById(R.id.iv_category_logo);

                if (!TextUtils.isEmpty(categoryBean.img_logo)) {
                    Picasso.with(mContext).load(categoryBean.img_logo).transform(new RoundedTransformation().cornerRadiusDp(4))
                            .placeholder(R.mipmap.placeholder0).into(ivCategoryLogo);
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivCategoryLogo.getLayoutParams();
                // Margins are in pixels; only the first item gets a left margin, so the strip is
                // padded at both ends.
                if (i == 0) {
                    params.leftMargin = 20;
                }
                params.rightMargin = 20;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpArticleCategory(categoryBean);
                    }
                });
                mLayoutArticleCategory.addView(itemView);
            }
        }
        // The strip is shown only after a non-empty list has been processed.
        mHorizontalScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the article detail screen, passing the id under the article_id key.
     */
    public void jump(int articleId) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("article_id", articleId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void jumpArticleCategory(ArticleCategoryBean categoryBean) {
        Intent intent = new Intent(mContext, ArticleCategoryActivity.class);
        // The receiving activity must read this exact key string.
        intent.putExtra("AKEY_ARTICLE_CATEGORY_OBEJECT", categoryBean);
        startActivity(intent);
    }

    //控制 下拉刷新
    private void setListener() {
        // While the banner is dragged, pull-to-refresh is disabled so the horizontal swipe is not
        // taken as a pull. Up or cancel turns it back on, and returning false leaves the event to
        // the banner.
        mBanner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRefreshLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });
        //horizontalScrollView
        mHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRefreshLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });

        //重写下拉刷新监听器
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while a list request is loading; otherwise it restarts from
                // page 0 and reloads the banner, categories and list.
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

        //监听滑动事件
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The last position counts the items plus the header and footer. With 20 items, 1
                // header and 1 footer this is 19 + 1 + 1 = 21, and the next page loads when
                // scrolling stops with position 21 visible.
                int itemsLastIndex = mListAdapter.getCount() - 1;
                int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();//获取最后一个脚标
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && !mLoading) {
                    getArticleList();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first visible position 15 with 7 visible rows gives 15 + 7 - 1 =
                // 21.
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The header count is subtracted to get the adapter index; the footer is excluded
                // by the upper bound.
                int position = i - mListView.getHeaderViewsCount();
                // the header row maps to a negative position
                if (position < 0 || position >= mListAdapter.getCount()) {
                    return;
                }
                ArticleBean items = mListAdapter.getItem(position);
                jump(items.article_id);
            }
        });

        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ArticleSearchActivity.class));
            }
        });

        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The index maps directly into mSliderBeans, the same list that was handed to
                // setPages.
                SliderBean pagerBean = mSliderBeans.get(i);
                if (pagerBean != null) {
                    jumpBanner(pagerBean.foreign_id, pagerBean.type);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner turns again when the fragment returns, once it has pages.
        if (mBanner != null && !mSliderBeans.isEmpty()) {
            mBanner.startTurning(10 * 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // mLoading is cleared here so that a refresh or scroll after returning is not blocked by
        // the cancelled request.
        mArticlePresenter.cancelRequest();
        mLoading = false;
        if (mBanner != null) {
            // Turning stops while the fragment is not visible and resumes in onStart.
            mBanner.stopTurning();
        }
    }

    /**
     * Maps a slider type to its detail screen, passing foreign_id under a matching key such as
     * subject_id or job_id; any other type does nothing.
     */
    private void jumpBanner(int foreign_id, String type) {
        if ("article".equals(type)) {
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", foreign_id);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("subject".equals(type)) {
            Intent intent = new Intent(mContext, SubjectDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", foreign_id);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("job".equals(type)) {
            Intent intent = new Intent(mContext, JobDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("job_id", foreign_id);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("law".equals(type)) {
            Intent intent = new Intent(mContext, LawDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", foreign_id);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("train".equals(type)) {
            Intent intent = new Intent(mContext, TrainDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", foreign_id);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("activity".equals(type)) {
            Intent intent = new Intent(mContext, ActivityDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("activity_id", foreign_id);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}
