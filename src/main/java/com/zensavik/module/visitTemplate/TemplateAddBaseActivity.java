/*
 * Shared base screen for adding a template entry. onCreate inflates the layout, creates a
 * TemplatePresenter and binds the title bar, name field, delete button and bottom bar; subclasses
 * build on these protected fields. onStop cancels the presenter's requests and hides the keyboard.
 * isShowBottomLayout lets a subclass show or remove the bottom bar.
 */
package com.zensavik.module.visitTemplate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;
import com.zensavik.view.HeadView2;

public class TemplateAddBaseActivity extends BaseSwipeBackActivity {

    //添加项目请求是否完成
    protected boolean isRequest = false;
    protected TemplatePresenter mPresenter;
    protected ClearEditText mEtProject;
    protected HeadView2 mHeadView;
    protected Button mBtnDelete;
    private View mViewBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_base_add);
        // The presenter is created before initView so that a subclass override of initView can
        // already use it.
        mPresenter = new TemplatePresenter(this);
        // initView must run after setContentView, because findViewById only finds views once the
        // layout is set. Overrides must call super or the fields stay null.
        initView();
    }

    protected void initView() {
        mEtProject = (ClearEditText) findViewById(R.id.et_project_name);
        mHeadView = (HeadView2) findViewById(R.id.hv_head);
        mHeadView.setRightTextColor(Color.parseColor("#CCCCCC"));
        mBtnDelete = (Button) findViewById(R.id.btn_delete);
        mViewBottom = findViewById(R.id.layout_bottom);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its requests once the screen is no longer visible, so their
        // callbacks do not drive a stopped screen.
        mPresenter.cancelRequest();
        Tool.closeKeybord(mEtProject, this);
    }

    protected void isShowBottomLayout (boolean bool) {
        if (bool) {
            mViewBottom.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the bar from layout, so the remaining views take its space, unlike
            // INVISIBLE.
            mViewBottom.setVisibility(View.GONE);
        }
    }

}
