/*
 * Draws a form for sharing an alarm as one scrolling Compose column: three mode radio buttons, a
 * time picker shown only in mode 1, a read-only contacts field, a note field and a send button.
 * The class keeps no form values of its own. Every widget reads the MutableState holders passed in
 * by the caller on each recomposition and writes user changes back into them. The contacts edit
 * icon hands off to SelectContactNavigation. The send button passes the same holders to
 * ShareAlarmAction, so what gets sent is whatever they hold at the moment of the tap.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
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
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.models.env
import com.talrivia.a2g.parts.DigitalTimePicker
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The constructor takes shared state objects, not copies of values, so a write made here is seen
 * by the caller and a write made by the caller redraws this form. focusManager is used only by the
 * note field's Done action. requestCode and context are only forwarded to ShareAlarmAction.
 */
internal class AlarmShareScreenContent(
    private val mode: MutableState<Int>, private val selectedField: MutableIntState,
    private val hour: MutableIntState, private val minute: MutableIntState,
    private val contacts: MutableState<String>, private val navigator: DestinationsNavigator,
    private val alarmId: Int, private val note: MutableState<String>,
    private val focusManager: FocusManager, private val requestCode: Int, private val context: Context,
) {
    /**
     * Being an operator, invoke lets a composable caller write content(innerPadding). The
     * container padding comes first, then the 16 dp side padding, and verticalScroll comes last,
     * so both paddings stay fixed while the content inside them scrolls. rememberScrollState keeps
     * the scroll position across recompositions.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // spacedBy(12.dp) adds 12 dp between each direct child. In mode 1 the label column and the
        // picker row inside the if block are two separate children, so they also get a 12 dp gap
        // between them.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Share Mode Options
            Column(verticalArrangement = Arrangement.Top) {
                // Insurance Mode
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Modes are the ints 1, 2 and 3. The radio buttons, the picker condition and
                    // ShareAlarmAction all use the same codes, so they must stay in step.
                    RadioButton(
                        selected = mode.value == 1,
                        onClick = { mode.value = 1 },
                    )
                    // The end padding keeps this long label 8 dp clear of the row's right edge
                    // while it wraps onto several lines.
                    Text(
                        text = "Insurance Mode. Ring on my devices first. If I don't dismiss it, ring on receivers devices",
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Group Mode
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Choosing mode 2 removes the picker block on the next recomposition. hour and
                    // minute keep their last values because nothing here resets them.
                    RadioButton(
                        selected = mode.value == 2,
                        onClick = { mode.value = 2 },
                    )
                    // Same layout as the first label, for mode 2.
                    Text(
                        text = "Group Mode. Ring on all parties' devices at the same time",
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Reminder Mode
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Mode 3 hides the picker in the same way as mode 2.
                    RadioButton(
                        selected = mode.value == 3,
                        onClick = { mode.value = 3 },
                    )
                    // Same layout as the other two labels, for mode 3.
                    Text(
                        text = "Reminder Mode. Ring on receivers' devices only, not mine",
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // The condition reads mode.value, so tapping any radio button re-runs this check and
            // shows or removes the label and picker together.
            if (mode.value == 1) {
                // Time of Notice
                Column(verticalArrangement = Arrangement.Top) {
                    // The label describes the picker's value as the time to wait before the
                    // receivers' devices ring.
                    Text(
                        text = "If I don't dismiss the alarm within this much time, ring on receiver's devices",
                    )
                }
                // The 20 dp padding is applied before the border, so the gray 1 dp frame is drawn
                // inset from the column's sides. fillMaxWidth then spans the remaining width, and
                // the picker is centred inside it.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            end = 20.dp
                        )
                        .border(
                            border = BorderStroke(1.dp, SolidColor(Color.Gray)),
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The picker keeps no time of its own. It shows the hoisted hour, minute and
                    // selectedField and writes changes back through the callbacks, and onTimeChange always
                    // replaces hour and minute together. env.is24Hour() is read again on every
                    // recomposition.
                    DigitalTimePicker(
                        is24 = env.is24Hour(),
                        hour = hour.intValue,
                        min = minute.intValue,
                        selectedField = selectedField.intValue,
                        onSelect = { selectedField.intValue = it },
                        onChange = {h, m -> hour.intValue=h; minute.intValue=m})
                }
            }
            // Title
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This field is read-only and onValueChange ignores input. The contacts change only
                // through the contact picker (SelectContactScreen), and the picked value
                // shows up here through the caller's contacts state.
                TextField(
                    value = contacts.value,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    placeholder = { Text("Contacts") },
                    trailingIcon = {
                        IconButton(
                            onClick = {
                                SelectContactNavigation(navigator)()
                            }) {
                            // contentDescription gives accessibility services a label for this
                            // icon-only button.
                            Icon(
                                imageVector = Icons.Default.Edit,
                                contentDescription = "Edit"
                            )
                        }
                    }
                )
            }
            // Note
            Row {
                // Each keystroke is written straight into note. Setting minLines and maxLines both
                // to 3 fixes the field's height at three lines whether it is empty or full. The
                // Done key moves focus to the next focusable item below instead of adding a new
                // line.
                TextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Type your note") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }),
                    maxLines = 3,
                    minLines = 3
                )
            }
            // Share Btn
            Row {
                // The button has no enabled condition, so it can be tapped with any mode, note or
                // contacts value, including an empty contacts string. Any check on those values
                // has to happen inside ShareAlarmAction.
                Button(
                    onClick = {
                        // ShareAlarmAction starts the save and returns. hour and minute are sent in every mode,
                        // even when the picker is hidden, so they carry whatever values the
                        // state already held.
                        ShareAlarmAction(
                            requestCode, 0, context, hour, minute, contacts,
                            mode, note, navigator
                        )()
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // The button label is the same in all three modes.
                    Text("Send invite to people")
                }
            }
        }
    }
}
