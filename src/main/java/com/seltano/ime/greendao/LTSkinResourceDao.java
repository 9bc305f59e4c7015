package com.seltano.ime.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.seltano.ime.module.theme.model.LTSkinResource;

/** 
 * DAO for table "LTSKIN_RESOURCE".
*/
public class LTSkinResourceDao extends AbstractDao<LTSkinResource, Long> {

    public static final String TABLENAME = "LTSKIN_RESOURCE";

    /**
     * Properties of entity LTSkinResource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Skin_id = new Property(3, String.class, "skin_id", false, "SKIN_ID");
        public final static Property Skin_cover = new Property(4, String.class, "skin_cover", false, "SKIN_COVER");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Img1 = new Property(6, String.class, "img1", false, "IMG1");
        public final static Property Img2 = new Property(7, String.class, "img2", false, "IMG2");
        public final static Property Local_path = new Property(8, String.class, "local_path", false, "LOCAL_PATH");
        public final static Property Lasttime = new Property(9, long.class, "lasttime", false, "LASTTIME");
    }


    public LTSkinResourceDao(DaoConfig config) {
        super(config);
    }
    
    public LTSkinResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LTSKIN_RESOURCE\" (" + //
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"SKIN_ID\" TEXT," + // 3: skin_id
                "\"SKIN_COVER\" TEXT," + // 4: skin_cover
                "\"URL\" TEXT," + // 5: url
                "\"IMG1\" TEXT," + // 6: img1
                "\"IMG2\" TEXT," + // 7: img2
                "\"LOCAL_PATH\" TEXT," + // 8: local_path
                "\"LASTTIME\" INTEGER NOT NULL );"); // 9: lasttime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LTSKIN_RESOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LTSkinResource entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String skin_id = entity.getSkin_id();
        if (skin_id != null) {
            stmt.bindString(4, skin_id);
        }

        String skin_cover = entity.getSkin_cover();
        if (skin_cover != null) {
            stmt.bindString(5, skin_cover);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String img1 = entity.getImg1();
        if (img1 != null) {
            stmt.bindString(7, img1);
        }

        String img2 = entity.getImg2();
        if (img2 != null) {
            stmt.bindString(8, img2);
        }

        String local_path = entity.getLocal_path();
        if (local_path != null) {
            stmt.bindString(9, local_path);
        }
        stmt.bindLong(10, entity.getLasttime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LTSkinResource entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String skin_id = entity.getSkin_id();
        if (skin_id != null) {
            stmt.bindString(4, skin_id);
        }

        String skin_cover = entity.getSkin_cover();
        if (skin_cover != null) {
            stmt.bindString(5, skin_cover);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String img1 = entity.getImg1();
        if (img1 != null) {
            stmt.bindString(7, img1);
        }

        String img2 = entity.getImg2();
        if (img2 != null) {
            stmt.bindString(8, img2);
        }

        String local_path = entity.getLocal_path();
        if (local_path != null) {
            stmt.bindString(9, local_path);
        }
        stmt.bindLong(10, entity.getLasttime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public LTSkinResource readEntity(Cursor cursor, int offset) {
        LTSkinResource entity = new LTSkinResource( //
            cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // skin_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // skin_cover
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // img2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // local_path
            cursor.getLong(offset + 9) // lasttime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LTSkinResource entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSkin_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSkin_cover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImg1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocal_path(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLasttime(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LTSkinResource entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LTSkinResource entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LTSkinResource entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
