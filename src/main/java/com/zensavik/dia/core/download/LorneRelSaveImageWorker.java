/*
 * Background WorkManager job that saves one image to the device gallery. doWork reads the imageUrl
 * input and turns it into bytes. Sources starting with http are downloaded through Glide and
 * encoded as JPEG; any other string is converted with BitmapUtils. saveImageToGallery then inserts
 * a MediaStore row and writes the bytes into it. The job returns failure when the input is
 * missing, the bytes are empty or no URI comes back. It never returns retry, so WorkManager does
 * not reschedule a failed save.
 */
package com.zensavik.dia.core.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;
import com.zensavik.dia.common.utils.BitmapUtils;
import com.zensavik.dia.common.utils.YLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LorneRelSaveImageWorker extends Worker {
    public LorneRelSaveImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        String imageUrl = inputData.getString("imageUrl");
        if (TextUtils.isEmpty(imageUrl)) {
            YLogger.d("LorneRelSaveImageWorker：imageUrl为空");
            return Result.failure();
        }

        byte[] bitmapBytes = null;
        try {
            if (imageUrl.startsWith("http")) {
                // submit().get() blocks until Glide finishes, which is allowed because doWork runs
                // off the main thread. A load error throws, is caught below and leaves bitmapBytes
                // null.
                Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(imageUrl).submit().get();
                if (bitmap != null) {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // Re-encodes at quality 100 so that downloaded images are stored as JPEG,
                    // matching the MIME type and the .jpg name set later.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    bitmapBytes = os.toByteArray();
                }
            } else {
                // Bytes from BitmapUtils are saved exactly as returned, without JPEG re-encoding.
                bitmapBytes = BitmapUtils.stringBitmapBytes(imageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            YLogger.d("LorneRelSaveImageWorker：" + e.getCause());
        }

        // Covers a failed load, a null bitmap and an empty result alike.
        if (bitmapBytes == null || bitmapBytes.length == 0) {
            YLogger.d("LorneRelSaveImageWorker： bitmapBytes == null || bitmapBytes.length == 0");
            return Result.failure();
        }

        // A millisecond timestamp after a fixed prefix makes the file name differ from one save to
        // the next.
        String imageName = "药研社-" + System.currentTimeMillis() + ".jpg";

        Uri uri = saveImageToGallery(getApplicationContext(), bitmapBytes, imageName);
        if (uri == null) {
            return Result.failure();
        } else {
            return Result.success();
        }
    }

    @Nullable
    private Uri saveImageToGallery(Context context, byte[] bitmapBytes, String imageName) {
        if (bitmapBytes == null || bitmapBytes.length == 0 || TextUtils.isEmpty(imageName)) return null;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

        // Creates the gallery entry before any bytes are written. If insert returns null, no
        // stream is opened, nothing is written and the method returns null.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream os = null;
        try {
            if (uri != null) {
                os = context.getContentResolver().openOutputStream(uri);
            }
            if (os != null) {
                os.write(bitmapBytes);
                os.flush();
                os.close();
                //保存图片后发送广播通知更新数据库
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                YLogger.d("LorneRelSaveImageWorker：图片保存成功：" + uri.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            YLogger.d("LorneRelSaveImageWorker：图片保存失败：" + e.getCause());
            // Returning null here makes doWork report failure.
            return null;
        } finally {
            // Closes the stream when the write threw before reaching the close above.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    YLogger.d("LorneRelSaveImageWorker：fail in icon_close_black_2: " + e.getCause());
                }
            }
        }
        return uri;
    }
}
