package app.router4;

import android.net.Uri;

/**
 * Uri 处理器
 */
public interface UriHandler {
    /**
     * 处理 Uri
     * @param uri Uri
     */
    void handle(Uri uri);
}
