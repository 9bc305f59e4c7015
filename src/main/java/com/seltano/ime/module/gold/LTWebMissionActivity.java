/*
 * Shows the web page of a reading mission, runs a countdown while the user reads pages other than
 * the first one, then reports progress and collects a gold reward. bindParameter reads the mission
 * from the launch intent, and bindData uses it to set the timer and load the URL, so the mission
 * must already be read by then. On each page, MyWebViewClient.onPageStarted resets the countdown
 * state and records whether the page is the home URL. MyWebChromeClient.onProgressChanged starts
 * the countdown once a non-home page passes 50 percent. When the countdown reaches 100,
 * countComplete calls updateWebMission, then getWebMissionGoldGot, then handleGoldGot, all on the
 * main thread.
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
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.widget.CircleTextProgressbar;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldConfig;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.gold.model.LTWebMission;
import com.seltano.ime.module.gold.widget.LTDragAndDropLayout;
import com.seltano.ime.module.gold.widget.LTScrollWebView;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.network.serverapi.LTMissionApi;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.utils.HPObjectAnimator;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Flags such as isCountDown and isHomeUrl are shared between the web clients, the countdown
 * listener and the lifecycle callbacks, and all of them run on the main thread.
 */
public class LTWebMissionActivity extends LTBaseActivity {

    /**
     * Key for the serializable LTWebMission extra that newInstance writes and bindParameter reads.
     */
    public static final String INTENT_EXTRA_WEB_MISSION = "com.dingYZ.dingyzwater.argument_web_mission";

    @BindView(R.id.pb_web_view)
    ProgressBar pbWebView;
    @BindView(R.id.webview)
    LTScrollWebView mWebview;
    @BindView(R.id.lay_dragDrop)
    LTDragAndDropLayout layDragDrop;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.pb_countdown)
    CircleTextProgressbar pbCountdown;
    @BindView(R.id.tv_mission_progress)
    TextView tvMissionProgress;
    @BindView(R.id.tv_mission_title)
    TextView tvMissionTitle;
    @BindView(R.id.iv_navigation_red_packet)
    ImageView ivNavigationRedPacket;
    @BindView(R.id.tv_navigation_title)
    TextView tvNavigationTitle;

    /**
     * Mission URL that bindData loads first.
     */
    private String mUrl = "";
    private String mCurrentUrl = "";
    /**
     * URL of the first page started in this activity, set once under the isSaveHomeUrl guard;
     * pages equal to it get no countdown and no in-app back navigation.
     */
    private String mHomeUrl = "";
    private String mDomain = "";
    private LTWebMission mWebMission;
    /**
     * True only while a countdown is running; countStart sets it and countReset clears it, and
     * onResume and onPause use it to restart or pause the timer.
     */
    private boolean isCountDown;
    /**
     * Set when the countdown completes and cleared on the next onPageStarted, so one page can earn
     * at most one countdown.
     */
    private boolean isCurrentCountDown;
    private boolean isAnimStart = false;
    /**
     * Progress bar value read just before each progress animation, used as that animation's
     * starting point.
     */
    private int currentProgress;

    private ObjectAnimator mProgressAnimation;
    private ObjectAnimator mDismissAnimation;
    private LTGoldConfig.GotoList mGotoList = null;
    /**
     * Set when the countdown is triggered for the current page, so later progress callbacks above
     * 50 do not call countStart again; onPageStarted clears it.
     */
    private boolean isLoadHalfPercent = false;
    private boolean isSaveHomeUrl;
    private boolean isHomeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_mission);
        ButterKnife.bind(this);
    }

    /**
     * VIEW intents delivered to this running activity load their data URI into the existing web
     * view and do not start a new screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            String url = intent.getData().toString();
            mWebview.loadUrl(url);
        }
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        mWebMission = (LTWebMission) getIntent().getSerializableExtra(INTENT_EXTRA_WEB_MISSION);
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void bindData() {
        super.bindData();
        if (mWebMission != null) {
            pbCountdown.setTimeMillis(mWebMission.timeer * 1000);
            mUrl = mWebMission.url;
            mDomain = getDomainForUrl(mUrl);
            mWebview.loadUrl(mUrl);
            mGotoList = LTGoldManage.getGotoList(10);
            // The navigation red packet is shown and swung only when LTGoldManage returns a goto
            // list; onViewClicked depends on the same field being non-null.
            if (mGotoList == null) {
                ivNavigationRedPacket.setVisibility(View.INVISIBLE);
            } else {
                ivNavigationRedPacket.setVisibility(View.VISIBLE);
                startAnima();
            }
        } else {
            toast(R.string.error_params_abnormal);
            popToActivity();
        }
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        mWebview.setOnScrollChangeListener(new LTScrollWebView.OnScrollChangeListener() {

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
        // Tapping the floating mission layout toggles the title and progress texts together, so
        // both always share one visibility.
        layDragDrop.setOnClickListener(new LTDragAndDropLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvMissionTitle.getVisibility() == View.VISIBLE) {
                    tvMissionTitle.setVisibility(View.GONE);
                    tvMissionProgress.setVisibility(View.GONE);
                } else {
                    tvMissionTitle.setVisibility(View.VISIBLE);
                    tvMissionProgress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown on return to the foreground only if one was running; onPause
        // stops it under the same condition.
        if (isCountDown && pbCountdown != null) {
            pbCountdown.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isCountDown && pbCountdown != null) {
            pbCountdown.stop();
        }

    }

    @Override
    protected void onDestroy() {
        stopAnima();
        stopAnimation();
        // The web view is removed from its parent, stopped, and has JavaScript disabled and its
        // history and children cleared before destroy() is called.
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
        // Back walks the web history unless the current page is the home URL; on the home page it
        // falls through and leaves the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack() && !isHomeUrl) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up the web view and the countdown view; bindView calls it after ButterKnife has bound
     * the views.
     */
    private void initView() {
        WebSettings mWebSettings = mWebview.getSettings();
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        //设置是否显示缩放按钮，默认false
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        // 设置不允许同时打开多个窗口
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        mWebSettings.setAppCachePath(getDir("appcache", 0).getPath());
        mWebSettings.setDatabasePath(getDir("databases", 0).getPath());
        mWebSettings.setGeolocationDatabasePath(getDir("geolocation", 0)
                .getPath());
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSettings.setLoadWithOverviewMode(true);
        // UserAgent加上' App/AppName'
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " App/AppName");
        mWebSettings.setUseWideViewPort(true);
        //适应比例
        mWebSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebSettings.setDisplayZoomControls(false);
        }
        // Before KitKat, images are not loaded automatically at first; onPageFinished turns
        // automatic loading back on once the page text has loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        //android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebview, true);
        }
        mWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setHorizontalFadingEdgeEnabled(false);
        mWebview.setVerticalFadingEdgeEnabled(false);
        mWebview.requestFocus();
        mWebview.setWebViewClient(new MyWebViewClient());
        mWebview.setWebChromeClient(new MyWebChromeClient());
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are handed to the system downloader, and the toast appears only when
                // that call reports success.
                if (HPContextUtils.downloadUrlBySystem(LTApplication.getInstance(), url, contentDisposition, mimeType)) {
                    toast("开始下载安装包");
                }
            }
        });
        pbCountdown.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        pbCountdown.setOutLineColor(getResColor(R.color.red_FBE2DB));
        pbCountdown.setOutLineWidth(dip2px(3.0f));
        pbCountdown.setProgressColor(getResColor(R.color.red_E53711));
        pbCountdown.setProgressLineWidth(dip2px(3.0f));
        pbCountdown.setInCircleColor(getResColor(R.color.red_FFF9F8));
        // Progress runs from 0 to 100; the remaining seconds are total seconds times the remaining
        // percent, in integer math. Example: 30000 ms and progress 40 give 30 * 60 / 100 = 18,
        // shown as "18s". At 100 the countdown completes.
        pbCountdown.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                long count = pbCountdown.getTimeMillis() / 1000 * (100 - progress) / 100;
                pbCountdown.setText(count + "s");
                if (progress == 100) {
                    countComplete();
                }
            }
        });
        // Fills the floating mission layout with the mission data, or hides it, as soon as the
        // views are set up.
        updateMissionView();
    }

    /**
     * Missions that are missing or already done never get a countdown. Otherwise the red packet
     * icon is swapped for the running countdown ring.
     */
    private void countStart() {
        if (mWebMission == null || mWebMission.isDone()) {
            return;
        }
        isCountDown = true;
        pbCountdown.setVisibility(View.VISIBLE);
        ivRedPacket.setVisibility(View.GONE);
        pbCountdown.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        pbCountdown.start();
    }

    /**
     * Stops and hides the ring and shows the red packet icon again; onPageStarted calls it on
     * every navigation, so an unfinished countdown does not carry over to the next page.
     */
    private void countReset() {
        isCountDown = false;
        pbCountdown.setVisibility(View.GONE);
        ivRedPacket.setVisibility(View.VISIBLE);
        pbCountdown.stop();
    }

    /**
     * The flag is set before the reset so the current page cannot start a new countdown; the
     * server update comes after that.
     */
    private void countComplete() {
        isCurrentCountDown = true;
        countReset();
        updateWebMission();
    }

    private void updateMissionView() {
        // The floating layout is hidden when there is no mission, the mission is done, or it has
        // no task id; updateWebMission and getWebMissionGoldGot check the same conditions.
        if (mWebMission == null || mWebMission.isDone() || TextUtils.isEmpty(mWebMission.taskid)) {
            layDragDrop.setVisibility(View.INVISIBLE);
            return;
        } else {
            layDragDrop.setVisibility(View.VISIBLE);
        }
        tvMissionTitle.setText(mWebMission.button_text);
        tvMissionProgress.setText("已看" + mWebMission.read + "篇");
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvNavigationTitle.setText(title);
        }

        /**
         * Progress changes are animated smoothly. Reaching 100 instead starts a fade-out, and
         * isAnimStart keeps repeated 100 callbacks from starting more fades until the current fade
         * ends.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pbWebView != null) {
                currentProgress = pbWebView.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    // 防止调用多次动画
                    isAnimStart = true;
                    pbWebView.setProgress(newProgress);
                    // 开启消失动画
                    startDismissAnimation(pbWebView.getProgress());
                } else {
                    // 开启属性动画让进度平滑
                    startProgressAnimation(newProgress);
                }
                // The countdown is triggered once per page, after more than half has loaded, and
                // only on non-home pages where no countdown is running or has completed.
                if (newProgress > 50 && !isLoadHalfPercent && !isHomeUrl && !isCountDown && !isCurrentCountDown) {
                    isLoadHalfPercent = true;
                    countStart();
                }
            }
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs with a scheme other than http or https are passed to HPContextUtils.launchUrl,
            // and returning true keeps the web view from loading them; a null URL goes to the
            // default handling.
            if (url != null && !url.startsWith("http:") && !url.startsWith("https:")) {
                HPContextUtils.launchUrl(LTWebMissionActivity.this, url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pbWebView != null) {
                pbWebView.setAlpha(1.0f);
                pbWebView.setVisibility(View.VISIBLE);
            }
            isLoadHalfPercent = false;
            countReset();
            if (!isSaveHomeUrl) {
                mHomeUrl = url;
                isSaveHomeUrl = true;
            }
            mCurrentUrl = url;
            isHomeUrl = mHomeUrl.equals(mCurrentUrl);
            isCurrentCountDown = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    /**
     * Animates the bar's progress property from the last read value to the new one over 300 ms.
     */
    private void startProgressAnimation(int newProgress) {
        mProgressAnimation = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress, newProgress);
        mProgressAnimation.setDuration(300);
        mProgressAnimation.setInterpolator(new DecelerateInterpolator());
        mProgressAnimation.start();
    }

    /**
     * Fades the bar out over 1.5 s while filling it from the given progress to 100. Example:
     * starting at 80 the offset is 20, so at fraction 0.5 the bar shows 90. At the end the bar is
     * reset to 0 and hidden, and isAnimStart is cleared for the next page.
     */
    private void startDismissAnimation(final int progress) {
        mDismissAnimation = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
        mDismissAnimation.setDuration(1500);
        mDismissAnimation.setInterpolator(new DecelerateInterpolator());
        mDismissAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //0.0f ---1.0f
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

    public static String getDomainForUrl(String url) {
        if (url == null)
            return null;
        String result = null;
        String regEx = "(?<=http://|\\.)[^.]*?\\.(com|cn|net|org|biz|info|cc|tv)";
        Pattern pat = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pat.matcher(url);
        while (matcher.find()) {
            result = matcher.group();// 第0组为整个正则匹配出来的字符串
        }
        return result;
    }

    /**
     * Reports one completed read for the mission's task id. A 200 response with a non-null dict
     * copies read and status into the local mission, refreshes the view and then tries to claim
     * gold. Other codes are ignored, and errors are only printed.
     */
    private void updateWebMission() {
        if (mWebMission == null || mWebMission.isDone() || TextUtils.isEmpty(mWebMission.taskid)) {
            return;
        }
        LTMissionApi.updateWebMission(mWebMission.taskid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTWebMission>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTWebMission> response) {
                        if (response.code == 200) {
                            final LTWebMission data = response.data.dict;
                            if (data == null) {
                                return;
                            }
                            mWebMission.read = data.read;
                            mWebMission.status = data.status;
                            updateMissionView();
                            getWebMissionGoldGot();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs only once the mission reports done, which the status copied in updateWebMission
     * decides. It shows a loading view that onError or onComplete dismiss. A 200 response opens
     * the reward screen, and other codes go to checkResponseState.
     */
    private void getWebMissionGoldGot() {
        if (mWebMission == null || !mWebMission.isDone() || TextUtils.isEmpty(mWebMission.taskid)) {
            return;
        }
        showLoading();
        LTGoldApi.getWebMissionGoldGot(mWebMission.taskid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> response) {
                        if (response.code == 200) {
                            handleGoldGot(response.data.dict);
                        } else {
                            checkResponseState(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    /**
     * Swing animation for the navigation red packet, created on first use and reused on later
     * starts.
     */
    private ObjectAnimator mAnimator;

    /**
     * Repeats without end, restarting each cycle, until stopAnima cancels it.
     */
    public void startAnima() {
        if (mAnimator == null) {
            mAnimator = HPObjectAnimator.getSwingAnimator(ivNavigationRedPacket);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        mAnimator.start();
    }

    /**
     * Cancels the swing animation and resets the icon through HPObjectAnimator; it does nothing if
     * the animation was never created.
     */
    public void stopAnima() {
        if (mAnimator != null) {
            mAnimator.cancel();
            HPObjectAnimator.reset(ivNavigationRedPacket);
        }
    }

    private void handleGoldGot(LTGoldGot gotGold) {
        startActivity(LTGoldGotActivity.newInstance(this, 3, gotGold));
    }

    /**
     * The left button behaves like the back key: it walks the web history except on the home page,
     * where it closes the activity.
     */
    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        if (mWebview.canGoBack() && !isHomeUrl) {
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
     * Opens the goto list link in LTWebViewActivity with sharing turned off, after recording a
     * click event; it does nothing when no goto list was loaded.
     */
    @OnClick(R.id.view)
    public void onViewClicked() {
        if (mGotoList == null) {
            return;
        }
        HPUmengUtils.recordEvent(this, "le_ime_click_see_web_red_packet");
        LTWebModel webModel = new LTWebModel(mGotoList.title, mGotoList.link_url);
        webModel.isshare = false;
        startActivity(LTWebViewActivity.newInstance(LTWebMissionActivity.this, webModel));
    }

    /**
     * Builds the launch intent. The mission travels as a serializable extra under
     * INTENT_EXTRA_WEB_MISSION and is read back in bindParameter.
     */
    public static Intent newInstance(Context activity, LTWebMission webMission) {
        Intent intent = new Intent(activity, LTWebMissionActivity.class);
        intent.putExtra(INTENT_EXTRA_WEB_MISSION, webMission);
        return intent;
    }


}
