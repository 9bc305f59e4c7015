/*
 * Client calls for ad, activity-duration and reward features, all following one pattern. Each
 * method collects its arguments in a RequestParamsHelper, encrypts them into a single string and
 * posts it as the form field "data" to a fixed endpoint. JsonDecryptConvert then decodes the reply
 * into the generic type captured by a Gson TypeToken. ObservableBody turns the request into an
 * RxJava Observable, and callers subscribe to it to receive the converted body.
 */
package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.ad.model.LTDownloadTask;
import com.seltano.ime.module.ad.model.LTScratchInfo;
import com.seltano.ime.module.ad.model.LTTurntableInfo;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 广告
 */
public class LTAdApi {


    /**
     * 开始播放广告
     *
     * @param id:广告id
     */
    public static Observable<LTResponseDataBase> startAdVideo(int id) {

        // All parameters go inside the encrypted blob, so the server sees only one plain form
        // field; encrypt() must be called after every params() call, or later values are left out.
        String data = new RequestParamsHelper()
                .params("ad_id", id)
                .encrypt();

        // The anonymous TypeToken subclass keeps the generic type that erasure would otherwise
        // lose, and the converter needs it to build the response object.
        Type type = new TypeToken<LTResponseDataBase>() {
        }.getType();
        return OkGo.<LTResponseDataBase>post("https://server.ime.example/api/advideostart")
                .params("data", data)
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 开始查询广告
     *
     * @param id:广告id
     * @param type：广告类型
     */
    public static Observable<LTResponseDataBase> startAdDialog(int id, int type) {

        // Sends two values, the ad id under "ad_id" and the caller's type under "type", both
        // inside the encrypted payload.
        String data = new RequestParamsHelper()
                .params("ad_id", id)
                .params("type", type)
                .encrypt();

        // Named type1 because the int parameter already uses the name type.
        Type type1 = new TypeToken<LTResponseDataBase>() {
        }.getType();
        return OkGo.<LTResponseDataBase>post("https://server.ime.example/api/adstart")
                .params("data", data)
                .converter(new JsonDecryptConvert<>(type1))
                .adapt(new ObservableBody<>());
    }

    /**
     * 上报
     *
     * @param type:上报类型
     */
    public static Observable<LTResponseDataBase> startReport(int type) {

        // Only the report category is sent, and this endpoint sits on a different server path from
        // the other calls here.
        String data = new RequestParamsHelper()
                .params("type", type)
                .encrypt();

        Type type1 = new TypeToken<LTResponseDataBase>() {
        }.getType();
        return OkGo.<LTResponseDataBase>post("https://server.ime.example/xsactive/datareport")
                .params("data", data)
                .converter(new JsonDecryptConvert<>(type1))
                .adapt(new ObservableBody<>());
    }


    /**
     * 小游戏时长同步
     *
     * @param value：游戏时长
     */
    public static Observable<LTResponseDataBase> synMiniGame(int value) {

        // The duration goes under the key "gtime"; synSdwGame and synBaidu send the same key and
        // differ only in endpoint.
        String data = new RequestParamsHelper()
                .params("gtime", value)
                .encrypt();

        Type type = new TypeToken<LTResponseDataBase>() {
        }.getType();
        return OkGo.<LTResponseDataBase>post("https://server.ime.example/api/synminigame")
                .params("data", data)
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * Sdw游戏时长同步
     *
     * @param value：游戏时长
     */
    public static Observable<LTResponseDataBase> synSdwGame(int value) {

        // Same payload shape as synMiniGame: the duration value under "gtime", posted to the
        // endpoint for this game type.
        String data = new RequestParamsHelper()
                .params("gtime", value)
                .encrypt();

        Type type = new TypeToken<LTResponseDataBase>() {
        }.getType();
        return OkGo.<LTResponseDataBase>post("https://server.ime.example/api/synsdwgame")
                .params("data", data)
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 百度时长同步
     *
     * @param value：时长
     */
    public static Observable<LTResponseDataBase> synBaidu(int value) {

        // Same "gtime" payload as the two game-duration calls, routed to its own endpoint.
        String data = new RequestParamsHelper()
                .params("gtime", value)
                .encrypt();

        Type type = new TypeToken<LTResponseDataBase>() {
        }.getType();
        return OkGo.<LTResponseDataBase>post("https://server.ime.example/api/synbaidu")
                .params("data", data)
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 获取下载任务列表
     */
    public static Observable<LTResponseDataBase<LTDownloadTask>> getDownloadTasks() {

        // With no params added, the encrypted string is still produced and sent, so the server
        // always receives a "data" field.
        String data = new RequestParamsHelper()
                .encrypt();

        // The full parameterized type is captured here so the decrypted reply's data is built as
        // LTDownloadTask rather than left untyped.
        Type type = new TypeToken<LTResponseDataBase<LTDownloadTask>>() {
        }.getType();

        return OkGo.<LTResponseDataBase<LTDownloadTask>>post("https://server.ime.example/api/getdownloadtasklist")
                .params("data", data)
                .converter(new JsonDecryptConvert<LTResponseDataBase<LTDownloadTask>>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 同步下载任务
     *
     * @param taskid:   任务id
     * @param finishSec：完成时长
     */
    public static Observable<LTResponseDataBase> syncDownloadTask(int taskid, int finishSec) {

        // finishSec goes out under the key "times", not under a name that matches the parameter.
        String data = new RequestParamsHelper()
                .params("taskid", taskid)
                .params("times", finishSec)
                .encrypt();

        Type type = new TypeToken<LTResponseDataBase>() {
        }.getType();

        return OkGo.<LTResponseDataBase>post("https://server.ime.example/api/syncdownloadtask")
                .params("data", data)
                .converter(new JsonDecryptConvert<LTResponseDataBase>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 获取刮刮奖信息
     */
    public static Observable<LTResponseDataBase<LTScratchInfo>> getScratchInfo() {

        // No arguments are needed, but an encrypted empty parameter set is still posted, as in
        // getDownloadTasks.
        String data = new RequestParamsHelper()
                .encrypt();

        Type type = new TypeToken<LTResponseDataBase<LTScratchInfo>>() {
        }.getType();

        return OkGo.<LTResponseDataBase<LTScratchInfo>>post("https://server.ime.example/api/getscratchinfo")
                .params("data", data)
                .converter(new JsonDecryptConvert<LTResponseDataBase<LTScratchInfo>>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 获取转盘信息
     */
    public static Observable<LTResponseDataBase<LTTurntableInfo>> getTurntableInfo() {

        // Same empty encrypted request as getScratchInfo; only the endpoint and the
        // LTTurntableInfo result type differ.
        String data = new RequestParamsHelper()
                .encrypt();

        Type type = new TypeToken<LTResponseDataBase<LTTurntableInfo>>() {
        }.getType();

        return OkGo.<LTResponseDataBase<LTTurntableInfo>>post("https://server.ime.example/api/getturntableinfo")
                .params("data", data)
                .converter(new JsonDecryptConvert<LTResponseDataBase<LTTurntableInfo>>(type))
                .adapt(new ObservableBody<>());
    }
}
