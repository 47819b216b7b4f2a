/*
 * Reads and writes search history rows scoped by data key and user id. An insert replaces any row
 * with the same primary key. Both reads return rows with the newest update_time first, capped at
 * limit rows (10 by default).
 */
package com.zensavik.dia.storage.room.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Suppress("AndroidUnresolvedRoomSqlReference")
@Dao
interface SearchKeyWordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSearchKeyWord(searchKeyWordEntity: SearchKeyWordEntity)

    @Query("DELETE FROM table_site_search_history WHERE data_key = :dataKey AND user_id = :userId")
    suspend fun clearSearchKeyWordByKey(dataKey: String, userId: String)

    /**
     * The Flow variant emits again whenever the table changes, while the plain variant runs once,
     * synchronously, on the calling thread.
     */
    @Query("SELECT * FROM table_site_search_history WHERE data_key = :dataKey AND user_id = :userId ORDER BY update_time DESC LIMIT :limit")
    fun getAllSearchKeyWordFlow(dataKey: String, userId: String, limit: Int = 10): Flow<List<SearchKeyWordEntity>>

    @Query("SELECT * FROM table_site_search_history WHERE data_key = :dataKey AND user_id = :userId ORDER BY update_time DESC LIMIT :limit")
    fun getAllSearchKeyWord(dataKey: String, userId: String, limit: Int = 10): List<SearchKeyWordEntity>
}
