/*
 * Base for bottom dialogs whose subclasses fill four hooks, which the lifecycle calls in a fixed
 * order. onCreate calls init. onCreateView drops the title, inflates getLayoutId() and passes the
 * view to bindView. onViewCreated calls viewCreate. onStart then sizes and places the window.
 */
package com.lansaza.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that rises from the bottom, full width. Subclasses give the layout, bind its views,
 * and may act on creation and once the view exists.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    private static final String TAG = "base_bottom_dialog";

    public abstract int getLayoutId();

    public abstract void bindView(View view);

    public abstract void init(Bundle savedInstanceState);

    public abstract void viewCreate(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is set on the dialog window, so it
        // runs here, before the inflated view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreate(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart, once the dialog exists, so the full-width, wrap-height,
        // bottom-gravity settings hold when it appears.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void showDialog(FragmentManager manager) {
        // Every instance is shown under the same tag, so findFragmentByTag cannot tell two open
        // dialogs apart.
        show(manager, TAG);
    }
}
