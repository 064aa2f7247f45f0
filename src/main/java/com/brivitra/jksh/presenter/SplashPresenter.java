/*
 * After a one-second delay, sends the view to the guide on first launch and to the main screen
 * otherwise.
 */
package com.brivitra.jksh.presenter;

import android.os.Handler;

import com.brivitra.jksh.viewfeatures.SplashView;

public class SplashPresenter {
    SplashView view;
    private static final String TAG = "SplashPresenter";

    public SplashPresenter(SplashView splashView) {
        this.view = splashView;
    }

    public void start() {
        // Pick the next screen after a short splash delay
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.isFirstLaunch()) {
                    view.navigateToGuide();
                } else {
                    view.navigateToMain();
                }
            }
        }, 1000);
    }
}
