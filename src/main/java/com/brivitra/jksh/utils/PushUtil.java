/*
 * Posts a system notification for each incoming IM message, but only while none of the app's
 * activities is started, meaning the app is in the background. init builds one shared instance and
 * subscribes it to MessageEvent. The instance registers itself for activity lifecycle callbacks,
 * and onActivityStarted and onActivityStopped keep a set of started activities. update returns
 * early whenever that set is not empty. Otherwise it joins the message's text, picks a title from
 * the sender and posts the notification.
 */
package com.brivitra.jksh.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivitra.jksh.event.MessageEvent;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * 在后台时收到的新消息以通知栏提示
 */
public class PushUtil implements Observer, Application.ActivityLifecycleCallbacks {

    private static final String CHANNEL = "im_message";
    /**
     * Built by the first init call; every later init reuses it and passes it to addObserver again.
     */
    private static PushUtil instance;

    private final Context context;
    /**
     * Holds the activities between onActivityStarted and onActivityStopped; update notifies only
     * while this set is empty.
     */
    private final Set<Activity> started = new HashSet<>();

    private PushUtil(Context context) {
        // The cast to Application below relies on this being the application context, which also
        // keeps the instance from holding on to the calling screen.
        this.context = context.getApplicationContext();
        // init is called by a screen on display
        if (context instanceof Activity) {
            // The lifecycle callback registered below only sees starts that come after it. Without
            // this, the screen already showing would not be counted, and its messages would raise
            // notifications.
            started.add((Activity) context);
        }
        ((Application) this.context).registerActivityLifecycleCallbacks(this);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new PushUtil(context);
        }
        MessageEvent.getInstance().addObserver(instance);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Anything other than a TIMMessage is ignored.
        if (!(data instanceof TIMMessage) || !started.isEmpty()) {
            return;
        }
        TIMMessage msg = (TIMMessage) data;
        StringBuilder text = new StringBuilder();
        // Only text elements add to the content, and they are joined with no separator, so a
        // message with no text elements gets an empty content text.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        TIMUserProfile sender = msg.getSenderProfile();
        // Uses the sender's nickname, or the raw sender id when there is no profile or the
        // nickname is empty.
        String title = sender == null || TextUtils.isEmpty(sender.getNickName()) ? msg.getSender() : sender.getNickName();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist from API 26 on, and the builder there needs the channel id;
        // the channel is created again on every message.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // Tapping the notification opens the app's launch activity; when the package has none, the
        // notification gets no content intent.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The message timestamp is in seconds and is multiplied by 1000 for milliseconds, so 1,500
        // s becomes 1,500,000 ms.
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(msg.timestamp() * 1000)
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // The id comes from the sender's hash, so a newer message from the same sender replaces
        // that sender's earlier notification.
        manager.notify(msg.getSender().hashCode(), builder.build());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
