/*
 * Plain holder for an authorization result's tokens, expiry, scope, openid and unionid.
 */
package com.seltano.ime.wxapi;

/**
 * 与微信交互获取微信授权Info
 */
public class WXResultInfo {
	public int expires_in;
	public String refresh_token;
	public String openid;
	public String scope;

	public String unionid;
	public String access_token;
}
