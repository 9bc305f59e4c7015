/*
 * Builds the RxJava Observables for the reward-coin endpoints. Every method packs its arguments
 * into one string with RequestParamsHelper and encrypt(), and posts that string as the single form
 * field "data". JsonDecryptConvert then turns the reply into an LTResponseDataBase typed by a Gson
 * TypeToken, and ObservableBody makes the Observable emit only that converted body. The request is
 * sent only when a caller subscribes. The methods share no mutable state: getTaskTab and
 * getNoviceConfig use OkGo's cache under the keys declared at the bottom, and
 * getCoinuserInfoConfig and getTaskLisk read the stored client id from preferences.
 */
package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.ad.model.LTMoneyMenu;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.ad.model.LTTaskList;
import com.seltano.ime.module.ad.model.LTTurntableModel;
import com.seltano.ime.module.ad.model.LTVideoStartModel;
import com.seltano.ime.module.app.model.LTNoviceConfig;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.gold.model.LTGoldConfig;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.gold.model.LTGoldRecordModel;
import com.seltano.ime.module.gold.model.LTSigninListInfo;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class LTGoldApi {

    /***
     * 基础金币配置
     */
    public static Observable<LTResponseDataBase<LTGoldConfig>> getGoldConfig(int keyCount, int hWordCount) {
        // The keystroke and word counts are encrypted together into one opaque string, so renaming
        // keycount or wordcount changes the payload the server receives even though the visible
        // form field stays "data".
        String params = new RequestParamsHelper().params("keycount", keyCount)
                .params("wordcount", hWordCount).encrypt();
        // The anonymous TypeToken subclass keeps the full generic type
        // LTResponseDataBase<LTGoldConfig> at runtime, which erasure would otherwise drop, so the
        // converter can build the nested model instead of a bare map.
        Type type = new TypeToken<LTResponseDataBase<LTGoldConfig>>() {
        }.getType();
        // The empty boolean array fills OkGo's optional isReplace varargs so the library default
        // applies. The converter runs on the raw response before adapt wraps the call as an
        // Observable of the body alone.
        return OkGo.<LTResponseDataBase<LTGoldConfig>>post("https://service.keyboard.example/api/coinconfig")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTCoinUserInfoModel>> getCoinuserInfoConfig() {
        // The client id is read from preferences under CLIENTID at call time. If nothing was
        // stored, an empty string is sent and the request is still made.
        String oppid = HPPreferencesUtils.getString(LTApplication.getInstance(),"CLIENTID","");
        String params = new RequestParamsHelper().params("client_id", oppid).encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTCoinUserInfoModel>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTCoinUserInfoModel>>post("https://service.keyboard.example/api/coinuserinfo")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTMoneyMenu>> getTaskLisk() {
        // Uses the same client-id lookup as getCoinuserInfoConfig; the two differ only in endpoint
        // and result model.
        String oppid = HPPreferencesUtils.getString(LTApplication.getInstance(),"CLIENTID","");
        String params = new RequestParamsHelper().params("client_id", oppid).encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTMoneyMenu>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTMoneyMenu>>post("https://service.keyboard.example/api/gettasklist")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /***
     * 在线任务配置
     */
    public static Observable<LTResponseDataBase<LTTaskInfo>> getTaskTab() {
        // There are no arguments, but encrypt() is still called so the server receives a data
        // field in the same format as every other request.
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTTaskInfo>>() {
        }.getType();
        // This request is cached. With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and
        // returns the response last stored under CACHE_KEY_TASK_TAB only if that request fails, so
        // the tab menu can still load offline.
        return OkGo.<LTResponseDataBase<LTTaskInfo>>post("https://service.keyboard.example/xsactive/getmenutab")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .cacheKey(CACHE_KEY_TASK_TAB)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .adapt(new ObservableBody<>());
    }

    /***
     * 任务列表
     */
    public static Observable<LTResponseDataBase<LTTaskList>> getTaskList() {
        // The two input-method checks are sent as 1 or 0; for example, enabled but not picked
        // gives set_ime=1 and pick_ime=0. They are evaluated when this method runs, so a caller
        // must build a new Observable to send fresh states.
        String params = new RequestParamsHelper()
                .params("set_ime",HPInputUtils.isInputEnable(LTApplication.getInstance())?1:0)
                .params("pick_ime",HPInputUtils.isInputPick(LTApplication.getInstance())?1:0)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTTaskList>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTTaskList>>post("https://service.keyboard.example/xsactive/getactive")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /***
     * 点击领取状态
     */
    public static Observable<LTResponseDataBase<LTGoldGot>> getGoldGot(int keyCount, int hWordCount) {
        // Takes the same keycount and wordcount pair as getGoldConfig but posts it to the claim
        // endpoint and expects an LTGoldGot reply.
        String params = new RequestParamsHelper()
                .params("keycount", keyCount)
                .params("wordcount", hWordCount)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/coinclickget")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTGoldGot>> getShareGoldGot() {
        // The payload is empty, and the reply uses the shared LTGoldGot model, as do most claim
        // methods below.
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/shareend")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());

    }


    public static Observable<LTResponseDataBase<LTGoldGot>> getPullMissionGoldGot(String taskId) {
        // Here taskid is a String. getPullMissionGoldGotTest instead sends an int under the key
        // tid to a different endpoint.
        String params = new RequestParamsHelper()
                .params("taskid", taskId)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/activeend")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    public static Observable<LTResponseDataBase<LTGoldGot>> getPullMissionGoldGotTest(int taskId) {
        String params = new RequestParamsHelper()
                .params("tid", taskId)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/endactive")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    public static Observable<LTResponseDataBase<LTGoldGot>> getWebMissionGoldGot(String taskId) {
        // Has the same taskid String shape as getPullMissionGoldGot; only the endpoint differs.
        String params = new RequestParamsHelper()
                .params("taskid", taskId)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/endnews")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    public static Observable<LTResponseDataBase<LTTurntableModel>> getTurntableview() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTTurntableModel>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTTurntableModel>>post("https://service.keyboard.example/api/turntableview")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    public static Observable<LTResponseDataBase<LTVideoStartModel>> getCoinrideoStart(int exid, String adtype,String rts) {
        // The rts argument is sent under the key adid. getCoinrideoEnd later sends its own rts
        // under the key rts, alongside the tid.
        String params = new RequestParamsHelper()
                .params("exid", exid)
                .params("adtype", adtype)
                .params("adid", rts)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTVideoStartModel>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTVideoStartModel>>post("https://service.keyboard.example/api/coinrideostart")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    public static Observable<LTResponseDataBase<LTGoldGot>> getCoinrideoEnd(String tid,String rts) {
        // tid is a String here, unlike the int ids elsewhere in this class, so it is passed
        // through without conversion.
        String params = new RequestParamsHelper()
                .params("tid", tid)
                .params("rts",rts)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/coinrideoend")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    /**
     * 金币记录
     */
    public static Observable<LTResponseDataBase<LTGoldRecordModel>> getGoldList(int page,int pageSize) {
        // page and pageSize are sent as given, with no bounds or defaults added, so zero or
        // negative values reach the server unchanged.
        String params = new RequestParamsHelper()
                .params("page", page)
                .params("pageSize",pageSize)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldRecordModel>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldRecordModel>>post("https://service.keyboard.example/api/usercoinlog")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    /**
     * 签到
     */
    public static Observable<LTResponseDataBase<LTGoldGot>> getSigninGot() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/checkin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /***
     * 签到信息列表
     */
    public static Observable<LTResponseDataBase<LTSigninListInfo>> getSigninListInfo() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTSigninListInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTSigninListInfo>>post("https://service.keyboard.example/api/checkinlist")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /***
     * 新手引导
     */
    public static Observable<LTResponseDataBase<LTNoviceConfig>> getNoviceConfig() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTNoviceConfig>>() {
        }.getType();
        // Cached like getTaskTab but under CACHE_KEY_ENABLE_MONEY. The stored novice config is
        // returned only when the network request fails, and no other method here uses that key.
        return OkGo.<LTResponseDataBase<LTNoviceConfig>>post("https://service.keyboard.example/api/noviceconfig")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .cacheKey(CACHE_KEY_ENABLE_MONEY)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTGoldGot>> getCkMenuGold(String newstype, int stoptime) {
        // newstype is sent as taskid and stoptime as count, so callers must pass the task
        // identifier first and the count second.
        String params = new RequestParamsHelper()
                .params("taskid", newstype)
                .params("count", stoptime)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/endcenter")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTGoldGot>> getGameMenuGold(String gid) {
        // gid goes out under taskid, the same key getCkMenuGold uses, but to a different endpoint.
        String params = new RequestParamsHelper()
                .params("taskid", gid)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/endviral")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }
    public static Observable<LTResponseDataBase<LTGoldGot>> getXiangWanGold() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/endshareenjoy")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }public static Observable<LTResponseDataBase<LTGoldGot>> getXpandGold(long taskiid, long appiid) {
        // Both longs are narrowed to int before encoding, keeping only the low 32 bits. For
        // example, 4294967297L becomes 1 and 2147483648L becomes -2147483648, while values within
        // int range pass unchanged.
        String params = new RequestParamsHelper()
                .params("taskiid", (int)taskiid)
                .params("appiid", (int)appiid)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/endxpand")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }
    public static Observable<LTResponseDataBase<LTGoldGot>> getSogouGold(String kwd,String type,int boxid) {
        // boxid is sent under the key box_id; kwd and type go under their own names.
        String params = new RequestParamsHelper()
                .params("kwd", kwd)
                .params("type", type)
                .params("box_id", boxid)
                .encrypt();
        // The local is named type1 because the String parameter type already holds the value sent
        // in the payload.
        Type type1 = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        // This endpoint sits under /active/ rather than /api/ or /xsactive/, but it still uses the
        // encrypted data field and the decrypting converter.
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/active/getsearchcoin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type1))
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTGoldGot>> getTaskGold(int id) {
        // Posts under /xsactive/, the same path family as getTaskTab and getTaskList, sending the
        // int id under the key id.
        String params = new RequestParamsHelper()
                .params("id", id)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/xsactive/getcoin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTGoldGot>> getDownloadTask(int tid) {
        // The int tid is sent under the key taskid.
        String params = new RequestParamsHelper()
                .params("taskid", tid)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/enddownloadtask")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }
    /**
     * 加倍金币
     */
    public static Observable<LTResponseDataBase<LTGoldGot>> getDoubleCoin(int exid,int koincost) {
        // koincost is sent under the key coinex together with exid.
        String params = new RequestParamsHelper()
                .params("exid", exid)
                .params("coinex", koincost)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/getdoublecoin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }
    /**
     * 视频金币
     */
    public static Observable<LTResponseDataBase<LTGoldGot>> getVideoCoin() {
        // The payload is empty; only the endpoint distinguishes this claim from the other
        // no-argument calls.
        String params = new RequestParamsHelper()
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/getvideocoin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }
    public static Observable<LTResponseDataBase<LTGoldGot>> getScratchCoin(int rateid) {
        String params = new RequestParamsHelper()
                .params("rateid", rateid)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/getscratchcoin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }  public static Observable<LTResponseDataBase<LTGoldGot>> getTurntableCoin(int type) {
        String params = new RequestParamsHelper()
                .params("type", type)
                .encrypt();
        // Named type1 for the same reason as in getSogouGold: the int parameter type is the value
        // sent in the payload.
        Type type1 = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/getturntablecoin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type1))
                .adapt(new ObservableBody<>());
    }

    public static Observable<LTResponseDataBase<LTGoldGot>> getTurntableBoxCoin(int box) {
        String params = new RequestParamsHelper()
                .params("box", box)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTGoldGot>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTGoldGot>>post("https://service.keyboard.example/api/getturntableboxcoin")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    /**
     * These are cache keys for OkGo. Requests that shared a key would overwrite each other's
     * stored response, so each cached endpoint keeps its own key.
     */
    private static final String CACHE_KEY_TASK_TAB = "cache_key_task_tab";
    private static final String CACHE_KEY_CASH_RECORD = "cache_key_cash_record";
    /**
     * Serves as the cache key for getNoviceConfig.
     */
    private static final String CACHE_KEY_ENABLE_MONEY = "cache_key_enable_money";
}
