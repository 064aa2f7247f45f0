/*
 * Feeds a bulletin view whose pages are each a list of promotion items. For each position, getView
 * inflates item_promotiondyn and fills its nested RecyclerView with that page's list, shown by an
 * ItemPromotionDynAdapter in a vertical LinearLayoutManager.
 */
package com.brivitra.benefit.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.valet_server.ItemPromotionDynAdapter;
import com.brivitra.benefit.bean.promotion.RespGeneralizeList;
import com.brivitra.benefit.view.bulletin.BulletinAdapter;

import java.util.List;

public class PromotionDynAdapter extends BulletinAdapter<List<RespGeneralizeList.DataBean.ItemsBean>> {

  private Context mContext;

  public PromotionDynAdapter(Context context, List<List<RespGeneralizeList.DataBean.ItemsBean>> data) {
    super(context, data);
    mContext = context;
  }

  @Override
  public View getView(int position) {
    // Every call inflates a new view and creates a new inner adapter; nothing is cached between
    // positions.
    View view = inflateView(R.layout.item_promotiondyn);
    RecyclerView recyclerView = view.findViewById(R.id.recycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(new ItemPromotionDynAdapter(mData.get(position)));
    return view;
  }
}
