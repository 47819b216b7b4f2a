/*
 * Builds a horizontal row with a code EditText that takes the spare width and a clickable text
 * label that first asks for a code and then shows a resend countdown. Clicks and text edits are
 * both reported through the single VerificationCodeListener. The view never starts the countdown
 * on its own: the caller calls startCountdown and, to stop the timer, cancelCountdown. The label's
 * enabled state doubles as the countdown flag read by isCountingDown.
 */
package com.zensavik.dia.user.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yysitemlayout.BaseTextWatcher;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

public class InputVerificationCodeView extends LinearLayout {

    private Context context;
    private int screenWidth;
    private int topPadding;
    private int bottomPadding;
    private EditText codeInput;
    private TextView sendButton;
    private Disposable countdownSubscription;
    private VerificationCodeListener codeListener;

    public InputVerificationCodeView(Context context) {
        this(context, null);
    }

    public InputVerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputVerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bottomPadding = ScreenUtils.dp2px(context, 9.0F);
        this.topPadding = ScreenUtils.dp2px(context, 25.0F);
        // Kept because the init methods build their children from this field rather than a
        // parameter, so it must be set before they run.
        this.context = context;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.setShowDividers(SHOW_DIVIDER_MIDDLE);
        this.setOrientation(HORIZONTAL);
        initCodeInput();
        initSendButton();
    }

    private void initCodeInput() {
        codeInput = new EditText(context);
        codeInput.setHint("请输入验证码");
        codeInput.setSingleLine(true);
        codeInput.setHintTextColor(Color.parseColor("#999999"));
        codeInput.setTextColor(Color.parseColor("#222222"));
        codeInput.setTextSize(14);
        codeInput.setBackground(null);
        codeInput.setGravity(Gravity.CENTER_VERTICAL);
        codeInput.setPadding(0, topPadding, 0, bottomPadding);
        this.addView(codeInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        codeInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            protected void afterTextChanged(String s) {
                if(codeListener!=null){
                    codeListener.onTextChanged(s);
                }
            }
        });
    }

    private void initSendButton(){
        sendButton = new TextView(context);
        sendButton.setTextColor(Color.parseColor("#ED5824"));
        sendButton.setTextSize(14);
        sendButton.setGravity(Gravity.CENTER);
        // A value of 0 shows the initial request text rather than a number of seconds.
        setSendSmsBtnText(0);

        sendButton.setPadding(topPadding,0,0,bottomPadding);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        this.addView(sendButton,params);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(codeListener!=null){
                    codeListener.onSendClick();
                }
            }
        });
    }

    /**
     * Receives 0 to 60 from the interval; 60 minus the tick gives the seconds left, so tick 0
     * shows 60s, tick 59 shows 1s and tick 60 restores the initial text.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        setSendSmsBtnText(60L - aLong);
    }

    /**
     * Runs only when the countdown completes, after the last tick has already reset the label.
     */
    private void enableSendButton() throws Exception {
        sendButton.setEnabled(true);
    }

    private void  setSendSmsBtnText(long i) {
        if (i == 0) {
            sendButton.setText("获取验证码");
        } else {
            sendButton.setText("重发" + i + "s");
        }
    }

    public void startCountdown() {
        // Disabling first blocks repeat clicks and makes isCountingDown return true while the
        // timer runs.
        sendButton.setEnabled(false);
        // Emits 61 values, 0 through 60, one per second starting at once; the callbacks are
        // observed on the main thread because they change the label.
        countdownSubscription = Observable.intervalRange(0L, 61L, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> onCountdownTick(aLong))
                .doOnComplete(() -> enableSendButton())
                .subscribe();
    }

    public void cancelCountdown(){
        // Skips when no countdown was started or the subscription reports itself disposed;
        // otherwise disposes it and clears the field, so a second call does nothing.
        if(countdownSubscription!=null && !countdownSubscription.isDisposed()){
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
    }

    public String getCode(){
        return codeInput.getText().toString().trim();
    }

    public boolean isCountingDown(){
        // Treats a disabled label as a running countdown; only startCountdown disables it and only
        // completion of the countdown enables it again.
        return !sendButton.isEnabled();
    }

    public void setOnTextChangeListener(VerificationCodeListener listener){
        this.codeListener = listener;
    }

    public interface VerificationCodeListener{
        void onTextChanged(String text);
        void onSendClick();
    }
}
