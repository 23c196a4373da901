/*
 * Saves an alarm built from the current values of the editor's Compose states and stores the
 * returned error string. If that string is empty, it leaves the screen by popping the back stack.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

suspend fun SaveAlarmCoroutine(
    id: Int,
    context: Context,
    navigator: DestinationsNavigator,
    gid: MutableState<String>,
    hour: MutableIntState,
    minute: MutableIntState,
    timeZone: MutableState<String>,
    name: MutableState<String>,
    notes: MutableState<String>,
    daysType: MutableIntState,
    days: MutableState<String>,
    sound: MutableState<String>,
    volume: MutableIntState,
    vibration: MutableState<Boolean>,
    timeoutMin: MutableIntState,
    sameLocal: MutableState<Boolean>,
    srcType: MutableIntState,
    srcId: MutableState<String>,
    saveError: MutableState<String>
) {
    // Each state is read once before saveAlarm runs, so edits made while the save is in progress
    // do not go into this save.
    saveError.value =
        saveAlarm(
            context,
            Alarm(
                id,
                gid.value,
                hour.intValue,
                minute.intValue,
                timeZone.value,
                name.value,
                notes.value,
                daysType.intValue,
                days.value,
                sound.value,
                volume.intValue,
                vibration.value,
                timeoutMin.intValue,
                sameLocal.value,
                0L,
                false,
                srcType.intValue,
                srcId.value
            )
        )
    // An empty error means success. On failure the screen stays open and saveError holds the
    // message.
    if (saveError.value.isEmpty()) {
        navigator.popBackStack()
    }
}
