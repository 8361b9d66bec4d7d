/*
 * Holds one DAO for each of four entity types over a shared database handle. The constructor
 * clones each shared DAO configuration and gives the clone an identity scope of the requested
 * type. It then builds the DAO on that clone and registers it under its entity class, so generic
 * session calls and the typed getters reach the same instances. clear() empties those scopes;
 * otherwise the DAOs and configs stay fixed for the life of the session.
 */
package com.ft.common.calendar.db;

import com.ft.common.cache.UrlCaCheEntry;
import com.ft.common.calendar.SlCalendar;
import com.ft.common.histroy.HistroyEntry;
import com.ft.common.notification.NotificationEntry;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig urlCaCheEntryDaoConfig;
    private final DaoConfig slCalendarDaoConfig;
    private final DaoConfig histroyEntryDaoConfig;
    private final DaoConfig notificationEntryDaoConfig;

    private final UrlCaCheEntryDao urlCaCheEntryDao;
    private final SlCalendarDao slCalendarDao;
    private final HistroyEntryDao histroyEntryDao;
    private final NotificationEntryDao notificationEntryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO class must be present in the map, because a missing entry gives null and the
        // clone call then throws NullPointerException. Cloning keeps the identity scope set up on
        // the next line on this session's copy rather than on the shared map entry.
        urlCaCheEntryDaoConfig = daoConfigMap.get(UrlCaCheEntryDao.class).clone();
        urlCaCheEntryDaoConfig.initIdentityScope(type);

        slCalendarDaoConfig = daoConfigMap.get(SlCalendarDao.class).clone();
        slCalendarDaoConfig.initIdentityScope(type);

        histroyEntryDaoConfig = daoConfigMap.get(HistroyEntryDao.class).clone();
        histroyEntryDaoConfig.initIdentityScope(type);

        notificationEntryDaoConfig = daoConfigMap.get(NotificationEntryDao.class).clone();
        notificationEntryDaoConfig.initIdentityScope(type);

        // The configs must be ready by this point, because each DAO is built on its config and
        // keeps this session as its owner.
        urlCaCheEntryDao = new UrlCaCheEntryDao(urlCaCheEntryDaoConfig, this);
        slCalendarDao = new SlCalendarDao(slCalendarDaoConfig, this);
        histroyEntryDao = new HistroyEntryDao(histroyEntryDaoConfig, this);
        notificationEntryDao = new NotificationEntryDao(notificationEntryDaoConfig, this);

        // Registration keys each DAO by entity class, which lets the inherited session methods
        // that take an entity or a class find the matching DAO.
        registerDao(UrlCaCheEntry.class, urlCaCheEntryDao);
        registerDao(SlCalendar.class, slCalendarDao);
        registerDao(HistroyEntry.class, histroyEntryDao);
        registerDao(NotificationEntry.class, notificationEntryDao);
    }
    
    /**
     * Drops the cached entity instances held in every identity scope, so later loads read rows
     * from the database again instead of returning objects loaded earlier.
     */
    public void clear() {
        urlCaCheEntryDaoConfig.clearIdentityScope();
        slCalendarDaoConfig.clearIdentityScope();
        histroyEntryDaoConfig.clearIdentityScope();
        notificationEntryDaoConfig.clearIdentityScope();
    }

    public UrlCaCheEntryDao getUrlCaCheEntryDao() {
        return urlCaCheEntryDao;
    }

    public SlCalendarDao getSlCalendarDao() {
        return slCalendarDao;
    }

    public HistroyEntryDao getHistroyEntryDao() {
        return histroyEntryDao;
    }

    public NotificationEntryDao getNotificationEntryDao() {
        return notificationEntryDao;
    }

}
