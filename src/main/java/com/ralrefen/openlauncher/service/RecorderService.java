/*
 * Runs as a foreground service that shows a notification while it is alive; tapping the
 * notification opens Home. A start intent with ACTION_STOP stops the service and cancels the
 * notification. The notification is posted in onCreate and cancelled again in onDestroy.
 */
package com.ralrefen.openlauncher.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.R;

public class RecorderService extends Service {

    public RecorderService() {
    }

    public final String ACTION_STOP = "recording_action_stop";
    /**
     * The same id is used for startForeground and for both cancel calls.
     */
    public int ID_NOTIFICATION = 1337;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action, or a null intent, just falls through to the default start handling.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(ACTION_STOP)) {
            stopSelf();
            NotificationManagerCompat.from(this).cancel(ID_NOTIFICATION);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public void onCreate() {
        Intent nintent = new Intent(this, Home.class);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23, so older releases use FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, nintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, nintent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The app name serves as both channel id and channel name, and the builder uses the same
        // id.
        String id = getString(R.string.app_name);
        String title = getString(R.string.app_name);
        NotificationCompat.Builder mBuilder;
        mBuilder = new NotificationCompat.Builder(this, id)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.mn_quay_video))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on earlier releases the builder's channel id has no
        // effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(title);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // startForeground runs before super.onCreate, as soon as the service is created.
        startForeground(ID_NOTIFICATION, mBuilder.build());
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        NotificationManagerCompat.from(this).cancel(ID_NOTIFICATION);
        super.onDestroy();
    }
}
