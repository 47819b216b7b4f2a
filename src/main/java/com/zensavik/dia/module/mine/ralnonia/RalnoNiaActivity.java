/*
 * Shows the user's points page: a line with total and available points, plus a daily task list and
 * an achievement task list, all filled from one detail request. Taps are routed to web pages
 * through the router. onStart calls fetchDetail, and its success passes the bean to
 * bindRalnoniaData. That method updates the texts, refills both task lists in place, shows or
 * hides each task section and notifies both adapters. Tapping "receive" on a task item calls
 * receiveTask, whose success runs fetchDetail again. setListener registers listeners on adapters
 * that setViewData creates, so setViewData has to run first.
 */
package com.zensavik.dia.module.mine.ralnonia;

import ralnonia.DayTaskAdapter;
import app.analytics.EventBuilder;
import app.ui.listener.DebouncedClickListener;
import app.ui.listener.ThrottleClickListener;
import app.router3.RouterJumpUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.mine.DayTaskBean;
import com.zensavik.dia.common.bean.mine.RalnoniaBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的颜值页面
 */
public class RalnoNiaActivity extends BaseActivity {
    private LinearLayout rootView;
    //全部颜值
    private TextView tvPutForwardDesc;
    //当前可用研值
    private TextView tvPutForwardMoney;
    //颜值攻略视图
    private ImageView ivStrategy;
    //每日任务 recycle
    private RecyclerView strategyList;
    //成就任务
    private RecyclerView rvSingleTask;
    //每日任务
    private Group dayTaskGroup;
    /**
     * Shows or hides the achievement task section; it is gone whenever the last bound detail had
     * no achievement tasks.
     */
    private Group singleTaskGroup;
    //每日任务适配器
    private DayTaskAdapter dayTaskAdapter;
    //成就任务适配器
    private DayTaskAdapter singleTaskAdapter;
    //兑换记录
    private TextView tvRecord;
    //商城列表
    private ImageView ivMallList;
    //商城兑换记录 URL
    private String mallRecordsUrl;
    // "商城列表"URL
    private String mallListUrl;
    private List<RalnoniaBean.LevelRulesBean> levelRulesList = new ArrayList<>();
    //每日任务
    private List<DayTaskBean> dayTaskList = new ArrayList<>();
    //成就任务
    private List<DayTaskBean> singleTaskList = new ArrayList<>();
    //总量
    private int total = 0;

    /**
     * 获取研值详情
     */
    public void fetchDetail() {
        // Requests the points detail; it runs on every onStart and after every successful receive.
        // A failure is ignored, so the screen keeps its last values.
        Api.get(HttpUrlList.MDUSERPOINTS_DETAIL_URL, TAG,
                new OnServerCallBack<HttpResult<RalnoniaBean>, RalnoniaBean>() {
                    @Override
                    public void onSuccess(RalnoniaBean ralnoniaBean) {
                        // A null bean is skipped, leaving everything on screen as it was.
                        if (ralnoniaBean != null) {
                            bindRalnoniaData(ralnoniaBean);
                        }
                    }

                    @Override
                    public void onFailure(int errorcode, String errormsg) {

                    }
                });
    }

    /**
     * Stores the two mall URLs for the click listeners, then rebuilds the visible state from the
     * bean. Both task lists are cleared and refilled rather than reassigned, and both adapters are
     * notified only after both lists are updated. A section whose list counts as empty under
     * ListUtil.isEmpty is hidden.
     */
    private void bindRalnoniaData(RalnoniaBean ralnoniaBean) {
        mallRecordsUrl = ralnoniaBean.mallRecordsUrl;
        mallListUrl = ralnoniaBean.mallListUrl;
        levelRulesList.clear();
        total = ralnoniaBean.total;
        // For a total of 1200 this reads 累计赚取1200研值，当前可用研值 ; the balance number itself goes into
        // tvPutForwardMoney.
        tvPutForwardDesc.setText("累计赚取" + total + "研值，当前可用研值 ");
        //当前可用研值
        tvPutForwardMoney.setText(String.valueOf(ralnoniaBean.balance));
        //成就任务
        singleTaskList.clear();
        if (!ListUtil.isEmpty(ralnoniaBean.singleTasks)) {
            singleTaskList.addAll(ralnoniaBean.singleTasks);
            singleTaskGroup.setVisibility(View.VISIBLE);
        } else {
            singleTaskGroup.setVisibility(View.GONE);
        }
        //每日任务
        dayTaskList.clear();
        if (!ListUtil.isEmpty(ralnoniaBean.dayTasks)) {
            dayTaskList.addAll(ralnoniaBean.dayTasks);
            dayTaskGroup.setVisibility(View.VISIBLE);
        } else {
            dayTaskGroup.setVisibility(View.GONE);
        }
        singleTaskAdapter.notifyDataSetChanged();
        dayTaskAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_ralnonia_activity;
    }

    @Override
    public void initView() {
        super.initView();
        rootView = findViewById(R.id.root_view);
        tvPutForwardDesc = findViewById(R.id.tv_put_forward_desc);
        tvPutForwardMoney = findViewById(R.id.tv_put_forward_money);
        ivStrategy = findViewById(R.id.iv_Strategy);
        strategyList = findViewById(R.id.strategy_list);
        rvSingleTask = findViewById(R.id.single_task_list);
        dayTaskGroup = findViewById(R.id.day_task_group);
        singleTaskGroup = findViewById(R.id.single_task_list_group);
        tvRecord = findViewById(R.id.tv_record);
        ivMallList = findViewById(R.id.iv_mall_list);
        // Nested scrolling is turned off on both task lists so their scrolls are not dispatched as
        // nested scrolls to a parent.
        strategyList.setNestedScrollingEnabled(false);
        rvSingleTask.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than once means the data reloads every time the page becomes
        // visible again, for example after returning from a web page opened from it.
        fetchDetail();
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.ib_left_back).setOnClickListener(v -> closeActivity());
        findViewById(R.id.ralnonia_rank_list).setOnClickListener(this::openPointList);
        findViewById(R.id.vt_ralnonia_list).setOnClickListener(this::openPointHistory);
        ivStrategy.setOnClickListener(this::onStrategyIconClick);
        tvPutForwardMoney.setOnClickListener(this::onStrategyDescClick);
        // The adapters are created in setViewData and must already exist when this runs.
        dayTaskAdapter.setOnTaskClickListener(new ThrottleClickListener() {
            @Override
            public void onItemAction(View view, int position, String info) {
                super.onItemAction(view, position, info);
                // Only the "receive" action is handled; position is looked up in dayTaskList, the
                // list this adapter was built with, as it stands at click time.
                if (info.equals("receive")) {
                    DayTaskBean task = dayTaskList.get(position);
                    receiveTask(task.id); // 领取
                }

            }
        });
        singleTaskAdapter.setOnTaskClickListener(new ThrottleClickListener() {
            @Override
            public void onItemAction(View view, int position, String info) {
                super.onItemAction(view, position, info);
                if (info.equals("receive")) {
                    // Same handling as the daily list, but the position is looked up in
                    // singleTaskList.
                    DayTaskBean task = singleTaskList.get(position);
                    receiveTask(task.id); // 领取
                }

            }
        });
        tvRecord.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Uses the URL from the last bound detail; the field is still null before any
                // detail has loaded.
                startWebView("md_shopping_record", "", mallRecordsUrl);
            }
        });
        ivMallList.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Uses the same page name as the records link; only the URL differs.
                startWebView("md_shopping_record", "", mallListUrl);
            }
        });
    }

    /**
     * 打开会员排行榜页面
     */
    private void openPointList(View v) {
        // Opened by page name alone, with empty source and link.
        startWebView("my_point_list", "", "");
    }

    /**
     * 打开研值明细页面
     */
    private void openPointHistory(View v) {
        startWebView("my_point_history", "", "");
    }

    /**
     * 颜值攻略
     */
    private void onStrategyIconClick(View view) {
        openRulePage("strategy");
    }

    /**
     * 点击可用研值，打开研值攻略
     */
    private void onStrategyDescClick(View view) {
        openRulePage("strategy");
    }

    /**
     * Maps a key to a rule page URL. "authority" gives the level rule page. "strategy" first
     * records the about event and then gives the points rule page. Any other key leaves the link
     * empty but still opens md_web. Both callers in this class pass "strategy".
     */
    private void openRulePage(String url) {
        String rule = "";
        if ("authority".equals(url)) {
            rule = HttpUrlList.H5_USER_LEVELRULE;
        } else if ("strategy".equals(url)) {
            showAboutDialog(mContext);
            rule = HttpUrlList.H5_USER_POINTSRULE;
        }
        startWebView("md_web", "", rule);
    }

    /**
     * 领取任务研值，成功后刷新详情
     */
    public void receiveTask(int ruleId) {
        // The rule id is appended directly to the receive URL, so id 7 gives MDUSERPOINTS_RECEIVE
        // followed by 7. Success reloads the whole detail instead of patching one item, so
        // balance, total and task states refresh together. Failure changes nothing on screen.
        Api.get(HttpUrlList.MDUSERPOINTS_RECEIVE + ruleId, TAG,
                new OnServerCallBack<HttpResult<Object>, Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        fetchDetail();
                    }

                    @Override
                    public void onFailure(int errorcode, String errormsg) {
                    }
                });
    }

    private void startWebView(String pageName, String from, String linkUrl) {
        // Every navigation from this page passes through here, with the fixed label 我的研值 as the
        // last argument.
        RouterJumpUtils.openRoute(mContext, pageName, from, linkUrl, "我的研值");
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // strategyList gets the daily task adapter and rvSingleTask the achievement adapter. Each
        // adapter is built over the list field that bindRalnoniaData later refills.
        dayTaskAdapter = new DayTaskAdapter(mContext, dayTaskList);
        strategyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        strategyList.setAdapter(dayTaskAdapter);
        singleTaskAdapter = new DayTaskAdapter(mContext, singleTaskList);
        rvSingleTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSingleTask.setAdapter(singleTaskAdapter);
    }

    /**
     * Only sends the mineYanAbout analytics event; openRulePage calls it before opening the points
     * rule page.
     */
    public void showAboutDialog(Context context) {
        EventBuilder.create(context, "mineYanAbout", "关于颜值")
                .track();
    }
}
