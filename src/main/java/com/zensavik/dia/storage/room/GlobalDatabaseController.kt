/*
 * Holds one process-wide Room database that is built on first use and then reused. register must
 * be called with a context before the first getDatabase call, because the builder reads the
 * lateinit applicationContext.
 */
package com.zensavik.dia.storage.room

import android.content.Context
import androidx.room.Room

/**
 * function：全局数据库控制类
 */
class GlobalDatabaseController private constructor() {

    private lateinit var applicationContext: Context

    @Volatile
    private var databaseInstance: YYSRoomDatabase? = null

    fun register(applicationContext: Context) {
        this.applicationContext = applicationContext
    }

    fun getDatabase(): YYSRoomDatabase {
        // This fast path reads the volatile field without taking the lock. The second check inside
        // synchronized stops two threads from building two databases.
        if (databaseInstance != null) return databaseInstance!!

        return synchronized(this) {
            databaseInstance?.let { return@synchronized it }
            val dbCache = Room.databaseBuilder(
                applicationContext,
                YYSRoomDatabase::class.java,
                SYT_DB_NAME
            ).build()
            databaseInstance = dbCache

            dbCache
        }
    }

    companion object {
        private const val SYT_DB_NAME = "yys.db"

        val instance: GlobalDatabaseController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalDatabaseController()
        }
    }
}
