/*
 * Activity-result contract that opens the master-site search screen with a site id and returns the
 * chosen site. The input goes into the intent as the "siteId" extra. The result is read as a
 * serializable extra under the key "MasterSiteSearchContract".
 */
package app.viewmodel.site

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.zensavik.dia.common.bean.site.MasterSiteSelectRequestBean
import com.zensavik.dia.site.master.MasterSiteSearchActivity

class MasterSiteSearchContract : ActivityResultContract<String,MasterSiteSelectRequestBean?>(){

    companion object {}

    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context,MasterSiteSearchActivity::class.java)
        intent.putExtra("siteId",input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MasterSiteSelectRequestBean? {
        if(resultCode == Activity.RESULT_OK){
            // From Android 13 the typed overload is used; older versions cast with as?, so a wrong
            // type gives null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("MasterSiteSearchContract", MasterSiteSelectRequestBean::class.java)
            } else {
                intent?.getSerializableExtra("MasterSiteSearchContract") as? MasterSiteSelectRequestBean
            }
        }
        // Any result code other than RESULT_OK, including a cancel, yields null.
        return null
    }

}
