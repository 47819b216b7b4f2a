/*
 * Collects a number of extension days and a reason for the task whose id arrives in the "task_id"
 * extra, checks both, and sends them in a PUT to the applyExtension endpoint, closing the screen
 * when the server reports success. initData must run before a submit so taskId is set, and
 * initView must run before setListener and onStart, which use the looked-up views. A watcher
 * attached in onStart and removed in onStop keeps the reason at no more than 500 characters. A
 * type-2 click on the title bar opens the feedback screen for the same task.
 */
package com.zensavik.dia.task.authority;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigInteger;


import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import collection.ParamMap;
import feedback.FeedbackManager;
import feedback.FeedbackService;
import om.IdRes;
import om.LayoutIds;

/**
 * 申请延期的界面
 */
public class ApplicationExtensionActivity extends BaseActivity {
    // 任务id
    private String taskId = "";
    // 标题
    private LorneRelTitleWithRightBtnLayout titleLayout;
    // 延期天数
    private TextView daysInput;
    // 延期理由
    private EditText reasonInput;
    // 当前的个数
    private TextView currentCountView;
    // 总的个数
    private TextView totalCountView;
    // 提交延期申请
    private Button submitButton;
    // 请求参数
    private ParamMap<String, Object> requestParams = new ParamMap<>();

    // 理由文本改变时限制最多500字并更新字数
    private TextWatcher reasonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Length is measured on the trimmed text, so leading and trailing spaces count neither
            // toward the shown total nor toward the 500 limit.
            String text = s.toString().trim();
            // setText below fires this watcher again; the second pass sees at most 500 characters
            // and stops, so there is no loop. Example: pasting 520 characters keeps the first 500
            // and the count shows 500.
            if (text.length() > 500) {
                text = text.substring(0, 500);
                reasonInput.setText(text);
                // Moves the cursor to the end, since setText would otherwise reset it.
                reasonInput.setSelection(text.length());
            }
            currentCountView.setText(String.valueOf(text.length()));
        }
    };

    /**
     * 申请延期
     *
     * @param userDays 延期的天数
     * @param reason   延期的理由
     */
    private void applyExtension(String userDays, String reason) {
        // requestParams is a field reused for each submit; putting the same three keys again
        // overwrites the values from an earlier attempt.
        requestParams.put("reason", reason);
        // taskId is null when the launching intent had no "task_id" extra, so an empty string is
        // sent instead.
        requestParams.put("taskId", TextUtils.isEmpty(taskId) ? "" : taskId);
        requestParams.put("userDays", userDays);
        Api.put("mdTaskProgress/applyExtension", TAG, requestParams, new OnServerCallBack<HttpResult<Object>, Object>() {

            @Override
            public void onSuccess(Object o) {
                closeActivity();
            }

            @Override
            public void onFailure(int state, String msg) {

            }
        });
    }

    /**
     * 展示反馈界面
     */
    private void feedback() {
        FeedbackService feedbackService = FeedbackManager.getInstance().getFeedbackService();
        // The service can be absent, in which case the click does nothing.
        if (feedbackService != null) {
            feedbackService.startFeedback(mContext, "申请延期", taskId);
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        String userDays = daysInput.getText().toString().trim();
        if (TextUtils.isEmpty(userDays)) {
            ToastUtils.showToast(mContext, "请输入延期的天数");
            return;
        }
        // Only digit-only text is parsed here; BigInteger takes any length without overflow, so
        // "0" or "000" is rejected while "99999999999999999999" passes this check.
        if (TextUtils.isDigitsOnly(userDays) && new BigInteger(userDays).signum() <= 0) {
            ToastUtils.showToast(mContext, "延期的天数至少为1");
            return;
        }
        String reason = reasonInput.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast(mContext, "请输入延期的理由");
            return;
        }
        applyExtension(userDays, reason);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_task_application_extension;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        taskId = intent.getStringExtra("task_id");
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = (LorneRelTitleWithRightBtnLayout) findViewById(IdRes.yys_title);
        daysInput = (EditText) findViewById(IdRes.et_extension_time);
        reasonInput = (EditText) findViewById(IdRes.et_reason);
        currentCountView = (TextView) findViewById(IdRes.tv_current_count);
        totalCountView = (TextView) findViewById(IdRes.tv_total_count);
        submitButton = (Button) findViewById(IdRes.yys_btn);
    }

    /**
     * Paired with onStop so the watcher is attached once per visible period; adding it without
     * removing it would stack another watcher each time the screen restarts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 添加监听回调
        reasonInput.addTextChangedListener(reasonWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 移除监听回调
        reasonInput.removeTextChangedListener(reasonWatcher);
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View view, int type) {
                // Only a click reported with type 2 opens feedback; other types are ignored.
                if (type == 2) {
                    feedback();
                }
            }
        });
        submitButton.setOnClickListener(v -> submitData());
    }
}
