/*
 * Gson-mapped response envelope: an int code, a message, and a data block that can hold a single
 * item (dict), a list, or a coinversion string. Constructors differ only in which fields they
 * fill; data is non-null only after the int-only constructor.
 */
package com.seltano.ime.module.publics.model.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LTResponseDataBase<T> implements Serializable {
	@SerializedName("code")
	public int code;		//状态码
	@SerializedName("message")
	public String message;	//错误提示
	@SerializedName("data")
	public Content<T> data;
	
	public LTResponseDataBase() {
	
	}
	
	public LTResponseDataBase(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	/**
	 * The only constructor that allocates data, so dict and list start null inside a non-null
	 * Content.
	 */
	public LTResponseDataBase(int code) {
		this.code = code;
		
		data = new Content<>();
	}
	
	/**
	 * Returns a raw type, so callers assigning it to a parameterized variable get an unchecked
	 * conversion.
	 */
	public static LTResponseDataBase createResponseCode404() {
        return new LTResponseDataBase(404, "没有找到数据");
	}

	/**
	 * 详细内容
	 * 
	 * @param <T>
	 */
	public class Content<T> implements Serializable {
		@SerializedName("dict")
		public T dict;				//dict中的内容
		@SerializedName("list")
		public List<T> list;		//列表中的内容
		@SerializedName("coinversion")
		public String coinversion;
	}
}
