/*
 * Hosts the home screen: a bottom bar whose middle tab shows CLTBHomeFragment in the home
 * container, while the other two tabs open other pages instead of swapping fragments. initView
 * injects router extras, inflates the layout and only then sets up the bar, so testid is filled
 * before the first fragment is built.
 */
package com.brivitra.tongbao.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.databinding.CltbActivityCltbhomeBinding;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;
import com.lansaza.common.base.base.BaseActivity;
import com.lansaza.router.provider.AppIntent;
import com.lansaza.router.provider.JKSHIntent;
import com.lansaza.view.bottomBar.BottomBarItem;
import com.lansaza.view.bottomBar.BottomBarLayout;

@Route(path = "/cltb/home")
public class CLTBHomeActivity extends BaseActivity {
    public CltbActivityCltbhomeBinding binding;
    @Autowired
    public String testid;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before initBottomBar, which passes testid into the first fragment.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.cltb_activity_cltbhome);
        initBottomBar();
    }

    @Override
    public void initData() {

    }

    private void initBottomBar() {
        // The listener is not yet registered here, so selecting tab 1 cannot reach showFragment
        // through it; the explicit call shows the first fragment.
        binding.bottomBar.setCurrentItem(1);
        showFragment(1);
        binding.bottomBar.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                showFragment(currentPosition);
            }
        });
    }

    private void showFragment(int currentPosition) {
        Fragment fragment = null;
        // Only position 1 yields a fragment; positions 0 and 2 start other pages and leave the
        // container as it is, and any other position does nothing.
        switch (currentPosition) {
            case 0:
                // The first tab opens the web home page and leaves this screen
                Bundle bundle = new Bundle();
                bundle.putString("weburl", "https://home.example/#/home");
                AppIntent.openWebWithContext(bundle, this);
                onBackPressed();
                break;
            case 1:
                fragment = CLTBHomeFragment.newInstance(testid);
                break;
            case 2:
                JKSHIntent.launchJksh();
                break;
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
        }
    }

}
