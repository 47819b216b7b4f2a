/*
 * Converts between Base64 text, byte arrays and Bitmap objects, and rescales bitmaps with a
 * Matrix. The one-argument decoders expect a prefix before a comma, as in a data URI, while the
 * scaling decoder takes bare Base64. Decoders catch failures instead of throwing.
 */
package com.zensavik.dia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /*** base64转byte[]***/
    public static byte[] stringBitmapBytes(String bitmapString) {
        byte[] bytes = null;
        try {
            // Only the piece after the first comma is decoded; input with no comma, or null input,
            // throws inside the try and yields null.
            String imageBase64 = bitmapString.split(",")[1];
            bytes = Base64.decode(imageBase64, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


	/*** base64转bitmap***/
    public static Bitmap stringToBitmap(String bitmapString) {
        Bitmap bitmap = null;
        try {
            String base64 = bitmapString.split(",")[1];
            byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
	
    /*** 按照指定宽高缩放图片 ***/
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight, String type) {
        // 获取这个图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = ((float) newWidth) / width;
        // "h" scales both axes by the height ratio and "w" by the width ratio; any other type
        // stretches the image to exactly newWidth by newHeight. For 200x100 to 100x100, "h" gives
        // 200x100, "w" gives 100x50 and any other type gives 100x100. A null type throws.
        float scaleHeight = ((float) newHeight) / height;
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        if (type.equals("h"))
            matrix.postScale(scaleHeight, scaleHeight);
        else if (type.equals("w"))
            matrix.postScale(scaleWidth, scaleWidth);
        else
            matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
	
    /*** bitmap转byte[] ***/
    public byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored. Compressing must come before recycle,
        // because a recycled bitmap cannot be compressed.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** * base64 转为 bitmap * @param bitmapString base64字符串 */
    public static Bitmap stringToBitmap(String bitmapString,float newWidth, float newHeight) {
        Bitmap bitmap = null;
        try {
            // Unlike the one-argument overload, the whole string is decoded as Base64, with no
            // prefix split.
            byte[] bitmapArray = Base64.decode(bitmapString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            // 获取这个图片的宽和高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 创建操作图片用的matrix对象
            Matrix matrix = new Matrix();
            // 计算缩放率，新尺寸除原始尺寸
            float scaleWidth = newWidth / width;
            float scaleHeight = newHeight / height;
            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight);
            // If decoding failed, bitmap is null and getWidth throws, so null is returned;
            // otherwise the result has exactly the given size, ignoring aspect.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
