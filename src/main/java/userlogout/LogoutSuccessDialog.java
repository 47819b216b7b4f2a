package userlogout;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.user.userlogout.bean.UserLogoDescBean;

import app.ui.listener.DebouncedClickListener;

/**
 * Tells the user that the account is deleted; its button (and only its button) closes it and
 * calls back.
 */
public class LogoutSuccessDialog extends BaseDialogFragment {
    private TextView submitButton;

    public static LogoutSuccessDialog newInstance(UserLogoDescBean userLogoDescBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserLogoDescBean", userLogoDescBean);
        LogoutSuccessDialog dialog = new LogoutSuccessDialog();
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_lornerel_user_logout_success;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        submitButton = view.findViewById(R.id.tv_user_logout_success_submit);
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (itemEventListener != null) {
                    itemEventListener.onItemEvent(v, 0, "");
                }
                dismissDialog();
            }
        });
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
