package com.seltano.ime.module.theme.utils;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ini 文件读写: [Section] 下的 key=value.
 * 只有行首的 # 或 ; 是注释, 值可以以 # 开头 (颜色 #FF112233). 文件不存在或读写失败时保持为空,
 * 不抛异常. 保存时按加入的顺序写出.
 */
public class IniFile {

    private final Map<String, Map<String, String>> mSections = new LinkedHashMap<>();

    public IniFile() {
    }

    public void load(AssetManager am, String path) {
        try {
            load(am.open(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            load(new FileInputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void load(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            Map<String, String> section = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = getSection(line.substring(1, line.length() - 1).trim());
                } else if (section != null && line.indexOf('=') > 0) {
                    int index = line.indexOf('=');
                    section.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
                }
            }
        } finally {
            reader.close();
        }
    }

    private Map<String, String> getSection(String name) {
        Map<String, String> section = mSections.get(name);
        if (section == null) {
            section = new LinkedHashMap<>();
            mSections.put(name, section);
        }
        return section;
    }

    public String get(String section, String key, String defaultValue) {
        Map<String, String> values = mSections.get(section);
        if (values == null || !values.containsKey(key)) {
            return defaultValue;
        }
        return values.get(key);
    }

    public void set(String section, String key, String value) {
        getSection(section).put(key, value);
    }

    public void save(File file) {
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                for (Map.Entry<String, Map<String, String>> section : mSections.entrySet()) {
                    writer.write("[" + section.getKey() + "]\n");
                    for (Map.Entry<String, String> value : section.getValue().entrySet()) {
                        writer.write(value.getKey() + "=" + value.getValue() + "\n");
                    }
                }
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
