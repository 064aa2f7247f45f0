package com.peltalin.app.base;

import android.content.Context;
import android.util.SparseArray;

/**
 * A presenter keeps its models and the views it reports to under integer keys, so that one screen
 * can host several presenters, each answering under its own id.
 */
public class BasePresenter {

    protected Context context;
    protected int presenterId;

    private final SparseArray<Object> models = new SparseArray<>();
    private final SparseArray<BaseView> views = new SparseArray<>();

    public BasePresenter(Context context, int presenterId) {
        this.context = context;
        this.presenterId = presenterId;
    }

    public void setModel(int key, Object model) {
        models.put(key, model);
    }

    public <M> M getModel(int key, Class<M> cls) {
        return cls.cast(models.get(key));
    }

    public void addView(int key, BaseView view) {
        views.put(key, view);
    }

    public <V> V getView(int key, Class<V> cls) {
        return cls.cast(views.get(key));
    }
}
