/*
 * Launches TrainCourseEvaluateWriteActivity with a course id and turns its result into a Boolean
 * telling the caller whether a course comment was submitted.
 */
package app.course

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zensavik.dia.train.course.appraise.TrainCourseEvaluateWriteActivity
import androidx.activity.result.contract.ActivityResultContract

class EvaluateWriteContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, courseId: String): Intent {
        val intent = Intent(context, TrainCourseEvaluateWriteActivity::class.java)
        intent.putExtra("courseId", courseId)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A null intent or an absent extra gives false, and the final result is true only if the
        // activity also returned RESULT_OK.
        val hasSubmitCommentSuccess = intent?.getBooleanExtra("submitCourseCommentState", false)?:false
        // 只有页面正常返回时才认为评价提交成功
        return if (resultCode == Activity.RESULT_OK && hasSubmitCommentSuccess) true else false
    }
}
