package app.res2

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager

/**
 * The app's access to Tencent IM: who listens to the messages that arrive.
 */
class ImManager private constructor() {

    companion object {
        @get:JvmName("getImInstance")
        val instance = ImManager()

        @JvmStatic
        fun getInstance(): ImManager = instance
    }

    fun addAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        listener?.let { V2TIMManager.getMessageManager().addAdvancedMsgListener(it) }
    }

    fun removeAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        listener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
    }

    fun addListener(listener: V2TIMAdvancedMsgListener?) = addAdvancedMsgListener(listener)

    fun removeListener(listener: V2TIMAdvancedMsgListener?) = removeAdvancedMsgListener(listener)
}
