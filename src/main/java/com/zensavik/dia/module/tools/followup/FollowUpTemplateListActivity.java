/*
 * Shows a paged list of follow-up templates fetched from the server and lets the user open, create
 * or delete one. The refresh layout drives paging: a pull or autoRefresh resets pageNumber to 1
 * and replaces templateList, while load-more increments it and appends, and both paths go through
 * loadList. Creating and deleting both finish by calling autoRefresh, so the list is reloaded from
 * page 1 rather than edited locally. selectedPosition carries the row picked for deletion from the
 * item listener to the confirm dialog and then to the delete request. setListener attaches to the
 * adapter built in setViewData, so setViewData must run first.
 */
package com.zensavik.dia.module.tools.followup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.GuidePopActivity;
import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.GuidePopModel;
import com.zensavik.dia.common.bean.tools.followup.FollowUpTemplateListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import collection.ParamMap;
import dialog.InputDialogFragment;
import dialog.MessageDialogFragment;
import feedback.FeedbackManager;
import feedback.FeedbackService;
import followup.ui.TemplateAdapter;
import app.ui.listener.DebouncedClickListener;
import app.ui.listener.ItemEventListener;
import app.ui.listener.ThrottleClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import storage.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访模板列表
 */
public class FollowUpTemplateListActivity extends BaseActivity {
    private LorneRelTitleWithRightBtnLayout titleLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private ImageView createButton;

    /**
     * Built in setViewData over templateList; it is null until then, so any use before setViewData
     * fails.
     */
    private TemplateAdapter adapter;
    private RouterBean routerBean;
    /**
     * The same list object is handed to the adapter and is only cleared and appended, never
     * reassigned, so notifyDataSetChanged is enough to show changes.
     */
    private List<FollowUpTemplateListBean> templateList = new ArrayList<>();
    /**
     * Starts from a stored preference that defaults to true, and is cleared in memory and in
     * preferences the first time the guide opens.
     */
    private boolean showGuide = false;
    /**
     * Index into templateList of the row whose delete action was tapped; read later by
     * showDeleteConfirm and deleteTemplate.
     */
    private int selectedPosition = 0;
    /**
     * Reused by loadList and createTemplate; each clears it before filling, so paging keys never
     * leak into the create request.
     */
    private ParamMap<String,Object> requestParams = new ParamMap<String,Object>();
    /**
     * One-based page number sent as "pages"; a failed load-more steps it back so the same page is
     * requested again.
     */
    private int pageNumber = 1;
    /**
     * Makes the unlock event post only after the first successful load, not on every refresh.
     */
    private boolean isFirst = true;

    public FollowUpTemplateListActivity(){}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_follow_up_template_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The extra may be absent; the fallback gives a fixed routing type, which is used for
        // feedback and passed on to the detail screen.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if(routerBean == null){
            routerBean = new RouterBean();
            routerBean.routingType = "visit_temp";
        }
        showGuide = SpUtils.getBoolean("key_visit_temp_show_guide", true);
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(R.id.yys_tools_follow_temp);//title布局
        refreshLayout = findViewById(R.id.refresh_layout);//刷新布局
        recyclerView = findViewById(R.id.recycler_view);//RecyclerView
        emptyView = findViewById(R.id.ll_emty_view);//emptyView
        createButton = findViewById(R.id.iv_create_new_template);//创建按钮
    }

    @Override
    public void setListener() {
        super.setListener();
        // Only button type 2 is handled; any other type is ignored.
        titleLayout.setOnTitleBtnClickListener((view, btnType) -> {
            switch (btnType) {
                case 2://点击吐槽
                    feedback();
                    break;
            }
        });

        createButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showAddDialog();
            }
        });

        // Both listeners feed loadList and differ only in how they set pageNumber first.
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);//刷新
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);//加载更多
        // Called after the refresh listener is registered, so the automatic refresh reaches
        // reloadFirstPage and loads page 1.
        refreshLayout.autoRefresh();//自动刷新

        // Needs adapter to be non-null, which depends on setViewData having already run.
        adapter.setListener(new ThrottleClickListener() {//点击条目
            @Override
            public void onItemAction(View v, int position, String action) {
                super.onItemAction(v, position, action);
                // The position indexes templateList directly, so it stays valid only while the
                // list matches what the adapter shows.
                if(action.equals("detail")) {
                    FollowUpTemplateListBean templateItem = templateList.get(position);
                    openDetail(templateItem);
                }else if(action.equals("delete")){
                    selectedPosition = position;
                    showDeleteConfirm();
                }
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        adapter = new TemplateAdapter(mContext,templateList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));//设置管理器
        recyclerView.setAdapter(adapter);//设置适配器
    }

    private void reloadFirstPage(RefreshLayout refreshLayout){
        pageNumber = 1;
        loadList();
    }

    private void loadNextPage(RefreshLayout refreshLayout){
        pageNumber = pageNumber + 1;
        loadList();
    }

    /**
     * Sends a fixed page size of 20 together with the current pageNumber. pageNumber is read again
     * in the callbacks, so a page change between sending and response alters how the result is
     * handled.
     */
    public void loadList(){
        requestParams.clear();
        requestParams.put("pageSize",20);
        requestParams.put("pages",pageNumber);
        Api.post(HttpUrlList.TOOL_PT_PROJECT_LIST, TAG, requestParams, new OnServerCallBack<HttpResult<List<FollowUpTemplateListBean>>,List<FollowUpTemplateListBean>>() {
            @Override
            public void onSuccess(List<FollowUpTemplateListBean> followUpTemplateListBeans) {
                // Page 1 replaces the list; it is cleared even when the response is empty, so an
                // empty first page leaves the list empty and shows the empty view.
                if(pageNumber == 1){
                    templateList.clear();
                    if(!ListUtil.isEmpty(followUpTemplateListBeans)){
                        templateList.addAll(followUpTemplateListBeans);
                    }
                    refreshLayout.finishRefresh();//刷新
                    // Re-enables load-more in case an earlier empty page had set the no-more-data
                    // state.
                    refreshLayout.setNoMoreData(false);
                }else{
                    // An empty later page adds nothing and finishes with no more data.
                    if(!ListUtil.isEmpty(followUpTemplateListBeans)){
                        templateList.addAll(followUpTemplateListBeans);
                        refreshLayout.finishLoadMore();//刷新
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();//刷新
                    }
                }
                updateEmptyView();
                adapter.notifyDataSetChanged();//更新列表

                // Runs after the list and views are updated, so the event follows the first
                // successful load only.
                if(isFirst){
                    EventBus.getDefault().post(new MessageEvent<>("tool_unlock_success"));//发送解锁信息
                    isFirst = false;
                }
            }
            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
                // A failed first page keeps the previous rows. A failed later page rolls the
                // counter back, e.g. at page 2 a load-more sets 3, it fails, the counter goes back
                // to 2, and the next load-more asks for 3 again.
                if(pageNumber == 1){
                    refreshLayout.finishRefresh();//刷新
                }else{
                    pageNumber = pageNumber - 1;
                    refreshLayout.finishLoadMore();//刷新
                }
                updateEmptyView();
            }
        });
    }

    /**
     * Shows the empty view when there are no rows. Otherwise the guide opens once, on the first
     * non-empty list, and the stored flag stops it on later launches.
     */
    private void updateEmptyView() {//更新EMPTYVIEW 数据
        if(ListUtil.isEmpty(templateList)){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            if(showGuide){
                showGuide = false;
                SpUtils.put("key_visit_temp_show_guide",false);
                GuidePopModel guideModel = new GuidePopModel();
                guideModel.routingType = "visit_temp";
                openGuidePop(mContext,guideModel);
            }
            emptyView.setVisibility(View.GONE);
        }
    }

    private void openGuidePop(Context context, GuidePopModel data) {
        Intent guide = new Intent(context, GuidePopActivity.class);
        guide.putExtra("RoutingTypeModel", data);
        context.startActivity(guide);
    }

    /**
     * The string returned by the input dialog is used as the new template's name as is.
     */
    private void showAddDialog() {
        InputDialogFragment.newInstance().setItemEventListener(new ItemEventListener(){
            @Override
            public void onItemEvent(View view, int position, String jsonString) {
                createTemplate(jsonString);
            }
        }).show(getSupportFragmentManager(), "InputDialogFragment");
    }

    private void createTemplate(String name){
        requestParams.clear();
        requestParams.put("name",name);
        // Failure is silent: no message, and the list is left as it was.
        Api.post(HttpUrlList.TOOL_PT_PROJECT_ADD, TAG, requestParams, new OnServerCallBack<HttpResult<FollowUpTemplateListBean>,FollowUpTemplateListBean>() {
            @Override
            public void onSuccess(FollowUpTemplateListBean tempBean) {
                // Reloads from page 1, then opens the new template's detail
                // without waiting for the reload to finish.
                refreshLayout.autoRefresh();
                openDetail(tempBean);
            }
            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
            }
        });
    }

    /**
     * Passes the chosen template and routerBean, the latter under the key "ToolsListBean".
     */
    private void openDetail(FollowUpTemplateListBean tempBean){
        Intent intent = new Intent(mContext, FollowUpTemplateDetailActivity.class);
        intent.putExtra("FollowUpTemplateListBean",tempBean);
        intent.putExtra("ToolsListBean",routerBean);
        startActivity(intent);
        openActivityAnimation();
    }

    /**
     * When no feedback service is registered the tap does nothing.
     */
    private void feedback(){
        FeedbackService feedbackService= FeedbackManager.getInstance().getFeedbackService();
        if(feedbackService!=null){
            feedbackService.startFeedback(mContext,routerBean.routingType);
        }
    }

    /**
     * The message uses the name of the row at selectedPosition. Only a click tagged "ok" deletes;
     * any other tag just closes the dialog without a request.
     */
    public void showDeleteConfirm() {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(
                getResources().getColor(R.color.yys_app_theme_text_color),
                "是否要删除" + templateList.get(selectedPosition).getName(),
                getResources().getColor(R.color.color_8b8f97),
                "取消",
                getResources().getColor(R.color.yys_app_theme),
                "确定"
        );
        dialog.show(getSupportFragmentManager(), "centerDialogFragment");
        // The listener is attached after show(); clicks go through a throttled listener.
        dialog.setOnDialogClickListener(new ThrottleClickListener() {//弹框的事件
            @Override
            public void onTagClick(View view, String tag) {
                super.onTagClick(view, tag);
                if (tag.equals("ok")) {
                    deleteTemplate();
                }
            }
        });
    }

    private void deleteTemplate(){
        // The id is appended straight to the path. The row is not removed locally; on success the
        // list is refreshed through autoRefresh().
        Api.delete(HttpUrlList.TOOL_PT_PROJECT_REMOVE + templateList.get(selectedPosition).getId(), TAG, new OnServerCallBack<HttpResult<Object>,Object>() {
            @Override
            public void onSuccess(Object o) {
                refreshLayout.autoRefresh();
                Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
            }
        });
    }
}
