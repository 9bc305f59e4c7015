/*
 * Builds the keyboard's pop-up grid of menu tiles and carries out the action for each tap.
 * show(mode) stores the mode in the static mMode and uses six grid columns in landscape or four
 * otherwise. It then calls setData, which builds the list for that mode once and hands it to the
 * one shared adapter. Taps flow from the adapter to handleSetting, which branches on each tile's
 * numeric type to switch keyboard layouts, flip preference flags or start activities, then
 * forwards the tile to the optional listener. The type numbers used when the lists are built must
 * match the case labels in handleSetting.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.seltano.ime.LTCustomFont;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.LTLoginActivity;
import com.seltano.ime.module.ad.LTPullMissionNewActivity;
import com.seltano.ime.module.ad.LTSlyderAdventuresActivity;
import com.seltano.ime.module.ad.LTVideoPlayActivity;
import com.seltano.ime.module.app.LTFeedbackActivity;
import com.seltano.ime.module.app.LTImeSettingActivity;
import com.seltano.ime.module.app.utils.HPAppUtils;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.gold.LTOnlineTaskActivity;
import com.seltano.ime.module.gold.LTSigninActivity;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.adapter.LTSettingMenuAdapter;
import com.seltano.ime.module.ime.model.LTSettingMenu;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.module.resource.LTBackupPYMainActivity;
import com.seltano.ime.module.theme.LTSkinMainActivity;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPResourcesUtils;
import com.seltano.ime.utils.help.HPToastUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

import java.util.ArrayList;
import java.util.List;

public class LTSettingMenuView extends FrameLayout implements View.OnClickListener {

    private RecyclerView rvSettingMenu;
    private List<LTSettingMenu> mSettingMenus;
    private List<LTSettingMenu> mKeyboardMenus;
    private List<LTSettingMenu> mMoneyMenus;
    private LTSettingMenuAdapter mAdapter;
    private TextView tvBottomTips;
    /**
     * Set once the spacing decoration has been added, so that later show calls do not add another
     * decoration to the RecyclerView.
     */
    private boolean isDecoration = false;

    /**
     * Compared with the current configuration orientation in show; it starts at 0, and when the
     * two match, show returns before rebuilding the grid and its data.
     */
    private int mOrientation = 0;
    private OnSettingMenuClickListener mListener;

    /**
     * Static, so it is shared by every instance and keeps the last mode passed to show; setData
     * reads it to choose which list to display.
     */
    public static int mMode = LTSettingMenuView.MODE_SETTING;

    public static final int MODE_SETTING = 0;
    public static final int MODE_KEYBOARD = 1;
    public static final int MODE_MONEY = 2;

    public LTSettingMenuView(Context context) {
        this(context, null);
    }

    public LTSettingMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTSettingMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflating with this view as root attaches the layout's children to this FrameLayout,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_menu, this);
        rvSettingMenu = (RecyclerView) findViewById(R.id.rv_setting_menu);
        tvBottomTips = (TextView) findViewById(R.id.tv_bottom_tips);

        mAdapter = LTSettingMenuAdapter.newInstance();
        // mSettingMenus is still null here; the list is only built by initLocalData, which runs
        // from setData.
        mAdapter.replaceData(mSettingMenus);
        mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<LTSettingMenu>() {
            @Override
            public void onItemClicked(LTSettingMenu item, int pos) {
                // Every tile tap goes to handleSetting, which picks the action from the tile's
                // type field, not from its position in the grid.
                handleSetting(item);
            }
        });
        rvSettingMenu.setAdapter(mAdapter);
    }

    public void setListener(OnSettingMenuClickListener listener) {
        this.mListener = listener;
    }

    public void reset() {

    }

    public void hide() {
        setVisibility(GONE);
    }
    // mode 不同加载的view也不同
    public void show(int mode) {
        // The mode is stored first; if the orientation check below returns early, setData is not
        // called and the grid keeps the list it already had.
        mMode = mode;
        setVisibility(VISIBLE);

        Configuration configuration = Environment.getInstance().getConfiguration();
        if (configuration.orientation == mOrientation) {
            return;
        }
        // Landscape gets six columns and every other orientation four; the adapter is set again
        // after the layout manager is replaced.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
            rvSettingMenu.setLayoutManager(gridLayoutManager);
            rvSettingMenu.setAdapter(mAdapter);
        } else {
            //竖屏
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            rvSettingMenu.setLayoutManager(gridLayoutManager);
            rvSettingMenu.setAdapter(mAdapter);
        }
        // RecyclerView keeps every decoration it is given, so without this flag each pass would
        // add more spacing; the two values are 23 dp and 17 dp converted to pixels for this
        // screen.
        if (!isDecoration) {
            rvSettingMenu.addItemDecoration(new SpacesItemDecoration(Environment.dip2px(getContext(), 23), Environment.dip2px(getContext(), 17)));
            isDecoration = true;
        }

        setData();
    }

    /**
     * Each branch builds its list on first use, replaces the adapter's data, and shows the bottom
     * tips text only in keyboard mode. An mMode that matches none of the three constants leaves
     * the grid unchanged.
     */
    public void setData() {
        switch (mMode) {
            case MODE_SETTING:// 设置（默认显示）自定义数据
                initLocalData();
                mAdapter.replaceData(mSettingMenus);
                tvBottomTips.setVisibility(GONE);
                break;
            case MODE_KEYBOARD:// 用于键盘切换
                initKeyboardData();
                mAdapter.replaceData(mKeyboardMenus);
                tvBottomTips.setVisibility(View.VISIBLE);
                break;
            case MODE_MONEY:// 视频/赚钱
                initMoneyData();
                mAdapter.replaceData(mMoneyMenus);
                tvBottomTips.setVisibility(GONE);
                break;
        }
    }

    /**
     * The first number of each entry is the type handled in handleSetting: 2 to 5 select the
     * 9-key, 26-key, stroke and handwriting layouts. The list is built on the first call and
     * reused afterwards.
     */
    public void initKeyboardData() {
        if (mKeyboardMenus == null) {
            mKeyboardMenus = new ArrayList<>();
            mKeyboardMenus.add(new LTSettingMenu(2, R.string.input_setting_9key, LTCustomFont.Icon.ime_9key));
            mKeyboardMenus.add(new LTSettingMenu(3, R.string.input_setting_26key, LTCustomFont.Icon.ime_26key));
            mKeyboardMenus.add(new LTSettingMenu(4, R.string.input_setting_stroke, LTCustomFont.Icon.ime_stroke));
            mKeyboardMenus.add(new LTSettingMenu(5, R.string.input_setting_hw, LTCustomFont.Icon.ime_shouxie));
        }
    }

    /**
     * Types 13 to 18 map to the earning-related branches of handleSetting; 13 and 18 both open the
     * sign-in screen and differ only in the event they record.
     */
    public void initMoneyData() {
        if (mMoneyMenus == null) {
            mMoneyMenus = new ArrayList<>();
            mMoneyMenus.add(new LTSettingMenu(13, R.string.input_setting_qiandao, LTCustomFont.Icon.ime_qiandao));
            mMoneyMenus.add(new LTSettingMenu(14, R.string.input_setting_shipin, LTCustomFont.Icon.ime_shipin));
            mMoneyMenus.add(new LTSettingMenu(15, R.string.input_setting_yingyong, LTCustomFont.Icon.ime_yingyong));
            mMoneyMenus.add(new LTSettingMenu(16, R.string.input_setting_zaixian, LTCustomFont.Icon.ime_zaixian));
            mMoneyMenus.add(new LTSettingMenu(17, R.string.input_setting_zhuanqian, LTCustomFont.Icon.ime_zhuanpan));
            mMoneyMenus.add(new LTSettingMenu(18, R.string.input_setting_fenxiangapp, LTCustomFont.Icon.ime_fenxiangapp));
        }
    }

    /**
     * Insertion order is display order, so type 21 is the first tile and the grid fills row by
     * row. The type numbers are not sequential, and each must match a case in handleSetting.
     */
    public void initLocalData() {
        if (mSettingMenus == null) {
            mSettingMenus = new ArrayList<>();
            mSettingMenus.add(new LTSettingMenu(21, R.string.input_setting_doutu, LTCustomFont.Icon.ime_doutu));
            mSettingMenus.add(new LTSettingMenu(8, R.string.input_setting_more, LTCustomFont.Icon.ime_setting));
            mSettingMenus.add(new LTSettingMenu(6, R.string.input_setting_height, LTCustomFont.Icon.ime_set_height));
            mSettingMenus.add(new LTSettingMenu(10, R.string.input_setting_single_hand, LTCustomFont.Icon.ime_single_hand));
            mSettingMenus.add(new LTSettingMenu(20, R.string.input_setting_night_mode, LTCustomFont.Icon.ime_night));
            mSettingMenus.add(new LTSettingMenu(7, R.string.input_setting_backup, LTCustomFont.Icon.ime_shangchuan));
            mSettingMenus.add(new LTSettingMenu(11, R.string.ime_update_py, LTCustomFont.Icon.ime_update));
            mSettingMenus.add(new LTSettingMenu(9, R.string.input_setting_feedback, LTCustomFont.Icon.ime_feedback));
            mSettingMenus.add(new LTSettingMenu(19, R.string.input_setting_problem, LTCustomFont.Icon.ime_wenhao));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Most branches record an analytics event and then either change a preference or start an
     * activity. Activities get FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
     * started from a context that is not an Activity. After the switch the listener is told about
     * the tap for every type, including types with no case, unless the video branch has returned
     * early.
     */
    private void handleSetting(LTSettingMenu settingMenu) {
        PinyinIME ime = PinyinIME.getInstance();
        switch (settingMenu.type) {
            case 0:
                // 点击分享应用
                Logger.e("推荐给好友");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_share");
                break;
            case 1:
                // 切换输入法
                Logger.e("切换输入法");
                HPInputUtils.toPickInput(getContext());
                break;
            case 2:
                Logger.e("切换9键");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_9key");
                // Stores layout code 1, then initImeDecoderType rebuilds the decoder for that
                // layout, and notifyDataSetChanged redraws the tiles. The 26-key, stroke and
                // handwriting branches follow the same steps with codes 2, 3 and 4.
                HPKeyboardType.setCurrentType(getContext(), 1);
                ime.initImeDecoderType();
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                Logger.e("切换26键");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_26key");
                HPKeyboardType.setCurrentType(getContext(), 2);
                ime.initImeDecoderType();
                mAdapter.notifyDataSetChanged();
                break;
            case 4:
                Logger.e("切换笔画键");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_stroke");
                HPKeyboardType.setCurrentType(getContext(), 3);
                ime.initImeDecoderType();
                mAdapter.notifyDataSetChanged();
                break;
            case 5:
                Logger.e("切换手写键");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_hw");
                HPKeyboardType.setCurrentType(getContext(), 4);
                ime.initImeDecoderType();
                mAdapter.notifyDataSetChanged();
                break;
            case 6:
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_set_height");
                Logger.e("键盘高度");
                break;
            case 7: // 备份与恢复

                Logger.e("备份恢复");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_backup_recover");
                // Without a login, the backup page route is saved in
                // HPAppUtils.NAVIGATOR_TO_ACTION_WITH_LOGIN before the login screen opens. With a
                // login, the backup screen opens directly.
                if (!LTUserManage.getInstance().isLogin()) {
                    // 选择后 登录后 完成备份
                    HPAppUtils.NAVIGATOR_TO_ACTION_WITH_LOGIN = "ltime://letu.com/backup_py_main";
                    Intent mIntent = LTLoginActivity.newInstance(getContext());
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(mIntent);
                } else {
                    Intent mIntent = LTBackupPYMainActivity.newInstance(getContext());
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(mIntent);
                }

                break;
            case 8: // 更多设置
                Logger.e("更多设置");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_more_setting");
                Intent mIntent = LTImeSettingActivity.newInstance(getContext());
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(mIntent);
                break;
            case 9:
                // 反馈
                Logger.e("反馈");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_feedback");
                Intent mIntent1 = LTFeedbackActivity.newInstance(getContext());
                mIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(mIntent1);
                break;
            case 10: // 单手模式
                Logger.e("单手");

                HPUmengUtils.recordEvent(getContext(), "le_ime_click_single_hand");

                // Reads the flag with a default of false and writes its inverse, so the first tap
                // turns single-hand mode on; the adapter is then refreshed.
                boolean handMode = HPPreferencesUtils.getBoolean(getContext(), "ime_hand_enable", false);
                HPPreferencesUtils.putBoolean(getContext(), "ime_hand_enable", !handMode);
                mAdapter.notifyDataSetChanged();
                break;
            case 11: // 基础词库更新
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_ciku_update");
                Logger.e("基础词库更新");
                break;
            case 12: // 皮肤
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_skin");
                Logger.e("皮肤");
                Intent mIntent2 = LTSkinMainActivity.newInstance(getContext());
                mIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(mIntent2);
                break;
            case 13: // 签到
            case 18: // 分享apk
                if (settingMenu.type == 13) {
                    HPUmengUtils.recordEvent(getContext(), "le_ime_click_signin_ime");
                } else {
                    HPUmengUtils.recordEvent(getContext(), "le_ime_click_app_share_ime");
                }
                Intent signIn = LTSigninActivity.newInstance(getContext());
                signIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(signIn);
                break;
            case 14: // 看视频赚钱
                // count_down is treated as a deadline in epoch milliseconds, so the difference is
                // the time still left. For example, 150,000 ms left gives 150000/1000/60 = 2
                // minutes in the toast. With 30,000 ms left, integer division gives 0, which is
                // raised to 1 so the message never says zero minutes.
                long time = HPPreferencesUtils.getLong(getContext(), "count_down") - System.currentTimeMillis();
                if (time > 0) {
                    time = time / 1000 / 60;
                    int minutes = (int) time;
                    if (minutes == 0) {
                        minutes = 1;
                    }
                    HPToastUtils.toast(getContext(), "视频正在准备中，请" + minutes + "分钟后再试。");
                    // Returning here also skips the listener call at the end of the method.
                    return;
                }
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_see_video_ime");
                Intent videoPlay = LTVideoPlayActivity.newInstance(getContext(), 1, 0);
                videoPlay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HPPageSource.setPageSource(3);
                getContext().startActivity(videoPlay);
                break;
            case 15: // 赚钱任务
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_pull_mission_ime");
                Intent pullMission = LTPullMissionNewActivity.newInstance(getContext());
                pullMission.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(pullMission);
                break;
            case 16: // 在线任务
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_online_task_ime");

                Intent onlineTask = LTOnlineTaskActivity.newInstance(getContext());
                onlineTask.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(onlineTask);
                break;
            case 17: // 幸运转盘
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_luck_draw_ime");

                Intent luckDraw = LTSlyderAdventuresActivity.newInstance(getContext());
                luckDraw.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(luckDraw);

                break;
            case 19: // 常见问题
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_problem");

                LTWebModel model = new LTWebModel(HPResourcesUtils.getResourcesString(R.string.ime_problem),
                        "https://api.app.example/uassets/problem.html");
                model.isshare = false;
                Intent problem = LTWebViewActivity.newInstance(getContext(), model);
                problem.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(problem);

                break;
            case 20:
                // 夜间模式
                Logger.e("夜间模式");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_night_mode");
                boolean nightMode = HPPreferencesUtils.getBoolean(getContext(), "ime_night_mode", false);
                // Same toggle pattern as single-hand mode, on the ime_night_mode flag with a
                // default of false.
                HPPreferencesUtils.putBoolean(getContext(), "ime_night_mode", !nightMode);
                mAdapter.notifyDataSetChanged();
                break;
            case 21:
                // 斗图模式
                Logger.e("斗图模式");
                HPUmengUtils.recordEvent(getContext(), "le_ime_click_doutu");

                // Unlike the other toggles this one defaults to true, so the first tap turns it
                // off. The new value is also written into the static LTDoutuView.isDoutu so that
                // code reading that field sees it without a preference read, and the toast picks
                // the enabled or disabled string from it.
                boolean doutuMode = HPPreferencesUtils.getBoolean(getContext(), "ime_doutu", true);
                HPPreferencesUtils.putBoolean(getContext(), "ime_doutu", !doutuMode);
                LTDoutuView.isDoutu = !doutuMode;
                Toast.makeText(getContext(), LTDoutuView.isDoutu ? R.string.input_setting_doutu_enable : R.string.input_setting_doutu_disable, Toast.LENGTH_SHORT).show();
                mAdapter.notifyDataSetChanged();
                break;
        }
        if (mListener != null) {
            mListener.onSettingMenuClick(settingMenu);
        }
    }

    public interface OnSettingMenuClickListener {
        void onSettingMenuClick(LTSettingMenu settingMenu);
    }
}
