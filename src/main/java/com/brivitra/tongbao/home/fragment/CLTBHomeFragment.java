/*
 * Builds the home page as a vertical list whose header is a four-column grid of shortcut items,
 * and that grid carries its own feature header and footer. onCreateView inflates the root binding,
 * which initView needs when it builds both adapters and wires the nested headers. initData then
 * takes activity-scoped view models and observes accounts and coupons, writing each result into
 * the footer binding, so it needs that binding to exist. This fragment is the event handler object
 * given to the grid adapter and feature bindings; its other public methods open web pages or other
 * screens, or split balances into integer and fraction text.
 */
package com.brivitra.tongbao.home.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbFooterFeatBinding;
import com.brivitra.tongbao.databinding.CltbFragmentCltbhomeBinding;
import com.brivitra.tongbao.databinding.CltbHeaderFeatBinding;
import com.brivitra.tongbao.databinding.CltbHeaderHomeBinding;
import com.brivitra.tongbao.home.adapter.CLTBHomeAdapter;
import com.brivitra.tongbao.home.adapter.HomeFastAdapter;
import com.brivitra.tongbao.home.bean.Coupon;
import com.brivitra.tongbao.home.bean.RespHomeAaccounts;
import com.brivitra.tongbao.home.mock.CLTBHomeIems;
import com.brivitra.tongbao.home.mock.DataServer;
import com.brivitra.tongbao.home.viewmodel.AccountModel;
import com.brivitra.tongbao.home.viewmodel.CouPanModel;
import com.lansaza.common.base.base.BaseFragment;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.core.http.model.ApiResult;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.CLTBIntent;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

public class CLTBHomeFragment extends BaseFragment {
    public static Fragment newInstance(String testid) {
        return new CLTBHomeFragment();
    }

    public CLTBHomeAdapter cltbHomeAdapter;
    public HomeFastAdapter homeFastAdapter;
    public CltbFragmentCltbhomeBinding cltbFragmentCltbhomeBinding;
    public CltbHeaderHomeBinding cltbHeaderHomeBinding;
    public CltbHeaderFeatBinding cltbHeaderFeatBinding;
    public CltbFooterFeatBinding cltbFooterFeatBinding;
    public AccountModel accountModel;
    public CouPanModel couPanModel;


    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        cltbHomeAdapter = new CLTBHomeAdapter();
        cltbHomeAdapter.addNewData(CLTBHomeIems.getDefaultItems());
        addHeader();
    }

    /**
     * Order matters: the grid adapter must exist before addFeatHeaderAndFooter adds to it, and the
     * root binding from onCreateView must exist before the list gets its layout manager and
     * adapter.
     */
    private void addHeader() {
        cltbHeaderHomeBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.cltb_header_home, null, false);
        homeFastAdapter = new HomeFastAdapter();
        homeFastAdapter.addNewData(DataServer.HeaderCltbItem.getDefaultItems());
        homeFastAdapter.setItemEventHandler(this);
        // Four columns, so the shortcut items lay out four to a row.
        cltbHeaderHomeBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The whole grid becomes a header of the main list, above its rows.
        cltbHomeAdapter.addHeaderView(cltbHeaderHomeBinding.getRoot());
        addFeatHeaderAndFooter();

        cltbFragmentCltbhomeBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list gets the wrapper adapter that draws headers and footers, not cltbHomeAdapter
        // itself, so the grid header is shown.
        cltbFragmentCltbhomeBinding.setRecyclerAdapter(cltbHomeAdapter.getHeaderAndFooterAdapter());
    }


    /**
     * Nests a feature header above and a footer below the shortcut grid; the footer binding is the
     * one the account and coupon observers update.
     */
    private void addFeatHeaderAndFooter() {
        cltbHeaderFeatBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.cltb_header_feat, null, false);
        cltbFooterFeatBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.cltb_footer_feat, null, false);

        cltbHeaderFeatBinding.setItemEventHandler(this);
        cltbFooterFeatBinding.setItemEventHandler(this);

        homeFastAdapter.addHeaderView(cltbHeaderFeatBinding.getRoot());
        homeFastAdapter.addFooterView(cltbFooterFeatBinding.getRoot());
        // As with the main list, the grid uses the wrapper adapter so its header and footer are
        // drawn.
        cltbHeaderHomeBinding.setRecyclerAdapter(homeFastAdapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void initData() {
        // Scoped to the activity, so other fragments of the same activity get the same model
        // instances and their data.
        accountModel = ViewModelProviders.of(getActivity()).get(AccountModel.class);
        couPanModel = ViewModelProviders.of(getActivity()).get(CouPanModel.class);
        // Loading before subscribing loses nothing, because LiveData hands its latest value to a
        // new observer. The accounts load once subscribeToModel observes them.
        couPanModel.loadCoupons();
        subscribeToModel();
    }

    private void subscribeToModel() {
        // Both observers are tied to this fragment's lifecycle, so they stop receiving updates
        // once it is destroyed.
        accountModel.getAccounts().observe(this, new Observer<ApiResult<RespHomeAaccounts>>() {
            @Override
            public void onChanged(@Nullable ApiResult<RespHomeAaccounts> respHomeAaccountsApiResult) {
                // A null result leaves the footer's accounts unchanged; a result with null data
                // passes null through, and formatIntegerBalance and formatDecimalBalance answer a
                // null account with "0" and "00".
                if (respHomeAaccountsApiResult != null) {
                    cltbFooterFeatBinding.setAccounts(respHomeAaccountsApiResult.getData());
                }
            }
        });

        couPanModel.getCoupons().observe(this, new Observer<ApiResult<Coupon>>() {
            @Override
            public void onChanged(@Nullable ApiResult<Coupon> couponApiResult) {
                if (couponApiResult != null && couponApiResult.getData() != null) {
                    cltbFooterFeatBinding.setCoupon(couponApiResult.getData().getTipTitle());
                    cltbFooterFeatBinding.setCouponContent(couponApiResult.getData().getTipMsg());
                    // isCoupon is true when the tip title is null or empty: a title of "" sets it
                    // true, and any non-empty title sets it false.
                    cltbFooterFeatBinding.setIsCoupon(TextUtils.isEmpty(couponApiResult.getData().getTipTitle()));
                    cltbFooterFeatBinding.setClickable(couponApiResult.getData().isClickable());
                    cltbFooterFeatBinding.setShowCartoon(couponApiResult.getData().isShowCartoon());
                } else {
                    cltbFooterFeatBinding.setCoupon("");
                    cltbFooterFeatBinding.setCouponContent("");
                    cltbFooterFeatBinding.setIsCoupon(true);
                    cltbFooterFeatBinding.setClickable(false);
                    cltbFooterFeatBinding.setShowCartoon(false);
                }


            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        cltbFragmentCltbhomeBinding = DataBindingUtil.inflate(inflater, R.layout.cltb_fragment_cltbhome, container, false);
        return cltbFragmentCltbhomeBinding.getRoot();
    }

    /**
     * Each launch method puts its page address under the "weburl" key and opens it with
     * AppIntent.launchAppWebview.
     */
    public void launchTopup() {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://wallet.example/#/recharge?platform=android");
        AppIntent.launchAppWebview(bundle);
    }

    public void launchMaiBaoTopup() {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://wallet.example/#/recharge?platform=android&delegate=");
        AppIntent.launchAppWebview(bundle);
    }

    public void launchCoupon() {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://coupons.example/#/mycoupon?platform=android");
        AppIntent.launchAppWebview(bundle);
    }

    public void launchGoods() {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://store.example/#/Productlists?platform=common&id=4&goodsTypes=3&platform=android");
        AppIntent.launchAppWebview(bundle);
    }

    public void launchBuy() {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://store.example/#/Productlists?platform=common&id=1&goodsTypes=3&platform=android");
        AppIntent.launchAppWebview(bundle);
    }

    /**
     * account must be a HomeBean. Its uri path is appended to the wallet host.
     */
    public void launchAccount(Object account) {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://wallet.example" + ((RespHomeAaccounts.HomeBean) account).getUri());
        AppIntent.launchAppWebview(bundle);
    }

    /**
     * Returns the text before the decimal point of the formatted balance: a formatted 12.50 gives
     * "12"; a null account gives "0".
     */
    public String formatIntegerBalance(Object account) {
        if (account == null) {
            return "0";
        }
        String formatted = ZkldMoneyUtil.formatMoney(((RespHomeAaccounts.HomeBean) account).getAccountBalance());
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character.
        String[] split = formatted.split("\\.");
        return split[0];
    }

    /**
     * Returns the text after the decimal point: a formatted 12.50 gives "50"; a null account gives
     * "00", pairing with "0" from formatIntegerBalance.
     */
    public String formatDecimalBalance(Object account) {
        if (account == null) {
            return "00";
        }
        String formatted = ZkldMoneyUtil.formatMoney(((RespHomeAaccounts.HomeBean) account).getAccountBalance());
        String[] split = formatted.split("\\.");
        return split[1];
    }

    public void launchTransfer() {
        CLTBIntent.launchTransfer();
    }

    /**
     * Handles a tap on a shortcut item: the url value "cltb" opens a native screen through
     * CLTBIntent, and any other value is a path appended to the wallet host and opened in the web
     * view.
     */
    public void onClickItem(BGABindingViewHolder holder, DataServer.HeaderCltbItem item) {
        Bundle bundle = new Bundle();
        // item.url must not be null, since equals is called on it.
        if(item.url.equals("cltb")){
            CLTBIntent.launchCltb();
        }else {
            bundle.putString("weburl", "https://wallet.example" + item.url);
            AppIntent.launchAppWebview(bundle);
        }
    }

    /**
     * Opens a coupon web page through the same "weburl" bundle as launchCoupon; no data is loaded
     * here.
     */
    public void getCoupon() {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", "https://coupons.example#/newcouponCore?platform=android");
        AppIntent.launchAppWebview(bundle);
    }
}
