/*
 * Hosts a LorneRelWebView in a FrameLayout, with an empty/error view and a 2dp progress bar
 * stacked above it, and serves as the listener for the view's client, chrome client and scroll
 * callbacks. Page events flow from those clients into this layout, which updates the progress bar,
 * routes intercepted URLs, delivers file-chooser results and forwards the rest to an optional
 * listener wrapper. Pages load through setUrl, which sends stored token headers only to hosts
 * matching a fixed substring. With the nest attribute set, each finished page starts a retry loop
 * on the main thread that grows the WebView's height to its content height.
 */
package com.lornerel.platform.yysui.yyswebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebChromeClientListener;
import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewClientListener;
import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewJsCallBack;
import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewScrollListener;
import com.lornerel.platform.yysui.yyswebview.callback.LorneRelWebViewListenerWrapper;
import com.lornerel.platform.yysui.yyswebview.client.LorneRelWebChromeClient;
import com.lornerel.platform.yysui.yyswebview.client.LorneRelWebViewClient;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FileChooserFragment;

import java.util.Locale;
import java.util.Map;

public class LorneRelWebViewLayout extends FrameLayout implements OnLorneRelWebChromeClientListener, OnLorneRelWebViewClientListener, OnLorneRelWebViewScrollListener {

  private static final String TAG = "YysWebViewLog";
  /**
   * Runs the height-retry runnable on the UI thread; onDetachedFromWindow removes its pending
   * posts.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Used twice: as the gap between height retries and as the minimum interval between onResume
   * notifications to the page.
   */
  private static final long DELAY_TIME = 3000;
  /**
   * The counter is never reset, so after five attempts in this layout's lifetime a finished page
   * still resizes once but schedules no further retries.
   */
  private static final long TRY_COUNT = 5;
  private boolean isDetachedFromWindow = false;
  private int tryGetWebViewContentHeightCount = 0;

  private LorneRelLoadView lorneRelLoadView;
  private final boolean showLoadProgress;
  private LorneRelWebViewEmptyView llEmptyView;
  private LorneRelWebView lorneRelWebView;
  private ValueCallback<Uri[]> filePathCallback;
  private LorneRelWebViewListenerWrapper onLorneRelWebViewListenerWrapper;
  /**
   * Stays 0 until the WebView reports a zoom through onScaleChanged; getWebViewScale then falls
   * back to the screen density.
   */
  private float webViewScale = 0;
  /**
   * Starts as WRAP_CONTENT (-2), so the max taken in getWebViewContentHeight ignores it until the
   * page script returns a positive height.
   */
  private int webViewContentHeightGlobal = ViewGroup.LayoutParams.WRAP_CONTENT;
  private final boolean isInNest;

  /**
   * The three drawables are null when their attributes are absent; getErrorDrawable covers that.
   */
  private final Drawable defaultEmptyDrawable;
  private final Drawable networkWorkExceptionEmptyDrawable;
  private final Drawable emptyDrawable404;


  public LorneRelWebViewLayout(@NonNull Context context) {
    this(context, null);
  }

  public LorneRelWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LorneRelWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The attributes are read once into final fields, and the array is recycled before the child
    // views are built.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LorneRelWebViewLayout, defStyleAttr, 0);
    defaultEmptyDrawable = typedArray.getDrawable(R.styleable.LorneRelWebViewLayout_yys_web_view_default_empty_icon);
    networkWorkExceptionEmptyDrawable = typedArray.getDrawable(R.styleable.LorneRelWebViewLayout_yys_web_view_network_exception_empty_icon);
    emptyDrawable404 = typedArray.getDrawable(R.styleable.LorneRelWebViewLayout_yys_web_view_url_not_exist_icon);
    showLoadProgress = typedArray.getBoolean(R.styleable.LorneRelWebViewLayout_yys_web_view_show_load_progress, true);
    isInNest = typedArray.getBoolean(R.styleable.LorneRelWebViewLayout_yys_web_view_in_nest, false);
    typedArray.recycle();
    // The add order sets z-order: the WebView at the bottom, then the empty view, then the
    // progress bar on top.
    initWebView();
    initEmptyView();
    initProgressView();
    registerFileChooserLisListener(context);
  }

  /**
   * Converts 2dp to pixels with rounding; at density 3.0 it gives (int)(6 + 0.5) = 6. It uses the
   * system display metrics, not the context's.
   */
  private int dp2px() {
    float density = Resources.getSystem().getDisplayMetrics().density;
    return (int) (2 * density + 0.5f);
  }

  private String getErrorDesc(int errorCode) {
    String desc;
    // -2 gets the no-network text, 404 the missing-page text, and any other code the generic
    // try-later text.
    if (errorCode == -2) {
      desc = "没有网络 o(≧口≦)o";
    } else if (errorCode == 404) {
      desc = "页面不存在";
    } else {
      desc = "页面无法加载,请稍后再试";
    }
    return desc;
  }

  private Drawable getErrorDrawable(int errorCode) {
    Drawable drawable = null;
    if (errorCode == -2) {
      drawable = networkWorkExceptionEmptyDrawable;
    } else if (errorCode == 404) {
      drawable = emptyDrawable404;
    }
    // A code-specific drawable that was not set falls back to the default, so 404 without its icon
    // attribute shows defaultEmptyDrawable, which may itself be null.
    return drawable == null ? defaultEmptyDrawable : drawable;
  }

  private Context getFixedContext(Context context) {
    // From API 23 the context is used as is; below that the WebView gets a context created from an
    // empty Configuration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return context;
    }
    return context.createConfigurationContext(new Configuration());
  }

  private void initClient() {
    // webViewClient
    LorneRelWebViewClient webViewClient = new LorneRelWebViewClient(getContext());
    // Registering this layout on both clients routes every page callback into the overrides below.
    webViewClient.setOnLorneRelWebViewClientListener(this);
    lorneRelWebView.setWebViewClient(webViewClient);
    // webChromeClient
    LorneRelWebChromeClient webChromeClient = new LorneRelWebChromeClient(getContext());
    webChromeClient.setOnLorneRelWebChromeClientListener(this);
    lorneRelWebView.setWebChromeClient(webChromeClient);
  }

  private void initEmptyView() {
    llEmptyView = new LorneRelWebViewEmptyView(getContext());
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
    llEmptyView.setLayoutParams(layoutParams);
    // Fills the layout but stays hidden until one of the showEmptyView methods makes it visible.
    llEmptyView.setVisibility(GONE);
    addView(llEmptyView);
  }

  private void initProgressView() {
    lorneRelLoadView = new LorneRelLoadView(getContext());
    // Hidden until the first progress value under 100 arrives.
    lorneRelLoadView.setVisibility(INVISIBLE);
    FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px());
    addView(lorneRelLoadView, layoutParams);
  }

  private void initWebView() {
    lorneRelWebView = new LorneRelWebView(getFixedContext(getContext()));
    // A transparent background lets the layout's own background show through before content
    // paints.
    lorneRelWebView.setBackgroundColor(Color.TRANSPARENT);
    FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    addView(lorneRelWebView, layoutParams);
    initWebViewParameter();
    initClient();
    lorneRelWebView.setOnLorneRelWebViewScrollListener(this);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebViewParameter() {
    // This is a static WebView switch, so it affects every WebView in the process, not just this
    // one.
    WebView.setWebContentsDebuggingEnabled(LorneRelWebViewConfig.getInstance().isDebug());  // 允许调试WebView
    WebSettings webSetting = lorneRelWebView.getSettings();
    webSetting.setJavaScriptEnabled(true);
    webSetting.setUseWideViewPort(true);
    webSetting.setLoadWithOverviewMode(true);
    webSetting.setAllowFileAccess(true);
    webSetting.setDomStorageEnabled(true);
    webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSetting.setDefaultTextEncodingName("utf-8");
    webSetting.setSupportZoom(true);
    // With multiple windows enabled, window.open and target=_blank requests reach the chrome
    // client instead of loading in place.
    webSetting.setSupportMultipleWindows(true);
    webSetting.setMediaPlaybackRequiresUserGesture(false);
    webSetting.setLoadsImagesAutomatically(true);
    webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    webSetting.setBlockNetworkImage(false);
  }

  /**
   * Checks run in order: store links, then mailto/tel (matched anywhere in the string) or document
   * paths, then the wrapper, then an in-place load. Every branch returns true, so the WebView's
   * own navigation is always cancelled and pages load only through setUrl, which reapplies token
   * headers. For example, a path ending in .pdf goes to the browser chooser.
   */
  private boolean interceptUrl(String url) {
    boolean stopCurrentRequest = true;
    if (isYingYongBao(url)) {
      // The store URL itself is never opened; a fixed store page takes its place.
      jumpBrowser("https://a.app.qq.com/o/simple.jsp?pkgname=com.zensavik.dia");
    } else if (url.contains("mailto:") || url.contains("tel:") || urlIsFile(url)) {
      jumpBrowser(url);
    } else if (onLorneRelWebViewListenerWrapper != null) {
      // True from the wrapper means the host handled the URL; false loads it here.
      if (onLorneRelWebViewListenerWrapper.shouldOverrideUrlLoading(url)) {
        stopCurrentRequest = true;
      } else {
        setUrl(url);
      }
    } else {
      setUrl(url);
    }
    return stopCurrentRequest;
  }

  /**
   * True only when the parsed URI has a host containing the fixed substring; URIs without a host,
   * such as about:blank or relative paths, return false.
   */
  private boolean isInsideUrl(String url) {
    Uri uri = Uri.parse(url);
    if (uri == null) {
      return false;
    }
    String host = uri.getHost();
    if (host == null) {
      return false;
    }
    return host.contains("lornerel");
  }

  private boolean isYingYongBao(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    boolean isIntercept = false;
    // The first two patterns must appear at the start of the URL; the third may appear anywhere in
    // it.
    if (url.startsWith("https://imtt.dd.qq.com")) {
      isIntercept = true;
    } else if (url.startsWith("tmast://appdetails")) {
      isIntercept = true;
    } else if (url.contains("a.app.qq.com")) {
      isIntercept = true;
    }
    return isIntercept;
  }

  private void jumpBrowser(String url) {
    // Any failure to start the chooser, such as no handling app, is caught, logged and shown as a
    // toast instead of crashing.
    try {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      Uri content_url = Uri.parse(url);
      intent.setData(content_url);
      getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
    } catch (Exception e) {
      Log.e(TAG, "jumpBrowser " + url + " error:" + e);
      Toast.makeText(getContext(), "找不到相关打开程序", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Passes one picked URI to the page, or null, which WebView treats as a cancelled pick.
   */
  private void onReceiveValue(@Nullable Uri uri) {
    if (uri != null && filePathCallback != null) {
      filePathCallback.onReceiveValue(new Uri[]{uri});
    } else {
      if (filePathCallback != null) {
        filePathCallback.onReceiveValue(null);
      }
    }
    Log.i(TAG, getClass().getSimpleName() + ":onReceiveValue:" + uri);
  }

  private void registerFileChooserLisListener(@NonNull Context context) {
    if (!(context instanceof FragmentActivity)) {
      return;
    }
    FragmentActivity activity = (FragmentActivity) context;
    // The listener is bound to the activity's lifecycle and only works when the layout is built
    // with a FragmentActivity context.
    activity.getSupportFragmentManager()
        .setFragmentResultListener("request_key_pic_uri", activity,
            (requestKey, result) -> {
              if (!TextUtils.equals(requestKey, "request_key_pic_uri")) {
                return;
              }
              // The result carries the URI as a string; an empty value or a parse failure is sent
              // as a cancel.
              String uri = result.getString("request_key_pic_uri");
              if (!TextUtils.isEmpty(uri)) {
                try {
                  onReceiveValue(Uri.parse(uri));
                } catch (Exception e) {
                  onReceiveValue(null);
                }
              } else {
                onReceiveValue(null);
              }
            }
        );
  }

  private void showWebViewLoadProgress(int progress) {
    if (!showLoadProgress) {
      return;
    }
    if (lorneRelLoadView == null) {
      return;
    }
    // 100 hides the bar entirely; any other value shows it with that progress.
    if (progress == 100) {
      lorneRelLoadView.setVisibility(GONE);
    } else {
      lorneRelLoadView.setVisibility(VISIBLE);
      lorneRelLoadView.setProgress(progress);
    }
  }

  private void tryShowWebViewAllContent() {
    WebView webView = getWebView();
    if (webView == null) {
      return;
    }
    int webViewContentHeight = getWebViewContentHeight();
    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
    // The height only grows: it starts as MATCH_PARENT (-1), so the first positive content height
    // wins and later smaller ones are ignored. For example, 1375 px followed by 1100 px keeps
    // 1375.
    layoutParams.height = Math.max(webViewContentHeight, layoutParams.height);
    webView.setLayoutParams(layoutParams);
    tryGetWebViewContentHeightCount++;
    // A flag check is still needed here because a run already underway after detach would
    // otherwise post again.
    if (tryGetWebViewContentHeightCount < TRY_COUNT && !isDetachedFromWindow) {
      mainHandler.postDelayed(getWebViewHeightRunnable, DELAY_TIME);
    }
  }

  /**
   * Matches on the URI path only, so the query is ignored and "/f.pdf?x=1" counts. The test is
   * case-sensitive, so "/F.PDF" does not match.
   */
  private boolean urlIsFile(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    boolean urlIsFile = false;
    try {
      Uri uri = Uri.parse(url);
      String urlPath = uri.getPath();
      if (TextUtils.isEmpty(urlPath)) {
        return urlIsFile;
      }
      urlIsFile = urlPath.endsWith(".pdf")
          || urlPath.endsWith(".doc")
          || urlPath.endsWith(".docx")
          || urlPath.endsWith(".ppt")
          || urlPath.endsWith(".pptx")
          || urlPath.endsWith(".xls")
          || urlPath.endsWith(".xlsx")
          || urlPath.endsWith(".wps")
          || urlPath.endsWith(".txt")
          || urlPath.endsWith(".zip")
          || urlPath.endsWith(".rar")
          || urlPath.startsWith("/h/ea");
    } catch (Exception e) {
      Log.e(TAG, "urlIsFile is error:" + e);
    }
    return urlIsFile;
  }

  /**
   * Kept as one field so removeCallbacks in onDetachedFromWindow can match the same instance that
   * was posted.
   */
  private final Runnable getWebViewHeightRunnable = () -> tryShowWebViewAllContent();
  private long startTime = 0;
  /**
   * Makes the first onResume call a no-op.
   */
  private boolean isFirstInto = true;
  /**
   * The params string is placed into the call as raw JavaScript, so it must be a valid expression
   * such as "{}".
   */
  private static final String KEY_ONAPPRESUME = "javascript:onAppResume(%s)";
  private static final String KEY_ONAPPPAUSE = "javascript:onAppPause()";


  /**
   * Returns the scrollHeight of the element matching ".page > .page-content", or 0 when no element
   * matches.
   */
  private static final String GET_WEB_VIEW_CONTENT_HEIGHT_JAVASCRIPT = "" +
      "(function() {\n" +
      "  let el = document.querySelector('.page > .page-content');\n" +
      "  return el ? el.scrollHeight : 0;\n" +
      "})();\n";

  @SuppressLint("JavascriptInterface")
  public void addJavascriptInterface(@NonNull AbstractLorneRelJsToAndroid androidMethod) {
    // The object is visible to page scripts as window.Android.
    lorneRelWebView.addJavascriptInterface(androidMethod, "Android");
  }

  public boolean canGoBack() {
    return lorneRelWebView == null ? false : lorneRelWebView.canGoBack();
  }

  public void evaluateJavascript(String javascriptMethod) {
    evaluateJavascript(javascriptMethod, null);
  }

  public String getCurrentUrl() {
    if (lorneRelWebView == null) {
      return "";
    }
    return lorneRelWebView.getUrl();
  }

  /**
   * Titles that look like a URL, containing both "/" and ".", such as "host/index.html", are
   * returned as "".
   */
  public String getTitle() {
    if (lorneRelWebView == null
        || TextUtils.isEmpty(lorneRelWebView.getTitle())
        || (lorneRelWebView.getTitle().contains("/") && lorneRelWebView.getTitle().contains(".")))
      return "";
    else
      return lorneRelWebView.getTitle();
  }

  public LorneRelWebView getWebView() {
    return lorneRelWebView;
  }

  public int getWebViewContentHeight() {
    WebView webView = getWebView();
    if (webView == null) {
      return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    // The script runs asynchronously, so its callback updates the field later. This call combines
    // getContentHeight with the value from an earlier evaluation. isDigitsOnly rejects results
    // like "null" and negative numbers.
    webView.evaluateJavascript(GET_WEB_VIEW_CONTENT_HEIGHT_JAVASCRIPT, result -> {
      Log.i(TAG, "getWebViewContentHeight --> evaluateJavascript:" + result);
      if (!TextUtils.isEmpty(result) && TextUtils.isDigitsOnly(result)) {
        webViewContentHeightGlobal = Integer.parseInt(result);
      }
    });
    int contentHeight = webView.getContentHeight();
    contentHeight = Math.max(contentHeight, webViewContentHeightGlobal);
    if (contentHeight <= 0) {
      return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    // CSS height times scale gives pixels; for example, a max of 1200 at a scale of 3.0 yields
    // 3600.
    int webViewContentHeight = (int) ((float) contentHeight * getWebViewScale());
    Log.i(TAG, "" + tryGetWebViewContentHeightCount + "次：contentHeight:" + contentHeight + ",webViewContentHeight:" + webViewContentHeight);
    return webViewContentHeight;
  }

  public int getWebViewRealHeight() {
    LorneRelWebView webView = getWebView();
    if (webView == null) {
      return 0;
    }
    // Uses the raw webViewScale, which is 0 until a zoom is reported, and so falls through to
    // measure(0, 0), an UNSPECIFIED measure pass.
    int webViewContentHeight = (int) ((float) webView.getContentHeight() * webViewScale);
    if (webViewContentHeight != 0) {
      return webViewContentHeight;
    }
    webView.measure(0, 0);
    return webView.getMeasuredHeight();
  }

  public float getWebViewScale() {
    LorneRelWebView webView = getWebView();
    float density = Resources.getSystem().getDisplayMetrics().density;
    // The result is never below the screen density, even when the reported zoom is smaller.
    return webView == null ? density : Math.max(density, webViewScale);
  }

  public String getWebViewTitle() {
    WebView webView = getWebView();
    if (webView == null) {
      return "";
    }
    String webViewTitle = webView.getTitle();
    if (TextUtils.isEmpty(webViewTitle)) {
      webViewTitle = "";
    }
    return webViewTitle;
  }

  public void getWxShareMessage(OnLorneRelWebViewJsCallBack callBack) {
    // The callback receives the function's return value as the JSON-encoded string that
    // evaluateJavascript produces.
    evaluateJavascript("javascript:getWxShareMessage()", callBack);
  }

  public void goBack() {
    if (lorneRelWebView == null) {
      return;
    }
    lorneRelWebView.goBack();
  }

  public void loadRichText(String bodyHtml) {
    if (lorneRelWebView == null) {
      return;
    }
    // A null base URL makes the document load as about:blank, so relative links and resources in
    // the HTML have nothing to resolve against.
    lorneRelWebView.loadDataWithBaseURL(null, bodyHtml, "text/html", "utf-8", null);
  }

  @Override
  public void onCreateWindow(String url) {
    // Document URLs go to an external app; other URLs are dropped unless a wrapper is set.
    if (urlIsFile(url)) {
      jumpBrowser(url);
    } else if (onLorneRelWebViewListenerWrapper != null) {
      onLorneRelWebViewListenerWrapper.onCreateWindow(url);
    }
  }

  public void onDestroy() {
    if (lorneRelWebView != null) {
      lorneRelWebView.destroy();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // The flag blocks reposting from a run already in progress; removeCallbacks clears runs still
    // queued.
    isDetachedFromWindow = true;
    mainHandler.removeCallbacks(getWebViewHeightRunnable);
    super.onDetachedFromWindow();
  }

  @Override
  public void onPageFinished(String url) {
    if (onLorneRelWebViewListenerWrapper != null) {
      onLorneRelWebViewListenerWrapper.onPageFinished(url);
    }
    // Auto-height applies only in nest mode, where the layout is assumed to sit inside a scrolling
    // parent.
    if (!isInNest) {
      return;
    }
    tryShowWebViewAllContent();
  }

  @Override
  public void onPageStarted(String url) {
    if (onLorneRelWebViewListenerWrapper != null) {
      onLorneRelWebViewListenerWrapper.onPageStarted(url);
    }
  }

  public void onPause() {
    try {
      // The page's onAppPause function is called without a result callback.
      evaluateJavascript(KEY_ONAPPPAUSE, null);
    } catch (Exception e) {
      Log.e(TAG, "webview onPause error:" + e.getMessage());
    }
  }

  @Override
  public void onProgressChanged(int progress) {
    showWebViewLoadProgress(progress);
  }

  /**
   * The first call is skipped. Later calls notify the page only if more than 3000 ms have passed
   * since the last notification; since startTime starts at 0, the second call always notifies. A
   * third call 1 s later is dropped.
   */
  public void onResume(String params) {
    if (isFirstInto) {
      isFirstInto = false;
      return;
    }
    if ((System.currentTimeMillis() - startTime) > DELAY_TIME) {
      startTime = System.currentTimeMillis();
      try {
        if (TextUtils.isEmpty(params)) {
          // Empty params become an empty object literal, so the call reads onAppResume({}).
          params = "{}";
          evaluateJavascript(String.format(Locale.CHINA, KEY_ONAPPRESUME, params), null);
        } else {
          evaluateJavascript(String.format(Locale.CHINA, KEY_ONAPPRESUME, params), null);
        }
      } catch (Exception e) {
        Log.e(TAG, "webview onResume error:" + params);
      }
    }
  }

  @Override
  public void onScaleChanged(float oldScale, float newScale) {
    // Stores the new zoom factor, which the height calculations multiply by to turn CSS pixels
    // into screen pixels.
    webViewScale = newScale;
  }

  @Override
  public void onScroll(int scrollX, int scrollY) {
    if (onLorneRelWebViewListenerWrapper != null) {
      onLorneRelWebViewListenerWrapper.onScroll(scrollX, scrollY);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    // The callback is stored so the fragment-result listener can complete it later through
    // onReceiveValue.
    this.filePathCallback = filePathCallback;
    return FileChooserFragment.Companion.onShowFileChooser(getContext(), filePathCallback, fileChooserParams);
  }

  @Override
  public void onWebViewError(int errorCode, String description, String failingUrl) {
    if (onLorneRelWebViewListenerWrapper != null) {
      onLorneRelWebViewListenerWrapper.onWebViewError(errorCode, description, failingUrl);
    }
  }

  @Override
  public void onWebViewReceivedTitle(String title) {
    if (onLorneRelWebViewListenerWrapper != null) {
      onLorneRelWebViewListenerWrapper.onWebViewReceivedTitle(title);
    }
  }

  public void postMessage(String data) {
    // escape characters that would end or interpolate the JS template literal
    String escaped = data == null ? null : data.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
    String js = String.format(Locale.CHINA, JS_METHOD_POST_MESSAGE, escaped);
    Log.d(TAG, js);
    evaluateJavascript(js);
  }

  public void reload() {
    if (lorneRelWebView == null) {
      return;
    }
    lorneRelWebView.reload();
  }

  /**
   * Unlike reload, this goes through setUrl, so token headers are sent again and the empty view is
   * hidden.
   */
  public void reloadPlus() {
    LorneRelWebView webView = getWebView();
    String currentUrl = getCurrentUrl();
    if (webView != null && !TextUtils.isEmpty(currentUrl)) {
      setUrl(currentUrl);
    }
  }

  public void scrollToTop() {
    if (lorneRelWebView != null) {
      lorneRelWebView.scrollTo(0, 0);
    }
  }

  public void setOnLorneRelWebViewListenerWrapper(LorneRelWebViewListenerWrapper onLorneRelWebViewListenerWrapper) {
    this.onLorneRelWebViewListenerWrapper = onLorneRelWebViewListenerWrapper;
  }

  public void setUrl(@NonNull String url) {
    if (lorneRelWebView == null) {
      return;
    }
    setUrl(url, null);
  }

  /**
   * The %s sits inside a backtick template literal, and the target origin is "*".
   */
  private static final String JS_METHOD_POST_MESSAGE = "javascript:postMessage(`%s`,\"*\")";

  /**
   * Only strings starting with "javascript:" are run; empty or other strings are logged or
   * dropped. The callback runs on the UI thread.
   */
  public void evaluateJavascript(String javascriptMethod, OnLorneRelWebViewJsCallBack callBack) {
    WebView webView = getWebView();
    if (webView == null) {
      return;
    }
    Log.d(TAG, "evaluateJavascript: " + javascriptMethod);
    if (TextUtils.isEmpty(javascriptMethod)) {
      return;
    }
    if (!javascriptMethod.startsWith("javascript:")) {
      Log.e(TAG, "evaluateJavascript method invalid: " + javascriptMethod);
      return;
    }
    webView.evaluateJavascript(javascriptMethod, value -> {
      Log.d(TAG, "javascriptMethod: " + value);
      if (callBack != null) {
        callBack.onJsCallBack(value);
      }
    });
  }

  public void setUrl(@NonNull String url, @Nullable Map<String, String> token) {
    if (lorneRelWebView == null) {
      return;
    }
    // An empty URL shows the 404 empty view instead of loading anything.
    if (TextUtils.isEmpty(url)) {
      showEmptyView(true, 404);
      return;
    } else {
      llEmptyView.setVisibility(GONE);
    }
    // Tokens are merged into the shared config only for matching hosts. All stored tokens are then
    // sent as headers to any matching host, including tokens added by earlier calls.
    if (token != null && !token.isEmpty() && isInsideUrl(url)) {
      LorneRelWebViewConfig.getInstance().addToken(token);
    }
    Log.i(TAG, "webView tokens:" + LorneRelWebViewConfig.getInstance().getTokens());
    if (isInsideUrl(url)) {
      lorneRelWebView.loadUrl(url, LorneRelWebViewConfig.getInstance().getTokens());
    } else {
      lorneRelWebView.loadUrl(url);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(String url) {
    return interceptUrl(url);
  }

  /**
   * tip: 参考{@link LorneRelWebViewEmptyView#showEmptyView(String, Drawable)}
   */
  public void showEmptyView(boolean isShow, @Nullable String desc) {
    if (isShow) {
      llEmptyView.setVisibility(VISIBLE);
      // The caller's text is always paired with the default drawable, regardless of any error
      // code.
      llEmptyView.showEmptyView(desc, defaultEmptyDrawable);
    } else {
      llEmptyView.setVisibility(GONE);
    }
  }

  /**
   * tip: WebView加载的url所返回的错误码
   */
  public void showEmptyView(boolean isShow, int errorCode) {
    if (isShow) {
      llEmptyView.setVisibility(VISIBLE);
      // Both the text and the drawable are chosen from the error code through the two lookups
      // above.
      llEmptyView.showEmptyView(getErrorDesc(errorCode), getErrorDrawable(errorCode));
    } else {
      llEmptyView.setVisibility(GONE);
    }
  }
}
