/*
 * Returns a fresh list of three empty demo rows on each call, so a caller may change it without
 * affecting others.
 */
package com.brivitra.tongbao.home.mock;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo rows of the wallet home list.
 */
public class CLTBHomeIems {

    private static final int DEFAULT_COUNT = 3;

    public static List<CLTBHomeIems> getDefaultItems() {
        List<CLTBHomeIems> items = new ArrayList<>();
        for (int i = 0; i < DEFAULT_COUNT; i++) {
            items.add(new CLTBHomeIems());
        }
        return items;
    }
}
