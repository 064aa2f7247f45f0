/*
 * Transfer screen with an account header above a paged list of transfers inside a refresh layout.
 * initView sets the data-bound content view and builds the adapter and header. initData then gets
 * AccountModel and TransferModel, wires refresh and load-more, and observes both models. It uses
 * binding and adapter, so it relies on initView having run first. Each page result is appended to
 * transfers, and the activity is set as the item event handler of both the adapter and the header
 * binding.
 */
package com.brivitra.tongbao.transfer.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbActivityTransferBinding;
import com.brivitra.tongbao.databinding.CltbHeaderTransferaccountsBinding;
import com.brivitra.tongbao.transfer.adapter.TransferAdapter;
import com.brivitra.tongbao.transfer.bean.RespAccount;
import com.brivitra.tongbao.transfer.bean.RespTransfer;
import com.brivitra.tongbao.transfer.viewmodel.AccountModel;
import com.brivitra.tongbao.transfer.viewmodel.TransferModel;
import com.lansaza.common.base.base.BaseActivity;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.core.http.model.ApiResult;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.ui.refresh.layout.api.RefreshLayout;
import com.lansaza.ui.refresh.layout.listener.OnLoadMoreListener;
import com.lansaza.ui.refresh.layout.listener.OnRefreshListener;
import com.lansaza.view.toolbar.Toolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cltb/transfer")
public class TransferActivity extends BaseActivity {
    public AccountModel accountModel;
    public TransferModel transferModel;
    public CltbHeaderTransferaccountsBinding headerBinding;
    public TransferAdapter adapter;
    public CltbActivityTransferBinding binding;
    /**
     * Collects every page received since the last refresh, and the adapter is given this whole
     * list. For example, after pages of 10 and 4 rows it holds 14 entries.
     */
    public List<RespTransfer> transfers = new ArrayList<>();

    @Override
    public void initData() {
        accountModel = ViewModelProviders.of(this).get(AccountModel.class);
        transferModel= ViewModelProviders.of(this).get(TransferModel.class);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both the adapter and transfers are emptied before the page reset, so the next
                // result is not appended to rows from before the refresh.
                adapter.clear();
                transfers.clear();
                transferModel.resetPage();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Only asks the model for the next page; the rows arrive through the
                    // getTransfers observer.
                    transferModel.nextPage();
            }
        });
        observeViewModels();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.cltb_activity_transfer);
        binding.titleBar.getCenterTextView().setText("转账");
        binding.titleBar.setListener(new Toolbar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled, by going back; other toolbar actions are ignored.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
        adapter = new TransferAdapter(this);
        // The activity itself takes item events, which lets the public helper methods below be
        // reached from the adapter.
        adapter.setItemEventHandler(this);
        initHeader();
        binding.setRecyclerAdapter(adapter.getHeaderAndFooterAdapter());
    }

    private void observeViewModels() {
        accountModel.getAccount().observe(this, new Observer<ApiResult<RespAccount>>() {
            @Override
            public void onChanged(@Nullable ApiResult<RespAccount> result) {
                // A null account result is ignored, so the header keeps its previous data.
                if (result != null) {
                    headerBinding.setData(result.getData());
                    accountModel.setAccountResult(result);
                }
            }
        });
        transferModel.getTransfers().observe(this, new Observer<ApiResult<List<RespTransfer>>>() {
            @Override
            public void onChanged(@Nullable ApiResult<List<RespTransfer>> result) {
                if (result != null) {
                    transfers.addAll(result.getData());
                    // A non-empty page hands the adapter the whole accumulated list, not just the
                    // new rows. finishRefresh runs in both branches.
                    if (result.getData().size() != 0) {
                        adapter.setData(transfers);
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        // An empty page is treated as the end of the list, in the same way as a
                        // failed page below.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    // A failed page ends the refresh or load. Pulling up then waits for a refresh,
                    // which starts again at page 0, so the failed page is not skipped.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }
    private void initHeader(){
        // Inflated with no parent, so it gets no layout params from the layout. The params set
        // below make the header fill the list width and wrap its height.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cltb_header_transferaccounts,
                null,
                false);
        headerBinding.setItemEventHandler(this);
        headerBinding.getRoot().setLayoutParams(
                new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(headerBinding.getRoot());
    }

    //判断是否为转入
    public boolean isIncome(RespTransfer transfer) {
        // Exact string match only; any other value, including one with extra spaces, counts as not
        // income.
        if (transfer.getIncomeExpenditureType().equals("转入")) {
            return true;
        }
        return false;
    }

    public String getTransferUserName(RespTransfer transfer) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the phone
        // number.
        if (!TextUtils.isEmpty(transfer.getUserNmae())) {
            return transfer.getUserNmae();
        } else {
            return transfer.getPhoneNo();
        }
    }

    public void openTransferWeb(Object object){
        Bundle bundle = new Bundle();
        // The object must be a RespAccount.AccountBean; anything else fails the cast with a
        // ClassCastException.
        RespAccount.AccountBean item=(RespAccount.AccountBean) object;
        // The account name is sent as both username and title, next to the account type id and a
        // fixed platform value.
        bundle.putString("weburl", "https://app.example/#/tongbaotransfer?accountTypeId=" + item.getAccountTypeId()
                + "&username=" + item.getAccountName()
                + "&title=" + item.getAccountName()
                + "&platform=android");
        // The URL travels under the "weburl" key to AppIntent's web view launcher.
        AppIntent.launchAppWebview(bundle);
    }

    public String formatIntegerBalance(Object object) {
        // A null object gives "0" here and "00" from formatDecimalBalance, so a missing account
        // shows as 0 and 00.
        if (object == null) {
            return "0";
        } else {
            RespAccount.AccountBean item = (RespAccount.AccountBean) object;
            Log.i("tbdev", "Integer--"+item.getAvailableBalance());
            // Splits on a literal dot (escaped for the regex) and keeps the part before it. For
            // example, if formatMoney returns "1234.56", this gives "1234" and
            // formatDecimalBalance gives "56".
            return ZkldMoneyUtil.formatMoney(item.getAvailableBalance()).split("\\.")[0];
        }
    }

    public String formatDecimalBalance(Object object) {
        if (object == null) {
            return "00";
        } else {
            RespAccount.AccountBean item = (RespAccount.AccountBean) object;
            return ZkldMoneyUtil.formatMoney(item.getAvailableBalance()).split("\\.")[1];
        }
    }
}
