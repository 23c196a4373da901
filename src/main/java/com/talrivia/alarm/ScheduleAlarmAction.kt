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
    private val alarmId: MutableIntState,
    private val domain: MutableIntState,
    private val showExactAlarmPermissionDialog: MutableState<Boolean>,
    private val showTimeSetting: MutableState<Boolean>,
    private val mode: Int,
    private val baseContext: Context,
    private val navigator: DestinationsNavigator,
    private val alarmDialogShowState: MutableState<String>,
    private val alarmHourState: MutableIntState,
    private val tod: MutableState<String>,
    private val labelState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val alarmMinuteState: MutableIntState,
    private val daysText: MutableState<String>,
    private val toh: MutableState<String>,
    private val countState: MutableIntState,
    private val choiceState: MutableState<Boolean>,
    private val levelState: MutableIntState,
    private val flagState: MutableState<String>,
    ) : () -> Unit {
    override fun invoke(): Unit {
        // canScheduleExactAlarms exists only from API 31; older versions schedule exact alarms
        // without this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager
                    .canScheduleExactAlarms()
            ) {
                // Without the grant nothing else runs: no alarm is loaded and the time setting
                // stays hidden.
                errorText.value =
                    "Please grant this app the right to schedule exact alarms"
                return Unit
            }
        }

        // An existing alarm is loaded only for ids above 5 with a nonzero domain or the dialog
        // flag set; anything else opens the time setting.
        if (alarmId.intValue > 5
            && (domain.intValue != 0
                    || showExactAlarmPermissionDialog
                            .value)
        ) {
            // runBlocking holds the calling thread until SaveAlarmCoroutine finishes.
            runBlocking {
                SaveAlarmCoroutine(
                    mode,
                    baseContext,
                    navigator,
                    alarmDialogShowState,
                    alarmId,
                    alarmHourState,
                    tod,
                    labelState,
                    noteState,
                    alarmMinuteState,
                    daysText,
                    toh,
                    domain,
                    showExactAlarmPermissionDialog,
                    countState,
                    choiceState,
                    levelState,
                    flagState,
                    errorText
                )
            }
        } else {
            showTimeSetting.value = true
        }
        return Unit
    }

}
