/*
 * Shows the user's saved special characters in a four-column grid, newest first, and keeps that
 * grid in step with choices made in the special-character library. bindView sets the grid layout.
 * bindData then opens the DAO and loads the rows, ordered by Lasttime descending, into a new
 * adapter. Each event on the bus tag tag_char_special_change toggles one character: if a character
 * with the same id is shown it is removed, otherwise it is inserted at the top. Tapping the add
 * row opens the library activity.
 */
package com.seltano.ime.module.resource.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.greendao.LTCharSpecialDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.adapter.LTCharSpecialAdapter;
import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.resource.LTCharSpecialLibActivity;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.List;

/**
 * @Description 特殊字符
 */
public class LTCharSpecialFragment extends LTBaseFragmentWithV4 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;


    private LTCharSpecialDao mCharSpecialDao;

    private List<LTCharSpecial> mCharSpecials;
    private LTCharSpecialAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_char_special, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // setData queries this DAO, so the assignment must stay ahead of that call.
        mCharSpecialDao = LTDbManager.getDaoSession(getLtActivity()).getLTCharSpecialDao();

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
        mCharSpecials = mCharSpecialDao.queryBuilder()
                .orderDesc(LTCharSpecialDao.Properties.Lasttime)
                .build()
                .list();
        mAdapter = LTCharSpecialAdapter.newInstance();
        mAdapter.replaceData(mCharSpecials);
        rvList.setAdapter(mAdapter);

    }

    /**
     * Toggles by id only. The adapter's current list is searched, the first match is removed and
     * the method returns, so an existing entry is never added again. An empty list skips the loop
     * and goes straight to the insert at index 0.
     */
    private void updateData(LTCharSpecial charSpecial) {
        mCharSpecials = mAdapter.getData();
        if (!HPListUtils.isEmpty(mCharSpecials)) {
            for (int i = 0; i < mCharSpecials.size(); i++) {
                LTCharSpecial specials = mCharSpecials.get(i);
                //找到已存在的字符,执行删除操作
                if (specials.id.equals(charSpecial.id)) {
                    mAdapter.remove(i);
                    return;
                }
            }
        }
        //不存在则添加到列表顶部
        mAdapter.addData(0, charSpecial);

    }


    public static LTCharSpecialFragment newInstance() {
        return new LTCharSpecialFragment();
    }


    @OnClick(R.id.lay_add)
    public void onLayAddClicked() {
        pushToActivity(LTCharSpecialLibActivity.newInstance(getLtActivity()));
    }

    /**
     * Runs on the main thread because it changes the adapter, and it needs bindData to have
     * created mAdapter already. After the toggle the grid scrolls to the top, where any newly
     * added character sits.
     */
    @Subscribe(tags = @Tag("tag_char_special_change"), thread = EventThread.MAIN_THREAD)
    public void onBusOperateEvent(LTCharSpecial charSpecial) {
        updateData(charSpecial);
        rvList.smoothScrollToPosition(0);
    }
}
