package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Builds an Alarm from the current screen states and saves it. The screen is left only when the
 * save succeeds.
 */
suspend fun SaveAlarmCoroutine(
    id: Int,
    context: Context,
    navigator: DestinationsNavigator,
    name: MutableState<String>,
    hour: MutableIntState,
    minute: MutableIntState,
    timezone: MutableState<String>,
    label: MutableState<String>,
    sound: MutableState<String>,
    snoozeTime: MutableIntState,
    repeat: MutableState<String>,
    vibrate: MutableState<String>,
    dayOfWeek: MutableIntState,
    enabled: MutableState<Boolean>,
    volume: MutableIntState,
    fadeIn: MutableState<Boolean>,
    duration: MutableIntState,
    note: MutableState<String>,
    saveError: MutableState<String>
) {
    // The code treats an empty result as success. Any other text is kept as the error message.
    saveError.value =
        saveAlarm(
            context,
            Alarm(
                id,
                name.value,
                hour.intValue,
                minute.intValue,
                timezone.value,
                label.value,
                sound.value,
                snoozeTime.intValue,
                repeat.value,
                vibrate.value,
                dayOfWeek.intValue,
                enabled.value,
                volume.intValue,
                fadeIn.value,
                0L,
                false,
                duration.intValue,
                note.value
            )
        )
    // On failure the screen stays open and the message is kept in saveError.
    if (saveError.value.isEmpty()) {
        navigator.popBackStack()
    }
}
