/*
 * Shows a paged list of the user's gold records in a RecyclerView with pull-to-refresh and
 * load-more, fed by LTGoldApi.getGoldList. bindData sets up the list and starts the first load,
 * and bindListener makes this fragment the refresh layout's listener, so onRefresh and onLoadMore
 * both end up in loadData. The isRefresh flag passed through loadData decides three things
 * together: whether mPage restarts at 1, whether setData replaces or appends rows, and which
 * finish call stops the refresh layout. mPage is the only paging state and moves forward only
 * after a non-empty successful page.
 */
package com.seltano.ime.module.gold.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seltano.ime.module.gold.adapter.LTGoldRecordAdapter;
import com.seltano.ime.module.gold.model.LTGoldRecordModel;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.widget.WSEmptyView;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPListUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LTUserGetGoldListFragment extends LTBaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_navigation_title)
    TextView mTvNavigationTitle;
    @BindView(R.id.btn_navigation_title)
    ImageButton mBtnNavigationTitle;
    @BindView(R.id.btn_navigation_left)
    Button mBtnNavigationLeft;
    @BindView(R.id.btn_navigation_right)
    Button mBtnNavigationRight;
    @BindView(R.id.v_navigation_divider)
    View mVNavigationDivider;
    @BindView(R.id.rl_navigation_title)
    RelativeLayout mRlNavigationTitle;
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView mViNavigationBar;

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and goes up by one after each
     * non-empty successful page, so after page 1 loads, a load-more asks for page 2 with mPageSize
     * (20) rows.
     */
    private int                    mPage     = 1;
    private int                    mPageSize = 20;
    private LTGoldRecordAdapter mAdapter; // 金币记录列表
    /**
     * Kept from onCreateView so onDestroyView can release the bound view fields once the view is
     * gone.
     */
    private Unbinder mUnbinder;


    public static LTUserGetGoldListFragment newInstance() {
        LTUserGetGoldListFragment fragment = new LTUserGetGoldListFragment();
        // An empty Bundle is set so later code that reads arguments gets a Bundle rather than
        // null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_gold_list_layout, container, false);
        // Fills the @BindView fields and wires the left navigation button's click to
        // onBtnNavigationLeftClicked for this inflated view.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override protected void bindParameter() {
        super.bindParameter();
    }

    @Override protected void bindView() {
        super.bindView();
        mViNavigationBar.setNavigationTitle(R.string.gold_list);
    }

    @Override
    protected void bindData() {
        super.bindData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getLtActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(layoutManager);

        mAdapter = LTGoldRecordAdapter.newInstance();
        // The footer is attached once and stays below the rows whether the list is empty or full.
        mAdapter.setFooterView(getFooterView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRvData.setAdapter(mAdapter);

        // The loading indicator shown here is hidden by dismiss in either onComplete or onError of
        // the first request.
        showLoading();
        loadData(true);
    }

    @Override
    protected void bindListener() {
        super.bindListener();

        // One listener covers both gestures: pull-down calls onRefresh and scrolling to the end
        // calls onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this); //刷新
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The binding throws IllegalStateException if unbind runs twice, so it is cleared after
        // the first call and the null check skips later ones.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    //======================================= method: 自对应逻辑方法 ========================================//
    // 设置数据  isRefresh:是否从头加载
    private void setData(final boolean isRefresh, List<LTGoldRecordModel> goodsModels) {
        // An empty result on refresh clears the rows and shows the empty view, whose button calls
        // finish(). An empty result on load-more leaves the rows as they are. A non-empty result
        // replaces the rows on refresh and appends them on load-more.
        if (HPListUtils.isEmpty(goodsModels)) {
            if (isRefresh) {
                mAdapter.removeAll();
                mAdapter.setEmptyView(getLtActivity(), getResString(R.string.empty_gold_record), R.drawable.ic_empty_icon, "获取更多金币", new WSEmptyView.OnBtnEmptyClickListener() {
                    @Override
                    public void onEmtpyClick() {
                        finish();
                    }
                });
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(goodsModels);
            } else {
                mAdapter.addData(goodsModels);
            }
        }
    }

    // 加载数据
    private void loadData(final boolean isRefresh) {
        // A refresh always restarts paging, even if earlier load-mores had advanced mPage.
        if(isRefresh) mPage = 1;
        // The request runs on the io scheduler, and results come back on the main thread because
        // setData and the refresh layout touch views.
        LTGoldApi.getGoldList(mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldRecordModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is passed to the base fragment's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldRecordModel> result) {
                        // The page advances only when rows came back. If page 3 comes back empty,
                        // mPage stays 3, and the next load-more asks for page 3 again.
                        if (result.code == 200) {
                            setData(isRefresh, result.data.list);
                            if(!HPListUtils.isEmpty(result.data.list))
                                mPage++;
                        } else if (result.code == 404) {
                            // 暂无数据，不处理
                        } else {
                            // Any code other than 200 or 404 goes to checkResponseState. Neither
                            // this branch nor the 404 branch changes the rows or mPage.
                            checkResponseState(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Passing false to the finish call marks the gesture as failed. Because
                        // mPage is unchanged, a retry requests the same page.
                        e.printStackTrace();
                        dismiss();
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The refresh layout is stopped only here or in onError, so a stream that
                        // ends in neither leaves the spinner running.
                        dismiss();
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private View getFooterView(){
        // Inflated with no parent, so the footer layout's root layout parameters are not applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_gold_record_footer, null);
    }

    //======================================= Click: 控件点击响应方法 controller ========================================//
    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // popToActivity is the base fragment's back action for the left navigation button.
        popToActivity();
    }

    //======================================= method: 其他回调方法 ========================================//

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Appends the page that mPage currently points to.
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 and replaces all rows.
        loadData(true);
    }
}
