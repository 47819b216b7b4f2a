/*
 * Draws the check-in badge shown on the right of HomeMeUserInfoWidget: a frame stacking a white
 * bold "已签到" label of fixed 65 by 30dp on a rounded background drawable, with an image view above
 * it. The image view loads a gif from the app's assets and is hidden right away, so only the label
 * shows. Taps are handled by the listener the parent sets on this frame.
 */
package com.zensavik.dia.module.home.fragment.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

/*
 *页面功能：打卡组件
 */

public class SignWidget extends FrameLayout {

    public SignWidget(Context context) {
        this(context, null);
    }

    public SignWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addSignedLabel();
        // Added after the label, so in this frame the image draws on top of it.
        addGifView();
    }

//view元素
    private TextView signedLabel;//打卡button
    private ImageView gifView;

    /**
     * 添加"已签到"的tv
     */
    private void addSignedLabel() {
        signedLabel = new TextView(getContext());
        signedLabel.setText("已签到");
        signedLabel.setTextColor(Color.WHITE);
        // A DIP size does not follow the user's font scale, unlike the plain setTextSize calls
        // elsewhere, which use sp.
        signedLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        signedLabel.setGravity(Gravity.CENTER_VERTICAL);
        signedLabel.setMaxLines(1);
        signedLabel.setEllipsize(TextUtils.TruncateAt.END);
        signedLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        signedLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_corners_15dp_solid_ffed5824));

        signedLabel.setText("已签到");
        // Centres the text both ways in the fixed box, replacing the vertical-only gravity set
        // above.
        signedLabel.setGravity(Gravity.CENTER);
        signedLabel.setPadding(0,0,0,0);

        LayoutParams params = new LayoutParams(ScreenUtils.dp2px(65f), ScreenUtils.dp2px(30f));
        params.topMargin=0;
        addView(signedLabel, params);
    }

    private void addGifView(){
        gifView=new ImageView(getContext());
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Frame children start at the top-left, so the image sits 3dp right of the label's left
        // edge.
        params.leftMargin= ScreenUtils.dp2px(3);
        addView(gifView,params);
        ImageLoaderUtil.loadImage(gifView, "file:///android_asset/gif_yys_my_sign.gif", R.mipmap.icon_yys_my_sign);
        // Hidden just after the load is started, so the label alone is seen until this view is
        // made visible.
        gifView.setVisibility(GONE);
    }

}
