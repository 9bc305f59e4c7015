/*
 * Shows the stored character templates as a vertical list, most recently used first, and lets the
 * user commit one as text. The constructor loads every LTCharTemp row once, ordered by lasttime
 * descending, then inflates the layout and binds that list to one adapter that has a footer row.
 * Tapping a template sends its content through the OtherContainerListener and saves a new
 * lasttime. That new time changes the order only when the rows are next queried, because the shown
 * list is not re-sorted. The footer and the add icon both open LTCharTempLibActivity.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.greendao.LTCharTempDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.adapter.LTCharTempAdapter;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.resource.LTCharTempLibActivity;

import java.util.List;

public class LTCharTempView extends FrameLayout implements View.OnClickListener {

    private ImageView ivAdd;
    private LTLongTouchImageView ivDelete;

    private RecyclerView rvChar;
    private LinearLayoutManager charTempLM;

    private LTCharTempAdapter mCharTempAdapter;
    private List<LTCharTemp> mCharTemps;
    private LTCharTempDao mCharTempDao;

    private View vTempFooter;

    private LTOtherContainer.OtherContainerListener mListener;

    public LTCharTempView(Context context) {
        this(context, null);
    }

    public LTCharTempView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTCharTempView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initData has to run first, because setAdapter at the end of initView hands mCharTemps to
        // the adapter.
        initData();
        initView();
    }

    public void reset() {
    }

    public void initData() {
        mCharTempDao = LTDbManager.getDaoSession(getContext()).getLTCharTempDao();
        mCharTemps = mCharTempDao.queryBuilder().orderDesc(LTCharTempDao.Properties.Lasttime).build().list();
    }

    public void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_character, this);
        // Inflated without a parent because it is attached later as the adapter's footer row, not
        // to this layout.
        vTempFooter = LayoutInflater.from(getContext()).inflate(R.layout.layout_character_footer, null);

        TextView tvAdd = vTempFooter.findViewById(R.id.tv_char_add);

        ivAdd = findViewById(R.id.iv_add);
        ivDelete = findViewById(R.id.iv_delete);

        ivDelete.setVisibility(GONE);

        tvAdd.setText(R.string.input_char_temp_add);

        vTempFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("添加字符模板");
                Intent intent = LTCharTempLibActivity.newInstance(getContext());
                // A view's context need not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });

        rvChar = findViewById(R.id.rv_char);
        charTempLM = new LinearLayoutManager(getContext());
        charTempLM.setOrientation(LinearLayoutManager.VERTICAL);

        ivAdd.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        ivDelete.setOnLongTouchListener(new LTLongTouchImageView.LongTouchListener() {
            @Override
            public void onLongTouch() {
                // The listener is called without a null check, so setListener must have run before
                // the user can long-touch.
                mListener.onDelete();
            }
        });

        setAdapter();

    }

    private void setAdapter() {
        // The adapter and its footer are created only on the first call, so calling again does not
        // add a second footer. Later calls only reattach the layout manager and the adapter.
        if (mCharTempAdapter == null) {
            mCharTempAdapter = LTCharTempAdapter.newInstance();
            mCharTempAdapter.replaceData(mCharTemps);
            mCharTempAdapter.addFooterView(vTempFooter);
            mCharTempAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTCharTemp>() {
                @Override
                public void onItemClicked(LTCharTemp data, int position) {
                    mListener.onCommitCheckEnter(data.content);
                    // insertOrReplace writes the row back under its key, so the stamped lasttime
                    // puts this template on top the next time initData queries.
                    data.lasttime = System.currentTimeMillis();
                    mCharTempDao.insertOrReplace(data);
                }
            });
        }

        rvChar.setLayoutManager(charTempLM);
        rvChar.setAdapter(mCharTempAdapter);

    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Until a listener is set, no button does anything, including the add icon, which does not
        // itself use the listener.
        if (mListener == null) {
            return;
        }

        // Only iv_add has a case here. Clicks on iv_delete do nothing, and its action comes from
        // the long-touch listener.
        switch (v.getId()) {
            case R.id.iv_add:
                Intent intent = LTCharTempLibActivity.newInstance(getContext());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;

        }
    }

}
