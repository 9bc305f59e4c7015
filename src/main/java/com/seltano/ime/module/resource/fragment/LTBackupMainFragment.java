/*
 * Shows the backup/restore hub screen, with a title, a last-backup label and a last-restore label.
 * Each time the fragment resumes it requests the list of backup types from LTResourceApi on an IO
 * thread and handles the reply on the main thread. A code-200 reply replaces mBackupTypes and
 * refreshes both labels. The backup label comes from the newest updateTime in that list, and the
 * restore label from a preference string. Tapping either row opens the matching detail activity,
 * and the left navigation button pops back.
 */
package com.seltano.ime.module.resource.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.resource.LTBackupDetailActivity;
import com.seltano.ime.module.resource.LTRecoverDetailActivity;
import com.seltano.ime.module.resource.model.LTBackupType;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 备份/恢复 主页
 */
public class LTBackupMainFragment extends LTBaseFragment {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.tv_backup_state)
    TextView tvBackupState;
    @BindView(R.id.tv_recover_state)
    TextView tvRecoverState;

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it and sets it to null,
     * so the release happens only once.
     */
    private Unbinder mUnbinder;


    /**
     * Backup types from the last code-200 reply; null until such a reply arrives, and only
     * getLastBackupTime reads it.
     */
    private List<LTBackupType> mBackupTypes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup_main, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();

        viNavigationBar.setNavigationTitle(R.string.common_backup);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requesting in onResume rather than once refreshes the labels whenever the fragment
        // returns to the foreground, for example after a detail activity closes.
        getBackupType();
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setData() {
        tvBackupState.setText(getLastBackupTime());
        tvRecoverState.setText(getLastRecoverTime());
    }

    /**
     * Reports the newest updateTime among all backup types. With times 1500 and 1200 the loop
     * keeps 1500, which is then passed through HPTimeUtils.getTime into last_backup_format.
     */
    private String getLastBackupTime() {
        if (HPListUtils.isEmpty(mBackupTypes)) {
            return getResString(R.string.no_backup_history);
        } else {
            // Starting at 0 means the first positive time always replaces it.
            long maxLong = 0L;
            for (LTBackupType bt : mBackupTypes) {
                long currentLong = HPTimeUtils.getTime(bt.updateTime);
                if (currentLong > maxLong) {
                    maxLong = currentLong;
                }
            }
            return String.format(getResString(R.string.last_backup_format), HPTimeUtils.getTime(maxLong));
        }
    }

    private String getLastRecoverTime() {
        // This class only reads the last_recover_time preference and never writes it.
        String lastRecoverTime = HPPreferencesUtils.getString(getLtActivity(), "last_recover_time");
        if (TextUtils.isEmpty(lastRecoverTime)) {
            return getResString(R.string.no_recover_history);
        } else {
            return String.format(getResString(R.string.last_recover_format), lastRecoverTime);
        }
    }

    /**
     * doOnSubscribe shows the loading indicator as soon as the request is subscribed. observeOn
     * moves the callbacks to the main thread, so onNext may update the TextViews.
     */
    private void getBackupType() {
        LTResourceApi.getBackupType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTBackupType>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTBackupType> response) {
                        // Only code 200 updates the list and labels; any other code leaves both
                        // labels as they were, and onComplete still dismisses the indicator.
                        if (response.code == 200) {

                            mBackupTypes = response.data.list;

                            setData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, not both, so the
                        // indicator must also be dismissed here.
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

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.lay_backup)
    public void onLayBackupClicked() {
        // After the detail activity closes, onResume fetches again and refreshes both labels.
        pushToActivity(LTBackupDetailActivity.newInstance(getLtActivity()));
    }

    @OnClick(R.id.lay_recover)
    public void onLayRecoverClicked() {
        pushToActivity(LTRecoverDetailActivity.newInstance(getLtActivity()));
    }

    public static LTBackupMainFragment newInstance() {
        return new LTBackupMainFragment();
    }
}
