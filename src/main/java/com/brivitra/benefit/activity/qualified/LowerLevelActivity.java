/*
 * Lists entries fetched through a LevelChangepPresenter under key 1041 and opens MyLevelActivity
 * for the tapped entry's user. initView registers and attaches the presenter, calls getDownInfo,
 * and binds lowerLevelItems to a LowerLevelAdapter. The answer arrives in showDownInfo, which
 * fills that list or shows the empty layout.
 */
package com.brivitra.benefit.activity.qualified;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.valet_server.LowerLevelAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.qualified.RespDownInfo;
import com.brivitra.benefit.contract.qualified.LevelChangeContract;
import com.brivitra.benefit.presenter.qualified.LevelChangepPresenter;

import java.util.ArrayList;

@Route(path = "/benefit/lowerlevel")
public class LowerLevelActivity extends BaseRVActivity implements LevelChangeContract.IDownInfoView {


    private LowerLevelAdapter lowerLevelAdapter;

    /**
     * Same list instance the adapter is built with; click positions index into it.
     */
    ArrayList<RespDownInfo.DataBean> lowerLevelItems = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);

        // Registered and fetched under the same key 1041, with this view attached before
        // getDownInfo is called.
        final LevelChangepPresenter levelChangepPresenter = addPresenter(1041,new LevelChangepPresenter(this,1041));

        levelChangepPresenter.attachView(1041,this);
            getPresenter(1041, LevelChangepPresenter.class).getDownInfo();

        lowerLevelAdapter = new LowerLevelAdapter(lowerLevelItems);

        recyclerView.setAdapter(lowerLevelAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(LowerLevelActivity.this, MyLevelActivity.class);
                // Concatenating with "" stores a String, matching the getStringExtra read in
                // MyLevelActivity; a user id of 57 travels as "57".
                intent.putExtra("userId",lowerLevelItems.get(position).getUserId()+"");
                startActivity(intent);



            }
        });

    }

    @Override
    public void showDownInfo(RespDownInfo downInfo) {
        // Null or empty data shows the empty layout and returns without touching the list.
        if (downInfo.getData()==null||downInfo.getData().size()==0){
            statusLayoutManager.showEmptyLayout();
            return;
        }
        // Appends without clearing, then redraws and shows the success layout.
        lowerLevelItems.addAll(downInfo.getData());
        lowerLevelAdapter.notifyDataSetChanged();
        statusLayoutManager.showSuccessLayout();
    }

    @Override
    public String getToolbarTitle() {

        return "我的下级级别变动";
    }

    @Override
    public void onCustomerChildClick(View v) {

    }

    @Override
    public void onErrorChildClick(View v) {

    }

    @Override
    public void onEmptyChildClick(View v) {

    }



}
