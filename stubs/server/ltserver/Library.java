package ltserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

import ltserver.Accounts.User;

import static ltserver.StandInServer.Envelope;
import static ltserver.StandInServer.Fail;
import static ltserver.StandInServer.Raw;
import static ltserver.StandInServer.Req;
import static ltserver.StandInServer.obj;

/**
 * Files (uploads, backups, skin zips, generated images), skins, the phrase and character
 * libraries, backups, missions, search keywords, stickers, the app and dictionary versions, ad
 * config, and the few outside services the app calls (WeChat token, Qiniu upload).
 */
class Library {

    private static final String[][] SKINS = {
            {"清新蓝", "FF4A90E2"}, {"森林绿", "FF2E9E5B"}, {"樱花粉", "FFF48FB1"}, {"暗夜黑", "FF263238"}};
    private static final Object[][] COMMONS = {
            {1, "问候", new String[]{"你好，在吗？", "早上好！", "晚安，好梦。"}},
            {2, "工作", new String[]{"收到，马上处理。", "好的，稍后回复您。", "会议改到下午三点。"}},
            {3, "祝福", new String[]{"生日快乐！", "新年快乐，万事如意！", "祝你一切顺利！"}}};
    private static final String[] CHAR_TEMPS = {
            "(｡･ω･｡)ﾉ♡ 早安", "✿ 今天也要加油 ✿", "☆*:.｡. 晚安 .｡.:*☆", "ヾ(≧▽≦*)o 好开心", "♪～(´ε｀ ) 摸鱼中"};
    private static final Object[][] SPECIAL = {
            {1, "数学", "±×÷≈≠≤≥∞√∑∫π"}, {2, "箭头", "←↑→↓↖↗↘↙⇐⇒"}, {3, "货币", "¥$€£¢₩₹"}, {4, "符号", "★☆♠♥♣♦♪♫✓✔"}};
    private static final String[] STICKER_TAGS = {"哈哈", "加油", "晚安", "谢谢", "好的", "点赞"};
    private static final String[] KEYWORDS = {"天气预报", "今日新闻", "美食做法", "旅游攻略", "电影推荐", "健身计划",
            "数码评测", "学习方法", "理财知识", "养花技巧", "历史故事", "汽车资讯"};
    private static final Object[][] PULL_MISSIONS = {
            {1, "每日阅读", "com.example.reader", 60, 30, 1}, {2, "小游戏试玩", "com.example.game", 80, 60, 2}};
    private static final Object[][] TEST_MISSIONS = {
            {101, "体验天气助手", "com.example.weather", 50}, {102, "体验记账本", "com.example.ledger", 80}};
    private static final Object[][] WEB_MISSIONS = {
            {1, "今日热点", 30, 10}, {2, "科技前沿", 40, 10}, {3, "生活妙招", 30, 10}};
    private static final int WEB_READS = 2;
    static final String AD_CONFIG_PATH = "/ad/config";
    static final String AD_LOG_PATH = "/ad/uploading";

    private static class Skin {
        int id;
        String name;
        String color;
        long time;
        int size;
        final Set<Integer> collectors = new HashSet<>();
    }

    private final StandInServer mServer;
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final List<Skin> mSkins = new ArrayList<>();
    private final Map<String, Map<String, Object>> mBackups = new HashMap<>();   // "uid|kind" -> backup
    private final Map<String, String> mUploadTokens = new HashMap<>();           // token -> key
    private final Map<String, Integer> mStarted = new HashMap<>();               // taskid -> mission id
    private final Map<String, Integer> mReads = new HashMap<>();                 // taskid -> reads
    private final Map<String, Integer> mTestActs = new HashMap<>();              // "uid|tid" -> action
    private final Map<String, String> mAdPassports = new HashMap<>();
    private final List<String> mAdEvents = new ArrayList<>();
    private final List<String> mAnswers = new ArrayList<>();
    private final KeyPair mTokenKeys;
    private String mAppVersion, mAppDescription = "";
    private int mAppForce;
    private final Map<String, String> mDictVersion = new HashMap<>();
    private int mKwdTurn;
    private int mNextTask = 1;

    Library(StandInServer server) {
        mServer = server;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            mTokenKeys = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < SKINS.length; i++) {
            Skin s = new Skin();
            s.id = 20001 + i;
            s.name = SKINS[i][0];
            s.color = SKINS[i][1];
            s.time = now - (SKINS.length - i) * 86400L;
            byte[] zip = skinZip(s.color);
            s.size = Math.max(1, zip.length / 1024);
            mFiles.put("skin/" + s.id + ".zip", zip);
            mSkins.add(s);
        }
    }

    /** Makes a new app version (or dictionary) the current one; tests and the console use these. */
    void publishApp(String version, String description, boolean force) {
        mAppVersion = version;
        mAppDescription = description;
        mAppForce = force ? 1 : 0;
    }

    void publishDictionary(String kind, String version, byte[] file) {
        mDictVersion.put(kind, version);
        mFiles.put(dictionaryFile(kind, version), file);
    }

    private static String appFile(String version) {
        return "app/ime_" + version + ".apk";
    }

    private static String dictionaryFile(String kind, String version) {
        return "dict/" + kind + "_" + version + ".bin";
    }

    /** The file of a published dictionary; "" (nothing to download) while none is published. */
    private String dictionaryUrl(String kind) {
        String version = mDictVersion.get(kind);
        return version == null ? "" : mServer.base + "/files/" + dictionaryFile(kind, version);
    }

    /** Whether version a is above b, compared number by number ("1.10" above "1.9"); a missing b is below all. */
    private static boolean newer(String a, String b) {
        if (b == null || b.isEmpty()) {
            return true;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    void routes() {
        StandInServer s = mServer;
        // phrase and character libraries
        s.enc("/api/commonlist", r -> {
            List<Object> out = new ArrayList<>();
            for (Object[] c : COMMONS) {
                out.add(obj("id", c[0], "name", c[1], "data", c[2]));
            }
            return out;
        });
        s.enc("/api/chartemplist", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < CHAR_TEMPS.length; i++) {
                out.add(obj("id", i + 1, "content", CHAR_TEMPS[i], "lasttime", mSkins.get(0).time));
            }
            return out;
        });
        s.enc("/api/charspeciallabel", r -> {
            List<Object> out = new ArrayList<>();
            for (Object[] c : SPECIAL) {
                out.add(obj("typeid", c[0], "typeName", c[1]));
            }
            return out;
        });
        s.enc("/api/charspeciallist", r -> {
            List<Object> out = new ArrayList<>();
            for (Object[] c : SPECIAL) {
                if ((Integer) c[0] == r.i("typeid")) {
                    String chars = (String) c[2];
                    for (int i = 0; i < chars.length(); i++) {
                        out.add(obj("id", (Integer) c[0] * 1000 + i, "charTxt", chars.substring(i, i + 1), "typeid", c[0]));
                    }
                }
            }
            return out;
        });

        // skins
        s.enc("/api/skinlist", r -> skins(user(r), r.s("status"), r.i("page"), r.i("pageSize")));
        s.enc("/api/skincollect", r -> {
            User u = user(r);
            for (Skin k : mSkins) {
                if (k.id == r.i("id")) {
                    k.collectors.add(u.id);
                    return null;
                }
            }
            throw new Fail(404, "没有找到数据");
        });

        // backups: phrases, clipboard and fancy text go to the upload host, then get registered
        s.enc("/api/backuptype", r -> {
            User u = user(r);
            List<Object> out = new ArrayList<>();
            String[] names = {"常用语", "粘贴板", "花样文字"};
            for (int i = 0; i < 3; i++) {
                // only the kinds backed up (the backup screen reads "no history" from an empty list)
                Map<String, Object> b = mBackups.get(u.id + "|" + (i + 1));
                if (b != null) {
                    out.add(obj("id", i + 1, "typeName", names[i], "count", b.get("count"), "updateTime", b.get("updateTime")));
                }
            }
            return out;
        });
        s.enc("/api/backuptoken", r -> {
            User u = user(r);
            List<Object> tokens = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                String key = "backup/" + u.id + "/" + type + "_" + UUID.randomUUID().toString().substring(0, 8) + ".json";
                // shaped as a Qiniu upload token (access key, signature, URL-safe Base64 of the policy)
                String policy = StandInServer.GSON.toJson(obj("scope", "backup:" + key,
                        "deadline", System.currentTimeMillis() / 1000 + 3600));
                String token = "standin" + u.id + ":" + UUID.randomUUID().toString().substring(0, 8) + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                mUploadTokens.put(token, key);
                tokens.add(obj("token", sealed(token), "type", type, "key", key));
            }
            return obj("tokeyArray", tokens, "domain", mServer.base + "/files/");
        });
        s.enc("/api/uploadcommon", r -> register(r, 1));
        s.enc("/api/uploadclip", r -> register(r, 2));
        s.enc("/api/uploadchartemp", r -> register(r, 3));
        s.enc("/api/downloadcommon", r -> recover(r, 1, "sentence"));
        s.enc("/api/downloadclip", r -> recover(r, 2, "clipboard"));
        s.enc("/api/downloadchartemp", r -> recover(r, 3, "font"));
        s.enc("/api/uploadpy", r -> {
            User u = user(r);
            byte[] py = r.files.get("pyfile");
            byte[] st = r.files.get("stfile");
            if (py == null && st == null) {
                throw new Fail(400, "请选择备份文件");
            }
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> b = obj("pyfile", "", "stfile", "", "lasttime", now * 1000);
            if (py != null) {
                b.put("pyfile", put("py/" + u.id + "/userPY_" + now + ".bin", py));
            }
            if (st != null) {
                b.put("stfile", put("py/" + u.id + "/userSK_" + now + ".bin", st));
            }
            mBackups.put(u.id + "|py", b);
            return b;
        });
        s.enc("/api/downloadpy", r -> {
            Map<String, Object> b = mBackups.get(user(r).id + "|py");
            if (b == null) {
                throw new Fail(404, "没有找到备份");
            }
            return b;
        });
        s.enc("/api/uploadfeedimg", r -> {
            User u = user(r);
            Map<String, Object> out = obj();
            for (String k : new String[]{"img1", "img2", "img3"}) {
                if (r.files.containsKey(k)) {
                    out.put(k + "_url", put("feedback/" + u.id + "/" + UUID.randomUUID() + ".jpg", r.files.get(k)));
                }
            }
            return out;
        });
        // the upload host (Qiniu form upload: token, key, file)
        s.plain("/", r -> {
            String key = mUploadTokens.get(r.s("token"));
            if (key == null || !key.equals(r.s("key")) || !r.files.containsKey("file")) {
                return new Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            }
            mUploadTokens.remove(r.s("token"));
            put(key, r.files.get("file"));
            return json(200, obj("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(r.files.get("file")))));
        });

        // app and dictionary versions
        s.enc("/api/getsetting", r -> {
            String app = mAppVersion != null ? mAppVersion : r.s("version_name");
            String appPy = r.s("pyversion"), appSt = r.s("strokeversion");
            String py = mDictVersion.getOrDefault("pinyin", appPy);
            String st = mDictVersion.getOrDefault("stroke", appSt);
            // the files are named only when one dictionary is newer than the app's; then both
            boolean newer = newer(py, appPy) || newer(st, appSt);
            return obj("Android", obj("version", app, "description", mAppDescription,
                    "downloadURL", mAppVersion == null ? "" : mServer.base + "/files/" + appFile(mAppVersion), "isforce", mAppForce,
                    "shareurl", mServer.base + "/page/share",
                    "thesaurus", obj("pinyin_version", py, "stroke_version", st,
                            "pinyin_download_url", newer ? dictionaryUrl("pinyin") : "", "stroke_download_url", newer ? dictionaryUrl("stroke") : "",
                            "collection_interval", 3600, "collection_num", 100)));
        });

        // missions: pull (trial) missions, test missions, web (news) missions, searches
        s.enc("/api/pullmission", r -> {
            User u = user(r);
            List<Object> list = new ArrayList<>();
            for (Object[] m : PULL_MISSIONS) {
                boolean done = mServer.coins.wallet(u).claims.contains(Coins.day() + "|pull" + m[0]);
                list.add(obj("id", m[0], "name", m[1], "package_name", m[2], "coin", m[3], "mission_time", m[4],
                        "type", m[5], "is_newcomer", 1, "mission_state", done ? 1 : 0, "icon", mServer.base + "/files/img/pull" + m[0] + ".png",
                        "description", "打开并体验" + m[4] + "秒", "apk_url", mServer.base + "/files/apk/" + m[2] + ".apk",
                        "update_time", done ? secondsUntilTomorrow() : 0, "url", mServer.base + "/page/mission/" + m[0],
                        "mini_appid", "wxstandin" + m[0], "mini_username", "gh_mission" + m[0], "mini_path", "pages/index?id=" + m[0]));
            }
            return obj("active_update_text", "每日更新试玩任务", "is_show_download", 1, "list", list);
        });
        s.enc("/api/startpullmission", r -> {
            User u = user(r);
            Object[] m = find(PULL_MISSIONS, r.i("id"));
            String taskid = "pm" + u.id + "_" + m[0] + "_" + mNextTask++;
            mStarted.put(taskid, (Integer) m[0]);
            return obj("id", m[0], "taskid", taskid, "mission_time", m[4], "coin", m[3]);
        });
        s.enc("/api/activeend", r -> {
            User u = user(r);
            Integer id = mStarted.get(r.s("taskid"));
            if (id == null || !r.s("taskid").startsWith("pm" + u.id + "_")) {
                throw new Fail(400, "任务不存在");
            }
            mServer.coins.claimOnce(u, Coins.day() + "|pull" + id);
            mServer.coins.add(u, "trial", 1);
            return mServer.coins.grant(u, (Integer) find(PULL_MISSIONS, id)[3], "试玩：" + find(PULL_MISSIONS, id)[1]);
        });
        s.enc("/api/showlist", r -> {
            User u = user(r);
            List<Object> items = new ArrayList<>();
            for (Object[] m : TEST_MISSIONS) {
                boolean claimed = mServer.coins.wallet(u).claims.contains("test" + m[0]);
                items.add(obj("tid", m[0], "tname", m[1], "apppkg", m[2], "tcoin", m[3],
                        "icon", mServer.base + "/files/img/test" + m[0] + ".png", "tdesc", "下载并打开体验",
                        "appurl", mServer.base + "/files/apk/" + m[2] + ".apk", "applink", m[2] + "://open",
                        "type", 0, "ustatus", claimed ? 1 : 0));
            }
            return new Envelope(obj("ret", "succ", "msg", "", "data", obj("items", items)));
        });
        s.enc("/api/submitact", r -> {
            User u = user(r);
            for (String pair : r.s("tids").split(",")) {
                String[] x = pair.split("\\|");
                if (x.length == 2 && !x[0].isEmpty()) {
                    mTestActs.merge(u.id + "|" + x[0].trim(), Integer.parseInt(x[1].trim()), Math::max);
                }
            }
            return new Envelope(obj("ret", "succ", "msg", ""));
        });
        s.enc("/api/endactive", r -> {
            User u = user(r);
            Object[] m = find(TEST_MISSIONS, r.i("tid"));
            if (mTestActs.getOrDefault(u.id + "|" + m[0], -1) < 1) {     // not started (action 1)
                throw new Fail(400, "任务尚未开始");
            }
            mServer.coins.claimOnce(u, "test" + m[0]);
            mServer.coins.add(u, "trial", 1);
            return mServer.coins.grant(u, (Integer) m[3], "体验：" + m[1]);
        });
        s.enc("/api/webmission", r -> {
            User u = user(r);
            List<Object> out = new ArrayList<>();
            for (Object[] m : WEB_MISSIONS) {
                out.add(webMission(u, m, null));
            }
            return out;
        });
        s.enc("/api/startwebmission", r -> {
            User u = user(r);
            Object[] m = find(WEB_MISSIONS, r.i("id"));
            String taskid = "wm" + u.id + "_" + m[0] + "_" + Coins.day();
            mStarted.put(taskid, (Integer) m[0]);
            return webMission(u, m, taskid);
        });
        s.enc("/api/updatewebmission", r -> {
            User u = user(r);
            Integer id = mStarted.get(r.s("taskid"));
            if (id == null || !r.s("taskid").startsWith("wm" + u.id + "_")) {
                throw new Fail(400, "任务不存在");
            }
            mReads.merge(r.s("taskid"), 1, (a, b) -> Math.min(WEB_READS, a + b));
            return webMission(u, find(WEB_MISSIONS, id), r.s("taskid"));
        });
        s.enc("/api/endnews", r -> {
            User u = user(r);
            Integer id = mStarted.get(r.s("taskid"));
            if (id == null || mReads.getOrDefault(r.s("taskid"), 0) < WEB_READS) {
                throw new Fail(400, "阅读未完成");
            }
            mServer.coins.claimOnce(u, r.s("taskid"));
            mServer.coins.add(u, "news", 1);
            return mServer.coins.grant(u, (Integer) find(WEB_MISSIONS, id)[2], "阅读：" + find(WEB_MISSIONS, id)[1]);
        });
        s.enc("/api/sogouinfo", r -> mServer.coins.sogouInfo(user(r)));
        s.plain("/api/sogoukwd", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                String k = KEYWORDS[(mKwdTurn + i) % KEYWORDS.length];
                out.add(obj("kwd", k, "type", "1", "pvid", "pv" + (mKwdTurn + i),
                        "url", mServer.base + "/page/search?kwd=" + URLEncoder.encode(k, StandardCharsets.UTF_8)));
            }
            mKwdTurn += 6;
            return json(200, out);
        });

        // stickers (the sticker search GET the keyboard makes)
        s.plain("/api/newsearch", r -> {
            List<Object> hits = new ArrayList<>();
            for (int i = 0; i < STICKER_TAGS.length * 8; i++) {
                String tag = STICKER_TAGS[i / 8];
                if (r.s("keyword").isEmpty() || tag.contains(r.s("keyword")) || r.s("keyword").contains(tag)) {
                    hits.add(obj("out_id", i + 1, "image_url", mServer.base + "/files/img/sticker" + (i + 1) + ".png"));
                }
            }
            int page = Math.max(1, r.i("page"));
            List<Object> part = Coins.page(hits, page, 12);
            return new Envelope(obj("code", 200, "message", "success",
                    "data", obj("list", part, "more", page * 12 < hits.size() ? 1 : 0)));
        });

        // the questionnaire (an outside survey page): a form, its answers kept
        s.plain("/jq/42895346.aspx", r -> {
            String body;
            if ("POST".equals(r.method)) {
                mAnswers.add(r.p.toString());
                body = "<p>提交成功，感谢参与！</p>";
            } else {
                body = "<form method=\"post\"><p>您每天使用输入法打字多久？</p>"
                        + "<p><label><input type=\"radio\" name=\"q1\" value=\"1\">少于1小时</label></p>"
                        + "<p><label><input type=\"radio\" name=\"q1\" value=\"2\">1到3小时</label></p>"
                        + "<p><label><input type=\"radio\" name=\"q1\" value=\"3\">3小时以上</label></p>"
                        + "<p>您的建议：</p><p><textarea name=\"q2\"></textarea></p><p><button type=\"submit\">提交</button></p></form>";
            }
            return page("调查问卷", body);
        });

        // WeChat code -> openid
        s.plain("/sns/oauth2/access_token", r -> {
            if (r.s("code").isEmpty()) {
                return json(200, obj("errcode", 40029, "errmsg", "invalid code"));
            }
            String openid = "o" + Integer.toHexString(r.s("code").hashCode());
            return json(200, obj("access_token", UUID.randomUUID().toString(), "expires_in", 7200,
                    "refresh_token", UUID.randomUUID().toString(), "openid", openid, "scope", "snsapi_userinfo",
                    "unionid", "u" + openid));
        });

        // the ad library's config and event reports
        s.plain(AD_CONFIG_PATH, r -> {
            String device = Accounts.firstOf(r, "tsign", "android_id", "imei", "mac");
            String passport = mAdPassports.computeIfAbsent(device, k -> UUID.randomUUID().toString().replace("-", ""));
            List<Object> rules = new ArrayList<>();
            for (int loc = 0; loc < 30; loc++) {
                rules.add(obj("loc", loc, "bhour", "00:00", "ehour", "00:00", "fnum", 10, "adids",
                        Coins.list(obj("stype", 10, "appid", "standin-app", "adid", "standin-" + loc))));
            }
            return json(200, obj("ret", "succ", "msg", "", "data", obj("passport", passport, "rules", rules)));
        });
        s.plain(AD_LOG_PATH, r -> {
            mAdEvents.add(r.p.toString());
            return json(200, obj("ret", "succ", "msg", ""));
        });
    }

    User user(Req r) throws Fail {
        return mServer.accounts.user(r);
    }

    private static Object[] find(Object[][] table, int id) throws Fail {
        for (Object[] m : table) {
            if ((Integer) m[0] == id) {
                return m;
            }
        }
        throw new Fail(400, "任务不存在");
    }

    private Map<String, Object> webMission(User u, Object[] m, String taskid) {
        if (taskid == null) {
            String today = "wm" + u.id + "_" + m[0] + "_" + Coins.day();
            taskid = mStarted.containsKey(today) ? today : "";
        }
        int read = mReads.getOrDefault(taskid, 0);
        return obj("id", m[0], "taskid", taskid, "title", m[1], "description", "阅读" + m[3] + "秒即可领取",
                "url", mServer.base + "/page/news/" + m[0], "coin", m[2], "timeer", m[3], "read", read,
                "status", read >= WEB_READS ? 1 : 0, "button_text", "去阅读");
    }

    private List<Object> skins(User u, String status, int page, int size) {
        List<Skin> sorted = new ArrayList<>(mSkins);
        if ("hot".equals(status)) {
            sorted.sort((a, b) -> b.collectors.size() - a.collectors.size());
        } else {
            sorted.sort((a, b) -> Long.compare(b.time, a.time));
        }
        List<Object> out = new ArrayList<>();
        for (Skin k : Coins.page(sorted, page, size)) {
            String img = mServer.base + "/files/img/skin" + k.id;
            out.add(obj("id", k.id, "skin_id", String.valueOf(k.id), "name", k.name, "type", 2,
                    "skin_cover", img + "_cover.png", "img1", img + "_1.png", "img2", img + "_2.png",
                    "url", mServer.base + "/files/skin/" + k.id + ".zip", "size", k.size, "lasttime", k.time,
                    "isnew", mSkins.indexOf(k) >= mSkins.size() - 2 ? 1 : 0, "ishot", k.collectors.isEmpty() ? 0 : 1,
                    "collected", k.collectors.contains(u.id) ? 1 : 0));
        }
        return out;
    }

    /** Registers an upload (count items at url, or inline data) as the user's backup of one kind. */
    private Object register(Req r, int kind) throws Fail {
        User u = user(r);
        String url = r.s("url");
        String prefix = mServer.base + "/files/";
        if (!url.isEmpty() && (!url.startsWith(prefix) || !mFiles.containsKey(url.substring(prefix.length())))) {
            throw new Fail(400, "备份文件不存在");
        }
        if (url.isEmpty() && r.s("data").isEmpty()) {
            throw new Fail(400, "没有可备份的数据");
        }
        mBackups.put(u.id + "|" + kind, obj("data", r.s("data"), "url", url, "count", r.i("count"),
                "updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))));
        return null;
    }

    private Object recover(Req r, int kind, String field) throws Fail {
        Map<String, Object> b = mBackups.get(user(r).id + "|" + kind);
        if (b == null) {
            throw new Fail(404, "没有找到备份");
        }
        return obj("id", kind, "updateTime", b.get("updateTime"), field + "Url", b.get("url"), field + "Data", b.get("data"));
    }

    /** The upload token as the app expects it: RSA blocks, Base64, URL-encoded. */
    private String sealed(String token) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, mTokenKeys.getPublic());
            byte[] plain = token.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += 117) {
                out.write(c.doFinal(plain, i, Math.min(117, plain.length - i)));
            }
            return URLEncoder.encode(Base64.getEncoder().encodeToString(out.toByteArray()), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PKCS#8 private key (Base64) that opens the upload tokens this server hands out. */
    String tokenKey() {
        return Base64.getEncoder().encodeToString(mTokenKeys.getPrivate().getEncoded());
    }

    private String put(String key, byte[] bytes) {
        mFiles.put(key, bytes);
        return mServer.base + "/files/" + key;
    }

    static Raw json(int status, Object body) {
        return new Raw(status, "application/json; charset=utf-8",
                StandInServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/... (stored or generated) and the few pages; null when there is none. */
    Raw file(String path) {
        // also the H5 activity pages (/wap/), the game centre (/auth/) and the news channels
        if (path.startsWith("/page/") || path.startsWith("/wap/") || path.startsWith("/auth/")
                || path.matches("/\\d+/eee87da4(/detail/\\d+)?")) {
            String title = path.startsWith("/page/news/") ? "资讯" : path.startsWith("/page/search") ? "搜索结果" : "输入法";
            StringBuilder links = new StringBuilder();
            String sub = path.matches("/page/news/\\d+") ? "/" : path.matches("/\\d+/eee87da4") ? "/detail/" : null;
            if (sub != null) {                            // a mission's home page or a channel lists its articles
                for (int i = 1; i <= 3; i++) {
                    links.append("<p><a href=\"").append(path).append(sub).append(i).append("\">文章").append(i).append("</a></p>");
                }
            }
            if (path.startsWith("/wap/")) {               // buttons calling the app's JS bridges
                String[][] calls = path.equals("/wap/activity/red_packet") ? new String[][]{{"redpacket.back()", "返回"}}
                        : path.equals("/wap/activity/xiangwan") ? new String[][]{{"xiangwan.playGame('1')", "开始游戏"}}
                        : new String[][]{{"giftopen.showAd('1')", "幸运转盘"}, {"giftopen.showAd('2')", "看视频领金币"},
                        {"giftopen.show()", "福利"}, {"giftopen.showAd('0')", "更多任务"}};
                for (String[] c : calls) {
                    links.append("<p><button onclick=\"").append(c[0]).append("\">").append(c[1]).append("</button></p>");
                }
            }
            return page(title, "<p>" + path + "</p>" + links);
        }
        if (!path.startsWith("/files/")) {
            return null;
        }
        String key = path.substring(7);
        byte[] b = mFiles.get(key);
        if (b == null && key.startsWith("img/") && key.endsWith(".png")) {
            b = png(48, 48, 0xFF000000 | (key.hashCode() & 0x7F7F7F) | 0x404040);
        }
        if (b == null && (key.startsWith("apk/") || key.equals(appFile(mAppVersion)))) {
            b = zip(new String[]{"standin.txt"}, new byte[][]{("stand-in download " + key).getBytes(StandardCharsets.UTF_8)});
        }
        if (b == null) {
            return null;
        }
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".zip") ? "application/zip"
                : key.endsWith(".json") ? "application/json" : "application/octet-stream";
        return new Raw(200, type, b);
    }

    // ------------------------------------------------------------------ generated skin

    /** A skin package: 480/720/1080 folders, each with phoneSkin.ini and its images. */
    private static byte[] skinZip(String color) {
        int main = (int) Long.parseLong(color, 16);
        int light = blend(main, 0xFFFFFFFF, 0.75), dark = blend(main, 0xFF000000, 0.35);
        String c = "#" + color, lt = "#" + hex(light), dk = "#" + hex(dark), text = "#FF222222", white = "#FFFFFFFF";
        String ini = "[General]\nSPACE_ICON_COLOR=" + text + ", " + c + "\n"
                + "[Keyboard]\nBG_STYLE=1\nBG_IMAGE=keyboard_bg.png\n"
                + "[TextStyle]\nTEXT_COLOR=" + text + "\nTEXT_COLOR_PRESSED=" + white + "\n"
                + "[TextStyle_FuncKey_T9]\nTEXT_COLOR=" + text + "\nTEXT_COLOR_PRESSED=" + white + "\n"
                + "[TextStyle_Text]\nTEXT_COLOR=" + text + "\nTEXT_COLOR_PRESSED=" + white + "\n"
                + keyBg("KeyBg_Default_Latin") + keyBg("KeyBg_Default") + keyBg("KeyBg_Space_Qwerty") + keyBg("KeyBg_Space")
                + "[KeyBg_Function_Qwerty]\nNORMAL=key_function.png\nPRESSED=key_pressed.png\n"
                + "[KeyBg_Function]\nNORMAL=key_function.png\nPRESSED=key_pressed.png\n"
                + "[CandidateView]\nBG_STYLE=0\nBG_COLOR=" + lt + "\n"
                + "[TextStyle_Candidate]\nTEXT_COLOR=" + text + "\n[TextStyle_Candidate_Highlight]\nTEXT_COLOR=" + c + "\n"
                + "[CandidateIMEFunctionView]\nICON_COLOR=" + dk + "\n"
                + "[ComposingView]\nBG_STYLE=0\nBG_COLOR=" + lt + "\n[TextStyle_Composing]\nTEXT_COLOR=" + text + "\n"
                + "[CandidateGridViewContainer]\nBG_COLOR=" + lt + "\n"
                + "[TextStyle_Candidate_Grid]\nTEXT_COLOR=" + text + "\nTEXT_COLOR_PRESSED=" + c + "\n"
                + "[BgPopup_Rect]\nNORMAL=key_normal.png\n[TextStyle_Popup]\nTEXT_COLOR=" + text + "\n"
                + "[BgCode]\nNORMAL=keyboard_bg.png\n" + keyBg("KeyBg_UserSym")
                + "[TextStyle_Symbol]\nTEXT_COLOR=" + text + "\nTEXT_COLOR_PRESSED=" + white + "\n";
        String[] widths = {"480", "720", "1080"};
        String[] names = new String[widths.length * 5];
        byte[][] data = new byte[names.length][];
        for (int i = 0; i < widths.length; i++) {
            String w = widths[i] + "/";
            names[i * 5] = w + "phoneSkin.ini";
            data[i * 5] = ini.getBytes(StandardCharsets.UTF_8);
            names[i * 5 + 1] = w + "keyboard_bg.png";
            data[i * 5 + 1] = png(36, 24, main);
            names[i * 5 + 2] = w + "key_normal.png";
            data[i * 5 + 2] = png(12, 12, light);
            names[i * 5 + 3] = w + "key_pressed.png";
            data[i * 5 + 3] = png(12, 12, dark);
            names[i * 5 + 4] = w + "key_function.png";
            data[i * 5 + 4] = png(12, 12, blend(light, 0xFF888888, 0.3));
        }
        return zip(names, data);
    }

    private static String keyBg(String section) {
        return "[" + section + "]\nNORMAL=key_normal.png\nPRESSED=key_pressed.png\n";
    }

    private static int blend(int a, int b, double t) {
        int r = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            int x = (a >> shift) & 0xFF, y = (b >> shift) & 0xFF;
            r |= ((int) Math.round(x + (y - x) * t) & 0xFF) << shift;
        }
        return r;
    }

    private static String hex(int argb) {
        return String.format("%08X", argb);
    }

    private static byte[] zip(String[] names, byte[][] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                for (int i = 0; i < names.length; i++) {
                    z.putNextEntry(new ZipEntry(names[i]));
                    z.write(data[i]);
                    z.closeEntry();
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid-colour RGBA PNG. */
    static byte[] png(int w, int h, int argb) {
        byte[] raw = new byte[h * (1 + w * 4)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (argb >> 16);
                raw[i++] = (byte) (argb >> 8);
                raw[i++] = (byte) argb;
                raw[i++] = (byte) (argb >>> 24);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            idat.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 6, 0, 0, 0};
        ihdr[2] = (byte) (w >> 8);
        ihdr[3] = (byte) w;
        ihdr[6] = (byte) (h >> 8);
        ihdr[7] = (byte) h;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    /** A done trial mission comes back the next day: the seconds until then, as the list shows them. */
    private static int secondsUntilTomorrow() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        return (int) java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).getSeconds();
    }
}
