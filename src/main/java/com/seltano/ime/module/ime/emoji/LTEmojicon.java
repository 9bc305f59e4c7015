package com.seltano.ime.module.ime.emoji;

import java.io.Serializable;

/**
 * 一个表情：emoji 是提交和显示的文字
 * 常用表情以 JSON 列表存入 share_emoji_common，按 emoji 文字比较
 */
public class LTEmojicon implements Serializable {

    private String emoji;

    private LTEmojicon() {
    }

    public static LTEmojicon fromCodePoint(int codePoint) {
        LTEmojicon emojicon = new LTEmojicon();
        emojicon.emoji = new String(Character.toChars(codePoint));
        return emojicon;
    }

    public static LTEmojicon fromChar(char ch) {
        LTEmojicon emojicon = new LTEmojicon();
        emojicon.emoji = Character.toString(ch);
        return emojicon;
    }

    public static LTEmojicon fromChars(String chars) {
        LTEmojicon emojicon = new LTEmojicon();
        emojicon.emoji = chars;
        return emojicon;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LTEmojicon && emoji.equals(((LTEmojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
