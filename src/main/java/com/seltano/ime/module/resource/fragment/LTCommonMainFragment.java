/*
 * Shows the stored LTCommonInfo labels in a vertical list backed by a greenDAO table, and lets the
 * user add, delete, open and reorder them. Arguments are read first, then the navigation bar is
 * set up, then the DAO is fetched and setData loads every row and wires up the adapter, touch
 * helper and click handlers. The right navigation button toggles edit mode. Entering it hides the
 * add row and enables dragging; leaving it checks the labels and rewrites the whole table in the
 * new order. mCommons, mAdapter and mCommonInfoDao are shared by all the handlers, so setData must
 * run before any of them.
 */
package com.seltano.ime.module.resource.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.resource.LTCommonListActivity;
import com.seltano.ime.module.resource.adapter.LTCommonMainAdapter;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPAlertDialogUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LTCommonMainFragment extends LTBaseFragment {

    /**
     * Bundle key for the type passed to newInstance; it is built through the base class helper, so
     * it is only read back through this same constant.
     */
    private static final String ARGUMENT_KEY_COMMON_TYPE = getArgumentKey("common_type");

    /**
     * When this is passed as the type, setData opens the add-label dialog by itself once the list
     * is set up; any other value leaves the dialog closed.
     */
    public static final int TYPE_OPEN_EDIT = 1; // 直接打开编辑

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_common_label)
    RecyclerView rvCommonLabel;

    @BindView(R.id.lay_add)
    LinearLayout layAdd;

    /**
     * Launch type read from the arguments; it is 0 when the key is absent, and 0 never triggers
     * the automatic dialog.
     */
    private int mType;

    /**
     * Rows loaded from the table during setup; item child clicks look items up in this list by
     * adapter position.
     */
    private List<LTCommonInfo> mCommons;
    private LTCommonInfoDao mCommonInfoDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_common_label, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        mType = getArguments().getInt(ARGUMENT_KEY_COMMON_TYPE, 0);
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.input_common);
        viNavigationBar.setNavigationRight(R.string.common_manage);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The DAO must exist before setData, which loads from it, and before any click handler
        // that writes to it.
        mCommonInfoDao = LTDbManager.getDaoSession(getLtActivity()).getLTCommonInfoDao();
        setData();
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
        mCommons = mCommonInfoDao.loadAll();

        LinearLayoutManager layoutManagerGuide = new LinearLayoutManager(getLtActivity());
        layoutManagerGuide.setOrientation(LinearLayoutManager.VERTICAL);

        rvCommonLabel.setLayoutManager(layoutManagerGuide);
        // The adapter, drag callback and touch helper are created together and kept in fields. The
        // helper is attached now, but dragging only takes effect after enableDragItem is called in
        // edit mode.
        mAdapter = LTCommonMainAdapter.newInstance(mCommons);
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvCommonLabel);

        mAdapter.setEmptyView(getEmptyView());
        // Clicks are ignored in edit mode, so rearranging does not open the label's detail screen;
        // otherwise the label's id is passed on.
        mAdapter.setItemClickListener((info, position) -> {
            if (mAdapter.isEditMode()) {
                return;
            }
            pushToActivity(LTCommonListActivity.newInstance(getLtActivity(), info.id));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The delete icon goes through a confirmation dialog; the edit view opens the same
            // screen as a row click, and again only outside edit mode.
            if (view.getId() == R.id.iv_del) {
                deleteInfo(mCommons.get(position));
            } else if (view.getId() == R.id.edit_common) {
                if (mAdapter.isEditMode()) {
                    return;
                }
                pushToActivity(LTCommonListActivity.newInstance(getLtActivity(), mCommons.get(position).id));
            }
        });

        rvCommonLabel.setAdapter(mAdapter);

        if (mType == TYPE_OPEN_EDIT) {
            // Runs openEditDialog 50 ms later on the main thread rather than directly inside
            // setup. The map step exists only to make the call, its null result is ignored, and
            // any exception is logged.
            Observable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .map(it -> {
                        openEditDialog();
                        return null;
                    }).subscribe(it -> {
            }, e -> Logger.e(e.getMessage()));
        }
    }

    /**
     * The adapter shows this when the list has no rows; it is inflated without a parent, so layout
     * params from the root are not applied.
     */
    private View getEmptyView(){
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_empty, null);
    }

    private LTCommonMainAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    /**
     * 当物理排序发生变化时，需要提交到数据库
     */
    private void swapInfo() {
        // Saves the adapter's current order by renumbering ids from 1: after a drag leaves the
        // items as C, A, B, their ids become 1, 2, 3.
        List<LTCommonInfo> commons = mAdapter.getData();

        // Every row is removed first, so old ids cannot survive alongside the renumbered ones.
        mCommonInfoDao.deleteAll();

        int i = 0;
        for (LTCommonInfo common : commons) {
            common.id = (long) i + 1;
            i++;
        }

        // The rows are written in one transaction, and the adapter is then refilled from the table
        // so it holds the stored copies.
        mCommonInfoDao.insertOrReplaceInTx(commons);

        mAdapter.replaceData(mCommonInfoDao.loadAll());
    }

    private void deleteInfo(LTCommonInfo info) {
        // Nothing is removed until the user confirms; then the row is deleted from both the table
        // and the adapter, which keeps the two in step.
        alert(getResString(R.string.common_delete_remind), R.string.common_delete, R.string.common_cancel,
                new HPAlertDialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        dialog.dismiss();
                        mCommonInfoDao.delete(info);
                        mAdapter.removeData(info);
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void addInfo(LTCommonInfo info) {
        // The table is written first and then the adapter, so the new item only appears after the
        // insert returns.
        mCommonInfoDao.insert(info);
        mAdapter.addData(info);
    }

    private void openEditDialog() {
        // Starts with empty text; 15 is passed through to the helper unchanged.
        HPAlertDialogUtils.editContent(getActivity(), "",
                getResString(R.string.common_cancel),getResString(R.string.common_confirm), 15,
                new HPAlertDialogUtils.DialogEditTextClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog, String text) {
                        // Invalid input shows a toast and returns without dismissing, so the
                        // dialog stays open for correction. An empty string is rejected, as is "
                        // abc" with its leading space; "abc " is accepted.
                        if (TextUtils.isEmpty(text)) {
                            toast(R.string.common_label_noe_null);
                            return;
                        }
                        if (text.startsWith(" ")) {
                            toast(R.string.common_label_first_blank);
                            return;
                        }
                        dialog.dismiss();
                        LTCommonInfo info = new LTCommonInfo();
                        info.label = text;
                        addInfo(info);
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        // The adapter tracks edit mode as 1 and normal mode as 0.
        if (mAdapter.isEditMode()) {
            // 完成编辑

            // 检测label是否符合规范
            if (!mAdapter.verifyInfo()) {
                // Leaving edit mode is blocked while verifyInfo fails, so labels that fail the
                // check are not saved.
                toast(R.string.common_label_noe_null);
                return;
            }

            mAdapter.setMode(0);
            layAdd.setVisibility(View.VISIBLE);
            viNavigationBar.setNavigationRight(R.string.common_manage);
            mAdapter.disableDragItem();
            // The order is saved only when editing ends, after dragging has been switched off.
            swapInfo();
        } else {
            mAdapter.setMode(1);
            // The add row is hidden while editing, so new items can only be added in normal mode.
            layAdd.setVisibility(View.GONE);
            viNavigationBar.setNavigationRight(R.string.common_done);
            mAdapter.enableDragItem(mItemTouchHelper);
        }
    }

    @OnClick(R.id.lay_add)
    public void onLayAddClicked() {
        openEditDialog();
    }

    public static LTCommonMainFragment newInstance(int type) {
        // The type is stored in the arguments bundle so that bindParameter can read it back,
        // including after the fragment is recreated.
        LTCommonMainFragment fragment = new LTCommonMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_KEY_COMMON_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
