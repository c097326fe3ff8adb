/*
 * Handles push broadcasts from the JPush SDK. onReceive branches on the intent action.
 * Registration, custom-message and opened events are only logged. A received notification whose
 * alert text is non-null is rebuilt by createNotification as a system notification with a custom
 * layout. onReceive stores the context in mContext before it branches, and createNotification
 * relies on that order because it reads mContext instead of taking a context parameter.
 */
package cn.mitanor.merchantJS.jpush;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;
import cn.mitanor.merchantJS.R;

import com.umeng.socialize.utils.ContextUtil;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "LYL";
    /**
     * Public and static, so the last alert text stays set after onReceive returns. A notification
     * that arrives without alert text overwrites it with null.
     */
    public static String MESSAGE;
    private Context mContext;
    private Intent intent1;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Must be assigned before createNotification runs, because that method gets the
        // notification service and the builder from this field.
        mContext = context;
        Log.e(TAG, "onReceive - " + intent.getAction());
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(TAG, "接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.e(TAG, "收到了自定义消息。是：" + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "收到了通知"+"  内容是:"+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Only the alert text becomes the notification body; the EXTRA_MESSAGE logged above
            // does not.
            MESSAGE=bundle.getString(JPushInterface.EXTRA_ALERT);
            if (MESSAGE!=null){
                createNotification(MESSAGE);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知");
        } else {
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
    NotificationManager mNotificationManager;
    @SuppressLint("NewApi")
    private void createNotification(String MESSAGE){
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder = new Notification.Builder(mContext);
        // Channels exist only from API 26, so older devices post the notification without one. On
        // newer devices a channel with id "1" is created on every call, named with the current
        // message and set to minimum importance.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = "1";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    MESSAGE, NotificationManager.IMPORTANCE_MIN);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(CHANNEL_ONE_ID);
        }
        //初始化RemoteViews
        RemoteViews mRemoteViews = new RemoteViews(ContextUtil.getPackageName(), R.layout.activity_notification);
        //设置显示的内容
        mRemoteViews.setTextViewText(R.id.percent, MESSAGE);
        mRemoteViews.setTextViewText(R.id.title,"示例商户端");
        mBuilder.setContent(mRemoteViews);
        mBuilder.setSmallIcon(R.mipmap.dl_logo);
        // Not ongoing, so the user can swipe it away.
        mBuilder.setOngoing(false);
        mBuilder.setAutoCancel(true);
        // Because the id is always 1, each new notification replaces the one already shown. Only
        // the latest alert stays visible.
        mNotificationManager.notify(1, mBuilder.build());
    }

}
