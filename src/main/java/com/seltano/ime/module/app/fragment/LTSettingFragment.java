/*
 * Drives the settings-and-earnings tab. It shows the signed-in user's avatar and nickname, a coin
 * summary fetched from the server, an optional image banner and a four-column grid of setting
 * shortcuts, and it routes each tap to another screen. bindData wires the grid, the banner and the
 * user header once. Every onResume rebuilds the grid, refetches the coin summary and, if a pending
 * reward marker is stored, claims that reward. Network results arrive on the main thread and fill
 * the fields mCoinInfoModel, mGotoList, mBanners and mImages, which the click handlers read later,
 * and a bus event can trigger the same header and coin refresh.
 */
package com.seltano.ime.module.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.ad.model.LTMoneyMenu;
import com.seltano.ime.module.ad.utils.HPMenuUtils;
import com.seltano.ime.module.app.LTAboutActivity;
import com.seltano.ime.module.app.LTFeedbackActivity;
import com.seltano.ime.module.app.LTImeSettingActivity;
import com.seltano.ime.module.app.adapter.LTSettingAdapter;
import com.seltano.ime.module.app.model.LTSettingInfo;
import com.seltano.ime.module.app.utils.HPAppUtils;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.cash.LTCashEnterActivity;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.LTMenuH5Activity;
import com.seltano.ime.module.gold.LTUserGetGoldListActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldConfig;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.manage.PYManager;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.resource.LTBackupMainActivity;
import com.seltano.ime.module.resource.LTBackupPYMainActivity;
import com.seltano.ime.module.resource.LTCommonMainActivity;
import com.seltano.ime.module.theme.LTSkinMainActivity;
import com.seltano.ime.utils.HPMainNavigatorUtils;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPResourcesUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the bind, request and subscribeTo hooks of LTBaseFragmentWithV4, but only bindData
 * adds work; the others just defer to the base class.
 */
public class LTSettingFragment extends LTBaseFragmentWithV4 {



    @BindView(R.id.iv_user_avater)
    ImageView ivUserAvater;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_fortune)
    TextView tvFortune;
    @BindView(R.id.tv_all_gold)
    TextView tvAllGold;
    @BindView(R.id.tv_today_gold)
    TextView tvTodayGold;
    @BindView(R.id.tv_today_word)
    TextView tvTodayWord;
    @BindView(R.id.tv_can_exchange_money)
    TextView tvCanExchangeMoney;
    @BindView(R.id.rv_setting)
    RecyclerView rvSetting;

    /**
     * Holds the coin summary from the last successful response. It stays null until one arrives
     * and is passed as it is to the cash screen.
     */
    private LTCoinUserInfoModel mCoinInfoModel;
    private LTUserInfo mUserInfo;
    private LTSettingAdapter mSettingAdapter;
    /**
     * Backing list for the settings grid. Item click positions index into it, so it must hold the
     * same entries, in the same order, as the adapter data.
     */
    private List<LTSettingInfo> mSettings = new ArrayList<>();
    @BindView(R.id.tv_cash_tips)
    TextView tvCashTips;
    @BindView(R.id.lay_banner)
    Banner layBanner;

    /**
     * mBanners and mImages are parallel lists: index i of mImages is the icon of mBanners.get(i),
     * so a banner page position maps straight to its menu entry.
     */
    private List<LTMoneyMenu> mBanners = new ArrayList<>();
    private List<String> mImages = new ArrayList<>();

    /**
     * Created on first use by onLayEnableKeyboardClicked and reused after that.
     */
    private LTEnableImePopWindow mEnableImePopWindow;

    /**
     * Holds goto entry 11 as found by the last setData call. While it is null, the fortune label
     * has no text set and its click does nothing.
     */
    private LTGoldConfig.GotoList mGotoList = null;

    public LTSettingFragment() {

    }

    public static LTSettingFragment newInstance() {
        return new LTSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Injects the annotated views and click handlers through the generated binding; the
        // returned Unbinder is not kept.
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

    }

    @Override
    protected void bindData() {
        super.bindData();
        // Uses four columns, so the eight or nine entries built by setSettingAdapter fill two or
        // three rows (8 / 4 = 2 rows, 9 needs a third).
        GridLayoutManager manager = new GridLayoutManager(getLtActivity(), 4, GridLayoutManager.VERTICAL, false);
        rvSetting.setLayoutManager(manager);
        mSettingAdapter = LTSettingAdapter.newInstance();
        mSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the position up in mSettings rather than in the adapter. This works
                // because setSettingAdapter hands this same list to replaceData.
                handleSetting(mSettings.get(position));
            }
        });
        rvSetting.setAdapter(mSettingAdapter);
        // The banner shows banner_list (set in setData); a page click opens its entry.
        layBanner.setVisibility(View.GONE);
        layBanner.setImageLoader(new GlideImageLoader());
        layBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // setData fills mBanners in step with the image list, so the page position is a
                // valid index here.
                handleMenuClick(mBanners.get(position));
            }
        });
        // The header is filled from locally held user info only here and on the bus refresh event,
        // not on every resume.
        setUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, so returning from another screen refreshes the coin figures
        // and the grid.
        getMoneyInfo();
        xiangWanGame();
    }

    private void xiangWanGame() {
        // The stored marker works as a one-shot flag: when it is empty there is no pending reward
        // to claim.
        if (TextUtils.isEmpty(HPMenuUtils.getXiangWanGame())) {
            return;
        }
        // Clears the marker before the request is sent. The reward is therefore requested once per
        // marker, even if the call fails or the screen resumes again.
        HPMenuUtils.setXiangWanGame("");
        LTGoldApi.getXiangWanGold()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTGoldGot> ltResponseDataBase) {
                        // Only code 200 opens the reward screen; any other code is dropped without
                        // notice.
                        if (ltResponseDataBase.code == 200) {
                            handleGoldGot(ltResponseDataBase.data.dict);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    private void handleGoldGot(LTGoldGot data) {
        // Passes the claimed reward to the reward screen together with the fixed value 3.
        startActivity(LTGoldGotActivity.newInstance(getLtActivity(), 3, data));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible again. It reapplies the immersive status bar with
        // dark mode turned off.
        if (!hidden) {
            StatusBarUtil.immersive(getLtActivity());
            StatusBarUtil.darkMode(getLtActivity(), false);
        }
    }

    @Override
    protected void subscribeTo() {
        super.subscribeTo();
    }

    @Override
    protected void requestDataWithLocal() {
        super.requestDataWithLocal();
    }

    @Override
    protected void requestDataWithNetwork() {
        super.requestDataWithNetwork();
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
     * 设置 钱，金币，今日金币 等信息
     */
    private void getMoneyInfo() {
        // Rebuilds the grid before the request and regardless of its outcome, so the grid reflects
        // the current keyboard state even when the network call fails.
        setSettingAdapter();
        LTGoldApi.getCoinuserInfoConfig()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTCoinUserInfoModel>>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTCoinUserInfoModel> ltResponseDataBase) {
                        if (ltResponseDataBase.code == 200) {
                            // Saves the summary to preferences before the views are updated.
                            LTCoinUserInfoModel.putPrefer(getLtActivity(), ltResponseDataBase.data.dict);
                            setData(ltResponseDataBase);
                        } else {
                            // Non-200 responses go to the base class's checkResponseState and
                            // leave the views unchanged.
                            checkResponseState(ltResponseDataBase);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // An error is only logged; the figures already on screen remain.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();

                    }
                });

    }

    /**
     * 添加必要设置
     */
    private void setSettingAdapter() {
        // Clears the list first because this runs on every resume. Without it, each resume would
        // append another eight or nine entries.
        mSettings.clear();
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_problem, R.string.setting_problem));
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_backup, R.string.setting_backup));
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_update, R.string.setting_update));
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_common, R.string.setting_common));
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_input, R.string.setting_input));
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_feedback, R.string.setting_feedback));
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_about, R.string.setting_about));
        mSettings.add(new LTSettingInfo(R.drawable.ic_setting_skin, R.string.setting_skin));
        // Adds a ninth entry for enabling the keyboard only while HPInputUtils.isInputPick reports
        // false. Once it reports true, the grid has eight items.
        if (!HPInputUtils.isInputPick(getLtActivity())) {
            mSettings.add(new LTSettingInfo(R.drawable.ic_setting_enable, R.string.setting_enable_keyboard));
        }
        mSettingAdapter.replaceData(mSettings);
    }

    /**
     * 根据网络请求设置值
     *
     * @param ltResponseDataBase
     */
    private void setData(LTResponseDataBase<LTCoinUserInfoModel> ltResponseDataBase) {
        // A 200 response with a null dict leaves every view as it was.
        mCoinInfoModel = ltResponseDataBase.data.dict;
        if (mCoinInfoModel != null) {
            tvAllGold.setText(String.valueOf(mCoinInfoModel.getAvail_coin()));
            tvTodayGold.setText(String.valueOf(mCoinInfoModel.getToday_coin()));
            // Builds the withdrawable label by concatenation, e.g. a can_rmb of 1.5 shows 可提现1.5元.
            tvCanExchangeMoney.setText("可提现" + mCoinInfoModel.getCan_rmb() + "元");
            tvTodayWord.setText(String.valueOf(mCoinInfoModel.getToday_word()));
            // The fortune label is shown only when the gold config has a goto entry for 11.
            // INVISIBLE keeps its space in the layout. onTvFortuneClicked reads the same field.
            mGotoList = LTGoldManage.getGotoList(11);
            if (mGotoList == null) {
                tvFortune.setVisibility(View.INVISIBLE);
            } else {
                tvFortune.setVisibility(View.VISIBLE);
                tvFortune.setText(mGotoList.title);
            }
            // Clears both lists before refilling, so a refresh replaces the banner pages instead
            // of appending to them.
            mBanners.clear();
            mImages.clear();
            if (!HPListUtils.isEmpty(mCoinInfoModel.banner_list)) {
                for (LTMoneyMenu item : mCoinInfoModel.banner_list) {
                    mBanners.add(item);
                    mImages.add(item.icon);
                }
                // Shows and restarts the banner only when the list is non-empty. When
                // HPListUtils.isEmpty reports it empty, the banner is hidden and auto-play stops.
                layBanner.setVisibility(View.VISIBLE);
                layBanner.setImages(mImages);
                layBanner.start();
            } else {
                layBanner.setVisibility(View.GONE);
                layBanner.stopAutoPlay();
            }
            // An empty or null withdraw_tag hides the cash tip with GONE, so it takes no space.
            if (!TextUtils.isEmpty(mCoinInfoModel.withdraw_tag)) {
                tvCashTips.setVisibility(View.VISIBLE);
                tvCashTips.setText(mCoinInfoModel.withdraw_tag);
            } else {
                tvCashTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取用户基本信息
     */
    private void setUserData() {
        // Null user info is treated as signed out: the login prompt replaces the nickname and the
        // default avatar is shown.
        mUserInfo = LTUserManage.getInstance().getUserInfo();
        if (mUserInfo != null) {
            // An empty icon URL falls back to the bundled avatar drawable.
            if (TextUtils.isEmpty(mUserInfo.icon_url)) {
                HPGlideUtils.loadBitmapWithCircle(R.drawable.ic_user_icon, ivUserAvater);
            } else {
                HPGlideUtils.loadBitmapWithCircle(mUserInfo.icon_url, ivUserAvater);
            }
            tvUserNickname.setText(mUserInfo.nickname);
        } else {
            tvUserNickname.setText(R.string.user_to_login);
            HPGlideUtils.loadBitmapWithCircle(R.drawable.ic_user_icon, ivUserAvater);
        }
    }

    private void handleMenuClick(LTMoneyMenu data) {
        // Handles link types 1 to 4; any other value makes the tap do nothing.
        switch (data.link_type) {
            case 1:
                // Type 1 hands the URL to the app's navigator.
                HPMainNavigatorUtils.navigatorWithUrl(getContext(), data.link_url);
                break;
            case 2:
                // Type 2 appends the user id, device identifiers, app version code and name, and
                // the channel as a query string, then opens the result in the in-app H5 screen.
                // For example, page becomes
                // page?user_id=..&imei=..&android_id=..&mac=..&version_code=..&version_name=..&channel_id=..
                String link = data.link_url
                        + "?" + "user_id=" + LTUserManage.getInstance().getLtId()
                        + "&" + "imei=" + UtilsHelper.getImei(getContext())
                        + "&" + "android_id=" + UtilsHelper.getAndroidid(getContext())
                        + "&" + "mac=" + UtilsHelper.getMacAddress(getContext())
                        + "&" + "version_code=" + String.valueOf(UtilsHelper.getVersionCode(getContext()))
                        + "&" + "version_name=" + UtilsHelper.getVersionName(getContext())
                        + "&" + "channel_id=" + PhoneInfoUtils.getChannel(getContext())
                ;
                startActivity(LTMenuH5Activity.newInstance(getContext(), link));
                break;
            case 3:
            case 4:
                // Types 3 and 4 both open link_url with the system VIEW action. NEW_TASK lets the
                // target start in a separate task, and a missing handler is only logged rather
                // than crashing.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(data.link_url);
                intent.setData(content_url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void handleSetting(LTSettingInfo ltSettingInfo) {
        // A null entry is ignored.
        if (ltSettingInfo == null) {
            return;
        }
        // Dispatches on the entry's name string id, so the order in mSettings does not matter
        // here, and an id not listed does nothing. The backup entry leads to the PY backup screen.
        switch (ltSettingInfo.nameResId) {
            case R.string.setting_common:
                onLayCommonClicked();
                break;
            case R.string.setting_about:
                onLayAboutClicked();
                break;
            case R.string.setting_backup:
                onLayBackupPYClicked();
                break;
            case R.string.setting_enable_keyboard:
                onLayEnableKeyboardClicked();
                break;
            case R.string.setting_feedback:
                onLayFeedbackClicked();
                break;
            case R.string.setting_input:
                onLaySettingClicked();
                break;
            case R.string.setting_problem:
                onLayProblemClicked();
                break;
            case R.string.setting_skin:
                onLaySkinClicked();
                break;
            case R.string.setting_update:
                onLayUpdatePYClicked();
                break;
        }
    }

    public void onLayCommonClicked() {
        pushToActivity(LTCommonMainActivity.newInstance(getLtActivity()));
    }

    public void onLaySettingClicked() {
        pushToActivity(LTImeSettingActivity.newInstance(getLtActivity()));
    }

    public void onLayProblemClicked() {
        HPUmengUtils.recordEvent(getLtActivity(), "le_ime_click_problem");
        // Opens a fixed help page in the in-app web view with sharing turned off.
        LTWebModel ltWebModel = new LTWebModel(HPResourcesUtils.getResourcesString(R.string.ime_problem), "https://api.ime.example/uassets/problem.html");
        ltWebModel.isshare = false;
        pushToActivity(LTWebViewActivity.newInstance(getLtActivity(), ltWebModel));
    }

    public void onLayFeedbackClicked() {
        pushToActivity(LTFeedbackActivity.newInstance(getLtActivity()));
    }

    public void onLayAboutClicked() {
        pushToActivity(LTAboutActivity.newInstance(getLtActivity()));
    }

    public void onLaySkinClicked() {
        pushToActivity(LTSkinMainActivity.newInstance(getLtActivity()));
    }

    public void onLayEnableKeyboardClicked() {
        // Returns early if the keyboard is already enabled. This can happen when the keyboard was
        // enabled after the grid was last rebuilt.
        if (HPInputUtils.isInputPick(getLtActivity())) {
            return;
        }
        if (mEnableImePopWindow == null) {
            mEnableImePopWindow = new LTEnableImePopWindow(getLtActivity());
        }
        // Sets the texts on every show, so the reused popup always carries the enable prompt.
        mEnableImePopWindow.setData(R.string.input_enable_ime, R.string.input_enable_ime_default_tips);
        mEnableImePopWindow.showPopupWindow();
    }

    public void onLayBackupClicked() {
        // Opens the backup screen only when HPAppUtils.isLogin returns true, passing a URI string
        // for that screen.
        if (HPAppUtils.isLogin(getLtActivity(), "ltime://letu.com/backup_main")) {
            pushToActivity(LTBackupMainActivity.newInstance(getLtActivity()));
        }
    }

    public void onLayBackupPYClicked() {
        if (HPAppUtils.isLogin(getLtActivity(), "ltime://letu.com/backup_py_main")) {
            pushToActivity(LTBackupPYMainActivity.newInstance(getLtActivity()));
        }
    }

    public void onLayUpdatePYClicked() {
        // Each start callback shows a loading dialog, and each finish or error callback dismisses
        // it and shows a toast.
        PYManager.checkPY(new PYManager.UpdatePYCallback() {
            @Override
            public void onCheckStart() {
                showLoading(R.string.ime_check_version);
            }

            @Override
            public void onCheckFinish() {
                dismiss();
                toast(R.string.ime_is_newest_version);
            }

            @Override
            public void onCheckError() {
                dismiss();
                toast(R.string.request_error);
            }

            @Override
            public void onDownloadStart() {
                showLoading(R.string.ime_updating);
            }

            @Override
            public void onDownloadProgress(int totalSize) {

            }

            @Override
            public void onDownloadFinish() {
                dismiss();
                toast(R.string.ime_is_newest_version);
                // Reinitialises the decoder after a finished download so the running keyboard
                // picks up the new data.
                reloadBin();
            }

            @Override
            public void onDownloadError() {
                dismiss();
                toast(R.string.download_error);
            }
        });
    }

    private void reloadBin() {
        PinyinIME pinyinIME = PinyinIME.getInstance();
        // getInstance can return null, and in that case nothing is reloaded.
        if (pinyinIME != null) {
            pinyinIME.initImeDecoderType();
        }
    }

    @OnClick(R.id.lay_user_avater)
    public void onLayUserAvaterClicked() {
        // Ignores the returned flag and passes null where the other callers pass a URI string.
        HPAppUtils.isLogin(getLtActivity(), null);
    }

    @OnClick(R.id.lay_cash)
    public void onLayCashClicked() {
        HPUmengUtils.recordEvent(getContext(), "le_ime_click_cash");
        if (HPAppUtils.isLogin(getLtActivity(), "ltime://letu.com/cash")) {
            // mCoinInfoModel is still null here if no coin summary has loaded yet.
            pushToActivity(LTCashEnterActivity.newInstance(getActivity(), mCoinInfoModel));
        }
    }

    @OnClick(R.id.lay_gold_record)
    public void onLayGoldRecordClicked() {
        HPUmengUtils.recordEvent(getContext(), "le_ime_click_gold_record");
        pushToActivity(LTUserGetGoldListActivity.newInstance(getActivity()));
    }

    @OnClick(R.id.tv_fortune)
    public void onTvFortuneClicked() {
        // Guards against taps that come before setData has found goto entry 11.
        if (mGotoList == null) {
            return;
        }
        HPUmengUtils.recordEvent(getContext(), "le_ime_click_fortune");
        LTWebModel ltWebModel = new LTWebModel(mGotoList.title, mGotoList.link_url);
        ltWebModel.isshare = false;
        startActivity(LTWebViewActivity.newInstance(getContext(), ltWebModel));
    }

    /**
     * Listens on the bus tag on the main thread. Only a payload equal to the refresh string
     * reloads the header and the coin summary.
     */
    @Subscribe(tags = {
            @Tag("bus_user_center_main")
    },
            thread = EventThread.MAIN_THREAD)
    public void onBusOperateEvent(String tag) {
        if (tag.equals("cme_user_center_main")) {
            setUserData();
            getMoneyInfo();
        }
    }

    /**
     * Supplies the banner with a loader that draws each page with rounded corners through
     * HPGlideUtils.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Casts path to String because setData passes the icon strings in mImages. The corner
            // radius is 10dp, converted to pixels for this context.
            HPGlideUtils.loadBitmapWithRoundedCorners((String) path,
                    HPContextUtils.dip2px(context, 10),
                    1,
                    imageView);
        }
    }
}
