/*
 * Shows search results for one keyword across three pages (posts, subjects, topics) in a ViewPager
 * linked to ArticleTabWidget. The keyword arrives in the "searchKey" extra, is read in initData,
 * and is put into the activity-scoped ArticleSearchResultViewModel's search state in setViewData.
 * A new search typed here is reported with the current page index, saved through that state, and
 * posted on EventBus so ArticleSearchActivity adds it to its history. The search callback uses
 * presenter and viewModel, which setViewData creates.
 */
package com.zensavik.dia.article.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.article.search.widget.ArticleTabWidget;
import com.zensavik.dia.article.search.widget.SearchWidget;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.config.MessageEvent;

import analytics.ArticleSearchPresenter;

import app.resource4.LayoutIds;

import app.resource4.ViewIds;

import app.article.search.ArticleSearchTabsFragment;
import app.article.search.ArticleTopicListFragment;

import viewmodel.ArticleSearchResultViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticleSearchResultActivity extends BaseActivity {
    private ImageButton backButton;
    private SearchWidget searchWidget;
    private ArticleTabWidget tabWidget;
    private ViewPager viewPager;
    private ArticleSearchResultViewModel viewModel;
    private ArticleSearchPresenter presenter;
    private String searchKey = "";
    private List<TabItem> tabItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_article_search_result;
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent. The isEmpty check in setViewData
        // covers that case, but the null is still passed on to setKeyword.
        searchKey = getIntent().getStringExtra("searchKey");
    }

    @Override
    public void initView() {
        super.initView();
        backButton = findViewById(ViewIds.ib_article_return);
        searchWidget = findViewById(ViewIds.article_search_layout);
        tabWidget = findViewById(ViewIds.article_tabs);
        viewPager = findViewById(ViewIds.article_view_page);
    }

    @Override
    public void setListener() {
        super.setListener();
        searchWidget.setOnSearchListener(new SearchWidget.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                if (!TextUtils.isEmpty(keyword)) {
                    // The current page index is 0 for posts, 1 for subjects and 2 for topics,
                    // matching the order in setupTabs.
                    presenter.reportSearch(viewPager.getCurrentItem(), keyword);
                    // The tag must match the one that ArticleSearchActivity.onBackInfo compares
                    // against, or the keyword never reaches the history.
                    EventBus.getDefault().post(new MessageEvent<>("message_add_article_history_key", keyword));
                    viewModel.getSearchState().saveKey(keyword);
                }
                hideSoftKeyBord();
            }

            @Override
            public void onClear() {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        if (!TextUtils.isEmpty(searchKey)) {
            searchWidget.setInputContent(searchKey);
        }
        setupTabs();
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(ArticleSearchResultViewModel.class);
        viewModel.getSearchState().setKeyword(searchKey);
        presenter = new ArticleSearchPresenter(mContext);
    }

    private void setupTabs() {
        tabItems.add(new TabItem("帖子", ArticleSearchTabsFragment.newInstance()));
        tabItems.add(new TabItem("专题", ArticleTopicListFragment.newInstance(2)));
        tabItems.add(new TabItem("话题", ArticleTopicListFragment.newInstance(1)));
        // With three pages, a limit of 2 keeps all of them alive from any position: from page 0,
        // pages 1 and 2 are both within two steps.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabItems));
        tabWidget.setViewPage(viewPager);
    }
}
