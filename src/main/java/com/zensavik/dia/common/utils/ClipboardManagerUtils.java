/*
 * Copies plain text to the system clipboard and shows a centred toast on success or when the
 * clipboard service is missing.
 */
package com.zensavik.dia.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardManagerUtils {
    private ClipboardManagerUtils() {
    }

    public static void copy(Context context, String content) {
        // A null context, or null or empty content, returns silently with no toast.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            ToastUtils.showCenterToast(context, "剪贴板不可用");
            return;
        }
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showCenterToast(context, "复制成功");
    }
}
