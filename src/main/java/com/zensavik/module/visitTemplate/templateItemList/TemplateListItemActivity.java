/*
 * Shows the visits of one follow-up template as a list and lets the user add, edit and delete
 * them, or, in share mode, previews a shared template fetched by id and offers to clone it.
 * onCreate builds presenters and views, and setViewData picks the mode from the share extra. Edits
 * launch VisitAddActivity or TemplateCheckListActivity with one request code; onActivityResult
 * reads the flag and updatePosition fields set before each launch to decide how to patch the
 * adapter's list. The isRequest field, set in a handler's onStart and cleared in onFinish, stops a
 * delete or clone from starting while one is running.
 */
package com.zensavik.module.visitTemplate.templateItemList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.latelychat.LatelyChatActivity;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.module.visitTemplate.TemplateEvent;
import com.zensavik.module.visitTemplate.TemplatePresenter;
import com.zensavik.module.visitTemplate.TemplateResponseHandler;
import com.zensavik.module.visitTemplate.projectAdd.VisitAddActivity;
import com.zensavik.module.visitTemplate.templateCheck.TemplateCheckListActivity;
import com.zensavik.module.visitTemplate.templateList.TemplateListActivity;
import com.zensavik.module.visitTemplate.templateList.TemplateListBean;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.HeadView;
import com.zensavik.view.ShareDialog;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 随访模板
 */
public class TemplateListItemActivity extends BaseSwipeBackActivity {
    private TemplatePresenter mPresenter;
    private CommonPresenter mCommonPresenter;
    private HeadView mHeadView;
    private ListView mListView;
    private TemplateListItemAdapter mAdapter;
    private PullRefreshLayout mRefreshLayout;
    private TextView mTvButtonText;
    /**
     * In normal mode this comes from the intent; in share mode it is replaced by the server
     * response. It supplies the title, the share fields and the template id for adding a visit.
     */
    private TemplateListBean mTemplateListBean;

    private ShareDialog mShareDialog;
    private WeiXinApi mWeiXinApi;

    /**
     * Equal to the literal "AKEY_TEMPLATE_SHARE" only in share mode, which changes both the bottom
     * button's text and its action.
     */
    private String shareStr;
    /**
     * Row index recorded by the edit and check listeners so onActivityResult knows which row to
     * replace or remove; stays -1 until a row is tapped.
     */
    private int updatePosition = -1;
    private boolean isRequest;
    /**
     * Both child screens use the same request code, so this tells their results apart:
     * "TypeTemplateCheckList" after opening the check list, null after opening the visit screen.
     */
    private String flag;
    /**
     * Stays -1 when the intent has no AKEY_TEMPLATE_ID extra; used only for the share fetch and
     * for cloning.
     */
    private int project_template_id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_visit);
        // The presenters and the share dialog must exist before initView and setListener, which
        // configure the dialog and attach listeners to it.
        mPresenter = new TemplatePresenter(this);
        mShareDialog = new ShareDialog(this);
        mCommonPresenter = new CommonPresenter(this);
        mWeiXinApi = new WeiXinApi(this);
        initView();
        setViewData();
        setListener();
    }

    private void initView() {
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mListView = (ListView) findViewById(R.id.lv_list_view);
        mTvButtonText = (TextView) findViewById(R.id.tv_button_text);
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.srl_refreshLayout);
        // Pull-to-refresh is switched off; the list is filled once, from the intent or from one
        // request.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setEnabled(false);
        mAdapter = new TemplateListItemAdapter(this);
        mListView.setAdapter(mAdapter);

        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setMyFriendVisibility(View.VISIBLE);
    }


    private void setViewData() {
        Intent intent = getIntent();
        // In share mode the bean extra may be absent; it is read without a check only in the
        // normal branch below.
        mTemplateListBean = (TemplateListBean) intent.getSerializableExtra("AKEY_TEMPLATE_LIST_OBJECT");
        project_template_id = intent.getIntExtra("AKEY_TEMPLATE_ID", project_template_id);
        shareStr = intent.getStringExtra("AKEY_TEMPLATE_SHARE");
        // Share mode hides the head's right button, which opens the share dialog, and leaves the
        // title and list empty until the fetch returns.
        if ("AKEY_TEMPLATE_SHARE".equals(shareStr)) {
            mTvButtonText.setText("复制到我的随访模板");
            mHeadView.setRightVisibility(false);
            request();
        } else {
            // Normal mode requires the AKEY_TEMPLATE_LIST_OBJECT extra, since the bean is
            // dereferenced without a null check.
            mHeadView.setTitle(mTemplateListBean.name);
            List<TemplateListItemBean> listItemBeans = mTemplateListBean.items;
            mAdapter.addAllItems(listItemBeans);
        }
    }

    private void request() {
        mPresenter.onGetProjectTemplateShare(project_template_id, new TemplateResponseHandler() {
            @Override
            public void onGetTemplateShareSuccess(TemplateListBean bean, IMessage msg) {
                super.onGetTemplateShareSuccess(bean, msg);
                // A non-zero code is an error whose message is shown, leaving the list empty; code
                // 0 with a null bean also leaves the screen unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(TemplateListItemActivity.this, msg.message);
                } else {
                   if (bean != null) {
                       mTemplateListBean = bean;
                       mHeadView.setTitle(mTemplateListBean.name);
                       List<TemplateListItemBean> listItemBeans = mTemplateListBean.items;
                       mAdapter.addAllItems(listItemBeans);
                   }
                }
            }
        });
    }

    /**
     * The bottom button passes item id 0 and an empty name to open the screen for a new visit; the
     * edit listener passes the row's real ids. Clearing flag sends the result to the add-or-delete
     * branch of onActivityResult.
     */
    private void gotoVisitAdd(int project_template_id, int project_template_items_id, String visitName) {
        flag = null;
        Intent intent = new Intent(this, VisitAddActivity.class);
        intent.putExtra("AKEY_TEMPLATE_ID", project_template_id);
        intent.putExtra("AKEY_TEMPLATE_VISIT_ID", project_template_items_id);
        intent.putExtra("AKEY_TEMPLATE_VISIT_NAME", visitName);
        startActivityForResult(intent, 4358);
    }

    private void gotoCheckProjectList(TemplateListItemBean itemBean) {
        // Set before launching so the result replaces the row at updatePosition instead of being
        // merged by id.
        flag = "TypeTemplateCheckList";
        Intent intent = new Intent(this, TemplateCheckListActivity.class);
        intent.putExtra("AKEY_TEMPLATE_VISIT_OBJECT", itemBean);
        startActivityForResult(intent, 4358);
    }

    /**
     * Sends the row's check items, minus index itemPosition, as one space-joined string. Example:
     * items [A, B, C] with itemPosition 1 build "A C " and are cut at the last space to "A C".
     * Deleting the only item leaves the buffer empty, so "" is sent.
     */
    private void doDelete(final int position, final int itemPosition) {
        TemplateListItemBean bean = mAdapter.getItem(position);
        List<String> itemBeans = bean.items;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < itemBeans.size(); i++) {
            if (i != itemPosition) {
                sb.append(itemBeans.get(i) + " ");
            }
        }
        String items = "";
        if (!TextUtils.isEmpty(sb)) {
            items = sb.substring(0, sb.lastIndexOf(" "));
        }

        // While another delete or clone is running, the confirmed tap is dropped without feedback.
        if (!isRequest) {
            mPresenter.onTemplateProjectItemUpdate(bean.project_template_items_id, items, new TemplateResponseHandler() {
                @Override
                public void onStart() {
                    isRequest = true;
                }

                @Override
                public void onFinish() {
                    isRequest = false;
                }

                @Override
                public void onTemplateProjectItemUpdateSuccess(TemplateListItemBean itemBean, IMessage msg) {
                    super.onTemplateProjectItemUpdateSuccess(itemBean, msg);
                    if (msg.code != 0) {
                        ProgressHUD.show(TemplateListItemActivity.this, msg.message);
                    } else {
                        // The local row changes only after a successful reply: the string at
                        // itemPosition is removed from the adapter's list. A "type_refresh"
                        // TemplateEvent is then posted on the default EventBus.
                        if (itemBean != null) {
                            mAdapter.getItems().get(position).items.remove(mAdapter.getItems().get(position).items.get(itemPosition));
                            mAdapter.notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new TemplateEvent("type_refresh"));
                    }
                }
            });
        }
    }

    /**
     * Packs the template id as a string, its name and the type "project_template" into a
     * ProgressShareBean and opens LatelyChatActivity with it under AKEY_ORGANIZATION_LIST.
     */
    private void shareMyFriend() {
        if (mTemplateListBean == null) {
            ProgressHUD.show(this, "分享失败");
        } else {
            Intent intent = new Intent(this, LatelyChatActivity.class);
            Bundle bundle = new Bundle();
            ProgressShareBean shareBean = new ProgressShareBean();
            shareBean.project_id = String.valueOf(mTemplateListBean.project_template_id);
            shareBean.name = mTemplateListBean.name;
            shareBean.type = "project_template";
            bundle.putSerializable("AKEY_ORGANIZATION_LIST", shareBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Clones the shared template by project_template_id. On success a non-cancelable prompt is
     * shown whose positive button opens TemplateListActivity.
     */
    private void doClone() {
        if (!isRequest) {
            mPresenter.onProjectTemplateClone(project_template_id, new TemplateResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    isRequest = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isRequest = false;
                }

                @Override
                public void onTemplateCloneSuccess(String result, IMessage msg) {
                    super.onTemplateCloneSuccess(result, msg);
                    if (msg.code != 0) {
                        ProgressHUD.show(TemplateListItemActivity.this, msg.message);
                    } else {
                        CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "克隆成功")
                                .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(CommonPromptDialog dialog) {
                                        startActivity(new Intent(TemplateListItemActivity.this, TemplateListActivity.class));
                                    }
                                });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }

            });
        }
    }

    private void setListener() {
        findViewById(R.id.rl_add_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button clones in share mode and adds a new visit otherwise; the
                // normal branch needs mTemplateListBean to be set.
                if ("AKEY_TEMPLATE_SHARE".equals(shareStr)) {
                    doClone();
                } else {
                    gotoVisitAdd(mTemplateListBean.project_template_id, 0, "");
                }
            }
        });


        //编辑
        mAdapter.setEditClickListener(new TemplateListItemAdapter.OnEditClickListener() {
            @Override
            public void onEdit(View view, int position, int itemPosition) {
                TemplateListItemBean itemBean = mAdapter.getItem(position);
                // The row must be recorded before launching, because onActivityResult only
                // receives the returned bean.
                updatePosition = position;
                gotoVisitAdd(itemBean.project_template_id, itemBean.project_template_items_id, itemBean.name);
            }
        });

        //编辑检查项目
        mAdapter.setCheckClickListener(new TemplateListItemAdapter.OnEditClickListener() {
            @Override
            public void onEdit(View view, int position, int itemPosition) {
                TemplateListItemBean itemBean = mAdapter.getItem(position);
                updatePosition = position;
                gotoCheckProjectList(itemBean);
            }
        });

        //删除标签
        mAdapter.setTagClickListener(new TemplateListItemAdapter.OnEditClickListener() {
            @Override
            public void onEdit(View view, final int position, final int itemPosition) {
                // A tag tap asks for confirmation first; the negative button does nothing, and the
                // positive one deletes that tag from that row.
                CommonPromptDialog.builder(mContext, "温馨提示", "是否要删除检查项目")
                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {

                            }
                        })
                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {
                                doDelete(position, itemPosition);
                            }
                        }).show();
            }
        });

        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                switch (type) {
                    case MY_FRIEND_SHARE:
                        shareMyFriend();
                        break;
                    case WX_SHARE:
                        // The WeChat share builds its link from the template id and its title from
                        // the name plus a fixed suffix, with a logo image cropped to 80 by 80.
                        String shareUrl = "http://share.example/project/template?project_template_id=" + mTemplateListBean.project_template_id;
                        String title = mTemplateListBean.name + "随访模板";
                        mWeiXinApi.weixinShare(true, title, null, shareUrl, Tool.cropImageUrl(80, 80, "http://img.example/images/app_share_logo.png"));
                        break;
                    default:
                        break;
                }
            }
        });

        mHeadView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.showDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && 4358 == requestCode && data != null) {
            TemplateListItemBean itemBean = (TemplateListItemBean) data.getSerializableExtra("AKEY_TEMPLATE_VISIT_OBJECT");
            if ("TypeTemplateCheckList".equals(flag)) {
                if (itemBean != null) {
                    mAdapter.getItems().set(updatePosition, itemBean);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                String type = data.getStringExtra("AKEY_TEMPLATE_VISIT_DELETE");
                if ("AKEY_TEMPLATE_VISIT_DELETE".equals(type)) {
                    // Removes by object, using the bean currently held at updatePosition.
                    mAdapter.getItems().remove(mAdapter.getItem(updatePosition));
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.addItem(itemBean);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending requests of both presenters are cancelled each time the screen stops; nothing
        // here issues them again when it returns.
        mPresenter.cancelRequest();
        mCommonPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShareDialog != null) {
            // Dismissed and released here so the dialog no longer refers to the finished activity.
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }
}
