/*
 * Exposes the coupons result as LiveData that is requested again each time the connectivity
 * LiveData emits, once loadCoupons has built the chain. When offline, switchMap returns a shared
 * static LiveData holding null. When connected, it returns a fresh LiveData that is set to the
 * repository result, or to null on error. Subscriptions are collected in one CompositeDisposable,
 * cleared in onCleared.
 */
package com.brivitra.tongbao.home.viewmodel;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.brivitra.tongbao.home.bean.Coupon;
import com.brivitra.tongbao.home.repository.HomeRepository;
import com.lansaza.common.base.utils.NetUtils;
import com.lansaza.core.http.model.ApiResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CouPanModel extends AndroidViewModel {

    public final CompositeDisposable disposables;

    /**
     * Stays null until loadCoupons runs, so getCoupons returns null before that.
     */
    public LiveData<ApiResult<Coupon>> coupons;

    public Application application;

    /**
     * Static and raw-typed, so every CouPanModel returns this same object while offline.
     */
    public static final MutableLiveData placeholderResult = new MutableLiveData();

    {
        // Runs on every construction and needs the main thread for setValue.
        placeholderResult.setValue(null);
    }

    public CouPanModel(@NonNull Application application) {
        super(application);
        disposables = new CompositeDisposable();
        this.application = application;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public LiveData<ApiResult<Coupon>> getCoupons() {
        return coupons;
    }

    /**
     * Each call replaces coupons with a new switchMap chain, and observers of the earlier LiveData
     * are not moved over. Call it once, then observe what getCoupons returns.
     */
    public void loadCoupons() {
        // Reload the coupons whenever the network state changes
        coupons = Transformations.switchMap(NetUtils.observeConnected(application), new Function<Boolean, LiveData<ApiResult<Coupon>>>() {
            @Override
            public LiveData<ApiResult<Coupon>> apply(Boolean input) {
                // input is unboxed, so a null emission would throw a NullPointerException.
                if (!input) {
                    return placeholderResult;
                } else {
                    final MutableLiveData liveData = new MutableLiveData();
                    Disposable disposable = HomeRepository.getCoupons().subscribe(new Consumer<ApiResult<Coupon>>() {
                        @Override
                        public void accept(@NonNull ApiResult<Coupon> couponApiResult) throws Exception {
                            liveData.setValue(couponApiResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failed request gives observers a null result, as offline does.
                            liveData.setValue(null);
                        }
                    });

                    // The disposable is kept until onCleared, even after switchMap has moved on to
                    // a newer LiveData.
                    disposables.add(disposable);
                    return liveData;
                }
            }
        });
    }
}
