package com.seltano.ime.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.seltano.ime.module.ime.model.LTCharSpecial;

/** 
 * DAO for table "LTCHAR_SPECIAL".
*/
public class LTCharSpecialDao extends AbstractDao<LTCharSpecial, Long> {

    public static final String TABLENAME = "LTCHAR_SPECIAL";

    /**
     * Properties of entity LTCharSpecial.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CharTxt = new Property(1, String.class, "charTxt", false, "CHAR_TXT");
        public final static Property Typeid = new Property(2, int.class, "typeid", false, "TYPEID");
        public final static Property Lasttime = new Property(3, long.class, "lasttime", false, "LASTTIME");
    }


    public LTCharSpecialDao(DaoConfig config) {
        super(config);
    }
    
    public LTCharSpecialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LTCHAR_SPECIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHAR_TXT\" TEXT," + // 1: charTxt
                "\"TYPEID\" INTEGER NOT NULL ," + // 2: typeid
                "\"LASTTIME\" INTEGER NOT NULL );"); // 3: lasttime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LTCHAR_SPECIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LTCharSpecial entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String charTxt = entity.getCharTxt();
        if (charTxt != null) {
            stmt.bindString(2, charTxt);
        }
        stmt.bindLong(3, entity.getTypeid());
        stmt.bindLong(4, entity.getLasttime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LTCharSpecial entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String charTxt = entity.getCharTxt();
        if (charTxt != null) {
            stmt.bindString(2, charTxt);
        }
        stmt.bindLong(3, entity.getTypeid());
        stmt.bindLong(4, entity.getLasttime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LTCharSpecial readEntity(Cursor cursor, int offset) {
        LTCharSpecial entity = new LTCharSpecial( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // charTxt
            cursor.getInt(offset + 2), // typeid
            cursor.getLong(offset + 3) // lasttime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LTCharSpecial entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCharTxt(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeid(cursor.getInt(offset + 2));
        entity.setLasttime(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LTCharSpecial entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LTCharSpecial entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LTCharSpecial entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
