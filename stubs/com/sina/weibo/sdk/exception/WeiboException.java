// Stand-in for the Weibo SDK (com.sina.weibo.sdk, old share API, not served): the error a Weibo call reports.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
