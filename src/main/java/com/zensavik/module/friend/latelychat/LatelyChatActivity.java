package com.zensavik.module.friend.latelychat;

import android.os.Bundle;
import android.view.View;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.friend.message.MessageFragment;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;

/**
 * Picks a recent conversation to share AKEY_ORGANIZATION_LIST into; the chosen chat sends it as a
 * share card.
 */
public class LatelyChatActivity extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lately_chat);

        MessageFragment messageFragment = new MessageFragment();
        messageFragment.setShareBean((ProgressShareBean) getIntent().getSerializableExtra("AKEY_ORGANIZATION_LIST"));
        messageFragment.setIsShwoGroupNotice(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, messageFragment).commit();

        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
