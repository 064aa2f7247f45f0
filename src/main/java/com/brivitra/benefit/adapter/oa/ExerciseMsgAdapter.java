/*
 * Fills item_exercise rows from the list that DataServer.getSampleData(5) returns; convert hands
 * each row to convertExerciseMsg, whose body is empty, so the rows show only their layout's static
 * content.
 */
package com.brivitra.benefit.adapter.oa;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

public class ExerciseMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExerciseMsgAdapter() {
        super(R.layout.item_exercise, DataServer.getSampleData(5));
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        convertExerciseMsg(helper, item);
    }

    protected void convertExerciseMsg(BaseViewHolder helper, String item) {

    }
}
