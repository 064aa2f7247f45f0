/*
 * Holder for a single order id, which is set and read as a public field.
 */
package com.brivitra.jksh.model;

public class RepSendPacket {
    public long orderId;
}
