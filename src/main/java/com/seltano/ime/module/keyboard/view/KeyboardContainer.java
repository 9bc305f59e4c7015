/*
 * Holds one pre-inflated keyboard view per layout name and shows only the one the input mode calls
 * for. All five views are built and added once in initView. updateInputMode asks the
 * InputModeSwitcher for the layout and key-definition file names, loads the keyboard into the
 * matching view and hides the others. setInputModeSwitcher must be called before updateInputMode,
 * and the remaining methods forward updates to views picked by fixed names.
 */
package com.seltano.ime.module.keyboard.view;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.InputModeSwitcher;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.keyboard.model.BaseKeyboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyboardContainer extends RelativeLayout {
    private PinyinIME mPinyinIME;
    /**
     * Looked up with the names returned by getSkbLayout, so its keys must match them; insertion
     * order fixes the iteration order in showKeyboardView.
     */
    private Map<String, BaseKeyboardView> mLayoutMap;

    public KeyboardContainer(Context context) {
        this(context, null);
    }

    public KeyboardContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        mPinyinIME = PinyinIME.getInstance();

        // Every layout is inflated up front, and all five views keep the default visibility until
        // showKeyboardView hides all but one.
        mLayoutMap = new LinkedHashMap<>();
        //9键盘
        BaseKeyboardView layout_nine = new BaseKeyboardView(getContext());
        layout_nine.loadLayout(R.layout.layout_keyboard_num9);
        mLayoutMap.put("layout_num9", layout_nine);
        //拼音9键
        BaseKeyboardView layout_py9 = new BaseKeyboardView(getContext());
        layout_py9.loadLayout(R.layout.layout_keyboard_py9);
        mLayoutMap.put("layout_py9", layout_py9);
        //26键
        BaseKeyboardView layout_py26 = new BaseKeyboardView(getContext());
        layout_py26.loadLayout(R.layout.layout_keyboard_py26);
        mLayoutMap.put("layout_py26", layout_py26);
        //符号键
        BaseKeyboardView layout_symbol = new BaseKeyboardView(getContext());
        layout_symbol.loadLayout(R.layout.layout_keyboard_symbol);
        mLayoutMap.put("layout_symbol", layout_symbol);
        //手写键盘
        BaseKeyboardView layout_hw = new BaseKeyboardView(getContext());
        layout_hw.loadLayout(R.layout.layout_keyboard_hw);
        mLayoutMap.put("layout_hw", layout_hw);


        addView(layout_nine);
        addView(layout_py9);
        addView(layout_py26);
        addView(layout_symbol);
        addView(layout_hw);
    }



    /**
     * 更新布局
     * 根据输入模式切换器的状态
     */
    public void updateInputMode() {
        String layoutName = mInputModeSwitcher.getSkbLayout();
        BaseKeyboardView keyboardView = mLayoutMap.get(layoutName);
        String iniName = mInputModeSwitcher.getSkbIniName();
        BaseKeyboard keyboard = BaseKeyboard.createFromAsset(getContext(), iniName);
        // The asset is parsed on every call but applied only when no pair is set yet or the layout
        // name or file name differs from the current pair. For example, going from layout_py9 to
        // layout_py26 with the same file reloads and shows layout_py26, while repeating the
        // current pair does nothing.
        if (TextUtils.isEmpty(mCurrentLayout) || TextUtils.isEmpty(mCurrentIni) || !mCurrentLayout.equals(layoutName) || !mCurrentIni.equals(iniName)) {
            mCurrentLayout = layoutName;
            mCurrentIni = iniName;
            mCurrentView = keyboardView;
            keyboardView.loadKeyboard(keyboard);
            showKeyboardView(layoutName);

        }

    }

    private InputModeSwitcher mInputModeSwitcher;

    private String mCurrentLayout;
    private String mCurrentIni;

    private BaseKeyboardView mCurrentView;

    public void setService(InputMethodService service) {
        // The cast requires the service to be a PinyinIME, otherwise it throws ClassCastException.
        this.mPinyinIME = (PinyinIME) service;
    }

    private void showKeyboardView(String layoutName) {
        // Exactly one view becomes visible and the rest GONE, so hidden layouts take no space; the
        // handwriting pad is reset each time its layout is shown.
        for (Map.Entry<String, BaseKeyboardView> entry : mLayoutMap.entrySet()) {
            View view = entry.getValue();
            if (entry.getKey().equals(layoutName)) {
                if (layoutName.equals("layout_hw")) {
                    ((BaseKeyboardView) view).updateHwPad();
                }
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        }
    }

    public void setInputModeSwitcher(InputModeSwitcher inputModeSwitcher) {
        this.mInputModeSwitcher = inputModeSwitcher;
    }

    /**
     * 更新键盘
     */
    public void updateView(String layoutKey, String iniName) {
        // Loads the keyboard into the named view without changing visibility, mCurrentView or the
        // current pair, so a later updateInputMode still compares against the previous pair.
        BaseKeyboard baseKeyboard = BaseKeyboard.createFromAsset(getContext(), iniName);
        BaseKeyboardView baseKeyboardView = mLayoutMap.get(layoutKey);
        baseKeyboardView.loadKeyboard(baseKeyboard);
    }

    public void updateEnterTxt() {
        if (mCurrentView != null) {
            mCurrentView.updateEnterTxt();
        }
    }

    public void updateHwPad() {
        BaseKeyboardView hw = mLayoutMap.get("layout_hw");
        hw.updateHwPad();
    }

    public void updateLeft() {
        // Only the pinyin 9-key layout's list is refreshed.
        mLayoutMap.get("layout_py9").updateLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Environment env = Environment.getInstance();
        int width = env.getScreenWidth();
        // Height is forced to top padding plus the keyboard height in EXACTLY mode, matching the
        // keyboard views inside; the width spec passes through.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop() + env.getSkbHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
