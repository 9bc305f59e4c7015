/*
 * Shows a keyword mission page: the URL comes from an LTSogouKwd extra and loads in an
 * LTScrollWebView, and a circular countdown starts on scroll, at once in easy mode or after three
 * page starts in hard mode. At 100 percent the activity requests the reward from LTGoldApi; a 200
 * response marks it rewarded, hides the mission overlay and opens LTGoldGotActivity.
 * MyWebViewClient and MyWebChromeClient feed page starts, titles and load progress back in, and
 * progress drives a bar that animates up and then fades out. The static isHard, isMaxNum and
 * ruleTime are only read here.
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
import android.text.Html;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.model.LTSogouKwd;
import com.seltano.ime.module.ad.widget.CircleTextProgressbar;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.gold.widget.LTDragAndDropLayout;
import com.seltano.ime.module.gold.widget.LTScrollWebView;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPContextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LTSogouMissionActivity extends LTBaseActivity{

    public static final String INTENT_EXTRA_SOGOU_MISSION = "com.dingYZ.dingyzwater.argument_sogou_mission";

    /**
     * Static, so one value is shared by all instances; 0 means easy mode, where the first scroll
     * starts the countdown, and any other value requires three page starts first.
     */
    public static int isHard;                                           //是否困难模式
    /**
     * When true, countStart and countComplete return early and updateMissionView hides the
     * overlay, so no countdown or reward request happens.
     */
    public static boolean isMaxNum;                                     //搜狗任务最大金币获得条数是否已经达到限制
    /**
     * Countdown length in seconds; bindData multiplies it by 1000 for the countdown bar and
     * updateMissionView prints it in the overlay text.
     */
    public static int ruleTime = 10;                                    //倒计时时间 默认10秒
    private String mUrl = "";
    /**
     * Progress bar value captured just before each progress animation and used as that animation's
     * start value.
     */
    private int currentProgress;
    /**
     * Set by countStart and cleared by countReset; onResume and onPause only restart or stop the
     * timer while it is true.
     */
    private boolean isCountDown;                                        //是否进入倒计时
    /**
     * Set when the fade-out animation starts and cleared when it ends, so a fade already running
     * is not started a second time.
     */
    private boolean isAnimStart = false;
    /**
     * Once set by a successful reward response it blocks further countdowns and keeps the overlay
     * hidden.
     */
    private boolean isReward = false;                                   //是否已获得奖励
    private LTSogouKwd mSogouKwd;
    /**
     * Incremented in onPageStarted, so the first load counts as one; hard mode waits until it
     * reaches 3.
     */
    private int mUrlLoadTimes = 0;
    private ObjectAnimator mProgressAnimation;
    private ObjectAnimator mDismissAnimation;

    @BindView(R.id.vi_navigation_bar)               LTNavigationView viNavigationBar;
    @BindView(R.id.webview)                         LTScrollWebView mWebview;
    @BindView(R.id.pb_web_view)                     ProgressBar pbWebView;
    @BindView(R.id.pb_countdown)                    CircleTextProgressbar pbCountdown;
    @BindView(R.id.tv_mission_title1)               TextView tvMissionTitle1;
    @BindView(R.id.tv_mission_title2)               TextView tvMissionTitle2;
    @BindView(R.id.lay_mission_title)               LinearLayout layMissionTitle;
    @BindView(R.id.iv_red_packet)                   ImageView ivRedPacket;
    @BindView(R.id.lay_dragDrop)                    LTDragAndDropLayout layDragDrop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sogou_mission);
    }

    //当此界面收到新的VIEW意图时，交给webview加载其中的地址。
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only VIEW intents with an http or https data URI are loaded; anything else, including a
        // missing URI, is ignored and the current page stays.
        if(Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && isWebScheme(intent.getData().getScheme())) {
            String data = intent.getData().toString();
            mWebview.loadUrl(data);
        }
    }

    /**
     * Case-insensitive match, so HTTPS and http both pass; a null scheme returns false.
     */
    private static boolean isWebScheme(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        // The result is null when the extra is absent, which bindData then treats as bad
        // parameters and closes the screen.
        mSogouKwd = (LTSogouKwd) getIntent().getSerializableExtra(INTENT_EXTRA_SOGOU_MISSION);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Must run before any view field is used; initView below already relies on the bound web
        // view and countdown bar.
        ButterKnife.bind(this);

        viNavigationBar.setNavigationDividerVisibility(false);
        viNavigationBar.setNavigationRight(R.string.common_close);

        initView();
    }

    @Override
    protected void bindData() {
        super.bindData();

        // Needs the views bound in bindView; with no mission the activity shows an error toast and
        // leaves without loading anything.
        if(mSogouKwd != null){
            // With the default ruleTime of 10 the bar gets 10 * 1000 = 10000 ms.
            pbCountdown.setTimeMillis(ruleTime * 1000);    //设置倒计时
            mUrl = mSogouKwd.url;
            mWebview.loadUrl(mUrl);
        }else{
            toast(R.string.error_params_abnormal);
            popToActivity();
        }
    }

    @Override
    protected void bindListener() {
        super.bindListener();

        // Every scroll event calls countStart, whose own guard makes repeat calls do nothing once
        // counting or rewarded.
        mWebview.setOnScrollChangeListener(new LTScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }

            @Override
            public void onPageTop(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }

            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //简单模式滚动即启动计时，困难模式至少加载3次页面之后才启动计时。
                if(isHard == 0){
                    countStart();
                }else{
                    // mUrlLoadTimes counts onPageStarted calls, so the initial load plus two more
                    // page starts are needed before scrolling can start the timer.
                    if(mUrlLoadTimes >= 3){
                        countStart();
                    }
                }
            }
        });

        // Tapping the draggable badge toggles the mission hint between VISIBLE and GONE.
        layDragDrop.setOnClickListener(new LTDragAndDropLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(layMissionTitle.getVisibility() == View.VISIBLE){
                    layMissionTitle.setVisibility(View.GONE);
                }else{
                    layMissionTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the countdown only if it was running before onPause stopped it; the null check
        // covers a view that was never bound.
        if(isCountDown && pbCountdown != null) pbCountdown.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isCountDown && pbCountdown != null) pbCountdown.stop();
    }

    @Override
    protected void onDestroy() {
        // Animators are cancelled first so their listeners stop writing to pbWebView while the
        // screen is torn down.
        stopAnimation();

        // The web view is detached from its parent and stopped before destroy is called; the base
        // class is torn down last.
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
        // Back walks the web history first and only falls through to the default handling on the
        // first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();  //后退
            return true;  //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView(){
        // Called from bindView; JavaScript, DOM storage and the app cache are turned on, and the
        // user agent gets an extra suffix.
        WebSettings settings = mWebview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setLoadWithOverviewMode(true);
        settings.setUserAgentString(settings.getUserAgentString() + " App/AppName");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // API 19 and up use the normal cache policy; older versions bypass the cache.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
        }

        // Below API 19 images start disabled; MyWebViewClient.onPageFinished turns them back on
        // after the first page finishes.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许HTTPS页面加载HTTP资源
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            //允许第三方Cookie。
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebview, true);
        }

        mWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebview.setHorizontalScrollBarEnabled(false);// strip the Horizontal scrollbar
        mWebview.setHorizontalFadingEdgeEnabled(false);
        mWebview.setVerticalFadingEdgeEnabled(false);

        mWebview.requestFocus();

        mWebview.setWebViewClient(new MyWebViewClient());
        mWebview.setWebChromeClient(new MyWebChromeClient());
        // Downloads are handed to the system downloader through HPContextUtils; the toast only
        // shows when that call returns true.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //调用系统下载器下载安装包。
                if(HPContextUtils.downloadUrlBySystem(LTApplication.getInstance(), url, contentDisposition, mimetype)) {
                    toast("开始下载安装包");
                }
            }
        });

        pbCountdown.setProgressType(CircleTextProgressbar.ProgressType.COUNT);//设置进度显示方式
        pbCountdown.setOutLineColor(getResColor(R.color.red_FBE2DB));
        pbCountdown.setOutLineWidth(dip2px(3));
        pbCountdown.setProgressColor(getResColor(R.color.red_E53711));
        pbCountdown.setProgressLineWidth(dip2px(3));
        pbCountdown.setInCircleColor(getResColor(R.color.red_FFF9F8));
        // Listener id 1 reports countdown progress; each tick converts it into remaining seconds
        // and progress 100 ends the countdown.
        pbCountdown.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                // Integer math: with 10000 ms and progress 35, 10 * 65 / 100 = 650 / 100 = 6, so
                // the label shows 6s; at 100 it shows 0s.
                long leftTime = (pbCountdown.getTimeMillis() / 1000) * (100 - progress)  / 100;                                             //剩余的秒数
                pbCountdown.setText(leftTime + "s");

                //倒计时已读完。
                if(progress == 100){
                    countComplete();
                }
            }
        });

        updateMissionView();
    }

    /**
     * 倒计时开始
     */
    private void countStart(){
        if(mSogouKwd == null || isCountDown || isReward || isMaxNum) return;      //防止重复触发回调多次。
        // Flagged before starting so the onResume and onPause hooks know to restart or stop the
        // timer.
        isCountDown = true;

        // Swaps the red-packet icon for the countdown ring while the timer runs; countReset swaps
        // them back.
        pbCountdown.setVisibility(View.VISIBLE);
        ivRedPacket.setVisibility(View.GONE);
        pbCountdown.setProgressType(CircleTextProgressbar.ProgressType.COUNT);      //设置进度显示方式
        pbCountdown.start();
    }

    /**
     * 倒计时重置
     */
    private void countReset(){
        isCountDown = false;

        //初始化UI
        pbCountdown.setVisibility(View.GONE);
        ivRedPacket.setVisibility(View.VISIBLE);
        pbCountdown.stop();
    }

    /**
     * 倒计时结束
     */
    private void countComplete(){
        // countReset clears isCountDown first, so the guard below passes whenever a mission
        // exists, no reward has been granted and the limit is not reached.
        countReset();

        if(mSogouKwd == null || isCountDown || isReward || isMaxNum) return;    //防止重复触发回调多次。

        //倒计时结束后领取金币，成功就跳转到金币获得界面
        getSooguBoxGoldGot();
    }

    /**
     * 根据模式更新UI
     */
    private void updateMissionView(){
        // With no mission, a granted reward or the limit reached, the overlay is hidden with
        // INVISIBLE, which keeps its space in the layout.
        if(mSogouKwd == null || isReward || isMaxNum) {
            layDragDrop.setVisibility(View.INVISIBLE);
            return;
        }

        tvMissionTitle1.setText(Html.fromHtml("点击任意链接，"));
        // The rule time is wrapped in a font tag so Html.fromHtml shows it in a highlight color,
        // for example 10 with the default.
        tvMissionTitle2.setText(Html.fromHtml("浏览<font color='#FFE500'>" + ruleTime + "</font>秒得金币"));

        // The first line only appears in hard mode.
        if(isHard == 0){
            tvMissionTitle1.setVisibility(View.GONE);
        }else{
            tvMissionTitle1.setVisibility(View.VISIBLE);
        }
        layDragDrop.setVisibility(View.VISIBLE);
    }

    /**
     * 结束动画。
     */
    private void stopAnimation(){
        // Each animator is cancelled and dropped; cancelling the dismiss animator also ends it, so
        // its end listener hides the bar.
        if(mProgressAnimation != null) {
            mProgressAnimation.cancel();
            mProgressAnimation = null;
        }

        if(mDismissAnimation != null) {
            mDismissAnimation.cancel();
            mDismissAnimation = null;
        }
    }

    /**
     * 进度条跳跃式增长了，通过该动画处理。
     * @param progress 目标进度
     */
    private void startProgressAnimation(int progress) {
        // Animates from the last recorded progress to the new value over 300 ms, so a jump such as
        // 20 to 70 appears as a smooth rise.
        mProgressAnimation = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress, progress);
        mProgressAnimation.setDuration(300);
        mProgressAnimation.setInterpolator(new DecelerateInterpolator());
        mProgressAnimation.start();
    }

    private void startDismissAnimation(final int progress) {
        // Fades the bar out over 1.5 seconds while pushing its progress from the given value
        // toward 100.
        mDismissAnimation = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
        mDismissAnimation.setDuration(1500);  // 动画时长
        mDismissAnimation.setInterpolator(new DecelerateInterpolator());     // 减速插值
        mDismissAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // 得到变化的百分比
                float fraction = animation.getAnimatedFraction();
                //更新整形变量
                pbWebView.setProgress((int)(progress + (100 - progress) * fraction));
            }
        });
        mDismissAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaves the bar at zero and hidden; onPageStarted makes it opaque and visible
                // again for the next page.
                pbWebView.setProgress(0);
                pbWebView.setVisibility(View.GONE);
                //动画结束时，复位标记。
                isAnimStart = false;
            }
        });
        mDismissAnimation.start();
    }


    /**
     * 领取搜狗搜索词金币
     */
    private void getSooguBoxGoldGot(){
        // The loading indicator is dismissed in onError or onComplete.
        showLoading();
        // The request runs on the io scheduler and results are handled on the main thread, since
        // the handlers touch views.
        LTGoldApi.getSogouGold(mSogouKwd.kwd, mSogouKwd.type, 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> response) {
                        // Only code 200 grants the reward: isReward is set before
                        // updateMissionView so the overlay hides, then the gold screen opens;
                        // other codes go to checkResponseState.
                        if (response.code == 200) {
                            isReward = true;
                            updateMissionView();
                            handleGoldGot(response.data.dict);
                        }else{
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
     * 处理获得金币信息
     */
    private void handleGoldGot(LTGoldGot goldGot){
        startActivity(LTGoldGotActivity.newInstance(this, 3, goldGot));
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // Same rule as the back key: step back in the web history if possible, otherwise close.
        if (mWebview.canGoBack()) {
            this.mWebview.goBack();
        } else {
            popToActivity();
        }
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        popToActivity();
    }

    /**
     * Builds the launch intent; bindParameter reads the mission back with getSerializableExtra
     * under the same key.
     */
    public static Intent newInstance(Context context, LTSogouKwd item){
        Intent sogouIntent = new Intent(context, LTSogouMissionActivity.class);
        sogouIntent.putExtra(INTENT_EXTRA_SOGOU_MISSION, item);
        return sogouIntent;
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any non-null URL not starting with http: or https:, such as an app scheme, is passed
            // to HPContextUtils.launchUrl and the web view does not load it.
            if (url != null && !url.startsWith("http:") && !url.startsWith("https:")) {
                HPContextUtils.launchUrl(LTSogouMissionActivity.this, url);
                return true;    //已经处理
            }
            return super.shouldOverrideUrlLoading(view, url);   //没有处理
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Counted for hard mode; each page start also makes the progress bar fully opaque and
            // visible again after an earlier fade-out.
            mUrlLoadTimes ++;
            if(pbWebView != null){
                pbWebView.setAlpha(1.0f);
                pbWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns image loading back on after a page finishes when initView left it off below
            // API 19; otherwise nothing changes.
            if(!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    class MyWebChromeClient extends WebChromeClient{

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            viNavigationBar.setNavigationTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(pbWebView != null){
                //记录之前的进度
                currentProgress = pbWebView.getProgress();
                //如果进度是100并且没有播放消失动画的，播放消失动画
                if(newProgress >= 100 && !isAnimStart){
                    isAnimStart = true;
                    pbWebView.setProgress(newProgress);
                    startDismissAnimation(pbWebView.getProgress());
                }else{
                    //1.增加进度
                    startProgressAnimation(newProgress);
                }
            }
        }
    }
}
