/*
 * Builds the tabbed container for article search. It loads the md_article_module dictionary and
 * turns each entry into a tab that holds an ArticleSearchListFragment for that entry's code. The
 * tabs are then bound to a ViewPager and a tab widget. When the dictionary yields no usable
 * entries, a single tab for channel "0" is used instead. Page selections are reported to the
 * presenter with the selected tab's code.
 */
package app.article.search;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.listener.AbstractConsumer;
import analytics.ArticleSearchPresenter;
import app.resource4.LayoutIds;
import app.resource4.ViewIds;

import com.zensavik.dia.article.home.widget.ArticleListHomeTabsWidget;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.bean.DictGeneralBean;
import com.zensavik.dia.common.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import dict.DictManager;

public class ArticleSearchTabsFragment extends BaseFragment {
    private ArticleListHomeTabsWidget tabsWidget;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private ArticleSearchPresenter presenter;

    /**
     * Rebuilt in place by setupTabs and read by the page-change listener, which checks its index
     * against this list.
     */
    private List<TabItem> tabs = new ArrayList<>();

    private void loadTabs() {
        //从md_article_module获取
        DictManager.getInstance().setCallback(new AbstractConsumer<List<DictGeneralBean>>() {
            // This path ignores the dictionary and falls back to the single default tab.
            @Override
            public void onIndexed(int index, String value) {
                super.onIndexed(index, value);
                setupTabs(null);
            }

            @Override
            public void accept(List<DictGeneralBean> dictGeneralBeans) {
                setupTabs(dictGeneralBeans);
            }
        }).loadDict("md_article_module");
    }

    private void setupTabs(List<DictGeneralBean> dictGeneralBeans) {

        // Cleared first so a second delivery replaces the tabs rather than adding duplicates.
        tabs.clear();

        if (ListUtil.isNotEmpty(dictGeneralBeans)) {
            for (DictGeneralBean item : dictGeneralBeans) {
                // Null entries are skipped, so a list that holds only nulls still ends up with the
                // default tab.
                if (item != null) {
                    tabs.add(new TabItem(item.name, ArticleSearchListFragment.newInstance(item.code)));
                }
            }
        }

        //当加载错误时本机有效
        if (ListUtil.isEmpty(tabs)) {
            tabs.add(new TabItem("全部", ArticleSearchListFragment.newInstance("0")));
        }

        //页面是否存在，通过fragment activity来获取
        if (!isAdded()) {
            // Returning here avoids calling getChildFragmentManager on a fragment that is not
            // attached; the tabs list has still been rebuilt by this point.
            return;
        }

        //adapter
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        // Keeps up to ten pages on each side alive, so switching tabs does not recreate list
        // fragments and drop their loaded results.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        // Index 0 makes the first tab the selected one.
        tabsWidget.setTabs(tabs, 0, viewPager);

    }

    public static ArticleSearchTabsFragment newInstance() {
        Bundle args = new Bundle();

        ArticleSearchTabsFragment fragment = new ArticleSearchTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_article_search_article_post_container;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        //tab Layout
        tabsWidget = view.findViewById(ViewIds.article_tab_layout);

        //view page
        viewPager = view.findViewById(ViewIds.article_view_page);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Skips positions with no matching tab, for example while the tab list is empty.
                if (tabs.size() == 0 || position >= tabs.size()) {
                    return;
                }

                TabItem tabItem = tabs.get(position);
                String channelCode = tabItem.getCode();
                presenter.onChannelSelected(channelCode);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        loadTabs();

        presenter = new ArticleSearchPresenter(context);
    }
}
