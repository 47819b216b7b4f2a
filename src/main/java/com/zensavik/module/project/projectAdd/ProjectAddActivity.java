/*
 * Shows and edits a visit-flow project: a header name field, a list of visit rules held by
 * ProjectAddListViewAdapter, and a footer with an add-rule button and a share button. onCreate
 * reads the extras to choose a mode: new (project id 0), edit (project_id with name) or shared
 * (project_id with is_share). For any nonzero id, getProjectDetail then fills the list. Rules are
 * added or edited in ProjectRuleActivity and come back through onActivityResult, while clickSave
 * sends the project name and every listed rule as JSON to ProjectPresenter.projectAdd and switches
 * the screen to edit mode on success. doShare hands the id and name to LatelyChatActivity, and
 * clickProjectShare calls the presenter's projectClone and opens ProjectListActivity when it
 * succeeds.
 */
package com.zensavik.module.project.projectAdd;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.latelychat.LatelyChatActivity;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.project.ProjectListReloadEvent;
import com.zensavik.module.project.ProjectPresenter;
import com.zensavik.module.project.projectList.ProjectBean;
import com.zensavik.module.project.projectList.ProjectListActivity;
import com.zensavik.module.project.projectRule.ProjectRuleActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.ShareDialog;

import de.greenrobot.event.EventBus;

/**
 * 建立访视流程
 */
public class ProjectAddActivity extends BaseSwipeBackActivity {

    private TextView mTitleBarText;
    private RelativeLayout mSaveArea;//保存布局
    private RelativeLayout mShareArea;//分享布局
    private ProgressBar mProgressBar;
    private SwipeMenuListView mListView;
    private ProjectAddListViewAdapter mListAdapter;
    private RelativeLayout mHeaderView; //listview头部布局
    private EditText mProjectName;
    private RelativeLayout mNameArea; //项目名称 区域
    private Button mAddRuleButton;
    private Button mProjectShareButton;
    /**
     * Null until a detail load, a save or a rule screen returns a project. While it is null, the
     * name comes from the text field and single rules are edited; once it is set, the whole
     * project is passed to ProjectRuleActivity.
     */
    private ProjectBean mProject;
    private ProjectPresenter mPresenter;
    private Boolean mLoading = false;
    /**
     * Zero means the project has no id yet; the success handler in clickSave replaces it with the
     * id in the server's reply.
     */
    private int mProjectId = 0;
    /**
     * True only when the extras carry is_share; it hides the editing controls and keeps the swipe
     * menu from being installed.
     */
    private Boolean mIsShare = false;
    private ShareDialog mShareDialog;
    /**
     * Set when both project_id and name are in the extras, and after each successful save. It is
     * used as the edit-mode title and as the name sent by doShare.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_add);

        mPresenter = new ProjectPresenter(this);

        mTitleBarText = (TextView) findViewById(R.id.title_bar_text);
        mSaveArea = (RelativeLayout) findViewById(R.id.save_area);
        mShareArea = (RelativeLayout) findViewById(R.id.share_area);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mListView = (SwipeMenuListView) findViewById(R.id.list_view);

        mHeaderView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_project_add_header, null);
        mProjectName = (EditText) mHeaderView.findViewById(R.id.name);
        mNameArea = (RelativeLayout) mHeaderView.findViewById(R.id.name_area);
        mListView.addHeaderView(mHeaderView, null, false);

        RelativeLayout footerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_project_add_footer, null);
        mAddRuleButton = (Button) footerView.findViewById(R.id.add_rule_button);
        mProjectShareButton = (Button) footerView.findViewById(R.id.project_share_button);
        mListView.addFooterView(footerView, null, false);

        mListAdapter = new ProjectAddListViewAdapter(this);
        mListView.setAdapter(mListAdapter);

        Bundle bundle = getIntent().getExtras();

        // Both extras blocks can match; when project_id, name and is_share are all present, the
        // second block sets the same id again and adds the share flag, while name keeps the value
        // from the first block.
        if (bundle != null && bundle.containsKey("project_id")&&bundle.containsKey("name")) {
            mProjectId = bundle.getInt("project_id");
            name = bundle.getString("name");
        }

        if(bundle != null && bundle.containsKey("project_id")&&bundle.containsKey("is_share")){
            mProjectId = bundle.getInt("project_id");
            mIsShare = bundle.getBoolean("is_share");
        }

        //new
        if (mProjectId == 0) {
            mTitleBarText.setText("建立访视流程");
            mSaveArea.setVisibility(View.VISIBLE);
            mShareArea.setVisibility(View.GONE);
        }else{//edit
            mTitleBarText.setText(name);
            mNameArea.setVisibility(View.GONE);
            mSaveArea.setVisibility(View.GONE);
            mShareArea.setVisibility(View.VISIBLE);
        }

        // Shared mode overrides the visibility chosen above and leaves only the footer's share
        // button. No swipe menu is installed, so rows can't be edited or deleted.
        if(mIsShare){
            mNameArea.setVisibility(View.GONE);
            mSaveArea.setVisibility(View.GONE);
            mShareArea.setVisibility(View.GONE);
            mAddRuleButton.setVisibility(View.GONE);
            mProjectShareButton.setVisibility(View.VISIBLE);
        }else{//not share
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // The edit item is added first and the delete item second, and the switch in
                    // onMenuItemClick relies on that order as index 0 and index 1.
                    SwipeMenuItem editItem = new SwipeMenuItem(getApplicationContext());
                    editItem.setBackground(new ColorDrawable(Color.parseColor("#FFA830")));
                    editItem.setWidth(Tool.dip2px(mContext, 60));
                    editItem.setTitle("编辑");
                    editItem.setTitleSize(14);
                    editItem.setTitleColor(Color.WHITE);
                    menu.addMenuItem(editItem);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF3B30")));
                    deleteItem.setWidth(Tool.dip2px(mContext, 60));
                    deleteItem.setTitle("删除");
                    deleteItem.setTitleSize(14);
                    deleteItem.setTitleColor(Color.WHITE);
                    menu.addMenuItem(deleteItem);
                }
            };

            mListView.setMenuCreator(creator);

            mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                    switch (index) {
                        case 0://编辑
                            Intent editIntent = new Intent(ProjectAddActivity.this, ProjectRuleActivity.class);

                            Bundle editBundle = new Bundle();
                            editBundle.putInt("position", position);
                            // With a loaded project, the rule screen gets the whole project plus
                            // the row position; otherwise it gets only this row's rule, and
                            // onActivityResult handles whichever of "project" or "project_rule"
                            // comes back.
                            if (mProject != null) {
                                editBundle.putSerializable("project", mProject);
                            } else {
                                editBundle.putSerializable("project_rule", mListAdapter.getItem(position));
                            }
                            editIntent.putExtras(editBundle);
                            startActivityForResult(editIntent, ProjectRuleActivity.REQUEST_CODE);
                            break;
                        case 1://删除
                            deleteConfirm(position);
                            break;
                    }
                    // In SwipeMenuListView, returning false closes the opened menu after the
                    // click.
                    return false;
                }
            });
        }


        // The list stays hidden until a detail load succeeds. A nonzero code leaves the progress
        // bar visible too; a failure hides it and asks the user to check the network.
        if (mProjectId != 0) {
            getProjectDetail();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }

        // The listener acts only on MY_FRIEND_SHARE; any other share type picked in the dialog
        // does nothing here.
        mShareDialog = new ShareDialog(this);
        mShareDialog.setMyFriendVisibility(View.VISIBLE);
        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                if (ShareDialog.ShareType.MY_FRIEND_SHARE == type) {
                    doShare();
                }
            }
        });
    }

    /**
     * 送给好友
     */
    private void doShare() {
        Intent intent = new Intent(this, LatelyChatActivity.class);
        Bundle bundle = new Bundle();

        ProgressShareBean shareBean = new ProgressShareBean();
        // The id is sent as text, so 42 becomes "42". The name is whatever the extras or the last
        // save set, so it stays empty for a project opened only with is_share and never saved
        // here.
        shareBean.project_id = "" + mProjectId;
        shareBean.name = name;
        shareBean.type = "project";

        bundle.putSerializable("AKEY_ORGANIZATION_LIST", shareBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 是否要删除
     */
    public void deleteConfirm(final int position) {

        final ProjectRuleBean projectRule = mListAdapter.getItem(position);

        CommonPromptDialog.builder(mContext, "是否要删除访视" + projectRule.number).
                setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                    }
                }).setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {
                // A rule with rule_id 0 exists only in the list and is simply removed. A stored
                // rule is flagged is_delete = 1 and the whole list is saved, so the flag travels
                // in the JSON and the server's rule list then replaces the local one; clickSave
                // never reads its View argument, which is why null is passed.
                if (projectRule.rule_id == 0) {
                    mListAdapter.remove(position);
                } else {
                    projectRule.is_delete = 1;
                    clickSave(null);
                }
            }
        }).show();
    }

    /**
     * 获取项目
     */
    public void getProjectDetail() {
        mPresenter.getProjectDetail(mProjectId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onProjectDetailSuccess(ProjectBean project, IMessage msg) {
                // mProject is stored even when the code is nonzero, so later saves use this
                // project's name and rule edits pass the whole project.
                mProject = project;
                if (msg.code != 0) {
                    ProgressHUD.show(ProjectAddActivity.this, msg.message);
                } else {
                    // The server's name replaces the title taken from the extras. The list is
                    // rebuilt from project.rules, where clearItems leaves the refresh to addItems.
                    mTitleBarText.setText(project.name);

                    mListAdapter.clearItems();
                    mListAdapter.addItems(project.rules);

                    mProgressBar.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure() {
                mProgressBar.setVisibility(View.GONE);
                ProgressHUD.show(ProjectAddActivity.this, "请检查网络情况！");
            }

            @Override
            public void onFinish() {
                mLoading = false;
            }
        });
    }

    public void clickProjectShare(View view){
        mPresenter.projectClone(mProjectId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ProjectAddActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                // Code 0 opens the project list screen; any other code only shows the server's
                // message and keeps this screen.
                if (msg.code != 0) {
                    ProgressHUD.show(ProjectAddActivity.this, msg.message);
                } else {
                    Intent intent = new Intent(ProjectAddActivity.this, ProjectListActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
                ProgressHUD.show(ProjectAddActivity.this, "请检查网络情况！");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 保存
     */
    public void clickSave(View v) {
        String projectName;
        // A loaded or saved project keeps its own name because the name field is hidden outside
        // new mode. Only a new project reads the typed text, and it is trimmed, so a name of only
        // spaces counts as empty and nothing is sent.
        if (mProject == null) {
            projectName = mProjectName.getText().toString().trim();
        } else {
            projectName = mProject.name;
        }

        if (projectName.length() == 0) {
            ProgressHUD.show(this, "项目名称不能为空");
        } else {
            Gson gson = new Gson();
            // Gson turns every adapter item, including rules flagged is_delete, into one JSON
            // array string; an empty list becomes "[]".
            String rules = gson.toJson(mListAdapter.getItems());
            mPresenter.projectAdd(mProjectId, projectName, rules, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(ProjectAddActivity.this);
                }

                @Override
                public void onProjectAddSuccess(ProjectBean project, IMessage msg) {
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(ProjectAddActivity.this, msg.message);
                    } else {
                        // Success puts the screen into edit mode: the name field and save area are
                        // hidden, the share area is shown, and the list is rebuilt from the rules
                        // the server returned.
                        mProject = project;
                        name = project.name;
                        mListAdapter.clearItems();
                        mListAdapter.addItems(project.rules);
                        mTitleBarText.setText(project.name);
                        mNameArea.setVisibility(View.GONE);
                        mSaveArea.setVisibility(View.GONE);
                        mShareArea.setVisibility(View.VISIBLE);
                        // The reload event is posted only for a first save, and the check must
                        // come before mProjectId is overwritten below; reversing the two steps
                        // would stop the event for new projects.
                        if(mProjectId == 0){
                            EventBus.getDefault().post(new ProjectListReloadEvent(ProjectListReloadEvent.SUCCESS));
                        }
                        mProjectId = mProject.project_id;
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                    ProgressHUD.show(ProjectAddActivity.this, "请检查网络情况！");
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * 送给好友
     */
    public void clickShare(View v) {
        mShareDialog.showDialog();
    }

    /**
     * 新增访视规则
     */
    public void clickAddRule(View view) {
        Intent addIntent = new Intent(this, ProjectRuleActivity.class);

        // Without a loaded project the rule screen gets no extras. Its returned rule then has no
        // position, so onActivityResult reads the -1 default and appends it.
        if (mProject != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("project", mProject);
            // -1 marks a new rule and matches the -1 default read in onActivityResult.
            bundle.putInt("position", -1);
            addIntent.putExtras(bundle);
        }
        startActivityForResult(addIntent, ProjectRuleActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results for other request codes, or results without data, leave the list untouched.
        if (requestCode != ProjectRuleActivity.REQUEST_CODE || data == null) {
            return;
        }
        // A single rule comes back when no project was passed. Position -1 appends it, and any
        // other position replaces that row, so position 2 overwrites the third rule.
        if (data.getSerializableExtra("project_rule") != null) {
            int position = data.getIntExtra("position", -1);
            ProjectRuleBean projectRuleBean = (ProjectRuleBean) data.getSerializableExtra("project_rule");

            if (position == -1) {
                mListAdapter.addItem(projectRuleBean);
            } else {
                mListAdapter.updateItem(position, projectRuleBean);
            }
        }

        // A returned project becomes mProject and replaces the whole list with its rules, so later
        // saves use its name.
        if (data.getSerializableExtra("project") != null) {
            mProject = (ProjectBean) data.getSerializableExtra("project");
            //清空所有规则
            mListAdapter.clearItems();
            mListAdapter.addItems(mProject.rules);
        }

    }

    public void clickFinish(View v) {
        ProjectAddActivity.super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity goes away keeps Android from reporting a
        // leaked window; setting the field to null drops the reference.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }


}
