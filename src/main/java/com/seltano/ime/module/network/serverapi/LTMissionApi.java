package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.ad.model.LTPullMissionInfo;
import com.seltano.ime.module.ad.model.LTPullMissionShell;
import com.seltano.ime.module.gold.model.LTWebMission;
import com.seltano.ime.module.network.LTNetworkConfig;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 任务接口：拉新试玩任务、浏览网页任务（奖励在LTGoldApi）
 */
public class LTMissionApi {

    /**
     * 试玩任务列表
     */
    public static Observable<LTResponseDataBase<LTPullMissionShell>> getPullMissionShell() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTPullMissionShell>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTPullMissionShell>>post(LTNetworkConfig.DOMAIN_PULL_MISSION + "/api/pullmission")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 开始试玩任务，返回taskid
     */
    public static Observable<LTResponseDataBase<LTPullMissionInfo>> startPullMission(int id) {
        String params = new RequestParamsHelper()
                .params("id", id)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTPullMissionInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTPullMissionInfo>>post(LTNetworkConfig.DOMAIN_PULL_MISSION + "/api/startpullmission")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 浏览网页任务列表
     */
    public static Observable<LTResponseDataBase<LTWebMission>> getWebMissions() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTWebMission>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTWebMission>>post(LTNetworkConfig.DOMAIN_LE_NORMAL + "/api/webmission")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 开始浏览网页任务，返回taskid
     */
    public static Observable<LTResponseDataBase<LTWebMission>> startWebMission(int id) {
        String params = new RequestParamsHelper()
                .params("id", id)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTWebMission>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTWebMission>>post(LTNetworkConfig.DOMAIN_LE_NORMAL + "/api/startwebmission")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 上报一次阅读，返回阅读进度和状态
     */
    public static Observable<LTResponseDataBase<LTWebMission>> updateWebMission(String taskid) {
        String params = new RequestParamsHelper()
                .params("taskid", taskid)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTWebMission>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTWebMission>>post(LTNetworkConfig.DOMAIN_LE_NORMAL + "/api/updatewebmission")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }
}
