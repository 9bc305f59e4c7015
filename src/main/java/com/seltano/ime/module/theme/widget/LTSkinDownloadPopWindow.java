/*
 * Shows a popup for one skin, with a banner of preview images, a progress bar and one action
 * button that either downloads, unpacks and applies a network skin or applies one that is already
 * on the device. A click runs onViewClicked, then downloadSkin, whose FileDownloader listener
 * calls unpackSkin on completion. unpackSkin unzips on a background task and calls enableSkin,
 * which saves the skin through SkinManager off the main thread and then calls showSkin. showSkin
 * waits 200 ms on the main thread, refreshes the input view, notifies the listener and dismisses.
 * The flags isDownloading and isEnableing are shared by these steps: the first blocks clicks and
 * picks the button text, the second stops a second apply while one is running.
 */
package com.seltano.ime.module.theme.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPZipUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 下载皮肤
 */
public class LTSkinDownloadPopWindow extends LTBasePopupWindow {

    /**
     * Filled by ButterKnife.bind in bindView and null before that, so bindView must run before
     * updateAction or any banner callback touches them.
     */
    @BindView(R.id.tv_skin_name)
    TextView    tvSkinName;
    @BindView(R.id.pb_skin_download)
    ProgressBar pbSkinDownload;
    @BindView(R.id.tv_skin_action)
    TextView    tvSkinAction;
    @BindView(R.id.lay_banner)
    Banner      layBanner;
    @BindView(R.id.iv_indicator_left)
    ImageView   ivIndicatorLeft;
    @BindView(R.id.iv_indicator_right)
    ImageView   ivIndicatorRight;
    @BindView(R.id.lay_indicator)
    LinearLayout layIndicator;

    /**
     * The skin this popup acts on; its local_path is set once unpacking succeeds.
     */
    private LTSkinResource mSkinResource;
    /**
     * Set only by downloadSkin and read by unpackSkin, so it is valid only on the download path.
     */
    private String         mDownloadPath;
    /**
     * Target folder from SkinManager.getZipDir, assigned when unpacking starts.
     */
    private String         mUnpackPath;
    /**
     * True from downloadSkin until the download completes or fails; while true, clicks are ignored
     * and updateAction shows real progress.
     */
    private boolean isDownloading = false;
    /**
     * Set by enableSkin and cleared only in showSkin, so a second apply cannot start while one is
     * running.
     */
    private boolean isEnableing   = false;

    /**
     * Banner pages: two preview URLs for a network skin, one cover for a local skin; its size
     * decides whether the page indicator is shown.
     */
    private List<String>  images = new ArrayList<>();
    private OnEventListener mEventListener;

    /**
     * Views are bound in the constructor, so the popup is fully set up before it is shown.
     */
    public LTSkinDownloadPopWindow(Activity activity, LTSkinResource skinResource) {
        super(activity);
        mSkinResource = skinResource;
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
        return createPopupById(R.layout.popup_skin_download);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setEventListener(OnEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Binds views, sets the initial button state and fills and starts the banner; it must run
     * before any other method uses the bound views.
     */
    private void bindView() {
        setBackPressEnable(true);
        ButterKnife.bind(this, getPopupWindowView());
        tvSkinName.setText(mSkinResource.getName());
        // isDownloading is still false here, so this shows the "enable now" text with a full bar
        // rather than 0 percent.
        updateAction(0);

        // A network skin has two preview images and shows the two-dot indicator; a local skin has
        // only its cover and hides it.
        if (mSkinResource.isNetwork()) {
            images.add(mSkinResource.img1);
            images.add(mSkinResource.img2);
            layIndicator.setVisibility(View.VISIBLE);
        } else {
            images.add(mSkinResource.skin_cover);
            layIndicator.setVisibility(View.INVISIBLE);
        }

        layBanner.setBannerStyle(0);
        layBanner.setIndicatorGravity(6);
        layBanner.setImageLoader(new GlideImageLoader());
        layBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, position 0 highlights the left dot and any other position
                // highlights the right one; with one page the indicator stays hidden.
                if (images.size() > 1) {
                    layIndicator.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        ivIndicatorLeft.setImageResource(R.drawable.shape_bg_fd8227_radius_5);
                        ivIndicatorRight.setImageResource(R.drawable.shape_bg_cccccc_radius_5);
                    } else {
                        ivIndicatorRight.setImageResource(R.drawable.shape_bg_fd8227_radius_5);
                        ivIndicatorLeft.setImageResource(R.drawable.shape_bg_cccccc_radius_5);
                    }
                } else {
                    layIndicator.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The images must be set before start so the banner builds its pages from them.
        layBanner.setImages(images);
        layBanner.start();
    }

    /**
     * 更新下载进度
     *
     * @param progress 进度
     */
    private void updateAction(int progress) {
        // While downloading, the bar shows the given value (for example 42 gives 42); otherwise
        // the value is ignored and the bar is filled to 100.
        if (isDownloading) {
            tvSkinAction.setText(R.string.skin_enableing);
            pbSkinDownload.setProgress(progress);
        } else {
            tvSkinAction.setText(R.string.skin_enable_now);
            pbSkinDownload.setProgress(100);
        }
    }

    /**
     * 解压
     */
    @SuppressLint("StaticFieldLeak")
    private void unpackSkin() {
        // The unpack folder comes from SkinManager for this skin and is later saved as the skin's
        // local_path.
        mUnpackPath = SkinManager.getZipDir(mSkinResource);
        new AsyncTask<Void, Void, Void>() {
            private boolean unpacked = false;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    File zipFile = new File(mDownloadPath);
                    // Runs on a background thread; the zip is deleted only after a successful
                    // unzip, and an IOException leaves unpacked false.
                    HPZipUtils.upZipFile(zipFile, mUnpackPath);
                    zipFile.delete();
                    unpacked = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // If unpacking failed, the button returns to its idle state; isDownloading is
                // already false, so another click can retry.
                if (!unpacked) {
                    updateAction(0);
                    return;
                }
                // local_path is set before the listener runs, so onSkinDownload sees the unpacked
                // folder.
                mSkinResource.local_path = mUnpackPath;
                if(mEventListener != null){
                    mEventListener.onSkinDownload(mSkinResource);
                }
                enableSkin();
            }
        }.execute();
    }

    /**
     * 真正的应用皮肤
     */
    @SuppressLint("StaticFieldLeak")
    private void enableSkin() {
        // Ignores repeat calls until showSkin clears the flag.
        if (isEnableing) {
            return;
        }
        isEnableing = true;
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                // Saving and enabling run off the main thread; showSkin runs in onPostExecute,
                // back on the main thread.
                SkinManager.saveAndEnableSkin(mSkinResource);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showSkin();
            }
        }.execute();
    }

    /**
     * Recurses depth-first into each entry of directory that is itself a directory.
     */
    public static void showDirectory(File directory) {
        for (File files : directory.listFiles()) {
            if (files.isDirectory()) {
                showDirectory(files);
            }
        }
    }

    private void showSkin() {
        // The timer emits on the main thread, so the map step below may touch views and dismiss
        // the popup.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(it -> {

                    // The input view is reset only when isInputPick reports true for this context.
                    if (HPInputUtils.isInputPick(getContext())) {
                        PinyinIME.getInstance().resetInputView();
                    }
                    if (mEventListener != null) mEventListener.onSkinUsed(mSkinResource);
                    // Cleared before dismiss, so a later enableSkin call can run again.
                    isEnableing = false;
                    dismiss();

                    return null;
                })
                .subscribe(
                        o -> {},
                        throwable -> Logger.e(throwable.getMessage())
                );
    }

    /**
     * Callbacks fired on the main thread after unpack and after apply.
     */
    public interface OnEventListener {

        /**
         * Called after a downloaded skin is unpacked and its local_path is set, before it is
         * applied.
         */
        void onSkinDownload(LTSkinResource skinResource);

        /**
         * Called after the skin has been saved and enabled, just before the popup dismisses.
         */
        void onSkinUsed(LTSkinResource skinResource);
    }

    /**
     * 下载皮肤
     */
    private void downloadSkin() {
        // The flag is set first so updateAction(0) shows an empty bar and clicks are blocked
        // during the download.
        isDownloading = true;
        updateAction(0);

        mDownloadPath = SkinManager.getDownloadPath(mSkinResource);
        File zipFile = new File(mDownloadPath);
        // An old file at the same path is removed so the download writes a new file.
        if (zipFile.exists()) {
            zipFile.delete();
        }

        FileDownloader.getImpl().create(mSkinResource.getUrl())
                .setPath(mDownloadPath)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The byte count is widened to long before multiplying: 30,000,000 × 100
                        // overflows int, while as long, 30,000,000 × 100 / 40,000,000 gives 75.
                        updateAction((int) ((long) soFarBytes * 100 / totalBytes));
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The flag is cleared before unpacking, so a failed unpack can show the
                        // idle button and allow a retry.
                        isDownloading = false;
                        unpackSkin();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On error, the flag is cleared and the button resets, so the user can
                        // click again to retry.
                        isDownloading = false;
                        updateAction(0);
                        Logger.e(String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    }
                }).start();
    }

    /**
     * 加载图片
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each banner entry is cast to String and loaded with rounded corners of 6 dp
            // converted to pixels.
            HPGlideUtils.loadBitmapWithRoundedCorners((String) path, HPContextUtils.dip2px(context, 6), 1, imageView);
        }
    }

    @OnClick(R.id.tv_skin_action)
    public void onViewClicked() {
        // Clicks during a download are dropped, so only one download runs at a time.
        if (isDownloading) {
            return;
        }

        // A network skin that has not been downloaded goes through download and unpack; a
        // downloaded or local skin is applied directly.
        if (mSkinResource.isNetwork()) {
            if (mSkinResource.isDownload()) {
                enableSkin();
            } else {
                downloadSkin();
            }
        } else {
            enableSkin();
        }
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }
}
