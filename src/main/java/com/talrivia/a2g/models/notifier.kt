/*
 * Builds the app's notifications and posts app messages, over three channels.
 * buildAlarmNotification needs the "alarm2g_alarms" channel from createChannel to exist already,
 * while buildFakeNotification and showAppMessage create their own channel on every call. The alarm
 * notification carries a full-screen activity intent plus snooze and dismiss actions sent to
 * SoundService, each with the alarm id as a string extra. Errors in channel creation and in app
 * messages are logged instead of being thrown.
 */
package com.talrivia.a2g.models

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.talrivia.alarm.AlarmActivity
import com.talrivia.alarm.R
import com.talrivia.alarm.SoundService
import kotlin.random.Random

object notifier {
    /**
     * Only builds the notification and does not post it; its title and text come from the alarm's
     * notifTitle and dispTime.
     */
    fun buildAlarmNotification(ctx: Context, a: Alarm): Notification {
        var intent = Intent(ctx, SoundService::class.java).apply {
            putExtra("ALARM_ID", a.id.toString())
            action = SoundService.Actions.DISMISS.toString()
        }
        // The two service intents differ by action, so dismiss and snooze stay separate
        // PendingIntents; the alarm's id as request code keeps each alarm's ALARM_ID its own.
        var dismissPendingIntent = PendingIntent.getService(
            ctx, a.id, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        intent = Intent(ctx, SoundService::class.java).apply {
            putExtra("ALARM_ID", a.id.toString())
            action = SoundService.Actions.SNOOZE.toString()
        }
        val snoozePendingIntent = PendingIntent.getService(
            ctx, a.id, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // NEW_TASK allows the start from a context that is not an activity, and CLEAR_TOP brings
        // back a running instance by clearing what sits above it.
        val actIntent = Intent(ctx, AlarmActivity::class.java).apply {
            putExtra("ALARM_ID", a.id.toString())
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Intents that differ only in extras count as equal, so a random request code keeps each
        // full-screen PendingIntent from overwriting an earlier one's ALARM_ID under
        // FLAG_UPDATE_CURRENT.
        val fullScreenIntent = PendingIntent.getActivity(ctx, Random.nextInt(), actIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        // This id must match the channel that createChannel makes; Android 8 and later show
        // nothing for a channel that does not exist.
        return NotificationCompat.Builder(ctx, "alarm2g_alarms")
            .setContentTitle(a.notifTitle())
            .setContentText(a.dispTime())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notif)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setFullScreenIntent(fullScreenIntent, true)
            .addAction(0, "Snooze", snoozePendingIntent)
            .addAction(0, "Dismiss", dismissPendingIntent)
            .build().apply {
                // FLAG_INSISTENT keeps the alert sound repeating until the user responds or the
                // notification is cancelled.
                flags = Notification.FLAG_INSISTENT
            }
    }

    /**
     * Creates a silent, low-importance channel on every call before building. Creating an existing
     * channel id again does not fail, so repeated calls are harmless.
     */
    fun buildFakeNotification(ctx: Context, msg: String): Notification {
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(
            "alarm2g_data", "data",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setSound(null, null)
        }
        notificationManager.createNotificationChannel(notificationChannel)
        return NotificationCompat.Builder(ctx, "alarm2g_data")
            .setContentTitle("Alarm 2G")
            .setContentText(msg)
            .setSmallIcon(R.drawable.ic_notif)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
            .apply {
                flags = Notification.FLAG_INSISTENT
            }
    }

    /**
     * Must run before any alarm notification is posted. setSound(null, null) makes the channel
     * itself silent, and errors go to env.log instead of reaching the caller.
     */
    fun createChannel(ctx: Context) {
        try {
            val notificationManager =
                ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notificationChannel = NotificationChannel(
                "alarm2g_alarms", "alarms",
                NotificationManager.IMPORTANCE_HIGH,

                ).apply {
                 enableLights(true)
                 setSound(null, null)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        } catch (e: Exception) {
            env.log("notification channel creation error " + e.toString())
        }
    }

    suspend fun showAppMessage(ctx: Context, msg: String) {
        try {
            val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notificationChannel = NotificationChannel(
                "alarm2g_system", "app",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(notificationChannel)

            // Opens the app's launcher activity, used both as the full-screen target and as the
            // tap target.
            val appIntent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)?.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val fullScreenIntent = PendingIntent.getActivity(ctx, Random.nextInt(), appIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val notification = NotificationCompat.Builder(ctx, "alarm2g_system")
                .setContentTitle("Alarm 2G")
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_notif)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setFullScreenIntent(fullScreenIntent, true)
                .setContentIntent(fullScreenIntent)
                .build()
                .apply {
                    flags = Notification.FLAG_INSISTENT
                }

            // A random id makes each message a separate notification instead of replacing the last
            // one.
            notificationManager.notify(Random.nextInt(), notification)
        } catch(e: Exception) {
            // Any failure, including in channel creation, is written to the database log at
            // LOG_ERROR with the message text, so the caller never sees an exception.
            db.log(ctx, 0, 0, LOG_ERROR, "$msg notification error $e")
        }
    }
}
