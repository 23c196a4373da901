package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import kotlinx.coroutines.runBlocking

class AlarmSaveErrorHandler(
    private val alarm: Alarm,
    private val loading: MutableState<Boolean>,
    private val adError: MutableState<String>,
    private val savedAlarm: MutableState<Alarm?>,
    private val context: Context,
    private val alarmId: Int,
    private val refreshSignal: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(err: String) {
        // Loading is cleared whether or not there was an error.
        loading.value = false
        adError.value = err
        // An empty err means success. A copy becomes the saved alarm, and then the logs reload.
        if (adError.value.isEmpty()) {
            alarm.copy().also { savedAlarm.value = it }

            // This blocks the calling thread until LoadAlarmLogs returns.
            runBlocking {
                LoadAlarmLogs(context, alarmId, refreshSignal)()
            }
        }
    }
}
