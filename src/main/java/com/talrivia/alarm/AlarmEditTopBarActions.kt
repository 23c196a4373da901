package com.talrivia.alarm

import android.app.AlarmManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * This class takes the state holders themselves rather than their values. ScheduleAlarmAction can
 * then read what the fields hold when the button is pressed. alarmId is fixed when the class is
 * built.
 */
class AlarmEditTopBarActions(
    private val alarmManager: AlarmManager,
    private val repeatDays: androidx.compose.runtime.MutableState<String>,
    private val hourState: androidx.compose.runtime.MutableIntState,
    private val minuteState: androidx.compose.runtime.MutableIntState,
    private val ringtoneUri: androidx.compose.runtime.MutableState<Boolean>,
    private val labelState: androidx.compose.runtime.MutableState<Boolean>,
    private val alarmId: Int,
    private val context: android.content.Context,
    private val navigator: DestinationsNavigator,
    private val vibrateState: androidx.compose.runtime.MutableState<String>,
    private val snoozeMinutesState: androidx.compose.runtime.MutableIntState,
    private val snoozeState: androidx.compose.runtime.MutableState<String>,
    private val daysState: androidx.compose.runtime.MutableState<String>,
    private val soundState: androidx.compose.runtime.MutableState<String>,
    private val volumeState: androidx.compose.runtime.MutableIntState,
    private val titleState: androidx.compose.runtime.MutableState<String>,
    private val enabledState: androidx.compose.runtime.MutableState<String>,
    private val durationState: androidx.compose.runtime.MutableIntState,
    private val dateState: androidx.compose.runtime.MutableState<Boolean>,
    private val priorityState: androidx.compose.runtime.MutableIntState,
    private val selectedState: androidx.compose.runtime.MutableState<String>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A new ScheduleAlarmAction is built on each recomposition from the same holders. Because
        // it is passed as onClick, Button invokes it once per press.
        Button(
            onClick = ScheduleAlarmAction(
                alarmManager,
                repeatDays,
                hourState,
                minuteState,
                ringtoneUri,
                labelState,
                alarmId,
                context,
                navigator,
                vibrateState,
                snoozeMinutesState,
                snoozeState,
                daysState,
                soundState,
                volumeState,
                titleState,
                enabledState,
                durationState,
                dateState,
                priorityState,
                selectedState
            ),
            content = ScreenComposables.alarmSaveButtonText,
        )
    }
}
