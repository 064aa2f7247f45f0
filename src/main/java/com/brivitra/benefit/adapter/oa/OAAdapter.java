/*
 * Renders the list from QualifiedItems.getOAlist() with three layouts, one for each of the item
 * types 1, 2 and 3. In every layout it binds the row's name into the SuperTextView found under
 * tv_title.
 */
package com.brivitra.benefit.adapter.oa;

import com.design.library.BaseMultiItemQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.QualifiedItems;
import com.lansaza.view.common.SuperTextView;

public class OAAdapter extends BaseMultiItemQuickAdapter<QualifiedItems, BaseViewHolder> {


    public OAAdapter() {
        super(QualifiedItems.getOAlist());
        addItemType(2, R.layout.item_benefit_type1);
        addItemType(1, R.layout.item_benefit_type);
        addItemType(3, R.layout.item_benefit_type2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QualifiedItems item) {
        convertOaItem(helper, item);
    }

    protected void convertOaItem(BaseViewHolder helper, QualifiedItems item) {
        // Each registered layout must hold a SuperTextView under tv_title, or this assignment
        // fails with a cast error.
        SuperTextView textView = helper.getView(R.id.tv_title);
        // Type 1 rows get the name and the icon, while types 2 and 3 get the name only. Through
        // the fall-through, a type-1 row sets the same title three times, and unknown types leave
        // the view untouched.
        switch (helper.getItemViewType()) {
            case 1:
                textView.setTitleText(item.name);
                textView.setTitleIcon(item.icon);
                // falls through
            case 2:
                textView.setTitleText(item.name);
                // falls through
            case 3:
                textView.setTitleText(item.name);
                break;
            default:
                break;
        }
    }
}
