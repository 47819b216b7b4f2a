/*
 * Shows the visits of one follow-up template and sends the user into
 * FollowUpInspectionProjectActivity to create or edit them. The template id and title come from
 * the intent, and loadVisits fetches the visit list and share link into the shared visits list
 * behind VisitAdapter. Deleting goes through a confirm dialog and the deleteVisitId field. An
 * EventBus subscription, held from onStart until onDestroy, reloads the list when the inspection
 * screen posts "update_visit" after saving. The share and feedback title buttons reuse the link
 * loaded with the list.
 */
package com.zensavik.dia.module.tools.followup;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.ShareModel;
import com.zensavik.dia.common.bean.tools.followup.AddVisitBean;
import com.zensavik.dia.common.bean.tools.followup.FollowUpTemplateDetailBean;
import com.zensavik.dia.common.bean.tools.followup.FollowUpTemplateListBean;
import com.zensavik.dia.common.bean.tools.followup.VisitsBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.share.ShareActivity;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import followup.ui.VisitAdapter;
import dialog.MessageDialogFragment;
import app.ui.listener.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import feedback.FeedbackManager;
import feedback.FeedbackService;

/**
 * 随访模板详情，管理模板下的访视
 */
public class FollowUpTemplateDetailActivity extends BaseActivity {
    private LorneRelTitleWithRightBtnLayout titleLayout;
    private ListView listView;
    private LinearLayout emptyView;
    private VisitAdapter visitAdapter;
    private int templateId;
    /**
     * Stays empty when the intent has no template bean; the value is both the screen title and the
     * share title.
     */
    private String title = "";
    private RouterBean routerBean;
    /**
     * Set when a delete dialog opens and read when it is confirmed, so the most recently opened
     * dialog decides which visit is removed.
     */
    private int deleteVisitId;
    private List<VisitsBean> visits = new ArrayList<>();
    /**
     * Stays empty until loadVisits succeeds; shareTemplate does nothing while it is empty.
     */
    private String shareUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.follow_up_template_detail_activity;
    }

    @Override
    public void initData() {
        super.initData();
        FollowUpTemplateListBean bean = (FollowUpTemplateListBean) getIntent().getSerializableExtra("FollowUpTemplateListBean");
        // Without the bean, templateId stays 0 and every request uses that id.
        if (bean != null) {
            templateId = bean.getId();
            title = bean.getName();
        }
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        // The default RouterBean gives share and feedback the routing type "visit_temp" instead of
        // a null bean.
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "visit_temp";
        }
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(R.id.yys_tools_follow_temp);
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.ll_empty_view);
        // An empty ColorDrawable replaces the default selector, so tapped rows show no highlight.
        listView.setSelector(new ColorDrawable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent event) {
        // Only the "update_visit" tag triggers a reload; the check assumes getTag() is non-null.
        if (event != null && event.getTag().equals("update_visit")) {
            loadVisits();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStart can run many times, but the isRegistered check keeps registration to one, since
        // EventBus rejects a second register of the same subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View view, int position) {
                // 3 shares the template and 2 opens feedback; any other position does nothing.
                if (position == 3) shareTemplate();
                else if (position == 2) feedback();
            }
        });

        findViewById(R.id.iv_add_visit).setOnClickListener(v -> requestAddVisit());

        // visitAdapter is created in setViewData, so this call depends on setViewData having
        // already run.
        visitAdapter.setListener(new ThrottleClickListener() {
            @Override
            public void onItemAction(View view, int position, String tag) {
                super.onItemAction(view, position, tag);
                // Edit fills id and ptId, which the inspection screen uses to build its request
                // path, and marks the bean as an edit.
                if (tag.equals("edit")) {
                    VisitsBean bean = visits.get(position);
                    AddVisitBean visitBean = new AddVisitBean();
                    visitBean.id = bean.getVisitId();
                    visitBean.ptId = bean.getPtId();
                    visitBean.name = bean.getVisitName();
                    visitBean.isEdit = true;
                    openInspectionProject(visitBean);
                } else if (tag.equals("delete")) {
                    MessageDialogFragment fragment = MessageDialogFragment.newInstance(
                            getResources().getColor(R.color.yys_app_theme_text_color),
                            "是否要删除" + visits.get(position).getVisitName() + "？",
                            getResources().getColor(R.color.color_8b8f97),
                            "取消",
                            getResources().getColor(R.color.yys_app_theme),
                            "确认"
                    );
                    // Saved now because the confirm callback runs later and reads only this field.
                    deleteVisitId = visits.get(position).getVisitId();
                    fragment.show(getSupportFragmentManager(), "centerDialogFragment");
                    fragment.setConfirmListener(new ThrottleClickListener() {
                        @Override
                        public void onTagClick(View view, String tag) {
                            super.onTagClick(view, tag);
                            if (tag.equals("ok")) {
                                deleteVisit();
                            }
                        }
                    });
                } else if (tag.equals("add")) {
                    // Unlike edit, this path fills projectId rather than ptId and leaves isEdit at
                    // its default.
                    VisitsBean bean = visits.get(position);
                    AddVisitBean visitBean = new AddVisitBean();
                    visitBean.id = bean.getVisitId();
                    visitBean.projectId = bean.getPtId();
                    visitBean.name = bean.getVisitName();
                    openInspectionProject(visitBean);
                }
            }
        });

    }

    @Override
    public void setViewData() {
        super.setViewData();
        visitAdapter = new VisitAdapter(mContext, visits);
        listView.setAdapter(visitAdapter);
        titleLayout.setTitleText(title);
        loadVisits();
    }

    /**
     * 创建
     */
    private void requestAddVisit() {
        // The server creates the visit and returns its AddVisitBean, which goes straight to the
        // inspection screen; a failure does nothing.
        Api.get(HttpUrlList.TOOL_PT_VISIT_ADD + templateId, TAG, new OnServerCallBack<HttpResult<AddVisitBean>, AddVisitBean>() {

            @Override
            public void onSuccess(AddVisitBean responseData) {
                openInspectionProject(responseData);
            }

            @Override
            public void onFailure(int httpCode, String result) {

            }
        });
    }

    /**
     * 打开项目检查项页面
     */
    private void openInspectionProject(AddVisitBean bean) {
        // Guards against a null response from requestAddVisit.
        if (bean == null) return;
        Intent intent = new Intent(mContext, FollowUpInspectionProjectActivity.class);
        intent.putExtra("AddVisitBean", bean);
        startActivity(intent);
        openActivityAnimation();
    }

    /**
     * 获取访视
     */
    private void loadVisits() {
        Api.get(HttpUrlList.TOOL_PT_VISIT_LIST + templateId, TAG, new OnServerCallBack<HttpResult<FollowUpTemplateDetailBean>, FollowUpTemplateDetailBean>() {
            @Override
            public void onSuccess(FollowUpTemplateDetailBean responseData) {
                // visits is cleared and refilled in place because the adapter holds the same list
                // object.
                visits.clear();
                shareUrl = responseData.getShareUrl();
                if (!ListUtil.isEmpty(responseData.getVisits())) {
                    visits.addAll(responseData.getVisits());
                }
                // The empty view is updated from the new contents before the list is redrawn.
                updateEmptyView();
                visitAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int httpCode, String result) {
                // On failure the list keeps its previous contents, and the empty view reflects
                // those.
                updateEmptyView();
            }
        });
    }

    /**
     * delete visit
     */
    private void deleteVisit() {
        // Uses the deleteVisitId saved when the dialog opened; on success the whole list is
        // refetched rather than removing the row locally.
        Api.delete(HttpUrlList.TOOL_PT_VISIT_REMOVE + deleteVisitId, TAG, new OnServerCallBack<HttpResult<AddVisitBean>, AddVisitBean>() {
            @Override
            public void onSuccess(AddVisitBean responseData) {
                loadVisits();
            }

            @Override
            public void onFailure(int httpCode, String result) {

            }
        });
    }

    /**
     * 分享
     */
    private void shareTemplate() {
        // Sharing needs the link from a successful loadVisits; until then the button is ignored.
        if (!TextUtils.isEmpty(shareUrl)) {
            Intent intent = new Intent(mContext, ShareActivity.class);
            ShareModel shareModel = new ShareModel();
            shareModel.url = shareUrl;
            shareModel.title = title;
            shareModel.routingType = routerBean.routingType;
            shareModel.imageDrawable = R.mipmap.icon_logo;
            intent.putExtra("share_bean", shareModel);
            startActivity(intent);
        }
    }

    /**
     * feedback
     */
    private void feedback() {
        FeedbackService fs = FeedbackManager.getInstance().getFeedbackService();
        // The feedback service may be absent, in which case the button does nothing.
        if (fs != null) {
            fs.startFeedback(mContext, routerBean.routingType, templateId, shareUrl);
        }
    }

    public void updateEmptyView() {
        // Depends only on visits, so it must run after the list is refilled.
        if (ListUtil.isEmpty(visits)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

}
