/*
 * Sends the anchor card's network requests and passes the results back to the AnchorView given to
 * the constructor. Each method sends a GET with EasyHttp to a fixed base URL. The request carries
 * the anchor id as anchorId and an Authorization header holding the token read from SPUtils at
 * call time. Both onError handlers are empty, so on a failed request the view is not called back.
 */
package com.brivitra.live.anchor;

import com.fairytail.common.util.SPUtils;
import com.fairytail.http.EasyHttp;
import com.fairytail.http.callback.SimpleCallBack;
import com.fairytail.http.exception.ApiException;
import com.fairytail.http.model.HttpHeaders;

public class AnchorPresenter implements AnchorContract.Presenter{
    private AnchorContract.AnchorView anchorView;

    public AnchorPresenter(AnchorContract.AnchorView anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void getAnchorInfo(String userId) {
        EasyHttp.get("xmtzx/v1.0/app/anchor/home")
                .baseUrl("https://api.example/")
                .params("anchorId",userId)
                .headers(new HttpHeaders("Authorization", SPUtils.getInstance().getString("token", "")))
                .execute(new SimpleCallBack<AnchorInfo>() {
                    @Override
                    public void onSuccess(AnchorInfo anchorInfo) {
                        // SimpleCallBack delivers the response as an AnchorInfo, which goes
                        // straight to the view for binding.
                        anchorView.anchorInfoBindingData(anchorInfo);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void follow(String userId, boolean isFollow) {
        // Follow and unfollow send the same request; isFollow only decides which state the view is
        // told about after success.
        EasyHttp.get("xmtzx/v1.0/app/anchor/follow")
                .baseUrl("https://api.example/")
                .params("anchorId",userId)
                .headers(new HttpHeaders("Authorization", SPUtils.getInstance().getString("token", "")))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String jsonObject) {
                        // Reports the opposite of the state the caller sent, so a call made with
                        // false leaves the view showing followed.
                        anchorView.changeFollowBtn(!isFollow);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void start() {

    }
}
