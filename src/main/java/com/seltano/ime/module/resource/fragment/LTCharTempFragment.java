/*
 * Manages the user's saved temporary strings in a vertical list, newest first. bindData opens the
 * DAO and loads the rows ordered by Lasttime descending, and a child click on a row deletes it
 * from both the table and the list. Strings arrive in two ways: tag_char_temp_add inserts an item
 * that is already built at the top of the list only, while tag_char_temp_custom builds a new row,
 * stores it and inserts it. The custom row opens LTUserModifyNickNameActivity with the
 * input_char_temp_add string and an empty string, and the add row opens the temp library.
 */
package com.seltano.ime.module.resource.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.greendao.LTCharTempDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.adapter.LTCharTempAdapter;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.publics.LTUserModifyNickNameActivity;
import com.seltano.ime.module.resource.LTCharTempLibActivity;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.List;

/**
 * @Description 临时字符串
 */
public class LTCharTempFragment extends LTBaseFragmentWithV4 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;


    private LTCharTempDao mCharTempDao;
    private List<LTCharTemp> mCharTemps;
    private LTCharTempAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_char_temp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLtActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mCharTempDao = LTDbManager.getDaoSession(getLtActivity()).getLTCharTempDao();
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


    //初始化数据
    private void setData() {
        mCharTemps = mCharTempDao.queryBuilder()
                .orderDesc(LTCharTempDao.Properties.Lasttime)
                .build()
                .list();
        mAdapter = LTCharTempAdapter.newInstance(mCharTemps);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current list by position before it is
                // removed, so the table and the list lose the same row.
                LTCharTemp charTemp = mAdapter.getData().get(position);
                mCharTempDao.delete(charTemp);
                mAdapter.remove(position);
            }
        });
        rvList.setAdapter(mAdapter);
    }

    /**
     * Ids come from the custom_temp_id preference, starting at 100000 when it is unset, and the
     * counter goes up only after the insert. For example, a stored 100004 gives this row id 100004
     * and saves 100005. Empty or null text is ignored and uses no id.
     */
    private void addCustomTemp(String temp) {
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        long tempId = HPPreferencesUtils.getLong(getLtActivity(), "custom_temp_id", 100000L);
        LTCharTemp charTemp = new LTCharTemp();
        charTemp.id = tempId;
        charTemp.content = temp;
        charTemp.islocal = true;
        charTemp.lasttime = System.currentTimeMillis();
        // insertOrReplace means a reused id overwrites the existing row instead of failing.
        mCharTempDao.insertOrReplace(charTemp);
        mAdapter.addData(0, charTemp);
        rvList.smoothScrollToPosition(0);
        HPPreferencesUtils.putLong(getLtActivity(), "custom_temp_id", tempId + 1);
    }

    @Subscribe(tags = @Tag("tag_char_temp_add"), thread = EventThread.MAIN_THREAD)
    public void onBusOperateEvent(LTCharTemp charTemp) {
        // Only the adapter is updated here; this handler does not write the row to the table.
        mAdapter.addData(0, charTemp);
        rvList.smoothScrollToPosition(0);
    }


    /**
     * Receives the entered text as a String on the main thread, where addCustomTemp can safely
     * change the adapter.
     */
    @Subscribe(tags = @Tag("tag_char_temp_custom"), thread = EventThread.MAIN_THREAD)
    public void onBusTempCustomEvent(String content) {
        addCustomTemp(content);
    }

    public static LTCharTempFragment newInstance() {

        return new LTCharTempFragment();
    }


    @OnClick(R.id.lay_add)
    public void onLayAddClicked() {
        pushToActivity(LTCharTempLibActivity.newInstance(getLtActivity()));
    }

    @OnClick(R.id.lay_custom)
    public void onLayCustomClicked() {
        pushToActivity(LTUserModifyNickNameActivity.newInstance(getActivity(),
                R.string.input_char_temp_add, ""));
    }
}
