// Stand-in for the Easemob/Hyphenate IM SDK callback (com.hyphenate.EMCallBack); the served SDK needs native libraries.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
