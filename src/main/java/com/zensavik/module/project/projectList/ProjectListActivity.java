/*
 * Shows a mixed list of projects, per-project add-organization rows and organization rows, loaded
 * through ProjectPresenter into ProjectListViewAdapter. Each row's ProjectBean.dataType decides
 * its layout, its swipe menu and where a tap leads. Swiping a project or organization row offers
 * delete, which asks for confirmation, calls the presenter, and removes rows locally only when the
 * response code is 0. A ProjectListReloadEvent posted on the default EventBus reloads the whole
 * list. mLoading stops a second load from starting while one is still running.
 */
package com.zensavik.module.project.projectList;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.home.myCalendar.MyCalendarActivity;
import com.zensavik.module.home.progress.progressList.ProgressActivity;
import com.zensavik.module.project.ProjectListReloadEvent;
import com.zensavik.module.project.ProjectPresenter;
import com.zensavik.module.project.projectAdd.ProjectAddActivity;
import com.zensavik.module.project.projectOrganizationAdd.ProjectOrganizationAddActivity;
import com.zensavik.module.project.projectOrganizationDetail.ProjectOrganizationDetailActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ProjectListActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {
    private ProjectPresenter mPresenter;
    private SwipeMenuListView mListView;
    private ProjectListViewAdapter mListAdapter;
    private RelativeLayout mEmptyView;
    private View mViewProgressBar;

    /**
     * Guards getProjectList: it is set in the handler's onStart and cleared in onFinish, so calls
     * made in between are dropped rather than queued.
     */
    private Boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);

        // Registered here and unregistered in onDestroy, so reload events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        mPresenter = new ProjectPresenter(this);

        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
        mViewProgressBar = findViewById(R.id.progress_bar_layout);

        // step 1. create a MenuCreator
        mListView = (SwipeMenuListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        mListAdapter = new ProjectListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
        // Menu view types are the adapter's item view types, which are the rows' dataType values:
        // project (0) and organization (2) rows get a delete button, and the add-item row (1) gets
        // no swipe menu.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                switch (menu.getViewType()){
                    case 0://project
                        createMenu(menu);
                        break;
                    case 2://organization
                        createMenu(menu);
                        break;
                    default:
                        break;
                }
            }
            private void createMenu(SwipeMenu menu){
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF3B30")));
                // The width is 60 dp converted to pixels for this screen's density.
                deleteItem.setWidth(Tool.dip2px(ProjectListActivity.this, 60));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);

        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The index is the item's place in the menu; each menu built above has only the
                // delete item, at 0.
                switch (index) {
                    case 0://delete
                        deleteConfirm(position);
                        break;
                    default:break;
                }
                // Returning false lets SwipeMenuListView close the opened menu after the click.
                return false;
            }
        });
        // The header buttons open the progress list and the calendar without extras.
        findViewById(R.id.iv_project_process).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ProgressActivity.class);
                startActivity(i);
            }
        });
        findViewById(R.id.iv_project_calendar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, MyCalendarActivity.class);
                startActivity(i);
            }
        });

        //get list data
        getProjectList();
    }

    /**
     * Looks up the swiped row, builds a prompt naming the project or the organization, and on
     * confirm dispatches by dataType. Nothing is sent until the positive button is pressed.
     * Add-item rows never reach here because they have no swipe menu.
     */
    public void deleteConfirm(final int position){
        final ProjectBean project = mListAdapter.getItem(position);

        CommonPromptDialog dialog = new CommonPromptDialog(mContext);
        if(project.dataType == 0){
            dialog.setTitle("是否要删除访视项目: " + project.name);
        }else if(project.dataType == 2){
            dialog.setTitle("是否要删除研究中心" + project.organization.name);
        }
        // The negative handler does nothing, so cancelling leaves the list unchanged.
        dialog.setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {
            }
        });
        dialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {
                if(project.dataType == 0){
                    deleteProject(project.project_id);
                }else if(project.dataType == 2){
                    // Organization rows are removed by their organization id because several rows
                    // can share one project_id.
                    deleteProjectOrganization(project.organization.project_organization_id,position);
                }
            }
        });
        dialog.show();
    }
    /**
     * Asks the server to delete the project. On code 0 it drops the matching rows from the
     * adapter; otherwise it shows the server's message. The loading dialog opened in onStart is
     * hidden in both onSuccess and onFailure, since onFinish is left empty.
     */
    public void deleteProject(final int projectId){
        mPresenter.deleteProject(projectId, new CommonResponseHandler(){
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ProjectListActivity.this);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if(msg.code != 0){
                    ProgressHUD.show(ProjectListActivity.this, msg.message);
                }else{
                    // Removes every row with this project_id, so any add-item or organization rows
                    // carrying the same id go with the project row; a project with its add row and
                    // two such organization rows drops four rows at once.
                    mListAdapter.removeProject(projectId);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }
        });
    }
    /**
     * Follows the same request and loading-dialog pattern as deleteProject, but for one
     * organization row.
     */
    public void deleteProjectOrganization(final int projectOrganizationId,final int position){
        mPresenter.deleteProjectOrganization(projectOrganizationId, new CommonResponseHandler(){
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ProjectListActivity.this);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if(msg.code != 0){
                    ProgressHUD.show(ProjectListActivity.this, msg.message);
                }else{
                    // Looks the row up by its id, since a reload may have shifted positions.
                    for (int i = 0; i < mListAdapter.getCount(); i++) {
                        ProjectBean item = mListAdapter.getItem(i);
                        // Only organization rows are checked, and the loop stops at the first
                        // matching id, so at most one row is removed.
                        if (item.dataType == 2 && item.organization.project_organization_id == projectOrganizationId) {
                            mListAdapter.remove(i);
                            break;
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
     * Replaces the whole adapter content with the server's list; if a load is already running, the
     * call returns without doing anything.
     */
    public void getProjectList(){
        if(!mLoading){
            mPresenter.getProjectList(new CommonResponseHandler(){
                @Override
                public void onStart() {
                    mLoading = true;
                }

                @Override
                public void onFinish() {
                    mLoading = false;
                }

                @Override
                public void onProjectListSuccess(ArrayList<ProjectBean> projects, IMessage msg) {
                    // With a non-zero code the old rows stay on screen and only the message is
                    // shown.
                    if(msg.code != 0){
                        ProgressHUD.show(ProjectListActivity.this, msg.message);
                        mViewProgressBar.setVisibility(View.GONE);
                    }else{
                        // An empty result shows mEmptyView; any rows hide it again.
                        if(projects.size() == 0){
                            mEmptyView.setVisibility(View.VISIBLE);
                        }else{
                            mEmptyView.setVisibility(View.GONE);
                        }
                        // Clearing before adding keeps a reload from duplicating rows already
                        // shown.
                        mListAdapter.clearItems();
                        mListAdapter.addItems(projects);
                        // The progress bar is hidden after a load; an error code or a failure
                        // hides it too.
                        mViewProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure() {
                    mViewProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The click position counts header views, while adapter positions do not; with one header,
        // click position 3 becomes item 2.
        position -= mListView.getHeaderViewsCount();
        ProjectBean item = mListAdapter.getItem(position);
        // Project rows open ProjectAddActivity with the existing id and name, so that screen works
        // on this project.
        if(item.dataType == 0){
            Intent i = new Intent(this, ProjectAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("project_id", item.project_id);
            bundle.putString("name", item.name);
            i.putExtras(bundle);
            startActivity(i);
        }else if(item.dataType == 1){
            Intent i = new Intent(this, ProjectOrganizationAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("project_id", item.project_id);
            i.putExtras(bundle);
            startActivity(i);
        }else if(item.dataType == 2){
            Intent i = new Intent(this, ProjectOrganizationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("number", item.organization.number);
            bundle.putInt("project_organization_id", item.organization.project_organization_id);
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    /**
     * Opens ProjectAddActivity with no extras, unlike a project-row tap, which passes project_id
     * and name.
     */
    public void clickAdd(View v){
        Intent i = new Intent(this, ProjectAddActivity.class);
        startActivity(i);
    }

    /**
     * EventBus calls this on the main thread for each posted ProjectListReloadEvent, and it
     * requests a fresh list; a reload already in progress makes the call do nothing.
     */
    public void onEventMainThread(ProjectListReloadEvent event){
        if(ProjectListReloadEvent.SUCCESS == ProjectListReloadEvent.SUCCESS){
            getProjectList();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity goes keeps EventBus from holding and calling a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Closes the screen with finish, with no result set.
     */
    public void clickFinish(View v){
        super.finish();
    }
}
