package com.zensavik.dia.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "RECORD_TASK". The task rule list is stored as JSON through TaskIdsConvert.
 */
public class RecordTaskDao extends AbstractDao<RecordTask, Long> {

    public static final String TABLENAME = "RECORD_TASK";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property RuleId = new Property(2, String.class, "ruleId", false, "RULE_ID");
        public final static Property TaskIds = new Property(3, String.class, "taskIds", false, "TASK_IDS");
    }

    private final TaskIdsConvert taskIdsConverter = new TaskIdsConvert();

    public RecordTaskDao(DaoConfig config) {
        super(config);
    }

    public RecordTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" INTEGER NOT NULL ," +
                "\"RULE_ID\" TEXT," +
                "\"TASK_IDS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_TASK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordTask entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        String ruleId = entity.getRuleId();
        if (ruleId != null) {
            stmt.bindString(3, ruleId);
        }
        List<TaskRuleListBean> taskIds = entity.getTaskIds();
        if (taskIds != null) {
            stmt.bindString(4, taskIdsConverter.convertToDatabaseValue(taskIds));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordTask entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        String ruleId = entity.getRuleId();
        if (ruleId != null) {
            stmt.bindString(3, ruleId);
        }
        List<TaskRuleListBean> taskIds = entity.getTaskIds();
        if (taskIds != null) {
            stmt.bindString(4, taskIdsConverter.convertToDatabaseValue(taskIds));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecordTask readEntity(Cursor cursor, int offset) {
        return new RecordTask(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : taskIdsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    public void readEntity(Cursor cursor, RecordTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setRuleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskIds(cursor.isNull(offset + 3) ? null : taskIdsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordTask entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordTask entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecordTask entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
