/*
 * Exposes the account response as LiveData that follows network state through switchMap. Each time
 * the connection comes back it starts a new request with its own LiveData, and when offline it
 * hands back the static shared LiveData. switchMap passes on only the newest source, so a late
 * answer from an older request never reaches observers. accountResult is a separate
 * ObservableField for data binding, filled only through setAccountResult.
 */
package com.brivitra.tongbao.transfer.viewmodel;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.brivitra.tongbao.transfer.bean.RespAccount;
import com.brivitra.tongbao.transfer.repository.TransferRepository;
import com.lansaza.common.base.utils.NetUtils;
import com.lansaza.core.http.model.ApiResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AccountModel extends AndroidViewModel {

    /**
     * Holds every request subscription until onCleared, including those whose LiveData switchMap
     * has already dropped.
     */
    public final CompositeDisposable disposables;

    public LiveData<ApiResult<RespAccount>> account;

    /**
     * Static and raw-typed, so one instance serves every AccountModel, and each constructor resets
     * it.
     */
    public static final MutableLiveData sharedAccountData = new MutableLiveData();

    public AccountModel(@NonNull Application application) {
        super(application);
        // Creating any AccountModel sets the shared data to null, which also reaches observers of
        // other instances offline at that moment.
        sharedAccountData.setValue(null);
        accountResult = new ObservableField<>();
        disposables = new CompositeDisposable();
        // switchMap observes the connectivity source only while account has an active observer, so
        // no request starts until someone observes account.
        account = Transformations.switchMap(
                NetUtils.observeConnected(application), new Function<Boolean, LiveData<ApiResult<RespAccount>>>() {

                    @Override
                    public LiveData<ApiResult<RespAccount>> apply(Boolean input) {
                        // Without network fall back to the shared, empty data
                        if (!input) {
                            return sharedAccountData;
                        }
                        // A new holder for each time the connection comes up, so online, offline,
                        // online gives two requests with two separate LiveData objects.
                        final MutableLiveData liveData = new MutableLiveData();
                        Disposable disposable = TransferRepository.loadAccount()
                                .subscribe(new Consumer<ApiResult<RespAccount>>() {
                                              @Override
                                              public void accept(@NonNull ApiResult<RespAccount> result) throws Exception {
                                                  // LiveData.setValue must run on the main thread, so
                                                  // the repository Observable has to deliver its
                                                  // result there.
                                                  liveData.setValue(result);
                                              }
                                          }, new Consumer<Throwable>() {
                                              // An error posts null, as offline does, so observers
                                              // keep their previous value.
                                              @Override
                                              public void accept(@NonNull Throwable throwable) throws Exception {
                                                  liveData.setValue(null);
                                              }
                                          }
                                );
                        // Each reconnect adds one more subscription here, and they are only
                        // released in onCleared.
                        disposables.add(disposable);
                        return liveData;
                    }
                });
    }

    public LiveData<ApiResult<RespAccount>> getAccount() {
        return account;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes all held subscriptions but leaves the container open for reuse.
        disposables.clear();
    }

    /**
     * Not linked to account; it changes only when setAccountResult is called.
     */
    public ObservableField<ApiResult<RespAccount>> accountResult;

    public void setAccountResult(ApiResult<RespAccount> rspAccountApiResult) {
        this.accountResult.set(rspAccountApiResult);
    }
}
