/*
 * Displays a swipe-back screen whose list is backed by a MessageNoticeAdapter given a fixed list
 * of five empty strings as its items.
 */
package com.zensavik.module.friend.message;

import android.os.Bundle;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

import java.util.Arrays;

public class MessageNoticeActivity extends BaseSwipeBackActivity {

    private ListView mListView;
    private MessageNoticeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        setUpView();
    }

    private void setUpView() {
        mListView = (ListView) findViewById(R.id.lv_list);
        // The adapter receives five items, so the list shows five rows whatever the adapter does
        // with their empty text.
        mAdapter = new MessageNoticeAdapter(this, Arrays.asList("", "", "", "", ""));
        mListView.setAdapter(mAdapter);
    }


}
