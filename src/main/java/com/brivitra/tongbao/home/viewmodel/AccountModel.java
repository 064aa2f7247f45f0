/*
 * Exposes the home accounts result as LiveData that is requested again each time the connectivity
 * LiveData emits. switchMap turns a disconnected state into a shared static LiveData holding null.
 * It turns a connected state into a fresh LiveData, which is set to the repository result, or to
 * null on error. All subscriptions go into one CompositeDisposable that is cleared with the
 * ViewModel.
 */
package com.brivitra.tongbao.home.viewmodel;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.brivitra.tongbao.home.bean.RespHomeAaccounts;
import com.brivitra.tongbao.home.repository.HomeRepository;
import com.lansaza.common.base.utils.NetUtils;
import com.lansaza.core.http.model.ApiResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AccountModel extends AndroidViewModel {

    public final CompositeDisposable disposables;

    public LiveData<ApiResult<RespHomeAaccounts>> accounts;

    /**
     * Static and raw-typed, so every AccountModel returns this same object while offline.
     */
    public static final MutableLiveData placeholderResult = new MutableLiveData();

    {
        // This instance initializer sets the shared static value again on each construction;
        // setValue requires the main thread, so the model must be created there.
        placeholderResult.setValue(null);
    }

    public LiveData<ApiResult<RespHomeAaccounts>> getAccounts() {
        return accounts;
    }

    public AccountModel(@NonNull Application application) {
        super(application);
        disposables = new CompositeDisposable();

        // Reload the accounts whenever the network state changes
        accounts = Transformations.switchMap(NetUtils.observeConnected(application), new Function<Boolean, LiveData<ApiResult<RespHomeAaccounts>>>() {
            @Override
            public LiveData<ApiResult<RespHomeAaccounts>> apply(Boolean isConnected) {
                // isConnected is unboxed, so a null emission would throw a NullPointerException.
                if (!isConnected) {
                    return placeholderResult;
                } else {
                    final MutableLiveData liveData = new MutableLiveData();

                    // Each connected emission starts a new request; switchMap stops observing the
                    // previous LiveData, but that request's disposable stays in disposables until
                    // onCleared.
                    Disposable disposable = HomeRepository.getAccounts().subscribe(new Consumer<ApiResult<RespHomeAaccounts>>() {
                        @Override
                        public void accept(@NonNull ApiResult<RespHomeAaccounts> respHomeAaccountsApiResult) throws Exception {
                            liveData.setValue(respHomeAaccountsApiResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failed request gives observers a null result, as offline does.
                            liveData.setValue(null);
                        }
                    });
                    disposables.add(disposable);
                    return liveData;
                }

            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every tracked request, so no callback sets a value after the ViewModel is
        // gone.
        disposables.clear();
    }
}
