package com.zensavik.dia.storage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userSearchHistoryDaoConfig;
    private final DaoConfig recordTaskDaoConfig;

    private final UserSearchHistoryDao userSearchHistoryDao;
    private final RecordTaskDao recordTaskDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        userSearchHistoryDaoConfig = daoConfigMap.get(UserSearchHistoryDao.class).clone();
        userSearchHistoryDaoConfig.initIdentityScope(type);
        recordTaskDaoConfig = daoConfigMap.get(RecordTaskDao.class).clone();
        recordTaskDaoConfig.initIdentityScope(type);

        userSearchHistoryDao = new UserSearchHistoryDao(userSearchHistoryDaoConfig, this);
        recordTaskDao = new RecordTaskDao(recordTaskDaoConfig, this);

        registerDao(UserSearchHistory.class, userSearchHistoryDao);
        registerDao(RecordTask.class, recordTaskDao);
    }

    public UserSearchHistoryDao getUserSearchHistoryDao() {
        return userSearchHistoryDao;
    }

    public RecordTaskDao getRecordTaskDao() {
        return recordTaskDao;
    }
}
