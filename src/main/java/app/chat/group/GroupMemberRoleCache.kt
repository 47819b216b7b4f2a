package app.chat.group

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.zensavik.dia.common.utils.YLogger

/**
 * The role (custom member field "role", e.g. lecturer or assistant) of the members who wrote in
 * the live room, fetched in batches and kept while the room is open.
 */
object GroupMemberRoleCache {
    private val roles = HashMap<String, String>()

    fun getSender(msg: V2TIMMessage?): String = msg?.sender ?: ""

    fun containsRole(sender: String): Boolean = roles.containsKey(sender)

    fun getRole(sender: String?): String = roles[sender] ?: ""

    fun putRoles(members: List<V2TIMGroupMemberFullInfo>?) {
        members?.forEach {
            val role = it.customInfo?.get("role")
            roles[it.userID] = if (role == null) "" else String(role)
        }
    }

    fun clearRoles() {
        roles.clear()
    }

    fun logMessageTag(msg: V2TIMMessage?, tag: String) {
        YLogger.d("$tag ${msg?.groupID} ${msg?.sender}: ${msg?.textElem?.text}")
    }
}
