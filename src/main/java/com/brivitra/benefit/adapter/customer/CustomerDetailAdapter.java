/*
 * Renders customer detail rows from CustomerDetailBean items. View types 1 and 2 both inflate the
 * same item_customerdetail_3 layout and differ only in binding: type 1 sets just the title of the
 * SuperTextView, and type 2 sets both the title and the content.
 */
package com.brivitra.benefit.adapter.customer;

import com.design.library.BaseMultiItemQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.CustomerDetailBean;
import com.lansaza.view.common.SuperTextView;

import java.util.List;

/**
 *  顾客详情
 */
public class CustomerDetailAdapter extends BaseMultiItemQuickAdapter {
    public CustomerDetailAdapter(List<CustomerDetailBean> items) {
        super(items);
        addItemType(1, R.layout.item_customerdetail_3);
        addItemType(2, R.layout.item_customerdetail_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDetailItem(helper, (CustomerDetailBean) item);
    }

    protected void bindDetailItem(BaseViewHolder holder, CustomerDetailBean item) {
        // The branch follows the holder's view type, not a field read from the item; a view type
        // other than 1 or 2 matches no case, so nothing is bound.
        switch (holder.getItemViewType()) {
            case 1:
                SuperTextView superTextView2 = holder.getView(R.id.tv_title);
                superTextView2.setTitleText(item.name);
                break;
            case 2:
                SuperTextView superTextView = holder.getView(R.id.tv_title);
                superTextView.setTitleText(item.name);
                superTextView.setContentText(item.content);
                break;
        }
    }
}
