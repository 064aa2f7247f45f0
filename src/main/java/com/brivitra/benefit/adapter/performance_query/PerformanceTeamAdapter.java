/*
 * Fills item_teamperformance rows from the list that DataServer.getSampleData(3) returns; convert
 * hands each row to convertPerformanceTeam, whose body is empty, so the rows show only their
 * layout's static content.
 */
package com.brivitra.benefit.adapter.performance_query;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

public class PerformanceTeamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PerformanceTeamAdapter() {
        super(R.layout.item_teamperformance, DataServer.getSampleData(3));
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        convertPerformanceTeam(helper, item);
    }

    protected void convertPerformanceTeam(BaseViewHolder helper, String item) {

    }
}
