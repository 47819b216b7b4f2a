/*
 * Shows the assistant tool screen by inflating its layout on top of the swipe-back base activity,
 * with no further logic.
 */
package com.zensavik.module.home.assistantTool;

import android.os.Bundle;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

public class AssistantToolActivity extends BaseSwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_tool);
    }

}
