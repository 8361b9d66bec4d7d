/*
 * Maps SlCalendar entities to rows of the sys_calendar table for greenDAO's AbstractDao, which
 * calls these methods when it writes and reads rows. Properties fixes each field's ordinal and
 * column name. The bind methods write fields to statement parameter ordinal + 1, and the read
 * methods take them from cursor column offset + ordinal, so all three must keep the same field
 * order. The long id is the key, and after an insert the base class passes the new row id to
 * updateKeyAfterInsert, which stores it in the entity.
 */
package com.ft.common.calendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ft.common.calendar.SlCalendar;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "sys_calendar".
*/
public class SlCalendarDao extends AbstractDao<SlCalendar, Long> {

    /**
     * Name of the SQLite table that holds one row per SlCalendar entity.
     */
    public static final String TABLENAME = "sys_calendar";

    /**
     * Properties of entity SlCalendar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has true as its fourth argument, which marks it as the primary key. Each ordinal
         * is the column's position within the entity's block of columns, so readEntity reads
         * column offset + ordinal and bindValues binds parameter ordinal + 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property StdDate = new Property(1, long.class, "stdDate", false, "STD_DATE");
        public final static Property TibetDate = new Property(2, String.class, "tibetDate", false, "TIBET_DATE");
        public final static Property TibetYear = new Property(3, String.class, "tibetYear", false, "TIBET_YEAR");
        public final static Property TibetMonth = new Property(4, String.class, "tibetMonth", false, "TIBET_MONTH");
        public final static Property Year = new Property(5, long.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, long.class, "month", false, "MONTH");
        public final static Property YearWeek = new Property(7, long.class, "yearWeek", false, "YEAR_WEEK");
        public final static Property Week = new Property(8, long.class, "week", false, "WEEK");
        public final static Property CustomDate0 = new Property(9, String.class, "customDate0", false, "CUSTOM_DATE_0");
        public final static Property CustomDate1 = new Property(10, String.class, "customDate1", false, "CUSTOM_DATE_1");
        public final static Property CustomDate2 = new Property(11, String.class, "customDate2", false, "CUSTOM_DATE_2");
        /**
         * The Java field is sloadDesc but its column is STD_DESC, so queries should use this
         * Property rather than a column name built from the field name.
         */
        public final static Property SloadDesc = new Property(12, String.class, "sloadDesc", false, "STD_DESC");
        public final static Property TibetDesc = new Property(13, String.class, "tibetDesc", false, "TIBET_DESC");
        public final static Property CustomDesc0 = new Property(14, String.class, "customDesc0", false, "CUSTOM_DESC_0");
        public final static Property CustomDesc1 = new Property(15, String.class, "customDesc1", false, "CUSTOM_DESC_1");
        public final static Property CustomDesc2 = new Property(16, String.class, "customDesc2", false, "CUSTOM_DESC_2");
        public final static Property DataStatus = new Property(17, long.class, "dataStatus", false, "DATA_STATUS");
        public final static Property Creator = new Property(18, String.class, "creator", false, "CREATOR");
        public final static Property Modifier = new Property(19, String.class, "modifier", false, "MODIFIER");
        public final static Property CreateTime = new Property(20, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(21, long.class, "modifyTime", false, "MODIFY_TIME");
    }


    /**
     * Creates a DAO from the table configuration alone and passes no DaoSession to AbstractDao.
     */
    public SlCalendarDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Creates a DAO that also passes the given DaoSession through to AbstractDao.
     */
    public SlCalendarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Copies one entity into an insert or update statement, binding parameter n to the Properties
     * field with ordinal n - 1. For example, TibetYear has ordinal 3 and goes to parameter 4. Long
     * fields are always bound, while a null String is skipped and so stays SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SlCalendar entity) {
        // Clearing first resets every parameter to NULL. Without this, a reused statement would
        // keep a string from the previous entity whenever this entity's string is null and its
        // bind is skipped.
        stmt.clearBindings();
        // The id is bound like any other column, so the statement writes whatever id value the
        // entity currently holds.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStdDate());
 
        String tibetDate = entity.getTibetDate();
        if (tibetDate != null) {
            stmt.bindString(3, tibetDate);
        }
        
        String tibetYear = entity.getTibetYear();
        if (tibetYear != null) {
            stmt.bindString(4, tibetYear);
        }
        
        String tibetMonth = entity.getTibetMonth();
        if (tibetMonth != null) {
            stmt.bindString(5, tibetMonth);
        }
        
        // Year, Month, YearWeek and Week are longs, bound at parameters 6 to 9 without a null
        // check.
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getYearWeek());
        stmt.bindLong(9, entity.getWeek());
 
        String customDate0 = entity.getCustomDate0();
        if (customDate0 != null) {
            stmt.bindString(10, customDate0);
        }
 
        String customDate1 = entity.getCustomDate1();
        if (customDate1 != null) {
            stmt.bindString(11, customDate1);
        }
 
        String customDate2 = entity.getCustomDate2();
        if (customDate2 != null) {
            stmt.bindString(12, customDate2);
        }
 
        String sloadDesc = entity.getSloadDesc();
        if (sloadDesc != null) {
            stmt.bindString(13, sloadDesc);
        }
 
        String tibetDesc = entity.getTibetDesc();
        if (tibetDesc != null) {
            stmt.bindString(14, tibetDesc);
        }
 
        String customDesc0 = entity.getCustomDesc0();
        if (customDesc0 != null) {
            stmt.bindString(15, customDesc0);
        }
 
        String customDesc1 = entity.getCustomDesc1();
        if (customDesc1 != null) {
            stmt.bindString(16, customDesc1);
        }
 
        String customDesc2 = entity.getCustomDesc2();
        if (customDesc2 != null) {
            stmt.bindString(17, customDesc2);
        }
        // DataStatus has ordinal 17 and so takes parameter 18; the remaining fields keep the
        // ordinal + 1 rule up to ModifyTime at parameter 22.
        stmt.bindLong(18, entity.getDataStatus());
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(19, creator);
        }
        String modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindString(20, modifier);
        }
        stmt.bindLong(21, entity.getCreateTime());
        stmt.bindLong(22, entity.getModifyTime());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. The two must be changed together, or rows written through one path will
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SlCalendar entity) {
        // Resets all 22 parameters to NULL so that skipped string binds do not keep earlier
        // values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStdDate());
 
        String tibetDate = entity.getTibetDate();
        if (tibetDate != null) {
            stmt.bindString(3, tibetDate);
        }
        
        String tibetYear = entity.getTibetYear();
        if (tibetYear != null) {
            stmt.bindString(4, tibetYear);
        }
        
        String tibetMonth = entity.getTibetMonth();
        if (tibetMonth != null) {
            stmt.bindString(5, tibetMonth);
        }
        
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getYearWeek());
        stmt.bindLong(9, entity.getWeek());
 
        String customDate0 = entity.getCustomDate0();
        if (customDate0 != null) {
            stmt.bindString(10, customDate0);
        }
 
        String customDate1 = entity.getCustomDate1();
        if (customDate1 != null) {
            stmt.bindString(11, customDate1);
        }
 
        String customDate2 = entity.getCustomDate2();
        if (customDate2 != null) {
            stmt.bindString(12, customDate2);
        }
 
        String sloadDesc = entity.getSloadDesc();
        if (sloadDesc != null) {
            stmt.bindString(13, sloadDesc);
        }
 
        String tibetDesc = entity.getTibetDesc();
        if (tibetDesc != null) {
            stmt.bindString(14, tibetDesc);
        }
 
        String customDesc0 = entity.getCustomDesc0();
        if (customDesc0 != null) {
            stmt.bindString(15, customDesc0);
        }
 
        String customDesc1 = entity.getCustomDesc1();
        if (customDesc1 != null) {
            stmt.bindString(16, customDesc1);
        }
 
        String customDesc2 = entity.getCustomDesc2();
        if (customDesc2 != null) {
            stmt.bindString(17, customDesc2);
        }
        stmt.bindLong(18, entity.getDataStatus());
        
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(19, creator);
        }
        String modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindString(20, modifier);
        }
        stmt.bindLong(21, entity.getCreateTime());
        stmt.bindLong(22, entity.getModifyTime());
    }

    /**
     * The key is the long in the first column of this entity's block, at offset + 0, boxed to the
     * Long key type.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SlCalendar readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor columns that start at offset, so the same code works
        // when this entity's columns follow another table's in a joined query. For example, with
        // offset 5, tibetDate comes from column 7. String columns that hold SQL NULL become null,
        // long columns are read with getLong directly, and the constructor argument order must
        // match the Properties ordinals.
        SlCalendar entity = new SlCalendar( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // stdDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tibetDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tibetYear
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tibetMonth
            cursor.getLong(offset + 5), // year
            cursor.getLong(offset + 6), // month
            cursor.getLong(offset + 7), // yearWeek
            cursor.getLong(offset + 8), // week
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // customDate0
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // customDate1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // customDate2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sloadDesc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tibetDesc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // customDesc0
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // customDesc1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // customDesc2
            cursor.getLong(offset + 17), // dataStatus
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // creator
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // modifier
            cursor.getLong(offset + 20), // createTime
            cursor.getLong(offset + 21) // modifyTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SlCalendar entity, int offset) {
        // Overwrites all 22 fields of an existing entity from the cursor, in the same column order
        // as the constructor-based readEntity, so none of the object's earlier field values
        // remain.
        entity.setId(cursor.getLong(offset + 0));
        entity.setStdDate(cursor.getLong(offset + 1));
        entity.setTibetDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTibetYear(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTibetMonth(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.getLong(offset + 5));
        entity.setMonth(cursor.getLong(offset + 6));
        entity.setYearWeek(cursor.getLong(offset + 7));
        entity.setWeek(cursor.getLong(offset + 8));
        entity.setCustomDate0(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCustomDate1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomDate2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSloadDesc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTibetDesc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomDesc0(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCustomDesc1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCustomDesc2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDataStatus(cursor.getLong(offset + 17));
        entity.setCreator(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setModifier(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreateTime(cursor.getLong(offset + 20));
        entity.setModifyTime(cursor.getLong(offset + 21));
    }
    
    /**
     * After an insert, the base class passes the SQLite row id. Storing it as the entity's id
     * keeps the object in step with its row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SlCalendar entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, and returns null only when the entity itself is null.
     */
    @Override
    public Long getKey(SlCalendar entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SlCalendar entity) {
    	 // Every call to hasKey throws, so this DAO never answers whether an entity already has an
    	 // id.
    	 throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Tells AbstractDao that entities of this type can be changed after creation, such as having
     * the key set after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
