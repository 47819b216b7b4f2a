package dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.utils.ToastUtils;

import app.ui.listener.ItemEventListener;

/**
 * Asks for a name; "确定" hands the typed text to the listener (as the event's tag) and closes.
 */
public class InputDialogFragment extends BaseDialogFragment {

    private EditText inputView;

    public static InputDialogFragment newInstance() {
        return new InputDialogFragment();
    }

    public InputDialogFragment setItemEventListener(ItemEventListener listener) {
        this.itemEventListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_input;
    }

    @Override
    protected void initView(View view) {
        inputView = view.findViewById(R.id.et_input);
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String text = inputView.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast(context, "请输入名称");
                return;
            }
            if (itemEventListener != null) {
                itemEventListener.onItemEvent(v, 0, text);
            }
            dismissDialog();
        });
    }
}
