/*
 * Maps User objects to the USER table through greenDAO. Properties records each of the 17 fields'
 * column index, type and column name; createTable builds the matching schema, bindValues writes a
 * User into statement slots 1 to 17, and the readEntity methods rebuild one from a cursor row. The
 * key is customerId in the _id column, an INTEGER PRIMARY KEY, so SQLite's row id serves as the
 * key and is copied back onto the object after an insert. For every field, the property index,
 * schema column, binding slot (index + 1) and cursor offset must agree.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Matches the quoted table name used in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 maps to cursor column offset + 0 and binding slot 1; true marks the primary key,
         * stored in the column named _id.
         */
        public final static Property CustomerId = new Property(0, Long.class, "customerId", true, "_id");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        /**
         * A primitive type here pairs with a NOT NULL column and an unconditional bind.
         */
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Key = new Property(5, String.class, "key", false, "KEY");
        public final static Property IdValidateResult = new Property(6, int.class, "idValidateResult", false, "ID_VALIDATE_RESULT");
        public final static Property IdCheckTimes = new Property(7, int.class, "idCheckTimes", false, "ID_CHECK_TIMES");
        public final static Property OperatorName = new Property(8, String.class, "operatorName", false, "OPERATOR_NAME");
        public final static Property Total = new Property(9, int.class, "total", false, "TOTAL");
        public final static Property Remaining = new Property(10, int.class, "remaining", false, "REMAINING");
        /**
         * Boolean properties are stored as INTEGER 1 or 0.
         */
        public final static Property ValidSubscriptions = new Property(11, boolean.class, "validSubscriptions", false, "VALID_SUBSCRIPTIONS");
        public final static Property IdVerifyResult = new Property(12, boolean.class, "idVerifyResult", false, "ID_VERIFY_RESULT");
        public final static Property RefundStatus = new Property(13, int.class, "refundStatus", false, "REFUND_STATUS");
        public final static Property Iccid = new Property(14, String.class, "iccid", false, "ICCID");
        public final static Property Isp = new Property(15, int.class, "isp", false, "ISP");
        public final static Property Eid = new Property(16, String.class, "eid", false, "EID");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses, tying this DAO to that session.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so an existing table is kept instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nullable TEXT columns hold the reference-typed fields, and every primitive field gets
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: customerId
                "\"NICK_NAME\" TEXT," + // 1: nickName
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"PASSWORD\" TEXT," + // 3: password
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"KEY\" TEXT," + // 5: key
                "\"ID_VALIDATE_RESULT\" INTEGER NOT NULL ," + // 6: idValidateResult
                "\"ID_CHECK_TIMES\" INTEGER NOT NULL ," + // 7: idCheckTimes
                "\"OPERATOR_NAME\" TEXT," + // 8: operatorName
                "\"TOTAL\" INTEGER NOT NULL ," + // 9: total
                "\"REMAINING\" INTEGER NOT NULL ," + // 10: remaining
                "\"VALID_SUBSCRIPTIONS\" INTEGER NOT NULL ," + // 11: validSubscriptions
                "\"ID_VERIFY_RESULT\" INTEGER NOT NULL ," + // 12: idVerifyResult
                "\"REFUND_STATUS\" INTEGER NOT NULL ," + // 13: refundStatus
                "\"ICCID\" TEXT," + // 14: iccid
                "\"ISP\" INTEGER NOT NULL ," + // 15: isp
                "\"EID\" TEXT);"); // 16: eid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Null fields are skipped below, so clearing first resets every slot to NULL; without it a
        // reused statement would keep the previous User's value in any slot whose field is now
        // null.
        stmt.clearBindings();

        // A null customerId leaves _id NULL, so on insert SQLite picks a new row id; a set value
        // inserts or updates that exact id.
        Long customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindLong(1, customerId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
        // Slot numbers are property index + 1: createTime has index 4 and goes to slot 5.
        stmt.bindLong(5, entity.getCreateTime());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }
        // Each int is bound unconditionally, since a primitive cannot be null.
        stmt.bindLong(7, entity.getIdValidateResult());
        stmt.bindLong(8, entity.getIdCheckTimes());
 
        String operatorName = entity.getOperatorName();
        if (operatorName != null) {
            stmt.bindString(9, operatorName);
        }
        stmt.bindLong(10, entity.getTotal());
        stmt.bindLong(11, entity.getRemaining());
        // True binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(12, entity.getValidSubscriptions() ? 1L: 0L);
        stmt.bindLong(13, entity.getIdVerifyResult() ? 1L: 0L);
        stmt.bindLong(14, entity.getRefundStatus());
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(15, iccid);
        }
        stmt.bindLong(16, entity.getIsp());
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(17, eid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must bind
        // the same slots.
        stmt.clearBindings();

        Long customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindLong(1, customerId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
        stmt.bindLong(5, entity.getCreateTime());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }
        stmt.bindLong(7, entity.getIdValidateResult());
        stmt.bindLong(8, entity.getIdCheckTimes());
 
        String operatorName = entity.getOperatorName();
        if (operatorName != null) {
            stmt.bindString(9, operatorName);
        }
        stmt.bindLong(10, entity.getTotal());
        stmt.bindLong(11, entity.getRemaining());
        stmt.bindLong(12, entity.getValidSubscriptions() ? 1L: 0L);
        stmt.bindLong(13, entity.getIdVerifyResult() ? 1L: 0L);
        stmt.bindLong(14, entity.getRefundStatus());
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(15, iccid);
        }
        stmt.bindLong(16, entity.getIsp());
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(17, eid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, so it is read at offset + 0; a NULL gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 5 nickName is
        // read at column 6. Nullable columns are checked with isNull first so that a NULL yields a
        // null field, and booleans are read as short and compared with 0.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // customerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // password
            cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // key
            cursor.getInt(offset + 6), // idValidateResult
            cursor.getInt(offset + 7), // idCheckTimes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // operatorName
            cursor.getInt(offset + 9), // total
            cursor.getInt(offset + 10), // remaining
            cursor.getShort(offset + 11) != 0, // validSubscriptions
            cursor.getShort(offset + 12) != 0, // idVerifyResult
            cursor.getInt(offset + 13), // refundStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // iccid
            cursor.getInt(offset + 15), // isp
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // eid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing User instead of creating one, using the same
        // offsets as the constructor version above.
        entity.setCustomerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdValidateResult(cursor.getInt(offset + 6));
        entity.setIdCheckTimes(cursor.getInt(offset + 7));
        entity.setOperatorName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTotal(cursor.getInt(offset + 9));
        entity.setRemaining(cursor.getInt(offset + 10));
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        entity.setValidSubscriptions(cursor.getShort(offset + 11) != 0);
        entity.setIdVerifyResult(cursor.getShort(offset + 12) != 0);
        entity.setRefundStatus(cursor.getInt(offset + 13));
        entity.setIccid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsp(cursor.getInt(offset + 15));
        entity.setEid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so equals SQLite's row id; writing it back lets later
        // updates and deletes find this object by key.
        entity.setCustomerId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getCustomerId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // False until the User has a customerId, either set by the caller or copied back after an
        // insert.
        return entity.getCustomerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
