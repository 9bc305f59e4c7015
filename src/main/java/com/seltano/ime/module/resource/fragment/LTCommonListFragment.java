/*
 * Lists the phrases of one stored LTCommonInfo record, chosen by the id in the arguments, and
 * keeps the database copy in step with each change. The adapter holds the working list. After an
 * add, an edit, a delete or leaving manage mode, swapCommon writes the adapter's list back into
 * the record, archives it and saves it. Edits and additions come back from
 * LTUserModifyNickNameActivity as bus events, and mEditPosition carries the tapped row from the
 * tap to the edit event.
 */
package com.seltano.ime.module.resource.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.base.LTDraggableAdapterBase;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.publics.LTUserModifyNickNameActivity;
import com.seltano.ime.module.resource.adapter.LTCommonListAdapter;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPAlertDialogUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LTCommonListFragment extends LTBaseFragment {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;

    /**
     * Index of the row tapped for editing. onBusCommonEditEvent writes the returned text at this
     * index, so it has to still point at that row when the event arrives.
     */
    private int mEditPosition = 0;
    private long mId;
    private int mType;//may open edit view
    private LTCommonInfo mCommonInfo;
    private LTCommonListAdapter mAdapter;
    private LTCommonInfoDao mCommonInfoDao;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    private static final String ARGUMENT_KEY_COMMON_ID = LTBaseFragment.getArgumentKey("common_id");
    private static final String ARGUMENT_KEY_COMMON_TYPE = LTBaseFragment.getArgumentKey("common_type");
    /**
     * When mType equals this value, setData opens the add screen right after the list is shown.
     * Any other value, including the default 0, does not.
     */
    public static final int TYPE_OPEN_EDIT = 1;

    public static LTCommonListFragment newInstance(long id, int type) {
        LTCommonListFragment fragment = new LTCommonListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARGUMENT_KEY_COMMON_ID, id);
        bundle.putInt(ARGUMENT_KEY_COMMON_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no type given, the argument is absent and bindParameter reads it as 0.
     */
    public static LTCommonListFragment newInstance(long id) {
        LTCommonListFragment fragment = new LTCommonListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARGUMENT_KEY_COMMON_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public LTCommonListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        // mId is the key loaded in bindData. A missing id argument reads as 0.
        mId = getArguments().getLong(ARGUMENT_KEY_COMMON_ID);
        mType = getArguments().getInt(ARGUMENT_KEY_COMMON_TYPE, 0);
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationRight(R.string.common_manage);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mCommonInfoDao = LTDbManager.getDaoSession(getLtActivity()).getLTCommonInfoDao();
        // unarchive() runs before label and commonList are read, and swapCommon calls archive()
        // after writing commonList. The record is unpacked on load and packed before each save.
        mCommonInfo = mCommonInfoDao.load(mId);
        mCommonInfo.unarchive();
        viNavigationBar.setNavigationTitle(mCommonInfo.label);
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
        LinearLayoutManager manager = new LinearLayoutManager(getLtActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommon.setLayoutManager(manager);
        mAdapter = LTCommonListAdapter.newInstance(mCommonInfo.commonList);
        // The touch helper is attached here, and the manage button switches dragging on and off
        // through the adapter.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvCommon);
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.setItemClickListener(new LTDraggableAdapterBase.OnItemClickedListener<String>() {
            @Override
            public void onItemClicked(String s, int position) {
                // Taps are ignored in manage mode, so an edit cannot start while rows are being
                // reordered.
                if (mAdapter.isEditMode()) {
                    return;
                }
                mEditPosition = position;
                pushToActivity(LTUserModifyNickNameActivity.newInstance(getActivity(), R.string.input_edit_common, s));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the delete icon is handled; other child views fall through without
                    // effect.
                    case R.id.iv_del:
                        String common = mAdapter.getData().get(position);
                        deleteCommon(common);
                        break;
                }
            }
        });
        rvCommon.setAdapter(mAdapter);

        if (mType == TYPE_OPEN_EDIT) {
            // A 50 ms timer on the main thread opens the add screen once setData has returned, not
            // during it. An error is only logged.
            Observable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(l -> {
                pushToActivity(LTUserModifyNickNameActivity.newInstance(getActivity(), R.string.input_add_common, ""));
                return null;
            }).subscribe(o -> {
            }, e -> Logger.e(e.getMessage()));
        }
    }

    private View getEmptyView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_empty, null);
    }

    private void swapCommon() {
        List<String> commonList = mAdapter.getData();
        // The adapter's list becomes the record's list, so the order now shown, including drag
        // moves, is the order that gets stored.
        mCommonInfo.commonList = commonList;
        mCommonInfo.archive();
        mCommonInfoDao.insertOrReplace(mCommonInfo);
    }

    private void deleteCommon(final String common) {
        // Nothing is removed unless the dialog is confirmed; cancel only closes it.
        alert(getResString(R.string.common_delete_remind), R.string.common_delete, R.string.common_cancel, new HPAlertDialogUtils.DialogClickListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                dialog.dismiss();
                // The adapter changes and the list is stored right away.
                mAdapter.removeData(common);
                swapCommon();
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Appends to the end of the list, whereas the bus add event inserts at the top.
     */
    private void addCommon(String common) {
        mAdapter.addData(common);
        swapCommon();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        if (mAdapter.isEditMode()) {
            mAdapter.setMode(0);
            mAdapter.disableDragItem();
            layAdd.setVisibility(View.VISIBLE);
            viNavigationBar.setNavigationRight(R.string.common_manage);
            // Reorders made by dragging are written to the database here, when manage mode is
            // left.
            swapCommon();
        } else {
            // Mode 1 is manage mode: dragging is enabled, the add row is hidden and the right
            // button reads done.
            mAdapter.setMode(1);
            mAdapter.enableDragItem(mItemTouchHelper);
            layAdd.setVisibility(View.GONE);
            viNavigationBar.setNavigationRight(R.string.common_done);
        }
    }

    @OnClick(R.id.lay_add)
    public void onLayAddClicked() {
        pushToActivity(LTUserModifyNickNameActivity.newInstance(getActivity(), R.string.input_add_common, ""));
    }

    @Subscribe(
            tags = {@Tag("tag_common_edit")},
            thread = EventThread.MAIN_THREAD
    )
    public void onBusCommonEditEvent(String common) {
        // The edit screen returns only the text, so the row to replace is found through
        // mEditPosition, which was set when the row was tapped.
        mAdapter.setData(mEditPosition, common);
        swapCommon();
    }

    @Subscribe(
            tags = {@Tag("tag_common_add")},
            thread = EventThread.MAIN_THREAD
    )
    public void onBusCommonAddEvent(String common) {
        // A phrase added from the bus goes to the top of the list at index 0, and then the list is
        // saved.
        mAdapter.addData(0, common);
        swapCommon();
    }
}
