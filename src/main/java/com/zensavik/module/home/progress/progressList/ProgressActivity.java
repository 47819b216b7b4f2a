/*
 * Shows the user's own project progress groups and groups shared by friends as two lists behind
 * two tab labels with a sliding underline, and loads both lists from their presenters in onCreate.
 * The isShare flag is shared by the share button, the share dialog's callbacks and the own-group
 * adapter, which draws row checkboxes while it is true. Selected own rows are then sent either to
 * WeChat or to the recent chat screen. Friend rows offer a swipe delete that asks for confirmation
 * and reloads the friend list after a successful delete. Pending requests are cancelled in onStop,
 * and the delayed tab switch is removed in onDestroy.
 */
package com.zensavik.module.home.progress.progressList;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.latelychat.LatelyChatActivity;
import com.zensavik.module.home.progress.ProgressResponseHandler;
import com.zensavik.module.home.progress.organization.OrganizationGroupActivity;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.home.progress.progressShareList.ProgressShareListPresenter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.ShareDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ProgressActivity extends BaseSwipeBackActivity {

    /**
     * 好友组
     */
    public static final String TAB_FRIEND_GROUP = "tab_friend_group";
    /**
     * 分享弹框
     */
    private ShareDialog mShareDialog;
    /**
     * 我的组
     */
    private ProgressListAdapter mListMyGroupAdapter;
    /**
     * 好友组
     */
    private ProgressListAdapter mListFriendGroupAdapter;
    /**
     * 我的组列表
     */
    private SwipeMenuListView mListViewMyGroup;
    /**
     * 好友组列表
     */
    private SwipeMenuListView mListViewFriendGroup;
    /**
     * 我的组
     */
    private TextView mTvMyGroup;
    /**
     * 好友组
     */
    private TextView mTvFriendGroup;
    /**
     * 移动的线条
     */
    private View mViewLine;
    /**
     * 内容View
     */
    private View mViewContent;
    /**
     * 加载
     */
    private ProgressBar mProgressBar;

    /**
     * Posts the delayed tab switch from onResume; onDestroy removes its callbacks so the switch
     * cannot run after the activity is gone.
     */
    private Handler handler;

    /**
     * Flipped by shareStyle and by the share dialog's share and cancel callbacks, and copied into
     * mListMyGroupAdapter each time so its checkboxes follow it.
     */
    private boolean isShare = false;

    /**
     * Set in onStart and cleared in onFinish of the own-group request, so requestMyGroup does
     * nothing while a request is still in flight.
     */
    private boolean mLoading = false;

    /**
     * Same guard for the friend-group request; a reload after a delete is skipped if a friend load
     * is still running.
     */
    private boolean mLoadingFriend = false;
    /**
     * 我的组列表presenter
     */
    private ProgressListPresenter mPresenter;
    /**
     * 实现分享presenter
     */
    private ProgressShareListPresenter mShareListPresenter;

    /**
     * 传入的标签
     */
    private String tabFlag;

    /**
     * Fetches the thumbnail bitmap that weixinShare attaches to the WeChat message.
     */
    private CommonPresenter mCommonPresenter;
    /**
     * 分享的View
     */
    private View mViewShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        // The dialog must exist before initView sets its button visibility and before setListener
        // registers its callbacks.
        mShareDialog = new ShareDialog(this);
        mPresenter = new ProgressListPresenter(this);
        mShareListPresenter = new ProgressShareListPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        handler = new Handler();
        // Stays null when the extra is absent; TAB_FRIEND_GROUP.equals(null) is false, so the own
        // tab stays selected.
        tabFlag = getIntent().getStringExtra("AKEY_TAB_PROGRESS");
        initView();
        // Both lists load in parallel; whichever succeeds first hides the progress bar.
        requestMyGroup();
        requestFriendGroup();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The underline takes the width of the wider label text measured with its own paint, e.g.
        // 96 px and 120 px give 120 px.
        int widthMsg = (int) mTvMyGroup.getPaint().measureText(mTvMyGroup.getText().toString());
        int widthFri = (int) mTvFriendGroup.getPaint().measureText(mTvFriendGroup.getText().toString());
        mViewLine.getLayoutParams().width = widthMsg > widthFri ? widthMsg : widthFri;
        // This runs on every resume, not only the first, as long as tabFlag holds the friend tab
        // value.
        if (TAB_FRIEND_GROUP.equals(tabFlag)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeStyle(false);
                }
            }, 300);
        }
    }

    /**
     * 初始化VIew
     */
    private void initView() {
        mViewContent = findViewById(R.id.ll_content);
        mTvMyGroup = (TextView) findViewById(R.id.tv_my_group);
        mTvFriendGroup = (TextView) findViewById(R.id.tv_friend_group);
        mViewLine = findViewById(R.id.view_line);
        mViewShare = findViewById(R.id.rl_group_share);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mListViewMyGroup = (SwipeMenuListView) findViewById(R.id.list_view_my_group);
        mListViewFriendGroup = (SwipeMenuListView) findViewById(R.id.list_view_friend_group);
        mListMyGroupAdapter = new ProgressListAdapter(this);
        mListViewMyGroup.setAdapter(mListMyGroupAdapter);
        mListFriendGroupAdapter = new ProgressListAdapter(this);
        mListViewFriendGroup.setAdapter(mListFriendGroupAdapter);
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setMyFriendVisibility(View.VISIBLE);
        // The library asks for one menu per row view type, which is the adapter's getItemViewType
        // and therefore the bean's dataType.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Types 0 and 1 both get the same single delete item; any other type gets an empty
                // menu.
                int itemType = menu.getViewType();
                switch (itemType) {
                    case 0:
                        createMenu(menu);
                        break;
                    case 1:
                        createMenu(menu);
                    default:
                        break;
                }
            }

            /**
             * 创建Item 菜单
             *
             * @param menu
             */
            private void createMenu(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF3B30")));
                // The delete button is 60 dp wide, converted to pixels for this screen.
                deleteItem.setWidth(Tool.dip2px(ProgressActivity.this, 60));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        // Only the friend list gets the creator, so only friend rows can be swiped to delete.
        mListViewFriendGroup.setMenuCreator(creator);
    }

    /**
     * 请求我的组项目
     */
    private void requestMyGroup() {
        if (!mLoading) {
            mPresenter.getProgressList(new CommonResponseHandler() {

                @Override
                public void onStart() {
                    mLoading = true;
                }

                @Override
                public void onGetProgressListSuccess(List<ProgressListBean> list, IMessage msg) {
                    // A nonzero code shows the server message and leaves the current rows
                    // untouched; code 0 replaces the rows rather than appending to them.
                    if (msg.code != 0) {
                        ProgressHUD.show(ProgressActivity.this, msg.message);
                    } else {
                        // clearItems does not notify the list; addItems notifies once after the
                        // refill.
                        mListMyGroupAdapter.clearItems();
                        mListMyGroupAdapter.addItems(list);
                        // This swaps the progress bar for the content, even if the friend request
                        // has not returned yet.
                        mProgressBar.setVisibility(View.GONE);
                        mViewContent.setVisibility(View.VISIBLE);
                    }
                }

                // Failures show a network hint. If neither request succeeds, the progress bar stays up.
                @Override
                public void onFailure() {
                    ProgressHUD.show(ProgressActivity.this, "请检查网络情况！");
                }

                @Override
                public void onFinish() {
                    mLoading = false;
                }
            });
        }
    }

    /**
     * 请求好友组项目
     */
    private void requestFriendGroup() {
        // Also guards the reload that deleteProject triggers, so a delete made during a friend
        // load is not followed by a fresh load.
        if (!mLoadingFriend) {
            mShareListPresenter.getProgressShareList(new ProgressResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    mLoadingFriend = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mLoadingFriend = false;
                }

                @Override
                public void getProgressShareList(List<ProgressListBean> listBeans, IMessage msg) {
                    super.getProgressShareList(listBeans, msg);
                    if (msg.code != 0) {
                        ProgressHUD.show(ProgressActivity.this, msg.message);
                    } else {
                        // Same replace-then-reveal steps as the own-group success path, applied to
                        // the friend adapter.
                        mListFriendGroupAdapter.clearItems();
                        mListFriendGroupAdapter.addItems(listBeans);
                        mProgressBar.setVisibility(View.GONE);
                        mViewContent.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 跳转我进入的项目进度
     *
     * @param mBean
     */
    private void gotoProgressOrganization(ProgressListBean mBean) {
        // Only research center rows (dataType 1) open the organization screen; project header rows
        // and null beans are ignored.
        if (mBean == null || mBean.dataType != 1) {
            return;
        }
        Intent intent = new Intent(this, OrganizationGroupActivity.class);
        Bundle bundle = new Bundle();
        // Without an organization the id extra is left out, but the activity is still started.
        if (mBean.organization != null) {
            bundle.putInt("PROJECT_ORGANIZATION_ID", mBean.organization.project_organization_id);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转最近聊天
     */
    private void gotoLatelyChat() {
        Intent intent = new Intent(this, LatelyChatActivity.class);
        Bundle bundle = new Bundle();
        // Selection lives in the adapter's beans, so the rows are read back here rather than kept
        // in the activity.
        List<ProgressListBean> listBeans = mListMyGroupAdapter.getItems();
        ProgressShareBean shareBean = new ProgressShareBean();
        List<String> list = new ArrayList<>();
        for (ProgressListBean listBean : listBeans) {
            if (listBean.isSelect) {
                // Each selected row overwrites project_id and name, so the last selected row in
                // list order wins; this path uses the numeric project_id, while weixinShare uses
                // project_share_id.
                shareBean.project_id = "" + listBean.project_id;
                shareBean.name = listBean.name;
                if (listBean.organization != null) {
                    // Only rows that carry an organization add an id, so a selected project header
                    // contributes its name but no id.
                    list.add("" + listBean.organization.project_organization_id);
                }
            }
        }
        shareBean.project_organization_id = list;
        shareBean.type = "project_process";
        bundle.putSerializable("AKEY_ORGANIZATION_LIST", shareBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 删除确认
     *
     * @param i
     */
    private void deleteConfirm(final int i) {
        final ProgressListBean project = mListFriendGroupAdapter.getItem(i);
        final CommonPromptDialog dialog = new CommonPromptDialog(this);
        // The title names the project for header rows and the research center for sub rows; any
        // other dataType leaves the title unset.
        if (project.dataType == 0) {
            dialog.setTitle("是否要伙伴入组项目:  " + project.name);
        } else if (project.dataType == 1) {
            dialog.setTitle("是否要伙伴入组研究中心:  " + (project.organization != null ? project.organization.name : ""));
        }
        dialog.setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {

            }
        });
        dialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {
                // Header rows are deleted with organization id 0, and sub rows with their
                // organization id, or -1 when the row has no organization; other dataType values
                // delete nothing.
                if (project.dataType == 0) {
                    deleteProject(project.project_process_id, 0);
                } else if (project.dataType == 1) {
                    int project_organization_id = -1;
                    if (project.organization != null) {
                        project_organization_id = project.organization.project_organization_id;
                    }
                    deleteProject(project.project_process_id, project_organization_id);
                }
            }
        });
        dialog.show();
    }

    /**
     * 删除project
     */
    private void deleteProject(int project_process_id, int project_organization_id) {
        // Both ids are sent as strings; on code 0 the friend list is reloaded to drop the deleted
        // row.
        mShareListPresenter.onDeleteProgressShare("" + project_process_id, "" + project_organization_id, new ProgressResponseHandler() {
            @Override
            public void onDeleteProgressShare(String result, IMessage msg) {
                super.onDeleteProgressShare(result, msg);
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {
                    requestFriendGroup();
                }
            }
        });
    }

    /**
     * 微信分享
     */
    public void weixinShare() {
        // The selection is collected synchronously, before the bitmap request, so the share
        // callback that later resets selection cannot affect it.
        List<ProgressListBean> listBeans = mListMyGroupAdapter.getItems();
        final ProgressShareBean shareBean = new ProgressShareBean();
        final List<String> list = new ArrayList<>();
        for (ProgressListBean listBean : listBeans) {
            if (listBean.isSelect) {
                shareBean.project_id = listBean.project_share_id;
                shareBean.name = listBean.name;
                if (listBean.organization != null) {
                    list.add("" + listBean.organization.project_organization_id);
                }
            }
        }
        shareBean.project_organization_id = list;
        // The thumbnail URL is cropped to 80 by 80 and fetched asynchronously; the WeChat message
        // is only built once the bitmap arrives.
        String image_url = Tool.cropImageUrl(80, 80, "http://img.sample-app.example/images/app_share_logo.png");
        mCommonPresenter.getImageBitmap(image_url, new CommonResponseHandler() {
            @Override
            public void onWeixinShareSucess(Bitmap bitmap) {
                if (shareBean != null) {
                    // Organization ids are joined with underscores, e.g. ids 12 and 15 give
                    // "12_15"; with no ids the parameter stays empty.
                    StringBuffer url = new StringBuffer("http://dia.sample-app.example/project/process_share?project_id=" + shareBean.project_id + "&project_organization_id=");
                    if (shareBean.project_organization_id != null && !shareBean.project_organization_id.isEmpty()) {
                        // list and shareBean.project_organization_id are the same list object, so
                        // bounding the loop by list.size() matches the indexed reads.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1) {
                                url.append(shareBean.project_organization_id.get(i));
                            } else {
                                url.append(shareBean.project_organization_id.get(i) + "_");
                            }
                        }
                    }
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url.toString();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "项目入组进展" + shareBean.name;
                    msg.description = "";
                    msg.thumbData = Tool.bmpToByteArray(bitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time makes each request's transaction string distinct.
                    req.transaction = "Progress" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;// 微信朋友
                    // A new API object is created and registered on every share.
                    IWXAPI api = WXAPIFactory.createWXAPI(ProgressActivity.this, "YOUR_WEIXIN_APP_ID");
                    api.registerApp("YOUR_WEIXIN_APP_ID");
                    api.sendReq(req);
                }

            }

            @Override
            public void onFailure() {
                ProgressHUD.show(ProgressActivity.this, "请检查网络情况！");
            }
        });
    }

    /**
     * 改变分享的样式
     */
    private void shareStyle() {
        // Turning share mode on opens the dialog and shows checkboxes; turning it off dismisses
        // the dialog and hides them.
        isShare = !isShare;
        mListMyGroupAdapter.setIsShare(isShare);
        if (isShare) {
            mShareDialog.showDialog();
        } else {
            mShareDialog.dismiss();
        }
    }

    /**
     * 改变样式
     *
     * @param isMyGroup false表示是好友组，ture表示我的
     */
    private void changeStyle(boolean isMyGroup) {
        // The share button appears only on the own tab, because only own rows can be selected for
        // sharing.
        if (isMyGroup) {
            mViewShare.setVisibility(View.VISIBLE);
            mTvMyGroup.setTextColor(getResources().getColor(R.color.main_color));
            mTvFriendGroup.setTextColor(getResources().getColor(R.color.text_color));
            setAnimation(isMyGroup);
            mListViewMyGroup.setVisibility(View.VISIBLE);
            mListViewFriendGroup.setVisibility(View.GONE);
        } else {
            mViewShare.setVisibility(View.GONE);
            mTvFriendGroup.setTextColor(getResources().getColor(R.color.main_color));
            mTvMyGroup.setTextColor(getResources().getColor(R.color.text_color));
            setAnimation(isMyGroup);
            mListViewFriendGroup.setVisibility(View.VISIBLE);
            mListViewMyGroup.setVisibility(View.GONE);
            // Only the dialog is closed here; isShare and the adapter's checkbox mode keep their
            // values.
            if (mShareDialog.isShowing()) {
                mShareDialog.dismiss();
            }
        }
    }

    /**
     * 设置动画
     */
    private void setAnimation(boolean isMyGroup) {
        // The underline moves between x 0 and the friend label's left edge, e.g. with a left edge
        // of 360 px it slides from 0 to 360 for the friend tab and from 360 to 0 for the own tab.
        TranslateAnimation animation;
        if (isMyGroup) {
            animation = new TranslateAnimation(mTvFriendGroup.getLeft(), 0, 0,
                    0);
        } else {
            animation = new TranslateAnimation(0, mTvFriendGroup.getLeft(), 0,
                    0);
        }
        animation.setFillBefore(false);
        // A TranslateAnimation does not move the view's layout position, so fillAfter is what
        // keeps the line under the chosen tab after the animation.
        animation.setFillAfter(true);
        animation.setDuration(300);
        mViewLine.startAnimation(animation);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        findViewById(R.id.rl_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareStyle();
            }
        });
        mTvMyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStyle(true);
            }
        });
        mTvFriendGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStyle(false);
            }
        });

        //查看自己机构
        mListViewMyGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's live list directly.
                ProgressListBean mBean = mListMyGroupAdapter.getItems().get(position);
                gotoProgressOrganization(mBean);
            }
        });
        //查看好友机构
        mListViewFriendGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProgressListBean mBean = mListFriendGroupAdapter.getItems().get(position);
                gotoProgressOrganization(mBean);
            }
        });

        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                // Both share paths read isSelect from the beans before the reset below clears it.
                switch (type) {
                    case WX_SHARE:
                        weixinShare();
                        break;
                    case MY_FRIEND_SHARE:
                        gotoLatelyChat();
                        break;
                    default:
                        break;
                }
                mListMyGroupAdapter.config(false);//重置点击状态
                // This equals !isShare; the dialog is only opened while isShare is true, so
                // sharing leaves share mode and hides the checkboxes.
                isShare = !isShare ? true : false;
                mListMyGroupAdapter.setIsShare(isShare);//隐藏点击状态
            }
        });

        mShareDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears every selection and leaves share mode in the same way as a
                // share.
                mListMyGroupAdapter.config(false);//重置点击状态
                isShare = !isShare;
                mListMyGroupAdapter.setIsShare(isShare);//隐藏点击状态
            }
        });

        mListViewFriendGroup.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The creator adds one item per menu, so index 0 is the delete button.
                switch (index) {
                    case 0:
                        deleteConfirm(position);
                        break;
                    case 1:
                        deleteConfirm(position);
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Lists are not reloaded when the activity returns, because loads only start in onCreate
        // and after a delete.
        mPresenter.cancelRequest();
        mShareListPresenter.cancelRequest();
        mCommonPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including the delayed tab switch.
        handler.removeCallbacksAndMessages(null);
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }
}
