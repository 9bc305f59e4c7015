/*
 * Shows an online-task web page in a WebView and keeps the user inside the app while browsing it.
 * The URL is built in bindData from the user id and device identifiers, and onResume loads it
 * through LTOkGoConfig.redirect each time the activity returns to the foreground. A JavaScript
 * bridge named giftopen is attached to the page, and HPContextUtils.launchOtherSite decides where
 * each clicked link opens. A progress bar animates while a page loads and fades out when it
 * reaches 100%. Both the back key and the navigation-bar back button walk the WebView history
 * first, and the activity closes only when that history is empty.
 */
package com.seltano.ime.module.gold;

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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.ad.library.util.PhoneInfoUtils;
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

public class LTOnlineTaskActivity extends LTBaseActivity {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.pb_web_view)
    ProgressBar pbWebView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    /**
     * Bridge object exposed to page scripts under the name giftopen; initView creates it with the
     * current user id.
     */
    private JSCallBack jscallback;
    private ObjectAnimator mProgressAnimation;
    private ObjectAnimator mDismissAnimation;
    /**
     * Bar value read at each progress callback; it is the start point of the next 300 ms progress
     * animation.
     */
    private int currentProgress;
    /**
     * Empty until bindData runs; onResume skips loading while it is still empty.
     */
    private String mUrl = "";
    /**
     * True from the moment a page reaches 100% until the fade-out ends, so repeated 100% callbacks
     * do not restart the fade.
     */
    private boolean isAnimStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_task);
        HPPageSource.setPageSource(6);
    }

    @Override
    protected void setTranslucentStatus() {
        // Colours the status bar to match the navigation bar and pads the content so it does not
        // slide under the status bar.
        StatusBarUtil.immersive(this, getResColor(R.color.blue_130D42), 1);
        StatusBarUtil.setPaddingSmart(this, getContentView());
    }

    @Override
    protected void setNavigationBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.blue_130D42));
        }
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Fields must be bound before the navigation bar is styled and before initView configures
        // mWebview, otherwise both would be null here.
        ButterKnife.bind(this);
        viNavigationBar.setNavigationDividerVisibility(false);
        viNavigationBar.setBackgroundResource(R.color.blue_130D42);
        viNavigationBar.setNavigationTitle(R.string.mission_online_task);
        viNavigationBar.setNavigationTitleColor(R.color.white_ffffff);
        viNavigationBar.setNavigationLeftResId(R.drawable.ic_navigation_left_white);
        // Fills the turntable and welfare ad lists held by the AdMannager singleton.
        AdMannager.getInstance().initTurnplateAdList();
        AdMannager.getInstance().initWelfareAdList();
        initView();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The query string carries the user id, IMEI, Android id, MAC address, version code and
        // name, and the channel id, joined exactly as the helpers return them, with no URL
        // encoding.
        mUrl = "https://api.example/wap/activity/online?user_id=" + LTUserManage.getInstance().getLtId() +
                "&imei=" + UtilsHelper.getImei(this) +
                "&android_id=" + UtilsHelper.getAndroidid(this) +
                "&mac=" + UtilsHelper.getMacAddress(this) +
                "&version_code=" + UtilsHelper.getVersionCode(this) +
                "&version_name=" + UtilsHelper.getVersionName(this) +
                "&channel_id=" + PhoneInfoUtils.getChannel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reloads on every resume, not only the first, so returning from another screen
        // shows it fresh; initView also sets LOAD_NO_CACHE.
        if (!TextUtils.isEmpty(mUrl) && null != mWebview) {
            mWebview.onResume();
            mWebview.loadUrl(LTOkGoConfig.redirect(mUrl));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWebview) {
            mWebview.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Animators are cancelled first so their listeners do not touch the progress bar during
        // teardown.
        stopAnimation();
        if (null != mWebview) {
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
        // The back key pops the page's own history first, and only when no history is left does
        // the activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Configures the WebView once: no cache, UTF-8, JavaScript with the giftopen bridge, wide
     * viewport with overview mode, DOM storage and geolocation. On Lollipop and later it also sets
     * mixed HTTP/HTTPS content to compatibility mode.
     */
    private void initView() {
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebview.getSettings().setJavaScriptEnabled(true);
        jscallback = new JSCallBack(this, String.valueOf(LTUserManage.getInstance().getLtId()));
        mWebview.addJavascriptInterface(jscallback, "giftopen");
        mWebview.getSettings().setSupportMultipleWindows(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setGeolocationEnabled(true);
        mWebview.getSettings().setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.setWebViewClient(new MyWebViewClient());
        mWebview.setWebChromeClient(new MyWebChromeClient());
    }

    class MyWebViewClient extends WebViewClient {
        /**
         * Always returns true, so the WebView never follows a link on its own. The URL goes into
         * view only when launchOtherSite, which compares it with the redirected start URL, returns
         * false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只有本页站点的链接留在带 giftopen 接口的 WebView 里，其他站点交给系统打开
            if (!HPContextUtils.launchOtherSite(LTOnlineTaskActivity.this, url, LTOkGoConfig.redirect(mUrl))) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // The last fade-out left the bar GONE with alpha 0, so each new page restores both.
            if (null != pbWebView) {
                pbWebView.setAlpha(1.0f);
                pbWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Hides the llBg layer once a page finishes so the web content shows.
            if (null != llBg) {
                llBg.setVisibility(View.GONE);
            }
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * Example: with the bar at 40 and newProgress 70, the bar animates from 40 to 70. A value
         * of 100 while no fade runs jumps to 100 and starts the fade. Another 100 during the fade
         * takes the else branch and only animates to 100.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (null != pbWebView) {
                currentProgress = pbWebView.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    isAnimStart = true;
                    pbWebView.setProgress(newProgress);
                    startDismissAnimation(pbWebView.getProgress());
                } else {
                    startProgressAnimation(newProgress);
                }
            }
        }
    }

    /**
     * Cancels and clears both animators; either may be null if no page has reported progress yet.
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

    /**
     * Animates the bar's progress property from currentProgress to newProgress over 300 ms with
     * deceleration; the field keeps the latest animator so stopAnimation can cancel it.
     */
    private void startProgressAnimation(int newProgress) {
        mProgressAnimation = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress, newProgress);
        mProgressAnimation.setDuration(300);
        mProgressAnimation.setInterpolator(new DecelerateInterpolator());
        mProgressAnimation.start();
    }

    /**
     * Fades alpha from 1 to 0 over 1500 ms while moving progress the rest of the way to 100.
     * Starting from 90, an animated fraction of 0.5 shows 95; starting from 100 the offset is 0,
     * so the bar only fades.
     */
    private void startDismissAnimation(final int progress) {
        mDismissAnimation = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
        mDismissAnimation.setDuration(1500);
        mDismissAnimation.setInterpolator(new DecelerateInterpolator());
        mDismissAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final float fraction = valueAnimator.getAnimatedFraction();
                final int offset = 100 - progress;
                pbWebView.setProgress((int) (progress + offset * fraction));
            }
        });
        mDismissAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the bar is reset to 0 and hidden, and isAnimStart is cleared so the
                // next page load can fade again.
                pbWebView.setProgress(0);
                pbWebView.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        mDismissAnimation.start();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            popToActivity();
        }
    }

    /**
     * Intent factory with no extras, since the activity builds its URL itself.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, LTOnlineTaskActivity.class);
    }
}
