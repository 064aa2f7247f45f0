/*
 * Creates, through newInstance, a fragment that keeps the caller's value in its arguments under
 * testid and shows the activity_main layout via BaseLazyFragment's setLayoutId hook.
 */
package com.brivitra.tongbao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivitra.tongbao.R;
import com.lansaza.mvp.fragment.BaseLazyFragment;

public class CLTBMsgFragment extends BaseLazyFragment {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    public static Fragment newInstance(String from) {
        CLTBMsgFragment fragment = new CLTBMsgFragment();
        Bundle args = new Bundle();
        args.putString("testid", from);
        fragment.setArguments(args);
        return fragment;
    }


}
