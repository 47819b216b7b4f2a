/*
 * Loads a qualification audit record for a set of tasks, shows its status, contact fields and
 * resume and card entries, and posts a submission after the user confirms. initData fills
 * qualificationId, ruleId and taskIds, either from the router string or from the IntListBundle
 * extra. onResume then calls loadDetail, which stores auditBean and renders it through
 * showAuditInfo and updateState. The two TextWatchers are attached in onStart and removed in
 * onStop; they keep mobile and email in step with the fields so a later reload can restore the
 * user's edits. Submitting validates the fields, asks for confirmation in a ConfirmDialog, and on
 * "ok" posts params to the addOrModify endpoint.
 */
package com.zensavik.dia.module.task;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.graborder.TaskQualificationAuditBean;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.dialog.ConfirmDialog;
import feedback.FeedbackManager;
import feedback.FeedbackService;
import collection.ParamMap;
import app.router3.RouterJumpUtils;
import task.IntListBundle;
import taskstate.TaskStateDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单资格审核页面
 */
public class QualificationAuditActivity extends BaseActivity {
    /**
     * Request body for submitAudit, reused on every submit, so each put replaces the previous
     * value stored under the same key.
     */
    private ParamMap<String, Object> params = new ParamMap<>(5);

    /**
     * Sent as "taskId"; filled by parseRouterParams and parseTaskIds, or replaced outright by the
     * bundle's list in initData.
     */
    private List<Integer> taskIds = new ArrayList<>();
    private int qualificationId;
    private int ruleId;
    private IntListBundle auditModel;
    /**
     * Context passed to feedback: either the raw router string or the JSON form of auditModel.
     */
    private String routingParams = "";
    private TaskQualificationAuditBean auditBean;

    private LorneRelTitleWithRightBtnLayout titleLayout;
    private TextView qualificationStateView;
    private EditText mobileEdit;
    private EditText emailEdit;
    private TextView resumeView;
    private LinearLayout idCardLayout;
    private TextView businessCardView;
    private Button submitButton;

    /**
     * Last trimmed field text, written by the watchers; showAuditInfo puts these back instead of
     * the server values on every load after the first.
     */
    private String mobile = "";
    private String email = "";
    /**
     * Cleared by the first showAuditInfo call, so server values fill the fields only once per
     * activity instance.
     */
    private boolean firstLoad = true;
    private RouterBean routerBean;
    /**
     * Only afterTextChanged does work; the other two callbacks are required by the interface.
     */
    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mobile = editable.toString().trim();
        }
    };
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            email = editable.toString().trim();
        }
    };

    /**
     * Requests detail/{id}/{type}; onResume passes type 0 when id is 0 and type 1 otherwise. On
     * success auditBean is replaced and the page is re-rendered.
     */
    private void loadDetail(int id, int type){
        Api.get("mdTaskQualification/detail/" + id + "/" + type, TAG, new OnServerCallBack<HttpResult<TaskQualificationAuditBean>, TaskQualificationAuditBean>() {
            @Override
            public void onSuccess(TaskQualificationAuditBean taskQualificationAuditBean) {
                auditBean = taskQualificationAuditBean;
                showAuditInfo();
            }

            @Override
            public void onFailure(int i, String s) {
                if (!isFinishing()) {
                    ToastUtils.showToast(mContext, s);
                    // Submit is disabled only when no record was ever loaded and an existing id
                    // was asked for. With id 0 a new record can still be submitted, and after an
                    // earlier success the button keeps the state updateState gave it.
                    if (auditBean == null && qualificationId != 0) {
                        submitButton.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Null, empty or non-digit text gives 0, e.g. "343" -> 343, and "-1" or "12a" -> 0. A digit
     * string too long for an int makes parseInt throw; in parseRouterParams that exception is
     * caught and parsing stops.
     */
    private int parseIntOrZero(String expStr) {
        if (!TextUtils.isEmpty(expStr) && TextUtils.isDigitsOnly(expStr)) {
            return Integer.parseInt(expStr);
        } else {
            return 0;
        }
    }

    /**
     * 解析路由参数，例如 qualificationId=0&taskId=503,504,505&ruleId=343
     */
    private void parseRouterParams() {
        // Pairs are read only when the string contains '&', so a lone pair such as "ruleId=343"
        // sets nothing. For the example, qualificationId becomes 0, three task ids are added and
        // ruleId becomes 343. Unknown keys and pairs with no value are skipped, and an exception
        // keeps whatever was set before it.
        try {
            if (!TextUtils.isEmpty(routerBean.routingParameter)
                    && routerBean.routingParameter.contains("&")) {
                String[] params = routerBean.routingParameter.split("&");
                for (int i = 0; i < params.length; i++) {
                    if (!TextUtils.isEmpty(params[i]) && params[i].contains("=")) {
                        String[] valueArr = params[i].split("=");
                        if (valueArr.length > 1) {
                            if (TextUtils.equals("qualificationId", valueArr[0])) {
                                qualificationId = parseIntOrZero(valueArr[1]);
                            } else if (TextUtils.equals("taskId", valueArr[0])) {
                                List<Integer> ids = parseTaskIds(valueArr[1]);
                                if (!ListUtil.isEmpty(ids)) {
                                    taskIds.addAll(ids);
                                }
                            } else if (TextUtils.equals("ruleId", valueArr[0])) {
                                ruleId = parseIntOrZero(valueArr[1]);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A comma list is parsed into the returned list, skipping empty or non-digit items:
     * "503,,x,505" -> [503, 505]. A single id such as "503" is added straight to taskIds, and the
     * returned list stays empty, so the caller's addAll adds nothing more. Null or empty input
     * returns null.
     */
    private List<Integer> parseTaskIds(String expTaskStr) {
        if (!TextUtils.isEmpty(expTaskStr)) {
            List<Integer> ids = new ArrayList<>();
            if (expTaskStr.contains(",")) {
                String[] items = expTaskStr.split(",");
                for (int i = 0; i < items.length; i++) {
                    if (!TextUtils.isEmpty(items[i]) && TextUtils.isDigitsOnly(items[i])) {
                        ids.add(Integer.parseInt(items[i]));
                    }
                }
            } else {
                if (TextUtils.isDigitsOnly(expTaskStr)) {
                    taskIds.add(Integer.parseInt(expTaskStr));
                }
            }
            return ids;
        } else {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualification_audit_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // The RouterBean extra wins; the bundle is used only when no router bean came with the
        // intent.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        auditModel = (IntListBundle) getIntent().getSerializableExtra("TaskQualificationAuditModel");
        if (routerBean != null) {
            // 使用从外部传过来的路由参数
            routingParams = routerBean.routingParameter;
            parseRouterParams();
        } else {
            if (auditModel != null) {
                // In the bundle, pageSize carries the qualification id and pageNo the rule id, and
                // its JSON becomes the feedback context.
                qualificationId = auditModel.pageSize;
                ruleId = auditModel.pageNo;
                taskIds = auditModel.ids;
                routingParams = GsonUtils.toJson(auditModel);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(R.id.yys_title);
        qualificationStateView = findViewById(R.id.tv_qualification_state);
        mobileEdit = findViewById(R.id.et_mobile);
        emailEdit = findViewById(R.id.et_email);
        resumeView = findViewById(R.id.tv_resume);
        idCardLayout = findViewById(R.id.ll_id_card);
        businessCardView = findViewById(R.id.tv_business_card);
        submitButton = findViewById(R.id.yys_btn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the resume or card pages refreshes the status
        // and entries.
        loadDetail(qualificationId, qualificationId == 0 ? 0 : 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs before onResume, so the watchers are already attached when showAuditInfo
        // calls setText; the server values from the first load therefore also land in mobile and
        // email.
        mobileEdit.addTextChangedListener(mobileWatcher);
        emailEdit.addTextChangedListener(emailWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mobileEdit.removeTextChangedListener(mobileWatcher);
        emailEdit.removeTextChangedListener(emailWatcher);
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View view, int position) {
                // Only title button position 2 is handled here, and it starts feedback.
                if (position == 2) {
                    feedback();
                }
            }
        });

        resumeView.setOnClickListener(view -> {
            if (auditBean != null) {
                // Does nothing until a detail load has succeeded.
                RouterJumpUtils.openRoute(mContext, auditBean.resumeRoutingType, "", "");
            }
        });
        businessCardView.setOnClickListener(this::openBusinessCardRoute);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void openBusinessCardRoute(View view) {
        if (auditBean != null) {
            RouterJumpUtils.openRoute(mContext, auditBean.cardRoutingType, "", "");
        }
    }

    private void onSubmitClick(View view) {
        submit();
    }

    /**
     * Submits only on the "ok" result, using the mobile and email captured when submit validated
     * them.
     */
    private void onConfirmResult(String mobile, String email, View view, String type) {
        if (TextUtils.equals("ok", type)) {
            submitAudit(mobile, email);
        }
    }

    /**
     * Text and background colors depend on whether status is 2. The button state instead reads
     * auditBean.status: disabled for 1 or 2, enabled otherwise. This method must therefore run
     * only after auditBean is set.
     */
    private void updateState(int status, String statusDetail) {
        qualificationStateView.setText(statusDetail);
        if (status == 2) {
            qualificationStateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa825));
            qualificationStateView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fff3e1));
        } else {
            qualificationStateView.setTextColor(ContextCompat.getColor(mContext, R.color.yys_app_theme));
            qualificationStateView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eef8f3));
        }
        if (auditBean.status == 1 || auditBean.status == 2) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    private void submit() {
        // Checks run in order and stop at the first failure: empty mobile, then a mobile length
        // other than 11 characters, then an empty email. Only the length is checked, so any 11
        // characters pass, and the email has no format check.
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, "请输入你的手机号码");
            return;
        }
        if (mobile.length() != 11) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.hint_input_phone_string));
            return;
        }
        String email = emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(mContext, "请输入你的邮箱地址");
            return;
        }
        ConfirmDialog.create(mContext, "请确保信息真实有效且为最新，否则无法通过审核",
                "提交", "再想想")
                .setOnActionListener((view, result) -> {
                    onConfirmResult(mobile, email, view, result);
                }).show();
    }


    /**
     * The id is 0 when no record was loaded; it is sent along with ruleId and the whole taskIds
     * list.
     */
    private void submitAudit(String mobile, String email) {
        params.put("email", email);
        params.put("id", auditBean == null ? 0 : auditBean.id);
        params.put("mobile", mobile);
        params.put("ruleId", ruleId);
        params.put("taskId", taskIds);

        Api.post("mdTaskQualification/addOrModify", TAG, params, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object o) {
                if (!isFinishing()) {
                    // The activity closes only when this success dialog is dismissed. A failure
                    // shows the server code and message and leaves the page open.
                    TaskStateDialog dialog = TaskStateDialog.create(mContext, 0, "提交资质成功", "请耐心等待审核，我们会在三个工作日审核完成，给你反馈");
                    dialog.setOnDismissListener(dialog1 -> {
                        closeActivity();
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (!isFinishing()) {
                    TaskStateDialog.create(mContext, i, "提交资质失败", s).show();
                }
            }
        });
    }

    private void showAuditInfo() {
        updateState(auditBean.status, auditBean.statusDetail);
        // The first load takes the server's mobile and email. Later loads put back what the user
        // last typed, so edits survive a trip to another page. setSelection moves the cursor to
        // the end of the text.
        if (firstLoad) {
            mobileEdit.setText(auditBean.mobile);
            mobileEdit.setSelection(auditBean.mobile.length());
            emailEdit.setText(auditBean.email);
            emailEdit.setSelection(auditBean.email.length());
        } else {
            mobileEdit.setText(mobile);
            mobileEdit.setSelection(mobile.length());
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        }
        firstLoad = false;

        resumeView.setText(auditBean.resumeDetail);

        // The ID card section is shown only once detail data has arrived.
        idCardLayout.setVisibility(View.VISIBLE);
        businessCardView.setText(auditBean.cardDetail);
    }

    private void feedback() {
        FeedbackService reportService = FeedbackManager.getInstance().getFeedbackService();
        if (reportService != null) {
            // Uses routingParams as the context under the fixed "md_task_qualification" type;
            // nothing happens if no feedback service is registered.
            reportService.startFeedback(mContext, "md_task_qualification", routingParams);
        }
    }
}
