/*
 * Handles the save action of an alarm form that keeps every field in shared Compose state. On
 * Android 12 and later it first needs the exact-alarm permission. It then either saves the alarm
 * at once through SaveAlarmCoroutine or sets showConfirm so the user confirms first. The action
 * reads only hour, volume and vibration itself. It passes the other states, together with
 * errorText, to SaveAlarmCoroutine unread.
 */
package com.talrivia.alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.runBlocking

class ScheduleAlarmAction(
    private val alarmManager: AlarmManager,
    private val errorText: MutableState<String>,
    private val hour: MutableIntState,
    private val volume: MutableIntState,
    private val vibration: MutableState<Boolean>,
    private val showConfirm: MutableState<Boolean>,
    private val alarmId: Int,
    private val context: Context,
    private val navigator: DestinationsNavigator,
    private val gid: MutableState<String>,
    private val minute: MutableIntState,
    private val timeZone: MutableState<String>,
    private val name: MutableState<String>,
    private val notes: MutableState<String>,
    private val daysType: MutableIntState,
    private val days: MutableState<String>,
    private val sound: MutableState<String>,
    private val timeoutMin: MutableIntState,
    private val sameLocal: MutableState<Boolean>,
    private val srcType: MutableIntState,
    private val srcId: MutableState<String>,
    ) : () -> Unit {
    override fun invoke(): Unit {
        // canScheduleExactAlarms exists only from API 31 (S). On older versions the permission
        // check is skipped and the alarm goes straight to the hour and sound test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager
                    .canScheduleExactAlarms()
            ) {
                // Without the grant nothing else runs: the alarm is not saved and no confirmation
                // shows.
                errorText.value =
                    "Please grant this app the right to schedule exact alarms"
                return Unit
            }
        }

        // An alarm after 5 o'clock that makes a sound or vibrates is saved at once; an early or
        // silent one asks for confirmation first.
        if (hour.intValue > 5
            && (volume.intValue != 0
                    || vibration
                            .value)
        ) {
            // runBlocking holds the calling thread until SaveAlarmCoroutine finishes.
            runBlocking {
                SaveAlarmCoroutine(
                    alarmId,
                    context,
                    navigator,
                    gid,
                    hour,
                    minute,
                    timeZone,
                    name,
                    notes,
                    daysType,
                    days,
                    sound,
                    volume,
                    vibration,
                    timeoutMin,
                    sameLocal,
                    srcType,
                    srcId,
                    errorText
                )
            }
        } else {
            // Reached when the hour is 5 or earlier, or when volume is 0 and vibration is off.
            // Only the hour counts, so 5:59 still asks for confirmation, while 6:00 with volume 0
            // and vibration on saves directly.
            showConfirm.value = true
        }
        return Unit
    }

}
