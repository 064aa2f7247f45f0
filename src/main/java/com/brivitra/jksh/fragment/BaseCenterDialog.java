/*
 * Base for dialog fragments shown centered over the screen. Subclasses supply a layout and wire
 * its views in bindView, which createView calls right after inflation. onStart then makes the
 * window full width and takes the height, dim level, gravity and outside-tap cancel from
 * overridable getters. show(manager) attaches the dialog under getFragmentTag, a fixed tag shared
 * by all subclasses unless overridden.
 */
package com.brivitra.jksh.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;

import com.lansaza.mvp.R;
import com.lansaza.mvp.fragment.BaseDialogFragment;

public abstract class BaseCenterDialog extends BaseDialogFragment {

    private final static String TAG = "base_center_dialog";
    private final static float DEFAULT_DIM = 0.2f; //默认灰度

    @Override
    protected void initStyle(Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉Dialog默认的Title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());

        View rootView = inflater.inflate(getLayoutId(), container, false);
        // bindView receives the inflated root before it is returned, so subclasses can find child
        // views and set listeners there.
        bindView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens after super.onStart, when the dialog's window is available.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount(); //灰度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only a positive getHeight is used, as pixels. The default of -1, or any value up to
        // zero, falls back to WRAP_CONTENT; 600, for example, gives a window 600 pixels high.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = getGravity();
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindView(View view);

    public int getHeight() {
        return -1; //高度，默认 WRAP_CONTENT
    }


    public float getDimAmount() {
        return DEFAULT_DIM; //灰度
    }

    public int getGravity() {
        return Gravity.CENTER; //默认从中间加载
    }

    /**
     * All subclasses share this tag unless they override it, so two different dialogs shown at
     * once cannot be told apart by tag.
     */
    public String getFragmentTag() {
        return TAG;
    }

    public boolean getCancelOutside() {
        return true;
    }
}
