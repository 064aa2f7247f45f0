/*
 * Shows level changes in two layouts: TYPE_1 rows use item_rise and report a promotion, and every
 * other row uses item_decline and reports a demotion. Each row shows the role name in two text
 * views and the creation date. When the role name is empty, only the label texts are written and
 * the date is cleared.
 */
package com.brivitra.benefit.adapter.oa;

import android.text.TextUtils;

import com.design.library.BaseMultiItemQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.qualified.RespLevelChange;
import com.lansaza.common.base.utils.ZkldDateUtil;

import java.util.ArrayList;

public class MyLevelAdapter extends BaseMultiItemQuickAdapter<RespLevelChange.DataBean, BaseViewHolder> {


    public MyLevelAdapter(ArrayList<RespLevelChange.DataBean> data) {
        super(data);
        // Maps each item type to its layout; the two layouts use different view IDs, which is why
        // the binding below branches on the view type.
        addItemType(RespLevelChange.DataBean.TYPE_1, R.layout.item_rise);
        addItemType(RespLevelChange.DataBean.TYPE_2, R.layout.item_decline);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespLevelChange.DataBean item) {
        convertLevelChange(helper, item);
    }

    protected void convertLevelChange(BaseViewHolder helper, RespLevelChange.DataBean item) {
        // The branch tests the holder's view type because the rise and decline layouts hold
        // different IDs (tv_level versus tv_down_level); any type other than TYPE_1 takes the
        // decline branch.
        if (helper.getItemViewType() == RespLevelChange.DataBean.TYPE_1) {
            if (!TextUtils.isEmpty(item.getRoleName())) {
                helper.setText(R.id.tv_level, "恭喜您晋升为" + item.getRoleName());
                helper.setText(R.id.tv_level_1, "身份:" + item.getRoleName());
                helper.setText(R.id.tv_date, ZkldDateUtil.format(item.getCreateDate(), "yyyy-MM-dd"));
            } else {
                helper.setText(R.id.tv_level, "恭喜您晋升为");
                helper.setText(R.id.tv_level_1, "身份:");
                helper.setText(R.id.tv_date, "");
            }
        } else {
            // Mirrors the rise branch, using the decline layout's IDs and its wording.
            if (!TextUtils.isEmpty(item.getRoleName())) {
                helper.setText(R.id.tv_down_level, "很遗憾您降为" + item.getRoleName());
                helper.setText(R.id.tv_down_level_1, "身份:" + item.getRoleName());
                helper.setText(R.id.tv_date1, ZkldDateUtil.format(item.getCreateDate(), "yyyy-MM-dd"));

            } else {
                helper.setText(R.id.tv_down_level, "很遗憾您降为");
                helper.setText(R.id.tv_down_level_1, "身份:");
                helper.setText(R.id.tv_date1, "");
            }
        }
    }
}
