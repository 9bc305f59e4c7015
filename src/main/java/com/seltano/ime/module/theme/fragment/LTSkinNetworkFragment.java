/*
 * Two-column grid of network skins for one status, "new" or "hot", taken from the fragment
 * arguments. loadData fetches pages from LTResourceApi. Each non-empty page is merged with network
 * skins already stored in the DAO (type 2), so stored copies keep their local fields, and the
 * result fills the adapter. Pull-to-refresh restarts at page 1, and load-more requests the next
 * page. Tapping a skin that is not enabled opens a download popup. Using or downloading a skin
 * saves it with a timestamp and posts "tag_char_skin_state_update". The bus handlers here update
 * the matching adapter item on that tag and on "tag_char_skin_delete_res".
 */
package com.seltano.ime.module.theme.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.greendao.LTSkinResourceDao;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.theme.adapter.LTSkinListAdapter;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.module.theme.widget.LTSkinDownloadPopWindow;
import com.seltano.ime.module.theme.widget.LTSkinTryInputPopWindow;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.help.HPListUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LTSkinNetworkFragment extends LTBaseFragmentWithV4
        implements OnRefreshLoadMoreListener {

    /**
     * The status is sent to getNetworkSkin as the filter and also picks the adapter type in
     * bindData.
     */
    public static final String SKIN_STATUS_NEW = "new";
    public static final String SKIN_STATUS_HOT = "hot";
    public static final String ARGUMENT_KEY_SKIN_STATUS = "argument_key_skin_status";

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Mode value that updateMode passes to the adapter.
     */
    public int mMode;

    private LTSkinListAdapter mAdapter;
    private String skinStatus;
    /**
     * Scratch list for one page merge. After handleData it may be the same list object as the
     * response list or the local query result rather than a copy.
     */
    private List<LTSkinResource> mSkinResources = new ArrayList<>();
    private LTSkinResourceDao mSkinResourceDao;
    /**
     * One-based number of the next page to request. Refresh resets it to 1.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private LTEnableImePopWindow mEnableImePopWindow;

    public LTSkinNetworkFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_skin_network, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        // The arguments must come from newInstance. With no arguments this throws, and a null
        // status would fail at the equals check in bindData.
        skinStatus = getArguments().getString(ARGUMENT_KEY_SKIN_STATUS);
    }

    @Override
    protected void bindView() {
        super.bindView();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The DAO must exist before loadData runs, because each non-empty page queries it in
        // getLocalNetworkSkinData.
        mSkinResourceDao = LTDbManager.getDaoSession(getLtActivity()).getLTSkinResourceDao();
        GridLayoutManager layoutManager = new GridLayoutManager(getLtActivity(),
                2,
                RecyclerView.VERTICAL,
                false);
        rvData.setLayoutManager(layoutManager);
        rvData.addItemDecoration(new SpacesItemDecoration(dip2px(10.0F), dip2px(12.0F)));
        mAdapter = LTSkinListAdapter.newInstance();
        mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTSkinResource>() {
            @Override
            public void onItemClicked(LTSkinResource item, int position) {
                // Enabled skins ignore the tap. Only skins that are not enabled open the download
                // popup.
                if (item.isEnable()) {
                } else {
                    openPopwindow(item);
                }
            }
        });
        // "new" sets adapter type 0 and "hot" sets type 1. Any other status leaves the adapter's
        // default type.
        if (skinStatus.equals(SKIN_STATUS_NEW)) {
            mAdapter.setType(0);
        } else if (skinStatus.equals(SKIN_STATUS_HOT)) {
            mAdapter.setType(1);
        }
        rvData.setAdapter(mAdapter);
        // The loading indicator is dismissed in both onError and onComplete of loadData.
        showLoading();
        loadData(true);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void subscribeTo() {
        super.subscribeTo();
    }

    @Override
    protected void requestDataWithLocal() {
        super.requestDataWithLocal();
    }

    @Override
    protected void requestDataWithNetwork() {
        super.requestDataWithNetwork();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty page changes the list only on refresh, where it clears the items and shows the
     * empty view. On load-more it leaves the list as it is. A non-empty page is marked type 2 and
     * then replaces the items on refresh or is appended on load-more.
     */
    private void setData(boolean isRefresh, List<LTSkinResource> data) {
        if (HPListUtils.isEmpty(data)) {
            if (isRefresh) {
                mAdapter.removeAll();
                mAdapter.setEmptyView(getLtActivity(),
                        getResString(R.string.empty_network_skin),
                        R.drawable.ic_empty_icon);
            }
        } else {
            for (LTSkinResource _skinResource : data) {
                _skinResource.setType(2);
            }
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Removes the DAO row by id, then the file at local_path if one exists. It then posts the
     * delete event that onBusSkinDeleteEvent handles.
     */
    private void deleteSkin(LTSkinResource skinResource) {
        mSkinResourceDao.deleteByKey(skinResource.getId());
        String local_path = skinResource.local_path;
        if (!TextUtils.isEmpty(local_path)) {
            File file = new File(local_path);
            if (file.exists()) {
                file.delete();
            }
        }
        RxBus.get().post("tag_char_skin_delete_res", skinResource);
    }

    /**
     * Builds a new popup for each tap. Using a skin saves it, opens the try-input flow and reports
     * a collect. Downloading a skin only saves it.
     */
    private void openPopwindow(LTSkinResource skinResource) {
        LTSkinDownloadPopWindow skinDownloadPopwindow =
                new LTSkinDownloadPopWindow(getLtActivity(), skinResource);
        skinDownloadPopwindow.setEventListener(
                new LTSkinDownloadPopWindow.OnEventListener() {
                    @Override
                    public void onSkinUsed(LTSkinResource skinResource) {
                        updateSkin(skinResource);
                        openTryInputPopwindow();
                        collectSkin(skinResource);
                    }

                    @Override
                    public void onSkinDownload(LTSkinResource skinResource) {
                        updateSkin(skinResource);
                    }
                });
        skinDownloadPopwindow.showPopupWindow();
    }

    private void updateSkin(LTSkinResource skinResource) {
        // Stamps the current time, then insertOrReplace writes the row, overwriting any row with
        // the same key. The posted event reaches onBusSkinUpdateEvent here and any other
        // subscribers.
        skinResource.lasttime = System.currentTimeMillis();
        mSkinResourceDao.insertOrReplace(skinResource);
        RxBus.get().post("tag_char_skin_state_update", skinResource);
    }

    private void openTryInputPopwindow() {
        // Follows the same enable-then-preview steps as the preview button on the skin main
        // screen, but with skin-specific tip text.
        if (!HPInputUtils.isInputPick(getContext())) {
            if (mEnableImePopWindow == null) {
                mEnableImePopWindow = new LTEnableImePopWindow(getLtActivity());
            }
            mEnableImePopWindow.setData(R.string.input_enable_ime,
                    R.string.input_enable_ime_skin_tips);
            mEnableImePopWindow.showPopupWindow();
            return;
        }
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    LTSkinTryInputPopWindow popWindow =
                            new LTSkinTryInputPopWindow(getLtActivity());
                    popWindow.showPopupWindow();
                    return null;
                })
                .subscribe(aVoid -> {
                }, throwable -> Logger.e(throwable.getMessage()));
    }

    private void getLocalNetworkSkinData(boolean isRefresh, List<LTSkinResource> data) {
        // Cleared before each merge. Stored rows of type "2" are the network skins, the same type
        // that setData assigns.
        mSkinResources.clear();
        // 用本地的网络皮肤数据
        List<LTSkinResource> localData = mSkinResourceDao
                .queryBuilder()
                .where(LTSkinResourceDao.Properties.Type.eq("2"))
                .build()
                .list();
        handleData(data, localData);
        setData(isRefresh, mSkinResources);
    }

    /**
     * Example: server ids [5, 7] and stored ids [7]. Skin 5 is kept as the server object. Skin 7
     * becomes the stored object with the server's ishot, isnew, cover and images copied into it,
     * so its other stored fields survive. Output order follows the server list. Empty server data
     * yields the stored list as is, and empty stored data yields the server list as is.
     */
    private void handleData(List<LTSkinResource> data, List<LTSkinResource> localData) {
        if (!HPListUtils.isEmpty(data)) {
            for (LTSkinResource _skinResource : data) {
                _skinResource.setType(2);
            }
            if (!HPListUtils.isEmpty(localData)) {
                for (LTSkinResource skinResource : data) {
                    for (LTSkinResource localResource : localData) {
                        // Compares primitive long values, not Long object identity. A null id
                        // would throw here.
                        if (skinResource.getId().longValue() == localResource.getId().longValue()) {
                            localResource.ishot = skinResource.ishot;
                            localResource.isnew = skinResource.isnew;
                            localResource.skin_cover = skinResource.skin_cover;
                            localResource.img1 = skinResource.img1;
                            localResource.img2 = skinResource.img2;
                            // Reassigns the loop variable so the add below uses the stored object.
                            // Later comparisons use its id, which equals the server id.
                            skinResource = localResource;
                        }
                    }
                    mSkinResources.add(skinResource);
                }
            } else {
                mSkinResources = data;
            }
        } else {
            mSkinResources = localData;
        }
    }

    private void collectSkin(LTSkinResource skinResource) {
        // Only network skins are reported. The call runs on the io scheduler, its disposable is
        // registered through addDisposable, and the response is ignored apart from printing
        // errors.
        if (!skinResource.isNetwork()) {
            return;
        }

        LTResourceApi.collectNetworkSkin(skinResource.id.intValue())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase response) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Example: the first load asks for page 1 and gets 20 items, so mPage becomes 2. A load-more
     * then asks for page 2, and a refresh goes back to page 1.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        LTResourceApi.getNetworkSkin(mPage, mPageSize, skinStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTSkinResource>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTSkinResource> response) {
                        // mPage advances only on a 200 with a non-empty list. An empty page
                        // does not advance, so the next load-more asks for the same page; on a
                        // refresh it clears the list. 404 is silent, and other codes go to
                        // checkResponseState.
                        if (response.code == 200) {
                            if (!HPListUtils.isEmpty(response.data.list)) {
                                getLocalNetworkSkinData(isRefresh, response.data.list);
                                mPage++;
                            } else {
                                setData(isRefresh, response.data.list);
                            }
                        } else if (response.code != 404) {
                            checkResponseState(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A failed refresh or load-more is finished with false, which marks it as
                        // unsuccessful in SmartRefreshLayout.
                        dismiss();
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void updateMode() {
        // Sends mMode to the adapter and redraws every item.
        mAdapter.setMode(mMode);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        loadData(true);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("tag_char_skin_state_update")})
    public void onBusSkinUpdateEvent(LTSkinResource skinResource) {
        // Events can arrive before bindData creates the adapter, so they are dropped until then.
        if (mAdapter != null) {
            mAdapter.updateSkin(skinResource);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("tag_char_skin_delete_res")})
    public void onBusSkinDeleteEvent(LTSkinResource skinResource) {
        if (mAdapter != null) {
            // Clears local_path on the posted object itself, which other subscribers receive as
            // the same instance, before the adapter updates its item.
            skinResource.local_path = null;
            mAdapter.updateSkin(skinResource);
        }
    }

    /**
     * The status is stored in the arguments Bundle, which Android keeps when it re-creates the
     * fragment, and bindParameter reads it back.
     */
    public static LTSkinNetworkFragment newInstance(String skinStatus) {
        LTSkinNetworkFragment fragment = new LTSkinNetworkFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY_SKIN_STATUS, skinStatus);
        fragment.setArguments(bundle);
        return fragment;
    }
}
