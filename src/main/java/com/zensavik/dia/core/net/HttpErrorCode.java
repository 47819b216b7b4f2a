/*
 * Server result codes that OnServerCallBack.onFailed matches to open the login, verification or
 * update pages, plus one code for a JSON parse failure.
 */
package com.zensavik.dia.core.net;

public enum HttpErrorCode {
    login_expiration(1001, "登录过期"),
    request_frequently(1002, "频繁请求接口检测"),
    forced_update(1007, "强制更新"),

    parse_json_error(-1000, "json解析失败");

    public int code;
    public String desc;

    HttpErrorCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
