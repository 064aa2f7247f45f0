/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the screen
 * WeChat starts with the answer to a login or share. The stand-in's logins and shares end without
 * WeChat, so no request waits for such an answer: the screen closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
