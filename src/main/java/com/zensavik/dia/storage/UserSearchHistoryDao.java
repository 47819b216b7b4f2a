/*
 * Maps UserSearchHistory objects to rows of the USER_SEARCH_HISTORY table through greenDAO's
 * AbstractDao. Properties gives each field its column ordinal and name. The bindValues overloads
 * write an entity into an insert or update statement in that order, and the readEntity methods
 * rebuild it from a cursor starting at a given offset. The key is the auto-increment _id, which is
 * copied back onto the entity after insert.
 */
package com.zensavik.dia.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_SEARCH_HISTORY".
*/
public class UserSearchHistoryDao extends AbstractDao<UserSearchHistory, Long> {

    /**
     * Must match the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "USER_SEARCH_HISTORY";

    /**
     * Properties of entity UserSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal: it equals the cursor offset used by readEntity and is
         * one less than the statement index used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchKey = new Property(1, String.class, "searchKey", false, "SEARCH_KEY");
        public final static Property AddTime = new Property(2, Long.class, "addTime", false, "ADD_TIME");
        public final static Property HistoryType = new Property(3, String.class, "historyType", false, "HISTORY_TYPE");
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
    }


    public UserSearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public UserSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEARCH_KEY\" TEXT NOT NULL ," + // 1: searchKey
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 2: addTime
                "\"HISTORY_TYPE\" TEXT NOT NULL ," + // 3: historyType
                "\"USER_ID\" INTEGER NOT NULL );"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSearchHistory entity) {
        // Clearing first matters when id is null: the previous row's id is not reused, _id binds
        // as NULL and SQLite assigns the next autoincrement value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indices are 1-based, so column ordinal 0 binds at index 1.
            stmt.bindLong(1, id);
        }
        // searchKey and historyType go into NOT NULL columns; Android's bindString rejects a null
        // value.
        stmt.bindString(2, entity.getSearchKey());
        // getAddTime returns a Long that is unboxed here, so a null addTime throws
        // NullPointerException.
        stmt.bindLong(3, entity.getAddTime());
        stmt.bindString(4, entity.getHistoryType());
        // The int userId widens to long for bindLong.
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSearchHistory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getSearchKey());
        stmt.bindLong(3, entity.getAddTime());
        stmt.bindString(4, entity.getHistoryType());
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the same code works
        // when the columns follow others in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserSearchHistory readEntity(Cursor cursor, int offset) {
        // Builds a new entity. Only id is null-checked; the other columns are NOT NULL in the
        // table.
        UserSearchHistory entity = new UserSearchHistory(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // searchKey
            cursor.getLong(offset + 2), // addTime
            cursor.getString(offset + 3), // historyType
            cursor.getInt(offset + 4) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchKey(cursor.getString(offset + 1));
        entity.setAddTime(cursor.getLong(offset + 2));
        entity.setHistoryType(cursor.getString(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserSearchHistory entity, long rowId) {
        // With an INTEGER PRIMARY KEY column, the SQLite row id is the _id, so the entity can
        // later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserSearchHistory entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserSearchHistory entity) {
        // Unlike getKey, this dereferences entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
