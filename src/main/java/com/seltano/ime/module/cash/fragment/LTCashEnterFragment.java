/*
 * Shows a cash-withdrawal screen where the user picks an amount tier and a payout method, then
 * trades coins for cash. The balance comes from the "coin_model" argument or, when that is null,
 * from LTGoldApi.getCoinuserInfoConfig, while tiers and methods come from LTGoldApi.getGoldConfig
 * with the first of each preselected. The take-cash button checks the choices and balance, then
 * asks LTCashApi.withdrawType for the account bound to the method. An empty account starts Alipay
 * or WeChat authorization, whose result comes back through the RxBus subscribers, and a known
 * account goes straight to withdraw. The fields mRmbId, selectCoin and mPayType hold the current
 * choice and are written by both the click listeners and setCashConfig.
 */
package com.seltano.ime.module.cash.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lt.ad.library.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.alipay.model.AlipayAuthResult;
import com.seltano.ime.module.alipay.model.AlipayAuthResultEvent;
import com.seltano.ime.module.alipay.utils.HPAlipayUtils;
import com.seltano.ime.module.cash.LTCashRecordActivity;
import com.seltano.ime.module.cash.adapter.LTCashEnterAdapter;
import com.seltano.ime.module.cash.adapter.LTCashTypeAdapter;
import com.seltano.ime.module.cash.model.LTCashType;
import com.seltano.ime.module.cash.popup.LTCashPopWindow;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldConfig;
import com.seltano.ime.module.network.serverapi.LTCashApi;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.HPWXUtils;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.wxapi.WXResultInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Lifecycle hooks from LTBaseFragment fill its state in order: bindParameter reads arguments,
 * bindView shows the balance, and bindData builds both lists and loads the config.
 */
public class LTCashEnterFragment extends LTBaseFragment {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.tv_av_money)
    TextView tvAvMoney;//可提现金额
    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;//已有金币
    @BindView(R.id.rl_money_list)
    RecyclerView rlMoneyList;
    @BindView(R.id.rl_type_list)
    RecyclerView rlTypeList;
    @BindView(R.id.btn_take_cash)
    Button btnTakeCash;

    /**
     * Balance handed in through arguments; when it is null, bindView fetches it from the server
     * instead.
     */
    private LTCoinUserInfoModel mLTCoinUserModel;
    private LTCashEnterAdapter mAdapter;
    private LTCashTypeAdapter mTypeAdapter;

    /**
     * Created on first need and reused for both the shortfall prompt (mode 1) and the success
     * prompt (mode 0); each use installs a new event listener.
     */
    private LTCashPopWindow mPopWindow;
    /**
     * Id of the selected amount tier sent to LTCashApi.withdraw; while empty, the take-cash button
     * only shows a toast.
     */
    private String mRmbId;
    /**
     * Compared against availCoin: for example, availCoin 300 and selectCoin 500 opens the
     * shortfall prompt instead of a request.
     */
    private int selectCoin;   //选中金币
    private int availCoin;    //可用金币

    /**
     * Draw type code of the selected payout method; it stays 0 until a method is picked or
     * preselected, and any value of 0 or less blocks withdrawal.
     */
    private int mPayType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_enter_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        // getArguments() must be non-null here; newInstance always sets it, though the stored
        // model itself may be null.
        mLTCoinUserModel = (LTCoinUserInfoModel) getArguments().getSerializable("coin_model");
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.cash_enter_title);
        viNavigationBar.setNavigationRightResId(R.drawable.ic_cash_enter_record);
        // Without a passed-in model the labels and availCoin stay unset until getMoneyInfo
        // returns.
        if (null == mLTCoinUserModel) {
            getMoneyInfo();
        } else {
            setMoneyData(mLTCoinUserModel);
        }
    }

    private void setMoneyData(LTCoinUserInfoModel model) {
        // Only availCoin feeds the sufficiency check; can_rmb is used for display alone.
        availCoin = model.getAvail_coin();
        // For example, can_rmb 1.5 is shown as "￥1.5元".
        tvAvMoney.setText("￥" + model.getCan_rmb() + "元");
        tvCoinNum.setText(model.getAvail_coin() + "");
    }

    @Override
    protected void bindData() {
        super.bindData();

        // Amount tiers are laid out in a three-column grid.
        GridLayoutManager gridManager = new GridLayoutManager(getLtActivity(), 3);
        rlMoneyList.setLayoutManager(gridManager);
        rlMoneyList.addItemDecoration(new SpacesItemDecoration(dip2px(8), dip2px(10)));
        mAdapter = LTCashEnterAdapter.newInstance();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every tier's flag, mark the tapped one, copy its id and
                // coin cost into fields, then redraw all cells so the old highlight goes away.
                List<LTGoldConfig.RmbListEntity> data = mAdapter.getData();
                LTGoldConfig.RmbListEntity entity = data.get(position);
                for (int i = 0; i < data.size(); i++) {
                    LTGoldConfig.RmbListEntity rmbListEntity = data.get(i);
                    rmbListEntity.setSelect(false);
                }
                entity.setSelect(true);
                mRmbId = entity.getRmb_id();
                selectCoin = entity.getCoin();
                mAdapter.notifyDataSetChanged();
            }
        });
        rlMoneyList.setAdapter(mAdapter);

        // Payout methods scroll in one horizontal row.
        LinearLayoutManager linearManager = new LinearLayoutManager(getLtActivity());
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlTypeList.setLayoutManager(linearManager);
        rlTypeList.addItemDecoration(new SpacesItemDecoration(dip2px(10), dip2px(0)));
        mTypeAdapter = LTCashTypeAdapter.newInstance();
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection pattern as the tier list, but it records the method's draw
                // type in mPayType.
                List<LTGoldConfig.DrawType> data = mTypeAdapter.getData();
                LTGoldConfig.DrawType drawType = data.get(position);
                for (int i = 0; i < data.size(); i++) {
                    LTGoldConfig.DrawType type = data.get(i);
                    type.setSelect(false);
                }
                drawType.setSelect(true);
                mPayType = drawType.getDraw_type();
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        rlTypeList.setAdapter(mTypeAdapter);
        // The loading indicator is dismissed by loadCashConfig's onComplete or onError.
        showLoading();
        loadCashConfig();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        // Logs an analytics event through HPUmengUtils before opening the withdrawal record
        // screen.
        HPUmengUtils.recordEvent(getLtActivity(), "le_ime_click_cash_record");
        pushToActivity(LTCashRecordActivity.newInstance(getLtActivity()));
    }

    @OnClick(R.id.btn_take_cash)
    public void onBtnTakeCashClicked() {
        // Checks run in a fixed order: first the method, then the tier, then the balance, and each
        // failure stops before any request.
        if (mPayType <= 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("请选择提现方式");
                }
            });
            return;
        }

        if (TextUtils.isEmpty(mRmbId)) {
            toast("请选择提现金额");
            return;
        }

        // The shortfall prompt's OK does nothing more, while "more mission" closes this screen and
        // calls LTGoldManage.moreMission.
        if (availCoin < selectCoin) {  //不够提现的
            if (mPopWindow == null)
                mPopWindow = new LTCashPopWindow(getLtActivity());
            mPopWindow.setMode(1);
            mPopWindow.showPopupWindow();
            mPopWindow.setEventListener(new LTCashPopWindow.OnEventListener() {
                @Override
                public void onOKMission() {
                }

                @Override
                public void onMoreMission() {
                    finish();
                    LTGoldManage.moreMission();
                }
            });
        } else {
            // The pay type is sent as text, so draw type 2 becomes "2".
            withdrawType(mPayType + "");
        }
    }

    /**
     * Asks the server which account is bound to the chosen method. The work runs on the io
     * scheduler and the result is handled on the main thread, and the subscription is registered
     * through addDisposable.
     */
    private void withdrawType(String day_type) {
        showProcessing();
        LTCashApi.withdrawType(day_type).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTCashType>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTCashType> ltResponseDataBase) {
                        // On code 200, the draw_type in the response, not mPayType, chooses the
                        // authorization route; types other than 1 and 2 with no account do
                        // nothing.
                        if (ltResponseDataBase.code == 200) {
                            LTCashType dict = ltResponseDataBase.data.dict;
                            int draw_type = dict.getDraw_type();   //提现方式  1:支付宝 2:微信
                            String draw_value = dict.getDraw_value();
                            LogUtils.d("draw_value--->> " + draw_value);
                            if (TextUtils.isEmpty(draw_value)) { //无提现账号  ->请求授权
                                if (draw_type == 1)   //支付宝
                                    HPAlipayUtils.setAlipayLogin(getActivity(), dict.getRequest_url());
                                else if (draw_type == 2)
                                    setWechatLogin();
                            } else {
                                withdraw(draw_value);   //微信openid  或  支付宝id
                            }
                        } else {
                            // Any code other than 200 is passed to checkResponseState.
                            checkResponseState(ltResponseDataBase);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        // The processing indicator from showProcessing is closed on both error and
                        // completion.
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    /**
     * Submits mRmbId, mPayType and the account value. It is reached from withdrawType when an
     * account exists, from the WeChat openid callback, and from the Alipay bus event, so it relies
     * on the tier and method fields still holding the user's choice.
     */
    private void withdraw(String draw_value) {
        showProcessing();
        LogUtils.d("mrmbid------>>>" + mRmbId);
        LogUtils.d("mPayType------>>>" + mPayType);
        LTCashApi.withdraw(mRmbId, String.valueOf(mPayType), draw_value).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase base) {
                        if (base.code == 200) {
                            // Reloading the config resets both selections to their first entries
                            // before the success prompt shows.
                            loadCashConfig();
                            if (mPopWindow == null)
                                mPopWindow = new LTCashPopWindow(getLtActivity());
                            mPopWindow.setMode(0);
                            mPopWindow.showPopupWindow();
                            // Both buttons of the success prompt close this screen.
                            mPopWindow.setEventListener(new LTCashPopWindow.OnEventListener() {
                                @Override
                                public void onOKMission() {
                                    finish();
                                }

                                @Override
                                public void onMoreMission() {
                                    finish();
                                }
                            });
                        } else {
                            checkResponseState(base);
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

    /**
     * Used only when no model was passed. Until it succeeds availCoin is 0, so any tier with a
     * positive cost opens the shortfall prompt.
     */
    private void getMoneyInfo() {
        LTGoldApi.getCoinuserInfoConfig().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTCoinUserInfoModel>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTCoinUserInfoModel> base) {
                        // On code 200, the returned dict fills the labels and availCoin.
                        if (base.code == 200) {
                            setMoneyData(base.data.dict);
                        } else {
                            checkResponseState(base);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    /**
     * Runs WeChat authorization through UMShareAPI only if WeChat is installed, and otherwise just
     * shows a toast. Error or cancel closes the loading indicator; onComplete here does nothing,
     * and within this class withdrawal continues from onBusLoginOperateEvent.
     */
    private void setWechatLogin() {
        UMShareAPI umShareAPI = UMShareAPI.get(getActivity());
        if (umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showLoading();
            umShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {  //微信登录跳转到这里
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    dismiss();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    toast(R.string.lt_user_cancel);
                    dismiss();
                }
            });
        } else {
            toast(R.string.lt_usercenter_not_installedwx);
        }
    }

    /**
     * Fetches the tiers and payout methods. Responses other than 200 are ignored, which leaves the
     * lists as they were.
     */
    private void loadCashConfig() {
        LTGoldApi.getGoldConfig(0, 0).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldConfig>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldConfig> base) {
                        if (base.code == 200) {
                            // A null dict is still passed on; setCashConfig then falls back to
                            // LTGoldManage.getGoldConfig().
                            LTGoldConfig data = base.data.dict;
                            setCashConfig(data);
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

    /**
     * Replaces each list and preselects its first entry. A null or empty list leaves that adapter
     * and its selection fields unchanged, and if both the server and the LTGoldManage fallback
     * give null, nothing changes.
     */
    private void setCashConfig(LTGoldConfig data) {
        if (data == null)
            data = LTGoldManage.getGoldConfig();

        if (data != null) {
            List<LTGoldConfig.RmbListEntity> rmb_list = data.getRmb_list();
            if (!HPListUtils.isEmpty(rmb_list)) {
                int size = rmb_list.size();
                for (int i = 0; i < size; i++) {
                    LTGoldConfig.RmbListEntity rmbListEntity = rmb_list.get(i);
                    rmbListEntity.setSelect(false);
                }
                // For example, with tiers [A, B, C], A is marked and mRmbId and selectCoin take
                // A's id and cost.
                if (size > 0) {
                    LTGoldConfig.RmbListEntity rmbListEntity = rmb_list.get(0);
                    rmbListEntity.setSelect(true);
                    mRmbId = rmbListEntity.getRmb_id();
                    selectCoin = rmbListEntity.getCoin();
                }
                mAdapter.replaceData(rmb_list);
            }

            List<LTGoldConfig.DrawType> draw_type = data.getDraw_type();
            if (!HPListUtils.isEmpty(draw_type)) {
                int size = draw_type.size();
                for (int i = 0; i < size; i++) {
                    LTGoldConfig.DrawType type = draw_type.get(i);
                    type.setSelect(false);
                }
                // The first method becomes mPayType, so a method is chosen even if the user never
                // taps the row.
                if (size > 0) {
                    LTGoldConfig.DrawType drawType = draw_type.get(0);
                    drawType.setSelect(true);
                    mPayType = drawType.getDraw_type();
                }
                mTypeAdapter.replaceData(draw_type);
            }
        }
    }

    /**
     * Exchanges a WeChat code for an openid through HPWXUtils, then withdraws to that openid;
     * failure only shows a toast.
     */
    private void getOpenId(String code) {
        //获取OpenId 微信登录
        HPWXUtils.getOpenID(getLtActivity(), code, new HPWXUtils.OnWxResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(WXResultInfo wxResultInfo) {
                String openid = wxResultInfo.openid;
                withdraw(openid);
            }

            @Override
            public void onError() {
                toast("授权失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Receives strings posted on the "tag_wx_share_result" bus tag on the main thread; an empty or
     * null value is ignored.
     */
    @Subscribe(tags = {@Tag("tag_wx_share_result")}, thread = EventThread.MAIN_THREAD)
    public void onBusLoginOperateEvent(String code) {  //微信返回的code
        if (!TextUtils.isEmpty(code)) {
            getOpenId(HPDefineUtils.RESP_WX_CODE);
        }
    }

    @Subscribe(tags = {@Tag("bus_tag_alipay_auth_result")}, thread = EventThread.MAIN_THREAD)
    public void onBusAlipayEvent(AlipayAuthResultEvent authResult) {
        if (authResult != null && authResult.data != null && !authResult.data.isEmpty()) {
            // Success withdraws to the Alipay openid. Cancel, failure and any other status each
            // show a toast, and the last one includes resultStatus.
            AlipayAuthResult authResult1 = new AlipayAuthResult(authResult.data, true);
            if (authResult1.isPaySuccess()) {
                withdraw(authResult1.getAlipayOpenId());
                LogUtils.d("alipayOpenId---->>> " + authResult1.getAlipayOpenId());
            } else if (authResult1.isPayCancle()) {
                toast(R.string.lt_user_cancel);
            } else if (authResult1.isPayFail()) {
                toast("授权失败");
            } else {
                toast("授权失败：code=" + authResult1.resultStatus);
            }
        }
    }

    /**
     * Stores the model under "coin_model", the key bindParameter reads back; passing null makes
     * the screen fetch the balance itself.
     */
    public static LTCashEnterFragment newInstance(LTCoinUserInfoModel model) {
        Bundle args = new Bundle();
        args.putSerializable("coin_model", model);
        LTCashEnterFragment fragment = new LTCashEnterFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
