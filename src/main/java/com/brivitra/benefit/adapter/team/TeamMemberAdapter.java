/*
 * Lists team member counts per level. A row is shown only when its role number passes a length
 * check.
 */
package com.brivitra.benefit.adapter.team;

import android.view.View;
import android.widget.LinearLayout;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.team.RespTeamDetail;

import java.util.ArrayList;

public class TeamMemberAdapter extends BaseQuickAdapter<RespTeamDetail.DataBean.CountBean, BaseViewHolder> {

    public TeamMemberAdapter(ArrayList<RespTeamDetail.DataBean.CountBean> countBeans) {
        super(R.layout.item_teammember,countBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespTeamDetail.DataBean.CountBean item) {
        bindMember(helper,item);
    }

    /**
     * Only rows whose role number has exactly five characters are made visible and filled. For
     * example, "12345" is shown, while "1234" is set to GONE and keeps whatever text it had.
     * getRoleNumber() must not be null.
     */
    protected void bindMember(BaseViewHolder helper,RespTeamDetail.DataBean.CountBean item){
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        if (item.getRoleNumber().length()==5){
            ll_item.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_level,item.getUnderName());
            // The count has a unit suffix appended directly, so 3 becomes "3个".
            helper.setText(R.id.tv_count,item.getUnderNumber()+"个");
        }else{
            ll_item.setVisibility(View.GONE);
        }

    }
}
