/*
 * Switches an alarm between enabled and disabled, saves the flag through the alarm DAO and reports
 * the result through onResult on each path. When it enables an alarm, it computes the next ring
 * time and rejects a time that is not in the future. A non-empty string from al.schedule undoes
 * the enable.
 */
package com.talrivia.alarm

import android.content.Context

import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env

// Toggles the alarm: enabling reschedules it, disabling cancels it. Reports "" or an error message.
suspend fun rescheduleAlarm(
    context: Context,
    alarm: Alarm,
    onResult: (String) -> Unit,
) {
    try {
        if (alarm.disabled) {
            alarm.disabled = false
            alarm.ringMills = ScheduleScreenModel.getNextMillis(alarm, env.nowMills())
            // env.nowMills() is read a second time here. A ring time equal to or before that
            // reading counts as passed, for example ringMills 1000 with now 1000.
            if (alarm.ringMills > env.nowMills()) {
                db.getDatabase(context).alarmDao().update(alarm)
            } else {
                // Only the in-memory flag is restored, because this branch wrote nothing to the
                // database.
                alarm.disabled = true
                onResult("The alarm time has passed.")
                return
            }
        } else {
            alarm.disabled = true
            db.getDatabase(context).alarmDao().update(alarm)
            al.cancel(context, alarm)
            onResult("")
            return
        }

        val err = al.schedule(context, alarm)
        if (err.isNotEmpty()) {
            alarm.disabled = true
            db.getDatabase(context).alarmDao().update(alarm)
            onResult(err)
            return
        }
        onResult(err)
    } catch (e: Exception) {
        onResult(e.localizedMessage ?: "error")
    }
}
