/*
 * Fetches a signature and posts video upload details to the app service. Each call builds a fresh
 * Api through RxHttp with timeouts of 10 and logging on, then hands the Observable to
 * BaseModel.subscribe, so results reach the caller's Observer.
 */
package com.brivitra.jksh.contract;

import com.brivitra.jksh.api.Api;
import com.brivitra.jksh.model.Sign;
import com.brivitra.jksh.model.UploadVideo;
import com.lansaza.mvp.model.BaseModel;
import com.lansaza.rxhttp.RxHttp;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.RequestBody;

public class VideoModel extends BaseModel {

    /**
     * No order between getSign and uploadVideo is enforced here; each is an independent request.
     */
    public void getSign(Observer<Sign> observer) {
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.getSign();
        subscribe(observable, observer);
    }

    public void uploadVideo(RequestBody request, Observer<UploadVideo> observer) {
        Api api = RxHttp.getInstance()
                .baseUrl("https://app-api.example/app/")
                .connectTimeout(10)
                .readTimeout(10)
                .writeTimeout(10)
                .log(true)
                .create(Api.class);
        Observable observable = api.uploadVideo(request);
        subscribe(observable, observer);
    }
}
