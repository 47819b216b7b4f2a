/*
 * Sends a friend request to the user id passed in the launching intent, with a greeting field
 * prefilled from the logged-in user's nickname. Confirm trims the text and calls
 * MobileContactPresenter.addFriend. A zero response code sets RESULT_OK and closes the screen,
 * which returns the result to the launching activity. A nonzero code shows the server's message
 * and keeps the screen open so the user can retry. Cancel closes the screen without a result, and
 * onStop cancels any pending request.
 */
package com.zensavik.module.friend.newFriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.mobileContact.MobileContactPresenter;
import com.zensavik.util.ProgressHUD;

public class FriendVerifyActivity extends BaseSwipeBackActivity {

    private TextView mTvSend;
    private EditText mEtName;
    private MobileContactPresenter mPresenter;
    private int mFriendUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_verify);
        mPresenter = new MobileContactPresenter(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // The key must match the caller's spelling exactly; NewFriendActivity uses the same
        // string. Without the extra the id is -1, which is passed to addFriend as is.
        mFriendUserId = intent.getIntExtra("AKEY_FIREND_USER_ID", -1);
        mEtName = (EditText) findViewById(R.id.et_name);
        // With no logged-in user, the field starts empty.
        if (Global.user != null) {
            mEtName.setText(Global.user.nickname);
        }
        mTvSend = (TextView) findViewById(R.id.tv_confirm);
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSend();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void doSend() {
        // Only the surrounding whitespace is removed, e.g. "  Hi Ann " becomes "Hi Ann"; an empty
        // string is still sent.
        String text = mEtName.getText().toString().trim();
        mPresenter.addFriend(mFriendUserId, text, new CommonResponseHandler() {
            @Override
            public void onAddFriendContactSuccess(IMessage msg, String result) {
                // The base handler's behaviour runs before this screen reacts to the code.
                super.onAddFriendContactSuccess(msg, result);
                if (msg.code != 0) {
                    ProgressHUD.show(FriendVerifyActivity.this, msg.message);
                } else {
                    // RESULT_OK reaches the activity that started this screen with
                    // startActivityForResult, such as NewFriendActivity with request code 4356.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops a pending add request from finishing after the screen has stopped.
        mPresenter.cancelRequest();
    }


}
