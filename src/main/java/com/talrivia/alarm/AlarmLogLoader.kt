/*
 * Loads one alarm by id into Compose states: the alarm, a flag for whether it still fires, and its
 * log as one string.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.ScheduleScreenModel
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.detail
import com.talrivia.a2g.models.env

class AlarmLogLoader(
    private val context: Context,
    private val alarmId: Int,
    private val alarmState: MutableState<Alarm?>,
    private val repeatState: MutableState<Boolean>,
    private val logsState: MutableState<String>
) {
    suspend fun load() {
        alarmState.value = db.getDatabase(context).alarmDao().getOne(alarmId)
        // With no alarm of this id (a log of no alarm has id 0), the steps after it never run.
        val alarm = alarmState.value ?: return

        // For daysType 2 or 3 the flag is always true; any other alarm is true only while its next
        // computed firing time is after now.
        repeatState.value = if (alarm.daysType == 2 || alarm.daysType == 3) {
            true
        } else {
            val nextFiresAt = ScheduleScreenModel.getNextMillis(alarm, env.nowMills())
            nextFiresAt > env.nowMills()
        }

        val logsList = db.getDatabase(context).logDao().getForAlarm(alarmId)
        // Each entry becomes date, time and detail joined by tabs, and entries are joined by "~",
        // so an empty log gives an empty string.
        logsState.value = logsList.map {
            "${env.tsToShortDateStr(it.ts)}\t${env.tsToTimeStr(it.ts)}\t${it.detail()}"
        }.joinToString("~")
    }
}
