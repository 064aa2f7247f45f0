/*
 * Binds GroupItem entries to item_group rows: the name goes into tv_name, and the delete icon is
 * visible only for items whose type is 1; convert passes each row to convertGroupItem.
 */
package com.brivitra.benefit.adapter.group;

import android.view.View;
import android.widget.ImageView;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.GroupItem;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<GroupItem, BaseViewHolder> {

    public GroupAdapter(List data) {
        super(R.layout.item_group, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupItem item) {
        convertGroupItem(helper, item);
    }

    protected void convertGroupItem(BaseViewHolder helper, GroupItem item) {
        ImageView del=helper.getView(R.id.iv_del);
        // Every other type, including 0, sets GONE, so the icon takes no space; the else branch
        // also hides an icon left visible on a recycled view.
        if (item.type==1){
            del.setVisibility(View.VISIBLE);
        }else {
            del.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name,item.name);
    }
}
