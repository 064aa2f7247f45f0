/*
 * Builds a home screen from a vertical list whose header holds a three-column grid; that grid has
 * its own header with recharge and transfer buttons and its own footer with a coupon count and
 * four account tiles. initView registers a home-account presenter and a coupon presenter under
 * their action keys, sends both requests, then sets the adapter and adds the nested header. The
 * callbacks _homeaccount and _coupons write into footer views that getHeaderFooterView saved in
 * fields. Most taps open a fixed URL in the app web view; the migang cell and transfer button open
 * CLTBIntent screens.
 */
package com.brivitra.tongbao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.R2;
import com.brivitra.tongbao.adapter.CLTBHomeAdapter;
import com.brivitra.tongbao.adapter.HeaderCLTBHomeAdapter;
import com.brivitra.tongbao.bean.CouPan;
import com.brivitra.tongbao.bean.migang.RespHomeAaccounts;
import com.brivitra.tongbao.contract.CouponsContract;
import com.brivitra.tongbao.contract.TransferContract;
import com.brivitra.tongbao.presenter.CouponsPresenter;
import com.brivitra.tongbao.presenter.TransferPresenter;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.mvp.fragment.BaseLazyFragment;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.CLTBIntent;

/**
 * 首页
 */
public class CLTBHomeFragment extends BaseLazyFragment implements TransferContract.IHomeAccountView, CouponsContract.ICouponsView {
    private String testid;
    private CLTBHomeAdapter cltbHomeAdapter;
    /**
     * Uses R2 rather than R because ButterKnife annotations need constant ids, which R in a
     * library module does not provide.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Account tiles filled by _homeaccount: ll_1 shows the tongbao balance, ll_2 maibao, ll_3 edu
     * and ll_4 xianjin.
     */
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;

    /**
     * Coupon count text, and the row that opens the card page when tapped.
     */
    private TextView tv_coupans;
    private LinearLayout ll_coupans;


    /**
     * Balance texts, each inside the tile of the same account in the fields above.
     */
    private TextView tv_tongbao;
    private TextView tv_edu;
    private TextView tv_maibao;
    private TextView tv_xianjin;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cltbhome;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        if (getArguments() != null) {
        }
    }

    /**
     * Both requests start before getHeaderView creates the footer views. _homeaccount and _coupons
     * use those views without null checks, so responses must arrive after getHeaderView has run.
     */
    @Override
    protected void initView() {
        super.initView();
        ARouter.getInstance().inject(this);


        //初始化账户
        addPresenter(TransferContract.TongBaoAction.HOMEACCOUNT, new TransferPresenter(getActivity(), TransferContract.TongBaoAction.HOMEACCOUNT))
                .addView(TransferContract.TongBaoAction.HOMEACCOUNT, this);
        // One action key registers the presenter, links this fragment as its view and fetches the
        // presenter back typed; the request goes out before any header view exists.
        getPresenter(TransferContract.TongBaoAction.HOMEACCOUNT, TransferPresenter.class)._homeaccount();

        //初始化优惠卡
        addPresenter(CouponsContract.ICouponAction.COUPON, new CouponsPresenter(getActivity(), CouponsContract.ICouponAction.COUPON))
                .addView(CouponsContract.ICouponAction.COUPON, this);
        // Same pattern under the coupon key, so this fragment serves as the view for two
        // presenters at once.
        getPresenter(CouponsContract.ICouponAction.COUPON, CouponsPresenter.class)._coupons();

        cltbHomeAdapter = new CLTBHomeAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cltbHomeAdapter);
        // Adding the header runs getHeaderView, which is where the footer fields used by both
        // callbacks are first assigned.
        cltbHomeAdapter.addHeaderView(getHeaderView());

    }

    @Override
    protected void initData() {
        super.initData();


    }

    public View getHeaderView() {
        // Inflated with the outer list's parent only for layout parameters; attachToRoot is false
        // so the adapter can add the view itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.header_cltbhome, (ViewGroup) recyclerView.getParent(), false);

        RecyclerView header_recycler = view.findViewById(R.id.header_recycler);
        header_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        HeaderCLTBHomeAdapter headerCLTBHomeAdapter = new HeaderCLTBHomeAdapter();
        // Taps are caught through an item touch listener on the grid; the switch handles positions
        // 0 to 3 and has no default, so any other position does nothing.
        header_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A new bundle is made on every tap; only the web cases put a URL in it, and case
                // 1 leaves it unused.
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        // Each web case passes a single weburl entry whose URL ends in
                        // platform=android.
                        bundle.putString("weburl", "https://wallet.appserver.example/#/mywellet?platform=android");
                        AppIntent.launchAppWebview(bundle);
                        break;
                    case 1:
                        // Position 1 opens the migang screen natively instead of a web page.
                        CLTBIntent.launchCLTBMigang();
                        break;
                    case 2:

                        bundle.putString("weburl", "https://wallet.appserver.example/#/validoption?platform=android");
                        AppIntent.launchAppWebview(bundle);
                        break;
                    case 3:
                        bundle.putString("weburl", "https://wallet.appserver.example/#/login?platform=android");
                        AppIntent.launchAppWebview(bundle);
                        break;


                }


            }
        });
        header_recycler.setAdapter(headerCLTBHomeAdapter);
        // The footer added here holds the coupon and balance views; the grid's own header comes
        // from getHeaderHeaderView.
        headerCLTBHomeAdapter.addFooterView(getHeaderFooterView());
        headerCLTBHomeAdapter.addHeaderView(getHeaderHeaderView());
        return view;
    }

    public View getHeaderHeaderView() {
        // Also inflated against the outer list's parent rather than the grid, again only for
        // layout parameters.
        View view = getActivity().getLayoutInflater().inflate(R.layout.header_header_cltbhome, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout ll_recharge = view.findViewById(R.id.ll_recharge);
        ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl", "https://wallet.appserver.example/#/recharge?platform=android");
                AppIntent.launchAppWebview(bundle);
            }
        });

        LinearLayout ll_transfer = view.findViewById(R.id.ll_transfer);
        ll_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transfer opens a native screen, while recharge above opens a web page.
                CLTBIntent.launchCLTBTransfer();
            }
        });
        return view;
    }

    public View getHeaderFooterView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.footer_header_cltbhome, (ViewGroup) recyclerView.getParent(), false);

         // Kept in fields rather than local variables because _coupons and _homeaccount write to
         // these views later.
         tv_coupans = view.findViewById(R.id.tv_coupans);

         ll_coupans = view.findViewById(R.id.ll_coupans);
         ll_coupans.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Bundle bundle = new Bundle();
                 bundle.putString("weburl", "https://user.appserver.example/#/card?platform=android");
                 AppIntent.launchAppWebview(bundle);
             }
         });


         // Each tile keeps the visibility its layout gives it until _homeaccount sets it.
         ll_1 = view.findViewById(R.id.ll_1);
         ll_2 = view.findViewById(R.id.ll_2);
         ll_3 = view.findViewById(R.id.ll_3);
         ll_4 = view.findViewById(R.id.ll_4);


         tv_tongbao = view.findViewById(R.id.tv_tongbao);
         tv_edu = view.findViewById(R.id.tv_edu);
         tv_maibao = view.findViewById(R.id.tv_maibao);
         tv_xianjin = view.findViewById(R.id.tv_xianjin);

        return view;
    }

    /**
     * Stores the caller's value under the argument key testid.
     */
    public static Fragment newInstance(String from) {
        CLTBHomeFragment fragment = new CLTBHomeFragment();
        Bundle args = new Bundle();
        args.putString("testid", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void _homeaccount(RespHomeAaccounts account) {
        if(account.getData() == null){

            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
            ll_4.setVisibility(View.GONE);

        }else {
            if (account.getData().getEduHome() != null) {
                ll_3.setVisibility(View.VISIBLE);
                // The raw balance passes through ZkldMoneyUtil.getMoney before it is displayed.
                tv_edu.setText(ZkldMoneyUtil.getMoney(account.getData().getEduHome().getAccountBalance()));
                ll_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // In these URLs accountTypeId is 4 for edu, 1 for tongbao, 2 for maibao
                        // and 3 for xianjin.
                        bundle.putString("weburl", "https://wallet.appserver.example/#/quotaaccount?accountTypeId=4&platform=android");
                        AppIntent.launchAppWebview(bundle);
                    }
                });
            } else {
                ll_3.setVisibility(View.INVISIBLE);
            }
            if (account.getData().getTongbaoHome() != null) {
                ll_1.setVisibility(View.VISIBLE);
                tv_tongbao.setText(ZkldMoneyUtil.getMoney(account.getData().getTongbaoHome().getAccountBalance()));
                ll_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", "https://wallet.appserver.example/#/tongbaoaccount?accountTypeId=1&platform=android");
                        AppIntent.launchAppWebview(bundle);
                    }
                });
            } else {
                ll_1.setVisibility(View.INVISIBLE);
            }
            if (account.getData().getMaibaoHome() != null) {
                ll_2.setVisibility(View.VISIBLE);
                tv_maibao.setText(ZkldMoneyUtil.getMoney(account.getData().getMaibaoHome().getAccountBalance()));
                ll_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", "https://wallet.appserver.example/#/maibaoaccount?accountTypeId=2&platform=android");
                        AppIntent.launchAppWebview(bundle);
                    }
                });
            } else {
                ll_2.setVisibility(View.INVISIBLE);
            }
            if (account.getData().getXianjinHome() != null) {
                ll_4.setVisibility(View.VISIBLE);
                tv_xianjin.setText(ZkldMoneyUtil.getMoney(account.getData().getXianjinHome().getAccountBalance()));
                ll_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", "https://wallet.appserver.example/#/cashaccount?accountTypeId=3&platform=android");
                        AppIntent.launchAppWebview(bundle);
                    }
                });
            } else {
                ll_4.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void _coupons(CouPan couPan) {
        // String concatenation turns the data value into text, whatever its declared type.
        tv_coupans.setText(couPan.data+"");
    }
}
