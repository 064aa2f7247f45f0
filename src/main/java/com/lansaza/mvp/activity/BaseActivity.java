/*
 * Subclasses supply a layout id and an initView body; onCreate runs them around ButterKnife
 * binding and onDestroy releases the binding. The presenter store is a SparseArray typed as
 * Object, so getPresenter checks the type on the way out.
 */
package com.lansaza.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the library screens: sets the layout, binds its views, then runs initView. Presenters
 * are kept under integer keys.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    private final SparseArray<Object> presenters = new SparseArray<>();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Binding needs the views inflated first, and initView can then use the bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    public <P> P addPresenter(int key, P presenter) {
        // Putting under a key already in use replaces the earlier presenter.
        presenters.put(key, presenter);
        return presenter;
    }

    public <P> P getPresenter(int key, Class<P> cls) {
        // An unknown key gives null; a presenter of another class throws ClassCastException.
        return cls.cast(presenters.get(key));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
