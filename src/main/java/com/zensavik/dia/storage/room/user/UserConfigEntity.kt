/*
 * Room row holding one config value per user, keyed by the pair (userId, configKey).
 */
package com.zensavik.dia.storage.room.user

import androidx.room.Entity

@Entity(tableName = "userConfig", primaryKeys = ["userId", "configKey"])
data class UserConfigEntity(
    val configKey: String,
    val configValue: String,
    val userId: String
)
