/*
 * Runs on its own thread: writes a bitmap to a timestamped PNG in saveDir, fetches a key prefix
 * and upload token from the server, then posts the file to the upload endpoint. Each stage needs
 * the previous one, and a failure at any stage posts null to the LiveData callback and stops. On
 * success it fills in the local file name and full image URL, deletes the local file and posts the
 * bean. postValue is used so the result can be delivered from this worker thread.
 */
package feedback;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zensavik.dia.common.bean.FileUpBean;
import com.zensavik.dia.common.bean.QiNiuUploadSuccessBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Response;

public class BitmapUploadTask extends Thread {

    private final Bitmap bitmap;
    private final File saveDir;
    private final MutableLiveData<FileUpBean> callback;

    public BitmapUploadTask(Bitmap bitmap, File saveDir, MutableLiveData<FileUpBean> callback) {
        this.bitmap = bitmap;
        this.saveDir = saveDir;
        this.callback = callback;
    }

    /**
     * Builds the upload key; renameMethod feedback and fileName x.png give feedback/x.png.
     */
    private String joinPath(String renameMethod, String fileName) {
        return renameMethod + '/' + fileName;
    }

    @Override
    public void run() {
        super.run();

        // The result of mkdirs is not checked; if the directory cannot be made, the write below
        // fails and the length check catches it.
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }

        File resultFile = new File(saveDir, "sampleco_feedback_screenshot_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(resultFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after the stream was already closed in the inner try; an exception
                // from this second flush or close is caught by the outer try.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 文件保存失败
        if (resultFile.length() == 0L) {
            // A missing file and an empty file both read as length 0, so any write failure stops
            // here and posts null to the callback.
            YLogger.d("bitmap保存文件失败：" + resultFile.getAbsolutePath());
            callback.postValue(null);
            return;
        }


        FileUpBean qiniuResult = null;
        try {
            // Synchronous request on this thread, tagged BitmapToFile; its data supplies the
            // fileName, uploadToken and imageUrl used below.
            Response uploadGetter = Api.synchronizationGet(HttpUrlList.FILE_UPLOAD_URL + "lornerel", "BitmapToFile");
            String upToResult = (uploadGetter.body() != null) ? uploadGetter.body().string() : null;
            if (!TextUtils.isEmpty(upToResult)) {
                HttpResult<FileUpBean> result = GsonUtils.fromJson1(upToResult, FileUpBean.class);
                // An empty body, JSON that does not parse or null data all leave qiniuResult null.
                qiniuResult = (result != null) ? result.getData() : qiniuResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (qiniuResult == null) {
            YLogger.d("获取上传文件token失败");
            callback.postValue(null);
            return;
        }


        QiNiuUploadSuccessBean uploader = null;
        try {
            // Multipart form post carrying the key built from the prefix and local file name, the
            // token and the file itself.
            Response uploadResponse = OkGo.post(HttpUrlList.UPLOAD_QINIUP_BASE_URL)
                    .tag("BitmapToFile")
                    .params("key", joinPath(qiniuResult.fileName, resultFile.getName()))
                    .params("token", qiniuResult.uploadToken)
                    .params("file", resultFile)
                    .execute();
            if (uploadResponse.body() != null) {
                uploader = GsonUtils.fromJson(uploadResponse.body().string(), QiNiuUploadSuccessBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This failure is passed to the callback as null, like the earlier ones.
        if (uploader == null) {
            YLogger.d("上传七牛失败");
            callback.postValue(null);
            return;
        }

        qiniuResult.localFileName = resultFile.getName();
        // For imageUrl base and file name s.png, realImageUrl becomes base/s.png.
        qiniuResult.realImageUrl = qiniuResult.imageUrl + "/" + qiniuResult.localFileName;

        YLogger.d("上传成功：" + qiniuResult.getFileUrl());
        // The local PNG is deleted only on success; failures after saving leave it in saveDir.
        resultFile.delete();

        callback.postValue(qiniuResult);
    }
}
