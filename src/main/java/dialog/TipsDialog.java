package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A tip (e.g. why a withdrawal failed) with one button that closes it.
 */
public class TipsDialog {

    public static AlertDialog create(Context context, String tip) {
        return new AlertDialog.Builder(context)
                .setMessage(tip == null ? "" : tip)
                .setPositiveButton("知道了", null)
                .create();
    }
}
