package com.zensavik.dia.article.widget.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 文章列表里的视频播放器，未播放时显示封面图。
 */
public class ArticleVideoView extends StandardGSYVideoPlayer {
    private ImageView coverImage;

    public ArticleVideoView(Context context) {
        super(context);
    }

    public ArticleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url, int placeholder) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        ImageLoaderUtil.loadImage(getContext(), coverImage, url, placeholder);
    }
}
