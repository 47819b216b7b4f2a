/*
 * Shows the detail screen for one task. It reads task_id from the launching intent, fetches a
 * TaskDetailBean through TaskPresenter, and renders it in updateUI, which picks labels, icons and
 * button states from category_id and from the time left (end_time minus current_time). The grab
 * button runs jumpGrabOrder, which checks time, quota and the global user's identification_status
 * before opening a category-specific screen or submitting an answer directly. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and a successful
 * TaskAnswerEvent triggers a refetch. An embedded WebView shows the task HTML and sends its links
 * to native screens, while a share dialog sends the task to WeChat, QQ or Weibo.
 */
package com.zensavik.module.task.TaskDetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.sinaapi.SinaEntryActivity;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.forum.forumDetail.question.AddAnswerActivity;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.module.my.vip.VipResultActivity;
import com.zensavik.module.shareCommon.qqshare.QQShareApi;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.module.task.TaskTools;
import com.zensavik.module.task.grabOrderList.TaskListActivity;
import com.zensavik.module.task.perfectInfo.PerfectInfoActivity;
import com.zensavik.module.task.perfectInfo.TaskAnswerEvent;
import com.zensavik.module.task.taskReward.TaskRewardAnswerActivity;
import com.zensavik.module.task.taskReward.TaskRewardAnswerListActivity;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.HeadView;
import com.zensavik.view.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * mDetailBean is filled asynchronously, so each method that reads it either checks it for null or
 * is only reached after such a check.
 */
public class TaskDetailActivity extends BaseSwipeBackActivity {

    private TaskPresenter mTaskPresenter;
    /**
     * Null until the first successful response; each later successful fetch replaces it, and
     * updateUI renders it again.
     */
    private TaskDetailBean mDetailBean;
    /**
     * Holds -1 when the intent has no task_id extra; doTaskAnswer sends this value, not the bean's
     * task_id.
     */
    private int mTaskId;
    private TextView mTvTitle, mTvCost, mTvNumber, mTvCreateTime, mTvRemark, mTvTitleHead, mTvPoints;
    private Button mBtnGrabOrder, mBtnGrabOrderList;
    private View mProgressBar, mViewLayoutBottom;
    private WebView mWebView;
    private LinearLayout mWebViewLayout;
    private ShareDialog mShareDialog;
    private WeiXinApi mWeiXinApi;
    private QQShareApi mQqShareApi;
    private HeadView mHeadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Needed so onEventMainThread receives TaskAnswerEvent; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        mTaskPresenter = new TaskPresenter(this);
        // getExtras() returns null when the intent carries no extras, so this activity must be
        // started with at least one extra.
        mTaskId = getIntent().getExtras().getInt("task_id", -1);
        // initView must run before request and setListener, because both use the views and the
        // WebView it creates.
        initView();
        initShareConfig();
        request();
        setListener();
    }

    /**
     * Looks up the views once and builds the share dialog with all four targets (WeChat, WeChat
     * friend, QQ, Weibo) visible.
     */
    private void initView() {
        mViewLayoutBottom = findViewById(R.id.layout_bottom);
        mShareDialog = new ShareDialog(this);
        mShareDialog.setFocusable(true);
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setWeiXinFriendVisibility(View.VISIBLE);
        mShareDialog.setQQVisibility(View.VISIBLE);
        mShareDialog.setWeiBoVisibility(View.VISIBLE);
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mProgressBar = findViewById(R.id.rl_progressBar);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvCost = (TextView) findViewById(R.id.tv_cost);
        mTvNumber = (TextView) findViewById(R.id.tv_number);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mTvTitleHead = (TextView) findViewById(R.id.tv_title_head);
        mBtnGrabOrder = (Button) findViewById(R.id.btn_grab_order);
        mBtnGrabOrderList = (Button) findViewById(R.id.btn_grab_order_list);
        mWebViewLayout = (LinearLayout) findViewById(R.id.layout_wv_parent);
        mTvPoints = (TextView) findViewById(R.id.tv_point);
        initWebView();
    }

    /**
     * The WebView is built in code and added to layout_wv_parent; onDestroy removes it from that
     * same parent before destroying it.
     */
    private void initWebView() {
        mWebView = new WebView(this);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // JavaScript is enabled so that scripts inside the task HTML content can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Full width, and a height that follows the loaded content.
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWebViewLayout.addView(mWebView);
    }

    private void updateUI() {
        // The bottom bar (the VIP prompt) is hidden for identification_status 1 or 2 and shown for
        // any other status, including when there is no user.
        if (Global.user != null && Global.user.identification_status == 2) {
            mViewLayoutBottom.setVisibility(View.GONE);
        } else if (Global.user != null && Global.user.identification_status == 1) {
            mViewLayoutBottom.setVisibility(View.GONE);
        } else {
            mViewLayoutBottom.setVisibility(View.VISIBLE);
        }

        if (mDetailBean != null) {
            // The task content is an HTML string loaded with an empty base URL; link clicks in it
            // go to the WebViewClient set in setListener.
            mWebView.loadDataWithBaseURL("", mDetailBean.content, "text/html", "utf-8", "");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // created_at is in seconds; the 1000L literal makes the product a long in
            // milliseconds, which the formatter expects.
            String dateText = simpleDateFormat.format(mDetailBean.created_at * 1000L);
            mTvCreateTime.setText(dateText);
            // Seconds left times 1000 gives milliseconds. For 90000 s left: duration 90,000,000,
            // days = 1, and hours = 25 - 24 = 1. For 1800 s left, both are 0, so the task already
            // counts as ended. An expired task gives negative values.
            long duration = (mDetailBean.end_time - mDetailBean.current_time) * 1000L;// 毫秒
            long days = duration / (24 * 60 * 60 * 1000);
            long hours = (duration / (60 * 60 * 1000) - (days * 24));

            // When a remark exists, the leading ':' is only a placeholder character that the icon
            // span draws over.
            if (!TextUtils.isEmpty(mDetailBean.remark)) {
                ImageSpan imgSpan = new ImageSpan(this, R.mipmap.icon_task_tx, ImageSpan.ALIGN_BASELINE);
                SpannableString ss = new SpannableString(": 备注：" + mDetailBean.remark);
                // The span covers index 0 to 1, which is the placeholder character alone.
                ss.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvRemark.setText(ss);
            } else {
                mTvRemark.setText(mDetailBean.remark);
            }

            Drawable money;
            // Each category sets its header tag, its cost icon and its button labels. Categories
            // 1, 4 and unknown ids use the grab-order layout (qiandangUI), and 2 and 3 use the
            // recommend layout (updateTaskNumber).
            switch (mDetailBean.category_id) {
                case 1://问卷/调研
                    mBtnGrabOrderList.setText("抢单列表");
                    mTvTitleHead.setText("【问卷/调研】");
                    money = getResources().getDrawable(R.mipmap.icon_money_reward);
                    qiandangUI(days, hours);
                    break;
                case 2://受试者招募
                    money = getResources().getDrawable(R.mipmap.icon_referralfee);
                    updateTaskNumber();
                    mTvTitleHead.setText("【受试者招募】");
                    mTvTitle.setText("                              " + mDetailBean.title);
                    break;
                case 3://医院/药研招聘
                    money = getResources().getDrawable(R.mipmap.icon_referralfee);
                    mTvTitleHead.setText("【职位推荐】");
                    mTvTitle.setText("                          " + mDetailBean.title);
                    updateTaskNumber();
                    break;
                case 4://用户悬赏
                    mTvTitleHead.setText("【用户悬赏】");
                    mBtnGrabOrderList.setText("抢单列表");
                    // For reward tasks, the list button reads as an answer list only once the task
                    // has ended and answer_hidden is 0. The click handler in setListener checks
                    // the same condition.
                    if (days <= 0 && hours <= 0 && mDetailBean.answer_hidden == 0) {
                        mBtnGrabOrderList.setText("答案列表");
                    } else {
                        mBtnGrabOrderList.setText("抢单列表");
                    }
                    money = getResources().getDrawable(R.mipmap.icon_money_reward);
                    qiandangUI(days, hours);
                    break;
                default:
                    mTvTitleHead.setText("【问卷/调研】");
                    money = getResources().getDrawable(R.mipmap.icon_money_reward);
                    qiandangUI(days, hours);
                    break;
            }
            // The category's icon is drawn to the left of the cost text.
            mTvCost.setCompoundDrawablesWithIntrinsicBounds(money, null, null, null);

            // A money value of 0 hides the cost line; points follow the same rule below.
            if (mDetailBean.money != 0) {
                mTvCost.setText("¥ " + mDetailBean.money);
                mTvCost.setVisibility(View.VISIBLE);
            } else {
                mTvCost.setVisibility(View.GONE);
            }

            if (mDetailBean.points != 0) {
                mTvPoints.setText(String.valueOf(mDetailBean.points));
                mTvPoints.setVisibility(View.VISIBLE);
            } else {
                mTvPoints.setVisibility(View.GONE);
            }
            /**抢单状态*/
            if (days <= 0 && hours <= 0) {
                mBtnGrabOrder.setText("已结束");
                mBtnGrabOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.general_gray2_bg));
                mTvNumber.setVisibility(View.GONE);
            } else if (mDetailBean.number > 0 && mDetailBean.participant_number >= mDetailBean.number) {
                mBtnGrabOrder.setText("名额已满");
                mBtnGrabOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.general_gray2_bg));
                mTvNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the grab button for grab-order categories: it reads "grab again" when is_answered is 1.
     * The countdown text is set only while time remains; once ended, updateUI hides mTvNumber.
     */
    private void qiandangUI(long days, long hours) {
        if (mDetailBean.is_answered == 1) {
            mBtnGrabOrder.setText("重新抢单");
            mBtnGrabOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.general_main_color_bg));
        } else {
            mBtnGrabOrder.setText("我要抢单");
            mBtnGrabOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.general_main_color_bg));
        }
        /**抢单按钮是否显示状态*/
        if (days > 0 || hours > 0) {
            // TaskTools builds the HTML countdown from the absolute end_time, not from the days
            // and hours passed in.
            String html = TaskTools.getTimeHtmlText(mDetailBean.end_time);
            mTvNumber.setText(Html.fromHtml(html));
        }
        mTvTitle.setText("                           " + mDetailBean.title);
    }

    /**
     * 更新推荐items数目
     */
    private void updateTaskNumber() {
        // Null or empty answers gives a count of 0; the count is shown as the number of
        // recommendations.
        int task_number = 0;
        if (mDetailBean.answers != null && !mDetailBean.answers.isEmpty()) {
            task_number = mDetailBean.answers.size();
        }
        mBtnGrabOrderList.setText("推荐列表");
        mBtnGrabOrder.setText("我要推荐");
        mBtnGrabOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.general_main_color_bg));
        CharSequence text = TaskTools.getTaskNumberText(this, String.valueOf(task_number));
        mTvNumber.setText(text);
    }

    /**
     * Response code 0 means success. Any other code shows the server message, and the loading
     * overlay stays visible. Called from onCreate and again after a successful TaskAnswerEvent.
     */
    private void request() {
        mTaskPresenter.getTaskDetail(mTaskId, new ResponseCallBack<TaskDetailBean>() {
            @Override
            public void onDataSuccess(int code, String message, TaskDetailBean data) {
                super.onDataSuccess(code, message, data);
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {
                    // The bean must be assigned before updateUI, which reads only the field.
                    mDetailBean = data;
                    updateUI();
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 抢单
     */
    private void jumpGrabOrder() {
        // Repeats the time and quota checks from updateUI. An ended task returns silently, because
        // its button already reads as ended.
        if (mDetailBean != null) {
            long duration = (mDetailBean.end_time - mDetailBean.current_time) * 1000L;// 毫秒
            long days = duration / (24 * 60 * 60 * 1000);
            long hours = (duration / (60 * 60 * 1000) - (days * 24));
            /**抢单状态*/
            if (days <= 0 && hours <= 0) return;
            if (mDetailBean.number > 0 && mDetailBean.participant_number >= mDetailBean.number) {
                ProgressHUD.show(mContext, "名额已满");
                return;
            }
            // Only identification_status 2 lets the flow continue. Statuses 0 and 3 also show the
            // VIP bottom bar, status 1 hides it, and a null user only gets a message.
            boolean is_vip = false;
            if (Global.user != null && Global.user.identification_status == 0) {
                mViewLayoutBottom.setVisibility(View.VISIBLE);
                ProgressHUD.show(mContext, "您还未进行VIP认证");
            } else if (Global.user != null && Global.user.identification_status == 1) {
                ProgressHUD.show(mContext, "您的VIP认证还在认证中， 请耐心等待");
                mViewLayoutBottom.setVisibility(View.GONE);
            } else if (Global.user != null && Global.user.identification_status == 2) {
                mViewLayoutBottom.setVisibility(View.GONE);
                is_vip = true;
            } else if (Global.user != null && Global.user.identification_status == 3) {
                mViewLayoutBottom.setVisibility(View.VISIBLE);
                ProgressHUD.show(mContext, "您的VIP认证失败，请重新认证");
            } else {
                ProgressHUD.show(mContext, "您还未进行VIP认证");
            }
            /**请先认证VIP，才可以抢单*/
            if (is_vip) {
                switch (mDetailBean.category_id) {
                    case 1://问卷
                        if (mDetailBean.answer_type == 1) {
                            Intent intent = new Intent(this, AddAnswerActivity.class);
                            intent.putExtra("task_id", mDetailBean.task_id);
                            startActivity(intent);
                        }
                        if (mDetailBean.answer_type == 2) {
                            // Type 2 needs no form: the user's profile data is submitted at once.
                            doTaskAnswer();
                        }
                        if (mDetailBean.answer_type == 3) {
                            Intent wvIntent = new Intent(mContext, WebViewActivity.class);
                            Bundle wvBundle = new Bundle();
                            wvBundle.putString("url", mDetailBean.url);
                            wvBundle.putString("title", mDetailBean.title);
                            wvIntent.putExtras(wvBundle);
                            startActivity(wvIntent);
                        }
                        break;
                    case 2://受试者招募
                    case 3://医院/药研招聘
                        // Categories 2 and 3 share this branch; the content, category and criteria
                        // list go to PerfectInfoActivity so it can show them.
                        Intent intent = new Intent(this, PerfectInfoActivity.class);
                        intent.putExtra("task_id", mDetailBean.task_id);
                        intent.putExtra("AKEY_TASK_CONTENT", mDetailBean.content);
                        intent.putExtra("AKEY_TASK_CATEGORY_ID", mDetailBean.category_id);
                        intent.putStringArrayListExtra("AKEY_TASK_CRITERIA_LIST", mDetailBean.criteria);
                        startActivity(intent);
                        break;
                    case 4://用户悬赏
                        Intent answerIntent = new Intent(this, TaskRewardAnswerActivity.class);
                        answerIntent.putExtra("task_id", mDetailBean.task_id);
                        startActivity(answerIntent);
                        break;
                    default:
                        Intent defaultIntent = new Intent(this, AddAnswerActivity.class);
                        defaultIntent.putExtra("task_id", mDetailBean.task_id);
                        startActivity(defaultIntent);
                        break;
                }
            }
        }
    }

    /**
     * Builds the answer text from the global user's real name, email and mobile. The isLoad flag,
     * set in onStart and cleared in onFinish, blocks a second submission while one is in progress.
     */
    private void doTaskAnswer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", String.valueOf(mTaskId));
        String content = "名字:" + Global.user.real_name + " " + "邮箱:" + Global.user.email + " " + "联系电话:" + Global.user.mobile;
        params.put("content", content);
        if (!isLoad)
            mTaskPresenter.onTaskAnswer(params, new ResponseCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                    isLoad = true;
                    LoadingDialog.showLoding(mContext);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isLoad = false;
                    LoadingDialog.hidden();
                }

                @Override
                public void onDataSuccess(int code, String message, String data) {
                    super.onDataSuccess(code, message, data);
                    // Hidden here as well as in onFinish, so the loading dialog is gone before the
                    // result dialog appears.
                    LoadingDialog.hidden();
                    if (code != 0) {
                        ProgressHUD.show(mContext, message);
                    } else {
                        // This activity's own onEventMainThread also receives this event and
                        // refetches the detail, along with any other subscribers.
                        EventBus.getDefault().post(new TaskAnswerEvent(TaskAnswerEvent.SUCCESS));
                        CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "提交成功，可在我的抢单中查看进度")
                                .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(CommonPromptDialog dialog) {
                                        finish();
                                    }
                                });
                        // Made non-cancelable so that the positive button, which finishes this
                        // activity, is the expected way to close it.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            });
    }


    /**
     * Status 0 opens the identification form. Any other status opens the result screen with the
     * status and the submitted image URL.
     */
    private void jumpToVipResult(int vip_status, String img_url) {
        if (vip_status == 0) {
            Intent intent = new Intent(mContext, IdentificationActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, VipResultActivity.class);
            intent.putExtra("vip_status", vip_status);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }


    private void setListener() {
        mBtnGrabOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same remaining-time calculation as updateUI, so the target screen matches the
                // button label.
                if (mDetailBean != null) {
                    long duration = (mDetailBean.end_time - mDetailBean.current_time) * 1000L;// 毫秒
                    long days = duration / (24 * 60 * 60 * 1000);
                    long hours = (duration / (60 * 60 * 1000) - (days * 24));
                    /**用户悬赏截止查看答案列表功能*/
                    if (4 == mDetailBean.category_id && days <= 0 && hours <= 0 && mDetailBean.answer_hidden == 0) {
                        Intent i = new Intent(mContext, TaskRewardAnswerListActivity.class);
                        i.putExtra("AKEY_TASK_CATEGORY_ID", mDetailBean.category_id);
                        i.putExtra("AKEY_MY_REWARD_ADMIN", false);
                        // answers is cast to ArrayList for the parcelable extra, so at runtime it
                        // must be an ArrayList of Parcelable items.
                        i.putParcelableArrayListExtra("AKEY_TASK_ANSWER_LIST", (ArrayList<? extends Parcelable>) mDetailBean.answers);
                        startActivity(i);
                    } else {
                        Intent intent = new Intent(mContext, TaskListActivity.class);
                        intent.putExtra("AKEY_TASK_CATEGORY_ID", mDetailBean.category_id);
                        intent.putParcelableArrayListExtra("AKEY_TASK_ANSWER_LIST", (ArrayList<? extends Parcelable>) mDetailBean.answers);
                        startActivity(intent);
                    }
                }
            }
        });

        mBtnGrabOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpGrabOrder();
            }
        });

        mHeadView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.showDialog();
            }
        });

        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType shareType) {
                // Sharing needs the loaded bean for its id, title and category, so before the
                // first response it only shows a wait message.
                if (mDetailBean == null) {
                    ProgressHUD.show(mContext, "内容正在加载，请耐心等待");
                    return;
                }
                String shareUrl = "http://site.example/task/" + mDetailBean.task_id;
                String shareHead = "";
                // Category 4 and unknown ids keep an empty head, so only the title is shared.
                switch (mDetailBean.category_id) {
                    case 1://问卷
                        shareHead = "【问卷/调研】";
                        break;
                    case 2://受试者招募
                        shareHead = "【受试者招募】";
                        break;
                    case 3://医院/药研招聘
                        shareHead = "【职位推荐】";
                        break;
                }
                switch (shareType) {
                    // The two WeChat cases differ only in the first argument passed to
                    // weixinShare.
                    case WX_SHARE:
                        mWeiXinApi.weixinShare(true, shareHead + mDetailBean.title, null,
                                shareUrl, Tool.cropImageUrl(80, 80, "http://img.site.example/images/app_share_logo.png"));
                        break;
                    case WX_FRIEND_SHARE:
                        mWeiXinApi.weixinShare(false, shareHead + mDetailBean.title, null,
                                shareUrl, Tool.cropImageUrl(80, 80, "http://img.site.example/images/app_share_logo.png"));
                        break;
                    case QQ_SHARE:
                        // The QQ result goes to BaseApiListener, whose callbacks are empty.
                        mQqShareApi.onShareQQ(shareUrl, shareHead + mDetailBean.title, "http://img.site.example/images/app_share_logo.png", null, new BaseApiListener());
                        break;
                    case WB_SHARE:
                        // Weibo gets one text string made of head, title, link and a fixed suffix,
                        // passed to SinaEntryActivity.
                        Intent intent = new Intent(mContext, SinaEntryActivity.class);
                        intent.putExtra("AKEY_WEIBO_SHARE_CONTENT", shareHead + mDetailBean.title + shareUrl + "(分享自药研社)");
                        startActivity(intent);
                        break;
                }
            }
        });
        findViewById(R.id.layout_home_poor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewLayoutBottom.isShown()) {
                    mViewLayoutBottom.setVisibility(View.GONE);
                }
            }
        });

        // Hides the prompt, stores today's date as yyyy-MM-dd in Hawk under
        // AKEY_AUTHENTICATION_TIME, then opens a screen chosen by the user's VIP status.
        findViewById(R.id.tv_home_authentication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewLayoutBottom.isShown()) {
                    mViewLayoutBottom.setVisibility(View.GONE);
                }
                Long time = System.currentTimeMillis();
                //将时间戳转换成为日期格式
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateString = dateFormat.format(new Date(time));
                Hawk.put("AKEY_AUTHENTICATION_TIME", dateString);
                if (Global.user != null) {
                    jumpToVipResult(Global.user.identification_status, Global.user.identification_img_url);
                }
            }
        });

        // Returning true keeps the WebView from loading the URL itself; false lets it load the URL
        // inline.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isIntercept = false;
                String[] params = url.split("/");
                // The id part must be 1 to 9 digits, optionally followed by a non-digit and
                // anything after it. Nine digits always fit in an int for parseInt.
                if (params.length >= 5 && params[2].equals("site.example") && params[3].equals("article") && params[4].matches("\\d{1,9}(\\D.*)?")) {
                    // Removes everything from the first non-digit onward: "123?x" becomes "123".
                    String forum_id = params[4].replaceFirst("\\D.*", "");
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("article_id", Integer.parseInt(forum_id));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    isIntercept = true;
                } else {
                    // The text before the first ':' is treated as the scheme. mailto, tel and sms
                    // go to the system through ACTION_VIEW.
                    String[] strings = url.split(":");
                    if ("mailto".equals(strings[0]) || "tel".equals(strings[0]) || "sms".equals(strings[0])) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        isIntercept = true;
                    } else if (TextUtils.isEmpty(strings[0]) || "http".equals(strings[0]) || "https".equals(strings[0])) {
                        Intent webIntent = new Intent(mContext, WebViewActivity.class);
                        Bundle webBundle = new Bundle();
                        webBundle.putString("url", url);
                        webBundle.putString("title", "网页浏览");
                        webIntent.putExtras(webBundle);
                        startActivity(webIntent);
                        isIntercept = true;
                    }
                }
                return isIntercept;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending presenter request when the screen stops, so a late response does not
        // update it.
        mTaskPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History and cache are cleared, then the view is detached from its parent, and only then
        // destroyed.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebViewLayout.removeAllViews();
            mWebView.destroy();
        }
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus calls methods named onEventMainThread on the main thread. Only SUCCESS triggers a
     * refetch, so the screen reflects the new answer.
     */
    public void onEventMainThread(TaskAnswerEvent event) {
        if (TaskAnswerEvent.SUCCESS == event.getStatus()) {
            request();
        }
    }

    private void initShareConfig() {
        mWeiXinApi = new WeiXinApi(this);
        mQqShareApi = new QQShareApi(this);
    }

    /**
     * Receives Tencent SDK callbacks for QQ sharing; all three callbacks do nothing.
     */
    private class BaseApiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * QQ分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to the Tencent SDK so that it can finish the QQ share flow,
        // but only once its Tencent instance exists.
        if (mQqShareApi.getTencent() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
        }
    }
}
