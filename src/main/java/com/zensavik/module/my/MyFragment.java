/*
 * Shows the signed-in user's profile page and routes taps on its rows to other screens. Setup runs
 * in a fixed order: onCreate registers with EventBus and builds a presenter, onViewCreated looks
 * up the views, and onActivityCreated fills them and attaches one shared click listener.
 * setUserInfo first paints the cached Global.user, then getInfo fetches fresh data and writes it
 * back into Global.user. EventBus events repaint the page after login, registration or profile
 * changes. The update row runs a version check, downloads the package, compares its signing
 * certificates with the installed app's, and hands it to the system installer.
 */
package com.zensavik.module.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.common.VersionBean;
import com.zensavik.module.forum.replyMyPost.ReplyMyPostsActivity;
import com.zensavik.module.main.UpdateDialog;
import com.zensavik.module.my.about.AboutUsActivity;
import com.zensavik.module.my.collect.CollectActivity;
import com.zensavik.module.my.collect.CollectTestActivity;
import com.zensavik.module.my.feedback.FeedbackActivity;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.my.login.LoginEvent;
import com.zensavik.module.my.money.MoneyActivity;
import com.zensavik.module.my.money.UpdateUserInfoEvent;
import com.zensavik.module.my.myReward.MyRewardActivity;
import com.zensavik.module.my.myTask.MyTaskActivity;
import com.zensavik.module.my.orderList.OrderListActivity;
import com.zensavik.module.my.point.PointCashEvent;
import com.zensavik.module.my.point.myPoint.MyPointsActivity;
import com.zensavik.module.my.point.pointList.PointListActivity;
import com.zensavik.module.my.post.MyPostsActivity;
import com.zensavik.module.my.register.RegisterEvent;
import com.zensavik.module.my.requestFriends.RequestFriendsActivity;
import com.zensavik.module.my.userInfo.InfoEvent;
import com.zensavik.module.my.userInfo.UserInfoActivity;
import com.zensavik.module.my.userInfo.UserInfoBean;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.module.my.vip.VipResultActivity;
import com.zensavik.module.my.vip.VipSubmitSuccess;
import com.zensavik.util.Constants;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Every view reference below is null until initView runs from onViewCreated, so nothing that
 * touches a view may run earlier in the lifecycle.
 */
public class MyFragment extends Fragment{

    /**
     * Taken from getActivity() in onCreate and used for presenters, Picasso, toasts, dialogs and
     * intents for the life of the fragment.
     */
    private Context mContext;
    private LinearLayout mUserArea;//点击头像进入个人资料（已包括头像，昵称和个人描述）
    private ImageView mAvatar;
    private TextView mSignature;
    private TextView mNickname;
    private RelativeLayout mIntegralLayout;//我的积分
    private RelativeLayout mMoneyLayout;//我的金额；
    private RelativeLayout mRequestFriendsLayout;
    private RelativeLayout mTaskMyLayout;//我的悬赏
    private RelativeLayout mGrabOrderLayout;//我的接单
    private MyItemLayoutView mOrderLayout;//我的订单
    private MyItemLayoutView mMallLayout;
    private MyItemLayoutView mOrganizationLayout;//机构动态
    private MyItemLayoutView mTestLayout;//我的测试
    private MyItemLayoutView mQuestionLayout;//我的问答
    private MyItemLayoutView mUpdateLayout;//检查更新
    private MyItemLayoutView mAboutUsLayout;//关于我们
    private MyItemLayoutView mCollectLayout;//我的收藏
    private MyItemLayoutView mFeedBackLayout;//意见反馈
    private ImageView mTabRedDot;//红点
    private Button mReplyButton;//查看全部回复（已包括查看全部和未查看回复）
    private ImageView mVipImage;//认证标志
    private ImageView mIdentification;//认证
    private ImageView mIvVipFail;
    private TextView mTvActivityHint;//活动
    /**
     * Starts at -1 and is only updated by a successful getInfo response; jumpIdentificationFail
     * forwards it to VipResultActivity.
     */
    private int mStatus = -1;//认证失败
    private String mImgUrl = "";//认证失败
    /**
     * Shared presenter for the reply-count request; onStop cancels requests through this instance,
     * while checkUpgrade and getInfo build their own presenters.
     */
    public CommonPresenter mCommonPresenter;
    private View mViewBack;
    private TextView mTvTotalTaskOrder;//我的接单
    private TextView mTvTotalTaskMyOrder;//我的悬赏
    private TextView mTvTotalMoney;//总金额
    private TextView mTvTotalPoint;//总积分

    /**
     * Registering in onCreate and unregistering in onDestroy keeps the onEventMainThread handlers
     * active for the whole fragment lifetime, including while it is stopped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mContext = getActivity();
        mCommonPresenter = new CommonPresenter(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only looks up views here; they are filled in onActivityCreated, which runs after this.
        initView(view);
    }

    /**
     * Caches every view the fragment later fills or makes clickable; each id must exist in
     * fragment_my or the cast or later use fails.
     */
    private void initView(View view) {
        mSignature = (TextView) view.findViewById(R.id.description);
        // Shows the cached signature as soon as the view exists; setUserInfo replaces it moments
        // later with the same value or a placeholder.
        if(Global.user != null && Global.user.signature != null){
            mSignature.setText(Global.user.signature);
        }
        mUserArea = (LinearLayout) view.findViewById(R.id.user_area);
        mAvatar = (ImageView) view.findViewById(R.id.avatar);
        mNickname = (TextView) view.findViewById(R.id.nickname);
        mIntegralLayout = (RelativeLayout) view.findViewById(R.id.integral_layout);
        mTaskMyLayout = (RelativeLayout) view.findViewById(R.id.task_my_layout);
        mGrabOrderLayout = (RelativeLayout) view.findViewById(R.id.grab_order_layout);
        mMoneyLayout = (RelativeLayout) view.findViewById(R.id.money_layout);
        mOrderLayout = (MyItemLayoutView) view.findViewById(R.id.order_layout);
        mMallLayout = (MyItemLayoutView) view.findViewById(R.id.mall_layout);
        mOrganizationLayout = (MyItemLayoutView) view.findViewById(R.id.organization_layout);
        mTestLayout = (MyItemLayoutView) view.findViewById(R.id.test_layout);
        mCollectLayout = (MyItemLayoutView) view.findViewById(R.id.collect_layout);
        mQuestionLayout = (MyItemLayoutView) view.findViewById(R.id.question_layout);
        mAboutUsLayout = (MyItemLayoutView) view.findViewById(R.id.about_us_layout);
        mFeedBackLayout = (MyItemLayoutView) view.findViewById(R.id.feedback_layout);
        mRequestFriendsLayout = (RelativeLayout) view.findViewById(R.id.request_friends_layout);
        mUpdateLayout = (MyItemLayoutView) view.findViewById(R.id.update_layout);
        mTabRedDot = (ImageView) view.findViewById(R.id.tab_red_dot);
        mReplyButton = (Button) view.findViewById(R.id.right_button);
        mVipImage = (ImageView) view.findViewById(R.id.img_vip);
        mIdentification = (ImageView) view.findViewById(R.id.img_identification);
        mIvVipFail = (ImageView) view.findViewById(R.id.img_identification_fail);
        mTvActivityHint = (TextView) view.findViewById(R.id.tv_activity);
        mViewBack = view.findViewById(R.id.iv_back_button);
        mTvTotalMoney = (TextView) view.findViewById(R.id.tv_total_money);
        mTvTotalPoint = (TextView) view.findViewById(R.id.tv_total_point);
        mTvTotalTaskOrder = (TextView) view.findViewById(R.id.tv_total_grab_order);
        mTvTotalTaskMyOrder = (TextView) view.findViewById(R.id.tv_total_task_my_order);
    }

    /**
     * setUserInfo must run before setListener and both need the views from initView, which is why
     * this work happens here and not in onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUserInfo();
        setListener();
        // The hint is shown only when is_activty equals 1 and hidden for any other value; when the
        // config or its activity_invite is null, the layout's own visibility is left untouched.
        ConfigBean bean = Constants.mConfigBean;
        if(bean != null && bean.activity_invite != null){
            if(bean.activity_invite.is_activty == 1){
                mTvActivityHint.setVisibility(View.VISIBLE);
            }else{
                mTvActivityHint.setVisibility(View.GONE);
            }
        }

        // Reads the stored time of the last viewed reply, defaulting to 0 when nothing is stored;
        // this class reads the key but never writes it.
        long lastestTime = Hawk.get("reply_my_post_lastest_time", 0l);
        mCommonPresenter.getReplyToMyLastestCount(lastestTime, new CommonResponseHandler() {
            @Override
            public void onReplyToMyLastestCount(int count) {
                // Any count of one or more shows the red dot on the reply button, and zero hides
                // it.
                if(count > 0){
                    mTabRedDot.setVisibility(View.VISIBLE);
                } else{
                    mTabRedDot.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Paints the page from the cached Global.user and, when someone is signed in, ends by calling
     * getInfo so the server values replace the cached ones.
     */
    public void setUserInfo(){
        if(Global.user == null){
            mVipImage.setVisibility(View.GONE);
            mIdentification.setVisibility(View.GONE);
            mSignature.setVisibility(View.GONE);
            mNickname.setText("登录/注册");
            // getResources() needs the fragment attached to an activity; an event that arrives
            // while detached skips the avatar reset.
            if(isAdded()){
                mAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.fragment_my_avater));
            }
        }else{
            mTvTotalPoint.setText("" + Global.user.points);
            // Positive amounts show two decimals, e.g. 12.5 becomes "12.50" and 0.5 becomes
            // "0.50", while zero or a negative amount shows the plain "0".
            if(Global.user.money > 0){
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                String p = decimalFormat.format(Global.user.money);
                mTvTotalMoney.setText(p);
            }else{
                mTvTotalMoney.setText("0");
            }
            mTvTotalTaskOrder.setText("" + Global.user.task_count);
            mTvTotalTaskMyOrder.setText("" + Global.user.task_my_count);
            mSignature.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(Global.user.signature)){
                mSignature.setText("这家伙很懒，什么都没写…");
            }else{
                mSignature.setText(Global.user.signature);
            }
            mNickname.setText(Global.user.nickname);
            // The avatar is only loaded when a URL is present, so an empty URL keeps whatever
            // image the view already shows.
            if (!TextUtils.isEmpty(Global.user.avatar)) {
                Picasso.with(mContext).load(Global.user.avatar).into(mAvatar);
            }
            // Each identification status selects at most one badge: 0 shows mIdentification, 3
            // shows mIvVipFail, 2 shows mVipImage, and any other value hides all three.
            if(Global.user.identification_status == 0){
                mIdentification.setVisibility(View.VISIBLE);
            }else{
                mIdentification.setVisibility(View.GONE);
            }
            if(Global.user.identification_status == 3){
                mIvVipFail.setVisibility(View.VISIBLE);
            }else{
                mIvVipFail.setVisibility(View.GONE);
            }
            if(Global.user.identification_status == 2){
                mVipImage.setVisibility(View.VISIBLE);
            } else {
                mVipImage.setVisibility(View.GONE);
            }
            // Refreshes from the server after the cached data is shown, so the page is not blank
            // while the request is pending.
            getInfo();
        }
    }

    /**
     * Fetches the user's profile through a new UserInfoPresenter and repaints the badges and
     * counters from the response, applying the same rules as setUserInfo.
     */
    public void getInfo(){
        UserInfoPresenter presenter = new UserInfoPresenter(mContext);
        presenter.getUserInfo(new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onVipSuccess(UserInfoBean bean, IMessage msg) {
                // A non-zero code means the server rejected the request; its message is shown and
                // the view is left unchanged.
                if(msg.code != 0){
                    ProgressHUD.show(mContext, msg.message);
                }else{
                    if(bean != null){

                        // Kept so a later tap on the fail badge can pass this status and image URL
                        // to VipResultActivity.
                        mStatus = bean.identification_status;
                        mImgUrl = bean.identification_img_url;

                        if (bean.identification_status == 0) {
                            mIdentification.setVisibility(View.VISIBLE);
                        }else{
                            mIdentification.setVisibility(View.GONE);
                        }

                        if(bean.identification_status == 3){
                            mIvVipFail.setVisibility(View.VISIBLE);
                        }else{
                            mIvVipFail.setVisibility(View.GONE);
                        }
                        if (bean.identification_status == 2) {
                            mVipImage.setVisibility(View.VISIBLE);
                        } else {
                            mVipImage.setVisibility(View.GONE);
                        }
                        mTvTotalPoint.setText("" + bean.points);
                        if(bean.money > 0){
                            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                            String p = decimalFormat.format(bean.money);
                            mTvTotalMoney.setText(p);
                        }else{
                            mTvTotalMoney.setText("0");
                        }
                        mTvTotalTaskOrder.setText("" + bean.task_count);
                        mTvTotalTaskMyOrder.setText("" + bean.task_my_count);
                        // Copies status, identification image and remark, points, money,
                        // task_count and train_count into the cached user; a user who signed out
                        // before the response arrives is not recreated.
                        if(Global.user != null){
                            Global.user.identification_status = bean.identification_status;
                            Global.user.identification_img_url = bean.identification_img_url;
                            Global.user.identification_remark = bean.identification_remark;
                            Global.user.points = bean.points;
                            Global.user.money = bean.money;
                            Global.user.task_count = bean.task_count;
                            Global.user.train_count = bean.train_count;
                            // Stores the updated user through UserBean.set and then calls
                            // Global.init, so values read elsewhere from Global match what the
                            // page now shows.
                            UserBean.set(Global.user);
                            Global.init();//同步；
                        }
                    }
                }
            }
            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Asks the server for the newest version under a loading dialog, and opens UpdateDialog only
     * when that version is newer than the installed one.
     */
    public void checkUpgrade(){
        final CommonPresenter commonPresenter = new CommonPresenter(mContext);
        commonPresenter.checkUpgrade(new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(mContext);
            }

            @Override
            public void onCheckUpgradeSuccess(final VersionBean bean) {
                LoadingDialog.hidden();

                // Compares integer version codes: with 12 installed, a server code of 12 or lower
                // shows the up-to-date toast, and 13 opens the dialog.
                PackageInfo packageInfo = Tool.getAppPackageInfo(mContext);

                if(packageInfo.versionCode >= bean.version_code){
                    Toast.makeText(mContext, "您已是最新版本，无须升级", Toast.LENGTH_LONG).show();
                    return;
                }

                final UpdateDialog dialog = UpdateDialog.builder(mContext);

                dialog.setTitle("v" + bean.version_name + "更新日志");
                dialog.setLogText(bean.upgrade_log);
                dialog.setPositiveListener(new UpdateDialog.OnPositiveListener() {
                    @Override
                    public void onClick(final UpdateDialog dialog) {
                        // Swaps the changelog area for the download area so the progress bar
                        // becomes visible while the file downloads.
                        dialog.getMsgAreaView().setVisibility(View.GONE);
                        dialog.getUpgradeAreaView().setVisibility(View.VISIBLE);


                        // 下载安装
                        final String path = bean.upgrade_url;
                        // With no download URL there is nothing to fetch; the dialog stays open on
                        // its progress panel and an error message appears.
                        if (TextUtils.isEmpty(path)) {
                            ProgressHUD.show(mContext, "更新失败");
                        } else {
                            // The saved file name is everything after the last slash of the URL,
                            // e.g. "dl/app.apk" becomes "app.apk"; a URL with no slash keeps its
                            // full text because lastIndexOf returns -1 and -1 + 1 is 0.
                            File file = new File(Environment.getExternalStorageDirectory(), path
                                    .substring(path.lastIndexOf("/") + 1));
                            AsyncHttpClient client = new AsyncHttpClient();
                            client.get(path, new FileAsyncHttpResponseHandler(file) {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                                    ProgressHUD.show(mContext, "更新包下载失败");
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, File file) {
                                    // Dismissing here also runs the dismiss listener set below, so
                                    // the force_upgrade rule applies on this path too.
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    // A package whose package name or certificate set differs from
                                    // the installed app is deleted and never handed to the
                                    // installer.
                                    if (!matchesAppSignature(file)) {
                                        file.delete();
                                        ProgressHUD.show(mContext, "更新失败");
                                        return;
                                    }
                                    installApk(file);
                                }
                                @Override
                                public void onProgress(long bytesWritten, long totalSize) {
                                    super.onProgress(bytesWritten, totalSize);
                                    if (dialog.getNumberProgressBar() != null) {
                                        // Multiplies in long before dividing and casting, e.g.
                                        // 512000 of 2048000 bytes gives 100 * 512000 / 2048000 =
                                        // 25 percent.
                                        int progressNumber = (int) (100 * bytesWritten / totalSize);
                                        dialog.getNumberProgressBar().setProgress(progressNumber);
                                    }
                                }
                            });
                        }
                    }
                });
                // Any dismissal exits the process when this check's bean has force_upgrade 1.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(bean.force_upgrade == 1){
                            System.exit(0);
                        }
                    }
                });

                dialog.show();
            }

            @Override
            public void onFailure() {
                // Only hides the loading dialog; no message is shown when the version check fails.
                LoadingDialog.hidden();
            }
        });
    }

    /**
     * Returns true only when the downloaded package declares this app's package name and carries
     * exactly the same certificate set as the installed app; any missing piece returns false.
     */
    private boolean matchesAppSignature(File file) {
        if (file == null || mContext == null) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null for a file Android cannot parse as a package, and a
        // package with no signatures or another package name is rejected before the installed app
        // is queried.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and duplicates: installed {A} against downloaded {A,
            // B} is false, while {A, B} against {B, A} is true.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null file is ignored; otherwise the system package installer is asked to open the file
     * through a file URI, with FLAG_ACTIVITY_NEW_TASK added to the intent.
     */
    public void installApk(File file) {
        if (file != null) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * Sends the status and image URL from the most recent getInfo response; before any response
     * arrives these are -1 and "".
     */
    private void jumpIdentificationFail() {
        Intent intent = new Intent(mContext, VipResultActivity.class);
        intent.putExtra("vip_status", mStatus);
        intent.putExtra("img_url", mImgUrl);
        startActivity(intent);
    }

    /**
     * Every clickable view shares one listener, which tells them apart by view id; a view added
     * here also needs a matching case in that switch.
     */
    private void setListener(){
        mViewBack.setOnClickListener(commonOnClickListener);
        mIdentification.setOnClickListener(commonOnClickListener);
        mIvVipFail.setOnClickListener(commonOnClickListener);
        mReplyButton.setOnClickListener(commonOnClickListener);
        mUserArea.setOnClickListener(commonOnClickListener);

        mMoneyLayout.setOnClickListener(commonOnClickListener);
        mTaskMyLayout.setOnClickListener(commonOnClickListener);
        mOrderLayout.setOnClickListener(commonOnClickListener);
        mGrabOrderLayout.setOnClickListener(commonOnClickListener);
        mOrganizationLayout.setOnClickListener(commonOnClickListener);
        mTestLayout.setOnClickListener(commonOnClickListener);
        mCollectLayout.setOnClickListener(commonOnClickListener);
        mQuestionLayout.setOnClickListener(commonOnClickListener);
        mFeedBackLayout.setOnClickListener(commonOnClickListener);
        mRequestFriendsLayout.setOnClickListener(commonOnClickListener);
        mUpdateLayout.setOnClickListener(commonOnClickListener);
        mAboutUsLayout.setOnClickListener(commonOnClickListener);
        mMallLayout.setOnClickListener(commonOnClickListener);
        mIntegralLayout.setOnClickListener(commonOnClickListener);
        
    }

    /**
     * Signed-out users are sent to LoginActivity, signed-in users to their profile screen.
     */
    private void jumpUserArea(){
        if(Global.user == null){
            Intent intentLogin = new Intent(mContext, LoginActivity.class);
            startActivity(intentLogin);
        }else{
            Intent intent = new Intent(mContext, UserInfoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens LoginActivity in place of cls when nobody is signed in; the requested screen is not
     * remembered or opened after login.
     */
    private void startActivityByLogin(Class cls) {
        if(Global.user == null){
            Intent intentLogin = new Intent(mContext, LoginActivity.class);
            startActivity(intentLogin);
        }else{
            Intent intent = new Intent(mContext, cls);
            startActivity(intent);
        }
    }

    /**
     * Opens cls without any sign-in check, for screens reachable while signed out.
     */
    private void startTheActivity(Class cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * Rows routed through startActivityByLogin require sign-in; identification, feedback, friend
     * requests and about open directly, and any id without a case does nothing.
     */
    private View.OnClickListener commonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.iv_back_button:
                    // getActivity() is null once the fragment is detached, so the back press is
                    // skipped in that case.
                    if(getActivity() != null){
                        getActivity().onBackPressed();
                    }
                    break;
                case R.id.integral_layout:
                    startActivityByLogin(MyPointsActivity.class);
                    break;
                case R.id.img_identification:
                    startTheActivity(IdentificationActivity.class);
                    break;
                case R.id.img_identification_fail://认证失败；
                    jumpIdentificationFail();
                    break;
                case R.id.question_layout:
                    startActivityByLogin(MyPostsActivity.class);
                    break;
                case R.id.right_button:
                    startActivityByLogin(ReplyMyPostsActivity.class);
                    break;
                case R.id.feedback_layout:
                    startTheActivity(FeedbackActivity.class);
                    break;
                case R.id.collect_layout:
                    startActivityByLogin(CollectActivity.class);
                    break;
                case R.id.test_layout:
                    startActivityByLogin(CollectTestActivity.class);
                    break;
                case R.id.request_friends_layout:
                    startTheActivity(RequestFriendsActivity.class);
                    break;
                case R.id.mall_layout:
                    startActivityByLogin(PointListActivity.class);
                    break;
                case R.id.order_layout:
                    startActivityByLogin(OrderListActivity.class);
                    break;
                case R.id.task_my_layout:
                    startActivityByLogin(MyRewardActivity.class);
                    break;
                case R.id.grab_order_layout:
                    startActivityByLogin(MyTaskActivity.class);
                    break;
                case R.id.money_layout:
                    startActivityByLogin(MoneyActivity.class);
                    break;
                case R.id.about_us_layout:
                    startTheActivity(AboutUsActivity.class);
                    break;
                case R.id.update_layout:
                    checkUpgrade();
                    break;
                case R.id.user_area:
                    jumpUserArea();
                    break;
            }
        }
    };

    /**
     * Registration, user-info updates, point cash-outs and login all trigger a full repaint from
     * Global.user followed by a server refresh.
     */
    public void onEventMainThread(RegisterEvent event) {
        setUserInfo();
    }

    public void onEventMainThread(UpdateUserInfoEvent event) {
        setUserInfo();
    }

    public void onEventMainThread(PointCashEvent event) {
        setUserInfo();
    }

    /**
     * A submitted identification only changes server-side status, so this skips the cached repaint
     * and goes straight to getInfo.
     */
    public void onEventMainThread(VipSubmitSuccess event) {
        getInfo();
    }

    public void onEventMainThread(LoginEvent event) {
        setUserInfo();
    }

    /**
     * Sets the signature text from the event as given, without changing the view's visibility or
     * falling back to the placeholder text.
     */
    public void onEventMainThread(InfoEvent event) {
        String s = event.str;
        mSignature.setText(s);
    }



    /**
     * Cancels requests through mCommonPresenter whenever the fragment stops, so a pending
     * reply-count answer may never update the red dot.
     */
    @Override
    public void onStop() {
        super.onStop();
        mCommonPresenter.cancelRequest();
    }

    /**
     * Unregisters last, matching the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
