/*
 * Keeps the footer views in step with six of its seven variables through one dirty-flag mask:
 * those setters store the value, OR in their own bit and request a rebind, and executeBindings
 * later snapshots and clears the mask, recomputes only the values whose bits are set and writes
 * them into the views. Bit 0x80 means everything is stale; the constructor sets it through
 * invalidateAll so the first pass attaches click listeners and fills every view. Clicks arrive
 * through ten numbered OnClickListener objects that call back into _internalCallbackOnClick, which
 * forwards to the handler fragment and, for the account panels, to the matching part of the
 * accounts object.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.tongbao.BR;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.generated.callback.OnClickListener;
import com.brivitra.tongbao.home.bean.RespHomeAaccounts;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;

/**
 * Implements OnClickListener.Listener so a single method serves every clickable view, telling them
 * apart by the id each listener was built with.
 */
public class CltbFooterFeatBindingImpl extends CltbFooterFeatBinding implements OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings is given null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to their slots 24 to 28 in the
        // bindings array; mapBindings fills the other slots from the tags the layout puts on bound
        // views, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.tv_coupan, 25);
        sViewsWithIds.put(R.id.iv_icon, 26);
        sViewsWithIds.put(R.id.viewpager, 27);
        sViewsWithIds.put(R.id.tv_msg, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * These views are used only by executeBindings for visibility, listeners and text, and come
     * from bindings slots 0, 1, 2 and 19 to 23.
     */
    @NonNull
    public final RelativeLayout tongbaoContainer;
    @NonNull
    public final LinearLayout accountContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final RelativeLayout nonCouponLayout;
    @NonNull
    public final Button getCouponButton;
    // click listeners, numbered by their callback id
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    /**
     * Starts with every bit set so a binding is pending even before invalidateAll narrows it to
     * 0x80; bit map: 0x1 isCoupon, 0x2 coupon, 0x4 couponContent, 0x8 clickable, 0x20 accounts,
     * 0x40 itemEventHandler, 0x80 full rebind.
     */
    public long mDirtyFlags = -1L;

    public CltbFooterFeatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one slot for each view index 0 to 28 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public CltbFooterFeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange has no cases; the casts fix which
        // slot holds which view, so the slot numbers must match the layout.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.lansaza.view.pagerView.LoopPagerView) bindings[27]
        );
        // Clears the tag each bound view carried for the lookup, leaving View tags free for other
        // code; the id-only views in slots 24 to 28 are left as they are.
        this.goodsButton.setTag(null);
        this.maibaoTopupButton.setTag(null);
        this.buyButton.setTag(null);
        this.topupButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tongbaoContainer = (android.widget.RelativeLayout) bindings[1];
        this.tongbaoContainer.setTag(null);
        this.accountContainer = (android.widget.LinearLayout) bindings[19];
        this.accountContainer.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.couponLayout = (android.widget.RelativeLayout) bindings[20];
        this.couponLayout.setTag(null);
        this.couponText = (android.widget.TextView) bindings[21];
        this.couponText.setTag(null);
        this.nonCouponLayout = (android.widget.RelativeLayout) bindings[22];
        this.nonCouponLayout.setTag(null);
        this.getCouponButton = (android.widget.Button) bindings[23];
        this.getCouponButton.setTag(null);
        this.tongbaoLayout.setTag(null);
        this.maibaoLayout.setTag(null);
        this.eduLayout.setTag(null);
        this.xianjinLayout.setTag(null);
        this.eduIntegerText.setTag(null);
        this.eduDecimalText.setTag(null);
        this.maibaoIntegerText.setTag(null);
        this.maibaoDecimalText.setTag(null);
        this.tongbaoIntegerText.setTag(null);
        this.tongbaoDecimalText.setTag(null);
        this.xianjinIntegerText.setTag(null);
        this.xianjinDecimalText.setTag(null);
        // Stores this binding on the root view so the data binding runtime can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 10);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        // Comes last so the first executeBindings sees every field initialised and the 0x80 bit
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x80 alone already makes every block in
            // executeBindings run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means some view still has to be updated by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isCoupon == variableId) {
            setIsCoupon((Boolean) variable);
        } else if (BR.coupon == variableId) {
            setCoupon((String) variable);
        } else if (BR.couponContent == variableId) {
            setCouponContent((String) variable);
        } else if (BR.clickable == variableId) {
            setClickable((Boolean) variable);
        } else if (BR.showCartoon == variableId) {
            setShowCartoon((Boolean) variable);
        } else if (BR.accounts == variableId) {
            setAccounts((com.brivitra.tongbao.home.bean.RespHomeAaccounts) variable);
        } else if (BR.itemEventHandler == variableId) {
            setItemEventHandler((com.brivitra.tongbao.home.fragment.CLTBHomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsCoupon(@Nullable Boolean IsCoupon) {
        this.mIsCoupon = IsCoupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCoupon);
        super.requestRebind();
    }

    @Override
    public void setCoupon(@Nullable String Coupon) {
        this.mCoupon = Coupon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    public void setCouponContent(@Nullable String CouponContent) {
        this.mCouponContent = CouponContent;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.couponContent);
        super.requestRebind();
    }

    @Override
    public void setClickable(@Nullable Boolean Clickable) {
        this.mClickable = Clickable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickable);
        super.requestRebind();
    }

    @Override
    public void setShowCartoon(@Nullable Boolean ShowCartoon) {
        // not used by any binding expression, so no rebind is requested
        this.mShowCartoon = ShowCartoon;
    }

    @Override
    public void setAccounts(@Nullable com.brivitra.tongbao.home.bean.RespHomeAaccounts Accounts) {
        this.mAccounts = Accounts;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.accounts);
        super.requestRebind();
    }

    @Override
    public void setItemEventHandler(@Nullable com.brivitra.tongbao.home.fragment.CLTBHomeFragment ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemEventHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the mask under the lock, so setters running during this pass set bits
        // for the next one rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local so every view in this pass sees the same values.
        Boolean isCoupon = mIsCoupon;
        String coupon = mCoupon;
        String couponContent = mCouponContent;
        Boolean clickable = mClickable;
        RespHomeAaccounts accounts = mAccounts;
        CLTBHomeFragment itemEventHandler = mItemEventHandler;
        int couponShownVisibility = 0;
        int couponHiddenVisibility = 0;
        String couponMessage = null;
        int getCouponVisibility = 0;
        int xianjinVisibility = 0;
        int tongbaoVisibility = 0;
        int maibaoVisibility = 0;
        int eduVisibility = 0;
        String xianjinInteger = null;
        String xianjinDecimal = null;
        String tongbaoInteger = null;
        String tongbaoDecimal = null;
        String maibaoInteger = null;
        String maibaoDecimal = null;
        String eduInteger = null;
        String eduDecimal = null;

        // 0x01: isCoupon changed, 0x80: full rebind
        if ((dirtyFlags & 0x81L) != 0) {
            // safeUnbox turns a null Boolean into false, so with isCoupon unset accountContainer
            // ends up VISIBLE and nonCouponLayout GONE.
            boolean isCouponValue = ViewDataBinding.safeUnbox(isCoupon);

            if ((dirtyFlags & 0x81L) != 0) {
                if (isCouponValue) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                }
            }

            // The two values are always opposite: isCoupon true makes nonCouponLayout, which
            // receives couponShownVisibility below, visible and accountContainer gone.
            couponShownVisibility = isCouponValue ? android.view.View.VISIBLE : android.view.View.GONE;
            couponHiddenVisibility = isCouponValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Builds the coupon text as the cltb_kequ string, then coupon, then the cltb_kequ1
            // string, reading both strings through couponText's resources; it is rebuilt on 0x2 or
            // a full rebind.
            couponMessage = (couponText.getResources().getString(R.string.cltb_kequ)) + (coupon);
            couponMessage = (couponMessage) + (couponText.getResources().getString(R.string.cltb_kequ1));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // A null clickable also unboxes to false, which hides the get-coupon button.
            boolean clickableValue = ViewDataBinding.safeUnbox(clickable);

            if ((dirtyFlags & 0x88L) != 0) {
                if (clickableValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            getCouponVisibility = clickableValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Listeners are attached only on a full rebind; each one reads mItemEventHandler and
        // mAccounts when clicked, so later changes to those need no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.goodsButton.setOnClickListener(mCallback6);
            this.maibaoTopupButton.setOnClickListener(mCallback8);
            this.buyButton.setOnClickListener(mCallback4);
            this.topupButton.setOnClickListener(mCallback2);
            this.getCouponButton.setOnClickListener(mCallback10);
            this.couponLayout.setOnClickListener(mCallback9);
            this.tongbaoLayout.setOnClickListener(mCallback3);
            this.maibaoLayout.setOnClickListener(mCallback7);
            this.eduLayout.setOnClickListener(mCallback5);
            this.xianjinLayout.setOnClickListener(mCallback1);
        }
        // 0x20: accounts changed, 0x40: item event handler changed
        if ((dirtyFlags & 0xe0L) != 0) {
            RespHomeAaccounts.XianjinHomeBean xianjinHome = null;
            RespHomeAaccounts.TongbaoHomeBean tongbaoHome = null;
            RespHomeAaccounts.MaibaoHomeBean maibaoHome = null;
            RespHomeAaccounts.EduHomeBean eduHome = null;
            String xianjinDecimalPart = null;
            String tongbaoDecimalPart = null;
            String maibaoDecimalPart = null;
            String eduDecimalPart = null;

            // With accounts null all four beans stay null, so every panel becomes GONE and the
            // handler's format methods are called with null.
            if (accounts != null) {
                xianjinHome = accounts.getXianjinHome();
                tongbaoHome = accounts.getTongbaoHome();
                maibaoHome = accounts.getMaibaoHome();
                eduHome = accounts.getEduHome();
            }

            // Only an accounts change or a full rebind (0xa0) recomputes visibility; on a
            // handler-only change (0x40) these values stay 0, but they are not written because the
            // apply step checks the same mask.
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean hasXianjinHome = xianjinHome != null;
                boolean hasTongbaoHome = tongbaoHome != null;
                boolean hasMaibaoHome = maibaoHome != null;
                boolean hasEduHome = eduHome != null;

                if (hasXianjinHome) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                if (hasTongbaoHome) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                if (hasMaibaoHome) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                if (hasEduHome) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }

                // Each panel is visible only when its bean exists; for example, accounts holding a
                // tongbao bean but no edu bean gives tongbaoVisibility VISIBLE and eduVisibility
                // GONE.
                xianjinVisibility = hasXianjinHome ? android.view.View.VISIBLE : android.view.View.GONE;
                tongbaoVisibility = hasTongbaoHome ? android.view.View.VISIBLE : android.view.View.GONE;
                maibaoVisibility = hasMaibaoHome ? android.view.View.VISIBLE : android.view.View.GONE;
                eduVisibility = hasEduHome ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Formatting goes through the handler, which splits each bean into an integer part and
            // a decimal part; with no handler, the integer texts are written as null.
            if (itemEventHandler != null) {
                xianjinDecimalPart = itemEventHandler.formatDecimalBalance(xianjinHome);
                xianjinInteger = itemEventHandler.formatIntegerBalance(xianjinHome);
                tongbaoInteger = itemEventHandler.formatIntegerBalance(tongbaoHome);
                tongbaoDecimalPart = itemEventHandler.formatDecimalBalance(tongbaoHome);
                maibaoInteger = itemEventHandler.formatIntegerBalance(maibaoHome);
                maibaoDecimalPart = itemEventHandler.formatDecimalBalance(maibaoHome);
                eduInteger = itemEventHandler.formatIntegerBalance(eduHome);
                eduDecimalPart = itemEventHandler.formatDecimalBalance(eduHome);
            }

            // Each decimal text is the cltb_dian string followed by the handler's decimal part for
            // that bean.
            xianjinDecimal = (xianjinDecimalText.getResources().getString(R.string.cltb_dian)) + (xianjinDecimalPart);
            tongbaoDecimal = (tongbaoDecimalText.getResources().getString(R.string.cltb_dian)) + (tongbaoDecimalPart);
            maibaoDecimal = (maibaoDecimalText.getResources().getString(R.string.cltb_dian)) + (maibaoDecimalPart);
            eduDecimal = (eduDecimalText.getResources().getString(R.string.cltb_dian)) + (eduDecimalPart);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // tongbaoContainer, cardView and tongbaoLayout all follow the tongbao bean, so losing
            // that bean hides the whole card and not just the panel.
            this.tongbaoContainer.setVisibility(tongbaoVisibility);
            this.cardView.setVisibility(tongbaoVisibility);
            this.tongbaoLayout.setVisibility(tongbaoVisibility);
            this.maibaoLayout.setVisibility(maibaoVisibility);
            this.eduLayout.setVisibility(eduVisibility);
            this.xianjinLayout.setVisibility(xianjinVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // accountContainer takes couponHiddenVisibility and nonCouponLayout takes
            // couponShownVisibility, so a true isCoupon swaps the account area for
            // nonCouponLayout.
            this.accountContainer.setVisibility(couponHiddenVisibility);
            this.nonCouponLayout.setVisibility(couponShownVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.couponText, couponMessage);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.getCouponButton.setVisibility(getCouponVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // couponContent becomes the get-coupon button's label.
            TextViewBindingAdapter.setText(this.getCouponButton, couponContent);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Uses the same 0xe0 mask as the block that computes these texts, so they are written
            // only when they were recomputed.
            TextViewBindingAdapter.setText(this.eduIntegerText, eduInteger);
            TextViewBindingAdapter.setText(this.eduDecimalText, eduDecimal);
            TextViewBindingAdapter.setText(this.maibaoIntegerText, maibaoInteger);
            TextViewBindingAdapter.setText(this.maibaoDecimalText, maibaoDecimal);
            TextViewBindingAdapter.setText(this.tongbaoIntegerText, tongbaoInteger);
            TextViewBindingAdapter.setText(this.tongbaoDecimalText, tongbaoDecimal);
            TextViewBindingAdapter.setText(this.xianjinIntegerText, xianjinInteger);
            TextViewBindingAdapter.setText(this.xianjinDecimalText, xianjinDecimal);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views as attached in executeBindings: 1 xianjinLayout, 2 topupButton, 3
        // tongbaoLayout, 4 buyButton, 5 eduLayout, 6 goodsButton, 7 maibaoLayout, 8
        // maibaoTopupButton, 9 couponLayout, 10 getCouponButton.
        switch(sourceId) {
            case 6: {
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    fragment.launchGoods();
                }
                break;
            }
            case 4: {
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    fragment.launchBuy();
                }
                break;
            }
            case 2: {
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    fragment.launchTopup();
                }
                break;
            }
            case 3: {
                // The panel cases also need accounts; the bean handed to launchAccount can still
                // be null when accounts has no entry for that panel.
                com.brivitra.tongbao.home.bean.RespHomeAaccounts accounts = mAccounts;
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment && (accounts) != (null)) {
                    fragment.launchAccount(accounts.getTongbaoHome());
                }
                break;
            }
            case 1: {
                com.brivitra.tongbao.home.bean.RespHomeAaccounts accounts = mAccounts;
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment && (accounts) != (null)) {
                    fragment.launchAccount(accounts.getXianjinHome());
                }
                break;
            }
            case 5: {
                com.brivitra.tongbao.home.bean.RespHomeAaccounts accounts = mAccounts;
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment && (accounts) != (null)) {
                    fragment.launchAccount(accounts.getEduHome());
                }
                break;
            }
            case 10: {
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    fragment.getCoupon();
                }
                break;
            }
            case 7: {
                com.brivitra.tongbao.home.bean.RespHomeAaccounts accounts = mAccounts;
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment && (accounts) != (null)) {
                    fragment.launchAccount(accounts.getMaibaoHome());
                }
                break;
            }
            case 9: {
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    fragment.launchCoupon();
                }
                break;
            }
            case 8: {
                com.brivitra.tongbao.home.fragment.CLTBHomeFragment fragment = mItemEventHandler;
                boolean hasFragment = (fragment) != (null);
                if (hasFragment) {
                    fragment.launchMaiBaoTopup();
                }
                break;
            }
            // Any other id is ignored.
            default:
                break;
        }
    }
}
