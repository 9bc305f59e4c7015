package com.seltano.ime.module.alipay.model;

import java.util.Map;

/**
 * 支付宝授权结果事件（原始结果）
 */
public class AlipayAuthResultEvent {

    public Map<String, String> data;

    public AlipayAuthResultEvent(Map<String, String> data) {
        this.data = data;
    }
}
