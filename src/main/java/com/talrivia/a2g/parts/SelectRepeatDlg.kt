/*
 * Shows a modal card for editing a repeat rule, which is a period count, a period type string and
 * a repetition count, and returns the result through onAccept or drops it through onCancel. The
 * incoming values seed saveable state once. Display numbers and unit labels are then derived from
 * that state on every recomposition. All of it is passed to SelectRepeatDlgContent along with both
 * callbacks.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectRepeatDlg(periods: Int, periodType: String, x: Int, onAccept:(p: Int, pt: String, x: Int)->Unit, onCancel:()->Unit) {
    // rememberSaveable reads periods, periodType and x only on first composition, so later changes
    // to these parameters do not reset the user's edits, and the edits survive configuration
    // changes.
    val newP = rememberSaveable {mutableIntStateOf(periods)}
    val newPT = rememberSaveable {mutableStateOf(periodType)}
    // Repetition starts enabled only for a positive period, e.g. periods = 0 starts it off.
    val repeat = rememberSaveable {mutableStateOf(periods > 0)}
    // Clamps 0 or below to 1 so the picker stays inside its range, e.g. newP = 0 shows 1.
    val displayP = if (newP.intValue > 0) newP.intValue else 1
    // A count of 1 or below takes the singular, so newP = 0 reads "Day" next to the displayed 1.
    val dayStr = if (newP.intValue > 1) "Days" else "Day"
    val weekStr = if (newP.intValue > 1) "Weeks" else "Week"
    val monStr = if (newP.intValue > 1) "Months" else "Month"
    val yearStr = if (newP.intValue > 1) "Years" else "Year"
    val newX = rememberSaveable {mutableIntStateOf(x)}     // -1 == "until stop"
    val forever = rememberSaveable {mutableStateOf(x == -1)}        // -1 == "until stop"
    // As with displayP, a count of 0 or the -1 sentinel is shown as 2, e.g. an until-stop rule
    // starts its count at 2.
    val displayX = if (newX.intValue > 0) newX.intValue else 2
    // Uses plain remember, so the selected tab goes back to 0 when the dialog is recreated, unlike
    // the saveable values above.
    val tabIdx = remember {mutableIntStateOf(0)}

    // The empty handler means back presses and outside taps do nothing, so closing depends on the
    // caller reacting to onAccept or onCancel.
    Dialog(onDismissRequest = {}) {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
            SelectRepeatDlgContent(
                repeat, newP, tabIdx, displayP, newPT, dayStr, weekStr, monStr, yearStr,
                forever, newX, displayX, onCancel, onAccept
            )
        }
    }
}
