/*
 * Shows the user's cash records as a paged list that the user can pull down to reload or pull up
 * to extend. bindData attaches the adapter, opens the loading indicator and starts the first load.
 * The refresh and load-more callbacks both go through loadData, which fetches one page on an IO
 * thread and hands the result to setData on the main thread. setData either replaces, appends or
 * empties the list. The page counter mPage is shared across requests: refreshes reset it to 1 and
 * each non-empty successful page moves it forward.
 */
package com.seltano.ime.module.cash.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.cash.adapter.LTCashRecordAdapter;
import com.seltano.ime.module.cash.model.LTCashRecord;
import com.seltano.ime.module.network.serverapi.LTCashApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPListUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
* @description :提现记录
*/
public class LTCashRecordFragment extends LTBaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Views are assigned by ButterKnife.bind in onCreateView and set back to null by the unbind in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LTCashRecordAdapter mAdapter;
    private Unbinder mUnbinder;
    /**
     * One-based number of the next page to request. Example: a refresh requests page 1, gets 20
     * records and leaves mPage at 2, so the next load-more asks for page 2. An empty or failed
     * page leaves it unchanged, so the next load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Sent as the page size with every request and never changed.
     */
    private int mPageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached because the fragment host attaches the returned view
        // itself; the Unbinder is kept so onDestroyView can release the bindings.
        View contentView = inflater.inflate(R.layout.fragment_refresh_recycler, container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setNavigationTitle(R.string.cash_record_title);
    }

    @Override
    protected void bindData() {
        super.bindData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLtActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = LTCashRecordAdapter.newInstance();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LTCashRecord item = mAdapter.getData().get(position);
            }
        });
        rvData.setAdapter(mAdapter);
        // The loading indicator opened here is closed by dismiss() in onComplete or onError of the
        // request.
        showLoading();
        // The first load counts as a refresh, so it starts from page 1 and replaces whatever the
        // adapter holds.
        loadData(true);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        // This fragment handles both the pull-down refresh and the pull-up load-more gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mUnbinder after use keeps a second onDestroyView from calling unbind again,
        // which the binding class rejects with an IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * An empty list on refresh clears the adapter and shows the empty view. An empty list on
     * load-more changes nothing. A non-empty list replaces the data on refresh and is appended on
     * load-more.
     */
    private void setData(boolean isRefresh, List<LTCashRecord> list) {
        if (HPListUtils.isEmpty(list)) {
            if (isRefresh) {
                // Old rows are removed first so that records from earlier pages do not stay
                // visible above the empty view.
                mAdapter.removeAll();
                mAdapter.setEmptyView(getLtActivity(), getResString(R.string.empty_cash_record), R.drawable.ic_empty_icon);
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(list);
            } else {
                mAdapter.addData(list);
            }
        }
    }

    private void loadData(final boolean isRefresh) {
        // A refresh restarts paging, so records fetched before it are dropped by replaceData or
        // removeAll in setData.
        if (isRefresh) {
            mPage = 1;
        }
        LTCashApi.getCashRecords(mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTCashRecord>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // The subscription is handed to the base fragment's disposable collection
                        // rather than being kept here.
                        LTCashRecordFragment.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTCashRecord> responseData) {
                        // A 200 response is applied to the list. A 404 is ignored without touching
                        // the list or mPage. Any other code is passed to checkResponseState.
                        if (responseData.code == 200) {
                            setData(isRefresh, responseData.data.list);
                            if (!HPListUtils.isEmpty(responseData.data.list)) {
                                // The page only advances when records actually arrived, so an
                                // empty last page does not skip a page number.
                                mPage++;
                            }
                        } else if (responseData.code != 404) {
                            checkResponseState(responseData);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        // On failure the loading indicator is closed and the active gesture is
                        // finished with a failure flag, so the spinner stops. mPage is unchanged,
                        // so a retry fetches the same page.
                        dismiss();
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The refresh or load-more gesture is only finished here, after onNext has
                        // already updated the list.
                        dismiss();
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Takes no arguments and sets none; all state starts from the field defaults.
     */
    public static LTCashRecordFragment newInstance() {
        LTCashRecordFragment fragment = new LTCashRecordFragment();
        return fragment;
    }
}
