package dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;

import app.ui.listener.ItemEventListener;

/**
 * Bottom sheet of choices: tapping one hands its position and text (as the event's tag) to the
 * listener and closes.
 */
public class BottomDialog extends BaseDialogFragment {

    private static final String KEY_ITEMS = "items";

    private String[] items = new String[0];

    public static BottomDialog create(String[] items) {
        BottomDialog dialog = new BottomDialog();
        dialog.items = items;
        Bundle args = new Bundle();
        args.putStringArray(KEY_ITEMS, items);
        dialog.setArguments(args);
        return dialog;
    }

    public BottomDialog setItemEventListener(ItemEventListener listener) {
        this.itemEventListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        if (args != null && args.getStringArray(KEY_ITEMS) != null) {
            items = args.getStringArray(KEY_ITEMS);
        }
        LinearLayout itemsLayout = view.findViewById(R.id.ll_items);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView itemView = new TextView(context);
            itemView.setText(items[i]);
            itemView.setGravity(Gravity.CENTER);
            itemView.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
            itemView.setOnClickListener(v -> {
                if (itemEventListener != null) {
                    itemEventListener.onItemEvent(v, position, items[position]);
                }
                dismissDialog();
            });
            itemsLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
    }

    @Override
    protected void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
