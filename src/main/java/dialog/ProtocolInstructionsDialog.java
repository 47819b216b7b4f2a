package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.listener.ItemEventListener;

/**
 * Tells the user how electronic agreements are signed; "查看说明" reports "instructions" to the
 * listener (which opens the instructions page).
 */
public class ProtocolInstructionsDialog {
    private final Context context;
    private ItemEventListener listener;

    private ProtocolInstructionsDialog(Context context) {
        this.context = context;
    }

    public static ProtocolInstructionsDialog create(Context context) {
        return new ProtocolInstructionsDialog(context);
    }

    public ProtocolInstructionsDialog setOnItemClickListener(ItemEventListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("电子协议签署说明")
                .setMessage("签署劳务协议前请先阅读电子签署说明")
                .setPositiveButton("查看说明", this::onInstructions)
                .setNegativeButton("知道了", null)
                .show();
    }

    private void onInstructions(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onItemEvent(null, 0, "instructions");
        }
    }
}
