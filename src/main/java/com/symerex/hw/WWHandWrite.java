/*
 * Declares the Java side of the native library dwEngineHw: each method is a static native call
 * taking and returning ints and primitive arrays, with text passed as char[] or byte[] rather than
 * String. The library is loaded once when the class initializes, before any native method can run.
 * The int constants give the values for key codes, key event types, language IDs, range bit flags,
 * input modes, keyboard types and result codes.
 */
package com.symerex.hw;

import android.content.Context;

public class WWHandWrite
{
    public static final int KEY_WILDCHAR = 63;

    /**
     * Character key codes reuse ASCII values; digits run 48 to 57 in order, so KEY_0 + 7 = 55 =
     * KEY_7.
     */
    public static final int KEY_NULL = 0;
    public static final int KEY_0 = 48;
    public static final int KEY_1 = 49;
    public static final int KEY_2 = 50;
    public static final int KEY_3 = 51;
    public static final int KEY_4 = 52;
    public static final int KEY_5 = 53;
    public static final int KEY_6 = 54;
    public static final int KEY_7 = 55;
    public static final int KEY_8 = 56;
    public static final int KEY_9 = 57;
    /**
     * Lowercase letters run 97 to 122 in order, so KEY_A + 25 = 122 = KEY_Z.
     */
    public static final int KEY_A = 97;
    public static final int KEY_B = 98;
    public static final int KEY_C = 99;
    public static final int KEY_D = 100;
    public static final int KEY_E = 101;
    public static final int KEY_F = 102;
    public static final int KEY_G = 103;
    public static final int KEY_H = 104;
    public static final int KEY_I = 105;
    public static final int KEY_J = 106;
    public static final int KEY_K = 107;
    public static final int KEY_L = 108;
    public static final int KEY_M = 109;
    public static final int KEY_N = 110;
    public static final int KEY_O = 111;
    public static final int KEY_P = 112;
    public static final int KEY_Q = 113;
    public static final int KEY_R = 114;
    public static final int KEY_S = 115;
    public static final int KEY_T = 116;
    public static final int KEY_U = 117;
    public static final int KEY_V = 118;
    public static final int KEY_W = 119;
    public static final int KEY_X = 120;
    public static final int KEY_Y = 121;
    public static final int KEY_Z = 122;
    /**
     * Each uppercase code is exactly 32 below its lowercase code: KEY_UA = 65 = KEY_A - 32.
     */
    public static final int KEY_UA = 65;
    public static final int KEY_UB = 66;
    public static final int KEY_UC = 67;
    public static final int KEY_UD = 68;
    public static final int KEY_UE = 69;
    public static final int KEY_UF = 70;
    public static final int KEY_UG = 71;
    public static final int KEY_UH = 72;
    public static final int KEY_UI = 73;
    public static final int KEY_UJ = 74;
    public static final int KEY_UK = 75;
    public static final int KEY_UL = 76;
    public static final int KEY_UM = 77;
    public static final int KEY_UN = 78;
    public static final int KEY_UO = 79;
    public static final int KEY_UP = 80;
    public static final int KEY_UQ = 81;
    public static final int KEY_UR = 82;
    public static final int KEY_US = 83;
    public static final int KEY_UT = 84;
    public static final int KEY_UU = 85;
    public static final int KEY_UV = 86;
    public static final int KEY_UW = 87;
    public static final int KEY_UX = 88;
    public static final int KEY_UY = 89;
    public static final int KEY_UZ = 90;

    public static final int KEY_Dot = 46;
    public static final int KEY_AT = 64;
    public static final int KEY_Star = 42;
    public static final int KEY_Sharp = 35;
    public static final int KEY_SEPARATOR = 39;

    /**
     * Values from 33 to 125; none of the fifteen equals any other character code in this class.
     */
    public static final int MYEXT_1 = 123;
    public static final int MYEXT_2 = 125;
    public static final int MYEXT_3 = 91;
    public static final int MYEXT_4 = 93;
    public static final int MYEXT_5 = 40;
    public static final int MYEXT_6 = 41;
    public static final int MYEXT_7 = 36;
    public static final int MYEXT_8 = 38;
    public static final int MYEXT_9 = 37;
    public static final int MYEXT_10 = 59;
    public static final int MYEXT_11 = 33;
    public static final int MYEXT_12 = 94;
    public static final int MYEXT_13 = 34;
    public static final int MYEXT_14 = 44;
    public static final int MYEXT_15 = 124;

    /**
     * Function keys sit at 128 to 135, above 127, so they never clash with character codes; note
     * Right is 130 and Up is 131, unlike their declaration order.
     */
    public static final int KEY_FUNC_NULL = 128;
    public static final int KEY_Left = 129;
    public static final int KEY_Up = 131;
    public static final int KEY_Right = 130;
    public static final int KEY_Down = 132;
    public static final int KEY_OK = 133;
    public static final int KEY_Back = 134;
    public static final int KEY_Return = 135;

    // API按键
    public static final int KEY_API_NULL = 144;
    public static final int KEY_API_SHORTCUTS = 145;
    public static final int KEY_API_SWITCH_LT_LOWUP = 146;
    public static final int SPKEY_API_RESET = 147;
    public static final int SPKEY_API_SYLLABLE = 148;
    public static final int SPKEY_API_ASSOCIATE = 149;

    /**
     * Language IDs run from 0 to 27 without gaps, then jump to 66; values in between are not
     * defined here.
     */
    public static final int SL_None = 0;
    public static final int SL_Afrikaans = 1;
    public static final int SL_Albanian = 2;
    public static final int SL_Arabic = 3;
    public static final int SL_Basque = 4;
    public static final int SL_Belarusian = 5;
    public static final int SL_Bulgarian = 6;
    public static final int SL_Catalan = 7;
    public static final int SL_Chinese = 8;
    public static final int SL_Croatian = 9;
    public static final int SL_Czech = 10;
    public static final int SL_Danish = 11;
    public static final int SL_Dutch = 12;
    public static final int SL_English = 13;
    public static final int SL_Estonian = 14;
    public static final int SL_Faeroese = 15;
    public static final int SL_Farsi = 16;
    public static final int SL_Finnish = 17;
    public static final int SL_French = 18;
    public static final int SL_Gaelic = 19;
    public static final int SL_German = 20;
    public static final int SL_Greek = 21;
    public static final int SL_Hebrew = 22;
    public static final int SL_Hindi = 23;
    public static final int SL_Hungarian = 24;
    public static final int SL_Icelandic = 25;
    public static final int SL_Indonesian = 26;
    public static final int SL_Italian = 27;

    public static final int SL_Myanmar = 66;

    /**
     * Event types are 0 to 4, one value per kind of touch event.
     */
    public static final int Type_Down = 0;
    public static final int Type_Up = 1;
    public static final int Type_SWYPEING = 2;
    public static final int Type_STOP = 3;
    public static final int Type_LongPress = 4;

    /**
     * Each range value is a single bit, so ranges can be OR-ed into one mask without overlap, e.g.
     * NUMBER | LOWER_CHAR | UPPER_CHAR = 7.
     */
    public static final int WWHW_RANGE_NUMBER = 1;
    public static final int WWHW_RANGE_LOWER_CHAR = 2;
    public static final int WWHW_RANGE_UPPER_CHAR = 4;
    public static final int WWHW_RANGE_ASC_SYMBOL = 8;
    public static final int WWHW_RANGE_CHN_SYMBOL = 2048;
    public static final int WWHW_RANGE_GB2312 = 32768;

    /**
     * Input modes 0 to 6, with 0 meaning none.
     */
    public static final int IM_NULL = 0;
    public static final int IM_PINYIN = 1;
    public static final int IM_STROKE = 2;
    public static final int IM_FIXCODE = 3;
    public static final int IM_MYANMAR = 4;
    public static final int IM_LATIN = 5;
    public static final int IM_CHAR = 6;

    public static final int KBT_DIGIT = 1;
    public static final int KBT_QWERTY = 2;

    /**
     * 0 is success and 1 is ignored, while every failure code is 16 or more, so a result >=
     * SMR_Failed signals an error.
     */
    public static final int SMR_OK = 0;
    public static final int SMR_Ignored = 1;
    public static final int SMR_Failed = 16;
    public static final int SMR_EngineNotInit = 17;
    public static final int SMR_NoEngine = 18;
    public static final int SMR_NullEvent = 19;
    public static final int SMR_InvalidEventType = 20;

    /**
     * Every method below is static and native; calling one before the library has loaded fails
     * with UnsatisfiedLinkError.
     */
    public native static int Authorization(char[] arr);

    public native static int apkBinding(Context context);

    /**
     * The file name is passed as bytes, so the caller chooses the character encoding.
     */
    public native static int hwInit(byte[] user_db_filename, int flag);

    public native static int hwRecognize(short[] shortarray, char[] chararray, int num, int flag);

    public native static int hwRecognizeMulti(short[] shortarray, char[] chararray);

    public native static int imSplImeInit(int cand_num, int cn_style, int rangeMask, byte[] ime_data_path, byte[] func_lib_path);

    public native static int imSplImeDeinit();

    public native static int imSplImeProcessKey(int key_code, int key_type, int change_ft);

    /**
     * Getters that take no arguments can only return state held inside the native library from
     * earlier calls.
     */
    public native static int imGetGlobals_outputInfo_isCanUpScreen();

    public native static char[] imGetGlobals_outputInfo_syllables(int arg1);

    public native static char[] imGetGlobals_outputInfo_inputString();

    public native static char[] imGetGlobals_outputInfo_compString();

    public native static int imGetGlobals_outputInfo_upscreenLen();

    public native static char[] imGetGlobals_outputInfo_upscreenStr();

    public native static int imGetGlobals_outputInfo_syllableIndex();

    public native static int imGetGlobals_outputInfo_syllableNum();

    public native static int imGetGlobals_outputInfo_isAssociateMode();

    public native static int imGetGlobals_All_select(int arg1);

    public native static int imGetGlobals_All_candidatesNum();

    public native static char[] imGetGlobals_All_candidates(int arg1);

    public native static char[] imSplImeCandPinyin(int arg1);

    public native static int imSplImeCandProperty(int arg1);

    public native static int imSplImeCopyUserDB(byte[] file_path);

    public native static int imSplImeCreateUserDB(int arg1, byte[] arg2);

    public native static int imSplImeHwAssociate(char[] arg1);

    public native static int imSplImePrepareUserDB(int arg1);

    public native static int imSplImeUserAddExt(int arg1, byte[] arg2, char[] arg3, int arg4, char[] arg5, int arg6);

    public native static int imSplImeUserDBDelPhr(int arg1, byte[] arg2, int arg3);

    public native static char[] imSplImeUserDBGetCode(int arg1, byte[] arg2, int arg3);

    public native static int imSplImeUserDBGetCount(int arg1, byte[] arg2);

    public native static int imSplImeUserDBGetFrequency(int arg1, byte[] arg2, int arg3);

    public native static char[] imSplImeUserDBGetPhr(int arg1, byte[] arg2, int arg3);

    public native static int imSplImeUserDBIsNewPhr(int arg1, byte[] arg2, int arg3);

    public native static int imSplImeUserDBItemExisted(int arg1, byte[] arg2, char[] arg3, int arg4, char[] arg5, int arg6);

    public native static char[] imSplImeCandPinyin9(int arg1);

    /**
     * Runs once when the class is initialized; reading the compile-time KEY_ and other constants
     * from other classes is inlined by javac and does not trigger it, but any native call does.
     */
    static
    {
        // On Android this loads libdwEngineHw.so; if it cannot be found the UnsatisfiedLinkError
        // escapes class initialization and later uses of the class fail with NoClassDefFoundError.
        System.loadLibrary("dwEngineHw");
    }
}
