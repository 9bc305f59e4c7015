package com.seltano.ime.module.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.seltano.ime.R;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.LTLoginActivity;
import com.seltano.ime.module.ad.fragment.LTRecreationFragment;
import com.seltano.ime.module.app.fragment.LTHomeFragment;
import com.seltano.ime.module.app.fragment.LTMoneyFragment;
import com.seltano.ime.module.app.fragment.LTSettingFragment;
import com.seltano.ime.utils.HPMainNavigatorUtils;

import java.util.ArrayList;

public class HPAppUtils {

    /**
     * 登录后要打开的页面
     */
    public static String NAVIGATOR_TO_ACTION_WITH_LOGIN = null;

    private static final String[] MAIN_TAB_TITLES = {"赚钱", "游戏", "工具", "我的"};
    private static final int[] MAIN_TAB_ICONS = {R.drawable.ic_main_tab_money, R.drawable.ic_main_tab_game,
            R.drawable.ic_main_tab_tool, R.drawable.ic_main_tab_user};
    private static final int[] MAIN_TAB_ICONS_SELECT = {R.drawable.ic_main_tab_money_select,
            R.drawable.ic_main_tab_game_select, R.drawable.ic_main_tab_tool_select, R.drawable.ic_main_tab_user_select};

    /**
     * 未登录时记下登录后要打开的页面，并打开登录
     */
    public static boolean isLogin(Context context, String action) {
        if (LTUserManage.getInstance().isLogin()) {
            return true;
        }
        NAVIGATOR_TO_ACTION_WITH_LOGIN = action;
        Intent intent = LTLoginActivity.newInstance(context);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * 打开登录后页面
     */
    public static void afterLogin(Activity activity) {
        String action = NAVIGATOR_TO_ACTION_WITH_LOGIN;
        NAVIGATOR_TO_ACTION_WITH_LOGIN = null;
        if (!TextUtils.isEmpty(action)) {
            HPMainNavigatorUtils.navigatorWithUrl(activity, action);
        }
    }

    public static ArrayList<Fragment> getMainTabFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LTMoneyFragment.newInstance());
        fragments.add(LTRecreationFragment.newInstance());
        fragments.add(LTHomeFragment.newInstance());
        fragments.add(LTSettingFragment.newInstance());
        return fragments;
    }

    public static ArrayList<CustomTabEntity> getMainTabEntities() {
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (int i = 0; i < MAIN_TAB_TITLES.length; i++) {
            entities.add(new TabEntity(MAIN_TAB_TITLES[i], MAIN_TAB_ICONS_SELECT[i], MAIN_TAB_ICONS[i]));
        }
        return entities;
    }

    static class TabEntity implements CustomTabEntity {
        private final String title;
        private final int selectedIcon;
        private final int unSelectedIcon;

        TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }
}
