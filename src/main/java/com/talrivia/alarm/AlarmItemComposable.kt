/*
 * Picks one of two alarm dialogs by variant and passes the alarm and both callbacks through
 * unchanged.
 */
package com.talrivia.alarm

import androidx.compose.runtime.Composable
import com.talrivia.a2g.models.Alarm

@Composable
fun AlarmItemComposable(
    alarm: Alarm,
    onDone: (Alarm) -> Unit,
    onDismiss: () -> Unit,
    variant: Int
) {
    // Only 0 selects deletion, and every other value, negatives included, falls through to the
    // toggle dialog.
    when (variant) {
        0 -> deleteAlarmDialog(alarm, onDone, onDismiss)
        else -> toggleAlarmDialog(alarm, onDone, onDismiss)
    }
}
