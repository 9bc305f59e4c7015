package com.seltano.ime.module.ad.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.web.JSCallBack;

/**
 * 红包农场（H5页面）
 * 页面退出时调用 redpacket.back()，发出 tag_red_packet_back
 */
public class LTRedPacketFragment extends LTBaseFragmentWithV4 {

    private WebView mWebview;

    public static LTRedPacketFragment newInstance() {
        return new LTRedPacketFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_packet, container, false);
        mWebview = view.findViewById(R.id.webview);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.addJavascriptInterface(new JSCallBack(getLtActivity(), String.valueOf(LTUserManage.getInstance().getLtId())), "giftopen");
        mWebview.addJavascriptInterface(this, "redpacket");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只有本页站点的链接留在带接口的 WebView 里，其他站点交给系统打开
                return HPContextUtils.launchOtherSite(getContext(), url, view.getUrl());
            }
        });
        mWebview.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (HPContextUtils.downloadUrlBySystem(LTApplication.getInstance(), url, contentDisposition, mimeType)) {
                toast("开始下载安装包");
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        HPUmengUtils.recordEvent(getContext(), "le_ime_red_packet_tab");
        mWebview.loadUrl(LTOkGoConfig.redirect("https://api.example/wap/activity/red_packet?user_id=" + LTUserManage.getInstance().getLtId() +
                "&imei=" + UtilsHelper.getImei(getContext()) +
                "&android_id=" + UtilsHelper.getAndroidid(getContext()) +
                "&mac=" + UtilsHelper.getMacAddress(getContext()) +
                "&version_code=" + UtilsHelper.getVersionCode(getContext()) +
                "&version_name=" + UtilsHelper.getVersionName(getContext()) +
                "&channel_id=" + UtilsHelper.getChannel(getContext())));
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebview.onPause();
    }

    @Override
    public void onDestroyView() {
        mWebview.destroy();
        super.onDestroyView();
    }

    /**
     * 返回键：页面能后退时后退
     *
     * @return true-已处理
     */
    public boolean onBackPressed() {
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return false;
    }

    /**
     * 页面里的退出按钮
     */
    @JavascriptInterface
    public void back() {
        RxBus.get().post(HPDefineUtils.BUS_TAG_RED_PAECKET_BACK, "back");
    }
}
