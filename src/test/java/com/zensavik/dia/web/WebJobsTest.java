package com.zensavik.dia.web;

import android.app.Activity;
import android.webkit.WebView;

import com.zensavik.dia.g2start.G2ServerTest;
import com.zensavik.dia.module.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.resource.JsToAndroidBridge;
import app.router3.RouterJumpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 containers: a route opens the page the stand-in server serves, and the page's JS bridge
 * calls reach native actions.
 */
public class WebJobsTest extends G2ServerTest {

    private static JsToAndroidBridge bridge(Activity activity) {
        WebView webView = first(activity.getWindow().getDecorView(), WebView.class);
        return (JsToAndroidBridge) shadowOf(webView).getJavascriptInterface("Android");
    }

    private static String loaded(Activity activity) {
        return shadowOf(first(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void job86_h5ContainersWithJsBridge() throws Exception {
        answerRaw("h5/notice.html", "<html><body>公告</body></html>");
        answerRaw("h/fs/task/list", "<html><body>任务</body></html>");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        String page = server.url("/h5/notice.html").toString();
        RouterJumpUtils.openRoute(host, "md_web", "", page);
        Activity web = follow(host);
        assertTrue(web instanceof WebViewActivity);
        assertEquals(page, loaded(web));
        assertTrue(((android.widget.ImageView) web.findViewById(com.zensavik.dia.R.id.ib_back)).getDrawable() != null && web.findViewById(com.zensavik.dia.R.id.ib_back).getGlobalVisibleRect(new android.graphics.Rect())); // back shows its icon
        bridge(web).appAlert("{\"type\":\"showToast\",\"data\":{\"message\":\"已保存\"}}");
        settle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        String fullScreen = server.url("/h/fs/task/list").toString();
        RouterJumpUtils.openRoute(host, "md_web", "", fullScreen);
        Activity pure = follow(host);
        assertTrue(pure instanceof PureWebViewActivity);
        assertEquals(fullScreen, loaded(pure));
        bridge(pure).appAlert("{\"type\":\"close\",\"data\":{}}");
        settle();
        assertTrue(pure.isFinishing());
    }

    @Test
    public void job86_aPageMessageWithOnlyAUrlOpensThatPage() throws Exception {
        answerRaw("h5/notice.html", "<html><body>公告</body></html>");
        answerRaw("h5/detail.html", "<html><body>详情</body></html>");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterJumpUtils.openRoute(host, "md_web", "", server.url("/h5/notice.html").toString());
        Activity web = follow(host);
        String detail = server.url("/h5/detail.html").toString();
        bridge(web).postMessage("{\"url\":\"" + detail + "\"}"); // the page names no routing type
        Activity next = follow(web);
        assertTrue(next instanceof WebViewActivity);
        assertEquals(detail, loaded(next));
    }

    @Test
    public void job86_aPageAskingToPreviewOnlyItsCurrentImageShowsIt() throws Exception {
        answerRaw("h5/notice.html", "<html><body>公告</body></html>");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterJumpUtils.openRoute(host, "md_web", "", server.url("/h5/notice.html").toString());
        Activity web = follow(host);
        String image = server.url("/h5/chart.png").toString();
        bridge(web).appAlert("{\"type\":\"previewImage\",\"data\":{\"current\":\"" + image + "\"}}"); // no urls array
        settle();
        android.content.Intent shown = shadowOf(web).getNextStartedActivity();
        assertEquals(com.lornerel.platform.imagepreview.ImagePreviewActivity.class.getName(), shown == null ? null : shown.getComponent().getClassName());
        assertEquals(java.util.Collections.singletonList(image), ((com.lornerel.platform.imagepreview.entity.PicPreviewModel) shown.getSerializableExtra(
                com.lornerel.platform.imagepreview.ImagePreviewUtils.KEY_PICPREVIEWMODEL)).imgUrls);
    }
}
