/*
 * Full-screen page that loads a web address passed in the Intent and shows it in a WebView with
 * JavaScript and a giftopen interface bound to the current user's id. bindParameter reads the
 * address, and bindView binds the views, prepares two ad lists and calls initView, which
 * configures the WebView and loads the redirected address. While a page loads, MyWebChromeClient
 * animates pbWebView toward each reported progress value and, at 100, plays a one-off fade that
 * then hides the bar. MyWebViewClient keeps same-site links inside and hides llBg once a page
 * finishes. onDestroy cancels the animations and tears the WebView down.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.ad.AdMannager;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.web.JSCallBack;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTMenuH5Activity extends LTBaseActivity {
    private static final String ARGUMENT_KEY_MENU_H5_URL = LTBaseActivity.getArgumentKey("menu_h5_url");

    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.pb_web_view)
    ProgressBar pbWebView;

    private String mUrl = "";

    /**
     * Bar value when the latest progress report arrived; it is the start point of the next
     * progress animation.
     */
    private int currentProgress;
    private ObjectAnimator mProgressAnimation;
    private ObjectAnimator mDismissAnimation;
    /**
     * True from the moment the fade starts until it ends, so repeated 100% reports during one load
     * start the fade only once.
     */
    private boolean isAnimStart = false;

    private JSCallBack jscallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_h5);
    }

    @Override
    protected void setTranslucentStatus() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the empty default;
        // initView loads this value, so it must be read before bindView runs.
        mUrl = intent.getStringExtra(ARGUMENT_KEY_MENU_H5_URL);
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        AdMannager.getInstance().initTurnplateAdList();
        AdMannager.getInstance().initWelfareAdList();
        initView();
    }

    @Override
    protected void bindData() {
        super.bindData();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Animations are cancelled first so their listeners stop writing to pbWebView while the
        // views are torn down.
        stopAnimation();
        // The WebView is detached from its parent, stopped, stripped of JavaScript and history,
        // and only then destroyed; after destroy() it must not be used again.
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
        // Back walks the page history first; only when there is no earlier page is the key left to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Pages are always fetched from the network, not from the WebView cache.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8"); //设置编码格式
        mWebview.getSettings().setJavaScriptEnabled(true);
        jscallback = new JSCallBack(LTMenuH5Activity.this, String.valueOf(LTUserManage.getInstance().getLtId()));
        mWebview.addJavascriptInterface(jscallback, "giftopen"); //设置js回调方法，“giftopen” 为js回调方法关键字


        mWebview.getSettings().setSupportMultipleWindows(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setGeolocationEnabled(true);

        // 不支持位置缩放
        mWebview.getSettings().setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content, such as images,
            // instead of blocking all of it.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 禁止水平滚动条
        mWebview.setHorizontalScrollBarEnabled(false);
        //覆盖滚动条占位（滚动条始终覆盖网页上）
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.setWebViewClient(new MyWebViewClient());
        mWebview.setWebChromeClient(new MyWebChromeClient());

        // The address goes through LTOkGoConfig.redirect before loading, and MyWebViewClient
        // compares links against the same redirected address.
        mWebview.loadUrl(LTOkGoConfig.redirect(mUrl));

    }

    /**
     * Cancels and drops both animators; each is skipped when null, e.g. before any page has
     * reported progress.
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
        // Animates the bar's progress property from currentProgress to the new value over 300 ms
        // with deceleration; each report starts another animator from wherever the bar currently
        // is.
        mProgressAnimation = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress,
                newProgress);
        mProgressAnimation.setDuration(300);
        mProgressAnimation.setInterpolator(new DecelerateInterpolator());
        mProgressAnimation.start();
    }

    /**
     * Fades the bar out over 1500 ms while filling it from progress up to 100. offset is 100 -
     * progress, so progress 60 at fraction 0.5 shows 60 + 40 * 0.5 = 80. On end the bar is reset
     * to 0 and hidden, and isAnimStart is cleared so the next load can fade again.
     */
    private void startDismissAnimation(final int progress) {
        mDismissAnimation = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
        mDismissAnimation.setDuration(1500);
        mDismissAnimation.setInterpolator(new DecelerateInterpolator());
        mDismissAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int offset = 100 - progress;
                pbWebView.setProgress((int) (progress + offset * fraction));
            }
        });
        mDismissAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pbWebView.setProgress(0);
                pbWebView.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        mDismissAnimation.start();
    }

    class MyWebViewClient extends WebViewClient {
        /**
         * Always returns true so the WebView never navigates on its own: links kept in this page
         * are loaded explicitly with loadUrl, and launchOtherSite handles the rest.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只有本页站点的链接留在带 giftopen 接口的 WebView 里，其他站点交给系统打开
            if (!HPContextUtils.launchOtherSite(LTMenuH5Activity.this, url, LTOkGoConfig.redirect(mUrl))) {
                view.loadUrl(url);
            }
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page makes the bar opaque and visible again, undoing the previous fade.
            if (pbWebView != null) {
                pbWebView.setAlpha(1.0f);
                pbWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // llBg is hidden once any page finishes, and nothing here shows it again.
            if (llBg != null) llBg.setVisibility(View.GONE);
        }
    }

    /**
     * 辅助WebChromeClient，更新加载进度条
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pbWebView != null) {
                // Read before branching so the next progress animation starts from the bar's
                // current value.
                currentProgress = pbWebView.getProgress();
                // Reports of 100 or more while a fade already runs fall to the else branch and
                // just animate toward the new value.
                if (newProgress >= 100 && !isAnimStart) {
                    //防止调用多次动画
                    isAnimStart = true;
                    pbWebView.setProgress(newProgress);
                    //开启消失动画
                    startDismissAnimation(pbWebView.getProgress());
                } else {
                    startProgressAnimation(newProgress);
                }
            }
        }
    }

    /**
     * Builds the Intent with the address as an extra, which bindParameter reads back.
     */
    public static Intent newInstance(Context context, String url) {
        Intent each = new Intent(context, LTMenuH5Activity.class);
        each.putExtra(ARGUMENT_KEY_MENU_H5_URL, url);
        return each;
    }
}
