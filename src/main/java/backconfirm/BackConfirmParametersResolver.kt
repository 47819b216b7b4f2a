/*
 * Handles two bridge actions on a FragmentActivity: "backConfirm" reads a non-empty message from
 * the JSON and registers the confirm sign fragment with it, while "backConfirmCancel" removes that
 * fragment. Other contexts and actions do nothing.
 */
package backconfirm

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.bridge.IParametersResolver
import com.zensavik.dia.common.utils.YLogger
import org.json.JSONObject

class BackConfirmParametersResolver(private val action: String?):IParametersResolver {

    override fun execute(context: Context, jsonObject: JSONObject?) {
        if (context is FragmentActivity){
            // Any exception is caught and logged rather than thrown, including a null jsonObject
            // or a missing "message" key.
            try {
                if (TextUtils.equals(action, "backConfirm")) {
                    val content = jsonObject!!.getString("message")
                    if (content.isEmpty()){
                        YLogger.i("$context ${BackConfirmParametersResolver::class.java.simpleName} can not sign because soon show dialog  content isEmpty")
                        return
                    }

                    BackConfirmSignFragment.addSign(context,content)

                } else if (TextUtils.equals(action, "backConfirmCancel")) {
                    BackConfirmSignFragment.removeSign(context)
                }
            }catch (e:Exception){
                YLogger.e("$context BackConfirmParametersResolver error:${e.message}")
            }
        }

    }
}
