package com.my.fakerti.bean;

import com.google.gson.JsonElement;

/**
 * The envelope of every answer: code (1 success, 0 failure, 401 sign-in no longer valid), msg,
 * info (the payload) and status.
 */
public class BaseResultBean {

    private int code;
    private String msg;
    private JsonElement info;
    private String status;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The payload as text: an object or array as compact JSON, a string without quotes, null
     * when absent.
     */
    public Object getInfo() {
        if (info == null || info.isJsonNull()) {
            return null;
        }
        return info.isJsonPrimitive() ? info.getAsString() : info.toString();
    }

    public String getStatus() {
        return status;
    }
}
