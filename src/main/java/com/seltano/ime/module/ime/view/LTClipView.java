/*
 * Keeps a clipboard history panel for the keyboard. While the clipboard setting is on, it lists
 * the clips saved through HPClipUtils; while it is off, it shows an enable prompt instead. A
 * primary-clip listener stores each new text clip and rebuilds the panel; it is registered at
 * construction and on attach, and removed on detach. updateView picks the visible layout, reloads
 * the clips through setAdapter, then sets the buttons and the empty state from the reloaded list.
 * Each row can commit its text through the listener, be deleted, or, after a confirm dialog, be
 * moved into the first common-phrase group in the database.
 */
package com.seltano.ime.module.ime.view;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltano.ime.R;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.Settings;
import com.seltano.ime.module.ime.adapter.LTClipAdapter;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.ime.utils.HPClipUtils;
import com.seltano.ime.module.ime.utils.HPInputDialogUtils;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class LTClipView extends RelativeLayout {

    @BindView(R.id.rv_clip)
    RecyclerView rvClip;
    @BindView(R.id.tv_clip_clear)
    TextView tvClipClear;
    @BindView(R.id.tv_clip_disable)
    TextView tvClipDisable;
    @BindView(R.id.lay_clip_enable)
    LinearLayout layClipEnable;
    @BindView(R.id.lay_clip_empty)
    LinearLayout layClipEmpty;

    /**
     * Created by setAdapter, so it stays null until the panel is first shown with the setting on.
     */
    private LTClipAdapter mClipAdapter;
    /**
     * Reloaded from HPClipUtils on each enabled updateView. updateAction reads it to decide the
     * empty state.
     */
    private List<String> mClips;
    private ClipboardManager clipboard;

    /**
     * Non-null while registered with the clipboard, and startListenClip relies on that to avoid
     * registering twice.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mClipListener;

    private LTCommonInfoDao mCommonInfoDao;

    private LTOtherContainer.OtherContainerListener mListener;

    public LTClipView(Context context) {
        this(context, null);
    }

    public LTClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void reset() {
    }

    public void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_clipboard, this);

        // Binds the annotated fields and click handlers, so it must follow the inflate that adds
        // those child views.
        ButterKnife.bind(this, this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rvClip.setLayoutManager(manager);

        updateView();

        // Called here and again from onAttachedToWindow. The null check on mClipListener makes the
        // second call do nothing.
        startListenClip();

    }

    public void updateView() {
        if (Settings.getClipboard()) {
            rvClip.setVisibility(VISIBLE);
            layClipEnable.setVisibility(GONE);

            // setAdapter runs before updateAction below, so the empty check sees the freshly
            // loaded clips.
            setAdapter();
        } else {
            rvClip.setVisibility(GONE);
            layClipEnable.setVisibility(VISIBLE);
        }

        updateAction();
    }

    /**
     * With the setting off, both actions are disabled and the empty message is hidden. With it on,
     * disable is enabled and clear follows the clips. With one or more clips, clear is enabled and
     * the empty message is hidden; with zero clips, clear is disabled and the message is shown.
     */
    private void updateAction() {
        if (!Settings.getClipboard()) {
            tvClipClear.setEnabled(false);
            tvClipDisable.setEnabled(false);

            layClipEmpty.setVisibility(GONE);
        } else {
            if (!HPListUtils.isEmpty(mClips)) {
                tvClipClear.setEnabled(true);
                layClipEmpty.setVisibility(GONE);
            } else {
                tvClipClear.setEnabled(false);
                layClipEmpty.setVisibility(VISIBLE);
            }

            tvClipDisable.setEnabled(true);
        }
    }

    private void setAdapter() {
        // Read fresh on every call, so a clip stored by the clipboard listener appears after the
        // next updateView.
        mClips = HPClipUtils.getClip(getContext());

        if (mClipAdapter == null) {
            // The child-click listener and the RecyclerView binding are set up once. Later calls
            // only swap the data.
            mClipAdapter = LTClipAdapter.newInstance();
            mClipAdapter.replaceData(mClips);
            mClipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();

                    // A negative position, such as RecyclerView's -1 for an unbound row, names
                    // no clip, so the tap is ignored.
                    if (position < 0) {
                        return;
                    }

                    // Checked before any get(), because get() on an empty list would throw.
                    if (HPListUtils.isEmpty(mClipAdapter.getData())) {
                        return;
                    }

                    switch (viewId) {
                        case R.id.iv_clip_add:
                            showAddDialog(position);
                            break;

                        case R.id.tv_clip:
                            // Commits the clip text as input. mListener must be set by now, since
                            // it is used without a check.
                            mListener.onCommit(mClipAdapter.getData().get(position));
                            break;

                        case R.id.tv_delete:
                            String clip = mClipAdapter.getData().get(position);
                            HPClipUtils.deleteClip(getContext(), clip);
                            // The clip is removed from storage and from its adapter row only,
                            // without reloading the whole list.
                            mClipAdapter.remove(position);

                            // When the last row goes, updateView reloads from storage, shows the
                            // empty message and disables clear.
                            if (HPListUtils.isEmpty(mClipAdapter.getData())) {
                                updateView();
                            }
                            break;

                    }
                }
            });

            rvClip.setAdapter(mClipAdapter);
        } else {
            mClipAdapter.replaceData(mClips);
        }
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
    }

    private void showAddDialog(final int position) {
        // Nothing changes until the user confirms. Cancel leaves the clip where it is.
        HPInputDialogUtils.alert(PinyinIME.getInstance(), R.string.input_clip_add_common_tips, new HPInputDialogUtils.DialogClickListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                addCommon(position);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {

            }
        });
    }

    private void addCommon(int position) {
        String clip = mClipAdapter.getData().get(position);

        // The DAO is looked up on first use only.
        if (mCommonInfoDao == null) {
            mCommonInfoDao = LTDbManager.getDaoSession(getContext()).getLTCommonInfoDao();
        }

        List<LTCommonInfo> list = mCommonInfoDao.loadAll();
        LTCommonInfo info;
        // Only the first LTCommonInfo row is used. When there are no rows, a new group is created
        // under a fixed label.
        if (HPListUtils.isEmpty(list)) {
            info = new LTCommonInfo();

            info.label = "默认";
        } else {
            info = list.get(0);
            // unarchive() is called before commonList is read, and archive() after it is changed,
            // so the saved row carries the updated list.
            info.unarchive();
        }

        // Covers both a null and an empty list by starting from a new one.
        if (HPListUtils.isEmpty(info.commonList)) {
            info.commonList = new ArrayList<>();
        }

        // Index 0 puts the newest phrase first; for example, adding "b" to ["a"] gives ["b", "a"].
        info.commonList.add(0, clip);

        info.archive();

        mCommonInfoDao.insertOrReplace(info);

        // The clip is moved, not copied: once stored as a common phrase, it leaves the history.
        HPClipUtils.deleteClip(getContext(), clip);
        mClipAdapter.remove(position);

        if (HPListUtils.isEmpty(mClipAdapter.getData())) {
            updateView();
        }
    }

    private void startListenClip() {
        if (clipboard == null) {
            clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // Keeps a single registration when this is called from both the constructor and
        // onAttachedToWindow.
        if (mClipListener != null) {
            return;
        }
        mClipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // With the setting off, copies are not recorded at all.
                if (!Settings.getClipboard()) {
                    return;
                }

                if (clipboard == null) {
                    return;
                }

                // getText() is null when the primary clip holds no text, and in that case nothing
                // is stored.
                if (clipboard.getText() == null) {
                    return;
                }

                String str = clipboard.getText().toString();

                HPClipUtils.addClip(getContext(), str);

                // Rebuilds the whole list from storage instead of inserting one row.
                updateView();
            }
        };
        clipboard.addPrimaryClipChangedListener(mClipListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startListenClip();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing mClipListener lets the next onAttachedToWindow register a new listener. The
        // clipboard reference is kept.
        if (clipboard != null && mClipListener != null) {
            clipboard.removePrimaryClipChangedListener(mClipListener);
            mClipListener = null;
        }
    }

    @OnClick(R.id.tv_clip_clear)
    public void onTvClipClearClicked() {
        // The settings check comes first, because the adapter used below is created only on the
        // enabled path of updateView.
        if (!Settings.getClipboard()) {
            return;
        }

        // No confirm dialog is shown when there is nothing to clear.
        if (HPListUtils.isEmpty(mClipAdapter.getData())) {
            return;
        }

        HPInputDialogUtils.alert(PinyinIME.getInstance(), R.string.input_clip_clear_tips, new HPInputDialogUtils.DialogClickListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                // Clears storage, then updateView reloads the now empty list and switches to the
                // empty message.
                HPClipUtils.clearClip(getContext());
                updateView();
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {

            }
        });

    }

    @OnClick(R.id.tv_clip_disable)
    public void onTvClipDisableClicked() {
        // updateView then hides the list and shows the enable prompt.
        Settings.setClipboard(false);
        updateView();
    }

    @OnClick(R.id.btn_clip_enable)
    public void onBtnClipEnableClicked() {
        // updateView then reloads the stored clips into the list.
        Settings.setClipboard(true);
        updateView();
    }

}
