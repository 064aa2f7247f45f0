/*
 * Shows the promotion home screen: a list of four promotion entries under a header that holds a
 * back button, a link and the promoted-money total. On start it registers a presenter under key
 * 1060 and asks it for the total, which comes back through showGeneralize and is formatted into
 * the header. The header must be built before that text can be set, because it is what assigns
 * moneyText. Taps on list rows open other screens by position, and taps on the header link are
 * throttled through RxJava and cleaned up in onDestroy.
 */
package com.brivitra.benefit.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.BenefitFooterAdapter;
import com.brivitra.benefit.bean.ItemBean;
import com.brivitra.benefit.bean.promotion.RespGeneralize;
import com.brivitra.benefit.contract.promotion.PromotionContract;
import com.brivitra.benefit.presenter.promotion.PromotionPresenter;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.BenefitIntent;
import com.lansaza.view.toolbar.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/benefit/promotion")
public class PromotionActivity extends BaseActivity implements PromotionContract.IGeneralizeView {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Assigned only inside getHeaderView; showGeneralize writes the formatted total into it.
     */
    private TextView moneyText;
    private BenefitFooterAdapter footerAdapter;
    /**
     * Holds the header link's click subscription so that onDestroy can stop it.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        AppUtils.setupWindow(getWindow());

        // The same key, 1060, must be used to register the presenter, to attach this view and to
        // look the presenter up again.
        addPresenter(1060, new PromotionPresenter(this, 1060)).attachView(1060, this);
        getPresenter(1060, PromotionPresenter.class).requestGeneralize();

        // Must exist before getHeaderView runs, because the header's click observer adds its
        // Disposable to it in onSubscribe.
        compositeDisposable = new CompositeDisposable();

        footerAdapter = new BenefitFooterAdapter(ItemBean.getPromotionItem());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(footerAdapter);

        // Building the header here is what assigns moneyText and subscribes the throttled link
        // clicks.
        footerAdapter.addHeaderView(getHeaderView());


        // Positions 0 to 3 are matched against the order of ItemBean.getPromotionItem(); any other
        // position falls through the switch and does nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        BenefitIntent.startMyRelation();
                        break;
                    case 1:
                        BenefitIntent.startRelationTree();
                        break;
                    case 2://排行榜
                        Intent rankingInte = new Intent(PromotionActivity.this, RankingActivity.class);
                        startActivity(rankingInte);
                        break;
                    case 3://每日领取
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", "https://promo.example/#/dailyReward?platform=android");
                        AppIntent.launchAppWebview(bundle);
                        break;
                }
            }
        });

    }

    public View getHeaderView() {
        // The RecyclerView's parent is passed only so the root gets layout params; with attach set
        // to false, the view is placed by addHeaderView.
        View headerView = getLayoutInflater().inflate(R.layout.header_promotion, (ViewGroup) recyclerView.getParent(), false);
        ImageView backView = headerView.findViewById(R.id.back);
        TextView getTbView = headerView.findViewById(R.id.tv_gettb);
        moneyText = headerView.findViewById(R.id.promotion_tongbao);

        // throttleFirst passes the first tap and drops the others for one second after it. For
        // example, taps at 0 s, 0.4 s and 1.2 s open the web page twice, at 0 s and 1.2 s.
        RxView.clicks(getTbView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Without this, the subscription would outlive the activity; onDestroy disposes
                // everything collected here.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Object o) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl", "https://promo.example/#/?platform=android");
                AppIntent.launchAppWebview(bundle);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return headerView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the link-click subscription after the base class has finished its own teardown.
        compositeDisposable.dispose();
    }

    @Override
    public void showGeneralize(RespGeneralize generalize) {
        // When data is null, the total keeps whatever text the header layout gave it.
        if (generalize.getData() != null) {
            moneyText.setText(ZkldMoneyUtil.formatMoney(generalize.getData().getGeneralizeMoney()));
        }
    }

}
