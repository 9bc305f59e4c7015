/*
 * Hosts one web view that loads a home page URL once a user id has been fetched, and keeps the
 * user inside it. Page links stay in the view, payment-app scheme URLs go to external activities,
 * and downloads go to a system download helper. Visible time is measured from onResume to onPause
 * and reported through HPSynTimeUtils, with a final call on destroy. The back button steps through
 * web history before it closes the screen, and JavaScript alerts appear as native dialogs.
 */
package com.seltano.ime.module.ad.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.ad.library.util.LogUtils;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.ad.utils.HPRecreationUtils;
import com.seltano.ime.module.ad.utils.HPSynTimeUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.module.network.LTOkGoConfig;

import java.util.HashMap;
import java.util.Map;

public class LTSdwGameFragment extends LTBaseFragmentWithV4 {

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Set to false once the first pay-host URL has been turned into a script redirect on Android
     * 4.4.3 or 4.4.4. Nothing shown resets it, so later pay URLs on those releases load normally.
     */
    boolean firstVisitWXH5PayUrl = true;

    /**
     * Wall-clock milliseconds of the last onResume. It stays 0 until the first resume, and onPause
     * uses that to skip reporting.
     */
    long mShowTime = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sdw_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        initWebView();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The user id itself is ignored. The callback only gates the first page load, so nothing
        // loads until the lookup calls back.
        LTUserManage.getUserId(new LTUserManage.UserIdCallBack() {
            @Override
            public void onUserIdGot(int userId) {
                loadUrl();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports whole seconds since the last resume: resumed at 10,000 ms and paused at 105,400
        // ms gives 95.
        if (mShowTime > 0) {
            HPSynTimeUtils.synSdwGame((int) ((System.currentTimeMillis() - mShowTime) / 1000), true);
        }
        if (webview != null) webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShowTime = System.currentTimeMillis();
        if (webview != null) webview.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // A zero-second report with the flag false is sent on every destroy, whether or not the
        // fragment was ever resumed.
        HPSynTimeUtils.synSdwGame(0, false);
        // The view is detached from its parent first, since WebView.destroy expects a view that is
        // no longer attached. JavaScript is then switched off, and history and children are
        // cleared before destroy.
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearView();
            webview.removeAllViews();
            webview.destroy();
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        // Walks back through page history first. Only when there is none does the screen close
        // through popToActivity.
        if (webview.canGoBack()) webview.goBack();
        else popToActivity();
    }


    /**
     * 初始化webView，便于加载页面
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        //支持javascript
        WebSettings settings = webview.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        //开启多窗口支持
        settings.setSupportMultipleWindows(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets a secure page load
        // some insecure resources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置缓存
        String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "webcache";
        // Database storage and the app cache share one path, built from the app's files directory.
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        //设置 DOM storage API是否启用
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }


    /**
     * 加载首页
     */
    private void loadUrl() {
        // The home URL from HPRecreationUtils passes through LTOkGoConfig.redirect. The chrome
        // client, web client and download listener below are attached in the same call, right
        // after the load is started.
        webview.loadUrl(LTOkGoConfig.redirect(HPRecreationUtils.getSdwHomeUrl(getContext())));
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d("url:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the web view from loading the URL itself, and false lets it
                // load normally. Payment-app scheme URLs are opened with ACTION_VIEW. When no app
                // can take them, startActivity throws and an install prompt is toasted instead;
                // both paths return true.
                if (url.startsWith("weixin://")) { //微信（H5）支付
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        toast("客官，请先安装微信哦~");
                        return true;
                    }
                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {//支付宝（H5）支付
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        toast("客官，请先安装支付宝哦~");
                        return true;
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // On Android 4.4.3 and 4.4.4, the first pay-host URL is replaced by a small
                    // HTML page with a fixed base URL, whose script navigates to it. On other
                    // releases the URL is reloaded with a fixed Referer header and the original
                    // navigation is cancelled.
                    if (url.contains("wx.tenpay.com")) {
                        // 微信H5支付在 Android 4.4.3/4.4.4 上的单独处理
                        if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                            if (firstVisitWXH5PayUrl) {
                                view.loadDataWithBaseURL("http://www.shandw.com", "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
                                firstVisitWXH5PayUrl = false;
                                return false;
                            }
                        } else {
                            Map<String, String> extraHeaders = new HashMap<String, String>(1);
                            extraHeaders.put("Referer", "http://www.shandw.com");
                            view.loadUrl(url, extraHeaders);
                            return true;
                        }
                    }
                    // Other http and https URLs, and repeat pay-host URLs on 4.4.3 or 4.4.4, load
                    // in the web view as usual. Any other scheme falls to the last branch and is
                    // blocked by returning true.
                    return false;
                } else return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("url:" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.d("error:" + error.toString());
            }
        });
        //设置下载监听
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The application context is passed instead of the fragment's. The toast appears
                // only when the helper returns true.
                if (HPContextUtils.downloadUrlBySystem(LTApplication.getInstance(), url, contentDisposition, mimetype)) {
                    toast("开始下载安装包");
                }
            }
        });
    }


    /**
     * 在该webview中实现alert功能
     */
    final class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Empty messages are not shown, but the result is still confirmed so the page's alert
            // call returns. Returning true stops the web view from showing its own dialog.
            if (!TextUtils.isEmpty(message)) alert(message);
            result.confirm();
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The layout's back button reuses onBackPressed, so it steps back through web history before
     * closing.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    public static LTSdwGameFragment newInstance() {
        return new LTSdwGameFragment();
    }
}
