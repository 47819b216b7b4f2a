package config

import androidx.room.Dao

/**
 * DAO of the user config table (yys_user_config); the app reads no user config from it yet.
 */
@Dao
interface UserConfigDao
