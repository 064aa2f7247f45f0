/*
 * Shows a screen with a title bar, a list of default entries and a summary header filled from
 * MiGangModel. initView sets the content binding, the title bar actions and the adapter, then
 * calls initHeader, which needs both adapter and binding to exist. initData gets the ViewModel and
 * observes its result, writing the data into headerBinding. That binding must already exist when a
 * result arrives.
 */
package com.brivitra.tongbao.migang.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbActivityMigangBinding;
import com.brivitra.tongbao.databinding.CltbHeaderMigangBinding;
import com.brivitra.tongbao.migang.adapter.MiGangAdapter;
import com.brivitra.tongbao.migang.bean.RespMiGangSum;
import com.brivitra.tongbao.migang.mock.MiGang;
import com.brivitra.tongbao.migang.viewmodel.MiGangModel;
import com.lansaza.common.base.base.BaseActivity;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.core.http.model.ApiResult;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;

@Route(path = "/cltb/migang")
public class MiGangActivity extends BaseActivity {

    public CltbActivityMigangBinding binding;
    public MiGangAdapter adapter;

    public MiGangModel viewModel;

    public CltbHeaderMigangBinding headerBinding;
    @Override
    public void initData() {
        viewModel = ViewModelProviders.of(this).get(MiGangModel.class);
        observeModel();
    }

    private void observeModel() {
        viewModel.getResult().observe(this, new Observer<ApiResult<RespMiGangSum>>() {
            @Override
            public void onChanged(@Nullable ApiResult<RespMiGangSum> respApiResult) {
                // A null result is skipped, so the header keeps showing its previous data.
                if (respApiResult != null) {
                    headerBinding.setData(respApiResult.getData());
                }
            }
        });
    }

    private void initHeader() {
        // Inflated with no parent, so the RecyclerView layout params set below are what make the
        // header full width.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cltb_header_migang, null, false);
        // Lets the header layout call this activity's public methods, such as the formatters
        // below.
        headerBinding.setItemEventHandler(this);
        headerBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter.addHeaderView(headerBinding.getRoot());
        // The RecyclerView gets the wrapping adapter that includes the header, not the plain item
        // adapter.
        binding.setRecyclerAdapter(adapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.cltb_activity_migang);
        binding.titleBar.getCenterTextView().setText("神奇米缸");
        binding.titleBar.getRightTextView().setText("我的米缸");
        binding.titleBar.getRightTextView().setOnClickListener(v -> {
            final Bundle bundle = new Bundle();

            bundle.putString("weburl", "https://portal.example/#/mymigang?platform=android");
            AppIntent.launchAppWebview(bundle);
        });

        binding.titleBar.setListener((view, action, extra) -> {
            // Only action 2 goes back; other title bar actions are ignored here.
            if (action == 2) {
                onBackPressed();
            }
        });

        adapter = new MiGangAdapter(this);
        adapter.setItemEventHandler(this);
        // The list content is the fixed default list, not data from the ViewModel.
        adapter.setData(MiGang.createDefaultList());

        initHeader();
    }

    /**
     * Splits the formatted text at the first dot; for the text "12.50" this returns "12".
     */
    public String formatIntegerPart(double num) {
        return ZkldMoneyUtil.formatMoney(num).split("\\.")[0];
    }

    /**
     * For "12.50" this returns ".50"; text with no dot makes index 1 throw
     * ArrayIndexOutOfBoundsException.
     */
    public String formatDecimalPart(double num) {
        return "." + ZkldMoneyUtil.formatMoney(num).split("\\.")[1];
    }

    /**
     * Launches the app web view with a fixed product-list URL under the weburl key, as the title
     * bar's right action does with its own URL.
     */
    public void openMallPage(BGABindingViewHolder holder, MiGang item) {
        final Bundle bundle = new Bundle();

        bundle.putString("weburl", "https://shop.example/#/Productlist?id=ceac3f8ee43d4f1ab4699733d79b272d&goodsTypes=3&platform=android");
        AppIntent.launchAppWebview(bundle);
    }
}
