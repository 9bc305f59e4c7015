/*
 * Tracks the soft keyboard's input mode as one packed int and turns it into the layout name and
 * ini file the keyboard loads. The mode changes in two ways: requestInputWithSkb picks one from an
 * editor's input type when a field is bound, and switchModeForKeyCode picks one from a negative
 * key code pressed on the keyboard. Modes the user chooses are stored through saveInputMode, which
 * moves the old mode into mPreviousInputMode so the -18 key can return to it. getSkbIniName also
 * starts the matching decoder engine, so the engine it starts follows whatever mode is current
 * when it is called.
 */
package com.seltano.ime.module.ime;

import android.view.inputmethod.EditorInfo;

import com.symerex.hw.IMDecoderService;
import com.seltano.ime.module.ime.utils.HPKeyboardType;

public class InputModeSwitcher {
    /**
     * Each mode packs four hex-digit fields matching the MASK_ constants below: layout in the top
     * digit, then language, then letter case, then keyboard type. For example MODE_SKB_CHINESE_T9
     * 0x31020000 reads as T9 layout 3, Chinese 1, no case 0 and nine-key type 2.
     */
    public static final int MODE_SKB_PHONE_NUM = 0x40000000;
    public static final int MODE_SKB_ENGLISH_LOWER = 0x12100000;
    public static final int MODE_SKB_ENGLISH_UPPER = 0x12200000;
    public static final int MODE_SKB_CHINESE = 0x11010000;
    public static final int MODE_SKB_CHINESE_T9 = 0x31020000;
    public static final int MODE_SKB_CHINESE_STROKE = 0x31030000;
    public static final int MODE_SKB_CHINESE_HW = 0x51040000;
    public static final int MODE_SKB_SYMBOL_CN = 0x21000000;
    public static final int MODE_SKB_SYMBOL_EN = 0x22000000;
    public static final int MODE_UNSET = 0;

    /**
     * Keeps only the top hex digit; getSkbLayout switches on the result.
     */
    private static final int MASK_SKB_LAYOUT = 0xf0000000;
    private static final int MASK_SKB_LAYOUT_PHONE = 0x40000000;
    private static final int MASK_SKB_LAYOUT_QWERTY = 0x10000000;
    private static final int MASK_SKB_LAYOUT_SYMBOL = 0x20000000;
    private static final int MASK_SKB_LAYOUT_T9 = 0x30000000;
    private static final int MASK_SKB_LAYOUT_HW = 0x50000000;
    private static final int MASK_LANGUAGE = 0x0f000000;
    private static final int MASK_LANGUAGE_CN = 0x01000000;
    private static final int MASK_LANGUAGE_EN = 0x02000000;
    private static final int MASK_CASE = 0x00f00000;
    private static final int MASK_CASE_LOWER = 0x00100000;
    private static final int MASK_CASE_UPPER = 0x00200000;
    private static final int MASK_TYPE = 0x000f0000;
    private static final int MASK_TYPE_26Key = 0x00010000;
    private static final int MASK_TYPE_9Key = 0x00020000;
    private static final int MASK_TYPE_STROKE = 0x00030000;
    private static final int MASK_TYPE_HW = 0x00040000;

    private PinyinIME mImeService = null;

    /**
     * Mode now in effect; the query methods, getSkbLayout and getSkbIniName all read this field.
     */
    private int mInputMode = MODE_UNSET;

    /**
     * Mode held before the last saveInputMode call; key code -18 switches back to it.
     */
    private int mPreviousInputMode = MODE_UNSET;

    /**
     * Last mode stored through saveInputMode. requestInputWithSkb restores it for ordinary fields.
     * Unlike mInputMode, it is not changed when a number or password-like field forces a mode.
     */
    private int mCurrentInputMode = MODE_UNSET;

    private EditorInfo mEditorInfo;

    public int mLastInputMode = MODE_SKB_CHINESE;

    /**
     * Keeps the service for keyboard-type lookups and decoder initialisation.
     */
    public InputModeSwitcher(PinyinIME imeService){
        mImeService = imeService;
        mImeService.getResources();
    }

    public int getInputMode() {
        return mInputMode;
    }

    /**
     * Stores through saveInputMode, so the old mode becomes the one the -18 key returns to.
     */
    public void setInputMode(int inputMode){
        saveInputMode(inputMode);
    }

    public String getSkbLayout() {
        String layout = null;
        int inputMode = mInputMode;

        // Only the top digit decides the layout, so modes sharing a layout share a name:
        // 0x11010000 and 0x12100000 both mask to 0x10000000 and give layout_py26. MODE_UNSET masks
        // to 0 and falls to the T9 default.
        inputMode = inputMode & MASK_SKB_LAYOUT;
        switch (inputMode) {
            case MASK_SKB_LAYOUT_HW:
                layout = "layout_hw";
                break;
            case MASK_SKB_LAYOUT_PHONE:
                layout = "layout_num9";
                break;
            case MASK_SKB_LAYOUT_QWERTY:
                layout = "layout_py26";
                break;
            case MASK_SKB_LAYOUT_SYMBOL:
                layout = "layout_symbol";
                break;
            case MASK_SKB_LAYOUT_T9:
                layout = "layout_py9";
                break;
            default:
                layout = "layout_py9";
                break;
        }
        return layout;
    }

    /**
     * Matches the whole mode value, not a masked field. For decoder-backed modes it starts the
     * engine first: pinyin with 26 or 9 keys, stroke, handwriting or English. Number and symbol
     * modes start no engine. Any other value, MODE_UNSET included, gives py9.ini without starting
     * an engine.
     */
    public String getSkbIniName() {
        String ini = new String();
        switch (mInputMode) {
            case MODE_SKB_CHINESE: {
                IMDecoderService.pyInit(mImeService,26);
                ini = "py26.ini";
                break;
            }
            case MODE_SKB_CHINESE_T9:
                IMDecoderService.pyInit(mImeService,9);
                ini = "py9.ini";
                break;
            case MODE_SKB_CHINESE_STROKE:
                IMDecoderService.skInit(mImeService);
                ini = "stroke.ini";
                break;
            case MODE_SKB_CHINESE_HW: {
                IMDecoderService.hwInit(mImeService);
                ini = "hw.ini";
                break;
            }
            case MODE_SKB_PHONE_NUM:
                ini = "num9.ini";
                break;
            case MODE_SKB_SYMBOL_CN:
                ini = "cn_symbol.ini";
                break;
            case MODE_SKB_SYMBOL_EN:
                ini = "en_symbol.ini";
                break;
            case MODE_SKB_ENGLISH_LOWER:
                IMDecoderService.enInit(mImeService);
                ini = "en26_lower.ini";
                break;
            case MODE_SKB_ENGLISH_UPPER:
                IMDecoderService.enInit(mImeService);
                ini = "en26_upper.ini";
                break;
            default:
                ini = "py9.ini";
                break;
        }
        return ini;
    }


    /**
     * Maps a negative function-key code to a new mode and always stores it, so the old mode
     * becomes the previous one. A key code not listed, or -7 with a keyboard type outside 1 to 4,
     * stores and returns MODE_UNSET.
     */
    public int switchModeForKeyCode(int keyCode) {
        int inputMode = MODE_UNSET;
        // Keyboard types: 1 T9 pinyin, 2 QWERTY pinyin, 3 stroke, 4 handwriting.
        int keyboardType = HPKeyboardType.getCurrentType(mImeService);
        switch (keyCode) {
            case -20:
            case -8:
                inputMode = MODE_SKB_ENGLISH_UPPER;
                break;
            case -17:
                inputMode = MODE_SKB_PHONE_NUM;
                break;
            case -19:
                inputMode = MODE_SKB_ENGLISH_LOWER;
                break;
            case -5:
                inputMode = MODE_SKB_SYMBOL_CN;
                break;
            case -6:
                inputMode = MODE_SKB_SYMBOL_EN;
                break;
            // The symbol page follows the current language: English modes get English symbols, and
            // anything else gets Chinese ones.
            case -4:
                if (mInputMode == MODE_SKB_ENGLISH_LOWER ||
                        mInputMode == MODE_SKB_ENGLISH_UPPER) {
                    inputMode = MODE_SKB_SYMBOL_EN;
                } else {
                    inputMode = MODE_SKB_SYMBOL_CN;
                }
                break;
            case -7:
                if( keyboardType == 1){
                    inputMode = MODE_SKB_CHINESE_T9;
                }else if( keyboardType == 2){
                    inputMode = MODE_SKB_CHINESE;
                }else if( keyboardType == 3){
                    inputMode = MODE_SKB_CHINESE_STROKE;
                }else if( keyboardType == 4){
                    inputMode = MODE_SKB_CHINESE_HW;
                }
                break;
            // Returns to the mode before the last save. The save then records the current mode as
            // previous, so pressing -18 again goes back. Example: in T9, -4 gives SYMBOL_CN with
            // T9 previous; then -18 gives T9 with SYMBOL_CN previous.
            case -18:
                inputMode = mPreviousInputMode;
                break;
            default:
                break;
        }

        saveInputMode(inputMode);
        return inputMode;
    }

    /**
     * Picks a mode for a newly bound editor from the class and variation bits of its input type,
     * and returns it.
     */
    public int requestInputWithSkb(EditorInfo editorInfo) {
        switch (editorInfo.inputType & EditorInfo.TYPE_MASK_CLASS) {
            case EditorInfo.TYPE_CLASS_DATETIME:
            case EditorInfo.TYPE_CLASS_PHONE:
            case EditorInfo.TYPE_CLASS_NUMBER:
                // Assigned directly instead of through saveInputMode, so mCurrentInputMode and
                // mPreviousInputMode keep the user's mode. For example, stroke mode, then a number
                // field, then a text field restores stroke.
                mInputMode = MODE_SKB_PHONE_NUM;
                break;
            case EditorInfo.TYPE_CLASS_TEXT:
                int variation = editorInfo.inputType & EditorInfo.TYPE_MASK_VARIATION;
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_URI) {
                    // Email, password and URI fields start in lower-case English, again without
                    // touching the saved modes.
                    mInputMode = MODE_SKB_ENGLISH_LOWER;
                } else {
                    // Reuses the last user-stored mode. Only when nothing is stored yet does it
                    // derive a Chinese mode from the keyboard type setting.
                    if (mCurrentInputMode != MODE_UNSET) {
                        mInputMode = mCurrentInputMode;
                    } else {
                        int keyboardType = HPKeyboardType.getCurrentType(mImeService);
                        if( keyboardType == 1){
                            mInputMode = MODE_SKB_CHINESE_T9;
                        }else if( keyboardType == 2){
                            mInputMode = MODE_SKB_CHINESE;
                        }else if( keyboardType == 3){
                            mInputMode = MODE_SKB_CHINESE_STROKE;
                        }else if( keyboardType == 4){
                            mInputMode = MODE_SKB_CHINESE_HW;
                        }
                        // mInputMode already holds the new mode, so this save makes the previous
                        // mode equal to it. With a keyboard type outside 1 to 4, mInputMode keeps
                        // its old value, and that value is what gets saved.
                        saveInputMode(mInputMode);
                    }
                }
                break;
            default:
                // Any other input class is handled exactly like ordinary text.
                if (mCurrentInputMode != MODE_UNSET) {
                    mInputMode = mCurrentInputMode;
                } else {
                    int keyboardType = HPKeyboardType.getCurrentType(mImeService);
                    if( keyboardType == 1){
                        mInputMode = MODE_SKB_CHINESE_T9;
                    }else if( keyboardType == 2){
                        mInputMode = MODE_SKB_CHINESE;
                    }else if( keyboardType == 3){
                        mInputMode = MODE_SKB_CHINESE_STROKE;
                    }else if( keyboardType == 4){
                        mInputMode = MODE_SKB_CHINESE_HW;
                    }
                    saveInputMode(mInputMode);
                }
                break;
        }

        mEditorInfo = editorInfo;
        return mInputMode;
    }

    public boolean isEnglishWithSkb() {
        return (MODE_SKB_ENGLISH_LOWER == mInputMode || MODE_SKB_ENGLISH_UPPER == mInputMode);
    }

    public boolean isStrokeWithSkb() {
        return (MODE_SKB_CHINESE_STROKE == mInputMode);
    }

    public boolean isEnglishUpperCaseWithSkb() {
        if (MODE_SKB_ENGLISH_UPPER == mInputMode)
            return true;
        else
            return false;
    }

    /**
     * Handwriting mode is not counted as Chinese text here; isChineseTextWithSkb applies the same
     * test.
     */
    public boolean isChineseText() {
        return (MODE_SKB_CHINESE == mInputMode || MODE_SKB_CHINESE_STROKE == mInputMode || MODE_SKB_CHINESE_T9 == mInputMode);
    }

    public boolean isChineseTextWithSkb() {
        return (MODE_SKB_CHINESE == mInputMode || MODE_SKB_CHINESE_STROKE == mInputMode || MODE_SKB_CHINESE_T9 == mInputMode);
    }

    public boolean isSymbolWithSkb() {
        return (MODE_SKB_SYMBOL_CN == mInputMode || MODE_SKB_SYMBOL_EN == mInputMode);
    }

    /**
     * Order matters: mPreviousInputMode must read mInputMode before it is overwritten.
     */
    private void saveInputMode(int inputMode) {
        mPreviousInputMode = mInputMode;
        mInputMode = inputMode;
        mCurrentInputMode = inputMode;
    }

    public int requestBackToPreviousSkb() {
        return 0;
    }
}
