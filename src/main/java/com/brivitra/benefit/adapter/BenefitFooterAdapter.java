/*
 * Binds a given list of ItemBean to item_benefitfooter rows, setting each row's tv_title to the
 * item's name.
 */
package com.brivitra.benefit.adapter;

import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.ItemBean;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;

import java.util.List;

/**
 * Menu rows, each showing its name.
 */
public class BenefitFooterAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    public BenefitFooterAdapter(List<ItemBean> items) {
        super(R.layout.item_benefitfooter, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        helper.setText(R.id.tv_title, item.name);
    }
}
