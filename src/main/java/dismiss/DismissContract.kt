package dismiss

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lornerel.manpower.supply.compose.signup.SignUpActivity
import model.SelectedTaskInfo

/**
 * Opens the sign-up page of an offer; true when the user signed up.
 */
class DismissContract : ActivityResultContract<SelectedTaskInfo, Boolean>() {
    override fun createIntent(context: Context, input: SelectedTaskInfo): Intent =
        Intent(context, SignUpActivity::class.java).putExtra("taskBean", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && intent?.getBooleanExtra("signUpState", false) == true
}
