/*
 * Sets up a two-type record list whose initial items come from a static item list. Layout 1 or
 * layout 2 is chosen per item type. The bind step sets no view content, so each row shows its
 * layout as inflated.
 */
package com.brivitra.benefit.adapter.valet_server;

import com.design.library.BaseMultiItemQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.ValeRegistrationRecordItems;

public class ValeBuyRecordAdapter extends BaseMultiItemQuickAdapter<ValeRegistrationRecordItems,BaseViewHolder>{


    public ValeBuyRecordAdapter() {
        // The data comes from ValeRegistrationRecordItems.getItemList() rather than from a
        // constructor argument.
        super(ValeRegistrationRecordItems.getItemList());
        // Each item's type must be 1 or 2, the only two types registered with a layout.
        addItemType(1,R.layout.item_valebuyrecord_type_1);
        addItemType(2,R.layout.item_valebuyrecord_type_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValeRegistrationRecordItems item) {
        bindBuyRecord(helper,item);
    }

    protected void bindBuyRecord(BaseViewHolder helper,ValeRegistrationRecordItems item){
    }


}
