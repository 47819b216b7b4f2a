/*
 * Inflates the activity_teacher_pub layout on creation and otherwise relies entirely on the
 * swipe-back base activity for its behavior.
 */
package com.zensavik.module.tool.organizationDetail.publish;

import android.os.Bundle;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

public class TeacherPubActivity extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_pub);
    }
}
