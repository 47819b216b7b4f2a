/*
 * Shows an invite screen with a QR code and buttons that share an invite link to WeChat chat,
 * WeChat Moments or QQ. Config comes from the cached Constants.mConfigBean or is fetched through
 * CommonPresenter, and every path tests activity_invite.is_activty == 1 to choose between campaign
 * content and a fixed app promotion. In the campaign case the QR code and share links are
 * share_url with Global.user.user_id appended. Share handlers read mConfigBean when the user taps,
 * so a tap before an async config fetch returns uses the no-campaign content.
 */
package com.zensavik.module.my.requestFriends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.Constants;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.QRCodeUtil;
import com.zensavik.util.Tool;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

public class RequestFriendsActivity extends BaseSwipeBackActivity {
    private ImageView mIvQRCode;
    private CommonPresenter mCommonPresenter;
    /**
     * Stays null until a config is cached or fetched; every branch null-checks it and
     * activity_invite before reading campaign fields.
     */
    private ConfigBean mConfigBean;
    /**
     * Used only as the QQ summary in the no-campaign case.
     */
    private String mShareTitle = "药研社APP只专注医药研发行业，是汇集行业资讯、临床数据库、研发工具和行业沟通的专属互联网平台。希望能众筹行业之力来分享与共享资源，为研发人员节约时间，提高效率。成为行业小秘书是药研社的最高愿景和奋斗目标，Fighting!";
    /**
     * Created in onCreate before any button can be tapped, since clickShareQq and onActivityResult
     * both use it.
     */
    private Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_friends);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        initView();
    }

    private void initView() {
        mIvQRCode = (ImageView) findViewById(R.id.two_dimension_code);
        TextView tvTitleTag = (TextView) findViewById(R.id.title_bar_title);
        tvTitleTag.setText("邀请好友使用");

        mCommonPresenter = new CommonPresenter(this);
        // A globally cached config skips the network call; only a null cache triggers
        // getConfigInfo.
        mConfigBean = Constants.mConfigBean;
        if (mConfigBean == null) {
            getConfigInfo();
        } else {
            setConfigInfo();
        }

    }

    /**
     * Builds a QR code for an active campaign; otherwise shows the bundled static QR image.
     */
    private void setConfigInfo() {
        // 存在活动
        if (mConfigBean != null && mConfigBean.activity_invite != null && mConfigBean.activity_invite.is_activty == 1) {
            createQRCode();
        } else {
            // 不存在活动
            mIvQRCode.setImageResource(R.mipmap.icon_two_dimension_code);
        }
    }

    /**
     * On a nonzero code the message is shown and mConfigBean stays null, so the screen keeps no QR
     * image and shares fall back to the fixed promotion.
     */
    private void getConfigInfo() {
        mCommonPresenter.config(new CommonResponseHandler() {
            @Override
            public void onGetConfig(ConfigBean configBean, IMessage msg) {
                super.onGetConfig(configBean, msg);
                if (msg.code != 0) {
                    ProgressHUD.show(RequestFriendsActivity.this, msg.message);
                } else {
                    mConfigBean = configBean;
                    setConfigInfo();
                }
            }
        });

    }

    private void createQRCode() {
        // Each call makes a new timestamped name, e.g. a clock of 12345 ms gives qr_12345.jpg,
        // inside the directory chosen by getFileRoot.
        final String filePath = getFileRoot(RequestFriendsActivity.this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";

        // Posting to a new Handler runs the generation as a later message on the calling thread's
        // looper rather than inside initView or the config callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Only activity_invite is checked here, not is_activty. The fetch path in
                // getConfigInfo goes through setConfigInfo, which checks is_activty first.
                if (mConfigBean != null && mConfigBean.activity_invite != null) {
                    String shareUrl = mConfigBean.activity_invite.share_url;
                    // Plain concatenation, so the URL must end where the id belongs: a share_url
                    // ending in "uid=" with user_id "42" encodes a link ending in "uid=42".
                    String content = shareUrl + Global.user.user_id;
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_share_logo);
                    // 生成二维码
                    boolean isSuccess = QRCodeUtil.createQRImage(content, 500, 500, mBitmap, filePath);

                    if (isSuccess) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The bitmap is decoded into memory first, so deleting the file
                                // right after does not affect what is displayed.
                                mIvQRCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                File qrFile = new File(filePath);
                                if (qrFile.exists()) {
                                    qrFile.delete(); // 删除二维码
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * WXSceneSession sends to a single WeChat chat.
     */
    public void shareToWx(View view) {
        weixinShare(SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * WXSceneTimeline posts to WeChat Moments.
     */
    public void shareToWxFriends(View view) {
        weixinShare(SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareToQq(View view) {
        clickShareQq();
    }

    /**
     * Uses the same campaign test as weixinShare and setConfigInfo; req_type 1 is passed for both
     * branches.
     */
    public void clickShareQq() {
        // 存在活动
        if (mConfigBean != null && mConfigBean.activity_invite != null && mConfigBean.activity_invite.is_activty == 1) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", mConfigBean.activity_invite.share_title);
            params.putString("summary", mConfigBean.activity_invite.share_content);
            // Built the same way as the QR content, so the link and the code carry the same user
            // id.
            params.putString("targetUrl", mConfigBean.activity_invite.share_url + Global.user.user_id);
            params.putString("imageUrl", mConfigBean.activity_invite.share_logo);
            mTencent.shareToQQ(this, params, new BaseApiListener());
        } else { // 不存在活动
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", "药研社");
            params.putString("summary", mShareTitle);
            params.putString("targetUrl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.zensavik.dia");
            params.putString("imageUrl", "http://img.share.example/images/app_share_logo.png");// 网络图片地址
            // Only this branch catches exceptions from shareToQQ; the campaign branch lets them
            // propagate.
            try {
                mTencent.shareToQQ(this, params, new BaseApiListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires mConfigBean.activity_invite to be non-null; weixinShare only calls it after that
     * check. The logo is fetched asynchronously and the message is built only once the bitmap
     * arrives.
     */
    private void shareActivity(final int scene) { // 存在活动
        // Captured now so the link uses the user id at tap time, not at download time.
        final String userId = Global.user.user_id;
        mCommonPresenter.getImageBitmap(mConfigBean.activity_invite.share_logo, new CommonResponseHandler() {
            @Override
            public void onWeixinShareSucess(Bitmap imageBitmap) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mConfigBean.activity_invite.share_url + userId;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mConfigBean.activity_invite.share_title;
                msg.description = mConfigBean.activity_invite.share_content;

                // The fetched logo becomes the message thumbnail, converted to bytes by
                // Tool.bmpToByteArray.
                byte[] thumbData = Tool.bmpToByteArray(imageBitmap, true);// 分享的图片
                msg.thumbData = thumbData;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A millisecond suffix gives each request its own transaction tag.
                req.transaction = "RequestFriends" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;

                IWXAPI api = WXAPIFactory.createWXAPI(RequestFriendsActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Both checks must pass; a missing app or an API level WeChat reports unsupported
                // shows a message instead of sending.
                boolean isValidWechat = api.isWXAppInstalled() && api.isWXAppSupportAPI();
                if (isValidWechat) {
                    api.sendReq(req);
                } else {
                    ProgressHUD.show(RequestFriendsActivity.this, "您未安装微信或者微信过低");
                }
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(RequestFriendsActivity.this, "请检查网络情况！");
            }
        });
    }

    /**
     * Unlike the campaign path, the thumbnail is a fixed logo cropped to 80 by 80 through
     * Tool.cropImageUrl, the whole promo text is the title and the description is empty.
     */
    public void shareNotActivity(final int scene) { // 不存在活动
        mCommonPresenter.getImageBitmap(Tool.cropImageUrl(80, 80, "http://img.share.example/images/app_share_logo.png"), new CommonResponseHandler() {
            @Override
            public void onWeixinShareSucess(Bitmap imageBitmap) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.zensavik.dia";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "药研社APP只专注医药研发行业，是汇集行业资讯、临床数据库、研发工具和行业沟通的专属互联网平台。希望能众筹行业之力来分享与共享资源，为研发人员节约时间，提高效率。成为行业小秘书是药研社的最高愿景和奋斗目标，Fighting!";
                msg.description = "";

                byte[] thumbData = Tool.bmpToByteArray(imageBitmap, true);// 分享的图片
                msg.thumbData = thumbData;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "RequestFriends" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                IWXAPI api = WXAPIFactory.createWXAPI(RequestFriendsActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                boolean isValidWechat = api.isWXAppInstalled() && api.isWXAppSupportAPI();
                if (isValidWechat) {
                    api.sendReq(req);
                } else {
                    ProgressHUD.show(RequestFriendsActivity.this, "您未安装微信或者微信版本过低");
                }
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(RequestFriendsActivity.this, "请检查网络情况！");
            }
        });
    }


    /**
     * Dispatches per tap on the current mConfigBean, so the choice can change once a pending
     * config fetch completes.
     */
    public void weixinShare(int scene) {
        if (mConfigBean != null && mConfigBean.activity_invite != null && mConfigBean.activity_invite.is_activty == 1) {
            shareActivity(scene);
        } else {
            // 不存在活动
            shareNotActivity(scene);
        }
    }

    public void clickFinish(View v) {
        super.finish();
    }

    /**
     * QQ share results return through this callback and are passed to Tencent.onActivityResultData
     * with a listener that ignores every outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseApiListener());
    }

    /**
     * Prefers the app's external files directory when storage is mounted and the directory is
     * available, otherwise the internal files directory.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }


    /**
     * Receives QQ share results; every callback is empty, so completion, error and cancel all
     * leave the screen unchanged.
     */
    class BaseApiListener implements IUiListener {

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

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending presenter requests on stop, so a config fetch or logo download still in
        // flight may never reach its callback and that share is not sent.
        mCommonPresenter.cancelRequest();
    }
}
