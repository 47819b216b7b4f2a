/*
 * Room access to per-user key/value rows in webViewData. Reads return rows newest first, either
 * once or as a Flow that Room re-emits on table changes. Writes insert, delete every row for a
 * key, delete one row, or wipe all of a user's rows.
 */
package com.zensavik.dia.storage.room.webview

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface WebViewDataDao {
    @Transaction
    @Query("SELECT * FROM webViewData WHERE dataKey=:dataKey AND userId=:userId ORDER BY id DESC")
    fun getItemFlow(userId: String, dataKey: String): Flow<List<WebViewDataEntity>>

    @Transaction
    @Query("SELECT * FROM webViewData WHERE dataKey=:dataKey AND userId=:userId ORDER BY id DESC")
    fun getItem(userId: String, dataKey: String): List<WebViewDataEntity>

    /**
     * An entity with id 0 gets a new generated id, so REPLACE finds no conflict and repeated calls
     * add more rows under the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setItem(data: WebViewDataEntity)

    @Transaction
    @Query("DELETE FROM webViewData WHERE dataKey=:dataKey AND userId=:userId")
    fun removeItem(userId: String, dataKey: String)

    @Delete
    fun deleteItem(data: WebViewDataEntity)

    @Transaction
    @Query("DELETE FROM webViewData WHERE userId=:userId")
    fun clear(userId: String)
}
