package com.daimajia.swipe.util;

/**
 * Stand-in for the swipe-layout library's Attributes (the library can't be had here): Single lets
 * one row of a BaseSwipeAdapter be open at a time.
 */
public class Attributes {
    public enum Mode {
        /**
         * The library also has Multiple, which lets several rows stay open.
         */
        Single
    }
}
