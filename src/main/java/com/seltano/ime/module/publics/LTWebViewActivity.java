/*
 * Shows a web page described by an LTWebModel passed in the launching Intent, with a navigation
 * bar, pull-to-refresh and an animated progress bar. bindParameter reads the model, bindView
 * titles the bar and configures the WebView, and bindData loads the URL and installs the clients,
 * so bindView and bindData depend on the model having been read first. Page callbacks drive the
 * progress bar: onPageStarted shows it, MyWebChromeClient animates it and fades it out at 100. The
 * right button either shares the page or closes the screen, and both the back key and the left
 * button walk the WebView history before leaving.
 */
package com.seltano.ime.module.publics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * WebView 界面
 */
public class LTWebViewActivity extends LTBaseActivity {

	/**
	 * Key under which newInstance stores the LTWebModel and bindParameter reads it back, so both
	 * must use this same constant.
	 */
	public final static String INTENT_EXTRA_WEB_MODEL = "com.dingYZ.dingyzwater.argument_web_model";

	@BindView(R.id.vi_navigation_bar)
	LTNavigationView viNavigationBar;
	@BindView(R.id.webview)
	WebView mWebview;
	@BindView(R.id.pull_webview)
	PtrFrameLayout pullWebview;
	@BindView(R.id.ll_webview)
	RelativeLayout llWebview;
	@BindView(R.id.pb_web_view)
	ProgressBar pbWebView;

	/**
	 * Null when the Intent carried no model; then no URL is loaded, the title is left unchanged
	 * and the right button reads close.
	 */
	private LTWebModel mWebModel;
	/**
	 * Progress bar value sampled at each progress callback and used as the start value of the next
	 * progress animation.
	 */
	private int currentProgress;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_web_view);
	}

	@Override protected void initParameter() {
		super.initParameter();
        /* non hud */
		mHudPrevent = false;
	}

	@Override protected void bindParameter() {
		super.bindParameter();
		// Casts the Serializable extra; a missing extra yields null, which bindView, bindData and
		// the right button check before use.
		mWebModel = (LTWebModel)getIntent().getSerializableExtra(INTENT_EXTRA_WEB_MODEL);
	}

	@Override protected void bindView() {
		super.bindView();
		ButterKnife.bind(this);
		if (mWebModel != null)
			viNavigationBar.setNavigationTitle(mWebModel.title);
		// Sharing is offered only when the model asks for it, matching the choice made in
		// onBtnNavigationRightClicked.
		if (mWebModel != null && mWebModel.isshare)
			viNavigationBar.setNavigationRight(R.string.btn_text_share);
		else
			viNavigationBar.setNavigationRight(R.string.common_close);
		// Settings are applied here, before bindData calls loadUrl, so the first load already uses
		// them.
		initWebView();
	}

	@Override protected void bindData() {
		super.bindData();
		if (mWebModel != null) {
			mWebview.loadUrl(mWebModel.url);
			mWebview.setWebChromeClient(new MyWebChromeClient());
			mWebview.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					pbWebView.setVisibility(View.VISIBLE);
					pbWebView.setAlpha(1.0f);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Any scheme other than http or https, such as tel:, goes to
					// HPContextUtils.launchUrl, and returning true stops the WebView from loading
					// it; a null url falls through to the default handling.
					if (url != null && !url.startsWith("http:") && !url.startsWith("https:")) {
						HPContextUtils.launchUrl(LTWebViewActivity.this, url);
						return true;
					}
					return super.shouldOverrideUrlLoading(view, url);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					dismiss();
				}
			});
			mWebview.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
					// The application context is passed rather than the activity, and the toast
					// appears only when the helper reports that the download was started.
					if (HPContextUtils.downloadUrlBySystem(LTApplication.getInstance(),url,contentDisposition,mimetype))
						toast("开始下载安装包");
				}
			});
		}

		pullWebview.setPtrHandler(new PtrHandler() {
			@Override public void onRefreshBegin(PtrFrameLayout frame) {
				// A refresh re-runs bindData, which reloads the URL and installs new clients and
				// this same handler again; the header is closed at once, not when the page
				// finishes loading.
				bindData();
				pullWebview.refreshComplete();
			}

			@Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Allows the pull only when the content is scrolled to its top, so scrolling up
				// inside the page is not taken as a refresh.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// mWebview is null once the binding's unbind has run, hence this check and the ones in
		// onResume and onDestroy.
		if (mWebview != null)
			mWebview.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mWebview != null)
			mWebview.onResume();
	}

	@Override
	public void onDestroy() {
		if (mWebview != null) {
			ViewParent parent = mWebview.getParent();
			((ViewGroup) parent).removeView(mWebview);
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back walks the page history first and leaves the screen only when there is nothing
			// to go back to; returning true consumes the key in both cases.
			if (mWebview.canGoBack()) {
				mWebview.goBack();
			} else {
				popToActivity();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initWebView() {
		WebSettings mWebSettings = mWebview.getSettings();
		mWebSettings.setAllowFileAccess(false);
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setSupportMultipleWindows(false);
		mWebSettings.setAppCacheEnabled(true);
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setGeolocationEnabled(true);
		mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		// Cache, database and geolocation stores live in private app directories that getDir
		// creates when absent.
		mWebSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
		mWebSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
		mWebSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
		mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " App/AppName");
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		// Below KitKat the cache is bypassed and images are not loaded automatically; from KitKat
		// on both use their normal behaviour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebSettings.setDisplayZoomControls(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebSettings.setLoadsImagesAutomatically(true);
		} else {
			mWebSettings.setLoadsImagesAutomatically(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lets an https page load some http content instead of blocking all of it.
			mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager cookieManager = CookieManager.getInstance();
			// From Lollipop third-party cookies are off by default and must be accepted per
			// WebView.
			cookieManager.setAcceptThirdPartyCookies(mWebview, true);
		}
		mWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebview.setHorizontalScrollBarEnabled(false);
		mWebview.setHorizontalFadingEdgeEnabled(false);
		mWebview.setVerticalFadingEdgeEnabled(false);
		mWebview.requestFocus();
	}


    /* 动画方法 */
	/**
	 * 开始加载动画
	 */
	private void startProgressAnimation(int newProgress) {
		// Animates the bar's progress property from the last sampled value to the new one over 300
		// ms with easing, e.g. from 30 to 60.
		ObjectAnimator animator = ObjectAnimator.ofInt(pbWebView, "progress", currentProgress, newProgress);
		animator.setDuration(300);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

	/**
	 * Set while the fade-out runs so that repeated reports of 100 start only one dismiss
	 * animation; cleared when the fade ends.
	 */
	private boolean isAnimStart = false;

	/**
	 * 结束动画
	 */
	private void startDismissAnimation(final int currentProgress) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(pbWebView, "alpha", 1.0f, 0.0f);
		anim.setDuration(1500);  // 动画时长
		anim.setInterpolator(new DecelerateInterpolator());     // 减速
		// 关键, 添加动画进度监听器
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
				// currentProgress here is the parameter, fixed when the fade starts; the bar fills
				// the gap to 100 as it fades, e.g. from 70 at fraction 0.5 it shows 70 + 30 * 0.5
				// = 85.
				int offset = 100 - currentProgress;
				pbWebView.setProgress((int) (currentProgress + offset * fraction));
			}
		});
		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				// Resetting to 0 and hiding leaves an empty bar for the next onPageStarted, which
				// makes it visible and opaque again.
				pbWebView.setProgress(0);
				pbWebView.setVisibility(View.GONE);
				isAnimStart = false;
			}
		});
		anim.start();
	}

	/**
	 * 定义一个WebChromeClient，做进度调用
	 */
	final class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// The page's own title is shown only when the model supplied none.
			if (TextUtils.isEmpty(mWebModel.title))
				viNavigationBar.setNavigationTitle(title);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			if (!TextUtils.isEmpty(message))
				alert(message);
			// Confirming releases the page's script, and returning true keeps the WebView from
			// showing its own dialog.
			result.confirm();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (pbWebView != null) {
				// Sampling the bar first makes each animation continue from wherever the previous
				// one left the bar.
				currentProgress = pbWebView.getProgress();
				if (newProgress >= 100 && !isAnimStart) {
					isAnimStart = true;
					// The bar jumps to the reported value and the fade then starts from it.
					pbWebView.setProgress(newProgress);
					startDismissAnimation(pbWebView.getProgress());
				} else {
					startProgressAnimation(newProgress);
				}
			}
		}
	}

	/**
	 * Reassigned on every share call.
	 */
	UMImage image;

	private void share() {
		// Uses the model's icon URL when present, otherwise the launcher icon decoded as a bitmap.
		if (!TextUtils.isEmpty(mWebModel.icon))
			image = new UMImage(this, mWebModel.icon);
		else
			image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
		if (TextUtils.isEmpty(mWebModel.description))
			mWebModel.description = mWebModel.title;
		// A link share sends description, title, URL and image; a text share sends only
		// description and title, each reporting the outcome by toast.
		if (!mWebModel.isShareText) {
			HPUmengUtils.shareAction(this, mWebModel.description, mWebModel.title, mWebModel.url, image,
					new UMShareListener() {
						@Override public void onStart(SHARE_MEDIA shareMedia) {
						}

						@Override public void onResult(SHARE_MEDIA shareMedia) {
							toast(R.string.user_share_complete);
						}

						@Override public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
							toast(R.string.user_share_fail);
						}

						@Override public void onCancel(SHARE_MEDIA shareMedia) {
							toast(R.string.user_share_cancel);
						}
					});
		} else {
			HPUmengUtils.shareText(this, mWebModel.description, mWebModel.title,
					new UMShareListener() {
						@Override public void onStart(SHARE_MEDIA shareMedia) {
						}

						@Override public void onResult(SHARE_MEDIA shareMedia) {
							toast(R.string.user_share_complete);
						}

						@Override public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
							toast(R.string.user_share_fail);
						}

						@Override public void onCancel(SHARE_MEDIA shareMedia) {
							toast(R.string.user_share_cancel);
						}
					});
		}
	}


	@OnClick(R.id.btn_navigation_left)
	public void onBtnNavigationLeftClicked() {
		// Same history-first rule as the back key.
		if (mWebview.canGoBack()) {
			mWebview.goBack();
		} else {
			popToActivity();
		}
	}

	@OnClick(R.id.btn_navigation_right)
	public void onBtnNavigationRightClicked() {
		if (mWebModel != null && mWebModel.isshare)
			share();
		else
			popToActivity();
	}

	/**
	 * Builds the launching Intent with the model as an extra, which bindParameter reads back with
	 * getSerializableExtra.
	 */
	public static Intent newInstance(Context context, LTWebModel webModel) {
		Intent intent = new Intent(context, LTWebViewActivity.class);
		intent.putExtra(LTWebViewActivity.INTENT_EXTRA_WEB_MODEL, webModel);
		return intent;
	}
}
