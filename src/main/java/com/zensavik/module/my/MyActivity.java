/*
 * Hosts MyFragment inside a swipe-back activity: onCreate sets the activity_my layout and replaces
 * the container's contents with a new fragment.
 */
package com.zensavik.module.my;

import android.os.Bundle;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

public class MyActivity extends BaseSwipeBackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        MyFragment fragment = new MyFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

}
