/*
 * Withdrawal calls that encrypt their arguments into one "data" form field and decode the reply
 * with JsonDecryptConvert into typed LTResponseDataBase results. Only the record listing sets up
 * OkGo caching, keyed per page.
 */
package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.cash.model.LTCashRecord;
import com.seltano.ime.module.cash.model.LTCashType;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 提现相关接口
 *
 */
public class LTCashApi {

    /**
     * Base of the per-page cache key; getCashRecords appends "_" and the page number.
     */
    private static final String CACHE_KEY_CASH_RECORD = "cache_key_cash_record";

    /**
     * 提现记录
     */
    public static Observable<LTResponseDataBase<LTCashRecord>> getCashRecords(int pager,int pageSize) {
        // Page number and page size go inside the encrypted payload under "page" and "pageSize".
        String data = new RequestParamsHelper()
                .params("page",pager)
                .params("pageSize",pageSize)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTCashRecord>>() {
        }.getType();
        // For page 2 the cache key becomes "cache_key_cash_record_2". With
        // REQUEST_FAILED_READ_CACHE, OkGo tries the network first and falls back to that page's
        // cached reply only when the request fails.
        return OkGo.<LTResponseDataBase<LTCashRecord>>post("https://server.ime.example/api/getdraw")
                .cacheKey(CACHE_KEY_CASH_RECORD + "_" + pager)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("data",data)
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());

    }

    /**
     * 提现列表
     */
    public static Observable<LTResponseDataBase<LTCashType>> withdrawType(String id) {
        // The id argument is sent under the key "draw_type".
        String data = new RequestParamsHelper()
                .params("draw_type",id)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTCashType>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTCashType>>post("https://server.ime.example/api/getdrawinfo")
                .params("data",data)
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());

    }

    /**
     * 申请提现
     */
    public static Observable<LTResponseDataBase> withdraw(String id,String type,String value) {
        // Maps the three string arguments to rmb_id, draw_type and draw_value; none are parsed or
        // checked here before encryption.
        String data = new RequestParamsHelper()
                .params("rmb_id",id)
                .params("draw_type",type)
                .params("draw_value",value)
                .encrypt();
        // Named type1 because the String parameter type would otherwise hide it.
        Type type1 = new TypeToken<LTResponseDataBase>() {
        }.getType();
        return OkGo.<LTResponseDataBase>post("https://server.ime.example/api/withdraw")
                .params("data",data)
                .converter(new JsonDecryptConvert<>(type1))
                .adapt(new ObservableBody<>());

    }
}
