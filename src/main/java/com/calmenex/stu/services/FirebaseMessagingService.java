/*
 * Shows an incoming Firebase Cloud Messaging notification payload as a system notification that
 * opens the Notifications activity. On Android 8.0 and later it first registers a high-importance
 * channel, then builds the notification from the payload's title and body. Every message uses the
 * same notification id and request code, so a newer message replaces the shown notification and
 * its tap intent. Data-only messages are not shown.
 */
package com.calmenex.stu.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.Notifications;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {


    /**
     * Channel fields are used only on API 26 and later, where a notification must belong to a
     * registered channel.
     */
    public final String channelName = "channelName1";
    public final String channelDescription = "channelDescription1";
    public final String channelId = "1231";
    public final int notificationId = 11;

    /**
     * Does nothing when the server reports that pending messages were deleted.
     */
    @Override
    public final void onDeletedMessages() {
    }

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            // Registering an existing channel id again does not create a duplicate, so running
            // this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.setDescription(channelDescription);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            Intent intent = new Intent(this, Notifications.class);
            // Brings an existing Notifications instance to the top and delivers the intent to it,
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("from", "notificationClickEvent");

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across messages,
            // replacing its extras. FLAG_IMMUTABLE is required when targeting API 31 or later.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.layer_list_notification_icon);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            // This priority applies below API 26. From API 26 on, the channel's high importance
            // governs.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(true);

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

            // A null tag with the fixed id 11 makes each new notification replace the previous
            // one.
            notificationManagerCompat.notify(null, notificationId, notificationBuilder.build());

        }

    }
}
