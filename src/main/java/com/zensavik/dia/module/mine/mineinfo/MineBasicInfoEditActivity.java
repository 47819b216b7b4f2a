/*
 * Edits one profile field (nickname, email or signature), chosen by the "user_info_edit_type"
 * extra that initData reads. setViewData sets the title, builds the matching editor inside the
 * container, and then creates the UserProfileViewModel and observes its user result. The submit
 * listener checks the input and calls the matching update method. The observer enables or disables
 * the submit button and, on success, posts an "update_user_info_success" event and finishes the
 * page. Any other edit type builds no editor, and submit then does nothing.
 */
package com.zensavik.dia.module.mine.mineinfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.userinfo.MdUserBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.CommonUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.lornerel.platform.yysitemlayout.YYSEditTextItemWithDeleteLayout;

import org.greenrobot.eventbus.EventBus;
import app.ui.listener.DebouncedClickListener;
import viewmodel.UserProfileViewModel;

public class MineBasicInfoEditActivity extends BaseActivity {
    private TextView cancelButton;
    private TextView titleView;
    private TextView submitButton;
    private FrameLayout container;

    /**
     * Holds "nickName", "email" or "signature"; every branch in this class compares against these
     * exact strings.
     */
    private String editType = "";
    private YYSEditTextItemWithDeleteLayout editLayout;
    private EditText autographEdit;
    private TextView textCountView;

    private UserProfileViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_basic_info_edit_activity;
    }

    @Override
    public void initData() {
        super.initData();
        editType = getIntent().getStringExtra("user_info_edit_type");
    }

    @Override
    public void initView() {
        super.initView();
        cancelButton = findViewById(R.id.tv_cancle);
        titleView = findViewById(R.id.tv_title);
        submitButton = findViewById(R.id.tv_submit);
        container = findViewById(R.id.fl_container);
    }

    @Override
    public void setListener() {
        super.setListener();
        cancelButton.setOnClickListener(v -> {
            closeActivity();
        });

        // viewModel is read only when a click arrives, so it only needs to be assigned by then;
        // observeViewModel does that.
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (editType.equals("nickName")) {
                    // The nickname is sent as typed, with no local check.
                    viewModel.updateNickName(editLayout.getContent());
                } else if (editType.equals("email")) {
                    if (CommonUtils.checkEmail(editLayout.getContent())) {
                        viewModel.updateEmail(editLayout.getContent());
                    } else {
                        ToastUtils.showCenterToast(mContext, getResources().getString(R.string.mine_info_email_error));
                    }
                } else if (editType.equals("signature")) {
                    String autoGraphTring = autographEdit.getText().toString().trim();
                    // Checks the trimmed length against the same limit of 60 that the watcher
                    // applies. For example, 61 characters are rejected with a toast and nothing is
                    // sent.
                    if (autoGraphTring.length() > 60) {
                        ToastUtils.showCenterToast(mContext, getResources().getString(R.string.mine_info_autograph_out_of_length));
                    } else {
                        viewModel.updateSignature(autoGraphTring);
                    }
                }
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        if (editType.equals("nickName")) {
            titleView.setText("设置昵称");
            addSingleLineEdit("请填写昵称", GlobalData.getInstance().getNickname());
        } else if (editType.equals("email")) {
            titleView.setText("填写邮箱");
            addSingleLineEdit("请填写邮箱", GlobalData.getInstance().getEmail());
        } else if (editType.equals("signature")) {
            titleView.setText("设置签名");
            showAutographEdit();
        }

        // The ViewModel is created after the editor is built, and the submit listener depends on
        // it being set.
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        viewModel.getUserResult().observe(this, new Observer<LoadDataResult<MdUserBean>>() {
            @Override
            public void onChanged(LoadDataResult<MdUserBean> result) {
                if (result != null) {
                    switch (result.status) {
                        case LOADING:
                            // Disabling the button during LOADING blocks a second request while
                            // one is pending; ERROR and SUCCESS both enable it again.
                            submitButton.setEnabled(false);
                            break;
                        case ERROR:
                            submitButton.setEnabled(true);
                            if (!TextUtils.isEmpty(result.msg)) {
                                ToastUtils.showCenterToast(mContext, result.msg);
                            }
                            break;
                        case SUCCESS:
                            submitButton.setEnabled(true);
                            // The event is posted before finish, so subscribers hear about the
                            // update even though this page is closing.
                            EventBus.getDefault().post(new MessageEvent<>("update_user_info_success"));
                            finish();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 展示签名编辑框
     */
    private void showAutographEdit() {
        // Passing container as the root attaches the inflated layout and returns container, and
        // the inner views can still be found from it.
        View view = View.inflate(mContext, R.layout.mine_info_update_autograph, container);
        autographEdit = view.findViewById(R.id.et_autograph);
        textCountView = view.findViewById(R.id.tv_text_count);
        autographEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the trimmed text, so leading and trailing spaces do not use up
                // the remaining count.
                String text = s.toString().trim();

                if (text.length() > 60) {
                    text = text.substring(0, 60);
                    // setText fires afterTextChanged again, but the text is now at most 60
                    // characters long, so the nested call only updates the counter.
                    autographEdit.setText(text);
                    autographEdit.setSelection(text.length());
                }

                // Shows how many characters are left: 45 typed gives 15, and text cut down to 60
                // gives 0.
                textCountView.setText(String.valueOf(60 - text.length()));
            }
        });

        String signatureStr = GlobalData.getInstance().getSignature();
        // Cuts the stored signature to 60 characters before showing it, so an 80-character value
        // shows only its first 60.
        if (!TextUtils.isEmpty(signatureStr) && signatureStr.length() > 60) {
            signatureStr = signatureStr.substring(0, 60);
        }

        if (!TextUtils.isEmpty(signatureStr)) {
            // setText triggers the watcher, which sets the counter; with no stored signature, the
            // counter keeps the text the layout gives it.
            autographEdit.setText(signatureStr);
        }
    }

    private void addSingleLineEdit(String hint, String text) {
        editLayout = new YYSEditTextItemWithDeleteLayout(mContext);
        editLayout.setTextHint(hint);
        editLayout.setContent(text);
        container.addView(editLayout);
        // The params are read after addView, once the child is inside the FrameLayout; width is
        // set to fill the container and height comes from the dimen_50 resource.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editLayout.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dimen_50);
        editLayout.setLayoutParams(layoutParams);
    }
}
