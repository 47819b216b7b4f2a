package com.zensavik.dia.storage.room.webview

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the yys_web_view_data table, as created by YYSRoomDatabase_Impl.
 */
class WebViewDataDao_Impl(private val db: RoomDatabase) : WebViewDataDao {

    override fun getItemFlow(userId: String, dataKey: String): Flow<List<WebViewDataEntity>> {
        val query = selectQuery(userId, dataKey)
        return CoroutinesRoom.createFlow(db, true, arrayOf(TABLE), Callable {
            db.beginTransaction()
            try {
                val result = read(db.query(query))
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        })
    }

    override fun getItem(userId: String, dataKey: String): List<WebViewDataEntity> {
        db.assertNotSuspendingTransaction()
        val query = selectQuery(userId, dataKey)
        db.beginTransaction()
        try {
            val result = read(db.query(query))
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            query.release()
        }
    }

    override fun setItem(data: WebViewDataEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val stmt = db.compileStatement(
                "INSERT OR REPLACE INTO `$TABLE` (`id`,`data_key`,`data_value`,`user_id`) VALUES (nullif(?, 0),?,?,?)"
            )
            stmt.use {
                stmt.bindLong(1, data.id)
                stmt.bindString(2, data.dataKey)
                if (data.dataValue == null) stmt.bindNull(3) else stmt.bindString(3, data.dataValue)
                stmt.bindString(4, data.userId)
                stmt.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun removeItem(userId: String, dataKey: String) {
        execute("DELETE FROM `$TABLE` WHERE data_key = ? AND user_id = ?", dataKey, userId)
    }

    override fun deleteItem(data: WebViewDataEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val stmt = db.compileStatement("DELETE FROM `$TABLE` WHERE `id` = ?")
            stmt.use {
                stmt.bindLong(1, data.id)
                stmt.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun clear(userId: String) {
        execute("DELETE FROM `$TABLE` WHERE user_id = ?", userId)
    }

    private fun execute(sql: String, vararg args: String) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val stmt = db.compileStatement(sql)
            stmt.use {
                args.forEachIndexed { i, arg -> stmt.bindString(i + 1, arg) }
                stmt.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun selectQuery(userId: String, dataKey: String): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `$TABLE` WHERE data_key = ? AND user_id = ? ORDER BY id DESC", 2)
        query.bindString(1, dataKey)
        query.bindString(2, userId)
        return query
    }

    private fun read(cursor: Cursor): List<WebViewDataEntity> {
        cursor.use {
            val id = it.getColumnIndexOrThrow("id")
            val key = it.getColumnIndexOrThrow("data_key")
            val value = it.getColumnIndexOrThrow("data_value")
            val user = it.getColumnIndexOrThrow("user_id")
            val result = ArrayList<WebViewDataEntity>(it.count)
            while (it.moveToNext()) {
                result.add(
                    WebViewDataEntity(
                        it.getLong(id), it.getString(key), if (it.isNull(value)) null else it.getString(value), it.getString(user)
                    )
                )
            }
            return result
        }
    }

    companion object {
        private const val TABLE = "yys_web_view_data"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
