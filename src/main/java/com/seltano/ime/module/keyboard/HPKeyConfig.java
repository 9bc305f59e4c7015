/*
 * Integer constants that layout ini files and the key view share: Type values for a key's role,
 * Click_Code values for function keys, and LongPress_Style values for what holding a key does. All
 * function-key codes are negative, so BaseKey.isFunctionKey (Click_Code <= 0) treats them as
 * function keys. BaseKeyView tests these codes by equality, so each one must stay distinct.
 * LONG_PRESS_STYLE_SHOW_UP is 0x1771, which is 6001 in decimal. BaseKeyboard reads LongPress_Style
 * with Integer.valueOf, so an ini file must write 6001, not the hex form.
 */
package com.seltano.ime.module.keyboard;

/**
 * 键对应代码  键行为常量类.
 * 功能键的代码为负数
 */
public class HPKeyConfig {

    /**
     * 键盘类型  输入
     */
    //功能键
    public static final int KEY_TYPE_FUNCTION = 0x2;
    //普通键
    public static final int KEY_TYPE_NORMAL = 0x1;
    //回车键
    public static final int KEY_TYPE_ENTER = 0x3;//（回车键）

    /**
     * 值处理
     */
    //编码分词
    public final static int CODE_FENCI = -1;
    //中文切换
    public final static int CODE_CHINESE = -8;
    //english
    public final static int CODE_ENGLISH = -7;
    //符号
    public final static int CODE_SYMBOL = -4;
    //语音听写
    public final static int CODE_SPEECH = -3;
    //关闭语言听写
    public final static int CODE_SPEECH_CLOSE = -23;
    //中英文符号
    public final static int CODE_SYMBOL_EN = -5;
    /**
     * Paired with CODE_SYMBOL_EN (-5), one below it.
     */
    public final static int CODE_SYMBOL_CN = -6;

    //关闭键盘
    public final static int CODE_CLOSE = -16;
    //剪切板
    public final static int CODE_CLIP = -15;
    public final static int CODE_RETURN = -18;
    //特殊符号
    public final static int CODE_SPECIAL_SYMBOL = -13;
    public final static int CODE_SPECIAL_FONT = -14;
    //表情
    public final static int CODE_EMOJI = -12;
    //符号列表  GET
    public final static int CODE_SYMBOL_LIST = -11;
    //数字0-9 GET
    public final static int CODE_NUM9 = -17;
    //编辑栏清除
    public final static int CODE_CLEAR_INPUT = -21;
    //回车事件
    public final static int CODE_ENTER = -10;
    //无论如何都采取的Upper效果
    public final static int CODE_EN_ALWAYS_UPPER = -22;

    //大小写快表
    public final static int CODE_EN_LOWER = -20;
    /**
     * BaseKeyView treats two presses of this key or CODE_EN_LOWER within 200 ms as one press of
     * CODE_EN_ALWAYS_UPPER.
     */
    public final static int CODE_EN_UPPER = -19;


    //删除
    public final static int CODE_DELETE = -2;
    //空格
    public final static int CODE_SPACE = -9;


    /**
     * 功能  长按事件
     */
    //无效果
    public final static int LONG_PRESS_STYLE_NONE = 0x00000000;
    //气泡上选择效果
    public final static int LONG_PRESS_STYLE_SHOW_UP = 0x00001771;
    /**
     * 单按键快速点击效果
     */
    public static final int LONG_PRESS_STYLE_INPUT = 6000;
    /**
     * 组合按键一次长按效果
     */
    public static final int LONG_PRESS_STYLE_INPUT_ONCE = 6002;

}
