/*
 * Shows the library of character templates, merging the server's list with the copies stored in
 * the local database. bindData opens the DAO, shows the current list and then requests the remote
 * list. On a 200 response, getLocalData and handleData rebuild mCharTemps, and setData installs a
 * fresh adapter around it. Tapping a child view of a row saves that template locally with the
 * current time, moves it to the head of the local block and posts it on the bus under
 * tag_char_temp_add.
 */
package com.seltano.ime.module.resource.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.greendao.LTCharTempDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.resource.adapter.LTCharTempLibAdapter;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPListUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LTCharTempLibFragment extends LTBaseFragment {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Rows behind the adapter: remote-only templates come first, then the stored ones flagged
     * islocal, newest first.
     */
    private List<LTCharTemp> mCharTemps = new ArrayList<>();
    private LTCharTempLibAdapter mAdapter;
    private LTCharTempDao mCharTempDao;

    public static LTCharTempLibFragment newInstance() {
        return new LTCharTempLibFragment();
    }

    public LTCharTempLibFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_char_temp_lib, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.input_char_temp_lib);
        LinearLayoutManager manager = new LinearLayoutManager(getLtActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mCharTempDao = LTDbManager.getDaoSession(getLtActivity()).getLTCharTempDao();
        // Runs before the request so the list already has an adapter while loading. mCharTemps is
        // still empty at this point.
        setData();
        getRemoteData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getRemoteData() {
        // The request is subscribed on the io scheduler, showLoading fires when the subscription
        // starts, and results are delivered on the main thread, where onError and onComplete hide
        // the loader.
        LTResourceApi.getCharTemp().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTCharTemp>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull LTResponseDataBase<LTCharTemp> response) {
                // Only code 200 leads to a merge. Any other code goes to checkResponseState and
                // leaves the shown list as it was.
                if (response.code == 200) {
                    getLocalData(response.data.list);
                } else {
                    checkResponseState(response);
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

    private void getLocalData(List<LTCharTemp> charTemps) {
        mCharTemps.clear();
        // Stored templates are read in descending Lasttime order, which sets the order of the
        // local block after the merge.
        List<LTCharTemp> localList = mCharTempDao.queryBuilder().orderDesc(LTCharTempDao.Properties.Lasttime).build().list();
        // When the remote list is empty, only the stored templates are shown.
        if (HPListUtils.isEmpty(charTemps)) {
            mCharTemps = localList;
        } else {
            handleData(charTemps, localList);
        }
        // setData builds a new adapter around the rebuilt mCharTemps rather than updating the old
        // one.
        setData();
    }

    private void handleData(List<LTCharTemp> charTemps, List<LTCharTemp> localList) {
        if (HPListUtils.isEmpty(localList)) {
            // nothing saved locally yet, so every remote template is shown
            mCharTemps.addAll(charTemps);
            return;
        }
        // Example: remote [A, B, C] and local [B, D] give [A, C, B, D]. A and C are remote-only,
        // the remote B is skipped because its id is stored, and the stored B and D follow with
        // islocal set.
        for (LTCharTemp charTemp : charTemps) {
            if (!isLocal(localList, charTemp)) {
                mCharTemps.add(charTemp);
            }
        }

        for (LTCharTemp charTemp : localList) {
            charTemp.islocal = true;
            mCharTemps.add(charTemp);
        }
    }

    /**
     * A linear scan that matches on id alone, so the merge makes up to remote size times local
     * size comparisons.
     */
    private boolean isLocal(List<LTCharTemp> localList, LTCharTemp charTemp) {
        for (LTCharTemp c : localList) {
            if (charTemp.id.equals(c.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts charTemp just above the first local row, at the head of the local block. With no
     * local row, it is appended at the end.
     */
    private void updateData(LTCharTemp charTemp) {
        // Example: rows [C, B, D] with B and D local put a new A at index 1, giving [C, A, B, D].
        List<LTCharTemp> charTemps = mAdapter.getData();
        for (int i = 0; i < charTemps.size(); i++) {
            if (charTemps.get(i).islocal) {
                mAdapter.addData(i, charTemp);
                return;
            }
        }
        mAdapter.addData(charTemps.size(), charTemp);
    }

    private void setData() {
        mAdapter = LTCharTempLibAdapter.newInstance();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A negative position names no row, so the click is ignored.
                if (position < 0) {
                    return;
                }
                LTCharTemp charTemp = mAdapter.getData().get(position);
                charTemp.islocal = true;
                // The fresh lasttime puts this template first in the Lasttime-descending query on
                // the next load, which matches where updateData places it now.
                charTemp.lasttime = System.currentTimeMillis();
                // insertOrReplace keeps one stored row per primary key, so tapping a template that
                // is already saved updates its row instead of adding a second one.
                mCharTempDao.insertOrReplace(charTemp);

                // Removing the row before calling updateData keeps it from appearing twice, and
                // updateData then searches only the remaining rows for the first local one.
                mAdapter.remove(position);
                updateData(charTemp);
                // Subscribers to tag_char_temp_add receive the template object that was just
                // saved.
                RxBus.get().post("tag_char_temp_add", charTemp);
            }
        });

        mAdapter.replaceData(mCharTemps);
        rvList.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }
}
