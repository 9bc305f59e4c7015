/*
 * Stores key-value settings in one private SharedPreferences file per instance, named at creation
 * with "kiipu" as the default. put and get pick the typed accessor from the runtime type of the
 * value or the default. Every write opens its own editor and saves at once, through apply when the
 * Editor class has it and commit otherwise.
 */
package com.ixtario.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class PrefsStore {
    private static final String DEFAULT_NAME = "kiipu";

    /**
     * Set by create; an instance made with new keeps the default name.
     */
    private String prefsName = DEFAULT_NAME;

    /**
     * @param prefsName Preferences config file name
     */
    public static PrefsStore create(String prefsName) {
        // A null name falls back to the default; an empty name is kept.
        if (prefsName == null) {
            prefsName = DEFAULT_NAME;
        }
        PrefsStore inst = new PrefsStore();
        inst.prefsName = prefsName;
        return inst;
    }

    /**
     * Clear all configuration parameters
     */
    @SuppressWarnings("WeakerAccess")
    public void clear(Context ctx) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.clear();
        EditorApplier.applyOrCommit(editor);
    }

    /**
     * Remove single configuration parameters
     *
     * @param key parameter name
     */
    public void remove(Context ctx, String key) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        EditorApplier.applyOrCommit(editor);
    }

    /**
     * Put single configuration parameters
     *
     * @param key    parameter name
     * @param record configuration value
     */
    @SuppressWarnings("WeakerAccess")
    public void put(Context ctx, String key, Object record) {
        // Each call opens a new editor and saves at once, so several puts mean several separate
        // writes.
        SharedPreferences.Editor editor = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();

        String recordStr = "";
        // Only the five types SharedPreferences stores natively keep their type. Anything else is
        // saved as toString(), so Double 1.5 becomes the string "1.5". record must not be null,
        // since it would reach toString().
        if (record instanceof String) {
            recordStr = (String) record;
            editor.putString(key, recordStr);
        }
        else if (record instanceof Integer) {
            editor.putInt(key, (Integer) record);
        }
        else if (record instanceof Boolean) {
            editor.putBoolean(key, (Boolean) record);
        }
        else if (record instanceof Float) {
            editor.putFloat(key, (Float) record);
        }
        else if (record instanceof Long) {
            editor.putLong(key, (Long) record);
        }
        else {
            recordStr = record.toString();
            editor.putString(key, recordStr);
        }

        EditorApplier.applyOrCommit(editor);
    }

    /**
     * Get config parameters by key.
     *
     * @param key     parameter name
     * @param recDef  default configuration value, its type decides which type is read; returned as is for other types
     * @param <T>     Data type that will return
     * @return Configuration parameters for conversion to specified types
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Context ctx, String key, T recDef) {
        SharedPreferences sp = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        Object ret = null;
        // The default's type decides the accessor, so get(ctx, "n", 0) calls getInt.
        // SharedPreferences throws ClassCastException when the key holds another type.
        if (recDef instanceof String) {
            ret = sp.getString(key, (String) recDef);
        }
        else if (recDef instanceof Integer) {
            ret = sp.getInt(key, (Integer) recDef);
        }
        else if (recDef instanceof Boolean) {
            ret = sp.getBoolean(key, (Boolean) recDef);
        }
        else if (recDef instanceof Float) {
            ret = sp.getFloat(key, (Float) recDef);
        }
        else if (recDef instanceof Long) {
            ret = sp.getLong(key, (Long) recDef);
        }

        // Reached when recDef is null or of another type. A value saved by put as a Double string
        // is never read back through a Double default, which is returned instead.
        if (ret == null) {
            ret = recDef;
        }
        return (T) ret;
    }

    /**
     * Return all config parameters
     */
    @SuppressWarnings("unused")
    public Map<String, ?> getAll2(Context ctx) {
        // Returns the map from getAll directly; values keep the types put stored, including
        // strings for non-native types.
        SharedPreferences sp = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Whether the config file contain special config parameters
     */
    @SuppressWarnings("unused")
    public boolean contains2(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    //补强commit调用
    private static class EditorApplier {

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                // Any of the three caught reflection errors falls through to commit, which writes
                // synchronously.
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            }
            catch (IllegalArgumentException e) {
            }
            catch (IllegalAccessException e) {
            }
            catch (InvocationTargetException e) {
            }

            editor.commit();
        }

        /**
         * Resolved once, when EditorApplier is first used; null when Editor has no public apply
         * method.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        @SuppressWarnings("unchecked")
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            }
            catch (NoSuchMethodException e) {
            }

            return null;
        }
    }
}
