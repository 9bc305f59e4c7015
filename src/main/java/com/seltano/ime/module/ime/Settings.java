/*
 * Caches the input method's boolean preferences in static fields and writes each change straight
 * through to SharedPreferences. getInstance loads the cache once from the preferences it is first
 * given. Each setter updates the cache and commits its single key, and writeBack commits all five
 * at once. The same static SharedPreferences also serves isDiffVer, which compares the app's
 * version name with the one last stored. Because every write goes through mSharedPref, getInstance
 * or getPref must run before any setter or writeBack.
 */
package com.seltano.ime.module.ime;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.listener.SimpleClickListener;

public class Settings {

    private static final String ANDPY_CONFS_KEYSOUND_KEY = "ime_key_sound";
    private static final String ANDPY_CONFS_VIBRATE_KEY = "ime_key_vibrate";
    private static final String ANDPY_CONFS_TRADITIONAL_KEY = "ime_key_traditional_input";
    private static final String ANDPY_CONFS_CLIPBOARD_KEY = "ime_key_clipboard";
    private static final String ANDPY_CONFS_SYMBOL_LOCK_KEY = "ime_key_symbol_lock";

    /**
     * Static, so all callers share one cached copy; only the constructor loads these values.
     */
    private static boolean mKeySound;
    private static boolean mVibrate;
    private static boolean mTraditional;
    private static boolean mClipboard;
    private static boolean mSymbolLock;

    private static Settings mInstance;

    private static SharedPreferences mSharedPref;

    protected Settings(SharedPreferences pref){
        mSharedPref = pref;
        initConfs();
    }

    /**
     * The first call fixes the preferences and loads the cache; later calls return that instance
     * and ignore their argument.
     */
    public static Settings getInstance(SharedPreferences pref){
        if (null == mInstance) {
            mInstance = new Settings(pref);
        }

        return mInstance;
    }

    public static void writeBack() {
        SharedPreferences.Editor editor = mSharedPref.edit();

        editor.putBoolean(ANDPY_CONFS_VIBRATE_KEY, mVibrate);
        editor.putBoolean(ANDPY_CONFS_KEYSOUND_KEY, mKeySound);
        editor.putBoolean(ANDPY_CONFS_TRADITIONAL_KEY, mTraditional);
        editor.putBoolean(ANDPY_CONFS_CLIPBOARD_KEY, mClipboard);
        editor.putBoolean(ANDPY_CONFS_SYMBOL_LOCK_KEY, mSymbolLock);
        // commit writes synchronously before returning, unlike the apply used in isDiffVer.
        editor.commit();
    }

    private void initConfs() {
        // Defaults when a key is missing: key sound and clipboard on; vibrate, traditional input
        // and symbol lock off.
        mKeySound = mSharedPref.getBoolean(ANDPY_CONFS_KEYSOUND_KEY, true);
        mVibrate = mSharedPref.getBoolean(ANDPY_CONFS_VIBRATE_KEY, false);
        mTraditional = mSharedPref.getBoolean(ANDPY_CONFS_TRADITIONAL_KEY, false);
        mClipboard = mSharedPref.getBoolean(ANDPY_CONFS_CLIPBOARD_KEY, true);
        mSymbolLock = mSharedPref.getBoolean(ANDPY_CONFS_SYMBOL_LOCK_KEY, false);
    }

    /**
     * Writes one key without touching the cached fields, so writing one of the five keys here
     * directly leaves its getter out of step.
     */
    public static void writeData(String key,boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getKeySound(){
        return mKeySound;
    }

    public static void setKeySound(boolean ks) {
        mKeySound = ks;
        writeData(ANDPY_CONFS_KEYSOUND_KEY, ks);
    }

    public static boolean getVibrate(){
        return mVibrate;
    }

    public static void setVibrate(boolean vb) {
        mVibrate = vb;
        writeData(ANDPY_CONFS_VIBRATE_KEY, vb);
    }

    public static boolean getTraditional(){
        return mTraditional;
    }

    public static void setTraditional(boolean utt) {
        mTraditional = utt;
        writeData(ANDPY_CONFS_TRADITIONAL_KEY, utt);
    }

    public static boolean getClipboard(){
        return mClipboard;
    }

    public static void setClipboard(boolean cm) {
        mClipboard = cm;
        writeData(ANDPY_CONFS_CLIPBOARD_KEY, cm);
    }

    public static boolean getSymbolLock(){
        return mSymbolLock;
    }

    public static void setSymbolLock(boolean sl) {
        mSymbolLock = sl;
        writeData(ANDPY_CONFS_SYMBOL_LOCK_KEY, sl);
    }

    /**
     * status : 获取SharedPreferences
     * context : 上下文环境
     * return : SharedPreferences
     */
    public static SharedPreferences getPref(Context context) {
        // Sets the shared preferences without loading the cached flags; only the constructor does
        // that.
        if (null == mSharedPref){
            mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return mSharedPref;
    }

    /**
     * Reports whether the installed version name differs from the one stored under version_name,
     * and stores the new name when it does. With nothing stored yet, the default never matches a
     * non-empty version name, so a first run counts as different.
     */
    public static boolean isDiffVer(Context context) {
        boolean diff;

        String verName = getVersion(context);
        // Without a version name there is nothing to compare, so it reports a difference and
        // stores nothing.
        if (TextUtils.isEmpty(verName)){
            Log.e(SimpleClickListener.TAG, "isDiffVer version = null");
            return true;
        }else{
            Log.e(SimpleClickListener.TAG, "isDiffVer version = " + verName);
        }

        SharedPreferences pref = getPref(context);
        String verOld = pref.getString("version_name", "");

        diff = !verName.contentEquals(verOld);
        if (diff){
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("version_name", verName);
            editor.apply();
        }

        return diff;
    }

    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
