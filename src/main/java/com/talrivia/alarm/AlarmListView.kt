/*
 * Renders the alarm list section of a screen from an AppScreenModel. It collects the UI state and
 * the alarm flow, filters the alarms by the list type held in the UI state, and sorts them by ring
 * time. It then draws a header with a filter menu, followed by a scrolling column of rows. Picking
 * a menu item writes back through vm.setListType, so the list is filtered again on the next
 * recomposition. nowMills decides which alarms count as active, nextMills picks the row that shows
 * a countdown, and tapping a row navigates to that alarm's view screen by id.
 */
package com.talrivia.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.AlarmOff
import androidx.compose.material.icons.outlined.Update
import androidx.compose.material.icons.outlined.Vibration
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.dispDays
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.eventStartEndTime
import com.talrivia.a2g.models.inTimeStr
import com.talrivia.a2g.models.isRepeating
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Alarm list body.
 *
 * Header row with the list-type label and filter menu, and the scrollable list of rows
 * (time alongside day-string stacked with name / event / next-alarm countdown).
 */
@Composable
fun AlarmListView(
    navigator: DestinationsNavigator,
    vm: AppScreenModel,
    nextMills: Long,
    nowMills: Long,
) {
    // Reading uiState through collectAsState makes a change to listType recompose this view, which
    // re-runs the label and filter choices below.
    val uiState by vm.uiState.collectAsState()
    // The empty initial list means the header renders with no rows until the flow first emits.
    val alarms by vm.alarmsListFlow.collectAsState(initial = emptyList())
    // Local menu visibility, remembered across recompositions; every menu item and the dismiss
    // callback set it back to false.
    var filterShown by remember { mutableStateOf(false) }
    // Only codes 1, 2 and 3 have their own label; any other value, including the 0 sent by the
    // "All" item, falls to "All".
    val listLabel = when (uiState.listType) {
        1 -> "Active One-Time"
        2 -> "Active Repeating"
        3 -> "Past / Off"
        else -> "All"
    }
    // An alarm is active when ringMills >= nowMills and it is not disabled. Types 1 and 2 split
    // the active alarms by isRepeating, and type 3 is the exact complement, so the three filters
    // together cover every alarm once. For example, ringMills equal to nowMills still counts as
    // active. The ascending sort by ringMills applies to every branch, "All" included.
    val displayed = when (uiState.listType) {
        1 -> alarms.filter { it.ringMills >= nowMills && !it.disabled && !it.isRepeating() }
        2 -> alarms.filter { it.ringMills >= nowMills && !it.disabled && it.isRepeating() }
        3 -> alarms.filter { !(it.ringMills >= nowMills && !it.disabled) }
        else -> alarms
    }.sortedBy { it.ringMills }

    // Header row with filter button
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(listLabel, modifier = Modifier.padding(bottom = 8.dp), color = MaterialTheme.colorScheme.primary)
        // The Box wraps the button and the menu together so the dropdown opens next to the filter
        // icon.
        Box {
            IconButton(onClick = { filterShown = true }) {
                Icon(Icons.Filled.FilterList, contentDescription = "alarm list filter options")
            }
            DropdownMenu(expanded = filterShown, onDismissRequest = { filterShown = false }) {
                // Each item sets its list type first and then closes the menu.
                DropdownMenuItem(
                    text = { Text("Active One-Time") },
                    onClick = { vm.setListType(1); filterShown = false },
                    leadingIcon = { Icon(Icons.Outlined.Alarm, contentDescription = null) },
                )
                HorizontalDivider()
                DropdownMenuItem(
                    text = { Text("Active Repeating") },
                    onClick = { vm.setListType(2); filterShown = false },
                    leadingIcon = { Icon(Icons.Outlined.Update, contentDescription = null) },
                )
                HorizontalDivider()
                DropdownMenuItem(
                    text = { Text("Past / Off") },
                    onClick = { vm.setListType(3); filterShown = false },
                    leadingIcon = { Icon(Icons.Outlined.AlarmOff, contentDescription = null) },
                )
                HorizontalDivider()
                DropdownMenuItem(
                    text = { Text("All") },
                    onClick = { vm.setListType(0); filterShown = false },
                    leadingIcon = { Icon(Icons.AutoMirrored.Outlined.List, contentDescription = null) },
                )
            }
        }
    }

    Spacer(Modifier.height(16.dp))

    // verticalScroll on a plain Column composes every displayed row at once rather than lazily.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        for (alarm in displayed) {
            // Repeats the filter's active test, so every row under "Past / Off" is dimmed to 0.7
            // alpha and struck through, while active rows render at full strength.
            val isActive = alarm.ringMills >= nowMills && !alarm.disabled
            val textAlpha = if (isActive) 1.0f else 0.7f
            val textDecoration = if (isActive) TextDecoration.None else TextDecoration.LineThrough
            // Icon choice: volume above 0 gives VolumeUp; otherwise vibration gives Vibration;
            // otherwise VolumeOff. For example, volume 0 with vibration true gives the Vibration
            // icon.
            val icon = if (alarm.volume > 0) Icons.AutoMirrored.Outlined.VolumeUp
                       else if (alarm.vibration) Icons.Outlined.Vibration
                       else Icons.AutoMirrored.Outlined.VolumeOff
            // Tapping anywhere on the row navigates to the alarm view for alarm.id.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { navigator.navigate(AlarmViewScreenDestination(alarm.id)) },
                verticalAlignment = Alignment.Top,
            ) {
                // Left: time
                Text(
                    alarm.dispTime(),
                    modifier = Modifier.alpha(textAlpha),
                    fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
                    textDecoration = textDecoration,
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // weight(1f) lets the day string take the leftover width, which pushes the
                        // sound icon to the row's end.
                        Text(
                            "${alarm.dispDays()} ",
                            modifier = Modifier
                                .alpha(textAlpha)
                                .weight(1f),
                        )
                        // This icon shows only when volume <= 0, so it is always Vibration or
                        // VolumeOff here; VolumeUp can appear only in the countdown row.
                        if (alarm.volume <= 0) {
                            Icon(
                                icon,
                                contentDescription = "alarm sound",
                                modifier = Modifier.alpha(0.7f).size(spToDp(16.sp)),
                            )
                        }
                    }
                    // The name line is skipped when the name is empty.
                    if (alarm.name.isNotEmpty()) {
                        Text(alarm.name, modifier = Modifier.alpha(0.7f))
                    }
                    // The event line is shown only when srcId is non-empty.
                    if (alarm.srcId.isNotEmpty()) {
                        Text("Event: ${alarm.eventStartEndTime()}", modifier = Modifier.alpha(0.7f))
                    }
                    // Next alarm countdown
                    if (!alarm.disabled && alarm.ringMills == nextMills) {
                        // The match is exact equality with nextMills, so any enabled alarms that
                        // share that ring time each show a countdown.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                icon,
                                contentDescription = "next alarm",
                                modifier = Modifier.size(spToDp(16.sp)),
                                tint = MaterialTheme.colorScheme.primary,
                            )
                            // The leading space separates the countdown text from the icon before
                            // it.
                            Text(
                                " ${alarm.inTimeStr(nowMills)}",
                                color = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }
                }
            }
            // A divider follows every row, including the last.
            HorizontalDivider()
        }
    }
}
