/*
 * Uploads one local file as background work. It fetches an upload token from the app server,
 * optionally compresses the image, and posts the file with that token to the storage upload URL.
 * On success it returns the file URL and name as output data. The input keys are "file_path" and
 * "need_compress". The work fails when the path is empty, when no token is obtained, or when the
 * upload response has no key.
 */
package com.zensavik.dia.core.fileselector;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zensavik.dia.common.bean.FileUpBean;
import com.zensavik.dia.common.bean.QiNiuUploadSuccessBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.lzy.okgo.OkGo;

import compressor.ImageCompressor;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class UploadFileWorker extends Worker {

    /**
     * Appended to the token URL path, so it selects which upload folder and token the server hands
     * back.
     */
    private String appName = "lornerel";

    public UploadFileWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Builds the storage key from the server-given folder and the local name, e.g. "docs" and
     * "a.jpg" give "docs/a.jpg".
     */
    private String joinPath(String folderName, String fileName) {
        return folderName + "/" + fileName;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        String filePath = inputData.getString("file_path");
        boolean needCompress = inputData.getBoolean("need_compress", false);
        if (TextUtils.isEmpty(filePath)) {
            YLogger.d("上传文件路径为空");
            return ListenableWorker.Result.failure();
        }

        FileUpBean fileUpBean = null;
        try {
            // Blocking call, which is fine because Worker runs doWork off the main thread. Any
            // exception, null body or unparseable body leaves fileUpBean null and ends in failure.
            Response response = Api.synchronizationGet(HttpUrlList.FILE_UPLOAD_URL + appName, "tck6666");
            ResponseBody body = response.body();
            if (body != null) {
                String data = body.string();
                if (!TextUtils.isEmpty(data)) {
                    HttpResult result = GsonUtils.fromJson1(data, FileUpBean.class);
                    if (result != null) {
                        fileUpBean = (FileUpBean) result.getData();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fileUpBean == null) {
            YLogger.d("获取上传文件token失败");
            return ListenableWorker.Result.failure();
        }

        File file = null;
        if (needCompress) {
            try {
                // If compression throws, the upload still goes ahead with the original file.
                file = ImageCompressor.with(getApplicationContext()).compress(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                YLogger.d("压缩图片失败，使用原文件上传");
                file = new File(filePath);
            }
        } else {
            file = new File(filePath);
        }
        QiNiuUploadSuccessBean fileOneBean = null;
        try {
            // Synchronous multipart post; any exception is swallowed and leaves fileOneBean null,
            // which the check below turns into failure.
            Response response = OkGo.<String>post(HttpUrlList.UPLOAD_QINIUP_BASE_URL)
                    .tag("tck6666")
                    .params("key", joinPath(fileUpBean.fileName, file.getName()))
                    .params("token", fileUpBean.uploadToken)
                    .params("file", file)
                    .execute();
            if (response.body() != null) {
                fileOneBean = GsonUtils.fromJson(response.body().string(), QiNiuUploadSuccessBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a parsed response with a non-null key counts as a successful upload.
        if (fileOneBean != null && fileOneBean.key != null) {
            fileUpBean.localFileName = file.getName();
            fileUpBean.realImageUrl = fileUpBean.imageUrl + "/" + fileUpBean.localFileName;
            Data outputData = new Data.Builder().putString("fileUrl",  fileUpBean.getFileUrl()).putString("fileName", file.getName()).build();
            YLogger.d("上传成功：" + fileUpBean.getFileUrl());
            // On success the uploaded file is deleted. Without compression that file is the source
            // itself; with compression the compressed copy and then the source are both deleted.
            file.delete();
            if (needCompress) {
                new File(filePath).delete();
            }
            return ListenableWorker.Result.success(outputData);
        }
        YLogger.d("上传七牛失败");
        return ListenableWorker.Result.failure();
    }
}
