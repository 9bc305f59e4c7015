/*
 * Shows the user's saved special characters in a four-column grid, most recently used first, and
 * commits a tapped one to the input. The constructor loads the rows from the database in initData
 * before initView builds the grid, because setAdapter hands that list to the adapter. A tap sends
 * the character text to the container listener and saves a new timestamp for it. The delete button
 * and its long press both call onDelete on the same listener, while the add button and the grid's
 * footer both open the library screen.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.seltano.ime.greendao.LTCharSpecialDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.adapter.LTCharSpecialAdapter;
import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.resource.LTCharSpecialLibActivity;

import java.util.List;

public class LTSpecialCharView extends FrameLayout implements View.OnClickListener {

    private RecyclerView rvChar;
    private LTLongTouchImageView ivDelete;
    private ImageView ivAdd;
    private GridLayoutManager charSpecialLM;
    private LTCharSpecialAdapter mSpecialCharAdapter;
    private List<LTCharSpecial> mCharSpecials;
    private LTCharSpecialDao mCharSpecialDao;
    private View vSpecialFooter;

    /**
     * Set by the container after construction; the item tap, the delete tap and the long press all
     * call it.
     */
    private LTOtherContainer.OtherContainerListener mListener;

    public LTSpecialCharView(Context context) {
        this(context, null);
    }

    public LTSpecialCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTSpecialCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView();
    }


    /**
     * Sorted by Lasttime, newest first. This view reads the table only here, during construction,
     * so later timestamp updates change the order only for a view built afterwards.
     */
    public void initData() {
        mCharSpecialDao = LTDbManager.getDaoSession(getContext()).getLTCharSpecialDao();
        mCharSpecials = mCharSpecialDao.queryBuilder().orderDesc(LTCharSpecialDao.Properties.Lasttime).build().list();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_character, this);

        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivDelete = (LTLongTouchImageView) findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);

        // Inflated without a parent because the adapter attaches it as a footer below the grid
        // items.
        vSpecialFooter = LayoutInflater.from(getContext()).inflate(R.layout.layout_character_footer, null);
        TextView tvCharAdd = (TextView) vSpecialFooter.findViewById(R.id.tv_char_add);
        tvCharAdd.setText(R.string.input_char_special_add);
        vSpecialFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("添加特殊字符");
                Intent intent = LTCharSpecialLibActivity.newInstance(getContext());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });

        rvChar = (RecyclerView) findViewById(R.id.rv_char);
        charSpecialLM = new GridLayoutManager(getContext(), 4);

        ivAdd.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivDelete.setOnLongTouchListener(new LTLongTouchImageView.LongTouchListener() {
            @Override
            public void onLongTouch() {
                // A long press on delete calls onDelete, the same action as a short tap on it.
                mListener.onDelete();
            }
        });
        setAdapter();
    }


    private void setAdapter() {
        // The adapter, its data, its footer and its click handler are set up only on the first
        // call; the layout manager and adapter are attached to the RecyclerView on every call.
        if (mSpecialCharAdapter == null) {
            mSpecialCharAdapter = LTCharSpecialAdapter.newInstance();
            mSpecialCharAdapter.replaceData(mCharSpecials);
            mSpecialCharAdapter.addFooterView(vSpecialFooter);
            mSpecialCharAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTCharSpecial>() {
                @Override
                public void onItemClicked(LTCharSpecial item, int pos) {
                    // The character is committed first, then its lasttime is set to now and the
                    // row is written back with insertOrReplace, which moves it to the front the
                    // next time the list is loaded.
                    mListener.onCommitNoReturn(item.charTxt);
                    item.lasttime = System.currentTimeMillis();
                    mCharSpecialDao.insertOrReplace(item);
                }
            });
        }

        rvChar.setLayoutManager(charSpecialLM);
        rvChar.setAdapter(mSpecialCharAdapter);
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on both add and delete are ignored, even though add only opens
        // an activity.
        if (mListener == null) return;
        switch (v.getId()) {
            case R.id.iv_add:
                Intent mIntent = LTCharSpecialLibActivity.newInstance(getContext());
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(mIntent);
                break;
            case R.id.iv_delete:
                mListener.onDelete();
                break;
        }
    }

    public void reset() {

    }
}
