/*
 * Runs a two-step phone login in a single fragment. The phone panel collects a number, and tapping
 * tvLogin or pressing the keyboard's done key requests an SMS code. After a successful request,
 * tvLogin is disabled and shows a 60-second countdown, and the layout slides to the code panel.
 * When the code view reports that input is complete, the stored phone and code are sent to the
 * login endpoint. On success, the user info is saved, other components are notified and the screen
 * closes. The flag isInputCode and the fields mPhone and mVerifyCode carry state between these
 * asynchronous steps.
 */
package com.seltano.ime.module.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.app.utils.HPAppUtils;
import com.seltano.ime.module.app.utils.HPMtaUtils;
import com.seltano.ime.module.network.serverapi.LTLoginServerApi;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.help.HPResourcesUtils;
import com.seltano.ime.widget.LTPhoneEditText;
import com.seltano.ime.widget.LTVerifyCodeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LTLoginFragment extends LTBaseFragment {

    @BindView(R.id.et_login_phone)
    LTPhoneEditText etLoginPhone;
    @BindView(R.id.btn_navigation_close)
    Button btnNavigationClose;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.lay_phone_number)
    LinearLayout layPhoneNumber;
    @BindView(R.id.btn_navigation_back)
    Button btnNavigationBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lay_phone_code)
    LinearLayout layPhoneCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.verify_code_view)
    LTVerifyCodeView verifyCodeView;
    /**
     * True while the code panel is showing. It is set at the start of moveLeft and cleared in
     * moveRight. A successful send either slides the panels or only resets the code input,
     * depending on this flag.
     */
    private boolean isInputCode;

    /**
     * The number captured when the code was requested. toLogin uses this value rather than the
     * field's current text, so a login needs a prior call to toSendCode.
     */
    private String mPhone;
    /**
     * Created in bindData. setVerificationVisible dereferences it, so that method must not run
     * before bindData.
     */
    private PhoneCountDownTimer mTimer;
    private String mVerifyCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        showKeyboard(etLoginPhone);
        if (etLoginPhone != null) {
            etLoginPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The done key acts like tapping tvLogin, but only while tvLogin is clickable,
                    // that is, outside a countdown.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (tvLogin != null && tvLogin.isClickable()) {
                            onTvLoginClicked();
                        }
                        // The done action is reported as consumed even when no request is sent.
                        return true;
                    }
                    return false;
                }
            });
            etLoginPhone.setEventListener(new LTPhoneEditText.OnEventListener() {
                @Override
                public void onTextChanged(CharSequence s) {
                    // An empty field hides the delete icon and clears the mirrored number.
                    if (s == null || s.length() == 0) {
                        ivDelete.setVisibility(View.GONE);
                        tvPhone.setText("");
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                        // Only an entry of exactly 13 characters is copied into tvPhone, so
                        // shorter or partial entries leave the previous value there.
                        if (s.length() == 13) {
                            etLoginPhone.getPhoneText();
                            tvPhone.setText(etLoginPhone.getText());
                        }
                    }
                }
            });
        }
        if (verifyCodeView != null) {
            verifyCodeView.setInputCompleteListener(new LTVerifyCodeView.InputCompleteListener() {
                @Override
                public void inputComplete() {
                    // Fires once the code view is full; the collected code is stored and login
                    // starts immediately, with no extra tap.
                    mVerifyCode = verifyCodeView.getEditContent();
                    toLogin();
                }

                @Override
                public void invalidContent() {
                }
            });
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
        mTimer = new PhoneCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops further ticks from writing into tvLogin after the views are
        // released.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs only after the user info has been stored. It reports the account, posts an RxBus event
     * for subscribers elsewhere, runs the post-login work and then closes the screen.
     */
    private void loginSuccess() {
        HPMtaUtils.reportAccount(LTApplication.getInstance());
        RxBus.get().post("bus_user_center_main", "cme_user_center_main");
        HPAppUtils.afterLogin(getLtActivity());
        popToActivity();
    }
    /**
     * Drives the text and state of tvLogin while a code request is cooling down.
     */
    class PhoneCountDownTimer extends CountDownTimer {

        public PhoneCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated. For example, 45500 ms gives 45, followed by the
            // suffix string.
            String str = (int) (millisUntilFinished / 1000) + HPResourcesUtils.getResourcesString(R.string.user_send_phone);
            setVerificationText(str);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the prompt text is restored and
            // setVerificationVisible(true) makes tvLogin tappable again.
            setVerificationText(HPResourcesUtils.getResourcesString(R.string.user_get_send_phone));
            setVerificationVisible(true);
        }
    }

    /**
     * Slides the phone panel out to the left while the code panel slides in from the right. Both
     * animations take 300 ms, and only the code panel's animation has a listener, so it alone
     * drives the visibility changes.
     */
    private void moveLeft() {
        isInputCode = true;
        Animation animPhoneNumber = getTranslateHorizontalAnimation(0.0f, -1.0f, 300);
        Animation animPhoneCode = getTranslateHorizontalAnimation(1.0f, 0.0f, 300);
        animPhoneCode.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                btnNavigationClose.setVisibility(View.INVISIBLE);
                layPhoneCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not move the view for good, so the phone panel is hidden
                // at the end to keep it from reappearing in place. The code input is then cleared
                // and focused.
                btnNavigationBack.setVisibility(View.VISIBLE);
                layPhoneNumber.setVisibility(View.INVISIBLE);
                resetVerification();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layPhoneNumber.startAnimation(animPhoneNumber);
        layPhoneCode.startAnimation(animPhoneCode);
    }

    /**
     * Reverses moveLeft, bringing the phone panel back from the left and sliding the code panel
     * out to the right.
     */
    private void moveRight() {
        isInputCode = false;
        Animation animPhoneNumber = getTranslateHorizontalAnimation(-1.0f, 0.0f, 300);
        Animation animPhoneCode = getTranslateHorizontalAnimation(0.0f, 1.0f, 300);
        animPhoneCode.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                btnNavigationBack.setVisibility(View.INVISIBLE);
                layPhoneNumber.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnNavigationClose.setVisibility(View.VISIBLE);
                layPhoneCode.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layPhoneNumber.startAnimation(animPhoneNumber);
        layPhoneCode.startAnimation(animPhoneCode);
    }

    /**
     * RELATIVE_TO_SELF makes the deltas fractions of the view's own width. For example, 1.0f to
     * 0.0f slides in from one full width to the right, and the vertical position stays fixed.
     */
    public static Animation getTranslateHorizontalAnimation(float fromXDelta, float toXDelta, int duration) {
        Animation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        mHiddenAction.setDuration(duration);
        return mHiddenAction;
    }

    /**
     * Requests an SMS code for the number in the field. An empty number stops with a toast and
     * sends no request.
     */
    private void toSendCode() {
        mPhone = etLoginPhone.getPhoneText();
        if (TextUtils.isEmpty(mPhone)) {
            toastWithTop(R.string.user_not_phone_num);
            return;
        }
        // The request runs on the IO scheduler, and results are delivered on the main thread. The
        // loading indicator appears when the subscription is made.
        LTLoginServerApi.getLoginPhoneSend(mPhone).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                // Registering the subscription lets the base fragment dispose of it with the
                // fragment.
                addDisposable(disposable);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase dataBase) {
                // A 200 code counts as success: tvLogin is disabled before the timer starts, so no
                // second request can begin during the countdown.
                if (dataBase.code == 200) {
                    toastWithTop(R.string.user_send_phone_sms);
                    setVerificationVisible(false);
                    mTimer.start();
                    // The first send slides to the code panel, whose animation end resets the
                    // input. A resend from the code panel only resets it.
                    if (!isInputCode) {
                        moveLeft();
                    } else {
                        resetVerification();
                    }
                } else {
                    // On a server-side failure, tvLogin is re-enabled so the user can retry at
                    // once.
                    checkResponseState(dataBase);
                    setVerificationVisible(true);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
                // A transport error dismisses the loading indicator, because onComplete will not
                // follow.
                dismiss();
                toast(R.string.request_error);
            }

            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }

    /**
     * Both values must be present. mPhone comes from toSendCode, and mVerifyCode comes from the
     * code view's completion callback.
     */
    private void toLogin() {
        if (TextUtils.isEmpty(mPhone)) {
            toastWithTop(R.string.user_not_phone_num);
            return;
        }
        if (TextUtils.isEmpty(mVerifyCode)) {
            toast(R.string.user_not_phone_Code);
            return;
        }
        LTLoginServerApi.loginWithPhone(mPhone, mVerifyCode).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                progress(R.string.user_logging);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTUserInfo>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTUserInfo> dataBase) {
                if (dataBase.code == 200) {
                    // The whole response is handed over for storage before loginSuccess navigates
                    // away.
                    LTUserManage.getInstance().setUserInfo(getLtActivity(), dataBase);
                    loginSuccess();
                } else {
                    checkResponseState(dataBase);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
                dismiss();
                toast(R.string.request_error);
            }

            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }

    /**
     * Clears the code boxes and puts the keyboard on the code input. It does nothing once the
     * views are unbound.
     */
    public void resetVerification() {
        if (verifyCodeView != null) {
            verifyCodeView.reset();
            showKeyboard(verifyCodeView.getEditText());
        }
    }

    public void setVerificationText(String textStr) {
        if (tvLogin != null) {
            tvLogin.setText(textStr);
        }
    }

    /**
     * Switches tvLogin between an enabled and a greyed state. Enabling also cancels the timer, so
     * an early re-enable, as after a failed request, stops any running countdown.
     */
    public void setVerificationVisible(boolean visible) {
        if (tvLogin != null) {
            if (visible) {
                mTimer.cancel();
                tvLogin.setBackgroundResource(R.drawable.shape_bg_fd8227_radius_25);
                tvLogin.setClickable(true);
            } else {
                tvLogin.setBackgroundResource(R.drawable.shape_bg_dfe1e4_radius_25);
                tvLogin.setClickable(false);
            }
        }
    }

    @OnClick(R.id.btn_navigation_close)
    public void onBtnNavigationCloseClicked() {
        popToActivity();
    }

    @OnClick(R.id.iv_delete)
    public void onIvDeleteClicked() {
        etLoginPhone.setText("");
    }

    @OnClick(R.id.btn_navigation_back)
    public void onBtnNavigationBackClicked() {
        moveRight();
    }

    /**
     * Opens the user agreement in the in-app web view with sharing turned off.
     */
    @OnClick(R.id.tv_agreement)
    public void onTvAgreementClicked() {
        LTWebModel webModel = new LTWebModel(HPResourcesUtils.getResourcesString(R.string.usercenter_agreement),
                "https://agreement.example/uassets/user.html");
        webModel.isshare = false;
        pushToActivity(LTWebViewActivity.newInstance(getLtActivity(),webModel));
    }

    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        // tvLogin requests the SMS code; the login itself is triggered by completing the code
        // input.
        toSendCode();
    }

    /**
     * The fragment takes no arguments.
     */
    public static LTLoginFragment newInstance() {
        LTLoginFragment fragment = new LTLoginFragment();
        return fragment;
    }
}
