/*
 * Switches the confirm sign on or off from the boolean "open" in the JSON: true adds the
 * message-less fragment through requireSign, false removes it.
 */
package backconfirm

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.bridge.IParametersResolver
import org.json.JSONObject

/**
 *    desc   : 添加离开页面确认签名
 */
class BackConfirmSignResolver : IParametersResolver {

    override fun execute(context: Context, jsonObject: JSONObject?) {
       if (context is FragmentActivity){
           var open = jsonObject!!.getBoolean("open")
           if(open){
               BackConfirmSignFragment.requireSign(context)
           } else {
               BackConfirmSignFragment.removeSign(context)
           }
       }
    }
}
