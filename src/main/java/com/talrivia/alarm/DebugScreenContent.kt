/*
 * Draws a debug settings panel as a vertically scrolling column: an error line when one is set, a
 * labelled switch for recording the alarm sound, a dimmed permission status line and a dimmed
 * explanation. The constructor's three MutableState holders decide what is shown. The switch's
 * toggles go to a RecordPermissionResultHandler built from the context, the permission launcher
 * and those same holders, while this class itself only reads them. Calling the instance as a
 * composable with the scaffold's inner padding renders it.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

class DebugScreenContent(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val recordError: MutableState<String>,
    private val recordAlarmSound: MutableState<String>,
    private val recordingGranted: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Arrangement.spacedBy adds 16dp only between children, so this 4dp spacer plus the
            // gap after it puts the first visible item 20dp below the padded top.
            Spacer(Modifier.height(4.dp))
            // Nothing is shown while recordError is empty, so no blank item takes up a 16dp slot.
            if (recordError.value.isNotEmpty()) {
                Text(recordError.value)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Record Alarm Sound")

                // Checked only when the stored string is exactly "yes"; an empty or any other
                // value shows the switch as off.
                Switch(
                    checked = recordAlarmSound.value == "yes",
                    onCheckedChange = RecordPermissionResultHandler(
                        appContext = context,
                        permissionLauncher = permissionLauncher,
                        permissionGrantedState = recordingGranted,
                        recordAlarmState = recordAlarmSound,
                        errorState = recordError
                    )
                )
            }
            // Dimmed to 70% opacity, like the note below, to set these lines apart from the
            // controls.
            Text("Recording Permission Granted: ${recordingGranted.value}",
                modifier = Modifier.alpha(0.7f))
            Text("This is an auditing tool to ensure the sound is played. " +
                    "Note it only records sound when this app wakes up the phone " +
                    "and displays the full alarm screen. The recording is blank " +
                    "when the alarm is displayed as a banner.",
                modifier = Modifier.alpha(0.7f))
        }
    }
}
