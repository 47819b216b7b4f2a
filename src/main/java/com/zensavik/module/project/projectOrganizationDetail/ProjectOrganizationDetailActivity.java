/*
 * Shows the subjects registered at one research center, using the center id and number passed in
 * the launching intent. The subject list is fetched through the presenter and shown in a
 * swipe-menu list. Swiping a row reveals a delete action, which asks for confirmation before
 * deleting that subject on the server and removing the row locally. Tapping a row, or the add
 * action, opens SubjectAddActivity. The screen registers with EventBus for its whole lifetime, and
 * on a SubjectListReloadEvent it fetches the list again so changes made there show up here.
 */
package com.zensavik.module.project.projectOrganizationDetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.project.ProjectPresenter;
import com.zensavik.module.project.SubjectListReloadEvent;
import com.zensavik.module.project.projectList.ProjectOrganization;
import com.zensavik.module.project.subject.SubjectAddActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;

import de.greenrobot.event.EventBus;

public class ProjectOrganizationDetailActivity extends BaseSwipeBackActivity implements
        AdapterView.OnItemClickListener {
    private ProjectPresenter mPresenter;
    /**
     * Set in onStart and cleared in onFinish of the fetch handler, so a reload asked for while a
     * fetch is still running is dropped rather than queued.
     */
    private Boolean mLoading = false;
    private SwipeMenuListView mListView;
    private ProjectOrganizationDetailViewAdapter mListAdapter;
    private RelativeLayout mEmptyView;
    private ProgressBar mProgressBar;
    /**
     * Read from the "project_organization_id" extra and reused for every reload and when adding a
     * subject.
     */
    private int mProjectOrganizationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_organization_detail);
        EventBus.getDefault().register(this);
        this.mPresenter = new ProjectPresenter(this);

        String _number = this.getIntent().getExtras().getString("number");
        this.mProjectOrganizationId = this.getIntent().getExtras().getInt("project_organization_id");

        TextView title_bar_text = (TextView) this.findViewById(R.id.title_bar_text);
        title_bar_text.setText("研究中心" + _number);

        this.mEmptyView = (RelativeLayout) this.findViewById(R.id.empty_view);
        this.mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        this.mListView = (SwipeMenuListView) this.findViewById(R.id.list_view);
        this.mListView.setOnItemClickListener(this);

        this.mListAdapter = new ProjectOrganizationDetailViewAdapter(this);
        this.mListView.setAdapter(this.mListAdapter);

        // Each row gets a single red delete item with a fixed 60dp width converted to pixels, so
        // it is menu index 0 below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF3B30")));
                deleteItem.setWidth(Tool.dip2px(ProjectOrganizationDetailActivity.this, 60));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);

                menu.addMenuItem(deleteItem);
            }
        };

        this.mListView.setMenuCreator(creator);
        this.mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, the delete button.
                switch (index) {
                    case 0:
                        deleteConfirm(position);
                        break;
                }

                return false;
            }
        });
        this.getProjectOrganizationDetail();
    }

    /**
     * Reads the subject at the swiped position before the dialog opens, so the final fields
     * captured by the positive button are the ones shown in the prompt. The negative button only
     * dismisses the dialog.
     */
    public void deleteConfirm(final int position) {
        final ProjectOrganizationSubject _subject = this.mListAdapter.getItem(position);

        CommonPromptDialog.builder(this.mContext, "是否要删除受试者" + _subject.name)
            .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                @Override
                public void onClick(CommonPromptDialog dialog) {

                }
            }).setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                @Override
                public void onClick(CommonPromptDialog dialog) {
                    ProjectOrganizationDetailActivity.this.deleteSubject(_subject.subject_id, position);
                }
            }).show();
    }

    /**
     * The subject is deleted on the server by its id, but removed from the adapter by the list
     * position captured when the menu was swiped.
     */
    public void deleteSubject(int subject_id, final int position) {
        this.mPresenter.deleteSubject(subject_id, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(ProjectOrganizationDetailActivity.this);
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(ProjectOrganizationDetailActivity.this, msg.message);
                    } else {
                        // Removing the row locally avoids a full reload after a successful delete.
                        mListAdapter.remove(position);
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                }

                @Override
                public void onFinish() {

                }
            }
        );
    }

    /**
     * Replaces the adapter contents with the subjects in the returned detail, clearing first so
     * repeated reloads don't duplicate rows.
     */
    public void getProjectOrganizationDetail() {
        if (!this.mLoading) {
            this.mPresenter.getProjectOrganizationDetail(this.mProjectOrganizationId, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    mLoading = true;
                }

                @Override
                public void onProjectOrganizationDetailSuccess(ProjectOrganization detail, IMessage msg) {
                    if (msg.code != 0) {
                        ProgressHUD.show(ProjectOrganizationDetailActivity.this, msg.message);
                    } else {
                        mListAdapter.clearItems();
                        mListAdapter.addItems(detail.subjects);
                        // The progress bar is hidden only on a successful response. On an error
                        // code or a failure it stays visible.
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onFinish() {
                    mLoading = false;
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter indexes from the first data row, so header rows are subtracted from the list
        // position. For example, with one header, a tap at list position 3 maps to adapter item 2.
        int position = i - this.mListView.getHeaderViewsCount();
        ProjectOrganizationSubject _item = this.mListAdapter.getItem(position);

        Intent intent = new Intent(this, SubjectAddActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("subject_id", _item.subject_id);
        mBundle.putString("number", _item.number);

        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * Passes only the center id, which sets SubjectAddActivity up to create a new subject. Row
     * taps pass "subject_id" and "number" for an existing one.
     */
    public void clickAdd(View v) {
        Intent intent = new Intent(this, SubjectAddActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("project_organization_id", this.mProjectOrganizationId);

        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * Called by EventBus on the main thread. Any reload goes through getProjectOrganizationDetail,
     * so its mLoading guard still applies.
     */
    public void onEventMainThread(SubjectListReloadEvent event) {
        if(SubjectListReloadEvent.SUCCESS == SubjectListReloadEvent.SUCCESS) {
            this.getProjectOrganizationDetail();
        }
    }

    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so the bus holds no reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
