/*
 * Displays an expandable team list built by DataServer.getTeamData(), with title rows in
 * item_team_title and detail rows in item_team_detail. Title rows show an expand or collapse arrow
 * that matches their expanded state, and a tap toggles their group through the base adapter's
 * expand and collapse. Detail rows bind nothing.
 */
package com.brivitra.benefit.adapter.performance_query;

import android.view.View;
import android.widget.ImageView;

import com.design.library.BaseMultiItemQuickAdapter;
import com.design.library.BaseViewHolder;
import com.design.library.entity.MultiItemEntity;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;
import com.brivitra.benefit.showhow.MySuperiorTitle;

public class MyPerformanceTeamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type constants; each TYPE_TITLE item must be a MySuperiorTitle, because the title
     * binding casts it.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_DETAIL = 1;

    public MyPerformanceTeamAdapter() {
        super(DataServer.getTeamData());
        addItemType(TYPE_TITLE, R.layout.item_team_title);
        addItemType(TYPE_DETAIL, R.layout.item_team_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        convertTeamItem(helper, item);
    }


    protected void convertTeamItem(final BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == TYPE_TITLE) {
            // the divider is hidden above the first row
            helper.getView(R.id.view).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            final MySuperiorTitle titleItem = (MySuperiorTitle) item;
            final ImageView imageView = helper.getView(R.id.tv_level);
            // The icon is set on every bind, so a recycled title row never keeps another group's
            // arrow.
            imageView.setImageResource(titleItem.isExpanded() ? R.drawable._benefit_icon_expand : R.drawable._benefit_icon_not_expande);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not at bind time, because
                    // expanding or collapsing an earlier group shifts this row's position.
                    int pos = helper.getAdapterPosition();
                    if (titleItem.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                }
            });
        }
    }
}
