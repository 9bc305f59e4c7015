/*
 * Shows the three backup types listed in BACKUP_TYPE, merges the server's backup counts and times
 * into them, and restores the types the user selects, one at a time. A single button drives a
 * four-state machine held in mState. Confirming in the select state starts a pass, pressing while
 * running stops it, success leaves the screen, and failure retries only the failed types. A pass
 * walks mSelectRecoverTypes by mCurrentDownload: downloadData dispatches to a per-type request,
 * which either restores inline data or downloads a file through downloadJsonTxt and readJsonTxt.
 * Each of these outcomes ends in downloadSuccess or downloadFail, which advance the index and call
 * downloadData again.
 */
package com.seltano.ime.module.resource.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.ime.model.LTRecoverInfo;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.resource.adapter.LTRecoverAdapter;
import com.seltano.ime.module.resource.model.LTBackupType;
import com.seltano.ime.module.resource.utils.HPBackupUtils;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class LTRecoverDetailFragment extends LTBaseFragment{

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_recover)
    RecyclerView rvRecover;
    @BindView(R.id.btn_recover)
    Button btnRecover;

    /**
     * The type names double as keys: sortBackType matches server entries by them, and
     * downloadData, downloadJsonTxt and readJsonTxt switch on them, so a name changed here must be
     * changed in all three switches.
     */
    private static final String[] BACKUP_TYPE = {"常用语", "粘贴板", "花样文字"};

    /**
     * Local list shown by the adapter, one entry per BACKUP_TYPE name in the same order; server
     * data is merged into these same objects rather than replacing them.
     */
    private List<LTBackupType> mBackupTypes;
    private LTRecoverAdapter mAdapter;
    /**
     * Types processed in the current pass, taken from the adapter's selection by startRecover or
     * replaced with the failed types by againRecover.
     */
    private List<LTBackupType> mSelectRecoverTypes;
    /**
     * Types that ended in downloadFail during the current pass; if it is non-empty when the pass
     * ends, the screen goes to STATE_FAIL.
     */
    private List<LTBackupType> mFailRecoverTypes = new ArrayList<>();
    /**
     * Type being restored right now; downloadJsonTxt and readJsonTxt read it to pick the URL and
     * the restore routine, so it must not change until that type finishes.
     */
    private LTBackupType mCurrentType;

    /**
     * Values of mState; onBtnRecoverClicked and updateRecoverBtn switch on them.
     */
    public static final int STATE_SELECT = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;
    /**
     * Set by stopRecover. The running request is not cancelled; the next downloadData call after
     * it ends clears this flag and ends the pass instead of moving on.
     */
    private boolean isStop = false;
    /**
     * Set when a new pass is confirmed while a stopped pass still has a request in flight. That
     * request starts the new pass once it ends.
     */
    private boolean isRestartPending = false;
    /**
     * Id of the last file download started by downloadJsonTxt, 0 until one starts; onDestroy
     * pauses it.
     */
    private int mDownloadId = 0;
    private boolean isAgainBackup = false;
    private int mState;
    /**
     * Index into mSelectRecoverTypes of the type in progress; downloadSuccess and downloadFail
     * read the item at this index before incrementing it.
     */
    private int mCurrentDownload = 0;
    /**
     * True between onResume and onPause; checkLoginState also clears it, so a login failure is
     * reported at most once per resume.
     */
    private boolean isResume = false;

    public static LTRecoverDetailFragment newInstance() {
        return new LTRecoverDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recover_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.common_recover);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLtActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecover.setLayoutManager(layoutManager);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // initData must run before setData, because setAdapter passes mBackupTypes to the adapter.
        initData();
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void requestDataWithNetwork() {
        getBackupType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pauses the last started file download, if any, so its completed or error callback does
        // not go on to restore data after the fragment is destroyed.
        if (mDownloadId != 0) FileDownloader.getImpl().pause(mDownloadId);
        super.onDestroy();
    }

    /**
     * Builds the local list only once, each entry with count 0, so a later bindData keeps the
     * counts and selections already merged from the server.
     */
    private void initData() {
        if (mBackupTypes == null) {
            mBackupTypes = new ArrayList<>();
            for (int i = 0; i < BACKUP_TYPE.length; i++) {
                LTBackupType item = new LTBackupType(BACKUP_TYPE[i], 0);
                mBackupTypes.add(item);
            }
        }
    }

    private void setData() {
        setAdapter();
    }

    /**
     * Copies count and updateTime from server entries into local entries with the same typeName,
     * and pre-selects any type whose updateTime is non-empty. Server entries with unknown names
     * are ignored, and for duplicate names the last one wins. An entry that is already selected
     * stays selected even when the new time is empty. Example: a server entry for the second name
     * with count 5 and a non-empty time makes that row show 5 and start out selected.
     */
    private void sortBackType(List<LTBackupType> newBackupType) {
        if (HPListUtils.isEmpty(newBackupType)) return;
        for (int i = 0; i < mBackupTypes.size(); i++) {
            for (int j = 0; j < newBackupType.size(); j++) {
                LTBackupType oldType = mBackupTypes.get(i);
                LTBackupType newType = newBackupType.get(j);
                if (oldType.typeName.equals(newType.typeName)) {
                    oldType.count = newType.count;
                    oldType.updateTime = newType.updateTime;
                    if (!TextUtils.isEmpty(newType.updateTime)) {
                        oldType.isSelect = true;
                    }
                    mBackupTypes.set(i, oldType);
                }
            }
        }
    }

    /**
     * Maps mState to the button's label and background; callers set mState first and then call
     * this.
     */
    private void updateRecoverBtn() {
        switch (mState) {
            case STATE_SELECT:
                btnRecover.setText(R.string.common_recover);
                btnRecover.setBackgroundResource(R.drawable.shape_green_btn_bg3);
                break;
            case STATE_RUNNING:
                btnRecover.setText(R.string.recover_stop);
                btnRecover.setBackgroundResource(R.drawable.shape_yellow_btn_bg3);
                break;
            case STATE_SUCCESS:
                btnRecover.setText(R.string.recover_success);
                btnRecover.setBackgroundResource(R.drawable.shape_green_btn_bg3);
                break;
            case STATE_FAIL:
                btnRecover.setText(R.string.recover_again);
                btnRecover.setBackgroundResource(R.drawable.shape_blue_btn_bg3);
                break;
        }
    }

    /**
     * Creates and attaches the adapter on the first call; later calls only hand it the same list
     * again, so it redraws the merged values.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = LTRecoverAdapter.newInstance();
            mAdapter.replaceData(mBackupTypes);
            rvRecover.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mBackupTypes);
        }
    }

    /**
     * If a stopped pass still has a request in flight, the new pass is deferred to downloadData
     * through isRestartPending, so a second chain never shares mCurrentDownload. Otherwise this
     * resets the index and the failures, takes the adapter's current selection, and shows a
     * warning and stays in the select state when nothing is selected.
     */
    private void startRecover() {
        if (isStop) {
            isRestartPending = true;
            return;
        }
        mCurrentDownload = 0;
        isStop = false;
        mFailRecoverTypes.clear();
        mSelectRecoverTypes = mAdapter.getSelectData();
        if (HPListUtils.isEmpty(mSelectRecoverTypes)) {
            toast(R.string.please_select_recover);
            return;
        }
        // The adapter is set to state 1 while a pass runs; stopRecover sets it back to 0.
        mAdapter.setState(1);
        mState = STATE_RUNNING;
        updateRecoverBtn();
        downloadData();
    }

    /**
     * Only flags the stop and returns the UI to the select state; the request already running
     * still finishes, and its result still marks its item before downloadData sees isStop.
     */
    private void stopRecover() {
        isStop = true;
        mAdapter.setState(0);
        mState = STATE_SELECT;
        updateRecoverBtn();
    }

    /**
     * Reached from STATE_FAIL; it replaces the pass list with only the failed types and reruns
     * from index 0. Example: if three types ran and the second failed, the rerun contains one
     * item.
     */
    private void againRecover() {
        mCurrentDownload = 0;
        if (!HPListUtils.isEmpty(mFailRecoverTypes)) {
            mSelectRecoverTypes.clear();
            mSelectRecoverTypes.addAll(mFailRecoverTypes);
            mFailRecoverTypes.clear();
        }
        isStop = false;
        mState = STATE_RUNNING;
        updateRecoverBtn();

        downloadData();
    }

    private void downloadJsonTxt(LTRecoverInfo info) {
        // Every type shares one download path, so any file left by an earlier type is deleted
        // before the new one is written.
        final String filePath = HPBackupUtils.getDownloadTxt();
        File fileTxt = new File(filePath);
        if (fileTxt.exists()) fileTxt.delete();

        // Picks the URL field that matches the current type; a name outside the three cases leaves
        // the URL empty.
        String url = "";
        switch (mCurrentType.typeName) {
            case "常用语":
                url = info.sentenceUrl;
                break;
            case "粘贴板":
                url = info.clipboardUrl;
                break;
            case "花样文字":
                url = info.fontUrl;
                break;
        }

        // The timestamp query parameter gives each request a distinct URL, so an earlier cached
        // response is not reused; the returned id is kept for onDestroy.
        mDownloadId = FileDownloader.getImpl().create(url + "?timestamp=" + System.currentTimeMillis())
                .setPath(filePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Parsing and restoring continue in readJsonTxt, which ends in
                        // downloadSuccess or downloadFail.
                        readJsonTxt();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A download error counts as a failure of the current type and moves the
                        // pass on.
                        toast(R.string.download_error);
                        dismiss();
                        downloadFail();
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }
                }).
                start();
    }

    /**
     * Reads the downloaded file back as a string through HPBackupUtils, then restores it on the
     * main thread with the routine for mCurrentType; an empty string or a read error counts as a
     * failure for that type.
     */
    private void readJsonTxt() {
        HPBackupUtils.readJsonFromTxt()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonStr -> {
                    if (TextUtils.isEmpty(jsonStr)) {
                        downloadFail();
                        return;
                    }

                    switch (mCurrentType.typeName) {
                        case "常用语":
                            HPBackupUtils.recoverCommon(getLtActivity(), jsonStr);
                            break;
                        case "粘贴板":
                            HPBackupUtils.recoverClip(getLtActivity(), jsonStr);
                            break;
                        case "花样文字":
                            HPBackupUtils.recoverCharTemp(getLtActivity(), jsonStr);
                            break;
                    }
                    downloadSuccess();
                },
                throwable -> {
                    downloadFail();
                });
    }

    /**
     * Central step of a pass, called once to start it and again after every success or failure. It
     * ends a stopped pass (starting a deferred pass if isRestartPending is set), finishes the pass
     * when the index is past the end, or starts the request for the next type.
     */
    private void downloadData() {
        if (isStop) {
            isStop = false;
            if (isRestartPending) {
                isRestartPending = false;
                startRecover();
            }
            return;
        }

        // The pass succeeds only if no type failed, and only a full success records the recovery
        // time. Example: three types selected with one failure gives STATE_FAIL.
        if (mCurrentDownload >= mSelectRecoverTypes.size()) {
            if (HPListUtils.isEmpty(mFailRecoverTypes)) {
                mState = STATE_SUCCESS;
                updateRecoverTime();
            } else {
                mState = STATE_FAIL;
            }
            updateRecoverBtn();
            return;
        }

        // A name outside the three cases starts no request, so the chain does not reach
        // downloadSuccess or downloadFail from here.
        mCurrentType = mSelectRecoverTypes.get(mCurrentDownload);
        switch (mCurrentType.typeName) {
            case "常用语":
                downloadCommon();
                break;
            case "粘贴板":
                downloadClip();
                break;
            case "花样文字":
                downloadCharTemp();
                break;
        }
    }

    /**
     * Stores the current time under last_recover_time in preferences; called only after a pass
     * with no failures.
     */
    private void updateRecoverTime() {
        String lastRecoverTime = HPTimeUtils.getCurrentTimeInString();
        HPPreferencesUtils.putString(getLtActivity(), "last_recover_time", lastRecoverTime);
    }

    /**
     * Requests the backup for the first case in downloadData on an io thread and handles the reply
     * on the main thread. Code 200 with an empty sentenceUrl means the data arrived inline in
     * sentenceData and is restored at once; a non-empty URL hands off to downloadJsonTxt. Any
     * other code goes through checkLoginState and counts as a failure, as does a transport error.
     */
    private void downloadCommon() {
        LTResourceApi.downloadCommon()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTRecoverInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTRecoverInfo> data) {
                        if (data.code == 200) {
                            if (TextUtils.isEmpty(data.data.dict.sentenceUrl)) {
                                HPBackupUtils.recoverCommon(getLtActivity(), data.data.dict.sentenceData);
                                downloadSuccess();
                            } else {
                                downloadJsonTxt(data.data.dict);
                            }
                        } else {
                            checkLoginState(data);
                            downloadFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        downloadFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as downloadCommon for the second type, keyed on clipboardUrl and clipboardData.
     */
    private void downloadClip() {
        LTResourceApi.downloadClip()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTRecoverInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTRecoverInfo> data) {
                        if (data.code == 200) {
                            if (TextUtils.isEmpty(data.data.dict.clipboardUrl)) {
                                HPBackupUtils.recoverClip(getLtActivity(), data.data.dict.clipboardData);
                                downloadSuccess();
                            } else {
                                downloadJsonTxt(data.data.dict);
                            }
                        } else {
                            checkLoginState(data);
                            downloadFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        downloadFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as downloadCommon for the third type, keyed on fontUrl and fontData.
     */
    private void downloadCharTemp() {
        LTResourceApi.downloadCharTemp()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTRecoverInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTRecoverInfo> data) {
                        if (data.code == 200) {
                            if (TextUtils.isEmpty(data.data.dict.fontUrl)) {
                                HPBackupUtils.recoverCharTemp(getLtActivity(), data.data.dict.fontData);
                                downloadSuccess();
                            } else {
                                downloadJsonTxt(data.data.dict);
                            }
                        } else {
                            checkLoginState(data);
                            downloadFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        downloadFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Marks the current item with state 3, advances the index and continues the chain; it must run
     * once per type, because an extra call would skip an item or index past the list.
     */
    private void downloadSuccess() {
        mAdapter.setItemState(mSelectRecoverTypes.get(mCurrentDownload).typeName, 3);
        mCurrentDownload++;
        downloadData();
    }

    /**
     * Marks the current item with state 4, records it for againRecover, advances the index and
     * continues the chain.
     */
    private void downloadFail() {
        mAdapter.setItemState(mSelectRecoverTypes.get(mCurrentDownload).typeName, 4);
        mFailRecoverTypes.add(mSelectRecoverTypes.get(mCurrentDownload));
        mCurrentDownload++;
        downloadData();
    }

    /**
     * Acts only on code 1003: it logs the message and, if the fragment is resumed, calls the
     * activity's loginFailure and clears isResume. So if all three types return 1003 in one pass,
     * loginFailure runs once, and it does not run at all while the fragment is paused.
     */
    private void checkLoginState(LTResponseDataBase data) {
        if (1003 == data.code) {
            Logger.e(data.message);
            if (isResume) {
                isResume = false;
                getLtActivity().loginFailure();
            }
        }
    }

    /**
     * Fetches the server's backup list and shows a loading indicator from subscription until
     * completion or error. On code 200 the list is merged into the local entries and the adapter
     * is refreshed; other codes go to checkResponseState, and a transport error shows
     * request_error.
     */
    private void getBackupType() {
        LTResourceApi.getBackupType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading();
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTBackupType>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTBackupType> data) {
                        if (data.code == 200) {
                            sortBackType(data.data.list);
                            setData();
                        } else {
                            checkResponseState(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    /**
     * Dispatches on mState: select asks for confirmation before startRecover, running stops the
     * pass, success leaves the screen, and failure retries only the failed types.
     */
    @OnClick(R.id.btn_recover)
    public void onBtnRecoverClicked() {
        switch (mState) {
            case STATE_SELECT:
                alert(R.string.recover_tips, R.string.common_cancel, R.string.common_confirm2, new HPAlertDialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        startRecover();
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                    }
                });
                break;
            case STATE_RUNNING:
                stopRecover();
                break;
            case STATE_SUCCESS:
                popToActivity();
                break;
            case STATE_FAIL:
                againRecover();
                break;
        }
    }
}
