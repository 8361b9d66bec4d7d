/*
 * Gives one unit of work its own set of DAOs over a shared database. The constructor copies the
 * DaoConfig that DaoMaster registered for each of the four DAOs and sets up an identity scope of
 * the requested type on each copy. It then builds each DAO on its copy and registers the DAO under
 * its entity class, so generic session calls can find it. clear empties those scopes, and the
 * getters hand out the DAOs built here.
 */
package com.ft.common.cache;

import com.ft.common.calendar.SlCalendar;
import com.ft.common.calendar.SlCalendarDao;
import com.ft.common.histroy.HistroyEntry;
import com.ft.common.histroy.HistroyEntryDao;
import com.ft.common.notification.NotificationEntry;
import com.ft.common.notification.NotificationEntryDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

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

        // Cloning keeps this session's identity cache separate from other sessions made from the
        // same DaoMaster map; a class missing from the map returns null here and throws a
        // NullPointerException on clone.
        urlCaCheEntryDaoConfig = daoConfigMap.get(UrlCaCheEntryDao.class).clone();
        urlCaCheEntryDaoConfig.initIdentityScope(type);

        slCalendarDaoConfig = daoConfigMap.get(SlCalendarDao.class).clone();
        slCalendarDaoConfig.initIdentityScope(type);

        histroyEntryDaoConfig = daoConfigMap.get(HistroyEntryDao.class).clone();
        histroyEntryDaoConfig.initIdentityScope(type);

        notificationEntryDaoConfig = daoConfigMap.get(NotificationEntryDao.class).clone();
        notificationEntryDaoConfig.initIdentityScope(type);

        urlCaCheEntryDao = new UrlCaCheEntryDao(urlCaCheEntryDaoConfig, this);
        slCalendarDao = new SlCalendarDao(slCalendarDaoConfig, this);
        histroyEntryDao = new HistroyEntryDao(histroyEntryDaoConfig, this);
        notificationEntryDao = new NotificationEntryDao(notificationEntryDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic insert, update, load and
        // delete calls can dispatch by entity type.
        registerDao(UrlCaCheEntry.class, urlCaCheEntryDao);
        registerDao(SlCalendar.class, slCalendarDao);
        registerDao(HistroyEntry.class, histroyEntryDao);
        registerDao(NotificationEntry.class, notificationEntryDao);
    }
    
    /**
     * Only forgets cached entities; rows stay in the database, and later loads build new objects.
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
