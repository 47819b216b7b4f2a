/*
 * Turns an incoming URI into a notice queued in NoticeCache. The JSON in its params query
 * parameter is parsed into a RouterBean. If handleFlutterRouting accepts it, the notice is queued
 * straight away; otherwise the bean's url is posted as searchKey to a server routing endpoint, and
 * the server's answer is queued instead. Both paths store a NoticesBean carrying routingType,
 * routingParameter and url under the same cache key. Failures while reading the URI or parsing the
 * JSON are printed, and the URI is then dropped.
 */
package app.router4;

import android.net.Uri;
import android.text.TextUtils;

import com.zensavik.dia.common.bean.userinfo.NoticesBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewConfig;

import collection.ParamMap;
import app.home.message.NoticeCache;

/**
 * 路由
 */
public class RoutingUriHandler implements UriHandler {

    /**
     * A null uri is ignored. Everything else runs inside one try, so a parse failure or an
     * exception from getQueryParameter ends handling quietly.
     */
    @Override
    public void handle(Uri uri) {
        if (uri != null) {
            try {
                // getQueryParameter returns the decoded value, or null when params is absent. It
                // throws for non-hierarchical URIs, which the catch below absorbs.
                String json = uri.getQueryParameter("params");
                // The direct path is tried first. A true result means the notice is already
                // queued, so the server request must not also run and add a second one.
                if (handleFlutterRouting(uri, json)) {
                    return;
                }
                if (!TextUtils.isEmpty(json)) {
                    // Worked case: params set to {"url":"abc"} with fromFlutter unset makes
                    // handleFlutterRouting return false. The bean's url is then "abc", so
                    // requestRouting("abc") runs. A bean without a url sends nothing.
                    RouterBean routerBean = GsonUtils.fromJson(json, RouterBean.class);
                    if (routerBean != null && !TextUtils.isEmpty(routerBean.url)) {
                        requestRouting(routerBean.url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The request itself returns without waiting; the outcome arrives only in the callback.
     */
    private void requestRouting(String searchKey) {
        // Writes into the shared requestParams map, so consecutive calls on one handler reuse the
        // same map with the latest searchKey.
        requestParams.put("searchKey", searchKey);
        Api.post(HttpUrlList.MDUSER_ROUTING_URL, "WebArouseApp", requestParams, new OnServerCallBack<HttpResult<RouterBean>, RouterBean>() {
            @Override
            public void onSuccess(RouterBean data) {
                if (data != null) {
                    // A server answer with neither routingType nor url carries nothing to navigate
                    // to, so no notice is queued. An answer with only one of them still queues
                    // one.
                    if (TextUtils.isEmpty(data.routingType) && TextUtils.isEmpty(data.url)) {
                        return;
                    }
                    NoticesBean noticesBean = new NoticesBean();
                    noticesBean.routingType = data.routingType;
                    noticesBean.routingParameter = data.routingParameter;
                    noticesBean.url = data.url;
                    // Uses the same key as the direct path in handleFlutterRouting, so readers of
                    // NoticeCache cannot tell which path produced the notice.
                    NoticeCache.INSTANCE.addNotice("source_external_open_app", noticesBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Created once per handler with capacity 1 and shared by every requestRouting call on that
     * instance.
     */
    private final ParamMap<String, Object> requestParams = new ParamMap<>(1);

    /**
     * Returns true only after it has itself queued a notice. Each false return leaves the URI to
     * the server path in handle.
     */
    private boolean handleFlutterRouting(Uri uri, String params) {
        if (TextUtils.equals("yingyongbao", "sit2")
                || TextUtils.equals("yingyongbao", "sit")
                || TextUtils.equals("yingyongbao", "uat")
                || TextUtils.equals("yingyongbao", "uat1")
                || TextUtils.equals("yingyongbao", "diaPre")) {
            try {
                if (TextUtils.isEmpty(params)) {
                    return false;
                }
                // TextUtils.equals treats a missing parameter (null) as unequal to "1", so URIs
                // without fromFlutter fall through with false.
                String fromFlutter = uri.getQueryParameter("fromFlutter");
                if (!TextUtils.equals(fromFlutter, "1")) {
                    return false;
                }
                // If parsing yields null, the next line's field access throws, and the catch turns
                // that into false.
                RouterBean routerBean = GsonUtils.fromJson(params, RouterBean.class);
                if (TextUtils.isEmpty(routerBean.routingType) && TextUtils.isEmpty(routerBean.url)) {
                    return false;
                }
                NoticesBean noticesBean = new NoticesBean();
                noticesBean.routingType = routerBean.routingType;
                noticesBean.routingParameter = routerBean.routingParameter;
                noticesBean.url = routerBean.url;
                // Unlike requestRouting, the parsed values are queued as they are, with no server
                // round trip.
                NoticeCache.INSTANCE.addNotice("source_external_open_app", noticesBean);
                // Switches the web view configuration into debug mode whenever this direct path
                // succeeds.
                LorneRelWebViewConfig.getInstance().setDebug(true);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
