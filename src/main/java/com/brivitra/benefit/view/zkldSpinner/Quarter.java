package com.brivitra.benefit.view.zkldSpinner;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A quarter of this year; time is the year followed by the quarter (yyyyQ), as the performance
 * query sends it.
 */
public final class Quarter {

    public final int time;
    private final int quarter;

    private Quarter(int year, int quarter) {
        this.time = year * 10 + quarter;
        this.quarter = quarter;
    }

    /** The four quarters of this year. */
    public static ArrayList<Quarter> getQuarter() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<Quarter> quarters = new ArrayList<>();
        for (int quarter = 1; quarter <= 4; quarter++) {
            quarters.add(new Quarter(year, quarter));
        }
        return quarters;
    }

    @Override
    public String toString() {
        return "第" + quarter + "季度";
    }
}
