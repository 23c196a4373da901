package com.talrivia.a2g.models

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talrivia.alarm.SoundService

/**
 * Receives the broadcast that al.schedule sets with AlarmManager.setAlarmClock, and starts the
 * ringing service for the alarm in the foreground; a repeating alarm is set for its next ring.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = goAsync {
        val alarmId = intent.getStringExtra("ALARM_ID") ?: return@goAsync
        val alarm = db.getDatabase(context).alarmDao().getOne(alarmId.toInt()) ?: return@goAsync
        val service = Intent(context, SoundService::class.java)
            .setAction(SoundService.Actions.START.toString())
            .putExtra("ALARM_ID", alarmId)
            .putExtra("RING_MILLS", alarm.ringMills.toString())
        // A repeating alarm is set again for its next occurrence after this one.
        if (alarm.isRepeating()) {
            alarm.ringMills = ScheduleScreenModel.getNextMillis(alarm, alarm.ringMills)
            if (al.schedule(context, alarm).isEmpty()) db.getDatabase(context).alarmDao().update(alarm)
        }
        context.startForegroundService(service)
    }
}
