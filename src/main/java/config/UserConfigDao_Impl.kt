package config

import androidx.room.RoomDatabase

class UserConfigDao_Impl(private val db: RoomDatabase) : UserConfigDao {
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
