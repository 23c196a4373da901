/*
 * Draws the body of the alarm confirmation dialog: up to two warnings above a centered Cancel and
 * Save pair. Every form value lives in a Compose state holder handed to the constructor and read
 * while composing, so the warnings follow the current hour, volume and vibration. Cancel hands
 * confirmState to ClearFlagLambda with kind 0. Save builds a SaveAlarmAction from the alarm id,
 * context, navigator and all the state holders, errorState among them.
 */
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
 * Holds references to the caller's state holders, not copies of their values, so anything
 * SaveAlarmAction writes into them is seen by every other reader of the same holders.
 */
class AlarmConfirmDialogContent(
    private val alarmId: Int,
    private val context: Context,
    private val hourState: MutableIntState,
    private val volumeState: MutableIntState,
    private val minuteState: MutableIntState,
    private val daysTypeState: MutableIntState,
    private val timeoutState: MutableIntState,
    private val srcTypeState: MutableIntState,
    private val vibrationState: MutableState<Boolean>,
    private val confirmState: MutableState<Boolean>,
    private val gidState: MutableState<String>,
    private val tzState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val daysState: MutableState<String>,
    private val soundState: MutableState<String>,
    private val sameLocalState: MutableState<Boolean>,
    private val srcIdState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val navigator: DestinationsNavigator
) {

    // No extra state needed here; uses captured state
    @Composable
    operator fun invoke(scope: ColumnScope) {

        // Hours 0 through 5 show the early warning and 6 and above do not. minuteState is not
        // read, so 5:59 warns and 6:00 does not.
        when {
            hourState.intValue <= 5 -> {
                Text(
                    text = "Your alarm time is before 6 o'clock in the morning. Are you sure?",
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp)
                )
            }
        }
        when {
            (volumeState.intValue == 0) && !vibrationState.value -> {
                // Shown only when the volume is 0 and vibrationState is false. Each warning sits in
                // its own when, so both can appear together.
                Text(
                    text = "Your alarm is silent without sound or vibration. Are you sure?",
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp)
                )
            }
        }

        // Both buttons sit in one full-width row, centered and 32 dp apart. SaveAlarmAction takes
        // its arguments by position in an order that differs from this constructor (volumeState
        // comes after daysTypeState), so any change to its parameter list must be matched here in
        // the same order.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center // Center horizontally
        ) {
            // Remembered per confirmState so the same back handler is kept across
            // recompositions.
            val clickBack = remember(confirmState) { ClearFlagLambda(confirmState, 0) }
            // Cancel leaves every form state untouched; confirmState is the only state passed to
            // its handler.
            TextButton(
                onClick = clickBack
            ) { AlarmEditButtons.CancelText() }

            Spacer(modifier = Modifier.width(32.dp)) // Adjust space between buttons

            // Built anew on each recomposition; confirmState is passed in as its savingFlag.
            TextButton(onClick = SaveAlarmAction(
                alarmId,
                context,
                hourState,
                minuteState,
                daysTypeState,
                volumeState,
                timeoutState,
                srcTypeState,
                confirmState,
                gidState,
                tzState,
                nameState,
                notesState,
                daysState,
                soundState,
                vibrationState,
                sameLocalState,
                srcIdState,
                errorState,
                navigator
            )) { AlarmEditButtons.SaveText() }
        }

    }
}
