/*
 * Shows item_myteam rows for DataServer.getSampleData(1); convert casts each item to String before
 * passing it to bindTeam, so every item must be a String.
 */
package com.brivitra.benefit.adapter;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

public class MyTeamAdapter extends BaseQuickAdapter {

  public MyTeamAdapter() {
    super(R.layout.item_myteam, DataServer.getSampleData(1));
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindTeam(helper, (String) item);
  }

  protected void bindTeam(BaseViewHolder helper, String bean) {

  }
}
