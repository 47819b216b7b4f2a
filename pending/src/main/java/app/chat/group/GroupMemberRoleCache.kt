package app.chat.group

import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide map from userID to raw role string. It is a concurrent map so it can be read and
 * written from different threads.
 */
internal object GroupMemberRoleCache {

    private val roleMap = ConcurrentHashMap<String, String>()

    fun cacheMembers(members: List<V2TIMGroupMemberFullInfo>?) {
        preloadGroupMembers(members)
        if (null != members) {
            for (i in members.indices) {
                // Members without a role are stored as "", so containsRole becomes true while
                // hasCustomRole stays false.
                putRole(members[i].userID, parseCustomRole(members[i].customInfo))
            }
        }
    }

    fun clearRoles() {
        roleMap.clear()
    }

    fun containsRole(userId: String): Boolean {
        return roleMap.containsKey(userId)
    }

    fun hasCustomRole(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) {
            return false
        }
        val value = roleMap[userId]
        if (value.isNullOrEmpty()) {
            return false
        }
        // Only a non-empty role other than the default marker counts as custom.
        return !TextUtils.equals(value, "DEFAULT_GROUP_MEMBER_ROLE")
    }

    fun ignoreMessages(messages: List<V2TIMMessage>?) {
    }

    fun collectSenderIds(messages: List<V2TIMMessage>?) : List<String>?{
        if (!messages.isNullOrEmpty()) {
            // The set drops duplicate senders. Null is returned when no message has a non-empty
            // sender.
            val senderIds = HashSet<String>()
            for (i in messages.indices) {
                val senderId = getSender(messages[i])
                if (!TextUtils.isEmpty(senderId)) {
                    senderIds.add(senderId)
                }
            }
            if (!senderIds.isNullOrEmpty()) {
                return senderIds.toList()
            }
        }
        return null
    }

    fun getSender(message: V2TIMMessage?): String {
        return message?.sender ?: ""
    }

    private fun parseCustomRole(customInfo: Map<String, ByteArray>?): String {
        if (null == customInfo || customInfo.isEmpty()) {
            return ""
        }
        val data = customInfo["Custom_Mem_Role"] ?: return ""
        // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
        return String(data)
    }

    private fun putRole(userId: String, role: String) {
        roleMap[userId] = role
    }

    private fun preloadGroupMembers(members: List<V2TIMGroupMemberFullInfo>?) {
    }

    fun logMessageTag(message: V2TIMMessage?, tag: String) {
    }
}
