package com.seltano.ime.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.LTLoginActivity;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPProgressUtils;
import com.seltano.ime.utils.help.HPToastUtils;

import java.util.ArrayList;
import java.util.Stack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity基类
 * 子类在 onCreate 里只调用 setContentView，其余都在钩子里做：
 * setContentView → setTranslucentStatus → setNavigationBarColor → initParameter → bindParameter
 * → bindView → bindListener → bindData → requestData
 */
public class LTBaseActivity extends AppCompatActivity {

    /**
     * 打开着的Activity（栈顶是最后创建的）
     */
    public static Stack<Activity> stackActivity = new Stack<>();

    /**
     * 为false时 showLoading 不显示HUD（non hud 页面）
     */
    protected boolean mHudPrevent = true;

    /**
     * 页面销毁时一起断开的订阅
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private View mContentView;

    private String mSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stackActivity.push(this);
        // 子类的 @Subscribe 方法靠这里注册
        RxBus.get().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mContentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // 沉浸式：内容延伸到状态栏下，由 setTranslucentStatus 决定是否留出状态栏高度
        StatusBarUtil.immersive(this);
        setTranslucentStatus();
        setNavigationBarColor();
        initParameter();
        bindParameter();
        bindView();
        bindListener();
        bindData();
        requestData();
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        RxBus.get().unregister(this);
        stackActivity.remove(this);
        super.onDestroy();
    }

    /**
     * 默认：内容留出状态栏高度，浅色背景配深色状态栏图标
     */
    protected void setTranslucentStatus() {
        StatusBarUtil.setPaddingSmart(this, getContentView());
        StatusBarUtil.darkMode(this, true);
    }

    protected void setNavigationBarColor() {
    }

    protected void initParameter() {
    }

    /**
     * 获取参数（getIntent）
     */
    protected void bindParameter() {
    }

    /**
     * 初始化view（子类在这里 ButterKnife.bind）
     */
    protected void bindView() {
    }

    protected void bindListener() {
    }

    /**
     * 初始化数据（view 已绑定）
     */
    protected void bindData() {
    }

    protected void requestData() {
    }

    public View getContentView() {
        return mContentView;
    }

    /************************* 栈 *****************************/

    public static Activity getTopActivity() {
        return stackActivity.isEmpty() ? null : stackActivity.peek();
    }

    public static int getActivityNums() {
        return stackActivity.size();
    }

    public static void popAllActivity() {
        for (Activity activity : new ArrayList<>(stackActivity)) {
            activity.finish();
        }
    }

    /**
     * 关闭根页面以上的所有页面
     */
    public static void popToRootActivityStatic() {
        for (int i = stackActivity.size() - 1; i > 0; i--) {
            stackActivity.get(i).finish();
        }
    }

    public void pushToActivity(Intent intent) {
        startActivity(intent);
    }

    public void popToActivity() {
        finish();
    }

    /**
     * Intent/Arguments 参数的key
     */
    public static String getArgumentKey(String name) {
        return "com.seltano.ime.argument." + name;
    }

    /************************* Fragment *****************************/

    public void addFragment(int containerId, LTBaseFragment fragment) {
        getFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void addFragmentV4(int containerId, LTBaseFragmentWithV4 fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /************************* 网络 *****************************/

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * 非200的返回：提示message，1003(登录失效)时重新登录
     */
    public void checkResponseState(LTResponseDataBase<?> response) {
        toast(response.message);
        if (response.code == 1003) {
            loginFailure();
        }
    }

    /**
     * 登录失效：清除登录用户，打开登录页
     */
    public void loginFailure() {
        LTUserManage.getInstance().clearUserInfo(this);
        pushToActivity(LTLoginActivity.newInstance(this));
    }

    public void setSign(String sign) {
        mSign = sign;
    }

    /************************* 提示 *****************************/

    public void showLoading() {
        showLoading(false);
    }

    /**
     * HPProgressUtils 的HUD不可取消，cancelable 只能为false
     */
    public void showLoading(boolean cancelable) {
        if (mHudPrevent) {
            HPProgressUtils.showLoading(this);
        }
    }

    public void dismiss() {
        HPProgressUtils.dismiss();
    }

    public void toast(int resId) {
        HPToastUtils.toast(this, getResString(resId));
    }

    public void toast(String message) {
        HPToastUtils.toast(this, message);
    }

    public void toastWithTop(int resId) {
        HPToastUtils.toast(this, getResString(resId), Gravity.TOP, 0, dip2px(HPDefineUtils.DEFAULT_TOAST_MARGIN_TOP));
    }

    public void alert(String message) {
        HPAlertDialogUtils.showDialog(this, null, message, null, null, getResString(R.string.common_confirm));
    }

    /**
     * 取消按钮为"取消"
     */
    public void alert(int message, int confirm, HPAlertDialogUtils.DialogClickListener listener) {
        alert(message, R.string.common_cancel, confirm, listener);
    }

    public void alert(int message, int cancel, int confirm, HPAlertDialogUtils.DialogClickListener listener) {
        HPAlertDialogUtils.showDialog(this, null, getResString(message), listener, getResString(cancel), getResString(confirm));
    }

    /**
     * 全屏时隐藏虚拟导航栏
     */
    public void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /************************* 资源 *****************************/

    public int getResColor(int colorId) {
        return HPContextUtils.getResColor(this, colorId);
    }

    public String getResString(int stringId) {
        return HPContextUtils.getResString(this, stringId);
    }

    public int dip2px(float dpValue) {
        return HPContextUtils.dip2px(this, dpValue);
    }
}
