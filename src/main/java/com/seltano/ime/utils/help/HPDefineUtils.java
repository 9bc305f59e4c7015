/*
 * Declares the app's shared constants and a few process-wide settings as static fields, with no
 * methods. String values are grouped by field prefix: DATA_KEY_ and CACHES_KEY_ name stored
 * entries, BUS_TAG_ holds tags, CMD_ holds command strings, PACKAGE_NAME_ and PACKAGE_CLS_ hold
 * app component names, and WEB_URL_ holds web addresses. The integer groups cover request, result,
 * report and network response codes. The static final primitives and strings are compile-time
 * constants that are copied into the code reading them, so a changed value only takes effect once
 * those callers are recompiled. The non-final fields are shared mutable state: whatever one caller
 * assigns is what every later reader sees.
 */
package com.seltano.ime.utils.help;

import com.seltano.ime.module.publics.model.parts.LTSize;

/**
 * 全局定义
 */

public final class HPDefineUtils extends HPUtilsBase {


    /**
     * Not final, so any code may reassign it at runtime; until that happens it holds the literal
     * shown.
     */
    public static String APP_KEY = "YOUR_APP_KEY";

    /**
     * 最小云端表情ID
     */
    public static final int MIN_NETWOKR_COMMON_ID = 10000;

    /**
     * 最小自定义输入ID
     */
    public static final int MIN_CUSTOM_TEMP_ID = 100000;

    /**
     * The number in this name and in DEFAULT_PAGE_SIZE_100 matches the value, so changing a value
     * means renaming the field to keep the two in step.
     */
    public static final int DEFAULT_PAGE_SIZE_50 = 50;

    public static final int DEFAULT_PAGE_SIZE_100 = 100;

    /**
     * DEFAULT_PAGE_SIZE and DEFAULT_MAX_PAGE_SIZE are separate constants that both equal 30, so
     * either can be changed without touching the other.
     */
    public static final int DEFAULT_PAGE_SIZE = 30;
    public static final int DEFAULT_MAX_PAGE_SIZE = 30;


    /**
     * Mutable, and set to an empty string at class initialisation until some code assigns a value.
     */
    public static String DATA_DEFAULT_QRCODE_CODE = "";

    /**
     * 默认的Toast提醒，距离top距离
     */
    public static final int DEFAULT_TOAST_MARGIN_TOP = 55;
    //是否游客填写过用户信息
    public static final String DATA_KEY_IS_GUEST_REPORT = "is_guest_report_new";
    /**
     * 最后用户id
     */
    public static final String DATA_KEY_USER_ID = "user_id";
    /**
     * Each DATA_KEY_ text names one stored entry, so two fields with the same text would read and
     * overwrite the same entry; a new key needs text that no other key in this class uses.
     */
    public static final String DATA_KEY_USER_INFO = "user_info";
    /**
     * 推送设备DeviceToken
     */
    public static final String DATA_KEY_PUSH_DEVICE_TOKEN = "push_device_token";
    public static final String DATA_KEY_USER_COIN_INFO = "user_coin_info";
    public static final String DATA_KEY_COUNT_DOWN = "count_down";
    public static final String DATA_KEY_TASK_TEACHING = "task_teaching";
    public static final String DATA_KEY_AGREEMENT_LOGIN = "agreement_login";
    public static final String DATA_KEY_IME_TEACHING = "ime_teaching";
    /**
     * Uses the text of DATA_KEY_IME_TEACHING with "_status" appended, so the two keys name
     * separate entries.
     */
    public static final String DATA_KEY_IME_TEACHING_STATUS = "ime_teaching_status";
    public static final String DATA_KEY_KEYHEIGHT_OFFSET = "keyheight_offset";
    /**
     * 是否是第一次，登录成功
     */
    public static final String DATA_KEY_IS_FIRST_LOGIN = "is_first_login";
    /**
     * 分享成功状态
     */
    public static String CACHES_KEY_SHARE_SUCCESS = "caches_data_share_success";
    /**
     * Both CACHES_KEY_ fields are static but not final, unlike the DATA_KEY_ fields, so they are
     * read at runtime rather than copied into callers, and they can be reassigned.
     */
    public static String CACHES_KEY_UMENG_COMMUNITY_LOGIN = "caches_key_umeng_community_login";
    // 推送参数
    /**
     * 公告：打开键盘
     */
    public static final String DATA_KEY_IS_NOTICE_LAUNCH_DINGZWATER = "is_notice_launch_dingzwater";
    /**
     * 热门表情非强制红包：打开键盘
     */
    public static final String DATA_KEY_IS_TEAM_RES_NOTICE_LAUNCH_DINGZWATER = "is_team_res_notice_launch_dingzwater";
    /**
     * 社区表情非强制红包：打开键盘
     */
    public static final String DATA_KEY_IS_QUANDIAN_NOTICE_LAUNCH_DINGZWATER = "is_quandian_notice_launch_dingzwater";
    /**
     * 最后一次检查版本时间
     */
    public static final String DATA_KEY_LAST_CHECK_VERSION_TIME = "last_check_version_time";
    /**
     * 最后一次检查公共配置时间
     */
    public static final String DATA_KEY_LAST_CHECK_CONFIG_TIME = "last_check_config_time";
    //拼音的key
    public static final String DATA_KEY_IME_PY_CONFIGURE = "ime_py_configure";
    //滑键
    public static final String DATA_KEY_IME_HAND_ENABLE = "ime_hand_enable";
    //滑键箭头
    public static final String DATA_KEY_IME_HAND_ARROW = "ime_hand_arrow";
    //夜间模式
    public static final String DATA_KEY_IME_NIGHT_MODE = "ime_night_mode";
    //剪切板
    public static final String DATA_KEY_CLIP = "clip";
    //百度时间
    public static final String DATA_KEY_BAIDU_TIME = "baidu_time";
    //娱乐URL
    public static final String DATA_KEY_GAME_URL = "game_url";
    // 祥玩URL
    public static final String DATA_KEY_XIANG_WAN_GAME = "xiang_wan_game";
    //娱乐顶部菜单
    public static final String DATA_KEY_GAME_MENU = "game_menu";
    //粘贴板顶部菜单
    public static final String DATA_KEY_CK_MENU = "ck_menu";
    //金币配置
    public static final String DATA_KEY_GOLD_CONFIG = "gold_config";
    //本地金币
    public static final String DATA_KEY_GOLD_LOCAL = "gold_local";
    //分享奖励缓存
    public static final String DATA_KEY_SHARE_STATS = "share_stats";
    /**
     * 小游戏时间的key
     */
    public static final String DATA_KEY_LB_MINIGAME_TIME = "lb_minigame_time";
    /**
     * This value starts with "tag_", as most BUS_TAG_ values do; BUS_TAG_VIDEO_OVER starts with
     * "bus_tag_" instead.
     */
    public static final String BUS_TAG_WEB_VIEW = "tag_web_view";
    /**
     * 刮刮卡缓存数据
     */
    public static final String DATA_KEY_SCRATCH_IS_GOT = "scratch_is_got";
    /**
     * The scratch-card group uses four separate keys; TEACH1 and TEACH2 are distinct entries, so
     * each of the two flags is stored independently.
     */
    public static final String DATA_KEY_SCRATCH_AUTO_NUM = "scratch_auto_num";
    public static final String DATA_KEY_SCRATCH_IS_SHOW_TEACH1 = "scratch_is_show_teach1";
    public static final String DATA_KEY_SCRATCH_IS_SHOW_TEACH2 = "scratch_is_show_teach2";
    /**
     * 娱乐游戏时间的key
     */
    public static final String DATA_KEY_SDW_GAME_TIME = "sdw_game_time";
    /**
     * 码表采集最后时间
     */
    public static final String DATA_KEY_IME_WORD_COLLECT_LASTTIME = "ime_word_collect_lasttime";
    public static final String WEB_URL_QUESTIONNAIRE = "https://www.wjx.cn/jq/42895346.aspx";
    public static final String WEB_URL_SHARE = "https://a.app.qq.com/o/simple.jsp?pkgname=com.seltano.ime&ckey=YOUR_CKEY";
    public static final String DATA_KEY_LUCK_DRAW_AUTO = "luck_draw_auto";
    public static final String DATA_KEY_AD_VIDEO_INDEX = "ad_video_index";
    public static final String BUS_TAG_START_MAIN = "tag_start_main";
    public static final String BUS_TAG_USER_LOGIN = "tag_user_login";
    public static final String DATA_KEY_SYN_DATE = "syn_date";
    /**
     * CMD_ values are "cmd_" followed by a number, and CMD_SHARE_REFRESH_SUCCESS further down uses
     * the same scheme, so a new command must use a number that CMD_START_MONEY, CMD_START_SKIN and
     * CMD_SHARE_REFRESH_SUCCESS do not already take.
     */
    public static final String CMD_START_MONEY = "cmd_119";
    public static final String CMD_START_SKIN = "cmd_120";
    // 微信分享
    public static final String PACKAGE_NAME_WX = "com.tencent.mm";
    /**
     * Each PACKAGE_CLS_ value is a fully qualified class name that begins with the matching
     * PACKAGE_NAME_ value, so each pair names one class inside that package.
     */
    public static final String PACKAGE_CLS_WX = "com.tencent.mm.ui.LauncherUI";
    public static final String BUS_TAG_WX_SHARE_RESULT = "tag_wx_share_result";
    // QQ 分享
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_CLS_QQ = "com.tencent.mobileqq.activity.SplashActivity";
    // 微博 分享
    public static final String PACKAGE_NAME_WEIBO = "com.sina.weibo";
    public static final String PACKAGE_CLS_WEIBO = "com.sina.weibo.SplashActivity";
    /**
     * Android hands a request code back unchanged with its result, so this value is what the
     * receiving callback compares against.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO_PERMISSION = 102;
    // 微信登录
    public static final String BUS_TAG_WX_LOGIN_RESULT = "tag_wx_share_result";
    // 微信公众号
    public static final String DEFAULT_WX_GZH = "示例公众号";
    /**
     * 任务重置时间
     */
    public static final String DATA_KEY_LAST_RECOVER_TIME = "last_recover_time";
    /**
     * 视频关闭
     */
    public static final String BUS_TAG_VIDEO_CLOSE = "tag_video_close";
    /**
     * Ends in an underscore, as DATA_KEY_CURRENT_TEAM_INFO and DATA_KEY_HOT_TEAM_RES_LIST do, so
     * any text appended to it stays separated from the key's own text.
     */
    public static final String DATA_KEY_HOT_CLOUD_RES_LIST = "hot_cloud_res_list_";
    public static final String DATA_KEY_ACCESSIBILITY_TEACHING = "accessibility_teaching";
    public static final String DATA_KEY_CURRENT_TEAM_INFO = "hot_current_team_info_";
    public static final String DATA_KEY_HOT_TEAM_RES_LIST = "hot_team_res_list_";
    /**
     * 当前常用词
     */
    public static final String DATA_KEY_CUR_COMMON_LABEL = "cur_common_label";
    public static final String DATA_KEY_CUSTOM_TEMP_ID = "custom_temp_id";
    /**
     * 金币盒子数量
     */
    public static final String DATA_KEY_GOLD_BOX_NUM = "gold_box_num";
    /**
     * 视频播放失败
     */
    public static final String BUS_TAG_VIDEO_FAIL = "tag_video_fail";
    /**
     * 自定义模板
     */
    public static final String BUS_TAG_CHAR_TEMP_CUSTOM = "tag_char_temp_custom";
    //    下载任务
    public static final String DATA_KEY_DOWNLOAD_TASKS = "download_tasks";
    //    斗图
    public static final String DATA_KEY_IME_DOUTU = "ime_doutu";
    public static final String DATA_KEY_DOUTU_TEACHING = "doutu_teaching";
    public static final String DATA_KEY_CUR_CLOUD_RES_LABEL = "cur_cloud_res_label";
    public static final String DATA_KEY_CUR_TEAM_RES_LABEL = "cur_team_res_label";
    public static final String BUS_TAG_TASK_TEACHING = "tag_red_task_teaching";
    public static final String DATA_KEY_FIRST_GOLD_FULL = "first_gold_full";
    public static final String DATA_KEY_IS_FIRST_GOLD_GOT = "is_first_gold_got";
    /**
     * 添加模板
     */
    public static final String BUS_TAG_CHAR_TEMP_ADD = "tag_char_temp_add";
    /**
     * 任务开始动画提示
     */
    public static final String BUS_TAG_TASK_ANIM_TIPS = "tag_task_anim_tips";
    /**
     * 金币增加、不增加发生变化
     */
    public static final String BUS_TAG_OPEN_GOLD_GOT = "tag_open_gold_got";
    /**
     * 分享刷新成功
     */
    public static final String CMD_SHARE_REFRESH_SUCCESS = "cmd_152";
    /**
     * 输入法启用状态
     */
    public static final String BUS_TAG_INPUT_ENABLE = "tag_red_input_enable";
    public static final String DATA_KEY_DONE_PULL_MISSIONS = "done_pull_missions";
    /**
     * Same text as DATA_KEY_DONE_PULL_MISSIONS plus "_test", so the two values are stored side by
     * side and never overwrite each other.
     */
    public static final String DATA_KEY_DONE_PULL_MISSIONS_TEST = "done_pull_missions_test";
    public static final String DATA_KEY_RIME_ASSET_VERSION = "rime_asset_version";
    //码表数量
    public static int IME_WORD_COLLECT_NUM = 200;
    //码表时间
    public static int IME_WORD_COLLECT_TIME = 2;
    /**
     * 视频双倍关闭
     */
    public static final String BUS_TAG_VIDEO_DOUBLE_CLOSE = "tag_video_double_close";
    //码表版本号 用于更新版本
    public static String IME_WORD_VERSION = "1";
    /**
     * 返回红包Activity
     */
    public static final String BUS_TAG_RED_PAECKET_BACK = "tag_red_packet_back";
    /**
     * 视频播放结束
     */
    public static final String BUS_TAG_VIDEO_OVER = "bus_tag_video_over";
    public static final String DATA_KEY_MISSION_BADGE_CLICK_TIME = "mission_badge_click_time";
    public static final String DATA_KEY_USER_PY_INDEX = "user_py_index";
    public static final String DATA_KEY_USER_STROKE_INDEX = "user_stroke_index";
    public static final String DATA_KEY_USER_PY_LAST_RECOVER_TIME = "user_py_last_recover_time";
    public static final String DATA_KEY_NOT_ENABLE = "not_enable";
    //特殊字符开关
    public static final String BUS_TAG_CHAR_SPECIAL_CHANGE = "tag_char_special_change";
    /**
     * 资源是否初始化
     */
    public static final String DATA_KEY_RESCOURCE_INIT = "resource_init";
    /**
     * Both format names are upper-case strings, so a case-sensitive comparison against "jpg" or
     * "png" will not match them.
     */
    public static final String DEFAULT_GENERAT_IMAGE_FORMAT_JPG = "JPG";
    public static final String DEFAULT_GENERAT_IMAGE_FORMAT_PNG = "PNG";
    /**
     * Holds the same number, 1280, as the first argument given to LTSize in
     * DEFAULT_UPLOAD_IMAGE_MAX_SIZE, but the two are separate constants and changing one leaves
     * the other as it is.
     */
    public static final int DEFAULT_GENERAT_IMAGE_SIZE = 1280;
    public static final String WEB_URL_PRIVATE_POLICY = "http://www.baidu.com";
    public static final String WEB_URL_USER_AGREEMENT = "http://www.baidu.com";
    public static final String WEB_URL_SERVICE_AGREEMENT = "http://www.baidu.com";
    public static final String BUS_TAG_SKIN_STATE_UPDATE = "tag_char_skin_state_update";
    public static final String BUS_TAG_SKIN_MODE_UPDATE = "tag_char_skin_mode_update";
    public static final String BUS_TAG_SKIN_DELETE_RES = "tag_char_skin_delete_res";
    public static final String BUS_TAG_SKIN_CUSTOM_MADE = "tag_char_skin_custom_made";
    /**
     * Built once when the class initialises and shared by every reader; final fixes only the
     * reference, not the contents of the object.
     */
    public static final LTSize DEFAULT_UPLOAD_IMAGE_MAX_SIZE = new LTSize(1280, 5000);
    /**
     * Each PHOTO_ field is static and non-final, so a setting one caller assigns stays in effect
     * for every later reader until it is reassigned; a caller that needs the values shown here
     * must set them again itself.
     */
    public static int PHOTO_SPAN_COUNT = 3;
    public static int PHOTO_MAX_PICKER_COUNT = 100;
    public static int PHOTO_PICKER_SIZE = 0;
    /**
     * Has no initialiser, so Java gives it 0 until code assigns a size.
     */
    public static int PHOTO_ALBUM_THUMNAIL_SIZE;
    public static boolean PHOTO_IS_CAMERA = false;
    public static boolean PHOTO_IS_CROP = false;
    public static boolean PHOTO_IS_CROP_SHOW_CONTROLS = true;
    /**
     * PHOTO_CROP_X and PHOTO_CROP_Y both start at 1f, so the two axes begin with equal values.
     */
    public static float PHOTO_CROP_X = 1f;
    public static float PHOTO_CROP_Y = 1f;
    public static boolean PHOTO_IS_SHOW_CONTROL = true;
    public static boolean PHOTO_IS_VIEW = false;
    public static boolean PHOTO_IS_REPEAT = false;
    /**
     * Mutable and starts as an empty string; it holds only what code later assigns.
     */
    public static String RESP_WX_CODE = "";
    //RespCode
    public static final int NETWORK_RESPONSE_CODE_2OO = 200;
    /**
     * Each response-code constant is named after its value; for example,
     * NETWORK_RESPONSE_CODE_1003 is 1003.
     */
    public static final int NETWORK_RESPONSE_CODE_2O1 = 201;
    public static final int NETWORK_RESPONSE_CODE_404 = 404;
    public static final int NETWORK_RESPONSE_CODE_500 = 500;
    public static final int NETWORK_RESPONSE_CODE_505 = 505;
    /**
     * Zero is kept as its own named code, alongside the 2xx, 4xx and 5xx values and the larger
     * codes below.
     */
    public static final int NETWORK_RESPONSE_CODE_0 = 0;
    public static final int NETWORK_RESPONSE_CODE_1003 = 1003;
    public static final int NETWORK_RESPONSE_CODE_1004 = 1004;
    public static final int NETWORK_RESPONSE_CODE_20000 = 20000;
    public static final int NETWORK_RESPONSE_CODE_20001 = 20001;
    /**
     * 打开相册请求码
     */
    public static final int INTENT_ENTER_ALBUM_REQUEST_CODE = 100;
    /**
     * INTENT_ENTER_ALBUM_REQUEST_CODE, REQUEST_CODE_PHOTO_PICKER and REQUEST_CODE_PHOTO_IMAGE take
     * the values 100, 101 and 102.
     */
    public static final int REQUEST_CODE_PHOTO_IMAGE = 102;
    public static final int REQUEST_CODE_PHOTO_PICKER = 101;
    /**
     * 上报类型
     */
    //推荐输入法
    public static final int REPORT_TYPE_ENABLE_IME = 1;
    //领取红包
    public static final int REPORT_TYPE_RED_PACKET = 2;

    /**
     * RequestCode
     */
    public static final int REQUEST_CODE_LOGIN = 1000;


    /**
     * ResultCode
     */
    public static final int RESULT_CODE_LOGIN = 1000;
    /**
     * RESULT_CODE_LOGIN has the same value, 1000, as REQUEST_CODE_LOGIN; Android passes request
     * and result codes as separate arguments, so equal values do not clash, and the failure result
     * takes the next number, 1001.
     */
    public static final int RESULT_CODE_LOGIN_FAILED = 1001;



    //BroadCast Receiver
    public static final String BROADCAST_RIME_INIT = "com.broadcast.rimeinit";
    /**
     * 新增常用语
     */
    public static final String BUS_TAG_COMMON_ADD = "tag_common_add";
    /**
     * 编辑常用语
     */
    public static final String BUS_TAG_COMMON_EDIT = "tag_common_edit";

}
