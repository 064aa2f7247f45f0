/*
 * Stand-in for com.tencent.TIMLogLevel of the old Tencent IM SDK, which no registry serves: how much
 * the SDK writes to the log (each level includes the ones before it).
 */
package com.tencent;

public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
