package com.zensavik.module.article;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;
import com.zensavik.dia.R;
import com.zensavik.module.articleList.SliderBean;

/**
 * 首页轮播图的一页
 */
public class HomeArticleImageHolderView implements Holder<SliderBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, SliderBean data) {
        if (!TextUtils.isEmpty(data.img_url)) {
            Picasso.with(context).load(data.img_url).placeholder(R.mipmap.placeholder0).into(mImageView);
        } else {
            mImageView.setImageResource(R.mipmap.placeholder0);
        }
    }
}
