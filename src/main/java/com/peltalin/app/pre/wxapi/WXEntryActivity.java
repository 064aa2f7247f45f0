/*
 * Empty subclass that places the Umeng WeChat callback handler in this package's wxapi folder,
 * where the WeChat SDK looks for it.
 */
package com.peltalin.app.pre.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
