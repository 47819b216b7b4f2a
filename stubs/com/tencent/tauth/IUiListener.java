// Stand-in for the QQ Open SDK (com.tencent.tauth, not served): the callback of a QQ share or log-in.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
