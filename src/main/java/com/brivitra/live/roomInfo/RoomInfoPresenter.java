/*
 * Drives the live room header. getRoomInfo fetches the anchor record for a live id at once and
 * then again on each polling tick, and startLive pushes elapsed seconds formatted as hh:mm:ss.
 * Everything that needs stopping passes through addDisposable into one container that is created
 * lazily, and cancel disposes that container in a single step. Failed requests and stream errors
 * are ignored, so the view keeps its last shown values.
 */
package com.brivitra.live.roomInfo;

import com.fairytail.common.util.SPUtils;
import com.fairytail.http.EasyHttp;
import com.fairytail.http.callback.SimpleCallBack;
import com.fairytail.http.exception.ApiException;
import com.fairytail.http.model.HttpHeaders;
import com.fairytail.http.request.GetRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Polls room info every 5 seconds and runs a one-second live timer. Every subscription and request
 * is collected in one CompositeDisposable, which holds only the latest room info request.
 */
public class RoomInfoPresenter implements RoomInfoContract.Presenter {


    private RoomInfoContract.RoomInfoView mView;
    /**
     * Null until the first addDisposable call; cancel checks for that.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The most recent room info request, replaced on every call to requsetRoomInfo.
     */
    private Disposable roomInfoRequest;

    public RoomInfoPresenter(RoomInfoContract.RoomInfoView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getRoomInfo(String roomId) {
        //1 - 直播间信息，之后每5秒刷新一次
         requsetRoomInfo(roomId);
        // The first request is sent directly above, because interval waits a full period before
        // its first tick at 5 seconds.
        Observable
                .interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the subscription lets cancel stop the polling.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                          requsetRoomInfo(roomId);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requsetRoomInfo(String roomId) {

        GetRequest request = EasyHttp.get("xmtzx/v1.0/app/anchor/getByLiveId")
                .baseUrl("https://live-api.example/")
                .params("liveId", roomId)
                .headers(new HttpHeaders("Authorization", SPUtils.getInstance().getString("token","")));
        // Requests go into the same container, so cancel also stops calls that are still running.
        // The previous request leaves it (disposed, if still running), so it does not grow per tick.
        if (roomInfoRequest != null) {
            compositeDisposable.remove(roomInfoRequest);
        }
        // The Disposable returned by execute is both remembered and added, so the next call can
        // find it and remove it.
        addDisposable(roomInfoRequest = request
                .execute(new SimpleCallBack<RoomInfoData>() {

                    @Override
                    public void onSuccess(RoomInfoData roomInfoData) {

                        mView.roomInfoBindingData(roomInfoData);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }));
    }

    public void cancel(){

        // After dispose the container stays in the field, and RxJava disposes anything later added
        // to a disposed CompositeDisposable right away, so polling and the timer cannot restart on
        // this presenter.
        if(compositeDisposable!=null&&!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    @Override
    public void startLive() {

        //1 - 每隔1秒 传送已经过的秒数
        Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The timer joins the same container, so cancel stops it together with the
                        // polling.
                        addDisposable(d);
                    }

                    // For example, the tick with value 59 shows 00:01:00.
                    @Override
                    public void onNext(@NonNull Long aLong) {

                        //展示计时器
                        // The tick numbers start at 0 one second in.
                        mView.notifyLiveTime(formatSeconds(aLong + 1));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




    protected void addDisposable(Disposable disposable) {
        // Null is ignored, so the container is only created once there is something to hold.
        if (disposable == null) return;

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    //将秒转换成00:00:00格式
    public static String formatSeconds(long seconds) {

        // Zero or negative seconds both give 00:00:00.
        if(seconds<=0){
            return "00:00:00";
        }else if (seconds<60){
            // For example, 45 gives 00:00:45.
            return String.format(Locale.getDefault(), "00:00:%02d", seconds % 60);
        }else if (seconds<3600){
            // For example, 75 gives 00:01:15.
            return String.format(Locale.getDefault(), "00:%02d:%02d", seconds / 60, seconds % 60);
        }else{
            // For example, 3725 gives 01:02:05. %02d is only a minimum width, so 100 hours or more
            // show three or more hour digits.
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
    }
}
