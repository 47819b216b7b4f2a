/*
 * Form screen where the user recommends another person for a task and submits that as an answer.
 * onCreate builds the presenter, then setUpView reads the task id, category and optional criteria
 * from the Intent and shows the fields for that category. setListener then wires up the checklist
 * and the header's right text, which triggers doCommit. doCommit checks the fields in a fixed
 * order and stops at the first failure with a prompt. It packs the text into one content string
 * plus indexed criteria and sends them through TaskPresenter. onStop cancels any pending request.
 */
package com.zensavik.module.task.perfectInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.HeadView2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类名称：PerfectInfoActivity
 * 类描述：    完善信息提交
 */
public class PerfectInfoActivity extends BaseSwipeBackActivity {
    private HeadView2 mHeadView;
    private TextView mTvRecommendedName;
    private View mLayoutRecommendedEmail, mLayoutRecommendedJob, mLayoutRecommendedCompany;
    private EditText mEtRecommendName, mEtRecommendMobile, mEtRecommendedName, mEtRecommendedEmail, mEtRecommendedMobile, mEtRecommendedJob, mEtRecommendedCompany;
    private View mLayoutPatientCondition;
    private ListView mListView;
    private PatientConditionAdapter mPatientConditionAdapter;
    /**
     * Created in onCreate before setUpView runs. onStop calls cancelRequest on it.
     */
    private TaskPresenter mTaskPresenter;
    /**
     * Sent as the task_id parameter. It is -1 when the launching Intent has no task_id.
     */
    private int mTaskId;
    /**
     * Chooses the form layout. A value of 2 shows the patient-condition checklist; any other value
     * shows the email, job and company fields.
     */
    private int mCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        mTaskPresenter = new TaskPresenter(this);
        setUpView();
        setListener();
    }

    private void setUpView() {
        Intent intent = getIntent();
        mTaskId = intent.getIntExtra("task_id", -1);
        mCategoryId = intent.getIntExtra("AKEY_TASK_CATEGORY_ID", -1);
        mHeadView = (HeadView2) findViewById(R.id.hv_head);
        mTvRecommendedName = (TextView) findViewById(R.id.tv_recommended_name);
        mLayoutRecommendedEmail = findViewById(R.id.layout_recommended_email);
        mLayoutRecommendedJob = findViewById(R.id.layout_recommended_job);
        mLayoutRecommendedCompany = findViewById(R.id.layout_recommended_company);
        mEtRecommendName = (EditText) findViewById(R.id.et_recommend_name);
        mEtRecommendedJob = (EditText) findViewById(R.id.et_recommended_job);
        mEtRecommendMobile = (EditText) findViewById(R.id.et_recommend_mobile);
        mEtRecommendedName = (EditText) findViewById(R.id.et_recommended_name);
        mEtRecommendedEmail = (EditText) findViewById(R.id.et_recommended_email);
        mEtRecommendedMobile = (EditText) findViewById(R.id.et_recommended_mobile);
        mEtRecommendedCompany = (EditText) findViewById(R.id.et_recommended_company);

        mLayoutPatientCondition = findViewById(R.id.layout_patient_condition);
        mListView = (ListView) findViewById(R.id.lv_list);
        mPatientConditionAdapter = new PatientConditionAdapter(this);
        mListView.setAdapter(mPatientConditionAdapter);

        // For category 2, each criteria string from the Intent becomes one CriteriaBean row. A
        // missing or empty extra still passes an empty list to the adapter, so the checklist then
        // has no rows.
        if (2 == mCategoryId) {
            List<CriteriaBean> criteriaBeanList = new ArrayList<>();
            List<String> criteriaList = intent.getStringArrayListExtra("AKEY_TASK_CRITERIA_LIST");
            if (criteriaList != null && !criteriaList.isEmpty()) {
                for (String content : criteriaList) {
                    criteriaBeanList.add(new CriteriaBean(content));
                }
            }
            mPatientConditionAdapter.updateData(criteriaBeanList);
            mLayoutPatientCondition.setVisibility(View.VISIBLE);
            mTvRecommendedName.setText("称呼");
            mEtRecommendedName.setHint("例如：王女士");

        } else {
            mLayoutRecommendedEmail.setVisibility(View.VISIBLE);
            mTvRecommendedName.setText("姓名");
            mEtRecommendedName.setHint("请填写真实姓名");
            mLayoutRecommendedJob.setVisibility(View.VISIBLE);
            mLayoutRecommendedCompany.setVisibility(View.VISIBLE);
        }

        // The referrer's name and phone are prefilled from Global.user, which has to be set before
        // this screen opens.
        mEtRecommendName.setText(Global.user.real_name);
        mEtRecommendMobile.setText(Global.user.mobile);
    }

    private void doCommit() {
        HashMap<String, String> params = new HashMap<>();
        String recommendName = mEtRecommendName.getText().toString().trim();
        String recommendMobile = mEtRecommendMobile.getText().toString().trim();
        String recommendedName = mEtRecommendedName.getText().toString().trim();
        String recommendedEmail = mEtRecommendedEmail.getText().toString().trim();
        String recommendedMobile = mEtRecommendedMobile.getText().toString().trim();
        String recommendedJob = mEtRecommendedJob.getText().toString().trim();
        String recommendedCompany = mEtRecommendedCompany.getText().toString().trim();

        // The checks run in a fixed order. Each failure shows one prompt and returns, so only the
        // first problem is reported per tap.
        if (TextUtils.isEmpty(recommendName)) {
            ProgressHUD.show(PerfectInfoActivity.this, "请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(recommendMobile)) {
            ProgressHUD.show(PerfectInfoActivity.this, "请填写你的联系电话");
            return;
        }
        // This runs only after the empty check above, so Tool.checkMobile always receives a
        // non-empty string.
        if (!Tool.checkMobile(recommendMobile)) {
            ProgressHUD.show(PerfectInfoActivity.this, "手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(recommendedName)) {
            ProgressHUD.show(PerfectInfoActivity.this, "请填写被推荐人真实姓名");
            return;
        }
        // For categories other than 2, the email is optional but must pass Tool.checkEmail when it
        // is typed. Job and company are required.
        if (2 != mCategoryId) {
            if (!TextUtils.isEmpty(recommendedEmail)) {
                if (!Tool.checkEmail(recommendedEmail)) {
                    ProgressHUD.show(PerfectInfoActivity.this, "请填写被推荐人的邮箱");
                    return;
                }
            }
            if (TextUtils.isEmpty(recommendedJob)) {
                ProgressHUD.show(PerfectInfoActivity.this, "请填写被推荐人职位信息");
                return;
            }
            if (TextUtils.isEmpty(recommendedCompany)) {
                ProgressHUD.show(PerfectInfoActivity.this, "请填写被推荐人工作单位");
                return;
            }
        }
        // The referred person's phone is required in every category, and it is only checked for
        // being non-empty.
        if (TextUtils.isEmpty(recommendedMobile)) {
            ProgressHUD.show(PerfectInfoActivity.this, "请填写被推荐人的联系电话");
            return;
        }
        // The labelled fields are joined into one space-separated content string in a fixed order:
        // referrer name, referrer phone, referred name, referred phone, then the parts for the
        // category.
        StringBuffer contentStr = new StringBuffer();
        contentStr.append("推荐人姓名:" + recommendName);
        contentStr.append(" 推荐人联系电话:" + recommendMobile);
        contentStr.append(" 被推荐人姓名：" + recommendedName);
        contentStr.append(" 被推荐人联系电话：" + recommendedMobile);
        // Only checked criteria are sent, under consecutive indices. With three rows where the
        // first and third are checked, the params get criteria[0] and criteria[1] holding those
        // two texts.
        if (2 == mCategoryId) {
            List<CriteriaBean> criteriaBeans = mPatientConditionAdapter.getDatas();
            int i = 0;
            if (criteriaBeans != null && !criteriaBeans.isEmpty()) {
                for (CriteriaBean criteriaBean : criteriaBeans) {
                    if (criteriaBean.isCheck()) {
                        params.put("criteria[" + i + "]", criteriaBean.getCriteria());
                        i++;
                    }
                }
            }
        }

        // Every category other than 2 adds job and company to content, and adds email only when it
        // was filled in.
        if (2 != mCategoryId) {
            if (!TextUtils.isEmpty(recommendedEmail)) {
                contentStr.append(" 被推荐人邮箱：" + recommendedEmail);
            }
            contentStr.append(" 被推荐人职位：" + recommendedJob);
            contentStr.append(" 被推荐人工作单位：" + recommendedCompany);
        }

        // task_id and content are added alongside the criteria keys. HashMap keeps no order, so
        // each value is found only by its key name.
        params.put("task_id", String.valueOf(mTaskId));
        params.put("content", contentStr.toString());

        if (2 == mCategoryId) {
            List<CriteriaBean> criteriaBeans = mPatientConditionAdapter.getDatas();
            int i = 0;
            if (criteriaBeans != null && !criteriaBeans.isEmpty()) {
                for (CriteriaBean criteriaBean : criteriaBeans) {
                    if (criteriaBean.isCheck()) {
                        params.put("criteria[" + i + "]", criteriaBean.getCriteria());
                        i++;
                    }
                }
            }
        }

        // isLoad is set in onStart and cleared in onFinish. A second tap while a request is in
        // flight therefore returns here and sends nothing.
        if (isLoad) {
            return;
        }
        mTaskPresenter.onTaskAnswer(params, new ResponseCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                isLoad = true;
                LoadingDialog.showLoding(mContext);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoad = false;
                LoadingDialog.hidden();
            }

            @Override
            public void onDataSuccess(int resultCode, String msgError, String data) {
                super.onDataSuccess(resultCode, msgError, data);
                LoadingDialog.hidden();
                // Any non-zero resultCode shows msgError and leaves the form open, so the user can
                // edit it and submit again.
                if (resultCode != 0) {
                    ProgressHUD.show(mContext, msgError);
                } else {
                    // On success, an event goes to the default EventBus for any subscribed
                    // screens. Then a dialog that cannot be cancelled is shown, and its positive
                    // button is the only way out; it finishes this activity.
                    EventBus.getDefault().post(new TaskAnswerEvent(TaskAnswerEvent.SUCCESS));
                    CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "提交成功，药研社小秘书会与您联系，可在我的抢单中查看进度");
                    dialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(CommonPromptDialog dialog) {
                            finish();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        });
    }

    private void setListener() {
        mPatientConditionAdapter.setCheckedChangeListener(new PatientConditionAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, int position, boolean isChecked) {
                // The adapter only reports the new state, so the bean is updated here and the list
                // refreshed to redraw the icon. doCommit later reads these flags.
                mPatientConditionAdapter.getDatas().get(position).setIsCheck(isChecked);
                mPatientConditionAdapter.notifyDataSetChanged();
            }
        });

        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's right text acts as the submit button.
                doCommit();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A submit still pending through the presenter is cancelled when the screen stops.
        mTaskPresenter.cancelRequest();
    }
}
