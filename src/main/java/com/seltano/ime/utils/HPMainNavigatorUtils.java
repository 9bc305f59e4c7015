package com.seltano.ime.utils;

import android.content.Context;
import android.text.TextUtils;

import com.seltano.ime.R;
import com.seltano.ime.module.ad.LTBaiduActivity;
import com.seltano.ime.module.ad.LTDownloadTaskActivity;
import com.seltano.ime.module.ad.LTLbMiniGameActivity;
import com.seltano.ime.module.ad.LTPullMissionNewActivity;
import com.seltano.ime.module.ad.LTRedPacketActivity;
import com.seltano.ime.module.ad.LTScratchActivity;
import com.seltano.ime.module.ad.LTSdwGameActivity;
import com.seltano.ime.module.ad.LTSogouActivity;
import com.seltano.ime.module.ad.LTTurnTableActivity;
import com.seltano.ime.module.ad.LTVideoPlayActivity;
import com.seltano.ime.module.ad.LTXiangWanActivity;
import com.seltano.ime.module.ad.LTXpandTaskActivity;
import com.seltano.ime.module.app.LTEnableActivity;
import com.seltano.ime.module.app.LTQuestionnaireActivity;
import com.seltano.ime.module.app.utils.HPAppUtils;
import com.seltano.ime.module.cash.LTCashEnterActivity;
import com.seltano.ime.module.cash.LTCashRecordActivity;
import com.seltano.ime.module.gold.LTOnlineTaskActivity;
import com.seltano.ime.module.gold.LTSeeWebActivity;
import com.seltano.ime.module.gold.LTSigninActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.resource.LTBackupMainActivity;
import com.seltano.ime.module.resource.LTBackupPYMainActivity;
import com.seltano.ime.utils.help.HPToastUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.utils.help.HPUtilsBase;

public class HPMainNavigatorUtils extends HPUtilsBase {

    public static void navigatorWithUrl(Context context, String href) {
        navigatorWithUrl(context, href, "", "");
    }

    public static void navigatorWithUrl(Context context, String href, String title, String content) {
        if (TextUtils.isEmpty(href)) {
            HPToastUtils.toast(context, R.string.common_unknown_link);
            return;
        }
if (href.equalsIgnoreCase("ltime://letu.com/backup_main")) {
            navigatorToBackup(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/backup_py_main")) {
    navigatorToBackupPY(context);
} else if (href.equalsIgnoreCase("ltime://letu.com/cash")) {
            navigatorToCash(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/cash_record")) {
            navigatorToCashRecord(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/online_task")) {
            navigatorToOnlineTask(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/pull_mission")) {
            navigatorToPullMission(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/see_video")) {
            navigatorToSeeVideo(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/luck_draw")) {
            navigatorToLuckDraw(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/see_web")) {
            navigatorToSeeWeb(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/money")) {
            navigatorToMoney(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/xpand_task")) {
            navigatorToXpandTask(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/sogou_task")) {
            navigatorToSogouTask(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/xiang_wan")) {
            navigatorToXiangWan(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/red_packet")) {
            navigatorToRedPacket(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/sign_in")) {
            navigatorToSignin(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/login")) {
            navigatorToLogin(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/enable_ime")) {
            navigatorToEnableIme(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/lb_minigame")) {
            navigatorToLbMinigame(context);

        } else if (href.equalsIgnoreCase("ltime://letu.com/sdw_game")) {
            navigatorToSdwgame(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/baidu")) {
            navigatorToBaidu(context);

        } else if (href.equalsIgnoreCase("ltime://letu.com/questionnaire")) {
            navigatorToQuestionnaire(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/download_task")) {
            navigatorToDownloadTask(context);
        } else if (href.equalsIgnoreCase("ltime://letu.com/scratch")) {
            navigatorToScratch(context);
        } else {
            HPToastUtils.toast(context, R.string.common_unknown_link);
        }
    }

    public static void navigatorToBackup(Context context) {
        if (HPAppUtils.isLogin(context, "ltime://letu.com/backup_main")) {
            context.startActivity(LTBackupMainActivity.newInstance(context));
        }
    }

    public static void navigatorToBackupPY(Context context) {
        if (HPAppUtils.isLogin(context, "ltime://letu.com/backup_py_main")) {
            context.startActivity(LTBackupPYMainActivity.newInstance(context));
        }
    }

    public static void navigatorToCash(Context context) {
        if (HPAppUtils.isLogin(context, "ltime://letu.com/cash")) {
            context.startActivity(LTCashEnterActivity.newInstance(context, null));
        }
    }

    public static void navigatorToCashRecord(Context context) {
        if (HPAppUtils.isLogin(context, "ltime://letu.com/cash_record")) {
            context.startActivity(LTCashRecordActivity.newInstance(context));
        }
    }

    /**
     * 在线赚钱
     */
    public static void navigatorToOnlineTask(Context context) {
        HPUmengUtils.recordEvent(context, "le_ime_click_online_task");
        context.startActivity(LTOnlineTaskActivity.newInstance(context));
    }

    /**
     * 拉任务
     */
    public static void navigatorToPullMission(Context context) {
        HPUmengUtils.recordEvent(context, "le_ime_click_pull_mission");
        context.startActivity(LTPullMissionNewActivity.newInstance(context));
    }

    /**
     * 视频任务
     */
    public static void navigatorToSeeVideo(Context context) {
        HPPageSource.setPageSource(3);
        context.startActivity(LTVideoPlayActivity.newInstance(context, 1, 0));
    }

    /**
     * 转转转
     */
    public static void navigatorToLuckDraw(Context context) {
        context.startActivity(LTTurnTableActivity.newInstance(context));
    }

    /**
     * 浏览网页
     */
    public static void navigatorToSeeWeb(Context context) {
        context.startActivity(LTSeeWebActivity.newInstance(context));
    }

    /**
     * 广告交换任务
     */
    public static void navigatorToXpandTask(Context context) {
        HPUmengUtils.recordEvent(context, "le_ime_click_xpand_task");
        context.startActivity(LTXpandTaskActivity.newInstance(context));
    }

    /**
     * 搜狗任务
     */
    public static void navigatorToSogouTask(Context context) {
        context.startActivity(LTSogouActivity.newInstance(context));
    }

    /**
     * 翔玩
     */
    public static void navigatorToXiangWan(Context context) {
        HPUmengUtils.recordEvent(context, "le_ime_xiang_wan_game");
        context.startActivity(LTXiangWanActivity.newInstance(context));
    }

    /**
     * 红包
     */
    public static void navigatorToRedPacket(Context context) {
        context.startActivity(LTRedPacketActivity.newInstance(context));
    }

    /**
     * 签到
     */
    public static void navigatorToSignin(Context context) {
        HPUmengUtils.recordEvent(context, "le_ime_click_signin");
        context.startActivity(LTSigninActivity.newInstance(context));
    }

    /**
     * 登录
     */
    public static void navigatorToLogin(Context context) {
        HPAppUtils.isLogin(context, null);
    }

    /**
     * 启用
     */
    public static void navigatorToEnableIme(Context context) {
        LTEnableImePopWindow.isShowIme = true;
        context.startActivity(LTEnableActivity.newInstance(context));
    }

    /**
     * 乐播小游戏
     */
    public static void navigatorToLbMinigame(Context context) {
        context.startActivity(LTLbMiniGameActivity.newInstance(context));

    }

    /**
     * 速刀屋小游戏
     */
    public static void navigatorToSdwgame(Context context) {
        context.startActivity(LTSdwGameActivity.newInstance(context));
    }

    /**
     * 百度：浏览网页任务
     */
    public static void navigatorToBaidu(Context context) {
        context.startActivity(LTBaiduActivity.newInstance(context));
    }

    /**
     * 调查问卷
     */
    public static void navigatorToQuestionnaire(Context context) {
        context.startActivity(LTQuestionnaireActivity.newInstance(context));
    }

    /**
     * 下载任务
     */
    public static void navigatorToDownloadTask(Context context) {
        context.startActivity(LTDownloadTaskActivity.newInstance(context));
    }

    /**
     * 刮刮卡
     */
    public static void navigatorToScratch(Context context) {
        context.startActivity(LTScratchActivity.newInstance(context));
    }

    /**
     * 更多赚钱任务
     */
    public static void navigatorToMoney(Context context) {
        LTGoldManage.moreMission();
    }


}
