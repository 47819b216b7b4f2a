/*
 * Stand-in for the vivo push SDK's IPushQueryActionListener (com.vivo.push, not served): the answer
 * to a query of the registration id.
 */
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
