/*
 * Shows a keyboard panel of phrase groups: a horizontal row of group labels above a vertical list
 * of the selected group's phrases. Construction first inflates the layout and footers. It then
 * loads every stored group from the local database, restores the group whose id was saved under
 * "cur_common_label", and requests more groups from the server, appending them when the response
 * code is 200. Tapping a label saves its id and swaps the phrase list. Tapping a phrase hands it
 * to the listener, and deleting one rewrites its group in the database.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mikepenz.iconics.view.IconicsImageView;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.adapter.LTCommonAdapter;
import com.seltano.ime.module.ime.adapter.LTCommonLabelAdapter;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.ime.model.LTCommonNetworkInfo;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.resource.LTCommonListActivity;
import com.seltano.ime.module.resource.LTCommonMainActivity;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LTCommonView extends RelativeLayout {
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    private Button btnReturn;
    private TextView tvCharTitle;
    @BindView(R.id.rv_common_label)
    RecyclerView rvCommonLabel;
    /**
     * Created on the first setLabelAdapter call. Its selectPosition field is what startCommonList
     * reads to choose the group to open.
     */
    private LTCommonLabelAdapter mCommonLabelAdapter;
    /**
     * Created on the first setAdapter(int) call and reused for every later group, so its
     * child-click listener is registered only once.
     */
    private LTCommonAdapter mCommonAdapter;
    /**
     * Receives a tapped phrase through onCommit. It is called without a null check, so setListener
     * must run before the panel takes taps.
     */
    private LTOtherContainer.OtherContainerListener mListener;

    private LinearLayoutManager commonLM;
    private LinearLayoutManager commonLabelLM;

    /**
     * Footer of the phrase list. setAdapter(int) attaches it only while a group with an id below
     * 10000 is shown.
     */
    private View vCommonFooter;
    private View vCommonLabelFooter;
    /**
     * Holds the groups from the database, followed by any appended from the server. The label
     * adapter is given this same list, so label index i is mCommon.get(i), and mCurPosition
     * indexes it too.
     */
    private List<LTCommonInfo> mCommon;
    private LTCommonInfoDao mCommonInfoDao;
    // 当前显示的标签位置
    private int mCurPosition;

    public LTCommonView(Context context) {
        this(context, null);
    }

    public LTCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initData reaches setAdapter, which needs the bound
     * RecyclerViews, the footers and the layout managers that initView creates.
     */
    public LTCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    public void initData() {
        mCommonInfoDao = LTDbManager.getDaoSession(getContext()).getLTCommonInfoDao();
        mCommon = mCommonInfoDao.loadAll();
        setAdapter();
        loadNetworkData();
    }

    /**
     * The request runs on an io thread and its result is delivered on the main thread, because
     * setNetworkData changes adapters and scrolls a RecyclerView.
     */
    public void loadNetworkData() {

        LTResourceApi.getNetworkCommons()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTCommonNetworkInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTCommonNetworkInfo> base) {
                        if (base.code == 200) {
                            setNetworkData(base.data.list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request, like a code other than 200, only leaves the groups
                        // loaded from the database on screen.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Appends to mCommon, the same list the label adapter shows, then refreshes the labels and the
     * selection. A null or empty list only refreshes.
     */
    private void setNetworkData(List<LTCommonNetworkInfo> list) {
        if (!HPListUtils.isEmpty(list)) {
            for (LTCommonNetworkInfo info : list) {
                mCommon.add(info.getCommonInfo());
            }
        }
        setLabelAdapter();
        // Re-running the selection lets a saved server-group id, not found on the first pass,
        // match now that the group is in mCommon.
        setSelectPosition();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common, this);
        ButterKnife.bind(this, this);

        vCommonLabelFooter = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_label_footer, null);
        IconicsImageView ivAdd = vCommonLabelFooter.findViewById(R.id.iv_common_add);
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("添加");
                startCommonMainAdd();
            }
        });

        IconicsImageView ivSetting = vCommonLabelFooter.findViewById(R.id.iv_common_setting);
        ivSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("设置");
                startCommonMain();
            }
        });

        vCommonFooter = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_footer, null);
        vCommonFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("添加常用语");
                startCommonList();
            }
        });

        commonLM = new LinearLayoutManager(getContext());
        commonLM.setOrientation(LinearLayoutManager.VERTICAL);

        commonLabelLM = new LinearLayoutManager(getContext());
        commonLabelLM.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Order matters: setSelectPosition uses mCommonLabelAdapter, which setLabelAdapter creates on
     * its first call.
     */
    private void setAdapter() {
        setLabelAdapter();
        setSelectPosition();
    }

    /**
     * 跳转到常用语页面（添加模式）
     */
    private void startCommonMainAdd() {
        // Each start first pops to the root activity. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // run from a context that is not an Activity.
        LTBaseActivity.popToRootActivityStatic();
        Intent intent = LTCommonMainActivity.newInstance(getContext(), 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 跳转到常用语设置页面
     */
    private void startCommonMain() {
        LTBaseActivity.popToRootActivityStatic();
        Intent intent = LTCommonMainActivity.newInstance(getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 跳转到当前标签的常用语列表页面
     */
    private void startCommonList() {
        // The selected label index is read before activities are popped and picks the group whose
        // id is passed to the list screen.
        int position = mCommonLabelAdapter.selectPosition;
        LTBaseActivity.popToRootActivityStatic();
        Intent intent = LTCommonListActivity.newInstance(getContext(),mCommon.get(position).id, 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Restores the saved group. An empty mCommon returns at once, because setAdapter(int) calls
     * mCommon.get(pos). Example: saved "10003" with ids [1, 2, 10003] matches at i = 2, so label 2
     * is marked, scrolled to and its phrases shown. If no id matches, group 0 is shown and the
     * label selection is left as it was.
     */
    private void setSelectPosition() {
        if (HPListUtils.isEmpty(mCommon)) {
            return;
        }
        String labelId = HPPreferencesUtils.getString(getContext(), "cur_common_label");
        if (TextUtils.isEmpty(labelId)) {
            setAdapter(0);
            return;
        }
        for (int i = 0; i < mCommon.size(); i++) {
            if (String.valueOf(mCommon.get(i).id).equals(labelId)) {
                mCommonLabelAdapter.setSelectPosition(i);
                rvCommonLabel.smoothScrollToPosition(i);
                setAdapter(i);
                return;
            }
        }
        setAdapter(0);
    }

    /**
     * Shows the phrases of mCommon.get(pos), so pos must be a valid index. Every call records pos
     * and sets the network flag. Only the first call builds the adapter, its listener and the
     * RecyclerView wiring.
     */
    private void setAdapter(final int pos) {
        mCurPosition = pos;
        // id 不小于 10000 的标签来自网络
        boolean isNetwork = mCommon.get(pos).id >= 10000L;
        if (mCommonAdapter == null) {
            mCommonAdapter = LTCommonAdapter.newInstance();
            mCommonAdapter.setIsNetwork(isNetwork);
            mCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    // A negative position names no phrase, so the tap is ignored, and an empty
                    // list returns before any get.
                    if (position < 0) {
                        return;
                    }
                    if (HPListUtils.isEmpty(mCommonAdapter.getData())) {
                        return;
                    }
                    if (id == R.id.tv_common) {
                        mListener.onCommit(mCommonAdapter.getData().get(position));
                    } else if (id == R.id.tv_delete) {
                        // mCurPosition, not the captured pos, picks the group. This listener is
                        // built only on the first call, so pos would always name the first group
                        // shown.
                        LTCommonInfo info = mCommon.get(mCurPosition);
                        // Deletion is saved at once through the DAO before the row leaves the
                        // screen, so the removed phrase is absent from the next loadAll.
                        info.commonList.remove(position);
                        info.archive();
                        mCommonInfoDao.insertOrReplace(info);
                        mCommonAdapter.remove(position);
                    }
                }
            });
            rvCommon.setLayoutManager(commonLM);
            rvCommon.setAdapter(mCommonAdapter);
            mCommonAdapter.replaceData(mCommon.get(pos).commonList);
        } else {
            mCommonAdapter.setIsNetwork(isNetwork);
            mCommonAdapter.replaceData(mCommon.get(pos).commonList);
        }

        if (isNetwork) {
            mCommonAdapter.removeFooterView(vCommonFooter);
        } else {
            mCommonAdapter.setFooterView(vCommonFooter);
        }
    }

    /**
     * Gives the label row the current mCommon. The first call creates the adapter, its footer and
     * click listener; later calls only replace the data, for example after server groups are
     * appended.
     */
    private void setLabelAdapter() {
        if (mCommonLabelAdapter == null) {
            mCommonLabelAdapter = LTCommonLabelAdapter.newInstance();
            mCommonLabelAdapter.addFooterView(vCommonLabelFooter);
            mCommonLabelAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTCommonInfo>() {
                @Override
                public void onItemClicked(LTCommonInfo info, int position) {
                    // Saving the id rather than the index lets setSelectPosition find the group
                    // again after mCommon is reloaded or extended.
                    HPPreferencesUtils.putString(getContext(), "cur_common_label", String.valueOf(mCommon.get(position).id));
                    setAdapter(position);
                }
            });
            rvCommonLabel.setLayoutManager(commonLabelLM);
            rvCommonLabel.setAdapter(mCommonLabelAdapter);
            mCommonLabelAdapter.replaceData(mCommon);
        } else {
            mCommonLabelAdapter.replaceData(mCommon);
        }
    }

    public void reset() {

    }

    public void update() {

    }

    /**
     * 设置监听器
     */
    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        this.mListener = listener;
    }
}
