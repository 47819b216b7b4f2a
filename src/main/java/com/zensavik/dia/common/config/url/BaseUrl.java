/*
 * Holds process-wide URL and key settings in static fields that init overwrites together.
 * getBaseUrl joins BASE_URL, BASE_PATH and a path with no separator added, so "h/" + "app-api/" +
 * "x" gives "h/app-api/x".
 */
package com.zensavik.dia.common.config.url;

import android.text.TextUtils;

public abstract class BaseUrl {
    public static String BASE_PATH = "app-api/";
    public static String BASE_URL = "";
    public static String H5_URL_PREFIX = "";
    public static String M_URL_PREFIX = "";
    public static String SECRET_KEY = "";

    public static void init(String baseUrl, String basePath,String h5Url,String m_url,String secret_key) {
        BASE_URL = baseUrl;
        BASE_PATH = basePath;
        H5_URL_PREFIX = h5Url;
        M_URL_PREFIX  = m_url;
        SECRET_KEY  = secret_key;
    }

    public static String getBaseUrl(String urlPath) {
        return TextUtils.concat(BASE_URL, BASE_PATH, urlPath).toString();
    }
}
