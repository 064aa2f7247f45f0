/*
 * Bottom dialog that lists accounts. bindView finds the recycler in the dialog's view, then gives
 * it a linear layout manager and a CltbAccountAdapter with a header inflated from
 * header_cltbaccount. init and viewCreate do nothing.
 */
package com.brivitra.tongbao.payment.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.payment.adapter.CltbAccountAdapter;
import com.lansaza.mvp.fragment.BaseBottomDialog;

public class AccountFragment extends BaseBottomDialog {
    public RecyclerView mRecyclerView;

    @Override
    public void bindView(View mainView) {
        mRecyclerView = mainView.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new CltbAccountAdapter();
        mAdapter.addHeaderView(createHeaderView());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * Reads mRecyclerView's parent for layout params only. It therefore works only after bindView
     * has assigned mRecyclerView, and while getActivity is non-null.
     */
    public View createHeaderView() {
        return getActivity().getLayoutInflater()
                .inflate(R.layout.header_cltbaccount, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void viewCreate(View view, Bundle savedInstanceState) {

    }
}
