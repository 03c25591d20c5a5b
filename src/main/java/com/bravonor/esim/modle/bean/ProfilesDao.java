/*
 * Maps Profiles objects to the PROFILES table through greenDAO, with bindValues writing an object
 * into a statement and readEntity rebuilding one from a cursor row. The text column ICCID is the
 * primary key, so keys come from the object itself rather than from SQLite's row id. Column
 * indexes in the schema, Properties, bindings and cursor reads must stay in step.
 */
package com.bravonor.esim.modle.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROFILES".
*/
public class ProfilesDao extends AbstractDao<Profiles, String> {

    public static final String TABLENAME = "PROFILES";

    /**
     * Properties of entity Profiles.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is cursor column offset + 0 and binding slot 1; the boolean marks whether the
         * property is the primary key.
         */
        public final static Property State = new Property(0, int.class, "state", false, "STATE");
        public final static Property Iccid = new Property(1, String.class, "iccid", true, "ICCID");
    }


    public ProfilesDao(DaoConfig config) {
        super(config);
    }
    
    public ProfilesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILES\" (" + //
                "\"STATE\" INTEGER NOT NULL ," + // 0: state
                "\"ICCID\" TEXT PRIMARY KEY NOT NULL );"); // 1: iccid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Profiles entity) {
        // A null iccid is not bound, so clearing stops a reused statement keeping the previous
        // row's iccid in slot 2; a null iccid then reaches the NOT NULL key as NULL and the
        // statement fails.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getState());
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(2, iccid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Profiles entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getState());
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(2, iccid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset + 1, not at offset.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public Profiles readEntity(Cursor cursor, int offset) {
        Profiles entity = new Profiles( //
            cursor.getInt(offset + 0), // state
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // iccid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Profiles entity, int offset) {
        entity.setState(cursor.getInt(offset + 0));
        entity.setIccid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Profiles entity, long rowId) {
        // The row id from SQLite is ignored because the key is the ICCID text already on the
        // entity.
        return entity.getIccid();
    }
    
    @Override
    public String getKey(Profiles entity) {
        if(entity != null) {
            return entity.getIccid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Profiles entity) {
        return entity.getIccid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
