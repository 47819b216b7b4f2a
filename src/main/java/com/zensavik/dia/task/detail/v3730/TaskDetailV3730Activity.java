/*
 * Shows one task rule's detail page: it loads the rule from the server, fills a tab pager, a
 * bottom bar and a cart panel, and lets the user share, search, send feedback or submit selected
 * tasks. The user's selected tasks live in one list, selectedRules, which is also set as the
 * loaded detail's selectedList, so edits through either reference reach the other. That list is
 * read from a local greenDAO table keyed by rule id and user id when the screen starts. It is
 * saved back each time the view model's selected list changes. Other screens exchange results with
 * this one through EventBus messages, which the activity receives only while it is registered
 * between onStart and onDestroy.
 */
package com.zensavik.dia.task.detail.v3730;

import app.analytics.EventBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.bean.graborder.TaskDetailBean;
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.storage.DBManager;
import com.zensavik.dia.storage.RecordTask;
import com.zensavik.dia.storage.RecordTaskDao;
import com.zensavik.dia.task.detail.TaskRuleSearchActivity;
import com.zensavik.dia.task.detail.v3730.widget.TaskCartPanelLayout;
import com.zensavik.dia.task.detail.v3730.widget.TaskDetailBottomLayout;
import com.zensavik.dia.task.widget.TaskDetailTabsWidget;
import com.lornerel.platform.yysrouter.RouterBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;

import collection.ParamMap;

import app.res7.ShareHelper;

import fragment.AllCenterTaskFragment;
import fragment.MyJoinTaskFragment;

import om.IdRes;
import om.LayoutIds;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

import feedback.FeedbackManager;
import feedback.FeedbackService;
import feedback.TaskRuleSubmitter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vm.TaskDetailViewModel;

import statusbar.StatusBarUtils;

public class TaskDetailV3730Activity extends BaseActivity {
    /**
     * Page number sent with each detail request; nothing in this class changes it from 1.
     */
    private int page = 1;
    private RouterBean routerBean;
    private ImageButton returnButton, feedbackButton, shareButton;
    private TextView titleText, searchText;
    private LinearLayout contentLayout;
    private TaskDetailTabsWidget tabsWidget;
    private ViewPager viewPager;
    private TaskDetailBean taskDetail;

    //数据缓存
    private TaskDetailViewModel taskViewModel;
    /**
     * Single list instance shared with taskDetail.selectedList once a detail has loaded, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<TaskRuleListBean> selectedRules = new ArrayList<>();
    private RecordTask recordTask;

    //布局
    private TaskCartPanelLayout cartPanelLayout;
    private TaskDetailBottomLayout bottomLayout;

    //网络请求
    private ParamMap<String, Object> requestParams = new ParamMap<>();

    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Lets the page-view event fire once per activity instance, on the first load that yields a
     * non-null detail; later reloads do not track again.
     */
    private boolean trackPending = true;


    /**
     * 删除数据库中保存的已选任务记录
     */
    private void deleteRecordTask() {
        // Delete errors are logged and swallowed. A null record means nothing is currently saved, so
        // there is nothing to delete.
        try {
            // After a delete the field is nulled, so a later saveRecordTask inserts a new row
            // instead of updating the removed one.
            if (recordTask != null) {
                DBManager.getInstance(mContext)
                        .getDaoSession()
                        .getRecordTaskDao()
                        .delete(recordTask);
                recordTask = null;
            }
        } catch (Exception e) {
            YLogger.d("deleteSelectTaskList error:" + e.getMessage());
        }
    }

    private void loadTaskDetail() {
        // The parameter map is reused across requests, so it is cleared before the current page
        // values are added.
        requestParams.clear();
        requestParams.put("pageSize", 20);
        requestParams.put("pages", page);
        Api.post("mdTask/ruleDetail/" + routerBean.routingParameter, TAG, requestParams,
                new OnServerCallBack<HttpResult<TaskDetailBean>, TaskDetailBean>() {
                    @Override
                    public void onSuccess(TaskDetailBean taskDetailBean) {
                        onTaskDetailLoaded(taskDetailBean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures with an empty message are ignored silently; only a non-empty
                        // server message is shown as a toast.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenterToast(TaskDetailV3730Activity.this.mContext, msg);
                        }
                    }
                });
    }

    private List<Integer> getSelectedTaskIds() {
        List<Integer> ids = new ArrayList<>();
        // Yields an empty list when no detail has loaded or nothing is selected, so callers never
        // receive null.
        if (taskDetail != null && !ListUtil.isEmpty(taskDetail.selectedList)) {
            for (TaskRuleListBean bean : taskDetail.selectedList) {
                ids.add(bean.taskId);
            }
        }
        return ids;
    }

    /**
     * 任务规则搜索页
     */
    private void openRuleSearch() {
        // The search page receives the whole detail object, so it is not opened until a load has
        // succeeded.
        if (taskDetail == null) {
            return;
        }
        Intent intent = new Intent(mContext, TaskRuleSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TaskRulesModel", taskDetail);
        intent.putExtras(bundle);
        startActivity(intent);
        openActivityAnimation();
    }

    private void loadRecordTask() {
        try {
            // Looks up the single saved record for this rule and the current user; any exception,
            // including more than one match, is logged and leaves selectedRules as it was.
            recordTask = DBManager.getInstance(mContext)
                    .getDaoSession()
                    .getRecordTaskDao()
                    .queryBuilder()
                    .where(RecordTaskDao.Properties.RuleId.eq(routerBean.routingParameter),
                            RecordTaskDao.Properties.UserId.eq(GlobalData.getInstance().getUserId()))
                    .build()
                    .unique();
            // Restores the saved selections into selectedRules before the first server load, which
            // then attaches this same list to the loaded detail.
            if (recordTask != null && ListUtil.isNotEmpty(recordTask.getTaskIds())) {
                selectedRules.addAll(recordTask.getTaskIds());
            }
        } catch (Exception e) {
            YLogger.d("initSelectTaskList error:" + e.getMessage());
        }
    }

    private void onCartAction(String action) {
        if (TextUtils.equals(action, "show_cart_panel")) {
            // The expanded flag is flipped before toggle() is called, so the panel acts on the new
            // state; action strings other than these two are ignored.
            cartPanelLayout.expanded = !cartPanelLayout.expanded;
            cartPanelLayout.toggle();
        } else if (TextUtils.equals(action, "commit")) {
            submitTask();
        }
    }

    private void bindTaskDetail(TaskDetailBean bean) {
        if (bean != null) {
            bottomLayout.setTask(bean);
            cartPanelLayout.setData(bean);
            titleText.setText(bean.ruleName);
        }
    }

    private void saveRecordTask() {
        try {
            AbstractDao<RecordTask, Long> recordTaskDao = DBManager.getInstance(mContext)
                    .getDaoSession()
                    .getRecordTaskDao();
            // The first save inserts a row and stores the returned row id on the record, so every
            // later save updates that same row.
            if (recordTask == null) {
                recordTask = new RecordTask();
                recordTask.setUserId(GlobalData.getInstance().getUserIdUseInt());
                recordTask.setRuleId(this.routerBean.routingParameter);
                recordTask.setTaskIds(selectedRules);
                long recordId = recordTaskDao.insert(recordTask);
                recordTask.setId(recordId);
            } else {
                recordTask.setUserId(GlobalData.getInstance().getUserIdUseInt());
                recordTask.setRuleId(this.routerBean.routingParameter);
                recordTask.setTaskIds(selectedRules);
                recordTaskDao.update(recordTask);
            }
            // Once the write succeeds, posts the new selection count so other screens can show it,
            // for example 3 after three tasks are picked.
            EventBus.getDefault().post(new MessageEvent<Object>("message_task_select_site_count", selectedRules.size()));
        } catch (Exception e) {
            YLogger.d("saveSelectTaskList error:" + e.getMessage());
        }
    }

    private void shareTask() {
        if (taskDetail == null) {
            return;
        }
        // Sharing needs a loaded detail, share info and a non-empty share URL; if any is missing
        // the click does nothing.
        if (taskDetail.shareInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(taskDetail.shareInfo.shareUrl)) {
            return;
        }
        TaskDetailBean.ShareInfoBean shareInfoBean = taskDetail.shareInfo;
        // When the share id is empty, the rule's routing parameter is used as the id instead; the
        // description is passed both as the first argument and again after the title.
        ShareHelper.share(mContext, shareInfoBean.desc, shareInfoBean.shareUrl, shareInfoBean.title, shareInfoBean.desc,
                shareInfoBean.imgUrl, routerBean.routingType, TextUtils.isEmpty(shareInfoBean.shareId) ? routerBean.routingParameter : shareInfoBean.shareId);
    }

    private void trackPageView() {
        // A null detail returns before trackPending is cleared, so a failed or empty load does not
        // use up the one tracking event.
        if (taskDetail == null) return;
        if (trackPending) {
            trackPending = false;
            EventBuilder.create(mContext, "taskPageview", "抢单详情页浏览")
                    .put("taskPageSource", this.routerBean.source, "入口来源")
                    .put("taskTile", taskDetail.title, "标题")
                    .putInt("taskId", taskDetail.id, "抢单ID")
                    .putInt("taskRuleId", taskDetail.ruleId, "任务ID")
                    .put("taskTimeRemain", taskDetail.endTimeDetail, "剩余时间")
                    .put("taskType", taskDetail.isMoney() ? "人民币" : "研值", "奖励类型(研值，人民币)")
                    .put("taskNum", taskDetail.getMoney(), "奖励金额").track();
        }
    }

    private void submitTask() {
        FeedbackManager feedbackManager = FeedbackManager.getInstance();
        TaskRuleSubmitter feedbackProperties = feedbackManager.getTaskRuleSubmitter();
        // Without a registered submitter, only the result message is posted and no application is
        // sent.
        if (feedbackProperties != null) {
            List<Integer> selectedTaskIds = getSelectedTaskIds();
            feedbackProperties.applyJob(this,
                    taskDetail.isqualification,
                    taskDetail.ruleId,
                    selectedTaskIds,
                    String.valueOf(taskDetail.relationFactId),
                    "md_task_rule_detail",
                    new AbstractConsumer<Object>() {

                        @Override
                        public void accept(Object data) {
                            // On success the locally saved selection is deleted, then both the
                            // success message and the result message are posted.
                            deleteRecordTask();
                            EventBus.getDefault().post(new MessageEvent<Object>("message_task_rule_success"));
                            EventBus.getDefault().post(new MessageEvent<Object>("message_task_rule_result"));
                        }

                        @Override
                        public void onIndexed(int index, String data) {
                            super.onIndexed(index, data);
                            // This callback posts only the result message, so the saved selection
                            // is kept.
                            EventBus.getDefault().post(new MessageEvent<Object>("message_task_rule_result"));
                        }
                    });
        } else {
            EventBus.getDefault().post(new MessageEvent<Object>("message_task_rule_result"));
        }
    }

    private void onTaskDetailLoaded(TaskDetailBean taskDetailBean) {
        if (taskDetailBean != null) {
            this.taskDetail = taskDetailBean;
            // Attaches the activity's own selection list to the fresh detail, so selections
            // survive a reload and later edits stay shared with it.
            this.taskDetail.selectedList = selectedRules;
            taskViewModel.setTaskDetail(this.taskDetail);
            // A URL passed in by the route takes priority; the detail's share URL only fills it
            // when it is empty.
            if (TextUtils.isEmpty(TaskDetailV3730Activity.this.routerBean.url)) {
                this.routerBean.url = this.taskDetail.shareUrl;
            }
            // On the first load the "all centers" tab is always added and the "my joined" tab only
            // when joinTaskList is non-empty. A later load can add the second tab once joined
            // tasks appear, but tabs are never removed.
            if (ListUtil.isEmpty(tabItems)) {
                tabItems.add(new TabItem("全部中心", AllCenterTaskFragment.newInstance()));
                if (ListUtil.isNotEmpty(this.taskDetail.joinTaskList)) {
                    tabItems.add(new TabItem("我的参与", MyJoinTaskFragment.newInstance()));
                }
            } else if (tabItems.size() == 1 && ListUtil.isNotEmpty(this.taskDetail.joinTaskList)) {
                tabItems.add(new TabItem("我的参与", MyJoinTaskFragment.newInstance()));
            }
            tabsWidget.setupWithViewPager(viewPager, getSupportFragmentManager(), tabItems);
        }
        // Called even when the bean is null; trackPageView itself returns early in that case.
        trackPageView();
    }

    private void feedback() {
        if (taskDetail != null) {
            // Once a detail has loaded, its share URL replaces the route URL before feedback is
            // started.
            routerBean.url = taskDetail.shareUrl;
        }
        FeedbackService feedbackService = FeedbackManager.getInstance().getFeedbackService();
        if (feedbackService != null) {
            feedbackService.startFeedback(mContext, "md_task_rule_detail", routerBean.routingParameter, routerBean.url);
        }
    }

    @Override
    protected int getLayoutId() {
        // The status bar is made translucent here, so initView pads the content by the status bar
        // height to keep it below the bar.
        StatusBarUtils.setTranslucent(this);
        return LayoutIds.acticity_task_detail_v3730;
    }

    @Override
    public void initData() {
        super.initData();
        //路由参数
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        // When the route is missing, a default bean with only the routing type set is used, so
        // later code can read its fields without a null check.
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "md_task_rule_detail";
        }
        //任务记录
        loadRecordTask();
    }

    @Override
    public void initView() {
        super.initView();
        contentLayout = (LinearLayout) findViewById(IdRes.ll_task_content);
        returnButton = (ImageButton) findViewById(IdRes.ib_task_return);
        searchText = (TextView) findViewById(IdRes.tv_task_search);
        feedbackButton = (ImageButton) findViewById(IdRes.ib_task_feedback);
        shareButton = (ImageButton) findViewById(IdRes.ib_task_share);
        titleText = (TextView) findViewById(IdRes.tv_task_title);
        tabsWidget = (TaskDetailTabsWidget) findViewById(IdRes.task_tabs_widget);
        viewPager = (ViewPager) findViewById(IdRes.task_view_page);
        cartPanelLayout = (TaskCartPanelLayout) findViewById(IdRes.task_cart_layout);
        bottomLayout = (TaskDetailBottomLayout) findViewById(IdRes.task_bottom_layout);

        contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> event) {
        if (event != null) {
            if (TextUtils.equals(event.getTag(), "TaskRulesModel")) {
                Object object = event.getData();
                if (object instanceof TaskDetailBean) {
                    // taskDetail.selectedList is the same object as selectedRules, so clearing and
                    // refilling it here updates the activity's selection in place before the
                    // detail is pushed back to the view model.
                    taskDetail.selectedList.clear();
                    List<TaskRuleListBean> temp = ((TaskDetailBean) object).selectedList;
                    if (temp != null) {
                        taskDetail.selectedList.addAll(temp);
                    }
                    taskViewModel.setTaskDetail(taskDetail);
                }
            } else if (TextUtils.equals(event.getTag(), "message_task_success")) {
                // After a successful submission elsewhere, local selections are dropped and the
                // detail is reloaded from page 1.
                selectedRules.clear();
                loadTaskDetail();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart but removal only here, so the isRegistered checks stop
        // EventBus from rejecting a second register call when the activity restarts.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bottomLayout != null) {
            bottomLayout.unregisterEventBus();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The bottom bar registers on every start, and its unregister call runs only in onDestroy.
        bottomLayout.registerEventBus();
    }

    @Override
    public void setListener() {
        super.setListener();
        returnButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                closeActivity();
            }
        });
        searchText.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                openRuleSearch();
            }
        });
        feedbackButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                feedback();
            }
        });
        shareButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                shareTask();
            }
        });
        // The bottom bar reports its buttons as action strings, which onCartAction maps to
        // toggling the cart or submitting.
        bottomLayout.setOnTaskCartClickListener(this::onCartAction);
        cartPanelLayout.setOnCartItemDeleteListener(new TaskCartPanelLayout.OnCartItemDeleteListener() {
            @Override
            public void onDelete() {
                // Republishing the detail after a cart item is removed lets the view model's
                // observers refresh the bar and panel.
                taskViewModel.setTaskDetail(taskDetail);
            }
        });
        tabsWidget.setOnPageSelectListener(new TaskDetailTabsWidget.PageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // The bottom bar and cart panel are shown only on the first tab; every other tab
                // hides both.
                if (position == 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    cartPanelLayout.setVisibility(View.VISIBLE);
                } else {
                    cartPanelLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // The view model must exist before loadTaskDetail runs, because the success path calls
        // setTaskDetail on it.
        taskViewModel = new ViewModelProvider(this).get(TaskDetailViewModel.class);
        taskViewModel.getTaskDetail().observe(this, this::bindTaskDetail);
        taskViewModel.getSelectedList().observe(this, new Observer<List<TaskRuleListBean>>() {
            @Override
            public void onChanged(List<TaskRuleListBean> taskRuleListBeans) {
                // Each change replaces the contents of selectedRules, reattaches it to the detail,
                // refreshes the bar and panel, and then saves it to the local table.
                selectedRules.clear();
                if (taskRuleListBeans != null) {
                    selectedRules.addAll(taskRuleListBeans);
                }
                taskDetail.selectedList = selectedRules;
                bottomLayout.setTask(taskDetail);
                cartPanelLayout.setData(taskDetail);
                saveRecordTask();
            }
        });
        // Starts the first detail request once the observers are in place, so the first published
        // detail reaches the views.
        loadTaskDetail();
    }
}
