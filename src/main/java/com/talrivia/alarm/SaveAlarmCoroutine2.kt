/*
 * A suspend callable that copies the alarm editor's Compose states into an Alarm, saves it, and
 * leaves the screen on success. Each state is read once at the start, so edits made while
 * saveAlarm runs are not saved. It must be called from a coroutine, and navigation happens on that
 * coroutine's context after saveAlarm returns.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SaveAlarmCoroutine2(
    private val alarmId: Int,
    private val context: Context,
    private val navigator: DestinationsNavigator,
    private val titleState: MutableState<String>,
    private val startHourState: MutableIntState,
    private val startMinuteState: MutableIntState,
    private val timeZoneState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val repeatState: MutableState<String>,
    private val durationState: MutableIntState,
    private val labelState: MutableState<String>,
    private val colorState: MutableState<String>,
    private val reminderState: MutableIntState,
    private val enabledState: MutableState<Boolean>,
    private val priorityState: MutableIntState,
    private val vibrateState: MutableState<Boolean>,
    private val snoozeState: MutableIntState,
    private val notesState: MutableState<String>,
    private val errorState: MutableState<String>,
) {
    suspend operator fun invoke() {
        // The arguments are positional, so their order must match Alarm's constructor. The 0L and
        // false come from no state and are the same on every save.
        val alarm = Alarm(
            alarmId,
            titleState.value,
            startHourState.intValue,
            startMinuteState.intValue,
            timeZoneState.value,
            descriptionState.value,
            repeatState.value,
            durationState.intValue,
            labelState.value,
            colorState.value,
            reminderState.intValue,
            enabledState.value,
            priorityState.intValue,
            vibrateState.value,
            0L,
            false,
            snoozeState.intValue,
            notesState.value,
        )
        // The returned text is stored even when empty, which clears an earlier error. Only an
        // empty result, meaning success, pops the back stack, while any other text stays in
        // errorState and the user remains on the screen.
        errorState.value = saveAlarm(context, alarm)
        if (errorState.value.isEmpty()) {
            navigator.popBackStack()
        }
    }
}
