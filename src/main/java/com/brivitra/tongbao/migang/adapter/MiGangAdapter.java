/*
 * Binds MiGang items into a fixed item layout, then sets each row's icon image from the item's
 * resource id.
 */
package com.brivitra.tongbao.migang.adapter;

import android.content.Context;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbItemMigangBinding;
import com.brivitra.tongbao.migang.mock.MiGang;
import com.lansaza.ui.recyclerview.BGABindingRecyclerViewAdapter;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public class MiGangAdapter extends BGABindingRecyclerViewAdapter<MiGang, CltbItemMigangBinding> {

    public Context context;
    public MiGangAdapter(Context context) {
        super(R.layout.cltb_item_migang);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BGABindingViewHolder<CltbItemMigangBinding> holder, int position) {
        // The base bind runs first; the icon is then set from the resId of the item at the same
        // position in mData.
        super.onBindViewHolder(holder, position);

        holder.getBinding().icon.setImageResource(mData.get(position).resId);
    }
}
