/*
 * Each constant carries a fixed code, 0 to 2 in declaration order, and its display text, both read
 * back through getCode and getText.
 */
package com.dralelin.doctor.account2;

/**
 * Status of a consultation order: its dealStatus code on the server and the text shown for it.
 */
public enum OrderStatus {
    NEW(0, "新订单"),
    BOOKING(1, "咨询中"),
    BOOKED(2, "已完成");

    private final int code;
    private final String text;

    OrderStatus(int code, String text) {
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
