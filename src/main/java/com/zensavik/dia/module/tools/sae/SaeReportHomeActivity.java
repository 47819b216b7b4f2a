/*
 * Shows SAE reports for one province in an expandable list whose groups stay open. The province
 * comes from a location saved in preferences, or, when none is saved, the region picker opens
 * after 1.5 seconds. A MessageEvent tagged "location_info" carrying a new location updates the
 * label and provinceId, saves the location and triggers a refresh. Each refresh runs loadReports
 * with provinceId appended to the report URL. The EventBus subscription is registered in onStart
 * and removed only in onDestroy, so events sent while the screen is stopped still arrive.
 */
package com.zensavik.dia.module.tools.sae;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.TaskLocationSuccessBean;
import com.zensavik.dia.common.bean.site.SaeReportBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lornerel.platform.yysrouter.RouterBean;

import feedback.FeedbackManager;
import feedback.FeedbackService;
import saeadapter.ReportAdapter;
import storage.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具-SAE报告首页
 */
public class SaeReportHomeActivity extends BaseActivity{
    private ImageButton backButton;
    private TextView locationText;
    private ImageButton feedbackButton;
    private SmartRefreshLayout refreshLayout;
    private ExpandableListView expandableListView;

    private ReportAdapter adapter;
    private RouterBean routerBean;
    /**
     * Null when nothing was saved; that null decides in setViewData whether the picker opens.
     */
    private TaskLocationSuccessBean location;
    /**
     * Created only when the delayed picker launch is scheduled, and cleared in onDestroy.
     */
    private Handler handler;

    /**
     * Zero until a location is known; it becomes part of the request path and is also passed to
     * feedback.
     */
    public int provinceId = 0;//当前城市id
    private final List<SaeReportBean> reports = new ArrayList<>(); //报告数据

    public SaeReportHomeActivity(){}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_sae_report_home;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if(routerBean == null){
            routerBean = new RouterBean();
            routerBean.routingType = "Report_SAE";
        }
        location = (TaskLocationSuccessBean) SpUtils.getObject("key_sae_report_save_location");
    }

    @Override
    public void initView() {
        super.initView();
        backButton = findViewById(R.id.ib_return_back);
        locationText = findViewById(R.id.tv_location);
        feedbackButton = findViewById(R.id.ib_feedback);
        refreshLayout = findViewById(R.id.refresh_layout);
        expandableListView = findViewById(R.id.expandable_list_view);
    }

    @Override
    public void setListener() {
        super.setListener();
        //返回
        backButton.setOnClickListener(this::onBackClick);
        //反馈
        feedbackButton.setOnClickListener(this::onFeedbackClick);
        //刷新
        refreshLayout.setOnRefreshListener(this::onRefresh);
        //打开城市选择
        locationText.setOnClickListener(this::onLocationClick);
        //阻止分组点击折叠
        expandableListView.setOnGroupClickListener(SaeReportHomeActivity::allowGroupClick);
        // Runs after setViewData has set provinceId from any saved location; without one the first
        // load uses 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setViewData() {
        super.setViewData();
        adapter = new ReportAdapter(mContext, reports);
        expandableListView.setAdapter(adapter);

        // Posting the picker launch with a delay means the list has already loaded once; onDestroy
        // removes the pending callback so it cannot fire after the screen is gone.
        if(location == null){//没有缓存地址需要重新选择
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::openRegionSelectWithDefault,1500);
        }else{//有地址
            locationText.setText(location.provinceName);
            provinceId = location.provinceId;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<?> event) {//处理EventBus传递的信息 - 地址选择
        // Events with other tags, and events whose data is null, are ignored.
        if (event != null && event.getTag().equals("location_info")) {
            location = (TaskLocationSuccessBean) event.getData();
            if(location != null){
                locationText.setText(location.provinceName);
                provinceId = location.provinceId;
                refreshLayout.autoRefresh();
                // Saving the location means later launches skip the automatic picker.
                SpUtils.put("key_sae_report_save_location",location);
            }
        }
    }

    @Override
    protected void onDestroy() {//销毁
        super.onDestroy();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Registration happens in onStart and is removed only here, so the subscription spans stop
        // and restart.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {//onStart 开启监听eventBus
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void onBackClick(View view){//返回
        closeActivity();
    }

    private void onFeedbackClick(View view){//反馈
        feedback();
    }

    private void onRefresh(RefreshLayout refreshLayout){//刷新
        loadReports();//加载SAE报告
    }

    private void onLocationClick(View view){
        openRegionSelector();
    }

    private static boolean allowGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return true;
    }

    private void loadReports(){//加载SAE报告
        // The province id is concatenated onto the path, e.g. provinceId 0 gives TOOL_SAE_SAEINFO
        // followed by "0".
        Api.get(HttpUrlList.TOOL_SAE_SAEINFO+ provinceId, TAG, new OnServerCallBack<HttpResult<List<SaeReportBean>>, List<SaeReportBean>>() {
            @Override
            public void onSuccess(List<SaeReportBean> saeReportBeans) {
                refreshLayout.finishRefresh();//成功刷新完成
                reports.clear();//清除报告数据
                if(!ListUtil.isEmpty(saeReportBeans)){
                    reports.addAll(saeReportBeans);//更新SAE报告
                    adapter.notifyDataSetChanged();

                    // Groups are expanded after the adapter is notified, one per report, so group
                    // index i matches reports.get(i).
                    for(int i=0;i<reports.size();i++){
                        expandableListView.expandGroup(i);
                    }
                }else{
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();//刷新完成
            }
            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
                refreshLayout.finishRefresh();//刷新完成
            }
        });
    }

    private void openRegionSelectWithDefault(){
        // Sets the nationwide location with id 0 in memory only; the label, provinceId and saved
        // preference are unchanged until a location event arrives.
        location = new TaskLocationSuccessBean(0,"全国");
        openActivity(SaeReportSelectRegionActivity.class);
    }

    private void openRegionSelector(){
        Intent intent = new Intent(mContext,SaeReportSelectRegionActivity.class);
        startActivity(intent);
    }

    private void feedback(){
        FeedbackService feedbackService= FeedbackManager.getInstance().getFeedbackService();
        if(feedbackService!=null){
            feedbackService.startFeedback(mContext,routerBean.routingType,provinceId);
        }
    }
}
