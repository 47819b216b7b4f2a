/*
 * Launches PribeFenActivity with the selected task under the "taskBean" extra, and turns the
 * activity's reply into a Boolean for the caller's result callback.
 */
package app.pribefen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lornerel.manpower.supply.compose.pribefen.PribeFenActivity
import model.SelectedTaskInfo

class PribeFenContract : ActivityResultContract<SelectedTaskInfo, Boolean>() {

    override fun createIntent(context: Context, input: SelectedTaskInfo): Intent {
        val intent = Intent(context, PribeFenActivity::class.java)
        // PribeFenActivity has to read the task back under this same "taskBean" key, or it will
        // not find it.
        intent.putExtra(
            "taskBean",
            input
        )
        return intent
    }

    /**
     * Any result other than RESULT_OK, a missing intent, or an intent without
     * "pribeFenSubmitState" counts as not submitted.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            val data = intent.getBooleanExtra("pribeFenSubmitState", false);
            data
        } else {
            false
        }
    }

    companion object
}
