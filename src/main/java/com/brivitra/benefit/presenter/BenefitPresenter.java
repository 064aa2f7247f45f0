package com.brivitra.benefit.presenter;

import android.content.Context;
import android.util.Log;

import com.brivitra.benefit.api.Api;
import com.lansaza.mvp.presenter.BasePresenter;
import com.lansaza.mvp.view.BaseView;
import com.lansaza.rxhttp.RxHttp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the sales back office's presenters: each asks the app server (the shared RxHttp setup,
 * which sends the session token) and hands the answer to the view registered under its request
 * id. A request runs on the IO scheduler and answers on the main thread; a failed one reaches no
 * view.
 */
public class BenefitPresenter extends BasePresenter {

    private static final String TAG = "BenefitPresenter";

    protected final Api api = RxHttp.createApi(Api.class);

    public BenefitPresenter(Context context, int presenterId) {
        super(context, presenterId);
    }

    public void addView(int key, BaseView view) {
        attachView(key, view);
    }

    protected <T> Disposable request(Observable<T> call, Consumer<T> onAnswer) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, error -> Log.w(TAG, "request failed: " + error));
    }
}
