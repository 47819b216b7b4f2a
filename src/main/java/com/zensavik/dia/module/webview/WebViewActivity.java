/*
 * Hosts a web page under a native title bar whose look follows the page URL's query parameters,
 * and forwards voice recognition results into that page. initData reads a RouterBean from the
 * intent; setViewData either feeds its URL to TaskWebViewModel, whose observer calls bindRouterUrl
 * to add the JS bridge, style the header and load the page, or adds a doctor or trial share
 * fragment over the content. Each page start parses the URL again, so the header tracks
 * navigation. Recognition events from AsrViewModel fill the audio text, URL and duration fields,
 * which sendAudioToJs posts to the page once all are present. Back presses pass through
 * handleBack, which may ask for confirmation first. The EventBus subscription lasts from onStart
 * to onDestroy.
 */
package com.zensavik.dia.module.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import asr.RecognizeEvent;
import backconfirm.BackConfirmSignFragment;

import collection.ParamMap;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.ui.widget.utils.SoftKeyBoardListenerInFullScreenWebView;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import com.lornerel.platform.yysui.yyswebview.callback.LorneRelWebViewListenerWrapper;

import app.share2.DoctorShareFragment;
import app.share2.TrialShareFragment;

import feedback.FeedbackManager;
import feedback.FeedbackService;

import java.io.File;
import java.util.Set;

import app.resource.JsScripts;
import app.resource.JsToAndroidBridge;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.route2.UrlRouter;

import app.res7.ShareHelper;

import statusbar.StatusBarUtils;

import app.bravevia.TaskWebViewModel;

import app.resources7.AsrCoverHelper;
import app.resources7.AsrViewModel;

/**
 * 内置的WebView
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Header container; its measured height is the upper bound of the semi-transparent scroll
     * range in updateHeaderAlpha.
     */
    private FrameLayout headerLayout;
    private TextView titleView;
    private ImageButton backButton;
    private ImageButton closeButton;
    private ImageButton feedbackButton;

    private ImageButton shareButton; //分享按钮
    private View bottomLine;

    private LorneRelWebViewLayout webViewLayout;
    /**
     * Raw "fc" query value without a leading '#'; empty falls back to DEFAULT_HEADER_COLOR, and
     * the value "FFFFFF" also drives the light status bar flag while scrolling.
     */
    private String headerColor = "";
    /**
     * Set by applyHeaderParams when "ts" has a non-empty value; updateHeaderAlpha does nothing
     * unless it is true.
     */
    private boolean transparentHeader = false;//设置头部是否透明化
    /**
     * audioUrl, audioText and audioTime are filled by separate recognition events and cleared
     * together by resetAsrState.
     */
    private String audioUrl;
    private String audioText;
    private final int DEFAULT_HEADER_COLOR = 0xFF222222;

    private RouterBean routerBean;
    /**
     * Header height in pixels, read in initView; used as the web view's top margin or top padding
     * depending on header mode.
     */
    private int headerHeight = 0;

    /**
     * Query parameters of the last http(s) URL parsed, cleared on each successful parse.
     */
    private final ParamMap<String, String> urlParams = new ParamMap<>();

    private TaskWebViewModel taskViewModel;
    private AsrViewModel asrViewModel;

    /**
     * Boxed value, unboxed for the zero and minimum-length checks in sendAudioToJs.
     */
    private Long audioTime = 0L;

    //更新titleView的透明度和背景
    private void updateHeaderAlpha(int top) {
        // Read before the early return; it is 0 if the header has not been measured yet, which
        // empties the semi-transparent range.
        int headerLayoutHeight = this.headerLayout.getMeasuredHeight();
        if (!transparentHeader) {
            return;
        }
        // Branch order matters: 0..20 is caught first, so the middle branch only covers 21 up to
        // the header height, and negatives or larger values fall to the opaque branch.
        if (top <= 20 && top >= 0) {
            //完全透明
            int headerColor = parseHeaderColor(this.headerColor);
            setHeaderTint(headerColor);
            if (TextUtils.equals(this.headerColor, "FFFFFF")) {
                SystemUtils.setAndroidNativeLightStatusBar(this, false);
            }
            headerLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (top > 10 && top <= headerLayoutHeight) {
            //半透明化
            float alpha = ((float) top / headerLayoutHeight) * 255;
            headerLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            //完全不透明
            if (TextUtils.equals(this.headerColor, "FFFFFF")) {
                SystemUtils.setAndroidNativeLightStatusBar(this, true);
            }
            // Opaque white background, so the tint returns to the default dark color instead of
            // the fc color.
            setHeaderTint(DEFAULT_HEADER_COLOR);
            headerLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    public WebViewActivity() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_webview_activity;
    }

    /**
     * Default header layout used when the URL has none of the title parameters: the web view sits
     * below the header through a top margin instead of padding.
     */
    public void resetWebViewLayout() {
        //还原标题容器
        webViewLayout.setPadding(0, 0, 0, 0);
        setWebViewTopMargin(this.headerHeight);
        updateButtonVisibility();
    }

    @Override
    public void initData() {
        super.initData();
        // With no RouterBean extra, a default with routing type md_web and no URL set here is
        // used, so setViewData takes its last branch.
        this.routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (this.routerBean == null) {
            this.routerBean = new RouterBean();
            this.routerBean.routingType = "md_web";
        }

        SoftKeyBoardListenerInFullScreenWebView listener = new SoftKeyBoardListenerInFullScreenWebView(this);
        getLifecycle().addObserver(listener);
    }

    @Override
    public void initView() {
        super.initView();
        headerLayout = findViewById(R.id.fl_header);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.ib_back);
        closeButton = findViewById(R.id.ib_close);
        feedbackButton = findViewById(R.id.ib_feedback);
        shareButton = findViewById(R.id.ib_share);
        webViewLayout = findViewById(R.id.yys_web_view_layout);
        bottomLine = findViewById(R.id.bottom_line);
        // Pixel size of dimen_44, rounded as getDimensionPixelOffset does.
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_44);
        taskViewModel = new ViewModelProvider(this).get(TaskWebViewModel.class);
        // Every value posted to TaskWebViewModel loads a page through bindRouterUrl; setViewData
        // is the poster in this class.
        taskViewModel.getResult().observe(this, url -> {
            bindRouterUrl(url);
        });

    }

    //注入JS接口并加载url
    private void bindRouterUrl(String url) {
        // The URL is stored in routerBean first so the bridge built next sees it; the header is
        // styled before setUrl starts loading.
        routerBean.url = url;
        // Each call adds a new bridge instance bound to the current routerBean and web view.
        webViewLayout.addJavascriptInterface(new JsToAndroidBridge(mContext, routerBean, webViewLayout.getWebView()));
        parseUrlParams(routerBean.url);
        webViewLayout.setUrl(routerBean.url);
    }

    //重置asr相关属性
    private void resetAsrState() {
        audioText = "";
        audioUrl = "";
        audioTime = 0L;
    }

    /**
     * directClose is true for the close button and false for the back button and back key. A
     * pending confirmation message shows a dialog and leaves the decision to onConfirmBack;
     * otherwise back steps through web history, except on bestsign hosts, where the activity is
     * left.
     */
    private void handleBack(boolean directClose) {
        BackConfirmSignFragment fragment = BackConfirmSignFragment.findFragment(this);
        if (fragment != null) {
            String message = fragment.getMsg();
            if (!TextUtils.isEmpty(message)) {
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton("确定", (dialog, which) -> onConfirmBack(directClose, dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> onCancelBack(dialog, which))
                        .create()
                        .show();
                return;
            }
        }

        if (directClose) {
            onBackPressed();
        } else if (webViewLayout.canGoBack()) {
            String currentUrl = webViewLayout.getCurrentUrl();

            if (isBestSignUrl(currentUrl)) {
                onBackPressed();
            } else {
                webViewLayout.goBack();

            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Called after both the text event and the upload event; whichever arrives first fails a check
     * and returns without clearing anything, so only the second call posts. Order of checks: text,
     * URL, non-zero duration, then a minimum of 3, e.g. duration 2 shows a toast and keeps the
     * fields.
     */
    private void sendAudioToJs() {
        String audioText = this.audioText;
        if (TextUtils.isEmpty(audioText)) {
            YLogger.e(TAG + ":识别不了文字");
            return;
        }
        String audioUrl = this.audioUrl;
        if (TextUtils.isEmpty(audioUrl)) {
            YLogger.e(TAG + ":音频文件url为空");
            return;
        }
        if (this.audioTime == 0) {
            YLogger.e(TAG + ":信息过短,audioTime:" + this.audioTime + " audioText:" + audioText + " audioUrl:" + audioUrl);
            return;
        }

        YLogger.d(TAG + "#audioTime:" + this.audioTime);
        if (this.audioTime < 3) {
            ToastUtils.showCenterToast(this, "信息过短");
            return;
        }

        // The JSON carries URL, duration and text, and is then wrapped in a postMessage script for
        // the page.
        String voiceInputJson = AsrCoverHelper.INSTANCE.buildVoiceInputJson(audioUrl, this.audioTime, audioText);

        String jsScript = JsScripts.INSTANCE.buildPostMessageScript(voiceInputJson);

        if (TextUtils.isEmpty(jsScript)) {
            YLogger.e(TAG + ":格式化formatJsPostMessage失败");
            return;
        }
        webViewLayout.evaluateJavascript(jsScript);
        // Cleared only after a successful post, so a later event cannot send the same recording
        // again.
        resetAsrState();
    }

    //检查当前的URL是否为BestSign主机
    private boolean isBestSignUrl(String url) {
        // True when the host contains "bestsign" anywhere; empty URLs, missing hosts and parse
        // exceptions give false.
        if (TextUtils.isEmpty(url)) return false;
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            if (host.contains("bestsign")) return true;
        } catch (Exception e) {
            YLogger.e("isBestSignHostValid check " + url + " error:" + e);
        }

        return false;
    }

    //判断Url是否不含任何标题参数 fc,ts,sr,fb,bl
    private boolean hasNoTitleParams() {
        // A key present with an empty value still counts as present, so "?fb=" leads to
        // applyHeaderParams rather than the default layout.
        return !this.urlParams.containsKey("fc") &&
                !this.urlParams.containsKey("ts") &&
                !this.urlParams.containsKey("sr") &&
                !this.urlParams.containsKey("fb") &&
                !this.urlParams.containsKey("bl");
    }

    /**
     * Removes the confirmation sign first so the next back press skips the dialog; unlike
     * handleBack, it goes back in history without the bestsign host check.
     */
    private void onConfirmBack(boolean directClose, DialogInterface dialog, int which) {
        BackConfirmSignFragment.removeSign(this);
        if (directClose) {
            onBackPressed();
        } else if (webViewLayout.canGoBack()) {
            webViewLayout.goBack();
        } else {
            onBackPressed();
        }
    }

    /**
     * Only closes the dialog; the page and history stay as they are.
     */
    private static void onCancelBack(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Delivered on the main thread while registered between onStart and onDestroy; two task tags
     * run the router reload script, and "webViewReload" reloads the layout itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> messageEvent) {
        if (messageEvent != null) {
            if (TextUtils.equals(messageEvent.getTag(), "message_task_select_site_count")) {
                webViewLayout.evaluateJavascript(JsScripts.ROUTER_RELOAD_SCRIPT, null);
            } else if (TextUtils.equals(messageEvent.getTag(), "message_task_rule_success")) {
                webViewLayout.evaluateJavascript(JsScripts.ROUTER_RELOAD_SCRIPT, null);
            } else if (TextUtils.equals(messageEvent.getTag(), "webViewReload")) {
                webViewLayout.reloadPlus();
            }
        }
    }


    /**
     * Expected sequence: RecordStarted clears state, the saved file is uploaded, the upload result
     * sets URL and duration, and the text result sets text; both of the last two try
     * sendAudioToJs. A cancellation only shows a toast and leaves the fields as they are.
     */
    private void handleRecognizeEvent(RecognizeEvent event) {

        if (event instanceof RecognizeEvent.RecognizeTextSuccess) {
            audioText = ((RecognizeEvent.RecognizeTextSuccess) event).getContent();
            sendAudioToJs();
        } else if (event instanceof RecognizeEvent.RecognizeCancelled) {
            ToastUtils.showCenterToast(mContext, "语音上传失败");
        } else if (event instanceof RecognizeEvent.RecognizeSaveAudioFileUploadSuccess) {
            RecognizeEvent.RecognizeSaveAudioFileUploadSuccess uploadSuccess = (RecognizeEvent.RecognizeSaveAudioFileUploadSuccess) event;
            audioUrl = uploadSuccess.getAudioFileUrl();
            audioTime = uploadSuccess.getAudioTime();
            sendAudioToJs();
        } else if (event instanceof RecognizeEvent.RecognizeSaveAudioFileSuccess) {
            //音频文件生成了
            File audioFile = ((RecognizeEvent.RecognizeSaveAudioFileSuccess) event).getAudioFile();
            // The upload is handed to the view model; the upload success event is what later sets
            // audioUrl and audioTime.
            asrViewModel.upload(audioFile);
        } else if (event instanceof RecognizeEvent.RecordStarted) {
            resetAsrState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view after the activity's own teardown.
        webViewLayout.onDestroy();
        //销毁
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system default only runs through the
        // onBackPressed calls inside handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackClick(View v) {
        handleBack(false);
    }

    private void onCloseClick(View v) {
        handleBack(true);
    }

    private void onFeedbackClick(View v) {
        openFeedback();
    }

    /**
     * Without a registered feedback service the click does nothing.
     */
    private void openFeedback() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        if (service != null) {
            service.startFeedback(mContext, routerBean.routingType, routerBean.routingParameter, webViewLayout.getCurrentUrl());
        }
    }

    private void onShareClick(View v) {
        shareCurrentPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webViewLayout.onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onPause; the web view resumes on every start, with an empty argument.
        webViewLayout.onResume("");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Prepends '#' and parses, e.g. "FF0000" becomes "#FF0000", opaque red. Empty input or any
     * parse failure (such as a value that already has '#', which becomes "##...") gives the
     * default color.
     */
    private int parseHeaderColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return DEFAULT_HEADER_COLOR;
        }

        try {
            String colorWithHash = withHash(colorString);
            return Color.parseColor(colorWithHash);
        } catch (Exception e) {
            e.printStackTrace();
            return DEFAULT_HEADER_COLOR;
        }
    }

    private String withHash(String color) {

        return TextUtils.concat("#", color).toString();
    }


    @Override
    public void setListener() {
        super.setListener();

        // Created here rather than in initView; recognition events are only observed from this
        // point.
        asrViewModel = new ViewModelProvider(this).get(AsrViewModel.class);
        asrViewModel.getState().observe(this, this::handleRecognizeEvent);

        backButton.setOnClickListener(this::onBackClick);
        closeButton.setOnClickListener(this::onCloseClick);
        feedbackButton.setOnClickListener(this::onFeedbackClick);
        shareButton.setOnClickListener(this::onShareClick);

        webViewLayout.setOnLorneRelWebViewListenerWrapper(new LorneRelWebViewListenerWrapper() {
            // Every page start parses the new URL again, so the header follows each navigation;
            // the close button shows only when there is history to go back through.
            @Override
            public void onPageStarted(String url) {
                super.onPageStarted(url);

                //设置标题部分的样式和状态栏颜色
                parseUrlParams(url);
                //设置关闭按钮是否显示
                closeButton.setVisibility(webViewLayout.canGoBack()?View.VISIBLE:View.GONE);

            }

            @Override
            public void onScroll(int x, int y) {
                super.onScroll(x, y);
                // x, y 是 int 类型
                updateHeaderAlpha(x);
            }

            @Override
            public void onWebViewReceivedTitle(String title) {
                super.onWebViewReceivedTitle(title);
                // Takes the title from the layout rather than the callback argument, and refreshes
                // the close button since history may have changed.
                titleView.setText(webViewLayout.getTitle());
                closeButton.setVisibility(webViewLayout.canGoBack()?View.VISIBLE:View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // The router decides, with routing type md_web, whether the navigation is handled
                // natively instead of in the web view.
                return UrlRouter.route(mContext, url, "md_web");
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();

        // A URL always wins. The doctor and trial types add a share fragment only when a parameter
        // is present, and do nothing otherwise. Any other type posts an empty URL, which
        // parseUrlParams ignores.
        if (!TextUtils.isEmpty(routerBean.url)) {
            taskViewModel.setResult(routerBean.url);
        } else if (TextUtils.equals(routerBean.routingType, "doctor_detail")) {
            if (!TextUtils.isEmpty(routerBean.routingParameter)) {
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, DoctorShareFragment.newInstance(routerBean.routingParameter), "DoctorDetailFragment")
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commit();
            }
        } else if (TextUtils.equals(routerBean.routingType, "trial_detail")) {
            if (!TextUtils.isEmpty(routerBean.routingParameter)) {
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, TrialShareFragment.newInstance(routerBean.routingParameter), "TrialDetailWebViewControlFragment")
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commit();
            }
        } else {
            taskViewModel.setResult("");
        }

    }

    /**
     * fc sets the tint and ts turns on transparency. fb shows feedback when absent or non-empty,
     * while sr and bl show their views only when present and non-empty. E.g. "?sr=1&fb=" shows
     * share and hides both feedback and the bottom line.
     */
    private void applyHeaderParams() {
        headerColor = urlParams.get("fc");
        transparentHeader = !TextUtils.isEmpty(urlParams.get("ts"));

        int headerColorInt = parseHeaderColor(headerColor);
        setHeaderTint(headerColorInt);

        if (urlParams.containsKey("fb")) {
            String fbValue = urlParams.get("fb");
            if (!TextUtils.isEmpty(fbValue)) {
                feedbackButton.setVisibility(View.VISIBLE);
            } else {
                feedbackButton.setVisibility(View.GONE);
            }
        } else {
            feedbackButton.setVisibility(View.VISIBLE);
        }

        if (urlParams.containsKey("sr")) {
            String sr = urlParams.get("sr");
            if (!TextUtils.isEmpty(sr)) {
                shareButton.setVisibility(View.VISIBLE);
            } else {
                shareButton.setVisibility(View.GONE);
            }
        } else {
            shareButton.setVisibility(View.GONE);
        }

        if (urlParams.containsKey("bl")) {
            String bl = urlParams.get("bl");
            if (!TextUtils.isEmpty(bl)) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        } else {
            bottomLine.setVisibility(View.GONE);
        }


        //如果设置了透明标题
        if (urlParams.containsKey("ts") && !TextUtils.isEmpty(urlParams.get("ts"))) {
            bottomLine.setVisibility(View.GONE);
        }


        // In transparent mode the header is padded by the status bar height so it draws under the
        // status bar, and the page starts at the screen top behind it. In opaque mode the page is
        // pushed down by padding equal to the header height.
        if (transparentHeader) {
            SystemUtils.setAndroidNativeFullScreen(this, true);
            headerLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            webViewLayout.setPadding(0, 0, 0, 0);//不需要给webView的顶部加padding
            headerLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        } else {
            SystemUtils.setAndroidNativeFullScreen(this, false);
            headerLayout.setPadding(0, 0, 0, 0); //headerLayout不需要设置padding
            webViewLayout.setPadding(0, this.headerHeight, 0, 0);//还原webView的顶部设置
            headerLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            // The margin is zeroed because padding now provides the offset; this call also
            // repaints the header background with color_ffffffff.
            setWebViewTopMargin(0);//webview占用满屏幕
        }

    }

    //解析url参数并设置标题样式
    private void parseUrlParams(String url) {
        // Non-http URLs return before clearing, so the previous parameters and header state
        // remain; the "http" prefix already covers https.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            return;
        }
        try {
            // A URL with no query ends with an empty map and therefore the default layout.
            urlParams.clear();
            Uri uri = Uri.parse(url);
            Set<String> parameterNames = uri.getQueryParameterNames();
            for (String key : parameterNames) {
                // Empty keys are skipped; a key given without a value is stored with its decoded
                // value, which can be empty.
                if (!TextUtils.isEmpty(key)) {
                    urlParams.put(key, uri.getQueryParameter(key));
                }
                YLogger.e(TAG + "urlParameterskey:" + key + " " + uri.getQueryParameter(key));
            }

            if (hasNoTitleParams()) {
                YLogger.e(TAG + "setTitleState:setDefaultHeaderState");
                resetWebViewLayout();
            } else {
                YLogger.e(TAG + "setTitleState:setHeaderState");
                applyHeaderParams();
            }
        } catch (Exception e) {
            YLogger.e(TAG + "setTitleState:setDefaultHeaderState");
            resetWebViewLayout();
        }
    }

    /**
     * The same color tints all five header elements: title text and four buttons.
     */
    private void setHeaderTint(int colorInt) {
        closeButton.setColorFilter(colorInt);
        backButton.setColorFilter(colorInt);
        titleView.setTextColor(colorInt);
        feedbackButton.setColorFilter(colorInt);
        shareButton.setColorFilter(colorInt);
    }


    private void setWebViewTopMargin(int marginSize) {
        // The cast requires the web view's parent to be a FrameLayout; other layout params would
        // throw here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webViewLayout.getLayoutParams();
        params.topMargin = marginSize;
        webViewLayout.setLayoutParams(params);
        headerLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffffff));
    }

    private void shareCurrentPage() {
        // The script's string result is passed to doShare as the share source.
        webViewLayout.evaluateJavascript(JsScripts.WX_SHARE_MESSAGE_SCRIPT, this::doShare);
    }

    private void doShare(String source) {
        ShareHelper.shareWebPage(mContext,
                source,
                webViewLayout.getCurrentUrl(),
                webViewLayout.getTitle(),
                "",
                "",
                routerBean.routingType,
                routerBean.routingParameter);
    }

    /**
     * Used only by the default layout: feedback follows isH5Url, and share follows the stricter
     * isH5UrlStrict check.
     */
    private void updateButtonVisibility() {
        String url = this.webViewLayout.getCurrentUrl();
        this.feedbackButton.setVisibility(UrlRouter.isH5Url(url) ? View.VISIBLE : View.GONE);
        this.shareButton.setVisibility(UrlRouter.isH5UrlStrict(url) ? View.VISIBLE : View.GONE);
    }


}
