/*
 * Wraps the two requests of a VideoModel, fetching a Sign and uploading a video body. Each success
 * is passed to the matching VideoContract view, looked up by mRequestId. The constructor registers
 * the model before either method can fetch it.
 */
package com.brivitra.jksh.presenter;

import android.content.Context;

import com.brivitra.jksh.contract.VideoContract;
import com.brivitra.jksh.contract.VideoModel;
import com.brivitra.jksh.model.Sign;
import com.brivitra.jksh.model.UploadVideo;
import com.lansaza.mvp.presenter.BasePresenter;
import com.lansaza.rxhttp.observer.CommonObserver;

import okhttp3.RequestBody;

public class VideoPresenter extends BasePresenter {

    public VideoPresenter(Context mContext, int requestId) {
        super(mContext, requestId);
        // Both public methods fetch this instance back with getModel(mRequestId,
        // VideoModel.class).
        addModel(requestId, new VideoModel());
    }

    /**
     * Errors are ignored, so IGetsign gets no callback on failure.
     */
    public void getSign() {
        getModel(mRequestId, VideoModel.class).getSign(new CommonObserver<Sign>() {
            @Override
            protected void onSuccess(Sign sign) {
                handleSign(sign);
            }

            // The helper runs inside the observer, so getView is resolved when the response
            // arrives, not when getSign is called.
            protected void handleSign(Sign sign) {
                getView(mRequestId, VideoContract.IGetsign.class).onGetSign(sign);
            }

            @Override
            protected void onError(String error) {

            }
        });
    }

    /**
     * On error IUploadvideo is not notified.
     */
    public void uploadVideo(RequestBody body) {
        // The RequestBody is passed through untouched; building it is left to the caller.
        getModel(mRequestId, VideoModel.class).uploadVideo(body, new CommonObserver<UploadVideo>() {
            @Override
            protected void onSuccess(UploadVideo uploadVideo) {
                handleUploadVideo(uploadVideo);
            }

            protected void handleUploadVideo(UploadVideo uploadVideo) {
                getView(mRequestId, VideoContract.IUploadvideo.class).onUploadVideo(uploadVideo);
            }

            @Override
            protected void onError(String error) {

            }
        });
    }
}
