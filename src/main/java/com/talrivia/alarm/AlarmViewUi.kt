/*
 * Provides the alarm detail screen and its confirmation dialogs. alarmViewScreen holds the screen
 * state, starts AlarmLogLoader once with the alarm, enable-flag and log states, turns the log
 * string into LogDisplay rows, and passes the states and rows to the top bar and AlarmViewContent.
 * The two dialogs hand the alarm back through onDone or call onCancel. spToDp scales a text size
 * by the font scale.
 */
package com.talrivia.alarm

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.ArrayList

/**
 * The logs for alarm index load once into strLogs and are reparsed into display rows on every
 * recomposition. alarmId, strLogs and showSameLocalDialog survive configuration changes; the other
 * states reset.
 */
@Composable
@Destination()
fun alarmViewScreen(navigator: DestinationsNavigator, index: Int) {
    val context = LocalContext.current
    val selectedFile = rememberSaveable { mutableStateOf("") }
    var menuExpanded = remember { mutableStateOf(false) }
    var showLogs = remember { mutableStateOf(false) }
    var selectedAlarm = remember { mutableStateOf<Alarm?>(null) }
    val strLogs = rememberSaveable { mutableStateOf("") }
    val canEnableAlarm = remember { mutableStateOf(false) }
    val showToggleDialog = remember { mutableStateOf(false) }
    val showDeleteAlarmDialog = remember { mutableStateOf(false) }

    val showSameLocalDialog = rememberSaveable { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }

    // This is a plain list, not state. It is rebuilt from strLogs on every recomposition, so
    // AlarmViewContent gets a fresh list each time.
    val strLogsRearranged = ArrayList<LogDisplay>()

    // Log entries are separated by '~'; fields within an entry by tabs.
    // The event name is shown only on the first of consecutive entries with the same event.
    val arrLogs: List<String> = strLogs.value
        .split('~').filter { it.isNotEmpty() }
    // Example: "A\tx\ty~A\tz\tw~B\tp\tq" gives the rows (A,x,y), ("",z,w) and (B,p,q). The
    // sequence A, B, A shows A again, because only the previous entry is compared.
    var lastEvent = ""
    for (strItem in arrLogs){
        // Each entry needs at least three tab-separated fields, or fields[1] or fields[2] throws
        // IndexOutOfBoundsException.
        val fields = strItem.split("\t")
        if (fields[0] != lastEvent) {
            lastEvent = fields[0]
            strLogsRearranged.add(LogDisplay(fields[0], fields[1], fields[2]))
        } else strLogsRearranged.add(LogDisplay("", fields[1], fields[2]))
    }

    BackHandler(onBack = { navigator.popBackStack() })

    // Keyed on Unit, the loader runs once when the screen enters composition. It does not run
    // again on recomposition.
    LaunchedEffect(Unit) { AlarmLogLoader(context, index, selectedAlarm, canEnableAlarm, strLogs).load() }

    // selectedAlarm.value is read here, so the top bar recomposes when the loader sets the alarm.
    Scaffold(topBar = { AlarmTopAppBarContent(index, menuExpanded, showSameLocalDialog, showLogs, showDeleteAlarmDialog, navigator, selectedAlarm.value) },
        content = {
            AlarmViewContent(showToggleDialog, showSameLocalDialog, showDeleteAlarmDialog, errorMessage, navigator, selectedAlarm, canEnableAlarm, strLogsRearranged, showLogs, selectedFile, context, index, strLogs)(it)
        }
    )
}

@Composable
internal fun deleteAlarmDialog(
    selectedAlarm: Alarm,
    onDone: (Alarm) -> Unit,
    onCancel: () -> Unit
) {
    val thisActivity = LocalContext.current
    // Tapping outside the dialog and pressing Cancel both call onCancel. The dialog stays on
    // screen until the caller stops composing it in onDone or onCancel.
    AlertDialog(onDismissRequest = { onCancel() },
        confirmButton = {
            Button(
                onClick = {
                    onDone(selectedAlarm)
                }) {
                Text("Delete")
            }
        },
        dismissButton = {
            Button(
                onClick = {
                    onCancel()
                }) {
                Text("Cancel")
            }
        },
        icon = { Icon(Icons.Filled.Delete, contentDescription = null) },
        title = { Text("Delete alarm") },
        text = {
            Column() {

                Text("Do you want to delete this alarm?")
            }
        })

}

@Composable
internal fun toggleAlarmDialog(
    selectedAlarm: Alarm,
    onDone: (Alarm) -> Unit,
    onCancel: () -> Unit
) {
    val thisActivity = LocalContext.current
    // For a disabled alarm the label is "Turn On", giving the title "Turn On alarm" and the text
    // "Do you want to turn on alarm?". onDone receives the alarm unchanged, so the caller does the
    // actual toggle.
    val action = if (selectedAlarm.disabled) "Turn On" else "Turn Off"
    AlertDialog(onDismissRequest = { onCancel() },
        confirmButton = {
            Button(
                onClick = {
                    onDone(selectedAlarm)
                }) {
                Text(text = action)
            }
        },
        dismissButton = {
            Button(
                onClick = {
                    onCancel()

                }) { Text("Cancel") }
        },
        title = { Text(action + " alarm") },
        text = {Text("Do you want to ${action.lowercase()} alarm?") }
    )

}

@Composable
internal fun spToDp(textunit: TextUnit): Dp {
    val density = LocalDensity.current
    // Only the font scale is applied, not the pixel density. For example, 14.sp at fontScale 1.3
    // gives 18.2.dp.
    return Dp(density.fontScale * textunit.value)
}
