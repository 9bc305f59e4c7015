/*
 * Shows one category's page in a WebView. newInstance stores the category in the arguments and
 * bindParameter reads it back. bindView configures the WebView, and bindData loads the category
 * URL with its parameters through LTOkGoConfig.redirect. URLs containing "detail", "eid_list" or
 * "k_words" open LTBaiduDetailActivity; all other URLs load in place. onDestroy detaches and
 * destroys the WebView.
 */
package com.seltano.ime.module.ad.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.speech.utils.LogUtil;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.ad.LTBaiduDetailActivity;
import com.seltano.ime.module.ad.model.LTBaiduCategory;
import com.seltano.ime.module.network.LTOkGoConfig;

public class LTBaiduSingleFragment extends LTBaseFragmentWithV4 {
    /**
     * newInstance stores the category under this key and bindParameter reads it back, so both must
     * use this same constant.
     */
    public static final String ARGUMENT_KEY_BAIDU_CATEGORY = "com.dingYZ.dingyzwater.argument_baidu_category";

    /**
     * Log prefix made of the class simple name followed by a colon.
     */
    private static String TAG = LTBaiduSingleFragment.class.getSimpleName() + ":";

    LTBaiduCategory mBaiduCategory;
    @BindView(R.id.webview)
    WebView mWebview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_baidu, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();

        // Requires arguments set by newInstance. Without them getArguments is null and this line
        // throws.
        mBaiduCategory = (LTBaiduCategory) getArguments().getSerializable(ARGUMENT_KEY_BAIDU_CATEGORY);
    }

    @Override
    protected void bindView() {
        super.bindView();

        initWebviewSetting();
    }

    @Override
    protected void bindData() {
        super.bindData();

        // Relies on mBaiduCategory having been read in bindParameter.
        setH5(mBaiduCategory.getUrlWithParams(getContext()));
    }

    private void initWebviewSetting() {
        // Turns on JavaScript, DOM storage, database and app cache. Pages are fitted to the screen
        // width by wide viewport plus overview mode, and pinch zoom is allowed without on-screen
        // controls.
        WebSettings webSettings = mWebview.getSettings();

        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportMultipleWindows(true);
        // The mixed-content setting exists only from API 21, so it is set only on those versions.
        if (Build.VERSION.SDK_INT >= 21) webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The files directory path is joined to "webcache" with no separator, so a path ending in
        // files becomes one ending in fileswebcache.
        String appCachePath = getContext().getFilesDir().getAbsolutePath() + "webcache";

        webSettings.setDatabasePath(appCachePath);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private void setH5(String url) {
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String url) {

            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(TAG + url);
                // Detail and list pages open in their own activity; everything else stays in this WebView
                if (url.contains("detail") || url.contains("eid_list") || url.contains("k_words")) {
                    pushToActivity(LTBaiduDetailActivity.newInstance(getLtActivity(), url));
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the URL on its own. Both branches
                // above therefore decide where the URL goes.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // The redirect wrapper is applied only to this first URL; links followed later load
        // through shouldOverrideUrlLoading without it.
        mWebview.loadUrl(LTOkGoConfig.redirect(url));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent, stopped, cleared and only then destroyed.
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

    /**
     * The category must be Serializable to go into the bundle. Keeping it in the arguments lets
     * bindParameter read it back in every fragment instance.
     */
    public static LTBaiduSingleFragment newInstance(LTBaiduCategory baiduCategory) {
        LTBaiduSingleFragment dsFragment = new LTBaiduSingleFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_KEY_BAIDU_CATEGORY, baiduCategory);
        dsFragment.setArguments(bundle);
        return dsFragment;
    }
}
