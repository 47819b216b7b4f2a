/*
 * Two-pane region picker: provinces on the left, the chosen province's cities on the right. On the
 * first resume, a recommended group built from the shared search entity and the saved history is
 * put at index 0. The province list is then loaded from the server and appended; success and
 * failure both end in refreshSelection, which restores the current choice, scrolls to it and
 * checks location permission. A "location_success" event triggers reportLocation, whose answer
 * fills the recommended group's user-location entry. A city click writes the choice into the
 * shared SiteSearchEntity, updates the saved history, broadcasts the entity, then either closes
 * the page or pushes the entity back through the view model.
 */
package site.select;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res13.ResLayout;
import app.res13.ViewIds;
import app.site.city.CityAdapter;
import app.site.city.ProvinceAdapter;
import app.site.viewmodel.SiteSearchViewModel;
import app.ui.decoration.LastItemSpacingDecoration;

import analytics.HospitalEmailSender;
import location.BaiduLocationReporter;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.site.CitiesBean;
import com.zensavik.dia.common.bean.site.ProvinceListBean;
import com.zensavik.dia.common.bean.site.SiteSearchEntity;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.location.BaiDuMapLocationService;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import collection.ParamMap;

import storage.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiteRegionSelectFragment extends BaseFragment {

    private RecyclerView provinceRecycler;
    private RecyclerView regionRecycler;

    /**
     * Backing list of provinceAdapter; after onResume, index 0 is always the recommended group.
     */
    private final List<ProvinceListBean> provinces = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;

    /**
     * Backing list of cityAdapter; showCities refills it in place so the adapter keeps the same
     * reference.
     */
    private final List<CitiesBean> cities = new ArrayList<>();
    private CityAdapter cityAdapter;

    /**
     * Reused as the request parameters for reportLocation; each call overwrites the same three
     * keys.
     */
    private final ParamMap<String, Object> history = new ParamMap<>();
    private SiteSearchViewModel viewModel;
    /**
     * Set by the view-model observer registered in initData; onResume, refreshSelection and
     * onCityClick all read it and expect it to be non-null by then.
     */
    private SiteSearchEntity searchEntity;
    private HospitalEmailSender tracker;
    /**
     * Holds the recommended group built in onResume, not the province the user taps; updateHistory
     * and applyUserLocation write into its first city entry.
     */
    private ProvinceListBean selectedProvince;

    public static SiteRegionSelectFragment newInstance() {
        Bundle args = new Bundle();
        SiteRegionSelectFragment fragment = new SiteRegionSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.activity_site_search_select_region;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        provinceRecycler = (RecyclerView) view.findViewById(ViewIds.province_recycler_view);
        regionRecycler = (RecyclerView) view.findViewById(ViewIds.region_recycler_view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        // Both adapters are created in initData, so this relies on initData having run first.
        provinceAdapter
                .setOnItemClickListener((v, position, extra) -> onProvinceClick(v, position, extra));
        cityAdapter
                .setOnCitySelectListener((area, isUserLocation) -> onCityClick(area, isUserLocation));
    }

    @Override
    public void initData() {
        super.initData();
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Adds 15 dp of spacing after the last province row.
        provinceRecycler.addItemDecoration(new LastItemSpacingDecoration(ScreenUtils.dp2px(context, 15)));
        provinceAdapter = new ProvinceAdapter(context, provinces);
        provinceRecycler.setAdapter(provinceAdapter);

        regionRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        cityAdapter = new CityAdapter(context, cities);
        regionRecycler.setAdapter(cityAdapter);
        // Scoped to the activity, so the same SiteSearchViewModel and its search results are
        // shared with other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity())
                .get(SiteSearchViewModel.class);
        viewModel.getSearchResults()
                .observe(getViewLifecycleOwner(), entity -> setSearchEntity(entity));
        tracker = new HospitalEmailSender(context);
    }

    private void loadProvinces() {
        Api
                .get("openCommon/drugsSite/area/list", requestTag,
                        new OnServerCallBack<HttpResult<List<ProvinceListBean>>, List<ProvinceListBean>>() {
                            @Override
                            public void onSuccess(List<ProvinceListBean> provinceListBeans) {
                                if (ListUtil.isNotEmpty(provinceListBeans)) {
                                    // The recommended group is already at index 0, so the server's
                                    // provinces are appended after it.
                                    provinces.addAll(provinceListBeans);
                                    // Every city gets its province's name, which onCityClick later
                                    // copies into the search entity. The recommended group is
                                    // included, so its single entry gets the name "推荐".
                                    for (ProvinceListBean provinceBean : provinces) {
                                        if (provinceBean != null && !ListUtil.isEmpty(provinceBean.cities)) {
                                            for (CitiesBean city : provinceBean.cities) {
                                                city.provinceName = provinceBean.name;
                                            }
                                        }
                                    }
                                }
                                // Runs even when the list is empty, so the selection state is
                                // still restored.
                                refreshSelection();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                // On failure only the recommended group is available, and
                                // refreshSelection shows its entry.
                                refreshSelection();
                            }
                        });
    }

    private void reportLocation() {
        history.put("latitude", GlobalData.latitude);
        history.put("longitude", GlobalData.longitude);
        history.put("moduleType", "hospital_module");
        // The server resolves the current coordinates to a city.
        Api.post("globe/getPosition", requestTag, history,
                new OnServerCallBack<HttpResult<CitiesBean>, CitiesBean>() {

                    @Override
                    public void onSuccess(CitiesBean citiesBean) {
                        applyUserLocation(citiesBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Null leaves the previous user location in place, but the recommended row
                        // may still be redrawn.
                        applyUserLocation(null);
                    }
                });
    }

    /**
     * 构建“推荐”分组：用户定位和常用地区历史
     */
    private ProvinceListBean buildRecentProvince() {
        List<CitiesBean> cities = new ArrayList<>();
        CitiesBean item = new CitiesBean();
        // The group's only entry is not a real city. It carries the user location and the history
        // list, and the id -1 sets it apart from real cities.
        item.id = -1;
        // Starts empty; applyUserLocation fills it after the position lookup.
        item.userLocation = new CitiesBean();
        // A provinceId of 0 matches the recommended group's own id, meaning no real province is
        // currently chosen.
        if (searchEntity.provinceId == 0) {
            item.commonUser = true;
        }
        // The stored history defaults to an empty list when nothing has been saved yet.
        List<CitiesBean> recent =
                SpUtils.get("key_site_search_common_use_location", new ArrayList<CitiesBean>());
        for (CitiesBean city : recent) {
            // Matches on province and city, so only the chosen city's history entry is marked.
            city.isSelected = city.provinceId == searchEntity.provinceId
                    && city.id == searchEntity.cityId;
        }
        item.history = recent;
        cities.add(item);
        // Id 0 is what refreshSelection and applyUserLocation compare searchEntity.provinceId
        // against.
        return new ProvinceListBean(0, "推荐", cities);
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment is started.
     */
    private final androidx.activity.result.ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> onPermissionResult(result));

    private void requestLocationPermission() {
        permissionLauncher.launch(PermissionUtils.INSTANCE.getLocationPermission());
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        // A denial does nothing further; locating starts only when the permissions are granted.
        if (PermissionUtils.INSTANCE.checkRequestMultiplePermissionsResult(result)) {
            startLocating();
        }
    }

    private void onProvinceClick(View view, int position, String extra) {
        // The position indexes the same list the province adapter displays.
        ProvinceListBean province = provinces.get(position);
        selectProvince(province);
    }

    private void onCityClick(CitiesBean area, boolean isUserLocation) {
        int cityId = area.id;
        int provinceId = area.provinceId;
        // The adapter's selection ids are set before the notify below, so the new choice is
        // highlighted on redraw.
        cityAdapter.selectedCityId = cityId;
        cityAdapter.selectedProvinceId = provinceId;
        searchEntity.provinceId = provinceId;
        searchEntity.provinceName = area.provinceName;
        searchEntity.cityId = cityId;
        searchEntity.cityName = area.name;
        // The history is reordered before the notify, so the recommended entry shows the new
        // order.
        updateHistory(area);
        cityAdapter.notifyDataSetChanged();
        // Passes 1 when the picker is inside the search page and 0 otherwise.
        tracker.onRegionSelected(searchEntity.isInSearchPage ? 1 :
                0, searchEntity.cityName, searchEntity.provinceName);
        EventBus.getDefault()
                .post(new MessageEvent<>("SiteSearchEntity", searchEntity));
        // Outside the search page, the event above is the only result and the page closes.
        if (!searchEntity.isInSearchPage) {
            closePage();
            return;
        }
        // Inside the search page the entity goes back through the view model with tab 0 and
        // needClose set. This fragment's own observer receives it and stores the same object
        // again.
        searchEntity.currentTab = 0;
        searchEntity.needClose = true;
        viewModel.getSearchResults().postValue(searchEntity);
    }

    private void setSearchEntity(SiteSearchEntity searchEntity) {
        this.searchEntity = searchEntity;
    }

    private void checkLocation() {
        // Skips the location prompt when the page is no longer active, for example after the async
        // province load returns late.
        if (!isPageActive()) {
            return;
        }
        PermissionUtils utils = PermissionUtils.INSTANCE;
        if (utils.hasLocationPermission(requireContext())) {
            startLocating();
        } else {
            utils
                    .showAlertDialog(requireContext(), "筛选中心需要允许访问您的定位",
                            "去设置", "取消", () -> requestLocationPermission());
        }
    }

    private void updateHistory(CitiesBean area) {
        // Entries with provinceId 0 are never stored. This includes a user location that has not
        // been resolved yet.
        if (area.provinceId == 0) {
            return;
        }
        // 先从原来历史列表中移除相同的项目，再将选中项目置顶。
        Iterator<CitiesBean> iterator =
                selectedProvince.cities.get(0).history.iterator();
        while (iterator
                .hasNext()) {
            CitiesBean next = iterator.next();
            // Null entries loaded from storage are dropped while scanning.
            if (next == null) {
                iterator.remove();
                continue;
            }
            if (next.id == area.id && next.provinceId == area.provinceId) {
                iterator.remove();
            } else {
                // Every other entry loses its selection mark; a matching entry is removed and then
                // re-added at the top.
                next.isSelected = false;
            }
        }
        area.isSelected = true;
        selectedProvince.cities.get(0).history.add(0, area);
        // Keeps at most four entries. With [A,B,C,D], choosing E gives [E,A,B,C,D], and the last
        // one is dropped to leave [E,A,B,C].
        if (selectedProvince.cities.get(0).history.size() > 4) {
            selectedProvince.cities.get(0).history
                    .remove(selectedProvince.cities.get(0).history.size() - 1);
        }
        // Persists the reordered list under the same key buildRecentProvince reads.
        SpUtils.put("key_site_search_common_use_location", selectedProvince
                .cities.get(0).history);
    }

    private void applyUserLocation(CitiesBean userLocation) {
        if (userLocation != null) {
            // cityId and cityName are also copied into id and name, which onCityClick reads from
            // the clicked entry.
            selectedProvince.cities.get(0).userLocation.cityId = userLocation.cityId;
            selectedProvince.cities.get(0).userLocation.id = userLocation.cityId;
            selectedProvince.cities.get(0).userLocation.cityName = userLocation.cityName;
            selectedProvince.cities.get(0).userLocation.name = userLocation.cityName;
            selectedProvince.cities.get(0).userLocation.provinceId = userLocation.provinceId;
            selectedProvince.cities.get(0).userLocation.provinceName = userLocation.provinceName;
        }
        // Row 0 is redrawn only while the recommended group is the one being shown.
        if (searchEntity.provinceId == 0) {
            cityAdapter.notifyItemChanged(0);
        }
    }

    private void startLocating() {
        // Uses the application context so the location listener does not hold this fragment's
        // context; this fragment learns of a fix only through the "location_success" event in
        // onBackInfo.
        BaiDuMapLocationService.getInstance()
                .registerLocationListener(requireContext().getApplicationContext(),
                        new BaiduLocationReporter())
                .start();
    }

    /**
     * 切换省份相关的城市
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showCities(List<CitiesBean> cityList) {
        // The list is cleared first, so a null or empty cityList leaves the city pane empty.
        cities.clear();
        if (!ListUtil.isEmpty(cityList)) {
            cities.addAll(cityList);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectProvince(ProvinceListBean province) {
        // Both the id and the name are handed to the adapter before redrawing the province list.
        provinceAdapter.selectedId = province.id;
        provinceAdapter.extra = province.name;
        provinceAdapter.notifyDataSetChanged();
        showCities(province.cities);
    }

    /**
     * 首次显示时刷新选择状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshSelection() {
        // Called from network callbacks, so it returns if the fragment is no longer attached.
        if (getActivity() == null) {
            return;
        }
        int provincePos = 0;
        int cityPos = 0;
        // Only the recommended group exists, because the load failed or returned nothing.
        if (provinces.size() == 1) {
            showCities(provinces.get(0).cities);
        } else if (searchEntity.provinceId != 0) {
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceListBean province = provinces.get(i);
                if (province.id == searchEntity.provinceId) {
                    for (int j = 0; j < province.cities.size(); j++) {
                        if (province.cities.get(j).id == searchEntity.cityId) {
                            selectProvince(province);
                            provincePos = i;
                            cityPos = j;
                            break;
                        }
                    }
                }
            }
        } else {
            // No real province is chosen, so the recommended group's entry at index 0 is shown.
            showCities(provinces.get(0).cities);
        }
        // Without a match both positions stay 0, which scrolls to the top.
        provinceRecycler.scrollToPosition(provincePos);
        regionRecycler.scrollToPosition(cityPos);
        provinceAdapter.notifyDataSetChanged();
        // The location prompt comes only after both lists have been filled.
        checkLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the location service started by startLocating.
        BaiDuMapLocationService.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per fragment instance, and needs searchEntity to have been delivered by the
        // observer.
        if (isFirstLoad) {
            selectedProvince = buildRecentProvince();
            // Added before loadProvinces, so the recommended group stays at index 0.
            provinces.add(selectedProvince);
            cityAdapter.selectedProvinceId = searchEntity.provinceId;
            cityAdapter.selectedCityId = searchEntity.cityId;
            loadProvinces();
            isFirstLoad = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents a double registration when the fragment starts again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent event) {
        if (event == null) {
            return;
        }
        String tag = event.getTag();
        // Only the "location_success" tag is handled here; other tags are ignored.
        if (tag.equals("location_success")) {
            reportLocation();
        }
    }
}
