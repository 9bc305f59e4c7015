/*
 * Shows a web page from a URL passed in the intent inside a Tencent SDK WebView, with a navigation
 * bar whose title follows the page title and a progress bar that animates with loading. bindData
 * reads the URL, configures the WebView and loads it. setH5 installs the clients that drive the
 * title, the progress animations, in-app link handling and a script that strips a page header.
 * Visible time between onResume and onPause is reported in seconds through HPSynTimeUtils, with a
 * final call on destroy.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.ad.library.util.LogUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.utils.HPSynTimeUtils;
import com.seltano.ime.parts.LTNavigationView;

import java.util.ArrayList;

public class LTBaiduDetailActivity extends LTBaseActivity {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.pb_web_view)
    ProgressBar pbWebView;

    /**
     * Set when the dismiss animation starts and cleared when it ends, so further 100% callbacks
     * during the fade do not start a second dismiss.
     */
    private boolean isAnimStart = false;
    /**
     * Timestamp of the latest onResume; it is 0 until the first resume, which keeps onPause from
     * reporting.
     */
    long mShowTime = 0;
    /**
     * Bar value read before each update, so a progress animation starts from what is currently
     * shown rather than from the last reported value.
     */
    private int currentProgress;
    private String mUrl = "";
    public static final String INTENT_EXTRA_BAIDU_URL = "com.dingYZ.dingyzwater.argument_baidu_url";
    private static String TAG = LTBaiduDetailActivity.class.getSimpleName() + ":";

    private ObjectAnimator mProgressAnimation;
    private ObjectAnimator mDismissAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu);

    }
    @Override
    public void onResume() {
        super.onResume();
        mShowTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShowTime > 0) {
            // Integer division truncates, so 2999 ms of visible time reports 2 seconds; the true
            // flag sets this report apart from the one in onDestroy.
            HPSynTimeUtils.synBaidu((int) ((System.currentTimeMillis() - mShowTime) / 1000), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HPSynTimeUtils.synBaidu(0, false);
        // Runs after super.onDestroy; the WebView is unusable afterwards.
        mWebview.destroy();
    }

    @Override
    protected void initParameter() {
        super.initParameter();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        // The right button labelled here closes the screen at once, whatever the page history.
        viNavigationBar.setNavigationRight(R.string.common_close);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Null when the intent lacks the extra; newInstance is what puts it there.
        mUrl = getIntent().getStringExtra(INTENT_EXTRA_BAIDU_URL);
        initWebviewSetting();
        setH5(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and is consumed; only when no history is
        // left does the base class handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initWebviewSetting() {
        WebSettings webSettings = mWebview.getSettings();
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        //禁用内容URL访问
        webSettings.setAllowContentAccess(false);
        //禁用文件访问
        webSettings.setAllowFileAccess(false);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        //启用DOM存储API
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置混合模式，0 表示始终允许

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);
        }
        // 使用宽视口
        webSettings.setUseWideViewPort(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    private void setH5(String url) {
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView userInterView, String s) {
               viNavigationBar.setNavigationTitle(s);
            }

            @Override
            public void onProgressChanged(WebView userInterView, int i) {
                if (null != pbWebView) {
                    currentProgress = pbWebView.getProgress();
                    // The first callback at 100 snaps the bar to 100 and starts the fade. Any
                    // later call, including another 100 while isAnimStart is true, animates from
                    // currentProgress to the new value.
                    if (i >= 100 && !isAnimStart) {
                        isAnimStart = true;
                        pbWebView.setProgress(i);
                        //进度条消失的动画
                        startDismissAnimation(pbWebView.getProgress());
                    } else {
                        //进度条显示的动画
                        startProgressAnimation(i);
                    }
                }
            }
        });
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //意思是在getWindow().getDecorView()下所有layout寻找text带QQ浏览器的布局，并且将该所在布局隐藏，去掉导航栏
                ArrayList<View> outView = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                //List outView是得到的layout，这里做了规则设定，只取text为QQ浏览器的布局，先判断是否有头部，有，则隐藏
                if (outView.size() > 0) {
                    // Only the first match is hidden, but the search reruns on every layout change
                    // of the decor view, so a matching view added later is hidden too.
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {

            // Loads every navigated URL in this same WebView and returns true so the WebView does
            // not handle it on its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d(TAG+url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Resets alpha because the dismiss animation leaves the bar at 0 and GONE.
                pbWebView.setAlpha(1.0f);
                pbWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Defines hideOther in the page, then a second loadUrl runs it. It removes the
                // first element with class sfa-head and sets the top padding of the first sfa-body
                // to 0.
                webView.loadUrl("javascript:function hideOther() {" +
                        "document.getElementsByClassName('sfa-head')[0].remove();" +
                        "document.getElementsByClassName('sfa-body')[0].style.paddingTop = 0;" +
                        "}");
                //调用Html里面的方法
                webView.loadUrl("javascript:hideOther();");
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }
        });
        mWebview.loadUrl(url);
    }

    private void startProgressAnimation(int newProgress) {
        // Animates the bar's progress property, set through setProgress, over 300 ms with
        // deceleration; each call builds a new animator.
        mProgressAnimation = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress, newProgress);
        mProgressAnimation.setDuration(300);
        mProgressAnimation.setInterpolator(new DecelerateInterpolator());
        mProgressAnimation.start();
    }

    private void startDismissAnimation(final int progress) {
        // Fades the bar from opaque to transparent over 1500 ms while the update listener moves
        // its value to 100.
        mDismissAnimation = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
        mDismissAnimation.setDuration(1500);
        mDismissAnimation.setInterpolator(new DecelerateInterpolator());
        mDismissAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();      //0 - 1  float
                int offset = 100 - progress;
                // Fills the rest of the bar as the fade runs. From progress 80 the offset is 20,
                // so at fraction 0.5 the bar shows 80 + 10 = 90, and 100 at the end.
                pbWebView.setProgress((int) (progress + offset * fraction));
            }
        });
        mDismissAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the bar for the next page and clears isAnimStart so a later load can fade
                // again.
                pbWebView.setProgress(0);
                pbWebView.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        mDismissAnimation.start();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // Same history rule as the back key.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            popToActivity();
        }
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        popToActivity();
    }
    /**
     * Puts the URL under INTENT_EXTRA_BAIDU_URL, the key bindData reads.
     */
    public static Intent newInstance(Context context, String url){
        Intent iet = new Intent(context,LTBaiduDetailActivity.class);
        iet.putExtra(INTENT_EXTRA_BAIDU_URL,url);
        return iet;
    }
}
