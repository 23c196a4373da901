package com.talrivia.a2g.models

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The system drops every AlarmManager alarm on reboot; this sets the active ones again.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        goAsync {
            val count = al.bootRescheduleAll(context)
            env.log("Rescheduled $count alarms after boot")
        }
    }
}
