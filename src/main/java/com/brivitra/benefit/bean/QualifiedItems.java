package com.brivitra.benefit.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed row of a menu list: its name.
 */
public class QualifiedItems {

    public String name;

    public QualifiedItems(String name) {
        this.name = name;
    }

    /** The rows of a pay-on-behalf detail: 0 the payment, 1 the pay records. */
    public static List<QualifiedItems> getSubstitutePayDetail() {
        List<QualifiedItems> rows = new ArrayList<>();
        rows.add(new QualifiedItems("代付信息"));
        rows.add(new QualifiedItems("往来记录"));
        return rows;
    }
}
