package com.brivitra.benefit.fragment.promotion;

import android.support.v4.app.Fragment;

/**
 * The buyer tab of 推广结果: the buyers I promoted, listed as {@link PromotionFragment} lists the
 * members.
 */
public class PromotionGoodsFragment extends PromotionFragment {

    public static Fragment newInstance() {
        return withArguments(new PromotionGoodsFragment(), 2, null);
    }
}
