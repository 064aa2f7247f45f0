/*
 * Plain public-field holder that pairs a type code with a package id and a group id.
 */
package com.brivitra.jksh.model;

public class RepOpen {
    public int type;
    public long packageId;
    public long groupId;

}
