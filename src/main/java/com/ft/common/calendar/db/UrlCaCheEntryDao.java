/*
 * Stores UrlCaCheEntry objects in the cache_url table through greenDAO's AbstractDao, keyed by a
 * text key column rather than a row id. createTable and dropTable run the table's DDL directly
 * against a Database. The bind methods write an entry's five fields to statement parameters 1 to
 * 5, and the read methods rebuild entries from a cursor in the same column order. Because the
 * entity supplies its own key, inserts leave the key unchanged and the SQLite row id is not used.
 */
package com.ft.common.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ft.common.cache.UrlCaCheEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "cache_url".
*/
public class UrlCaCheEntryDao extends AbstractDao<UrlCaCheEntry, String> {

    /**
     * The same name is also written literally, in quotes, into the SQL of createTable and
     * dropTable, so a rename has to change all three places.
     */
    public static final String TABLENAME = "cache_url";

    /**
     * Properties of entity UrlCaCheEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names equal the field names, and key, at ordinal 3, is the only primary key. The
         * order here matches the column order in createTable and the cursor positions read below.
         */
        public final static Property Url = new Property(0, String.class, "url", false, "url");
        public final static Property Params = new Property(1, String.class, "params", false, "params");
        public final static Property Value = new Property(2, String.class, "value", false, "value");
        public final static Property Key = new Property(3, String.class, "key", true, "key");
        public final static Property TimeMillionTime = new Property(4, long.class, "timeMillionTime", false, "timeMillionTime");
    }


    public UrlCaCheEntryDao(DaoConfig config) {
        super(config);
    }
    
    public UrlCaCheEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "cache_url"
        // (...), which does nothing when the table already exists. With false, creating a table
        // that already exists makes the SQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // key is TEXT PRIMARY KEY NOT NULL and timeMillionTime is INTEGER NOT NULL, so the
        // database rejects a row whose key is left NULL. url, params and value may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"cache_url\" (" + //
                "\"url\" TEXT," + // 0: url
                "\"params\" TEXT," + // 1: params
                "\"value\" TEXT," + // 2: value
                "\"key\" TEXT PRIMARY KEY NOT NULL ," + // 3: key
                "\"timeMillionTime\" INTEGER NOT NULL );"); // 4: timeMillionTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing. With false, it raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cache_url\"";
        db.execSQL(sql);
    }

    /**
     * Binds url, params, value and key to parameters 1 to 4 only when they are non-null, so after
     * clearBindings any null field stays NULL. timeMillionTime is always bound to parameter 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UrlCaCheEntry entity) {
        stmt.clearBindings();
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(2, params);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        stmt.bindLong(5, entity.getTimeMillionTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so both must keep the same
     * parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UrlCaCheEntry entity) {
        stmt.clearBindings();
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(2, params);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        stmt.bindLong(5, entity.getTimeMillionTime());
    }

    /**
     * The key comes from column offset + 3, not the first column, because key has ordinal 3. A
     * NULL value becomes null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public UrlCaCheEntry readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order url, params, value, key and timeMillionTime, each read
        // at offset + ordinal.
        UrlCaCheEntry entity = new UrlCaCheEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // params
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key
            cursor.getLong(offset + 4) // timeMillionTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UrlCaCheEntry entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParams(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeMillionTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UrlCaCheEntry entity, long rowId) {
        // The text key is already in the entity, so the row id from the insert is not used and the
        // entity's own key is returned unchanged.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UrlCaCheEntry entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UrlCaCheEntry entity) {
        // An entry counts as keyed whenever its key string is non-null, and an empty string still
        // counts.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
