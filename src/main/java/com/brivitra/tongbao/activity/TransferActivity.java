/*
 * Shows transfer history in a recycler view beneath a header of three account balances. Init
 * registers one presenter per action key, one for the transfer list and one for accounts, binds
 * each to this activity, and fires both requests. The callbacks depend on the header views and the
 * adapter that the same init call sets up. The account callback shows or hides each balance row
 * depending on whether that account is present, and each shown row opens a transfer web page for
 * its account type.
 */
package com.brivitra.tongbao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.adapter.TransferAdapter;
import com.brivitra.tongbao.base.BaseRVActivity;
import com.brivitra.tongbao.bean.transfer.RespAccount;
import com.brivitra.tongbao.bean.transfer.RespTransfer;
import com.brivitra.tongbao.contract.TransferContract;
import com.brivitra.tongbao.presenter.TransferPresenter;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.router.provider.AppIntent;

import java.util.ArrayList;

@Route(path = "/cltb/transfer")
public class TransferActivity extends BaseRVActivity implements TransferContract.ITransferView, TransferContract.IAccountView {
    private TransferAdapter transferAdapter;
    /**
     * The adapter is built over this list, so callbacks refill it in place rather than replacing
     * it.
     */
    ArrayList<RespTransfer.DataBean> transfers = new ArrayList<>();
    private TextView tv_tongbao;
    private TextView tv_maibao;
    private TextView tv_xianjin;
    private LinearLayout ll_tongbao;
    private LinearLayout ll_maibao;
    private LinearLayout ll_xianjian;

    @Override
    public String setTitle() {
        return "转账";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Two instances of the same presenter class are kept apart by action key; each is bound to
        // this activity for its own key, so its result comes back through the matching callback.
        addPresenter(TransferContract.TongBaoAction.TRANSFER, new TransferPresenter(this, TransferContract.TongBaoAction.TRANSFER))
                .addView(TransferContract.TongBaoAction.TRANSFER, this);
        getPresenter(TransferContract.TongBaoAction.TRANSFER, TransferPresenter.class)._transfer(0, 10);
        addPresenter(TransferContract.TongBaoAction.ACCOUNT, new TransferPresenter(this, TransferContract.TongBaoAction.ACCOUNT))
                .addView(TransferContract.TongBaoAction.ACCOUNT, this);
        getPresenter(TransferContract.TongBaoAction.ACCOUNT, TransferPresenter.class)._account();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Because the adapter shares the transfers list, notifyDataSetChanged shows the refilled
        // entries.
        transferAdapter = new TransferAdapter(transfers);
        transferAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(transferAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common;
    }

    public View getHeaderView() {
        // The header views are kept in fields so the account callback can fill them and hide them
        // later.
        View view = getLayoutInflater().inflate(R.layout.header_transferaccounts, (ViewGroup) recyclerView.getParent(), false);
        tv_tongbao = view.findViewById(R.id.tv_tongbao);
        tv_maibao = view.findViewById(R.id.tv_maibao);
        tv_xianjin = view.findViewById(R.id.tv_xianjin);
        ll_tongbao = view.findViewById(R.id.ll_tongbao);
        ll_maibao = view.findViewById(R.id.ll_maibao);
        ll_xianjian = view.findViewById(R.id.ll_xianjian);
        return view;
    }

    @Override
    public void _transfer(RespTransfer transfer) {
        transfers.clear();
        // A response with null data leaves the list empty.
        if (transfer.getData() != null){
            transfers.addAll(transfer.getData());
            transferAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void _account(RespAccount account) {
        // One bundle is shared by all three row listeners; each tap overwrites its "weburl" entry
        // before launching, so the row tapped decides the page.
        final Bundle bundle = new Bundle();
        final RespAccount.DataBean.MaibaoAccountBean maibaoAccount = account.getData() == null ? null : account.getData().getMaibaoAccount();
        // With no data, all three balance rows are hidden and no listener is attached.
        if(account.getData() == null){
            ll_maibao.setVisibility(View.GONE);
            ll_xianjian.setVisibility(View.GONE);
            ll_tongbao.setVisibility(View.GONE);
            return;
        }
        // Each account is handled the same way: a present account shows its formatted available
        // balance and links its row to a web page keyed by its account type id, while an absent
        // account hides its row.
        if(maibaoAccount != null){
            tv_maibao.setText(ZkldMoneyUtil.getMoney(maibaoAccount.getAvailableBalance()));
            ll_maibao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address is built at tap time from the account this listener captured, so
                    // it uses the type id from the response that set the listener.
                    bundle.putString("weburl","https://h5.example/#/tongbaotransfer?accountTypeId="+
                            maibaoAccount.getAccountTypeId()+ "&username=麦宝账户&title=麦宝&platform=android");
                    AppIntent.launchAppWebview(bundle);
                }
            });
        }else{
            ll_maibao.setVisibility(View.GONE);
        }

        // data is known to be non-null here because of the early return above.
        final RespAccount.DataBean.XianjinAccountBean xianjinAccount = account.getData().getXianjinAccount();
        if (xianjinAccount != null){
            tv_xianjin.setText(ZkldMoneyUtil.getMoney(xianjinAccount.getAvailableBalance()));
            ll_xianjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bundle.putString("weburl","https://h5.example/#/tongbaotransfer?accountTypeId="+
                            xianjinAccount.getAccountTypeId()+ "&username=现金账户&title=现金&platform=android");
                    AppIntent.launchAppWebview(bundle);
                }
            });
        }else{
            ll_xianjian.setVisibility(View.GONE);
        }

        final RespAccount.DataBean.TongbaoAccountBean tongbaoAccount = account.getData().getTongbaoAccount();
        if (tongbaoAccount != null){
            tv_tongbao.setText(ZkldMoneyUtil.getMoney(tongbaoAccount.getAvailableBalance()));
            ll_tongbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bundle.putString("weburl","https://h5.example/#/tongbaotransfer?accountTypeId="+
                            tongbaoAccount.getAccountTypeId()+ "&username=通宝账户&title=通宝&platform=android");
                    AppIntent.launchAppWebview(bundle);
                }
            });
        }else{
            ll_tongbao.setVisibility(View.GONE);
        }
    }
}
