// Stand-in for the Weibo SDK (com.sina.weibo.sdk, old share API, not served): base of the requests sent to Weibo.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    public String transaction;
}
