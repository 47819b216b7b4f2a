/*
 * Builds a horizontal row holding one borderless, single-line EditText for a phone number, limited
 * to 11 characters and a numeric keyboard. The constructor converts the paddings to pixels before
 * setupPhoneInput runs, because that method reads them. Text changes are forwarded through the
 * internal watcher to the most recently set listener, and callers read the value with getContent
 * and prefill it with setContent.
 */
package com.zensavik.dia.user.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yysitemlayout.BaseTextWatcher;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;

public class InputPhoneView extends LinearLayout {

    private EditText phoneInput;
    private OnAfterTextChangedListener afterTextChangedListener;
    private int bottomPadding;
    private int topPadding;

    public InputPhoneView(Context context) {
        this(context, null);
    }

    public InputPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paddings must be assigned before setupPhoneInput, which applies them to the field;
        // otherwise they would still be zero.
        this.bottomPadding = ScreenUtils.dp2px(context, 9.0F);
        this.topPadding = ScreenUtils.dp2px(context, 25.0F);
        this.setOrientation(HORIZONTAL);
        setupPhoneInput(context);
    }

    private void setupPhoneInput(Context context){
        phoneInput = new EditText(context);
        phoneInput.setHint("请输入11位手机号码");
        phoneInput.setHintTextColor(Color.parseColor("#999999"));
        phoneInput.setTextColor(Color.parseColor("#222222"));
        phoneInput.setBackground(null);
        phoneInput.setSingleLine(true);
        phoneInput.setTextSize(14);
        phoneInput.setGravity(Gravity.CENTER_VERTICAL);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(11) {
        };
        phoneInput.setFilters(filters);
        phoneInput.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        phoneInput.setPadding(0, topPadding, 0, bottomPadding);
        // MATCH_PARENT width lets the field take the whole row, since it is the only child.
        this.addView(phoneInput,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        phoneInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            protected void afterTextChanged(String s) {
                // Null until setOnAfterTextChangedListener is called, so edits made before that
                // are not reported anywhere.
                if(afterTextChangedListener!=null){
                    afterTextChangedListener.afterTextChanged(s);
                }
            }
        });
    }

    public String getContent() {
        // Leading and trailing spaces are removed, so " 138 " is returned as "138".
        String phoneNum = phoneInput.getText().toString().trim();
        return phoneNum;
    }

    public void setContent(String content){
        phoneInput.setText(content);
        // Skips moving the cursor for null or empty content; otherwise puts it after the last
        // character so typing continues at the end.
        if(!TextUtils.isEmpty(content)){
            phoneInput.setSelection(content.length());
        }
    }

    public void setOnAfterTextChangedListener(OnAfterTextChangedListener listener){
        this.afterTextChangedListener = listener;
    }

    public void setTextHint(String hint) {
        phoneInput.setHint(hint);
    }
}
