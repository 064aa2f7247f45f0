/*
 * Tests the MiGang screen as ALICE. The header shows three sums, each split into a whole part and
 * a dotted decimal part. The title bar has a center title and a right-hand link to a web page.
 * Each list row has a button that opens a product list web page, checked through the address
 * Navigations recorded.
 */
package com.brivitra.tongbao;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.brivitra.tongbao.databinding.CltbHeaderMigangBindingImpl;
import com.brivitra.tongbao.databinding.CltbItemMigangBinding;
import com.brivitra.tongbao.databinding.CltbItemMigangBindingImpl;
import com.brivitra.tongbao.migang.activity.MiGangActivity;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MiGangTest {

    @Rule
    public final Backend backend = new Backend();



    @Test
    public void miGangShowsTheSumsAndOpensItsPages() {
        Wallet.signIn(Wallet.ALICE);
        MiGangActivity miGang = Wallet.open("/cltb/migang");
        // Casts to the generated binding class so its text views can be read as fields.
        CltbHeaderMigangBindingImpl header = (CltbHeaderMigangBindingImpl) miGang.headerBinding;
        // The first sum is filled once the data arrives; the other header values are asserted
        // after it.
        Wallet.until(() -> "10,000".equals(header.primevalCapitalText.getText().toString()));
        // The views named Label hold the decimal part, e.g. "10,000" and ".00".
        assertEquals(".00", header.primevalCapitalLabel.getText().toString());
        assertEquals("2,500", header.repayPrincipalText.getText().toString());
        assertEquals(".50", header.repayPrincipalLabel.getText().toString());
        assertEquals("321", header.cumulativeRebateText.getText().toString());
        assertEquals(".09", header.cumulativeRebateLabel.getText().toString());
        assertEquals("神奇米缸", miGang.binding.titleBar.getCenterTextView().getText().toString());

        miGang.binding.titleBar.getRightTextView().performClick();
        assertEquals("https://portal.example/#/mymigang?platform=android", Navigations.lastWebUrl());
        RecyclerView list = miGang.binding.recyclerView;
        // Written as 1 + 2: one item besides the two rows.
        assertEquals(1 + 2, list.getAdapter().getItemCount());
        // Position 2 is the second of the two rows, counting the extra item at position 0.
        Wallet.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        // The cast is unchecked because the holder's binding type is erased at runtime.
        @SuppressWarnings("unchecked")
        BGABindingViewHolder<CltbItemMigangBinding> row =
                (BGABindingViewHolder<CltbItemMigangBinding>) list.findViewHolderForAdapterPosition(2);
        ((CltbItemMigangBindingImpl) row.getBinding()).button.performClick();
        // The address carries that row's product id and goodsTypes=3.
        assertEquals("https://shop.example/#/Productlist?id=ceac3f8ee43d4f1ab4699733d79b272d&goodsTypes=3&platform=android",
                Navigations.lastWebUrl());
    }
}
