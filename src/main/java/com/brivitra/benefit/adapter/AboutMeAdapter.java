/*
 * Binds a given list of QualifiedItems to item_customerdetail_3 rows and sets each item's name as
 * the row's SuperTextView title. Subclasses such as QualifiedAdapter pass in fixed lists.
 */
package com.brivitra.benefit.adapter;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.QualifiedItems;
import com.lansaza.view.common.SuperTextView;

import java.util.List;

/**
 * Menu rows: each row shows its item's name.
 */
public class AboutMeAdapter extends BaseQuickAdapter<QualifiedItems, BaseViewHolder> {

    public AboutMeAdapter(List<QualifiedItems> items) {
        super(R.layout.item_customerdetail_3, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualifiedItems item) {
        // tv_title in this layout must be a SuperTextView for setTitleText to apply.
        SuperTextView title = helper.getView(R.id.tv_title);
        title.setTitleText(item.name);
    }
}
