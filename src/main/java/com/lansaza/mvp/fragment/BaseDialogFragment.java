/*
 * Base dialog that moves its setup into four hooks. In onCreate, initStyle runs before initData.
 * onCreateView returns whatever createView builds, and onViewCreated calls initView. Presenters
 * are kept in a per-fragment map for the subclass to store and fetch.
 */
package com.lansaza.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the library's dialogs: the style and the data come first, on creation, then the view.
 * Presenters are kept under integer keys.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * put replaces any presenter already stored under the same key.
     */
    private final SparseArray<Object> presenters = new SparseArray<>();

    protected abstract void initStyle(Bundle savedInstanceState);

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle(savedInstanceState);
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    public <P> P addPresenter(int key, P presenter) {
        presenters.put(key, presenter);
        return presenter;
    }

    public <P> P getPresenter(int key, Class<P> cls) {
        // A missing key gives null, since casting null succeeds. A stored object of another type
        // throws ClassCastException.
        return cls.cast(presenters.get(key));
    }
}
