/*
 * Maps SlCalendar objects to the sys_calendar table through greenDAO, keyed by the long id column.
 * Writes go through bindValues, which puts the 22 fields into statement slots 1 to 22 in the same
 * order as the Properties ordinals 0 to 21. Reads go through readEntity, which takes the same
 * columns from a cursor starting at a given offset. That single column order is shared by
 * Properties, both bindValues overloads, both readEntity overloads and the SlCalendar constructor,
 * so a column can only be added or moved by changing all of them together. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.ft.common.calendar;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ft.common.cache.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "sys_calendar".
*/
public class SlCalendarDao extends AbstractDao<SlCalendar, Long> {

    /**
     * greenDAO's DaoConfig reads this public static field by reflection to learn the table name,
     * so its name and modifiers must stay as they are.
     */
    public static final String TABLENAME = "sys_calendar";

    /**
     * Properties of entity SlCalendar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset used by readEntity and one less than the
         * bindValues slot. Only Id has the primary-key flag set. DaoConfig also collects these
         * fields by reflection.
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
         * Here the column name does not follow the field name: field sloadDesc is column STD_DESC.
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
     * Used when no DaoSession is needed.
     */
    public SlCalendarDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO is created as part of a DaoSession.
     */
    public SlCalendarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binding for greenDAO's database abstraction; it must stay identical to the SQLiteStatement
     * overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SlCalendar entity) {
        // greenDAO reuses prepared statements, and null strings below are skipped rather than
        // bound. Without clearing, a null field would keep the string from the previous entity.
        // After clearing, a skipped slot is NULL.
        stmt.clearBindings();
 
        // Slot numbers are one-based and equal the Properties ordinal plus 1. id is bound even
        // when it was never set, so it goes in as 0.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStdDate());
 
        String tibetDate = entity.getTibetDate();
        // Example: tibetDate null leaves slot 3 NULL. readEntity then sees isNull at offset 2 and
        // returns null, so nulls survive a round trip.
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
        // Long fields are bound unconditionally, so these columns are never written as NULL.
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
        // dataStatus sits between the string groups: slot 18, ordinal 17.
        stmt.bindLong(18, entity.getDataStatus());
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(19, creator);
        }
 
        String modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindString(20, modifier);
        }
        // The last two slots, 21 and 22, hold the two timestamps, matching ordinals 20 and 21.
        stmt.bindLong(21, entity.getCreateTime());
        stmt.bindLong(22, entity.getModifyTime());
    }

    /**
     * Same slot layout as the DatabaseStatement overload above; a change to one must be made in
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SlCalendar entity) {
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at ordinal 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SlCalendar readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+21. String columns are checked with
        // isNull so SQL NULL becomes Java null, while long columns are read directly. With offset
        // 0, column 12 (STD_DESC) becomes sloadDesc.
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
        // Fills an existing entity in place with the same column mapping, overwriting every field;
        // greenDAO uses this when it reloads an entity it already holds.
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
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SlCalendar entity, long rowId) {
        // rowId is the value SQLite returns for the inserted row. It is copied into id and
        // returned as the key, so the object matches its row after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SlCalendar entity) {
        // A null entity gives a null key. Otherwise the primitive id is boxed, so an entity whose
        // id was never set yields 0, not null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SlCalendar entity) {
        // Every call throws. Callers that must tell new entities from stored ones have to choose
        // insert or update themselves.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run update and refresh operations for this entity.
        return true;
    }
    
}
