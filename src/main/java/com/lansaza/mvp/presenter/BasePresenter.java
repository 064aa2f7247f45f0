package com.lansaza.mvp.presenter;

import android.content.Context;
import android.util.SparseArray;

import com.lansaza.mvp.model.BaseModel;
import com.lansaza.mvp.view.BaseView;

/**
 * Base of the library's presenters: models and views are kept under integer keys, and a presenter
 * answers the view under its own request id.
 */
public class BasePresenter {

    protected Context mContext;
    protected int mRequestId;

    private final SparseArray<BaseModel> models = new SparseArray<>();
    private final SparseArray<BaseView> views = new SparseArray<>();

    public BasePresenter(Context context, int requestId) {
        mContext = context;
        mRequestId = requestId;
    }

    public void addModel(int key, BaseModel model) {
        models.put(key, model);
    }

    public <M> M getModel(int key, Class<M> cls) {
        return cls.cast(models.get(key));
    }

    public void attachView(int key, BaseView view) {
        views.put(key, view);
    }

    public <V> V getView(int key, Class<V> cls) {
        return cls.cast(views.get(key));
    }
}
