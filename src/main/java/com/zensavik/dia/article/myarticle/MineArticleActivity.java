/*
 * Shows the user's own articles as two swipeable pages, each an ArticleCollectionFragment created
 * with 0 or 1, under a SlidingTabLayout. initView looks up the views that setListener and
 * setViewData then use, so those two calls depend on it having run first. Back presses are offered
 * to ActivityHelper before the normal handling, and pause and destroy are forwarded to it.
 */
package com.zensavik.dia.article.myarticle;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.lornerel.platform.yystablayout.SlidingTabLayout;

import helper.ActivityHelper;

import app.ui.listener.DebouncedClickListener;

import app.article.ArticleCollectionFragment;

import app.resource4.LayoutIds;

import app.resource4.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class MineArticleActivity extends BaseActivity {
    private ImageButton backButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * List order fixes the pager positions: index 0 is the "收藏" page built with 0, and index 1 is
     * the "发布" page built with 1.
     */
    private List<TabItem> tabItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_article_mine;
    }

    @Override
    public void initView() {
        super.initView();
        backButton = findViewById(ViewIds.ib_article_return);
        tabLayout = findViewById(ViewIds.yys_article_tab_layout);
        viewPager = findViewById(ViewIds.vp_article);
    }

    @Override
    public void onBackPressed() {
        // When the helper reports true, the press is treated as handled and the activity stays
        // open.
        if (ActivityHelper.interceptBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so it runs on every destroy of this screen.
        ActivityHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        super.setListener();
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                closeActivity();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        tabItems.add(new TabItem("收藏", ArticleCollectionFragment.newInstance(0)));
        tabItems.add(new TabItem("发布", ArticleCollectionFragment.newInstance(1)));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems);
        // The adapter is set before the pager is handed to the tab layout, so the pager already
        // has its two pages at that point.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }
}
