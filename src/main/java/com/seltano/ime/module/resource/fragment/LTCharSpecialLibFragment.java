/*
 * Lets the user browse the remote special-character library by label and mark characters as saved
 * in the local table. bindData opens the DAO, reads the local rows whose id is greater than 10000,
 * and then requests the label list. When the labels arrive, the first label's characters are
 * fetched and shown in a four-column grid. Each label's character list is cached in mRemoteMap by
 * typeid. Tapping a character toggles it in the local table and posts it on
 * tag_char_special_change so that the saved-characters grid can follow.
 */
package com.seltano.ime.module.resource.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.greendao.LTCharSpecialDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.adapter.LTCharSpecialLibAdapter;
import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.ime.model.LTCharSpecialLabel;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.resource.adapter.LTCharLabelLibAdapter;
import com.seltano.ime.parts.LTDividerGridItemDecoration;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPListUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 特殊字符库
 */
public class LTCharSpecialLibFragment extends LTBaseFragment {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_char_label)
    RecyclerView rvCharLabel;
    @BindView(R.id.rv_char_list)
    RecyclerView rvCharList;

    private LTCharSpecialDao mCharSpecialDao;
    private List<LTCharSpecialLabel> mCharSpecialLabels;
    private LTCharSpecialLibAdapter mAdapter;
    private LTCharLabelLibAdapter mLabelAdapter;

    /**
     * Read once in bindData and not refreshed when characters are toggled later.
     */
    private List<LTCharSpecial> mLocalCharSpecials;

    /**
     * Maps a label's typeid, as a string, to the character list last fetched for it. An empty or
     * missing entry makes getCharData go to the network.
     */
    private HashMap<String, List<LTCharSpecial>> mRemoteMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_char_special_lib, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.input_char_special_lib);
        GridLayoutManager layoutManager = new GridLayoutManager(getLtActivity(),4);
        rvCharList.setLayoutManager(layoutManager);
        rvCharList.addItemDecoration(new LTDividerGridItemDecoration(getLtActivity()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLtActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCharLabel.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mCharSpecialDao = LTDbManager.getDaoSession(getLtActivity()).getLTCharSpecialDao();
        // getLocalCharData runs synchronously, so the isLocal snapshot exists before any character
        // list can come back from the asynchronous label request.
        getLocalCharData();
        getCharLabel();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //获取标签
    private void getCharLabel() {
        LTResourceApi.getCharSpecialLabel()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTCharSpecialLabel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTCharSpecialLabel> charSpecialLabelData) {
                        // Only code 200 counts as success. Any other code goes to
                        // checkResponseState and leaves the labels unchanged.
                        if (charSpecialLabelData.code == 200) {
                            mCharSpecialLabels = charSpecialLabelData.data.list;
                            setLabelData();
                        } else {
                            checkResponseState(charSpecialLabelData);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        // An error ends the stream without onComplete, so the loading indicator
                        // must also be dismissed here.
                        dismiss();
                        toast(R.string.request_error);

                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }


    //设置字符数据
    private void setCharData(List<LTCharSpecial> charSpecials) {
        //判断列表是否存在本地
        if (!HPListUtils.isEmpty(charSpecials)) {
            // This loop only sets flags to true. A character not found in the snapshot keeps
            // whatever islocal value it already has, which matters for lists reused from
            // mRemoteMap.
            for (LTCharSpecial charSpecial : charSpecials) {
                if (isLocal(charSpecial)) {
                    charSpecial.islocal = true;
                }
            }
        }
        // The first list builds the adapter, the footer and the click handling. Later calls, such
        // as switching labels, only replace the data, so the listener is set once.
        if (mAdapter == null) {
            mAdapter = LTCharSpecialLibAdapter.newInstance();
            mAdapter.replaceData(charSpecials);
            mAdapter.setFooterView(getFooterView());
            mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTCharSpecial>() {
                @Override
                public void onItemClicked(LTCharSpecial charSpecial, int position) {
                    // A saved character is deleted from the table. An unsaved one gets lasttime
                    // set to now and is inserted or replaced, which puts it first in
                    // LTCharSpecialFragment's Lasttime-descending order.
                    if (charSpecial.islocal) {
                        charSpecial.islocal = false;
                        mCharSpecialDao.delete(charSpecial);
                    } else {
                        charSpecial.islocal = true;
                        charSpecial.lasttime = System.currentTimeMillis();
                        mCharSpecialDao.insertOrReplace(charSpecial);

                    }
                    mAdapter.setData(position, charSpecial);
                    // The same object is posted after the change, so a subscriber sees its new
                    // islocal value and can match it by id.
                    RxBus.get().post("tag_char_special_change", charSpecial);
                }
            });
            rvCharList.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(charSpecials);
        }

    }

    private View getFooterView() {
        // The footer is inflated with a null parent, so the layout params on the XML root are not
        // applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_char_special_lib_footer, null);
    }


    //判断字符是否是本地字符
    private boolean isLocal(LTCharSpecial charSpecial) {
        // Does a linear scan by id over the snapshot, and an empty or null snapshot means nothing
        // is local. For example, 40 characters against 5 saved rows cost setCharData up to 200
        // comparisons.
        if (HPListUtils.isEmpty(mLocalCharSpecials)) {
            return false;
        }
        for (LTCharSpecial special : mLocalCharSpecials) {
            if (special.id.equals(charSpecial.id)) {
                return true;
            }
        }
        return false;
    }

    //获取本地自定义生成的字符
    private void getLocalCharData() {
        mLocalCharSpecials = mCharSpecialDao.queryBuilder()
                .where(LTCharSpecialDao.Properties.Id.gt(10000))
                .list();
    }

    //字符标签
    private void setLabelData() {
        // A new label adapter is built on every successful label response.
        mLabelAdapter = LTCharLabelLibAdapter.newInstance();
        mLabelAdapter.replaceData(mCharSpecialLabels);
        mLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTCharSpecialLabel>() {
            @Override
            public void onItemClicked(LTCharSpecialLabel charSpecialLabel, int position) {
                getCharData(charSpecialLabel);
            }
        });
        rvCharLabel.setAdapter(mLabelAdapter);
        // An empty label list shows no characters. Otherwise the first label loads at once; for
        // example, labels [A, B] fetch A's characters right away.
        if (!HPListUtils.isEmpty(mCharSpecialLabels)) {
            getCharData(mCharSpecialLabels.get(0));
        }
    }


    //获取字符数据
    private void getCharData(LTCharSpecialLabel charSpecialLabel) {
        // typeid is turned into a string so that the same key is used for the cache lookup, the
        // request and the later put.
        final String typeId = charSpecialLabel.typeid + "";
        List<LTCharSpecial> charSpecials = mRemoteMap.get(typeId);
        // A cached but empty list counts as a miss, so a label whose fetch returned nothing is
        // requested again each time it is picked.
        if (!HPListUtils.isEmpty(charSpecials)) {
            setCharData(charSpecials);
        } else {
            LTResourceApi.getCharSpecial(typeId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            showLoading();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LTResponseDataBase<LTCharSpecial>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onNext(@NonNull LTResponseDataBase<LTCharSpecial> charSpecialData) {
                            if (charSpecialData.code == 200) {
                                // The list is shown first and cached second, and both use the same
                                // list object, so islocal flags set while it is displayed stay in
                                // the cache.
                                setCharData(charSpecialData.data.list);
                                mRemoteMap.put(typeId, charSpecialData.data.list);
                            } else {
                                checkResponseState(charSpecialData);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            throwable.printStackTrace();
                            dismiss();
                            toast(R.string.request_error);

                        }

                        @Override
                        public void onComplete() {
                            dismiss();
                        }
                    });

        }
    }


    public static LTCharSpecialLibFragment newInstance() {
        return new LTCharSpecialLibFragment();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }
}
