package com.seltano.ime.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.theme.model.LTSkinResource;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig lTCharSpecialDaoConfig;
    private final DaoConfig lTCharTempDaoConfig;
    private final DaoConfig lTCommonInfoDaoConfig;
    private final DaoConfig lTSkinResourceDaoConfig;

    private final LTCharSpecialDao lTCharSpecialDao;
    private final LTCharTempDao lTCharTempDao;
    private final LTCommonInfoDao lTCommonInfoDao;
    private final LTSkinResourceDao lTSkinResourceDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        lTCharSpecialDaoConfig = daoConfigMap.get(LTCharSpecialDao.class).clone();
        lTCharSpecialDaoConfig.initIdentityScope(type);

        lTCharTempDaoConfig = daoConfigMap.get(LTCharTempDao.class).clone();
        lTCharTempDaoConfig.initIdentityScope(type);

        lTCommonInfoDaoConfig = daoConfigMap.get(LTCommonInfoDao.class).clone();
        lTCommonInfoDaoConfig.initIdentityScope(type);

        lTSkinResourceDaoConfig = daoConfigMap.get(LTSkinResourceDao.class).clone();
        lTSkinResourceDaoConfig.initIdentityScope(type);

        lTCharSpecialDao = new LTCharSpecialDao(lTCharSpecialDaoConfig, this);
        lTCharTempDao = new LTCharTempDao(lTCharTempDaoConfig, this);
        lTCommonInfoDao = new LTCommonInfoDao(lTCommonInfoDaoConfig, this);
        lTSkinResourceDao = new LTSkinResourceDao(lTSkinResourceDaoConfig, this);

        registerDao(LTCharSpecial.class, lTCharSpecialDao);
        registerDao(LTCharTemp.class, lTCharTempDao);
        registerDao(LTCommonInfo.class, lTCommonInfoDao);
        registerDao(LTSkinResource.class, lTSkinResourceDao);
    }
    
    public LTCharSpecialDao getLTCharSpecialDao() {
        return lTCharSpecialDao;
    }

    public LTCharTempDao getLTCharTempDao() {
        return lTCharTempDao;
    }

    public LTCommonInfoDao getLTCommonInfoDao() {
        return lTCommonInfoDao;
    }

    public LTSkinResourceDao getLTSkinResourceDao() {
        return lTSkinResourceDao;
    }

}
