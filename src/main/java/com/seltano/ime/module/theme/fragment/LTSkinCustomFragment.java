/*
 * Lets the user build a custom keyboard skin on top of a cropped picture and then applies it. Seek
 * bars and key-style buttons change the PreviewKeyboardView live, while mKeyStyle, mSettingStyle
 * and mLastBgProgress hold the editor state. Confirming runs saveAndEnableSkin, which takes a new
 * id and writes the database row. saveSkin then snapshots the preview on the main thread, and a
 * background task writes the images and the ini file and calls SkinManager.saveAndEnableSkin. When
 * that finishes, showSkin waits 200 ms, refreshes the input view if needed, posts the new skin on
 * the bus and closes the screen.
 */
package com.seltano.ime.module.theme.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.greendao.LTSkinResourceDao;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.module.theme.utils.IniFile;
import com.seltano.ime.module.theme.widget.PreviewKeyboardView;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.image.HPBitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LTSkinCustomFragment extends LTBaseFragment implements SeekBar.OnSeekBarChangeListener {

    private static final String ARGUMENT_KEY_CROP_URL = getArgumentKey("crop_url");

    /**
     * Key styles are kept in mKeyStyle, sent to the preview through setKeyStyle and written under
     * KEY_STYLE in both ini sections.
     */
    public static final int KEY_STYLE_DEFAULT = 0;

    public static final int KEY_STYLE_ALL_NORMAL = 1;

    public static final int KEY_STYLE_ALL_FUNCTION = 2;

    /**
     * Which settings tab is open: key settings or background settings.
     */
    private static final int SETTING_STYLE_KEY = 0;
    private static final int SETTING_STYLE_BG = 1;

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.v_keyboard)
    PreviewKeyboardView vKeyboard;
    @BindView(R.id.lay_key_tab)
    Button layKeyTab;
    @BindView(R.id.lay_bg_tab)
    Button layBgTab;
    @BindView(R.id.lay_key_setting)
    LinearLayout layKeySetting;
    @BindView(R.id.sb_key_alpha)
    SeekBar sbKeyAlpha;
    @BindView(R.id.sb_key_color)
    SeekBar sbKeyColor;
    @BindView(R.id.lay_bg_setting)
    LinearLayout layBgSetting;
    @BindView(R.id.sb_bg_light)
    SeekBar sbBgLight;
    @BindView(R.id.iv_default_style)
    ImageView ivDefaultStyle;
    @BindView(R.id.iv_all_normal_style)
    ImageView ivAllNormalStyle;
    @BindView(R.id.iv_all_function_style)
    ImageView ivAllFunctionStyle;
    @BindView(R.id.iv_key_color)
    ImageView ivKeyColor;

    /**
     * Obtained in bindData; saveAndEnableSkin uses it to write the new skin row.
     */
    private LTSkinResourceDao mSkinResourceDao;
    /**
     * The skin being created; built on confirm and then read by the background task and by
     * showSkin.
     */
    private LTSkinResource mSkinResource;

    private String mCropUrl;

    /**
     * Blocks a second confirm while saving. Nothing in this class sets it back to false, so one
     * fragment saves at most one skin.
     */
    private boolean isSaving=false;

    private int mSettingStyle = SETTING_STYLE_KEY;
    private int mKeyStyle = KEY_STYLE_DEFAULT;
    /**
     * Brightness last sent to the preview, used to skip small slider steps.
     */
    private int mLastBgProgress = 0;
    /**
     * Copy of the preview taken on the main thread so the background task can save it without
     * touching the view.
     */
    private Bitmap mPreviewBitmap;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skin_custom, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        mCropUrl = getArguments().getString(ARGUMENT_KEY_CROP_URL);
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.skin_preview);
        viNavigationBar.setNavigationRight(R.string.common_confirm2);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mSkinResourceDao = LTDbManager.getDaoSession(getLtActivity()).getLTSkinResourceDao();

        initView();

        setData();

    }

    @Override
    protected void subscribeTo() {
        super.subscribeTo();
    }

    @Override
    protected void requestDataWithLocal() {
        super.requestDataWithLocal();
    }

    @Override
    protected void requestDataWithNetwork() {
        super.requestDataWithNetwork();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setData() {
    }

    private void initView() {
        updateSettingStyle();
        updateKeyStyle();
        sbKeyColor.setOnSeekBarChangeListener(this);
        sbKeyAlpha.setOnSeekBarChangeListener(this);
        sbBgLight.setOnSeekBarChangeListener(this);
        // With no crop URL the preview keeps its own background; otherwise the cropped picture is
        // used at an initial brightness of 64.
        if (!TextUtils.isEmpty(mCropUrl)) {
            vKeyboard.setBackgroundPath(mCropUrl);
            vKeyboard.setBackgroundLight(64);
        }
    }

    /**
     * Exactly one style icon gets the highlight; any value other than the default or all-normal
     * constants counts as all-function.
     */
    private void updateKeyStyle() {
        if (mKeyStyle == KEY_STYLE_DEFAULT) {
            ivDefaultStyle.setBackgroundResource(R.drawable.shape_bg_tran_s_fd8227);
            ivAllNormalStyle.setBackgroundResource(0);
            ivAllFunctionStyle.setBackgroundResource(0);
        } else if(mKeyStyle == KEY_STYLE_ALL_NORMAL){
            ivDefaultStyle.setBackgroundResource(0);
            ivAllNormalStyle.setBackgroundResource(R.drawable.shape_bg_tran_s_fd8227);
            ivAllFunctionStyle.setBackgroundResource(0);
        } else {
            ivDefaultStyle.setBackgroundResource(0);
            ivAllNormalStyle.setBackgroundResource(0);
            ivAllFunctionStyle.setBackgroundResource(R.drawable.shape_bg_tran_s_fd8227);
        }
    }

    private void updateSettingStyle() {
        // Any value other than the key tab shows the background tab.
        if(mSettingStyle == SETTING_STYLE_KEY) {
            layKeyTab.setActivated(true);
            layBgTab.setActivated(false);
            layKeySetting.setVisibility(View.VISIBLE);
            layBgSetting.setVisibility(View.GONE);
        } else {
            layKeyTab.setActivated(false);
            layBgTab.setActivated(true);
            layKeySetting.setVisibility(View.GONE);
            layBgSetting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the color under the slider's position on the color strip. The strip's background must
     * be a BitmapDrawable, and the pixel's alpha is dropped so the key text is always opaque.
     */
    private void handleColorProgress(int progress) {
        Bitmap bitmap =((BitmapDrawable)ivKeyColor.getBackground()).getBitmap();
        int [] location = getColorLocation(progress);
        int pixel = bitmap.getPixel(location[0], location[1]);
        int color = Color.argb(0xff, Color.red(pixel), Color.green(pixel), Color.blue(pixel));
        vKeyboard.setTextColor(color);
    }

    /**
     * Maps progress, taken as 0 to 100, to a point at half the strip's view height. Example: a
     * width of 300 gives x = 150 at progress 50; at 100, x = 300 reaches the width and becomes
     * 299; a zero width yields 0.
     */
    private int[] getColorLocation(int progress) {
        int[] location = new int[2];
        int width = ivKeyColor.getWidth();
        int height = ivKeyColor.getHeight()/2;
        int x = progress * width / 100;
        location[0] = x >= width ? Math.max(width - 1, 0) : x;
        location[1] = height;
        return location;
    }

    private void handleKeyBgProgress(int progress) {
        vKeyboard.setKeyBgAlpha(progress);
    }

    private void handleBgProgress(int progress) {
        // Only steps of 8 or more reach the preview: from 0, moving to 5 does nothing, while
        // moving to 8 applies 8 and makes it the new reference.
        if(Math.abs(progress - mLastBgProgress) >= 8) {
            vKeyboard.setBackgroundLight(progress);
            mLastBgProgress = progress;
        }
    }

    private void saveAndEnableSkin() {
        if(isSaving)return;
        isSaving = true;
        mSkinResource = new LTSkinResource();
        // Ids come from a counter in preferences that starts at 11000 and is stored before any
        // file is written, so an id is not handed out twice even if saving later fails. Example:
        // the first run reads 11000, stores and uses 11001, and the name ends in 1.
        int customSkinId = HPPreferencesUtils.getInt(getLtActivity(), "cache_key_custom_skin_id", 11000);
        customSkinId++;
        HPPreferencesUtils.putInt(getLtActivity(), "cache_key_custom_skin_id", customSkinId);
        mSkinResource.id = (long) customSkinId;
        mSkinResource.name = "自定义皮肤"+(customSkinId - 11000);
        // The cover path is the same file that savePic later writes the preview snapshot to.
        mSkinResource.skin_cover = SkinManager.getCustomPicPath(mSkinResource, "square_preview.png");
        mSkinResource.lasttime = System.currentTimeMillis();
        // type 1: custom skin
        mSkinResource.type = 1;
        mSkinResource.local_path = SkinManager.getCustomDir(mSkinResource);

        // The row is written before any skin file exists; the files follow in saveSkin's
        // background task.
        mSkinResourceDao.insertOrReplace(mSkinResource);

        saveSkin();
    }

    @SuppressLint("StaticFieldLeak")
    private void saveSkin() {
        // Up to execute this runs on the main thread, because the loading indicator and the
        // snapshot need the view; file writing and enabling run in doInBackground.
        showLoading();
        // The drawing cache is turned on only long enough to snapshot the preview.
        vKeyboard.setDrawingCacheEnabled(true);
        Bitmap cache = vKeyboard.getDrawingCache();
        mPreviewBitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        vKeyboard.setDrawingCacheEnabled(false);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Pictures and the ini file are written before SkinManager.saveAndEnableSkin is
                // called with the skin.
                savePic();
                saveIni();
                SkinManager.saveAndEnableSkin(mSkinResource);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Back on the main thread: hide the loading indicator, then hand over to showSkin.
                dismiss();
                showSkin();
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void enableSkin() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                SkinManager.saveAndEnableSkin(mSkinResource);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showSkin();
            }
        }.execute();

    }

    private void showSkin() {
        // Waits 200 ms on the main thread, resets the IME's input view only when
        // HPInputUtils.isInputPick is true, posts mSkinResource under the tag
        // tag_char_skin_custom_made, then closes the screen; errors are only logged.
        Observable
                .timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(l -> {
                    if (HPInputUtils.isInputPick(getLtActivity())) {
                        PinyinIME.getInstance().resetInputView();
                    }
                    RxBus.get().post("tag_char_skin_custom_made", mSkinResource);
                    finish();
                    return null;
                })
                .subscribe(
                        (Action1<Object>) o -> {
                        },
                        throwable -> Logger.e(throwable.getMessage())
                );
    }

    private void saveIni() {
        // The ini file goes into the skin's local_path directory.
        String path = mSkinResource.getLocal_path() + File.separator + "customSkin.ini";
        IniFile iniFile = new IniFile();
        // Make_Data keeps the editor inputs: the key style, the three slider positions and the
        // name of the background copy.
        iniFile.set("Make_Data", "KEY_STYLE", String.valueOf(mKeyStyle));
        iniFile.set("Make_Data", "COLOR_PROGRESS", String.valueOf(sbKeyColor.getProgress()));
        iniFile.set("Make_Data", "KEYBG_PROGRESS", String.valueOf(sbKeyAlpha.getProgress()));
        iniFile.set("Make_Data", "KEYBOARD_BG_LIGHT_PROGRESS", String.valueOf(sbBgLight.getProgress()));
        iniFile.set("Make_Data", "KEYBOARD_BG_COPY", "keyboard_bg_copy.png");

        // Use_Data keeps the results taken from the preview: key style, text, key background and
        // pressed colors, and the background file name that savePic writes.
        iniFile.set("Use_Data", "KEY_STYLE", String.valueOf(mKeyStyle));
        iniFile.set("Use_Data", "KEY_COLOR", vKeyboard.getTextColorString());
        iniFile.set("Use_Data", "KEY_BG_COLOR", vKeyboard.getBgColorString());
        iniFile.set("Use_Data", "KEY_BG_PRESS_COLOR", vKeyboard.getBgPressColorString());
        iniFile.set("Use_Data", "KEYBOARD_BG", "keyboard_bg.png");

        File file = new File(path);
        // Missing directories and the file are created first; an IOException is only printed, and
        // the save is still attempted.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        iniFile.save(file);
    }

    private void savePic() {
        // The preview snapshot taken in saveSkin goes to square_preview.png, the path stored as
        // skin_cover.
        Bitmap bitmap = mPreviewBitmap;
        if(bitmap!=null) HPBitmapUtils.saveBitmap(bitmap, SkinManager.getCustomPicPath(mSkinResource, "square_preview.png"));
        // Each picture is skipped when the preview returns null; the file names match those the
        // ini refers to.
        bitmap = vKeyboard.getBgBitmap();
        if(bitmap!=null) HPBitmapUtils.saveBitmap(bitmap, SkinManager.getCustomPicPath(mSkinResource, "keyboard_bg.png"));
        bitmap = vKeyboard.getBgCopyBitmap();
        if(bitmap!=null) HPBitmapUtils.saveBitmap(bitmap, SkinManager.getCustomPicPath(mSkinResource, "keyboard_bg_copy.png"));
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // The back button leaves without saving anything.
        popToActivity();
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        saveAndEnableSkin();
    }

    @OnClick(R.id.lay_key_tab)
    public void onLayKeyTabClicked() {
        mSettingStyle = SETTING_STYLE_KEY;
        updateSettingStyle();
    }

    @OnClick(R.id.lay_bg_tab)
    public void onLayBgTabClicked() {
        mSettingStyle = SETTING_STYLE_BG;
        updateSettingStyle();
    }

    @OnClick(R.id.iv_all_normal_style)
    public void onIvAllNormalStyleClicked() {
        // Each style button updates the highlight and the preview in the same way.
        mKeyStyle = KEY_STYLE_ALL_NORMAL;
        updateKeyStyle();
        vKeyboard.setKeyStyle(mKeyStyle);
    }

    @OnClick(R.id.iv_default_style)
    public void onIvDefaultStyleClicked() {
        mKeyStyle = KEY_STYLE_DEFAULT;
        updateKeyStyle();
        vKeyboard.setKeyStyle(mKeyStyle);
    }

    @OnClick(R.id.iv_all_function_style)
    public void onIvAllFunctionStyleClicked() {
        mKeyStyle = KEY_STYLE_ALL_FUNCTION;
        updateKeyStyle();
        vKeyboard.setKeyStyle(mKeyStyle);
    }

    /**
     * The crop URL goes into the arguments and is read back in bindParameter.
     */
    public static LTSkinCustomFragment newInstance(String cropUrl) {
        LTSkinCustomFragment fragment = new LTSkinCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY_CROP_URL, cropUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dispatches by slider id; fromUser is ignored, so changes made from code are handled the
        // same as drags.
        switch (seekBar.getId()) {
            case R.id.sb_key_color:
                handleColorProgress(progress);
                break;
            case R.id.sb_key_alpha:
                handleKeyBgProgress(progress);
                break;
            case R.id.sb_bg_light:
                handleBgProgress(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // handleBgProgress skips steps under 8, so where the drag stops is applied here
        if (seekBar.getId() == R.id.sb_bg_light && seekBar.getProgress() != mLastBgProgress) {
            // Setting mLastBgProgress makes the next drag's step check start from the value just
            // applied.
            vKeyboard.setBackgroundLight(seekBar.getProgress());
            mLastBgProgress = seekBar.getProgress();
        }
    }
}
