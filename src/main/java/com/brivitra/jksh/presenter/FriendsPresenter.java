/*
 * Sends friend-related requests through a FriendModel and passes each successful result to a view
 * interface from FriendContract. The constructor registers one FriendModel. Each public method
 * then looks that model up by mRequestId and starts a request with a CommonObserver. On success,
 * the observer fetches the matching view callback by the same mRequestId and passes the response
 * to it.
 */
package com.brivitra.jksh.presenter;

import android.content.Context;

import com.brivitra.jksh.contract.FriendContract;
import com.brivitra.jksh.contract.FriendModel;
import com.brivitra.jksh.model.allLevel;
import com.peltalin.app.model.BaseResponse;
import com.lansaza.mvp.presenter.BasePresenter;
import com.lansaza.rxhttp.observer.CommonObserver;

import okhttp3.RequestBody;

public class FriendsPresenter extends BasePresenter {
    public FriendsPresenter(Context context, int presenterId) {
        super(context, presenterId);
        // The model is registered under presenterId, but every request method looks models and
        // views up by mRequestId, which BasePresenter supplies.
        addModel(presenterId, new FriendModel());
    }
    public void loadAllLevel(String secret, String client) {
        // The level data goes from the model to onSuccess, then to handleAllLevel, and finally to
        // the IAllLevel view's onAllLevel.
        getModel(mRequestId, FriendModel.class).loadAllLevel(secret, client, new CommonObserver<allLevel>() {
            @Override
            protected void onError(String errorMsg) {}

            @Override
            protected void onSuccess(allLevel response) {
                handleAllLevel(response);
            }

            protected void handleAllLevel(allLevel allLevel){
                getView(mRequestId, FriendContract.IAllLevel.class).onAllLevel(allLevel);
            }
        });
    }
    public void importFriends(RequestBody requestParams) {
        // The request body is handed to the model unchanged, and a successful BaseResponse reaches
        // the IImportFriends view.
        getModel(mRequestId, FriendModel.class).importFriends(requestParams, new CommonObserver<BaseResponse>() {
            @Override
            protected void onError(String errorMsg) {}

            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse resp){
                getView(mRequestId, FriendContract.IImportFriends.class).onImportFriends(resp);
            }
        });
    }
    public void deleteFriends(RequestBody requestParams) {
        // Deleting friends calls the model's defriend method, and a successful response is
        // delivered to IDefriends.onDefriend.
        getModel(mRequestId, FriendModel.class).defriend(requestParams, new CommonObserver<BaseResponse>() {
            @Override
            protected void onError(String errorMsg) {}

            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse resp){
                getView(mRequestId, FriendContract.IDefriends.class).onDefriend(resp);
            }
        });
    }
}
