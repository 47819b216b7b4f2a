/*
 * Lists system messages, lets the user swipe to delete them and keeps the results across visits in
 * Hawk. onCreate builds the views, wires the swipe menu, reads the last seen add_time from
 * message_add_time and asks HomePresenter for messages. A non-empty reply is sorted newest first,
 * its newest time is saved, deleted ids are filtered out and the remainder is cached under
 * message_rest_list. An empty reply instead reloads and refilters that cache. Deleted ids live in
 * a comma-terminated string under home_message_id, which the delete handler and both load paths
 * share.
 */
package com.zensavik.module.home.message;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.home.HomePresenter;
import com.zensavik.util.LoadingDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SystemMessageActivity extends BaseSwipeBackActivity {

    private HomePresenter mMessageListPresenter;
    private MessageAdapter mAdapter;
    private SwipeMenuListView mListView;
    /**
     * Newest add_time saved by an earlier load, or 0 on the first run; it is the time value handed
     * to getMessage.
     */
    private long mTime;
    /**
     * Messages currently shown; its positions match the adapter's because the adapter is always
     * rebuilt from this list.
     */
    private ArrayList<SystemMessageBean> mList;
    /**
     * Beans whose id is found in home_message_id; removeAll uses this list to strip them from
     * mList.
     */
    private ArrayList<SystemMessageBean> mRemovedList;
    private int mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);

        initView();
        initEvent();
        mTime = Hawk.get("message_add_time", 0L);
        getMessageList();
    }

    private void initView() {
        TextView title_bar_title = (TextView) findViewById(R.id.title_bar_title);
        title_bar_title.setText("系统消息");

        mListView = (SwipeMenuListView) findViewById(R.id.list_view);

        mMessageListPresenter = new HomePresenter(this);
        mAdapter = new MessageAdapter(this);

        mList = new ArrayList<>();
        mRemovedList = new ArrayList<>();
    }

    private void initEvent() {
        mListView.setAdapter(mAdapter);
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x00, 0x00)));
                // set item width
                deleteItem.setWidth(160);
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(17);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };

        // set creator
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds: the delete action.
                switch (index) {
                    case 0:
                        // The position indexes mList directly, which holds because the adapter was
                        // filled from mList in the same order.
                        SystemMessageBean delBean = mList.get(position);
                        int message_id = delBean.message_id;
                        mList.remove(delBean);
                        mAdapter.clearItems();
                        mAdapter.addItems(mList);
                        // Recording the id makes later loads drop the message. message_rest_list
                        // is not rewritten here, but both load paths filter it against this key.
                        String savedId = Hawk.get("home_message_id", "");
                        savedId += message_id + ",";
                        Hawk.put("home_message_id", savedId);
                        break;
                }
                return false;
            }
        });

        mListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    public void getMessageList() {
        // The loading dialog shown in onStart is hidden on success or failure; onFinish does
        // nothing.
        mMessageListPresenter.getMessage(mTime, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(SystemMessageActivity.this);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSystemMessageSuccess(ArrayList<SystemMessageBean> list, IMessage msg) {
                LoadingDialog.hidden();
                if (list.size() > 0) {
                    // Orders by add_time descending, so times 100, 300, 200 become 300, 200, 100
                    // and list.get(0) is the newest.
                    Comparator<SystemMessageBean> comparator = new Comparator<SystemMessageBean>() {
                        @Override
                        public int compare(SystemMessageBean bean1, SystemMessageBean bean2) {
                            if (bean1.add_time > bean2.add_time) {
                                return -1;
                            }
                            if (bean1.add_time < bean2.add_time) {
                                return 1;
                            }
                            return 0;
                        }
                    };
                    Collections.sort(list, comparator);
                    mList.clear();
                    mList.addAll(list);
                    // Saved for the next onCreate, where it becomes mTime. It comes from the
                    // unfiltered list, so a deleted newest message still advances it.
                    Hawk.put("message_add_time", list.get(0).add_time);
                    String mMessageId = Hawk.get("home_message_id", "");
                    for (int i = 0; i < list.size(); i++) {
                        SystemMessageBean bean = list.get(i);
                        int id = bean.message_id;
                        // The leading comma anchors ids to whole entries, as in the adapter: with
                        // "12,5," id 5 matches and id 2 does not.
                        if (("," + mMessageId).contains("," + id + ",")) {
                            mRemovedList.add(bean);
                        }
                    }

                    mList.removeAll(mRemovedList);
                    mAdapter.clearItems();
                    mAdapter.addItems(mList);

                    // When everything was filtered out, null is stored so that the empty-reply
                    // branch restores nothing.
                    if (mList.size() != 0) {
                        Hawk.put("message_rest_list", mList);
                    } else {
                        Hawk.put("message_rest_list", null);
                    }

                } else {
                    // No new messages: fall back to the cached list, drop any ids deleted since it
                    // was saved, and rewrite the cache.
                    ArrayList<SystemMessageBean> restList = Hawk.get("message_rest_list", null);
                    if (restList != null) {
                        mList.clear();
                        mList.addAll(restList);
                        String mMessageId = Hawk.get("home_message_id", "");
                        mRemovedList.clear();
                        for (int i = 0; i < mList.size(); i++) {
                            SystemMessageBean bean = mList.get(i);
                            int id = bean.message_id;
                            if (("," + mMessageId).contains("," + id + ",")) {
                                mRemovedList.add(bean);
                            }
                        }
                        mList.removeAll(mRemovedList);
                        mAdapter.clearItems();
                        mAdapter.addItems(mList);
                        if (mList.size() != 0) {
                            Hawk.put("message_rest_list", mList);
                        } else {
                            Hawk.put("message_rest_list", null);
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }
        });
    }

    /**
     * Takes a View so it can serve as a click callback; all it does is close the screen.
     */
    public void clickFinish(View v) {
        finish();
    }
}
