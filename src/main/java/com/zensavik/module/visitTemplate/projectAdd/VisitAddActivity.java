/*
 * Adds or edits a visit entry of a template, and in edit mode can also delete it, all through
 * presenter requests. The launching intent supplies the template id, the visit id and the current
 * name. A visit id of 0 means adding; any other value means editing and turns on the bottom layout
 * that holds the delete button. Save and delete both check the shared isRequest flag, which their
 * handlers raise in onStart and clear in onFinish, so one request in flight blocks the other. On
 * success, each posts a TemplateEvent on the default EventBus, sets RESULT_OK and finishes after
 * the user confirms a non-cancelable dialog.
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
import com.zensavik.module.common.IMessage;
import com.zensavik.module.visitTemplate.TemplateAddBaseActivity;
import com.zensavik.module.visitTemplate.TemplateEvent;
import com.zensavik.module.visitTemplate.TemplateResponseHandler;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemBean;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;
import com.zensavik.view.CommonPromptDialog;

import de.greenrobot.event.EventBus;

/**
 * 添加、编辑访视项目界面
 */
public class VisitAddActivity extends TemplateAddBaseActivity {
    private int mProjectTemplateId;//模板id
    private int mProjectTemplateItemsId;//模板项目id
    /**
     * Holds the name as passed in at launch. The delete prompt uses this value, so it does not
     * follow later edits in the text field.
     */
    private String visitName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    private void setUpView() {
        // Missing extras default to 0, and for the visit id that value selects add mode.
        mProjectTemplateId = getIntent().getIntExtra("AKEY_TEMPLATE_ID", 0);
        mProjectTemplateItemsId = getIntent().getIntExtra("AKEY_TEMPLATE_VISIT_ID", 0);
        visitName = getIntent().getStringExtra("AKEY_TEMPLATE_VISIT_NAME");
        mHeadView.setTitle("访视名称");
        mEtProject.setHint("请输入名称");
        mEtProject.setText(visitName);
        // Run once by hand because the watcher is only attached below and does not see this
        // prefilled text.
        setHeadRightStyle(mEtProject.getText().toString().trim());
        mEtProject.setTextColor(getResources().getColor(R.color.text_color));

        if (mProjectTemplateItemsId != 0) {//表示编辑
            isShowBottomLayout(true);
        }

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative listener does nothing, so only the positive button goes on to
                // doDeleteVisit.
                CommonPromptDialog.builder(mContext, "温馨提示", "是否要删除访视项目" + visitName)
                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {
                            }
                        })
                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {
                                doDeleteVisit();
                            }
                        })
                        .show();
            }
        });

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
     * Trimmed empty text picks #CCCCCC and anything else picks #666666; for example, " " gives the
     * lighter grey.
     */
    private void setHeadRightStyle(String project) {
        if (TextUtils.isEmpty(project)) {
            mHeadView.setRightTextColor(Color.parseColor("#CCCCCC"));
        } else {
            mHeadView.setRightTextColor(Color.parseColor("#666666"));
        }
    }

    //删除模板访视项目
    private void doDeleteVisit() {
        // Shares the busy flag with doSave, so a pending save also blocks a delete.
        if (isRequest) {
            return;
        }

        // Deletes by the visit id read at launch; the template id is not sent.
        mPresenter.onTemplateVisitDelete(mProjectTemplateItemsId, new TemplateResponseHandler() {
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
            public void onTemplateVisitDeleteSuccess(String result, IMessage msg) {
                super.onTemplateVisitDeleteSuccess(result, msg);
                if (msg.code != 0) {
                    ProgressHUD.show(VisitAddActivity.this, msg.message);
                } else {
                    Intent intent = new Intent();
                    // Key and value are the same string. This marks the result as a deletion,
                    // while a save returns AKEY_TEMPLATE_VISIT_OBJECT instead.
                    intent.putExtra("AKEY_TEMPLATE_VISIT_DELETE", "AKEY_TEMPLATE_VISIT_DELETE");
                    // Posted before the dialog, so subscribers hear of the change at once rather
                    // than when the screen closes.
                    EventBus.getDefault().post(new TemplateEvent("type_template_visit"));
                    setResult(Activity.RESULT_OK, intent);
                    CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "删除成功")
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

    private void doSave() {
        String project = mEtProject.getText().toString().trim();
        if (TextUtils.isEmpty(project)) {
            ProgressHUD.show(this, "请输入名称");
        } else {
            // As in doDeleteVisit, a running request turns the tap into a no-op, but only after a
            // non-blank name has passed the check above.
            if (isRequest) {
                return;
            }

            // Both ids are sent as strings, so in add mode the visit id goes out as "0".
            mPresenter.onTemplateVisit(String.valueOf(mProjectTemplateId), String.valueOf(mProjectTemplateItemsId), project, new TemplateResponseHandler() {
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
                public void onTemplateVisitSuccess(int project_template_id, int project_template_items_id, String name, String updated_at, IMessage msg) {
                    super.onTemplateVisitSuccess(project_template_id, project_template_items_id, name, updated_at, msg);
                    if (msg.code != 0) {
                        ProgressHUD.show(VisitAddActivity.this, msg.message);
                    } else {

                        mEtProject.setText("");
                        Tool.closeKeybord(mEtProject, VisitAddActivity.this);
                        Intent intent = new Intent();
                        TemplateListItemBean mTemplateListItemBean = null;
                        // A bean is built when at least one returned id is non-negative. For
                        // example, ids -1 and 12 still yield a bean; only when both are negative
                        // is the extra put as null.
                        if (project_template_id >= 0 || project_template_items_id >= 0) {
                            mTemplateListItemBean = new TemplateListItemBean(project_template_id, project_template_items_id, name, updated_at);
                        }
                        intent.putExtra("AKEY_TEMPLATE_VISIT_OBJECT", mTemplateListItemBean);
                        EventBus.getDefault().post(new TemplateEvent("type_template_visit"));
                        setResult(Activity.RESULT_OK, intent);
                        String result;
                        // Chooses between the add and update messages using the id read at launch,
                        // not the ids in the response.
                        if (mProjectTemplateItemsId == 0) {//表示添加
                            result = "添加成功";
                        } else {//表示编辑
                            result = "更新成功";
                        }

                        CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, result)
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
