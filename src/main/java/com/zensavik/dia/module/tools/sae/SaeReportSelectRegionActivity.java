/*
 * Region picker: a list whose row 0 is the current-location row, followed by an optional hot-city
 * row, a nationwide row, and provinces grouped under letter headers, with a side index bar that
 * scrolls to a header. Row 0 is driven by location state: the permission check leads to the
 * location service, each fix asks the TaskRuleSubmitter to resolve the stored coordinates into a
 * province, and the result is written into row 0. When permission is refused, row 0 shows the off
 * state, tapping it opens app settings, and onResume reruns the check on return. Row 0 is added in
 * setViewData before any code calls updateLocationItem, which requires it to exist.
 */
package com.zensavik.dia.module.tools.sae;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.TaskLocationSuccessBean;
import com.zensavik.dia.common.bean.graborder.TaskRegionBean;
import com.zensavik.dia.common.bean.graborder.TaskRegionListBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.common.widget.indexbarview.YYSIndexBar;
import com.lornerel.platform.location.BaiDuMapLocationService;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils;

import collection.ParamMap;
import feedback.FeedbackManager;
import feedback.TaskRuleSubmitter;
import app.ui.listener.AbstractConsumer;
import location.BaiduLocationReporter;
import saeadapter.RegionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择区域
 */
public class SaeReportSelectRegionActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private YYSIndexBar indexBar;
    private RegionAdapter adapter;

    private LinearLayoutManager layoutManager;
    private TaskLocationSuccessBean currentLocation;

    private final List<TaskRegionListBean> regionItems = new ArrayList<>(); //数据
    /**
     * Set only when a tap on the location row sends the user to settings; onResume consumes it
     * once.
     */
    private boolean returnFromSettings = false;//此页面跳转到其他页面后返回，此字段为true
    /**
     * Maps a header letter to that header's adapter position, filled by buildRegionGroups.
     */
    private final ParamMap<String, Integer> letterPositions = new ParamMap<>();//首字母指引条目
    /**
     * Groups provinces by their py value; each stored list holds at least one region.
     */
    private final ParamMap<String, List<TaskRegionListBean>> cityGroups = new ParamMap<>(); //分组的城市数据
    private final List<String> letters = new ArrayList();//首字母
    /**
     * Registered while the field is initialised, which meets the AndroidX rule that result
     * launchers be registered before the activity is started.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),this::onPermissionResult);//权限返回结果

    public SaeReportSelectRegionActivity(){}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_select_region;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recycler_view);
        indexBar = findViewById(R.id.index_bar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from settings, row 0 is reset to the nationwide state 0 and permission
        // is checked again; if it is still missing the alert shows again.
        if(returnFromSettings){
            returnFromSettings = false;
            updateLocationItem("全国",0,0);//请选择城市
            checkLocationPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A location still pending from startLocationService stops with the screen, and its
        // listener goes with it.
        BaiDuMapLocationService.getInstance().stop();
    }

    @Override
    public void setListener() {
        super.setListener();
        // adapter is created in setViewData, so that must run first.
        adapter.setOnItemClickListener(this::onRegionClick);//点击item时的方法
        indexBar.setOnSelectTextListener(this::scrollToLetter);//点击首字母指引
    }

    @Override
    public void setViewData() {//初始化数据
        super.setViewData();
        adapter = new RegionAdapter(mContext,regionItems);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The placeholder row at index 0 that updateLocationItem later rewrites.
        regionItems.add(new TaskRegionListBean("local_city","全国",0));//定位城市
        checkLocationPermission();
        loadRegions();
    }

    private void checkLocationPermission(){
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        if (permissionUtils.hasLocationPermission(this)) {
            startLocationService();// 定位服务
        } else {
            // Confirming launches the system permission request; cancelling marks row 0 as off.
            permissionUtils.showAlertDialog(this, "筛选SAE报告需要允许访问您的定位", "去设置", "取消", this::requestLocationPermission, this::onLocationDenied);
        }
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission(){
        permissionLauncher.launch(PermissionUtils.INSTANCE.getLocationPermission());
    }

    private void onLocationDenied(){
        updateLocationItem("定位服务关闭",0,2);//请选择城市
    }

    /**
     * 权限请求返回结果
     * @param map
     */
    private void onPermissionResult(Map map){
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        if(permissionUtils.checkRequestMultiplePermissionsResult(map)){
            startLocationService();//定位服务
        }else{
            updateLocationItem("定位服务关闭",0,2);
            // When permission is refused and the wrapper reports no rationale should be shown, the
            // user is sent to app settings instead of being asked again.
            if(!permissionUtils.shouldShowRequestPermissionRationaleByLocation(this)){
                SystemUtils.goToAppSetting(this);//前往设置
            }
        }
    }

    /**
     * 点击区域
     * @param view
     * @param id
     * @param txt
     */
    private void onRegionClick(View view, int id, String txt){
        // A txt of "1" counts as the active location row; every other value goes to app settings.
        boolean isLocation = TextUtils.equals(txt,String.valueOf(1));
        onLocationPermissionResult(isLocation);
    }

    /**
     * 滚动到指定位置
     * @param letter3
     */
    private void scrollToLetter(String letter3){
        Integer position = letterPositions.get(letter3);//滚动到指定位置
        // A letter with no header falls back to position 0, the top of the list.
        layoutManager.scrollToPositionWithOffset(position == null ? 0 : position, 0);
    }

    /**
     * 百度定位返回事件
     * @param lat
     * @param lng
     */
    private void onLocationReceived(double lat, double lng){
        // The coordinates passed in are not used; requestCurrentLocation reads GlobalData.latitude
        // and longitude instead.
        requestCurrentLocation();
    }

    /**
     * 处理定位条目的点击
     * @param isActive
     */
    private void onLocationPermissionResult(boolean isActive){
        if (isActive) {
            // Reuses the last resolved province if there is one, sets state 0, then rechecks
            // permission, which can refresh the location again.
            if (currentLocation != null) {//选择的是 之前定位的城市
                updateLocationItem(currentLocation.provinceName, currentLocation.provinceId, 0);
            } else {
                updateLocationItem("全国", 0, 0);//查看全国
            }
            checkLocationPermission();
        } else {//点击定位服务关闭
            returnFromSettings = true;
            SystemUtils.goToAppSetting(this);//前往设置
        }
    }

    /**
     * 请求当前定位
     */
    private void requestCurrentLocation(){
        TaskRuleSubmitter highTaskRuleFactorSubmitter = FeedbackManager.getInstance().getTaskRuleSubmitter();
        // Without a registered submitter row 0 keeps its current text and state.
        if (highTaskRuleFactorSubmitter != null) {
            highTaskRuleFactorSubmitter.fetchLocation(GlobalData.latitude, GlobalData.longitude, new AbstractConsumer<TaskLocationSuccessBean>() {
                @Override
                public void accept(TaskLocationSuccessBean location) {
                    currentLocation = location;
                    // State 1 marks a location resolved from a fix.
                    updateLocationItem(location.provinceName, location.provinceId, 1);
                }
            });
        }
    }

    /**
     * 开启百度定位服务
     */
    private void startLocationService(){
        // The listener is registered against the application context, and the service is stopped
        // in onDestroy.
        BaiDuMapLocationService.getInstance().registerLocationListener(this.getApplicationContext(), new BaiduLocationReporter(this::onLocationReceived)).start();
    }

    /**
     * 修改 ‘定位城市’ 的条目
     * @param name
     * @param id
     * @param locationBtnType = 0,1,2
     */
    private void updateLocationItem(String name, int id, int locationBtnType) {
        // Precondition: regionItems is non-empty; index 0 is always the location row added in
        // setViewData.
        TaskRegionListBean regionListBean = regionItems.get(0);
        regionListBean.name = name;
        regionListBean.id = id;
        regionListBean.locationBtnType = locationBtnType;
        int changeLocationIndex = 0;
        // Only row 0 is redrawn, not the whole list.
        adapter.notifyItemChanged(changeLocationIndex);
    }

    /**
     * 加载区域数据
     */
    private void loadRegions(){
        Api.get("mdTask/areaList", this.TAG, new OnServerCallBack<HttpResult<TaskRegionBean>, TaskRegionBean>() {
            @SuppressLint({"NotifyDataSetChanged"})
            @Override
            public void onSuccess(TaskRegionBean taskRegionBean) {
                // The hot-city row is added only when hot areas exist; rows are appended after the
                // existing location row.
                if (!ListUtil.isEmpty(taskRegionBean.hotArea)) {//有热门城市
                    regionItems.add(new TaskRegionListBean("hot_city",taskRegionBean.hotArea));
                }
                buildRegionGroups(taskRegionBean.dictProvinces);
                adapter.notifyDataSetChanged();//变更数据
            }

            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
            }
        });
    }

    /**
     * 生成分组数据
     * @param regions
     */
    private void buildRegionGroups(List<TaskRegionListBean> regions){
        letterPositions.clear();//首字母指引条目
        letters.clear();//首字母
        cityGroups.clear();//分组的城市数据
        TaskRegionListBean region;//区域

        // Regions with the same py value share one group, keeping their input order.
        for(int i = 0; i < regions.size(); ++i) {
            region = regions.get(i);
            List<TaskRegionListBean> citys = cityGroups.get(region.py);
            if (citys == null) {
                citys = new ArrayList();
            }
            citys.add(region);
            cityGroups.put(region.py, citys);
        }

        // The nationwide row comes before all letter headers.
        regionItems.add(new TaskRegionListBean("whole_country","全国"));//生成全国按钮

        for(String letter : cityGroups.keySet()) {
            List<TaskRegionListBean> citys = cityGroups.get(letter);
            if (!ListUtil.isEmpty(citys)) {
                letters.add(letter);//添加字母分区
                regionItems.add(new TaskRegionListBean("normal_title",letter));//大写字母标识
                // The header's index is the list size minus one right after adding it. With
                // location, hot and nationwide rows at 0 to 2, header A lands at 3, two A
                // provinces at 4 and 5, and header B at 6.
                letterPositions.put(letter, regionItems.size() - 1);//条目=数据长度-1
                regionItems.addAll(citys);
            }
        }
        // The bar gets letters in the same order the headers were added.
        indexBar.setIndexs(letters);//给字母索引赋值
    }
}
