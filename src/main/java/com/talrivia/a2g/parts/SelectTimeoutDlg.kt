/*
 * Shows a radio list of fixed timeouts in an alert dialog. Tapping a row or its radio button
 * reports that value at once, so there is no confirm button. Cancel and an outside dismiss both go
 * to onClose.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Picks the minutes after which a ringing alarm dismisses itself. onMinutes gets the minutes
 * chosen; onClose leaves the value as it was.
 */
@Composable
fun SelectTimeoutDlg(currentMinutes: Int, onMinutes: (Int) -> Unit, onClose: () -> Unit) {
    // The dialog stays up for as long as the caller composes it, so the caller must hide it in
    // onMinutes or onClose.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } },
        title = { Text("Auto dismiss after") },
        text = {
            Column {
                // Only these six values appear. A currentMinutes outside them leaves every radio
                // button unselected.
                for (m in listOf(1, 5, 10, 15, 30, 60)) {
                    Row(
                        Modifier.fillMaxWidth().clickable { onMinutes(m) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = m == currentMinutes, onClick = { onMinutes(m) })
                        // Only 1 takes the singular, so 5 reads "5 minutes".
                        Text(if (m > 1) "$m minutes" else "$m minute")
                    }
                }
            }
        }
    )
}
