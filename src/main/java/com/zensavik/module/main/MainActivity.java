/*
 * Hosts the five-tab main screen and the app-wide checks that run around it. onCreate builds the
 * fragments, registers with EventBus and the chat client, and schedules the upgrade and
 * reward-tracking checks one second later. Tab taps go through changeTabBar, which swaps fragments
 * and icons and keeps mCurrentTabBarIndex in step with what is shown. onResume and onPause start
 * and stop a 30-second poll that drives the reply red dot. onEventMainThread handlers react to
 * posted events, and onDestroy removes every listener that onCreate added.
 */
package com.zensavik.module.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.article.TabArticleFragment;
import com.zensavik.module.common.ActivityManager;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.easeCommon.ConnectionEvent;
import com.zensavik.module.easeCommon.EMMessageImpl;
import com.zensavik.module.easeCommon.MyEaseConnection;
import com.zensavik.module.forum.TabOrganizationFragment;
import com.zensavik.module.forum.replyMyPost.RedDotEvent;
import com.zensavik.module.friend.FriendRedDotEvent;
import com.zensavik.module.friend.TabFriendFragment;
import com.zensavik.module.friend.nearby.LocationSettingsEvent;
import com.zensavik.module.jpushCommon.JPushMessageEvent;
import com.zensavik.module.my.MyActivity;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.my.login.LoginEvent;
import com.zensavik.module.my.myReward.MyRewardActivity;
import com.zensavik.module.my.myTask.MyTaskActivity;
import com.zensavik.module.my.myTask.TaskNoticeBean;
import com.zensavik.module.task.TabTaskFragment;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.module.task.view.TaskTrackDialog;
import com.zensavik.module.tool.ToolFragment;
import com.zensavik.util.ActionLogUtil;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.FloatingActionMenu;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseFragmentActivity {
    /**
     * The four arrays are indexed by tab position: 0 article, 1 organization, 2 home/task, 3 tool,
     * 4 friend. They must stay the same length and order as mFragmentArray. Index 2 uses the same
     * icon for normal and pressed.
     */
    private int[] mTabsImageView = new int[]{R.id.tab_article_img, R.id.tab_organization_img, R.id.tab_home_img, R.id.tab_tool_img, R.id.tab_friend_img};
    private int[] mIconsNormal = new int[]{R.mipmap.tab_home_normal, R.mipmap.tab_organization_normal, R.mipmap.icon_graborder, R.mipmap.tab_tool_normal, R.mipmap.tab_friend_normal};
    private int[] mIconsPress = new int[]{R.mipmap.tab_home_press, R.mipmap.tab_organization_press, R.mipmap.icon_graborder, R.mipmap.tab_tool_press, R.mipmap.tab_friend_press};
    private int[] mTabsTextView = new int[]{R.id.tab_article_text, R.id.tab_organization_text, R.id.tab_home_text, R.id.tab_tool_text, R.id.tab_friend_text};
    /**
     * Starts at 2 to match initFragment, which leaves only fragment 2 visible.
     */
    private int mCurrentTabBarIndex = 2;
    /**
     * Set to the previous tab on each successful switch in changeTabBar.
     */
    private int mOldTabBarIndex = 0;
    private ArrayList<Fragment> mFragmentArray = new ArrayList<>();
    private ImageView mTabFriendRedDot;
    private ImageView mTabRedDot;
    private CommonPresenter mCommonPresenter;
    private TaskPresenter mTaskPresenter;
    private ImageView mIvLeftHead;
    private Timer mTimer;
    private TimerTask mTimeTask;
    private FloatingActionMenu mActionMenu;
    private MyEaseConnection mConnectionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        mCommonPresenter = new CommonPresenter(this);
        mTaskPresenter = new TaskPresenter(this);
        mTabFriendRedDot = (ImageView) findViewById(R.id.tab_friend_red_dot);
        mTabRedDot = (ImageView) findViewById(R.id.tab_red_dot);
        mIvLeftHead = (ImageView) findViewById(R.id.iv_main_jump_my);
        mActionMenu = (FloatingActionMenu) findViewById(R.id.floatingActionMenu);
        // Must run before any tab tap, because changeTabBar indexes mFragmentArray.
        initFragment();
        // Both checks are posted one second later on the main thread, so their dialogs appear
        // after the first layout.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                checkUpgrade();
            }
        }, 1000L);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                checkTrack();
            }
        }, 1000L);
        // Sets the friend dot from a fresh event's unread count. It shows only if that count is
        // above zero.
        refreshRedDot(new FriendRedDotEvent());
        //注册消息监听和连接状态监听
        EMClient.getInstance().chatManager().addMessageListener(EMMessageImpl.getInstance(MainActivity.this));
        // Kept in a field so onDestroy can remove this same listener instance.
        mConnectionListener = new MyEaseConnection(MainActivity.this);
        EMClient.getInstance().addConnectionListener(mConnectionListener);
        if (Global.user != null && !TextUtils.isEmpty(Global.user.avatar)) {
            // The avatar is scaled to 54x54 and shows the icon_my placeholder until it loads.
            // Without a user or avatar, the layout's own image stays.
            Picasso.with(MainActivity.this).load(Global.user.avatar).resize(54, 54).placeholder(R.mipmap.icon_my).into(mIvLeftHead);
        }
        /**抢单按钮的点击事件**/
        mActionMenu.setOnqiandangClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user, the button opens login instead of the task screen. The
                // reward button below follows the same rule.
                if (Global.user == null) {
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    Intent intent = new Intent(mContext, MyTaskActivity.class);
                    startActivity(intent);
                }
            }
        });
        mActionMenu.setOnXuanshangClickListener1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.user == null) {
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    Intent intent = new Intent(mContext, MyRewardActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Adds all five fragments to main_container in one transaction and hides every one except
     * index 2. Later switches only hide and show them, so each fragment is created once and keeps
     * its state across tab changes.
     */
    public void initFragment() {
        mFragmentArray.add(new TabArticleFragment());
        mFragmentArray.add(new TabOrganizationFragment());
        mFragmentArray.add(new TabTaskFragment());
        mFragmentArray.add(new ToolFragment());
        mFragmentArray.add(new TabFriendFragment());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int num = mFragmentArray.size();
        for (int i = 0; i < num; i++) {
            ft.add(R.id.main_container, mFragmentArray.get(i));
            if (i != 2) {
                ft.hide(mFragmentArray.get(i));
            }
        }
        ft.commit();
        ActionLogUtil.setSavaActionLog("tabbar_task");
    }

    public void onClickMy(View view) {
        Intent intent = new Intent(this, MyActivity.class);
        startActivity(intent);
        ActionLogUtil.setSavaActionLog("module_my");
    }

    /**
     * Routes each tab view id to its position and records action-log keys. For tabs 0, 1, 3 and 4
     * the floating menu is shown only if the index is still 2 afterwards. Example: on tab 2 with
     * no user, tapping tab 0 opens login, the index stays 2, and the menu stays visible.
     */
    public void tabBarOnClick(View v) {
        switch (v.getId()) {
            case R.id.tab_article: {
                changeTabBar(0);
                ActionLogUtil.setSavaActionLog("module_article");
                ActionLogUtil.setSavaActionLog("tabbar_index");
                mActionMenu.setVisibility(mCurrentTabBarIndex == 2 ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.tab_organization: {
                changeTabBar(1);
                ActionLogUtil.setSavaActionLog("tabbar_organization");
                mActionMenu.setVisibility(mCurrentTabBarIndex == 2 ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.tab_tool: {
                changeTabBar(3);
                ActionLogUtil.setSavaActionLog("tabbar_tool");
                mActionMenu.setVisibility(mCurrentTabBarIndex == 2 ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.tab_friend: {
                changeTabBar(4);
                ActionLogUtil.setSavaActionLog("module_message");
                ActionLogUtil.setSavaActionLog("tabbar_friend");
                mActionMenu.setVisibility(mCurrentTabBarIndex == 2 ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.tab_home: {
                changeTabBar(2);
                ActionLogUtil.setSavaActionLog("tabbar_task");
                mActionMenu.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @SuppressWarnings("deprecation")
    protected void changeTabBar(int position) {
        // Tapping the tab already shown does nothing.
        if (position != mCurrentTabBarIndex) {
            // With no logged-in user, login opens and the index, fragments and icons all stay as
            // they were.
            if (Global.user == null) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                // Hides the current fragment and shows the target one. The pressed styling goes to
                // the new tab and the normal styling back to the old one. mCurrentTabBarIndex is
                // updated only after both views are restyled, because the old index is needed to
                // find the views to reset.
                getSupportFragmentManager().beginTransaction().hide(mFragmentArray.get(mCurrentTabBarIndex)).show(mFragmentArray.get(position)).commit();
                ImageView newTabsImageView = (ImageView) findViewById(mTabsImageView[position]);
                newTabsImageView.setImageResource(mIconsPress[position]);
                TextView newTabsTextView = (TextView) findViewById(mTabsTextView[position]);
                newTabsTextView.setTextColor(getResources().getColor(R.color.tab_bar_text_color_press));
                ImageView currentTabsImageView = (ImageView) findViewById(mTabsImageView[mCurrentTabBarIndex]);
                currentTabsImageView.setImageResource(mIconsNormal[mCurrentTabBarIndex]);
                TextView currentTabsTextView = (TextView) findViewById(mTabsTextView[mCurrentTabBarIndex]);
                currentTabsTextView.setTextColor(getResources().getColor(R.color.tab_bar_text_color_normal));
                mOldTabBarIndex = mCurrentTabBarIndex;
                mCurrentTabBarIndex = position;
            }
        }
    }

    /**
     * 检测悬赏追踪
     */
    private void checkTrack() {
        // Acts only when mark is 0 and data is present. A non-empty list shows the tracking dialog
        // first, and the unselected-count prompt follows when that dialog is dismissed. Otherwise
        // the prompt is shown at once, so the two dialogs never overlap.
        mTaskPresenter.onGetTaskNotice(new ResponseCallBack<TaskNoticeBean>() {
            @Override
            public void onDataSuccess(int mark, String message, final TaskNoticeBean data) {
                super.onDataSuccess(mark, message, data);
                if (mark == 0 && data != null) {
                    if (data.list != null && !data.list.isEmpty()) {
                        TaskTrackDialog dialog = TaskTrackDialog.create(mContext, data.list);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                showTrackPromatDialog(data.unselected_task_count);
                            }
                        });
                        dialog.show();
                    } else {
                        showTrackPromatDialog(data.unselected_task_count);
                    }
                }
            }
        });
    }

    private void showTrackPromatDialog(int unselected_task_count) {
        // With a count of zero or less, nothing is shown. The negative listener adds no action of
        // its own, and the positive one opens the reward screen, or login when no user is set.
        if (unselected_task_count > 0) {
            CommonPromptDialog
                    .builder(this, "您的悬赏还有未选择答案", "是否要前往我的悬赏")
                    .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                        @Override
                        public void onClick(CommonPromptDialog dialog) {
                        }
                    })
                    .setPositiveListener("前往", new CommonPromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(CommonPromptDialog dialog) {
                            if (Global.user == null) {
                                Intent intentLogin = new Intent(mContext, LoginActivity.class);
                                startActivity(intentLogin);
                            } else {
                                Intent intent = new Intent(mContext, MyRewardActivity.class);
                                startActivity(intent);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 检查APP版本更新
     */
    public void checkUpgrade() {
        // Runs only when Global.versionBean has been filled. It offers the update only if the
        // installed versionCode is strictly lower. Example: installed 12 and server 13 shows the
        // dialog, while 13 and 13 does not.
        if (Global.versionBean != null) {
            PackageInfo packageInfo = Tool.getAppPackageInfo(this);
            if (packageInfo.versionCode < Global.versionBean.version_code) {
                final UpdateDialog dialog = UpdateDialog.builder(this);
                dialog.setTitle("v" + Global.versionBean.version_name + "更新日志");
                dialog.setLogText(Global.versionBean.upgrade_log);
                dialog.setPositiveListener(new UpdateDialog.OnPositiveListener() {
                    @Override
                    public void onClick(UpdateDialog dialog) {
                        // Swaps the changelog area for the progress area before the download
                        // starts.
                        dialog.getMsgAreaView().setVisibility(View.GONE);
                        dialog.getUpgradeAreaView().setVisibility(View.VISIBLE);
                        String path = Global.versionBean.upgrade_url;
                        if (TextUtils.isEmpty(path)) {
                            ProgressHUD.show(mContext, "更新失败");
                        } else {
                            // The file is saved in the external storage root, named by the URL's
                            // last path segment. Example: ".../dl/app-2.apk" becomes "app-2.apk".
                            // A URL without "/" keeps its whole text, since lastIndexOf returns -1
                            // and substring(0) is used.
                            final File file = new File(Environment.getExternalStorageDirectory(), path.substring(path.lastIndexOf("/") + 1));
                            AsyncHttpClient client = new AsyncHttpClient();
                            client.get(path, new FileAsyncHttpResponseHandler(file) {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                                    ProgressHUD.show(mContext, "更新包下载失败");
                                }

                                @SuppressWarnings("deprecation")
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, File file) {
                                    // Closes the dialog if it is still open, then checks the
                                    // downloaded package before handing it to the installer.
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    if (!hasSameSignature(file)) {
                                        ProgressHUD.show(mContext, "更新失败");
                                        return;
                                    }
                                    installApk(file);
                                }

                                @Override
                                public void onProgress(long bytesWritten, long totalSize) {
                                    super.onProgress(bytesWritten, totalSize);
                                    if (dialog.getNumberProgressBar() != null) {
                                        // Converts bytes to a whole percentage. Example: 512 of
                                        // 2048 bytes gives 51200 / 2048 = 25. Multiplying before
                                        // dividing keeps the result from truncating to 0.
                                        int progressNumber = (int) (bytesWritten * 100 / totalSize);
                                        dialog.getNumberProgressBar().setProgress(progressNumber);
                                    }
                                }
                            });
                        }
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // A force_upgrade of 1 ends the process whenever this dialog is dismissed,
                        // so a forced update cannot be skipped by closing it.
                        if (Global.versionBean.force_upgrade == 1) {
                            System.exit(0);
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    @SuppressWarnings("deprecation")
    private boolean hasSameSignature(File file) {
        if (file == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        // Reads the archive's package name and signatures without installing it. An unparsable
        // file or one with no signatures returns false.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Both the package name and the full signature array must match the installed app.
            // Arrays.equals compares element by element, so the same signatures in another order
            // also fail. If the installed package info cannot be found, the result is false.
            return getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 安装apk
     */
    public void installApk(File file) {
        if (file != null) {
            Intent intent = new Intent();
            // NEW_TASK lets the installer start as its own task. The file URI and the APK MIME
            // type direct ACTION_VIEW to the system package installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * 不保存状态，恢复时重启APP
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // Starts the app's own launch intent with CLEAR_TOP, so a restored instance restarts from
        // the entry activity instead of rebuilding this screen.
        Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The poll runs only while the activity is in the foreground, paired with
        // stopGetReplyToMyLastestCount in onPause.
        startGetReplyToMyLastestCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        stopGetReplyToMyLastestCount();
    }

    //接收环信事件
    @SuppressWarnings("unused")
    public void onEventMainThread(ConnectionEvent event) {
        // The connection message, if one is carried, is shown first. The forced-logout dialog is
        // shown on every ConnectionEvent.
        if (event.getMsg() != null) {
            ProgressHUD.show(this, event.getMsg().message);
        }
        CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "您的账号在其他手机上登录，请退出重新登录");
        dialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {
                // Logout is posted before ActivityManager closes the app's activities, then login
                // is opened as the only screen left.
                EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGOUT));
                ActivityManager.getActivityManager().AppExit();
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        // Not cancelable, so the user can leave only through the positive button.
        dialog.setCancelable(false);
        dialog.show();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FriendRedDotEvent event) {
        refreshRedDot(event);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(JPushMessageEvent event) {
        // Shows the pushed text in a prompt. Both listeners add no action of their own.
        CommonPromptDialog
                .builder(this, "系统推送", event.getMessage())
                .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {

                    }
                })
                .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {

                    }
                })
                .show();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RedDotEvent event) {
        // Hides the reply dot at once. The next poll may show it again if the server count is
        // above zero.
        mTabRedDot.setVisibility(View.GONE);
    }

    private void refreshRedDot(FriendRedDotEvent event) {
        // The null check covers events delivered before onCreate has looked up the view.
        if (mTabFriendRedDot != null) {
            int count = event.getUnreadCount();
            if (count > 0) {
                mTabFriendRedDot.setVisibility(View.VISIBLE);
            } else {
                mTabFriendRedDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels requests that mCommonPresenter still has in flight whenever the activity stops.
        mCommonPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the two chat listeners added in onCreate, then leaves EventBus, so no callbacks
        // reach a destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(EMMessageImpl.getInstance(this));
        EMClient.getInstance().removeConnectionListener(mConnectionListener);
        EventBus.getDefault().unregister(this);
    }

    public void startGetReplyToMyLastestCount() {
        // A guard on mTimer keeps repeated resumes from starting a second timer.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimeTask = new TimerTask() {
                @Override
                public void run() {
                    getReplyToMyLastestCount();
                }
            };
            // The first poll runs 3 seconds after start, then every 30 seconds, on the Timer's own
            // thread.
            mTimer.schedule(mTimeTask, 3 * 1000, 30 * 1000);
        }
    }

    public void stopGetReplyToMyLastestCount() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Set to null so the next start creates a new Timer, because a cancelled Timer cannot be
        // scheduled again.
        mTimer = null;
    }

    public void getReplyToMyLastestCount() {
        if (Global.user != null) {
            // Defaults to 0 when no time is stored, and 0 skips the request, so nothing is polled
            // until a reply time has been saved.
            long lastestTime = Hawk.get("reply_my_post_lastest_time", 0l);
            if (lastestTime != 0) {
                mCommonPresenter.getReplyToMyLastestCount(lastestTime, new CommonResponseHandler() {
                    @Override
                    public void onReplyToMyLastestCount(int count) {
                        // A count above zero shows the reply dot, and zero or less hides it.
                        if (count > 0) {
                            mTabRedDot.setVisibility(View.VISIBLE);
                        } else {
                            mTabRedDot.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When this request code returns, it posts a LocationSettingsEvent so that subscribers can
        // react to the settings screen.
        if (requestCode == 4371) {
            EventBus.getDefault().post(new LocationSettingsEvent());
        }
    }
}
