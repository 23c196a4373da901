/*
 * Draws the alarm editing form as one scrolling column and reads and writes the caller's hoisted
 * state directly. Each field's control writes the edited value back into the caller's MutableState
 * or MutableIntState, so recomposition redraws the form from the updated values. Days and sound
 * are not edited here: their rows navigate to separate screens and pass the current values as
 * arguments. The auto dismiss timeout is picked in a dialog that opens and closes through the
 * caller's showTimeoutDialog flag.
 */
package com.talrivia.alarm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.StopCircle
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.destinations.SelectDaysScreenDestination
import com.talrivia.a2g.destinations.SelectSoundScreenDestination
import com.talrivia.a2g.models.Utils
import com.talrivia.a2g.models.env
import com.talrivia.a2g.parts.DigitalTimePicker
import com.talrivia.a2g.parts.SelectTimeoutDlg
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

/**
 * The caller owns every state object and keeps the changes; this function holds no state of its
 * own. soundLabel and timeoutSuffix are plain strings, so the caller must pass new text when the
 * sound or the unit changes.
 */
@Composable
fun AlarmEditContent(
    innerPadding: PaddingValues,
    navigator: DestinationsNavigator,
    errorText: MutableState<String>,
    daysType: MutableIntState,
    extraInfo: MutableState<String>,
    days: MutableState<String>,
    srcId: MutableState<String>,
    timeZone: MutableState<String>,
    hour: MutableIntState,
    minute: MutableIntState,
    selectedField: MutableIntState,
    name: MutableState<String>,
    notes: MutableState<String>,
    soundUri: MutableState<String>,
    soundLabel: String,
    volumePercent: MutableIntState,
    vibrateEnabled: MutableState<Boolean>,
    showTimeoutDialog: MutableState<Boolean>,
    timeoutMinutes: MutableIntState,
    timeoutSuffix: String,
    keyboardController: SoftwareKeyboardController?
) {
    // innerPadding is applied before verticalScroll, so the padding stays outside the scrolling
    // area and the column can grow past the screen height.
    Column(modifier = Modifier
        .padding(innerPadding).verticalScroll(rememberScrollState())) {
        // The error card is shown only while errorText is non-empty, so clearing the string to
        // empty is how the caller hides it.
        if (errorText.value.isNotEmpty()) {
            Card(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)) {
                Text(errorText.value)
            }
        }
        // extraInfo follows the same rule as errorText: its card appears only for non-empty text.
        if (extraInfo.value.isNotEmpty()) {
            Card(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)) {
                Text(extraInfo.value)
            }
        }
        // The event row appears only when srcId is non-empty, and its text is rebuilt on each
        // recomposition from srcId and timeZone.
        if (srcId.value.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
            )
            {
                Text("Event: " + Utils.alarmEventStart(srcId.value, timeZone.value))
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(bottom = 8.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The picker gets plain ints and reports changes through callbacks. onChange writes
            // hour and minute together, so both values always come from the same picker event, and
            // selectedField records which part of the time is active.
            DigitalTimePicker(
                is24 = env.is24Hour(),
                hour = hour.intValue,
                min = minute.intValue,
                selectedField = selectedField.intValue,
                onSelect = { 
                    selectedField.intValue = it
                },
                onChange = { h, m ->
                    hour.intValue = h
                    minute.intValue = m
                }
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable {
                    // Tapping the row navigates with the current daysType and days, the same as
                    // the dropdown button further down.
                    navigator.navigate(SelectDaysScreenDestination(daysType.intValue, days.value))
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The summary text depends on both daysType and days, so the arrow buttons below
            // change it as soon as they rewrite days.
            Text(env.alarmDaysStr(daysType.intValue, days.value), modifier=Modifier.padding(vertical = 16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // one-time alarms can step their date, but not to a day before today
                if (daysType.intValue == 1 && env.getDate(days.value) != "") {
                    // env.getDate must return ISO text such as yyyy-MM-dd. LocalDate.parse throws
                    // on any other format, and the empty case is already filtered out by the
                    // condition above.
                    val date = LocalDate.parse(env.getDate(days.value))
                    // isAfter is strict, so the back arrow disappears once the date is today. For
                    // example, if the date is tomorrow, one tap sets it to today, and on the next
                    // recomposition the arrow is hidden.
                    if (date.isAfter(LocalDate.now())) {
                        IconButton(
                            onClick = {
                                days.value = days.value.replaceBefore(',', date.minusDays(1).toString())
                            }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                                contentDescription = null
                            )
                        }
                    }

                    // The forward arrow has no upper bound. replaceBefore swaps only the text
                    // before the first comma, so the rest of days is kept, and if days has no
                    // comma the string is left as it was.
                    IconButton(
                        onClick = {
                            days.value = days.value.replaceBefore(',', date.plusDays(1).toString())
                        }
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                }
                // This button navigates just as the row click does. The IconButtons take their own
                // clicks, so tapping an arrow steps the date instead of opening the day picker.
                IconButton(
                    onClick = {
                        navigator.navigate(SelectDaysScreenDestination(daysType.intValue, days.value))
                    }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowDown,
                        contentDescription = "Select Days"
                    )
                }
            }
        }

        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // Transparent borders let the field sit flush between the dividers. The Done key hides the
        // keyboard through keyboardController, and nothing happens when the controller is null.
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Name") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent
            ),
        )

        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // The description allows several lines but shows at most five at once, and it has no Done
        // action, so the Enter key adds a new line.
        OutlinedTextField(
            value = notes.value,
            onValueChange = { notes.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Description") },
            singleLine = false,
            maxLines = 5,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent
            ),
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // Combined sound and volume row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable {
                    // The current uri and volume go to the sound screen as its starting values.
                    // The new choice is written back only through the caller's state.
                    navigator.navigate(SelectSoundScreenDestination(soundUri.value, volumePercent.intValue))
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                Text(soundLabel)
                // A volume of zero drops the percent text. For example, 40 shows the label
                // followed by " 40%", while 0 shows the label alone.
                if (volumePercent.intValue > 0) {
                    Text(" ${volumePercent.intValue}%")
                }
            }
            // The icon follows the same rule as the percent text above: VolumeUp for any volume
            // above zero, otherwise VolumeOff.
            Icon(
                imageVector = if (volumePercent.intValue > 0) Icons.AutoMirrored.Outlined.VolumeUp else Icons.AutoMirrored.Outlined.VolumeOff,
                contentDescription = "Select Sound"
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Vibration")
            // The switch writes vibrateEnabled directly, with no check, so the caller's value
            // always matches what is shown.
            Switch(
                checked = vibrateEnabled.value,
                onCheckedChange = { vibrateEnabled.value = it },
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable { showTimeoutDialog.value = showTimeoutDialog.value.not() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stored minutes appear with the caller's suffix, for example "Auto dismiss after
            // 30 " followed by that suffix.
            Text("Auto dismiss after " + timeoutMinutes.intValue.toString() + " " + timeoutSuffix)
            Icon(
                imageVector = Icons.Outlined.StopCircle,
                contentDescription = "Select Timeout"
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // showTimeoutDialog works here as the dialog's open flag. The row click flips it, and both
        // the pick and close callbacks reset it to false, so the dialog closes after either.
        if (showTimeoutDialog.value) {
            // currentMinutes is read once on each recomposition, so the dialog opens on the value
            // that is stored now, and picking a value writes it back to timeoutMinutes.
            SelectTimeoutDlg(
                currentMinutes = timeoutMinutes.intValue,
                onMinutes = {
                    timeoutMinutes.intValue = it
                    showTimeoutDialog.value = false
                },
                onClose = { showTimeoutDialog.value = false }
            )
        }
    }
}
