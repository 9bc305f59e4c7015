/*
 * Shows a lucky-draw web page inside an X5 WebView, with a navigation bar, a cover layout shown
 * until the page finishes, and an animated progress bar. bindData builds the page URL from the
 * user id and device identifiers. onResume passes that URL to setH5 once it is non-empty. setH5
 * configures the WebView, registers the JavaScript bridge and loads the redirected URL. The two
 * inner clients then drive the progress bar, remove the cover and decide which links stay in the
 * view. The back key walks web history first, and onDestroy cancels the animators before tearing
 * down the WebView.
 */
package com.seltano.ime.module.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.seltano.ime.R;
import com.seltano.ime.ad.AdMannager;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.web.JSCallBack;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.utils.help.HPContextUtils;

import java.util.ArrayList;

public class LTSlyderAdventuresMeizuActivity extends LTBaseActivity {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.pb_web_view)
    ProgressBar pbWebView;
    private String mUrl = "";
    private WebSettings webSettings;
    private WebChromeClient webChromeClient;
    /**
     * A new bridge object is built on every setH5 call, so every resume hands the page a fresh
     * bridge.
     */
    private JSCallBack jscallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view binding and URL building happen in the bindView and
        // bindData overrides.
        setContentView(R.layout.activity_slyder_adventures);
        Log.e("TEST ", "LTSlyderAdventuresMeizuActivity");
    }

    @Override
    protected void setTranslucentStatus() {
        // Tints the status bar with the same blue used for the navigation bar background, at full
        // opacity.
        StatusBarUtil.immersive(this, getResColor(R.color.blue_2F24AA), 1.0f);
        StatusBarUtil.setPaddingSmart(this, getContentView());
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        viNavigationBar.setNavigationDividerVisibility(false);
        viNavigationBar.setBackgroundResource(R.color.blue_2F24AA);
        viNavigationBar.setNavigationTitle(R.string.gold_luck_draw);
        // Both ad lists on the shared AdMannager instance are prepared when the views are bound.
        AdMannager.getInstance().initTurnplateAdList();
        AdMannager.getInstance().initWelfareAdList();
        HPPageSource.setPageSource(1);
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The query carries the user id, IMEI, Android ID, MAC address, version code and name, and
        // channel, concatenated as returned. From here on mUrl is non-empty, which is the
        // condition onResume checks before loading.
        mUrl = "https://service.example/wap/activity/turntable?user_id=" + LTUserManage.getInstance().getLtId() + "&imei=" + UtilsHelper.getImei(this) +
                "&android_id=" + UtilsHelper.getAndroidid(this) + "&mac=" + UtilsHelper.getMacAddress(this) + "&version_code=" +
                UtilsHelper.getVersionCode(this) + "&version_name=" + UtilsHelper.getVersionName(this) + "&channel_id=" + PhoneInfoUtils.getChannel(this);
    }

    private void setH5(String url) {
        LogUtils.d("LT" + url);
        // The bridge must exist before initWebviewSetting runs, because that method registers
        // jscallback under the name giftopen. Swapping the two lines would register null.
        jscallback = new JSCallBack(this, String.valueOf(LTUserManage.getInstance().getLtId()));
        initWebviewSetting();
        mWebview.setDrawingCacheEnabled(true);
        mWebview.setWebViewClient(new MyWebViewClient());
        mWebview.setWebChromeClient(new MyWebChromeClient());
        // These settings run after initWebviewSetting, so they win where the two disagree. For
        // example, initWebviewSetting turns the app cache on, and the next block turns it off
        // again, so the page loads with app cache disabled and no HTTP cache.
        webSettings = mWebview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        mWebview.requestFocus();
        mWebview.setFocusable(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);//不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true); //显示放大缩小
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应内容大小
        webSettings.setSupportMultipleWindows(true);//多窗体
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.setDrawingCacheEnabled(true);
        // 隐藏页面中出现的“QQ浏览器”标识
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> views = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(views, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (views.size() > 0) {
                    views.get(0).setVisibility(View.GONE);
                }
            }
        });
        // What loads is the redirected form of the URL. The link check in MyWebViewClient compares
        // against the same redirected form of mUrl.
        mWebview.loadUrl(LTOkGoConfig.redirect(url));
    }

    private void initWebviewSetting() {
        mWebview.getSettings().setLoadWithOverviewMode(true);//设置自适应屏幕
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 8 * 1024 * 1024 gives an 8 MiB app cache limit, stored in the app's cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = mWebview.getContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebview.addJavascriptInterface(jscallback, "giftopen");
    }

    final class MyWebViewClient extends WebViewClient {
        /**
         * Returning true in every case stops the WebView from navigating by itself. The explicit
         * loadUrl in the branch below is therefore the only way a clicked link stays in this view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只有本页站点的链接留在带 giftopen 接口的 WebView 里，其他站点交给系统打开
            if (!HPContextUtils.launchOtherSite(LTSlyderAdventuresMeizuActivity.this, url, LTOkGoConfig.redirect(mUrl))) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The null check skips hiding the cover if the bound views have already been cleared.
            if (llBg != null) {
                llBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This holds the bar's value when the last progress callback arrived, which may be mid-tween,
     * and is the start point of the next tween.
     */
    private int currentProgress;
    private ObjectAnimator mProgressAnimation;
    private ObjectAnimator mDismissAnimation;

    /**
     * This is set when the fade-out begins and cleared only when it ends, so repeated 100%
     * callbacks start a single fade.
     */
    private boolean isAnimStart = false;

    /**
     * Called from onDestroy so neither animator keeps writing to the progress bar after the
     * WebView is torn down. Nulling the fields drops the references.
     */
    private void stopAnimation() {
        if (mProgressAnimation != null) {
            mProgressAnimation.cancel();
            mProgressAnimation = null;
        }

        if (mDismissAnimation != null) {
            mDismissAnimation.cancel();
            mDismissAnimation = null;
        }
    }

    private void startProgressAnimation(int newProgress) {
        // Tweens the bar's progress property from currentProgress to newProgress over 300 ms,
        // decelerating. For example, a step from 20 to 60 eases out over that time.
        mProgressAnimation = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress, newProgress);
        mProgressAnimation.setDuration(300L);
        mProgressAnimation.setInterpolator(new DecelerateInterpolator());
        mProgressAnimation.start();
    }

    /**
     * Fades the bar from opaque to transparent over 1500 ms while pushing its value toward 100.
     * With progress 60 at fraction 0.5, the bar shows 60 + 40 * 0.5 = 80. When progress is already
     * 100, the offset is 0 and the bar stays full.
     */
    private void startDismissAnimation(final int progress) {
        mDismissAnimation = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
        mDismissAnimation.setDuration(1500L);
        mDismissAnimation.setInterpolator(new DecelerateInterpolator());
        mDismissAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float fraction = animation.getAnimatedFraction();
                final int offset = 100 - progress;
                pbWebView.setProgress((int) (progress + offset * fraction));
            }
        });
        mDismissAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the bar is reset to 0 and hidden, and the flag is cleared so a later
                // 100% callback can fade it again.
                pbWebView.setProgress(0);
                pbWebView.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        mDismissAnimation.start();
    }

    final class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pbWebView != null) {
                // The current bar value is read before branching, so a new tween starts from
                // wherever the previous one had reached.
                currentProgress = pbWebView.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    // 防止调用多次动画
                    isAnimStart = true;
                    pbWebView.setProgress(newProgress);
                    // 开启属性动画让进度条平滑消失
                    startDismissAnimation(pbWebView.getProgress());
                } else {
                    // 开启属性动画让进度条平滑递增
                    startProgressAnimation(newProgress);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when there is no earlier page does
        // the key fall through to the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        stopAnimation();
        if (mWebview != null) {
            // The WebView is blanked and its history cleared, then detached from its parent before
            // destroy. Nulling the field lets the null checks above skip later use.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setH5 runs on every resume, so returning to this screen reconfigures the WebView and
        // reloads the page from the start.
        if (!TextUtils.isEmpty(mUrl)) {
            setH5(mUrl);
        }
    }

    /**
     * Builds an explicit intent for this activity with no extras. The caller is responsible for
     * starting it.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, LTSlyderAdventuresMeizuActivity.class);
    }
}
