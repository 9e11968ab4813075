/*
 * Envelope the server wraps around every answer: a result code, a message for the user and the
 * payload. Code 200 means success; ICommonSubscriber reads the three parts.
 */
package com.pelrolia.gaokaoexam.bean;

public class BaseData<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
