package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.module.ad.utils.HPMenuUtils;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPContextUtils;

/**
 * 翔玩游戏（H5页面）
 * 开始玩某个游戏时页面调用 xiangwan.playGame(gameId)，记下游戏，回到个人中心时领取金币
 */
public class LTXiangWanActivity extends LTBaseActivity {

    private WebView mWebview;

    public static Intent newInstance(Context context) {
        return new Intent(context, LTXiangWanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiang_wan);
    }

    @Override
    protected void bindView() {
        super.bindView();
        LTNavigationView viNavigationBar = findViewById(R.id.vi_navigation_bar);
        viNavigationBar.setNavigationTitle(R.string.xiang_wan_title);
        findViewById(R.id.btn_navigation_left).setOnClickListener(v -> {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                popToActivity();
            }
        });
        mWebview = findViewById(R.id.webview);
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.addJavascriptInterface(this, "xiangwan");
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (HPContextUtils.downloadUrlBySystem(LTApplication.getInstance(), url, contentDisposition, mimeType)) {
                toast("开始下载安装包");
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mWebview.loadUrl(LTOkGoConfig.redirect("https://api.example/wap/activity/xiangwan?user_id=" + LTUserManage.getInstance().getLtId() +
                "&imei=" + UtilsHelper.getImei(this) +
                "&android_id=" + UtilsHelper.getAndroidid(this) +
                "&version_code=" + UtilsHelper.getVersionCode(this) +
                "&channel_id=" + UtilsHelper.getChannel(this)));
    }

    /**
     * 页面开始玩游戏
     */
    @JavascriptInterface
    public void playGame(String gameId) {
        HPMenuUtils.setXiangWanGame(gameId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebview.destroy();
        super.onDestroy();
    }
}
