/*
 * Exposes the sum fetch as LiveData that follows network connectivity. Each time NetUtils reports
 * a connected state, a new fetch starts and its result or null is set on a fresh holder. A
 * disconnected state switches observers to the static sharedLiveData instead. Every fetch
 * subscription is collected in one CompositeDisposable, which is cleared when the ViewModel is
 * cleared.
 */
package com.brivitra.tongbao.migang.viewmodel;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.brivitra.tongbao.migang.bean.RespMiGangSum;
import com.brivitra.tongbao.migang.repository.MiGangRepository;
import com.lansaza.common.base.utils.NetUtils;
import com.lansaza.core.http.model.ApiResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MiGangModel extends AndroidViewModel {
    /**
     * Static, so one object is shared by every MiGangModel instance and its observers. Each
     * constructor resets it to null, and nothing here sets any other value.
     */
    public static final MutableLiveData sharedLiveData = new MutableLiveData();
    public final CompositeDisposable disposables;
    public LiveData<ApiResult<RespMiGangSum>> resultLiveData;

    public MiGangModel(@NonNull Application application) {
        super(application);
        sharedLiveData.setValue(null);
        disposables = new CompositeDisposable();
        // switchMap follows only the LiveData returned for the latest connectivity value. If
        // connectivity changes again, a result from the earlier fetch no longer reaches observers.
        resultLiveData = Transformations.switchMap(NetUtils.observeConnected(application), new Function<Boolean, LiveData<ApiResult<RespMiGangSum>>>() {
            @Override
            public LiveData<ApiResult<RespMiGangSum>> apply(final Boolean connected) {
                if (!connected) {
                    return sharedLiveData;
                }

                // A fresh holder for each connected emission starts with no value, so observers
                // get nothing until this fetch succeeds or fails.
                final MutableLiveData resultData = new MutableLiveData<>();
                Disposable disposable = MiGangRepository.fetchSum()
                        .subscribe(
                                new Consumer<ApiResult<RespMiGangSum>>() {
                                    @Override
                                    public void accept(@NonNull ApiResult<RespMiGangSum> result) throws Exception {
                                        resultData.setValue(result);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        // A failed fetch gives observers a null result, as offline does.
                                        resultData.setValue(null);
                                    }
                                });
                // Kept so that onCleared can dispose fetches that are still running.
                disposables.add(disposable);
                return resultData;
            }
        });

    }
    public LiveData<ApiResult<RespMiGangSum>> getResult() {
        return resultLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every collected subscription and leaves the composite usable.
        disposables.clear();
    }

}
