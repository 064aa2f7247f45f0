package com.brivitra.benefit.view.zkldSpinner;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A year (time yyyy), as the performance query sends it.
 */
public final class Year {

    /** The first year with performance: the screen's first request asks for it. */
    public static final int FIRST = 2018;

    public final int time;

    private Year(int time) {
        this.time = time;
    }

    /** From the first year to this one. */
    public static ArrayList<Year> getYears() {
        ArrayList<Year> years = new ArrayList<>();
        for (int year = FIRST; year <= Calendar.getInstance().get(Calendar.YEAR); year++) {
            years.add(new Year(year));
        }
        return years;
    }

    @Override
    public String toString() {
        return time + "年";
    }
}
