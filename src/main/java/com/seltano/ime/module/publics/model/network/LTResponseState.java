/*
 * Plain holder for a status code and message, both set only through the constructor and public for
 * direct reading or change.
 */
package com.seltano.ime.module.publics.model.network;

public class LTResponseState {
	public int code;
	public String message;
	
	public LTResponseState(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
