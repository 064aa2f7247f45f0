/*
 * Public-field holder for an order: type, total money and size, a name, a group id, and the
 * remaining money and size.
 */
package com.brivitra.jksh.model;

public class RepOrder {
    public int type;
    public double money;
    public int size;
    public String packetName;
    public long groupId;
    public double remainMoney;
    public int remainSize;
}
