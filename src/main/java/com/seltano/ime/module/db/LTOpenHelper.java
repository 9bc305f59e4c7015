/*
 * A greenDAO open helper whose upgrade step logs the old and new schema versions and then passes
 * the LTSkinResource table to HPMigrationHelper for migration. It does this for every version
 * pair.
 */
package com.seltano.ime.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.logger.Logger;
import com.seltano.ime.greendao.DaoMaster;
import com.seltano.ime.greendao.LTSkinResourceDao;

import org.greenrobot.greendao.database.Database;

/**
 * @description: 升级
 **/
public class LTOpenHelper extends DaoMaster.OpenHelper {

    public LTOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Logger.e("SQLite", "数据库从" + oldVersion + "升级到" + newVersion);
        // Only LTSkinResourceDao's class is given to the migration helper, and this happens on
        // every upgrade whatever oldVersion and newVersion are.
        HPMigrationHelper.getInstance().migrate(db, LTSkinResourceDao.class);
    }

}
