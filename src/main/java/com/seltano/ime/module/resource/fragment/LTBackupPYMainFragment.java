/*
 * Backs up and restores the two user DB files that IMDecoderService.getUserDBPath returns for
 * types 1 and 2. On each resume it fetches the server's backup record into mBackupData and shows
 * the times of the last backup and the last restore. Backup asks for confirmation, uploads both
 * local files and replaces mBackupData with the server's reply. Restore downloads each non-empty
 * remote file beside its local path, renames it into place and counts finished downloads in
 * mDownloadIndex. When that count reaches zero it records the restore time in preferences and
 * reinitialises the running PinyinIME decoder.
 */
package com.seltano.ime.module.resource.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.symerex.hw.IMDecoderService;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.resource.model.LTBackupData;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 备份/恢复 主页
 */
public class LTBackupPYMainFragment extends LTBaseFragment {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.tv_backup_state)
    TextView tvBackupState;
    @BindView(R.id.tv_recover_state)
    TextView tvRecoverState;

    /**
     * Server-side backup record holding lasttime, pyfile and stfile. It is null until the first
     * code-200 reply, and each method that reads it checks for null first, directly or through
     * hasBackupBin.
     */
    private LTBackupData mBackupData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();

        // Uses the same fragment_backup_main layout as LTBackupMainFragment, with a different
        // title.
        viNavigationBar.setNavigationTitle(R.string.ime_backup_py);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching on every resume keeps the backup label in step with the server when the user
        // leaves and returns.
        getBackupType();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setData() {
        tvBackupState.setText(getLastBackupTime());
        tvRecoverState.setText(getLastRecoverTime());
    }

    private String getLastBackupTime() {
        if (!hasBackupBin()) {
            return getResString(R.string.no_backup_history);
        } else {
            // Reached only when hasBackupBin found a remote file, so mBackupData is non-null here.
            return String.format(getResString(R.string.last_backup_format), HPTimeUtils.getTime(mBackupData.lasttime));
        }
    }

    private String getLastRecoverTime() {
        String lastRecoverTime = "";
        // getLtActivity can be null when this runs, so the preference read is guarded and the
        // empty default falls through to the no-history text.
        if (getLtActivity() != null) {
            lastRecoverTime = HPPreferencesUtils.getString(getLtActivity(), "user_py_last_recover_time");
        }
        if (TextUtils.isEmpty(lastRecoverTime)) {
            return getResString(R.string.no_recover_history);
        } else {
            return String.format(getResString(R.string.last_recover_format), lastRecoverTime);
        }
    }

    private void getBackupType() {
        // The reply carries the backup record, whose pyfile and stfile are later used as download
        // URLs; the files themselves are fetched only on restore.
        LTResourceApi.downloadPYData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTBackupData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTBackupData> response) {
                        if (response.code == 200) {

                            mBackupData = response.data.dict;

                            setData();
                        } else {
                            // Non-200 replies are handed to the base class's checkResponseState
                            // and leave mBackupData unchanged.
                            checkResponseState(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // onError ends the stream without onComplete, so the loading indicator is
                        // dismissed here as well.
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
     * Backup is offered when at least one of the two local files exists.
     */
    private boolean hasUserBin() {
        String pyPath = IMDecoderService.getUserDBPath(1);
        File pyFile = new File(pyPath);

        String stPath = IMDecoderService.getUserDBPath(2);
        File stFile = new File(stPath);

        return pyFile.exists() || stFile.exists();
    }

    /**
     * A backup counts as present when the record exists and either remote path is non-empty; for
     * example, pyfile set with stfile empty returns true.
     */
    private boolean hasBackupBin() {
        if (mBackupData == null) {
            return false;
        }

        if (!TextUtils.isEmpty(mBackupData.pyfile)) {
            return true;
        }

        return !TextUtils.isEmpty(mBackupData.stfile);
    }

    private void uploadUserBin() {
        String pyPath = IMDecoderService.getUserDBPath(1);
        String stPath = IMDecoderService.getUserDBPath(2);
        File pyFile = new File(pyPath);
        File stFile = new File(stPath);

        // On code 200 the reply's record replaces mBackupData, so the backup label updates without
        // another fetch; any other code only shows backup_fail.
        LTResourceApi.uploadPYData(pyFile, stFile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Shows the uploading text instead of the default loading text.
                        showLoading(R.string.common_uploading);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTBackupData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTBackupData> response) {
                        if (response.code == 200) {

                            toast(R.string.backup_success);

                            mBackupData = response.data.dict;

                            setData();
                        } else {
                            toast(R.string.backup_fail);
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

    /**
     * 更新恢复时间
     */
    private void updateRecoverTime() {
        if (getLtActivity() != null) {
            String recoverTime = HPTimeUtils.getCurrentTimeInString();
            HPPreferencesUtils.putString(getLtActivity(), "user_py_last_recover_time", recoverTime);
            tvRecoverState.setText(getLastRecoverTime());
        }
    }

    /**
     * Number of downloads still outstanding in the current restore. Each successful rename lowers
     * it by one, and handleDownload acts only when it reaches zero.
     */
    private int mDownloadIndex;

    /**
     * 下载用户数据文件
     */
    private void downloadUserBin() {
        if (mBackupData == null) {
            return;
        }
        // Reset first so that a count left by an earlier restore that failed part-way does not
        // carry over.
        mDownloadIndex = 0;

        // Each non-empty URL adds one pending download: with both pyfile and stfile set the count
        // becomes 2, and with only stfile set it becomes 1.
        if (!TextUtils.isEmpty(mBackupData.pyfile)) {
            mDownloadIndex++;
            downloadUserBin(mBackupData.pyfile, 1);
        }

        if (!TextUtils.isEmpty(mBackupData.stfile)) {
            mDownloadIndex++;
            downloadUserBin(mBackupData.stfile, 2);
        }

        // No remote file means no download started, so the loading indicator is not shown.
        if (mDownloadIndex == 0) {
            return;
        }

        showLoading(R.string.common_downloading);
    }

    private void handleDownload() {
        // Only the last completion acts. With two downloads, the first completion takes the count
        // from 2 to 1 and does nothing; the second takes it to 0 and finishes the restore.
        if (mDownloadIndex == 0) {
            updateRecoverTime();
            dismiss();

            // Runs after every restored file has been renamed into place, so the decoder
            // reinitialises against the final paths.
            reloadUserBin();
        }
    }

    /**
     * 判断文件是否存在
     * @param userBinType 类型 1 或 2
     * @return 是否存在
     */
    private boolean isUserBinExist(int userBinType) {
        // Any type other than 1 is treated as type 2.
        String userBinPath;
        if (userBinType == 1) {
            userBinPath = IMDecoderService.getUserDBPath(1);
        } else {
            userBinPath = IMDecoderService.getUserDBPath(2);
        }

        File userBinFile = new File(userBinPath);
        return userBinFile.exists();
    }

    private void downloadUserBin(String url, int userBinType) {
        String userBinPath;

        // As in isUserBinExist, type 1 selects the first user DB path and every other value
        // selects the second.
        if (userBinType == 1) {
            userBinPath = IMDecoderService.getUserDBPath(1);
        } else {
            userBinPath = IMDecoderService.getUserDBPath(2);
        }

        final File userBinFile = new File(userBinPath);
        // The download writes beside the current local file, which is replaced only once it completes.
        final File downloadFile = new File(userBinPath + ".download");
        // Removes any .download file left by an earlier attempt before the new task writes to the
        // same path.
        if (downloadFile.exists()) {
            downloadFile.delete();
        }

        FileDownloader.getImpl().create(url)
                .setPath(downloadFile.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // If the rename fails, the local file stays as it was and the counter is
                        // not lowered, so the restore time is not recorded and the decoder is not
                        // reloaded.
                        if (!downloadFile.renameTo(userBinFile)) {
                            toast(R.string.download_error);
                            dismiss();
                            return;
                        }
                        mDownloadIndex--;
                        handleDownload();

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failed download leaves mDownloadIndex above zero, so handleDownload
                        // does not finish this restore; only the indicator is dismissed.
                        toast(R.string.download_error);

                        dismiss();
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }
                })
                .start();
    }

    private void reloadUserBin() {
        PinyinIME pinyinIME = PinyinIME.getInstance();
        if (pinyinIME != null) {
            pinyinIME.initImeDecoderType();
        }
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.lay_backup)
    public void onLayBackupClicked() {
        if (!hasUserBin()) {
            toast(R.string.backup_has_no_data);
            return;
        }

        // The upload starts only from the confirm button; cancel closes the dialog and does
        // nothing else.
        alert(R.string.backup_tips,
                R.string.common_cancel,
                R.string.common_confirm2, new HPAlertDialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        uploadUserBin();
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                    }
                });
    }

    @OnClick(R.id.lay_recover)
    public void onLayRecoverClicked() {
        // Restore needs a server URL and asks for confirmation, because the download replaces the
        // local files.
        if (!hasBackupBin()) {
            toast(R.string.recover_has_no_data);
            return;
        }

        // Cancel closes the dialog without starting any download.
        alert(R.string.recover_tips,
                R.string.common_cancel,
                R.string.common_confirm2, new HPAlertDialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        downloadUserBin();
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                    }
                });
    }

    public static LTBackupPYMainFragment newInstance() {
        return new LTBackupPYMainFragment();
    }
}
