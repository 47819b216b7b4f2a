/*
 * Room database implementation covering three tables: user config, web view data and search
 * keywords. createOpenHelper wires a RoomOpenHelper delegate at schema version 1 that creates,
 * drops and validates those tables and forwards create, open and destructive-migration events to
 * the registered callbacks. The DAO getters each create one implementation per database instance
 * on first use, using double-checked locking. clearAllTables empties all three tables in one
 * transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.zensavik.dia.storage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.zensavik.dia.storage.room.search.SearchKeyWordDao;
import com.zensavik.dia.storage.room.search.SearchKeyWordDao_Impl;
import com.zensavik.dia.storage.room.webview.WebViewDataDao;
import com.zensavik.dia.storage.room.webview.WebViewDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import config.UserConfigDao;
import config.UserConfigDao_Impl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

/**
 * Provides the concrete DAO getters and schema handling for the abstract YYSRoomDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YYSRoomDatabase_Impl extends YYSRoomDatabase {
  // volatile so a thread that reads the field outside the lock sees a fully constructed DAO.
  private volatile UserConfigDao _userConfigDao;

  private volatile WebViewDataDao _webViewDataDao;

  private volatile SearchKeyWordDao _searchKeyWordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version that validation and migration compare
    // against.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is config_key alone, so each key holds one row whatever its userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yys_user_config` (`config_key` TEXT NOT NULL, `config_value` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`config_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yys_web_view_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_key` TEXT NOT NULL, `data_value` TEXT, `user_id` TEXT NOT NULL DEFAULT '')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yys_user_search_keyword` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_key` TEXT NOT NULL, `data_value` TEXT, `user_id` TEXT NOT NULL DEFAULT '', `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity string that is also passed to RoomOpenHelper below; on open, Room
        // compares the stored value with it to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7307d024b9937d9c71b2dfbe64ab94a6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destroys all data in these tables. Callbacks are then told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `yys_user_config`");
        _db.execSQL("DROP TABLE IF EXISTS `yys_web_view_data`");
        _db.execSQL("DROP TABLE IF EXISTS `yys_user_search_keyword`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised, because the
        // tracker works on this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers after a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes name, type, notNull, primary-key position (0 means not part of the
        // key), default value and origin. Example: config_key has position 1, which marks it as
        // the sole key column.
        final HashMap<String, TableInfo.Column> _columnsYysUserConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsYysUserConfig.put("config_key", new TableInfo.Column("config_key", "TEXT", true, 1, null, 1));
        _columnsYysUserConfig.put("config_value", new TableInfo.Column("config_value", "TEXT", true, 0, null, 1));
        _columnsYysUserConfig.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYysUserConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYysUserConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYysUserConfig = new TableInfo("yys_user_config", _columnsYysUserConfig, _foreignKeysYysUserConfig, _indicesYysUserConfig);
        final TableInfo _existingYysUserConfig = TableInfo.read(_db, "yys_user_config");
        // TableInfo.read reflects the live table. The first table that differs stops validation
        // and returns its expected and found descriptions for the error.
        if (!_infoYysUserConfig.equals(_existingYysUserConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "yys_user_config(com.zensavik.dia.storage.room.user.UserConfigEntity).\n"
                  + " Expected:\n" + _infoYysUserConfig + "\n"
                  + " Found:\n" + _existingYysUserConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsYysWebViewData = new HashMap<String, TableInfo.Column>(4);
        _columnsYysWebViewData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsYysWebViewData.put("data_key", new TableInfo.Column("data_key", "TEXT", true, 0, null, 1));
        _columnsYysWebViewData.put("data_value", new TableInfo.Column("data_value", "TEXT", false, 0, null, 1));
        // The default is compared as the literal text "''"; it must stay identical to the DEFAULT
        // clause in createAllTables or validation fails.
        _columnsYysWebViewData.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYysWebViewData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYysWebViewData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYysWebViewData = new TableInfo("yys_web_view_data", _columnsYysWebViewData, _foreignKeysYysWebViewData, _indicesYysWebViewData);
        final TableInfo _existingYysWebViewData = TableInfo.read(_db, "yys_web_view_data");
        if (!_infoYysWebViewData.equals(_existingYysWebViewData)) {
          return new RoomOpenHelper.ValidationResult(false, "yys_web_view_data(com.zensavik.dia.storage.room.webview.WebViewDataEntity).\n"
                  + " Expected:\n" + _infoYysWebViewData + "\n"
                  + " Found:\n" + _existingYysWebViewData);
        }
        final HashMap<String, TableInfo.Column> _columnsYysUserSearchKeyword = new HashMap<String, TableInfo.Column>(6);
        _columnsYysUserSearchKeyword.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsYysUserSearchKeyword.put("data_key", new TableInfo.Column("data_key", "TEXT", true, 0, null, 1));
        _columnsYysUserSearchKeyword.put("data_value", new TableInfo.Column("data_value", "TEXT", false, 0, null, 1));
        _columnsYysUserSearchKeyword.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "''", 1));
        _columnsYysUserSearchKeyword.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsYysUserSearchKeyword.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYysUserSearchKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYysUserSearchKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYysUserSearchKeyword = new TableInfo("yys_user_search_keyword", _columnsYysUserSearchKeyword, _foreignKeysYysUserSearchKeyword, _indicesYysUserSearchKeyword);
        final TableInfo _existingYysUserSearchKeyword = TableInfo.read(_db, "yys_user_search_keyword");
        if (!_infoYysUserSearchKeyword.equals(_existingYysUserSearchKeyword)) {
          return new RoomOpenHelper.ValidationResult(false, "yys_user_search_keyword(com.zensavik.dia.storage.room.search.SearchKeyWordEntity).\n"
                  + " Expected:\n" + _infoYysUserSearchKeyword + "\n"
                  + " Found:\n" + _existingYysUserSearchKeyword);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7307d024b9937d9c71b2dfbe64ab94a6", "c93b258001f348767637cdeae6c96247");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite helper implementation is
    // used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so schema changes rely on migrations supplied to the builder or on
    // destructive fallback.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables or views, observers are notified only for writes to the three
    // listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "yys_user_config","yys_web_view_data","yys_user_search_keyword");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `yys_user_config`");
      _db.execSQL("DELETE FROM `yys_web_view_data`");
      _db.execSQL("DELETE FROM `yys_user_search_keyword`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so the log is checkpointed even if a delete failed. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation reports as needed.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserConfigDao.class, UserConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebViewDataDao.class, WebViewDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchKeyWordDao.class, SearchKeyWordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserConfigDao getUserConfigDao() {
    // Fast path without locking; only the first callers race into the synchronized block, which
    // checks again so a single instance is built.
    if (_userConfigDao != null) {
      return _userConfigDao;
    } else {
      synchronized(this) {
        if(_userConfigDao == null) {
          _userConfigDao = new UserConfigDao_Impl(this);
        }
        return _userConfigDao;
      }
    }
  }

  @Override
  public WebViewDataDao getWebViewDataDao() {
    // Same lazy single-instance pattern as getUserConfigDao.
    if (_webViewDataDao != null) {
      return _webViewDataDao;
    } else {
      synchronized(this) {
        if(_webViewDataDao == null) {
          _webViewDataDao = new WebViewDataDao_Impl(this);
        }
        return _webViewDataDao;
      }
    }
  }

  @Override
  public SearchKeyWordDao getSearchKeyWordDao() {
    // Same lazy single-instance pattern as getUserConfigDao.
    if (_searchKeyWordDao != null) {
      return _searchKeyWordDao;
    } else {
      synchronized(this) {
        if(_searchKeyWordDao == null) {
          _searchKeyWordDao = new SearchKeyWordDao_Impl(this);
        }
        return _searchKeyWordDao;
      }
    }
  }
}
