// Stand-in for the Umeng push SDK (com.umeng.message): registration succeeds with a device token made and kept on the device;
// a message handed to deliver() shows as a notification whose tap reaches the app's click handler.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stub";
    private static final String KEY_TOKEN = "device_token";
    private static final String ACTION_CLICK = "com.umeng.message.NOTIFICATION_CLICK";
    private static PushAgent instance;

    private Context context;
    private Context clickReceiverOn;
    private int displayNotificationNumber;
    private int notificationPlaySound;
    private int notificationPlayLights;
    private int notificationPlayVibrate;
    private UmengNotificationClickHandler notificationClickHandler;
    private int delivered;

    /** One agent a process; it keeps the latest application context that asked for it. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /** Hands the callback this install's token, later on the main thread. */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    /** How many notifications stay shown at once. */
    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        notificationPlayLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        notificationPlayVibrate = mode;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /**
     * What the push service does when a message arrives (nothing sends here, so a test hands it the message): shows
     * it as a notification; its tap hands the message's {@code custom} to the click handler's dealWithCustomAction.
     */
    public void deliver(UMessage msg) {
        if (clickReceiverOn != context) {
            clickReceiverOn = context;
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    UMessage tapped = new UMessage();
                    tapped.custom = intent.getStringExtra("custom");
                    if (notificationClickHandler != null) {
                        notificationClickHandler.dealWithCustomAction(context, tapped);
                    }
                }
            }, new IntentFilter(ACTION_CLICK));
        }
        int id = ++delivered;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("umeng_push", "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "umeng_push");
        }
        Intent click = new Intent(ACTION_CLICK).setPackage(context.getPackageName()).putExtra("custom", msg.custom);
        manager.notify(id, builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title).setContentText(msg.text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
