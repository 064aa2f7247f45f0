/*
 * Binds CLTBHomeIems rows through the cltb_item_home layout; binding and header handling are
 * inherited, and the fragment adds the shortcut grid as its header.
 */
package com.brivitra.tongbao.home.adapter;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbItemHomeBinding;
import com.brivitra.tongbao.home.mock.CLTBHomeIems;
import com.lansaza.ui.recyclerview.BGABindingRecyclerViewAdapter;

public class CLTBHomeAdapter extends BGABindingRecyclerViewAdapter<CLTBHomeIems, CltbItemHomeBinding> {

    public CLTBHomeAdapter() {
        super(R.layout.cltb_item_home);
    }

}
