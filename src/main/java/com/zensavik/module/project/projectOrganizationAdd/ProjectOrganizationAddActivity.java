/*
 * Adds a research center to a project. The user enters a numeric center number and a name, and the
 * project id comes from the launching intent. Once both fields pass validation, the presenter
 * sends the request and reports back through a CommonResponseHandler. A loading dialog is shown
 * while the request runs. On success, a ProjectListReloadEvent is posted on the default EventBus
 * so project list screens can refresh, and this screen then closes itself.
 */
package com.zensavik.module.project.projectOrganizationAdd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.project.ProjectListReloadEvent;
import com.zensavik.module.project.ProjectPresenter;
import com.zensavik.module.project.projectList.ProjectOrganization;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;

import de.greenrobot.event.EventBus;

public class ProjectOrganizationAddActivity extends BaseSwipeBackActivity {
    private ProjectPresenter mPresenter;
    /**
     * Stays 0 when the launching intent has no "project_id" extra, and that 0 is what gets sent
     * with the add request.
     */
    private int mProjectId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_organization_add);
        this.mPresenter = new ProjectPresenter(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("project_id")) {
            this.mProjectId = bundle.getInt("project_id");
        }
    }

    /**
     * Validates in order (number not empty, number numeric, name not empty) and stops at the first
     * failure with a HUD message, so only a fully valid form reaches the presenter.
     */
    public void clickSave(View v) {
        EditText _number_edit = (EditText) this.findViewById(R.id.number);
        String _number = _number_edit.getText().toString().trim();
        if (_number.length() == 0) {
            ProgressHUD.show(this, "中心编号不能为空");
            return;
        }
        if (!Tool.isNumeric(_number)) {
            ProgressHUD.show(this, "中心编号只能为数字");
            return;
        }

        EditText _name_edit = (EditText) this.findViewById(R.id.name);
        String _name = _name_edit.getText().toString().trim();
        if (_name.length() == 0) {
            ProgressHUD.show(this, "中心名称不能为空");
            return;
        }

        // Both strings have already been trimmed, so surrounding whitespace never reaches the
        // request.
        this.mPresenter.projectOrganizationAdd(this.mProjectId, _number, _name, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ProjectOrganizationAddActivity.this);
            }

            @Override
            public void onProjectOrganizationAddSuccess(ProjectOrganization projectOrganization, IMessage msg) {
                LoadingDialog.hidden();
                // A nonzero code is a server-side rejection, and its message is shown to the user.
                // Only code 0 posts the reload event and closes the screen.
                if (msg.code != 0) {
                    ProgressHUD.show(ProjectOrganizationAddActivity.this, msg.message);
                } else {
                    EventBus.getDefault().post(new ProjectListReloadEvent(ProjectListReloadEvent.SUCCESS));
                    ProjectOrganizationAddActivity.this.clickFinish(null);
                }
            }

            @Override
            public void onFailure() {
                // A transport failure only dismisses the loading dialog, so the form stays open
                // with its input for another try.
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void clickFinish(View v) {
        super.finish();
    }
}
