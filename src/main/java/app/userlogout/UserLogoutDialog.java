/*
 * Shows a centered logout confirmation dialog whose description comes from a serializable bean
 * passed through fragment arguments. newInstance stores the bean, initView finds the views and
 * rounds the white background, initData fills the description, and initListener wires cancel and
 * submit, where submit notifies any registered listener before dismissing. onStart styles and
 * sizes the window each time the dialog starts.
 */
package app.userlogout;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.user.userlogout.bean.UserLogoDescBean;
import app.ui.listener.DebouncedClickListener;

public class UserLogoutDialog extends BaseDialogFragment {
    private LinearLayout rootLayout;
    private TextView cancelButton;
    private TextView submitButton;
    private TextView descText;
    private UserLogoDescBean logoutDescBean;


    /**
     * Use this factory rather than the constructor so the bean survives fragment recreation
     * through the arguments Bundle; the key must match the one read in initData.
     */
    public static UserLogoutDialog newInstance(UserLogoDescBean userLogoDescBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserLogoDescBean", userLogoDescBean);
        UserLogoutDialog dialog = new UserLogoutDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // descText is assigned in initView, so this needs initView to have run first; a
            // missing argument or a null bean leaves the layout's own text unchanged.
            logoutDescBean = (UserLogoDescBean) getArguments().getSerializable("UserLogoDescBean");
            if (logoutDescBean != null) {
                descText.setText(logoutDescBean.md_logout_approve_tip);
            }
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rootLayout = view.findViewById(R.id.ll_user_logout_root);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#ffffffff"));
        // The 14 dp radius is converted to pixels so the rounding looks the same across screen
        // densities.
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(context, 14.0f));
        rootLayout.setBackground(gradientDrawable);
        descText = view.findViewById(R.id.tv_user_logout_desc);
        cancelButton = view.findViewById(R.id.tv_user_logout_cancel);
        submitButton = view.findViewById(R.id.tv_user_logout_submit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_lornerel_user_logout_confirm;
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismissDialog();
            }
        });
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (itemEventListener != null) {
                    // Position 0 and an empty string carry no data, so the listener only learns
                    // that submit was clicked; the dialog closes whether or not a listener is set.
                    itemEventListener.onItemEvent(v, 0, "");
                }
                dismissDialog();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 使边框为透明的
                getDialog().setCanceledOnTouchOutside(true);// 点击外部消失
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;//对齐方式
                layoutParams.dimAmount = 0.6f;//背景灰色
                layoutParams.windowAnimations = R.style.CenterDialog_AnimationStyle; //窗口动画
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Width is the screen width minus a fixed margin dimension, so a 1080 px screen
                // with a 165 px dimension gives a 915 px dialog.
                layoutParams.width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dimen_55);
                window.setAttributes(layoutParams);
            }
        }
    }
}
