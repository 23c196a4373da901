/*
 * Lets the user choose when something recurs, either as one date with repeat settings or as
 * day-of-week choices made by SelectDow and SelectDowInMon, and hands the choice back through
 * resultNavigator. The chosen mode and its value string live in two saveable states. The date-mode
 * fields are parsed again from that string on every recomposition. Close and system back both
 * return an empty string, while OK returns the mode and the value joined by a tab.
 */
package com.talrivia.a2g.parts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrivia.a2g.models.env
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
// Days types: 1 = single date, 2 = days of week, 3 = days of week in month.
// For a date the days string is "date,x,periods,periodType".
@Destination
@Composable
fun SelectDaysScreen(
    resultNavigator: ResultBackNavigator<String>,
    daysType: Int,
    days: String
) {

    // rememberSaveable keeps the mode and the value across configuration changes, so the
    // navigation arguments only seed them on first composition.
    val selectedDaysType: MutableIntState = rememberSaveable { mutableIntStateOf(daysType) }
    val selectedDays = rememberSaveable { mutableStateOf(days) }

    // Plain remember means an open repeat dialog is not restored after the activity is recreated.
    var isRepeatDlgOpen = remember { mutableStateOf(false) }
    // oneTime and endParts are worked out afresh from the current mode on each recomposition, and
    // endParts stays null outside date mode.
    var oneTime = selectedDaysType.intValue == 1
    var endParts = if (oneTime) selectedDays.value.split(',') else null
    // The && short-circuits, so the !! is only reached when oneTime made endParts non-null. An
    // empty value splits into one element, not four, so every field falls back to its default.
    var initialDate = if ((oneTime) && (4 == endParts!!.count())) {
        LocalDate.parse(endParts.elementAt(0))
    }
    else{
        LocalDate.now()
    }
    // The fields are positional, so fields 3, 2 and w after the date give endTimes 3, periods 2
    // and periodType "w". A non-numeric field makes toInt throw NumberFormatException.
    var endTimes = if ((oneTime) && (4 == endParts!!.count())) {
        endParts.elementAt(1).toInt()
    }
    else{
        -1
    }
    var periods = if ((oneTime) && (4 == endParts!!.count())) {
        endParts.elementAt(2).toInt()
    }
    else{
        0
    }
    var periodType = if ((oneTime) && (4 == endParts!!.count())) {
        endParts.elementAt(3)
    }
    else{
        "d"
    }
    // The initial millis are only read when the state is first created, so later changes to
    // initialDate do not move the picker. Example: one day after the epoch gives 86400 seconds times
    // 1000, so 86400000 ms.
    var datePickerState = rememberDatePickerState(
        LocalDateTime
        .of(initialDate.year, initialDate.month, initialDate.dayOfMonth, 0, 0)
        .toEpochSecond(ZoneOffset.UTC) * 1000
    )
    // The selected millis are read in UTC, the same offset used to seed the picker, so the local
    // time zone cannot shift the day.
    val currDate = Instant.ofEpochMilli(datePickerState.selectedDateMillis!!).atOffset(ZoneOffset.UTC).toLocalDate()

    // System back gives the same empty result as the Close button.
    BackHandler(true) {
        resultNavigator.navigateBack("")
    }

    // Switching here from another mode clears the value so that one mode's string format never
    // reaches another mode's selector, while reselecting the current mode keeps it.
    val onDaysOfWeekClick = {
        if (selectedDaysType.intValue != 2) {
            selectedDays.value = ""
        }
        selectedDaysType.intValue = 2
    }

    // Entering date mode from another mode leaves an empty value, so the date fields fall back to
    // today, -1, 0 and "d".
    val onDateClick = {
        if (selectedDaysType.intValue != 1) {
            selectedDays.value = ""
        }
        selectedDaysType.intValue = 1
    }

    val onMonthlyClick = {
        if (selectedDaysType.intValue != 3) {
            selectedDays.value = ""
        }
        selectedDaysType.intValue = 3
    }


    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = {
                        resultNavigator.navigateBack("")
                    }) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            "Close Dialog"
                        )
                    }
                },
                actions = {
                    Button(onClick = {
                        val value = if (oneTime) {
                            "${currDate},${endTimes},${periods},${periodType}"
                        }
                        else{
                            // Other modes return the child selector's string unchanged, while date
                            // mode rebuilds its value from currDate so a date picked without
                            // opening the repeat dialog is still returned. Mode 2 with value v is
                            // returned as "2\tv".
                            selectedDays.value
                        }
                        resultNavigator.navigateBack("${selectedDaysType.intValue}\t${value}")
                    }){
                        Text("OK")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(MaterialTheme.colorScheme.primaryContainer, titleContentColor = MaterialTheme.colorScheme.primary)
            )
        }) { innerPadding: PaddingValues ->
        Column(Modifier.padding(innerPadding).verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally){
                        RadioButton(selectedDaysType.intValue == 2, onClick = onDaysOfWeekClick)
                        Text("Days of Week", Modifier.clickable(onClick = onDaysOfWeekClick))
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally){
                        RadioButton(selectedDaysType.intValue == 1, onClick = onDateClick)
                        Text("Date", Modifier.clickable(onClick = onDateClick))
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally){
                    RadioButton(selectedDaysType.intValue == 3, onClick = onMonthlyClick)
                        Text("Days of Week", Modifier.clickable(onClick = onMonthlyClick))
                        Text("in Month", Modifier.clickable(onClick = onMonthlyClick))
                    }
                }
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                HorizontalDivider()
            }
            // Mode 1, and any number other than 2 or 3, shows the date picker.
            when (selectedDaysType.intValue) {
                2 -> SelectDow(selectedDays.value) {
                    selectedDays.value = it
                }
                3 -> SelectDowInMon(selectedDays.value) {
                    selectedDays.value = it
                }
                else -> {
                    DatePicker(datePickerState)
                    Row(Modifier.padding(horizontal = 16.dp)) {
                        HorizontalDivider()
                    }
                    Row(Modifier.fillMaxWidth().clickable(onClick = { isRepeatDlgOpen.value = true }), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
                        // The summary is built from the parsed fields, so it changes once the
                        // repeat dialog writes a new value.
                        Text(env.alarmRepeatStr(periods, periodType, endTimes), Modifier.padding(start = 32.dp))
                        Icon(imageVector = Icons.Outlined.Repeat, "Select Repeat", Modifier.padding(vertical = 16.dp).padding(end = 24.dp))
                    }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        HorizontalDivider()
                    }

                    if (isRepeatDlgOpen.value) {
                        // Confirming writes a fresh four-part string with the picker's current
                        // date into selectedDays. The next recomposition parses that string again
                        // to refresh the summary and the OK result, while dismissing only closes
                        // the dialog.
                        SelectRepeatDlg(periods, periodType, endTimes, { newPeriods, newPT, newX -> isRepeatDlgOpen.value = false; selectedDays.value = "${currDate},${newX},${newPeriods},${newPT}" }, {isRepeatDlgOpen.value = false})
                    }
                }
            }

        }//Column scaffold padding
    }//scaffold
}
