package com.zensavik.dia.storage.room.search

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the yys_user_search_keyword table, as created by YYSRoomDatabase_Impl.
 */
class SearchKeyWordDao_Impl(private val db: RoomDatabase) : SearchKeyWordDao {

    override suspend fun addSearchKeyWord(searchKeyWordEntity: SearchKeyWordEntity) {
        CoroutinesRoom.execute(db, true, Callable {
            val stmt = db.compileStatement(
                "INSERT OR REPLACE INTO `$TABLE` (`id`,`data_key`,`data_value`,`user_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)"
            )
            db.beginTransaction()
            try {
                stmt.bindLong(1, searchKeyWordEntity.id)
                stmt.bindString(2, searchKeyWordEntity.dataKey)
                val value = searchKeyWordEntity.dataValue
                if (value == null) stmt.bindNull(3) else stmt.bindString(3, value)
                stmt.bindString(4, searchKeyWordEntity.userId)
                stmt.bindLong(5, searchKeyWordEntity.createTime)
                stmt.bindLong(6, searchKeyWordEntity.updateTime)
                stmt.executeInsert()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                stmt.close()
            }
        })
    }

    override suspend fun clearSearchKeyWordByKey(dataKey: String, userId: String) {
        CoroutinesRoom.execute(db, true, Callable {
            val stmt = db.compileStatement("DELETE FROM `$TABLE` WHERE data_key = ? AND user_id = ?")
            db.beginTransaction()
            try {
                stmt.bindString(1, dataKey)
                stmt.bindString(2, userId)
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                stmt.close()
            }
        })
    }

    override fun getAllSearchKeyWordFlow(dataKey: String, userId: String, limit: Int): Flow<List<SearchKeyWordEntity>> {
        val query = selectQuery(dataKey, userId, limit)
        return CoroutinesRoom.createFlow(db, false, arrayOf(TABLE), Callable {
            read(db.query(query))
        })
    }

    override fun getAllSearchKeyWord(dataKey: String, userId: String, limit: Int): List<SearchKeyWordEntity> {
        db.assertNotSuspendingTransaction()
        val query = selectQuery(dataKey, userId, limit)
        try {
            return read(db.query(query))
        } finally {
            query.release()
        }
    }

    private fun selectQuery(dataKey: String, userId: String, limit: Int): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `$TABLE` WHERE data_key = ? AND user_id = ? ORDER BY update_time DESC LIMIT ?", 3
        )
        query.bindString(1, dataKey)
        query.bindString(2, userId)
        query.bindLong(3, limit.toLong())
        return query
    }

    private fun read(cursor: Cursor): List<SearchKeyWordEntity> {
        cursor.use {
            val id = it.getColumnIndexOrThrow("id")
            val key = it.getColumnIndexOrThrow("data_key")
            val value = it.getColumnIndexOrThrow("data_value")
            val user = it.getColumnIndexOrThrow("user_id")
            val created = it.getColumnIndexOrThrow("create_time")
            val updated = it.getColumnIndexOrThrow("update_time")
            val result = ArrayList<SearchKeyWordEntity>(it.count)
            while (it.moveToNext()) {
                result.add(
                    SearchKeyWordEntity(
                        it.getLong(id), it.getString(key), if (it.isNull(value)) null else it.getString(value),
                        it.getString(user), it.getLong(created), it.getLong(updated)
                    )
                )
            }
            return result
        }
    }

    companion object {
        private const val TABLE = "yys_user_search_keyword"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
