package app.preview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zensavik.dia.filepreview.FilePreviewActivity

/**
 * 在应用内预览本地文件：输入文件路径，返回该路径
 */
class FilePreviewContract : ActivityResultContract<String, String>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, FilePreviewActivity::class.java).putExtra("filePath", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        return intent?.getStringExtra("filePath") ?: ""
    }
}
