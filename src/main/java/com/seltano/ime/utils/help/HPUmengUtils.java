/*
 * Static helpers that wrap the Umeng social-share calls and the MobclickAgent analytics calls, and
 * hold the string IDs of tracked events. Share methods take one of two routes. Some open a panel
 * limited to the displaylist platforms with open(), so the user picks the target. Others send
 * straight to one fixed platform with setPlatform(...).share(). The shareAction overloads chain
 * downward: the shortest adds a null listener, the next adds a launcher-icon thumbnail, and the
 * last builds the web link and opens the panel. The recordEvent methods forward an event ID to
 * MobclickAgent, optionally with a label, a parameter map or a numeric value.
 */
package com.seltano.ime.utils.help;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.seltano.ime.R;

import java.io.File;
import java.util.HashMap;

/**
 * All members are static. The class declares no constructor, so the implicit one calls
 * HPUtilsBase's protected constructor, which throws UnsupportedOperationException; creating an
 * instance therefore fails at runtime.
 */
public class HPUmengUtils extends HPUtilsBase {

    // 分享面板展示的平台
    static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE
    };

    /**
     * =======================统计事件========================
     */
    public static final String UMENG_EVENT_IME_LOGO = "le_ime_click_log";//logo跳首页
    /**
     * The string values, not the constant names, are what reach the analytics backend through the
     * recordEvent methods. Renaming a constant changes nothing there, but editing a value records
     * the event under a different ID. Values do not all share one pattern (some lack the click
     * part), so read the literal rather than deriving it from the name.
     */
    public static final String UMENG_EVENT_IME_SIGNIN = "le_ime_click_signin";//签到
    public static final String UMENG_EVENT_IME_CASH = "le_ime_click_cash";//提现
    public static final String UMENG_EVENT_IME_FORTUNE = "le_ime_click_fortune";//积分明细
    public static final String UMENG_EVENT_IME_MISSION = "le_ime_click_mission";//赚了又赚
    public static final String UMENG_EVENT_IME_CASH_RECORD = "le_ime_click_cash_record";//提现明细
    public static final String UMENG_EVENT_IME_SCRATCH_TASK = "le_ime_click_scratch_task";//刮刮乐
    public static final String UMENG_EVENT_IME_ONLINE_TASK = "le_ime_click_online_task";//在线任务
    public static final String UMENG_EVENT_IME_PULL_MISSION = "le_ime_click_pull_mission";//下放列表
    public static final String UMENG_EVENT_IME_SHARE = "le_ime_click_share";//分享
    public static final String UMENG_EVENT_IME_GOLD_DOUBLE = "le_ime_click_gold_double";//金币翻倍
    public static final String UMENG_EVENT_IME_GOLD_RECORD = "le_ime_click_gold_record";//历史记录
    public static final String UMENG_EVENT_IME_SEE_VIDEO = "le_ime_click_see_video";//看视频赚积分-速单
    public static final String UMENG_EVENT_IME_SEE_VIDEO_H5 = "le_ime_click_see_video_h5";//看视频赚积分-H5
    public static final String UMENG_EVENT_IME_SOGOU_TASK = "le_ime_click_sogou_task";//搜狗任务赚
    public static final String UMENG_EVENT_IME_SEE_WEB = "le_ime_click_see_web";//浏览赚
    public static final String UMENG_EVENT_IME_SEE_WEB_RED_PACKET = "le_ime_click_see_web_red_packet";//浏览赚-速单-红包模式
    public static final String UMENG_EVENT_IME_ONLINE_TASK_IME = "le_ime_click_online_task_ime";//键盘在线任务
    public static final String UMENG_EVENT_IME_PULL_MISSION_IME = "le_ime_click_pull_mission_ime";//键盘下放列表
    public static final String UMENG_EVENT_IME_SIGNIN_IME = "le_ime_click_signin_ime";//键盘签到
    public static final String UMENG_EVENT_IME_SEE_VIDEO_IME = "le_ime_click_see_video_ime";//键盘看视频
    public static final String UMENG_EVENT_IME_CENTRAL_KITCHEN = "le_ime_click_central_kitchen";//中央厨房
    public static final String UMENG_EVENT_IME_MORE_SETTING = "le_ime_click_more_setting";//更多-设置
    public static final String UMENG_EVENT_IME_RED_PACKET = "le_ime_red_packet";//红包赚

    public static final String UMENG_EVENT_IME_UPDATE = "le_ime_click_ciku_update";//词库更新
    public static final String UMENG_EVENT_IME_SKIN = "le_ime_click_skin";//皮肤浏览
    public static final String UMENG_EVENT_IME_SET_HEIGHT = "le_ime_click_set_height";//键盘调高
    public static final String UMENG_EVENT_IME_ENABLE = "le_ime_click_enable";//启用键盘快捷键
    public static final String UMENG_EVENT_IME_MORE_MISSION = "le_ime_more_mission";//赚赚赚-更多
    public static final String UMENG_EVENT_IME_MORE_PULL_MISSION = "le_ime_more_pull_mission";//赚赚赚-更多-下放
    public static final String UMENG_EVENT_IME_BACKUP_RECOVER = "le_ime_click_backup_recover";//备份还原
    public static final String UMENG_EVENT_IME_SEE_VIDEO_ADVANCE = "le_ime_click_see_video_advance";//看视频赚积分-预约单
    public static final String UMENG_EVENT_IME_SEE_VIDEO_DALIY = "le_ime_click_see_video_daliy";//看视频赚积分-日常单
    public static final String UMENG_EVENT_IME_RED_PACKET_DALIY = "le_ime_red_packet_daliy";//红包Tab-日常单
    public static final String UMENG_EVENT_IME_RED_PACKET_ADVANCE = "le_ime_red_packet_advance";//红包Tab-预约单
    public static final String UMENG_EVENT_IME_RED_PACKET_TAB = "le_ime_red_packet_tab";//红包Tab
    public static final String UMENG_EVENT_IME_SEE_WEB_DALIY = "le_ime_click_see_web_daliy";//浏览网页赚积分-日常单
    public static final String UMENG_EVENT_IME_SEE_WEB_ADVANCE = "le_ime_click_see_web_advance";//浏览网页赚积分-预约单
    public static final String UMENG_EVENT_IME_SEE_WEB_TAB = "le_ime_click_see_web_tab";//浏览网页赚积分-Tab
    public static final String UMENG_EVENT_IME_GOLD_DIALOG_AD_PIC = "le_ime_gold_dialog_ad_pic";//弹窗-广告图片点击
    public static final String UMENG_EVENT_IME_GOLD_DIALOG_CHECK = "le_ime_gold_dialog_check";//弹窗-查看点击
    public static final String UMENG_EVENT_IME_GOLD_DIALOG_BUTTON = "le_ime_gold_dialog_button";//弹窗-按钮点击
    public static final String UMENG_EVENT_IME_GOLD_DIALOG_IGNORE = "le_ime_gold_dialog_ignore";//弹窗-忽略点击
    public static final String UMENG_EVENT_IME_PROBLEM = "le_ime_click_problem";//常见问题
    public static final String UMENG_EVENT_IME_FEEDBACK = "le_ime_click_feedback";//意见与反馈
    public static final String UMENG_EVENT_IME_APP_SHARE = "le_ime_click_app_share";//app分享
    public static final String UMENG_EVENT_IME_APP_SHARE_IME = "le_ime_click_app_share_ime";//键盘APP分享
    public static final String UMENG_EVENT_IME_DOUTU = "le_ime_click_doutu";//斗图


    //第三方游戏
    public static final String UMENG_EVENT_IME_THIRD_GAME = "le_ime_third_game";//第三方游戏
    public static final String UMENG_EVENT_IME_THIRD_GAME_WEAPON_TO_LOOK_VIDEO = "le_ime_third_game_weapon_to_look_video";//第三方游戏看视频获得武器
    public static final String UMENG_EVENT_IME_THIRD_GAME_RESURGENCE_TO_LOOK_VIDEO = "le_ime_third_game_resurgence_to_look_video";//第三方游戏看视频原地复活
    public static final String UMENG_EVENT_IME_THIRD_GAME_NATIVE_AD = "le_ime_third_game_native_ad";//第三方游戏原生广告
    public static final String UMENG_EVENT_IME_THIRD_GAME_AWARD_TO_LOOK_VIDEO = "le_ime_third_game_award_to_look_video";//第三方游戏观看视频领取奖励
    public static final String UMENG_EVENT_IME_THIRD_GAME_DOUBLE_TO_LOOK_VIDEO = "le_ime_third_game_double_to_look_video";//第三方游戏观看视频翻倍

    //享玩游戏
    public static final String UMENG_EVENT_IME_XIANG_WAN_GAME = "le_ime_xiang_wan_game";//享玩游戏

    //飞刀武侠游戏
    public static final String UMENG_EVENT_IME_FLY_CUTTER_GAME = "le_ime_fly_cutter_game";//飞刀武侠游戏
    public static final String UMENG_EVENT_IME_FLY_CUTTER_GAME_AD = "le_ime_fly_cutter_game_ad";//飞刀武侠游戏-广告
    public static final String UMENG_EVENT_IME_FLY_CUTTER_GAME_VIDEO = "le_ime_fly_cutter_game_video";//飞刀武侠游戏-视频

    public static final String UMENG_EVENT_IME_XPAND_TASK = "le_ime_click_xpand_task";//下拉赚游
    public static final String UMENG_EVENT_IME_XPAND_SUCCESS = "le_ime_click_xpand_success";//下拉赚游成功
    /**
     * The name and the value spell the push term differently; Java code refers to the name, while
     * the analytics backend only ever sees the value.
     */
    public static final String UMENG_EVENT_IME_GTTUI = "le_ime_click_getui";//推送
    public static final String UMENG_EVENT_IME_ENABLE_PAGE = "le_ime_click_enable_page";//启用键盘页

    public static final String UMENG_EVENT_IME_SOGOU_TASK_TAB = "le_ime_click_sogou_task_tab";//搜狗任务Tab
    public static final String UMENG_EVENT_IME_SOGOU_TASK_DALIY = "le_ime_click_sogou_task_daliy";//搜狗任务-日常单
    public static final String UMENG_EVENT_IME_SOGOU_TASK_ADVANCE = "le_ime_click_sogou_task_advance";//搜狗任务-预约单
    public static final String UMENG_EVENT_IME_AD_VIDEO_PLAY = "le_ime_click_ad_video_play";//广告播放
    public static final String UMENG_EVENT_IME_AD_VIDEO_DOWNLOAD = "le_ime_click_ad_video_download";//广告下载
    //键盘事件

    public static final String UMENG_EVENT_IME_VOICE = "le_ime_click_speech";//语音输入
    public static final String UMENG_EVENT_IME_NIGHT = "le_ime_click_night_mode";//夜间模式
    public static final String UMENG_EVENT_IME_EMOJI = "le_ime_click_emoji";//表情
    public static final String UMENG_EVENT_IME_COMMON = "le_ime_click_comLanguage";//常用语
    public static final String UMENG_EVENT_IME_HAND = "le_ime_click_single_hand";//单手
    public static final String UMENG_EVENT_IME_HW = "le_ime_click_hw";//手写
    public static final String UMENG_EVENT_IME_PICK = "le_ime_click_pick";//取词
    public static final String UMENG_EVENT_IME_STROKE = "le_ime_click_stroke";//笔画
    public static final String UMENG_EVENT_IME_26KEY = "le_ime_click_26key";//26键盘
    public static final String UMENG_EVENT_IME_9KEY = "le_ime_click_9key";//9键盘
    public static final String UMENG_EVENT_IME_LAUNCHER = "le_ime_click_launcher";//桌面版快捷键

    //幸运抽奖
    public static final String UMENG_EVENT_IME_LUCK_DRAW = "le_ime_click_luck_draw";//幸运抽奖
    public static final String UMENG_EVENT_IME_LUCK_DRAW_IME = "le_ime_click_luck_draw_ime";//键盘幸运抽奖
    public static final String UMENG_EVENT_IME_LUCK_DRAW_H5 = "le_ime_click_luck_draw_h5";//幸运抽奖H5
    public static final String UMENG_EVENT_IME_LUCK_DRAW_ADVANCE = "le_ime_click_luck_draw_advance";//幸运抽奖-预约单
    public static final String UMENG_EVENT_IME_LUCK_DRAW_DALIY = "le_ime_click_luck_draw_daliy";//幸运抽奖-日常单

    /**
     * Delegates with a null listener, so the request runs through the default-thumbnail overload
     * and ends with setCallback(null). Callers that need the share result must use an overload
     * that takes a listener.
     */
    public static void shareAction(Activity context, String description,
                                   String title, String url) {
        shareAction(context, description, title, url, null);
    }

    /**
     * Decodes R.drawable.ic_launcher_share from the activity's resources on every call and wraps
     * the Bitmap as the thumbnail. BitmapFactory.decodeResource returns null when the resource
     * cannot be decoded, and that null is passed on to UMImage.
     */
    public static void shareAction(Activity context, String description,
                                   String title, String url, UMShareListener listener) {
        shareAction(context, description, title, url,
                new UMImage(context, BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.ic_launcher_share)),
                listener);
    }

    /**
     * UMWeb takes its arguments in the order url, title, description, the reverse of this method's
     * description, title, url, so keep that mapping when editing. open() only shows the panel
     * limited to displaylist; the actual share happens after the user picks a platform there.
     */
    public static void shareAction(Activity context, String description,
                                   String title, String url,
                                   UMImage image, UMShareListener listener) {
        UMWeb httpImage = new UMWeb(url, title, description, image);
        new ShareAction(context).setDisplayList(displaylist)
                .withMedia(httpImage)
                .setCallback(listener).open();
    }

    //分享音乐
    public static void shareMusicAction(Activity context, String description,
                                        String title, String umusicUrl,
                                        UMImage image, String targetUrl,
                                        UMShareListener listener) {
        // Both the description text and the music media are attached. open() shows the share
        // panel limited to displaylist.
        new ShareAction(context).setDisplayList(displaylist)
                .withText(description)
                .withMedia(shareMusic(umusicUrl, title, image, targetUrl))
                .setCallback(listener).open();
    }

    /**
     * Same panel flow as shareAction, but the media is the caller's image itself rather than a web
     * link.
     */
    public static void shareImage(Activity activity, UMImage image,
                                  UMShareListener listener) {
        new ShareAction(activity).withMedia(image).setDisplayList(displaylist)
                .setCallback(listener).open();
    }

    //分享文本
    public static void shareText(Activity context, String text, String title,
                                 UMShareListener listener) {
        // Text-only share through the panel; no media is attached, so the chosen platform receives
        // just the text.
        new ShareAction(context).withText(text).setDisplayList(displaylist)
                .setCallback(listener).open();
    }

    /**
     * Same builder chain as the overload above, without a title argument.
     */
    public static void shareText(Activity context, String text,
                                 UMShareListener listener) {
        new ShareAction(context).withText(text).setDisplayList(displaylist)
                .setCallback(listener).open();
    }

    public static void shareImageToWeiXin(Activity activity, UMImage image,
                                          UMShareListener listener) {
        // setPlatform plus share() skips the panel and displaylist entirely, sending the image
        // straight to WEIXIN.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener).withMedia(image).share();
    }

    /**
     * Same direct flow as shareImageToWeiXin, but the target is WEIXIN_CIRCLE.
     */
    public static void shareImageToWeiXinCircle(Activity activity,
                                                UMImage image, UMShareListener listener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).withMedia(image).share();
    }

    /**
     * Builds the music media for shareMusicAction. musicUrl becomes the source, image the
     * thumbnail and targetUrl the link. The description is not set here because shareMusicAction
     * attaches it separately with withText.
     */
    private static UMusic shareMusic(String musicUrl, String title,
                                     UMImage image, String targetUrl) {
        //创建音乐消息，thumb为网络音乐的图标
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);
        music.setThumb(image);
        music.setmTargetUrl(targetUrl);
        return music;
    }

    public static void shareEmoji(Activity activity, String url,
                                  UMShareListener listener) {
        // The same url string feeds both the emoji and its thumbnail, so it must be acceptable to
        // both UMEmoji and UMImage.
        UMEmoji emoji = new UMEmoji(activity, url);
        emoji.setThumb(new UMImage(activity, url));

        // Goes directly to WEIXIN with share() and never through the panel, so displaylist has no
        // effect on this method.
        new ShareAction(activity).withMedia(emoji)
                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener)
                .share();
    }

    public static void shareToWeiXin(Activity context, String description,
                                     String title, String url, UMImage image, UMShareListener listener) {
        // Same UMWeb argument order as shareAction, but sent directly to WEIXIN with the caller's
        // image. There is no default-thumbnail fallback here; a null image is passed straight to
        // UMWeb.
        UMWeb httpImage = new UMWeb(url, title, description, image);
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(httpImage).setCallback(listener).share();
    }

    /**
     * 分享表情
     */
    public static void shareEmoji(Activity activity, File path,
                                  UMShareListener listener) {
        // File overload of shareEmoji. The same File supplies both the emoji and its thumbnail,
        // and the share goes straight to WEIXIN.
        UMEmoji emoji = new UMEmoji(activity, path);
        emoji.setThumb(new UMImage(activity, path));

        new ShareAction(activity).withMedia(emoji)
                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener)
                .share();
    }

    public static void recordEvent(Context context, String eventId) {
        // Forwards unchanged to MobclickAgent.onEvent with no check on eventId, so a mistyped
        // literal is recorded as a separate event.
        MobclickAgent.onEvent(context, eventId);
    }

    public static void recordEvent(Context context, String eventId,
                                   String label) {
        // Passes label as the extra argument, attaching one string to this occurrence of eventId.
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void recordEventWithParameter(Context context, String eventId,
                                                HashMap<String, String> eventParamters) {
        // The map is handed as-is to onEvent, attaching each key/value pair to this occurrence of
        // the event.
        MobclickAgent.onEvent(context, eventId, eventParamters);
    }

    public static void recordEventWithParameter(Context context, String eventId,
                                                HashMap<String, String> eventParamters, int value) {
        // Calls onEventValue instead of onEvent, so the int value is recorded with the map as a
        // numeric measure for this occurrence.
        MobclickAgent.onEventValue(context, eventId, eventParamters, value);
    }
}
