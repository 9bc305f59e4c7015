package com.seltano.ime.module.ime;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.ime.model.LTSettingMenu;
import com.seltano.ime.module.ime.model.LTSpecialFont;
import com.seltano.ime.module.ime.utils.HPClipUtils;
import com.seltano.ime.module.ime.utils.HPSpecialFont;
import com.seltano.ime.module.ime.view.LTCandidatesContainer;
import com.seltano.ime.module.ime.view.LTCandidatesView;
import com.seltano.ime.module.ime.view.LTComposingContainer;
import com.seltano.ime.module.ime.view.LTContentContainer;
import com.seltano.ime.module.ime.view.LTDoutuView;
import com.seltano.ime.module.ime.view.LTInputContainer;
import com.seltano.ime.module.ime.view.LTMenuView;
import com.seltano.ime.module.ime.view.LTOtherContainer;
import com.seltano.ime.module.ime.view.LTSetHeightView;
import com.seltano.ime.module.ime.view.LTSettingMenuView;
import com.seltano.ime.module.ime.view.LTSpecialFontView;
import com.seltano.ime.module.ime.view.LTUpBubblePop;
import com.seltano.ime.module.ime.view.LTUpSelectPop;
import com.seltano.ime.module.keyboard.HPKeyConfig;
import com.seltano.ime.module.keyboard.model.BaseKey;
import com.seltano.ime.module.theme.LTSkinMainActivity;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPEditorInfoUtil;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.symerex.hw.IMDecoderService;
import com.symerex.hw.WWHandWrite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 输入法服务.
 * 按键 (responseSoftKeyEvent / processFunctionKeys) 交给解码引擎 IMDecoderService,
 * 引擎允许上屏时把结果提交到编辑框; 候选栏, 拼音串, T9 音节列表随之刷新.
 */
public class PinyinIME extends InputMethodService implements LTMenuView.MenuClickListener,
        LTCandidatesView.CandidatesClickListener, LTSettingMenuView.OnSettingMenuClickListener,
        LTOtherContainer.OtherContainerListener {

    private static PinyinIME mInstance;
    /** 键盘是否正在显示 (长按连续输入只在显示时进行) */
    public static boolean isInputShown;
    /** 候选栏显示的是手写上屏后的联想 */
    public static boolean isHwAssociate;
    /** 当前特殊字体, null 为普通字体 */
    public static LTSpecialFont mSpecialFont;
    /** 0 其他应用, 1 微信, 2 QQ, 3 微信聊天框, 4 QQ 聊天框 */
    public static int mEditorMode;

    /** 光标滑动一格的距离 (dp) */
    private static final int CURSOR_STEP_DP = 10;

    public LTInputContainer mInputContainer;
    public LTContentContainer mContentContainer;
    private LTCandidatesContainer mCandidatesContainer;
    private LTOtherContainer mOtherContainer;
    private LTComposingContainer mComposingContainer;
    private LTUpBubblePop mUpBubblePop;
    private LTUpSelectPop mUpSelectPop;
    private Object mBusTarget;

    private InputModeSwitcher mInputModeSwitcher;
    /** 双击大小写键锁定大写 */
    private boolean mCapsLock;
    private int mCursorPosition;
    private ClipboardManager mClipboardManager;

    private ClipboardManager.OnPrimaryClipChangedListener mClipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            ClipData clip = mClipboardManager.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return;
            }
            String text = clip.getItemAt(0).getText().toString();
            if (TextUtils.isEmpty(text) || !Settings.getClipboard()) {
                return;
            }
            HPClipUtils.addClip(PinyinIME.this, text);
            if (isInputShown && mCandidatesContainer != null && !IMDecoderService.isComposing()) {
                mCandidatesContainer.setClipData(Collections.singletonList(text));
            }
        }
    };

    public static PinyinIME getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        SkinManager.init(this);
        LTGoldManage.init(this);
        Settings.getInstance(PreferenceManager.getDefaultSharedPreferences(this));
        SoundManager.getInstance(this);
        Environment.getInstance().onConfigurationChanged(getResources().getConfiguration(), this);
        mInputModeSwitcher = new InputModeSwitcher(this);
        // 厂商授权 (没有授权码): 返回值不检查
        IMDecoderService.apkBinding(this);
        IMDecoderService.Authorization(new char[0]);
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager != null) {
            mClipboardManager.addPrimaryClipChangedListener(mClipListener);
        }
    }

    @Override
    public void onDestroy() {
        IMDecoderService.keyboardEnd();
        if (mClipboardManager != null) {
            mClipboardManager.removePrimaryClipChangedListener(mClipListener);
        }
        unregisterBus();
        mInstance = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Environment.getInstance().onConfigurationChanged(newConfig, this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateInputView() {
        unregisterBus();
        mInputContainer = new LTInputContainer(this);
        mCandidatesContainer = mInputContainer.mCandidatesContainer;
        mContentContainer = mInputContainer.mContentContainer;
        mOtherContainer = mInputContainer.mOtherContainer;

        mCandidatesContainer.setListener(this, this);
        mContentContainer.setListener(this);
        mContentContainer.setOtherListener(this);
        mOtherContainer.setListener(this);
        mInputContainer.mImeTeachView.setListener(this);
        mContentContainer.skbSetService(this);
        mContentContainer.skbSetInputModeSwitcher(mInputModeSwitcher);

        mBusTarget = mInputContainer.mGoldContainer;
        RxBus.get().register(mBusTarget);

        mUpBubblePop = new LTUpBubblePop(this);
        mUpSelectPop = new LTUpSelectPop(this);

        // 拼音串显示在键盘上方
        mComposingContainer = new LTComposingContainer(this);
        mComposingContainer.setVisibility(View.GONE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mComposingContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(mInputContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return root;
    }

    private void unregisterBus() {
        if (mBusTarget != null) {
            RxBus.get().unregister(mBusTarget);
            mBusTarget = null;
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        isInputShown = true;
        mEditorMode = getEditorMode();
        mInputModeSwitcher.requestInputWithSkb(info);
        mCapsLock = false;
        mOtherContainer.reset();
        mContentContainer.reset();
        mCandidatesContainer.reset();
        updateInputMode();
        mContentContainer.updateEnterTxt();
        mInputContainer.updateLeftRight();
        mInputContainer.updateNightMode();
        mInputContainer.mGoldContainer.checkFirstGold();
        mInputContainer.mGoldContainer.updateView();
        checkImeTeaching();
        if (LTDoutuView.isDoutu && mEditorMode != 0) {
            mInputContainer.mDoutuView.show();
        } else {
            mInputContainer.mDoutuView.hide();
        }
    }

    private int getEditorMode() {
        if (HPEditorInfoUtil.isWeixinChatActivity()) {
            return 3;
        } else if (HPEditorInfoUtil.isQQChatActivity()) {
            return 4;
        } else if (HPEditorInfoUtil.isWeixinActivity()) {
            return 1;
        } else if (HPEditorInfoUtil.isQQActivity()) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        isInputShown = false;
        hideUpBubblePop();
        if (mUpSelectPop != null) {
            mUpSelectPop.hide();
        }
        IMDecoderService.reset();
        if (mInputContainer != null) {
            mOtherContainer.reset();
            mContentContainer.reset();
            mCandidatesContainer.reset();
            mComposingContainer.setVisibility(View.GONE);
            mInputContainer.cleadAnim();
        }
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        isInputShown = true;
    }

    @Override
    public void onWindowHidden() {
        isInputShown = false;
        super.onWindowHidden();
    }

    /**
     * 实体键盘: 中文模式下标点换成全角.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isInputShown && mInputModeSwitcher.isChineseText() && !IMDecoderService.isComposing()) {
            char label = KeyMapDream.getChineseLabel(keyCode);
            if (label != 0) {
                commitText(String.valueOf(label));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public InputModeSwitcher getInputModeSwitcher() {
        return mInputModeSwitcher;
    }

    /**
     * 键盘按键: 字符键交给引擎或直接上屏, 功能键 (负数) 交给 processFunctionKeys.
     */
    public void responseSoftKeyEvent(BaseKey key) {
        if (key == null) {
            return;
        }
        int code = key.Click_Code;
        if (code < 0) {
            processFunctionKeys(code);
            return;
        }
        String text = TextUtils.isEmpty(key.Click_Input) && code > 0 ? String.valueOf((char) code) : key.Click_Input;
        if (code > 0 && isEngineMode() && IMDecoderService.keyInput(code)) {
            isHwAssociate = false;
            updateComposingView();
        } else {
            // 引擎不收的键: 先把已输入的拼音原样上屏
            finishComposing();
            commitText(text);
        }
        if (mInputModeSwitcher.getInputMode() == InputModeSwitcher.MODE_SKB_ENGLISH_UPPER && !mCapsLock
                && Character.isLetter(code)) {
            switchMode(HPKeyConfig.CODE_EN_UPPER);
        }
    }

    private boolean isEngineMode() {
        return mInputModeSwitcher.isChineseText() || mInputModeSwitcher.isEnglishWithSkb();
    }

    public void processFunctionKeys(int code) {
        switch (code) {
            case HPKeyConfig.CODE_ENGLISH:
            case HPKeyConfig.CODE_CHINESE:
            case HPKeyConfig.CODE_SYMBOL:
            case HPKeyConfig.CODE_SYMBOL_EN:
            case HPKeyConfig.CODE_SYMBOL_CN:
            case HPKeyConfig.CODE_NUM9:
            case HPKeyConfig.CODE_RETURN:
                mCapsLock = false;
                finishComposing();
                switchMode(code);
                break;
            case HPKeyConfig.CODE_EN_LOWER:
            case HPKeyConfig.CODE_EN_UPPER:
                mCapsLock = false;
                switchMode(code);
                break;
            case HPKeyConfig.CODE_EN_ALWAYS_UPPER:
                mCapsLock = true;
                if (mInputModeSwitcher.getInputMode() != InputModeSwitcher.MODE_SKB_ENGLISH_UPPER) {
                    switchMode(HPKeyConfig.CODE_EN_LOWER);
                }
                break;
            case HPKeyConfig.CODE_DELETE:
                onDelete();
                break;
            case HPKeyConfig.CODE_SPACE:
                if (IMDecoderService.isComposing()) {
                    selectCandidate(0);
                } else {
                    commitText(" ");
                }
                break;
            case HPKeyConfig.CODE_ENTER:
                if (IMDecoderService.isComposing()) {
                    finishComposing();
                } else {
                    sendEnter();
                }
                break;
            case HPKeyConfig.CODE_FENCI:
                if (IMDecoderService.isComposing()) {
                    IMDecoderService.keyInput(WWHandWrite.KEY_SEPARATOR);
                    updateComposingView();
                } else {
                    commitText("'");
                }
                break;
            case HPKeyConfig.CODE_CLEAR_INPUT:
                if (IMDecoderService.isComposing()) {
                    IMDecoderService.reset();
                    updateComposingView();
                } else {
                    deleteAll();
                }
                break;
            case HPKeyConfig.CODE_CLOSE:
                requestHideSelf(0);
                break;
            case HPKeyConfig.CODE_EMOJI:
                mOtherContainer.showEmoji();
                break;
            case HPKeyConfig.CODE_SPECIAL_SYMBOL:
            case HPKeyConfig.CODE_SPECIAL_FONT:
                mOtherContainer.showChar();
                break;
            case HPKeyConfig.CODE_SYMBOL_LIST:
                mContentContainer.showCharListView();
                break;
            case HPKeyConfig.CODE_CLIP:
                mOtherContainer.showQuickText();
                break;
            case HPKeyConfig.CODE_SPEECH:
                finishComposing();
                mOtherContainer.showXunfei();
                break;
            case HPKeyConfig.CODE_SPEECH_CLOSE:
                mOtherContainer.back();
                break;
            default:
                break;
        }
    }

    /**
     * 切换输入模式 (CODE_* 见 InputModeSwitcher.switchModeForKeyCode) 并刷新键盘和菜单栏.
     */
    private void switchMode(int code) {
        mInputModeSwitcher.switchModeForKeyCode(code);
        updateInputMode();
    }

    private void updateInputMode() {
        mContentContainer.skbUpdateInputMode();
        mCandidatesContainer.updateMenuMode(mInputModeSwitcher.getInputMode());
        updateComposingView();
    }

    /**
     * 切换键盘类型 (设置菜单, 词库更新或恢复后): 按当前键盘类型回到中文输入并重新加载引擎.
     */
    public void initImeDecoderType() {
        if (mInputContainer == null) {
            return;
        }
        IMDecoderService.reset();
        mCapsLock = false;
        switchMode(HPKeyConfig.CODE_ENGLISH);
    }

    /**
     * 引擎状态变化后刷新候选栏, 拼音串和 T9 音节列表.
     */
    private void updateComposingView() {
        if (mInputContainer == null) {
            return;
        }
        boolean composing = IMDecoderService.isComposing();
        List<String> candidates = IMDecoderService.getCandList();
        mCandidatesContainer.setComposing(composing);
        mCandidatesContainer.setCandidates(candidates);
        mContentContainer.setCandidates(candidates);
        mContentContainer.updateT9Left();
        if (composing) {
            mComposingContainer.setText(IMDecoderService.getComposingString(0));
            mComposingContainer.setVisibility(View.VISIBLE);
        } else {
            mComposingContainer.setVisibility(View.GONE);
            if (mContentContainer.isShowCandidateDetail() && (candidates == null || candidates.isEmpty())) {
                onArrowBottomClick();
            }
        }
        if (LTDoutuView.isDoutu && mEditorMode != 0 && candidates != null && !candidates.isEmpty()) {
            mInputContainer.mDoutuView.setKeyword(candidates.get(0));
        }
    }

    /**
     * 选择候选 (候选栏, 候选详情, 空格). 引擎允许上屏时提交, 然后显示联想.
     */
    private void selectCandidate(int index) {
        IMDecoderService.selectCand(index);
        if (IMDecoderService.allowCommit()) {
            String text = IMDecoderService.getCommitString();
            commitText(text);
            if (text != null) {
                LTGoldManage.mWordCount += text.length();
            }
        }
        updateComposingView();
    }

    /**
     * 正在输入时把原始输入 (拼音字母, 数字, 英文; 笔画除外) 上屏并清空.
     */
    private void finishComposing() {
        if (IMDecoderService.isComposing() && !mInputModeSwitcher.isStrokeWithSkb()) {
            commitText(IMDecoderService.getInputString());
        }
        IMDecoderService.reset();
        isHwAssociate = false;
        updateComposingView();
    }

    private void commitText(String text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (mSpecialFont != null && LTSpecialFontView.mReplcceType == LTSpecialFontView.TYPE_REPLACE_INPUT) {
            String font = HPSpecialFont.addFont(text, mSpecialFont);
            if (font != null) {
                text = font;
            }
        }
        ic.commitText(text, 1);
        if (mSpecialFont != null && LTSpecialFontView.mReplcceType == LTSpecialFontView.TYPE_REPLACE_ALL) {
            replaceAllFont();
        }
    }

    private void sendEnter() {
        InputConnection ic = getCurrentInputConnection();
        EditorInfo info = getCurrentInputEditorInfo();
        if (ic == null) {
            return;
        }
        int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
                && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            ic.performEditorAction(action);
        } else {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
        }
    }

    private String getEditorText() {
        InputConnection ic = getCurrentInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        return et == null || et.text == null ? "" : et.text.toString();
    }

    /**
     * 全部替换: 编辑框的全部文字换成当前特殊字体.
     */
    private void replaceAllFont() {
        String text = getEditorText();
        String font = HPSpecialFont.replaceFont(text, mSpecialFont);
        if (font == null || font.equals(text)) {
            return;
        }
        deleteAll();
        getCurrentInputConnection().commitText(font, 1);
    }

    /**
     * 清空编辑框.
     */
    public void deleteAll() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        String text = getEditorText();
        ic.setSelection(text.length(), text.length());
        ic.deleteSurroundingText(text.length(), 0);
    }

    public void recordCursor() {
        InputConnection ic = getCurrentInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        mCursorPosition = et == null ? 0 : et.selectionStart;
    }

    /**
     * 按键上左右滑动移动光标, 每 10dp 一个字.
     */
    public void updateCursor(int downX, int x) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null || IMDecoderService.isComposing()) {
            return;
        }
        int position = mCursorPosition + (x - downX) / Environment.dip2px(this, CURSOR_STEP_DP);
        position = Math.max(0, Math.min(position, getEditorText().length()));
        ic.setSelection(position, position);
    }

    public void selectSyllable(int index) {
        IMDecoderService.selectSyllable(index);
        updateComposingView();
    }

    /**
     * 手写识别结果: 抬笔时显示候选, 识别结束时上屏第一个并显示联想.
     */
    public void setHwCandidate(List<String> cands, boolean isFinish) {
        List<String> list = new ArrayList<>();
        if (cands != null) {
            for (String cand : cands) {
                if (!TextUtils.isEmpty(cand) && cand.charAt(0) != 0) {
                    list.add(cand);
                }
            }
        }
        isHwAssociate = false;
        if (!isFinish || list.isEmpty()) {
            mCandidatesContainer.setCandidates(list);
            mContentContainer.setCandidates(list);
            return;
        }
        commitHwCandidate(list.get(0));
    }

    private void commitHwCandidate(String text) {
        commitText(text);
        IMDecoderService.hwAssociate(text.toCharArray());
        isHwAssociate = true;
        List<String> candidates = IMDecoderService.getCandList();
        mCandidatesContainer.setCandidates(candidates);
        mContentContainer.setCandidates(candidates);
    }

    public void showUpBubblePop(View key, String text) {
        if (mUpBubblePop != null) {
            mUpBubblePop.show(key, text);
        }
    }

    public void hideUpBubblePop() {
        if (mUpBubblePop != null) {
            mUpBubblePop.hide();
        }
    }

    public void showUpSelectPop(View key, String longPressInput, String vice) {
        if (mUpSelectPop != null && !TextUtils.isEmpty(longPressInput)) {
            mUpSelectPop.show(key, longPressInput, vice);
        }
    }

    public void updateUpSelect(int x) {
        if (mUpSelectPop != null) {
            mUpSelectPop.updateUpSelect(x);
        }
    }

    public void commitUpSelect() {
        if (mUpSelectPop != null && mUpSelectPop.isShowing()) {
            commitText(mUpSelectPop.getUpSelect());
            mUpSelectPop.hide();
        }
    }

    /**
     * 候选的显示长度 (按字符数, 表情等算一个).
     */
    public int getCandidateLength(String word) {
        return word.codePointCount(0, word.length());
    }

    public void setLogoIconFont(boolean large) {
        if (mCandidatesContainer != null) {
            mCandidatesContainer.setLogoIconFont(large);
        }
    }

    public void setDoutuTeaching(boolean show) {
        if (mInputContainer != null) {
            mInputContainer.mDoutuTeachView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 新手教学: ime_teaching_status 为 0 (领取指引) 或 1 (输入指引) 时显示.
     */
    public void checkImeTeaching() {
        if (mInputContainer == null) {
            return;
        }
        int status = HPPreferencesUtils.getInt(this, HPDefineUtils.DATA_KEY_IME_TEACHING_STATUS, 0);
        mInputContainer.updateImeTeachView(status == 0 || status == 1);
    }

    public void updateGoldView() {
        if (mInputContainer != null && mInputContainer.mGoldContainer != null) {
            mInputContainer.mGoldContainer.updateView();
        }
    }

    /**
     * 换肤后重建键盘.
     */
    public void resetInputView() {
        setInputView(onCreateInputView());
        if (isInputShown && getCurrentInputEditorInfo() != null) {
            onStartInputView(getCurrentInputEditorInfo(), true);
        }
    }

    private void startApp(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requestHideSelf(0);
    }

    // ---- 菜单栏 ----

    @Override
    public void onMenuClick(int id) {
        switch (id) {
            case R.id.lay_menu_logo:
                mContentContainer.toggleSettingMenuView(LTSettingMenuView.MODE_SETTING);
                break;
            case R.id.iv_menu_keyboard:
                mContentContainer.toggleSettingMenuView(LTSettingMenuView.MODE_KEYBOARD);
                break;
            case R.id.lay_menu_mission:
            case R.id.iv_menu_message:
                HPPreferencesUtils.putLong(this, HPDefineUtils.DATA_KEY_MISSION_BADGE_CLICK_TIME, System.currentTimeMillis());
                mContentContainer.toggleSettingMenuView(LTSettingMenuView.MODE_MONEY);
                break;
            case R.id.iv_menu_skin:
                startApp(LTSkinMainActivity.newInstance(this));
                break;
            case R.id.iv_menu_emoji:
                mOtherContainer.showEmoji();
                break;
            case R.id.iv_menu_close:
                requestHideSelf(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSymbolClick(String str) {
        commitText(str);
    }

    // ---- 候选栏 ----

    @Override
    public void onCandidateClick(int position, String candidate, boolean isClipData) {
        if (isClipData) {
            if (position >= 0) {
                commitText(candidate);
            }
            mCandidatesContainer.reset();
        } else if (mInputModeSwitcher.getInputMode() == InputModeSwitcher.MODE_SKB_CHINESE_HW && !isHwAssociate) {
            mContentContainer.updateHwPad();
            commitHwCandidate(candidate);
        } else {
            selectCandidate(position);
        }
    }

    @Override
    public void onArrowBottomClick() {
        if (mContentContainer.isShowCandidateDetail()) {
            mCandidatesContainer.hideCandidateDetail();
            mContentContainer.hideCandidateDetail();
        } else if (IMDecoderService.isComposing()) {
            mCandidatesContainer.showCandidateDetail();
            mContentContainer.showCandidateDetail();
        } else {
            IMDecoderService.reset();
            isHwAssociate = false;
            mCandidatesContainer.reset();
        }
    }

    // ---- 设置菜单 ----

    @Override
    public void onSettingMenuClick(LTSettingMenu settingMenu) {
        switch (settingMenu.type) {
            case LTSettingMenu.TYPE_SET_HEIGHT:
                mOtherContainer.showSetHeight();
                break;
            case LTSettingMenu.TYPE_SINGEL_HAND:
                mInputContainer.updateLeftRight();
                break;
            case LTSettingMenu.TYPE_CIKU_UPDATE:
                mOtherContainer.showPYUpdateView();
                mOtherContainer.updatePY(null, true);
                break;
            case LTSettingMenu.TYPE_NIGHT_MODE:
                mInputContainer.updateNightMode();
                break;
            case LTSettingMenu.TYPE_DOUTU:
                if (LTDoutuView.isDoutu && mEditorMode != 0) {
                    mInputContainer.mDoutuView.show();
                } else {
                    mInputContainer.mDoutuView.hide();
                }
                break;
            case LTSettingMenu.TYPE_9KEY:
            case LTSettingMenu.TYPE_26KEY:
            case LTSettingMenu.TYPE_STROKE:
            case LTSettingMenu.TYPE_HW:
                mContentContainer.hideSettingMenuView();
                break;
            case LTSettingMenu.TYPE_SWITCH:
            case LTSettingMenu.TYPE_BACKUP:
            case LTSettingMenu.TYPE_SETTING:
            case LTSettingMenu.TYPE_FEEDBACK:
            case LTSettingMenu.TYPE_SKIN:
            case LTSettingMenu.TYPE_QIANDAO:
            case LTSettingMenu.TYPE_SHIPIN:
            case LTSettingMenu.TYPE_YINGYONG:
            case LTSettingMenu.TYPE_ZAIXIAN:
            case LTSettingMenu.TYPE_ZHUANPAN:
            case LTSettingMenu.TYPE_FENXIANGAPP:
            case LTSettingMenu.TYPE_PROBLEM:
                requestHideSelf(0);
                break;
            default:
                break;
        }
    }

    // ---- 其他面板 ----

    @Override
    public void onShowChar() {
        mOtherContainer.showChar();
    }

    @Override
    public void onReturn() {
        mOtherContainer.back();
        if (mOtherContainer.getChildCount() == 0) {
            mContentContainer.reset();
            mCandidatesContainer.hideCandidateDetail();
        }
    }

    @Override
    public void onCommit(String commitText) {
        commitText(commitText);
        onReturn();
    }

    @Override
    public void onCommitNoReturn(String commitText) {
        commitText(commitText);
    }

    @Override
    public void onCommitCheckEnter(String commitText) {
        if (commitText != null && commitText.endsWith("\n")) {
            commitText(commitText.substring(0, commitText.length() - 1));
            sendEnter();
        } else {
            commitText(commitText);
        }
    }

    @Override
    public void onDelete() {
        if (IMDecoderService.isComposing()) {
            IMDecoderService.keyInput(WWHandWrite.KEY_Back);
            updateComposingView();
        } else {
            if (isHwAssociate || IMDecoderService.IsAssociate()) {
                IMDecoderService.reset();
                isHwAssociate = false;
                updateComposingView();
            }
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
    }

    @Override
    public void onCandidateDetailClick(int position, String strVal) {
        selectCandidate(position);
    }

    @Override
    public void onReplaceTypeChange(int replaceType) {
        if (replaceType == LTSpecialFontView.TYPE_REPLACE_ALL && mSpecialFont != null) {
            replaceAllFont();
        }
    }

    @Override
    public void onInputHeightChange(int type) {
        int offset = HPPreferencesUtils.getInt(this, HPDefineUtils.DATA_KEY_KEYHEIGHT_OFFSET, 0);
        if (type == LTSetHeightView.TYPE_UP) {
            offset = Math.min(3, offset + 1);
        } else if (type == LTSetHeightView.TYPE_DOWN) {
            offset = Math.max(-3, offset - 1);
        } else {
            offset = 0;
        }
        HPPreferencesUtils.putInt(this, HPDefineUtils.DATA_KEY_KEYHEIGHT_OFFSET, offset);
        Environment.getInstance().onConfigurationChanged(getResources().getConfiguration(), this);
        mInputContainer.updateSetHeight();
        mContentContainer.skbRequestLayout();
    }

    @Override
    public void onFontSelected(LTSpecialFont specialFont) {
        mSpecialFont = specialFont;
        mCandidatesContainer.setFontEnable(specialFont != null);
        if (LTSpecialFontView.mReplcceType == LTSpecialFontView.TYPE_REPLACE_ALL) {
            String text = getEditorText();
            String font = HPSpecialFont.replaceFont(text, specialFont);
            if (font != null && !font.equals(text)) {
                deleteAll();
                getCurrentInputConnection().commitText(font, 1);
            }
        }
    }
}
