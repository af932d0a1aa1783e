/*
 * Each constant pairs a fixed numeric code, 1 to 3 in declaration order, with its display text;
 * getCode and getText read them back.
 */
package com.dralelin.doctor.account2;

/**
 * Way of a consultation: the consultWay code of the price settings and the text of the order lists.
 */
public enum ConsultType {
    PHONE(1, "语音咨询"),
    FACE(2, "面对面咨询"),
    VIDEO(3, "视频咨询");

    private final int code;
    private final String text;

    ConsultType(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
