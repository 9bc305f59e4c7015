/*
 * Gson-mapped response whose "data" key holds one object of type T instead of a nested dict/list
 * block. Constructors set only code, or code and message, and always leave object null.
 */
package com.seltano.ime.module.publics.model.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LTResponseDataObject<T> implements Serializable {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T object;
    
    public LTResponseDataObject(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LTResponseDataObject(int code) {
        this.code = code;
    }
    
    public LTResponseDataObject() {
    
    }

    /**
     * Raw-typed 404 response; object stays null.
     */
    public static LTResponseDataObject createResponseCode404() {
        return new LTResponseDataObject(404, "没有找到数据");
    }
}
