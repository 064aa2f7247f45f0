/*
 * Shows transfer records as list rows built from one item layout, where the base adapter binds
 * each record and keeps the list in mData. After that binding, this class gives each row a
 * background by its position and loads the user's avatar into it.
 */
package com.brivitra.tongbao.transfer.adapter;

import android.content.Context;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbItemTransferBinding;
import com.brivitra.tongbao.transfer.bean.RespTransfer;
import com.lansaza.core.image.ImageLoader;
import com.lansaza.ui.recyclerview.BGABindingRecyclerViewAdapter;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public class TransferAdapter extends BGABindingRecyclerViewAdapter<RespTransfer, CltbItemTransferBinding> {


    /**
     * Held only so the image loader has a context for each avatar load.
     */
    public Context context;

    public TransferAdapter(Context context) {
        super(R.layout.cltb_item_transfer);
        this.context = context;
    }

    /**
     * With a single item, position 0 is also the last one, and the top branch is checked first, so
     * that row gets only the top background.
     */
    @Override
    public void onBindViewHolder(BGABindingViewHolder<CltbItemTransferBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // First and last rows get rounded backgrounds, the rest a plain white one
        if (position == 0)
            holder.getBinding().container.setBackgroundResource(R.drawable.cltb_transfer_list_item_bg_top);
        else if (position == mData.size() - 1)
            holder.getBinding().container.setBackgroundResource(R.drawable.cltb_transfer_list_item_bg_bottom);
        else
            holder.getBinding().container.setBackgroundResource(R.color.color_FFFFFFFF);
        // The avatar URL comes from the record at this position, with the default avatar drawable
        // passed as the placeholder.
        ImageLoader.getInstance()
                .loadUrlPlaceholder(context, mData.get(position).getUserHeadPortrait(), holder.getBinding().avatar,
                        R.drawable.cltb_icon_avatar);
    }
}
