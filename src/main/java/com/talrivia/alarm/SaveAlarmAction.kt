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
    private val titleState: MutableState<String>,
    private val repeatDaysState: MutableState<String>,
    private val soundState: MutableState<String>,
    private val vibrateState: MutableState<String>,
    private val labelState: MutableState<String>,
    private val volumeState: MutableState<String>,
    private val dateState: MutableState<Boolean>,
    private val ringtoneState: MutableState<Boolean>,
    private val yearState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        // Cleared before saving starts, so the flag is already false while the save runs and
        // stays false if it throws.
        savingFlag.value = false
        // runBlocking makes invoke return only after SaveAlarmCoroutine has finished.
        runBlocking {
            // Argument order differs from constructor order. Follow SaveAlarmCoroutine's parameter order
            // when adding a field.
            SaveAlarmCoroutine(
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
