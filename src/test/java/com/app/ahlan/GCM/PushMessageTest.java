/*
 * Feeds MyFirebaseMessagingService a notification-style RemoteMessage built from a Bundle. The
 * NotificationManager's shadow is then read to check the posted title and text, and which activity
 * the content intent opens. A second identical message must still leave one notification channel.
 * onNewToken must store its token under device_token in LoginPrefManager.
 */
package com.app.ahlan.GCM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.ActivityDashboard;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A push message posts a notification that opens the home, on one channel however many come; a
// new token is stored
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void messagePostsANotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle bundle = new Bundle();
        // The gcm.n.* keys are how RemoteMessage carries a notification payload, and gcm.n.e set
        // to "1" marks the message as a notification message.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Order update");
        bundle.putString("gcm.n.body", "Your order #1002 is on the way");
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Order update", shadowOf(notification).getContentTitle());
        assertEquals("Your order #1002 is on the way", shadowOf(notification).getContentText());
        // The PendingIntent's shadow keeps the intents it was built from, and index 0 is the
        // activity it starts.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntents()[0];
        assertEquals(ActivityDashboard.class.getName(), opens.getComponent().getClassName());
        service.onMessageReceived(new RemoteMessage(bundle));
        // The count stays at 1 after a second message, so the channel is not created again for
        // each message.
        assertEquals(1, manager.getNotificationChannels().size());

        service.onNewToken("token-42");
        assertEquals("token-42", new LoginPrefManager(service).getStringValue("device_token"));
    }
}
