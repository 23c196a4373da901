/*
 * Handles the result of an alarm save, where an empty error string means success. On success it
 * records a copy of the alarm as saved and reloads that alarm's logs into the shared logs text.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import kotlinx.coroutines.runBlocking

class AlarmSaveErrorHandler(
    private val alarm: Alarm,
    private val showDialog: MutableState<Boolean>,
    private val errorText: MutableState<String>,
    private val savedAlarm: MutableState<Alarm?>,
    private val context: Context,
    private val alarmId: Int,
    private val logsText: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(err: String) {
        // The dialog closes whether or not there was an error.
        showDialog.value = false
        errorText.value = err
        if (errorText.value.isEmpty()) {
            alarm.copy().also { savedAlarm.value = it }

            // runBlocking holds the calling thread until the logs have loaded.
            runBlocking {
                LoadAlarmLogs(context, alarmId, logsText)()
            }
        }
    }
}
