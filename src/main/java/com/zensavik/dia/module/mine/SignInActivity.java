/*
 * Shows a web page for the sign-in flow and lets the user share content that the page supplies.
 * The RouterBean from the launching intent, or a default one with routing type "my_sign", gives
 * the URL. It is also handed to the JavaScript bridge and to UrlRouter, which receives every link
 * the page tries to open. A share tap runs a script in the page and parses the result into a
 * ShareModel. It retries once a second until three attempts are used up, then passes a usable
 * model to ShareHelper. setViewData relies on initData having set routerBean and on initView
 * having found the web view.
 */
package com.zensavik.dia.module.mine;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.res4.LoadingOverlay;
import app.res7.ShareHelper;
import app.resource.JsScripts;
import app.resource.JsToAndroidBridge;
import app.route2.UrlRouter;
import app.router3.RouterJumpUtils;
import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.ShareModel;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewJsCallBack;
import com.lornerel.platform.yysui.yyswebview.callback.LorneRelWebViewListenerWrapper;

import statusbar.StatusBarUtils;

import app.ui.listener.DebouncedClickListener;

public class SignInActivity extends BaseActivity {

    private LorneRelWebViewLayout webView;
    private RouterBean routerBean;
    private LoadingOverlay loading = new LoadingOverlay();
    /**
     * Attempts left in the current share round. It is reset to 3 whenever a round ends, so each
     * tap starts with three tries.
     */
    private int retryCount = 3;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity.
     */
    private Handler handler = new Handler();

    // Asks the page for its share content, retrying once a second until the attempts run out
    private void requestShareContent() {
        // Decremented before the script runs, so the logged attempt number is 3 - retryCount. The
        // first call leaves 2 and logs 1, and the third call leaves 0.
        retryCount--;
        YLogger.d("第" + (3 - retryCount) + "次获取 share content");
        webView.evaluateJavascript(JsScripts.WX_SHARE_MESSAGE_SCRIPT, new OnLorneRelWebViewJsCallBack() {
            @Override
            public void onJsCallBack(String result) {
                ShareModel shareModel = parseShareModel(result);
                // A null model covers an empty result, a parse error, and JSON that is not a link,
                // image or mini-program share.
                if (shareModel == null) {
                    // After the third failed attempt the round ends quietly. The counter is reset
                    // and the loading overlay is hidden, with no share.
                    if (retryCount == 0) {
                        retryCount = 3;
                        loading.hide();
                    } else {
                        // A failed attempt with tries left schedules the next one 1000 ms later on
                        // the handler. onDestroy clears these posts.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestShareContent();
                            }
                        }, 1000);
                    }
                } else {
                    // A usable result also resets the counter, so the next tap gets a fresh three
                    // attempts.
                    retryCount = 3;
                    loading.hide();
                    share(shareModel);
                }
            }
        });
    }

    /**
     * Accepts the parsed model only when ShareHelper classifies it as a link, image or
     * mini-program share. Any exception from Gson is logged and treated like an empty result.
     */
    private ShareModel parseShareModel(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                ShareModel shareModel = GsonUtils.fromJson(result, ShareModel.class);
                if (ShareHelper.isLinkShare(shareModel) || ShareHelper.isImageShare(shareModel) || ShareHelper.isMiniProgramShare(shareModel)) {
                    return shareModel;
                }
            } catch (Exception e) {
                YLogger.d(TAG + ":getShareContent error:" + e.getMessage());
            }
        }
        return null;
    }

    private void share(ShareModel shareModel) {
        // The script callback can arrive after the user has left, so sharing is skipped once the
        // activity is finishing or destroyed.
        if (isActivityGone(this)) {
            return;
        }
        ShareHelper.share(this, shareModel);
    }

    public boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    @Override
    protected int getLayoutId() {
        StatusBarUtils.setTranslucent(this);
        return R.layout.sign_in_activity;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "my_sign";
        }
    }

    @Override
    public void initView() {
        super.initView();
        webView = findViewById(R.id.yys_web_view);

        // Scales a 24-unit value from a 750-wide design to the screen width, then adds the status
        // bar height. On a 1080-px screen, 1080*24/750 = 34 after integer division, plus the
        // status bar. The translucent status bar set in getLayoutId is why the title needs this
        // top padding.
        int titleHeight = GlobalData.widthPixels * 24 / 750 + StatusBarUtils.getStatusBarHeight(this);
        FrameLayout titleLayout = findViewById(R.id.fl_title);
        titleLayout.setPadding(0, titleHeight, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending retries are removed before the handler reference is dropped, so no delayed
        // requestShareContent runs after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        webView.onDestroy();
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.ib_left_back).setOnClickListener(v -> {
            closeActivity();
        });

        findViewById(R.id.ib_share).setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The overlay stays up until the retry round ends, either with a share or after
                // the last failed attempt.
                loading.show(SignInActivity.this);
                requestShareContent();
            }
        });

        webView.setOnLorneRelWebViewListenerWrapper(new LorneRelWebViewListenerWrapper() {

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Every URL the page loads goes through UrlRouter, together with the current
                // routerBean as JSON. Its return value tells the web view whether the load was
                // handled.
                return UrlRouter.route(mContext, url, RouterJumpUtils.toJson(routerBean));
            }

        });
    }

    @Override
    public void setViewData() {
        super.setViewData();

        //添加java代码供js调用
        webView.addJavascriptInterface(new JsToAndroidBridge(mContext, routerBean, webView.getWebView()));

        // Loads whatever URL the routerBean carries. For the default bean this is whatever
        // RouterBean starts with.
        webView.setUrl(routerBean.url);
    }
}
