/*
 * Builds and parses route parameter strings of the form key=value&key=value.
 */
package route;

import android.text.TextUtils;

import com.zensavik.dia.common.utils.YLogger;

import collection.ParamMap;

/**
 * 路由参数拼接
 */
public class RouteParamsBuilder {
    private StringBuilder params;

    public RouteParamsBuilder() {
        params = new StringBuilder();
    }

    public static RouteParamsBuilder create() {
        return new RouteParamsBuilder();
    }

    /**
     * 解析路由参数
     *
     * @param parameter 路由参数 xxx=xxx&xxx=xxx
     * @return ParamMap<String, String>
     */
    public static ParamMap<String, String> parseParams(String parameter) {
        // Never returns null. Empty input gives an empty map, and a parse error gives whatever was
        // filled before it. Only the first "=" splits a pair, so "a=1&b&c=x=y" gives a→1, b→"" and
        // c→"x=y".
        ParamMap<String, String> params = new ParamMap<>();
        if (!TextUtils.isEmpty(parameter)) {
            try {
                String parameters[] = parameter.split("&");
                for (String p : parameters) {
                    String temp[] = p.split("=", 2);
                    if (temp.length == 1) {
                        params.put(temp[0], "");
                    } else if (temp.length > 1) {
                        params.put(temp[0], temp[1]);
                    }
                }
            } catch (Exception e) {
                YLogger.d("parseRoutingParameter " + parameter + " error:" + e.getMessage());
            }
        }
        return params;
    }

    /**
     * 删除最后一个字符 &
     *
     * @return String 路由参数
     */
    public String build() {
        // putString leaves a trailing "&", and build removes it. For example, "a=1&b=2&" becomes
        // "a=1&b=2".
        if (params.length() > 0 && String.valueOf(params.charAt(params.length() - 1)).equals("&")) {
            params.deleteCharAt(params.length() - 1);
        }
        return params.toString();
    }

    public RouteParamsBuilder putInt(String key, int value) {
        return putString(key, String.valueOf(value));
    }

    public RouteParamsBuilder putString(String key, String value) {
        // Empty or null keys are skipped. Values are appended without encoding, and a null value
        // appears as the text "null".
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        params
                .append(key)
                .append("=")
                .append(value)
                .append("&");
        return this;
    }
}
