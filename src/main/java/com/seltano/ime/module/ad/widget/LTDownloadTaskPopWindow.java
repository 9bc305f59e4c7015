package com.seltano.ime.module.ad.widget;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.module.ad.model.LTDownloadTask;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;

/**
 * 下载APP任务窗口
 */
public class LTDownloadTaskPopWindow extends LTBasePopupWindow {
    @BindView(R.id.iv_task_icon)
    ImageView ivTaskIcon;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_coin)
    TextView tvTaskCoin;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_tips)
    TextView tvTaskTips;
    @BindView(R.id.pb_task_download)
    ProgressBar pbTaskDownload;
    @BindView(R.id.tv_task_action)
    TextView tvTaskAction;
    @BindView(R.id.tv_task_reword)
    TextView tvTaskReword;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Set in setData; it must be set before updateStatus or any click handler runs, since they all
     * read it.
     */
    public LTDownloadTask mTask;
    public boolean isDownloading = false;
    public DownloadTaskListener listener;
    public BaseDownloadTask task;

    /**
     * Views are bound in the constructor, so setData can be called straight after construction.
     */
    public LTDownloadTaskPopWindow(Activity context) {
        super(context);
        bindView();
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();

    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_download_task);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    /**
     * The coin text reads the task argument, which is the same object now held in mTask;
     * updateStatus runs last so the buttons match the new task.
     */
    public void setData(LTDownloadTask task) {
        mTask = task;
        HPGlideUtils.loadBitmap(mTask.logo,ivTaskIcon);
        tvTaskName.setText(mTask.name);
        tvTaskTitle.setText(mTask.title);
        // The step text embeds getPlayMinutes(); e.g. 5 makes the second step read 点击试玩5分钟.
        tvTaskTips.setText("1.首次下载安装\n2.返回小石输入法，点击试玩"+mTask.getPlayMinutes()+"分钟\n3.再次返回小石输入法，领取金币");
        tvTaskCoin.setText("+"+task.coin);
        updateStatus();
    }

    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Pauses a running download before the window closes.
        isDownloading = false;
        if (task!=null&&task.isRunning()) task.pause();
        super.dismiss();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * When is_get is 1 the reward button is enabled with the fbe168 background. Otherwise it is
     * disabled with the e6e6e6 background, and the action label follows actionTask's order: an
     * installed app first, then a completed download, else download.
     */
    public void updateStatus() {
        tvTaskAction.setClickable(true);
        if (mTask.is_get==1){
            tvTaskAction.setText("前往试玩");
            tvTaskReword.setClickable(true);
            tvTaskReword.setBackgroundResource(R.drawable.shape_bg_fbe168_t_fecb4c_radius_5);
            tvTaskReword.setTextColor(HPContextUtils.getResColor(getContext(),R.color.yellow_926223));
        }else {
            tvTaskReword.setClickable(false);
            tvTaskReword.setBackgroundResource(R.drawable.shape_bg_e6e6e6_radius_5);
            tvTaskReword.setTextColor(HPContextUtils.getResColor(getContext(),R.color.white_ffffff));
            if (HPContextUtils.checkPackage(getContext(),mTask.appid)){
                tvTaskAction.setText("前往试玩");
            }else {
                if (FileDownloader.getImpl().getStatus(mTask.getTaskid(), mTask.getDownloadPath())!=FileDownloadStatus.completed){
                    tvTaskAction.setText("立即下载");
                }else {
                    tvTaskAction.setText("立即安装");
                }
            }
        }
    }

    /**
     * Does not look at is_get: an installed app plays, any status other than completed downloads,
     * and a completed download installs.
     */
    private void actionTask() {
        if (HPContextUtils.checkPackage(getContext(),mTask.appid)){
            toPlay();
        }else {
            if (FileDownloader.getImpl().getStatus(mTask.getTaskid(), mTask.getDownloadPath())!= FileDownloadStatus.completed){
                toDownload();
            }else {
                toInstall();
            }
        }
    }

    /**
     * Sets the label, then acts on the current status: completed goes straight to install, a
     * running download is paused, and paused, error or unknown status starts a new task for apkurl
     * at the task's download path.
     */
    private void toDownload() {
        isDownloading = true;
        tvTaskAction.setText("开始下载");
        int status = FileDownloader.getImpl().getStatus(mTask.getTaskid(), mTask.getDownloadPath());
        switch (status){
            case FileDownloadStatus.completed:
                toInstall();
                break;
            case FileDownloadStatus.progress:
            case FileDownloadStatus.started:
                if (task != null && task.isRunning()) {
                    task.pause();
                }
                break;
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
            case FileDownloadStatus.INVALID_STATUS:
                task = FileDownloader.getImpl().create(mTask.apkurl)
                        .setPath(mTask.getDownloadPath())
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);
                task.start();
                break;
        }
    }

    private void toInstall() {
        if (listener != null) listener.onTaskInstall(mTask);
    }

    private void toPlay() {
        if (listener != null) listener.onTaskPlay(mTask);
    }

    /**
     * Each callback sets the action button's clickability and label: locked while pending,
     * started, connected or in progress, and unlocked on error, pause or completion so the user
     * can retry, resume or install.
     */
    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener(){
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            tvTaskAction.setClickable(false);
            tvTaskAction.setText("下载中...");
            tvTaskAction.setBackgroundResource(R.drawable.shape_bg_fbe168_t_fecb4c_radius_5);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            tvTaskAction.setClickable(false);
            tvTaskAction.setText("下载中...");
            tvTaskAction.setBackgroundResource(R.drawable.shape_bg_fbe168_t_fecb4c_radius_5);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            tvTaskAction.setClickable(false);
            // The percent is computed in long so soFarBytes * 100 cannot overflow int on large
            // files; e.g. 512 of 2048 bytes gives 25.
            pbTaskDownload.setProgress((int) (soFarBytes * 100L / totalBytes));
            tvTaskAction.setText("下载中..." + (int) (soFarBytes * 100L / totalBytes) + "%");
            tvTaskAction.setBackgroundResource(0);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            tvTaskAction.setClickable(false);
            pbTaskDownload.setProgress((int) (soFarBytes * 100L / totalBytes));
            tvTaskAction.setText("下载中..." + (int) (soFarBytes * 100L / totalBytes) + "%");
            tvTaskAction.setBackgroundResource(0);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            tvTaskAction.setClickable(true);
            tvTaskAction.setText("重新下载");
            tvTaskAction.setBackgroundResource(R.drawable.shape_bg_fbe168_t_fecb4c_radius_5);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            tvTaskAction.setClickable(true);
            tvTaskAction.setText("继续下载");
            tvTaskAction.setBackgroundResource(R.drawable.shape_bg_fbe168_t_fecb4c_radius_5);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            tvTaskAction.setClickable(true);
            tvTaskAction.setText("立即安装");
            tvTaskAction.setBackgroundResource(R.drawable.shape_bg_fbe168_t_fecb4c_radius_5);
            // Completion asks the listener to install at once, without a second tap.
            toInstall();
        }
    };

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_task_action)
    public void onTvTaskActionClicked() {
        actionTask();
    }

    @OnClick(R.id.tv_task_reword)
    public void onTvTaskRewordClicked() {
        if (listener != null) listener.onTaskReword(mTask);
    }

    private void bindView() {
        // Back press may close the popup; ButterKnife.bind then wires the @BindView fields and
        // @OnClick methods through LTDownloadTaskPopWindow_ViewBinding.
        setBackPressEnable(true);
        ButterKnife.bind(this, getPopupWindowView());
    }

    /**
     * Callbacks for the steps the popup hands off; each receives the current mTask and is skipped
     * when no listener is set.
     */
    public interface DownloadTaskListener {
        void onTaskInstall(LTDownloadTask task);
        void onTaskPlay(LTDownloadTask task);
        void onTaskReword(LTDownloadTask task);
    }
}
