package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.runBlocking

/**
 * Callable bound to one alarm's editor state. Invoking it passes every field to saveAlarm.
 */
internal class SaveAlarmAction(
    private val alarmId: Int,
    private val context: Context,
    private val hourState: MutableIntState,
    private val minuteState: MutableIntState,
    private val snoozeState: MutableIntState,
    private val dayState: MutableIntState,
    private val enabledState: MutableIntState,
    private val monthState: MutableIntState,
    private val savingFlag: MutableState<Boolean>,
    private val titleState: MutableState<Any?>,
    private val repeatDaysState: MutableState<Any?>,
    private val soundState: MutableState<Any?>,
    private val vibrateState: MutableState<Any?>,
    private val labelState: MutableState<Any?>,
    private val volumeState: MutableState<Any?>,
    private val dateState: MutableState<Any?>,
    private val ringtoneState: MutableState<Any?>,
    private val yearState: MutableState<Any?>,
    private val notesState: MutableState<Any?>,
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        // Cleared before saving starts, so the flag is already false while saveAlarm runs and
        // stays false if it throws.
        savingFlag.value = false
        // runBlocking makes invoke return only after saveAlarm has finished.
        runBlocking {
            // Argument order differs from constructor order. Follow saveAlarm's parameter order
            // when adding a field.
            saveAlarm(
                alarmId,
                context,
                navigator,
                titleState,
                hourState,
                minuteState,
                repeatDaysState,
                soundState,
                vibrateState,
                snoozeState,
                labelState,
                volumeState,
                dayState,
                dateState,
                enabledState,
                ringtoneState,
                monthState,
                yearState,
                notesState
            )
        }
    }
}
