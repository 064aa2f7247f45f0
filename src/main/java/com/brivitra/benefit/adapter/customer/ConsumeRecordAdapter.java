/*
 * Shows a fixed list of six entries from DataServer.getSampleData, one item_consumerecord row
 * each; binding sets no text and only changes how each row's line view is drawn.
 */
package com.brivitra.benefit.adapter.customer;

import android.view.View;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

/**
 *
 *  消费记录
 */
public class ConsumeRecordAdapter extends BaseQuickAdapter {
    public ConsumeRecordAdapter() {
        super(R.layout.item_consumerecord, DataServer.getSampleData(6));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        setLineLayer(helper, (String) item);
    }

    /**
     * The layer type is set again on every bind, because rows are recycled; the item string itself
     * is never read.
     */
    protected void setLineLayer(BaseViewHolder holder, String item) {
        //关闭硬件加速
        holder.getView(R.id.line).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
