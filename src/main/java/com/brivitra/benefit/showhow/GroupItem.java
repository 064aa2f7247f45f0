package com.brivitra.benefit.showhow;

/**
 * A row of a group list: type 1 can be deleted.
 */
public class GroupItem {

    public int type;
    public String name;
}
