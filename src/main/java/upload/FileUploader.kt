/*
 * Uploads a local file to Qiniu in two synchronous steps. getUploadToken fetches a FileUpBean with
 * the token, key prefix and URL base, and uploadToQiniu posts the file with it and returns the
 * file's URL. Call getUploadToken first and pass on its non-null result. Both methods return null
 * on a failed response, an empty body or a logged exception.
 */
package upload

import com.zensavik.dia.common.bean.FileUpBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import repository.BaseRepository
import java.io.File

class FileUploader: BaseRepository() {


    /**
     * 提交前 同步获取 上传的 token
     */
    fun getUploadToken(): FileUpBean? {
        try {
            var res=  Api.
            synchronizationGet(
                    HttpUrlList.FILE_UPLOAD_URL + "sampleorg",tag
            )

            // The failed response is closed here; on the other path string() consumes and closes
            // the body.
            if (!res.isSuccessful){
                res.close()
                return  null
            }

            res.body?.string()?.apply {
                if (isNotEmpty()){
                    // Returns the parsed bean's data field, not the outer bean.
                    GsonUtils.fromJson1<FileUpBean>(
                            this,
                            FileUpBean::class.java
                    )?.let { return it.data }
                }

            }

            return  null
        } catch (e: Exception) {
            YLogger.e("$tag:getUploadToken error:${e}")
        }
        return  null

    }

    fun uploadToQiniu(sourceFile: File, fileUpBean: FileUpBean): String? {
        try {

            val res =OkGo.post<PostRequest<*>>(HttpUrlList.UPLOAD_QINIUP_BASE_URL)
            .tag(tag)
            .params("key",
                    fileUpBean.fileName + "/" + sourceFile!!.name)
            .params("token",
                    fileUpBean.uploadToken)
            .params("file", sourceFile)
            .execute()


            if (!res.isSuccessful){
              res.close()
              return  null
            }

            res.body?.string()?.apply {
                // The body is only checked for being non-empty. The result is imageUrl, "/" and
                // the file name.
                if (isNotEmpty()){
                     fileUpBean.localFileName = sourceFile!!.name
                    return  fileUpBean.imageUrl+"/"+fileUpBean.localFileName
                }
            }


            return  null
        } catch (e: Exception) {
            YLogger.e("$tag:postToQiNiu error:${e}")
        }
        return  null
    }

}
