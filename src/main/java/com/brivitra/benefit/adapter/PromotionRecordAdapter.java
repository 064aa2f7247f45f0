package com.brivitra.benefit.adapter;

import java.util.ArrayList;

/**
 * The promotion record: everyone I promoted, as rows of {@link PromotionResultAdapter}.
 */
public class PromotionRecordAdapter extends PromotionResultAdapter {

    public PromotionRecordAdapter() {
        super(new ArrayList<>());
    }
}
