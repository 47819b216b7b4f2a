/*
 * Builds a horizontal row with a masked password EditText that takes the spare width and an image
 * button that shows or hides the typed characters. The constructor sets the paddings, then adds
 * the field and then the button, so the button sits at the end of the row. Each click flips the
 * passwordVisible flag and swaps both the button icon and the field's transformation method,
 * keeping the two in step. Text edits are forwarded to the listener set by
 * setOnAfterTextChangedListener, and getContent returns the trimmed text.
 */
package com.zensavik.dia.user.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yysitemlayout.BaseTextWatcher;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;

import resource.DrawableIds;

public class InputPwdView extends LinearLayout {

    private int topPadding;
    private int bottomPadding;
    private EditText passwordInput;
    private ImageButton toggleButton;
    /**
     * False at start, matching the masked input type and the hide_password icon set during
     * construction; each click inverts it.
     */
    private boolean passwordVisible;
    private OnAfterTextChangedListener afterTextChangedListener;

    public InputPwdView(Context context) {
        this(context,null);
    }

    public InputPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bottomPadding = ScreenUtils.dp2px(context, 9.0F);
        this.topPadding = ScreenUtils.dp2px(context, 25.0F);
        this.setOrientation(HORIZONTAL);
        initPasswordInput(context);
        initToggleButton(context);
    }

    private void initPasswordInput(Context context) {
        passwordInput = new EditText(context);
        passwordInput.setHint("请输入密码（6-16位）");
        passwordInput.setHintTextColor(Color.parseColor("#999999"));
        passwordInput.setTextColor(Color.parseColor("#222222"));
        passwordInput.setBackground(null);
        passwordInput.setSingleLine(true);
        passwordInput.setTextSize(14);
        passwordInput.setGravity(Gravity.CENTER_VERTICAL);
        // The password variation masks the text from the start, before the toggle is ever pressed.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setPadding(0, topPadding, 0, bottomPadding);
        // Zero width with weight 1 makes the field fill whatever width the toggle button leaves.
        this.addView(passwordInput,new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        passwordInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            protected void afterTextChanged(String s) {
                if(afterTextChangedListener!=null){
                    afterTextChangedListener.afterTextChanged(s);
                }
            }
        });
    }

    private void initToggleButton(Context context) {
        toggleButton = new ImageButton(context);
        toggleButton.setImageResource(DrawableIds.hide_password);
        // The top padding value is reused as left padding to space the icon away from the field,
        // and the bottom padding matches the field's so the bottom-aligned icon lines up with the
        // text.
        toggleButton.setPadding(topPadding, 0, 0, bottomPadding);
        toggleButton.setBackground(null);
        android.widget.LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.gravity = Gravity.BOTTOM;
        this.addView(toggleButton, imgParams);
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisible = !passwordVisible;
                // The hidden state masks the characters; the visible state uses
                // HideReturnsTransformationMethod, which shows them as typed.
                if(!passwordVisible){
                    toggleButton.setImageResource(DrawableIds.hide_password);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    toggleButton.setImageResource(DrawableIds.show_password);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // After the method is swapped, the cursor is placed at the length of the trimmed
                // text; nothing is moved when that is empty.
                String passwordNum = passwordInput.getText().toString().trim();
                if(!TextUtils.isEmpty(passwordNum)){
                    passwordInput.setSelection(passwordNum.length());
                }
            }
        });
    }

    public String getContent() {
        String passwordNum = passwordInput.getText().toString().trim();
        return passwordNum;
    }

    public void setOnAfterTextChangedListener(OnAfterTextChangedListener listener){
        this.afterTextChangedListener = listener;
    }
}
