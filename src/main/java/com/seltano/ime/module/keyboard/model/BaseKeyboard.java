/*
 * Loads a keyboard layout from an ini asset into an ordered map of key name to BaseKey, and caches
 * the result. createFromAsset looks the asset path up in a shared 16-entry LRU cache and only on a
 * miss calls parseFromAsset, which loads an IniFile and runs parse. parse walks the numbered key
 * sections, then KeyEnter, then the optional KeyList, calling parseKey for each. Cached instances
 * are shared by every caller that asks for the same path.
 */
package com.seltano.ime.module.keyboard.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.LruCache;

import com.seltano.ime.module.theme.utils.IniFile;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 键盘布局配置类.
 */
public class BaseKeyboard {
    /**
     * Insertion-ordered map, filled only by parse; getValues hands this same map to callers.
     */
    private Map<String, BaseKey> mKeys;//全部key

    public static BaseKeyboard createFromAsset(Context context, String depex) {
        // Prefixes "layout/", so "py9.ini" becomes "layout/py9.ini", and that full path is also
        // the cache key.
        return createFromAsset(context.getAssets(), LAYOUT_DIR + depex);
    }

    public static BaseKeyboard createFromAsset(AssetManager am, String depex) {
        // Locking on the cache makes the lookup, parse and put one step, so two threads asking for
        // the same layout parse it only once; parsing runs while holding the lock.
        synchronized (sDynamicLayout) {
            BaseKeyboard layout = sDynamicLayout.get(depex);

            if (layout != null)
                return layout;

            layout = parseFromAsset(am, depex);

            sDynamicLayout.put(depex, layout);
            return layout;
        }
    }

    /**
     * 解析布局配置.
     *
     * @param am     AssetManager.
     * @param depex  配置文件ini.
     */
    private static BaseKeyboard parseFromAsset(AssetManager am, String depex) {
        // The ini must be loaded before parse reads any section from it.
        BaseKeyboard layout = new BaseKeyboard();
        IniFile ini = new IniFile();
        ini.load(am, depex);
        layout.parse(ini);
        return layout;
    }

    private static final String LAYOUT_DIR = "layout/";
    //已解析布局的缓存,最多16个
    private static final LruCache<String, BaseKeyboard> sDynamicLayout = new LruCache<>(16);

    private void parse(IniFile ini) {
        mKeys = new LinkedHashMap<>();

        // Key_Num_Range must be two comma-separated integers, start and end, with end included.
        // For example "1,30" yields sections Key1 to Key30, which is 30 entries.
        String range_str = ini.get("Keyboard", "Key_Num_Range", null);
        String[] ranges = range_str.split(",");
        int start = Integer.valueOf(ranges[0]);
        int end = Integer.valueOf(ranges[1]);
        for (int i = start; i <= end; i++) {
            String key = "Key" + i;
            BaseKey baseKey = parseKey(key, ini);
            mKeys.put(key, baseKey);
        }
        // KeyEnter is added after the numbered keys whatever the range, so iteration order is
        // Key<start>..Key<end>, KeyEnter, then KeyList if present.
        mKeys.put("KeyEnter", parseKey("KeyEnter", ini));
        // Boolean.valueOf is true only for "true", ignoring case, so any other text leaves KeyList
        // out.
        String has = ini.get("Keyboard", "Has_Symbol", "false");
        if (!TextUtils.isEmpty(has) && Boolean.valueOf(has)) {
            mKeys.put("KeyList", parseKey("KeyList", ini));
        }
    }

    /**
     * Reads each property on its own; a missing or empty value leaves the field at its default.
     * Numeric fields go through Integer.valueOf, which throws NumberFormatException on non-integer
     * text such as "0x1771".
     */
    private BaseKey parseKey(String keyName, IniFile ini) {
        String value;

        BaseKey baseKey = new BaseKey();

        value = ini.get(keyName, "Tag", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Tag = value;
        }

        value = ini.get(keyName, "Click_Code", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Click_Code = Integer.valueOf(value);
        }

        value = ini.get(keyName, "Click_Input", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Click_Input = value;
        }

        value = ini.get(keyName, "LongPress_Style", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.LongPress_Style = Integer.valueOf(value);
        }

        value = ini.get(keyName, "LongPress_Input", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.LongPress_Input = value;
        }

        value = ini.get(keyName, "Vice", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Vice = value;
        }

        value = ini.get(keyName, "Label", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Label = value;
        }

        value = ini.get(keyName, "Label_Size", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Label_Size = Integer.valueOf(value);
        }

        value = ini.get(keyName, "Label_Offset", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Label_Offset = Integer.valueOf(value);
        }

        value = ini.get(keyName, "Vice_Size", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Vice_Size = Integer.valueOf(value);
        }

        value = ini.get(keyName, "Icon_Size", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Icon_Size = Integer.valueOf(value);
        }

        // The default here is "false", not null, so Typeface is parsed even when the section lacks
        // it.
        value = ini.get(keyName, "Typeface", "false");
        if (!TextUtils.isEmpty(value)) {
            baseKey.Typeface = Boolean.valueOf(value);
        }


        value = ini.get(keyName, "Type", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Type = Integer.valueOf(value);
        }

        value = ini.get(keyName, "Type_Mode", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Type_Mode = Integer.valueOf(value);
        }

        value = ini.get(keyName, "Bubble", null);
        if (!TextUtils.isEmpty(value)) {
            baseKey.Bubble = value;
        }

        return baseKey;
    }

    public Map<String, BaseKey> getValues() {
        return mKeys;
    }

    /**
     * The symbol list is KeyList's Label split on commas, for example "a,b,c" gives [a, b, c].
     * Returns null when there is no KeyList or its label is empty. Arrays.asList gives a
     * fixed-size list, so add or remove on it throws.
     */
    public List<String> getSymbolList() {
        BaseKey symbolKey = mKeys.get("KeyList");
        if (symbolKey == null) {
            return null;
        }
        String value = symbolKey.Label;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return Arrays.asList(value.split(","));
    }
}
