package com.talrivia.a2g.models

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.time.ZoneId

/**
 * Moves the stored alarms to the new time zone when the device's zone changes.
 */
class TimeZoneReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_TIMEZONE_CHANGED) return
        val zoneId = intent.getStringExtra(Intent.EXTRA_TIMEZONE) ?: ZoneId.systemDefault().id
        goAsync {
            val count = al.timezoneRescheduleAll(context, zoneId)
            env.log("Rescheduled $count alarms for time zone $zoneId")
        }
    }
}
