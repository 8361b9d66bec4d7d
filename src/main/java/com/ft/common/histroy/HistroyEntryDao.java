/*
 * Maps HistroyEntry objects to rows of the browser_histroy SQLite table through greenDAO's
 * AbstractDao, keyed by the string column unique. createTable and dropTable manage the schema. The
 * two bindValues overloads write an entity's ten fields into a prepared statement, and readKey and
 * the readEntity overloads turn cursor columns back into fields. The Properties ordinals, the
 * CREATE TABLE column order, the bind indexes and the cursor offsets all share one column order,
 * so adding or moving a column means changing all four together.
 */
package com.ft.common.histroy;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ft.common.cache.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table {@link HistroyEntry}.
*/
@SuppressWarnings({"unused", "deprecation"})
public class HistroyEntryDao extends AbstractDao<HistroyEntry, String> {

    // Table name for this entity; createTable and dropTable repeat it as a quoted literal instead
    // of reading this constant.
    public static final String TABLENAME = "browser_histroy";

    /**
     * Properties of entity HistroyEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset and the bind
         * index minus one; only Unique is flagged true as the primary key.
         */
        public final static Property Unique = new Property(0, String.class, "unique", true, "unique");
        public final static Property EntryId = new Property(1, String.class, "entryId", false, "entryId");
        public final static Property TimeDay = new Property(2, long.class, "timeDay", false, "timeDay");
        public final static Property TimeHHSS = new Property(3, long.class, "timeHHSS", false, "timeHHSS");
        public final static Property TimeMillionTime = new Property(4, long.class, "timeMillionTime", false, "timeMillionTime");
        public final static Property Thumb = new Property(5, String.class, "thumb", false, "thumb");
        public final static Property Title = new Property(6, String.class, "title", false, "title");
        public final static Property Type = new Property(7, int.class, "type", false, "type");
        public final static Property ViewCount = new Property(8, int.class, "viewCount", false, "viewCount");
        public final static Property PlayTime = new Property(9, int.class, "playTime", false, "playTime");
    }


    public HistroyEntryDao(DaoConfig config) {
        super(config);
    }
    
    public HistroyEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"browser_histroy\" (" + //
                "\"unique\" TEXT PRIMARY KEY NOT NULL ," + // 0: unique
                "\"entryId\" TEXT," + // 1: entryId
                "\"timeDay\" INTEGER NOT NULL ," + // 2: timeDay
                "\"timeHHSS\" INTEGER NOT NULL ," + // 3: timeHHSS
                "\"timeMillionTime\" INTEGER NOT NULL ," + // 4: timeMillionTime
                "\"thumb\" TEXT," + // 5: thumb
                "\"title\" TEXT," + // 6: title
                "\"type\" INTEGER NOT NULL ," + // 7: type
                "\"viewCount\" INTEGER NOT NULL ," + // 8: viewCount
                "\"playTime\" INTEGER NOT NULL );"); // 9: playTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is not there does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"browser_histroy\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistroyEntry entity) {
        // Bindings are cleared first because a null string field is skipped below; without this, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null unique leaves slot 1 NULL, and the PRIMARY KEY NOT NULL column rejects that on
        // insert.
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(1, unique);
        }
 
        String entryId = entity.getEntryId();
        if (entryId != null) {
            stmt.bindString(2, entryId);
        }
        // Statement slots are 1-based, so timeDay at ordinal 2 binds to index 3.
        stmt.bindLong(3, entity.getTimeDay());
        stmt.bindLong(4, entity.getTimeHHSS());
        stmt.bindLong(5, entity.getTimeMillionTime());
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(6, thumb);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getViewCount());
        stmt.bindLong(10, entity.getPlayTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistroyEntry entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must be kept identical.
        stmt.clearBindings();
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(1, unique);
        }
 
        String entryId = entity.getEntryId();
        if (entryId != null) {
            stmt.bindString(2, entryId);
        }
        stmt.bindLong(3, entity.getTimeDay());
        stmt.bindLong(4, entity.getTimeHHSS());
        stmt.bindLong(5, entity.getTimeMillionTime());
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(6, thumb);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getViewCount());
        stmt.bindLong(10, entity.getPlayTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first selected column, read at offset plus 0; a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HistroyEntry readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and offset shifts every read, so with offset
        // 5 unique is read from cursor column 5 and playTime from column 14.
        HistroyEntry entity = new HistroyEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // unique
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entryId
            cursor.getLong(offset + 2), // timeDay
            cursor.getLong(offset + 3), // timeHHSS
            cursor.getLong(offset + 4), // timeMillionTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumb
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.getInt(offset + 7), // type
            cursor.getInt(offset + 8), // viewCount
            cursor.getInt(offset + 9) // playTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistroyEntry entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // overload, overwriting every field.
        entity.setUnique(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEntryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeDay(cursor.getLong(offset + 2));
        entity.setTimeHHSS(cursor.getLong(offset + 3));
        entity.setTimeMillionTime(cursor.getLong(offset + 4));
        entity.setThumb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setViewCount(cursor.getInt(offset + 8));
        entity.setPlayTime(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HistroyEntry entity, long rowId) {
        // The insert's rowId is not used because the key is the unique string the entity already
        // carries before the insert.
        return entity.getUnique();
    }
    
    @Override
    public String getKey(HistroyEntry entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUnique();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistroyEntry entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getUnique() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
