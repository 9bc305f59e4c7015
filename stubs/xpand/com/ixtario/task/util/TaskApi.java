// Stand-in for the XPand task SDK (com.ixtario.task): calls to the task server at
// XPandTaskAgent.getServerUrl(). Each is a blocking POST of a JSON body ("text/json") with the
// login: {"token", "sdkuseriid", ...}.
//   tasklist      + "limit", "page"  -> {"code", "msg", "data": [TaskItem]}
//   taskstatus    + "taskiid"        -> {"c", "m", ...}
//   userinfo      [+ "withlimit"]    -> {"c", "m", ...}
//   taskcomplete  + "taskiid"        -> {"c", "m"}
// "c" 0 = ok, 6 = login expired. A failed call gives code -1 and the error message.
package com.ixtario.task.util;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtario.task.core.TaskError;
import com.ixtario.task.core.XPandTaskAgent;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TaskApi {
    private static final MediaType JSON = MediaType.parse("text/json");
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {
    }.getType();
    private static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .build();

    public static Pair<TaskError, TaskListResult> fetchTasks(String token, Long uid, String userAgent, int limit, int pageIndex) {
        Map<String, Object> body = login(token, uid);
        body.put("limit", limit);
        body.put("page", pageIndex);
        try {
            TaskListResult result = GSON.fromJson(post("tasklist", body, userAgent), TaskListResult.class);
            return new Pair<>(new TaskError(result.getCode(), result.getMsg()), result);
        } catch (Exception e) {
            return new Pair<>(new TaskError(-1, e.getMessage()), null);
        }
    }

    public static Pair<TaskError, Map<String, Object>> checkTaskStatus(long taskiid, String token, Long uid) {
        Map<String, Object> body = login(token, uid);
        body.put("taskiid", taskiid);
        return query("taskstatus", body);
    }

    public static Pair<TaskError, Map<String, Object>> queryUserInfo(String token, Long uid) {
        return query("userinfo", login(token, uid));
    }

    public static Pair<TaskError, Map<String, Object>> queryUserInfoWithLimit(String token, Long uid) {
        Map<String, Object> body = login(token, uid);
        body.put("withlimit", true);
        return query("userinfo", body);
    }

    public static Pair<Integer, String> reportTaskComplete(long taskiid, String token, Long uid) {
        Map<String, Object> body = login(token, uid);
        body.put("taskiid", taskiid);
        Pair<TaskError, Map<String, Object>> pair = query("taskcomplete", body);
        if (pair.second == null) {
            return new Pair<>(pair.first.code, pair.first.msg);
        }
        Object c = pair.second.get("c");
        Object m = pair.second.get("m");
        return new Pair<>(c == null ? -1 : Double.valueOf(c.toString()).intValue(), m == null ? "" : m.toString());
    }

    private static Map<String, Object> login(String token, Long uid) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("sdkuseriid", uid);
        return body;
    }

    private static Pair<TaskError, Map<String, Object>> query(String path, Map<String, Object> body) {
        try {
            Map<String, Object> map = GSON.fromJson(post(path, body, null), MAP_TYPE);
            return new Pair<>(new TaskError(0, ""), map);
        } catch (Exception e) {
            return new Pair<>(new TaskError(-1, e.getMessage()), null);
        }
    }

    private static String post(String path, Map<String, Object> body, String userAgent) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(XPandTaskAgent.getServerUrl() + path)
                .post(RequestBody.create(JSON, GSON.toJson(body)));
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
