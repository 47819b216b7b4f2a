/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: the callback of a call without a result.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
