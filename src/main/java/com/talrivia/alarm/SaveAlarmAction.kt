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
    private val hour: MutableIntState,
    private val minute: MutableIntState,
    private val daysType: MutableIntState,
    private val volume: MutableIntState,
    private val timeoutMin: MutableIntState,
    private val srcType: MutableIntState,
    private val showConfirm: MutableState<Boolean>,
    private val gid: MutableState<String>,
    private val timeZone: MutableState<String>,
    private val name: MutableState<String>,
    private val notes: MutableState<String>,
    private val days: MutableState<String>,
    private val sound: MutableState<String>,
    private val vibration: MutableState<Boolean>,
    private val sameLocal: MutableState<Boolean>,
    private val srcId: MutableState<String>,
    private val saveError: MutableState<String>,
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        // Cleared before saving starts, so the flag is already false while the save runs and
        // stays false if it throws.
        showConfirm.value = false
        // runBlocking makes invoke return only after SaveAlarmCoroutine has finished.
        runBlocking {
            // Argument order differs from constructor order. Follow SaveAlarmCoroutine's parameter order
            // when adding a field.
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
                saveError
            )
        }
    }
}
