package com.brivitra.benefit.showhow;

import java.util.List;

/**
 * Sample rows for the lists that show no data of their own yet.
 */
public class DataServer extends com.brivitra.tongbao.home.mock.DataServer {

    public static List<String> getSampleData(int size) {
        return createSampleList(size);
    }
}
