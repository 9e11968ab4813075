/*
 * A demo row holding one text.
 */
package com.pelrolia.gaokaoexam.bean;

public class Demo {

    private String demo;

    public String getDemo() {
        return demo;
    }
}
