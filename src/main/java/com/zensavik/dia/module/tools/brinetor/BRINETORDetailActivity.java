/*
 * Shows the detail for one BRINETOR item passed in a ToolsListBean intent extra. It builds one
 * detail fragment per language, fetches the detail from the server, and posts it into a
 * BrinetorViewModel obtained for this activity. Whether toolCode is "BRINETOR5" decides the
 * version (5 or 4), which sets the title, the request URL and every statistics call. The view
 * model is obtained in setViewData before loadDetail runs, so the request callback always has a
 * target to post to. Statistics are logged once for the detail view and again for each language
 * tab the user reaches.
 */
package com.zensavik.dia.module.tools.brinetor;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import statistics.SearchStatistics;
import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORDetailBean;
import com.lornerel.platform.yystablayout.YTabLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.brinetor.BrinetorDetailFragment;
import app.teltalor.BrinetorViewModel;
import java.util.ArrayList;
import java.util.List;

import feedback.FeedbackManager;
import feedback.FeedbackService;

/**
 * Shows one BRINETOR item in three language tabs. The detail is fetched once and shared with the tab
 * fragments through the activity-scoped view model.
 */
public class BRINETORDetailActivity extends BaseActivity {

    private LorneRelTitleWithRightBtnLayout titleLayout;
    private YTabLayout tabLayout;
    private ViewPager viewPager;

    private ToolsListBean toolsBean;
    private BrinetorViewModel viewModel;

    /**
     * The order of these items fixes the tab index for each language: 0 is "cn", 1 is "en" and 2
     * is "jp". selectLanguageTab and logLanguage both rely on this mapping.
     */
    private final List<TabItem> tabItems = new ArrayList<>();

    /**
     * Only an exact match of "BRINETOR5" counts as version 5; any other code, including null, is
     * version 4.
     */
    private boolean isBrinetor5() {
        return TextUtils.equals(toolsBean.toolCode, "BRINETOR5");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brinetor_detail;
    }

    @Override
    public void initData() {
        super.initData();
        toolsBean = (ToolsListBean) getIntent().getSerializableExtra("ToolsListBean");
        // A missing extra is replaced by an empty bean, so later field reads do not fail on a null
        // bean; its null toolCode then selects version 4.
        if (toolsBean == null) {
            toolsBean = new ToolsListBean();
        }

        tabItems.add(new TabItem("中文", BrinetorDetailFragment.newInstance("cn", toolsBean.toolCode)));
        tabItems.add(new TabItem("English", BrinetorDetailFragment.newInstance("en", toolsBean.toolCode)));
        tabItems.add(new TabItem("日本語", BrinetorDetailFragment.newInstance("jp", toolsBean.toolCode)));

        // Logged here, so it happens once each time the activity is created, no matter which tab
        // is shown later.
        SearchStatistics.logDetailView(mContext, String.valueOf(toolsBean.brineTorId), isBrinetor5() ? 5 : 4, toolsBean.language);

    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = (LorneRelTitleWithRightBtnLayout) findViewById(R.id.yys_title);
        tabLayout = (YTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_page);
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener((view, which) -> onTitleButtonClick(view, which));
    }

    private void onTitleButtonClick(View view, int which) {
        // Only title button index 2 is handled; every other button index is ignored here.
        if (which == 2) {
            feedback();
        }
    }


    @Override
    public void setViewData() {
        super.setViewData();
        viewModel = new ViewModelProvider(this).get(BrinetorViewModel.class);

        // With three tabs, a limit of 2 keeps all three fragments attached, so none is destroyed
        // while the user swipes between the outer tabs.
        viewPager.setOffscreenPageLimit(2);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setViewPager(viewPager);

        if (toolsBean != null) {
            titleLayout.setTitleText(isBrinetor5() ? "BRINETOR5.0" : "BRINETOR4.03");
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This logs each language the user moves to; the first tab is logged by
                // selectLanguageTab instead.
                logLanguage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab is chosen before the request is sent, so the start page does not depend on when
        // the detail arrives.
        selectLanguageTab();
        loadDetail();
    }


    private void selectLanguageTab() {
        int currentItem = 0;

        // For example, language "jp" gives item 2. setCurrentItem then moves away from page 0 and
        // fires onPageSelected, which logs "jp". Any other value stays on page 0, where no page
        // change fires, so "cn" is logged directly.
        switch (toolsBean.language) {
            case "en":
                currentItem = 1;
                break;

            case "jp":
                currentItem = 2;
                break;

            default:
                // 其他页在切换时由 onPageSelected 记录
                logLanguage(0);
                break;
        }

        viewPager.setCurrentItem(currentItem);
    }

    private void logLanguage(int currentItem) {
        // Index 2 maps to "jp" and 1 to "en"; every other index falls back to "cn".
        String language = "cn";
        if (currentItem == 2) {
            language = "jp";
        } else if (currentItem == 1) {
            language = "en";
        }

        SearchStatistics.logLanguage(mContext, String.valueOf(toolsBean.brineTorId), isBrinetor5() ? 5 : 4, language);
    }

    private void feedback() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        // If no feedback service is registered, the button press does nothing.
        if (service != null) {
            service.startFeedback(mContext, toolsBean.toolCode);
        }
    }

    public void loadDetail() {
        // The URL is base + id + "/" + version, e.g. id 12 on BRINETOR5 gives BRINETOR_DETAIL_LIST +
        // "12/5".
        Api.get(HttpUrlList.BRINETOR_DETAIL_LIST + toolsBean.brineTorId + "/" + (isBrinetor5() ? 5 : 4), TAG, new OnServerCallBack<HttpResult<BRINETORDetailBean>, BRINETORDetailBean>() {
            @Override
            public void onSuccess(BRINETORDetailBean data) {
                // The detail goes to the shared view model rather than to a fragment directly, so
                // every language tab reads the same object.
                viewModel.postDetail(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures with an empty message are silent; other failures show the server
                // message as a toast.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
        });
    }
}
