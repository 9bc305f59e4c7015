/*
 * Keeps the active keyboard skin and its LTSkinResource in static fields shared by the whole
 * process, and builds file paths for skin packages under the app's private files directory. On
 * init the stored resource is looked up in three steps (memory, then preferences JSON, then the
 * database default) and handed to enableSkin, which picks a Skin subclass from the resource's type
 * flags and calls loadSkin on it. saveAndEnableSkin applies a resource and then persists it, so
 * the next init restores it. getSkin falls back to a DefaultSkin when nothing has been enabled
 * yet.
 */
package com.seltano.ime.module.theme.manage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.LTApplication;
import com.seltano.ime.greendao.LTSkinResourceDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.theme.model.CustomSkin;
import com.seltano.ime.module.theme.model.DefaultSkin;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.module.theme.model.NetworkSkin;
import com.seltano.ime.module.theme.model.Skin;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class SkinManager {

    /** 皮肤包的下载路径 */
    public static final String SKIN_DOWNLOAD_DIR = "skin";
    /**
     * Prefix joined with the resource id to name each skin's folder: a resource with id 42 gets
     * the folder skin_42.
     */
    public static final String SKIN_DOWNLOAD_ZIP_DIR = "skin_";
    /**
     * Base name of the package file; getZipName appends ".zip", so every skin folder holds a
     * single skin.zip.
     */
    public static final String SKIN_DOWNLOAD_ZIP_NAME = "skin";

    /**
     * Preferences key holding the chosen resource as Gson JSON; renaming it means a stored choice
     * is no longer found and the database default is used.
     */
    private static final String CACHE_KEY_SKIN_RESOURCE = "cache_key_skin_rescource_new";

    /**
     * Active skin; stays null until init, enableSkin or getSkin assigns it.
     */
    private static Skin mSkin;
    private static LTSkinResource mSkinResource;
    public static Context mContext;

    private SkinManager() {
    }

    /**
     * Falls back to the application instance so path and database helpers still work before init
     * has stored a context.
     */
    public static Context getContext() {
        return mContext == null ? LTApplication.getInstance() : mContext;
    }

    /**
     * Must run before getSkin for a stored choice to apply; otherwise getSkin builds the default
     * skin.
     */
    public static void init(Context context) {
        mContext = context;
        mSkinResource = getCurrentSkinResource();
        if (mSkinResource != null) {
            enableSkin(mSkinResource);
        }
    }

    /**
     * The fallback replaces mSkinResource with the database default but does not write it to
     * preferences.
     */
    public static Skin getSkin() {
        if (mSkin == null) {
            mSkin = new DefaultSkin(getContext());
            mSkinResource = getDefaultSkinResource();
            mSkin.loadSkin(mSkinResource);
        }
        return mSkin;
    }


    private static String getDownloadDir() {
        return new File(getContext().getFilesDir(), SKIN_DOWNLOAD_DIR).getAbsolutePath();
    }

    /**
     * For id 42 this yields <filesDir>/skin/skin_42/skin.zip, the archive path inside the folder
     * returned by getZipDir.
     */
    public static String getDownloadPath(LTSkinResource resource) {
        return getDownloadDir() + File.separator + getZipDirName(resource) + File.separator + getZipName();
    }

    public static String getZipDir(LTSkinResource resource) {
        return getDownloadDir() + File.separator + getZipDirName(resource);
    }

    private static String getZipDirName(LTSkinResource resource) {
        return SKIN_DOWNLOAD_ZIP_DIR + resource.getId().intValue();
    }

    private static String getZipName() {
        return SKIN_DOWNLOAD_ZIP_NAME + ".zip";
    }

    public static String getCustomPicPath(LTSkinResource resource,String name) {
        return getZipDir(resource) + File.separator + name;
    }

    public static String getCustomDir(LTSkinResource resource) {
        return getZipDir(resource);
    }

    /**
     * The three checks are independent, so when several flags are true the last match wins: custom
     * over default, default over network.
     */
    public static void enableSkin(LTSkinResource resource) {
        if (resource.isNetwork()) {
            mSkin = new NetworkSkin(getContext());
        }
        if (resource.isDefault()) {
            mSkin = new DefaultSkin(getContext());
        }

        if (resource.isCustom()) {
            mSkin = new CustomSkin(getContext());
        }
        mSkin.loadSkin(resource);
    }

    /**
     * Enabling comes first, so if loadSkin throws, the resource is not persisted.
     */
    public static void saveAndEnableSkin(LTSkinResource resource) {
        enableSkin(resource);
        saveCurrentSkinResource(resource);
    }

    /**
     * Updating the in-memory copy as well lets getCurrentSkinResource return it without parsing
     * the JSON again.
     */
    public static void saveCurrentSkinResource(LTSkinResource resource) {
        mSkinResource = resource;
        String json = new Gson().toJson(resource);
        HPPreferencesUtils.putString(getContext(), CACHE_KEY_SKIN_RESOURCE, json);
    }

    /**
     * Once set, the cached value wins, so edits to the preferences entry are only seen after
     * mSkinResource is cleared.
     */
    public static LTSkinResource getCurrentSkinResource() {
        if (mSkinResource != null) {
            return mSkinResource;
        } else {
            String res = HPPreferencesUtils.getString(getContext(), CACHE_KEY_SKIN_RESOURCE);
            if (!TextUtils.isEmpty(res)) {
                Type lt = new TypeToken<LTSkinResource>() {
                }.getType();
                mSkinResource = new Gson().fromJson(res, lt);
                return mSkinResource;
            } else {
                mSkinResource = getDefaultSkinResource();
                return mSkinResource;
            }
        }
    }

    /**
     * Takes the row with id 10000 that has the latest lasttime; if there is none, it builds the
     * built-in entry and stores it with insertOrReplace, so later calls find it in the database.
     */
    private static LTSkinResource getDefaultSkinResource() {
        LTSkinResourceDao mDao = LTDbManager.getDaoSession(getContext()).getLTSkinResourceDao();
        List<LTSkinResource> LTSkinResourceList = mDao.queryBuilder().orderDesc(LTSkinResourceDao.Properties.Lasttime).where(LTSkinResourceDao.Properties.Id.eq("10000")).build().list();
        if (!HPListUtils.isEmpty(LTSkinResourceList)) {
            return LTSkinResourceList.get(0);
        } else {
            LTSkinResource defaultSkin = new LTSkinResource();
            defaultSkin.name = "默认";
            defaultSkin.skin_cover = "file:///android_asset/preview/default_skin_preview.png";
            defaultSkin.id = 10000L;
            defaultSkin.lasttime = System.currentTimeMillis();
            defaultSkin.type = 0;
            mDao.insertOrReplace(defaultSkin);
            return defaultSkin;
        }
    }

    public interface OnSkinEnableListener {
        void onSkinEnable();
    }
}
