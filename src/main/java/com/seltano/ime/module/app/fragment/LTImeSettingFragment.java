/*
 * Input method settings screen: four checkboxes mirror switches held by the Settings singleton
 * (key sound, vibration, traditional input and clipboard), and a back button pops the screen.
 * bindData initialises Settings from the default shared preferences and copies each switch into
 * its checkbox. After that, each toggle is written straight back through the matching static
 * setter. The Unbinder from onCreateView is kept so that onDestroyView can release the bindings
 * exactly once.
 */
package com.seltano.ime.module.app.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.ime.Settings;
import com.seltano.ime.parts.LTNavigationView;

/**
 * 输入法设置
 */
public class LTImeSettingFragment extends LTBaseFragment {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.cb_sound_key)
    CheckBox cbSoundKey;
    @BindView(R.id.cb_vibrate_key)
    CheckBox cbVibrateKey;
    @BindView(R.id.cb_traditional_input)
    CheckBox cbTraditionalInput;
    @BindView(R.id.cb_clipboard)
    CheckBox cbClipboard;


    private LTUserInfo mUserInfo;
    private Unbinder mUnbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_ime_setting, container, false);
        // Kept so onDestroyView can detach the checkbox listeners and clear the view fields; this
        // same bind is what installs those listeners.
        mUnbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    // 依赖注入
    @Override
    protected void bindInject() {
        super.bindInject();
    }

    // 获取参数
    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    // 初始化view
    @Override
    protected void bindView() {
        super.bindView();
        // viNavigationBar is usable only after onCreateView has bound it.
        viNavigationBar.setNavigationTitle(R.string.ime_setting);
    }

    // 初始化数据
    @Override
    protected void bindData() {
        super.bindData();
        setData();
    }

    // RxBus订阅
    @Override
    protected void subscribeTo() {
        super.subscribeTo();
    }

    // Preference读数据
    @Override
    protected void requestDataWithLocal() {
        super.requestDataWithLocal();
    }

    // 网络读数据
    @Override
    protected void requestDataWithNetwork() {
        super.requestDataWithNetwork();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make a repeated onDestroyView a no-op, since unbinding
        // twice would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setData() {
        // 初始化设置单例后读取各项开关
        Settings.getInstance(PreferenceManager.getDefaultSharedPreferences(getLtActivity()));
        // The listeners are already attached, so each setChecked that changes a box's state fires
        // its handler, which writes the value just read back to Settings unchanged. A box that is
        // already in the right state fires nothing.
        cbSoundKey.setChecked(Settings.getKeySound());
        cbVibrateKey.setChecked(Settings.getVibrate());
        cbTraditionalInput.setChecked(Settings.getTraditional());
        cbClipboard.setChecked(Settings.getClipboard());
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // popToActivity from the base class leaves this screen. No save step is needed, because
        // each change was stored as it happened.
        popToActivity();
    }

    @OnCheckedChanged(R.id.cb_sound_key)
    public void onCbSoundKeyChecked(boolean newCheckedState) {
        // Called on every state change, including the programmatic ones from setData.
        Settings.setKeySound(newCheckedState);
    }

    @OnCheckedChanged(R.id.cb_vibrate_key)
    public void onCbVibrateKeyChecked(boolean newCheckedState) {
        Settings.setVibrate(newCheckedState);
    }

    @OnCheckedChanged(R.id.cb_traditional_input)
    public void onCbTraditionalInputChecked(boolean newCheckedState) {
        Settings.setTraditional(newCheckedState);
    }

    @OnCheckedChanged(R.id.cb_clipboard)
    public void onCbClipboardChecked(boolean newCheckedState) {
        Settings.setClipboard(newCheckedState);
    }

    public static LTImeSettingFragment newInstance() {
        return new LTImeSettingFragment();
    }
}
