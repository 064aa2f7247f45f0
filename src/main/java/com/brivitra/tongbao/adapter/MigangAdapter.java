package com.brivitra.tongbao.adapter;

import android.os.Bundle;
import android.view.View;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.showhow.DataServer;
import com.lansaza.router.provider.AppIntent;

public class MigangAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MigangAdapter() {
        // Exactly one row, taken from DataServer.getSampleData(1).
        super(R.layout.item_migang,DataServer.getSampleData(1));
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every row opens the same fixed product-list URL in the app web view, whatever its item
        // is. That URL ends with the "platform=android" parameter.
        helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", "https://shop.appserver.example/#/Productlist?id=ceac3f8ee43d4f1ab4699733d79b272d&goodsTypes=3&platform=android");
                    AppIntent.launchAppWebview(bundle);
            }
        });
    }
}
