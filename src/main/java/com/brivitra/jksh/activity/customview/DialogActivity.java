/*
 * Shows a title-less dialog that asks the user to log in again with the identity already stored.
 * Confirming calls LoginBusiness.login2 with the id and signature held by the UserInfo singleton.
 * On success it shows a toast, registers MiPush on Xiaomi devices when running in the app's own
 * process, and closes the dialog. On failure, or on cancel, it clears the cached user, friend and
 * group data.
 */
package com.brivitra.jksh.activity.customview;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.brivitra.jksh.R;
import com.brivitra.jksh.business.LoginBusiness;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.GroupInfo;
import com.brivitra.jksh.model.UserInfo;
import com.tencent.TIMCallBack;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class DialogActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        // Touching outside the window does not close it, so the user has to choose one of the
        // buttons.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                LoginBusiness.login2(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Toast.makeText(DialogActivity.this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                        logout();
                    }

                    @Override
                    public void onSuccess() {
                        // The manufacturer check below is an exact, case-sensitive string match.
                        Toast.makeText(DialogActivity.this, getString(R.string.login_succ), Toast.LENGTH_SHORT).show();

                        //注册小米推送
                        if (Build.MANUFACTURER.equals("Xiaomi") && isAppProcess()) {

                            //小米推送
                            MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

                        }

                        // The dialog finishes only on success; the error path clears the cached
                        // data but leaves the dialog open.
                        finish();
                    }
                });
                break;
            case R.id.btnCancel:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the cached session by setting the user id to null and emptying the friend and group
     * caches; the activity itself is not finished here.
     */
    private void logout(){
        //清除用户、好友和群数据
        UserInfo.getInstance().setId(null);
        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
    }

    /**
     * Returns true only when an entry in the running process list has this pid and a process name
     * equal to the package name, that is, when this is the app's default process rather than
     * another named process of the app.
     */
    private boolean isAppProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        String pkgName = getPackageName();
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == pid && pkgName.equals(processInfo.processName)) {
                return true;
            }
        }
        return false;
    }
}
