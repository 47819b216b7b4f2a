package com.zensavik.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SystemUtils {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void call(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the messaging app with the number and text filled in.
     */
    public static void goToSms(Context context, String mobile, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
