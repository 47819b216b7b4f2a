/*
 * Shows a paged article list with pull-to-refresh, an image slider in the list header and a
 * loading footer. onActivityCreated sets the adapter and, if the fragment is visible, posts
 * onRefresh 100 ms later. onRefresh resets mPager to 0 and asks ArticlePresenter for the slider
 * and for page 0. Each non-empty list response appends rows and advances mPager, and a scroll that
 * comes to rest on the footer requests the next page. mLoading is set by the list request's
 * onStart and cleared in its onFinish, which keeps a refresh and a page load from overlapping.
 * Taps on rows or slides open detail screens.
 */
package com.zensavik.module.articleList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.zensavik.dia.R;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.activityDetail.ActivityDetailActivity;
import com.zensavik.module.tool.jobDetail.JobDetailActivity;
import com.zensavik.module.tool.lawDetail.LawDetailActivity;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.module.tool.trainDetail.TrainDetailActivity;
import com.zensavik.util.Tool;

import java.util.ArrayList;

public class ArticleFragment extends ListFragment implements  SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, BaseSliderView.OnSliderClickListener {
    private Context mContext;
    private Activity mActivity;
    private ArticlePresenter mArticlePresenter;
    /**
     * Next page to request; it goes back to 0 on refresh and goes up only after a page that has
     * items.
     */
    private int mPager = 0;

    private SwipeRefreshLayout mSwipeLayout;

    private ListView mListView;
    private RelativeLayout mHeaderView;
    private RelativeLayout mFooterView;

    private ArticleListViewAdapter mListAdapter;

    /**
     * True from a list request's onStart until its onFinish, and both onRefresh and scroll paging
     * skip while it is set; the slider request never touches it.
     */
    private Boolean mLoading = false;
    /**
     * Adapter position of the last visible row, counting the header and footer, as last reported
     * by onScroll.
     */
    private int mVisibleLastIndex = 0;

    /**
     * Slider currently in the header; it stays null until the first slider response, so onStart
     * and onStop only cycle it once it has loaded.
     */
    private SliderLayout mSlider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mActivity = getActivity();
        // The presenter is created here, before onActivityCreated can trigger onRefresh.
        mArticlePresenter = new ArticlePresenter(mContext);

        // Passing false leaves attaching the returned view to the fragment framework.
        return inflater.inflate(R.layout.fragment_article, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setColorSchemeResources(R.color.main_color,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        mSwipeLayout.setOnRefreshListener(this);


        mListView = getListView();

        // header
        mHeaderView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.article_list_header, null);
        // Header and footer are added before onActivityCreated sets the adapter. The header starts
        // as an empty container whose content is swapped when slider data arrives.
        mListView.addHeaderView(mHeaderView);

        //footer
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        // The footer stays hidden until the first page arrives. The false argument makes it
        // unselectable, so a tap on it does not reach onItemClick.
        mFooterView.setVisibility(View.GONE);
        mListView.addFooterView(mFooterView, null, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);

        mListAdapter = new ArticleListViewAdapter(mContext);
        setListAdapter(mListAdapter);

        // The first load starts only if the fragment is visible to the user, and it is posted to
        // run 100 ms later on the main thread rather than inline.
        if (getUserVisibleHint()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void onRefresh() {
        // While a page load is running, a pull does nothing here; that load's onFinish still turns
        // the spinner off.
        if (!mLoading) {
            mPager = 0;
            // A direct call, not a pull, finds the spinner off, so it is switched on; the check
            // below then lets both requests run.
            if(!mSwipeLayout.isRefreshing()){
                mSwipeLayout.setRefreshing(true);
            }

            if (mSwipeLayout.isRefreshing()) {
                getArticleSlider();
                getArticleList();
            }
        }

    }

    public void getArticleSlider() {
        mArticlePresenter.getSlider(new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSliderSuccess(ArrayList<SliderBean> sliderList) {
                // The ListView keeps the same header container in place; only its child view is
                // replaced, below.
                if (mListView.getHeaderViewsCount() != 0) {
                    // mHeaderView is the header container wherever the list is scrolled.
                    RelativeLayout headerViewListView = mHeaderView;
                    RelativeLayout headerView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.article_list_header_view, null);
                    SliderLayout slider = (SliderLayout) headerView.findViewById(R.id.slider);
                    // Height is half the screen width plus 30 dp converted to pixels. For example,
                    // a 1080 px wide screen gets 540 px plus that margin.
                    slider.getLayoutParams().height = Tool.getScreenWidth(mContext) * 1 / 2 + Tool.dip2px(mContext, 30f);

                    slider.removeAllSliders();
                    slider.setPresetTransformer(SliderLayout.Transformer.Default);
                    slider.setCustomIndicator((PagerIndicator) headerView.findViewById(R.id.custom_indicator));

                    for (int i = 0; i < sliderList.size(); i++) {
                        SliderBean sliderBean = sliderList.get(i);
                        ArticleSliderView articleSliderView = new ArticleSliderView(mContext);
                        // Keeps the bean on the view so that onSliderClick can read its type and
                        // foreign_id.
                        articleSliderView.sliderBean = sliderBean;
                        // Requests a 600 by 300 crop, the same 2:1 ratio as the slider's width to
                        // its half-width image area.
                        String imgUrl = Tool.cropImageUrl(600, 300, sliderBean.img_url);
                        articleSliderView
                                .description(sliderBean.title)
                                .image(imgUrl)
                                .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                                .setOnSliderClickListener(ArticleFragment.this);

                        articleSliderView.bundle(new Bundle());
                        articleSliderView.getBundle().putString("extra", sliderBean.title);

                        slider.addSlider(articleSliderView);
                    }

                    // Moves to the next slide every 10 s after a first 10 s delay, and resumes
                    // after the user touches it.
                    slider.startAutoCycle(10000, 10000, true);

                    // Kept so that onStart and onStop can resume and pause cycling.
                    mSlider = slider;

                    // Each slider response replaces the previous header content instead of
                    // stacking another view.
                    headerViewListView.removeAllViews();
                    headerViewListView.addView(headerView);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Every slide added in getArticleSlider is an ArticleSliderView, which is what this cast
        // relies on.
        ArticleSliderView articleSliderView = (ArticleSliderView) slider;
        String type = articleSliderView.sliderBean.type;
        int foreignId = articleSliderView.sliderBean.foreign_id;

        // The type picks the detail screen, and foreign_id is passed under a key named after that
        // type; an unlisted type opens nothing.
        if (type.equals("article")) {
            jump(foreignId);
        } else if (type.equals("subject")) {
            Intent intent = new Intent(mContext, SubjectDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", foreignId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type.equals("job")) {
            Intent intent = new Intent(mContext, JobDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("job_id", foreignId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type.equals("law")) {
            Intent intent = new Intent(mContext, LawDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", foreignId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type.equals("train")) {
            Intent intent = new Intent(mContext, TrainDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", foreignId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type.equals("activity")) {
            Intent intent = new Intent(mContext, ActivityDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("activity_id", foreignId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void getArticleList() {
        // mPager is read when the request is built. Each response with items increments it, so the
        // next call asks for the following page.
        mArticlePresenter.getList(mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // getList calls onStart synchronously, so mLoading is already true when
                // getArticleList returns.
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onArticleListSuccess(ArrayList<ArticleBean> articleList) {
                // An empty page leaves mPager and the rows unchanged and shows the end-of-list
                // text in the footer. A later stop on the footer asks for the same page again.
                if (articleList.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                } else {

                    // Page 0 means a refresh. Old rows are cleared only now that new rows have
                    // arrived, so a failed refresh keeps the previous list; the footer also
                    // becomes visible from here on.
                    if (mPager == 0) {
                        mListAdapter.clearItems();
                        mFooterView.setVisibility(View.VISIBLE);
                    }

                    mListAdapter.addItems(articleList);

                    mPager++;

                }
            }

            // A failure changes no state; mPager stays as it was, so the next attempt asks for the
            // same page.
            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, and it is the only place where the refresh
                // spinner is turned off.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int i, long l) {
        // List positions include the header. With one header, a tap at position 3 reads adapter
        // item 2, and a tap on the header gives -1 and is ignored.
        int index = i - mListView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }
        ArticleBean articleBean = mListAdapter.getItem(index);
        jump(articleBean.article_id);

    }

    /**
     * Used for both row taps and slides of type "article"; it passes the id under the key
     * article_id.
     */
    public void jump(int articleId) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("article_id", articleId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, 4 visible rows starting at position 18 give 18 + 4 - 1 = 21.
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer's position: with 20 articles, one header and one footer it is 21, so a stop
        // with the footer visible loads the next page unless a load is running.
        int itemsLastIndex = mListAdapter.getCount() - 1;
        int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
        if (scrollState == SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && !mLoading) {
            getArticleList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The slider cycles again when the fragment returns, once it has been loaded.
        if (mSlider != null) {
            mSlider.startAutoCycle(10000, 10000, true);
        }
    }

    @Override
    public void onStop() {
        // Cycling is paused while the fragment is stopped, and onStart restarts it.
        if(mSlider != null){
            mSlider.stopAutoCycle();
        }
        super.onStop();
    }
}
