/*
 * Stand-in for the Tencent authsdk identity check (not served): receives the check's result.
 */
package com.tencent.authsdk.callback;

import android.content.Intent;

public interface IdentityCallback {
    void onIdentityResult(Intent data);
}
