/*
 * Hosts a web turntable page in the Tencent SDK WebView and can start a spin automatically from a
 * saved preference. bindView sets up the ad lists and the WebView, and bindData builds the page
 * URL from user and device identifiers and loads it through LTOkGoConfig.redirect. Load progress
 * drives an animated progress bar that fades out at 100. Page-finished sets isLoadFinish, so
 * updateAuto, which runs there and on each resume, calls the page's app.play() when the
 * "luck_draw_auto" preference is on. The check box writes that preference, and back navigation
 * walks WebView history before leaving.
 */
package com.seltano.ime.module.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lt.ad.library.util.PhoneInfoUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.seltano.ime.R;
import com.seltano.ime.ad.AdMannager;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.web.JSCallBack;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTSlyderAdventuresActivity extends LTBaseActivity {

    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.pb_web_view)
    ProgressBar pbWebView;
    @BindView(R.id.cb_auto)
    CheckBox cbAuto;

    private JSCallBack jscallback;
    private String mUrl = "";

    /**
     * Value the bar showed when the last progress callback arrived; it is the start value of the
     * next progress animation.
     */
    private int currentProgress; // 当前 webView 加载的 progress
    private ObjectAnimator mDismissAnimation;

    /**
     * Stops the fade from starting twice when progress reports 100 more than once; the fade's end
     * resets it.
     */
    private boolean isAnimStart = false; //是否开始消失动画
    /**
     * Set only by onPageFinished and never cleared, so after the first finish every updateAuto
     * with the preference on calls app.play().
     */
    private boolean isLoadFinish = false; //页面是否加载完成
    private ObjectAnimator mProgressAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slyder_adventures);
        ButterKnife.bind(this);
        HPUmengUtils.recordEvent(this, "le_ime_click_luck_draw");
        HPPageSource.setPageSource(1);
    }

    @Override
    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this, getResColor(R.color.blue_2F24AA), 1.0f);
        StatusBarUtil.setPaddingSmart(LTSlyderAdventuresActivity.this, getContentView());
    }

    @Override
    protected void setNavigationBarColor() {
        // setNavigationBarColor exists only from API 21, so older devices keep their default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//版本号>=21
            getWindow().setNavigationBarColor(getResColor(R.color.blue_2F24AA));
        }
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);

        AdMannager.getInstance().initTurnplateAdList(); //转盘广告
        AdMannager.getInstance().initWelfareAdList(); // 福利页广告

        initView();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The page address carries the user id, device identifiers, app version and channel as
        // query parameters.
        mUrl = "https://api.app.example/wap/activity/turntable" +
                "?user_id=" + LTUserManage.getInstance().getLtId() +
                "&imei=" + UtilsHelper.getImei(this) +
                "&android_id=" + UtilsHelper.getAndroidid(this) +
                "&mac=" + UtilsHelper.getMacAddress(this) +
                "&version_code=" + String.valueOf(UtilsHelper.getVersionCode(this)) +
                "&version_name=" + UtilsHelper.getVersionName(this) +
                "&channel_id=" + PhoneInfoUtils.getChannel(this);
        // mUrl is never empty after the assignment above, so in practice only the mWebview null
        // check decides here.
        if (!TextUtils.isEmpty(mUrl) && mWebview != null) {
            // MyWebViewClient uses the same redirect of mUrl as its reference address when
            // deciding whether a link stays in this WebView.
            mWebview.loadUrl(LTOkGoConfig.redirect(mUrl));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the preference on each resume so the check box and auto-play follow changes.
        // Before the page finishes loading, this only sets the check box.
        updateAuto();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //停止动画
        stopAnimation();

        if (mWebview != null) {
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.stopLoading();
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.clearView();
            mWebview.removeAllViews();
            mWebview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, the back key steps back through it; otherwise default
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // 硬件加速
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //设置缓存模式：不使用缓存
        mWebview.getSettings().setCacheMode(2);

        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置Webview js可执行
        mWebview.getSettings().setJavaScriptEnabled(true);

        //设置监听
        jscallback = new JSCallBack(this, String.valueOf(LTUserManage.getInstance().getLtId()));

        // Page scripts reach jscallback under the name "giftopen". The callback was built with the
        // current user id as a string.
        mWebview.addJavascriptInterface(jscallback, "giftopen");
        mWebview.getSettings().setSupportMultipleWindows(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setGeolocationEnabled(true);

        mWebview.getSettings().setBuiltInZoomControls(false);
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        //可以在此拦截那些重定向的链接
        mWebview.setWebViewClient(new MyWebViewClient());
        mWebview.setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        // Each animator is cancelled and then nulled, so repeated calls do nothing.
        if (null != mProgressAnimation) {
            mProgressAnimation.cancel();
            mProgressAnimation = null;
        }
        if (null != mDismissAnimation) {
            mDismissAnimation.cancel();
            mDismissAnimation = null;
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只有本页站点的链接留在带 giftopen 接口的 WebView 里，其他站点交给系统打开
            if (!HPContextUtils.launchOtherSite(LTSlyderAdventuresActivity.this, url, LTOkGoConfig.redirect(mUrl))) {
                view.loadUrl(url);
            }
            // Returning true for every URL means the WebView never follows a link by itself; a
            // link loads here only through loadUrl when launchOtherSite returns false.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pbWebView != null) {
                // A finished fade leaves the bar at alpha 0 and GONE, so both are restored for
                // each new page.
                pbWebView.setAlpha(1.0f);
                pbWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The page is marked ready before updateAuto, so auto-play can fire on the first
            // finish. This callback runs for each page loaded, so it can also fire on later pages.
            isLoadFinish = true;
            updateAuto();

            if (llBg != null) {
                llBg.setVisibility(View.GONE);
            }
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pbWebView != null) {
                //记录下当前的webView 加载的进度
                currentProgress = pbWebView.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    // 防止调用多次动画
                    isAnimStart = true;
                    // At 100 the bar is set to 100 at once and then faded. isAnimStart drops
                    // further 100 reports until the fade ends.
                    pbWebView.setProgress(newProgress);
                    //开启 属性动画实现 进度条 加载完成 渐变消失
                    startDismissAnimation(pbWebView.getProgress());
                } else {
                    startProgressAnimation(newProgress);
                }
            }
        }
    }

    private void startProgressAnimation(int newProgress) {
        // Animates the bar's "progress" property from currentProgress to newProgress over 300 ms,
        // slowing toward the end.
        mProgressAnimation = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress, newProgress);
        mProgressAnimation.setDuration(300);
        mProgressAnimation.setInterpolator(new DecelerateInterpolator());
        mProgressAnimation.start();
    }

    private void startDismissAnimation(final int progress) {
        mDismissAnimation = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
        mDismissAnimation.setDuration(1500);
        mDismissAnimation.setInterpolator(new DecelerateInterpolator());
        mDismissAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                //逐渐消失
                pbWebView.setProgress((int) (progress + fraction * (100 - progress)));
            }
        });
        mDismissAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //重置 WebProgressBar的进度
                pbWebView.setProgress(0);
                //进度条隐藏
                pbWebView.setVisibility(View.GONE);
                //重置动画开启标志
                isAnimStart = false;
            }
        });
        mDismissAnimation.start();

    }

    private void luckdrawPlay() {
        // Calls the page's app.play() function through a javascript: URL.
        mWebview.loadUrl("javascript:app.play()");
    }

    private void updateAuto() {
        // Defaults to true when nothing was saved, so auto-play starts out on.
        boolean autoLuck = HPPreferencesUtils.getBoolean(this, "luck_draw_auto", true);
        // setChecked fires the bound onCbAutoyChecked listener only when the state actually
        // changes.
        cbAuto.setChecked(autoLuck);

        if (this.isLoadFinish && autoLuck) {
            luckdrawPlay();
        }
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTSlyderAdventuresActivity.class);
        return intent;
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // Same history rule as the back key; when there is no history left, popToActivity leaves
        // the screen.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            popToActivity();
        }
    }

    @OnCheckedChanged(R.id.cb_auto)
    public void onCbAutoyChecked(boolean isChecked) {
        // Saves the choice under the key updateAuto reads. Checking also calls app.play() at once,
        // without the isLoadFinish check that updateAuto makes.
        HPPreferencesUtils.putBoolean(this, "luck_draw_auto", isChecked);
        if (isChecked) {
            mWebview.loadUrl("javascript:app.play()");
        }
    }
}
