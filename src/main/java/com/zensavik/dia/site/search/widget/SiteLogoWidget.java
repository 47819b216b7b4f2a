package com.zensavik.dia.site.search.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import app.res13.DrawableIds;

/**
 * 站点Logo：圆形Logo，未读时右上角红点，已入驻的站点带V标
 */
public class SiteLogoWidget extends FrameLayout {

    private final ImageView logoView;
    private final View redDotView;
    private final ImageView entryView;

    public SiteLogoWidget(Context context) {
        this(context, null);
    }

    public SiteLogoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SiteLogoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = ScreenUtils.dp2px(context, 44);
        logoView = new ImageView(context);
        addView(logoView, new LayoutParams(size, size));

        redDotView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        redDotView.setBackground(dot);
        int dotSize = ScreenUtils.dp2px(context, 8);
        addView(redDotView, new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));

        entryView = new ImageView(context);
        entryView.setImageResource(DrawableIds.icon_site_v_tag);
        addView(entryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSiteLogo(String logo, boolean showRedDot, boolean entry) {
        if (TextUtils.isEmpty(logo)) {
            logoView.setImageResource(DrawableIds.site_default_logo);
        } else {
            ImageLoaderUtil.loadCircleImage(logoView, logo, DrawableIds.site_default_logo);
        }
        redDotView.setVisibility(showRedDot ? VISIBLE : GONE);
        entryView.setVisibility(entry ? VISIBLE : GONE);
    }
}
