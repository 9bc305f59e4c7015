/*
 * Hosts the Xpand task list screen. Once a user id is available, it shows XpandTaskFragment
 * straight away if LTXpandUtils reports an earlier SDK login. Otherwise it first posts credentials
 * to the SDK login endpoint and logs in with the returned token. A callback registered with
 * LTXpandUtils reacts to SDK events: an expired login triggers a new token request, and a finished
 * task, after a short delay, asks LTGoldApi for the reward and opens LTGoldGotActivity with it.
 * Network subscriptions are passed to the base activity's addDisposable, and the single fragment
 * field is reused across loads.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.ad.LTXpandUtils;
import com.seltano.ime.ad.bean.XpandRequestInfo;
import com.seltano.ime.ad.bean.XpandUserInfo;
import com.seltano.ime.ad.fragment.XpandTaskFragment;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.callback.JsonConvert;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPUmengUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LTXpandTaskActivity extends LTBaseActivity {

    /**
     * Builds the plain launch intent; the screen reads no extras, so callers start it with this
     * intent as is.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, LTXpandTaskActivity.class);
    }

    /**
     * Created lazily by loadFragment and kept, so later loads show the same instance instead of
     * adding a second one.
     */
    private XpandTaskFragment fragment;

    /**
     * Filled by ButterKnife.bind in bindView and null until then, so it is only usable after that
     * call.
     */
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container_title);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Must run before viNavigationBar is touched on the next line, since this call fills that
        // field.
        ButterKnife.bind(this);

        viNavigationBar.setNavigationTitle(R.string.gold_try_app);

        //请求必要的权限
        LTXpandUtils.requestPermissions(this);

        //设置回调
        LTXpandUtils.setXpandTaskCallback(new LTXpandUtils.XpandTaskCallback() {
            /**
             * 任务完成
             */
            @Override
            public void onTaskFinished(long finishId, String title, String msg) {
                // Only the finish id is forwarded; it identifies the task whose reward
                // handleTaskFinished requests.
                handleTaskFinishedDelay(finishId);
            }

            /**
             * 登录SDK成功
             */
            @Override
            public void onLoginSuccess() {

            }

            /**
             * 登录SDK失败
             */
            @Override
            public void onLoginFail() {

            }

            /**
             * 登录信息过期 重新登录
             */
            @Override
            public void onLoginExpired() {
                // Hands the SDK a blank token and id 0, then requests a fresh token; a successful
                // reply logs in again and loads the fragment.
                LTXpandUtils.loginByToken("", 0);
                getToken();
            }

            /**
             * 在完成任务后刷新回调
             */
            @Override
            public void onRefreshed(int refreshState) {

            }

            /**
             * 错误回调
             */
            @Override
            public void onError(int errorMode, int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        checkUserId();
    }

    private void checkUserId() {
        // The id passed to the callback is not used here; the callback only holds loading back
        // until an id exists, and getToken later reads the id from LTUserManage itself.
        LTUserManage.getUserId(new LTUserManage.UserIdCallBack() {
            @Override
            public void onUserIdGot(int userId) {
                loadXpand();
            }
        });
    }

    private void loadXpand() {
        // With an earlier SDK login the fragment can load directly; otherwise a token must be
        // fetched first, and getToken loads the fragment itself on success.
        if (LTXpandUtils.hasLoginHistory()) {
            loadFragment();
        } else {
            getToken();
        }
    }

    private void getToken() {
        Type type = new TypeToken<XpandUserInfo>() {

        }.getType();

        String appkey = "YOUR_APP_KEY"; //apd的密钥
        String appsecret = "YOUR_APP_SECRET"; //apd的密钥秘钥
        String appuserid = LTUserManage.getInstance().getLtId() + ""; //自己app的用户id
        // Seconds, not milliseconds: for example 5,000 ms becomes 5.
        long time = System.currentTimeMillis() / 1000L; //当前时间戳

        XpandRequestInfo requestInfo = new XpandRequestInfo();
        requestInfo.setTime(time);
        requestInfo.setAppiid(LTXpandUtils.getXpandAppid());
        requestInfo.setAppkey(appkey);
        requestInfo.setAppsecret(appsecret);
        requestInfo.setAppuserid(appuserid);

        // The body is whatever requestInfo.toString() produces, sent with a text/json media type.
        RequestBody s = RequestBody.create(MediaType.parse("text/json"), requestInfo.toString());

        // JsonConvert with the TypeToken type parses the reply into XpandUserInfo; the loading
        // view is shown on subscription and dismissed on completion or error.
        OkGo.<XpandUserInfo>post("https://sdk.adwep.com/sdk/sdkuserlogin")
                .upRequestBody(s)
                .converter(new JsonConvert<XpandUserInfo>(type))
                .adapt(new ObservableBody<XpandUserInfo>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XpandUserInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull XpandUserInfo xpandUserInfo) {
                        // Login needs both a non-empty token and a positive SDK user id; a null
                        // reply, an empty token or an id of 0 or below closes the screen instead.
                        if (xpandUserInfo != null && !TextUtils.isEmpty(xpandUserInfo.getToken())
                                && xpandUserInfo.getSdkuseriid() > 0) {
                            LTXpandUtils.loginByToken(xpandUserInfo.getToken(), xpandUserInfo.getSdkuseriid());
                            loadFragment();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request also closes the screen, as there is no token to show
                        // tasks with.
                        e.printStackTrace();
                        dismiss();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    private void loadFragment() {
        // Reuse keeps repeated calls, such as after a re-login, from stacking fragments in the
        // container: the first call adds it, later ones only show it.
        if (fragment == null) {
            fragment = new XpandTaskFragment();
        }

        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    private void handleTaskFinishedDelay(final long finishId) {
        // Waits 100 ms on the main thread before asking for the reward; an exception thrown by
        // handleTaskFinished inside map reaches the error consumer and is only logged.
        rx.Observable.timer(100, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(i -> {
                    handleTaskFinished(finishId);
                    return null;
                })
                .subscribe(aLong -> {
                }, e -> Logger.e(e.getMessage()));
    }

    private void handleTaskFinished(long finishId) {
        // The success event is recorded before the reward request, so it is logged even if that
        // request fails.
        HPUmengUtils.recordEvent(this, "le_ime_click_xpand_success");
        LTGoldApi
                .getXpandGold(finishId, LTXpandUtils.getXpandAppid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> responseDataBase) {
                        // Only code 200 counts as success, and its data.dict is the reward shown
                        // next; any other code goes to the base class's checkResponseState.
                        if (responseDataBase.code == 200) {
                            handleGoldGot(responseDataBase.data.dict);
                        } else {
                            checkResponseState(responseDataBase);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    private void handleGoldGot(LTGoldGot responseData) {
        // The 3 is passed unchanged to LTGoldGotActivity.newInstance together with the reward
        // data.
        startActivity(LTGoldGotActivity.newInstance(this, 3, responseData));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onViewClicked() {
        // Back button in the navigation bar, wired through the ButterKnife binding class.
        popToActivity();
    }
}
