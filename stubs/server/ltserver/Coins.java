package ltserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import ltserver.Accounts.User;

import static ltserver.StandInServer.Fail;
import static ltserver.StandInServer.Req;
import static ltserver.StandInServer.obj;

/**
 * The coin ledger and coin config, typing coins, sign-in days, tasks and their claims, the
 * turntable, scratch cards, rewarded videos, game/news play time, download tasks and withdrawals.
 * Daily limits count by the server's local date.
 */
class Coins {

    // ---- coin config (what /api/coinconfig hands out; its version goes with every answer)
    static final String CONFIG_VERSION = "1";
    static final int RATE = 10000;                 // coins per yuan
    static final int FULL_VALUE = 100;             // coins in a full keyboard gold box
    static final int TYPING_DAY_CAP = 3000;        // typing coins a day
    static final int VIDEO_COIN = 100, VIDEO_DAY_LIMIT = 10, VIDEO_RULE_TIME = 30;
    static final int SHARE_COIN = 50, SHARE_DAY_LIMIT = 3;
    static final int TURNTABLE_DAY_LIMIT = 10, SCRATCH_DAY_LIMIT = 5;
    static final int[] SIGNIN_COIN = {10, 20, 30, 40, 50, 60, 70};
    static final int[] SIGNIN_EXTRA = {0, 0, 50, 0, 0, 0, 100};
    static final int[] TURNTABLE_PRIZES = {10, 20, 30, 50, 88, 100};
    static final int[][] TURNTABLE_BOXES = {{1, 2, 50}, {2, 5, 100}, {3, 10, 200}};      // box, spins, coin
    static final int[][] SCRATCH_RATES = {{1, 10, 50}, {2, 50, 30}, {3, 100, 15}, {4, 500, 5}}; // id, coin, rate
    static final int SEARCH_COIN = 20;
    static final int[][] SEARCH_BOXES = {{1, 2, 50}, {2, 5, 100}};                             // box, reads, coin
    static final String[][] RMB = {{"1", "3000", "0.3"}, {"2", "10000", "1"}, {"3", "50000", "5"}, {"4", "200000", "20"}};

    /** A task: id, group, link, title, detail, target count, coin, the day counter it reads. */
    static class Task {
        final int id, num, coin;
        final String group, link, title, detail, counter;

        Task(int id, String group, String link, String title, String detail, int num, int coin, String counter) {
            this.id = id;
            this.group = group;
            this.link = link;
            this.title = title;
            this.detail = detail;
            this.num = num;
            this.coin = coin;
            this.counter = counter;
        }
    }

    static final String L = "ltime://letu.com/";
    static final Task[] TASKS = {
            new Task(1, "newbie", L + "enable_ime", "启用输入法", "设置并切换为当前输入法", 1, 300, "ime"),
            new Task(2, "newbie", L + "typewrite", "首次打字", "用输入法打出第一个字", 1, 200, "words_total"),
            new Task(11, "daily", L + "sign_in", "每日签到", "每天签到领金币", 1, 20, "checkin"),
            new Task(12, "daily", L + "share", "分享给好友", "分享输入法给好友", 1, 50, "share"),
            new Task(13, "daily", L + "see_video", "看视频赚金币", "观看完整视频", 5, 100, "video"),
            new Task(14, "daily", L + "typewrite", "打字赚金币", "今日打字满100字", 100, 100, "words"),
            new Task(15, "daily", L + "see_web", "阅读资讯", "阅读资讯文章", 3, 60, "news"),
            new Task(16, "daily", L + "luck_draw", "幸运转盘", "参与幸运转盘", 5, 50, "turntable"),
            new Task(21, "advanced", L + "sogou_task", "搜索任务", "搜索并阅读结果", 5, 80, "search"),
            new Task(22, "advanced", L + "scratch", "刮刮卡", "刮开刮刮卡", 3, 60, "scratch"),
            new Task(23, "advanced", L + "pull_mission", "试玩应用", "完成一个试玩任务", 1, 100, "trial"),
            new Task(24, "advanced", L + "download_task", "下载体验", "下载并体验应用", 1, 100, "download"),
            // more tasks: seconds of play and reading that the game and news screens sync
            new Task(41, "more", L + "lb_minigame", "玩小游戏", "玩小游戏满1分钟", 60, 50, "minigame"),
            new Task(42, "more", L + "sdw_game", "玩热门游戏", "玩热门游戏满1分钟", 60, 50, "sdwgame"),
            new Task(43, "more", L + "baidu", "看资讯", "看最新资讯满1分钟", 60, 30, "baidu"),
            // daily boxes: opened by the number of daily tasks done
            new Task(31, "box", "", "宝箱1", "完成2个日常任务", 2, 50, "daily_done"),
            new Task(32, "box", "", "宝箱2", "完成4个日常任务", 4, 100, "daily_done"),
            new Task(33, "box", "", "宝箱3", "完成6个日常任务", 6, 200, "daily_done"),
    };

    /** Download-and-play tasks: id, name, package, seconds to play, coin. */
    static final Object[][] DOWNLOAD_TASKS = {
            {1, "天天消消乐", "com.example.match3", 60, 300},
            {2, "快乐答题", "com.example.quiz", 120, 500},
    };

    static class Entry {
        int id, uid, coin;
        String name;
        long time;
        boolean doubled;
    }

    static class Wallet {
        final Map<String, Integer> counts = new HashMap<>();   // "day|counter" and lifetime counters
        final Set<String> claims = new HashSet<>();
        final List<String> signDays = new ArrayList<>();
        final Map<String, String> accounts = new HashMap<>();  // draw_type -> bound account
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final Map<String, Integer> videoSessions = new HashMap<>();
        int streak;
    }

    private final StandInServer mServer;
    private final Random mRandom = new Random();
    private final List<Entry> mLedger = new ArrayList<>();
    private final Map<Integer, Wallet> mWallets = new HashMap<>();

    Coins(StandInServer server) {
        mServer = server;
    }

    String configVersion() {
        return CONFIG_VERSION;
    }

    void routes() {
        StandInServer s = mServer;
        s.enc("/api/coinconfig", r -> {
            typed(r);
            return config();
        });
        s.enc("/api/coinuserinfo", r -> userInfo(user(r)));
        s.enc("/api/gettasklist", r -> menus());
        s.enc("/xsactive/getmenutab", r -> list(obj("id", 1, "title", "新手任务"), obj("id", 2, "title", "日常任务"),
                obj("id", 3, "title", "进阶任务")));
        s.enc("/xsactive/getactive", r -> {
            User u = user(r);
            if (r.i("set_ime") == 1 && r.i("pick_ime") == 1) {
                wallet(u).counts.put("ime", 1);
            }
            return taskList(u);
        });
        s.enc("/xsactive/getcoin", r -> claimTask(user(r), r.i("id")));
        s.enc("/api/coinclickget", r -> {
            User u = typed(r);
            int left = TYPING_DAY_CAP - count(u, "typing_coin");
            if (left <= 0) {
                return gold(u, null, 0);        // coin 0: the day's cap is reached
            }
            int coin = Math.min(FULL_VALUE, left);
            add(u, "typing_coin", coin);
            return grant(u, coin, "打字金币");
        });
        s.enc("/api/shareend", r -> {
            User u = user(r);
            limit(u, "share", SHARE_DAY_LIMIT, "今日分享奖励已领完");
            return grant(u, SHARE_COIN, "分享奖励");
        });
        s.enc("/api/checkin", r -> checkin(user(r)));
        s.enc("/api/checkinlist", r -> signinInfo(user(r)));
        s.enc("/api/noviceconfig", r -> {
            User u = user(r);
            int coin = TASKS[0].coin + TASKS[1].coin;
            boolean done = wallet(u).claims.contains("task1") && wallet(u).claims.contains("task2");
            return obj("is_show", done ? 0 : 1, "coin_first", TASKS[0].coin, "coin_second", TASKS[1].coin,
                    "coin", coin, "money", (coin + RATE - 1) / RATE);
        });
        s.enc("/api/usercoinlog", r -> coinLog(user(r), r.i("page"), r.i("pageSize")));

        // rewarded video
        s.enc("/api/coinrideostart", r -> {
            User u = user(r);
            String tid = "v" + u.id + "_" + System.currentTimeMillis();
            wallet(u).videoSessions.put(tid, r.i("exid"));
            return obj("tid", tid, "exid", r.i("exid"), "adtype", r.s("adtype"), "adid", r.s("adid"));
        });
        s.enc("/api/coinrideoend", r -> {
            User u = user(r);
            if (wallet(u).videoSessions.remove(r.s("tid")) == null) {
                throw new Fail(400, "视频记录不存在");
            }
            limit(u, "video", VIDEO_DAY_LIMIT, "今日视频奖励已领完");
            return grant(u, VIDEO_COIN, "看视频奖励");
        });
        s.enc("/api/getvideocoin", r -> {
            User u = user(r);
            limit(u, "video", VIDEO_DAY_LIMIT, "今日视频奖励已领完");
            return grant(u, VIDEO_COIN, "看视频奖励");
        });
        s.enc("/api/getdoublecoin", r -> {
            User u = user(r);
            Entry e = entry(u, r.i("exid"));
            if (e == null || e.coin <= 0) {
                throw new Fail(400, "奖励记录不存在");
            }
            if (e.doubled) {
                throw new Fail(400, "该奖励已翻倍");
            }
            e.doubled = true;
            Map<String, Object> got = grant(u, e.coin, "翻倍奖励");
            got.put("coinex", 0);
            return got;
        });

        // turntable and scratch cards
        s.enc("/api/getturntableinfo", r -> turntable(user(r)));
        s.enc("/api/turntableview", r -> turntable(user(r)));
        s.enc("/api/getturntablecoin", r -> {
            User u = user(r);
            limit(u, "turntable", TURNTABLE_DAY_LIMIT, "今日抽奖次数已用完");
            if (r.i("type") != 1) {
                return gold(u, null, 0);        // a gift spin: the app shows an ad instead of coins
            }
            return grant(u, TURNTABLE_PRIZES[mRandom.nextInt(TURNTABLE_PRIZES.length)], "幸运转盘");
        });
        s.enc("/api/getturntableboxcoin", r -> {
            User u = user(r);
            for (int[] b : TURNTABLE_BOXES) {
                if (b[0] == r.i("box")) {
                    if (count(u, "turntable") < b[1]) {
                        throw new Fail(400, "抽奖次数不足");
                    }
                    claimOnce(u, day() + "|turntable_box" + b[0]);
                    return grant(u, b[2], "转盘宝箱");
                }
            }
            throw new Fail(400, "宝箱不存在");
        });
        s.enc("/api/getscratchinfo", r -> {
            User u = user(r);
            List<Object> config = new ArrayList<>();
            for (int[] x : SCRATCH_RATES) {
                config.add(obj("id", x[0], "coin", x[1], "num", 1, "rate", x[2]));
            }
            return obj("config", config, "current_times", count(u, "scratch"), "num", SCRATCH_DAY_LIMIT,
                    "scratch_auto_limit", 1);
        });
        s.enc("/api/getscratchcoin", r -> {
            User u = user(r);
            for (int[] x : SCRATCH_RATES) {
                if (x[0] == r.i("rateid")) {
                    limit(u, "scratch", SCRATCH_DAY_LIMIT, "今日刮卡次数已用完");
                    return grant(u, x[1], "刮刮卡");
                }
            }
            throw new Fail(400, "奖项不存在");
        });

        // searches, news, trials, games and other one-off rewards
        s.enc("/active/getsearchcoin", r -> searchCoin(user(r), r.i("box_id")));
        s.enc("/api/endcenter", r -> {
            User u = user(r);
            claimOnce(u, day() + "|center" + r.s("taskid"));
            return grant(u, Math.max(1, Math.min(r.i("count"), 60)), "浏览奖励");
        });
        s.enc("/api/endviral", r -> {
            User u = user(r);
            claimOnce(u, day() + "|viral" + r.s("taskid"));
            return grant(u, 50, "游戏奖励");
        });
        s.enc("/api/endshareenjoy", r -> {
            User u = user(r);
            claimOnce(u, day() + "|shareenjoy");
            return grant(u, 50, "享玩奖励");
        });
        s.enc("/api/endxpand", r -> {
            User u = user(r);
            if (!mServer.xpand.finished(u.id, r.i("taskiid"))) {
                throw new Fail(400, "任务未完成");
            }
            claimOnce(u, "xpand" + r.s("taskiid"));
            return grant(u, XPand.award(r.i("taskiid")), "任务墙奖励");
        });
        s.enc("/api/advideostart", r -> event(r, "ad_video"));
        s.enc("/api/adstart", r -> event(r, "ad_dialog"));
        s.enc("/xsactive/datareport", r -> event(r, "report" + r.s("type")));
        s.enc("/api/synminigame", r -> play(r, "minigame"));
        s.enc("/api/synsdwgame", r -> play(r, "sdwgame"));
        s.enc("/api/synbaidu", r -> play(r, "baidu"));

        // download-and-play tasks
        s.enc("/api/getdownloadtasklist", r -> downloadTasks(user(r)));
        s.enc("/api/syncdownloadtask", r -> {
            User u = user(r);
            Object[] t = downloadTask(r.i("taskid"));
            String key = "played" + t[0];
            wallet(u).counts.put(key, Math.max(wallet(u).counts.getOrDefault(key, 0), r.i("times")));
            return null;
        });
        s.enc("/api/enddownloadtask", r -> {
            User u = user(r);
            Object[] t = downloadTask(r.i("taskid"));
            if (wallet(u).counts.getOrDefault("played" + t[0], 0) < (Integer) t[3]) {
                throw new Fail(400, "试玩时间不足");
            }
            claimOnce(u, "download" + t[0]);
            add(u, "download", 1);
            return grant(u, (Integer) t[4], "下载体验：" + t[1]);
        });

        // cash
        s.enc("/api/getdrawinfo", r -> {
            User u = user(r);
            String type = r.s("draw_type");
            return obj("draw_type", r.i("draw_type"), "draw_value", wallet(u).accounts.getOrDefault(type, ""),
                    "appId", "", "appSecret", "", "request_url", "1".equals(type)
                            ? "apiname=com.alipay.account.auth&app_id=standin&target_id=" + u.id + "&auth_type=AUTHACCOUNT" : "");
        });
        s.enc("/api/withdraw", r -> withdraw(user(r), r.s("rmb_id"), r.s("draw_type"), r.s("draw_value")));
        s.enc("/api/getdraw", r -> {
            List<Map<String, Object>> all = new ArrayList<>(wallet(user(r)).withdrawals);
            Collections.reverse(all);
            return page(all, r.i("page"), r.i("pageSize"));
        });
    }

    // ------------------------------------------------------------------ state helpers

    User user(Req r) throws Fail {
        return mServer.accounts.user(r);
    }

    Wallet wallet(User u) {
        return mWallets.computeIfAbsent(u.id, k -> new Wallet());
    }

    static String day() {
        return day(System.currentTimeMillis());
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    int count(User u, String counter) {
        return wallet(u).counts.getOrDefault(day() + "|" + counter, 0);
    }

    void add(User u, String counter, int n) {
        wallet(u).counts.merge(day() + "|" + counter, n, Integer::sum);
    }

    /** Counts one more use of a daily limit, or refuses when it is used up. */
    void limit(User u, String counter, int max, String message) throws Fail {
        if (count(u, counter) >= max) {
            throw new Fail(400, message);
        }
        add(u, counter, 1);
    }

    void claimOnce(User u, String key) throws Fail {
        if (!wallet(u).claims.add(key)) {
            throw new Fail(400, "奖励已领取");
        }
    }

    /** Typing figures (keycount, wordcount) the keyboard reports since its last report. */
    private User typed(Req r) throws Fail {
        User u = user(r);
        int words = Math.max(0, r.i("wordcount"));
        add(u, "words", words);
        add(u, "keys", Math.max(0, r.i("keycount")));
        wallet(u).counts.merge("words_total", words, Integer::sum);
        return u;
    }

    /** Adds coins to the ledger and answers as LTGoldGot. */
    Map<String, Object> grant(User u, int coin, String name) {
        Entry e = new Entry();
        e.id = mLedger.size() + 1;
        e.uid = u.id;
        e.coin = coin;
        e.name = name;
        e.time = System.currentTimeMillis() / 1000;
        mLedger.add(e);
        StandInServer.log("user " + u.id + " " + (coin >= 0 ? "+" : "") + coin + " " + name);
        return gold(u, e, coin);
    }

    private Map<String, Object> gold(User u, Entry e, int coin) {
        int[] sums = sums(u);
        return obj("cointxt", coin > 0 ? "恭喜获得" + coin + "金币" : "", "coin", coin,
                "coinex", coin > 0 ? coin : 0, "exid", e == null ? 0 : e.id, "today_coin", sums[3],
                "total_coin", sums[0], "can_rmb", rmb(sums[0]), "showType", 0);
    }

    private Entry entry(User u, int id) {
        return id > 0 && id <= mLedger.size() && mLedger.get(id - 1).uid == u.id ? mLedger.get(id - 1) : null;
    }

    /** avail, total earned, used, earned today. */
    int[] sums(User u) {
        int[] s = new int[4];
        String today = day();
        for (Entry e : mLedger) {
            if (e.uid != u.id) {
                continue;
            }
            s[0] += e.coin;
            if (e.coin > 0) {
                s[1] += e.coin;
                if (day(e.time * 1000) .equals(today)) {
                    s[3] += e.coin;
                }
            } else {
                s[2] -= e.coin;
            }
        }
        return s;
    }

    static double rmb(int coins) {
        return Math.floor(coins * 100.0 / RATE) / 100;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 20 : size;
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    // ------------------------------------------------------------------ answers

    private Map<String, Object> config() {
        List<Object> rmb = new ArrayList<>();
        for (String[] x : RMB) {
            rmb.add(obj("rmb_id", x[0], "coin", Integer.parseInt(x[1]), "money", x[2]));
        }
        List<Object> chest = new ArrayList<>();
        for (int[] b : TURNTABLE_BOXES) {
            chest.add(obj("box", b[0], "coin", b[2]));
        }
        return obj("rate", RATE, "wheel_count_limit", TURNTABLE_DAY_LIMIT, "video_count_limit", VIDEO_DAY_LIMIT,
                "video_rule_time", VIDEO_RULE_TIME, "gold_type_mode", 1, "gold_full_value", FULL_VALUE,
                "luckdraw_ad_percent", 50, "luckdraw_ad_can_back", 1, "click_rule_time", 0, "viral_timer", 60,
                "viral_play_video", 1, "coin_day", TYPING_DAY_CAP, "chest_award", chest, "rmb_list", rmb,
                "draw_type", list(obj("draw_type", 1, "name", "支付宝"), obj("draw_type", 2, "name", "微信")),
                "gotolist", list(obj("id", 11, "title", "幸运转盘", "link_url", L + "luck_draw", "active_type", 11),
                        obj("id", 10, "title", "红包", "link_url", L + "red_packet", "active_type", 10)));
    }

    private Map<String, Object> userInfo(User u) {
        int[] s = sums(u);
        Wallet w = wallet(u);
        return obj("user_id", u.id, "total_coin", s[1], "avail_coin", s[0], "used_coin", s[2], "today_coin", s[3],
                "wheel_count", count(u, "turntable"), "video_count", count(u, "video"), "today_word", count(u, "words"),
                "coin_max", TYPING_DAY_CAP, "share_count", Math.max(0, SHARE_DAY_LIMIT - count(u, "share")),
                "share_coin", SHARE_COIN, "can_rmb", rmb(s[0]), "menu_list", menus(), "banner_list", banners(),
                "ischeck", w.signDays.contains(day()) ? 1 : 0, "first_gold", s[1] == 0 ? 1 : 0,
                "withdraw_tag", w.withdrawals.isEmpty() ? "首次提现" + RMB[0][2] + "元" : "");
    }

    private List<Object> menus() {
        return list(obj("id", 1, "title", "幸运转盘", "keyword", "turntable", "link_type", 1, "link_url", L + "luck_draw",
                        "active_type", 1, "button_text", "去抽奖"),
                obj("id", 2, "title", "看视频", "keyword", "video", "link_type", 1, "link_url", L + "see_video",
                        "active_type", 1, "button_text", "去观看"),
                obj("id", 3, "title", "刮刮卡", "keyword", "picture", "link_type", 1, "link_url", L + "scratch",
                        "active_type", 1, "button_text", "去刮卡"));
    }

    /** The user centre's banner: an H5 menu page (link_type 2) and the cloud backup. */
    private List<Object> banners() {
        String img = mServer.base + "/files/img/banner";
        return list(obj("id", 11, "title", "福利中心", "icon", img + "11.png", "link_type", 2,
                        "link_url", mServer.base + "/wap/menu", "active_type", 3),
                obj("id", 12, "title", "云备份", "icon", img + "12.png", "link_type", 1,
                        "link_url", L + "backup_main", "active_type", 3));
    }

    private int progress(User u, Task t) {
        switch (t.counter) {
            case "ime":
            case "words_total":
                return wallet(u).counts.getOrDefault(t.counter, 0);
            case "checkin":
                return wallet(u).signDays.contains(day()) ? 1 : 0;
            case "daily_done":
                int done = 0;
                for (Task d : TASKS) {
                    if (d.group.equals("daily") && progress(u, d) >= d.num) {
                        done++;
                    }
                }
                return done;
            default:
                return count(u, t.counter);
        }
    }

    private String claimKey(Task t) {
        return t.group.equals("newbie") ? "task" + t.id : day() + "|task" + t.id;
    }

    private Map<String, Object> taskInfo(User u, Task t) {
        int p = progress(u, t);
        int isGet = wallet(u).claims.contains(claimKey(t)) ? 2 : p >= t.num ? 1 : 0;
        return obj("id", t.id, "coin_type", "coin", "title", t.title, "detail", t.detail, "link_url", t.link,
                "link_type", 1, "button_text", "去完成", "num", t.num, "coin", t.coin, "coin_desc", "+" + t.coin,
                "current_times", Math.min(p, t.num), "icon", "", "is_get", isGet);
    }

    private Map<String, Object> taskList(User u) {
        Map<String, List<Object>> groups = new HashMap<>();
        for (Task t : TASKS) {
            groups.computeIfAbsent(t.group, k -> new ArrayList<>()).add(taskInfo(u, t));
        }
        int daily = 0;
        for (Task t : TASKS) {
            daily += t.group.equals("daily") ? 1 : 0;
        }
        return obj("newbie_task", groups.get("newbie"), "daliy_task", groups.get("daily"),
                "advanced_task", groups.get("advanced"), "more_task", groups.get("more"), "banner_task", list(),
                "daily_box", groups.get("box"), "daily_box_desc", "完成日常任务开宝箱", "dailybox_count", daily,
                "dailybox_current_times", progress(u, TASKS[TASKS.length - 1]), "total_coin", sums(u)[0],
                "signin_info", signinInfo(u));
    }

    private Map<String, Object> claimTask(User u, int id) throws Fail {
        for (Task t : TASKS) {
            if (t.id == id) {
                if (progress(u, t) < t.num) {
                    throw new Fail(400, "任务尚未完成");
                }
                claimOnce(u, claimKey(t));
                return grant(u, t.coin, t.title);
            }
        }
        throw new Fail(400, "任务不存在");
    }

    /** Sign-in days run in a cycle of 7; a missed day starts again at day 1. */
    private Map<String, Object> checkin(User u) throws Fail {
        Wallet w = wallet(u);
        String today = day();
        if (w.signDays.contains(today)) {
            throw new Fail(400, "今日已签到");
        }
        String yesterday = day(System.currentTimeMillis() - 24L * 3600 * 1000);
        w.streak = w.signDays.contains(yesterday) ? w.streak + 1 : 1;
        w.signDays.add(today);
        add(u, "checkin", 1);
        int i = (w.streak - 1) % 7;
        return grant(u, SIGNIN_COIN[i] + SIGNIN_EXTRA[i], "签到第" + w.streak + "天");
    }

    private Map<String, Object> signinInfo(User u) {
        Wallet w = wallet(u);
        boolean today = w.signDays.contains(day());
        boolean yesterday = w.signDays.contains(day(System.currentTimeMillis() - 24L * 3600 * 1000));
        int streak = today || yesterday ? w.streak : 0;
        int done = today ? (streak - 1) % 7 + 1 : streak % 7;   // days of this cycle already signed
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(obj("day", "第" + (i + 1) + "天", "is_check", i < done ? 1 : 0, "coin", SIGNIN_COIN[i],
                    "mcoin", SIGNIN_EXTRA[i]));
        }
        int next = today ? done % 7 : done;
        return obj("is_check", today ? 1 : 0, "check_count", streak, "next_coin", SIGNIN_COIN[next] + SIGNIN_EXTRA[next],
                "share_count", Math.max(0, SHARE_DAY_LIMIT - count(u, "share")), "share_coin", SHARE_COIN, "list", days);
    }

    private List<Object> coinLog(User u, int page, int size) {
        List<Object> all = new ArrayList<>();
        for (int i = mLedger.size() - 1; i >= 0; i--) {
            Entry e = mLedger.get(i);
            if (e.uid == u.id) {
                all.add(obj("name", e.name, "update", e.time, "coin", e.coin,
                        "coin_desc", (e.coin >= 0 ? "+" : "") + e.coin));
            }
        }
        return page(all, page, size);
    }

    private Map<String, Object> turntable(User u) {
        List<Object> boxes = new ArrayList<>();
        for (int[] b : TURNTABLE_BOXES) {
            boolean claimed = wallet(u).claims.contains(day() + "|turntable_box" + b[0]);
            boxes.add(obj("box", b[0], "minCount", b[1], "coin", b[2],
                    "is_get", claimed ? 2 : count(u, "turntable") >= b[1] ? 1 : 0));
        }
        return obj("config", boxes, "current_times", count(u, "turntable"), "num", TURNTABLE_DAY_LIMIT);
    }

    /** Today's search task: reads done, the reward per read and the boxes they open. */
    Map<String, Object> sogouInfo(User u) {
        Task t = TASKS[8];
        int done = count(u, "search");
        List<Object> boxes = new ArrayList<>();
        for (int[] b : SEARCH_BOXES) {
            boolean claimed = wallet(u).claims.contains(day() + "|search_box" + b[0]);
            boxes.add(obj("box_id", b[0], "num", b[1], "coin", b[2], "status", claimed ? 2 : done >= b[1] ? 1 : 0));
        }
        return obj("title", t.title, "desc", t.detail, "current_num", done, "total_num", t.num,
                "task_coin", SEARCH_COIN, "rule_time", 15, "is_hard", 0, "status", done >= t.num ? 1 : 0,
                "box_list", boxes);
    }

    /** box_id 0: one search read; else a box opened by the searches done today. */
    private Map<String, Object> searchCoin(User u, int box) throws Fail {
        if (box <= 0) {
            limit(u, "search", TASKS[8].num, "今日搜索任务已完成");
            return grant(u, SEARCH_COIN, "搜索奖励");
        }
        for (int[] b : SEARCH_BOXES) {
            if (b[0] == box) {
                if (count(u, "search") < b[1]) {
                    throw new Fail(400, "搜索次数不足");
                }
                claimOnce(u, day() + "|search_box" + box);
                return grant(u, b[2], "搜索宝箱");
            }
        }
        throw new Fail(400, "宝箱不存在");
    }

    private Object event(Req r, String counter) throws Fail {
        add(user(r), counter, 1);
        return null;
    }

    private Object play(Req r, String counter) throws Fail {
        add(user(r), counter, Math.max(0, r.i("gtime")));
        return null;
    }

    private Object[] downloadTask(int id) throws Fail {
        for (Object[] t : DOWNLOAD_TASKS) {
            if ((Integer) t[0] == id) {
                return t;
            }
        }
        throw new Fail(400, "任务不存在");
    }

    private List<Object> downloadTasks(User u) {
        List<Object> out = new ArrayList<>();
        String base = mServer.base;
        for (Object[] t : DOWNLOAD_TASKS) {
            int played = wallet(u).counts.getOrDefault("played" + t[0], 0);
            boolean claimed = wallet(u).claims.contains("download" + t[0]);
            int isGet = claimed ? 2 : played >= (Integer) t[3] ? 1 : 0;
            out.add(obj("id", t[0], "title", t[1], "name", t[1], "logo", base + "/files/img/task" + t[0] + ".png",
                    "detail", "下载并试玩" + t[3] + "秒", "apkurl", base + "/files/apk/" + t[2] + ".apk", "appid", t[2],
                    "player", 1000 * (Integer) t[0], "playtime", t[3], "coin", t[4], "is_get", isGet,
                    "status", claimed ? 4 : isGet == 1 ? 3 : -1, "current_time", played,
                    "images", list(base + "/files/img/task" + t[0] + "_1.png", base + "/files/img/task" + t[0] + "_2.png")));
        }
        return out;
    }

    /**
     * A withdrawal needs a known amount, the coins for it and an account; the first account given for
     * a type is bound to it. The coins leave the ledger and the record waits for review (status 0).
     */
    private Object withdraw(User u, String rmbId, String type, String value) throws Fail {
        String[] rmb = null;
        for (String[] x : RMB) {
            if (x[0].equals(rmbId)) {
                rmb = x;
            }
        }
        if (rmb == null) {
            throw new Fail(400, "请选择提现金额");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail(400, "请选择提现方式");
        }
        Wallet w = wallet(u);
        String bound = w.accounts.get(type);
        if (value.isEmpty() && bound == null) {
            throw new Fail(400, "请先绑定提现账户");
        }
        if (bound != null && !value.isEmpty() && !bound.equals(value)) {
            throw new Fail(400, "提现账户与已绑定账户不一致");
        }
        int coin = Integer.parseInt(rmb[1]);
        if (sums(u)[0] < coin) {
            throw new Fail(400, "金币不足");
        }
        w.accounts.put(type, bound != null ? bound : value);
        grant(u, -coin, "提现" + rmb[2] + "元");
        w.withdrawals.add(obj("coin", coin, "money", Float.parseFloat(rmb[2]),
                "remark", ("1".equals(type) ? "支付宝" : "微信") + "提现", "created", System.currentTimeMillis() / 1000,
                "status", 0, "draw_type", Integer.parseInt(type), "draw_value", w.accounts.get(type)));
        return null;
    }
}
