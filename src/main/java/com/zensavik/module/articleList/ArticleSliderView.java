package com.zensavik.module.articleList;

import android.content.Context;

import com.daimajia.slider.library.SliderTypes.TextSliderView;

/**
 * 轮播图的一页，带上它的 SliderBean，点击时据此跳转
 */
public class ArticleSliderView extends TextSliderView {
    public SliderBean sliderBean;

    public ArticleSliderView(Context context) {
        super(context);
    }
}
