package com.zensavik.dia.storage.room.webview

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "webViewData")
data class WebViewDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val dataKey: String,
    val dataValue: String?,
    val userId: String
)
