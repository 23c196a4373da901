/*
 * Renders the save button for the alarm editing screen's top bar. The class holds the alarm
 * manager, context, navigator, alarm id and the Compose state of every editable field. On each
 * composition it hands all of them to a new ScheduleAlarmAction, which becomes the button's click
 * handler. Because the handler receives the state objects rather than their current values, it
 * sees whatever the user has entered by the time the button is pressed.
 */
package com.talrivia.alarm

import android.app.AlarmManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AlarmEditTopBarActions(
    private val alarmManager: AlarmManager,
    private val errorState: androidx.compose.runtime.MutableState<String>,
    private val hourState: androidx.compose.runtime.MutableIntState,
    private val volumeState: androidx.compose.runtime.MutableIntState,
    private val vibrationState: androidx.compose.runtime.MutableState<Boolean>,
    private val confirmState: androidx.compose.runtime.MutableState<Boolean>,
    private val alarmId: Int,
    private val context: android.content.Context,
    private val navigator: DestinationsNavigator,
    private val gidState: androidx.compose.runtime.MutableState<String>,
    private val minuteState: androidx.compose.runtime.MutableIntState,
    private val tzState: androidx.compose.runtime.MutableState<String>,
    private val nameState: androidx.compose.runtime.MutableState<String>,
    private val notesState: androidx.compose.runtime.MutableState<String>,
    private val daysTypeState: androidx.compose.runtime.MutableIntState,
    private val daysState: androidx.compose.runtime.MutableState<String>,
    private val soundState: androidx.compose.runtime.MutableState<String>,
    private val timeoutState: androidx.compose.runtime.MutableIntState,
    private val sameLocalState: androidx.compose.runtime.MutableState<Boolean>,
    private val srcTypeState: androidx.compose.runtime.MutableIntState,
    private val srcIdState: androidx.compose.runtime.MutableState<String>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Button(
            onClick = ScheduleAlarmAction(
                alarmManager,
                errorState,
                hourState,
                volumeState,
                vibrationState,
                confirmState,
                alarmId,
                context,
                navigator,
                gidState,
                minuteState,
                tzState,
                nameState,
                notesState,
                daysTypeState,
                daysState,
                soundState,
                timeoutState,
                sameLocalState,
                srcTypeState,
                srcIdState
            ),
            content = ScreenComposables.alarmSaveButtonText,
        )
    }
}
