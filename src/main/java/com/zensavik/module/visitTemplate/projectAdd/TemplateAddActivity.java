/*
 * Creates a new follow-up template from a single name by sending it through the presenter, then
 * reports a bare success to the caller. The header action runs doSave, and the editor watcher only
 * recolours that action. The shared isRequest flag is raised in the handler's onStart and cleared
 * in onFinish, so repeated taps do not start a second request while one is running.
 */
package com.zensavik.module.visitTemplate.projectAdd;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.zensavik.module.common.IMessage;
import com.zensavik.module.visitTemplate.TemplateAddBaseActivity;
import com.zensavik.module.visitTemplate.TemplateResponseHandler;
import com.zensavik.module.visitTemplate.templateList.TemplateListBean;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;
import com.zensavik.view.CommonPromptDialog;

/**
 * 随访模板添加界面
 */

public class TemplateAddActivity extends TemplateAddBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeadView.setTitle("随访模板");

        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });


        // Nothing is prefilled on this screen, so no initial colour is applied here; only later
        // edits change it.
        mEtProject.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String project = s.toString().trim();
                if (TextUtils.isEmpty(project)) {
                    mHeadView.setRightTextColor(Color.parseColor("#CCCCCC"));
                } else {
                    mHeadView.setRightTextColor(Color.parseColor("#666666"));
                }
            }
        });
    }


    private void doSave() {
        String project = mEtProject.getText().toString().trim();
        if (TextUtils.isEmpty(project)) {
            ProgressHUD.show(this, "请输入项目名称");
        } else {
            // Returns silently while a request is in flight. The blank check runs first, so an
            // empty entry still shows its prompt even then.
            if (isRequest) {
                return;
            }
            // The first argument is the literal "0". The handler's callbacks drive both the busy
            // flag and the outcome.
            mPresenter.onTemplateProject("0", project, new TemplateResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    isRequest = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isRequest = false;
                }

                @Override
                public void onTemplateProjectSuccess(TemplateListBean result, IMessage msg) {
                    super.onTemplateProjectSuccess(result, msg);
                    // Any non-zero msg.code counts as failure: its message is shown, and the
                    // screen stays open with the typed name intact.
                    if (msg.code != 0) {
                        ProgressHUD.show(TemplateAddActivity.this, msg.message);
                    } else {

                        mEtProject.setText("");
                        Tool.closeKeybord(mEtProject, TemplateAddActivity.this);
                        // No data intent is attached, so the caller learns only that something was
                        // added, not what was added.
                        setResult(Activity.RESULT_OK);
                        CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "添加成功")
                                .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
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
    }
}
