/*
 * Refuses one group join request, identified by the request id in the intent, and requires a
 * written reason. Tapping the header's right text checks the trimmed reason, then sends operation
 * type 3, or 4 when the checkbox is ticked, through ApplyGroupPresenter. On success the activity
 * returns RESULT_OK to its caller and closes. A counter under the field shows how many of 30
 * characters remain.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.TextHeadView;

public class RefuseApplyGroupActivity extends BaseSwipeBackActivity {
    /**
     * True between the operate request's onStart and onFinish, so repeated taps while waiting send
     * no second request.
     */
    private boolean isLoad;
    private CheckBox mCheckBox;
    private EditText mEditText;
    private TextHeadView mTextHeadView;
    private TextView mTvCharNumber;
    private ApplyGroupPresenter mPresenter;
    /**
     * Stays -1 when the intent lacks the request id extra, and that value is sent as it is.
     */
    private int mUserGroupRequestId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_apply_group);

        mPresenter = new ApplyGroupPresenter(this);

        initView();
        setListener();
    }

    private void initView() {
        mCheckBox = (CheckBox) findViewById(R.id.cb_checkbox);
        mTvCharNumber = (TextView) findViewById(R.id.tv_char_number);
        mEditText = (EditText) findViewById(R.id.et_refuse_content);
        mTextHeadView = (TextHeadView) findViewById(R.id.hv_head);

        mUserGroupRequestId = getIntent().getIntExtra("AKEY_USER_GROUP_REQUEST_ID", mUserGroupRequestId);
    }

    private void doRefuse() {
        // The reason is trimmed, so input of only spaces counts as empty: it shows the prompt and
        // puts the focus back on the field.
        String reason = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ProgressHUD.show(this, "请填写拒绝理由");
            mEditText.requestFocusFromTouch();
        } else {

            // The keyboard is closed even when a request is already pending and this tap sends
            // nothing.
            Tool.closeKeybord(mEditText, this);
            if (!isLoad) {

                // 3: 拒绝，4: 永久拒绝
                int operateType = 3;
                if (mCheckBox.isChecked()) {
                    operateType = 4;
                }

                mPresenter.onApplyGroupOperate(mUserGroupRequestId, operateType, reason, new OrganizationResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        isLoad = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isLoad = false;
                    }

                    @Override
                    public void onApplyGroupOperateSuccess(String result, IMessage msg) {
                        super.onApplyGroupOperateSuccess(result, msg);

                        // A non-zero code keeps the screen open with the server message, so the
                        // reason can be edited and sent again.
                        if (msg.code != 0) {
                            ProgressHUD.show(RefuseApplyGroupActivity.this, msg.message);
                        } else {
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the refusal went through.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        }
    }

    private void setListener() {
        mTextHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefuse();
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();

                // Shows how many of 30 characters remain, counting the trimmed text; for example "
                // no room " trims to 7 characters and shows 23.
                mTvCharNumber.setText(String.valueOf(30 - content.length()));
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, cancelling the pending request and hiding the keyboard.
        mPresenter.cancelRequest();
        Tool.closeKeybord(mEditText, this);
    }
}
