/*
 * Shows a list of app-install missions and runs each row's download-and-install button. convert
 * passes each item to its holder's bind. bind sets the labels from whether the app's package is
 * installed, whether HPMissionUtils reports the mission as existing and the refresh countdown. For
 * an app that is not installed it also uses the FileDownloader status for the item's task id and
 * path. A tap reports the installed mission, pauses a running download, asks for an install, or
 * starts a download whose task carries the holder as its tag. The shared taskDownloadListener
 * sends each download event back to that holder, drops it if the row now shows another item, and
 * reports finished downloads to the PullMissionListener.
 */
package com.seltano.ime.module.ad.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ad.model.LTPullMissionInfo;
import com.seltano.ime.module.ad.utils.HPMissionUtils;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;

/**
 * Description : 拉新任务适配器
 */
public class LTPullMissionAdapter extends LTQuickAdapterBase<LTPullMissionInfo, LTPullMissionAdapter.PullMissionViewHolder> {

    /**
     * Optional receiver for the row callbacks. Every call site checks it for null, so leaving it
     * unset only silences those callbacks.
     */
    private PullMissionListener pullMissionListener;

    public LTPullMissionAdapter() {
        // The adapter starts with no data, and each row inflates item_pull_mission.
        super(R.layout.item_pull_mission, null);
    }

    public void setPullMissionListener(PullMissionListener pullMissionListener) {
        this.pullMissionListener = pullMissionListener;
    }

    @Override
    protected void convert(PullMissionViewHolder helper, LTPullMissionInfo item) {
        // A null entry leaves the row showing whatever its recycled views held before.
        if (item == null)
            return;

        helper.bind(item);
    }

    /**
     * Splits a countdown in seconds into hours and minutes and adds the refresh suffix. For
     * example, 3900 gives h=1 and m=5, so "1h5m". 3600 gives "1h", because minutes are skipped
     * when h is above zero. 30 gives h=0 and m=0, so the else branch writes "1m", and anything
     * under a minute shows as one minute.
     */
    private CharSequence getRefreshTime(int updateTime) {
        int h = updateTime / 3600;
        int m = (updateTime % 3600) / 60;
        String time = "";
        if (h > 0)
            time += (h + "h");
        if (m > 0)
            time += (m + "m");
        else if (h == 0)
            time += 1 + "m";
        time = time + "后刷新";
        SpannableString spanTime = new SpannableString(time);
        // The suffix is the last three characters, so the span colours only the time part, such as
        // "1h5m" in "1h5m后刷新".
        spanTime.setSpan(new ForegroundColorSpan(getResourcesColor(R.color.yellow_FD8227)), 0, time.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanTime;
    }

    /**
     * A single listener is shared by every download task this adapter creates. The holder to
     * update comes from each task's tag, which tvMissionNowClicked sets.
     */
    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

        // Holders are recycled, so the holder in the tag may now show a different item. If its
        // item's task id no longer equals the task's id, the event is dropped instead of drawing
        // another mission's progress on the row.
        private PullMissionViewHolder checkCurrentHolder(BaseDownloadTask task) {
            PullMissionViewHolder tag = (PullMissionViewHolder) task.getTag();
            if (tag.item.getTaskid() != task.getId()) {
                return null;
            }

            return tag;
        }

        // Each state callback follows the same steps: let the sample listener run, find the
        // holder, and redraw its button from the task's own status.
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            PullMissionViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            tag.refresh(task);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            PullMissionViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            tag.refresh(task);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);

            PullMissionViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            tag.refresh(task);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            PullMissionViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            tag.refresh(task);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            PullMissionViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            tag.refresh(task);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            PullMissionViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {

                return;
            }

            tag.refresh(task);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            PullMissionViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            // The listener gets the holder's current item, which is the downloaded mission because
            // checkCurrentHolder has just matched their task ids.
            if (pullMissionListener != null)
                pullMissionListener.onMissionDownload(tag.item);

            tag.refresh(task);

        }
    };

    public static LTPullMissionAdapter newInstance() {
        return new LTPullMissionAdapter();
    }

    /**
     * The holder keeps the item it currently shows and the last download task it started. Both
     * change as the row is rebound or tapped.
     */
    public class PullMissionViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_mission_icon) ImageView ivMissionIcon;
        @BindView(R.id.tv_mission_name) TextView tvMissionName;
        @BindView(R.id.tv_mission_now) TextView tvMissionNow;
        @BindView(R.id.tv_mission_time) TextView tvMissionTime;
        @BindView(R.id.tv_mission_detail) TextView tvMissionDetail;
        @BindView(R.id.tv_install_state) TextView tvInstallState;
        /**
         * Set when a tap starts a download and cleared by bind only when the app is already
         * installed. The pause branch checks this field before pausing.
         */
        private BaseDownloadTask task;
        private LTPullMissionInfo item;

        public PullMissionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(LTPullMissionInfo item) {
            // The item is stored first because the click handler and the download listener read it
            // from the holder.
            setTag(item);
            HPGlideUtils.loadBitmap(item.icon, ivMissionIcon);
            tvMissionName.setText(item.name);
            tvMissionDetail.setText(item.description);
            // Installed app: if HPMissionUtils reports the mission as existing, the button offers
            // the reward. Otherwise it shows the coin amount, orange when update_time is 0, or
            // grey with a visible countdown when update_time is nonzero.
            if (HPContextUtils.checkPackage(mContext, item.package_name)) {
                task = null;
                tvInstallState.setText(R.string.common_install);
                tvInstallState.setBackgroundResource(R.drawable.shape_bg_fd8227_radius_2);
                if (HPMissionUtils.isExist(item)) {
                    tvMissionNow.setText(R.string.mission_receive_award);
                    tvMissionNow.setBackgroundResource(R.drawable.shape_bg_fd8227_radius_2);
                    tvMissionTime.setVisibility(View.INVISIBLE);
                } else {
                    tvMissionNow.setText("+" + item.coin + "金币");
                    if (item.update_time == 0) {
                        tvMissionTime.setVisibility(View.INVISIBLE);
                        tvMissionNow.setBackgroundResource(R.drawable.shape_bg_fd8227_radius_2);
                    } else {
                        tvMissionTime.setVisibility(View.VISIBLE);
                        tvMissionTime.setText(getRefreshTime(item.update_time));
                        tvMissionNow.setBackgroundResource(R.drawable.shape_bg_c4c4c4_radius_2);
                    }
                }
            } else {
                tvMissionTime.setVisibility(View.INVISIBLE);
                tvInstallState.setText(R.string.common_uninstall);
                tvInstallState.setBackgroundResource(R.drawable.shape_bg_c4c4c4_radius_2);
                // Without an APK URL the row shows the unavailable label and returns before any
                // download status is read.
                if (TextUtils.isEmpty(item.apk_url)) {
                    tvMissionNow.setText("不可用");
                    tvMissionNow.setBackgroundResource(R.drawable.shape_bg_c4c4c4_radius_2);
                    return;
                } else {
                    tvMissionNow.setBackgroundResource(R.drawable.shape_bg_fd8227_radius_2);
                }

                // The status is looked up by task id and file path instead of through this
                // holder's task, so a download already underway shows again when a row is rebound.
                // The int overload sets only the label, so a row bound in mid-download shows the
                // pause label until the next progress event gives a percentage.
                final int status = FileDownloader.getImpl().getStatus(item.getTaskid(), item.getDownloadPath());
                refresh(status);
            }
        }

        /**
         * Sets the button label for each state; for progress the other overload then shows the
         * percentage. Any status not listed leaves the label unchanged.
         */
        public void refresh(int status) {
            switch (status) {
                case FileDownloadStatus.pending:
                    //进入队列
                    tvMissionNow.setText("等待");
                    break;
                case FileDownloadStatus.started:
                    //连接中
                case FileDownloadStatus.connected:
                case FileDownloadStatus.progress:
                    //下载中，按钮可暂停
                    tvMissionNow.setText("暂停");
                    break;
                case FileDownloadStatus.paused:
                    //暂停
                    tvMissionNow.setText("继续");
                    break;
                case FileDownloadStatus.completed:
                    //完成
                    tvMissionNow.setText("安装");
                    break;
                case FileDownloadStatus.error:
                    //失败
                    tvMissionNow.setText("重试");
                    break;
                // The not-started state offers a fresh download.
                case FileDownloadStatus.INVALID_STATUS:
                    //未开始下载
                    tvMissionNow.setText("下载");
                    break;
            }
        }

        /**
         * Redraws from a live task. In the progress state the label from refresh(int) is replaced
         * by a percentage: 2,500,000 of 10,000,000 bytes gives 0.25, which shows as "25%". The
         * byte counts are read by the item's task id, which the listener has already matched to
         * this task.
         */
        public void refresh(BaseDownloadTask task) {
            final int status = task.getStatus();
            refresh(status);
            if (status == FileDownloadStatus.progress) {
                float progress = (float) FileDownloader.getImpl().getSoFar(item.getTaskid())
                        / (float) FileDownloader.getImpl().getTotal(item.getTaskid());
                int process = (int) (progress * 100);
                tvMissionNow.setText(process + "%");
            }
        }

        @OnClick(R.id.tv_mission_now)
        public void tvMissionNowClicked() {
            // For an installed app the tap is only reported to the listener, and no download logic
            // runs.
            if (HPContextUtils.checkPackage(mContext, item.package_name)) {
                if (pullMissionListener != null)
                    pullMissionListener.onMissionClicked(item);
                return;
            }
            if (TextUtils.isEmpty(item.apk_url))
                return;
            final int status = FileDownloader.getImpl().getStatus(item.getTaskid(), item.getDownloadPath());
            // The action depends on the downloader's status for this item, not on the holder's
            // task field. Pending, connected and other statuses have no case, so tapping while a
            // download is queued or connecting does nothing.
            switch (status) {
                // Pauses only a task this holder started for this item and that is still running. A
                // download found through the status lookup alone is left as it is.
                case FileDownloadStatus.started:
                    //连接中
                case FileDownloadStatus.progress:
                    //下载中
                    if (task != null && task.getId() == item.getTaskid() && task.isRunning()) {
                        task.pause();
                    }
                    break;
                case FileDownloadStatus.completed:
                    //完成
                    if (pullMissionListener != null)
                        pullMissionListener.onMissionInstall(item);
                    break;
                case FileDownloadStatus.paused:
                    //暂停
                case FileDownloadStatus.error:
                    //失败
                case FileDownloadStatus.INVALID_STATUS:
                    //未开始下载
                    task = FileDownloader.getImpl().create(item.apk_url)
                            .setPath(item.getDownloadPath())
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);
                    // The tag is set before start so that the shared listener can find this holder
                    // from the first event on.
                    task.setTag(this);
                    task.start();
                    break;
            }
        }

        /**
         * Keeps the bound item that the listener and the click handler read. This is separate from
         * any view tag.
         */
        public void setTag(LTPullMissionInfo item) {
            this.item = item;
        }

        public LTPullMissionInfo getTag() {
            return item;
        }
    }

    /**
     * onMissionDownload comes from the download listener when a download completes. The other two
     * come from taps on a row's button.
     */
    public interface PullMissionListener {
        /**
         * 点击完成一键安装的回调
         */
        void onMissionInstall(LTPullMissionInfo item);

        /**
         * 下载完成
         */
        void onMissionDownload(LTPullMissionInfo item);

        /**
         * 点击任务的回调
         */
        void onMissionClicked(LTPullMissionInfo item);
    }
}
