/*
 * Immutable event value holding an int code and a message, both fixed at construction.
 */
package com.pelrolia.gaokaoexam.bean.event;

public class MessageEventByWx {
    public final int code;
    public final String message;

    public MessageEventByWx(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
