/*
 * Shows how many people were promoted (members plus delegates) and how many buyers, with two tabs
 * that swap a fragment into home_container. Presenter key 1062 fetches the counts. The answer also
 * supplies levelNumber and then opens the member tab, which needs that value. The right-hand title
 * text opens a dialog with the promotion policy; the dialog is built once and dismissed in
 * onDestroy if it is still showing.
 */
package com.brivitra.benefit.activity.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.base.BaseTBActivity;
import com.brivitra.benefit.bean.promotion.RespGeneralizePeople;
import com.brivitra.benefit.contract.promotion.PromotionContract;
import com.brivitra.benefit.fragment.promotion.PromotionFragment;
import com.brivitra.benefit.fragment.promotion.PromotionGoodsFragment;
import com.brivitra.benefit.presenter.promotion.PromotionPresenter;
import com.lansaza.view.dialog.ZKLDDialogSure;

@Route(path = "/benefit/promotionresult")
public class PromotionResultActivity extends BaseTBActivity implements PromotionContract.IGeneralizePeopleView {

    private TextView memberCountView;
    private TextView buyCountView;
    private LinearLayout buyLayout;
    private LinearLayout memberLayout;
    /**
     * Null until showGeneralizePeople runs; a tap on the member tab before that passes null to
     * PromotionFragment.
     */
    private String levelNumber;
    private ZKLDDialogSure sureDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Built once here and reused on each tap of the title's right-hand text; its title view is
        // hidden, so only the content text and the confirm button show.
        sureDialog= new ZKLDDialogSure(this);
        sureDialog.getTitleView().setVisibility(View.GONE);
        sureDialog.setContent("\n" +
                "1、推广关系永久保持不变，即使被推广人的级别比您高，双方的推荐与被推荐关系也不因此改变。\n\n" +
                "2、如果您只是会员用户，那么您只能从被推广人那里获得首单的推广奖励。\n\n" +
                "3、如果您是代表，被推荐人只是会员用户，则您可以从对方的消费中获得分润。\n\n" +
                "4、如果您是代表，被推荐人是也是代表，您的代表级别高于对方，则您可以从对方的消费以及对方的下级客户消费中获得分润。\n\n" +
                "5、如果您是代表，被推荐人是也是代表，您的代表级别低于对方或与对方平级，则您不能从对方那里获得分润。但是，一旦您的级别超过对方，分润关系又重新恢复。\n\n");

        sureDialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               sureDialog.dismiss();
            }
        });

        memberCountView = findViewById(R.id.tv_member);
        buyCountView = findViewById(R.id.tv_buy);
        buyLayout = findViewById(R.id.ll_buy);
        memberLayout = findViewById(R.id.ll_member);
        titleBar.getRightTextView().setText("政策解读");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDialog.show();
            }
        });


        addPresenter(1062, new PromotionPresenter(this, 1062)).attachView(1062, this);
        getPresenter(1062, PromotionPresenter.class).requestGeneralizePeople();


        memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the "_s" background and the other tab is reset, so only
                // one tab looks selected at a time.
                memberLayout.setBackgroundResource(R.drawable.yylm_presult_bg_s);
                buyLayout.setBackgroundResource(R.drawable.yylm_presult_bg);
                showFragment(0);
            }
        });
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyLayout.setBackgroundResource(R.drawable.yylm_presult_bg_s);
                memberLayout.setBackgroundResource(R.drawable.yylm_presult_bg);
                showFragment(1);
            }
        });
    }

    /**
     * Index 0 builds the member fragment with the current levelNumber, and index 1 the goods
     * fragment. Any other index leaves fragment null, and nothing is committed.
     */
    private void showFragment(int index) {

        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = PromotionFragment.newInstance(levelNumber);
                break;
            case 1:
                fragment = PromotionGoodsFragment.newInstance();
                break;
        }
        if (fragment != null) {
            // commitAllowingStateLoss does not throw if the state has already been saved, for
            // example when the network answer arrives after the activity has stopped.
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_promotionresult;
    }


    @Override
    public void showGeneralizePeople(RespGeneralizePeople people) {
        if (people.getData() != null) {
            // The "" prefix makes setText take a String; an int passed to TextView.setText would
            // be read as a resource id. For example, 3 delegates and 5 members show "8".
            memberCountView.setText("" + (people.getData().getDelegateCount() + people.getData().getMemberCount()));
            buyCountView.setText("" + (people.getData().getMallUser()));
            levelNumber = people.getData().getLevelNumber();
            // Opens the member fragment once the counts arrive, but leaves the tab backgrounds as
            // they are.
            showFragment(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing a dialog that is still showing keeps its window from outliving the activity.
        if(sureDialog.isShowing())
            sureDialog.dismiss();
    }

    @Override
    public String getTitleText() {
        return "推广结果";
    }
}
