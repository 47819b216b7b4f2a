/*
 * Lets the user enter a check-item name, prefilled from the launching intent, and hands the
 * trimmed name back to the caller as an activity result, with no presenter request. Both the
 * initial setup and the editor watcher call setHeadRightStyle, so the header's right action colour
 * tracks whether the text is blank. The header action runs doSave, which validates the name, sets
 * the result and finishes once the user confirms a dialog.
 */
package com.zensavik.module.visitTemplate.projectAdd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.zensavik.dia.R;
import com.zensavik.module.visitTemplate.TemplateAddBaseActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;
import com.zensavik.view.CommonPromptDialog;

public class CheckProjectAddActivity extends TemplateAddBaseActivity {
    private String visitName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    private void setUpView() {
        visitName = getIntent().getStringExtra("AKEY_TEMPLATE_VISIT_NAME");
        mHeadView.setTitle("添加检查项目");
        mEtProject.setHint("请输入名称");
        mEtProject.setText(visitName);
        // Called once here because the watcher is only attached further down and does not see the
        // text set just above, so a prefilled name starts with the darker colour.
        setHeadRightStyle(mEtProject.getText().toString().trim());
        mEtProject.setTextColor(getResources().getColor(R.color.text_color));

        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });
        mEtProject.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String project = s.toString().trim();
                setHeadRightStyle(project);
            }
        });
    }

    /**
     * Blank after trimming selects the lighter grey: for example, "  " trims to "" and gets
     * #CCCCCC, while " a " gets #666666.
     */
    private void setHeadRightStyle(String project) {
        if (TextUtils.isEmpty(project)) {
            mHeadView.setRightTextColor(Color.parseColor("#CCCCCC"));
        } else {
            mHeadView.setRightTextColor(Color.parseColor("#666666"));
        }
    }

    private void doSave() {
        String project = mEtProject.getText().toString().trim();
        if (TextUtils.isEmpty(project)) {
            ProgressHUD.show(this, "请输入名称");
        } else {
            //关闭软键盘
            Tool.closeKeybord(mEtProject, this);
            Intent intent = new Intent();
            intent.putExtra("AKEY_TEMPLATE_CHECK_PROJECT_ITEM", project);
            // The result is stored before the dialog appears, so it is already in place when the
            // positive button calls finish.
            setResult(Activity.RESULT_OK, intent);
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

}
