/*
 * Checks how CLTBHomeFragment splits a balance for display: a whole part with thousands separators
 * and two decimal digits rounded to the cent. 1234567.891 gives "1,234,567" and "89", 0.005 rounds
 * up to "0" and "01", and a null bean gives "0" and "00".
 */
package com.brivitra.tongbao;

import static org.junit.Assert.assertEquals;

import com.brivitra.tongbao.home.bean.RespHomeAaccounts;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountSplitTest {

    /**
     * Builds a TongbaoHomeBean that is seen as a HomeBean, with only the balance set.
     */
    private static RespHomeAaccounts.HomeBean balance(double amount) {
        RespHomeAaccounts.HomeBean bean = new RespHomeAaccounts.TongbaoHomeBean();
        bean.setAccountBalance(amount);
        return bean;
    }

    @Test
    public void balancesSplitIntoGroupedWholePartAndTwoRoundedDecimals() {
        CLTBHomeFragment home = new CLTBHomeFragment();
        assertEquals("1,234,567", home.formatIntegerBalance(balance(1234567.891)));
        assertEquals("89", home.formatDecimalBalance(balance(1234567.891)));
        assertEquals("0", home.formatIntegerBalance(balance(0.005)));
        assertEquals("01", home.formatDecimalBalance(balance(0.005)));
        assertEquals("0", home.formatIntegerBalance(null));
        assertEquals("00", home.formatDecimalBalance(null));
    }
}
