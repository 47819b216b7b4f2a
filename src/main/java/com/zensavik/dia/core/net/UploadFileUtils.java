/*
 * Uploads a local file or a bitmap screenshot in two blocking steps, run on the RxJava io
 * scheduler. First it fetches an upload token bean from a URL that ends in fileNamePrefix. Then it
 * posts the file, a key and the token to the upload base URL. When the reply parses, the same bean
 * gets localFileName and realImageUrl and goes to the callback on the main thread. baseUrlType
 * decides how getKey and getImageUrl join their parts. needCompress sends the file through
 * ImageCompressor first, and onDestroy disposes the latest subscription.
 */
package com.zensavik.dia.core.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.zensavik.dia.common.bean.FileUpBean;
import com.zensavik.dia.common.bean.QiNiuUploadSuccessBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import compressor.ImageCompressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.listener.AbstractConsumer;

import okhttp3.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class UploadFileUtils {
    private String baseUrlType = "";
    private String TAG = "UploadFileUtils";
    private String fileNamePrefix = "lornerel";
    private boolean needCompress = false;
    /**
     * A new uploadFile or uploadScreenshot call replaces this handle, so onDestroy can dispose
     * only the most recent chain.
     */
    private Disposable disposable;

    private AbstractConsumer<FileUpBean> abstractCallBack;
    private Context context;

    /**
     * An empty or null fileName keeps the default prefix "lornerel", which is appended to the
     * token request URL. baseUrlType decides how keys and image URLs are joined.
     */
    public UploadFileUtils(Context context, String fileName, String baseUrlType) {
        // Context is used for the compressor, the toasts and the external pictures directory.
        this.context = context;
        this.baseUrlType = baseUrlType;
        if (!TextUtils.isEmpty(fileName)) {
            this.fileNamePrefix = fileName;
        }
    }


    /**
     * 构建实例
     */
    public static UploadFileUtils newInstance(Context context, String fileName, String baseUrlType) {
        return new UploadFileUtils(context, fileName, baseUrlType);
    }


    /**
     * Returns null when either argument is null. With compression on, a null from the compressor
     * falls back to uploading the original file.
     */
    private FileUpBean upload(File file, FileUpBean fileUpBean) throws Exception {
        if (file == null || fileUpBean == null)
            return null;
        if (needCompress) {
            File newFile = ImageCompressor.with(context).compress(file.getAbsolutePath());
            if (newFile != null) {
                return getFileUpBean(newFile, fileUpBean);
            }
        }
        return getFileUpBean(file, fileUpBean);
    }

    /**
     * 上传用文件，异步操作
     *
     * @param file 文件
     */
    public void uploadFile(File file) {
        // Any failure in the upload step ends in the error consumer below, which shows "上传失败". The
        // callback fires only for a non-null result. Only the handle of the latest upload is kept
        // in disposable.
        disposable = getUploadToken()
                .map(bean -> {
                    // Exceptions from compressing or posting are caught here and become a null
                    // result instead of propagating.
                    try {
                        return UploadFileUtils.this.upload(file, bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                })
                .onErrorReturn(throwable -> null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<FileUpBean>) fileUpBean -> {
                    if (fileUpBean != null) {
                        if (abstractCallBack != null) {
                            abstractCallBack.accept(fileUpBean);
                        }
                    } else {
                        ToastUtils.showToast(context, "上传失败");
                    }
                }, throwable -> ToastUtils.showToast(context, "上传失败"));
    }

    /**
     * Only the "lornerel" type inserts a slash. Otherwise baseKey must end with its own
     * separator: "img/" + "a.png" gives "img/a.png", but "img" gives "imga.png".
     */
    private String getKey(String baseKey, String localFileName) {
        // TextUtils.equals treats a null baseUrlType as not matching, so a null baseUrlType takes
        // the plain concatenation branch.
        if (TextUtils.equals(baseUrlType, "lornerel")) {
            return baseKey + "/" + localFileName;
        } else {
            return baseKey + localFileName;
        }
    }

    private FileUpBean getFileUpBean(File newFile, FileUpBean fileUpBean) throws Exception {
        // execute() is synchronous, so this must run off the main thread, as both Rx chains do.
        // The key joins the bean's fileName with the uploaded file's own name.
        Response response = OkGo.post(HttpUrlList.UPLOAD_QINIUP_BASE_URL)
                .tag(TAG)
                .params("key", getKey(fileUpBean.fileName, newFile.getName()))
                .params("token", fileUpBean.uploadToken)
                .params("file", newFile)
                .execute();
        QiNiuUploadSuccessBean qiNiuUploadSuccessBean = null;
        // Success means only that the body parses to a non-null QiNiuUploadSuccessBean. None of
        // its fields are read.
        if (response.body() != null) {
            String result = response.body().string();
            qiNiuUploadSuccessBean = GsonUtils.fromJson(result, QiNiuUploadSuccessBean.class);
        }
        if (qiNiuUploadSuccessBean != null) {
            // The token bean is updated in place and returned, so the callback gets the token data
            // plus the final name and URL.
            fileUpBean.localFileName = newFile.getName();
            fileUpBean.realImageUrl = getImageUrl(fileUpBean);
            return fileUpBean;
        }
        return null;
    }


    /**
     * Mirrors getKey. The "lornerel" type gives imageUrl + "/" + localFileName, leaving out
     * fileName. Other types join imageUrl + fileName + localFileName with no separators.
     */
    private String getImageUrl(FileUpBean fileUpBean) {
        if (TextUtils.equals(baseUrlType, "lornerel")) {
            return fileUpBean.imageUrl + "/" + fileUpBean.localFileName;
        }
        return fileUpBean.imageUrl + fileUpBean.fileName + fileUpBean.localFileName;
    }

    /**
     * The callback is read only when a result reaches the main thread, so setting it after an
     * upload starts still works if it lands before the result.
     */
    public UploadFileUtils setAbstractCallBack(AbstractConsumer<FileUpBean> abstractCallBack) {
        this.abstractCallBack = abstractCallBack;
        return this;
    }

    public void uploadScreenshot(Bitmap bitmap) {
        // Screenshots are always compressed. The flag stays true afterwards, so later uploadFile
        // calls on this instance also compress.
        needCompress = true;
        disposable = getUploadToken()
                .map(fileUpBean -> {
                    try {
                        // The bitmap is written to disk inside map, so the file I/O also runs on
                        // the io scheduler.
                        File file = bitmapToFile(bitmap);
                        return UploadFileUtils.this.upload(file, fileUpBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                })
                .onErrorReturn(throwable -> null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<FileUpBean>) fileUpBean -> {
                    if (fileUpBean != null) {
                        if (abstractCallBack != null) {
                            abstractCallBack.accept(fileUpBean);
                        }
                    } else {
                        ToastUtils.showToast(context, "上传失败");
                    }
                }, throwable -> ToastUtils.showToast(context, "上传失败"));
    }

    public File bitmapToFile(Bitmap bitmap) {
        // Every call writes to the same file named "screenshot" in the app's external pictures
        // directory, so each call overwrites the previous screenshot.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null)
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return file;
    }

    /**
     * Cold Observable: each subscription does its own blocking token request and emits either one
     * bean or an error. It never calls onComplete.
     */
    public Observable<FileUpBean> getUploadToken() {
        return Observable.create(new ObservableOnSubscribe<FileUpBean>() {
            @Override
            public void subscribe(ObservableEmitter<FileUpBean> emitter) throws Exception {
                FileUpBean fileUpBean = null;
                try {
                    // With the default prefix the request URL is FILE_UPLOAD_URL followed by
                    // "lornerel".
                    Response response = Api.synchronizationGet(HttpUrlList.FILE_UPLOAD_URL + fileNamePrefix, TAG);
                    if (response.body() != null) {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            // The reply is parsed as an HttpResult wrapper, and its data field is
                            // the FileUpBean.
                            HttpResult<FileUpBean> httpResult = GsonUtils.fromJson1(result, FileUpBean.class);
                            if (httpResult != null) {
                                fileUpBean = httpResult.getData();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A missing body, empty text, an unparsed reply, null data or an IO failure all
                // leave fileUpBean null and end in the error branch.
                if (fileUpBean != null) {
                    emitter.onNext(fileUpBean);
                } else {
                    emitter.onError(new Throwable("上传失败"));
                }
            }
        });
    }

    public void onDestroy() {
        // Disposing stops the callback and the toast from reaching a screen that has been torn
        // down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Returns this so it can be chained after newInstance or setAbstractCallBack.
     */
    public UploadFileUtils setNeedCompress(boolean setNeedCompress) {
        this.needCompress = setNeedCompress;
        return this;
    }
}
