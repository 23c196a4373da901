package com.talrivia.a2g.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrivia.alarm.R

/**
 * Allows the user to select alarm behavior when the phone's time zone changes
 * @param sameLocal True if the alarm should go off in the same local time with the new location
 * @param onAccept Callback when the user taps the positive action button
 * @param onCancel Callback when the user taps the negative action button
 */
@Composable
fun SelectSameLocalDlg(sameLocal: Boolean, onAccept: (same: Boolean) -> Unit, onCancel: () -> Unit) {
    // Draft choice, seeded from sameLocal only on first composition and kept across configuration
    // changes; later changes to sameLocal do not reset it.
    var newSameLocal by rememberSaveable { mutableStateOf(sameLocal) }
    androidx.compose.ui.window.Dialog(
        // Empty onDismissRequest to prevent the dialog from being closed by a tap on the background
        onDismissRequest = { },
        content = {
            Card(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                shape = RoundedCornerShape(16.dp)
            ) {
                Column(Modifier.padding(16.dp)) {
                    // New York is three hours ahead of Los Angeles, so a 7am alarm kept at fixed
                    // UTC fires at 10am there, while local time keeps it at 7am.
                    Text("Example: You scheduled an alarm for 7am in Los Angeles. You travel to New York.")
                    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.Top) {
                        // The radio and its text both set the same value, so a tap on either
                        // selects the option.
                        RadioButton(selected = !newSameLocal, onClick = { newSameLocal = false })
                        Text(
                            "Keep UTC/GMT time\nThe alarm will go off at 10am in New York. This is the default and is not displayed on the alarm detail screen.",
                            Modifier.clickable { newSameLocal = false },
                        )
                    }
                    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.Top) {
                        RadioButton(selected = newSameLocal, onClick = { newSameLocal = true })
                        Text(
                            "Keep local time\nThe alarm will go off at 7am in New York.",
                            Modifier.clickable { newSameLocal = true },
                        )
                    }
                }
                HorizontalDivider()
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Cancel discards the draft, so the caller's value stays unchanged.
                    TextButton(onClick = onCancel, content = { Text(stringResource(id = R.string.cancel)) })
                    Spacer(modifier = Modifier.width(8.dp))
                    // The draft reaches the caller only here.
                    TextButton(onClick = { onAccept(newSameLocal) }, content = { Text(stringResource(id = R.string.ok)) })
                }
            }
        }
    )
}
