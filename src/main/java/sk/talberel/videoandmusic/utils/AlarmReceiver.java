/*
 * Posts a notification when the broadcast carries type 1, whose title and text come from string
 * resources; null input or any other type does nothing. The handler first switches the
 * application's resources to the app's chosen language so those strings load in it. On Android O
 * and later it registers the notification channel. It then builds a pending intent that reopens
 * the main activity and posts an auto-cancelling notification with an id from the registry
 * counter.
 */
package sk.talberel.videoandmusic.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;


import registry.NotificationRegistry;

import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;

import kotlin.jvm.internal.Intrinsics;

import helpers.AppHelper;

import sk.talberel.videoandmusic.App;

import channels.NotificationChannelHelper;

public final class AlarmReceiver extends BroadcastReceiver {
    /**
     * Fallback when the intent has no "type" extra; since only type 1 is handled, a missing extra
     * makes onReceive a no-op.
     */
    public static final int defaultType = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ((context == null) || (intent == null)) {
            return;
        }

        int type = intent.getIntExtra("type", defaultType);

        switch (type) {
            case 1: {
                App instance = App.instance;
                // The application context, not the receiver's context, supplies resources, the
                // channel manager and the notification builder below.
                App context2 = AppHelper.getApp();

                // apply the app's selected language
                Resources resources = context2.getResources();
                Locale currentLocale = resources.getConfiguration().locale;
                Locale newLocale = new Locale(AppHelper.getLanguage());
                // Only language codes are compared: a current en_US locale with setting "en"
                // counts as equal and is left alone, while setting "de" replaces the configuration
                // and the process default.
                if (!Intrinsics.areEqual(currentLocale.getLanguage(), newLocale.getLanguage())) {
                    Configuration configuration = new Configuration();
                    Locale.setDefault(newLocale);
                    configuration.locale = newLocale;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }

                // create notification channel
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannelHelper.initialize();
                    NotificationChannel channel = NotificationChannelHelper.createChannel();
                    NotificationManager notificationManager = ContextCompat.getSystemService(context2, NotificationManager.class);
                    if (notificationManager != null) {
                        // Creating a channel that already exists with the same values does
                        // nothing, so repeated alarms can run this safely.
                        notificationManager.createNotificationChannel(channel);
                    }
                }

                // intent for showing activity
                Intent notificationIntent = new Intent();
                Class<?> mainActivityClass = FlavorMainActivity.class;
                notificationIntent.setClass(context2, mainActivityClass);
                notificationIntent.setAction(mainActivityClass.getName());
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Passes the type, here 1, to the opened activity under "notification_extras".
                notificationIntent.putExtra("notification_extras", type);

                String titleText = context2.getString(R.string.remove_ads_expired);
                String contentText = context2.getString(R.string.remove_ads_expired_message);

                // The type doubles as request code; FLAG_UPDATE_CURRENT makes a matching existing
                // pending intent take these extras.
                PendingIntent contentIntent = PendingIntent.getActivity(
                        context2,
                        type,  // requestCode
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                // notification show
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context2, "sk.talberel.videoandmusic.notifications");
                mBuilder.setSmallIcon(R.drawable.ic_notification);
                mBuilder.setContentTitle(titleText);
                mBuilder.setContentText(contentText);
                mBuilder.setContentIntent(contentIntent);
                // The notification is dismissed when the user taps it.
                mBuilder.setAutoCancel(true);

                NotificationManagerCompat mNotificationSender = NotificationManagerCompat.from(context2);
                // When notifications are disabled nothing is posted and no id is taken from the
                // registry.
                if (mNotificationSender.areNotificationsEnabled()) {
                    int id = NotificationRegistry.idCounter.nextId();
                    Notification notification = mBuilder.build();
                    // With a null tag the notification is matched by id alone, so an equal id
                    // would replace an earlier one.
                    mNotificationSender.notify(null, id, notification);
                }
                break;
            }
        }
    }
}
