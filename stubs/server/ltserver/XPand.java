package ltserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static ltserver.Library.json;
import static ltserver.StandInServer.Raw;
import static ltserver.StandInServer.Req;
import static ltserver.StandInServer.obj;

/**
 * The XPand task server (an outside service of the task wall SDK): its login for an app's user, the
 * task list, and which tasks each SDK user finished. Bodies are JSON; the list answers
 * {code, msg, data}, the rest {c, m, ...}; code/c 6 = the token is unknown (login expired).
 * The backend's /api/endxpand pays only a task that the user's SDK login finished here.
 */
class XPand {

    static final int TASK_COUNT = 12;

    private final Map<String, Long> mTokens = new HashMap<>();          // token -> SDK user
    private final Map<String, Long> mSdkUsers = new HashMap<>();        // "appiid|appuserid" -> SDK user
    private final Set<String> mDone = new HashSet<>();                  // "sdkuser|taskiid"
    private final StandInServer mServer;

    XPand(StandInServer server) {
        mServer = server;
    }

    void routes() {
        StandInServer s = mServer;
        s.plain("/sdk/sdkuserlogin", r -> {
            Long id = mSdkUsers.computeIfAbsent(r.s("appiid") + "|" + r.s("appuserid"), k -> 100000L + mSdkUsers.size());
            String token = UUID.randomUUID().toString().replace("-", "");
            mTokens.put(token, id);
            return json(200, obj("token", token, "sdkuseriid", id));
        });
        s.plain("/sdk/tasklist", r -> {
            Long id = login(r);
            if (id == null) {
                return json(200, obj("code", 6, "msg", "身份过期", "data", null));
            }
            int limit = Math.max(1, r.i("limit"));
            List<Object> page = new ArrayList<>();
            for (int t = r.i("page") * limit + 1; t <= TASK_COUNT && page.size() < limit; t++) {
                page.add(task(id, t));
            }
            return json(200, obj("code", 0, "msg", "", "data", page));
        });
        s.plain("/sdk/taskstatus", r -> {
            Long id = login(r);
            return id == null ? expired() : json(200, obj("c", 0, "m", "", "status", done(id, r.i("taskiid")) ? 1 : 0));
        });
        s.plain("/sdk/userinfo", r -> {
            Long id = login(r);
            if (id == null) {
                return expired();
            }
            int done = 0;
            for (int t = 1; t <= TASK_COUNT; t++) {
                done += done(id, t) ? 1 : 0;
            }
            return json(200, obj("c", 0, "m", "", "sdkuseriid", id, "done", done, "total", TASK_COUNT));
        });
        s.plain("/sdk/taskcomplete", r -> {
            Long id = login(r);
            int t = r.i("taskiid");
            if (id == null) {
                return expired();
            }
            if (t < 1 || t > TASK_COUNT) {
                return json(200, obj("c", 4, "m", "任务不存在"));
            }
            if (!mDone.add(id + "|" + t)) {
                return json(200, obj("c", 3, "m", "任务已完成"));
            }
            return json(200, obj("c", 0, "m", ""));
        });
    }

    /** Whether an SDK login of this app user finished the task. */
    boolean finished(int appUserId, long taskiid) {
        for (Map.Entry<String, Long> e : mSdkUsers.entrySet()) {
            if (e.getKey().endsWith("|" + appUserId) && done(e.getValue(), taskiid)) {
                return true;
            }
        }
        return false;
    }

    private boolean done(long id, long taskiid) {
        return mDone.contains(id + "|" + taskiid);
    }

    /** The coins a task pays (the backend's /api/endxpand books them). */
    static int award(long taskiid) {
        return (int) taskiid * 10;
    }

    private Long login(Req r) {
        Long id = mTokens.get(r.s("token"));
        return id != null && id == r.i("sdkuseriid") ? id : null;
    }

    private static Raw expired() {
        return json(200, obj("c", 6, "m", "身份过期"));
    }

    /** Every third task opens a WeChat mini program, the others an app by its deep link. */
    private Map<String, Object> task(long id, int t) {
        boolean mini = t % 3 == 0;
        return obj("taskiid", t, "taskname", (mini ? "小程序任务" : "试玩任务") + t, "tasktype", mini ? 1 : 2,
                "packageName", mini ? "" : "com.example.task" + t, "useTime", 10 + t * 5,
                "status", done(id, t) ? 1 : 0, "award", award(t) + "金币",
                "appid", mini ? "wxstandin" + t : "", "orginid", mini ? "gh_standin" + t : "",
                "jumppath", mini ? "pages/index?task=" + t : "", "deeplink", mini ? "" : "standintask" + t + "://open",
                "des", t % 2 == 0 ? "" : "打开并体验" + (10 + t * 5) + "秒", "layoutType", 0,
                "icon", mServer.base + "/files/img/xpand" + t + ".png");
    }
}
