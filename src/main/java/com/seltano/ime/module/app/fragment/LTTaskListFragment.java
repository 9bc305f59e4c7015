/*
 * Shows the task-centre screen: a coin header, newbie, daily, advanced and "more" task lists, a
 * banner, a seven-column sign-in grid and a row of daily reward boxes. Each resume,
 * pull-to-refresh, bus refresh event or granted permission result calls getTaskList, whose reply
 * goes through setData and rebuilds every section from one LTTaskList kept in mTaskList. A tap on
 * any task goes through handleTaskClick. That method either claims gold through getTaskGoldGot or
 * routes to a screen through actionTaskClick. Every reward claim ends in handleGoldGot, which
 * opens the gold-got screen. setData always finishes with showTaskTeaching, so a list load can
 * also trigger automatic sign-in.
 */
package com.seltano.ime.module.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.ad.adapter.LTSigninInfoAdapter;
import com.seltano.ime.module.ad.adapter.LTTaskInfoAdapter;
import com.seltano.ime.module.ad.adapter.LTTaskInfoMoreAdapter;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.ad.model.LTTaskList;
import com.seltano.ime.module.ad.widget.LTTaskBoxView;
import com.seltano.ime.module.ad.widget.LTVideoPlayCdPopWindow;
import com.seltano.ime.module.app.popup.LTInputPickPopWindow;
import com.seltano.ime.module.app.popup.LTTaskTeachingPopWindow;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.LTGoldGotSigninActivity;
import com.seltano.ime.module.gold.LTMenuH5Activity;
import com.seltano.ime.module.gold.LTOnlineTaskActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.publics.widget.LTMediumTextView;
import com.seltano.ime.module.theme.widget.LTSkinTryInputPopWindow;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.HPMainNavigatorUtils;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPImeShareUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPermissionUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.widget.LTNestedScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Also serves as the SmartRefreshLayout refresh listener, so a pull-down goes straight to
 * onRefresh and reloads the whole list.
 */
public class LTTaskListFragment extends LTBaseFragmentWithV4
	implements OnRefreshListener{
	@BindView(R.id.header)
	MaterialHeader header;
	@BindView(R.id.refreshLayout_task_list)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.lay_newbie_task)
	RelativeLayout layNewbieTask;
	@BindView(R.id.rv_newbie_task)
	RecyclerView rvNewbieTask;
	@BindView(R.id.lay_daliy_task)
	RelativeLayout layDaliyTask;
	@BindView(R.id.rv_daliy_task)
	RecyclerView rvDaliyTask;
	@BindView(R.id.lay_advanced_task)
	RelativeLayout layAdvancedTask;
	@BindView(R.id.rv_advanced_task)
	RecyclerView rvAdvancedTask;
	@BindView(R.id.lay_more_task)
	RelativeLayout layMoreTask;
	@BindView(R.id.rv_more_task)
	RecyclerView rvMoreTask;
	@BindView(R.id.rv_signin)
	RecyclerView rvSignin;
	@BindView(R.id.lay_signin)
	RelativeLayout laySignin;
	@BindView(R.id.iv_newbie_anim)
	ImageView ivNewbieAnim;
	@BindView(R.id.tv_newbie_anim_tips)
	TextView tvNewbieAnimTips;
	@BindView(R.id.iv_daliy_anim)
	ImageView ivDaliyAnim;
	@BindView(R.id.lay_box_container)
	FrameLayout layBoxContainer;
	@BindView(R.id.tv_daliy_anim_tips)
	TextView tvDaliyAnimTips;
	@BindView(R.id.pb_daliy_reward)
	ProgressBar pbDaliyReward;
	@BindView(R.id.tv_daliy_reward)
	TextView tvDaliyReward;
	@BindView(R.id.lay_banner_task)
	Banner layBannerTask;
	@BindView(R.id.iv_go_top)
	ImageView ivGoTop;
	@BindView(R.id.tv_coin)
	TextView tvCoin;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.tv_count_vice)
	TextView tvCountVice;
	@BindView(R.id.lay_click_get)
	FrameLayout layClickGet;
	@BindView(R.id.nsv_data)
	LTNestedScrollView nsvData;
	@BindView(R.id.pb_signin)
	ProgressBar pbSignin;
	@BindView(R.id.tv_daliy_title)
	LTMediumTextView tvDaliyTitle;
	@BindView(R.id.tv_gold_vice)
	TextView tvGoldVice;
	@BindView(R.id.tv_gold)
	TextView tvGold;
	/**
	 * The newbie, daily and advanced lists share one adapter type; only the click handler's
	 * isAdvanced flag differs between them.
	 */
	private LTTaskInfoAdapter mNewbieAdapter;
	private LTTaskInfoAdapter mDaliyAdapter;
	private LTSigninInfoAdapter mSigninInfoAdapter;
	private LTTaskInfoAdapter mAdvancedAdapter;
	private LTTaskInfoMoreAdapter mMoreAdapter;
	/**
	 * Box views in the same order as mTaskList.daily_box; setBoxInfo and updateBoxInfo look boxes
	 * up by index, so the two lists must stay the same length.
	 */
	private List<LTTaskBoxView> mBoxViews = new ArrayList<>();
	/**
	 * Latest list from the server; null until the first successful load, and toSignin does nothing
	 * while it is null.
	 */
	private LTTaskList mTaskList;
	private List<String> mImages = new ArrayList<>();
	private LTVideoPlayCdPopWindow mVideoPlayCdPopWindow;
	private LTEnableImePopWindow mEnableImePopWindow;
	/**
	 * Last task passed to handleTaskClick; the share callback reads it to decide whether to claim
	 * the share reward.
	 */
	private LTTaskInfo mTaskInfo;
	/**
	 * Set while a sign-in request is in flight so repeated setData calls cannot start a second
	 * one; cleared on complete or error.
	 */
	private boolean isSignin = false;

	public static LTTaskListFragment newInstance() {
		return new LTTaskListFragment();
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_task_list, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * Showing or hiding a fragment does not call onResume, so the immersive status bar is
	 * reapplied here each time the fragment becomes visible.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden) {
			StatusBarUtil.immersive(getLtActivity());
			StatusBarUtil.darkMode(getLtActivity(), false);
		}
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
		// Sets the pull-to-refresh header colour.
		header.setColorSchemeResources(R.color.yellow_FFAF00);

		LinearLayoutManager newbieManager = new LinearLayoutManager(getLtActivity(), LinearLayoutManager.VERTICAL, false);
		rvNewbieTask.setLayoutManager(newbieManager);
		// Each list gets the same item spacing; the more-task list passes a second spacing value,
		// 20 dp instead of 0.
		rvNewbieTask.addItemDecoration(new SpacesItemDecoration(dip2px(10), 0));
		mNewbieAdapter = LTTaskInfoAdapter.newInstance();
		mNewbieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				LTTaskInfo taskInfo = mNewbieAdapter.getItem(position);
				// Newbie and daily taps pass isAdvanced false, which only changes which analytics
				// event name actionTaskClick records.
				handleTaskClick(taskInfo, false);
			}
		});
		rvNewbieTask.setAdapter(mNewbieAdapter);

		LinearLayoutManager daliyManager = new LinearLayoutManager(getLtActivity(), LinearLayoutManager.VERTICAL, false);
		rvDaliyTask.setLayoutManager(daliyManager);
		rvDaliyTask.addItemDecoration(new SpacesItemDecoration(dip2px(10), 0));
		mDaliyAdapter = LTTaskInfoAdapter.newInstance();
		mDaliyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				LTTaskInfo taskInfo = mDaliyAdapter.getItem(position);
				handleTaskClick(taskInfo, false);
			}
		});
		rvDaliyTask.setAdapter(mDaliyAdapter);

		LinearLayoutManager advancedManager = new LinearLayoutManager(getLtActivity(), LinearLayoutManager.VERTICAL, false);
		rvAdvancedTask.setLayoutManager(advancedManager);
		rvAdvancedTask.addItemDecoration(new SpacesItemDecoration(dip2px(10), 0));
		mAdvancedAdapter = LTTaskInfoAdapter.newInstance();
		mAdvancedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				LTTaskInfo taskInfo = mAdvancedAdapter.getItem(position);
				handleTaskClick(taskInfo, true);
			}
		});
		rvAdvancedTask.setAdapter(mAdvancedAdapter);

		LinearLayoutManager moreManager = new LinearLayoutManager(getLtActivity(), LinearLayoutManager.VERTICAL, false);
		rvMoreTask.setLayoutManager(moreManager);
		rvMoreTask.addItemDecoration(new SpacesItemDecoration(dip2px(10), dip2px(20)));
		mMoreAdapter = LTTaskInfoMoreAdapter.newInstance();
		mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				LTTaskInfo taskInfo = mMoreAdapter.getItem(position);
				handleTaskClick(taskInfo, true);
			}
		});
		rvMoreTask.setAdapter(mMoreAdapter);

		// Seven columns, so one row of the grid holds a full week of sign-in days.
		GridLayoutManager signinManager = new GridLayoutManager(getLtActivity(), 7, GridLayoutManager.VERTICAL, false);
		rvSignin.setLayoutManager(signinManager);
		mSigninInfoAdapter = LTSigninInfoAdapter.newInstance();
		rvSignin.setAdapter(mSigninInfoAdapter);

		// The banner stays hidden until setData finds banner tasks.
		layBannerTask.setVisibility(View.GONE);
		layBannerTask.setBannerStyle(1);
		layBannerTask.setIndicatorGravity(6);
		layBannerTask.setImageLoader(new GlideImageLoader());
		layBannerTask.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// Banner images are built from banner_task in the same order, so the click
				// position indexes that list directly; an out-of-range position is swallowed by
				// the catch.
				if(null != mTaskList && !HPListUtils.isEmpty(mTaskList.banner_task)) {
					try {
						handleTaskClick(mTaskList.banner_task.get(position), false);
					} catch(Exception e) {
					}
				}
			}
		});
	}

	@Override
	protected void bindData() {
		super.bindData();
		// The loading indicator shown here is dismissed by getTaskList's onComplete or onError
		// when onResume triggers the first load.
		checkPermission();
		LtUtils.getInstance().initVideoSdk(getActivity());
		showLoading();
	}

	@Override
	protected void bindListener() {
		super.bindListener();
		refreshLayout.setOnRefreshListener(this);
		// Half the screen height; stored but not read elsewhere in this class.
		nsvOffset = (int) (HPContextUtils.getDisplaySize(getLtActivity()).height / 2f);
		// The header animation endpoints start as dp values and are passed through dip2px once
		// here, so calling bindListener again would scale them a second time.
		mCountStartSize = dip2px(mCountStartSize);
		mCountEndSize = dip2px(mCountEndSize);
		mCoinStartSize = dip2px(mCoinStartSize);
		mCoinEndSize = dip2px(mCoinEndSize);
		mCoinStartLeft = dip2px(mCoinStartLeft);
		mCoinEndLeft = dip2px(mCoinEndLeft);
		mCoinStartTop = dip2px(mCoinStartTop);
		mCoinEndTop = dip2px(mCoinEndTop);
		mImageStartSize = dip2px(mImageStartSize);
		mImageEndSize = dip2px(mImageEndSize);
		mImageStartRight = dip2px(mImageStartRight);
		mImageEndRight = dip2px(mImageEndRight);
		mImageStartTop = dip2px(mImageStartTop);
		mImageEndTop = dip2px(mImageEndTop);
		mAppbarStartI = dip2px(mAppbarStartI);
		mAppbarEndI = dip2px(mAppbarEndI);
		appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				// AppBarLayout reports offsets of zero or below, so the starting mLastI of 1 lets
				// the first callback through; repeated equal offsets are skipped to avoid needless
				// relayout.
				if(mLastI == i)
					return;
				mLastI = i;
				updateAppbar(i);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Records page source 7 and reloads the list on every resume, so returning from a task or
		// reward screen shows fresh states.
		HPPageSource.setPageSource(7);
		getTaskList();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Maps the app-bar offset to a ratio and interpolates each header view between its start and
	 * end values. mAppbarEndI is negative, so the ratio grows as the bar collapses. For example,
	 * at density 2 mAppbarEndI is -158; an offset of -40 gives ratio about 0.253 and value about
	 * 0.506. tvGold and tvCount then fade to alpha about 0.494, and the coin text size goes from
	 * 80 toward 48 px, to about 71.9 px.
	 */
	private void updateAppbar(int i) {
		float ratio = i / mAppbarEndI;
		float value = ratio * 2;
		// The first half of the collapse fades out the expanded labels and the second half fades
		// in the compact "vice" labels, so the two sets are never visible at once.
		if(value < 1) {
			tvGold.setAlpha(1 - value);
			tvGoldVice.setAlpha(0);
			tvCount.setAlpha(1 - value);
			tvCountVice.setAlpha(0);
		} else {
			tvGold.setAlpha(0);
			tvGoldVice.setAlpha(value - 1);
			tvCount.setAlpha(0);
			tvCountVice.setAlpha(value - 1);
		}
		tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mCoinStartSize + (mCoinEndSize - mCoinStartSize) * ratio));
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvCoin.getLayoutParams();
		int leftMargin = (int) (mCoinStartLeft + (mCoinEndLeft - mCoinStartLeft) * ratio);
		int topMargin = (int) (mCoinStartTop + (mCoinEndTop - mCoinStartTop) * ratio);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		tvCoin.setLayoutParams(layoutParams);

		tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mCountStartSize + (mCountEndSize - mCountStartSize) * ratio));

		RelativeLayout.LayoutParams layoutParamsClick = (RelativeLayout.LayoutParams) layClickGet.getLayoutParams();
		// The claim button stays square because its height copies the interpolated width.
		layoutParamsClick.width = (int) (mImageStartSize + (mImageEndSize - mImageStartSize) * ratio);
		layoutParamsClick.height = layoutParamsClick.width;
		int topMarginClick = (int) (mImageStartTop + (mImageEndTop - mImageStartTop) * ratio);
		int rightMarginClick = (int) (mImageStartRight + (mImageEndRight - mImageStartRight) * ratio);
		layoutParamsClick.setMargins(0, topMarginClick, rightMarginClick, 0);
		layClickGet.setLayoutParams(layoutParamsClick);
	}

	/**
	 * Stops without any action unless checkPermission returns true. An is_get value outside 0, 1
	 * and 2 also leads to no action.
	 */
	private void handleTaskClick(LTTaskInfo taskInfo, boolean isAdvanced) {
		if(!checkPermission())
			return;
		// Kept before branching so the share callback can later check which task started the
		// share.
		mTaskInfo = taskInfo;
		switch(taskInfo.is_get) {
			case 0:
				actionTaskClick(taskInfo, isAdvanced);
				// 未达成 + 前往任务
				break;
			case 1:
				// 达成 + 领取
				getTaskGoldGot(taskInfo, false);
				break;
			case 2:
				// 已领取 + 前往任务
				actionTaskClick(taskInfo, isAdvanced);
				break;
		}
	}

	private void actionTaskClick(LTTaskInfo taskInfo, boolean isAdvanced) {
		// Records an analytics event for five known link types, with a name chosen by isAdvanced;
		// other links record nothing and fall through to routing below.
		switch(taskInfo.link_url) {
			case "ltime://letu.com/sogou_task":
				HPUmengUtils.recordEvent(getContext(), isAdvanced? "le_ime_click_sogou_task_advance" : "le_ime_click_sogou_task_daliy");
				break;
			case "ltime://letu.com/see_web":
				HPUmengUtils.recordEvent(getContext(), isAdvanced?"le_ime_click_see_web_advance":"le_ime_click_see_web_daliy"); // 点击看网页
				break;
			case "ltime://letu.com/see_video":
				HPUmengUtils.recordEvent(getContext(), isAdvanced?"le_ime_click_see_video_advance":"le_ime_click_see_video_daliy");
				break;
			case "ltime://letu.com/luck_draw":
				HPUmengUtils.recordEvent(getContext(), isAdvanced?"le_ime_click_luck_draw_advance":"le_ime_click_luck_draw_daliy");
				break;
			case "ltime://letu.com/red_packet":
				HPUmengUtils.recordEvent(getContext(), isAdvanced?"le_ime_red_packet_advance":"le_ime_red_packet_daliy");
				break;
		}
		// Share, sign-in, typing and enable-IME links are handled locally and return before the
		// link_type routing.
		if(taskInfo.link_url.equals("ltime://letu.com/share")) {
			toShare();
			return;
		}
		if(taskInfo.link_url.equals("ltime://letu.com/sign_in")) {
			toSignin();
			return;
		}
		if(taskInfo.link_url.equals("ltime://letu.com/typewrite") || taskInfo.link_url.equals("ltime://letu.com/enable_ime")) {
			toTypeWrite();
			return;
		}
		if(taskInfo.link_url.equals("ltime://letu.com/see_video")) {
			// "count_down" holds a stored millisecond timestamp; if it is still in the future the
			// cooldown popup replaces the video. For example, a stored value of now + 30000 gives
			// a difference of 30000, so the popup shows.
			long countDown = HPPreferencesUtils.getLong(getContext(), "count_down");
			if((countDown - System.currentTimeMillis()) > 0) {
				showVideoPlayCdPopWindow();
				return;
			}
		}
		// link_type picks the destination: 2 opens a web page, 1 uses in-app navigation, and 3 or
		// 4 hands the URL to an external app; any other type does nothing.
		switch(taskInfo.link_type) {
			case 2:
				// For URLs on this task host, the user id, device identifiers, app version and
				// channel are appended as query parameters, and the page opens in LTMenuH5Activity
				// instead of the plain web view.
				if(taskInfo.link_url.contains("https://api.tasks.example")) {
					String url = taskInfo.link_url + "?user_id=" + LTUserManage.getInstance().getLtId() + "&imei=" + UtilsHelper
						.getImei(getContext()) + "&android_id=" +
							 UtilsHelper.getAndroidid(getContext()) + "&mac=" + UtilsHelper.getMacAddress(getContext()
							) + "&version_code=" + UtilsHelper.getVersionCode(getContext()) + "&version_name=" +
							 UtilsHelper.getVersionName(getContext()) + "&channel_id=" + PhoneInfoUtils.getChannel
							(getContext());
					startActivity(LTMenuH5Activity.newInstance(getContext(), url));
				} else {
					LTWebModel ltWebModel = new LTWebModel("", taskInfo.link_url);
					// Other web tasks open in LTWebViewActivity with sharing turned off.
					ltWebModel.isshare = false;
					startActivity(LTWebViewActivity.newInstance(getContext(), ltWebModel));
				}
				break;
			case 1:
				HPMainNavigatorUtils.navigatorWithUrl(getContext(), taskInfo.link_url);
				break;
			case 3:
			case 4:
				// browser
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(taskInfo.link_url);
				intent.setData(content_url);
				// NEW_TASK is set so the link opens in its own task, and the catch keeps the app
				// running when no installed app can handle the URL.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				break;
		}
	}

	/**
	 * Animation endpoints used by updateAppbar, in dp until bindListener converts them. Coin,
	 * image and count describe start and end size and margins; mAppbarEndI is the offset at which
	 * ratio reaches 1.
	 */
	private int nsvOffset;
	private float mCoinStartSize = 40;
	private float mCoinEndSize = 24;
	private float mCoinStartLeft = 25;
	private float mCoinEndLeft = 16;
	private float mCoinStartTop = 78;
	private float mCoinEndTop = 112;
	private float mImageStartSize = 85;
	private float mImageEndSize = 34;
	private float mImageStartRight = 11;
	private float mImageEndRight = 14;
	private float mImageStartTop = 42;
	private float mImageEndTop = 110;
	private float mCountStartSize = 16;
	private float mCountEndSize = 6;
	/**
	 * Last app-bar offset handled; starts at 1, a value the bar never reports, so the first real
	 * offset is always applied.
	 */
	private int mLastI = 1;
	private float mAppbarStartI = 0;
	private float mAppbarEndI = -79;

	@OnClick(R.id.iv_go_top)
	public void onIvGoTopClicked() {
	}

	@OnClick(R.id.lay_click_get)
	public void onClickGetClicked() {
		// The header claim button and the compact count label both open the online-task screen.
		pushToActivity(LTOnlineTaskActivity.newInstance(getLtActivity()));
	}

	@OnClick(R.id.tv_count_vice)
	public void onTvCountViceClicked() {
		pushToActivity(LTOnlineTaskActivity.newInstance(getLtActivity()));
	}

	@OnClick(R.id.iv_newbie_anim)
	public void onIvNewbieAnimClicked() {
		// Tapping either typing animation hides both tips and stores the flag that setData checks,
		// so the tips stay hidden on later loads.
		tvNewbieAnimTips.setVisibility(View.GONE);
		tvDaliyAnimTips.setVisibility(View.GONE);
		HPPreferencesUtils.putBoolean(getLtActivity(), "tag_task_anim_tips", true);
		toTypeWrite();
	}

	@OnClick(R.id.iv_daliy_anim)
	public void onIvDaliyAnimClicked() {
		tvNewbieAnimTips.setVisibility(View.GONE);
		tvDaliyAnimTips.setVisibility(View.GONE);
		HPPreferencesUtils.putBoolean(getLtActivity(), "tag_task_anim_tips", true);
		toTypeWrite();
	}

	@Subscribe(tags = {@Tag("tag_red_task_teaching")}, thread = EventThread.MAIN_THREAD)
	public void onBusSkinUpdateEvent(String message) {
		// Scrolls so the daily section's list starts at the top, below its title.
		nsvData.scrollTo(0, (int) (layDaliyTask.getY() + tvDaliyTitle.getHeight()));
	}

	@Subscribe(tags = {@Tag("tag_task_list_refresh")}, thread = EventThread.MAIN_THREAD)
	public void onBusTaskListRefreshEvent(String message) {
		getTaskList();
	}

	@Override
	public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
		getTaskList();
	}

	/**
	 * Loads the task list on the IO scheduler and handles it on the main thread. The subscription
	 * is registered with addDisposable. Both completion and error dismiss the loading indicator
	 * and end the pull-to-refresh, with success false on error.
	 */
	private void getTaskList() {
		LTGoldApi.getTaskList().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(@NonNull Disposable disposable) throws Exception {
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTTaskList>>() {

			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onNext(@NonNull LTResponseDataBase<LTTaskList> taskListLtResponseDataBase) {
				// Only code 200 updates the screen; any other code is handed to checkResponseState
				// and the current data stays.
				if(taskListLtResponseDataBase.code == 200) {
					setData(taskListLtResponseDataBase.data.dict);
				} else {
					checkResponseState(taskListLtResponseDataBase);
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				throwable.printStackTrace();
				dismiss();
				refreshLayout.finishRefresh(false);
			}

			@Override
			public void onComplete() {
				dismiss();
				refreshLayout.finishRefresh();
			}
		});
	}

	/**
	 * Claims the reward for one task or daily box. isBox chooses whether success updates that box
	 * locally or reloads the whole list.
	 */
	private void getTaskGoldGot(LTTaskInfo taskInfo, boolean isBox) {
		showLoading();
		LTGoldApi.getTaskGold(taskInfo.id).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(@NonNull Disposable disposable) throws Exception {

			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {

			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onNext(@NonNull LTResponseDataBase<LTGoldGot> goldGotLtResponseDataBase) {
				if(goldGotLtResponseDataBase.code == 200) {
					if(isBox)
						updateBoxInfo(taskInfo);
					else
						getTaskList();
					// The adapter's contains check uses the task's equals; a reward from a newbie
					// task is shown with showType 1 on the gold-got screen.
					if(mNewbieAdapter.getData().contains(taskInfo)) {
						goldGotLtResponseDataBase.data.dict.showType = 1;
					}
					handleGoldGot(goldGotLtResponseDataBase.data.dict);
				} else {
					checkResponseState(goldGotLtResponseDataBase);
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				throwable.printStackTrace();
				dismiss();
			}

			@Override
			public void onComplete() {
				dismiss();
			}
		});
	}

	private void toShare() {
		// Sharing stops with a toast when the check fails, before any analytics event is recorded.
		if(!HPImeShareUtils.checkWX(getContext())) {
			toast(R.string.lt_usercenter_not_installedwx);
			return;
		}
		HPUmengUtils.recordEvent(getContext(),"le_ime_click_app_share");
		HPUmengUtils.shareAction(getLtActivity(), getResString(R.string.app_share_text), getResString(R.string
			.app_name), "https://a.app.qq.com/o/simple.jsp?pkgname=com.seltano.ime&ckey=YOUR_CKEY", new UMShareListener
			() {

			@Override
			public void onStart(SHARE_MEDIA share_media) {
			}

			@Override
			public void onResult(SHARE_MEDIA share_media) {
				toast(R.string.user_share_complete);
				// The share reward is claimed only when the last clicked task is still the
				// unfinished share task, so shares started from other places give no reward.
				if(null != mTaskInfo && mTaskInfo.link_url.equals("ltime://letu.com/share") && mTaskInfo.is_get == 0)
					getShareGoldGot();
			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				toast(R.string.user_share_fail);
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {
				toast(R.string.user_share_cancel);
			}
		});
	}

	/**
	 * Claims the share reward; the loading indicator shows on subscribe, and a success reloads the
	 * list before opening the reward screen.
	 */
	private void getShareGoldGot() {
		LTGoldApi.getShareGoldGot().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(@NonNull Disposable disposable) throws Exception {
				showLoading();
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {

			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onNext(@NonNull LTResponseDataBase<LTGoldGot> goldGotLTResponseDataBase) {
				if(goldGotLTResponseDataBase.code == 200) {
					getTaskList();
					handleGoldGot(goldGotLTResponseDataBase.data.dict);
				} else {
					checkResponseState(goldGotLTResponseDataBase);
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				throwable.printStackTrace();
				dismiss();
			}

			@Override
			public void onComplete() {
				dismiss();
			}
		});
	}

	private LTTaskTeachingPopWindow taskTeachingPopWindow;
	/**
	 * If the keyboard is enabled but not picked, and the static isShowInputPick flag is still
	 * false, it shows the input-pick popup once. The flag lives in HPInputUtils, so the popup does
	 * not show again from this screen while that flag stays true. Otherwise it tries the daily
	 * sign-in.
	 */
	private void showTaskTeaching() {
		if(HPInputUtils.isInputEnable(getLtActivity()) && !HPInputUtils.isInputPick(getLtActivity())
			&& !HPInputUtils.isShowInputPick) {
			HPInputUtils.isShowInputPick = true;
			(new LTInputPickPopWindow(getLtActivity())).showPopupWindow();
			return;
		}
		toSignin();
	}

	public void toSignin() {
		// Sign-in needs loaded sign-in info that is not yet checked, and no request already
		// running.
		if(null == mTaskList || null == mTaskList.signin_info || mTaskList.signin_info.isCheck())
			return;
		if(isSignin)
			return;
		isSignin = true;
		LTGoldApi.getSigninGot().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(@NonNull Disposable disposable) throws Exception {
				showLoading();
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {

			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onNext(@NonNull LTResponseDataBase<LTGoldGot> goldGotLTResponseDataBase) {
				if(goldGotLTResponseDataBase.code == 200) {
					// Passes the day count including today to the sign-in reward screen; for
					// example check_count 3 becomes 4. showType 2 selects the sign-in display.
					LTGoldGotSigninActivity.mSigninDays = mTaskList.signin_info.check_count + 1;
					goldGotLTResponseDataBase.data.dict.showType = 2;
					handleGoldGot(goldGotLTResponseDataBase.data.dict);
				} else {
					checkResponseState(goldGotLTResponseDataBase);
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				throwable.printStackTrace();
				dismiss();
				isSignin = false;
			}

			@Override
			public void onComplete() {
				dismiss();
				isSignin = false;
			}
		});
	}

	/**
	 * Does nothing unless HPInputUtils.isInput returns true; otherwise it shows the skin-try input
	 * popup 100 ms later on the main thread. It uses a RxJava 1 timer, and any error is only
	 * logged.
	 */
	public void toTypeWrite() {
		if(!HPInputUtils.isInput(getLtActivity()))
			return;
		Observable.timer(100, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread()).map((l)-> {
			(new LTSkinTryInputPopWindow(getLtActivity())).showPopupWindow();
			return null;
		}).subscribe((o)-> {

		}, (e)-> {
			Logger.e(e.getMessage());
		});
	}

	private void handleGoldGot(LTGoldGot goldGot) {
		// All reward paths open the same gold-got screen with the constant 3 and the reward;
		// showType set by the caller changes its display.
		startActivity(LTGoldGotActivity.newInstance(getContext(), 3, goldGot));
	}

	private void showVideoPlayCdPopWindow() {
		// The cooldown popup is created once and reused, with setData refreshing its content
		// before each show.
		if(null == mVideoPlayCdPopWindow)
			mVideoPlayCdPopWindow = new LTVideoPlayCdPopWindow(getLtActivity());
		mVideoPlayCdPopWindow.setData();
		mVideoPlayCdPopWindow.showPopupWindow();
	}

	private void setData(LTTaskList taskList) {
		// A null payload leaves the whole screen unchanged, including the mTaskList used by later
		// clicks.
		if(null == taskList)
			return;
		mTaskList = taskList;
		tvCoin.setText(mTaskList.total_coin + "");
		// Each section is shown only when its list has items, and replaceData swaps the adapter
		// contents in one step.
		if(!HPListUtils.isEmpty(mTaskList.newbie_task)) {
			layNewbieTask.setVisibility(View.VISIBLE);
			mNewbieAdapter.replaceData(mTaskList.newbie_task);
		} else
			layNewbieTask.setVisibility(View.GONE);
		if(!HPListUtils.isEmpty(mTaskList.daliy_task)) {
			layDaliyTask.setVisibility(View.VISIBLE);
			mDaliyAdapter.replaceData(mTaskList.daliy_task);
		} else
			layDaliyTask.setVisibility(View.GONE);
		if(!HPListUtils.isEmpty(mTaskList.advanced_task)) {
			layAdvancedTask.setVisibility(View.VISIBLE);
			mAdvancedAdapter.replaceData(mTaskList.advanced_task);
		} else
			layAdvancedTask.setVisibility(View.GONE);

		if(!HPListUtils.isEmpty(mTaskList.more_task)) {
			layMoreTask.setVisibility(View.VISIBLE);
			mMoreAdapter.replaceData(mTaskList.more_task);
		} else
			layMoreTask.setVisibility(View.GONE);

		if(!HPListUtils.isEmpty(mTaskList.banner_task)) {
			layBannerTask.setVisibility(View.VISIBLE);
			// A new image list is built on each load, in banner_task order, so banner positions
			// line up with tasks for the click handler.
			mImages = new ArrayList<>();
			for (LTTaskInfo item : mTaskList.banner_task) {
				mImages.add(item.icon);
			}
			layBannerTask.setImages(mImages);
			layBannerTask.start();
		} else {
			layBannerTask.setVisibility(View.GONE);
			layBannerTask.stopAutoPlay();
		}

		boolean flagTips = HPPreferencesUtils.getBoolean(getLtActivity(), "tag_task_anim_tips", false);
		// The typing animation sits beside the newbie section when it is visible, otherwise beside
		// the daily section. The other image is cleared so only one GIF plays. Tips change only
		// while the preference flag is false.
		if(layNewbieTask.getVisibility() == View.VISIBLE) {
			ivDaliyAnim.setImageResource(0);
			ivDaliyAnim.setVisibility(View.GONE);
			HPGlideUtils.loadBitmap("file:///android_asset/pic/ime_input.gif", ivNewbieAnim);
			ivNewbieAnim.setVisibility(View.VISIBLE);
			if(!flagTips) {
				tvNewbieAnimTips.setVisibility(View.VISIBLE);
				tvDaliyAnimTips.setVisibility(View.GONE);
			}
		} else {
			ivNewbieAnim.setImageResource(0);
			ivNewbieAnim.setVisibility(View.GONE);
			HPGlideUtils.loadBitmap("file:///android_asset/pic/ime_input.gif", ivDaliyAnim);
			ivDaliyAnim.setVisibility(View.VISIBLE);
			if(!flagTips) {
				tvNewbieAnimTips.setVisibility(View.GONE);
				tvDaliyAnimTips.setVisibility(View.VISIBLE);
			}
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Integer percent of daily boxes done; dailybox_count must be non-zero here. For
			// example, 3 of 8 gives 300 / 8 = 37. API 24 and later animate the change.
			pbDaliyReward.setProgress(mTaskList.dailybox_current_times * 100 / mTaskList.dailybox_count, true);
		} else {
			pbDaliyReward.setProgress(mTaskList.dailybox_current_times * 100 / mTaskList.dailybox_count);
		}
		// The text is the daily box description followed by the current count in red and the total
		// inside full-width parentheses.
		tvDaliyReward.setText(Html.fromHtml(mTaskList.daily_box_desc + "（<font color='#F01414'>" + mTaskList
			.dailybox_current_times + "</font>/" + mTaskList.dailybox_count + "）"));

		if(null != mTaskList.signin_info) {
			laySignin.setVisibility(View.VISIBLE);
			mSigninInfoAdapter.replaceData(mTaskList.signin_info.list);
			// Progress is check_count minus one, capped at 6 past seven days. For example, 3 days
			// gives 2 and 10 days gives 6. A count of 0 leaves the previous progress in place.
			if(mTaskList.signin_info.check_count > 0)
				pbSignin.setProgress(mTaskList.signin_info.check_count > 7 ? 6 : mTaskList.signin_info.check_count - 1);
		} else {
			// INVISIBLE rather than GONE keeps the sign-in area's space in the layout.
			laySignin.setVisibility(View.INVISIBLE);
			pbSignin.setProgress(0);
		}
		// Boxes are bound after the lists; showTaskTeaching runs last because it may start
		// sign-in, which reads the mTaskList stored above.
		setBoxInfo();
		showTaskTeaching();
	}

	private void setBoxInfo() {
		// Box views are recreated only when the box count changes; otherwise the existing views
		// are rebound in place, with their animations stopped first.
		if(HPListUtils.isEmpty(mTaskList.daily_box)) {
			resetBoxContainer();
		} else {
			if(mTaskList.daily_box.size() != mBoxViews.size()) {
				resetBoxContainer();
				setBoxContainer();
			}
			for (int i = 0; i < mTaskList.daily_box.size(); i++) {
				LTTaskBoxView boxView = mBoxViews.get(i);
				LTTaskInfo item = mTaskList.daily_box.get(i);
				boxView.stopAnima();
				boxView.setBoxInfo(item);
			}
		}
	}

	private void updateBoxInfo(LTTaskInfo taskInfo) {
		// indexOf relies on equals; success on a box claim skips the list reload, so is_get is set
		// to 2 locally to show the box as claimed.
		int i = mTaskList.daily_box.indexOf(taskInfo);
		if(i >= 0) {
			LTTaskBoxView ltTaskBoxView = mBoxViews.get(i);
			taskInfo.is_get = 2;
			ltTaskBoxView.setBoxInfo(taskInfo);
		}
	}

	private void setBoxContainer() {
		// Each box is 24 dp wide and is placed along the container by its num share of
		// dailybox_count. For example, a 600 px container with 48 px boxes gives 552, so num 4 of
		// 8 gives a left margin of 276. The container width is read at call time.
		int boxWidth = dip2px(24);
		int boxContainwidth = layBoxContainer.getWidth() - boxWidth;
		for (LTTaskInfo item : mTaskList.daily_box) {
			LTTaskBoxView boxView = new LTTaskBoxView(getContext());
			int leftM = 0;
			if(item.num > 0)
				leftM = (boxContainwidth * item.num) / mTaskList.dailybox_count;
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth, FrameLayout.LayoutParams
				.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			layoutParams.leftMargin = leftM;
			boxView.setCallBack(new LTTaskBoxView.BoxCallBack() {
				@Override
				public void onBoxClick(final LTTaskInfo info) {
					// Box states: 0 not yet reachable, 1 claimable through getTaskGoldGot with
					// isBox true, 2 already claimed.
					switch(info.is_get) {
						case 0:
							toast(R.string.task_box_disable_tips);
							break;
						case 1:
							getTaskGoldGot(info, true);
							break;
						case 2:
							toast(R.string.task_box_done_tips);
							break;
					}
				}
			});
			layBoxContainer.addView(boxView, layoutParams);
			mBoxViews.add(boxView);
		}
	}

	private void resetBoxContainer() {
		// Stops every box animation before dropping the views, then empties mBoxViews so the index
		// pairing with daily_box starts fresh.
		layBoxContainer.removeAllViews();
		if(!HPListUtils.isEmpty(mBoxViews)) {
			for (LTTaskBoxView boxView : mBoxViews) {
				boxView.stopAnima();
			}
		}
		mBoxViews.clear();
	}

	public class GlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			// Banner paths are the icon strings collected in setData, drawn with 6 dp rounded
			// corners.
			HPGlideUtils.loadBitmapWithRoundedCorners((String) path, HPContextUtils.dip2px(context, 6),
					1, imageView);
		}
	}

	private void setPermissionError() {
		toastWithTop(R.string.pp_permission_phone_sd_error);
	}

	private boolean checkPermission() {
		// A result of 0 shows the permission error and returns false; 1 returns true; any other
		// value returns false with no message.
		int permissionV4 = HPPermissionUtils.getPermissionV4(this, HPPermissionUtils.APP_PERMISSIONS);
		if(permissionV4 == 0) {
			setPermissionError();
			return false;
		}
		return permissionV4 == 1;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A granted result reloads the list; a refused one only shows the permission error.
		HPPermissionUtils.checkOnResult(requestCode, permissions, grantResults, new HPPermissionUtils.OnPermissionListener() {
			@Override
			public void onFailure(String[] permissions) {
				setPermissionError();
			}

			@Override
			public void onSuccess() {
				getTaskList();
			}
		});
	}
}
