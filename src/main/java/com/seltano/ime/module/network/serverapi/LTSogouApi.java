package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.ad.model.LTSogouInfo;
import com.seltano.ime.module.ad.model.LTSogouKwd;
import com.seltano.ime.module.network.LTNetworkConfig;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonConvert;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 搜索任务接口（奖励在LTGoldApi.getSogouGold）
 */
public class LTSogouApi {

    /**
     * 搜索任务进度和宝箱
     */
    public static Observable<LTResponseDataBase<LTSogouInfo>> getSogouInfo() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTSogouInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTSogouInfo>>post(LTNetworkConfig.DOMAIN_LE_NORMAL + "/api/sogouinfo")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 搜索热词，明文列表
     */
    public static Observable<List<LTSogouKwd>> getSogouKwds() {
        Type type = new TypeToken<List<LTSogouKwd>>() {
        }.getType();
        return OkGo.<List<LTSogouKwd>>post(LTNetworkConfig.DOMAIN_LE_NORMAL + "/api/sogoukwd")
                .converter(new JsonConvert<>(type))
                .adapt(new ObservableBody<>());
    }
}
