/*
 * Shows a task or task-rule detail page in a WebView driven by a RouterBean, and adds sharing,
 * feedback and analytics around it. initData supplies the RouterBean, defaulting to routing type
 * md_task_detail. setViewData then builds the web view with a JS bridge and loads either
 * routerBean.url or a URL fetched from the task or rule endpoint. On resume, TaskOrderHelper loads
 * the TaskDetailBean, which drives a one-time page-view event and, when no URL is set yet,
 * supplies shareUrl as the page. Sharing runs a script in the page and passes its result to
 * ShareHelper; a flag then stops the next onResume from reloading.
 */
package com.zensavik.dia.module.task.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.Task3730DetailBean;
import com.zensavik.dia.common.bean.TaskRelu3730DetailBean;
import com.zensavik.dia.common.bean.graborder.TaskDetailBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewJsCallBack;
import com.lornerel.platform.yysui.yyswebview.callback.LorneRelWebViewListenerWrapper;

import app.analytics.EventBuilder;
import app.ui.listener.AbstractConsumer;
import feedback.FeedbackManager;
import feedback.FeedbackService;
import app.resource.JsScripts;
import app.resource.JsToAndroidBridge;
import app.router3.RouterJumpUtils;
import app.res7.ShareHelper;
import task.TaskOrderHelper;
import app.route2.UrlRouter;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity {
    private RouterBean routerBean;
    private LorneRelTitleWithRightBtnLayout titleLayout;
    private LorneRelWebViewLayout webViewLayout;

    private TaskDetailBean taskBean;

    /**
     * Keeps the page-view event to once per activity instance, although loadTaskDetail runs on
     * most resumes.
     */
    private boolean firstPageView = true;

    /**
     * Set when the share sheet opens; onResume skips one detail reload while it is set and then
     * clears it.
     */
    private boolean shareTriggered = false;

    /**
     * Each result replaces taskBean, tracks the page view, and may set the page URL; the detail is
     * requested with the raw routing parameter.
     */
    private void loadTaskDetail() {
        TaskOrderHelper.from(TaskDetailActivity.this)
                .setDetailListener(new AbstractConsumer<TaskDetailBean>() {
                    @Override
                    public void accept(TaskDetailBean detailBean) {
                        taskBean = detailBean;
                        trackPageview();
                        loadShareUrl();
                    }
                })
                .loadDetail(routerBean.routingParameter);
    }

    private void setupWebView() {
        webViewLayout.addJavascriptInterface(new JsToAndroidBridge(mContext, routerBean, webViewLayout.getWebView()));
        // A URL already in routerBean wins. Otherwise the routing type picks the endpoint that
        // supplies it, and any other type with no URL loads nothing here.
        if(!TextUtils.isEmpty(routerBean.url)) {
            webViewLayout.setUrl(routerBean.url);
        }else {
            if (TextUtils.equals(routerBean.routingType, "md_task_detail")) {
                if(TextUtils.isEmpty(routerBean.url)){
                    loadTaskDetailUrl(routerBean);
                }
            } else if (TextUtils.equals(routerBean.routingType, "md_task_rule_detail")) {
                if(TextUtils.isEmpty(routerBean.url)) {
                    loadRuleDetail(routerBean);
                }
            }
        }
    }

    private void requestShareData() {
        // Sharing needs taskBean.title, so the tap is ignored until the detail has loaded.
        if (taskBean == null) {
            return;
        }
        String url = JsScripts.WX_SHARE_MESSAGE_SCRIPT;
        webViewLayout.evaluateJavascript(url, new OnLorneRelWebViewJsCallBack() {
            @Override
            public void onJsCallBack(String value) {
                // 使用页面返回的值作为分享内容
                shareWithJsResult(value);
            }
        });
    }

    private void shareWithJsResult(String jsResult) {
        // The current page URL and the task title go into the share along with the script's
        // result.
        shareTriggered = true;
        ShareHelper.share(mContext, jsResult, webViewLayout.getCurrentUrl(), taskBean.title, "", "", routerBean.routingType, routerBean.routingParameter);
    }

    private void trackPageview() {
        if (taskBean == null) {
            return;
        }
        if (firstPageView) {
            firstPageView = false;
            EventBuilder.create(mContext, "taskPageview", "抢单详情页浏览")
                    .put("taskPageSource", routerBean.source, "入口来源")
                    .put("taskTile", taskBean.title, "标题")
                    .putInt("taskId", taskBean.id, "抢单ID")
                    .putInt("taskRuleId", taskBean.ruleId, "任务ID")
                    .put("taskTimeRemain", taskBean.endTimeDetail, "剩余时间")
                    .put("taskType", taskBean.isMoney() ? "人民币" : "研值", "奖励类型(研值，人民币)")
                    .put("taskNum", taskBean.getMoney(), "奖励金额")
                    .track();
        }
    }

    private void loadShareUrl() {
        // Writing shareUrl into routerBean.url makes later calls see a URL, so the page is set
        // only once. Feedback and link routing then pass this URL.
        if (taskBean != null && TextUtils.isEmpty(routerBean.url)) {
            webViewLayout.setUrl(taskBean.shareUrl);
            routerBean.url = taskBean.shareUrl;
        }
    }

    private void feedback() {
        FeedbackService reportService = FeedbackManager.getInstance().getFeedbackService();
        if (reportService != null) {
            reportService.startFeedback(mContext, routerBean.routingType, routerBean.routingParameter, routerBean.url);
        }
    }

    /**
     * 通过任务规则接口生成抢单详情url
     */
    public void loadRuleDetail(RouterBean routerBean) {
        // The parameter's url is set and then the field's url is loaded; setupWebView passes the
        // field itself, so both are the same object there. A null bean or null commonInfo leaves
        // the page empty.
        Api.get(HttpUrlList.RULE_DETAIL + routerBean.routingParameter, TAG, new OnServerCallBack<HttpResult<TaskRelu3730DetailBean>, TaskRelu3730DetailBean>() {
            @Override
            public void onSuccess(TaskRelu3730DetailBean bean) {
                if (bean == null || bean.commonInfo == null) {
                    return;
                }
                routerBean.url = bean.commonInfo.detailUrl;
                webViewLayout.setUrl(TaskDetailActivity.this.routerBean.url);
            }

            @Override
            public void onFailure(int i, String s) {
                // A failure shows a toast only when the server sent a message.
                if (!TextUtils.isEmpty(s)) {
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 通过任务详情接口生成抢单详情url
     */
    public void loadTaskDetailUrl(RouterBean routerBean) {
        // Same flow as loadRuleDetail, except the URL sits one level deeper, under
        // task.commonInfo.
        Api.get(HttpUrlList.TASK_DETAIL + routerBean.routingParameter, TAG, new OnServerCallBack<HttpResult<Task3730DetailBean>, Task3730DetailBean>() {
            @Override
            public void onSuccess(Task3730DetailBean taskBean) {
                if (taskBean == null || taskBean.task == null || taskBean.task.commonInfo == null) {
                    return;
                }
                routerBean.url = taskBean.task.commonInfo.detailUrl;
                webViewLayout.setUrl(TaskDetailActivity.this.routerBean.url);
            }

            @Override
            public void onFailure(int i, String s) {
                if (!TextUtils.isEmpty(s)) {
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_detai_activity;
    }

    @Override
    public void initData() {
        super.initData();

        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        // Without an intent bean, an empty bean typed md_task_detail lets the rest of the code
        // read routerBean without null checks.
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "md_task_detail";
        }
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = (LorneRelTitleWithRightBtnLayout) findViewById(R.id.yys_title);
        webViewLayout = findViewById(R.id.yys_web_view_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the share sheet skips one reload, so the detail request and possible page
        // change are not repeated.
        if(!shareTriggered){
            loadTaskDetail();
        }
        shareTriggered = false;
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View view, int position) {
                // Title position 3 shares and position 2 starts feedback; other positions are
                // ignored.
                if (position == 3) {
                    requestShareData();
                } else if (position == 2) {
                    feedback();
                }
            }
        });

        webViewLayout.setOnLorneRelWebViewListenerWrapper(new LorneRelWebViewListenerWrapper() {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Every navigation is offered to UrlRouter along with a JSON of the current
                // routing type, parameter and URL. Its boolean becomes the WebView's override
                // decision.
                return UrlRouter.route(mContext,
                        url,
                        RouterJumpUtils.buildRouterJson(routerBean.routingType, routerBean.routingParameter, routerBean.url));
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // Called here, after initView, because setupWebView needs both webViewLayout and
        // routerBean.
        setupWebView();
    }
}
