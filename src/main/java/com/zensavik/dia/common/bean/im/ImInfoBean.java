/*
 * Holds IM login data and converts the string app id to an int on each read.
 */
package com.zensavik.dia.common.bean.im;

import android.text.TextUtils;

public class ImInfoBean  {

    public String userSig;
    private String sdkAppId;
    public String imAccount;

    /**
     * Returns 0 for a null or empty id and otherwise parses it, so "123" gives 123 and a
     * non-numeric value throws NumberFormatException.
     */
    public int getSdkAppId() {
        if (TextUtils.isEmpty(sdkAppId)) {
            return 0;
        }
        return Integer.parseInt(sdkAppId);
    }

}
