/*
 * Reports whether the field being edited belongs to one of two messaging apps. It reads the
 * current EditorInfo from the PinyinIME singleton and compares its packageName with the
 * HPDefineUtils constants. The chat checks also require a fixed fieldId, and every check returns
 * false when there is no EditorInfo.
 */
package com.seltano.ime.utils.help;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.seltano.ime.module.ime.PinyinIME;

public class HPEditorInfoUtil {

    /**
     * TextUtils.equals tolerates a null packageName and returns false for it, because the constant
     * is never null.
     */
    public static boolean isWeixinActivity(){
        EditorInfo editorInfo=PinyinIME.getInstance().getCurrentInputEditorInfo();
        if(editorInfo==null){
            return false;
        }

        if(TextUtils.equals(HPDefineUtils.PACKAGE_NAME_WX,editorInfo.packageName)){
            return true;
        }
        return false;
    }

    /**
     * Narrower than isWeixinActivity: both the package and the fieldId must match, so any other
     * field in the same app gives false.
     */
    public static boolean isWeixinChatActivity(){
        EditorInfo editorInfo=PinyinIME.getInstance().getCurrentInputEditorInfo();
        if(editorInfo==null){
            return false;
        }
        // 微信聊天输入框的控件id
        return TextUtils.equals(HPDefineUtils.PACKAGE_NAME_WX,editorInfo.packageName) && editorInfo.fieldId == 2131822414;
    }

    /**
     * Follows the same pattern with the PACKAGE_NAME_QQ package and its own fieldId.
     */
    public static boolean isQQChatActivity(){
        EditorInfo editorInfo=PinyinIME.getInstance().getCurrentInputEditorInfo();
        if(editorInfo==null){
            return false;
        }

        // QQ聊天输入框的控件id
        return TextUtils.equals(HPDefineUtils.PACKAGE_NAME_QQ, editorInfo.packageName) && editorInfo.fieldId == 2131429260;
    }

    public static boolean isQQActivity(){
        EditorInfo editorInfo=PinyinIME.getInstance().getCurrentInputEditorInfo();
        if(editorInfo==null){
            return false;
        }
        if(TextUtils.equals(HPDefineUtils.PACKAGE_NAME_QQ,editorInfo.packageName)){
            return true;
        }
        return false;
    }
}
