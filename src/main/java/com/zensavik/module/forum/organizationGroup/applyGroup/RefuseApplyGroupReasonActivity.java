/*
 * Shows why a group join request was refused, reading the reason text and group id from the intent
 * extras, and lets the user apply again: the button opens ApplyGroupActivity for the same group.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

public class RefuseApplyGroupReasonActivity extends BaseSwipeBackActivity {
    private TextView mTvReason;
    private Button mBtnAgainApply;
    private String mGroupId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_apply_group_reason);
        mBtnAgainApply = (Button) findViewById(R.id.btn_again_apply);
        mTvReason = (TextView) findViewById(R.id.et_refuse_content);
        // A missing reason extra gives null, which the TextView shows as empty text.
        String refuseReason = getIntent().getStringExtra("AKEY_APPLY_GROUP_REFUSE_REASON");
        mTvReason.setText(refuseReason);
        mGroupId = getIntent().getStringExtra("AKEY_GROUP_ID");
        mBtnAgainApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefuseApplyGroupReasonActivity.this, ApplyGroupActivity.class);
                jumpApplyGroup(mGroupId);
            }
        });
    }
    /**
     * Forwards the group id under AKEY_GROUP_ID, the same key OtherGroupChatActivity uses for
     * ApplyGroupActivity; a null id is passed on as it is.
     */
    private void jumpApplyGroup(String group_id) {
        Intent intent = new Intent(this, ApplyGroupActivity.class);
        intent.putExtra("AKEY_GROUP_ID", group_id);
        startActivity(intent);
    }
}
