/*
 * Lets the user search a paged list of rules for the task passed in the "TaskRulesModel" extra,
 * pick up to the task's limitSelectNumber of them, and hand the choice back by posting the updated
 * task on EventBus. initData seeds the selection from the task's selectedList, setViewData builds
 * the adapter over ruleList and loads page 1, and setListener wires typing, refresh, paging, item
 * clicks and the buttons. ruleList holds the loaded rows while selectedRules holds the choice, and
 * a ViewModel LiveData carrying selectedRules drives the count bar and bottom buttons. Every
 * request reads the shared pageNumber and searchKey fields.
 */
package com.zensavik.dia.task.detail;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.graborder.TaskDetailBean;
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysitemlayout.BaseTextWatcher;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import collection.ParamMap;
import kotlin.Unit;
import taskrule.SelectableTaskRuleAdapter;
import om.IdRes;
import om.LayoutIds;
import viewmodel.TaskRuleViewModel;

/**
 * 任务抢单规则选择界面
 */
public class TaskRuleSearchActivity extends BaseActivity {

    // 输入框
    private EditText searchInput;
    // 取消的按钮
    private TextView cancelView;
    // 集合个数
    private LinearLayout countContainer;
    // 选中的个数
    private TextView countView;
    // 刷新布局
    private SmartRefreshLayout refreshLayout;
    // 空界面
    private LorneRelEmptyLayout emptyLayout;
    // 列表
    private RecyclerView recyclerView;
    // 底部的按钮
    private FrameLayout bottomContainer;
    // 重置
    private Button resetButton;
    // 确定
    private Button confirmButton;
    // 任务实体
    private TaskDetailBean taskDetail;
    // adapter
    private SelectableTaskRuleAdapter ruleAdapter;
    // 关键词
    private String searchKey = "";
    // 页码
    private int pageNumber = 1;
    // 规则集合
    private List<TaskRuleListBean> ruleList = new ArrayList<>();
    // 请求的参数
    private ParamMap<String, Object> requestParams = new ParamMap<>(3);
    // 上次搜索的时间
    private long lastSearchTime;
    /**
     * Deferred search run by the text watcher; stamping lastSearchTime here means a change typed
     * within 600 ms of this run is deferred again.
     */
    private final Runnable searchRunnable = () -> {
        lastSearchTime = System.currentTimeMillis();
        reloadFirstPage();
    };
    // vm
    private TaskRuleViewModel ruleViewModel;
    // 选中的集合
    private ArrayList<TaskRuleListBean> selectedRules = new ArrayList<>();

    /**
     * 判断是否是同一个类型
     *
     * @param rule1 已选中的规则
     * @param rule2 要选择的规则
     * @return 同为积分或同为金额时返回true
     */
    private boolean isSameType(TaskRuleListBean rule1, TaskRuleListBean rule2) {
        // A rule is typed by whichever of points or money is positive. Example: points 5 with
        // points 3 gives true, points 5 (money 0) with money 10 (points 0) gives false, and a rule
        // with both at zero never matches anything.
        if (rule1.points > 0 && rule2.points > 0) {
            return true;
        }
        return rule1.money > 0 && rule2.money > 0;
    }

    /**
     * 将已选中的规则在列表中标记为选中
     */
    private void markSelected() {
        // Rows from the server are new objects, so the selection is restored by matching taskId;
        // each selected rule flags at most its first matching row. Flags already set are never
        // cleared here.
        for (TaskRuleListBean rule : selectedRules) {
            for (TaskRuleListBean listBean : ruleList) {
                if (rule.taskId == listBean.taskId) {
                    listBean.isSelected = true;
                    break;
                }
            }
        }
    }

    /**
     * Only the keyboard search action starts a reload; returning false leaves the event to the
     * default handling.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
        searchKey = searchInput.getText().toString().trim();
        // 点击键盘的搜索键时重新搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyBord();
            pageNumber = 1;
            loadRules();
        }
        return false;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; the failure branch of loadRules steps it back.
        pageNumber = pageNumber + 1;
        loadRules();
    }

    private void reloadFirstPage() {
        pageNumber = 1;
        loadRules();
    }

    // 重置
    private void resetSelection() {
        // Both the selection and the row flags are cleared; posting the now empty list makes the
        // observer hide the count bar and bottom buttons.
        selectedRules.clear();
        for (TaskRuleListBean taskRuleListBean : ruleList) {
            taskRuleListBean.isSelected = false;
        }
        ruleAdapter.notifyDataSetChanged();
        ruleViewModel.getSelectedRules().postValue(selectedRules);
    }

    /**
     * 获取列表
     */
    private void loadRules() {
        // The same map is reused, so these three keys are overwritten on each call; taskDetail
        // must be non-null because its ruleId forms the path.
        requestParams.put("pages", pageNumber);
        requestParams.put("pageSize", 20);
        requestParams.put("searchKey", searchKey);
        Api.post("mdTask/ruleSearchKeyHospitalList/" + taskDetail.ruleId, TAG, requestParams, new OnServerCallBack<HttpResult<List<TaskRuleListBean>>, List<TaskRuleListBean>>() {
            @Override
            public void onSuccess(List<TaskRuleListBean> hospitalList) {
                // Page 1 replaces the list, for a refresh or a new search; later pages append, and
                // an empty later page tells the layout there is no more data.
                if (pageNumber == 1) {
                    ruleList.clear();
                    if (!ListUtil.isEmpty(hospitalList)) {
                        ruleList.addAll(hospitalList);
                    }
                    refreshLayout.finishRefresh();
                } else {
                    if (!ListUtil.isEmpty(hospitalList)) {
                        ruleList.addAll(hospitalList);
                        refreshLayout.finishLoadMore();
                    } else {
                        //数据全部加载完毕
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs after every successful load so rows from the new page show their selected
                // state.
                markSelected();
                ruleAdapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onFailure(int state, String msg) {
                // A failed later page undoes the increment from onLoadMore. Example: loading page
                // 3 fails, pageNumber returns to 2, and the next load-more asks for page 3 again.
                if (pageNumber == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    pageNumber = pageNumber - 1;
                }
                updateEmptyView();
            }
        });
    }

    /**
     * 选择和取消
     *
     * @param rule 点击的规则
     */
    private void toggleRule(TaskRuleListBean rule) {
        // 判断是否已经存在
        if (selectedRules.contains(rule)) {
            // contains uses the list's equals check; a hit removes the rule and clears its row
            // flag.
            rule.isSelected = false;
            selectedRules.remove(rule);
            ruleAdapter.notifyDataSetChanged();
            // postValue is sent the same list object each time; each call still reaches the
            // observer, which re-reads its size.
            ruleViewModel.getSelectedRules().postValue(selectedRules);
        } else {
            // A new pick needs room under limitSelectNumber; the first pick may be of either type,
            // and later ones must match the type of selectedRules.get(0). Example with a limit of
            // 3: a third same-type pick is added, and a fourth shows the limit toast.
            if (selectedRules.size() < taskDetail.limitSelectNumber) {
                if (selectedRules.size() > 0) {
                    if (isSameType(selectedRules.get(0), rule)) {
                        selectedRules.add(rule);
                        rule.isSelected = true;
                        ruleAdapter.notifyDataSetChanged();
                        ruleViewModel.getSelectedRules().postValue(selectedRules);
                    } else {
                        ToastUtils.showCenterToast(mContext, "请选择同类型抢单");
                    }
                } else {
                    selectedRules.add(rule);
                    rule.isSelected = true;
                    ruleAdapter.notifyDataSetChanged();
                    ruleViewModel.getSelectedRules().postValue(selectedRules);
                }
            } else {
                ToastUtils.showCenterToast(mContext, "单次选择中心的数量最多为" + taskDetail.limitSelectNumber + "家");
            }
        }
    }

    /**
     * 更新空的布局
     */
    private void updateEmptyView() {
        // The empty view shows whenever the loaded list is empty, including after a failed
        // request.
        emptyLayout.showEmptyView(ListUtil.isEmpty(ruleList));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_task_rule_search;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        taskDetail = (TaskDetailBean) intent.getSerializableExtra("TaskRulesModel");
        // taskDetail is null when the extra is missing; the selection then starts empty.
        if (taskDetail != null && ListUtil.isNotEmpty(taskDetail.selectedList)) {
            selectedRules.addAll(taskDetail.selectedList);
        }
    }

    @Override
    public void initView() {
        super.initView();
        searchInput = (EditText) findViewById(IdRes.et_task_search);
        cancelView = (TextView) findViewById(IdRes.tv_task_cancel);
        countContainer = (LinearLayout) findViewById(IdRes.ll_task_rule_count_container);
        countView = (TextView) findViewById(IdRes.tv_task_rule_count);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes.rl_task);
        emptyLayout = (LorneRelEmptyLayout) findViewById(IdRes.yys_task_empty_view);
        recyclerView = (RecyclerView) findViewById(IdRes.rv_task_list);
        bottomContainer = (FrameLayout) findViewById(IdRes.fl_task_bottom_btn_container);
        resetButton = (Button) findViewById(IdRes.tv_task_reset);
        confirmButton = (Button) findViewById(IdRes.btn_task);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Closing here posts nothing, so taskDetail.selectedList keeps its earlier contents.
        cancelView.setOnClickListener(v -> {
            closeActivity();
        });
        // 设置文字改变的监听回调
        searchInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            protected void afterTextChanged(String s) {
                searchKey = s;
                // A change within 600 ms of the last search is searched once that time is up, so
                // the final text is always searched.
                searchInput.removeCallbacks(searchRunnable);
                // Example: a change 200 ms after the last search is posted to run in 400 ms, while
                // one 700 ms after searches at once; removeCallbacks above keeps only the newest
                // pending run.
                long gap = System.currentTimeMillis() - lastSearchTime;
                if (gap > 600) {
                    lastSearchTime = System.currentTimeMillis();
                    reloadFirstPage();
                } else {
                    searchInput.postDelayed(searchRunnable, 600 - gap);
                }
            }
        });
        // 设置键盘点击事件的回调
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(refreshLayout1));
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> onLoadMore(refreshLayout1));
        // ruleAdapter is created in setViewData, so that method must already have run; position
        // indexes ruleList, the list passed to the adapter.
        ruleAdapter.setOnItemClickListener((position, event) -> {
            {
                TaskRuleListBean rule = ruleList.get(position);
                toggleRule(rule);
            }
            return Unit.INSTANCE;
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task's own list is replaced with the current choice before the task object
                // is posted under the "TaskRulesModel" key and the screen closes.
                taskDetail.selectedList.clear();
                taskDetail.selectedList.addAll(selectedRules);
                EventBus.getDefault().post(new MessageEvent<>("TaskRulesModel", taskDetail));
                closeActivity();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter is built over the ruleList field itself, so changes made to that list show
        // after notifyDataSetChanged.
        ruleAdapter = new SelectableTaskRuleAdapter(mContext, ruleList);
        ruleAdapter.setSelectTaskRules(selectedRules);
        recyclerView.setAdapter(ruleAdapter);
        searchInput.requestFocus();

        ruleViewModel = new ViewModelProvider(this).get(TaskRuleViewModel.class);
        ruleViewModel.getSelectedRules().observe(this, new Observer<List<TaskRuleListBean>>() {
            @Override
            public void onChanged(List<TaskRuleListBean> ruleList) {
                // Here ruleList is the selected list delivered by the LiveData, not the field.
                // Example: two picks with a limit of 5 show "2/5"; an empty selection hides the
                // count bar and bottom buttons.
                if (ListUtil.isNotEmpty(ruleList)) {
                    countContainer.setVisibility(View.VISIBLE);
                    bottomContainer.setVisibility(View.VISIBLE);
                    countView.setText(ruleList.size() + "/" + taskDetail.limitSelectNumber);
                } else {
                    countContainer.setVisibility(View.GONE);
                    bottomContainer.setVisibility(View.GONE);
                }
            }
        });
        // The initial post shows rules carried in from the task before any click; the first page
        // load follows.
        ruleViewModel.getSelectedRules().postValue(selectedRules);
        reloadFirstPage();
    }
}
