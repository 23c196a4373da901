package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(
    ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class,
    ExperimentalFoundationApi::class
)
/**
 * Holds the caller's alarm states and passes them on unchanged to SaveAlarmAction; it keeps no
 * state of its own.
 */
class AlarmConfirmDialogContent(
    private val requestCode: Int,
    private val context: Context,
    private val alarmHour: MutableIntState,
    private val volumeLevel: MutableIntState,
    private val snoozeMinutes: MutableIntState,
    private val ringtoneIndex: MutableIntState,
    private val volumeStep: MutableIntState,
    private val durationIndex: MutableIntState,
    private val soundOffState: MutableState<Boolean>,
    private val onDismissState: MutableState<Boolean>,
    private val snoozeState: MutableState<String>,
    private val repeatState: MutableState<String>,
    private val daysState: MutableState<String>,
    private val labelState: MutableState<String>,
    private val vibrateState: MutableState<String>,
    private val soundState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val saveState: MutableState<String>,
    private val deleteState: MutableState<String>,
    private val navigator: DestinationsNavigator
) {

    // No extra state needed here; uses captured state
    @Composable
    operator fun invoke(scope: ColumnScope) {

        when {
            // Hours 0 through 5 trigger the warning, so hour 5 warns and hour 6 does not.
            alarmHour.intValue <= 5 -> {
                Text(
                    text = "Your alarm time is before 6 o'clock in the morning. Are you sure?",
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp)
                )
            }
        }
        when {
            (volumeLevel.intValue == 0) && !soundOffState.value -> {
                // Shown only when the volume is 0 and soundOffState is false. Each warning sits in
                // its own when, so both can appear together.
                Text(
                    text = "Your alarm is silent without sound or vibration. Are you sure?",
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp)
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center // Center horizontally
        ) {
            // Remembered per onDismissState so the same back handler is kept across
            // recompositions.
            val clickBack = remember(onDismissState) { ClearFlagLambda(onDismissState, 0) }
            TextButton(
                onClick = clickBack
            ) { AlarmEditButtons.previewLambda12() }

            Spacer(modifier = Modifier.width(32.dp)) // Adjust space between buttons

            // Built anew on each recomposition; onDismissState is passed in as its confirmState.
            TextButton(onClick = SaveAlarmAction(
                requestCode,
                context,
                alarmHour,
                snoozeMinutes,
                ringtoneIndex,
                volumeLevel,
                volumeStep,
                durationIndex,
                onDismissState,
                snoozeState,
                repeatState,
                daysState,
                labelState,
                vibrateState,
                soundState,
                soundOffState,
                enabledState,
                saveState,
                deleteState,
                navigator
            )) { AlarmEditButtons.previewLambda13() }
        }

    }
}
