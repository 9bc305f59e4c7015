/*
 * Plain data holder for one key, as read from one section of a layout ini file.
 * BaseKeyboard.parseKey fills the public fields, and BaseKeyView reads them to draw the key and to
 * decide what a tap or a hold sends. Any field absent from the ini keeps its Java default of null,
 * 0 or false.
 */
package com.seltano.ime.module.keyboard.model;

/**
 * key信息
 */
public class BaseKey {

    public boolean isFunctionKey() {
        // A key with no Click_Code keeps 0, so it also counts as a function key, alongside the
        // negative HPKeyConfig codes.
        return Click_Code <= 0;
    }

    //Key123
    public String Tag;
    public int Click_Code;
    public String Click_Input;
    //integer(长按事件, 参见 HPKeyConfig.LONG_PRESS_STYLE_*)
    public int LongPress_Style;
    public String LongPress_Input;
    //string(副标签 当注音的音标)
    public String Vice;
    //string(标签)
    public String Label;
    //integer(主要标签字体大小)
    public int Label_Size;
    //integer( 主要标签偏移量 , +: 向下 , -: 向上)
    public int Label_Offset;
    //integer(副标签字体大小)
    public int Vice_Size;
    //integer(图标大小)
    public int Icon_Size;
    //boolean  true 图标模式 false 没
    public boolean Typeface;
    //integer 功能类型
    public int Type;
    //integer 字符输入模式
    public int Type_Mode;
   //气泡标签
    public String Bubble;


    @Override
    public String toString() {
        // Leaves out LongPress_Input, Type_Mode and Bubble, so two keys that differ only in those
        // print the same.
        return "BaseKey{" +
                "Tag='" + Tag + '\'' +
                ", Click_Code=" + Click_Code +
                ", Click_Input='" + Click_Input + '\'' +
                ", LongPress_Style=" + LongPress_Style +
                ", Vice='" + Vice + '\'' +
                ", Label='" + Label + '\'' +
                ", Type=" + Type +
                ", Label_Size=" + Label_Size +
                ", Label_Offset=" + Label_Offset +
                ", Vice_Size=" + Vice_Size +
                ", Icon_Size=" + Icon_Size +
                ", Typeface=" + Typeface +
                '}';
    }
}
