/*
 * Lets the user type new content for one organization and submit it. The text watcher keeps mData
 * in step with the trimmed field text, and tapping the commit area calls update. update sends
 * mData, together with the organization_id intent extra, through
 * OrganizationDetailPresenter.submit. A loading dialog covers the request. On code 0 a success
 * prompt shows and the screen closes one second later; any other code shows the server message.
 */
package com.zensavik.module.tool.organizationDetail;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;

public class ManageDataActivity extends BaseSwipeBackActivity {

    /**
     * Starts as "", so tapping commit before typing triggers the empty-input prompt.
     */
    private String mData = "";
    private OrganizationDetailPresenter mPresenter;
    private EditText mEditext;
    private String mOrganizationId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_data);
        mOrganizationId = getIntent().getStringExtra("organization_id");
        mPresenter = new OrganizationDetailPresenter(this);
        mEditext = (EditText) findViewById(R.id.edit_text);
        mEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed on every edit, so text made only of whitespace counts as empty in
                // update.
                mData = s.toString().trim();
            }
        });
        RelativeLayout mCommit = (RelativeLayout) findViewById(R.id.text_commit);
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    public void update(){
        // Empty input stops here with a prompt, and no request is sent.
        if("".equals(mData)){
            ProgressHUD.show(this,"请输入更新内容");
        }else{
            mPresenter.submit(mOrganizationId, mData, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(ManageDataActivity.this);
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();
                    // A non-zero code shows the server's message as it is and keeps the screen
                    // open, so the text can be edited and sent again.
                    if(msg.code != 0) {
                        ProgressHUD.show(ManageDataActivity.this, msg.message);
                    }else{
                        ProgressHUD.show(ManageDataActivity.this,"更新成功");
                        // The one-second delay lets the success prompt be seen before finish. new
                        // Handler() binds to the looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                    }
                }

                @Override
                public void onFailure() {
                    // On failure the dialog is only hidden; no message is shown and the typed text
                    // stays in place.
                    LoadingDialog.hidden();
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Has the (View) signature that layout onClick attributes require.
     */
    public void clickFinish(View view){
        super.finish();
    }

}
