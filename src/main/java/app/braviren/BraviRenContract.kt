package app.braviren

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zensavik.dia.train.course.pay.TrainBraviRenActivity

/**
 * Maps the pay screen's result to a Boolean: it starts TrainBraviRenActivity with the course id
 * under the "courseId" extra.
 */
class BraviRenContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, courseId: String): Intent {
        val intent = Intent(context, TrainBraviRenActivity::class.java)
        intent.putExtra("courseId", courseId)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val result = intent?.getBooleanExtra("braviRenState", false) ?: false
        // True only with RESULT_OK and a "braviRenState" extra of true; a cancel, null intent or
        // missing extra gives false.
        return if (Activity.RESULT_OK == resultCode) {
            result
        } else {
            false
        }
    }

    companion object
}
