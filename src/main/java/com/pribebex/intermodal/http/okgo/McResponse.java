package com.pribebex.intermodal.http.okgo;

/**
 * The server's answer: code SUCCESS with data, or another code with msg saying why.
 */
public class McResponse<T> {

    /**
     * Any other code goes to onError, including 0 when the field is missing.
     */
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
