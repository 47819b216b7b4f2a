/*
 * Shows the user's visit templates in a swipeable list, with screens to open or add a template and
 * a swipe action to delete one. request() asks TemplatePresenter for the full list, and its
 * handler either shows the server message or refills the adapter and switches between the empty
 * view and the list. A delete goes from the swipe menu to a confirm dialog, then doDelete() and
 * the presenter, and on success the matching row is removed locally. A reload can come from an
 * EventBus event, a RESULT_OK return from the add screen, or the refresh listener. The mLoading
 * and isDeleteRequest flags are shared across these callbacks; EventBus registration runs from
 * onCreate to onDestroy, and pending requests are cancelled in onStop.
 */
package com.zensavik.module.visitTemplate.templateList;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.visitTemplate.TemplateEvent;
import com.zensavik.module.visitTemplate.TemplatePresenter;
import com.zensavik.module.visitTemplate.TemplateResponseHandler;
import com.zensavik.module.visitTemplate.projectAdd.TemplateAddActivity;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.HeadView2;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TemplateListActivity extends BaseSwipeBackActivity {

    private HeadView2 mHeadView;

    private SwipeMenuListView mListView;
    private TemplateListAdapter mAdapter;

    private PullRefreshLayout mRefreshLayout;

    private TemplatePresenter mPresenter;

    private View mEmptyView;

    /**
     * True from the list request's onStart until its onFinish; the refresh listener reads it so it
     * does not start a second load while one is running.
     */
    private boolean mLoading = false;
    /**
     * True from a delete request's onStart until its onFinish; doDelete returns at once while it
     * is set, so only one delete runs at a time.
     */
    private boolean isDeleteRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_template_list);

        mPresenter = new TemplatePresenter(this);

        // Registration is what makes onEventMainThread receive TemplateEvent posts; it must be
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initView();
        setListener();

        // The first load is posted to run 100 ms later on the main thread, so it starts only after
        // onCreate has returned and the views and listeners are set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 100);
    }

    private void initView() {
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.srl_refreshLayout);
        mHeadView = (HeadView2) findViewById(R.id.hv_head);

        mRefreshLayout.setEnabled(false);
        mHeadView.setRightTextColor(getResources().getColor(R.color.main_color));

        mListView = (SwipeMenuListView) findViewById(R.id.lv_list_view);
        mEmptyView = findViewById(R.id.rl_template_empty_view);

        mAdapter = new TemplateListAdapter(this);
        mListView.setAdapter(mAdapter);

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {

                // Only rows of view type 0 get a menu, and that menu has one item, so the delete
                // button is always index 0, which is the index onMenuItemClick checks.
                switch (menu.getViewType()){
                    case 0:
                        createMenu(menu);
                        break;
                }
            }
            private void createMenu(SwipeMenu menu){

                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF3B30")));
                // A 60 dp width, converted by Tool.dip2px, so the button keeps the same size
                // across screen densities.
                deleteItem.setWidth(Tool.dip2px(TemplateListActivity.this, 60f));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
    }

    /**
     * Fetches the whole template list each time. On a reply with code 0 the rows are replaced, and
     * any other code only shows msg.message and leaves the current rows in place. onFinish clears
     * mLoading and stops the refresh indicator whatever the result.
     */
    private void request() {
        mPresenter.onGetProjectTemplateList(new TemplateResponseHandler() {

            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onFinish() {
                mLoading = false;
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onGetTemplateListSuccess(List<TemplateListBean> items, IMessage msg) {
                super.onGetTemplateListSuccess(items, msg);

                if (msg.code != 0){
                    ProgressHUD.show(TemplateListActivity.this, msg.message);
                }else{
                    // A null or empty list shows the empty view and hides the list container;
                    // otherwise the list is shown.
                    if (items == null || items.isEmpty()){
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }else{
                        mEmptyView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Clearing before updating makes every reload replace the rows rather than
                    // append to them.
                    mAdapter.clearData();
                    mAdapter.updateData(items);
                }
            }
        });
    }

    private void gotoAddTemplate(){

        Intent intent = new Intent(this, TemplateAddActivity.class);
        // Request code 4358 must match the case in onActivityResult, which reloads the list when
        // the add screen returns RESULT_OK.
        startActivityForResult(intent, 4358);
    }

    private void gotoTemplateItem(TemplateListBean listBean){

        if (listBean == null){
             ToastUtils.show(this, "项目不存在");
        }else{

            Intent intent = new Intent(this, TemplateListItemActivity.class);
            // The bean goes across as a Serializable extra, so the opened screen must read it back
            // under this same key.
            intent.putExtra("AKEY_TEMPLATE_LIST_OBJECT", listBean);
            startActivity(intent);
        }
    }

    private void deleteConfirm(final int position){

        // The position comes from the swipe menu and indexes the adapter's current rows. The bean
        // is captured here, so the dialog text and the id to delete both come from this row.
        final TemplateListBean listBean = mAdapter.getItem(position);
        CommonPromptDialog.builder(this, "温馨提示", "是否要删除随访模板：" + listBean.name)
                .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {

                    }
                })
                .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {

                        doDelete(listBean.project_template_id, position);
                    }
                }).show();

    }

    private void doDelete(final int project_template_id, final int position){

        // Any delete tapped while an earlier one is still in flight is dropped, not queued.
        if (isDeleteRequest)
            return;

        mPresenter.onProjectTemplateDelete(project_template_id, new TemplateResponseHandler(){

            @Override
            public void onStart() {
                super.onStart();
                isDeleteRequest = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isDeleteRequest = false;
            }

            @Override
            public void onTemplateDeleteSuccess(String result, IMessage msg) {
                super.onTemplateDeleteSuccess(result, msg);

                if (msg.code != 0){
                    ProgressHUD.show(TemplateListActivity.this, msg.message);
                }else{
                    // The row is found by project_template_id rather than by position, so if the
                    // list was reloaded while the request ran, the removed row is still the one
                    // that was deleted. Only the first match is removed.
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        TemplateListBean item = mAdapter.getItem(i);
                        if (item != null && item.project_template_id == project_template_id) {
                            mAdapter.removeData(item);
                            break;
                        }
                    }
                    // Re-checks emptiness after the removal, so deleting the last template
                    // switches to the empty view.
                    if (mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()){
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }else{
                        mEmptyView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setListener() {

        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoAddTemplate();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TemplateListBean listBean = mAdapter.getItem(position);
                gotoTemplateItem(listBean);
            }
        });

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // Index 0 is the only menu item, the delete button, so every tap on it asks for
                // confirmation first.
                if (index == 0){

                    deleteConfirm(position);
                }
                return false;
            }
        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while a load is running. Otherwise the indicator is turned
                // on, and mLoading is set before request() so that a second refresh arriving
                // before onStart is also ignored.
                if (!mLoading) {
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        mLoading = true;
                        request();
                    }
                }
            }
        });
    }

    public void onEventMainThread(TemplateEvent event){

        // Either of these two event types triggers a full reload, and any other type is ignored.
        // With greenrobot EventBus, the onEventMainThread name makes delivery happen on the main
        // thread, so views can be touched here.
        if ("type_template_visit".equals(event.getType()) || "type_refresh".equals(event.getType())){

            request();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list reloads only when the result is RESULT_OK and the request code is 4358. A
        // cancelled add screen or any other request code changes nothing.
        switch (resultCode){

            case RESULT_OK:

                switch (requestCode){

                    case 4358:

                        request();
                        break;
                }
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its pending requests once the screen is no longer visible.
        mPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
