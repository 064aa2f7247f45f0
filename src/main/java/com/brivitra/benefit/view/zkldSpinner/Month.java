package com.brivitra.benefit.view.zkldSpinner;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A month of this year; time is yyyyMM, as the performance query sends it.
 */
public final class Month {

    public final int time;
    private final int month;

    private Month(int year, int month) {
        this.time = year * 100 + month;
        this.month = month;
    }

    /** January to December of this year. */
    public static ArrayList<Month> getMonth() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<Month> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(new Month(year, month));
        }
        return months;
    }

    @Override
    public String toString() {
        return month + "月";
    }
}
