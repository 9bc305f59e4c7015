package com.seltano.ime.module.theme.model.block;

import com.seltano.ime.module.theme.utils.IniFile;

/**
 * 主题Block
 */
public interface Block {
    /**
     * 解析
     */
    public void parse(IniFile iniFile);
}
