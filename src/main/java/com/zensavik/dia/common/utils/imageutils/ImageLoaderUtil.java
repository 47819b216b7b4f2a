package com.zensavik.dia.common.utils.imageutils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide, and the Qiniu thumbnail URLs of the image server.
 */
public class ImageLoaderUtil {

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    /**
     * Loads a URL, path or File as it is, without cropping.
     */
    public static void loadImageNoTransform(ImageView imageView, Object source, int placeholder) {
        load(imageView, source, placeholder).into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        loadCircleImage(imageView, url, placeholder);
    }

    /**
     * cornerRadius is in px.
     */
    public static void loadRoundImage(ImageView imageView, String url, int cornerRadius, int placeholder) {
        RequestOptions options = cornerRadius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                : RequestOptions.centerCropTransform();
        load(imageView, url, placeholder).apply(options).into(imageView);
    }

    public static void loadRoundImage(Context context, ImageView imageView, String url, int cornerRadius, int placeholder) {
        loadRoundImage(imageView, url, cornerRadius, placeholder);
    }

    public static void clearTarget(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
    }

    /**
     * The image scaled and cropped to width x height (Qiniu imageView2 mode 1).
     */
    public static String getImageUrl(String url, int width, int height) {
        return thumbnail(url, 1, width, height);
    }

    /**
     * The image scaled to fit within width x height (Qiniu imageView2 mode 0).
     */
    public static String getQiniuImageUrlByMode0(String url, int width, int height) {
        return thumbnail(url, 0, width, height);
    }

    /**
     * The image turned upright by its EXIF orientation (Qiniu imageMogr2).
     */
    public static String getQiniuMogr(String url) {
        if (TextUtils.isEmpty(url) || url.contains("?")) {
            return url;
        }
        return url + "?imageMogr2/auto-orient";
    }

    private static String thumbnail(String url, int mode, int width, int height) {
        if (TextUtils.isEmpty(url) || url.contains("?") || width <= 0 || height <= 0) {
            return url;
        }
        return url + "?imageView2/" + mode + "/w/" + width + "/h/" + height;
    }

    private static RequestBuilder<android.graphics.drawable.Drawable> load(ImageView imageView, Object source, int placeholder) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(imageView).load(source);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }
}
