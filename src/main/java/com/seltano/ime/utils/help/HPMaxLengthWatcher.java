/*
 * Enforces a maximum character count on an EditText as text changes. When the text grows past
 * maxLen, onTextChanged cuts it back to the first maxLen characters, puts the cursor back where it
 * was (or at the new end) and shows a toast. The isTextWatcherEnable flag is shared between calls
 * so that the callback caused by its own setText is skipped.
 */
package com.seltano.ime.utils.help;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class HPMaxLengthWatcher implements TextWatcher {

    private Context mContext;

    private int maxLen = 0;

    private EditText editText = null;

    private boolean isFilterEmoji = false;
    /**
     * Set just before setText so that the nested onTextChanged call triggered by that setText
     * returns immediately instead of re-checking.
     */
    private boolean isTextWatcherEnable = false;


    public HPMaxLengthWatcher(Context context, int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
        mContext = context;

    }

    public HPMaxLengthWatcher(Context context, int maxLen, EditText editText, boolean isFilterEmoji) {
        this.maxLen = maxLen;
        this.editText = editText;
        mContext = context;
        this.isFilterEmoji = isFilterEmoji;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        //跳过由下面的setText引起的这一次回调
        if (isTextWatcherEnable) {
            // The flag is cleared here, so only the one callback right after the truncation is
            // skipped.
            isTextWatcherEnable = false;
            return;
        }
        Editable editable = editText.getText();
        int len = editable.length();

        // Example: with maxLen 5, pasting text that makes the field 8 characters long with the
        // cursor at 8 cuts it to 5 characters and moves the cursor to 5.
        if (len > maxLen) {
            isTextWatcherEnable = true;
            // The cursor position is read before setText, because setText resets the selection.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLen);
            editText.setText(newStr);
            editable = editText.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                // Clamps the cursor to the end of the shortened text so setSelection is never
                // given an index past the end.
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
            HPToastUtils.toast(mContext,"最多输入可" + maxLen + "个字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
