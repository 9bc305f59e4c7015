/*
 * Shows a web page in a WebView and routes its navigation, downloads and JavaScript alerts.
 * initWebView, called from bindView, turns on JavaScript, DOM storage, file access and no-cache
 * loading. bindData loads a fixed URL and attaches the clients. These keep http and https links
 * inside the view, hand other schemes to HPContextUtils.launchUrl, call dismiss() when a page
 * finishes and send downloads to the system downloader. The fragment forwards pause and resume to
 * the WebView, tears it down in onDestroy and lets the host use its history for back navigation.
 */
package com.seltano.ime.module.ad.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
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

import com.lt.ad.library.util.LogUtils;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTFreeGameFragment extends LTBaseFragmentWithV4 {

    /**
     * Filled by ButterKnife.bind in onCreateView and set to null in onDestroy, so lifecycle hooks
     * that may run afterwards check it first.
     */
    @BindView(R.id.webview)
    WebView webview;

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
        webview.loadUrl("http://html5test.com/");
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d("url:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url skips both branches and takes the default behaviour below.
                if (url != null) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        LogUtils.d("url:" + url);
                        // The default returns false, so the WebView loads the link itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        // non-web schemes are handed to the system
                        HPContextUtils.launchUrl(getContext(), url);
                        // Returning true stops the WebView from trying to load a scheme such as
                        // tel: itself, after the system has been asked to open it.
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("url:" + url);
                // Runs after every finished load, including later navigations, so dismiss() may be
                // called many times.
                dismiss();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.d("error:" + error.toString());
            }
        });

        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The toast shows only when downloadUrlBySystem returns true.
                boolean b = HPContextUtils.downloadUrlBySystem(LTApplication.getInstance(), url, contentDisposition, mimetype);
                if(b) toast("开始下载安装包");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webview != null) webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webview != null) webview.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // Loading a blank page first unloads the current page before destroy(), and the field
            // is then cleared so later calls see null.
            webview.loadUrl("about:blank");
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true when the press was used to step back in WebView history. Precondition:
     * onDestroy has not run yet, because webview must be non-null here.
     */
    public boolean onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings mSettings = webview.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // Fixes page text at 100% so the system font size setting does not rescale it.
        mSettings.setTextZoom(100);
        mSettings.setBuiltInZoomControls(false);//不支持缩放
        mSettings.setSupportZoom(false);
        mSettings.setPluginState(WebSettings.PluginState.ON);       //flash
        mSettings.setDomStorageEnabled(true);//DOM Storage
        mSettings.setLoadsImagesAutomatically(true);
        // Every load bypasses the HTTP cache and goes to the network.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setAllowFileAccess(true); //设置可以访问文件
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        mSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Exposes this fragment to page scripts as window.android. From API 17 on, only methods
        // annotated @JavascriptInterface are reachable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webview.addJavascriptInterface(this, "android");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static LTFreeGameFragment newInstance() {
        return new LTFreeGameFragment();
    }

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
            // Shows non-empty alert text through the base class's alert(), then always confirms so
            // the page script continues. Returning true stops the WebView from showing its own
            // dialog.
            if (!TextUtils.isEmpty(message)) alert(message);
            result.confirm();
            return true;
        }
    }
}
