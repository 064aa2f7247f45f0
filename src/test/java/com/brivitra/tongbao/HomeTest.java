/*
 * Tests the wallet home screen opened by route against the stub backend. ALICE has coupons and all
 * accounts, BOB has no ready coupon and fewer accounts, and an unknown token is refused. footer()
 * takes the footer binding from the fragment in home_container. Clicks are checked through
 * Navigations, which records each ARouter navigation; lastWebUrl() gives the exact web address
 * requested for a web page. A native screen is checked through Wallet.started().
 */
package com.brivitra.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivitra.tongbao.transfer.activity.TransferActivity;

import com.brivitra.tongbao.databinding.CltbFooterFeatBindingImpl;
import com.brivitra.tongbao.home.activity.CLTBHomeActivity;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final Backend backend = new Backend();



    /**
     * Casts to the generated binding class so its views can be read as fields.
     */
    private static CltbFooterFeatBindingImpl footer(CLTBHomeActivity home) {
        return (CltbFooterFeatBindingImpl) ((CLTBHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container))
                .cltbFooterFeatBinding;
    }

    @Test
    public void homeShowsBalancesAndCoupons() {
        Wallet.signIn(Wallet.ALICE);
        CLTBHomeActivity home = Wallet.open("/cltb/home");
        CltbFooterFeatBindingImpl footer = footer(home);
        // Waits until both the tongbao balance and the coupon line are filled before checking the
        // rest of the footer.
        Wallet.until(() -> "1,234".equals(footer.tongbaoIntegerText.getText().toString())
                && footer.couponText.getText().toString().contains("2"));
        // Decimal views carry their leading dot, so a tongbao balance shows as "1,234" and ".50".
        assertEquals(".50", footer.tongbaoDecimalText.getText().toString());
        assertEquals("88", footer.maibaoIntegerText.getText().toString());
        assertEquals(".00", footer.maibaoDecimalText.getText().toString());
        assertEquals("0", footer.xianjinIntegerText.getText().toString());
        assertEquals(".80", footer.xianjinDecimalText.getText().toString());
        assertEquals("5,000", footer.eduIntegerText.getText().toString());
        assertEquals("可用优惠券 2 张", footer.couponText.getText().toString());
        // With coupons, the account container shows and the no-coupon layout is hidden; BOB's test
        // checks the reverse.
        assertEquals(View.VISIBLE, footer.accountContainer.getVisibility());
        assertEquals(View.GONE, footer.nonCouponLayout.getVisibility());

        footer.tongbaoLayout.performClick();
        // The tongbao row asks for its account page with accountTypeId=1 and platform=android in
        // the address.
        assertEquals("https://wallet.example/#/tongbaoaccount?accountTypeId=1&platform=android", Navigations.lastWebUrl());
        footer.couponLayout.performClick();
        assertEquals("https://coupons.example/#/mycoupon?platform=android", Navigations.lastWebUrl());
    }

    @Test
    public void homeButtonsAndTabsOpenTheirScreens() {
        Wallet.signIn(Wallet.ALICE);
        CLTBHomeActivity home = Wallet.open("/cltb/home");
        CLTBHomeFragment wallet = (CLTBHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView grid = wallet.cltbHeaderHomeBinding.recyclerView;
        Wallet.until(() -> grid.findViewHolderForAdapterPosition(1) != null);
        // Written as 1 + 3: one item besides the three entries of the main list.
        assertEquals(1 + 3, wallet.cltbFragmentCltbhomeBinding.recyclerView.getAdapter().getItemCount());

        // Position 1 of the header grid opens the wallet web page.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://wallet.example/#/mywellet?platform=android", Navigations.lastWebUrl());
        footer(home).topupButton.performClick();
        assertEquals("https://wallet.example/#/recharge?platform=android", Navigations.lastWebUrl());
        wallet.cltbHeaderFeatBinding.llTransfer.performClick();
        // Transfer is a native screen, not a web page, so it is checked through the activity that
        // was started.
        assertTrue(Wallet.started() instanceof TransferActivity);

        // Bottom bar child 2 goes to another module's route. Child 0 opens the home web page and
        // also finishes this activity.
        home.binding.bottomBar.getChildAt(2).performClick();
        assertEquals("/jksh/home", Navigations.last().getPath());
        home.binding.bottomBar.getChildAt(0).performClick();
        assertEquals("https://home.example/#/home", Navigations.lastWebUrl());
        assertTrue(home.isFinishing());
    }

    @Test
    public void couponCardOffersANewCouponWhenNoneIsReady() {
        Wallet.signIn(Wallet.BOB);
        CltbFooterFeatBindingImpl footer = footer(Wallet.open("/cltb/home"));
        // BOB has no ready coupon, so the test waits for the get-coupon button together with his
        // balance of 66.
        Wallet.until(() -> footer.getCouponButton.getVisibility() == View.VISIBLE
                && "66".equals(footer.tongbaoIntegerText.getText().toString()));
        assertEquals("领取新券", footer.getCouponButton.getText().toString());
        assertEquals(View.VISIBLE, footer.nonCouponLayout.getVisibility());
        assertEquals(View.GONE, footer.accountContainer.getVisibility());
        assertEquals(".06", footer.tongbaoDecimalText.getText().toString());
        // BOB lacks the maibao and edu accounts, so both rows are hidden.
        assertEquals(View.GONE, footer.maibaoLayout.getVisibility());
        assertEquals(View.GONE, footer.eduLayout.getVisibility());

        footer.getCouponButton.performClick();
        assertEquals("https://coupons.example#/newcouponCore?platform=android", Navigations.lastWebUrl());
    }

    @Test
    public void refusedRequestsEndWithNoCouponsAndAnAnsweredAccountsLoad() {
        Wallet.signIn("tb-unknown");
        CLTBHomeActivity home = Wallet.open("/cltb/home");
        CLTBHomeFragment wallet = (CLTBHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        CltbFooterFeatBindingImpl footer = footer(home);
        // A refused coupon request still ends in the no-coupon layout, but without the get-coupon
        // button.
        Wallet.until(() -> footer.nonCouponLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, footer.accountContainer.getVisibility());
        assertEquals(View.GONE, footer.getCouponButton.getVisibility());

        // A one-element array lets the lambda set a flag. The observer fires once the accounts
        // request is answered, even though it is refused, and the balance then reads "0".
        boolean[] answered = {false};
        wallet.accountModel.getAccounts().observe(wallet, result -> answered[0] = true);
        Wallet.until(() -> answered[0]);
        assertEquals("0", footer.tongbaoIntegerText.getText().toString());
    }
}
