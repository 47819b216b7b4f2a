/*
 * Shows the site search result screen: a search box, three result tabs in a view pager and a row
 * of three filter conditions. The SiteSearchEntity from the intent, or a fresh one, is pushed into
 * SiteSearchViewModel's search results. Each value emitted there reaches onEntityChanged, which
 * builds the filter tabs the first time and retitles them after that, then publishes a
 * SearchRequestEntity through SearchRequestViewModel. Typed text is throttled to one search per
 * 600 ms, while the keyboard search key searches at once. setViewData relies on the views found in
 * initView and on item from initData.
 */
package com.zensavik.dia.site.search.result;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.bean.site.SiteSearchEntity;
import com.zensavik.dia.site.search.entity.SearchRequestEntity;
import com.zensavik.dia.site.search.result.widget.SiteSearchScreenConditionsControllerWidget;
import com.lornerel.platform.yysitemlayout.LorneRelSearchLayout;
import com.lornerel.platform.yystablayout.YYSSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.res13.ResLayout;
import app.res13.SearchRequestViewModel;
import app.res13.ViewIds;
import app.site.viewmodel.SiteSearchViewModel;
import app.task.bean.TaskItem;
import app.sitesearch.DoctorSearchFragment;
import app.sitesearch.SiteSearchFragment;
import app.sitesearch.TrialSearchFragment;
import major.MajorSelectFragment;
import sitetype.SiteTypeSelectFragment;
import site.select.SiteRegionSelectFragment;

public class SiteSearchResultActivity extends BaseActivity {

    private ImageButton backButton;
    private LorneRelSearchLayout searchLayout;
    private YYSSlidingTabLayout tabLayout;
    private SiteSearchScreenConditionsControllerWidget screenConditionsControllerWidget;
    private ViewPager viewPager;
    private FrameLayout mFrameLayout;

    /**
     * Current search state; it is replaced by each non-null entity the view model emits, and the
     * text and keyboard handlers change it in place before emitting it again.
     */
    private SiteSearchEntity item;


    private SiteSearchViewModel siteSearchViewModel;


    private final List<TabItem> tabItems = new ArrayList<>();
    /**
     * Filter conditions for region, site type and major, in that order; onEntityChanged reads
     * indexes 0, 1 and 2 and treats a size of 3 as already built.
     */
    private final List<TaskItem> conditions = new ArrayList<>();
    /**
     * Time in ms of the last accepted text change; pendingSearch resets it to 0 so its delayed
     * call passes the 600 ms check.
     */
    private long inputTimeDistance;
    private String pendingText;
    /**
     * Delayed search for the newest text held back by the throttle; it runs onSearchTextChanged
     * with pendingText.
     */
    private final Runnable pendingSearch = () -> {
        inputTimeDistance = 0;
        onSearchTextChanged(pendingText);
    };
    private SearchRequestViewModel searchRequestViewModel;

    @Override
    protected int getLayoutId() {
        return ResLayout.activity_site_search_result;
    }

    @Override
    public void initData() {
        super.initData();
        item = (SiteSearchEntity) getIntent().getSerializableExtra("SiteSearchEntity");
        // Without an extra, a new entity is created with isInSearchPage set; otherwise the passed
        // key seeds resultPageInputSearchKey, so the first request searches for it.
        if (item == null) {
            item = new SiteSearchEntity();
            item.isInSearchPage = true;
        } else {
            item.resultPageInputSearchKey = item.searchKey;
        }
    }

    @Override
    public void initView() {
        super.initView();

        backButton = findViewById(ViewIds.ib_site_back);
        searchLayout = findViewById(ViewIds.et_site_search);
        tabLayout = findViewById(ViewIds.tab_layout);

        screenConditionsControllerWidget =
                findViewById(ViewIds.site_search_screen_conditions);

        viewPager = findViewById(ViewIds.view_page);

        mFrameLayout = findViewById(ViewIds.fl_site_search_container_bg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here only when the page was opened from history, so it finishes with
        // the activity transition; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFromHistory()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {
        super.setListener();

        backButton.setOnClickListener(this::onBackClick);
        searchLayout.setOnAfterTextChangedListener(this::onSearchTextChanged);
        searchLayout.setOnKeyBoardClickListener(this::onKeyBoardSearch);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        if (item != null) {
            searchLayout.setText(item.searchKey);
        }

        searchRequestViewModel = new ViewModelProvider(this).get(SearchRequestViewModel.class);

        siteSearchViewModel = new ViewModelProvider(this).get(SiteSearchViewModel.class);
        // The observer is registered before the value is set, so the initial item reaches
        // onEntityChanged once the activity is started, building the filter tabs and sending the
        // first request.
        siteSearchViewModel.getSearchResults().observe(this, this::onEntityChanged);

        siteSearchViewModel.getSearchResults().setValue(item);

        initTabs();
    }

    /**
     * 是否从历史页进入
     */
    private boolean isFromHistory() {
        return item != null ? item.isFromHistoryPage : false;
    }

    private void goBack() {
        if (this.isFromHistory()) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            finish();
        }
    }

    /**
     * 返回按钮事件
     */
    private void onBackClick(View view) {
        goBack();
    }

    /**
     * 输入框文字改变事件
     */
    private void onSearchTextChanged(String text) {
        // The field holds the time of the last accepted change; the elapsed time is kept locally.
        // On the first call it is 0, so the difference is the full clock value and the change is
        // accepted.
        long elapsed =
                System.currentTimeMillis() - inputTimeDistance;

        // A change within 600 ms is searched once the 600 ms have passed, so the last text is
        // always searched.
        searchLayout.removeCallbacks(pendingSearch);
        // needClose is cleared so that onEntityChanged only refreshes the filter tab labels
        // instead of toggling the open panel.
        if (elapsed > 600) {
            item.needClose = false;
            inputTimeDistance = System.currentTimeMillis();

            item.resultPageInputSearchKey = text;
            siteSearchViewModel.getSearchResults().setValue(item);
        } else {
            pendingText = text;
            // Example: if the last accepted change was 250 ms ago, the search for the latest text
            // runs 350 ms later.
            searchLayout.postDelayed(pendingSearch, 600 - elapsed);
        }
    }

    /**
     * 输入框软键盘搜索按钮执行搜索
     */
    private void onKeyBoardSearch(int keyCode) {
        hideSoftKeyBord();

        // The current box content is sent straight away, with no throttling.
        item.resultPageInputSearchKey = searchLayout.getContent();
        siteSearchViewModel.getSearchResults().setValue(item);
    }

    private void initTabs() {
        tabItems.add(new TabItem("中心", SiteSearchFragment.newInstance()));
        tabItems.add(new TabItem("研究者", DoctorSearchFragment.newInstance()));
        tabItems.add(new TabItem("试验", TrialSearchFragment.newInstance()));

        // A limit of 2 keeps the two pages next to the current one alive, so with three tabs none
        // is destroyed while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                tabItems));
        tabLayout.setViewPager(viewPager);
    }

    private void onEntityChanged(SiteSearchEntity entity) {
        if (entity != null) {
            item = entity;
            // needClose chooses between toggling the panel of item.currentTab through onTabClicked
            // and only restyling the tabs with the new titles.
            if (conditions.size() != 3) {
                initConditions();
            } else {
                conditions.get(0).title = item.getProvinceAndCityName();
                conditions.get(1).title = item.getSiteTypeCountStr();
                conditions.get(2).title = item.getMajorCountStr();

                if (item.needClose) {
                    screenConditionsControllerWidget.onTabClicked(item.currentTab);
                } else {
                    screenConditionsControllerWidget.refreshTabs();
                }
            }

            // Every non-null emission publishes a new request.
            searchRequestViewModel.getSearchRequest().setValue(buildSearchRequest());
        }
    }

    private SearchRequestEntity buildSearchRequest() {
        SearchRequestEntity requestEntity = new SearchRequestEntity();
        if (item != null) {
            // initParameter runs on item before its fields are copied, so the request sees
            // whatever it sets.
            item.initParameter();
            requestEntity.city = item.cityId;
            requestEntity.province = item.provinceId;
            requestEntity.deviceFlag = item.deviceFlag;
            requestEntity.level = item.level;
            requestEntity.phase1Flag = item.phase1Flag;
            requestEntity.recordFlag = item.recordFlag;
            requestEntity.searchKey = item.resultPageInputSearchKey;
            requestEntity.professionalIds = item.professionalIds;
            // Each request asks for page 1 with 20 rows.
            requestEntity.pageSize = 20;
            requestEntity.pages = 1;
        }

        return requestEntity;
    }

    /**
     * The add order fixes indexes 0, 1 and 2 that onEntityChanged uses to retitle; mFrameLayout
     * becomes the overlay that holds the pop-up container.
     */
    private void initConditions() {
        conditions.add(new TaskItem(item.getProvinceAndCityName(), SiteRegionSelectFragment.newInstance()));
        conditions.add(new TaskItem(item.getSiteTypeCountStr(), SiteTypeSelectFragment.newInstance()));
        conditions.add(new TaskItem(item.getMajorCountStr(), MajorSelectFragment.newInstance()));
        screenConditionsControllerWidget.setup(getSupportFragmentManager(), ViewIds.fl_site_search_container, mFrameLayout, conditions);
    }
}
