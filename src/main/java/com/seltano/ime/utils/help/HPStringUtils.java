package com.seltano.ime.utils.help;

/**
 * 字符串工具类
 */
public class HPStringUtils extends HPUtilsBase {

    /**
     * 是否是表情字符：表情在BMP之外，以UTF-16代理对出现，高位和低位都算
     */
    public static boolean hasEmojiCharacter(char codePoint) {
        return Character.isSurrogate(codePoint);
    }
}
