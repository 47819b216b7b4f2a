/*
 * Shows the activity_my_recruit layout on a swipe-back screen, then fills its title bar text.
 */
package com.zensavik.module.my.recruit;

import android.os.Bundle;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

public class MyRecruitActivity extends BaseSwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recruit);
        initView();
    }

    public void initView(){
        // The title view only exists after setContentView, so initView must run after it.
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("我的推荐");
    }
}
