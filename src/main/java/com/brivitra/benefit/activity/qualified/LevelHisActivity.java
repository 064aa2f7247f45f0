/*
 * Lists one of two change histories, picked by the "status" extra, with a separate
 * LevelChangepPresenter for each under keys 1043 and 1044. initView reads the extras, registers
 * and attaches both presenters, then asks only one of them for data. Whichever answers fills
 * levelHisItems through showMemberChangeInfo or showUpdelegateChangeInfo, and LevelHisAdapter,
 * built on that same list, redraws.
 */
package com.brivitra.benefit.activity.qualified;

import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.adapter.qualified.LevelHisAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.qualified.RespChangeInfo;
import com.brivitra.benefit.contract.qualified.LevelChangeContract;
import com.brivitra.benefit.presenter.qualified.LevelChangepPresenter;

import java.util.ArrayList;

/**
 * 历史记录
 */
@Route(path = "/benefit/levelhis")
public class LevelHisActivity extends BaseRVActivity implements LevelChangeContract.IMemberChangeInfo, LevelChangeContract.IUpdeleteChangeinfo {

    private String title;

    /**
     * Holds the "type" extra (0 when absent); it only selects the title, and both branches set the
     * same text.
     */
    private int level;

    /**
     * Holds the "status" extra, not the "type" extra: 0 or absent requests down-level change info,
     * any other value up-level. HigherLevelActivity sends 1 for statuses starting with "300",
     * otherwise 0.
     */
    private int type;

    private LevelHisAdapter levelHisAdapter;

    private ArrayList<RespChangeInfo.DataBean> levelHisItems = new ArrayList<>();


    @Override
    protected void initView(Bundle bundle) {

        // title is assigned before super.initView(bundle), so it is already set if the base setup
        // reads getToolbarTitle.
        level = getIntent().getIntExtra("type",0);

        if (level==1){
            title= "我的上级变动";

        }else {
            title= "我的上级变动";

        }
        super.initView(bundle);

        type = getIntent().getIntExtra("status",0);


        // Both presenters are attached even though only one request follows; each key pairs with
        // its own presenter instance.
        LevelChangepPresenter upLevelChangepPresenter=addPresenter(1043,new LevelChangepPresenter(this,1043));
        upLevelChangepPresenter.attachView(1043,this);

        LevelChangepPresenter downLevelChangepPresenter=addPresenter(1044,new LevelChangepPresenter(this,1044));
        downLevelChangepPresenter.attachView(1044,this);


        if (type!=0){
            getPresenter(1043, LevelChangepPresenter.class).getUpLevelChangeInfo();
        }else {

            getPresenter(1044, LevelChangepPresenter.class).getDownLevelChangeInfo();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        levelHisAdapter = new LevelHisAdapter(levelHisItems);

        recyclerView.setAdapter(levelHisAdapter);


    }

    @Override
    public String getToolbarTitle() {
        return title;
    }


    @Override
    protected void initData() {
        super.initData();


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

    @Override
    public void showMemberChangeInfo(RespChangeInfo changeInfo) {


        // Clearing first makes a repeated answer replace the rows instead of adding to them; an
        // empty answer leaves the list empty after the redraw.
        levelHisItems.clear();
        if (changeInfo.getData().size()>0){
            levelHisItems.addAll(changeInfo.getData());
        }


        levelHisAdapter.notifyDataSetChanged();


    }

    @Override
    public void showUpdelegateChangeInfo(RespChangeInfo changeInfo) {


        // Same replace-then-redraw steps as showMemberChangeInfo, for the other history.
        levelHisItems.clear();
        if (changeInfo.getData().size()>0){
            levelHisItems.addAll(changeInfo.getData());
        }


        levelHisAdapter.notifyDataSetChanged();

    }
}
