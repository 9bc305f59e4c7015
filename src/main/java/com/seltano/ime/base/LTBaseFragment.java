package com.seltano.ime.base;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPProgressUtils;
import com.seltano.ime.utils.help.HPToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment基类（android.app.Fragment）
 * 子类在 onCreateView 里 inflate 并 ButterKnife.bind，view 创建后依次调用：
 * bindInject → bindParameter → bindView → bindListener → bindData → subscribeTo
 * → requestDataWithLocal → requestDataWithNetwork
 */
public class LTBaseFragment extends Fragment {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private boolean mRegistered;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindInject();
        bindParameter();
        bindView();
        bindListener();
        bindData();
        subscribeTo();
        requestDataWithLocal();
        requestDataWithNetwork();
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
        if (mRegistered) {
            RxBus.get().unregister(this);
            mRegistered = false;
        }
        super.onDestroy();
    }

    // 依赖注入
    protected void bindInject() {
    }

    // 获取参数
    protected void bindParameter() {
    }

    // 初始化view
    protected void bindView() {
    }

    protected void bindListener() {
    }

    // 初始化数据
    protected void bindData() {
    }

    // RxBus订阅：子类的 @Subscribe 方法靠这里注册
    protected void subscribeTo() {
        if (!mRegistered) {
            RxBus.get().register(this);
            mRegistered = true;
        }
    }

    // Preference读数据
    protected void requestDataWithLocal() {
    }

    // 网络读数据
    protected void requestDataWithNetwork() {
    }

    public static String getArgumentKey(String name) {
        return LTBaseActivity.getArgumentKey(name);
    }

    public LTBaseActivity getLtActivity() {
        return (LTBaseActivity) getActivity();
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void checkResponseState(LTResponseDataBase<?> response) {
        getLtActivity().checkResponseState(response);
    }

    public void pushToActivity(Intent intent) {
        startActivity(intent);
    }

    public void popToActivity() {
        getLtActivity().popToActivity();
    }

    public void finish() {
        getActivity().finish();
    }

    public void showLoading() {
        HPProgressUtils.showLoading(getActivity());
    }

    public void showLoading(int label) {
        HPProgressUtils.progress(getActivity(), getResString(label), null);
    }

    public void showProcessing() {
        HPProgressUtils.showProcessing(getActivity());
    }

    public void progress(int label) {
        HPProgressUtils.progress(getActivity(), getResString(label), null);
    }

    public void dismiss() {
        HPProgressUtils.dismiss();
    }

    public void toast(int resId) {
        HPToastUtils.toast(getActivity(), getResString(resId));
    }

    public void toast(String message) {
        HPToastUtils.toast(getActivity(), message);
    }

    public void toastWithTop(int resId) {
        HPToastUtils.toast(getActivity(), getResString(resId), Gravity.TOP, 0, dip2px(HPDefineUtils.DEFAULT_TOAST_MARGIN_TOP));
    }

    public void alert(String message) {
        getLtActivity().alert(message);
    }

    /**
     * 注意参数顺序：确定按钮在前
     */
    public void alert(String message, int confirm, int cancel, HPAlertDialogUtils.DialogClickListener listener) {
        HPAlertDialogUtils.showDialog(getActivity(), null, message, listener, getResString(cancel), getResString(confirm));
    }

    public void alert(int message, int cancel, int confirm, HPAlertDialogUtils.DialogClickListener listener) {
        getLtActivity().alert(message, cancel, confirm, listener);
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public int getResColor(int colorId) {
        return HPContextUtils.getResColor(getActivity(), colorId);
    }

    public String getResString(int stringId) {
        return HPContextUtils.getResString(getActivity(), stringId);
    }

    public int dip2px(float dpValue) {
        return HPContextUtils.dip2px(getActivity(), dpValue);
    }
}
