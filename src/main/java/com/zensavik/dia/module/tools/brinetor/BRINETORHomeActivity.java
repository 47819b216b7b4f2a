/*
 * Entry screen for one BRINETOR version, reached with a RouterBean whose routingType becomes the
 * tool code. It creates one list fragment per language and loads that version's category list into
 * a BrinetorViewModel obtained for this activity. Tapping the search box copies the current tab's
 * language and a category id of 0 into the bean, then opens CTCAEASearchActivity with a
 * shared-element transition. The same version rule, toolCode equal to "BRINETOR5", picks the
 * title, the category URL and the search screen's behaviour.
 */
package com.zensavik.dia.module.tools.brinetor;

import android.app.ActivityOptions;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.widget.SearchLayout;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORListBean;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystablayout.YTabLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.brinetor.BrinetorListFragment;
import app.teltalor.BrinetorViewModel;
import java.util.ArrayList;
import java.util.List;

import feedback.FeedbackManager;
import feedback.FeedbackService;

/**
 * Entry screen for one BRINETOR version. It lists categories in three language tabs and opens the
 * search screen.
 */
public class BRINETORHomeActivity extends BaseActivity {

    private LorneRelTitleWithRightBtnLayout titleLayout;
    private SearchLayout searchLayout;
    private YTabLayout tabLayout;
    private ViewPager viewPager;

    private ToolsListBean toolsBean;
    private BrinetorViewModel viewModel;

    /**
     * Tab order fixes the language per index (0 "cn", 1 "en", 2 "jp"); currentLanguage reverses
     * that mapping.
     */
    private final List<TabItem> tabItems = new ArrayList<>();

    private boolean isBrinetor5() {
        return TextUtils.equals(toolsBean.toolCode, "BRINETOR5");
    }

    @Override
    public int getLayoutId() {
        return R.layout.brinetor_home_activity;
    }

    @Override
    public void initData() {
        super.initData();
        RouterBean routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        toolsBean = new ToolsListBean();
        // With no RouterBean the tool code is the empty string, which makes this screen and the
        // search screen treat it as version 4.
        toolsBean.toolCode = (routerBean != null) ? routerBean.routingType : "";

        tabItems.add(new TabItem("中文", BrinetorListFragment.newInstance("cn", toolsBean)));
        tabItems.add(new TabItem("English", BrinetorListFragment.newInstance("en", toolsBean)));
        tabItems.add(new TabItem("日本語", BrinetorListFragment.newInstance("jp", toolsBean)));

    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = (LorneRelTitleWithRightBtnLayout) findViewById(R.id.yys_title);
        searchLayout = (SearchLayout) findViewById(R.id.search_layout);
        tabLayout = (YTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the list drops the tab items and the fragment references they hold once the
        // activity is gone.
        tabItems.clear();
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener((view, which) -> onTitleButtonClick(view, which));
        searchLayout.setOnClickListener(v -> openSearch(v));
    }

    private void onTitleButtonClick(View view, int which) {
        // Only title button index 2 opens feedback.
        if (which == 2) {
            feedback();
        }
    }

    private void openSearch(View view) {
        Intent intent = new Intent(this, CTCAEASearchActivity.class);
        // The search screen reads language and categoryId from this bean: categoryId is sent with
        // every search request, and language is passed to its result adapter.
        toolsBean.language = currentLanguage();
        toolsBean.categoryId = 0;
        intent.putExtra("ToolsListBean", toolsBean);

        // "search_content" is the shared-element name; the search screen's view must use the same
        // transition name for the animation to match it.
        Pair<View, String> pairView = Pair.create(searchLayout, "search_content");
        ActivityOptions mActivityOptions = ActivityOptions.makeSceneTransitionAnimation(this, pairView);
        startActivity(intent, mActivityOptions.toBundle());
    }


    @Override
    public void setViewData() {
        super.setViewData();

        // A limit of 2 keeps all three language fragments attached at once.
        viewPager.setOffscreenPageLimit(2);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setViewPager(viewPager);

        if (toolsBean != null) {
            titleLayout.setTitleText(isBrinetor5() ? "BRINETOR5.0" : "BRINETOR4.03");
        }

        // The view model must exist before loadCategories, because its success callback posts into
        // it.
        viewModel = new ViewModelProvider(this).get(BrinetorViewModel.class);
        loadCategories();
    }


    private String currentLanguage() {
        // Index 0 gives "cn" and 1 gives "en"; any other index, in practice 2, gives "jp".
        if (viewPager.getCurrentItem() == 0) {
            return "cn";
        } else if (viewPager.getCurrentItem() == 1) {
            return "en";
        }
        return "jp";
    }

    private void feedback() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        if (service != null) {
            service.startFeedback(mContext, toolsBean.toolCode);
        }
    }

    public void loadCategories() {
        // The URL ends in the version digit, e.g. BRINETOR_CATEGORY_LIST + "4" for any code other
        // than "BRINETOR5".
        Api.get(HttpUrlList.BRINETOR_CATEGORY_LIST + (isBrinetor5() ? 5 : 4), TAG, new OnServerCallBack<HttpResult<List<BRINETORListBean>>, List<BRINETORListBean>>() {
            @Override
            public void onSuccess(List<BRINETORListBean> data) {
                // The whole list is posted once to the shared view model; each language fragment
                // reads it from there.
                viewModel.postList(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Each failure shows the server message as a short toast.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
