/*
 * Stand-in for com.tencent.TIMElem of the old Tencent IM SDK, which no registry serves: one part of
 * a message.
 */
package com.tencent;

public abstract class TIMElem {
}
