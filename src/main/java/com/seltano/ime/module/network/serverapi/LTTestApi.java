package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.ad.model.LTPullMissionTest;
import com.seltano.ime.module.network.LTNetworkConfig;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataTest;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 体验任务接口（ret/msg格式，奖励在LTGoldApi.getPullMissionGoldGotTest）
 */
public class LTTestApi {

    /**
     * 体验任务列表
     */
    public static Observable<LTResponseDataTest<LTPullMissionTest>> getShowList() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataTest<LTPullMissionTest>>() {
        }.getType();
        return OkGo.<LTResponseDataTest<LTPullMissionTest>>post(LTNetworkConfig.DOMAIN_PULL_MISSION + "/api/showlist")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 上报任务动作，tids为"tid|action"以逗号连接（0展示 1开始 2完成 3下载）
     */
    public static Observable<LTResponseDataTest> submitActData(String tids) {
        String params = new RequestParamsHelper()
                .params("tids", tids)
                .encrypt();
        return OkGo.<LTResponseDataTest>post(LTNetworkConfig.DOMAIN_PULL_MISSION + "/api/submitact")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(LTResponseDataTest.class))
                .adapt(new ObservableBody<>());
    }
}
