/*
 * Holds action codes for the jksh feature, counted up from a base of 5000: video is 5001 and
 * ACTION_JKSH_STOP is 5002.
 */
package com.brivitra.jksh.contract;

public interface JkshContract {
    interface Jksh {
        int ACTION_JKSH_BASE = 5000;
        int video = ACTION_JKSH_BASE + 1;
        int ACTION_JKSH_STOP = ACTION_JKSH_BASE + 2;
    }
}
