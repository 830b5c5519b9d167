/*
 * Turns Firebase Cloud Messaging events into local effects: a refreshed registration token is
 * saved to preferences under "device_token", and each incoming message that carries a notification
 * payload is shown as a system notification. onMessageReceived hands the title and body to
 * sendNotifications, which builds a notification that opens ActivityDashboard on tap and, on
 * Android 8.0 and later, first makes sure the channel exists through setupChannels. Data-only
 * messages produce nothing.
 */
package com.app.ahlan.GCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.app.ahlan.R;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.ActivityDashboard;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LoginPrefManager loginPrefManager = new LoginPrefManager(getApplicationContext());
        loginPrefManager.setStringValue("device_token", token);

    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message.getNotification() != null) {
            // getNotification() is null for data-only messages, so those are dropped without
            // showing anything.
            sendNotifications(message.getNotification().getTitle(), message.getNotification().getBody());
        }
    }

    private void sendNotifications(String messageTitle, String messageBody) {
        // Every message goes to the one channel, so on Android 8.0 and later the app's settings
        // list a single channel however many messages come.
        String channelId = "MY_CHANNEL_3";

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        try {
            Intent intent = new Intent(this, ActivityDashboard.class);

            // The back stack is built from the dashboard's declared parent activities, so pressing
            // Back after tapping the notification goes up that stack and does not leave the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(intent);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // notification. FLAG_IMMUTABLE is required when targeting Android 12 and later.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                    channelId)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);


            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
            notificationBuilder.setColor(getResources().getColor(R.color.colorAccent, getTheme()));

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel has to exist before notify, or Android 8.0 and later drop the
                // notification. Creating a channel whose id already exists does not change its
                // importance.
                setupChannels(notificationManagerCompat, channelId);
            }
            // The fixed id 0 makes each new notification replace the previous one, so at most one
            // is shown at a time.
            notificationManagerCompat.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            // Any failure while building or posting is only printed, and the message is lost.
            System.out.println(e.getMessage());
        }
    }

    private void setupChannels(NotificationManagerCompat notificationManager, String channelId) {
        CharSequence adminChannelName = "MY_CHANNEL_3";
        String adminChannelDescription = "MY_DESC_3";

        NotificationChannel adminChannel = new NotificationChannel(channelId, adminChannelName, NotificationManager.IMPORTANCE_HIGH);

        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }
}
