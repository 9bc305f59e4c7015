package com.seltano.ime.module.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：表数据先存入临时表，按DAO重建表后再把新旧表共有的列拷回
 */
public class HPMigrationHelper {

    private static HPMigrationHelper mInstance;

    public static synchronized HPMigrationHelper getInstance() {
        if (mInstance == null) {
            mInstance = new HPMigrationHelper();
        }
        return mInstance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            String tempTableName = tableName + "_TEMP";
            boolean hasOld = !getColumns(db, tableName).isEmpty();
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
            if (hasOld) {
                db.execSQL("CREATE TEMPORARY TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\"");
            }
            try {
                daoClass.getMethod("dropTable", Database.class, boolean.class).invoke(null, db, true);
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
            } catch (Exception e) {
                throw new RuntimeException("migrate " + tableName, e);
            }
            if (hasOld) {
                List<String> columns = getColumns(db, tableName);
                columns.retainAll(getColumns(db, tempTableName));
                StringBuilder names = new StringBuilder();
                StringBuilder values = new StringBuilder();
                for (String column : columns) {
                    names.append(names.length() == 0 ? "" : ",").append('"').append(column).append('"');
                }
                values.append(names);
                appendNotNullDefaults(db, tableName, columns, names, values);
                if (names.length() > 0) {
                    db.execSQL("INSERT INTO \"" + tableName + "\" (" + names + ") SELECT " + values + " FROM \"" + tempTableName + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempTableName + "\"");
            }
        }
    }

    private static void appendNotNullDefaults(Database db, String tableName, List<String> columns,
                                              StringBuilder names, StringBuilder values) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if (columns.contains(name) || cursor.getInt(cursor.getColumnIndex("notnull")) == 0
                        || !cursor.isNull(cursor.getColumnIndex("dflt_value"))) {
                    continue;
                }
                String type = cursor.getString(cursor.getColumnIndex("type"));
                boolean text = type != null && (type.contains("TEXT") || type.contains("CHAR"));
                String sep = names.length() == 0 ? "" : ",";
                names.append(sep).append('"').append(name).append('"');
                values.append(sep).append(text ? "''" : "0");
            }
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            // 表不存在
            return new ArrayList<>();
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
