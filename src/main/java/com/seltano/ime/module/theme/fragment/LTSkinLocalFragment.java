/*
 * Shows the user's locally stored skins in a two-column grid and lets the user delete, apply or
 * create one. bindData gets the skin DAO and loads rows ordered by last-used time, newest first,
 * into a fresh adapter. Creating a skin chains three screens: the photo picker returns a path to
 * onActivityResult, which starts a UCrop crop shaped like the keyboard, whose result opens
 * LTSkinCustomActivity with the cropped file. Deletes, applied skins and mode changes are posted
 * on RxBus with string tags, and the @Subscribe methods below handle those tags on the main thread
 * by updating the adapter. The shared field mMode becomes 1 after a long press, and while it is 1
 * item clicks are ignored.
 */
package com.seltano.ime.module.theme.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.greendao.LTSkinResourceDao;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.theme.LTSkinCustomActivity;
import com.seltano.ime.module.theme.adapter.LTSkinListAdapter;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.module.theme.widget.LTSkinDownloadPopWindow;
import com.seltano.ime.module.theme.widget.LTSkinTryInputPopWindow;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPResourcesUtils;
import com.seltano.ime.utils.help.HPUCropUtils;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

import rx.Observable;

public class LTSkinLocalFragment extends LTBaseFragmentWithV4 {
    /**
     * Filled by ButterKnife.bind in onCreateView; bindView and setData both use it.
     */
    @BindView(R.id.rv_skin_list)
    RecyclerView rvSkinList;

    /**
     * Backing list handed to the adapter via replaceData; getLocalSkinData empties and refills it
     * from the database.
     */
    private List<LTSkinResource> mSkinResources = new ArrayList<>();

    private LTSkinResourceDao mSkinResourceDao;

    private LTSkinListAdapter mAdapter;

    /**
     * Starts at 0; a long press sets it to 1, and the mode bus event can set it to any parsed
     * integer.
     */
    private int mMode;

    /**
     * Created on first need in openTryInputPopwindow and reused on later calls.
     */
    private LTEnableImePopWindow mEnableImePopWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skin_local, container, false);
        // Binding here fills rvSkinList and wires the lay_make_skin click to onLayMakeSkinClicked.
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
    }

    @Override
    protected void bindView() {
        super.bindView();
        // recycle view
        GridLayoutManager layoutManager =
                new GridLayoutManager(getLtActivity(), 2, GridLayoutManager.VERTICAL, false);
        rvSkinList.setLayoutManager(layoutManager);
        // Spacing values are given in dp (10 and 12) and converted to pixels before the decoration
        // gets them.
        rvSkinList.addItemDecoration(new SpacesItemDecoration(dip2px(10), dip2px(12)));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The DAO must be set before getLocalSkinData, whose query uses it.
        mSkinResourceDao = LTDbManager.getDaoSession(getLtActivity()).getLTSkinResourceDao();

        getLocalSkinData();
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

    @OnClick(R.id.lay_make_skin)
    public void onLayMakeSkinClicked() {

        // Picks one photo with no camera, GIF or preview; passing this fragment routes the result
        // to onActivityResult with PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(getContext(), LTSkinLocalFragment.this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first branch handles the picker result and starts the crop; the second handles the
        // crop result and opens the skin editor.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // Only index 0 is used because the picker was limited to one photo.
                Logger.e(photos.get(0));
                toCrop(photos.get(0));
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput returns the destination Uri that toCrop passed in, so its path is
            // the cache file.
            Uri resultUri = UCrop.getOutput(data);
            toMakeSkin(resultUri.getPath());
            Logger.e(resultUri.getPath());

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Logger.e(cropError.getMessage());

        }
    }

    private void toCrop(String imgPath) {
        // The crop size comes from the default keyboard input area, so the cropped image matches
        // the keyboard's shape.
        int width = Environment.getInstance().getDefaultInputWidth(getLtActivity());
        int height = Environment.getInstance().getDefaultInputHeight(getLtActivity());
        // 指定路径
        Uri sourceUri = Uri.fromFile(new File(imgPath));
        // Every crop is written to this same cache path.
        Uri destinationUri = Uri.fromFile(new File(HPResourcesUtils.LT_PHOTO_CROP_IMAGE_CACHE_PATH));
        UCrop.Options options = HPUCropUtils.getUCropOptions();
        // Aspect ratio is 1 : height/width; for example width 1080 and height 720 give 1 : 0.667.
        // withMaxResultSize caps the output at width by height, and starting with this fragment
        // sends the result back here under UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1.0f, height * 1.0f / width)
                .withMaxResultSize(width, height)
                .withOptions(options)
                .start(getLtActivity(), this);
    }

    /**
     * 跳转制作皮肤
     *
     * @param imgUrl 裁剪后的图片路径
     */
    private void toMakeSkin(String imgUrl) {
        // Starts the skin editor with the cropped image's path as its input.
        pushToActivity(LTSkinCustomActivity.newInstance(getLtActivity(), imgUrl));
    }

    private void getLocalSkinData() {
        // Clearing first keeps repeated loads from duplicating entries.
        mSkinResources.clear();
        // Descending lasttime puts the most recently applied skin first, because updateSkin stamps
        // lasttime with the current time.
        List<LTSkinResource> user_skins = mSkinResourceDao.queryBuilder()
                .orderDesc(LTSkinResourceDao.Properties.Lasttime)
                .build()
                .list();
        // A null or empty query result leaves the list empty, and setData still installs an
        // adapter with no items.
        if (!HPListUtils.isEmpty(user_skins)) {
            for (LTSkinResource skinResource : user_skins) {
                mSkinResources.add(skinResource);
            }
        }

        setData();
    }

    private void setData() {
        // Each call builds a new adapter; the listeners below read mAdapter, so they always see
        // the adapter most recently assigned to it.
        mAdapter = LTSkinListAdapter.newInstance();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's current data by position, which stays in
                // step after the adapter removes items.
                LTSkinResource skinResource = mAdapter.getData().get(position);
                if (view.getId() == R.id.iv_delete) {
                    deleteSkin(skinResource);
                }
            }
        });
        mAdapter.setItemLongClickListener(new LTQuickAdapterBase.OnItemLongClickedListener<LTSkinResource>() {
            @Override
            public void onItemLongClicked(LTSkinResource data, int pos) {
                // The bus post is made only on the first switch into mode 1;
                // onBusOperateEvent(String) receives it and redraws the list through updateMode.
                if (mMode != 1) {
                    mMode = 1;
                    RxBus.get().post("tag_char_skin_mode_update", String.valueOf(mMode));
                }
            }
        });
        mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTSkinResource>() {
            @Override
            public void onItemClicked(LTSkinResource data, int pos) {
                // Clicks on an already enabled skin, or any click while in mode 1, do not open the
                // popup.
                if (data.isEnable())
                    return;
                if (mMode == 1)
                    return;
                openPopwindow(data);
            }
        });
        mAdapter.setType(2);
        mAdapter.replaceData(mSkinResources);
        rvSkinList.setAdapter(mAdapter);
    }

    // 删除皮肤
    private void deleteSkin(LTSkinResource skinResource) {
        // The database row is removed by id, then the skin's file at local_path if the path is
        // non-empty and the file exists.
        mSkinResourceDao.deleteByKey(skinResource.getId());
        String path = skinResource.local_path;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }

        // The grid is not changed here; the adapter removes the item when onBusSkinDeleteEvent
        // receives this post.
        RxBus.get().post("tag_char_skin_delete_res", skinResource);
    }

    // 开启弹层
    private void openPopwindow(LTSkinResource skinResource) {
        // When the user applies the skin, onSkinUsed first saves and broadcasts it, then offers a
        // test input, then reports it to the server.
        LTSkinDownloadPopWindow ltSkinDownloadPopWindow = new LTSkinDownloadPopWindow(getLtActivity(), skinResource);
        ltSkinDownloadPopWindow.setEventListener(new LTSkinDownloadPopWindow.OnEventListener() {

            @Override
            public void onSkinUsed(LTSkinResource skinResource) {

                // 启用皮肤
                updateSkin(skinResource);

                // 弹窗测试输入
                openTryInputPopwindow();

                // 收藏云端
                collectSkin(skinResource);
            }

            @Override
            public void onSkinDownload(LTSkinResource skinResource) {

            }
        });
        ltSkinDownloadPopWindow.showPopupWindow();
    }

    private void collectSkin(LTSkinResource skinResource) {

        // Only skins that came from the network are reported; local skins stop here.
        if (!skinResource.isNetwork())
            return;

        int skinId = skinResource.id.intValue();
        io.reactivex.Observable<LTResponseDataBase> observable = LTResourceApi.collectNetworkSkin(skinId);
        // The request runs on the io scheduler and is observed on the main thread; the response is
        // ignored and errors are only printed.
        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // The subscription is handed to the base class through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase responseData) {
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /* 更新皮肤状态 */
    private void updateSkin(LTSkinResource skinResource) {

        // Stamping lasttime makes this skin sort first on the next getLocalSkinData;
        // insertOrReplace overwrites any row with the same key.
        skinResource.lasttime = System.currentTimeMillis();
        mSkinResourceDao.insertOrReplace(skinResource);

        // onBusOperateEvent(LTSkinResource) receives this and updates the adapter's entry.
        RxBus.get().post("tag_char_skin_state_update", skinResource);

    }

    // 弹层测试
    private void openTryInputPopwindow() {

        // If this keyboard is not the selected input method, the enable-keyboard popup is shown
        // instead and no test popup opens.
        boolean enabled = HPInputUtils.isInputPick(getContext());
        if (!enabled) {
            if (mEnableImePopWindow == null) {
                mEnableImePopWindow = new LTEnableImePopWindow(getLtActivity());
            }
            mEnableImePopWindow.setData(R.string.input_enable_ime, R.string.input_enable_ime_skin_tips);
            mEnableImePopWindow.showPopupWindow();
            return;
        }

        // 开启测试输入法
        Observable.timer(100, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(aLong -> {
                    new LTSkinTryInputPopWindow(getLtActivity()).showPopupWindow();
                    return null;
                })
                .subscribe(o -> {
                }, e -> {
                    Logger.e(e.getMessage());
                });
    }

    private View getHeaderView() {

        // Inflated without a parent; clicking it starts the same single-photo picker as
        // lay_make_skin, but with the camera shown.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_skin_list_header, null);

        headerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(getContext(), LTSkinLocalFragment.this, PhotoPicker.REQUEST_CODE);

            }
        });
        return headerView;
    }

    private void updateMode() {
        // The adapter is told the new mode and then fully redrawn so every item reflects it.
        mAdapter.setMode(mMode);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("tag_char_skin_state_update")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onBusOperateEvent(LTSkinResource skinResource) {
        // Receives the skin posted by updateSkin after it is applied.
        mAdapter.updateSkin(skinResource);
    }

    @Subscribe(
            tags = {
                    @Tag("tag_char_skin_custom_made")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onBusCustomMadeEvent(LTSkinResource skinResource) {
        // The check skips events that arrive before setData has created the adapter; otherwise the
        // custom-made skin is updated in the list and the test-input popup is offered.
        if (mAdapter != null) {
            mAdapter.updateSkin(skinResource);

            // 弹窗测试输入
            openTryInputPopwindow();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("tag_char_skin_delete_res")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onBusSkinDeleteEvent(LTSkinResource lTSkinResource) {
        if (mAdapter != null) {
            // Removes the item deleted in deleteSkin from the grid.
            mAdapter.deleteSkin(lTSkinResource);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("tag_char_skin_mode_update")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onBusOperateEvent(String mode) {
        if (mAdapter != null) {
            // The mode arrives as a string, such as "1" from the long-press handler, and
            // Integer.valueOf throws NumberFormatException on non-numeric text.
            mMode = Integer.valueOf(mode);
            updateMode();
        }
    }

    /**
     * Creates the fragment with no arguments.
     */
    public static LTSkinLocalFragment newInstance() {
        LTSkinLocalFragment fragment = new LTSkinLocalFragment();
        return fragment;
    }
}
