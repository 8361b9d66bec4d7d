/*
 * Maps UrlCaCheEntry objects to rows of the cache_url table through greenDAO. createTable and
 * dropTable issue the DDL. The two bindValues overloads copy an entity into a prepared statement,
 * and readKey and the two readEntity methods rebuild entities from a cursor. The string key column
 * is the primary key, so identity and updateKeyAfterInsert go through the key rather than the
 * SQLite row id. Column order in Properties, the DDL and the cursor reads must stay the same.
 */
package com.ft.common.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "cache_url".
*/
public class UrlCaCheEntryDao extends AbstractDao<UrlCaCheEntry, String> {

    public static final String TABLENAME = "cache_url";

    /**
     * Properties of entity UrlCaCheEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the cursor column index, and only Key is flagged as the primary
         * key, matching the DDL below.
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
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Key is TEXT PRIMARY KEY NOT NULL, so two entries with the same key share one row;
        // timeMillionTime can never be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"cache_url\" (" + //
                "\"url\" TEXT," + // 0: url
                "\"params\" TEXT," + // 1: params
                "\"value\" TEXT," + // 2: value
                "\"key\" TEXT PRIMARY KEY NOT NULL ," + // 3: key
                "\"timeMillionTime\" INTEGER NOT NULL );"); // 4: timeMillionTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cache_url\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UrlCaCheEntry entity) {
        // clearBindings resets every slot to NULL, so a null string field is skipped and stored as
        // NULL. Statement slots are 1-based, so column 0, url, binds at 1 and key binds at 4. A
        // null key therefore meets the NOT NULL primary key, and the insert fails.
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
        // Always bound because timeMillionTime is a primitive long; an unset value is stored as 0.
        stmt.bindLong(5, entity.getTimeMillionTime());
    }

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

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Key is the fourth column, so with offset 0 this reads column 3, and with an offset of 5
        // it reads column 8.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public UrlCaCheEntry readEntity(Cursor cursor, int offset) {
        // String columns map NULL to null through isNull; timeMillionTime is read directly because
        // its column is NOT NULL.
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
        // Refreshes an existing entity in place, using the same column order as the
        // constructor-based read above.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParams(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeMillionTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UrlCaCheEntry entity, long rowId) {
        // Returns the entity's own key and ignores rowId, because the primary key is the string
        // column, not the SQLite row id.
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
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(UrlCaCheEntry entity) {
        return entity.getKey() != null;
    }
    
}
