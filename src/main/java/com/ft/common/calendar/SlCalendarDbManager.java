/*
 * Holds one shared greenDAO session over calendar.db and answers calendar lookups keyed on the
 * StdDate column. initGreenDao must run first, because every query goes through daoSession; until
 * then a query's exception is caught and the method returns its default (null, an empty string or
 * an empty list). Syncing runs in three steps: updateCalendarSql reads the largest MODIFY_TIME on
 * an io thread, passes it on the main thread to updateDbFromNet, and that method fetches a
 * calendar list from the server. The returned rows are written with insertOrReplace inside an
 * async transaction.
 */
package com.ft.common.calendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ft.common.calendar.db.DaoMaster;
import com.ft.common.calendar.db.DaoSession;
import com.ft.common.calendar.db.SlCalendarDao;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.MigrationHelper;
import com.ft.common.utils.SharedPreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class SlCalendarDbManager {
    /**
     * Same file name as the asset that SlCalendarDbHelper copies.
     */
    private static final String DB_NAME = "calendar.db";
    private static SlCalendarDbManager instance;
    private DaoMaster.DevOpenHelper openHelper;
    private DaoSession daoSession;
    /**
     * Created by initGreenDao together with daoSession; updateDbFromNet uses it to run the insert
     * off the calling thread.
     */
    AsyncSession asyncSession;

    public SlCalendarDbManager() {
    }

    /**
     * Creates the single instance on first use; the lock on the method makes creation happen only
     * once across threads.
     */
    public static synchronized SlCalendarDbManager getInstance() {
        if (instance == null) {
            synchronized (SlCalendarDbManager.class) {
                if (instance == null) {
                    instance = new SlCalendarDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the open helper, session and async session with new ones built for activityType. An
     * exception is only printed, and fields assigned before the failure keep their new values.
     */
    public void initGreenDao(int activityType) {
        try {
            // The old helper is kept so it can be closed only after the new database and session
            // are ready.
            DaoMaster.DevOpenHelper oldHelper = openHelper;
            if (openHelper != null) {
                openHelper = null;
            }
            openHelper = new Helper(new GreenDaoContext(activityType), DB_NAME);
            // Opens or creates the database file, which runs onCreate or onUpgrade when the schema
            // version requires it.
            SQLiteDatabase db = openHelper.getWritableDatabase();

            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            asyncSession = daoSession.startAsyncSession();
            if (oldHelper != null) {
                oldHelper.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overrides only the upgrade path so that a schema version bump is handled by migration.
     */
    class Helper extends DaoMaster.DevOpenHelper {
        public Helper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Migration runs only for a real upgrade; the listener hands DaoMaster's create and
            // drop of all tables to MigrationHelper for the SlCalendarDao table.
            if (newVersion > oldVersion) {
                //推荐使用MigrationHelper.migrate()迁移策略
                MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }

                }, SlCalendarDao.class);
            }
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 查询所有SlCalendar
     */
    private List<SlCalendar> queryAllCalendar() {
        SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
        List<SlCalendar> customerDevicePageList = null;
        try {
            // An exception leaves the result null rather than an empty list.
            customerDevicePageList = slCalendarDao.queryBuilder().list();
        } catch (Exception e) {
        }
        return customerDevicePageList;
    }

    /**
     * 插入一条SlCalendar
     */
    public synchronized void insertSlCalendar (SlCalendar slCalendar) {
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            if (slCalendarDao == null) {
                return;
            }
            // insertOrReplace overwrites a row that has the same key, so inserting a duplicate
            // updates the stored row.
            slCalendarDao.insertOrReplace(slCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入多条SlCalendar
     */
    public void insertSlCalendarList (List<SlCalendar> slCalendarList) {
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            if (slCalendarDao == null) {
                return;
            }
            // insertOrReplaceInTx writes the whole list in one transaction, replacing rows whose
            // keys already exist.
            slCalendarDao.insertOrReplaceInTx(slCalendarList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条SlCalendar
     */
    public synchronized void deleteCalendar (SlCalendar slCalendar) {
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            if (slCalendarDao == null) {
                return;
            }
            // Any exception, including the one raised when the session is still unset, is printed
            // and the row stays in place.
            slCalendarDao.delete(slCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询时间戳范围内的日历
     * @param stdDateStart 起始时间戳
     * @param stdDateEnd 结束时间戳
     */
    public synchronized List<SlCalendar> queryCalendarByDay (long stdDateStart, long stdDateEnd) {
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            Logger.e(stdDateStart+ "--"+stdDateEnd);
            // These flags are static, so SQL and value logging stays on for every later query
            // builder, not just this one.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // between includes both bounds: with start 1000 and end 2000, rows with StdDate 1000
            // and 2000 are both returned, sorted ascending. A failure returns null, while no
            // matches give an empty list.
            List<SlCalendar> list = slCalendarDao.queryBuilder().where(SlCalendarDao.Properties.StdDate.between(stdDateStart, stdDateEnd))
                    .orderAsc(SlCalendarDao.Properties.StdDate).list();

            if (!CollectionsTool.isEmpty(list)) {

            }
            return list;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return null;
    }

    /**
     * 查询某年某月的藏历日期
     * @param stdDateStart 起始时间戳
     * @param stdDateEnd 结束时间戳
     */
    public synchronized List<String> queryTibetDayListByYearMonth(long stdDateStart, long stdDateEnd) {
        // Created before the try, so the caller gets an empty list, never null, when the query
        // fails or matches nothing.
        List<String> tibetDateList = new ArrayList<>();
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            // This query has no orderAsc, so the dates come back in the database's own order.
            List<SlCalendar> calendarList = slCalendarDao.queryBuilder().where(SlCalendarDao.Properties.StdDate.between(stdDateStart, stdDateEnd)).list();
            if (!CollectionsTool.isEmpty(calendarList)) {
                for (int i = 0; i < calendarList.size(); i++) {
                    tibetDateList.add(calendarList.get(i).tibetDate);
                }
            }
        } catch (Exception e) {
        }
        return tibetDateList;
    }

    /**
     * 查询某年的藏年干支
     */
    public synchronized String queryTibetDescByYear (long millisTime) {
        String tibetDesc = "";
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            // unique returns null when no row matches, and then reading tibetYear throws; the
            // catch turns that into an empty string. It also throws when more than one row has
            // this StdDate.
            SlCalendar calendar = slCalendarDao.queryBuilder().where(SlCalendarDao.Properties.StdDate.eq(millisTime)).unique();
            tibetDesc = calendar.tibetYear;
        } catch (Exception e) {
        }
        return tibetDesc;
    }

    /**
     * 通过公历获取某天藏历详情
     */
    public String queryTibetDescByDay(long time) {
        String tibetDesc = "";
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            SlCalendar calendar = slCalendarDao.queryBuilder().where(SlCalendarDao.Properties.StdDate.eq(time)).unique();
            // The same exact-match lookup as queryTibetDescByYear: no row or a duplicate row
            // yields an empty string.
            tibetDesc = calendar.tibetDesc;
        } catch (Exception e) {
        }
        return tibetDesc;
    }

    /**
     * 通过公历获取某天藏历日期
     */
    public String queryTibetDayByDay(long time) {
        String day = "";
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            SlCalendar calendar = slCalendarDao.queryBuilder().where(SlCalendarDao.Properties.StdDate.eq(time)).unique();
            // Returns the tibetDate field, or an empty string when no single row matches.
            day = calendar.tibetDate;
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * 通过公历获取某天日历
     */
    public synchronized SlCalendar querySlCalendarByDay(long time) {
        SlCalendar calendar = null;
        try {
            SlCalendarDao slCalendarDao = getDaoSession().getSlCalendarDao();
            calendar = slCalendarDao.queryBuilder().where(SlCalendarDao.Properties.StdDate.eq(time)).unique();
            // When no row matches, calendar is null and toString throws; the catch logs it and
            // null is returned.
            Logger.e("今日日历=="+calendar.toString());
        } catch (Exception e) {
            Logger.e("查询日历error=="+e.toString());
        }
        return calendar;
    }

    /**
     * 跟网络同步日历数据库
     */
    public void updateCalendarSql() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // Runs on the io scheduler so the aggregate query does not block the main thread.
                Long maxtime = getDBMaxTimestamp();
                Logger.e("maxtime=="+maxtime);
                emitter.onNext(maxtime);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long maxtime) throws Exception {
                        // Runs on the main thread; updateDbFromNet then moves the request and the
                        // insert back onto io threads.
                        updateDbFromNet(maxtime);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private void updateDbFromNet(Long timestamp) {
        // The host part comes from the stored HOST_CONT preference at call time.
        final String url = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2/api/home/getUpdatedCalendarList";
        RequestParams params = new RequestParams();
        Logger.e("timestamp=="+timestamp);
        // The value sent is 0 when the table is empty or the max query failed.
        params.put("calendarLastModifyTime", timestamp.longValue());
        CalendarApiService service = Net.getService(CalendarApiService.class);
        final Observable<BaseNetBean<List<SlCalendar>>> calendarListObservable = service.loadCalendarFromNet(url, params.paramsMap);
        // Both subscribeOn and observeOn use io, so onNext and the write it starts never run on
        // the main thread.
        calendarListObservable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<BaseNetBean<List<SlCalendar>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNetBean<List<SlCalendar>> slCalendarBaseNetBean) {
                Logger.e("111111111111111111111");
                if (slCalendarBaseNetBean != null) {
                    Logger.e("2222");
                    if (slCalendarBaseNetBean.isSuccess()) {
                        Logger.e("3333");
                        final List<SlCalendar> slCalendarList = slCalendarBaseNetBean.getData();
                        if (!CollectionsTool.isEmpty(slCalendarList)) {
                            Logger.e("444444-"+slCalendarList.size());
                            try {
                                // The runnable runs later on greenDAO's async thread inside a
                                // transaction; it needs asyncSession from initGreenDao.
                                // insertSlCalendarList swallows its own exceptions, so this catch
                                // only sees failures in queuing the work.
                                asyncSession.runInTx(new Runnable() {
                                    @Override
                                    public void run() {
                                        insertSlCalendarList(slCalendarList);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查询数据库中最大的时间戳
     */
    private Long getDBMaxTimestamp() {
        // Stays 0 when the query fails or yields no value, which makes the next request send 0.
        long timestamp = 0L;
        Cursor c = null;
        try {
            // Reads the table directly through the session's database, so it needs daoSession from
            // initGreenDao; an unset session fails here and leaves 0.
            c = daoSession.getDatabase().rawQuery("select max(MODIFY_TIME)  from sys_calendar", null);

            // The aggregate query returns a single row, so this loop reads it at most once.
            while (c.moveToNext()) {
                timestamp = c.getLong(0);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        } finally {
            try {
                if (c != null) {
                    // Closed in finally so the cursor is released even when reading it throws.
                    c.close();
                }
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }

        return timestamp;
    }

}
