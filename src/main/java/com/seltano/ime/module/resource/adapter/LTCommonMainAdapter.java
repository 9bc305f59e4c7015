package com.seltano.ime.module.resource.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.ime.R;
import com.seltano.ime.base.LTDraggableAdapterBase;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.List;

public class LTCommonMainAdapter extends LTDraggableAdapterBase<LTCommonInfo, BaseViewHolder> {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    private int mMode = MODE_NORMAL;

    public LTCommonMainAdapter(List<LTCommonInfo> data) {
        super(R.layout.item_common_manage, data);
    }

    /**
     * Returns true for a null or empty list, or when every label is non-empty. Returns false at
     * the first empty label.
     */
    public boolean verifyInfo(){
        List<LTCommonInfo> totalData = getData();
        if (!HPListUtils.isEmpty(totalData)){
            for (LTCommonInfo temp : totalData) {
                if (TextUtils.isEmpty(temp.label)){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, LTCommonInfo item) {
        int position = helper.getLayoutPosition();
        EditText editText = helper.getView(R.id.edit_common);
        // The tag records which item this EditText is currently bound to. Watchers check it
        // before writing, so a recycled view only updates its current row.
        editText.setTag(item);
        String label = item.label;
        // The tag is set before setText, so watchers left from earlier bindings to other items
        // ignore this text change.
        editText.setText(!TextUtils.isEmpty(label) ? label.replace("\n", "") : label);
        editText.setSelection(editText.getText().length());

        if (mMode == MODE_NORMAL){
            helper.setVisible(R.id.iv_arrow_right,true);
            helper.setVisible(R.id.iv_del,false);
            helper.setVisible(R.id.iv_three_line,false);
            // TYPE_NULL keeps the keyboard from editing labels in normal mode.
            editText.setInputType(InputType.TYPE_NULL);
        }else {
            helper.setVisible(R.id.iv_arrow_right,false);
            helper.setVisible(R.id.iv_del,true);
            helper.setVisible(R.id.iv_three_line,true);
            // Edit mode uses plain single-line text input.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.edit_common);
        helper.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(item, helper.getLayoutPosition());
            }
        });
        // Each bind adds one more watcher to this view. The item check below is what keeps
        // older watchers from writing into the wrong item.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label is written back only when the view is still bound to the item
                // captured at this bind.
                if (editText.getTag() == item){
                    item.label=s.toString();
                }
            }
        });
    }

    public void setMode(int mode){
        this.mMode=mode;
        notifyDataSetChanged();
    }

    public boolean isEditMode(){
        return mMode == MODE_EDIT;
    }

    public static LTCommonMainAdapter newInstance(List<LTCommonInfo> data) {
        LTCommonMainAdapter adapter = new LTCommonMainAdapter(data);
        return adapter;
    }
}
