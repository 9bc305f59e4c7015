/*
 * Collects a feedback message, a contact type, a contact value and up to three pictures, then
 * submits them. Picked pictures are added to mPhotos, and each one is compressed on the io
 * scheduler into a JPEG under APP_DIR. Its cache path goes into mPhotoTemps at the same index, and
 * mPendingCompressions counts the compressions still running. Submitting with pictures waits for
 * that count to reach zero, uploads the cached files, gathers the returned image URLs and posts
 * the feedback with them. Without pictures the feedback is posted directly. The cache directory is
 * deleted when the fragment is destroyed.
 */
package com.seltano.ime.module.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.ad.library.util.LogUtils;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.app.adapter.LTFeedbackImageAdapter;
import com.seltano.ime.module.app.model.LTUploadModel;
import com.seltano.ime.module.app.popup.LTFeedbackTypePopWindow;
import com.seltano.ime.module.network.serverapi.LTFeedbackApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LTFeedbackFragment extends LTBaseFragmentWithV4 {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.et_modify_text)
    EditText etModifyText;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.tv_contact_type)
    TextView tvContactType;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.lay_contact_type)
    LinearLayout layContactType;
    @BindView(R.id.rl_img_list)
    RecyclerView rlImgList;
    @BindView(R.id.tv_img_hint)
    TextView tvImgHint;
    private LTFeedbackTypePopWindow mFeedbackTypePopWindow;
    /**
     * mPhotos holds the picked paths shown in the list. mPhotoTemps holds the compressed copies
     * under APP_DIR, one per photo in the same order; the files are written asynchronously.
     */
    private ArrayList<String> mPhotos;
    private ArrayList<String> mPhotoTemps;
    /**
     * Raised for each photo before its compression starts and lowered on success or failure,
     * always on the main thread. Submitting is refused while it is above zero.
     */
    private int mPendingCompressions;
    /**
     * Added to the cache file name so that photos picked in the same millisecond still get
     * different paths.
     */
    private int mCacheIndex;
    /**
     * Holds the contact type chosen in the pop-up as its position plus one, so 0 means nothing is
     * chosen yet and blocks submission.
     */
    private int cType;
    /**
     * Holds the compressed copies. getCachePath creates it, and onDestroy deletes it together with
     * its contents.
     */
    private final String APP_DIR = "/data/data/com.seltano.ime/imgcache/";

    public LTFeedbackFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_feedback, container, false);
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
        viNavigationBar.setNavigationTitle(R.string.feedback);
    }

    @Override
    protected void bindData() {
        super.bindData();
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
        try {
            // Any exception from the delete is swallowed so that super.onDestroy still runs.
            deleteDirWithFile(new File(APP_DIR));
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    private void toSelectType() {
        // The pop-up is created once and reused, while the listener is assigned again on each
        // call.
        if (mFeedbackTypePopWindow == null)
            mFeedbackTypePopWindow = new LTFeedbackTypePopWindow(getLtActivity());
        mFeedbackTypePopWindow.setEventListener(new LTFeedbackTypePopWindow.OnEventListener() {
            @Override
            public void onFeedbackTypeSelect(String typeName, int position) {
                tvContactType.setText(typeName);
                // The position starts at zero, so the first type becomes 1. For example, picking
                // the third item sets cType to 3.
                cType = position + 1;
            }
        });
        mFeedbackTypePopWindow.showPopupWindow(layContactType);
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    /**
     * Passed to PhotoPicker in onIvAddPicClicked and checked in onActivityResult, so only that
     * picker's results are handled.
     */
    private final int REQUEST_CODE_PHOTO = 233;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the photo lists unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            if (data == null) return;
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                if (mPhotos == null) mPhotos = new ArrayList<>();
                mPhotos.addAll(photos);
                tvImgHint.setVisibility(View.GONE);
                // INVISIBLE hides the add button once three photos are held but keeps its space in
                // the layout.
                if (mPhotos.size() >= 3)
                    ivAddPic.setVisibility(View.INVISIBLE);
                // The list is rebuilt before compression starts, so the thumbnails show the
                // original files at once.
                setPhotoData();

                if (mPhotoTemps == null) {
                    mPhotoTemps = new ArrayList();
                }
                // Each photo is compressed on the io scheduler. Its cache path is added at once, so
                // mPhotoTemps keeps the order of mPhotos. A failed compression removes the photo.
                for (final String photoPath : photos) {
                    // Each photo gets a fresh path. The final local lets the error handler find
                    // this photo's own entry later.
                    final String cachePath = getCachePath();
                    mPhotoTemps.add(cachePath);
                    mPendingCompressions++;
                    // The work runs on io and the results come back on the main thread, so the
                    // counter and both lists are only changed there.
                    compressImageToFile(photoPath, cachePath).observeOn(AndroidSchedulers.mainThread()).subscribe((file) -> {
                        LogUtils.d("file---->>> " + file);
                        mPendingCompressions--;
                    }, (e) -> {
                        mPendingCompressions--;
                        // indexOf is used instead of the loop position because deletions may have
                        // shifted the entries. For example, after the first of three photos is
                        // deleted, the third photo's path sits at index 1. A result of -1 means
                        // the user already removed this photo.
                        int index = mPhotoTemps.indexOf(cachePath);
                        if (index >= 0) {
                            mPhotoTemps.remove(index);
                            mPhotos.remove(index);
                            setPhotoData();
                            if (mPhotos.size() < 3) ivAddPic.setVisibility(View.VISIBLE);
                            if (mPhotos.isEmpty()) tvImgHint.setVisibility(View.VISIBLE);
                        }
                        toast("图片处理失败，请重新选择");
                    });
                }
            }
        }
    }

    /**
     * Creates APP_DIR if needed and returns APP_DIR plus "<currentTimeMillis>_<counter>.jpg". fileName is
     * always set, so the result is never null.
     */
    public String getCachePath() {
        String path = null;
        // With a clock of T ms and a counter of 4, the name is T_4.jpg and the counter moves on to
        // 5.
        String fileName = System.currentTimeMillis() + "_" + (mCacheIndex++) + ".jpg";
        File dir = new File(APP_DIR);
        // mkdirs also creates missing parent folders. Its result is not checked, so a failure only
        // shows when compressImageToFile writes the file.
        if (!dir.exists()) dir.mkdirs();
        if (fileName != null) {
            path = APP_DIR + fileName;
        }
        return path;
    }

    /**
     * Deletes the files first and recurses into subfolders, because File.delete cannot remove a
     * directory that still has contents. A missing path, or one that is not a directory, returns
     * without doing anything.
     */
    public void deleteDirWithFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWithFile(file); // 递规的方式删除文件夹
        }
        LogUtils.d("delete---->>> ");
        dir.delete();// 删除目录本身
    }

    /**
     * Emits outPath once the JPEG is written, then completes. On any exception it signals
     * onError without emitting.
     */
    public rx.Observable<String> compressImageToFile(final String inPath, final String outPath) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // decodeFile returns null when the file cannot be decoded. The compress call
                    // below then throws, and the catch sends that to onError.
                    Bitmap bitmap = BitmapFactory.decodeFile(inPath);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int quality = 80;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    // Recompresses while the output is over 300 KB and lowers quality by 10 after
                    // each pass. The first pass repeats quality 80, then 70 and so on down to 0.
                    // After that quality is -10 and the loop ends even if the file is still large.
                    // Integer division means 308,200 bytes counts as 300 KB and is accepted.
                    while (baos.toByteArray().length / 1024 > 300 && quality >= 0) {
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        quality -= 10;
                    }
                    File file = new File(outPath);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(baos.toByteArray());
                    fos.flush();
                    fos.close();
                    // Emitted only after the stream is closed, so a subscriber always sees a
                    // complete file.
                    subscriber.onNext(outPath);
                } catch (Exception e) {
                    subscriber.onError(e);
                    // Returning here skips onCompleted, so a failed stream does not also complete.
                    return;
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds a new layout manager and a new adapter on every call, then fills the adapter from
     * mPhotos with replaceData.
     */
    private void setPhotoData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLtActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlImgList.setLayoutManager(linearLayoutManager);
        final LTFeedbackImageAdapter mAdapter = LTFeedbackImageAdapter.newInstance();
        rlImgList.setAdapter(mAdapter);
        mAdapter.replaceData(mPhotos);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the same position from the adapter's data, from mPhotos and from
                // mPhotoTemps, which keeps all three in line.
                List<String> list = mAdapter.getData();
                list.remove(position);
                mPhotos.remove(position);
                // mPhotoTemps keeps the order of mPhotos, so the same index is removed from it.
                if (mPhotoTemps != null && mPhotoTemps.size() > position)
                    mPhotoTemps.remove(position);
                // notifyDataSetChanged redraws the whole strip after the removal.
                mAdapter.notifyDataSetChanged();
                // Uses the same limits as onActivityResult: below three the add button returns,
                // and at zero the hint returns.
                if (list.size() < 3) {
                    ivAddPic.setVisibility(View.VISIBLE);
                }
                if (list.size() <= 0) {
                    tvImgHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.iv_add_pic)
    public void onIvAddPicClicked() {
        // The picker may only return what is left of three. For example, with one photo held count
        // becomes 2, and with none it stays 3.
        int count = 3;
        if (mPhotos != null && mPhotos.size() >= 3)
            return;
        if (mPhotos != null) {
            count = count - mPhotos.size();
        }
        // The camera is offered, while GIFs and preview are off. The result comes back to this
        // fragment in onActivityResult under REQUEST_CODE_PHOTO.
        PhotoPicker.builder()
                .setPhotoCount(count)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(getContext(), this, REQUEST_CODE_PHOTO);
    }

    @OnClick(R.id.iv_contact_down)
    public void onIvContactDownClicked() {
        toSelectType();
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // Uploads the compressed copies in mPhotoTemps, not the originals. Submitting waits until
        // every compression has finished.
        if (mPhotos != null && mPhotos.size() > 0) {
            if (mPendingCompressions > 0) {
                toast("图片处理中，请稍候");
                return;
            }
            // The form fields are checked in uploadImage before any file is sent.
            uploadImage(mPhotoTemps);
        } else {
            // Without photos, null is passed as the list of image URLs.
            uploadFeedback(null);
        }
    }

    private void uploadImage(final ArrayList<String> photos) {
        // Runs the same three checks as uploadFeedback before uploading, so bad input is reported
        // before any file goes out.
        if (TextUtils.isEmpty(etModifyText.getText().toString())) {
            toast("请填写反馈内容");
            return;
        }
        if (cType <= 0) {
            toast("请选择联系方式");
            return;
        }
        if (TextUtils.isEmpty(etContactNumber.getText().toString())) {
            toast("请填写联系方式");
            return;
        }

        // Each path becomes a File, and a null list gives an empty upload.
        ArrayList<File> files = new ArrayList<>();
        if (photos != null) {
            for (String photo : photos) {
                files.add(new File(photo));
            }
        }

        // The processing indicator is hidden again in onError or onComplete.
        showProcessing();
        LTFeedbackApi.uploadImageFile(files)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTUploadModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registered through addDisposable along with the fragment's other
                        // subscriptions.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTUploadModel> response) {
                        // Collects up to three returned URLs in order and skips empty ones. For
                        // example, if only img1 and img3 are set, the list has two entries.
                        if (response.code == 200) {
                            ArrayList<String> uploadPhotos = new ArrayList<>();
                            LTUploadModel uploadModel = response.data.dict;
                            String img1Url = uploadModel.getImg1_url();
                            if (!TextUtils.isEmpty(img1Url)) {
                                uploadPhotos.add(img1Url);
                            }
                            String img2Url = uploadModel.getImg2_url();
                            if (!TextUtils.isEmpty(img2Url)) {
                                uploadPhotos.add(img2Url);
                            }
                            String img3Url = uploadModel.getImg3_url();
                            if (!TextUtils.isEmpty(img3Url)) {
                                uploadPhotos.add(img3Url);
                            }

                            // uploadFeedback checks the fields again and shows its own processing
                            // indicator.
                            uploadFeedback(uploadPhotos);
                        } else {
                            checkResponseState(response);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }


    /**
     * Checks the content, the contact type and the contact value in that order and stops with a
     * toast at the first failure. It then posts cType as a string together with the contact, the
     * content and the image URL list.
     */
    private void uploadFeedback(ArrayList<String> photos) {
        String content = etModifyText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请填写反馈内容");
            return;
        }
        if (cType <= 0) {
            toast("请选择联系方式");
            return;
        }
        String ctel = etContactNumber.getText().toString();
        if (TextUtils.isEmpty(ctel)) {
            toast("请填写联系方式");
            return;
        }

        showProcessing();
        LTFeedbackApi.uploadFeedback(String.valueOf(cType), ctel, content, photos)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                        if (response.code == 200) {
                            toast(response.message);
                            // On a 200 code the server's message is shown and the screen is
                            // closed.
                            finish();
                        } else {
                            checkResponseState(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    public static LTFeedbackFragment newInstance() {
        LTFeedbackFragment fragment = new LTFeedbackFragment();
        return fragment;
    }
}
