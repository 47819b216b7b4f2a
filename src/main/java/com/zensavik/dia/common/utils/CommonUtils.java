package com.zensavik.dia.common.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class CommonUtils {

    /**
     * Whether the text is an e-mail address, e.g. "wang@example.com"; empty text is not.
     */
    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
