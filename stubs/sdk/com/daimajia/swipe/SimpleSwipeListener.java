/*
 * The library's listener also has start, update and release callbacks; only the opened and closed
 * ones exist here.
 */
package com.daimajia.swipe;

/**
 * Stand-in for the swipe-layout library's SimpleSwipeListener (the library can't be had here), with
 * its short method names: b(layout) when a row has opened, d(layout) when it has closed. Both do
 * nothing here; subclasses override what they need.
 */
public class SimpleSwipeListener {
    public void b(SwipeLayout layout) {
    }

    public void d(SwipeLayout layout) {
    }
}
