package com.seltano.ime.module.alipay.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus, 以及 result 中的 result_code, alipay_open_id
 */
public class AlipayAuthResult {

    public String resultStatus;
    private String resultCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets 去掉 result 中各值两端的引号或括号
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    /**
     * 授权成功: 9000 且 result_code 为 200
     */
    public boolean isPaySuccess() {
        return TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200");
    }

    /**
     * 用户取消
     */
    public boolean isPayCancle() {
        return TextUtils.equals(resultStatus, "6001");
    }

    /**
     * 授权失败
     */
    public boolean isPayFail() {
        return TextUtils.equals(resultStatus, "4000");
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
