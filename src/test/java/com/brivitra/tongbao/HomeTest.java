package com.brivitra.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivitra.tongbao.databinding.CltbFooterFeatBindingImpl;
import com.brivitra.tongbao.home.activity.CLTBHomeActivity;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;
import com.peltalin.app.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
    }

    @After
    public void stop() {
        Backend.stop(server);
    }

    private static CltbFooterFeatBindingImpl footer(CLTBHomeActivity home) {
        return (CltbFooterFeatBindingImpl) ((CLTBHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container))
                .cltbFooterFeatBinding;
    }

    @Test
    public void homeShowsBalancesAndCoupons() {
        Wallet.signIn(Wallet.ALICE);
        CLTBHomeActivity home = Wallet.open("/cltb/home");
        CltbFooterFeatBindingImpl footer = footer(home);
        Wallet.until(() -> "1,234".equals(footer.tongbaoIntegerText.getText().toString())
                && footer.couponText.getText().toString().contains("2"));
        assertEquals(".50", footer.tongbaoDecimalText.getText().toString());
        assertEquals("88", footer.maibaoIntegerText.getText().toString());
        assertEquals(".00", footer.maibaoDecimalText.getText().toString());
        assertEquals("0", footer.xianjinIntegerText.getText().toString());
        assertEquals(".80", footer.xianjinDecimalText.getText().toString());
        assertEquals("5,000", footer.eduIntegerText.getText().toString());
        assertEquals("可用优惠券 2 张", footer.couponText.getText().toString());
        assertEquals(View.VISIBLE, footer.accountContainer.getVisibility());
        assertEquals(View.GONE, footer.nonCouponLayout.getVisibility());

        footer.tongbaoLayout.performClick();
        assertEquals("https://wallet.example/#/tongbaoaccount?accountTypeId=1&platform=android", Navigations.lastWebUrl());
        footer.couponLayout.performClick();
        assertEquals("https://coupons.example/#/mycoupon?platform=android", Navigations.lastWebUrl());
    }
}
