/*
 * Launches the site selection activity with a request object and reads a request back from its
 * result. createIntent stores the input under EXTRA_NAME_SERIALIZABLE and parseResult reads that
 * same key, so the launched activity must return its result under it.
 */
package cooperation.site.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.zensavik.dia.common.bean.site.UserCooperationIntentionSelectSiteRequest
import com.zensavik.dia.cooperation.intention.site.UserCooperationIntentionSelectSiteActivity

class SiteSelectContract : ActivityResultContract<UserCooperationIntentionSelectSiteRequest, UserCooperationIntentionSelectSiteRequest?>() {

    override fun createIntent(context: Context, input: UserCooperationIntentionSelectSiteRequest): Intent {
        val intent = Intent(context, UserCooperationIntentionSelectSiteActivity::class.java)
        intent.putExtra(EXTRA_NAME_SERIALIZABLE, input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): UserCooperationIntentionSelectSiteRequest? {
        var res: UserCooperationIntentionSelectSiteRequest? = null
        // Any result code other than RESULT_OK, such as a cancel, yields null, as does a missing
        // intent or extra.
        if (resultCode == Activity.RESULT_OK) {
            // API 33 and up use the typed lookup; older levels read the raw Serializable and keep
            // it only if it is the expected class, so a wrong type also gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                res = intent?.getSerializableExtra(
                    EXTRA_NAME_SERIALIZABLE,
                    UserCooperationIntentionSelectSiteRequest::class.java
                )
            } else {
                val value = intent?.getSerializableExtra(EXTRA_NAME_SERIALIZABLE)
                if (value is UserCooperationIntentionSelectSiteRequest) {
                    res = value
                }
            }
        }
        return res
    }

    companion object {
        const val EXTRA_NAME_SERIALIZABLE = "UserCooperationIntentionSelectSiteRequest"
    }
}
