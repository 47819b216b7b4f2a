/*
 * Shows a doctor's detail page in a web view under a custom header bar, and reshapes that header
 * from the query parameters of each page the web view starts loading. The page URL comes from the
 * RouterBean extra. When that has none, it comes from the shareUrl of a doctor record fetched by
 * routingParameter. loadUrl parses the query into params, then either applyParams or
 * showNormalLayout sets the header color, transparency, status bar, button visibility and web view
 * offset. In transparent mode, scroll events fade the header to opaque white. The fetched record
 * also gates sharing, and a vote_doctor_success event reloads the page.
 */
package com.zensavik.dia.module.researcher;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.researcher.DoctorBean;
import com.zensavik.dia.common.bean.researcher.DoctorDetailBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewJsCallBack;
import com.lornerel.platform.yysui.yyswebview.callback.LorneRelWebViewListenerWrapper;

import java.util.Set;

import app.res7.ShareHelper;
import app.resource.JsScripts;
import app.resource.JsToAndroidBridge;
import app.route2.UrlRouter;
import app.router3.RouterJumpUtils;
import collection.ParamMap;
import statusbar.StatusBarUtils;
import feedback.FeedbackManager;
import feedback.FeedbackService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DoctorNewDetailActivity extends BaseActivity {


    private FrameLayout header;
    private ImageButton backButton;
    private ImageButton closeButton;
    private TextView titleView;
    private ImageButton feedbackButton;
    private ImageButton shareButton;

    private LorneRelWebViewLayout webView;

    /**
     * Route data from the launching intent; routingType and routingParameter go on to feedback,
     * share, the URL router and the JS bridge, and url holds the page to show.
     */
    private RouterBean routerBean;

    /**
     * Query parameters of the last http page seen by loadUrl; cleared and refilled on each call,
     * so the header settings follow the latest page.
     */
    private ParamMap<String, String> params = new ParamMap<>();

    /**
     * Raw value of the "fc" parameter, without a leading '#', used to tint the header icons while
     * a transparent header sits at the top of the page.
     */
    private String headerColor = "";
    /**
     * Header height in pixels from dimen_50; used as the web view's top margin in normal layout,
     * or as its top padding when parameters set a non-transparent header.
     */
    private int headerOffset = 0;
    /**
     * True only when the "ts" parameter is non-empty; it gates all scroll-driven fading in
     * updateHeaderAlpha.
     */
    private boolean transparentHeader = false;

    /**
     * Stays null until loadDoctorDetail succeeds; sharing does nothing while it is null.
     */
    private DoctorDetailBean doctorDetail;

    /**
     * Fully opaque ARGB tint, used when no valid header color is given and once the header has
     * scrolled to opaque.
     */
    private int defaultColor = 0xff222222;

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_new_detail_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra, a bare RouterBean with routingType doctor_detail is used, so later
        // reads of routerBean never hit null.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "doctor_detail";
        }
    }

    @Override
    public void initView() {
        super.initView();
        webView = (LorneRelWebViewLayout) findViewById(R.id.yys_web_view_layout);

        header = (FrameLayout) findViewById(R.id.fl_header);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        feedbackButton = (ImageButton) findViewById(R.id.ib_feedback);
        shareButton = (ImageButton) findViewById(R.id.ib_share);

        headerOffset = getResources().getDimensionPixelOffset(R.dimen.dimen_50);
    }

    @Override
    public void setListener() {
        super.setListener();

        // Back and close both finish the screen; close is only made visible once the web view has
        // history to go back through.
        backButton.setOnClickListener(v->closeActivity());
        closeButton.setOnClickListener(this::onCloseClick);
        feedbackButton.setOnClickListener(this::onFeedbackClick);
        shareButton.setOnClickListener(this::onShareClick);

        webView.setOnLorneRelWebViewListenerWrapper(new LorneRelWebViewListenerWrapper() {

            @Override
            public void onPageStarted(String url) {
                super.onPageStarted(url);
                // Re-reads the header settings on every page start, so each page loaded here
                // controls its own header.
                loadUrl(url);
            }

            @Override
            public void onScroll(int l, int t) {
                super.onScroll(l, t);
                // Only the vertical offset drives the header fade.
                updateHeaderAlpha(t);
            }

            @Override
            public void onWebViewReceivedTitle(String title) {
                super.onWebViewReceivedTitle(title);
                // Takes the title from the web view rather than from the callback argument, and
                // shows the close button only when there is page history.
                titleView.setText(webView.getTitle());
                closeButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // The router gets the link together with the route data as JSON; its boolean is
                // returned as the override decision for this URL.
                return UrlRouter.route(mContext, url, RouterJumpUtils.toJson(routerBean));
            }

        });
    }

    private void onCloseClick(View view) {
        closeActivity();
    }

    private void onFeedbackClick(View view) {
        feedback();
    }

    private void onShareClick(View view) {
        shareWebPage();

    }

    /**
     * Works in three bands of vertical scroll t against header height h. From 0 to 10 the header
     * stays fully transparent with icons in the fc color. For 10 < t <= h the white background
     * fades in with alpha t/h, e.g. h=100 and t=50 give alpha 127. Anything else, including
     * negative t, gives opaque white with default-colored icons. In the middle band the icon tint
     * is left as it was.
     */
    private void updateHeaderAlpha(int l) {
        int height = header.getMeasuredHeight();
        if (transparentHeader) {
            if (l <= 10 && l >= 0) {
                tintIcons(parseHeaderColor(headerColor));
                header.setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if (l > 10 && l <= height) {
                float alpha = (float) l / height;
                header.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            } else {
                tintIcons(defaultColor);
                header.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        }
    }

    /**
     * Prefixes '#' so a value like ff0000 becomes the #ff0000 form that Color.parseColor expects.
     */
    private String toHexColor(String color) {
        return TextUtils.concat("#", color).toString();
    }

    /**
     * Empty or unparseable input falls back to defaultColor instead of throwing.
     */
    private int parseHeaderColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            color = toHexColor(color);
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultColor;
    }

    /**
     * True when the URL has no query at all, or has none of the keys fc, ts, sr, fb; only the
     * presence of a key counts, not its value.
     */
    private boolean hasNoConfigParams() {
        if (params.size() == 0) {
            return true;
        }
        if (params.containsKey("fc")
                || params.containsKey("ts")
                || params.containsKey("sr")
                || params.containsKey("fb")) {
            return false;
        }

        return true;
    }

    /**
     * fb and sr follow the same rule: a key that is present with an empty value hides its button,
     * while a missing key or any non-empty value shows it.
     */
    private void applyParams() {
        headerColor = params.get("fc");
        transparentHeader = !TextUtils.isEmpty(params.get("ts"));
        tintIcons(parseHeaderColor(headerColor));

        if (params.containsKey("fb")) {
            if (TextUtils.isEmpty(params.get("fb"))) {
                feedbackButton.setVisibility(View.GONE);
            } else {
                feedbackButton.setVisibility(View.VISIBLE);
            }
        } else {
            feedbackButton.setVisibility(View.VISIBLE);
        }

        if (params.containsKey("sr")) {
            if (TextUtils.isEmpty(params.get("sr"))) {
                shareButton.setVisibility(View.GONE);
            } else {
                shareButton.setVisibility(View.VISIBLE);
            }
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }

        // The top margin goes to 0 so the header overlaps the web view; the offset is then applied
        // as padding or not, depending on transparency.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) webView.getLayoutParams();
        lp.topMargin = 0;
        webView.setLayoutParams(lp);
        // A transparent header extends under the status bar, so it is padded by the status bar
        // height and the page content starts at the very top.
        if (transparentHeader) {
            StatusBarUtils.setTransparentStatusBar(this);
            header.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            webView.setPadding(0, 0, 0, 0);
            header.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        } else {
            StatusBarUtils.clearTransparentStatusBar(this);
            header.setPadding(0, 0, 0, 0);
            webView.setPadding(0, headerOffset, 0, 0);
            header.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
        }
    }

    private void loadUrl(String url) {
        try {
            // URLs that don't start with http leave the current header setup untouched; this
            // prefix also admits https.
            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                return;
            }
            params.clear();
            Uri uri = Uri.parse(url);
            Set<String> names = uri.getQueryParameterNames();
            for (String k : names) {
                params.put(k, uri.getQueryParameter(k));
            }
            if (hasNoConfigParams()) {
                showNormalLayout();
            } else {
                applyParams();
            }
        } catch (Exception e) {
            // Any parse failure resets to the normal layout, so the header is not left half
            // configured.
            e.printStackTrace();
            showNormalLayout();
        }
    }

    /**
     * 不高亮显示
     */
    public void showNormalLayout() {
        // Undoes every parameter-driven change: no fading, default tint, opaque status bar, the
        // web view pushed below the header by margin, and both buttons visible.
        transparentHeader = false;
        tintIcons(defaultColor);
        StatusBarUtils.clearTransparentStatusBar(this);
        header.setPadding(0, 0, 0, 0);
        webView.setPadding(0, 0, 0, 0);
        layoutWebViewBelowHeader();
        showButtons();
    }

    private void tintIcons(@ColorInt int color) {
        closeButton.setColorFilter(color);
        backButton.setColorFilter(color);
        titleView.setTextColor(color);
        feedbackButton.setColorFilter(color);
        shareButton.setColorFilter(color);
    }

    private void showButtons() {
        feedbackButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
    }

    /**
     * web页面在header下面
     */
    private void layoutWebViewBelowHeader() {
        // A margin rather than padding moves the whole web view below the header, so none of it
        // sits under the header.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) webView.getLayoutParams();
        lp.topMargin = headerOffset;
        webView.setLayoutParams(lp);
        header.setBackgroundColor(getResources().getColor(R.color.color_ffffffff));
    }

    private void feedback() {
        FeedbackService feedbackService = FeedbackManager.getInstance().getFeedbackService();
        if (feedbackService != null) {
            // Passes the current page URL along with the route data.
            feedbackService.startFeedback(mContext, routerBean.routingType, routerBean.routingParameter,
                    webView.getCurrentUrl());
        }
    }

    private void shareWebPage() {
        // Sharing needs the doctor's name, begoodat and avatar fields, so it is ignored until the
        // detail request has succeeded.
        if (doctorDetail == null) {
            return;
        }
        // The script's result string is handed to ShareHelper in the callback, together with the
        // current URL and the doctor fields.
        webView.evaluateJavascript(JsScripts.WX_SHARE_MESSAGE_SCRIPT, new OnLorneRelWebViewJsCallBack() {
            @Override
            public void onJsCallBack(String value) {
                openShare(value);
            }
        });
    }

    private void openShare(String value) {
        ShareHelper.share(mContext, value, webView.getCurrentUrl(), doctorDetail.name, doctorDetail.begoodat, doctorDetail.avatar, routerBean.routingType, routerBean.routingParameter);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        //设置JS交互类
        webView.addJavascriptInterface(new JsToAndroidBridge(mContext, routerBean, webView.getWebView()));
        if (!TextUtils.isEmpty(routerBean.url)) {
            // loadUrl runs before setUrl so the header is set up for this page before it starts
            // loading.
            loadUrl(routerBean.url);
            webView.setUrl(routerBean.url);
        }

        // Fetched even when a URL was supplied, because sharing depends on doctorDetail.
        loadDoctorDetail();
    }

    public void loadDoctorDetail() {
        // The doctor is identified by routingParameter appended to the base URL.
        String url = HttpUrlList.DOCTOR_DOCTOR_URL + routerBean.routingParameter;
        Api.get(url, TAG, new OnServerCallBack<HttpResult<DoctorBean>, DoctorBean>() {

            @Override
            public void onSuccess(DoctorBean response) {
                if (response != null) {
                    applyDoctorBean(response);
                }
            }

            // Failures are ignored: doctorDetail stays null and sharing stays disabled.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private void applyDoctorBean(DoctorBean doctorBean) {
        doctorDetail = doctorBean.doctorDetail;
        // shareUrl only becomes the page when the route supplied no URL, so a routed URL is never
        // replaced.
        if (TextUtils.isEmpty(routerBean.url)) {
            routerBean.url = doctorBean.doctorDetail.shareUrl;
            loadUrl(routerBean.url);
            webView.setUrl(doctorBean.doctorDetail.shareUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // A vote_doctor_success event reloads the page so it reflects the vote.
        if (messageEvent.getTag().equals("vote_doctor_success")) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart but removal only in onDestroy, so events also reach a
        // stopped screen; the isRegistered checks keep repeated onStart calls from registering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
