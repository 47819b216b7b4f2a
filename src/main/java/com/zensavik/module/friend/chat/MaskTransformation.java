package com.zensavik.module.friend.chat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.squareup.picasso.Transformation;

/**
 * Scales a picture to maskSize and cuts it to the shape of the bubble background.
 */
public class MaskTransformation implements Transformation {

    private int mWidth;
    private int mHeight;
    private Bitmap mMask;

    public MaskTransformation maskSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public MaskTransformation maskBackground(Bitmap mask) {
        mMask = mask;
        return this;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(Bitmap.createScaledBitmap(mMask, mWidth, mHeight, true), 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, mWidth, mHeight, true), 0, 0, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "mask" + mWidth + "x" + mHeight;
    }
}
