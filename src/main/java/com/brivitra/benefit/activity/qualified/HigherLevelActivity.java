/*
 * Lists entries fetched through a LevelChangepPresenter kept under key 1042, and opens
 * LevelHisActivity when one is tapped. initView registers and attaches the presenter, asks it for
 * data with getUpdelegate, and binds higherLevelItems to a HigherLevelAdapter. The presenter
 * answers through showUpdelegate, which fills that same list and switches the status layout. The
 * tapped item's status decides which history LevelHisActivity loads.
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
import com.brivitra.benefit.adapter.valet_server.HigherLevelAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.qualified.RespUpdelegate;
import com.brivitra.benefit.contract.qualified.LevelChangeContract;
import com.brivitra.benefit.presenter.qualified.LevelChangepPresenter;

import java.util.ArrayList;

@Route(path = "/benefit/higherlevel")
public class HigherLevelActivity extends BaseRVActivity implements LevelChangeContract.IUpdelegateView {


    private HigherLevelAdapter higherLevelAdapter;

    /**
     * Same list instance the adapter is built on at construction, so adding here and calling
     * notifyDataSetChanged is what makes rows appear; click positions index into it.
     */
    ArrayList<RespUpdelegate.DataBean> higherLevelItems = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);

        // addPresenter stores the presenter under 1042 and getPresenter with the same key and
        // class fetches it back; all three calls use that key, and the view is attached before
        // getUpdelegate is called.
        final LevelChangepPresenter levelChangepPresenter = addPresenter(1042,new LevelChangepPresenter(this,1042));

        levelChangepPresenter.attachView(1042,this);
        getPresenter(1042, LevelChangepPresenter.class).getUpdelegate();

        higherLevelAdapter = new HigherLevelAdapter(higherLevelItems);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(higherLevelAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // 历史记录
                if (higherLevelItems.get(position).getStatus().startsWith("300")){
                    // A status beginning with "300" sends status 1, which LevelHisActivity reads
                    // to request up-level change info; any other status sends 0, which makes it
                    // request down-level change info. type is 1 in both branches.
                    Intent intent=new Intent(HigherLevelActivity.this,LevelHisActivity.class);
                    intent.putExtra("status",1);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(HigherLevelActivity.this,LevelHisActivity.class);
                    intent.putExtra("status",0);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }



            }
        });




    }

    @Override
    public void showUpdelegate(RespUpdelegate updelegate) {
        // Null or empty data shows the empty layout and leaves the list as it was.
        if (updelegate.getData()==null||updelegate.getData().size()==0){
            statusLayoutManager.showEmptyLayout();
            return;
        }
        // Appends to whatever the list already holds, then redraws and shows the success layout.
        higherLevelItems.addAll(updelegate.getData());
        higherLevelAdapter.notifyDataSetChanged();
        statusLayoutManager.showSuccessLayout();
    }

    @Override
    public String getToolbarTitle() {

        return "我的上级变动";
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
