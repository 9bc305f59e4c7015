package com.seltano.ime.module.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPDefineUtils;

/**
 * 调查问卷
 */
public class LTQuestionnaireActivity extends LTBaseActivity {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.webview)
    WebView mWebview;

    public static Intent newInstance(Context context) {
        return new Intent(context, LTQuestionnaireActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        viNavigationBar.setNavigationTitle(R.string.questionnaire_title);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void bindData() {
        super.bindData();
        mWebview.loadUrl(LTOkGoConfig.redirect(HPDefineUtils.WEB_URL_QUESTIONNAIRE));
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

    @OnClick(R.id.btn_navigation_left)
    public void onViewClicked() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            popToActivity();
        }
    }
}
