/*
 * Hosts the tool grid screen as a swipe-back activity and places one ToolFragment into the
 * layout's container.
 */
package com.zensavik.module.tool;

import android.os.Bundle;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

public class ToolActivity extends BaseSwipeBackActivity {

    private ToolFragment fragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        fragment = (ToolFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only when none is found, which avoids stacking duplicates.
        if (fragment == null) {
            fragment = new ToolFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }


}
