/*
 * Builds a detail list from QualifiedItems.getSubstitutePayDetail(), framed by an inflated header
 * and a footer holding a pay button. Row position 1 opens the pay-record route, and the footer
 * button, throttled through RxBinding, opens a PayBottomFragment. The button's subscription goes
 * into the inherited compositeDisposable, which holds it from then on.
 */
package com.brivitra.benefit.activity.qualified;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.AboutMeAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.QualifiedItems;
import com.brivitra.benefit.fragment.qualified.PayBottomFragment;
import com.lansaza.router.provider.BenefitIntent;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path= "/benefit/substitutepaydetail")
public class SubstitutePayDetailActivity extends BaseRVActivity {

    private AboutMeAdapter substitutePayDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // AboutMeAdapter is used here with the substitute-pay detail items as its data.
        substitutePayDetailAdapter = new AboutMeAdapter(QualifiedItems.getSubstitutePayDetail());
        recyclerView.setAdapter(substitutePayDetailAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {

                // Only position 1 reacts; every other position, including 0, is ignored.
                if(position==1)
                BenefitIntent.toPayRecord();

            }
        });
        // Header and footer are added after the adapter is set; the footer's button wiring happens
        // inside getFooterView.
        substitutePayDetailAdapter.addHeaderView(getHeaderView());
        substitutePayDetailAdapter.addFooterView(getFooterView());
    }


    @Override
    protected void initData() {
        super.initData();




    }

    public View getHeaderView() {
        // Inflating with the RecyclerView's parent but attachToRoot false gives the header that
        // parent's layout params without adding it there; the adapter places it.
        View headerView = getLayoutInflater().inflate(R.layout.header_substitutepay_detail, (ViewGroup) recyclerView.getParent(), false);
        return headerView;
    }

    public View getFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_substitutepay_detail, (ViewGroup) recyclerView.getParent(), false);
        Button button = footerView.findViewById(R.id.btn_pay);

        // ignore repeated taps within one second
        Disposable disposable = RxView.clicks(button)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        // A new PayBottomFragment is shown for each click that passes
                        // throttleFirst: with taps at 0 s, 0.5 s and 1.2 s, the first and third
                        // get through, since the 0.5 s tap falls inside the first one-second
                        // window.
                        new PayBottomFragment().show(getSupportFragmentManager());



                    }
                });
        // Kept in the inherited compositeDisposable rather than discarded, so the click
        // subscription can be disposed together with the activity's other subscriptions.
        compositeDisposable.add(disposable);
        return footerView;
    }

    @Override
    public String getToolbarTitle() {
        return "代支付详情";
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
