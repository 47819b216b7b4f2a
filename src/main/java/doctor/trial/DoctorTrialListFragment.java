/*
 * Shows a paged list of trials fetched from the server, refreshed by pull-down and extended by
 * pull-up on a SmartRefreshLayout. Every fetch goes through loadData, which sends the current
 * page, search key and status, merges the reply into the trials list the adapter displays, then
 * lets updateEmptyState choose whether the empty view shows. readArguments must supply routerBean
 * before any load, and initViews must find the views before initData builds the adapter and starts
 * the first load. Search text and status arrive from a TaskViewModel scoped to the host activity,
 * and each change restarts at page 1.
 */
package doctor.trial;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.mine.TrialListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.OnEmptyLayoutClickListener;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysrouter.RouterBean;

import collection.ParamMap;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import solvaVik.TrialListAdapter;

import feedback.FeedbackManager;
import feedback.FeedbackService;

import app.viewmodel.TaskViewModel;

public class DoctorTrialListFragment extends BaseFragment {


    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;

    private TrialListAdapter adapter;
    private RouterBean routerBean;
    /**
     * 1-based page counter: page 1 rebuilds the list from scratch, higher pages append to it.
     */
    private int pageNo = 1;
    /**
     * 0 selects the plain empty state; any other value selects the search-style empty state with a
     * feedback prompt. Set only from arguments.
     */
    private int listType = 0;
    private String searchKey = "";
    private int status = 0;

    /**
     * This same list instance is handed to the adapter, so it is cleared and appended to in place;
     * replacing it would leave the adapter showing the old list.
     */
    private List<TrialListBean> trials = new ArrayList<>();
    /**
     * Reused for every request; loadData overwrites the same six keys each time.
     */
    private ParamMap<String, Object> params = new ParamMap<>();

    /**
     * 点击反馈
     */
    private void openRouter() {
        // Nothing happens when no feedback service is available. The current searchKey is passed
        // along with the routing type and parameter.
        FeedbackService feedbackService = FeedbackManager.getInstance().getFeedbackService();
        if (feedbackService != null) {
            feedbackService.startFeedback(context,routerBean.routingType,routerBean.routingParameter,"",searchKey);
        }
    }

    /**
     * 刷新监听
     *
     * @param refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onFailure steps it back so the next pull-up
        // asks for the same page again.
        pageNo++;
        loadData();
    }

    public static DoctorTrialListFragment newInstance(RouterBean routerBean, int listType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RouterBean", routerBean);
        bundle.putInt("listType", listType);
        DoctorTrialListFragment fragment = new DoctorTrialListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void reload() {
        // Going back to page 1 makes onSuccess clear the list, so a refresh, a new search key or a
        // new status replaces the contents instead of appending to them.
        pageNo = 1;
        loadData();
    }

    //为空布局设置内容
    private void updateEmptyState() {
        // Called after every response, success or failure, so a failed first load with nothing in
        // trials still shows the empty view.
        if (ListUtil.isEmpty(trials)) {
            if (listType == 0) {
                emptyLayout.setEmptyDrawable(ContextCompat.getDrawable(context, R.mipmap.empty_default));
                emptyLayout.setEmptyText("暂无数据");
                emptyLayout.setOnEmptyLayoutClickListener(null);
            } else {
                emptyLayout.setEmptyDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_search_empty));
                // The second string marks the part of the text used as the feedback prompt, and
                // the third argument is its color; tapping the empty layout opens feedback.
                emptyLayout.setEmptyText("没有找到相关的试验，点击反馈\n我们会在第一时间进行收录", "点击反馈", 0xFFFE5F00);
                emptyLayout.setOnEmptyLayoutClickListener(new OnEmptyLayoutClickListener() {
                    @Override
                    public void onClick(View view, int buttonType) {
                        openRouter();
                    }
                });
            }
            emptyLayout.showEmptyView(true);
        } else {
            emptyLayout.showEmptyView(false);
        }
    }

    public void loadData() {
        // Page size is fixed at 20 and pageNo is sent under "pages". shareId and doctorId both
        // take routerBean.routingParameter.
        params.put("pageSize", 20);
        params.put("pages", pageNo);
        params.put("shareId", routerBean.routingParameter);
        params.put("doctorId", routerBean.routingParameter);
        params.put("searchKey", searchKey);
        params.put("status", status);
        Api.post(HttpUrlList.DOCTOR_DOCTORTRIAL_LIST, requestTag, params, new OnServerCallBack<HttpResult<List<TrialListBean>>, List<TrialListBean>>() {
            @Override
            public void onSuccess(List<TrialListBean> trialListBeans) {
                // Page 1 replaces the list. For example, a refresh that returns 5 items leaves
                // trials holding exactly those 5, and an empty reply leaves it empty.
                if (pageNo == 1) {
                    trials.clear();
                    refreshLayout.finishRefresh();
                    if (!ListUtil.isEmpty(trialListBeans)) {
                        trials.addAll(trialListBeans);
                    }
                } else {
                    if (!ListUtil.isEmpty(trialListBeans)) {
                        trials.addAll(trialListBeans);
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page leaves trials unchanged and marks the footer as
                        // having no more data.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                updateEmptyState();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (pageNo == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // For example, a failed request for page 3 sets pageNo back to 2, so the next
                    // pull-up retries page 3; the list and adapter stay as they were.
                    pageNo--;
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_trial_list;
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // loadData and openRouter both dereference routerBean, so the arguments must carry it
        // under "RouterBean", as newInstance does.
        routerBean = (RouterBean) bundle.getSerializable("RouterBean");
        listType = bundle.getInt("listType", 0);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.doctor_refresh_layout);
        emptyLayout = (LorneRelEmptyLayout) view.findViewById(R.id.yys_doctor_empty_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.doctor_list_view);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        // Pull-down restarts from page 1 through reload; pull-up requests the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new TrialListAdapter(context, trials, "list_type_doctor_trial");
        recyclerView.setAdapter(adapter);

        //接收搜索输入
        if (getActivity() != null) {
            // The ViewModel comes from the activity, so the search text and status are shared with
            // anything else in that activity using TaskViewModel, and the observers follow the
            // activity's lifecycle.
            TaskViewModel model = new ViewModelProvider(getActivity()).get(TaskViewModel.class);
            model.getText().observe(getActivity(), new Observer<String>() {
                @Override
                public void onChanged(String text) {
                    searchKey = text;
                    reload();
                }
            });

            model.getNumber().observe(getActivity(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer number) {
                    // The new status is sent as "status" from the next request on, starting with
                    // this reload.
                    status = number.intValue();
                    reload();
                }
            });
        }
        // First load at page 1, using an empty search key and status 0 unless an observer has
        // already changed them.
        reload();
    }

}
