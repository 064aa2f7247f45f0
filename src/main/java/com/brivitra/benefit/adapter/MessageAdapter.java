/*
 * Shows item_message rows for the sample list from DataServer.getSampleData(1); convert casts each
 * item to String before passing it to bindMessage, so every item must be a String.
 */
package com.brivitra.benefit.adapter;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

public class MessageAdapter extends BaseQuickAdapter {

  public MessageAdapter() {
    super(R.layout.item_message, DataServer.getSampleData(1));
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindMessage(helper, (String) item);
  }

  protected void bindMessage(BaseViewHolder helper, String bean) {

  }
}
