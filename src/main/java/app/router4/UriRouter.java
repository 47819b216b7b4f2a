/*
 * Dispatches a URI while the object is being constructed. Only when both the host and the scheme
 * equal fixed values is a RoutingUriHandler created and handed the URI; a null URI or any other
 * URI does nothing.
 */
package app.router4;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Uri 路由
 */
public class UriRouter {
    public UriRouter(Uri uri) {
        UriHandler uriHandler = null;
        if (uri != null) {
            try {
                String host = uri.getHost();
                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)
                        && TextUtils.equals(host, "deeplink.example")
                        && TextUtils.equals(scheme, "exampleapp")) {
                    uriHandler = new RoutingUriHandler();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (uriHandler != null) {
            uriHandler.handle(uri);
        }
    }
}
