/*
 * Edits the personal signature. The field starts with the "user_sign" intent extra. Tapping the
 * done button posts the trimmed text as an InfoEvent on EventBus, shows a confirmation and closes
 * one second later. clickFinish leaves without posting.
 */
package com.zensavik.module.my.userInfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.util.ProgressHUD;

import de.greenrobot.event.EventBus;

/**
 * 个性签名编辑--Activity
 */
public class SignActivity extends BaseSwipeBackActivity {

    private TextView mTvOK;
    private EditText mEditText;
    private String mUserSign = "";
    private String mSignContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Null when the launching intent has no such extra.
        mUserSign = getIntent().getStringExtra("user_sign");
        initView();
        initEvent();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        mTvOK = (TextView) findViewById(R.id.finish_tv);
        title.setText("个人签名");
        mTvOK.setText("完成");
        mEditText = (EditText) findViewById(R.id.edit_text);
        mEditText.setText(mUserSign);
    }

    private void initEvent() {
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps a trimmed copy of the text after every edit.
                mSignContent = s.toString().trim();
            }
        });
        mTvOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the field directly, so an empty signature is posted as an empty string;
                // there is no length or content check.
                EventBus.getDefault().post(new InfoEvent(mEditText.getText().toString().trim()));
                ProgressHUD.show(SignActivity.this, "签名设置成功");
                // Finishes 1000 ms later, after the confirmation message has been shown.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Leaves without posting any event.
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
