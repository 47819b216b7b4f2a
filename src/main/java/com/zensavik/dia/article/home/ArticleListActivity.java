/*
 * Builds the article home screen, which has a header with hot and high-grade article lists, a
 * pager of community tabs each holding an ArticleListFragment, and an order-type filter published
 * through an activity-scoped ArticleFilterViewModel. setViewData fixes the order of work: the
 * stats helper and filter ViewModel are created before the order types load, and the loading
 * overlay is attached before the home request, whose success and failure callbacks both hide it.
 * One home request fills both lists and the tabs, and pull-to-refresh repeats it. A floating
 * button starts a new post for the current tab's community, and a post-success event on EventBus
 * switches the pager to that community's tab.
 */
package com.zensavik.dia.article.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.overlay.OverlayHelper;
import app.overlay.Sortable;
import loading.LoadingItemAdapter;
import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.router3.RouterJumpUtils;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;
import analytics.ArticleSearchPresenter;
import articlelist.ArticleFilterViewModel;
import articlelist.ArticleListFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.zensavik.dia.article.home.widget.ArticleListHomeTabsWidget;
import com.zensavik.dia.article.home.widget.TopicOrSubjectInArticleHomeWidget;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.bean.DictGeneralBean;
import com.zensavik.dia.common.bean.article.ArticleHomeBeanV3650;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.bean.article.ArticlePostTypeBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yystitlelayout.ViewCreateUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import dict.DictManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import topic.TopicAdapter;

/**
 * 文章首页
 * 圈子数据和热门文章、精选文章；
 * 页面没有数据使用 LorneRelEmptyLayout ；
 */
public class ArticleListActivity extends BaseActivity {
    private LorneRelTitleWithRightBtnLayout titleLayout;
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private AppBarLayout appBarLayout;

    /* 热门文章展示区域 */
    private TopicOrSubjectInArticleHomeWidget topicWidget;
    private TopicOrSubjectInArticleHomeWidget subjectWidget;
    private TopicAdapter topicAdapter;
    private TopicAdapter subjectAdapter;
    /**
     * Backing list for topicAdapter. refreshLists refills it in place, because this list object
     * was handed to the adapter in setViewData.
     */
    private List<ArticleListBean> hotArticles = new ArrayList<>();
    /**
     * Backing list for subjectAdapter, refilled in place the same way.
     */
    private List<ArticleListBean> highGradeArticles = new ArrayList<>();

    /**
     * Last home response. It is null before the first response, after a failure, or when the
     * server returned no body, and both the post button and tab selection read it.
     */
    private ArticleHomeBeanV3650 homeData;
    private ArticleListHomeTabsWidget tabsWidget;
    private TextView filterText;
    private ViewPager viewPager;

    /**
     * Tab pages for the pager. They are rebuilt on every home response and never left empty, since
     * bindTabs adds a fallback tab.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    /**
     * Loading overlay created in initTabIndicator, shown from setViewData until the first home
     * response arrives.
     */
    private OverlayHelper loadingView;

    private OptionsPickerView<DictGeneralBean> orderPicker;
    /**
     * Order types from the dictionary, in the order the picker shows them. Picker indexes refer to
     * positions in this list.
     */
    private List<DictGeneralBean> orderTypes = new ArrayList<>();

    private ArticleFilterViewModel filterViewModel;

    private ArticleSearchPresenter statsHelper;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_article_home;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(ViewIds.yys_article_title);
        refreshLayout = findViewById(ViewIds.article_refresh_layout);
        emptyLayout = findViewById(ViewIds.yys_article_empty_view);
        appBarLayout = findViewById(ViewIds.article_appbar_layout);
        topicWidget = findViewById(ViewIds.topic_list_widget);
        subjectWidget = findViewById(ViewIds.subject_list_widget);
        tabsWidget = findViewById(ViewIds.article_tab_layout);
        filterText = findViewById(ViewIds.article_filter);
        viewPager = findViewById(ViewIds.article_view_page);
    }

    /**
     * Handles the post-success event: an Integer payload is treated as a community id and that tab
     * is selected, while other payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent event) {
        if (event != null) {
            if (TextUtils.equals(event.getTag(), "message_type_article_post_success")) {
                Object data = event.getData();
                if (data instanceof Integer) {
                    selectCommunityTab((Integer) data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Detaches the overlay from the content view when one was created.
        if (loadingView != null) loadingView.detach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only when not yet registered avoids EventBus throwing on a second
        // registration when the activity restarts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reissues the whole home request, and both callbacks stop the
                // refresh indicator.
                loadHomeInfo();
            }
        });
        filterText.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                showOrderPicker();
            }
        });
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View view, int clickType) {
                //进入搜索页面
                if (clickType == 2) {
                    // Only click type 2 opens the search route; other title clicks are ignored
                    // here.
                    navigateRoute("inner_router_article_search", "");
                }
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // Order matters here: statsHelper and filterViewModel must exist before loadOrderTypes
        // calls applyOrderType, and initTabIndicator must create loadingView before the home
        // callbacks call hide on it.
        statsHelper = new ArticleSearchPresenter(mContext);
        filterViewModel = new ViewModelProvider(this).get(ArticleFilterViewModel.class);
        topicAdapter = new TopicAdapter(mContext, hotArticles);
        topicWidget.bindData(topicAdapter, 1);
        subjectAdapter = new TopicAdapter(mContext, highGradeArticles);
        subjectWidget.bindData(subjectAdapter, 2);
        addPostButton();
        initTabIndicator();
        loadHomeInfo();
        loadOrderTypes();
    }

    private void loadOrderTypes() {
        DictManager.getInstance()
                .setCallback(new AbstractConsumer<List<DictGeneralBean>>() {
                    @Override
                    public void onIndexed(int ret, String msg) {
                        super.onIndexed(ret, msg);
                        applyOrderType(null);
                    }

                    @Override
                    public void accept(List<DictGeneralBean> dictGeneralBeans) {
                        // The list is cleared first so a repeated load never duplicates entries.
                        // The first type becomes the default, or the filter is hidden when no
                        // types arrive.
                        orderTypes.clear();
                        if (ListUtil.isNotEmpty(dictGeneralBeans))
                            orderTypes.addAll(dictGeneralBeans);
                        if (ListUtil.isNotEmpty(orderTypes))
                            applyOrderType(orderTypes.get(0));
                        else applyOrderType(null);
                    }
                })
                .loadDict("article_order_type");
    }

    private void loadHomeInfo() {
        Api.post(HttpUrlList.ARTICLE_HOME_INFO_V3650, TAG, null, new OnServerCallBack<HttpResult<ArticleHomeBeanV3650>, ArticleHomeBeanV3650>() {
            @Override
            public void onSuccess(ArticleHomeBeanV3650 articleHomeBeanV3650) {
                refreshLayout.finishRefresh();
                // A null body counts as loaded but empty: the lists clear, only the fallback tab
                // is built, and the empty view is shown.
                homeData = articleHomeBeanV3650;
                refreshLists();
                bindTabs(homeData);
                loadingView.hide();
                toggleEmptyView(homeData == null);
            }

            @Override
            public void onFailure(int i, String message) {
                refreshLayout.finishRefresh();
                // Failure drops the previous home data, so the old tabs are replaced by the
                // fallback tab and the empty view is shown. The header lists keep their last
                // contents, because refreshLists is not called on this path.
                homeData = null;
                bindTabs(null);
                loadingView.hide();
                toggleEmptyView(true);
            }
        });
    }

    /*缺少圈子信息，默认传递-1*/
    private void onPostClick() {
        // Uses the pager's current page as an index into communityList, so on page 2 the third
        // community's id is sent. With no home data or no communities, -1 stays and the route
        // receives an empty parameter.
        int communityId = -1;
        if (homeData != null && homeData.communityData != null && ListUtil.isNotEmpty(homeData.communityData.communityList)) {
            communityId = homeData.communityData.communityList.get(viewPager.getCurrentItem()).id;
        }
        RouterJumpUtils.openRoute(mContext, "md_article_post", communityId == -1 ? "" : String.valueOf(communityId), "", "md_article_list");
    }

    private void addPostButton() {
        View rootView = getWindow().getDecorView();
        // The button is added to the content FrameLayout on top of the inflated layout, so it
        // floats above the page.
        View button = ViewCreateUtils.createFloatImageButton(mContext, ResourceIds.article_post);
        ((FrameLayout) rootView.findViewById(android.R.id.content)).addView(button);
        button.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                onPostClick();
            }
        });
    }

    private void initTabIndicator() {
        // Five placeholder items with indexes 1 to 5 feed the loading adapter shown in the
        // overlay.
        List<Sortable> list = new ArrayList<>();
        for (int index = 1; index <= 5; index++) {
            int st = index;
            list.add(new Sortable() {
                @Override
                public int getIndex() {
                    return st;
                }
            });
        }
        View rootView = getWindow().getDecorView();
        FrameLayout layout = rootView.findViewById(android.R.id.content);
        loadingView = OverlayHelper.newInstance();
        // The overlay is attached to the content view with 48 dp converted to pixels as its third
        // argument, and it is shown at once.
        loadingView.attach(layout, new LoadingItemAdapter(mContext, list), ScreenUtils.dp2px(mContext, 48));
        loadingView.show();
    }

    private void bindTabs(ArticleHomeBeanV3650 homeInfo) {
        // Tabs are rebuilt from scratch, and selectCode stays -1 when there is no community data.
        tabItems.clear();
        int selectCode = -1;
        if (homeInfo != null && homeInfo.communityData != null) {
            selectCode = homeInfo.communityData.selectCode;
            if (ListUtil.isNotEmpty(homeInfo.communityData.communityList)) {
                for (ArticlePostTypeBean item : homeInfo.communityData.communityList) {
                    // Null community entries are skipped, so tab positions follow only the
                    // non-null entries.
                    if (item != null) tabItems.add(new TabItem(item.title, ArticleListFragment.newInstance(item)));
                }
            }
        }
        // The fallback guarantees at least one page: a tab titled 全部 backed by an empty
        // ArticlePostTypeBean.
        if (ListUtil.isEmpty(tabItems)) {
            ArticlePostTypeBean allPostTypeBean = new ArticlePostTypeBean();
            tabItems.add(new TabItem("全部", ArticleListFragment.newInstance(allPostTypeBean)));
        }
        // A new adapter is created for each response instead of updating the old one.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems);
        // A limit of 10 keeps up to ten pages on each side of the current one alive, so fragments
        // of nearby tabs are not recreated when the user switches tabs.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        // The server's selectCode is passed along with the tabs and the pager.
        tabsWidget.setTabs(tabItems, selectCode, viewPager);
    }

    private void refreshLists() {
        // Both lists are cleared before refilling, so a section missing from a response empties
        // its widget.
        hotArticles.clear();
        highGradeArticles.clear();
        if (homeData != null && homeData.hotArticleData != null && ListUtil.isNotEmpty(homeData.hotArticleData.mainList)) {
            hotArticles.addAll(homeData.hotArticleData.mainList);
        }
        if (homeData != null && homeData.highGradeArticleeData != null && ListUtil.isNotEmpty(homeData.highGradeArticleeData.mainList)) {
            highGradeArticles.addAll(homeData.highGradeArticleeData.mainList);
        }
        topicAdapter.notifyDataSetChanged();
        subjectAdapter.notifyDataSetChanged();

        // A section with no articles is set to GONE, so it takes no space in the header.
        topicWidget.setVisibility(ListUtil.isNotEmpty(hotArticles) ? View.VISIBLE : View.GONE);
        subjectWidget.setVisibility(ListUtil.isNotEmpty(highGradeArticles) ? View.VISIBLE : View.GONE);
    }

    //跳转到路由页面
    private void navigateRoute(String route, String params) {
        // Routes opened here carry router JSON that names this list page as the source.
        RouterJumpUtils.openRoute(mContext, route, params, "", RouterJumpUtils.buildRouterJson("md_article_list", "", ""));
    }

    private void applyOrderType(DictGeneralBean orderType) {
        // A chosen type is reported, its code is published to the filter ViewModel, and its name
        // is shown as the label. LiveData.setValue must run on the main thread.
        if (orderType != null) {
            statsHelper.reportOrderType(orderType.name);
            filterViewModel.getOrderType().setValue(orderType.code);
            filterText.setText(orderType.name);
            filterText.setVisibility(View.VISIBLE);
            filterText.setEnabled(true);
        } else {
            // Without a type, the code becomes an empty string and the label is made invisible and
            // disabled so the picker cannot open. INVISIBLE keeps the label's space in the layout.
            filterViewModel.getOrderType().setValue("");
            filterText.setText("");
            filterText.setVisibility(View.INVISIBLE);
            filterText.setEnabled(false);
        }
    }

    //滑动到小组tab
    private void selectCommunityTab(int id) {
        // Returns quietly when the home data or its community list is missing.
        if (null == homeData) return;
        if (null == homeData.communityData) return;
        if (ListUtil.isEmpty(homeData.communityData.communityList)) return;
        // Linear search over communityList in which the first matching id selects that page. For
        // example, id 7 at index 3 moves the pager to page 3, and no match leaves the page
        // unchanged.
        for (int index = 0; index < homeData.communityData.communityList.size(); index++) {
            if (homeData.communityData.communityList.get(index).id == id) {
                viewPager.setCurrentItem(index);
                break;
            }
        }
    }

    private void toggleEmptyView(boolean isShow) {
        emptyLayout.showEmptyView(isShow);
    }

    private void showOrderPicker() {
        // The picker is built once, on first use, with orderTypes as its data. option1 is the
        // chosen entry's index in orderTypes, and only the first column scrolls cyclically.
        if (orderPicker == null) {
            orderPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    applyOrderType(orderTypes.get(option1));
                }
            }).setCancelText("取消").setSubmitText("确定").setCancelColor(0xFF999999).setSubmitColor(0xFFFE5F00).setSubCalSize(14).setTitleBgColor(0xFFF5F5F5).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF222222).setTextColorOut(0xFFB5B8BF).setContentTextSize(16).setSelectOptions(0).setCyclic(true, false, false).build();
            orderPicker.setPicker(orderTypes);
        }
        // The dismiss listener is set again on each show and turns the arrow back to pointing
        // down.
        orderPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object v) {// 选择器关闭的回调
                updateFilterArrow(false);
            }
        });
        orderPicker.show();
        updateFilterArrow(true);
    }

    private void updateFilterArrow(boolean isShowUp) {
        // The arrow is set as the relative end drawable, and the other compound drawable positions
        // are set to null.
        filterText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, androidx.core.content.ContextCompat.getDrawable(mContext, isShowUp ? ResourceIds.article_triangle_up_222222 : ResourceIds.article_triangle_down_222222), null);
    }
}
