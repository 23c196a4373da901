/*
 * Schedules, cancels and inspects exact alarm-clock alarms through the system AlarmManager, and
 * re-arms stored alarms after a boot or a time zone change. Each alarm is identified by a
 * broadcast PendingIntent to AlarmReceiver whose request code is the alarm id, so schedule, cancel
 * and isSet must build the same intent and request code to refer to the same pending alarm. The
 * bulk routines load alarms from the database, compute the next ring time with
 * ScheduleScreenModel.getNextMillis, call schedule, then save and log the result. Failures are
 * counted and reported with one app message instead of being thrown.
 */
package com.talrivia.a2g.models

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

object al {
    // Schedules the alarm with setAlarmClock().
    // Returns an empty string on success, otherwise the reason the alarm was not scheduled.
    suspend fun schedule(ctx: Context, a: Alarm): String {
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Check if we have the permission on Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                return "Please grant this app the right to schedule exact alarms"
            }
        }

        // Use explicit broadcast intent for setting a trigger
        val intent = Intent(ctx, AlarmReceiver::class.java)
        intent.putExtra("ALARM_ID", a.id.toString())

        // The disabled check comes before the time check, so a disabled alarm whose time has
        // passed reports "Alarm is disabled".
        if (a.disabled) return "Alarm is disabled"

        // Skip passed alarms
        if (a.ringMills <= env.nowMills()) return "The alarm time has passed. " +
                env.tsToShortTimeFullStr(a.ringMills / 1000)

        // Ensure the notification channel exists
        notifier.createChannel(ctx)

        // Make the activity to show when the alarm clock button is clicked in the status bar
        val launchIntent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)?.apply {
            this.putExtra("ALARM_ID", a.id.toString())
            this.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // This activity intent opens the app with the alarm id when the user taps the status-bar
        // alarm icon; FLAG_UPDATE_CURRENT makes a later call for the same id replace its extras
        // instead of keeping stale ones.
        val alarmPi = PendingIntent.getActivity(
            ctx,
            -a.id,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // setAlarmClock fires the broadcast at ringMills, and the system also reports the alarm
        // through nextAlarmClock, which getNextStr reads.
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(
                a.ringMills, alarmPi
            ),
            PendingIntent.getBroadcast(
                ctx, a.id, intent,
                PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // Only reached when scheduling succeeded; every early return above leaves no LOG_SET
        // entry.
        db.log(ctx, a.id, a.ringMills, LOG_SET)
        return ""
    }

    /**
     * Rebuilds the broadcast intent with the same component and request code a.id that schedule
     * used, so AlarmManager matches it; extras do not take part in that match. LOG_OFF is written
     * whether or not an alarm was pending.
     */
    suspend fun cancel(ctx: Context, a: Alarm) {
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(ctx, AlarmReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            ctx, a.id, intent,
            PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pendingIntent)
        db.log(ctx, a.id, a.ringMills, LOG_OFF)
    }


    /**
     * Returns an empty string when no app has a pending alarm clock, otherwise the time, a tab,
     * the date, and ", by another app" when the next alarm clock was set by a different package.
     */
    fun getNextStr(ctx: Context): String {
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmClockInfo =
            alarmManager.nextAlarmClock ?: return ""
        val zonedDateTime: ZonedDateTime = Instant.ofEpochMilli(alarmClockInfo.triggerTime)
            .atZone(ZoneId.systemDefault())
        // creatorPackage may be null; the "?.isEmpty() == false" test is true only for a non-null,
        // non-empty name.
        val extra =
            if (alarmClockInfo.showIntent.creatorPackage
                    ?.isEmpty() == false && alarmClockInfo.showIntent.creatorPackage != ctx.packageName
            ) ", by another app" else ""
        return zonedDateTime.timeStr() + "\t" + zonedDateTime.dateStr() + extra
    }

    fun isSet(context: Context, a: Alarm): Boolean =
        // FLAG_NO_CREATE will return null if you haven't scheduled that alarm yet
        PendingIntent.getBroadcast(
            context, a.id, Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) != null

    /**
     * Returns how many alarms were scheduled; alarms whose next time is not in the future are
     * skipped without being counted, logged or saved.
     */
    suspend fun bootRescheduleAll(ctx: Context): Int {
        var successCounter = 0
        var failCounter = 0
        try {
            val alarmList = db.getDatabase(ctx).alarmDao().getActive()
            for (a in alarmList) {
                // ringMills is changed in memory first but is written to the database only after
                // schedule succeeds.
                a.ringMills = ScheduleScreenModel.getNextMillis(a, env.nowMills())
                if (a.ringMills <= env.nowMills()) continue
                val errMsg = schedule(ctx, a)
                if (errMsg.isEmpty()) {
                    successCounter += 1
                    db.getDatabase(ctx).alarmDao().update(a)
                } else {
                    db.log(
                        ctx, a.id, a.ringMills,
                        LOG_ERROR, "Failed to schedule: " + errMsg
                    )
                    failCounter += 1
                }
            }
            if (failCounter > 0) {
                notifier.showAppMessage(
                    ctx,
                    "Failed to rescheduled all alarms. Please check logs."
                )
            }
        } catch (e: Exception) {
            db.log(
                ctx, 0, 0, LOG_ERROR,
                "Reschedule all error " + e.localizedMessage
            )
            notifier.showAppMessage(
                ctx,
                "Failed to rescheduled all alarms. Please check logs."
            )
        }

        return successCounter
    }

    /**
     * Only alarms whose stored tz differs from zoneId are touched, so calling again with the same
     * zone does nothing.
     */
    suspend fun timezoneRescheduleAll(ctx: Context, zoneId: String): Int {
        var successCounter = 0
        var failCounter = 0
        try {
            val alarmList = db.getDatabase(ctx).alarmDao().getAll()
            for (a in alarmList.filter { it.tz != zoneId }) {

                // Reschedule enabled same-local-time alarms in the new time zone;
                // the others are updated to the new time zone.
                if (!a.disabled && a.sameLocal) {
                    a.tz = zoneId
                    a.ringMills = ScheduleScreenModel.getNextMillis(a, env.nowMills())
                    // When the recomputed time is not in the future, nothing is scheduled, but the
                    // new zone and ringMills are still logged and saved below.
                    if (a.ringMills > env.nowMills()) {
                        val errMsg = schedule(ctx, a)
                        if (errMsg.isEmpty()) successCounter += 1
                        else {
                            failCounter += 1
                            db.log(
                                ctx, a.id, a.ringMills,
                                LOG_ERROR, "Failed to schedule: " + errMsg
                            )
                            // Skipping here means a failed alarm is neither logged as a zone
                            // change nor saved, so the database keeps its old tz even though a.tz
                            // was changed in memory.
                            continue
                        }
                    }
                } else {
                    // Alarms that are disabled or not same-local-time are passed to
                    // updateToTimeZone and are not scheduled by this method.
                    ScheduleScreenModel.updateToTimeZone(ctx, a, zoneId)
                }
                db.log(ctx, a.id, a.ringMills, LOG_TZONE_CHANGE, "-> $zoneId")
                db.getDatabase(ctx).alarmDao().update(a)
            }
            if (failCounter > 0) {
                notifier.showAppMessage(
                    ctx,
                    "Failed to update all alarms for time zone change. Please check logs."
                )
            }
        } catch (e: Exception) {
            db.log(
                ctx, 0, 0, LOG_ERROR,
                "Time zone change update error " + e.localizedMessage
            )
            notifier.showAppMessage(
                ctx,
                "Failed to update all alarms for time zone change. Please check logs."
            )
        }

        return successCounter
    }
}
