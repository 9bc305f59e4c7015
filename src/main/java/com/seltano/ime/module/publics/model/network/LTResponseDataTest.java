/*
 * Gson-mapped response using string status keys ret and msg, with data holding an items list or a
 * single dict. isSucc is the success test; it checks only ret, not data.
 */
package com.seltano.ime.module.publics.model.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LTResponseDataTest<T> implements Serializable {
	@SerializedName("ret")
	public String ret;
	@SerializedName("msg")
	public String msg;
	@SerializedName("data")
	public Content<T> data;
	
	/**
	 * The isEmpty check guards the equals call against a null ret; the match is exact and
	 * case-sensitive, so "SUCC" or " succ" give false.
	 */
	public boolean isSucc() {
		return !TextUtils.isEmpty(ret) && ret.equals("succ");
	}
	
	/**
	 * 详细内容
	 *
	 * @param <T>
	 */
	public class Content<T> implements Serializable {
		/**
		 * The list sits under "items" here, not under the "list" key that
		 * LTResponseDataBase.Content uses.
		 */
		@SerializedName("items")
		public List<T> items;		//列表中的内容
		@SerializedName("dict")
		public T dict;				//dict中的内容
	}
}
