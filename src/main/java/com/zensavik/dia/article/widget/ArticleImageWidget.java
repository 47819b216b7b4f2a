package com.zensavik.dia.article.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.util.List;

import app.resource4.ResourceIds;

/**
 * 话题/专题详情的配图，一张图一行，宽度铺满，高度 16:9。
 */
public class ArticleImageWidget extends LinearLayout {
    private final int horizontalPadding;
    private final int imageSpacing;

    public ArticleImageWidget(Context context) {
        this(context, null);
    }

    public ArticleImageWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleImageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        horizontalPadding = ScreenUtils.dp2px(context, 15f);
        imageSpacing = ScreenUtils.dp2px(context, 5f);
    }

    public void bindImages(List<String> imageUrls, int marginTop) {
        removeAllViews();
        if (ListUtil.isEmpty(imageUrls)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setPadding(horizontalPadding, marginTop, horizontalPadding, 0);
        int width = getResources().getDisplayMetrics().widthPixels - horizontalPadding * 2;
        int height = width * 9 / 16;
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(width, height);
            if (i > 0) {
                params.topMargin = imageSpacing;
            }
            addView(imageView, params);
            ImageLoaderUtil.loadImage(imageView, ImageLoaderUtil.getImageUrl(imageUrls.get(i), width, height), ResourceIds.icon_placeholder_big);
        }
    }
}
