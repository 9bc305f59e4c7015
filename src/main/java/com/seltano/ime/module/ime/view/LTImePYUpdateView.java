/*
 * Shows a progress bar while the pinyin code table is checked or downloaded through PYManager, and
 * goes back to the owning container when that work ends or the close icon is tapped. updatePY
 * downloads a given configuration straight away. updatePYWithCheck asks PYManager to check first
 * and reacts to both check and download events. Both paths share the progress bar and the listener
 * set by setListener. After a finished download the running PinyinIME reloads before a toast is
 * shown, and every return path null-checks mListener.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.manage.PYManager;
import com.seltano.ime.module.ime.model.LTPYConfigure;
import com.seltano.ime.utils.help.HPToastUtils;

public class LTImePYUpdateView extends FrameLayout {

    /**
     * Root of the inflated layout; ButterKnife searches it for the bound views, and it is then
     * added as a child of this frame.
     */
    private View mView;

    @BindView(R.id.pb_py_update)
    ProgressBar pbPyUpdate;

    private LTOtherContainer.OtherContainerListener mListener;

    public LTImePYUpdateView(Context context) {
        this(context, null);
    }

    public LTImePYUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTImePYUpdateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    public void initView() {
        // Inflated with a null parent, so the layout's root parameters are not applied; addView
        // below gives it FrameLayout's default parameters instead.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ime_py_update, null);
        // Binding must follow inflation, because pbPyUpdate and the iv_close click are looked up
        // inside mView rather than in this view.
        ButterKnife.bind(this, mView);
        addView(mView);
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        this.mListener = listener;
    }

    /**
     * Downloads the given configuration with no check step, so the three check callbacks do
     * nothing. A failed download only returns to the container and shows no toast, unlike
     * updatePYWithCheck.
     */
    public void updatePY(LTPYConfigure configure) {
        PYManager.downloadPY(configure, false, new PYManager.UpdatePYCallback() {
            @Override
            public void onCheckStart() {

            }

            @Override
            public void onCheckFinish() {

            }

            @Override
            public void onCheckError() {

            }

            @Override
            public void onDownloadStart() {
                // Reset at the start so a bar left over from an earlier run does not show stale
                // progress.
                pbPyUpdate.setProgress(0);
            }

            @Override
            public void onDownloadProgress(int progress) {
                pbPyUpdate.setProgress(progress);
            }

            @Override
            public void onDownloadFinish() {
                // 重新加载码表
                reloadBin();
                toast(R.string.ime_is_newest_version);

                if (mListener != null) {
                    mListener.onReturn();
                }
            }

            @Override
            public void onDownloadError() {
                if (mListener != null) {
                    mListener.onReturn();
                }
            }
        });
    }

    public void updatePYWithCheck() {
        // Here the check callbacks matter. A finished check shows the up-to-date toast and
        // returns, while a check error and a download error each show their own message before
        // returning.
        PYManager.checkPY(new PYManager.UpdatePYCallback() {
            @Override
            public void onCheckStart() {
                pbPyUpdate.setProgress(0);
            }

            @Override
            public void onCheckFinish() {
                toast(R.string.ime_is_newest_version);

                if (mListener != null) {
                    mListener.onReturn();
                }
            }

            @Override
            public void onCheckError() {
                toast(R.string.request_error);

                if (mListener != null) {
                    mListener.onReturn();
                }
            }

            @Override
            public void onDownloadStart() {
                pbPyUpdate.setProgress(0);
            }

            @Override
            public void onDownloadProgress(int progress) {
                pbPyUpdate.setProgress(progress);
            }

            @Override
            public void onDownloadFinish() {
                // 重新加载码表
                reloadBin();
                toast(R.string.ime_is_newest_version);

                if (mListener != null) {
                    mListener.onReturn();
                }
            }

            @Override
            public void onDownloadError() {
                toast(R.string.download_error);

                if (mListener != null) {
                    mListener.onReturn();
                }
            }
        });
    }


    /**
     * Resolves the string resource and shows it as a short toast centred on screen with zero
     * offsets.
     */
    public void toast(int id) {
        String msg = getContext().getString(id);
        HPToastUtils.show(getContext(), msg, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
    }

    /**
     * The null check skips the reload when no PinyinIME instance is available; otherwise its
     * decoder type is initialised again.
     */
    private void reloadBin() {
        PinyinIME pinyinIME = PinyinIME.getInstance();
        if (pinyinIME != null) {
            pinyinIME.initImeDecoderType();
        }
    }

    /**
     * Only hides this view; the listener is not told.
     */
    public void hideDialog() {
        setVisibility(GONE);
    }

    public void reset() {
    }

    /**
     * Only calls onReturn; nothing here stops a PYManager check or download that is still running.
     */
    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        if (mListener != null) {
            mListener.onReturn();
        }
    }


}
