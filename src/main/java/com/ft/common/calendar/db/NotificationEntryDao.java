/*
 * Maps notification records between NotificationEntry objects and the "my_notification" table,
 * keyed by the string column "unique". The Properties ordinals give the column positions, and
 * createTable and dropTable manage the schema. The bindValues and readEntity methods translate
 * fields in that same order, storing the two booleans as integers.
 */
package com.ft.common.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ft.common.notification.NotificationEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "my_notification".
*/
public class NotificationEntryDao extends AbstractDao<NotificationEntry, String> {

    public static final String TABLENAME = "my_notification";

    /**
     * Properties of entity NotificationEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make unique the primary key. Every read and bind below uses
         * these ordinals, and each bind index is the ordinal plus one.
         */
        public final static Property Unique = new Property(0, String.class, "unique", true, "unique");
        public final static Property Id = new Property(1, String.class, "id", false, "id");
        public final static Property Userid = new Property(2, String.class, "userid", false, "userid");
        public final static Property IsReaded = new Property(3, boolean.class, "isReaded", false, "isReaded");
        public final static Property IsDeleted = new Property(4, boolean.class, "isDeleted", false, "isDeleted");
    }


    public NotificationEntryDao(DaoConfig config) {
        super(config);
    }
    
    public NotificationEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both boolean columns are INTEGER NOT NULL, while id and userid may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"my_notification\" (" + //
                "\"unique\" TEXT PRIMARY KEY NOT NULL ," + // 0: unique
                "\"id\" TEXT," + // 1: id
                "\"userid\" TEXT," + // 2: userid
                "\"isReaded\" INTEGER NOT NULL ," + // 3: isReaded
                "\"isDeleted\" INTEGER NOT NULL );"); // 4: isDeleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"my_notification\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationEntry entity) {
        // Clearing is needed because a null string leaves its slot unbound. Otherwise a reused
        // statement would carry the previous entity's value into that slot.
        stmt.clearBindings();
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(1, unique);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
        // Booleans are written as 1 or 0. For example, an entry that is read but not deleted binds
        // 1 at index 4 and 0 at index 5.
        stmt.bindLong(4, entity.getIsReaded() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsDeleted() ? 1L: 0L);
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for a raw Android statement;
     * the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationEntry entity) {
        stmt.clearBindings();
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(1, unique);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
        stmt.bindLong(4, entity.getIsReaded() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsDeleted() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset, since this entity's columns may follow others in
        // the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public NotificationEntry readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads back as true: for example, 1 or 2 gives true and 0 gives
        // false.
        NotificationEntry entity = new NotificationEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // unique
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.getShort(offset + 3) != 0, // isReaded
            cursor.getShort(offset + 4) != 0 // isDeleted
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotificationEntry entity, int offset) {
        // Refreshes an existing instance in place, using the same mapping and boolean rule as the
        // constructor path above.
        entity.setUnique(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsReaded(cursor.getShort(offset + 3) != 0);
        entity.setIsDeleted(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NotificationEntry entity, long rowId) {
        // The key is the string the caller supplied, so the SQLite rowId is ignored.
        return entity.getUnique();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NotificationEntry entity) {
        if(entity != null) {
            return entity.getUnique();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(NotificationEntry entity) {
        // Expects a non-null entity. It is true only when the string key is set, since no key is
        // generated on insert.
        return entity.getUnique() != null;
    }
}
