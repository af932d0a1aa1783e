/*
 * Pairs a fixed integer code, set only by the constructor, with display text that may change
 * later.
 */
package com.dralelin.doctor.event;

public class TextItem {
    private String text;
    private int code;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    public int getCode() {
        return code;
    }
    public TextItem(int code){
        this.code = code;
    }

}
