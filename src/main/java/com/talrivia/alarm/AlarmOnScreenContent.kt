/*
 * Renders the alarm screen body for one alarm as a composable, called through invoke, and picks
 * one of three displays from shared MutableState. While alarmState holds null it shows only the
 * alarm id. When showNotes is false it shows a centered time and name with Snooze and Dismiss
 * buttons. Otherwise it shows a scrollable view with the time, a Share button, the name and the
 * notes. Reading both states during composition makes the view recompose when either one changes.
 */
package com.talrivia.alarm

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.dispTime

/**
 * The caller owns both MutableState objects, and they are held by reference, so changes made
 * elsewhere show up on the next composition.
 */
class AlarmOnScreenContent(
    private val alarmId: String,
    private val alarmState: MutableState<Alarm?>,
    private val showNotes: MutableState<Boolean>,
    private val context: Context,
    private val activity: Activity
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Reading the state once into a local lets the null check smart-cast alarm for both
        // branches below.
        val alarm = alarmState.value
        if (alarm == null) {
            // No buttons appear until an alarm is present, so snooze and dismiss can't run against
            // a null alarm.
            Text("Alarm #$alarmId")
        }
        /* Display the alarm data as readonly or editable */
        else if (!showNotes.value) {
            /* (1) Readonly display */
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // push the column to the vertical center
                Spacer(Modifier.weight(1f))
                // The two Spacers, this Column and the Row below each have weight 1f, so each gets
                // a quarter of the height. This Column fills the second quarter from its top.
                Column(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        alarm.dispTime(),
                        fontSize = 48.sp
                    )
                    // A name that is empty or only whitespace skips both the spacer and the text,
                    // so no gap is left under the time.
                    if (!alarm.name.isBlank()) {
                        Spacer(Modifier.height(8.dp))
                        Text(alarm.name, fontSize = 24.sp)
                    }
                }
                // The Row fills the third quarter. Alignment.Bottom puts the buttons at its bottom
                // edge, and the top padding keeps at least 16dp between them and the name.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The action gets the alarm id rather than the Alarm object.
                    Button(
                        onClick = SnoozeAndExitAction(alarmId, context, activity),
                        content = @Composable { Text("Snooze") }
                    )
                    Spacer(Modifier.width(32.dp))
                    // Given showNotes, so the action can change which display is shown.
                    Button(
                        onClick = DismissAlarmAction(context, alarmId, alarm, activity, showNotes),
                        content = @Composable { Text("Dismiss") }
                    )
                }
                Spacer(Modifier.weight(1f))    // push the column up to the center
            }
        }
        else {
            /* (2) Editable display */
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween puts the time at the left edge and the Share button at the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(alarm.dispTime(), fontSize = 24.sp)
                    // The 1 is passed to FinishOrShareLambda as it stands.
                    Button(
                        onClick = FinishOrShareLambda(activity, 1),
                        content = @Composable { Text("Share") }
                    )
                }
                // The divider separates the header row from the name and notes.
                HorizontalDivider()
                if (!alarm.name.isBlank()) {
                    Text(alarm.name, fontSize = 20.sp)
                }
                // Notes can be long, which is why this Column scrolls vertically instead of
                // filling a fixed height.
                if (!alarm.notes.isBlank()) {
                    Text(alarm.notes)
                }
            }
        }
    }
}
