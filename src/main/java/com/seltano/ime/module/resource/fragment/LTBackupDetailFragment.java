/*
 * Lets the user pick local data categories and back them up one at a time to remote storage,
 * registering each upload with the server. A confirmed tap runs getTokenArray, which loads upload
 * tokens once and then calls startBackup. startBackup snapshots the selected rows, and uploadData
 * walks them by mCurrentUpload. For each row, writeJsonTxt serializes the data to a text file,
 * uploadJsonTxt uploads it with the row's token, and a per-category call reports the file address;
 * uploadSuccess or uploadFail then advances the index and re-enters uploadData. mState picks the
 * button's label and action, and mBackupPass lets callbacks from an older pass be dropped.
 */
package com.seltano.ime.module.resource.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonBackupInfo;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.utils.HPUploadUtils;
import com.seltano.ime.module.resource.adapter.LTBackupAdapter;
import com.seltano.ime.module.resource.model.LTBackupType;
import com.seltano.ime.module.resource.model.LTQiniuPYToken;
import com.seltano.ime.module.resource.model.LTQiniuPYTokenArray;
import com.seltano.ime.module.resource.utils.HPBackupUtils;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 备份详情页
 */

public class LTBackupDetailFragment extends LTBaseFragment {

    /**
     * Null until ButterKnife.bind in onCreateView assigns them.
     */
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_backup)
    RecyclerView rvBackup;
    @BindView(R.id.btn_backup)
    Button btnBackup;

    /**
     * One entry per BACKUP_TYPE name, built once by initData and handed to the adapter;
     * sortBackType later writes server update times into these same objects.
     */
    private List<LTBackupType> mBackupTypes;
    /**
     * Rows processed in the current pass, taken from the adapter's selection by startBackup;
     * againBackup replaces its contents with the failed rows.
     */
    private List<LTBackupType> mSelectBackupTypes;
    /**
     * Rows whose write, upload or registration failed in this pass; a non-empty list when the pass
     * ends gives STATE_FAIL instead of STATE_SUCCESS.
     */
    private List<LTBackupType> mFailBackupTypes = new ArrayList<>();

    private LTBackupAdapter mAdapter;

    /**
     * The order here sets both row order and upload order. The same literals are matched with
     * equals in getTokenByType, writeJsonTxt and uploadJsonTxt, so a renamed entry must be changed
     * there too.
     */
    private static final String[] BACKUP_TYPE = new String[]{"常用语", "粘贴板", "花样文字"};

    /**
     * Set by stopBackup and consumed by uploadData, which ends the pass at the next step boundary.
     */
    private boolean isStop = false;
    private boolean isAgainBackup = false;
    /**
     * Index into mSelectBackupTypes of the row being processed; success and failure both advance
     * it by one.
     */
    private int mCurrentUpload = 0;
    /**
     * Bumped by each startBackup; callbacks still in flight from an earlier pass are dropped.
     */
    private int mBackupPass = 0;

    public static final int STATE_SELECT = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;
    /**
     * Starts at 0, which is STATE_SELECT, and is read by updateBackupBtn and onBtnBackupClicked.
     */
    private int mState;

    /**
     * Set by uploadData for the row at mCurrentUpload and read by the write, upload and
     * registration steps that follow, so only one row is in flight at a time.
     */
    private LTBackupType mCurrentType;
    private LTQiniuPYToken mCurrentToken;
    /**
     * Cached after the first successful fetch; later backups in this fragment reuse it without a
     * request.
     */
    private LTQiniuPYTokenArray mTokenArray;

    public LTBackupDetailFragment() {
    }

    public static LTBackupDetailFragment newInstance() {
        return new LTBackupDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.common_backup);

        LinearLayoutManager manager = new LinearLayoutManager(getLtActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBackup.setLayoutManager(manager);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Local rows are built before the adapter is set, so the list shows local counts even
        // before any server data arrives.
        initData();
        setData();
    }

    /**
     * True only between onResume and onPause; checkLoginState also clears it, so a login failure
     * is raised once per resume.
     */
    private boolean isResume = false;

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
        // Loads the server's backup records to fill in each row's update time.
        getBackupType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // If bindData runs again, the existing rows are kept, including the user's selection.
        if (mBackupTypes != null) {
            return;
        }

        mBackupTypes = new ArrayList<>();
        for (int i = 0; i < BACKUP_TYPE.length; i++) {

            LTBackupType model = new LTBackupType(BACKUP_TYPE[i], 0);

            // Count and hasData come from local storage, and only rows that have data start out
            // selected.
            model.count = HPBackupUtils.getLocalCount(getLtActivity(), model.typeName);

            boolean isHasData = HPBackupUtils.isHasData(getLtActivity(), model.typeName);
            if (isHasData) {
                model.isSelect = true;
            }
            model.isHasData = isHasData;

            mBackupTypes.add(model);
        }
    }

    private void setData() {
        setAdapter();
    }

    /**
     * Copies updateTime from each server entry onto the local row with the same typeName; row
     * order is not changed, and server entries with unknown names are ignored. Null or empty input
     * returns at once. Example: a server list holding only an entry for 花样文字 with time t1 sets
     * only the third row's updateTime to t1.
     */
    private void sortBackType(List<LTBackupType> typeList) {
        if (HPListUtils.isEmpty(typeList)) {
            return;
        }
        for (int i = 0; i < mBackupTypes.size(); i++) {
            for (int j = 0; j < typeList.size(); j++) {
                LTBackupType local = mBackupTypes.get(i);
                LTBackupType net = typeList.get(j);
                if (local.typeName.equals(net.typeName)) {
                    local.updateTime = net.updateTime;
                    mBackupTypes.set(i, local);
                }
            }
        }
    }

    private void updateBackupBtn() {
        // Success and select share the green background and differ only in label; each label shows
        // what the next tap will do, matching the actions in onBtnBackupClicked.
        switch (mState) {
            case STATE_RUNNING:
                btnBackup.setText(R.string.backup_stop);
                btnBackup.setBackgroundResource(R.drawable.shape_yellow_btn_bg3);
                break;
            case STATE_SUCCESS:
                btnBackup.setText(R.string.backup_success);
                btnBackup.setBackgroundResource(R.drawable.shape_green_btn_bg3);
                break;
            case STATE_FAIL:
                btnBackup.setText(R.string.backup_again);
                btnBackup.setBackgroundResource(R.drawable.shape_blue_btn_bg3);
                break;
            case STATE_SELECT:
                btnBackup.setText(R.string.common_backup);
                btnBackup.setBackgroundResource(R.drawable.shape_green_btn_bg3);
                break;
        }
    }

    private void setAdapter() {
        // The adapter is created once; later calls pass the same list again so rows redraw after
        // their update times change.
        if (mAdapter == null) {
            mAdapter = LTBackupAdapter.newInstance();
            mAdapter.replaceData(mBackupTypes);
            rvBackup.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mBackupTypes);
        }
    }

    private void startBackup() {
        // Resets progress and the stop flag so a pass started after a stop begins from the first
        // selected row.
        mCurrentUpload = 0;
        isStop = false;
        // Bumping the pass number means any write, upload or registration callback still pending
        // from an earlier pass sees a different number and returns.
        mBackupPass++;
        mFailBackupTypes.clear();
        mSelectBackupTypes = mAdapter.getSelectData();

        // With nothing selected, only a toast is shown; mState stays STATE_SELECT and no upload
        // starts.
        if (HPListUtils.isEmpty(mSelectBackupTypes)) {
            toast(R.string.please_select_backup);
            return;
        }
        // Adapter state 1 is set for the running pass, and stopBackup sets it back to 0.
        mAdapter.setState(1);
        mState = STATE_RUNNING;
        updateBackupBtn();
        uploadData();
    }

    private void stopBackup() {
        // Nothing is cancelled here; the button returns to its select look at once while the step
        // in progress runs on.
        isStop = true;
        mAdapter.setState(0);
        mState = STATE_SELECT;
        updateBackupBtn();
    }

    private void againBackup() {
        // Retries only the rows that failed. With A, B and C selected and B failed, the list
        // becomes [B] and mCurrentUpload restarts at 0. mBackupPass is not bumped, so callbacks
        // tagged with the current pass still count.
        mCurrentUpload = 0;
        if (!HPListUtils.isEmpty(mFailBackupTypes)) {
            mSelectBackupTypes.clear();
            mSelectBackupTypes.addAll(mFailBackupTypes);
            mFailBackupTypes.clear();
        }

        isStop = false;
        mState = STATE_RUNNING;
        updateBackupBtn();
        uploadData();
    }

    /**
     * Pairs server token types 1, 2 and 3 with the first, second and third BACKUP_TYPE names and
     * returns the first matching token. It returns null when tokens are not loaded, the row is
     * null or no token matches.
     */
    private LTQiniuPYToken getTokenByType(LTBackupType type) {
        if (mTokenArray == null || type == null) {
            return null;
        }
        for (LTQiniuPYToken item : mTokenArray.tokeyArray) {
            if (item.type == 1 && type.typeName.equals("常用语")) {
                return item;
            } else if (item.type == 2 && type.typeName.equals("粘贴板")) {
                return item;
            } else if (item.type == 3 && type.typeName.equals("花样文字")) {
                return item;
            }
        }
        return null;
    }

    private void getTokenArray() {
        // If tokens are already loaded, the request is skipped and the backup starts directly.
        if (mTokenArray != null) {
            startBackup();
            return;
        }

        LTResourceApi.getBackupTokenArray()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and closes in onComplete or
                        // onError.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTQiniuPYTokenArray>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTQiniuPYTokenArray> arrayResponse) {
                        if (arrayResponse.code == 200) {
                            // Cached so the next tap takes the early return above.
                            mTokenArray = arrayResponse.data.dict;
                            startBackup();
                        } else {
                            // On a non-200 code the backup is not started; checkResponseState
                            // handles the response.
                            checkResponseState(arrayResponse);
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

    private void uploadJsonTxt(String path) {
        // The pass number is captured now so the upload callback can tell whether a newer pass has
        // started since.
        final int pass = mBackupPass;
        HPUploadUtils.uploadToFile(path, mCurrentToken.getUploadToken(), mCurrentToken.key, (key, info, response) -> {
            if (pass != mBackupPass) {
                return;
            }
            // A good upload is followed by the registration call for the row's type; a failed one
            // marks the row failed and moves on through uploadFail.
            if (info.isOK()) {
                // Logs the same domain-plus-key address that the registration call sends to the
                // server.
                Log.e("uploadJsonTxt", mTokenArray.domain + mCurrentToken.key);
                switch (mCurrentType.typeName) {
                    case "常用语":
                        uploadCommon();
                        break;
                    case "粘贴板":
                        uploadClip();
                        break;
                    case "花样文字":
                        uploadCharTemp();
                        break;
                }
            } else {
                uploadFail();
            }
        });
    }

    private void writeJsonTxt() {
        // Builds the payload for mCurrentType. Phrase groups become a JSON array of label plus
        // phrase list, the clipboard entry is the stored "clip" preference string as is, and fancy
        // text becomes a JSON array of its content strings.
        Gson gson = new Gson();
        String source = null;

        if (mCurrentType.typeName.equals("常用语")) {
            List<LTCommonInfo> commons = HPBackupUtils.getCommon(getLtActivity());
            // With no local items, the method returns here and no file is written or uploaded.
            if (HPListUtils.isEmpty(commons)) {
                return;
            }
            List<LTCommonBackupInfo> bCommons = new ArrayList<>();
            for (LTCommonInfo item : commons) {
                item.unarchive();
                LTCommonBackupInfo comm = new LTCommonBackupInfo();
                comm.label = item.label;
                comm.commons = item.commonList;
                bCommons.add(comm);
            }

            source = gson.toJson(bCommons);

        } else if (mCurrentType.typeName.equals("粘贴板")) {
            source = HPPreferencesUtils.getString(getLtActivity(), "clip");
        } else if (mCurrentType.typeName.equals("花样文字")) {
            List<LTCharTemp> temps = HPBackupUtils.getCharTemp(getLtActivity());
            if (HPListUtils.isEmpty(temps)) {
                return;
            }
            List<String> cTemps = new ArrayList<>();
            for (LTCharTemp temp : temps) {
                cTemps.add(temp.content);
            }
            source = gson.toJson(cTemps);
        }

        final int pass = mBackupPass;
        // The main-thread scheduler comes from the rx.android package, matching the RxJava 1 type
        // that writeJsonToTxt returns, while the rest of this class uses RxJava 2.
        HPBackupUtils.writeJsonToTxt(source).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // An empty path leads to neither an upload nor uploadFail; a stale pass
                    // ignores both outcomes.
                    if (pass == mBackupPass && !TextUtils.isEmpty(path)) {
                        uploadJsonTxt(path);
                    }
                }, throwable -> {
                    if (pass == mBackupPass) {
                        uploadFail();
                    }
                });

    }

    private void uploadData() {
        // stopBackup only raises the flag. The step already running finishes, and its callback
        // lands here, ends the pass and clears the flag, unless a new pass has started meanwhile.
        if (isStop) {
            isStop = false;
            return;
        }

        // The pass ends once the index passes the last row. With two rows selected, the second
        // result moves mCurrentUpload to 2, and 2 >= 2 is true.
        if (mCurrentUpload >= mSelectBackupTypes.size()) {
            if (HPListUtils.isEmpty(mFailBackupTypes)) {
                mState = STATE_SUCCESS;
                // Only a fully successful pass refreshes the server records, which updates the
                // rows' update times.
                getBackupType();
            } else {
                mState = STATE_FAIL;
            }
            updateBackupBtn();
            return;
        }
        mCurrentType = mSelectBackupTypes.get(mCurrentUpload);
        mCurrentToken = getTokenByType(mCurrentType);

        writeJsonTxt();
    }

    private void uploadCommon() {
        final int pass = mBackupPass;
        // Registers the uploaded file with the server, sending an empty first argument, the row's
        // local count and the full file address. A 200 counts as success; any other code goes
        // through checkLoginState before the row is marked failed.
        LTResourceApi.uploadCommon("", mCurrentType.count, mTokenArray.domain + mCurrentToken.key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase baseResponse) {
                        // Responses for an earlier pass are dropped so they cannot advance the
                        // index of the current one.
                        if (pass != mBackupPass) {
                            return;
                        }
                        if (baseResponse.code == 200) {
                            uploadSuccess();
                        } else {
                            checkLoginState(baseResponse);
                            uploadFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        if (pass == mBackupPass) {
                            uploadFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void uploadClip() {
        final int pass = mBackupPass;
        // Same handling as uploadCommon, for the clipboard row.
        LTResourceApi.uploadClip("", mCurrentType.count, mTokenArray.domain + mCurrentToken.key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase baseResponse) {
                        if (pass != mBackupPass) {
                            return;
                        }
                        if (baseResponse.code == 200) {
                            uploadSuccess();
                        } else {
                            checkLoginState(baseResponse);
                            uploadFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        if (pass == mBackupPass) {
                            uploadFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void uploadCharTemp() {
        final int pass = mBackupPass;
        // Same handling as uploadCommon, for the row with the third BACKUP_TYPE name.
        LTResourceApi.uploadCharTemp("", mCurrentType.count, mTokenArray.domain + mCurrentToken.key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase baseResponse) {
                        if (pass != mBackupPass) {
                            return;
                        }
                        if (baseResponse.code == 200) {
                            uploadSuccess();
                        } else {
                            checkLoginState(baseResponse);
                            uploadFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        if (pass == mBackupPass) {
                            uploadFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void uploadSuccess() {
        // Marks the row with adapter item state 3 before moving on; the call back into uploadData
        // either starts the next row or ends the pass.
        mAdapter.setItemState(mSelectBackupTypes.get(mCurrentUpload).typeName, 3);
        mCurrentUpload++;
        uploadData();
    }

    private void uploadFail() {
        // Marks the row with item state 4 and records it for againBackup, then continues with the
        // next row, so one failure does not stop the others.
        mAdapter.setItemState(mSelectBackupTypes.get(mCurrentUpload).typeName, 4);
        mFailBackupTypes.add(mSelectBackupTypes.get(mCurrentUpload));
        mCurrentUpload++;
        uploadData();
    }

    private void checkLoginState(LTResponseDataBase responseDataBase) {
        // 1003: login state expired
        if (1003 == responseDataBase.code) {
            // Other codes are ignored here. For the expired code, the message is logged and
            // loginFailure runs only while the screen is resumed; clearing isResume means several
            // failing requests trigger it once.
            Logger.e(responseDataBase.message);
            if (isResume) {
                isResume = false;
                getLtActivity().loginFailure();
            }
        }
    }

    /***************************************************请求网络接口*****************************************************/
    private void getBackupType() {
        // Fetches the server's backup records; on 200 their update times are merged into the rows
        // and the list is redrawn. Other codes are dropped, apart from closing the loading dialog.
        // Called on load and after a fully successful pass.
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
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTBackupType> response) {
                        if (response.code == 200) {
                            sortBackType(response.data.list);
                            setData();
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

    /***************************************************UI变动事件*****************************************************/

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // Leaves this screen through the hosting activity.
        popToActivity();
    }

    @OnClick(R.id.btn_backup)
    public void onBtnBackupClicked() {
        // One button serves every state: running stops, success leaves, fail retries the failed
        // rows, and select asks for confirmation first.
        switch (mState) {
            case STATE_RUNNING:
                stopBackup();
                break;
            case STATE_SUCCESS:
                popToActivity();
                break;
            case STATE_FAIL:
                againBackup();
                break;
            case STATE_SELECT:
                alert(R.string.backup_tips, R.string.common_cancel, R.string.common_confirm2, new HPAlertDialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        // Confirming loads the tokens if needed and then starts the pass;
                        // cancelling does nothing.
                        getTokenArray();
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {

                    }
                });
                break;
        }
    }
}
