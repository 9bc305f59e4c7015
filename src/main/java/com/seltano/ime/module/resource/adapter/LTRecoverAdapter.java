/*
 * Binds restore categories into the same row layout used for backups, with a checkbox, a
 * name-and-count title, a status icon and a last-backup time or restore-failure text. A row counts
 * as restorable only when its updateTime is non-empty, which decides both checkbox visibility and
 * whether a tap may select it. setState switches the adapter-wide mode, setItemState updates one
 * item's state number and redraws that row, and getSelectData gathers the tapped selections.
 */
package com.seltano.ime.module.resource.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.LTCustomFont;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.resource.model.LTBackupType;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class LTRecoverAdapter extends LTQuickAdapterBase<LTBackupType, BaseViewHolder> {
    /**
     * 选中状态
     */
    public static final int STATE_SELECT = 0;

    /**
     * 下载中状态
     */
    public static final int STATE_DOWNLOAD = 1;

    /**
     * 当前状态
     */
    private int mState;

    public LTRecoverAdapter() {
        super(R.layout.item_backup, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LTBackupType item) {
        ImageView ivSelect = helper.getView(R.id.iv_backup_select);
        // In select mode a row with no backup time keeps its checkbox space but hides it
        // (INVISIBLE), so its title stays aligned with the other rows; in any other mode the
        // checkbox is removed from the layout (GONE).
        if (mState == STATE_SELECT) {
            if (TextUtils.isEmpty(item.updateTime)){
                ivSelect.setVisibility(View.INVISIBLE);
            }else {
                ivSelect.setVisibility(View.VISIBLE);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        // The checkbox image is set even while the checkbox is hidden, so it is already right when
        // the mode switches back.
        if (item.isSelect){
            helper.setImageResource(R.id.iv_backup_select, R.drawable.ic_checkbox_red_enable3);
        }else {
            helper.setImageResource(R.id.iv_backup_select, R.drawable.ic_checkbox_red_disable3);
        }

        setRecoverState(helper,item);
        helper.setText(R.id.tv_backup_type, String.format(getResourcesString(R.string.backup_format), item.typeName,
                String.valueOf(item.count)));

        //4:失败
        if (item.state == 4){
            helper.setText(R.id.tv_backup_time,R.string.recover_fail);
            helper.setTextColor(R.id.tv_backup_time,getResourcesColor(R.color.yellow_FD8227));
        }else {
            // A null or empty updateTime shows a placeholder message instead of a time, in the
            // same gray as a real time.
            if (TextUtils.isEmpty(item.updateTime)){
                helper.setText(R.id.tv_backup_time,R.string.no_backup_history);
            }else {
                helper.setText(R.id.tv_backup_time,item.updateTime);
            }
            helper.setTextColor(R.id.tv_backup_time,getResourcesColor(R.color.gray_ffbdbdbd));
        }

        helper.itemView.setOnClickListener(v -> {
            // The item is read from the row's current layout position, not from the item captured
            // at bind time, so the toggle acts on whatever item the row shows when tapped.
            int position = helper.getLayoutPosition();
            LTBackupType backupType = getItem(position);
            // Rows with no backup time only show a message and never become selected.
            if (TextUtils.isEmpty(backupType.updateTime)){
                toast(R.string.no_data_to_recover);
                return;
            }
            if (backupType.isSelect){
                backupType.isSelect=false;
            }else {
                backupType.isSelect=true;
            }
            // Rebinding just this row redraws its checkbox image.
            notifyItemChanged(position);
        });
    }

    /**
     * 设置当前的状态
     *
     *
     * @param backupType
     */
    private void setRecoverState(BaseViewHolder helper,LTBackupType backupType) {
        // States 0 and 4 hide the status icon and set no new icon, so the view keeps its last icon
        // while hidden. States 1 and 2 both show the gray ime_dengdai icon, and state 3 shows
        // ime_duihao in yellow, all at 20dp. Any other number makes the view visible without
        // setting an icon.
        if (backupType.state == 0 ||backupType.state == 4) {
            //隐藏
            helper.setVisible(R.id.iv_backup_state, false);
        } else {
            //显示
            helper.setVisible(R.id.iv_backup_state, true);
        }

        IconicsImageView ivState = helper.getView(R.id.iv_backup_state);
        switch (backupType.state) {
            case 0:
                break;
            case 1:
                ivState.setIcon(new IconicsDrawable(mContext).icon(LTCustomFont.Icon.ime_dengdai).color
                        (getResourcesColor(R.color.gray_ffbdbdbd)).sizeDp(20));
                break;
            case 2:
                ivState.setIcon(new IconicsDrawable(mContext).icon(LTCustomFont.Icon.ime_dengdai).color
                        (getResourcesColor(R.color.gray_ffbdbdbd)).sizeDp(20));
                break;
            case 3:
                ivState.setIcon(new IconicsDrawable(mContext).icon(LTCustomFont.Icon.ime_duihao).color
                        (getResourcesColor(R.color.yellow_FD8227)).sizeDp(20));
                break;
            case 4:
                break;
            default:
                break;
        }
    }

    public List<LTBackupType> getSelectData(){
        List<LTBackupType> totalData = getData();
        // Returns null, not an empty list, when the adapter holds no data. Otherwise it returns a
        // new list, possibly empty, of items whose isSelect is true, in list order.
        if (HPListUtils.isEmpty(totalData)){
            return null;
        }
        List<LTBackupType> selectData = new ArrayList<>();
        for (LTBackupType temp : totalData) {
            if (temp.isSelect){
                selectData.add(temp);
            }
        }
        return selectData;
    }

    public void setState(int state){
        this.mState=state;
        // Every row is rebound because checkbox visibility in each row depends on the mode.
        notifyDataSetChanged();
    }

    /**
     * 改变数据列表中某条数据的状态
     *
     * @param state
     */
    public void setItemState(String type, int state) {
        List<LTBackupType> list = getData();
        // Only the first item whose typeName equals type is changed, and if none matches nothing
        // happens. type must not be null, since equals is called on it.
        for (int i = 0; i < list.size(); i++) {
            LTBackupType item = list.get(i);
            if (type.equals(item.typeName)) {
                item.state = state;
                // Writing the item back at the same index makes the library refresh that row, so
                // the new icon and text appear.
                setData(i, item);
                return;
            }
        }
    }

    public static LTRecoverAdapter newInstance() {
        LTRecoverAdapter adapter = new LTRecoverAdapter();
        return adapter;
    }
}
