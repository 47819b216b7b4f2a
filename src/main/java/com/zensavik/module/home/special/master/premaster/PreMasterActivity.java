/*
 * Lists past featured people fetched through HomePresenter and opens BigMasterActivity for the
 * chosen one. onCreate builds the views, adapter and presenter first, then wires row taps, then
 * starts the load, because both later steps use what initView creates. A load shows a loading
 * dialog when it starts and hides it on success or failure. A reply with code 0 replaces the
 * adapter's contents, and any other code shows the reply's message instead.
 */
package com.zensavik.module.home.special.master.premaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.home.HomePresenter;
import com.zensavik.module.home.special.master.BigMasterActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;

import java.util.ArrayList;

public class PreMasterActivity extends BaseSwipeBackActivity {
    private HomePresenter mPresenter;
    private PremasterAdapter mAdapter;
    private ListView mListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_people);
        initView();
        initEvents();
        loadList();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_bar_title)).setText("往期大咖");
        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new PremasterAdapter(this);
        mListView.setAdapter(mAdapter);
        mPresenter = new HomePresenter(this);

    }

    private void initEvents() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's bean supplies the user and forum ids that BigMasterActivity
                // receives as int extras.
                PremasterBean item = mAdapter.getItem(position);
                Intent intent = new Intent(PreMasterActivity.this, BigMasterActivity.class);
                int user_id = item.user_id;
                int forum_id = item.forum_id;
                intent.putExtra("user_id", user_id);
                intent.putExtra("forum_id", forum_id);
                startActivity(intent);
            }
        });
    }

    public void loadList() {
        mPresenter.getPreMasterList(new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(PreMasterActivity.this);
            }

            @Override
            public void onPreMasterListSuccess(ArrayList<PremasterBean> list, IMessage msg) {
                LoadingDialog.hidden();
                if (0 == msg.code) {
                    // Clearing before adding lets a repeated load replace the rows rather than
                    // append duplicates.
                    mAdapter.clearItems();
                    mAdapter.addItems(list);
                } else {
                    ProgressHUD.show(PreMasterActivity.this, msg.message);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }
        });
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; it only closes the screen.
     */
    public void clickFinish(View view){
        super.finish();
    }
}
