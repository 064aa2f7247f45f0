/*
 * Issues friend-related HTTP calls. Each method builds an Api client against the app base URL with
 * connect, read and write timeouts of 10 and logging on. It gets an Observable for one endpoint
 * and hands it, with the caller's Observer, to BaseModel.subscribe. No state is kept between
 * calls, so the builder chain runs again for every request, and results and errors reach the
 * caller only through the Observer.
 */
package com.brivitra.jksh.contract;

import com.brivitra.jksh.api.Api;
import com.brivitra.jksh.model.allLevel;
import com.lansaza.mvp.model.BaseModel;
import com.peltalin.app.model.BaseResponse;
import com.lansaza.rxhttp.RxHttp;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.RequestBody;

public class FriendModel extends BaseModel {

    //查询所有tag 等级
    public void loadAllLevel(String userId,String myUserId,Observer<allLevel> observer) {
        // The same RxHttp configuration is repeated in every method here, so changing the base URL
        // or a timeout means changing each copy.
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        // This Observable is a raw type, so its element type is not checked against
        // Observer<allLevel> when the code compiles.
        Observable observable = api.getAllLevel(userId,myUserId);
        subscribe(observable, observer);
    }

    /**
     * The request body passes through unchanged; the caller builds its content.
     */
    public void importFriends(RequestBody request, Observer<BaseResponse> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.importFriends(request);
        subscribe(observable, observer);
    }

    /**
     * The request body is built by the caller, as in importFriends; the BaseResponse goes to
     * observer.
     */
    public void defriend(RequestBody request, Observer<BaseResponse> observer){
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.defriend(request);
        subscribe(observable, observer);
    }
}
