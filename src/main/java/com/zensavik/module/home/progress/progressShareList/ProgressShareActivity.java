/*
 * Screen that shows a project's progress rows and lets the user add one process as a share for the
 * project's organizations. onCreate reads a ChatShareBean from the intent, builds the views and
 * the dialog, then requests the share data, and the response fills both the swipe list and the
 * dialog's choices. The add button opens the dialog; confirming posts the selected process with
 * its organization ids, and success opens ProgressActivity. cancelRequest is called on the
 * presenter in onStop.
 */
package com.zensavik.module.home.progress.progressShareList;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.chat.ChatShareBean;
import com.zensavik.module.home.progress.ProgressResponseHandler;
import com.zensavik.module.home.progress.progressList.ProgressActivity;
import com.zensavik.module.home.progress.progressList.ProgressListAdapter;
import com.zensavik.module.home.progress.progressList.ProgressListBean;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProgressShareActivity extends BaseSwipeBackActivity {

    private SwipeMenuListView mListView;
    private ProgressListAdapter mProgressAdapter;
    private View mProgressBar;
    private View mBtnAddProgress;
    private ListView mShareListView;
    private ProcessBeanAdapter mAdapter;
    private TextView mTvAdd;
    private View mLlContent;
    private DialogPlus dialog;
    private ChatShareBean mShareBean;
    private ProgressShareListPresenter mShareListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_share);
        mShareListPresenter = new ProgressShareListPresenter(this);
        // setUpView must run before request, because request reads mShareBean and the response
        // writes into adapters created in setUpView.
        setUpView();
        request();
        setListener();
    }

    private void setUpView(){
        // This is null when the extra is missing, in which case request sends nothing and the
        // progress bar stays as it is.
        mShareBean = (ChatShareBean)getIntent().getSerializableExtra("AKEY_ORGANIZATION_LIST");
        mLlContent = findViewById(R.id.ll_content);
        mProgressBar = findViewById(R.id.progress_bar);
        mListView = (SwipeMenuListView) findViewById(R.id.list_view);
        mProgressAdapter = new ProgressListAdapter(this);
        mListView.setAdapter(mProgressAdapter);
        mBtnAddProgress = findViewById(R.id.btn_add_progress);
        initDialogPlus();
    }

    private void request(){
        if(mShareBean != null){
            mShareListPresenter.onProgressShareList(mShareBean.project_id,mShareBean.project_organization_id,new ProgressResponseHandler(){
                @Override
                public void onProgressShareList(List<ProgressListBean> progressListBeans, List<ProcessBean> processBeans, IMessage msg) {
                    super.onProgressShareList(progressListBeans, processBeans, msg);
                    // A nonzero code only shows the server message, and the progress bar and
                    // content views are left unchanged.
                    if(msg.code != 0){
                        ProgressHUD.show(ProgressShareActivity.this, msg.message);
                    }else {
                        // Clearing first keeps a repeated response from duplicating rows in the
                        // swipe list.
                        mProgressAdapter.clearItems();
                        mProgressAdapter.addItems(progressListBeans);
                        setDialogPlusDate(progressListBeans,processBeans);
                        mProgressBar.setVisibility(View.GONE);
                        mLlContent.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * The dialog is built during setUpView, so mAdapter and mTvAdd exist before any response or
     * click uses them.
     */
    private void initDialogPlus(){
        final ViewHolder viewHolder = new ViewHolder(R.layout.dialog_progress_share_list);
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.abc_slide_in_top)
                .setOutAnimation(R.anim.abc_popup_exit)
                .create();
        viewHolder.getInflatedView().findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvAdd = (TextView) viewHolder.getInflatedView().findViewById(R.id.tv_add);
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the add request starts, whatever the outcome of that
                // request.
                dialog.dismiss();
                addConfirm();
            }
        });
        mShareListView = (ListView) viewHolder.getInflatedView().findViewById(R.id.list_view_share);
        mAdapter = new ProcessBeanAdapter(this);
        mShareListView.setAdapter(mAdapter);
    }

    /**
     * Merges the project and the server's process list into the dialog choices. The project
     * becomes a ProcessBean named after the first row, with an organization id taken from every
     * row that has an organization; for example, rows whose organizations have ids 5 and 7 give
     * ["5","7"]. It is listed only when no process has the same name, and every process is given
     * that same ids list.
     */
    private void setDialogPlusDate(List<ProgressListBean> progressListBeans,List<ProcessBean> processBeans){
        List<String> ids = new ArrayList<String>();
        boolean isAdd = true;
        if(progressListBeans != null && !progressListBeans.isEmpty()){
            ProcessBean bean = new ProcessBean();
            ProgressListBean listBean = progressListBeans.get(0);
            bean.project_process_id = "" + listBean.project_process_id;
            bean.name = listBean.name;
            for (int i = 0;i < progressListBeans.size(); i++){
                ProgressListBean list = progressListBeans.get(i);
                if(listBean != null && list.organization != null){
                    ids.add(""+list.organization.project_organization_id);
                }
            }
            bean.project_organization_id = ids;

            if(processBeans != null && !processBeans.isEmpty()){
                for (int i = 0;i < processBeans.size(); ++i){
                    String name = processBeans.get(i).name;
                    if(name.equals(bean.name)){
                        isAdd = false;
                    }
                    processBeans.get(i).project_organization_id = ids;
                }
            }

            // addItem does not refresh the list. The addItems call below appends the processes and
            // notifies, so the project entry appears first.
            if(isAdd){
                mAdapter.addItem(bean);
            }

        }
        // This runs even when there are no project rows, and addItems ignores a null list. The
        // adapter is not cleared here, and in this class request runs only from onCreate.
        mAdapter.addItems(processBeans);
    }

    private void addConfirm(){
        // This is null when no row has been clicked, in which case only a toast is shown.
        ProcessBean bean = mAdapter.getSelectItems();
        if(bean == null ){
            ToastUtils.show(this, "请选择项目");
        }else {
            mShareListPresenter.onAddProgressShare(bean.project_process_id,bean.name,bean.project_organization_id,new ProgressResponseHandler(){
                @Override
                public void onStart() {
                    super.onStart();
                    // Disabling the add text between onStart and onFinish blocks a second submit
                    // while one is in flight. onFinish re-enables it after both success and
                    // failure.
                    mTvAdd.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mTvAdd.setEnabled(true);
                }

                @Override
                public void onAddProgressShare(String result, IMessage msg) {
                    super.onAddProgressShare(result, msg);
                    if(msg.code != 0){
                        ProgressHUD.show(ProgressShareActivity.this,msg.message);
                    }else {
                        // Clears the selection before leaving, so no process stays marked as
                        // checked.
                        mAdapter.config(false);
                        gotoProgress();
                    }
                }
            });
        }
    }

    private void gotoProgress(){
        Intent intent = new Intent(this, ProgressActivity.class);
        intent.putExtra("AKEY_TAB_PROGRESS", "tab_friend_group");
        startActivity(intent);
    }

    private void setListener(){
        mBtnAddProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.show();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // In this class, requests stopped here are not reissued later, because request runs only
        // from onCreate.
        mShareListPresenter.cancelRequest();
    }
}
