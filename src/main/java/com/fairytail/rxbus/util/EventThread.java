package com.fairytail.rxbus.util;

/**
 * The thread a subscriber method is called on.
 */
public enum EventThread {
    MAIN, IO, NEW, COMPUTATION, CURRENT
}
