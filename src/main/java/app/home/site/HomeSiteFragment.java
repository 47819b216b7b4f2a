package app.home.site;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.bean.site.HomeSiteInfoBean;
import com.zensavik.dia.common.bean.site.SiteSearchEntity;
import com.zensavik.dia.common.bean.site.SiteTypeEntity;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.site.search.home.HomeSiteTabWidget;
import com.zensavik.dia.site.search.home.marquee.ScrollTextView;
import com.zensavik.dia.site.search.result.SiteSearchResultActivity;
import com.zensavik.dia.site.search.screeningconditions.SiteSearchScreeningConditionsActivity;
import com.lornerel.platform.location.BaiDuMapLocationService;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;
import com.lornerel.platform.yysitemlayout.OnTextClearListener;
import com.lornerel.platform.yysitemlayout.YYSEditTextItemWithDeleteLayout;
import com.lornerel.platform.yysitemlayout.YYSTextItemWithDeleteLayout;
import com.lornerel.platform.yysitemlayout.YYSTextTextWithDeleteLayout;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils;

import analytics.HospitalEmailSender;

import app.res13.ResLayout;
import app.res13.ViewIds;
import app.site.viewmodel.SiteSearchViewModel;
import app.site5.SiteDynamicListFragment;
import app.sitetype.SiteTypeDialogFragment;
import app.ui.listener.DebouncedClickListener;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import location.BaiduLocationReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home tab for site search. It keeps the current search conditions in searchEntity, shows a
 * scrolling notice of site types, and hosts four child tabs.
 */
public class HomeSiteFragment extends BaseFragment {

    private YYSTextItemWithDeleteLayout locationItem;
    private YYSTextTextWithDeleteLayout siteTypeItem;
    private YYSTextTextWithDeleteLayout professionalItem;
    private YYSEditTextItemWithDeleteLayout searchKeyItem;
    private Button searchButton;
    private HomeSiteTabWidget tabsWidget;
    private ViewPager viewPager;
    private FrameLayout noticeLayout;
    private ScrollTextView scrollTextView;
    private SiteSearchEntity searchEntity;
    private SiteSearchViewModel viewModel;
    private HospitalEmailSender hospitalEmailSender;

    /**
     * siteTypes feeds scrollTextView and is also indexed by the notice click, so the two must hold
     * the same list.
     */
    private final List<SiteTypeEntity> siteTypes = new ArrayList<>();
    private final List<TabItem> tabs = new ArrayList<>();

    private void clearProfessionals() {
        if (searchEntity != null) {
            searchEntity.professionals.clear();
        }
    }

    private void clearSiteTypes() {
        if (searchEntity != null) {
            searchEntity.siteTypeEntities.clear();
        }
    }

    private void loadSiteInfo() {
        Api.get(HttpUrlList.HOSPITAL_HOME_INFO, requestTag, new OnServerCallBack<HttpResult<HomeSiteInfoBean>, HomeSiteInfoBean>() {
            @Override
            public void onSuccess(HomeSiteInfoBean bean) {
                // The list is cleared before refilling so that the reload on every resume never
                // duplicates entries. A null bean or an empty list leaves it empty and hides the
                // notice.
                siteTypes.clear();
                if (bean != null && ListUtil.isNotEmpty(bean.searchParamTypes)) {
                    siteTypes.addAll(bean.searchParamTypes);
                }
                if (siteTypes.isEmpty()) {
                    noticeLayout.setVisibility(View.GONE);
                } else {
                    noticeLayout.setVisibility(View.VISIBLE);
                    scrollTextView.setData(siteTypes);
                }
            }

            @Override
            public void onFailure(int errorCode, String failureMessage) {
                // siteTypes keeps its previous contents here. The hidden notice cannot be clicked,
                // so those entries are not reached.
                noticeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends to tabs without clearing it, so a second call would add the four pages again.
     */
    private void setupTabs() {
        tabs.add(new TabItem("中心动态", SiteDynamicListFragment.Factory.newInstance()));
        tabs.add(new TabItem("我关注的", FollowSiteFragment.newInstance()));
        tabs.add(new TabItem("历史浏览", SiteMyBrowseFragment.newInstance()));
        tabs.add(new TabItem("附近中心", NearbySiteFragment.newInstance()));
        // With four pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabs));
        tabsWidget.setViewPage(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Position 3 depends on the order in which tabs are added above. Reordering them means
            // changing this index.
            @Override
            public void onPageSelected(int position) {
                // The fourth tab lists nearby sites and needs the location.
                if (position == 3) {
                    checkLocationAndShow();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A result posted under "requestLocationPermission" re-runs the location check. The key
        // must match the one tested in onFragmentResult.
        getChildFragmentManager().setFragmentResultListener("requestLocationPermission", this, (requestKey, result) -> onFragmentResult(requestKey, result));
    }

    private void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        if (TextUtils.equals(requestKey, "requestLocationPermission")) {
            checkLocationAndShow();
        }
    }

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), this::onPermissionResult);

    /**
     * When the rationale can no longer be shown, asking again would not bring up the system
     * prompt. The app settings page is opened instead.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (PermissionUtils.INSTANCE.checkRequestMultiplePermissionsResult(result)) {
            startLocation();
        } else {
            EventBus.getDefault().post(new MessageEvent("location_success"));
            if (!PermissionUtils.INSTANCE.shouldShowRequestPermissionRationaleByLocation(requireActivity())) {
                SystemUtils.goToAppSetting(requireContext());
            }
        }
    }

    private void requestLocationPermission() {
        permissionLauncher.launch(PermissionUtils.INSTANCE.getLocationPermission());
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_home_site;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        locationItem = rootView.findViewById(ViewIds.yys_site_select_location);
        siteTypeItem = rootView.findViewById(ViewIds.yys_site_select_site_type);
        professionalItem = rootView.findViewById(ViewIds.yys_site_select_major);
        searchKeyItem = rootView.findViewById(ViewIds.yys_site_input_search_key);
        searchButton = rootView.findViewById(ViewIds.yys_site_btn);
        tabsWidget = rootView.findViewById(ViewIds.yys_home_site_tabs);
        viewPager = rootView.findViewById(ViewIds.site_view_page);
        noticeLayout = rootView.findViewById(ViewIds.fl_site_notice);
        scrollTextView = rootView.findViewById(ViewIds.scroll_text_view);
        // A fresh empty entity lets the listeners write into it before any entity arrives from the
        // view model.
        searchEntity = new SiteSearchEntity();
    }

    @Override
    public void setListeners(View root) {
        super.setListeners(root);
        locationItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openSiteFilter();
            }
        });
        siteTypeItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openSiteTypeDialog();
            }
        });
        siteTypeItem.setOnTextClearListener(new OnTextClearListener() {
            @Override
            public void onTextClear() {
                clearSiteTypes();
            }
        });

        professionalItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openProfessionalFilter();
            }
        });
        professionalItem.setOnTextClearListener(new OnTextClearListener() {
            @Override
            public void onTextClear() {
                clearProfessionals();
            }
        });

        searchKeyItem.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String name) {
                if (searchEntity != null) {
                    searchEntity.searchKey = name;
                }
            }
        });
        searchButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                searchByKey();
            }
        });
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentTab is used as an index into siteTypes, so it must stay below
                // siteTypes.size(). The emptiness check guards only the empty case.
                if (ListUtil.isNotEmpty(siteTypes)) {
                    int position = scrollTextView.getCurrentTab();
                    SiteTypeEntity siteTypeEntity = siteTypes.get(position);
                    openSiteSearchByType(siteTypeEntity);
                }
            }
        });
    }

    /**
     * Returns early when the page is not active, before requireContext is reached.
     */
    private void checkLocationAndShow() {
        if (!isPageActive()) {
            return;
        }
        if (PermissionUtils.INSTANCE.hasLocationPermission(requireContext())) {
            startLocation();
        } else {
            // Without permission, a dialog is shown first. Only its confirm action launches the
            // system permission request.
            PermissionUtils.INSTANCE.showAlertDialog(requireContext(),
                    "查看附近中心需要允许访问您的定位",
                    "去设置",
                    "取消", HomeSiteFragment.this::requestLocationPermission);
        }
    }

    private void showSearchEntity(SiteSearchEntity entity) {
        if (entity != null) {
            // The received entity replaces the current one, so later filter and search actions
            // modify it.
            searchEntity = entity;
            locationItem.setText(searchEntity.getProvinceAndCityName());
            siteTypeItem.setText(searchEntity.getSiteTypeNames());
            professionalItem.setText(searchEntity.getProfessionalNames());
            searchKeyItem.setContent(searchEntity.searchKey);
        }
    }

    private void openSiteFilter() {
        // Setting filterType to 0 here, and to 1 in openProfessionalFilter, is the only difference
        // between the two launches.
        searchEntity.filterType = 0;
        searchEntity.isInSearchPage = false;
        Intent intent = new Intent(context, SiteSearchScreeningConditionsActivity.class);
        intent.putExtra("SiteSearchEntity", searchEntity);
        startActivity(intent);
    }

    public static HomeSiteFragment newInstance() {
        Bundle args = new Bundle();
        HomeSiteFragment fragment = new HomeSiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openProfessionalFilter() {
        searchEntity.filterType = 1;
        searchEntity.isInSearchPage = false;
        Intent intent = new Intent(context, SiteSearchScreeningConditionsActivity.class);
        intent.putExtra("SiteSearchEntity", searchEntity);
        startActivity(intent);
    }

    private void openSiteTypeDialog() {
        SiteTypeDialogFragment.newInstance(searchEntity)
                .show(getChildFragmentManager(), "SiteSearchBySiteTypeDialogFragment");
    }

    private void openSiteSearchByType(SiteTypeEntity entity) {
        if (entity == null) {
            return;
        }
        // A search from the notice starts from a new entity holding only the tapped type. It
        // discards the conditions entered in the form, and this new entity is then passed to the
        // view model's search results.
        searchEntity = new SiteSearchEntity();
        searchEntity.siteTypeEntities.add(entity);
        searchEntity.isInSearchPage = true;
        searchEntity.searchKey = "";
        Intent intent = new Intent(context, SiteSearchResultActivity.class);
        intent.putExtra("SiteSearchEntity", searchEntity);
        startActivity(intent);
        viewModel.getSearchResults().postValue(searchEntity);
        hospitalEmailSender.send();
    }

    private void startLocation() {
        if (!isPageActive()) {
            return;
        }
        BaiDuMapLocationService.getInstance().registerLocationListener(requireContext().getApplicationContext(), new BaiduLocationReporter()).start();
    }

    private void searchByKey() {
        Intent intent = new Intent(context, SiteSearchResultActivity.class);
        // The key is read from the field at click time, not only through afterTextChanged.
        searchEntity.searchKey = searchKeyItem.getContent();
        searchEntity.isInSearchPage = true;
        intent.putExtra("SiteSearchEntity", searchEntity);
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        setupTabs();
        // The view model is scoped to the activity, so other fragments of the same activity share
        // these search results.
        viewModel = new ViewModelProvider(requireActivity()).get(SiteSearchViewModel.class);
        viewModel.getSearchResults().observe(requireActivity(), siteSearchEntity -> showSearchEntity(siteSearchEntity));
        hospitalEmailSender = new HospitalEmailSender(context);
    }

    /**
     * Only events tagged "SiteSearchEntity" with non-null data are forwarded. getTag must not
     * return null, or this throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getTag().equals("SiteSearchEntity")) {
                SiteSearchEntity entity = (SiteSearchEntity) messageEvent.getData();
                if (entity != null) {
                    viewModel.getSearchResults().postValue(entity);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Scrolling stops while the fragment is hidden and resumes when it is shown again.
        if (!hidden) {
            scrollTextView.startScroll();
        } else {
            scrollTextView.stopScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Site info is reloaded on every resume so the notice reflects the latest site types.
        loadSiteInfo();
    }
}
