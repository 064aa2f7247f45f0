/*
 * Binds shortcut items through the cltb_item_home_fast layout; onBindViewHolder lets the inherited
 * bind run first and then sets the row's icon from its item's iconRes, so the icon always comes
 * from the item data.
 */
package com.brivitra.tongbao.home.adapter;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbItemHomeFastBinding;
import com.brivitra.tongbao.home.mock.DataServer;
import com.lansaza.ui.recyclerview.BGABindingRecyclerViewAdapter;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public class HomeFastAdapter extends BGABindingRecyclerViewAdapter<DataServer.HeaderCltbItem, CltbItemHomeFastBinding> {

    public HomeFastAdapter() {
        super(R.layout.cltb_item_home_fast);
    }

    @Override
    public void onBindViewHolder(BGABindingViewHolder<CltbItemHomeFastBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getBinding().icon.setImageResource(mData.get(position).iconRes);
    }
}
