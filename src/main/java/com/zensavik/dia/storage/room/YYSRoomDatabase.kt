/*
 * Declares the Room database over the user config, web view data and search keyword tables, with
 * DAO accessors that Room generates. The schema version is 2, and no schema file is exported.
 */
package com.zensavik.dia.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zensavik.dia.storage.room.search.SearchKeyWordDao
import com.zensavik.dia.storage.room.search.SearchKeyWordEntity
import com.zensavik.dia.storage.room.webview.WebViewDataDao
import com.zensavik.dia.storage.room.webview.WebViewDataEntity
import com.zensavik.dia.storage.room.user.UserConfigEntity
import config.UserConfigDao

/**
 * function：RoomDatabase
 */
@Database(
    entities = [UserConfigEntity::class, WebViewDataEntity::class, SearchKeyWordEntity::class],
    version = 2,
    exportSchema = false
)
abstract class YYSRoomDatabase : RoomDatabase() {
    abstract fun getUserConfigDao(): UserConfigDao
    abstract fun getWebViewDataDao(): WebViewDataDao
    abstract fun getSearchKeyWordDao(): SearchKeyWordDao
}
