/*
 * Dialog fragment that shows an image verification code, takes the typed code and submits it
 * through SmsSender with the SMS type and phone from its arguments. newInstance stores those
 * arguments, initView binds the views, initData reads the arguments and draws the first image, and
 * initListener wires the buttons. If a reply carries a new picture, the image is swapped and the
 * dialog stays open. Otherwise the keyboard is hidden, the outer callback gets the data and the
 * dialog closes. The progress image doubles as a refresh button and spins while a new picture
 * loads.
 */
package ui.verification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.BitmapUtils;
import com.zensavik.dia.common.utils.ToastUtils;

import res.DimenResources;
import res.IdResources;
import res.LayoutResources;
import app.resource7.StringResources;
import res.StyleResources;

import app.ui.listener.AbstractConsumer;

import sms.SmsSender;

public class SmsVerificationDialog extends BaseDialogFragment {


    private int smsType;
    /**
     * Encoded image string from the arguments, decoded into the first picture shown by initData.
     */
    private String pictureToken;
    private String phone;
    private ImageView verificationImage, progressImage;
    private EditText etSmsCode;
    private TextView cancelView, okView;
    /**
     * Spinner created in initData and run on progressImage while a refresh request is pending.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Optional outer listener set through setCallback; it receives forwarded progress states and
     * the final SMSModel.
     */
    private AbstractConsumer<SMSModel> callback;

    /**
     * Converts the encoded image string to a bitmap, passing the two dimension resources in pixels
     * as getDimension returns them.
     */
    private Bitmap decodeBitmap(String bitmapString) {
        return BitmapUtils.stringToBitmap(bitmapString, getResources().getDimension(DimenResources.dimen_100), getResources().getDimension(DimenResources.dimen_37));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        // Trimming makes whitespace-only input such as "  " count as empty, so a toast asks for
        // the code and no request is sent.
        String smsCode = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(context, getResources().getString(StringResources.input_pic_verification_code));
            return;
        }
        sendSmsCode(smsCode);
    }

    private void sendSmsCode(String smsCode) {
        // A fresh SmsSender callback is built for each submission, and progress states pass
        // straight through to the outer callback when one is set.
        SmsSender.from(context).setCallback(new AbstractConsumer<SMSModel>() {
            @Override
            public void onIndexed(int currentState, String msg) {
                super.onIndexed(currentState, msg);
                if (callback != null) {
                    callback.onIndexed(currentState, msg);
                }
            }

            @Override
            public void accept(SMSModel data) {
                // 返回新的图片验证码时刷新图片，否则视为验证通过
                if (data != null && !TextUtils.isEmpty(data.pictureTokenImage)) {
                    verificationImage.setImageBitmap(decodeBitmap(data.pictureTokenImage));
                } else {
                    // Keyboard hiding and forwarding happen only with an outer callback, but the
                    // dialog is dismissed either way.
                    if (callback != null) {
                        onVerified();
                        callback.accept(data);
                    }
                    dismiss();
                }
            }
        }).sendSms(smsType, smsCode, phone);
    }


    /**
     * These Bundle keys must match the ones initData reads back.
     */
    public static SmsVerificationDialog newInstance(int smsType, String pictureToken, String phone) {
        Bundle bundle = new Bundle();
        bundle.putInt("smsType", smsType);
        bundle.putString("pictureToken", pictureToken);
        bundle.putString("phone", phone);
        SmsVerificationDialog fragment = new SmsVerificationDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshCaptcha() {
        // The spinner starts before the request and is stopped by either callback path, onIndexed
        // or accept.
        progressImage.startAnimation(rotateAnimation);
        // Old input is cleared because it answered the previous picture.
        etSmsCode.setText("");
        SmsSender.from(context).setCallback(new AbstractConsumer<SMSModel>() {
            @Override
            public void onIndexed(int currentState, String msg) {
                super.onIndexed(currentState, msg);
                progressImage.clearAnimation();
            }

            @Override
            public void accept(SMSModel data) {
                progressImage.clearAnimation();
                // A reply without a picture leaves the current image as it is.
                if (data != null && !TextUtils.isEmpty(data.pictureTokenImage)) {
                    verificationImage.setImageBitmap(decodeBitmap(data.pictureTokenImage));
                }
            }
        }).refreshPictureToken(smsType, phone);

    }


    @Override
    protected void initData() {
        super.initData();
        // A full turn around the view's center, 500 ms per turn at linear speed, restarts without
        // end until clearAnimation stops it.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setDuration(500);

        if (getArguments() != null) {
            smsType = getArguments().getInt("smsType");
            pictureToken = getArguments().getString("pictureToken");
            phone = getArguments().getString("phone");
        }
        // Needs verificationImage to be bound already by initView. With no arguments,
        // pictureToken stays null and that null goes to decodeBitmap.
        verificationImage.setImageBitmap(decodeBitmap(pictureToken));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        etSmsCode = (EditText) view.findViewById(IdResources.et_sms_code);
        verificationImage = (ImageView) view.findViewById(IdResources.iv_verification);
        progressImage = (ImageView) view.findViewById(IdResources.iv_progressbar);
        cancelView = (TextView) view.findViewById(IdResources.tv_cancle);
        okView = (TextView) view.findViewById(IdResources.tv_ok);
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.dialog_fragment_show_verification;
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        // Clicks are routed to the private handlers, and the progress image serves as the refresh
        // button.
        cancelView.setOnClickListener(v -> onCancelClick(v));
        progressImage.setOnClickListener(v -> onRefreshClick(v));
        okView.setOnClickListener(v -> onOkClick(v));
    }

    private void onRefreshClick(View view) {
        refreshCaptcha();
    }

    private void onVerified() {
        // The keyboard is hidden through the input field's window token, and this runs before
        // dismiss in the accept path.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
        }
    }

    public SmsVerificationDialog setCallback(AbstractConsumer<SMSModel> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, where the dialog's window exists, and both
        // dialog and window are null-checked.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The window background is transparent, so only the layout's own drawing shows,
                // and a tap outside cancels the dialog.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.windowAnimations = StyleResources.CenterDialog_AnimationStyle;
                // Width is 640/750 of GlobalData.widthPixels. With 1080, 640*1080 = 691200, and
                // 691200/750 = 921 after integer division. Multiplying first keeps precision that
                // dividing first would lose.
                lp.width = 640 * GlobalData.widthPixels / 750;
                window.setAttributes(lp);
            }
        }
    }
}
