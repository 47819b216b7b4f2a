/*
 * Draws a header panel whose height follows its width: a logo and a register text button both at
 * the top end, plus a bold two-line welcome text on the bottom edge with a 34dp left margin. The
 * children are added logo first, then the button, then the welcome text, so the button is drawn
 * over the logo. The button has no text until setRegisterBtnText is called, and getRegisterBtn
 * hands it out so the caller can attach a click handler.
 */
package com.zensavik.dia.user.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.common.utils.ScreenUtils;

import resource.DrawableIds;

public class LoginBgView extends FrameLayout {

    private int screenWidth;
    private TextView registerButton;

    public LoginBgView(Context context) {
        this(context, null);
    }

    public LoginBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLogoImage(context);
        initRegisterButton(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        initWelcomeText(context);
    }

    private void initLogoImage(Context context) {
        ImageView logo = new ImageView(context);
        logo.setImageResource(DrawableIds.login_bg_logo);
        int logoWidth = ScreenUtils.dp2px(context, 161.0F);
        // Keeps the logo at a fixed 1285:1610 aspect; if dp2px returns 483 px for the width, the
        // height is 483 * 1285 / 1610 = 385 after integer division.
        int logoHeight = logoWidth * 1285 / 1610;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(logoWidth, logoHeight, Gravity.END);
        logo.setLayoutParams(params);
        this.addView(logo);
    }

    private void initWelcomeText(Context context){
        TextView welcomeText = new TextView(context);
        welcomeText.setText("你好，\n欢迎来到启明汇");
        welcomeText.setTextColor(Color.parseColor("#222222"));
        welcomeText.setTextSize(24);
        welcomeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = ScreenUtils.dp2px(context, 34);
        welcomeText.setLayoutParams(params);
        this.addView(welcomeText);
    }

    private void initRegisterButton(Context context){
        registerButton = new TextView(context);
        registerButton.setTextColor(Color.parseColor("#222222"));
        registerButton.setTextSize(16);

        // The large padding enlarges the touch area around the text while the button stays
        // anchored at the top end.
        int vertical = ScreenUtils.dp2px(context,28.5F);
        int horizontal = ScreenUtils.dp2px(context,20);
        registerButton.setPadding(horizontal,vertical,horizontal,vertical);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.END);
        registerButton.setLayoutParams(params);
        this.addView(registerButton);
    }

    public TextView getRegisterBtn(){
        return registerButton;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first by the superclass against the incoming height spec; only
        // this view's own height is then replaced by width * 157 / 375, so a 1080 px width gives
        // 452 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * 157 / 375;
        setMeasuredDimension(width,height);
    }

    public void setRegisterBtnText(String btnText){
        registerButton.setText(btnText);
    }
}
