package com.seltano.ime.module.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.seltano.ime.greendao.LTCharTempDao;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.greendao.LTSkinResourceDao;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.resource.utils.HPBackupUtils;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The phrase, template and skin tables through LTDbManager and the hand-written DAOs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LTDbManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void restoredPhrasesReplaceTheTableAndAreReadBackFromSqlite() {
        LTCommonInfoDao dao = LTDbManager.getDaoSession(context).getLTCommonInfoDao();
        dao.insert(new LTCommonInfo(null, "旧", "[\"old\"]"));

        HPBackupUtils.recoverCommon(context,
                "[{\"label\":\"工作\",\"commons\":[\"收到\",\"好的\",\"稍等\"]},{\"label\":\"家\",\"commons\":[\"到家了\"]}]");
        dao.detachAll();

        List<LTCommonInfo> infos = HPBackupUtils.getCommon(context);
        assertEquals(2, infos.size());
        assertEquals("工作", infos.get(0).label);
        assertNotNull(infos.get(0).id);
        infos.get(1).unarchive();
        assertEquals("到家了", infos.get(1).commonList.get(0));
        assertEquals(4, HPBackupUtils.getCommonCount(context));
        assertEquals("家", dao.load(infos.get(1).id).label);
    }

    @Test
    public void restoredTemplatesReplaceOnlyTheCustomOnes() {
        LTCharTempDao dao = LTDbManager.getDaoSession(context).getLTCharTempDao();
        dao.insert(new LTCharTemp(1L, "built-in", 1L));
        dao.insert(new LTCharTemp(100005L, "old custom", 2L));

        HPBackupUtils.recoverCharTemp(context, "[\"one\",\"two\"]");
        dao.detachAll();

        List<LTCharTemp> custom = HPBackupUtils.getCharTemp(context);
        assertEquals(2, custom.size());
        Set<Long> ids = new TreeSet<>();
        for (LTCharTemp temp : custom) {
            ids.add(temp.id);
        }
        assertEquals(new TreeSet<>(Arrays.asList(100000L, 100001L)), ids);
        assertEquals(3, dao.loadAll().size());
        assertEquals(2, HPBackupUtils.getCharTempCount(context));
        assertEquals(100002L, HPPreferencesUtils.getLong(context, "custom_temp_id"));
    }

    @Test
    public void skinsMatchStringIdsAndSurviveTheUpgradeMigration() {
        LTSkinResourceDao dao = LTDbManager.getDaoSession(context).getLTSkinResourceDao();
        dao.insertOrReplace(new LTSkinResource(0, 10000L, "默认", null, "cover", null, null, null, null, 5L));
        dao.insertOrReplace(new LTSkinResource(2, 20L, "蓝", "s20", "c20", "u20", "i1", "i2", "/skin/20", 6L));

        HPMigrationHelper.getInstance().migrate(dao.getDatabase(), LTSkinResourceDao.class);
        dao.detachAll();

        List<LTSkinResource> byId = dao.queryBuilder().orderDesc(LTSkinResourceDao.Properties.Lasttime)
                .where(LTSkinResourceDao.Properties.Id.eq("10000")).build().list();
        assertEquals(1, byId.size());
        assertEquals("默认", byId.get(0).name);
        List<LTSkinResource> network = dao.queryBuilder().where(LTSkinResourceDao.Properties.Type.eq("2")).build().list();
        assertEquals(1, network.size());
        assertEquals("/skin/20", network.get(0).local_path);
        assertEquals(6L, network.get(0).lasttime);
    }

    @Test
    public void skinsFromATableBeforeLasttimeSurviveTheUpgradeMigration() {
        LTSkinResourceDao dao = LTDbManager.getDaoSession(context).getLTSkinResourceDao();
        dao.getDatabase().execSQL("DROP TABLE LTSKIN_RESOURCE");
        dao.getDatabase().execSQL("CREATE TABLE LTSKIN_RESOURCE (TYPE INTEGER NOT NULL, _id INTEGER PRIMARY KEY, NAME TEXT,"
                + " SKIN_ID TEXT, SKIN_COVER TEXT, URL TEXT, IMG1 TEXT, IMG2 TEXT, LOCAL_PATH TEXT)");
        dao.getDatabase().execSQL("INSERT INTO LTSKIN_RESOURCE (TYPE, _id, NAME) VALUES (?, ?, ?)", new Object[]{2, 21, "绿"});
        HPMigrationHelper.getInstance().migrate(dao.getDatabase(), LTSkinResourceDao.class);
        dao.detachAll();
        assertEquals("绿", dao.load(21L).name);
        assertEquals(0L, dao.load(21L).lasttime);
    }
}
