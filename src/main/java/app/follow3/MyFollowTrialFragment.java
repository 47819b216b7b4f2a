/*
 * Shows the user's followed trials as a paged pull-to-refresh list, using the same page-counter
 * scheme as the site list. initData builds the adapter and an activity-scoped ViewModel and
 * registers the single result observer. setListeners then wires refresh, load-more and the
 * empty-state jump, and requests page 1. The observer decides between replace and append by the
 * current page and restores the counter on errors.
 */
package app.follow3;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.LoadDataStatus;
import com.zensavik.dia.common.bean.mine.TrialListBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.OnEmptyLayoutClickListener;
import com.lornerel.platform.yysemptylayout.LorneRelSpecialEmptyLayout;
import com.lornerel.platform.yysrouter.LorneRelRouterManage;

import app.site3.TrialListViewModel;

import androidx.collection.ArrayMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import solvaVik.TrialListAdapter;

public class MyFollowTrialFragment extends BaseFragment {
    private TrialListViewModel viewModel;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LorneRelSpecialEmptyLayout emptyLayout;
    private int page = 1;
    private List<TrialListBean> trialList = new ArrayList<>();
    private TrialListAdapter adapter;
    private ArrayMap<String, Object> cache = new ArrayMap<>(2);

    public static MyFollowTrialFragment newInstance() {
        Bundle args = new Bundle();
        MyFollowTrialFragment fragment = new MyFollowTrialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the site-list layout, so initViews finds the same refresh, list and empty-view
        // ids.
        return R.layout.fragment_my_follow_site;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        this.refreshLayout = view.findViewById(R.id.refresh_layout);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.emptyLayout = view.findViewById(R.id.yys_empty_view);
        this.emptyLayout.setEmptyDesc("你还没有关注任何试验", "去查找试验吧~",
                androidx.core.content.ContextCompat.getDrawable(this.context, R.mipmap.btn_quchazhao));
    }

    private void reloadFirstPage() {
        // page is reset before loadPage so that the observer treats the reply as a replace.
        page = 1;
        this.loadPage(1);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);

        //上拉加载更多
        this.refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // Incremented before fetching. The observer steps it back on error, so the next pull
            // retries that page.
            page++;
            this.loadPage(this.page);
        });

        //下拉刷新
        this.refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> this.reloadFirstPage());

        //前往试验列表
        this.emptyLayout.setOnEmptyLayoutClickListener(new OnEmptyLayoutClickListener() {
            @Override
            public void onClick(View view, int position) {
                LorneRelRouterManage.getInstance()
                        .pageJump(context, "search_trial",
                                "", "");
            }
        });
        // Uses viewModel from initData, so initData must already have run.
        this.reloadFirstPage();
    }

    private void updateEmptyView() {
        this.emptyLayout.showEmptyView(ListUtil.isEmpty(this.trialList));
    }

    //加载第N页
    public void loadPage(int no) {
        // Only requests the page and leaves page unchanged. A caller must set page to match, or
        // the observer will confuse replace with append.
        this.viewModel.fetchTrialList(no);
    }

    @Override
    public void initData() {
        super.initData();

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        this.adapter = new TrialListAdapter(this.context, trialList, "my_follow_trial");
        this.recyclerView.setAdapter(this.adapter);
        // Scoped to the activity and observed with the activity as owner, so the observer follows
        // the activity's lifecycle. Any fetch on this shared ViewModel within the same activity is
        // delivered here.
        this.viewModel = new ViewModelProvider(requireActivity()).get(TrialListViewModel.class);
        this.viewModel.getTrialListResult().observe(requireActivity(), new Observer<LoadDataResult<List<TrialListBean>>>() {
            @Override
            public void onChanged(LoadDataResult<List<TrialListBean>> listLoadDataResult) {
                if (listLoadDataResult != null) {
                    if (listLoadDataResult.status == LoadDataStatus.SUCCESS) {
                        // 第一页的数据
                        if (page == 1) {
                            trialList.clear();
                            refreshLayout.finishRefresh();

                            // Unlike the site list, a SUCCESS with null data counts as an empty
                            // page: page 1 is cleared and shows the empty view, and a later page
                            // ends load-more.
                            if (!ListUtil.isEmpty(listLoadDataResult.data)) {
                                trialList.addAll(listLoadDataResult.data);
                            }
                        } else {
                            if (!ListUtil.isEmpty(listLoadDataResult.data)) {
                                trialList.addAll(listLoadDataResult.data);
                                refreshLayout.finishLoadMore(); // 加载完成
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData(); //已加载全部数据
                            }
                        }

                        updateEmptyView();
                        adapter.notifyDataSetChanged();
                    } else if (listLoadDataResult.status == LoadDataStatus.ERROR) {
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Example: if page 4 fails, page becomes 3 and the next pull requests
                            // page 4 again.
                            page--;
                            refreshLayout.finishLoadMore();
                        }

                        // On error the existing items stay, and only the empty view is checked
                        // again.
                        updateEmptyView();
                    }
                } else {
                    // A null result only refreshes the empty view, without calling finishRefresh or
                    // finishLoadMore.
                    updateEmptyView();
                }
            }
        });
    }
}
