/*
 * Shows a bottom dialog holding a vertical list that uses CltbAccountAdapter, with a header
 * inflated from header_cltbaccount above its rows. bindView must assign recycler before it calls
 * getHeaderView, because inflating the header reads the recycler's parent.
 */
package com.brivitra.tongbao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.adapter.CltbAccountAdapter;
import com.lansaza.mvp.fragment.BaseBottomDialog;

public class AccountFragment extends BaseBottomDialog {


    private RecyclerView recycler;


    @Override
    protected void viewCreate(View view, Bundle savedInstanceState) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void bindView(View v) {

        recycler = v.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        final CltbAccountAdapter cltbAccountAdapter = new CltbAccountAdapter();

        cltbAccountAdapter.addHeaderView(getHeaderView());
        recycler.setAdapter(cltbAccountAdapter);

    }

    public View getHeaderView(){
        // The parent only supplies layout parameters; attachToRoot is false, so addHeaderView can
        // attach the view itself.
        return getActivity().getLayoutInflater().inflate(R.layout.header_cltbaccount, (ViewGroup) recycler.getParent(), false);
    }
}
