/*
 * Loads the transfer list page by page, where the current page number is LiveData and switchMap
 * turns each new value into a new request. Every request writes into its own MutableLiveData, and
 * a result or null on error goes there. Only the LiveData for the newest page is forwarded, so
 * transfers holds one page's result at a time and never a merged list. Subscriptions are kept in
 * disposables until onCleared.
 */
package com.brivitra.tongbao.transfer.viewmodel;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.brivitra.tongbao.transfer.bean.RespTransfer;
import com.brivitra.tongbao.transfer.repository.TransferRepository;
import com.lansaza.core.http.model.ApiResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TransferModel extends AndroidViewModel {

    /**
     * Page numbers start at 0 and are sent to the repository unchanged, with ten entries per page.
     */
    public final MutableLiveData<Integer> page = new MutableLiveData<>();
    public final CompositeDisposable disposables;

    public LiveData<ApiResult<List<RespTransfer>>> transfers;

    public TransferModel(@NonNull Application application) {
        super(application);
        page.setValue(0);
        disposables = new CompositeDisposable();
        // Each page change triggers a new request
        transfers = Transformations.switchMap(page, new Function<Integer, LiveData<ApiResult<List<RespTransfer>>>>() {
            @Override
            public LiveData<ApiResult<List<RespTransfer>>> apply(Integer input) {
                // A new holder per page value, so an answer for an older page goes into a LiveData
                // that switchMap no longer forwards.
                final MutableLiveData liveData = new MutableLiveData();
                Disposable disposable = TransferRepository.loadTransfers(input).subscribe(new Consumer<ApiResult<List<RespTransfer>>>() {
                                                                                              @Override
                                                                                              public void accept(@NonNull ApiResult<List<RespTransfer>> transferResult) throws Exception {
                                                                                                  liveData.setValue(transferResult);
                                                                                              }
                                                                                          }
                        , new Consumer<Throwable>() {
                            // An error posts null, so observers learn that the page failed.
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                liveData.setValue(null);
                            }
                        });
                // A page change does not cancel the older subscription; all of them are disposed
                // together in onCleared.
                disposables.add(disposable);
                return liveData;
            }
        });
    }

    public void nextPage() {
        // The null check makes a missing value restart at 0; otherwise 0 becomes 1 and then 2, and
        // each step starts a request for that page.
        page.setValue(page.getValue() == null ? 0 : page.getValue() + 1);
    }

    public void resetPage() {
        // setValue notifies even when the value is already 0, and apply returns a new LiveData
        // each time, so a reset always asks for page 0 again.
        page.setValue(0);
    }

    public LiveData<ApiResult<List<RespTransfer>>> getTransfers() {
        // Observers get only the latest page's list; they must append pages themselves, and must
        // treat null as a failed page.
        return transfers;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every request still running, whatever page it was for.
        disposables.clear();
    }
}
