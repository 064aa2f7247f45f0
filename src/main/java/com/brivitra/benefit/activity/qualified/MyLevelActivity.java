/*
 * Shows level-change entries requested for a given user id, or with null when none is given.
 * initView reads the "userId" extra and registers and attaches a LevelChangepPresenter under key
 * 1040. initData then fetches that presenter, sends the request and binds myLevelItems to a
 * MyLevelAdapter. The answer arrives in showLevelChange, which replaces the list contents.
 */
package com.brivitra.benefit.activity.qualified;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.oa.MyLevelAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.qualified.RespLevelChange;
import com.brivitra.benefit.contract.qualified.LevelChangeContract;
import com.brivitra.benefit.presenter.qualified.LevelChangepPresenter;

import java.util.ArrayList;

@Route(path = "/benefit/mylevel")
public class MyLevelActivity extends BaseRVActivity implements LevelChangeContract.ILevelChangeView {


    private MyLevelAdapter myLevelAdapter;

    ArrayList<RespLevelChange.DataBean> myLevelItems = new ArrayList<>();

    private String userId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);

        // null when the extra is absent; LowerLevelActivity supplies it as a String.
        userId = getIntent().getStringExtra("userId");

        final LevelChangepPresenter levelChangepPresenter = addPresenter(1040,new LevelChangepPresenter(this,1040));
        levelChangepPresenter.attachView(1040,this);

    }

    @Override
    protected void initData() {
        super.initData();

        // An empty string counts as missing: both "" and null lead to getLevelChange(null).
        if (!TextUtils.isEmpty(userId)) {
            // getPresenter depends on initView having already registered key 1040.
            getPresenter(1040, LevelChangepPresenter.class).getLevelChange(userId);
        } else {
            getPresenter(1040, LevelChangepPresenter.class).getLevelChange(null);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myLevelAdapter = new MyLevelAdapter(myLevelItems);
        recyclerView.setAdapter(myLevelAdapter);

    }

    @Override
    public void showLevelChange(RespLevelChange levelChange) {
              // Cleared first so each answer replaces the previous rows; on null or empty data the
              // adapter is still notified so old rows disappear, and no empty layout is shown.
              myLevelItems.clear();
        if (levelChange.getData()==null||levelChange.getData().size()==0){
            myLevelAdapter.notifyDataSetChanged();
            return;
        }

        myLevelItems.addAll(levelChange.getData());
        myLevelAdapter.notifyDataSetChanged();
    }

    @Override
    public String getToolbarTitle() {

        return "我的级别变动";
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
